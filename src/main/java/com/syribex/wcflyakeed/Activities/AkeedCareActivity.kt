/*
 * Runs a support chat screen in which text goes out over the chat socket while pictures, files and
 * voice notes go up through the REST API. One list, lstMessages, is shared with the adapter and is
 * filled from three places: the device's Realm copy at start, pages from the server, and live
 * socket events. merge and sortAndShow combine these by message id and keep the list sorted newest
 * first. Socket listeners and broadcast receivers are attached in onStart and detached in onStop.
 * onResume and onPause set the flags that tell AkeedCareSocket the chat is on screen.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Adapters.ChatMessageListAdapter
import com.syribex.wcflyakeed.ApiModels.AkeedCareRatingResponse
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.ApiModels.MessageChatResponse
import com.syribex.wcflyakeed.ApiModels.SendMessageResponse
import com.syribex.wcflyakeed.ApiModels.Sender
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.databinding.ActivityAkeedcareContentBinding
import com.syribex.wcflyakeed.databinding.DialogImageViewChatLayoutBinding
import com.syribex.wcflyakeed.databinding.DialogRateAkeedcareLayoutBinding
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import io.socket.client.Ack
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * AkeedCare: the live chat with the customer support agents, for a user or a guest. Messages go out
 * on the chat socket and come back through AkeedCareSocket (EventBus); the history is paged from the
 * chat server.
 */
