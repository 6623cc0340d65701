/*
 * Connects the app to the support chat server over Socket.IO and turns its events into app-level
 * updates. The constructor attaches listeners that forward each socket payload as a local
 * broadcast, using the event as the action name. The receiver registered by the same instance
 * handles some of those actions on the main thread: it parses chat messages with Gson, decides
 * whether to notify, stores new messages in Realm for logged-in users, and posts AkeedCareEvent or
 * DashboardEvent on the default EventBus. On every connect the socket logs in as the signed-in
 * user or as a guest, and the acknowledgement updates the login flags and badge count kept on
 * FlyAkeedApp. sendNotification builds the notification, keeps its message history, and reports
 * the message as read back over the socket.
 */
package com.syribex.wcflyakeed.Socketing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.Target
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.ApiModels.LoginCsrData
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.ApiModels.SendMessageResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Bus.DashboardEvent
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.Receivers.DirectReplyReceiver
import com.syribex.wcflyakeed.Receivers.DismissNotificationReceiver
import com.syribex.wcflyakeed.utils.SystemLib

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.IOException
import java.net.URISyntaxException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.SimpleTimeZone

import javax.net.ssl.SSLContext

import me.leolin.shortcutbadger.ShortcutBadger

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor only configures the socket and registers the receiver; nothing connects until
 * attempStartSocket is called. mContext is used for broadcasts, resources and notifications.
 */
class AkeedCareSocket(private val mContext: Context) {

    /**
     * Stays null if IO.socket throws in init. attempStartSocket and disconnectSocket check for
     * null, but offSocketConnect, onSocketConnect, reconnectSocket and the read receipt in
     * sendNotification dereference it with !!.
     */
    var mSocket: Socket? = null

    private var sslContext: SSLContext? = null

    /**
     * The seven actions added in init have a branch in the receiver. The message-status,
     * user-notification and purpose-of-flight broadcasts sent below are not in this filter, so
     * this receiver never sees them.
     */
    val intentFilterSocket = IntentFilter()

    /**
     * Read only in the chat branch of the receiver. When a logged-in user's message has no extra
     * data and the chat is not flagged open, a notification is raised only while this is true.
     */
    var isQuickReply = false

    /**
     * Set only from the login acknowledgement broadcasts, so it is false until the first
     * successful login and otherwise keeps its last value.
     */
    var isCsrOnline = false
    /**
     * Exposes the flag to Java under the name csrOnline, next to the property's own generated
     * getter.
     */
    @JvmName("csrOnline") fun isCsrOnline() = isCsrOnline

    /**
     * Guests are notified only while this is false. For logged-in users it also lets messages that
     * are not the user's own reach the extra-data check.
     */
    var isInAkeedCare = false
    /**
     * This alias and setInAkeedCare below read and write the same backing flag. The JvmName
     * annotations give them distinct JVM names, because isInAkeedCare already generates
     * isInAkeedCare() and setInAkeedCare(boolean).
     */
    var inAkeedCare: Boolean
        @JvmName("inAkeedCare") get() = isInAkeedCare
        @JvmName("inAkeedCare") set(value) { isInAkeedCare = value }
    @JvmName("inAkeedCareSet") fun setInAkeedCare(inAkeedCare: Boolean) { isInAkeedCare = inAkeedCare }

    /**
     * Holds the last notification built by sendNotification. The NotificationTarget and
     * bigContentView used for image messages refer to this instance.
     */
    private var notif: Notification? = null

    /**
     * Stays null until the first sendNotification call assigns it. It is reassigned on every call.
     */
    private var notificationManager: NotificationManagerCompat? = null

    private val TAG = "AkeedCareSocket"

