/*
 * Runs the main screen after sign-in: a themed toolbar with a greeting, a date and a weather line,
 * a book button, a notifications button, and two bottom bars that drive a FragNav controller over
 * the bookings and profile root fragments. onCreate wires everything in a fixed order: extras,
 * theme, tab listeners, controller setup, preferences, dynamic links, a broadcast receiver,
 * EventBus registration, the AkeedCare socket, and the settings and version calls. Network results
 * come back through Retrofit callbacks or EventBus events (DashboardEvent, AkeedCareEvent,
 * UserNotificationBadgeEvent) and update badges, dialogs or the view model. The shared AkeedCare
 * socket on the app singleton is stopped in onStop and restarted in onStart, except when the user
 * is leaving for the AkeedCare screen.
 */
package com.syribex.wcflyakeed.ui.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import coil.load
import coil.size.Scale

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.syribex.wcflyakeed.databinding.DialogRecommendToFriendLayoutBinding
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.Activities.NotificationActivity
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.Activities.SearchHotelsActivity
import com.syribex.wcflyakeed.Activities.UserProfileActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.ApiModels.AppVersionResponse
import com.syribex.wcflyakeed.ApiModels.MessageChatResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.BuildConfig
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Bus.DashboardEvent
import com.syribex.wcflyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.ui.book.BookActivity
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel
import com.syribex.wcflyakeed.ui.dashboard_booking.general_fan.GeneralFanFragment
import com.syribex.wcflyakeed.ui.dashboard_booking.vip.VIPFragment
import com.syribex.wcflyakeed.ui.profile.ProfileFragment
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.getWeatherIcon
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.net.ConnectException
import java.util.Date

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_dashboard.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as both the root-fragment factory and the transaction listener for its own
 * FragNavController, so getRootFragment, getNumberOfRootFragments and the two transaction
 * callbacks are called by the controller and not by this class.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity(), FragNavController.RootFragmentListener,
    FragNavController.TransactionListener {
    val tag = "DashboardActivity"

    var isNotif = false
    /**
     * Tab indices used with FragNavController; getNumberOfRootFragments returns 4, so they must
     * stay within 0 to 3.
     */
    private var indexBookingsTab = 0
    private val indexResultTab = 1
    private val indexChatTab = 2
    private val indexMoreTab = 3
    /**
     * Built on the activity's fragment manager over the container view and configured in onCreate
     * before initialize is called; its stacks survive recreation through onSaveInstanceState.
     */
    var mFragNavController = FragNavController(supportFragmentManager, R.id.container)
    /**
     * The last tab that holds a fragment (bookings or more); tabs that only start another activity
     * leave it unchanged, so onStart can put the bar back on it.
     */
    var nIndexLastSelected = indexBookingsTab

    private val viewModel: DashboardViewModel by viewModels()

    /**
     * Flags read from the launch intent extras; isBoardingPassRedirect is also forwarded to the
     * booking details screen.
     */
    var isBookingNotification = false
    var isBoardingPassRedirect = false

    /**
     * Set from shared preferences in onCreate, and the preference is written to true on the first
     * launch.
     */
    var appAlreadyInstalled = false

    /**
     * Set just before opening AkeedCare so that the next onStop keeps the socket connected; onStop
     * clears it again each time.
     */
    var isGoingToAkeedCare = false
    /**
     * Set when onStop disconnects the socket, so that onStart knows to start it again.
     */
    private var isSocketStopped = false
    /**
     * Handle of the loading snackbar from showLoadingView, kept so hideLoadingView can remove that
     * same snackbar.
     */
    private var snackBarLoading: TSnackbar? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Kept so a second update event does not stack a new dialog while one is still on screen.
     */
    var forceUpdateDialog: AlertDialog? = null
    /**
     * Makes sure the recommend dialog is shown at most once for each instance of this activity.
     */
    var isAkeedRatingDisplayed = false

    /**
     * Wraps the base context with the locale from LocaleManager, so resources and strings load in
     * the chosen language.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Sets up the screen; setAppTheme must run after setSupportActionBar because it dereferences
     * supportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Log.wtf(tag, "Dashboard onCreate")
        setSupportActionBar(toolbar)

        // Applies theme colors before the tab bars and fragments are configured, so the PIF bar is
        // already visible when tabs get selected.
        setAppTheme()

        if (intent != null) { // opens the notification or boarding pass
            if (intent.extras != null) {
                val bundle = intent.extras
                isBookingNotification = bundle!!.getBoolean("IS_BOOKING", false)
                isBoardingPassRedirect = bundle.getBoolean("IS_BOARDING_PASS", false)
                isNotif = bundle.getBoolean("IS_NOTIF", false)

                // A boarding pass redirect opens booking details at once, but only when a booking
                // id came with it; the URL alone is not enough.
                if (isBoardingPassRedirect) {
                    val strBoardingPassURL = bundle.getString("BOARDING_PASS_URL", "")
                    val strBoardingPassBookingID = bundle.getString("BPASS_BOOKING_ID", "")
                    Log.e("BOARDING_PASS", strBoardingPassURL)
                    if (!strBoardingPassBookingID.isNullOrEmpty()) {
                        goToBookingDetailsForBoardingPass(
                            strBoardingPassBookingID,
                            strBoardingPassURL
                        )
                    }
                }

                if (isBookingNotification)
                    bundle.getString("BOOKING_ID", "")
            }
        }

        // The Ramadan animation replaces the default one, since the second setAnimation call
        // overrides the first.
        fabSearchFlightsAnimation.setAnimation("book_flight.json")
        if (FlyAkeedApp.getInstance()?.isRamadanTheme == true)
            fabSearchFlightsAnimation.setAnimation("ramadan_particles_book.json")

        // Opens booking only if the logged user's profile allows at least one of match, flight or
        // hotel booking; a profile that is missing, or that has all three flags not equal to 1,
        // shows the "you will be notified" dialog.
        btnBook.setOnClickListener {
            var is_match_booking_available = 0
            var is_flights_booking_available = 0
            var is_hotel_booking_available = 0

            // check access control
            if (FlyAkeedApp.getInstance()!!.loggedUser?.userProfile != null) {
                // Only a value of exactly 1 counts as allowed; any other value, including 2,
                // becomes 0.
                is_match_booking_available =
                    if (FlyAkeedApp.getInstance()!!.loggedUser?.userProfile!!.data.is_match_booking_available == 1) 1 else 0
                is_flights_booking_available =
                    if (FlyAkeedApp.getInstance()!!.loggedUser?.userProfile!!.data.is_flights_booking_available == 1) 1 else 0
                is_hotel_booking_available =
                    if (FlyAkeedApp.getInstance()!!.loggedUser?.userProfile!!.data.is_hotel_booking_available == 1) 1 else 0

                if (is_match_booking_available == 0 && is_flights_booking_available == 0 && is_hotel_booking_available == 0)
                    displayYouWilLBeNotifiedDialog()
                else
                    startActivity(Intent(this, BookActivity::class.java))

            } else
                displayYouWilLBeNotifiedDialog()
        }

        btnNotifications.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        // Both bars get the AkeedCare tab styling, since either one may be the visible bar
        // depending on the theme.
        SystemLib.setAkeedCareMenu(bottomBar.getTabWithId(R.id.menu_akeedcare))
        SystemLib.setAkeedCareMenu(bottomBarPIF.getTabWithId(R.id.menu_akeedcare))

        // Logs FragNav errors under this activity's tag instead of throwing them.
        mFragNavController.apply {
            transactionListener = this@DashboardActivity
            rootFragmentListener = this@DashboardActivity
            // Eager creation builds all root fragments when the controller initializes, not on
            // first tab switch.
            isCreateEager = true
            fragNavLogger = object : FragNavLogger {
                override fun error(message: String, throwable: Throwable) {
                    Log.e(tag, message, throwable)
                }
            }
        }

        mFragNavController.apply {
            // With unique tab history, back navigation can return to an earlier tab; this callback
            // keeps both bars' selection in step with the fragment shown.
            navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
                override fun switchTab(
                    index: Int,
                    transactionOptions: FragNavTransactionOptions?
                ) {
                    bottomBar.selectTabAtPosition(index)
                    bottomBarPIF.selectTabAtPosition(index)
                }
            })
        }

        // The controller always starts on the bookings tab; saved state, when present, restores
        // its stacks from the bundle.
        val nIndexToUse = indexBookingsTab
        mFragNavController.initialize(nIndexToUse, savedInstanceState)

        // On a fresh start both bars are set to the bookings tab; after recreation the flag is
        // false and the tab comes from the restored state.
        val bSelectTabAgain = savedInstanceState == null
        if (bSelectTabAgain) {
            bottomBar.selectTabAtPosition(indexBookingsTab)
            bottomBarPIF.selectTabAtPosition(indexBookingsTab)
        }

        // Main bar listener: bookings and more switch fragments inside this activity, while
        // hotels, results and AkeedCare start other activities and leave nIndexLastSelected
        // untouched.
        bottomBar.setOnTabSelectListener({ menuItemId ->
            when (menuItemId) {
                // The book button is shown only for logged users, and the search animation replays
                // each time the bookings tab is chosen.
                R.id.menu_bookings -> {
                    if (FlyAkeedApp.getInstance()?.isUserLogged == true)
                        btnBook.visibility = View.VISIBLE
                    fabSearchFlightsAnimation.playAnimation()
                    mFragNavController.switchTab(indexBookingsTab)
                    nIndexLastSelected = indexBookingsTab
                    // The greeting and weather block belongs to the bookings tab only, and the
                    // more tab hides it.
                    relGreetingContainer.visibility = View.VISIBLE
                }
                R.id.menu_hotels -> {
                    startActivity(Intent(this, SearchHotelsActivity::class.java))
                }
                // Opens the results page in the in-app web view, choosing the English or Arabic
                // page from the app language.
                R.id.menu_results -> {
                    val intent2 = Intent(this, WebViewActivity::class.java)
                    intent2.putExtra("URL_WEB",
                        if (FlyAkeedApp.getInstance()!!.isEnglish)
                            "https://www.fifa.com/fifaplus/en/match-centre/competition/17"
                        else
                            "https://www.fifa.com/fifaplus/ar/match-centre/competition/17"
                    )
                    intent2.putExtra("TITLE", getString(R.string.results))
                    startActivity(intent2)
                }
                R.id.menu_akeedcare -> {
                    goToAkeedCareActivity()
                }
                // The more tab hides the book button for logged users and the greeting block, then
                // shows the profile stack.
                R.id.menu_more -> {
                    if (FlyAkeedApp.getInstance()?.isUserLogged == true)
                        btnBook.visibility = View.GONE
                    mFragNavController.switchTab(indexMoreTab)
                    nIndexLastSelected = indexMoreTab
                    relGreetingContainer.visibility = View.GONE
                }
            }

        }, bSelectTabAgain)

        // The PIF bar repeats the main bar's behavior without a results tab and without changing
        // the greeting block.
        bottomBarPIF.setOnTabSelectListener({ menuItemId ->
            when (menuItemId) {
                R.id.menu_bookings -> {
                    if (FlyAkeedApp.getInstance()?.isUserLogged == true)
                        btnBook.visibility = View.VISIBLE
                    fabSearchFlightsAnimation.playAnimation()
                    mFragNavController.switchTab(indexBookingsTab)
                    nIndexLastSelected = indexBookingsTab
                }
                R.id.menu_hotels -> {
                    startActivity(Intent(this, SearchHotelsActivity::class.java))
                }
                R.id.menu_akeedcare -> {
                    goToAkeedCareActivity()
                }
                R.id.menu_more -> {
                    if (FlyAkeedApp.getInstance()?.isUserLogged == true)
                        btnBook.visibility = View.GONE
                    mFragNavController.switchTab(indexMoreTab)
                    nIndexLastSelected = indexMoreTab
                }
            }

        }, bSelectTabAgain)

        bottomBar.setOnTabReselectListener { p0 ->  // clear all if you have different nav stack for different tabs
            mFragNavController.clearStack()
        }

        bottomBarPIF.setOnTabReselectListener { p0 ->  // clear all if you have different nav stack for different tabs
            mFragNavController.clearStack()
        }

        // The first launch is marked in shared preferences right away, so appAlreadyInstalled is
        // true on every later start.
        val sharedPref = getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE)
        appAlreadyInstalled =
            sharedPref.getBoolean(getString(R.string.PREF_APP_ALREADY_INSTALLED), false)

        fabSearchFlights.setOnClickListener {
            startActivity(Intent(this, SearchFlightActivity::class.java))
        }

        if (!appAlreadyInstalled) {
            getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE).edit()
                .putBoolean(getString(R.string.PREF_APP_ALREADY_INSTALLED), true).apply()
            appAlreadyInstalled = true
        }

        // An AkeedCare badge count saved earlier is restored on the menu only when it is above
        // zero.
        val nBadgeCount = sharedPref.getInt(getString(R.string.PREF_BADGE_COUNT), 0)
        if (nBadgeCount > 0)
            SystemLib.setAkeedCareMenuBadge(nBadgeCount, this)

        // set the user notification count in notifications button
        setUserNotifBadge(FlyAkeedApp.getInstance()?.userNotifBadgeCount ?: 0)

        // Logged-out users never see the book button; the tab listeners only show it again when
        // isUserLogged is true.
        if (FlyAkeedApp.getInstance()?.isUserLogged != true)
            btnBook.visibility = View.GONE

        // The listener is tied to this activity, so it is dropped when the activity stops; the
        // data may be null when the intent carries no link, and getDynamicLink handles that.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                getDynamicLink(pendingDynamicLinkData)
            }

        // Unread AkeedCare messages are fetched only for logged users.
        if (FlyAkeedApp.getInstance()!!.isUserLogged)
            getUnreadMessagesFromList()

        // Registered here and unregistered in onDestroy; it handles only the app-rate action.
        this.registerReceiver(
            broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_SHOW_APP_RATE))
        )

        // Registers before checkAppVersion posts its DashboardEvent, so onDashboardEvent is ready
        // to receive it.
        EventBus.getDefault().register(this)

        // Opens the shared socket; onStop and onStart later close and reopen it.
        attempOpenAkeedCareSocket()

        // let's pre-load the country list
        SystemLib.loadCountryArraylist(this)
        FlyAkeedApp.getInstance()?.getExcludedAirports()

        // The settings call, the version check, the greeting widget and the observer are started
        // last, after every view and listener above is ready.
        getSettings()
        checkAppVersion()
        setUpWidgetInfo()
        initObserver()
    }

    /**
     * Fills the weather line each time the view model state changes; nothing is shown until state
     * holds bookings with weather details.
     */
    private fun initObserver() {
        viewModel.state.observe(this) { state ->
            if (state.allBookings != null && state.allBookings.weather_details != null) {
                val weather_details = state.allBookings.weather_details

                // A null icon becomes an empty string before getWeatherIcon maps it to an image.
                imgWeather.load((weather_details.icon ?: "").getWeatherIcon())
                // The temperature arrives as text and is rounded to a whole degree for the label;
                // for example "21.6" becomes 22 and shows as "Doha 22℃".
                weather_details.temperature?.let { temp ->
                    val nTemperature = temp.toDouble()

                    tvwTemperature.text = "Doha " + nTemperature.roundToInt() + "\u2103"
                }
            }
        }
    }

    /**
     * Greets the user by first name, or with "Fan" when the first name is null or empty, and shows
     * today's date in the wallet transaction format.
     */
    private fun setUpWidgetInfo() {
        if (FlyAkeedApp.getInstance()?.loggedUser?.userProfile?.data?.first_name.isNullOrEmpty()) {
            tvwGreetings.text = "${getString(R.string.hello)}, " + "Fan"
        } else {
            tvwGreetings.text =
                "${getString(R.string.hello)}, " + FlyAkeedApp.getInstance()?.loggedUser?.userProfile?.data?.first_name
        }

        val date = Date()
        tvwDate.text = SystemLib.dateFormatterWalletTransaction.format(date)
    }

    /**
     * Creates the app-wide socket only if none exists yet, so coming back to this screen reuses
     * the same instance.
     */
    private fun attempOpenAkeedCareSocket() {
        if (FlyAkeedApp.getInstance()?.akeedCareSocket == null)
            FlyAkeedApp.getInstance()?.akeedCareSocket = AkeedCareSocket(this)

        // The dashboard is not the chat screen, so inAkeedCare is cleared before connecting.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()
        try {
            FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
        } catch (ex: ConnectException) {
            SystemLib.showSnackBarError(
                activity_dashboard,
                "Could not connect to AkeedCare",
                Toast.LENGTH_SHORT
            )
        } catch (ex: Exception) {
            SystemLib.showSnackBarError(
                activity_dashboard,
                "AkeedCare Error. " + getString(R.string.something_went_wrong_sorry),
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Handles a new intent delivered to the running activity; only the booking flag in its extras
     * is checked.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) { // opens the notification or boarding pass
            if (intent.extras != null) {
                val bundle = intent.extras
                if (bundle!!.getBoolean("IS_BOOKING", false))
                    bundle.getString("BOOKING_ID", "")
            }
        }
    }

    /**
     * Sends the recommend score to the backend with the source "mobile_android", using an empty
     * token when nobody is logged in.
     */
    private fun submitAppRating(nRating: Int, strTellUsWhyText: String?, strBookingID: String?) {
        val token =
            if (FlyAkeedApp.getInstance()!!.isUserLogged)
                FlyAkeedApp.getInstance()!!.loggedUser?.token!!
            else ""
        FlyAkeedApp.getInstance()!!.api.submitAppRating(
            token!!,
            strBookingID,
            nRating.toString(),
            "mobile_android",
            strTellUsWhyText
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        SystemLib.showSnackBarSuccess(
                            findViewById(R.id.activity_dashboard),
                            getString(R.string.thankyou_rating_app),
                            Toast.LENGTH_SHORT
                        )
                        // Scores of 7 to 10 count as positive; for example 8 marks the app as
                        // rated positive and may open the store rating dialog, while 6 does
                        // nothing more.
                        if (nRating > 6) {
                            FlyAkeedApp.getInstance()!!.isAppRatedPositive = true
                            // The store dialog appears only if the app was neither rated nor
                            // postponed and this activity is not finishing.
                            if (!FlyAkeedApp.getInstance()!!.isAppRated &&
                                !FlyAkeedApp.getInstance()!!.isAppRateRemindedLater &&
                                !isFinishing
                            )
                                SystemLib.displayRateAppDialog(this@DashboardActivity)
                        }
                    }
                }

                // A failed call is reported to Analytics with the throwable message, and the user
                // sees nothing.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val bundle = Bundle()
                    bundle.putString("ThrowableMessage", t.message.toString())
                    firebaseAnalytics.logEvent("SubmitAppRateCall", bundle)

                    t.printStackTrace()
                }
            })
    }

    /** The app-rating prompt: how likely the user is to recommend the app (1 to 10) and why. */
    private fun displayRecommendDialog(strBookingID: String?) {
        val dialogBinding = DialogRecommendToFriendLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // The ten score views are kept in order, so index i stands for score i + 1.
        val rates = dialogBinding.run { listOf(relRate1, relRate2, relRate3, relRate4, relRate5, relRate6, relRate7, relRate8, relRate9, relRate10) }
        var nRating = 0
        rates.forEachIndexed { i, view ->
            view.setOnClickListener {
                // For example, tapping the third view sets nRating to 3, leaves it fully opaque
                // and dims the other nine to half alpha.
                nRating = i + 1
                rates.forEach { it.alpha = if (it === view) 1f else 0.5f }
                dialogBinding.btnSubmitRecommend.isEnabled = true
            }
        }
        dialogBinding.tvwRecommendQuestion.setText(R.string.recommend_question)
        // Submit stays disabled until a score is tapped, so nRating is always between 1 and 10
        // when submitted.
        dialogBinding.btnSubmitRecommend.isEnabled = false
        // The dialog is dismissed before the network call, and the call's result arrives later as
        // a snackbar.
        dialogBinding.btnSubmitRecommend.setOnClickListener {
            dialog.dismiss()
            submitAppRating(nRating, dialogBinding.txtTellUsWhy.text.toString(), strBookingID)
        }
        dialog.show()
    }

    /**
     * Marks that the user is heading to AkeedCare so onStop keeps the socket alive, and passes
     * along whether a CSR is online, which is false when there is no socket.
     */
    private fun goToAkeedCareActivity() {
        isGoingToAkeedCare = true
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.akeedCareSocket != null)
            FlyAkeedApp.getInstance()!!.akeedCareSocket?.inAkeedCare = false
        Log.wtf(tag, "going to AkeedCare Page..")
        val intent = Intent(this, AkeedCareActivity::class.java)
        intent.putExtra("IS_CSR_ACTIVE",
            FlyAkeedApp.getInstance()?.akeedCareSocket?.isCsrOnline == true)
        startActivity(intent)
    }

    /**
     * Sends a dynamic link to a screen by its integer "code" query parameter; a missing link or
     * code does nothing, and codes outside 1 to 8 are ignored.
     */
    private fun getDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData != null) {
            var deepLink: Uri?

            deepLink = pendingDynamicLinkData.link
            Log.wtf(tag, "onSuccess_deeplink: $deepLink")

            // All route and passenger parameters are read even when the chosen code does not use
            // them; any one that is absent stays null in the extras.
            val code = deepLink?.getQueryParameter("code")?.toInt()
            val redirectUrl = deepLink?.getQueryParameter("redirect_url")
            val route_from = deepLink?.getQueryParameter("from")
            val route_to = deepLink?.getQueryParameter("to")
            val flight_type = deepLink?.getQueryParameter("type")
            val dep_date = deepLink?.getQueryParameter("dep_date")
            val ret_date = deepLink?.getQueryParameter("ret_date")
            val cabin = deepLink?.getQueryParameter("cabin")
            val currency = deepLink?.getQueryParameter("currency")
            val adult = deepLink?.getQueryParameter("adult")
            val child = deepLink?.getQueryParameter("child")
            val infant = deepLink?.getQueryParameter("infant")

            // Flight and search links (codes 1 and 6) need a logged user to open the search
            // screen; otherwise they are sent as a broadcast with the same extras.
            when (code) {
                1 -> { // book flight
                    if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                        val intent = Intent(this, SearchFlightActivity::class.java)
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("ROUTE_FROM", route_from)
                        intent.putExtra("ROUTE_TO", route_to)
                        intent.putExtra("FLIGHT_TYPE", flight_type)
                        intent.putExtra("DEPARTURE_DATE", dep_date)
                        intent.putExtra("RETURN_DATE", ret_date)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        startActivity(intent)
                    } else {
                        // broadcast the link instead
                        val intent = Intent(getString(R.string.RECEIVE_DYNAMIC_LINK))
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("ROUTE_FROM", route_from)
                        intent.putExtra("ROUTE_TO", route_to)
                        intent.putExtra("FLIGHT_TYPE", flight_type)
                        intent.putExtra("DEPARTURE_DATE", dep_date)
                        intent.putExtra("RETURN_DATE", ret_date)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        this.sendBroadcast(intent)
                    }
                }

                // Profile, promotions and notifications links send logged-out users to OTP login
                // with a flag naming the target screen.
                2 -> { // open profile
                    if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                        val intent = Intent(this, UserProfileActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_PROFILE", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }
                }

                // Code 3 only broadcasts a close-search signal, whoever is logged in.
                3 -> { // close search
                    sendBroadcast(Intent(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH)))
                }

                4 -> { // special offers
                    if (FlyAkeedApp.getInstance()!!.isUserLogged)
                        SystemLib.goToSpecialOffers(this)
                    else {
                        val intent = Intent(this, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_PROMOTIONS", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }

                }

                // Code 5 opens the redirect URL in the web view and uses the URL itself as the
                // title.
                5 -> { // open link inside app
                    val nextIntent = Intent(this, WebViewActivity::class.java)
                    nextIntent.putExtra("URL_WEB", redirectUrl)
                    nextIntent.putExtra("TITLE", redirectUrl)
                    startActivity(nextIntent)
                }

                // Differs from code 1 only by IS_AUTO_SEARCH, which is sent in both the logged and
                // the broadcast paths.
                6 -> { // search result
                    if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                        val intent = Intent(this, SearchFlightActivity::class.java)
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("IS_AUTO_SEARCH", true)
                        intent.putExtra("ROUTE_FROM", route_from)
                        intent.putExtra("ROUTE_TO", route_to)
                        intent.putExtra("FLIGHT_TYPE", flight_type)
                        intent.putExtra("DEPARTURE_DATE", dep_date)
                        intent.putExtra("RETURN_DATE", ret_date)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        startActivity(intent)
                    } else {
                        // broadcast the link instead
                        val intent = Intent(getString(R.string.RECEIVE_DYNAMIC_LINK))
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("IS_AUTO_SEARCH", true)
                        intent.putExtra("ROUTE_FROM", route_from)
                        intent.putExtra("ROUTE_TO", route_to)
                        intent.putExtra("FLIGHT_TYPE", flight_type)
                        intent.putExtra("DEPARTURE_DATE", dep_date)
                        intent.putExtra("RETURN_DATE", ret_date)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        this.sendBroadcast(intent)
                    }
                }

                7 -> { // notifications
                    if (FlyAkeedApp.getInstance()!!.isUserLogged)
                        startActivity(Intent(this, NotificationActivity::class.java))
                    else {
                        val intent = Intent(this, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }
                }

                // Code 8 opens AkeedCare, with the same socket handling as the tab.
                8 -> {
                    goToAkeedCareActivity()
                }
            }
        }
    }

    /**
     * Touching down outside a focused text field clears its focus and hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
                if (currentFocusedView is EditText) {
                    // The check uses raw screen coordinates, so it does not depend on which view
                    // received the touch.
                    if (!SystemLib.isPointInsideView(ev.rawX, ev.rawY, currentFocusedView)) {
                        currentFocusedView.clearFocus()
                        // hides the keyboard
                        FlyAkeedApp.getInstance()!!.hideKeyboard(currentFocusedView)
                    }
                }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reports the dashboard screen to Analytics on each resume.
     */
    override fun onResume() {
        super.onResume()
        Log.wtf(tag, "onResume")
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.view_dashboard.name,
            null
        )

        // Replays the search animation only when the bookings tab (index 0) was the last one
        // selected.
        if (nIndexLastSelected == 0) fabSearchFlightsAnimation.playAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the controller's tab stacks into the same bundle that initialize reads in
        // onCreate.
        mFragNavController.onSaveInstanceState(outState)
    }

    /**
     * Runs on each return to the screen: puts the main bar back on the last fragment tab, checks
     * the app-rate schedule and restarts the socket if onStop closed it.
     */
    override fun onStart() {
        super.onStart()
        // Needed because tabs that start other activities remain highlighted; only the main bar is
        // reset here.
        bottomBar.selectTabAtPosition(nIndexLastSelected)
        AppLinkData.fetchDeferredAppLinkData(this, getString(R.string.facebook_app_id)) { }
        FlyAkeedApp.getInstance()?.checkNextScheduleAppRate()
        // The flag is cleared before restarting, so the next onStart without a matching stop does
        // not restart again.
        if (isSocketStopped) {
            isSocketStopped = false
            FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
        }
    }

    /**
     * Leaving for any screen other than AkeedCare disconnects the socket; the flag reset means
     * only the stop right after goToAkeedCareActivity is skipped.
     */
    override fun onStop() {
        Log.wtf(tag, "OnStop Dashboard")
        if (!isGoingToAkeedCare) {
            disconnectSocket()
            isSocketStopped = true
        }

        isGoingToAkeedCare = false
        super.onStop()
    }

    /** Asks the backend whether this build is out of date; the update dialog follows through DashboardEvent. */
    private fun checkAppVersion() {
        // Sends the OneSignal user id, the platform and the current version code; the call is
        // skipped when the app or its api is null.
        FlyAkeedApp.getInstance()?.api?.checkAppVersion(FlyAkeedApp.getInstance()?.getOneSignalUserID(), "android", BuildConfig.VERSION_CODE.toString())
            ?.enqueue(object : Callback<AppVersionResponse?> {
                override fun onResponse(call: Call<AppVersionResponse?>, response: Response<AppVersionResponse?>) {
                    // A missing body or data, or is_update false, ends here without any event.
                    val version = response.body()?.data ?: return
                    if (!version.is_update) return
                    // Posts the dialog content through EventBus, and a force update makes the
                    // dialog not dismissable in onDashboardEvent.
                    EventBus.getDefault().post(DashboardEvent().apply {
                        eventMode = DashboardEvent.EVENT_DISPLAY_UPDATE_DIALOG
                        title = version.title
                        message = version.message
                        buttonText = version.button_text
                        isUpdate = true
                        isForceUpdate = version.is_force_update
                    })
                }

                // A failed version check only prints the stack trace.
                override fun onFailure(call: Call<AppVersionResponse?>, t: Throwable) = t.printStackTrace()
            })
    }

    /**
     * Fetches the dynamic settings and saves the whole response as JSON in shared preferences for
     * other screens to read.
     */
    private fun getSettings() {
        var call: Call<SettingsResponse>? = null
        val authToken = if (FlyAkeedApp.getInstance()?.isUserLogged == true)
            FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        else
            ""

        // The token call is built first but replaced below whenever the token is empty, so
        // logged-out users, or logged users without a token, use the no-argument endpoint.
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.api != null)
            call = FlyAkeedApp.getInstance()!!.api.getDynamicSettings(authToken)

        if (TextUtils.isEmpty(authToken))
            call = FlyAkeedApp.getInstance()?.api?.getDynamicSettings()

        if (call != null) {
            call.enqueue(object : Callback<SettingsResponse> {
                override fun onResponse(
                    call: Call<SettingsResponse>,
                    response: Response<SettingsResponse>
                ) {
                    val settingsResponse = response.body()
                    // Only a successful response is stored; an error keeps whatever settings JSON
                    // was saved before.
                    if (response.isSuccessful) {
                        val gson = Gson()
                        getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE).edit()
                            .putString(
                                getString(R.string.PREF_DYNAMIC_SETTINGS),
                                gson.toJson(settingsResponse)
                            ).apply()
                    } else {
                        // Reading the error body can throw IOException, which then shows the
                        // unstable connection message instead.
                        try {
                            val strErrorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_load_settings),
                                getString(R.string.unable_to_process_request),
                                tag
                            )

                            SystemLib.showSnackBarError(
                                this@DashboardActivity.findViewById(
                                    R.id.activity_dashboard
                                ), strErrorMessage, Toast.LENGTH_SHORT
                            )
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                            SystemLib.showSnackBarError(
                                this@DashboardActivity.findViewById(
                                    R.id.activity_dashboard
                                ), getString(R.string.unstable_conn), Toast.LENGTH_SHORT
                            )
                        }
                    }
                }

                // A network failure is logged to Analytics and Logcat only, and no snackbar
                // appears.
                override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                    val bundle = Bundle()
                    bundle.putString("ThrowableMessage", t.message.toString())
                    firebaseAnalytics.logEvent("GetSettingsCall", bundle)

                    val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        tag
                    )

                    Log.e(tag, strErrorMessage)
                }
            })
        }
    }

    /**
     * Opens booking details in details-only mode with the boarding pass URL.
     */
    private fun goToBookingDetailsForBoardingPass(bookingID: String, strBoardingPassUrl: String) {
        // Null, when the app instance is missing, counts as online, so only an explicit false
        // takes the offline branch.
        val b_are_we_online: Boolean? = FlyAkeedApp.getInstance()?.isInternetAvailable(this)
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        intent.putExtra("DETAILS_ONLY", true)
        intent.putExtra("IS_BOARDING_PASS", isBoardingPassRedirect)
        intent.putExtra("BOARDING_PASS_URL", strBoardingPassUrl)
        hideLoadingView()
        // While offline the screen opens only if Realm has the booking cached; otherwise nothing
        // happens.
        if (b_are_we_online == false) {
            val bookingsResponseItem = RealmLib(this).getBookingDetailsById(bookingID)
            if (bookingsResponseItem != null)
                startActivity(intent)

        } else
            startActivity(intent)
    }

    /**
     * Undoes the receiver and EventBus registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.wtf(tag, "onDestroy")
        val receiver = broadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            Log.wtf(tag, "unregistered receiver!")
        }

        // Checks registration first, because unregistering a subscriber that is not registered
        // would fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            Log.wtf(tag, "eventbus unregistered!")
        }
    }

    /**
     * Used by onStop; it does nothing when no socket was ever created.
     */
    private fun disconnectSocket() {
        if (FlyAkeedApp.getInstance()?.akeedCareSocket != null)
            FlyAkeedApp.getInstance()?.akeedCareSocket?.disconnectSocket()
    }

    /**
     * Handles the app-rate broadcast for logged users only: the recommend dialog comes first, and
     * the store rating dialog is the fallback.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == getString(R.string.RECEIVER_SHOW_APP_RATE)) {
                if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
                    // The recommend dialog needs the profile flag, a live activity, and no earlier
                    // display by this instance; the booking id from the broadcast goes with the
                    // score.
                    if (FlyAkeedApp.getInstance()?.loggedUser?.userProfile?.data?.isAkeedRatingPopup == true &&
                        !isFinishing &&
                        !isAkeedRatingDisplayed
                    ) {
                        isAkeedRatingDisplayed = true
                        displayRecommendDialog(intent?.getStringExtra("booking_id"))
                        // Returns so that the recommend dialog and the store rating dialog are
                        // never shown for the same broadcast.
                        return
                    }
                    // The store dialog needs a positive score from earlier, no completed rating
                    // and no postponement.
                    if (FlyAkeedApp.getInstance()?.isAppRatedPositive == true &&
                        FlyAkeedApp.getInstance()?.isAppRated != true &&
                        !FlyAkeedApp.getInstance()!!.isAppRateRemindedLater &&
                        !isFinishing
                    ) {
                        SystemLib.displayRateAppDialog(this@DashboardActivity)
                    }
                }
            }
        }
    }

    /**
     * The bookings root is GeneralFanFragment or VIPFragment depending on the user type; every
     * other index gets a ProfileFragment.
     */
    override fun getRootFragment(index: Int): Fragment {
        var fragment: Fragment? = null
        if (index == indexBookingsTab) {
            fragment = if (FlyAkeedApp.getInstance()!!.isGeneralFan) {
                GeneralFanFragment.newInstance(1)
            } else {
                VIPFragment.newInstance(1)
            }
        } else if (index == indexMoreTab)
            fragment = ProfileFragment.newInstance(3)
        else fragment = ProfileFragment.newInstance(3)

        return fragment
    }

    /**
     * Shows the up arrow whenever the current tab's stack is deeper than its root fragment.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {

        // If we have a backstack, show the back button
        if (supportActionBar != null && mFragNavController != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(!mFragNavController!!.isRootFragment)
        }
    }

    /**
     * Does the same up-arrow update after pushes and pops within a tab.
     */
    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: FragNavController.TransactionType
    ) {

        // If we have a backstack, show the back button
        if (supportActionBar != null && mFragNavController != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(!mFragNavController!!.isRootFragment)
        }
    }

    /**
     * Receives on the main thread, so the badge can be set directly from events posted on any
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareEvents(event: AkeedCareEvent) {
        SystemLib.setAkeedCareMenuBadge(event.badgeCount, this)
    }

    /**
     * Shows a loading snackbar on the root layout and keeps its handle for hideLoadingView.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById(R.id.activity_dashboard),
            this,
            findViewById(R.id.activity_dashboard)
        )
    }

    /**
     * Called before leaving for booking details, so no loading snackbar stays behind.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!
            .hideLoadingView(snackBarLoading, findViewById(R.id.activity_dashboard))
    }

    /**
     * Updates the notification badge and plays a 500 ms rubber-band animation on the button to
     * draw attention.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNotificationEvent(event: UserNotificationBadgeEvent) {
        setUserNotifBadge(event.badgeCount)
        YoYo.with(Techniques.RubberBand).duration(500).playOn(btnNotifications)
    }

    /**
     * Redraws the bell icon with a count badge, capped at 99, on API levels above KitKat; older
     * devices keep the plain icon.
     */
    private fun setUserNotifBadge(nCount: Int) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                btnNotifications.setImageDrawable(
                    DrawableBadge.Builder(this)
                        .drawableResId(R.mipmap.ic_notifications)
                        .badgeColor(R.color.colorTertiaryDark)
                        .badgeSize(R.dimen.badge_size2)
                        .badgePosition(BadgePosition.TOP_RIGHT)
                        .textColor(R.color.white)
                        .showBorder(true)
                        .badgeBorderColor(R.color.white)
                        .badgeBorderSize(R.dimen.badge_border_size)
                        .maximumCounter(99)
                        .build().get(nCount)
                )
        }
    }

    /**
     * Sends each DashboardEvent by mode to the update dialog, the book button's visibility, or a
     * booking refresh in the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(event: DashboardEvent) {
        if (event.eventMode == DashboardEvent.EVENT_DISPLAY_UPDATE_DIALOG) {
            // A new dialog is created only if none exists or the stored one is no longer showing,
            // so repeated update events never stack dialogs.
            if (forceUpdateDialog == null)
                forceUpdateDialog = SystemLib.displayForceUpdateDialog(
                    this,
                    event.title,
                    event.message,
                    event.buttonText,
                    !event.isForceUpdate
                )
            else if (!forceUpdateDialog!!.isShowing)
                forceUpdateDialog = SystemLib.displayForceUpdateDialog(
                    this,
                    event.title,
                    event.message,
                    event.buttonText,
                    !event.isForceUpdate
                )

        } else if (event.eventMode == DashboardEvent.EVENT_BUTTON_VISIBILITY) {
            btnBook.visibility = event.btnFilterBookingsVisibility
        } else if (event.eventMode == DashboardEvent.EVENT_REFRESH_BOOKINGS) {
            viewModel.refreshBooking()
        }
    }

    /**
     * Asks the socket server for the newest 15 messages (offset 0, filter all, sort desc) only to
     * read the unseen count.
     */
    private fun getUnreadMessagesFromList() {
        val nOffset = 0
        val nLimit = 15
        val strSort = "desc"
        val strFilter = "all"

        var strNextUrl =
            ApiLibrary.baseUrlSockets + "api/messages?offset=$nOffset&limit=$nLimit&filter=$strFilter&sort=$strSort"

        // Uses the user token when logged in and the guest token otherwise, falling back to an
        // empty string.
        val token =
            if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isUserLogged)
                FlyAkeedApp.getInstance()!!.loggedUser?.token ?: ""
            else
                FlyAkeedApp.getInstance()?.guestToken ?: ""

        FlyAkeedApp.getInstance()!!.api.getMessageChat(token, strNextUrl)
            .enqueue(object : Callback<MessageChatResponse> {
                override fun onResponse(
                    call: Call<MessageChatResponse>,
                    response: Response<MessageChatResponse>
                ) {
                    val messageChatResponse = response.body()
                    // The unseen count is saved in every case, but the menu badge is set only when
                    // it is above zero, so a count of 0 leaves any badge already shown.
                    if (response.isSuccessful && messageChatResponse != null) {
                        val nAkeedCareUnreadCount = messageChatResponse.data.unseen
                        Log.wtf(tag, "$nAkeedCareUnreadCount messages")
                        FlyAkeedApp.getInstance()!!.saveAkeedCareBadgeCount(nAkeedCareUnreadCount)
                        if (nAkeedCareUnreadCount > 0)
                            SystemLib.setAkeedCareMenuBadge(nAkeedCareUnreadCount, this@DashboardActivity)
                    } else {
                        // Reading the error body can throw IOException, which is only printed.
                        try {
                            if (!TextUtils.isEmpty(response.errorBody()?.string()))
                                Log.e(tag, "Messages Response: $response")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                // A failure shows a snackbar, prints the trace and logs an Analytics event.
                override fun onFailure(call: Call<MessageChatResponse>, t: Throwable) {
                    t.printStackTrace()
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_dashboard),
                        "Failed to get messages. " + getString(R.string.something_went_wrong_sorry),
                        Toast.LENGTH_SHORT
                    )

                    val bundle = Bundle()
                    bundle.putString("ThrowableMessage", t.message.toString())
                    firebaseAnalytics.logEvent("SubmitAppRateCall", bundle)
                }
            })
    }

    /**
     * The default FLYAKEED theme keeps the layout as it is; any other theme recolors the action
     * bar, status bar and search button from the app's color resources.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            fabSearchFlights.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            // The PIF theme also swaps the logo and shows the second bottom bar with white active
            // tabs.
            if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                imgFaLogo.load(R.drawable.pif_logo) {
                    scale(Scale.FILL)
                }

                // Converts 45 dp to pixels, rounded to the nearest pixel; for example at density
                // 2.0 it gives 90.5, truncated to 90 px, and at 3.0 it gives 135 px.
                val nPixels = (45 * resources.displayMetrics.density + 0.5f).toInt()
                imgFaLogo.layoutParams.height = nPixels
                imgFaLogo.requestLayout()

                bottomBarPIF.visibility = View.VISIBLE
                bottomBarPIF.setActiveTabColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, so the user must press Okay to close it.
     */
    private fun displayYouWilLBeNotifiedDialog() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_you_will_be_notified, null)

        val btnOkay = view.findViewById<Button>(R.id.btnOkay)

        val builder = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false) // disabled cancel upon pressing anywhere outside dialog
        val alertDialog = builder.show()

        btnOkay.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Handles only request code 111 with RESULT_OK and badges the book button with the number of
     * active filters; everything else goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // A missing sort becomes the literal "null" and a missing filter becomes "all", and
            // both count as inactive.
            val sort = data?.getStringExtra("key_selected_sort") ?: "null"
            val filter = data?.getStringExtra("key_selected_filter") ?: "all"

            // Each non-default choice adds one; for example a chosen sort with the filter left at
            // "all" gives a badge of 1, and changing both gives 2.
            var activeFiltersCount = 0
            if (sort != "null")
                activeFiltersCount += 1

            if (filter != "all")
                activeFiltersCount += 1

            YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(btnBook)

            btnBook.setImageDrawable(
                DrawableBadge.Builder(this)
                    .drawableResId(R.drawable.ic_filter_white)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build().get(activeFiltersCount)
            )
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Must match the tab index constants 0 to 3 so the controller builds one root stack per index.
     */
    override fun getNumberOfRootFragments(): Int {
        return 4
    }
}