@Suppress("DEPRECATION")
class AkeedCareActivity : MyMainCompatActivity(), ChatMessageListAdapter.OnItemClickListener,
    ChatMessageListAdapter.OnClickFileDownloadListener {

    /**
     * Log tag used by every Log call and by the error-message helpers.
     */
    val TAG = "AkeedCareActivity"
    /**
     * Parses the acknowledgement that the socket returns after message_support, in onMessageSent.
     */
    val gson = Gson()
    /**
     * Starts from the IS_CSR_ACTIVE extra, or from the socket's last known state when the extra is
     * absent.
     */
    var isCsrOnline = false

    private lateinit var binding: ActivityAkeedcareContentBinding
    private lateinit var adapter: ChatMessageListAdapter
    /**
     * The adapter holds this same list, so after any change made here the adapter has to be
     * refreshed before the screen shows it.
     */
    private val lstMessages = ArrayList<MessageChat>()
    private val app get() = FlyAkeedApp.getInstance()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Number of server messages fetched so far, which is also the offset of the next older page;
     * it stays 0 until the first page arrives.
     */
    private var nOffset = 0
    /**
     * Stops the scroll listener from starting a second older-page request while one is running; a
     * reload ignores it.
     */
    private var isLoading = false
    private var isLastPage = false
    private var isNotif = false
    /**
     * When set, it goes with every emitted message as extra_data so the agent can see which
     * booking the chat is about.
     */
    private var strBookingId: String? = null
    /**
     * Non-null exactly while a voice note is being recorded; the send button, showSendButtons,
     * onPause and recordTimer all read it as the recording flag.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var fileVoiceNote: File? = null
    /**
     * Read from elapsedRealtime, so the timer shown is not affected by wall-clock changes.
     */
    private var nRecordStart = 0L

    /**
     * Listens for local broadcasts from the socket layer: a message status update, or a user or
     * guest login event.
     */
    private val socketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getStringExtra("data")
            if (intent.action == AppSockets.CSR_MESSAGE_STATUS_LISTENER) {
                try {
                    // A missing payload ends the handler quietly; the id is read from "id" first
                    // and falls back to "_id".
                    val json = JSONObject(data ?: return)
                    updateMessageStatus(json.optString("id", json.optString("_id")), json.optString("status"))
                } catch (e: Exception) {
                    // Bad JSON is only logged, so the list stays unchanged.
                    Log.e(TAG, "message status: $data", e)
                }
            } else {
                // Logged in (again) as user or guest: the chat is now served, so catch up.
                checkCsrStatus()
                // Failed messages are resent before the reload, so merge can match the server's
                // copies of them to the local failed rows.
                resendFailedMessages()
                getMessages(true)
            }
        }
    }

    /**
     * Order matters here: the adapter and views are set up first, then the device copy is shown,
     * then the first page is fetched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAkeedcareContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarCustomerSupport)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // True when the screen was opened from a chat notification; onBackPressed uses it.
        isNotif = intent.getBooleanExtra("IS_NOTIF", false)
        isCsrOnline = intent.getBooleanExtra("IS_CSR_ACTIVE", app.akeedCareSocket.isCsrOnline)
        strBookingId = intent.getStringExtra("BOOKING_ID")

        // The chat is on screen: its notification and badge are done with.
        NotificationManagerCompat.from(this).cancel(1)
        app.akeedCareSocket.arrNotificationMessages.clear()
        AkeedCareSocket.messageNotif = ""

        adapter = ChatMessageListAdapter(this, lstMessages, this, this)
        // reverseLayout is true, so position 0 (the newest message) sits at the bottom of the
        // screen and older rows stack above it.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        binding.rvwChats.layoutManager = layoutManager
        binding.rvwChats.adapter = adapter
        binding.rvwChats.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list is reversed: its last row is the oldest, at the top.
                if (!isLoading && !isLastPage && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1)
                    // Reaching the oldest row loads the next older page; isLastPage stops this
                    // once a short page has been seen.
                    getMessages(false)
            }
        })

        binding.tvwCustomerSupportTitle.setText(R.string.akeedcare)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnCallSupport.setOnClickListener { callSupport() }
        binding.btnCloseWarning.setOnClickListener { binding.relCovidAlert.visibility = View.GONE }
        binding.relCovidAlert.visibility = View.GONE
        binding.btnSendMessage.setOnClickListener {
            // While recording, the send button sends the voice note instead of the typed text.
            if (mediaRecorder != null) stopRecording(true)
            else sendMessage(binding.txtMessage.text.toString().trim())
        }
        binding.btnSendVoiceNotes.setOnClickListener { startVoiceNote() }
        binding.btnCloseRecording.setOnClickListener { stopRecording(false) }
        binding.btnSendImage.setOnClickListener { displayImageOptions() }
        binding.btnSendFile.setOnClickListener {
            pickContent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE)
        }
        binding.txtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showSendButtons()
        })
        binding.frmVoiceNotes.visibility = View.GONE
        binding.pbarWaitVoiceRecord.visibility = View.GONE
        binding.tvwWaitSoundRecord.visibility = View.GONE
        binding.relCsrIsTyping.visibility = View.GONE
        showSendButtons()
        showCsrIsOnlineOrOffline(isCsrOnline)

        loadOfflineMessages()
        getMessages(true)

        val strAutoMessage = intent.getStringExtra(getString(R.string.AUTO_GENERATED_MESSAGE))
        if (!TextUtils.isEmpty(strAutoMessage) && savedInstanceState == null) sendMessage(strAutoMessage!!.trim())
    }

    /**
     * Paired with onStop, since EventBus throws if the same subscriber is registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        val filter = IntentFilter(AppSockets.CSR_MESSAGE_STATUS_LISTENER)
        filter.addAction(AppSockets.EVENT_USER_IS_LOGGED_IN)
        filter.addAction(AppSockets.EVENT_GUEST_IS_LOGIN)
        LocalBroadcastManager.getInstance(this).registerReceiver(socketReceiver, filter)
        // Starts the socket when it is not already running; the banner then shows whether it is
        // connected now, and the agent status is asked for only when it is.
        app.akeedCareSocket.attempStartSocket()
        val connected = app.akeedCareSocket.mSocket?.connected() == true
        showConnection(connected)
        if (connected) checkCsrStatus()
    }

    override fun onResume() {
        super.onResume()
        // These flags tell the socket layer the chat is in the foreground; onPause clears them
        // again.
        app.akeedCareSocket.isInAkeedCare = true
        AkeedCareSocket.isInCsrActivity = true
        app.saveAkeedCareBadgeCount(0)
        SystemLib.clearAkeedCareMenuBadge()
    }

    override fun onPause() {
        super.onPause()
        app.akeedCareSocket.isInAkeedCare = false
        AkeedCareSocket.isInCsrActivity = false
        // Leaving the screen stops any recording and discards it rather than sending it.
        if (mediaRecorder != null) stopRecording(false)
        adapter.releasePlayer()
    }

    override fun onStop() {
        // Undoes onStart in the same pair, so no event or broadcast arrives after the activity has
        // stopped.
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketReceiver)
        super.onStop()
    }

    override fun onBackPressed() {
        // Opened from a chat notification with nothing under it: go home rather than leave the app.
        if (isNotif && isTaskRoot) startActivity(Intent(this, DashboardActivity::class.java))
        super.onBackPressed()
    }

    // region socket

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareEvent(event: AkeedCareEvent) {
        // Runs on the main thread, so each branch can touch views directly.
        when (event.eventMode) {
            AppSockets.CHATS_EVENT_LISTENER -> {
                val messageChat = event.getMessageChat()
                addMessage(messageChat, null)
                // An incoming message is shown at once and acknowledged as read, because the chat
                // is on screen.
                markAsRead(listOf(messageChat))
            }
            AppSockets.CSR_AKEEDCARE_RATING_lISTENER -> displayRateDialog(event.getRateResponse())
            AppSockets.CONNECT_EVENT_LISTENER -> showConnection(true)
            AppSockets.CSR_DISCONNECTED_LISTENER -> showConnection(false)
        }
        // Any unread count that arrives while the chat is open is cleared again right away.
        if (event.badgeCount > 0) {
            app.saveAkeedCareBadgeCount(0)
            SystemLib.clearAkeedCareMenuBadge()
        }
    }

    /**
     * The device's network state decides the no-internet banner; the socket state decides the
     * connecting banner. For example, with the network up and isConnected false, only the
     * connecting banner shows. The outer status bar is visible whenever either banner is.
     */
    private fun showConnection(isConnected: Boolean) {
        val online = app.isInternetAvailable(this)
        binding.relNoInternetConnection.visibility = if (online) View.GONE else View.VISIBLE
        binding.tvwNoInternetConnection.setText(R.string.no_internet_connection)
        binding.relConnecting.visibility = if (online && !isConnected) View.VISIBLE else View.GONE
        binding.tvwConnectingText.setText(R.string.chat_connecting)
        binding.relStatusConnection.visibility =
            if (binding.relNoInternetConnection.visibility == View.VISIBLE || binding.relConnecting.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /** Asks the chat server whether an agent is on duty; CheckCsrStatusAck shows the answer. */
    private fun checkCsrStatus() {
        // With no socket, or one that is disconnected, nothing is asked and the last shown status
        // stays.
        val socket = app.akeedCareSocket.mSocket ?: return
        if (socket.connected()) socket.emit(AppSockets.CSR_STATUS_EMIT_KEY, JSONObject(), CheckCsrStatusAck(this))
    }

    fun showCsrIsOnlineOrOffline(isOnline: Boolean) {
        binding.relCsrStatus.visibility = View.VISIBLE
        binding.tvwChatSupportStatus.setText(if (isOnline) R.string.chat_csr_online else R.string.chat_csr_offline)
        binding.vwChatSupportStatus.setBackgroundColor(ContextCompat.getColor(this, if (isOnline) R.color.colorAccent else android.R.color.darker_gray))
    }

    /**
     * An id that is not in the list is ignored; an empty status keeps the old one but still ends
     * the sending state.
     */
    private fun updateMessageStatus(id: String, status: String) {
        val item = lstMessages.firstOrNull { it._id == id } ?: return
        if (status.isNotEmpty()) item.status = status
        item.isSending = false
        adapter.refresh()
    }

    /** Tells the chat server that the agents' messages now on screen were read. */
    private fun markAsRead(messages: List<MessageChat>) {
        // While the socket is down nothing is emitted and no status changes, so a later call
        // (after the next page or event) reports these messages again.
        val socket = app.akeedCareSocket.mSocket ?: return
        if (!socket.connected()) return
        for (item in messages) {
            // The user's own messages and those already marked read are skipped. Setting
            // STATUS_READ below means each message is reported only once.
            if (ChatMessageListAdapter.isOwn(item) || item.status == ChatMessageListAdapter.STATUS_READ) continue
            socket.emit(AppSockets.CHAT_RECEIVED_EMIT_KEY, JSONObject().put("status", "read").put("id", item._id).put("type", "user"))
            item.status = ChatMessageListAdapter.STATUS_READ
        }
    }

    // endregion

    // region messages

    /** The messages kept on this device (users only), shown until the chat server answers. */
    private fun loadOfflineMessages() {
        // Guests have no device copy; they see only what the server returns.
        if (!app.isUserLogged()) return
        val realmLib = RealmLib(this)
        // Each Realm row is copied into a plain MessageChat before realmLib.close(), because
        // managed Realm objects cannot be read once the Realm is closed.
        val cached = ArrayList(realmLib.realm.where(com.syribex.wcflyakeed.RealmModels.MessageChat::class.java).findAll())
        cached.sortWith(MessageTimeComparator)
        for (row in cached) {
            val item = MessageChat()
            item._id = row._id
            item.message = row.message
            item.message_ar = row.message_ar
            item.type = row.type
            item.status = row.status
            item.date_created = row.date_created
            item.date_updated = row.date_updated
            item.has_thumbnail = row.has_thumbnail
            item.thumbnail = row.thumbnail
            item.userid = row.userid
            item.date_created_converted = SystemLib.generateTimeStamp(row.date_created)
            val sender = row.sender?.firstOrNull()
            item.sender = Sender()
            item.sender.first_name = sender?.first_name
            item.sender.userid = sender?.userid
            // A row without a sender type counts as the user's own when its sender id matches the
            // logged user, and as the agent's otherwise.
            item.sender.sender_type = sender?.type
                ?: if (sender?.userid != null && sender.userid == app.loggedUser?.userid) "user" else "csr"
            // Ids already in the list are skipped, so calling this again adds no duplicates.
            if (lstMessages.none { it._id == item._id }) lstMessages.add(item)
        }
        realmLib.close()
        adapter.refresh()
        showEmptyChat()
    }

    /** GET {sockets}api/messages, newest first; [reload] fetches the newest page again, else the next older one. */
    private fun getMessages(reload: Boolean) {
        // Offline, the no-internet banner is shown and no request is made; a later reload (on
        // login or reconnect) fetches again.
        if (!app.isInternetAvailable(this)) {
            showConnection(false)
            return
        }
        // An older-page request is dropped while another request runs; a reload always goes ahead.
        if (isLoading && !reload) return
        isLoading = true
        val offset = if (reload) 0 else nOffset
        val url = ApiLibrary.baseUrlSockets + "api/messages?offset=$offset&limit=$LIMIT&filter=all&sort=desc"
        app.api.getMessageChat(ChatMessageListAdapter.token(), url)?.enqueue(object : Callback<MessageChatResponse?> {
            override fun onResponse(call: Call<MessageChatResponse?>, response: Response<MessageChatResponse?>) {
                isLoading = false
                val body = response.body()
                if (!response.isSuccessful || body == null || body.data == null) {
                    SystemLib.showSnackBarError(binding.lnrMessages, SystemLib.generateErrorMessage(response.errorBody()?.string(),
                        getString(R.string.something_went_wrong), getString(R.string.something_went_wrong), TAG), Snackbar.LENGTH_SHORT)
                    return
                }
                val page = body.data.messages
                // Only the very first reload replaces the device copy. Later reloads, such as
                // after reconnecting, merge by id and keep the older pages already loaded.
                if (reload && offset == 0 && nOffset == 0) {
                    // The server's list replaces the copy kept on the device; unsent messages stay.
                    lstMessages.removeAll { it.isSending != true && it.status != ChatMessageListAdapter.STATUS_FAILED }
                }
                for (item in page) merge(item)
                // A later reload leaves nOffset alone, so paging continues where it was. For
                // example, after pages of 15 and 15, nOffset is 30; a reload keeps 30; the next
                // scroll asks for offset 30. A first page with fewer than LIMIT rows also marks
                // the last page.
                if (!reload || nOffset == 0) {
                    nOffset = offset + page.size
                    isLastPage = page.size < LIMIT
                }
                // Only reloads (the newest page) are written to the device, and only for logged
                // users.
                if (reload && app.isUserLogged()) saveToDevice(page)
                sortAndShow()
                markAsRead(page)
            }

            override fun onFailure(call: Call<MessageChatResponse?>, t: Throwable) {
                isLoading = false
                Log.e(TAG, "getMessages", t)
                SystemLib.showSnackBarError(binding.lnrMessages, SystemLib.generateFailureErrorMessage(t,
                    getString(R.string.unstable_conn), getString(R.string.something_went_wrong), TAG), Snackbar.LENGTH_SHORT)
            }
        })
    }

    private fun saveToDevice(page: List<MessageChat>) {
        val realmLib = RealmLib(this)
        // Ids already stored are skipped, so rows on the device keep the fields they were first
        // saved with.
        for (item in page) if (realmLib.getMessageChatById(item._id) == null) realmLib.saveChatMessage(item)
        realmLib.close()
    }

    /** Puts a message in the list: over the one with its id, or over the unsent one it answers, or as a new one. */
    private fun merge(item: MessageChat, pending: MessageChat? = null) {
        // The index is looked up three ways, in order: the same id; else the pending local row
        // this reply answers; else, for the user's own message, the first sending or failed row
        // with the same text. For example, "hi" typed while offline is failed with a temporary id,
        // and the server's "hi" later replaces it instead of appearing twice.
        item.date_created_converted = SystemLib.generateTimeStamp(item.date_created)
        var index = lstMessages.indexOfFirst { it._id == item._id }
        if (index < 0 && pending != null) index = lstMessages.indexOf(pending)
        if (index < 0 && ChatMessageListAdapter.isOwn(item)) index = lstMessages.indexOfFirst {
            (it.isSending == true || it.status == ChatMessageListAdapter.STATUS_FAILED) && it.message == item.message
        }
        if (index >= 0) lstMessages[index] = item else lstMessages.add(item)
    }

    private fun addMessage(item: MessageChat, pending: MessageChat?) {
        merge(item, pending)
        sortAndShow()
    }

    private fun sortAndShow() {
        // Sorts by the raw date string, which follows time order for strings in the fixed-width
        // UTC form that timeStamp writes. A missing date counts as empty and sorts as oldest.
        lstMessages.sortByDescending { it.date_created ?: "" }
        // The adapter gets the last-page flag with every refresh, since this method redraws the
        // whole list.
        adapter.isLastPage = isLastPage
        adapter.refresh()
        showEmptyChat()
    }

    private fun showEmptyChat() {
        binding.relEmptyChat.visibility = if (lstMessages.isEmpty()) View.VISIBLE else View.GONE
        binding.tvwSupportMessage.setText(R.string.chat_empty_message)
    }

    /** A message typed here, shown at once as being sent. */
    private fun newMessage(text: String): MessageChat {
        val item = MessageChat()
        item._id = System.currentTimeMillis().toString()
        item.message = text
        item.message_ar = text
        item.type = "text"
        item.status = ChatMessageListAdapter.STATUS_SENDING
        item.isSending = true
        item.date_created = timeStamp()
        item.date_updated = item.date_created
        item.date_created_converted = SystemLib.generateTimeStamp(item.date_created)
        item.newMessage = true
        item.sender = Sender()
        item.sender.sender_type = if (app.isUserLogged()) "user" else "guest"
        item.sender.device_interface = "android"
        // A guest is identified by the guest token, since there is no logged user id.
        item.sender.userid = if (app.isUserLogged()) app.loggedUser?.userid else app.guestToken
        item.userid = item.sender.userid
        return item
    }

    /**
     * Blank input, after the caller's trim, sends nothing and leaves the field as it is.
     */
    private fun sendMessage(text: String) {
        if (text.isEmpty()) return
        binding.txtMessage.setText("")
        val item = newMessage(text)
        // The message shows at once as sending; the reply later swaps it for the server's copy.
        lstMessages.add(0, item)
        sortAndShow()
        binding.rvwChats.scrollToPosition(0)
        // The socket calls the acknowledgement off the main thread, so the result is moved to the
        // UI thread before touching the list. The first argument is the reply JSON, or null when
        // there is none.
        emitMessage(item, Ack { args -> runOnUiThread { onMessageSent(item, args.getOrNull(0)?.toString()) } })
    }

    /** message_support; while the socket is down the message is kept as failed and sent again later. */
    private fun emitMessage(item: MessageChat, ack: Ack) {
        val socket = app.akeedCareSocket.mSocket
        // A message is never queued on the socket while it is offline; it is marked failed at
        // once, and resendFailedMessages or a tap sends it again.
        if (socket == null || !socket.connected()) {
            item.status = ChatMessageListAdapter.STATUS_FAILED
            item.isSending = false
            adapter.refresh()
            return
        }
        val data = JSONObject()
        data.put("message", item.message)
        data.put("device", SystemLib.getDeviceDetails(this))
        // The booking id goes in as an array with one object, [{"bookingid": id}].
        strBookingId?.let { data.put("extra_data", JSONArray().put(JSONObject().put("bookingid", it))) }
        item.status = ChatMessageListAdapter.STATUS_SENDING
        item.isSending = true
        socket.emit(AppSockets.CHAT_SEND_EMIT_KEY, data, ack)
    }

    /**
     * A reply that is null, not valid JSON, or has no data id marks the pending message failed. A
     * good reply replaces the pending row through merge.
     */
    private fun onMessageSent(pending: MessageChat, reply: String?) {
        val sent = try {
            // Gson returns null for a null string, so a missing reply falls to the failed branch
            // without an exception.
            gson.fromJson(reply, SendMessageResponse::class.java)?.data
        } catch (e: Exception) {
            null
        }
        if (sent?._id != null) addMessage(sent, pending)
        else {
            pending.status = ChatMessageListAdapter.STATUS_FAILED
            pending.isSending = false
            adapter.refresh()
        }
    }

    /** After (re)connecting, the messages that could not go out are sent again. */
    private fun resendFailedMessages() {
        // Only failed text messages are resent; attachments are not sent over the socket. Their
        // replies go to FailedMessageAck instead of onMessageSent.
        for (item in lstMessages.filter { it.status == ChatMessageListAdapter.STATUS_FAILED && isTextMessage(it) })
            emitMessage(item, FailedMessageAck)
        adapter.refresh()
    }

    private fun isTextMessage(item: MessageChat) = !item.isImage() && !item.isAudio() && !item.isFile()

    /**
     * A tap resends a failed text, opens an image full screen, or opens a file only when it has
     * already been downloaded; other taps do nothing.
     */
    override fun onClickItem(item: MessageChat, position: Int) {
        when {
            item.status == ChatMessageListAdapter.STATUS_FAILED && isTextMessage(item) -> {
                emitMessage(item, SendFailedMessageAck)
                adapter.refresh()
            }
            item.isImage() -> displayImage(item)
            item.isFile() -> {
                val file = File(app.getChatFilesFolder(), ChatMessageListAdapter.fileName(item))
                if (file.exists()) openFileDialog(file)
            }
        }
    }

    // endregion

    // region attachments

    override fun onClickFileDownload(item: MessageChat, holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder) {
        // A file already in the chat files folder opens at once; otherwise a download starts and
        // the row shows progress in place of the download button.
        val fileName = ChatMessageListAdapter.fileName(item)
        val file = File(app.getChatFilesFolder(), fileName)
        if (file.exists()) {
            openFileDialog(file)
            return
        }
        // A row without a download button is not a file row, so nothing is downloaded.
        val btnDownloadFile = holder.btnDownloadFile ?: return
        btnDownloadFile.visibility = View.GONE
        holder.progressFetchFile?.visibility = View.VISIBLE
        app.api.downloadImage(ChatMessageListAdapter.fileUrl(item.message)).enqueue(DownloadFileCallback(this,
            holder.progressFetchFile!!, holder.btnCancelDownloadFile!!, holder.pbarDownloadFile!!, fileName, btnDownloadFile, holder.relDownloadFile!!))
    }

    /** Writes a downloaded chat file to the chat files folder, then opens it (SaveFileAnimatorListener). */
    inner class SaveFile(
        private val body: ResponseBody, val strFileName: String, private val btnDownloadFile: ImageButton,
        private val btnCancelDownload: ImageButton, private val progressDownloadFile: ProgressBar, val relDownloadFile: RelativeLayout
    ) : AsyncTask<Void, Int, Boolean>() {
        /**
         * The enclosing activity, kept for the animator listener that gets this task.
         */
        val activity = this@AkeedCareActivity
        private val file = File(app.getChatFilesFolder(), strFileName)

        /**
         * True only when the whole body was written and the task was not cancelled; progress
         * values go to the row's progress bar.
         */
        override fun doInBackground(vararg params: Void?): Boolean =
            ChatMessageListAdapter.saveBody(body, file) { publishProgress(it) } && !isCancelled

        override fun onProgressUpdate(vararg values: Int?) {
            progressDownloadFile.progress = values[0] ?: 0
        }

        override fun onPostExecute(result: Boolean) {
            btnCancelDownload.visibility = View.GONE
            progressDownloadFile.visibility = View.GONE
            // On success the download box fades out over 250 ms, and SaveFileAnimatorListener
            // takes over when the fade ends.
            if (result) relDownloadFile.animate().alpha(0f).setDuration(250).setListener(SaveFileAnimatorListener(this))
            else {
                // On failure the partial file is deleted so the next tap does not find it and open
                // it as if it were complete.
                file.delete()
                btnDownloadFile.visibility = View.VISIBLE
                SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.cant_download_file), Snackbar.LENGTH_SHORT)
            }
        }
    }

    /** Offers the apps that can open a saved chat file. */
    fun openFileDialog(localPath: File) {
        // The file is shared through the FileProvider authority with read permission, since other
        // apps cannot read the app's private folder directly.
        val uri = FileProvider.getUriForFile(this, "com.syribex.wcflyakeed.provider", localPath)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localPath.extension.lowercase(Locale.ENGLISH)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(Intent.createChooser(intent, localPath.name))
        } catch (e: ActivityNotFoundException) {
            SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.chat_cant_open_file), Snackbar.LENGTH_SHORT)
        }
    }

    private fun displayImage(item: MessageChat) {
        val dialogBinding = DialogImageViewChatLayoutBinding.inflate(layoutInflater)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(dialogBinding.root)
        val file = File(app.chatImageFolder, ChatMessageListAdapter.fileName(item))
        // A copy already saved on the device is shown in place of fetching the URL again.
        val request = if (file.exists()) Picasso.get().load(file) else Picasso.get().load(ChatMessageListAdapter.fileUrl(item.message))
        request.into(dialogBinding.photoViewChat, object : com.squareup.picasso.Callback {
            override fun onSuccess() {
                // The loading overlay is hidden whether the image loads or fails, so the dialog
                // never stays stuck on it.
                dialogBinding.relImageLoading.visibility = View.GONE
            }

            override fun onError(e: Exception?) {
                dialogBinding.relImageLoading.visibility = View.GONE
                Log.e(TAG, "displayImage", e)
            }
        })
        dialogBinding.photoViewChat.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Item 0 takes a photo with the camera; any other item opens the image picker.
     */
    private fun displayImageOptions() {
        val items = arrayOf<AlertDialogItem?>(
            AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent),
            AlertDialogItem(getString(R.string.chat_gallery), R.drawable.ic_image_accent)
        )
        val optionsAdapter = OptionsImageAdapter(this, items, this, android.R.layout.select_dialog_item, android.R.id.text1, items)
        AlertDialog.Builder(this).setAdapter(optionsAdapter) { _, which ->
            if (which == 0) pickContent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
            else pickContent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_GALLERY)
        }.show()
    }

    /**
     * Starts the camera or a picker and shows an error when no app on the device handles the
     * intent.
     */
    private fun pickContent(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Cancelled or failed picks are ignored. Request codes tell the camera, gallery and file
     * results apart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Without EXTRA_OUTPUT the camera returns only a small Bitmap in the "data" extra; it
            // is saved as a JPEG in the cache and uploaded.
            REQUEST_CAMERA -> (data?.extras?.get("data") as? Bitmap)?.let {
                val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
                SystemLib.saveBitmap(it, this, file)
                uploadAttachment(file, "image", "image/jpeg")
            }
            REQUEST_GALLERY, REQUEST_FILE -> data?.data?.let { uri ->
                val file = copyToCache(uri) ?: return
                // A gallery pick goes up as "image", any other pick as "file"; the MIME type comes
                // from the content resolver, or application/octet-stream when it gives none.
                uploadAttachment(file, if (requestCode == REQUEST_GALLERY) "image" else "file", contentResolver.getType(uri) ?: "application/octet-stream")
            }
        }
    }

    /**
     * Copies picked content into the cache so it can be uploaded as a File; any failure (query, a
     * null stream, or I/O) is logged, shown, and returns null.
     */
    private fun copyToCache(uri: Uri): File? = try {
        var name = "FILE_${System.currentTimeMillis()}"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // Only the last path segment of the display name is kept, and empty, "." and ".." are
            // rejected, so the copy always lands directly in cacheDir. For example, "../x.pdf"
            // becomes "x.pdf".
            if (it.moveToFirst() && !it.isNull(0)) File(it.getString(0)).name.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }?.let { n -> name = n }
        }
        val file = File(cacheDir, name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    } catch (e: Exception) {
        Log.e(TAG, "copyToCache", e)
        SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.deny_storage2_permission_msg), Snackbar.LENGTH_SHORT)
        null
    }

    /** Sends a picture, document or voice note to the chat server, which posts it in the chat. */
    private fun uploadAttachment(file: File, type: String, mime: String) {
        showUploading(true)
        // The multipart form field is "file"; a separate text part carries the kind ("image",
        // "file" or "audio").
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mime.toMediaTypeOrNull()))
        val description = type.toRequestBody("text/plain".toMediaTypeOrNull())
        app.api.uploadImageAttachment(ApiLibrary.baseUrlSockets + "api/message/csr", ChatMessageListAdapter.token(), description, part)
            ?.enqueue(object : Callback<MessageChat?> {
                override fun onResponse(call: Call<MessageChat?>, response: Response<MessageChat?>) {
                    showUploading(false)
                    val item = response.body()
                    // A reply without an id counts as a failure and is shown as an error.
                    if (response.isSuccessful && item?._id != null) {
                        addMessage(item, null)
                        // Scrolls to position 0, which is the newest message at the bottom of the
                        // reversed list.
                        binding.rvwChats.scrollToPosition(0)
                    } else SystemLib.showSnackBarError(binding.lnrMessages, SystemLib.generateErrorMessage(response.errorBody()?.string(),
                        getString(R.string.something_went_wrong), getString(R.string.something_went_wrong), TAG), Snackbar.LENGTH_SHORT)
                }

                override fun onFailure(call: Call<MessageChat?>, t: Throwable) {
                    showUploading(false)
                    SystemLib.showSnackBarError(binding.lnrMessages, SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn), getString(R.string.something_went_wrong), TAG), Snackbar.LENGTH_SHORT)
                }
            })
    }

    /**
     * Reuses the voice-record wait spinner and label to show that an upload is running.
     */
    private fun showUploading(isUploading: Boolean) {
        binding.pbarWaitVoiceRecord.visibility = if (isUploading) View.VISIBLE else View.GONE
        binding.tvwWaitSoundRecord.visibility = binding.pbarWaitVoiceRecord.visibility
        binding.tvwWaitSoundRecord.setText(R.string.chat_sending_attachment)
    }

    // endregion

    // region voice notes

    private fun startVoiceNote() {
        // With the microphone permission, recording starts directly; otherwise the permission is
        // asked for and onRequestPermissionsResult starts it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) recordAudio()
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_RECORD_AUDIO) return
        // An empty result (the request was interrupted) counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startRecording()
        else SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.chat_record_permission), Snackbar.LENGTH_LONG)
    }

    private fun recordAudio() = beginRecording(RecordAudioErrorListener, RecordAudioInfoListener)

    /** The first recording, right after the microphone was allowed. */
    private fun startRecording() = beginRecording(StartRecordingErrorListener, StartRecordingInfoListener)

    /**
     * MPEG-4 with AAC in a .m4a file in the cache. If setup or start fails, the recorder is
     * released and no state is set, so the screen stays in text mode.
     */
    private fun beginRecording(errorListener: MediaRecorder.OnErrorListener, infoListener: MediaRecorder.OnInfoListener) {
        val file = File(cacheDir, "VOICE_${System.currentTimeMillis()}.m4a")
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.path)
            recorder.setOnErrorListener(errorListener)
            recorder.setOnInfoListener(infoListener)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            Log.e(TAG, "beginRecording", e)
            recorder.release()
            SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
            return
        }
        mediaRecorder = recorder
        fileVoiceNote = file
        nRecordStart = SystemClock.elapsedRealtime()
        // The listener is cleared before cancel, so an unfinished closing fade from the last
        // recording cannot run its end listener and hide the panel again.
        binding.frmVoiceNotes.animate().setListener(null).cancel()
        binding.frmVoiceNotes.alpha = 1f
        binding.frmVoiceNotes.visibility = View.VISIBLE
        binding.relMessageInputView.visibility = View.GONE
        showSendButtons()
        // The timer runs only after mediaRecorder is set, because it stops itself as soon as that
        // field is null.
        handler.post(recordTimer)
    }

    private val recordTimer = object : Runnable {
        override fun run() {
            if (mediaRecorder == null) return
            // Elapsed whole seconds shown as m:ss; for example, 75 seconds becomes "1:15".
            // Redrawing every 500 ms keeps the shown second from lagging by more than half a
            // second.
            val seconds = (SystemClock.elapsedRealtime() - nRecordStart) / 1000
            binding.tvwVoiceDuration.text = String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60)
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Clearing mediaRecorder first stops recordTimer and any second call. A voice note is sent
     * only when asked, when stop succeeded and when the file is not empty; otherwise it is
     * deleted.
     */
    private fun stopRecording(send: Boolean) {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        handler.removeCallbacks(recordTimer)
        val recorded = try {
            // MediaRecorder.stop throws a RuntimeException when nothing usable was recorded, for
            // example after a very short press; that counts as no recording.
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            Log.e(TAG, "stopRecording", e)
            false
        }
        recorder.release()
        runOnUiThread(CloseRecording())
        val file = fileVoiceNote ?: return
        if (send && recorded && file.length() > 0) uploadAttachment(file, "audio", "audio/mp4") else file.delete()
    }

    /** Puts the message input back in place of the recording panel. */
    inner class CloseRecording : Runnable {
        /**
         * The enclosing activity, kept for the animator listeners that get this runnable.
         */
        val activity = this@AkeedCareActivity

        override fun run() {
            // The panel fades out while the input fades in from 0 over the same 200 ms; the two
            // listeners run when each fade ends.
            binding.frmVoiceNotes.animate().alpha(0f).setDuration(200).setListener(CloseRecordingAnimatorListener1(this))
            binding.relMessageInputView.alpha = 0f
            binding.relMessageInputView.animate().alpha(1f).setDuration(200).setListener(CloseRecordingAnimatorListener2(this))
            binding.btnSendMessage.visibility = if (binding.txtMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /** The send button while there is text or a recording, the microphone otherwise. */
    private fun showSendButtons() {
        // Exactly one of the send and microphone buttons is visible at any time.
        val canSend = mediaRecorder != null || !binding.txtMessage.text.isNullOrBlank()
        binding.btnSendMessage.visibility = if (canSend) View.VISIBLE else View.GONE
        binding.btnSendVoiceNotes.visibility = if (canSend) View.GONE else View.VISIBLE
    }

    // endregion

    // region rating and support

    /** rate_csr: the agent closed the chat and asks the user to rate it (care_rating/submit). */
    private fun displayRateDialog(rateResponse: AkeedCareRatingResponse) {
        val dialogBinding = DialogRateAkeedcareLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // No rating is chosen until an option is tapped; the submit button stays disabled until
        // then.
        var strRate: String? = null
        // Poor, average and great send "1", "2" and "3"; the chosen one is shown at full opacity
        // and the others at half.
        val options = listOf(dialogBinding.relPoor to "1", dialogBinding.relAverage to "2", dialogBinding.relGreat to "3")
        for ((view, rate) in options) {
            view.alpha = 0.5f
            view.setOnClickListener {
                strRate = rate
                for (option in options) option.first.alpha = if (option.first === view) 1f else 0.5f
                dialogBinding.btnRateAkeedCare.isEnabled = true
            }
        }
        dialogBinding.btnRateAkeedCare.isEnabled = false
        dialogBinding.btnRateAkeedCare.setOnClickListener {
            val rate = strRate ?: return@setOnClickListener
            // Disabled while the request runs so a second tap cannot submit twice.
            dialogBinding.btnRateAkeedCare.isEnabled = false
            app.api.submitAkeedCareRating(ChatMessageListAdapter.token(), rate, "android", rateResponse.data?.admin_id)
                ?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // Any server answer closes the dialog; only a network failure keeps it
                        // open and enables the button again for a retry.
                        dialog.dismiss()
                        if (response.isSuccessful)
                            SystemLib.showSnackBarSuccess(binding.lnrMessages, getString(R.string.chat_rating_thanks), Snackbar.LENGTH_SHORT)
                        else SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        dialogBinding.btnRateAkeedCare.isEnabled = true
                        SystemLib.showSnackBarError(binding.lnrMessages, getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT)
                    }
                })
        }
        dialog.show()
    }

    private fun callSupport() {
        // The number from the app settings is used when present, with the bundled string as a
        // fallback.
        var number = app.settings?.data?.FA_CALL_CENTER_NUMBER
        if (TextUtils.isEmpty(number)) number = getString(R.string.contact_fa_number)
        try {
            // ACTION_DIAL only fills the dialer, so no call permission is needed; a device with no
            // dialer just logs the error.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number!!.trim())))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "callSupport", e)
        }
    }

    // endregion

    companion object {
        /**
         * Page size for api/messages; a page shorter than this marks the last page.
         */
        private const val LIMIT = 15
        /**
         * Request codes kept distinct so onActivityResult and onRequestPermissionsResult can tell
         * the requests apart.
         */
        private const val REQUEST_CAMERA = 501
        private const val REQUEST_GALLERY = 502
        private const val REQUEST_FILE = 503
        private const val REQUEST_RECORD_AUDIO = 504

        /** Now, as the chat server writes its times (UTC). */
        private fun timeStamp(): String {
            // ISO-8601 in UTC with milliseconds, in a fixed width, so locally created messages
            // sort by string against each other in sortAndShow.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(Date())
        }
    }
}