    /**
     * LocalBroadcastManager delivers on the main looper. The socket listeners forward payloads
     * here so that Realm writes and EventBus posts happen on the main thread rather than on the
     * socket's event thread.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Null for the connect broadcast, because onConnectCsrListener sends no "data" extra.
            val returnedData = intent.getStringExtra("data")
            val eventMode = intent.action
            val gson = Gson()

            when (eventMode) {

                AppSockets.CHATS_EVENT_LISTENER -> {
                    Log.e(TAG, "Message Received! ")
                    // Chat broadcasts always carry data, because onChatMessagesListener puts the
                    // socket payload into the extra.
                    val messageChat = gson.fromJson(returnedData, MessageChat::class.java)

                    // With neither a guest CSR session nor a logged-in user, the message is
                    // dropped: it is not stored or notified, and no AkeedCareEvent is posted.
                    if (!FlyAkeedApp.instance!!.isGuestLoggedInCsr && !FlyAkeedApp.instance!!.isUserLogged()) {
                        return
                    }

                    if (FlyAkeedApp.instance!!.isGuestLoggedInCsr) {
                        // Guest case: notify only while the chat screen is not flagged open and
                        // the message was not sent by the guest.
                        if (!isInAkeedCare && !messageChat.sender.isGuestsMessage()) {
                            sendNotification(context, messageChat)
                        }
                    } else if (FlyAkeedApp.instance!!.isUserLogged()) {
                        // Logged-in case: this block runs when the chat is flagged open or the
                        // sender is flagged as the user's own. Otherwise the message skips
                        // notification and is only stored below.
                        if (isInAkeedCare || messageChat.sender.isUsersMessage()) {

                            // Only the first extra_data element is inspected. A String element is
                            // ignored.
                            if (!messageChat.extra_data.isEmpty()) {
                                if (messageChat.extra_data[0] !is String) {
                                    // The element keeps whatever generic type Gson gave it when
                                    // parsing the list, so it is serialized back to JSON and
                                    // reparsed as ExtraData to reach its typed fields.
                                    val extraData = gson.fromJson(gson.toJson(messageChat.extra_data[0]), MessageChat.ExtraData::class.java)
                                    if (extraData.isBookingPaymentOrTicketingFailedEvent()) {
                                        sendNotification(context, messageChat)
                                    }
                                }
                            } else if (!isInAkeedCare && isQuickReply) {
                                sendNotification(mContext, messageChat)
                            }
                        }
                        val realmLib = RealmLib(context)
                        if (FlyAkeedApp.instance!!.isUserLogged()) {
                            // Skips saving when a message with the same _id already exists, so a
                            // repeated socket delivery is stored once. The Realm instance is
                            // opened and closed for each message.
                            val checker = realmLib.getMessageChatById(messageChat._id)
                            if (checker == null) {
                                realmLib.saveChatMessage(messageChat)
                            }
                        }
                        realmLib.close()
                    }

                    // Posted for every chat message that passes the login check. badgeCount is
                    // read after any sendNotification call, so it already includes that increment.
                    val event = AkeedCareEvent()
                    event.badgeCount = (FlyAkeedApp.instance!!.akeedCareBadgeCount)
                    event.returnedData = returnedData
                    event.eventMode = eventMode
                    EventBus.getDefault().post(event)
                }
                AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER -> {
                    Log.e(TAG, "Dashboard refresh! ")
                    Log.wtf(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER, returnedData)
                    // The booking payload is only logged. The event carries just the refresh mode,
                    // so subscribers must fetch the bookings themselves.
                    val event = DashboardEvent()
                    event.eventMode = (DashboardEvent.EVENT_REFRESH_BOOKINGS)
                    EventBus.getDefault().post(event)
                }
                AppSockets.CSR_AKEEDCARE_RATING_lISTENER -> {
                    Log.e(TAG, "Akeedcare Rating showed")
                    Log.wtf(AppSockets.CSR_AKEEDCARE_RATING_lISTENER, returnedData)
                    val event = AkeedCareEvent()
                    event.badgeCount = (FlyAkeedApp.instance!!.akeedCareBadgeCount)
                    event.returnedData = returnedData
                    event.eventMode = eventMode
                    EventBus.getDefault().post(event)
                }
                AppSockets.EVENT_USER_IS_LOGGED_IN, AppSockets.EVENT_GUEST_IS_LOGIN -> {
                    // Handles both the user and the guest login acknowledgement. Only the CSR
                    // online state is taken from them. An empty payload leaves isCsrOnline
                    // unchanged.
                    if (!returnedData.isNullOrEmpty()) {
                        val loginCsrData = gson.fromJson(returnedData, LoginCsrData::class.java)
                        if (loginCsrData != null) {
                            isCsrOnline = loginCsrData.data.csr.isActiveOrOnline()
                        }
                    }
                }
                AppSockets.CONNECT_EVENT_LISTENER, AppSockets.CSR_DISCONNECTED_LISTENER -> {
                    // For connect, returnedData is null. For a disconnect it is the text taken
                    // from the socket's first argument.
                    val event = AkeedCareEvent()
                    event.badgeCount = (FlyAkeedApp.instance!!.akeedCareBadgeCount)
                    event.returnedData = returnedData
                    event.eventMode = eventMode
                    EventBus.getDefault().post(event)
                }
                else -> {
                    // Every action added to intentFilterSocket has its own branch above, so this
                    // runs only if an action outside that set is delivered.
                    Log.e(TAG, eventMode!!)
                }
            }
        }
    }

    /**
     * Runs on each connect, and with opts.reconnection enabled also after every automatic
     * reconnect. It clears the disconnected flag, announces the connection, then logs in again,
     * because the server session does not survive the drop.
     */
    private val onConnectCsrListener = Emitter.Listener {
        Log.wtf(TAG, "connecting to AkeedCare Csr...")
        FlyAkeedApp.instance!!.isSocketDisconnected = false
        val intent = Intent(AppSockets.CONNECT_EVENT_LISTENER)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        loginToAkeedCare()
    }

