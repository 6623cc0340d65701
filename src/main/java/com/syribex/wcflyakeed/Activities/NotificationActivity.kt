/*
 * Shows the signed-in user's notifications in a swipe-to-refresh list. It first fills the list
 * from the copy stored in Realm, then replaces it from the server when a network is present. A
 * successful server fetch clears and rewrites the Realm store, recounts unseen items into the
 * application's badge count and posts a badge event, while a failed fetch falls back to the stored
 * copy. Tapping an item marks it seen, emits a seen event over the socket and routes by the item's
 * action. While the screen is resumed, a local broadcast receiver prepends notifications pushed
 * over the socket to the top of the list.
 */
package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.NotificationAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Notifications
import com.syribex.wcflyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.UserNotification
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import io.socket.client.Ack

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import kotlinx.android.synthetic.main.activity_notification.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Suppresses the deprecation warnings raised by calls used below, such as activeNetworkInfo,
 * resources.getColor and setCurrentScreen.
 */
@Suppress("DEPRECATION")
class NotificationActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    val TAG = "NotificationActivity"

    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Backing list shared with the adapter, which holds this same reference. Every load mutates it
     * in place with clear and addAll, so assigning a new list here would leave the adapter showing
     * stale rows.
     */
    val notificationsList = arrayListOf<Notifications.Data>()
    /**
     * Null until onCreate builds it, which is why every notify call goes through a safe call.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Used only by the broadcast receiver to parse pushed payloads. Inside the receiver a local
     * value named gson shadows it.
     */
    val gson = Gson()
    /**
     * Assigned in onCreate. The receiver that scrolls with it is registered only from onResume,
     * which runs after onCreate.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    /**
     * Wraps the base context with the chosen locale before the activity resolves any resources, so
     * strings and layouts load in that language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification)

        // The toolbar must become the action bar before setAppTheme runs, because setAppTheme
        // dereferences supportActionBar with a non-null assertion.
        setSupportActionBar(toolbarCards)

        setAppTheme()

        // Enter animation. finish plays the matching slide-to-bottom exit.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val app = FlyAkeedApp.getInstance()!!

        loggedUser = app.loggedUser

        mLayoutManager = WrapContentLinearLayoutManager(this)

        rvwNotifications.itemAnimator = SlideInLeftAnimator()

        rvwNotifications.setHasFixedSize(true)
        rvwNotifications.layoutManager = mLayoutManager
        FlyAkeedApp.getInstance()!!.akeedCareSocket.setInAkeedCare(false)

        // The adapter and this activity share notificationsList, so the listener's changes to an
        // item show up after the notify call.
        adapter = NotificationAdapter(this, notificationsList, object : NotificationAdapter.OnItemClickListener {

            override fun onItemClick(item: Notifications.Data) {
                // Captured before seen is overwritten, so the badge decrement below reflects the
                // item's state at tap time rather than after the change.
                val wasUnseen = !item.isSeen
                item.seen = "1"
                // Emits the seen event over the socket. The local change to seen above is what the
                // list shows immediately.
                notificationSeen(item)
                when(item.notifAction) {
                    Notifications.NOTIFICATION_ACTION.PROMOS -> {
                        // Go to promo page
                        SystemLib.goToSpecialOffers(this@NotificationActivity)
                    }
                    Notifications.NOTIFICATION_ACTION.APP_STORE -> {
                        // Go to playstore
                        SystemLib.openPlayStore(this@NotificationActivity)
                    }
                    // DASHBOARD and CLOSE_MODAL both just leave this screen through back
                    // navigation.
                    Notifications.NOTIFICATION_ACTION.DASHBOARD -> {
                        // Go to dashboard
                        onBackPressed()
                    }
                    Notifications.NOTIFICATION_ACTION.SEARCH_PAGE -> {
                        // Go to search page
                        val intent = Intent(this@NotificationActivity, SearchFlightActivity::class.java)
                        startActivity(intent)
                    }
                    // Closes this activity and every activity beneath it in the same task.
                    Notifications.NOTIFICATION_ACTION.CLOSE_APP -> {
                        // Exit app
                        finishAffinity()
                    }
                    Notifications.NOTIFICATION_ACTION.CLOSE_MODAL -> {
                        // Close
                        onBackPressed()
                    }
                    else -> {}
                }
                // Lowers the app badge by one for every tapped unseen item.
                val badgeCount = FlyAkeedApp.getInstance()!!.userNotifBadgeCount
                if (wasUnseen && badgeCount > 0) FlyAkeedApp.getInstance()!!.updateUserNotifBadgeCount(badgeCount - 1)
                // A full refresh redraws the tapped row with its new seen state.
                adapter?.notifyDataSetChanged()
            }

        })

        swipeNotifications.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorTertiary))
        // Hides the empty panel first so an old message is not left showing while the refresh
        // runs.
        swipeNotifications.setOnRefreshListener { relEmptyNotifications.visibility = View.GONE; checkInternet() }

        rvwNotifications.adapter = adapter

        btnBack.setOnClickListener { onBackPressed() }

        // Stored notifications load first so the list is filled at once. checkInternet then either
        // shows the no-internet panel or replaces the list from the server.
        loadOfflineNotifications()
        checkInternet()
    }

    override fun onStart() {
        super.onStart()
        // Starts the socket on every start so that seen emits and pushed notifications have a
        // connection to use.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()
    }

    /**
     * Shows the empty or error panel and always stops the refresh spinner, so callers do not have
     * to stop it themselves.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyNotifications.visibility = View.VISIBLE
        swipeNotifications.isRefreshing = false
    }

    private fun checkInternet() {

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Counts as connected when network info exists and is either available or connected or
        // connecting. With no active network, the info is null and the screen shows the offline
        // message.
        val isConnected = activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)

        if (!isConnected) {
            swipeNotifications.isRefreshing = false
            setRecyclerViewError(getString(R.string.no_internet_connection), getString(R.string.some_func_will_not_available))
        } else{
            relEmptyNotifications.visibility = View.GONE
            // Load messages
            getNotifications()
        }
    }

    private fun getNotifications() {
        // The badge is zeroed as soon as a fetch starts, before the server answers.
        FlyAkeedApp.getInstance()!!.updateUserNotifBadgeCount(0)
        swipeNotifications.isRefreshing = true
        FlyAkeedApp.getInstance()!!.api.getUserNotifications(loggedUser?.getToken()).enqueue(object : Callback<Notifications> {
            override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {
                if (response.isSuccessful) {
                    val notifications = response.body()
                    if (notifications != null) {
                        val realm = RealmLib(this@NotificationActivity)
                        // Every non-null body wipes all stored notifications first, so an empty
                        // server result also empties the local store.
                        realm.realm.executeTransaction { it.delete(UserNotification::class.java) }

                        // A missing data array is handled the same way as an empty one: clear the
                        // list, close Realm and show "no notifications".
                        if (notifications.data == null) {
                            notificationsList.clear()
                            adapter?.notifyDataSetChanged()
                            realm.close()
                            swipeNotifications.isRefreshing = false
                            setRecyclerViewError(getString(R.string.no_notifications_found), "")
                            return
                        }

                        if (notifications.data.size <= 0) {
                            notificationsList.clear()
                            adapter?.notifyDataSetChanged()
                            realm.close()
                            swipeNotifications.isRefreshing = false
                            setRecyclerViewError(getString(R.string.no_notifications_found), "")
                        } else {
                            realm.addNotifications(notifications)
                            // Resetting the badge to zero here makes the loop below count from
                            // zero. For example, five items with two unseen give a badge of 2, not
                            // 2 added to an older value.
                            FlyAkeedApp.getInstance()!!.updateUserNotifBadgeCount(0)
                            var count = FlyAkeedApp.getInstance()!!.userNotifBadgeCount
                            notifications.data.forEach { s ->
                                if (!s.isSeen) {
                                    count++;
                                }
                            }

                            FlyAkeedApp.getInstance()!!.updateUserNotifBadgeCount(count)
                            // Broadcasts the new count so other subscribers can update their
                            // badges.
                            EventBus.getDefault().post(UserNotificationBadgeEvent(count))

                            notificationsList.clear()
                            notificationsList.addAll(notifications.data)
                            adapter?.notifyDataSetChanged()
                            realm.close()
                        }
                    } else {
                        // A null body leaves the current list and the Realm store untouched and
                        // only shows the message.
                        setRecyclerViewError(getString(R.string.no_notifications_found), "")
                    }
                    swipeNotifications.isRefreshing = false
                } else {
                    swipeNotifications.isRefreshing = false
                    setRecyclerViewError(getString(R.string.no_notifications_found), "")
                }
            }

            override fun onFailure(call: Call<Notifications>, t: Throwable) {
                swipeNotifications.isRefreshing = false
                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                // On a network failure the stored copy is reloaded. That copy is still intact,
                // because the Realm wipe only happens after a successful response.
                loadOfflineNotifications()
            }
        })
    }

    private fun loadOfflineNotifications() {
        val realm = RealmLib(this@NotificationActivity)
        notificationsList.clear()
        // Replaces the list contents in place with whatever Realm holds. Realm is closed straight
        // after the copy is made.
        notificationsList.addAll(realm.allNotifications)
        realm.close()

        adapter?.notifyDataSetChanged()
        // With no stored items the empty panel is shown. In onCreate, checkInternet may hide it
        // again immediately if a network is present.
        if (notificationsList.size == 0) setRecyclerViewError(getString(R.string.no_notifications_found), "")
    }

    private fun notificationSeen(seenNotifId: Notifications.Data) {
        try {
            val jsonObject = JSONObject()
            val data = JSONArray()
            // The id goes into a one-element JSON array under user_notification_id, alongside a
            // fixed platform tag.
            data.put(seenNotifId.user_notification_id)
            jsonObject.put("user_notification_id", data)
            jsonObject.put("platform", "mobile_android")
            // If the socket is null, the safe call skips the emit and nothing reports it. The item
            // was already marked seen locally by the caller.
            FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(AppSockets.EMIT_USER_NOTIF_SEEN, jsonObject, Ack { args ->
                val jsonData = args[0].toString()
                Log.e(TAG, "jsonData: ${jsonData}")
                seenNotifId.seen = "1"
            })
        } catch (e: JSONException) {
            Log.e(AppSockets.EMIT_USER_NOTIF_SEEN, "", e)
        }
    }

    /**
     * Set Toolbar theme
     */
    private fun setAppTheme() {
        val appTheme = FlyAkeedApp.getInstance()!!.getAppColorTheme()
        // Only a non-default theme recolors the action bar and status bar. The default theme keeps
        // the layout's own colors.
        if (appTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the screen slides down on every exit path, including back
        // navigation and the action handlers.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is recorded on every resume, not just on first creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.show_notification.name, null)
        registerReceiver()
    }

    /**
     * Parses the data extra into Notifications before checking the action, then prepends its
     * items. A range insertion at 0 shifts existing rows down, and scrolling to position 0 brings
     * the new items into view.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val data: String? = intent.getStringExtra("data")
            Log.e(TAG, "onReceive: " + data)
            val gson: Notifications = gson.fromJson(data, Notifications::class.java)
            if (action == AppSockets.LISTEN_USER_NOTIFICATIONS) {
                notificationsList.addAll(0, gson.data)
                adapter?.notifyItemRangeInserted(0, gson.data.size)
                mLayoutManager.scrollToPosition(0)
            }
        }
    }

    fun registerReceiver() {
        val intent = IntentFilter()
        intent.addAction(AppSockets.LISTEN_USER_NOTIFICATIONS)
        // LocalBroadcastManager resolves to one application-wide instance, so registering through
        // baseContext matches the unregister done through the activity in onPause.
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(notificationReceiver, intent)
    }

    /**
     * Paired with the registration in onResume, so the receiver is active only while the screen is
     * in the foreground and is never registered twice.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this@NotificationActivity)
                .unregisterReceiver(notificationReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