    private val onChatMessagesListener = Emitter.Listener {
        // Socket.IO passes the payload as the first argument. It is stringified and relayed so
        // that the main-thread receiver parses it.
        val newMsg = it[0].toString()
        val intent = Intent(AppSockets.CHATS_EVENT_LISTENER)
        intent.putExtra("data", newMsg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

    }

    /**
     * Only relayed. The action is not in intentFilterSocket, so handling depends on other
     * registered receivers.
     */
    private val onCsrMessageStatusListener = Emitter.Listener {
        val data = it[0].toString()
        Log.wtf("TRACE SOCKET " + AppSockets.CSR_MESSAGE_STATUS_LISTENER, data)
        val intent = Intent(AppSockets.CSR_MESSAGE_STATUS_LISTENER)
        intent.putExtra("data", data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private val onDashboardBookingsUpdateListener = Emitter.Listener {
        val updatedItems = it[0].toString()
        Log.wtf(TAG, updatedItems)

        val intent = Intent(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER)
        intent.putExtra("data", updatedItems)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private val onAkeedCareRatingListener = Emitter.Listener {
        val data = it[0].toString()
        Log.wtf(TAG, data)
        val intent = Intent(AppSockets.CSR_AKEEDCARE_RATING_lISTENER)
        intent.putExtra("data", data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Clears both CSR login flags so the next connect's loginToAkeedCare starts from a clean
     * state. It then marks the socket disconnected and asks the app object for unread messages.
     */
    private val onDisconnectedCsrListener = Emitter.Listener {
        val message = it[0].toString()
        Log.wtf(TAG, message)
        val intent = Intent(AppSockets.CSR_DISCONNECTED_LISTENER)
        intent.putExtra("data", message)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        FlyAkeedApp.instance!!.isGuestLoggedInCsr = (false)
        FlyAkeedApp.instance!!.isUserLoggedInCsr = (false)

        FlyAkeedApp.instance!!.isSocketDisconnected = true
        FlyAkeedApp.instance!!.getUnreadMessagesFromList("GET UNREAD MESSAGES")
    }

    /**
     * LISTEN_USER_NOTIFICATIONS serves both as the socket event name in init and as the broadcast
     * action here.
     */
    private val onUserNotificationsListener = Emitter.Listener {
        val notification = it[0].toString()
        Log.wtf(TAG + AppSockets.LISTEN_USER_NOTIFICATIONS, notification)
        val intent = Intent(AppSockets.LISTEN_USER_NOTIFICATIONS)
        intent.putExtra("data", notification)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Public and not attached to mSocket in init. It relays the payload under the
     * LISTEN_PURPOSE_OF_FLIGHT_ACTION action, which this class's receiver does not handle.
     */
    var onListenPurposeOfFlightAction = Emitter.Listener {
        val notification = it[0].toString()
        Log.wtf(TAG + AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION, notification)
        val intent = Intent(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        intent.putExtra("data", notification)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    init {

        // The launcher badge is set from the stored count at construction, so it matches before
        // any message arrives.
        val newMessages = FlyAkeedApp.instance!!.akeedCareBadgeCount

        var strTitle = mContext.getString(R.string.new_messsage)
        // Example: a stored count of 3 in English formats new_messsages with "3". Other languages
        // append " 3" after new_messsages_value. A count of 0 or 1 keeps new_messsage.
        if (newMessages > 1) {
            strTitle = if (FlyAkeedApp.instance!!.isEnglish())
                String.format(mContext.getString(R.string.new_messsages), newMessages.toString())
            else
                "${mContext.getString(R.string.new_messsages_value)} $newMessages"
        }

        ShortcutBadger.applyCount(mContext, newMessages)

        try {
            // The Stetho network interceptor lets the HTTP and WebSocket traffic of this client be
            // inspected.
            val okHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(StethoInterceptor())
                    .build()

            val opts = IO.Options()
            // The setDefault calls apply to every socket created through IO in the process. The
            // options below set the same client for this socket explicitly.
            IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
            IO.setDefaultOkHttpCallFactory(okHttpClient)
            opts.reconnection = true
            opts.secure = true
            opts.webSocketFactory = okHttpClient
            opts.callFactory = okHttpClient

            // IO.socket only builds the socket; it does not connect. A malformed base URL throws
            // URISyntaxException, which leaves mSocket null and no listeners attached.
            mSocket = IO.socket(ApiLibrary.baseUrlSockets, opts)
            mSocket?.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)
            mSocket?.on(AppSockets.CSR_DISCONNECTED_KEY, onDisconnectedCsrListener)
            mSocket?.on(AppSockets.CHATS_EVENT_KEY, onChatMessagesListener)
            mSocket?.on(AppSockets.CSR_MESSAGE_STATUS_KEY, onCsrMessageStatusListener)
            mSocket?.on(AppSockets.DASHBOARD_REFRESH_BOOKINGS_KEY, onDashboardBookingsUpdateListener)
            mSocket?.on(AppSockets.CSR_AKEEDCARE_RATING_KEY, onAkeedCareRatingListener)
            mSocket!!.on(AppSockets.LISTEN_USER_NOTIFICATIONS, onUserNotificationsListener)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            Log.d(TAG, "run: ")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        // The receiver is registered even if socket creation failed, so broadcasts from elsewhere
        // are still handled.
        intentFilterSocket.addAction(AppSockets.CHATS_EVENT_LISTENER)
        intentFilterSocket.addAction(AppSockets.CSR_AKEEDCARE_RATING_lISTENER)
        intentFilterSocket.addAction(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER)
        intentFilterSocket.addAction(AppSockets.CONNECT_EVENT_LISTENER)
        intentFilterSocket.addAction(AppSockets.EVENT_USER_IS_LOGGED_IN)
        intentFilterSocket.addAction(AppSockets.EVENT_GUEST_IS_LOGIN)
        intentFilterSocket.addAction(AppSockets.CSR_DISCONNECTED_LISTENER)
        LocalBroadcastManager.getInstance(this.mContext).registerReceiver(receiver, intentFilterSocket)
    }

    /**
     * Does nothing when the socket is null or already connected. connect() is asynchronous, and
     * onConnectCsrListener runs when the connection is established.
     */
    fun attempStartSocket() {
        if (mSocket != null) {
            if (!mSocket!!.connected()) {
                Log.wtf(TAG, "socket connected")
                mSocket!!.connect()
            } else {
                Log.wtf(TAG, "socket already connected")
            }
        }
    }

    /**
     * Acts only when connected() reports true.
     */
    fun disconnectSocket() {
        if (mSocket != null) {
            if (mSocket!!.connected()) {
                mSocket!!.disconnect()
                Log.wtf(TAG, "socket disconnected!")
            }
        }
    }

    /**
     * Socket.off with just the event name removes every listener for that event. Until
     * onSocketConnect runs again, a reconnect will not trigger loginToAkeedCare.
     */
    fun offSocketConnect() {
        mSocket!!.off(AppSockets.CONNECT_EVENT_KEY)
        Log.wtf(TAG, "socket connect off")
    }

    /**
     * Pairs with offSocketConnect to restore automatic login on connect.
     */
    fun onSocketConnect() {
        mSocket!!.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)
        Log.wtf(TAG, "socket connect on")
    }

    /**
     * Registers the same connect listener as onSocketConnect and does not itself call connect().
     */
    fun reconnectSocket() {
        mSocket!!.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)
        Log.wtf(TAG, "socket reconnect on")
    }

    /**
     * Counts the message in the badge, builds a text notification using MessagingStyle or an image
     * notification with a Glide-loaded picture, emits a read receipt for non-user messages, and
     * posts the notification under NOTIFICATION_ID.
     */
    fun sendNotification(mContext: Context, messageChat: MessageChat) {

        // While the companion flag is set, nothing happens: no badge increment, no event, no read
        // receipt and no notification.
        if (isInCsrActivity) return

        // The increment comes first, so the count shown in the title and the launcher badge
        // includes this message.
        FlyAkeedApp.instance!!.incrementAkeedCareBadgeCount()

        val event = AkeedCareEvent()
        event.badgeCount = (FlyAkeedApp.instance!!.akeedCareBadgeCount)
        EventBus.getDefault().post(event)

        val notificationIntent = Intent(mContext, AkeedCareActivity::class.java)
        notificationIntent.putExtra("IS_NOTIF", true)

        // Android 12 and later reject PendingIntents that declare neither FLAG_IMMUTABLE nor
        // FLAG_MUTABLE, so content and dismiss intents are immutable from M on.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

        // Declared var because the pre-N branch below replaces it with the task-stack intent.
        var notificationPendingIntent: PendingIntent? = PendingIntent.getActivity(mContext, REQUEST_QUICK_REPLY, notificationIntent, flags)

        var newMessages = mContext.getString(R.string.new_messsage)
        val rawMessage = messageChat.getMessage()
        // Decode the HTML twice to get plain text
        var message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: an escaped body "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" after the first
            // pass and "Hi" after the second, so markup the server escaped once is still stripped.
            Html.fromHtml(Html.fromHtml(rawMessage, Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT).toString()
        } else {
            Html.fromHtml(Html.fromHtml(rawMessage).toString()).toString()
        }

        // Media messages replace the decoded body with a line such as "<FirstName> sent an image".
        // The sender's first name is title-cased.
        if (messageChat.isImage()) {
            message = "${SystemLib.toTitleCase(messageChat.sender.firstName)} ${mContext.getString(R.string.sent_an_image)}"
        } else if (messageChat.isAudio()) {
            message = "${SystemLib.toTitleCase(messageChat.sender.firstName)} ${mContext.getString(R.string.sent_an_audio)}"
        } else if (messageChat.isFile()) {
            message = "${SystemLib.toTitleCase(messageChat.sender.firstName)} ${mContext.getString(R.string.sent_a_file)}"
        }

        val newMessageCount = FlyAkeedApp.instance!!.akeedCareBadgeCount
        // Companion-level, so it is shared by all instances. This class only appends to it, one
        // line per notified message. The pre-O image notification shows the whole accumulated
        // text.
        messageNotif = "$messageNotif$message\n"

        // Example: a count of 4 gives the plural title formatted with "4" in English, or
        // new_messsages_value followed by " 4" otherwise.
        if (newMessageCount > 1) {
            newMessages = if (FlyAkeedApp.instance!!.isEnglish()) {
                String.format(mContext.resources.getString(R.string.new_messsages), newMessageCount.toString())
            } else {
                "${mContext.getString(R.string.new_messsages_value)} $newMessageCount"
            }
        }

        ShortcutBadger.applyCount(mContext, newMessageCount)

        val smallIconResId: Int
        val profilePic: Bitmap
        val replyIcon: Int

        // Devices below Lollipop get separate icon and avatar resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIconResId = R.drawable.ic_support_primary
            profilePic = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_profile_empty)
            replyIcon = R.drawable.ic_reply_msg
        } else {
            smallIconResId = R.drawable.ic_msg_kitkat
            profilePic = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_profile_empty_kitkat)
            replyIcon = R.drawable.ic_msg_reply_kitkat
        }

        val title: CharSequence = newMessages
        notificationManager = NotificationManagerCompat.from(mContext)
        val replyLabel: String = mContext.getString(R.string.reply)
        // The inline reply text is returned in the result bundle under KEY_QUICK_REPLY, the public
        // companion constant.
        val remoteInput = RemoteInput.Builder(KEY_QUICK_REPLY)
                .setLabel(replyLabel)
                .build()

        val dismissIntent = Intent(mContext, DismissNotificationReceiver::class.java)
        // It uses the same request code as the other PendingIntents, but targets a different
        // component. The Intents are not equal, so the system keeps the PendingIntents separate.
        val dismissPendingIntent = PendingIntent.getBroadcast(mContext, REQUEST_QUICK_REPLY, dismissIntent, flags)

        val replyIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val quickReplyIntent = Intent(mContext, DirectReplyReceiver::class.java)
            // the typed reply is filled in, so this one must stay mutable
            replyIntent = PendingIntent.getBroadcast(mContext,
                    REQUEST_QUICK_REPLY, quickReplyIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        } else {
            val resultIntent = Intent(mContext, AkeedCareActivity::class.java)
            val resultPendingIntent: PendingIntent?

            val stackBuilder = TaskStackBuilder.create(mContext)
            stackBuilder.addNextIntent(resultIntent)
            val flagsNew = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
            // FLAG_UPDATE_CURRENT refreshes the extras of any existing PendingIntent that matches
            // this request code and intent.
            resultPendingIntent = stackBuilder.getPendingIntent(REQUEST_QUICK_REPLY, flagsNew)

            // Without direct reply the content intent also goes through the task stack
            notificationPendingIntent = resultPendingIntent
            replyIntent = resultPendingIntent
        }
        // Below N the same action has a remote input but opens the activity instead of a reply
        // receiver. setAllowGeneratedReplies lets the system offer suggested replies.
        val replyAction = NotificationCompat.Action.Builder(replyIcon,
                mContext.getString(R.string.reply), replyIntent)
                .addRemoteInput(remoteInput)
                .setAllowGeneratedReplies(true)
                .build()

        val personB = Person.Builder()

        // CSR messages are keyed by the sender's userid and labelled with the fa_csr string.
        // Anything else appears as "Me", keyed by the logged user's id when there is one. The same
        // person is both the style's user and this message's sender.
        if (messageChat.sender.isCsrMessage()) {
            personB.setKey(messageChat.sender.userid)
            personB.setName(mContext.getString(R.string.fa_csr))
        } else {
            personB.setName("Me")
            if (FlyAkeedApp.instance!!.isUserLogged()) {
                personB.setKey(FlyAkeedApp.instance!!.loggedUser!!.userid)
            }
        }

        val self = personB.build()

        val messageStyle = NotificationCompat.MessagingStyle(self)
        messageStyle.conversationTitle = mContext.getString(R.string.akeedcare)

        // Earlier messages are replayed first, so the notification shows the running conversation.
        // For example, a third notification shows all three messages.
        if (arrNotificationMessages.size > 0)
            for (msg in arrNotificationMessages) {
                messageStyle.addMessage(msg.text, msg.timestamp, msg.person)
            }

        messageStyle.addMessage(message, System.currentTimeMillis(), personB.build())

        // The list is rebuilt from the style's own message list. MessagingStyle discards the
        // oldest entries beyond its retained-message limit, so the history stays bounded.
        arrNotificationMessages.clear()
        arrNotificationMessages.addAll(messageStyle.messages)

        val packageName = mContext.packageName
        // Custom layout used only for image messages. The placeholder icon view is what
        // NotificationTarget replaces with the downloaded picture.
        val remoteView = RemoteViews(packageName, R.layout.custom_notification_layout)
        remoteView.setImageViewResource(R.id.remoteview_notification_icon, R.drawable.img_placeholder)
        remoteView.setTextViewText(R.id.remoteview_notification_headline, title)
        remoteView.setTextViewText(R.id.remoteview_notification_short_message, message)

        val channelId = mContext.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID)
        val channelName = mContext.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_NAME)
        // Once a channel exists, Android keeps the user's settings for it. Re-creating it with
        // this importance updates only its name and description, not the importance.
        val important = NotificationManager.IMPORTANCE_HIGH
        val thumbnail: String?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /* Create or update. */
            val mNotificationChannel = NotificationChannel(channelId,
                    channelName, important)

            mNotificationChannel.enableLights(true)
            mNotificationChannel.enableVibration(true)
            mNotificationChannel.setShowBadge(true)
            mNotificationChannel.lightColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
            // On a secure lock screen, VISIBILITY_PRIVATE shows the notification but hides its
            // contents.
            mNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mNotificationChannel.canShowBadge()

            notificationManager!!.createNotificationChannel(mNotificationChannel)

            // Text and other non-image messages on O and later use the conversation-style layout
            // with the reply action.
            if (!messageChat.isImage()) {
                notif = NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(smallIconResId)
                        .setStyle(messageStyle)
                        .addAction(replyAction)
                        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory("msg")
                        .setContentIntent(notificationPendingIntent)
                        .setDeleteIntent(dismissPendingIntent)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .build()
            } else {

                // When the message has no thumbnail, the message body itself is used as the image
                // path.
                if (messageChat.has_thumbnail)
                    thumbnail = messageChat.thumbnail
                else
                    thumbnail = messageChat.message

                // The URL is the socket base URL, then "api", then the path, then "?token=" and
                // the logged user's token, or the guest token for guests.
                val msgImage = if (FlyAkeedApp.instance!!.isUserLogged())
                    ApiLibrary.baseUrlSockets + "api" + thumbnail + "?token=" + FlyAkeedApp.instance!!.loggedUser!!.getToken()
                else
                    ApiLibrary.baseUrlSockets + "api" + thumbnail + "?token=" + FlyAkeedApp.instance!!.getGuestToken()

                notif = NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(smallIconResId)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setLargeIcon(profilePic)
                        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory("msg")
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setContentIntent(notificationPendingIntent)
                        .setDeleteIntent(dismissPendingIntent)
                        .addAction(replyAction)
                        .build()

                // When Glide delivers the bitmap, NotificationTarget sets it on the RemoteViews
                // image and re-posts notif under NOTIFICATION_ID. The id must therefore match the
                // one used in the final notify call.
                val notificationTarget = NotificationTarget(mContext,
                        remoteView, R.id.remoteview_notification_icon, notif!!, NOTIFICATION_ID)

                // Sets the expanded layout to the custom view, so the picture shows when the
                // notification is expanded.
                notif!!.bigContentView = remoteView

                // The load is asynchronous. The notification is first posted with the placeholder
                // below and updated when the bitmap arrives. Both listener methods return false,
                // so Glide's normal failure handling and delivery to the target still run.
                Glide.with(mContext).load(msgImage).asBitmap().centerCrop()
                        .listener(object : RequestListener<String, Bitmap> {
                            override fun onException(e: Exception?, model: String?, target: Target<Bitmap>?,
                                                     isFirstResource: Boolean): Boolean {
                                e?.printStackTrace()
                                Log.e(TAG, e?.message, e)
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap?, model: String?, target: Target<Bitmap>?,
                                                         isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(notificationTarget)
            }
        } else {
            // Below O the channel id passed to the builder is ignored. This content intent uses
            // request code 0 and has no IS_NOTIF extra, unlike notificationPendingIntent.
            if (!messageChat.isImage()) {
                notif = NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(smallIconResId)
                        .setStyle(messageStyle)
                        .addAction(replyAction)
                        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory("msg")
                        .setContentIntent(
                                PendingIntent.getActivity(
                                        mContext,
                                        0,
                                        Intent(mContext, AkeedCareActivity::class.java),
                                        flags
                                )
                        )
                        .setDeleteIntent(dismissPendingIntent)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .build()
            } else {

                if (messageChat.has_thumbnail)
                    thumbnail = messageChat.thumbnail
                else
                    thumbnail = messageChat.message

                val msgImage = if (FlyAkeedApp.instance!!.isUserLogged())
                    ApiLibrary.baseUrlSockets + "api" + thumbnail + "?token=" + FlyAkeedApp.instance!!.loggedUser!!.getToken()
                else
                    ApiLibrary.baseUrlSockets + "api" + thumbnail + "?token=" + FlyAkeedApp.instance!!.getGuestToken()

                // Without channels, sound and timing are set on the notification itself. The
                // custom view replaces the standard content area.
                notif = NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(smallIconResId)
                        .setLargeIcon(profilePic)
                        .setContentTitle(title)
                        .setContentText(messageNotif)
                        .setAutoCancel(true)
                        .setStyle(NotificationCompat.BigPictureStyle())
                        .setWhen(System.currentTimeMillis())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(notificationPendingIntent)
                        .setDeleteIntent(dismissPendingIntent)
                        .addAction(replyAction)
                        .setContent(remoteView)
                        .build()

                val notificationTarget = NotificationTarget(mContext,
                        remoteView, R.id.remoteview_notification_icon, notif!!, NOTIFICATION_ID)

                Glide.with(mContext).load(msgImage).asBitmap().centerCrop().into(notificationTarget)
            }
        }

        if (notif != null) {
            // FLAG_AUTO_CANCEL is added on top of setAutoCancel. defaults is replaced with lights
            // only, and on O and later the channel's settings govern alerts.
            notif!!.flags = notif!!.flags or Notification.FLAG_AUTO_CANCEL
            notif!!.defaults = Notification.DEFAULT_LIGHTS

            // Messages whose type is not "user" are reported as read, with their id. Nothing is
            // sent when the socket is not connected, and any exception, including a null mSocket,
            // is caught and logged.
            if (messageChat.type != "user") {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("status", "read")
                    jsonObject.put("id", messageChat._id)
                    jsonObject.put("type", "user")

                    if (mSocket!!.connected())
                        mSocket!!.emit(AppSockets.CHAT_RECEIVED_EMIT_KEY, jsonObject)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // No tag is used and the id is NOTIFICATION_ID, matching the image loader's repost, so
            // each new message replaces the previous notification instead of adding another.
            notif?.let { notificationManager!!.notify(NOTIFICATION_ID, it) }
        }

    }

    /**
     * Does nothing unless the socket is connected. The next connect calls loginToAkeedCare again.
     * The acknowledgement runs on the socket thread, so the success state is relayed as a local
     * broadcast for the main-thread receiver.
     */
    private fun emitLoginUser(_userToken: String) {
        try {
            val data = JSONObject()
            data.put("token", _userToken)
            data.put("type", "user")
            data.put("guest_token", FlyAkeedApp.instance!!.getGuestToken())
            data.put("device_id", FlyAkeedApp.instance!!.getOneSignalUserID())

            if (mSocket != null) {
                if (mSocket!!.connected()) {
                    mSocket!!.emit("login", data, Ack { response ->
                        val _res = response[0].toString()
                        try {
                            val jsonObject = JSONObject(_res)
                            // A response without "error" throws here before the unread count is
                            // read, so that case skips the badge update as well.
                            val error = jsonObject.getBoolean("error")
                            val unread = jsonObject.optInt("unread", 0)

                            // With 0 unread the stored badge count is left unchanged, not reset.
                            if (unread > 0) {
                                FlyAkeedApp.instance!!.saveAkeedCareBadgeCount(unread)
                                val event = AkeedCareEvent()
                                event.badgeCount = (unread)
                                EventBus.getDefault().post(event)
                            }

                            if (!error) {
                                val intent = Intent(AppSockets.EVENT_USER_IS_LOGGED_IN)
                                intent.putExtra("data", _res)
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                                FlyAkeedApp.instance!!.isUserLoggedInCsr = (true)
                                Log.wtf(TAG, "success login user to csr")
                            }
                            // Cleared whether or not the login succeeded, so a user login never
                            // leaves the guest session flag set.
                            FlyAkeedApp.instance!!.isGuestLoggedInCsr = (false)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Log.e(TAG, "call: ", e)
                        }
                    })
                }
            }
        } catch (e: JSONException) {
            Log.e(TAG, "emitLoginUser: ", e)
        }
    }

    /**
     * Sends the stored guest token and device id. The server's acknowledgement may return a
     * different guest token, and that one replaces the stored value.
     */
    fun emitLoginGuestUser() {
        try {
            val currentGuestToken = FlyAkeedApp.instance!!.getGuestToken()
            val jsonObject = JSONObject()
            jsonObject.put("guest_token", currentGuestToken)
            jsonObject.put("device_id", FlyAkeedApp.instance!!.getOneSignalUserID())

            if (mSocket != null) {
                if (mSocket!!.connected()) {
                    mSocket!!.emit("guest", jsonObject, Ack { response ->
                        val newResponse = response[0].toString()
                        try {
                            val json = JSONObject(newResponse)
                            // A response without a "data" object throws before the error flag is
                            // checked, and that response is ignored.
                            val data = json.getJSONObject("data")
                            val isError = json.getBoolean("error")
                            if (!isError) {
                                val guestToken = data.getString("guest_token")
                                FlyAkeedApp.instance!!.saveGuestToken(guestToken)
                                FlyAkeedApp.instance!!.isUserLoggedInCsr = (false)
                                FlyAkeedApp.instance!!.isGuestLoggedInCsr = (true)

                                val intent = Intent(AppSockets.EVENT_GUEST_IS_LOGIN)
                                intent.putExtra("data", newResponse)
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                                Log.wtf(TAG, "success login guest to csr")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Log.e(TAG, "JSONException emitLoginGuestUser: ", e)
                        }
                    })
                }
            }
        } catch (e: JSONException) {
            Log.e(TAG, "JSONException emitLoginUser: ", e)
        }
    }

    /**
     * Uses the user login only when a user is logged in and has a non-null token. Any exception on
     * that path, such as a null loggedUser, falls back to the guest login.
     */
    fun loginToAkeedCare() {
        try {
            if (FlyAkeedApp.instance!!.isUserLogged() && FlyAkeedApp.instance!!.loggedUser!!.getToken() != null) {
                val loginToken = FlyAkeedApp.instance!!.loggedUser!!.getToken()
                emitLoginUser(loginToken)
            } else {
                emitLoginGuestUser()
            }
        } catch (e: Exception) {
            emitLoginGuestUser()
            Log.e(TAG, e.message.toString(), e)
        }
    }

    /**
     * The mContext parameter shadows the constructor's context for the device details. If the
     * socket is not connected the message is dropped, and the server acknowledgement is only
     * logged.
     */
    fun sendMessage(msg: String, mContext: Context) {
        try {
            val data = JSONObject()
            data.put("message", msg)
            data.put("device", SystemLib.getDeviceDetails(mContext))
            if (mSocket != null) {
                if (mSocket!!.connected()) {
                    mSocket!!.emit(AppSockets.CHAT_SEND_EMIT_KEY, data, Ack { args ->
                        val _res = args[0].toString()
                        Log.wtf(TAG, _res)
                    })
                }
            }
        } catch (e: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    /**
     * Sends a message over HTTP rather than the socket, authenticated with the user's token or the
     * guest token. On success the returned message goes through sendNotification, so it is
     * appended to the visible conversation history.
     */
    fun sendMessageViaAPI(messageChat: MessageChat) {
        val _token = if (FlyAkeedApp.instance!!.isUserLogged())
            FlyAkeedApp.instance!!.loggedUser!!.getToken()
        else FlyAkeedApp.instance!!.getGuestToken()

        val map = HashMap<String, String>()
        map["message"] = messageChat.message
        map["date_created"] = messageChat.date_created

        // The Arabic text is sent only when the app is not in English.
        if (!FlyAkeedApp.instance!!.isEnglish()) {
            map["message_ar"] = messageChat.message_ar
        }

        val url = ApiLibrary.baseUrlSockets + "api/message/" + "csr"

        // If getSocketApi returns null, call is null and the enqueue below is skipped without any
        // callback.
        val call = FlyAkeedApp.instance!!.getSocketApi()?.sendMessage(_token, map, url)

        call?.enqueue(object : Callback<SendMessageResponse> {
            override fun onResponse(call: Call<SendMessageResponse>, response: Response<SendMessageResponse>) {
                val messageChatResponse = response.body()

                if (response.isSuccessful && messageChatResponse != null) {
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Log.wtf("SendMessageApi", Gson().toJson(messageChatResponse))
                    }
                    sendNotification(mContext, messageChatResponse.data)
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()

                        if (!TextUtils.isEmpty(errorBody))
                            Log.e("DirectReply", errorBody ?: "")

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<SendMessageResponse>, t: Throwable) {
                t.printStackTrace()
                Log.e("DirectReply", t.message, t)
            }

        })
    }

    /**
     * Formats the current time in UTC. Because the calendar is set to a zero-offset UTC zone, the
     * literal 'Z' in the pattern matches the output.
     */
    private val timeStamp: String
        get() {
            val d = Date()
            d.time = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            simpleDateFormat.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))

            return simpleDateFormat.format(d)
        }

    companion object {
        val JOB_ID = 1
        /**
         * A single id for every notification, so each new post, and Glide's re-post, replaces the
         * previous one.
         */
        private const val NOTIFICATION_ID = 1

        val KEY_QUICK_REPLY = "key_quick_reply"
        /**
         * Shared request code for the content, dismiss and reply PendingIntents built in
         * sendNotification.
         */
        val REQUEST_QUICK_REPLY: Int = 999

        /**
         * Companion-level, so it applies to every instance. While true, sendNotification returns
         * immediately.
         */
        var isInCsrActivity: Boolean = false
        var messageNotif = ""
    }

    /**
     * Per-instance history replayed into each new MessagingStyle. A new instance starts with an
     * empty list, while the companion messageNotif text keeps growing.
     */
    val arrNotificationMessages = ArrayList<NotificationCompat.MessagingStyle.Message>()
}
