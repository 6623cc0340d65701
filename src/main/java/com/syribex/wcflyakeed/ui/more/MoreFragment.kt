/*
 * Builds the account menu screen and keeps it in step with the logged user. onCreateView binds
 * every card, label and icon, wires click handlers that open other activities, hides cards that
 * the app-wide settings switch off, and applies the alternate colour theme. Each onStart reloads
 * the user and device details from FlyAkeedApp, posts a DashboardEvent and fills the views from
 * that stored user. For a logged-in user it then fetches the profile from the API, writes it back
 * onto the stored user and fills the views again. setUserProfileDetails switches between a
 * logged-in layout with a logout flow and a logged-out layout that starts login for a result.
 * Logout calls the API and, on success or failure, hands off to MoreViewModel to clear cached data
 * and restart.
 */
package com.syribex.wcflyakeed.ui.more

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.AkeedHawksActivity
import com.syribex.wcflyakeed.Activities.AkeedMilesActivity
import com.syribex.wcflyakeed.Activities.AkeedWalletActivity
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity
import com.syribex.wcflyakeed.Activities.HelpActivity
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.Activities.ReferAFriendActivity
import com.syribex.wcflyakeed.Activities.SettingsActivity
import com.syribex.wcflyakeed.Activities.UserProfileActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Bus.DashboardEvent
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.Locale

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends the Hilt-generated base class named in the declaration, so the fragment takes part in
 * Hilt injection when it attaches, and the view model further down is obtained through the
 * viewModels() delegate.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

   /**
    * Assigned only by showLoadingView. hideLoadingView and the logout callbacks read it, so they
    * must run after showLoadingView has been called at least once, or the lateinit access throws.
    */
   lateinit var snackBarLoading:TSnackbar

   /**
    * Holds the inner view with id fragment_more_layout, not the inflated layout root. Error
    * snackbars, the loading view and the theme background all use this inner view.
    */
   var rootView: View? = null
    lateinit var btnLog: Button
    /**
     * Created once in onCreate and reused by every onStart, which overwrites its mode and button
     * visibility before posting it.
     */
    private var dashboardEvent: DashboardEvent? = null
    /**
     * Snapshot of the app's logged user. It is refreshed in onStart and after a successful login,
     * and getUserProfile attaches a fresh profile to it before saving it back.
     */
    private var userLogged: LoginOtpResponse.User? = null
    /**
     * Loaded in onStart. Its data id is sent as the device id with the logout call.
     */
    private var deviceDetails: DeviceDetailsResponse? = null
    /**
     * Serializes the bank info that the payment details intent carries as a JSON string.
     */
    val gson = Gson()
    /**
     * Filled from the ARG_PARAM1 argument written by newInstance. It stays 0 when the fragment was
     * created without arguments.
     */
    private var mParam1 = 0

    /**
     * Cards
     */
    lateinit var cardUser: CardView
    lateinit var cardHawksVip: CardView
    lateinit var cardAkeedWallet: CardView
    lateinit var cardLoyaltyPoints: CardView
    lateinit var cardPassengers: CardView
    lateinit var cardShareFlyAkeed: CardView
    lateinit var cardSettings: CardView
    lateinit var cardHelp: CardView
    /**
     * setUserProfileDetails sets this card to GONE in both its logged-in and logged-out branches,
     * so after onStart it is hidden whatever the settings flags say.
     */
    lateinit var cardHotelDeals: CardView

    /***
     * Label
     */

    lateinit var tvwHawksVIPLabel:TextView
    lateinit var tvwFastLaneBookingLabel:TextView
    lateinit var tvwAkeedWalletLabel:TextView
    lateinit var tvwLoyaltyPointsLabel:TextView
    lateinit var tvwPassengersLabel:TextView
    lateinit var tvwShareFlyAkeedLabel:TextView
    lateinit var tvwSettingsLabel:TextView
    lateinit var tvwHelpLabel:TextView

    /**
     * CardFlightPromos
     */

    lateinit var cardFlightPromos: CardView


    /**
     * View and view background
     */

    lateinit var vwBackground: View

    /***
     * ImageView
     */
    lateinit var imgUserProfile: ImageView
    lateinit var imgHawks: ImageView
    lateinit var imgArrowRightUser: ImageView
    lateinit var imgAkeedWallet: ImageView
    lateinit var imgLoyaltyPointsIcon: ImageView
    lateinit var imgPassengersIcon: ImageView
    lateinit var imgShareIcon: ImageView
    lateinit var imgIconSettings: ImageView
    lateinit var imgIconHelp: ImageView

    lateinit var imgArrowRightPts: ImageView
    lateinit var imgArrowPassengers: ImageView
    lateinit var imgArrowShareFlyAkeed: ImageView
    lateinit var imgArrowSettings: ImageView
    lateinit var imgArrowHelp: ImageView
    lateinit var imgArrowWallet: ImageView

    /***
     * TextView
     */
    lateinit var tvwUserFullName: TextView
    lateinit var tvwUserContact: TextView


    lateinit var tvwWalletAmount: TextView

    lateinit var tvwBookingPoints: TextView

    lateinit var tvwMilesPoints: TextView


    /**
     * Button
     */
    lateinit var btnJoinMembership: Button

    /***
     * cardview
     */

    lateinit var cardView: CardView

    /**
     * Two dialog labels, filled in onCreateView. The index the user picks in the hotel dialog
     * becomes the mode passed to goToHotelsAkeedSite.
     */
    val items = arrayOfNulls<String>(2)

    /**
     * True only while the fragment has a host activity and is added. It guards getString calls in
     * code that can run after detach, because resource lookup needs an attached context.
     */
    internal val isActivityAdded: Boolean
        get() = activity != null && isAdded

    /**
     * Reads the optional int argument and creates the single DashboardEvent that onStart reuses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getInt(ARG_PARAM1)
        }
        dashboardEvent = DashboardEvent()
    }

    /**
     * Binds every view into the lateinit fields, so any method that touches them must run after
     * this one. Some handlers set here, such as the membership button and the logout button, are
     * replaced later by setUserProfileDetails.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_more_layout, container, false)
        // Fades the whole inflated layout in over 500 ms.
        YoYo.with(Techniques.FadeIn).duration(500).playOn(rootView)
        // The field keeps the inner view, while the local inflated layout is what this method
        // returns to the framework.
        this.rootView = rootView.findViewById<View>(R.id.fragment_more_layout)
        cardSettings = rootView.findViewById(R.id.cardSettings)
        cardHelp = rootView.findViewById(R.id.cardHelp)
        cardShareFlyAkeed = rootView.findViewById(R.id.cardShareFlyAkeed)
        cardLoyaltyPoints = rootView.findViewById(R.id.cardLoyaltyPoints)
        cardAkeedWallet = rootView.findViewById(R.id.cardAkeedWallet)
        cardPassengers = rootView.findViewById(R.id.cardPassengers)
        cardHotelDeals = rootView.findViewById(R.id.cardHotelDeals)
        cardUser = rootView.findViewById(R.id.cardUser)
        cardFlightPromos = rootView.findViewById(R.id.cardFlightPromos)
        cardHawksVip = rootView.findViewById(R.id.cardHawksVip)
        cardView = rootView.findViewById(R.id.cardView)
        btnJoinMembership = rootView.findViewById(R.id.btnJoinMembership)
        imgArrowRightUser = rootView.findViewById(R.id.imgArrowRightUser)
        imgHawks = rootView.findViewById(R.id.imgHawks)
        imgUserProfile = rootView.findViewById(R.id.imgUserProfile)
        tvwBookingPoints = rootView.findViewById(R.id.tvwBookingPoints)
        tvwMilesPoints = rootView.findViewById(R.id.tvwMilesPoints)
        btnLog = rootView.findViewById(R.id.btnLogout)
        tvwUserFullName = rootView.findViewById(R.id.tvwUserName)
        tvwWalletAmount = rootView.findViewById(R.id.tvwWalletAmount)
        tvwUserContact = rootView.findViewById(R.id.tvwUserContactNo)

        vwBackground = rootView.findViewById(R.id.vwBackground)

        imgAkeedWallet = rootView.findViewById(R.id.imgAkeedWallet)
        imgIconSettings = rootView.findViewById(R.id.imgIconSettings)
        imgIconHelp = rootView.findViewById(R.id.imgIconHelp)
        imgLoyaltyPointsIcon = rootView.findViewById(R.id.imgLoyaltyPointsIcon)
        imgPassengersIcon = rootView.findViewById(R.id.imgPassengersIcon)
        imgShareIcon = rootView.findViewById(R.id.imgShareIcon)

        imgArrowWallet = rootView.findViewById(R.id.imgArrowWallet)
        imgArrowRightPts = rootView.findViewById(R.id.imgArrowRightPts)
        imgArrowPassengers = rootView.findViewById(R.id.imgArrowPassengers)
        imgArrowShareFlyAkeed = rootView.findViewById(R.id.imgArrowShareFlyAkeed)
        imgArrowSettings = rootView.findViewById(R.id.imgArrowSettings)
        imgArrowHelp = rootView.findViewById(R.id.imgArrowHelp)
        tvwHawksVIPLabel = rootView.findViewById(R.id.tvwHawksVIPLabel)
        tvwFastLaneBookingLabel = rootView.findViewById(R.id.tvwFastLaneBookingLabel)
        tvwAkeedWalletLabel = rootView.findViewById(R.id.tvwAkeedWalletLabel)
        tvwLoyaltyPointsLabel = rootView.findViewById(R.id.tvwLoyaltyPointsLabel)
        tvwPassengersLabel = rootView.findViewById(R.id.tvwPassengersLabel)
        tvwShareFlyAkeedLabel = rootView.findViewById(R.id.tvwShareFlyAkeedLabel)
        tvwSettingsLabel = rootView.findViewById(R.id.tvwSettingsLabel)
        tvwHelpLabel = rootView.findViewById(R.id.tvwHelpLabel)
        // The listener property is initialized during construction, so it is already non-null when
        // onCreateView runs, even though it is declared further down.
        cardUser.setOnClickListener(userAccountOnClickListener)
        // Order matters here: index 0 searches hotels and index 1 opens hotel booking management
        // in goToHotelsAkeedSite.
        items[0] = getString(R.string.search_hotels)
        items[1] = getString(R.string.manage_hotel_bookings)
        cardHotelDeals.setOnClickListener {

            MaterialAlertDialogBuilder(requireActivity())
                .setItems(items, object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        // Any other index is ignored. The dialog is dismissed in every case.
                        when (which) {
                            0 -> goToHotelsAkeedSite(0)
                            1 -> goToHotelsAkeedSite(1)
                        }
                        dialog.dismiss()
                    }
                })
                .show()
        }

        cardFlightPromos.setOnClickListener {
            SystemLib.goToSpecialOffers(activity)
        }
        cardSettings.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        cardHelp.setOnClickListener {
            startActivity(Intent(activity, HelpActivity::class.java))
        }

        cardShareFlyAkeed.setOnClickListener {
            val intent = Intent(activity, ReferAFriendActivity::class.java)
            // The share URL comes from the logged user's referral data. If any link in that chain
            // is null, the extra is null.
            intent.putExtra(
                "URL_REFERRAL",
                userLogged?.referralCode?.data?.share_url
            )
            startActivity(intent)
        }


        cardLoyaltyPoints.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AkeedMilesActivity::class.java
                )
            )
        }

        cardAkeedWallet.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AkeedWalletActivity::class.java
                )
            )
        }

        cardPassengers.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    PassengersActivity::class.java
                )
            )
        }

        // Default handler. setUserProfileDetails sets the same target again for logged-in users,
        // and it may switch the button to bank transfer details for a pending or processing
        // membership.
        btnJoinMembership.setOnClickListener {
            startActivity(
                Intent(activity, AkeedHawksActivity::class.java)
            )
        }

        // App-wide feature flags hide cards when the view is created. When settings are null,
        // nothing is hidden here. setUserProfileDetails runs later in onStart and sets the points
        // and share cards back to VISIBLE for a logged-in user.
        FlyAkeedApp.getInstance()!!.settings?.let { settings ->

            if (!settings.data.isEnablePoints) {
                cardLoyaltyPoints.visibility = View.GONE
            }
            if (!settings.data.isEnableHotels) {
                cardHotelDeals.visibility = View.GONE
            }
            if (!settings.data.isEnableShare) {
                cardShareFlyAkeed.visibility = View.GONE
            }
        }

        // Theming runs last so that every view it tints is already bound.
        setAppTheme()

        return rootView
    }

    /**
     * Opens the profile screen. On API 21 and above it uses a shared-element transition of
     * cardView and passes the user's name and contact as extras. Older devices get a plain start
     * with no extras.
     */
    private val userAccountOnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Scene transition animations need API 21, so this branch is taken only from that
            // level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //  forward to the next activity with transition
                ViewCompat.setTransitionName(cardView,getString(R.string.user_profile_trans_name))

                val userFullName: String? = userLogged?.userProfile?.data?.fullName
                // The name view's transition name is the user's full name, which may be null. Only
                // the card goes into the transition pair, so this name does not take part in the
                // animation started below.
                ViewCompat.setTransitionName(tvwUserFullName,userFullName)

                val pairCard: Pair<View, String> = Pair.create<View, String>(
                    cardView,
                    cardView.transitionName
                )
                // The bundle from these options carries cardView as the shared element into
                // UserProfileActivity.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    pairCard
                )


                val intent = Intent(activity, UserProfileActivity::class.java)
                intent.putExtra("TRANSITION_USER_NAME",userFullName)
                intent.putExtra("TRANSITION_USER_CONTACT",userLogged?.userProfile?.data?.contact)

                startActivity(intent, options.toBundle())


            } else {
                startActivity(
                    Intent(
                        activity,
                        UserProfileActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Opens the hotels site in WebViewActivity with the user's token as the auth query parameter.
     * When hasInternetConnection fails, only its error snackbar appears. Example in English: mode
     * 0 gives baseURL + "en?auth=<token>&app=1", and mode 1 gives baseURL +
     * "en/dashboard?auth=<token>&app=1".
     */
    internal fun goToHotelsAkeedSite(nMode: Int) {
        if (hasInternetConnection()) {
            val baseURL = ApiLibrary.getBaseUrlHotels()
            // The path segment follows the app-wide language flag: "en" when English, "ar"
            // otherwise.
            val strLang =
                if (FlyAkeedApp.getInstance()!!.isEnglish) "en" else "ar"
            var strURL = "$baseURL$strLang?auth=${userLogged?.token}&app=1"
            // The run block is the body of this if, so only mode 1 replaces the URL with the
            // dashboard path.
            if (nMode == 1) //manage my hotel bookings
            run {
                strURL =
                    "$baseURL$strLang/dashboard?auth=${userLogged?.token}&app=1"
            }
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("URL_WEB", strURL)
            intent.putExtra("TITLE", getString(R.string.hotel_deals))
            intent.putExtra("IS_HOTELS", true)
            startActivity(intent)
        }

    }

    /**
     * Runs on every return to the screen, so the views show the stored user before any network
     * refresh arrives.
     */
    override fun onStart() {
        super.onStart()
        userLogged = FlyAkeedApp.getInstance()!!.loggedUser
        deviceDetails = FlyAkeedApp.getInstance()!!.deviceDetails
        // The reused event is posted with a button-visibility mode and the filter bookings button
        // set to GONE.
        dashboardEvent?.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent?.btnFilterBookingsVisibility = View.GONE
        EventBus.getDefault().post(dashboardEvent)
        // First fill comes from the stored snapshot. getUserProfile fills the views again when
        // fresh data arrives.
        setUserProfileDetails()
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            getUserProfile()
            // Only in the dev environment, logs the user id at wtf level.
            if (ApiLibrary.getFlyAkeedEnvironment() === Environments.Dev) {
                Log.wtf("Token:", "(" + userLogged?.userid + ")")
            }
        }
    }

    /**
     * Reads the active network info and treats the network as up when it is available or connected
     * or connecting. When it is down, shows an error snackbar on rootView and returns false.
     */
    private fun hasInternetConnection(): Boolean {
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val info = cm.activeNetworkInfo

        // English fallback text, kept when the fragment is detached, because getString needs an
        // attached context.
        var strMessage = "No internet connection. Please try again"
        val isConnected: Boolean
        if (info == null) {
            isConnected = false
            if (isActivityAdded) strMessage = getString(R.string.no_internet_connection)
        } else {
            // A failover network does not count as down. The failover message is shown only if the
            // check below also fails.
            if (info.isFailover) {
                if (isActivityAdded) strMessage = getString(R.string.internet_fail_over)
            }

            val isConnectionAvailable = info.isAvailable
            val isConnecting = info.isConnectedOrConnecting
            // Example: available false and connecting true gives connected, so no snackbar appears
            // and the method returns true.
            isConnected = isConnectionAvailable || isConnecting
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(rootView, strMessage, Snackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Reports the menu screen to Firebase Analytics each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        firebaseAnalytics.setCurrentScreen(requireActivity(),FirebaseScreenNames.view_menu.name,null)


    }

    /**
     * Fetches the profile asynchronously with the stored token and default language. With a
     * successful body, it marks the default card, attaches the profile to the logged user, saves
     * the matching currency as JSON in shared preferences, persists the user and redraws. A
     * non-success response is ignored, and a failure is only logged.
     */
    private fun getUserProfile() {

        FlyAkeedApp.getInstance()!!.api!!
            .getUserProfile(userLogged?.token, FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object : Callback<UserProfile?> {
                override fun onResponse(
                    call: Call<UserProfile?>,
                    response: Response<UserProfile?>
                ) {
                    val userProfileResponse = response.body()
                    if (response.isSuccessful) {
                        if (userProfileResponse != null) {
                            // Picks the card whose id equals default_cc and stops at the first
                            // match. Example: default_cc 7 and card ids 3 then 7 pick the second
                            // card. defaultCreditCard stays unset when default_cc is null or
                            // matches no card.
                            for (card in userProfileResponse.data.cc_list) {
                                if (userProfileResponse.data.default_cc != null) {
                                    if (userProfileResponse.data.default_cc == card.credit_cardid) {
                                        userProfileResponse.data.defaultCreditCard = card
                                        break
                                    }
                                }
                            }
                            // Login state is checked again when the response arrives, so a profile
                            // that arrives after logout is not written back.
                            if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                                userLogged?.userProfile = userProfileResponse
                                val settings: SharedPreferences =
                                    FlyAkeedApp.getInstance()!!.getSharedPreferences(
                                        "FLYAKEED_SHARED_PREF",
                                        Context.MODE_PRIVATE
                                    )
                                val editor = settings.edit()
                                // Compares the profile currency, upper-cased with the English
                                // locale so the result does not depend on the device language,
                                // against the known currencies. Only the first match is written.
                                // Nothing is written when no currency matches.
                                for (currency in SystemLib.lstCurrencies) {
                                    if (currency != null && currency.code == userProfileResponse.data.currency.uppercase(
                                            Locale.ENGLISH
                                        )
                                    ) {
                                        editor.putString(
                                            "PREF_CURRENCY_JSON",
                                            Gson().toJson(currency)
                                        ).apply()
                                        break
                                    }
                                }
                                // Persists the user object that now carries the fresh profile.
                                // This needs userLogged to be non-null at this point.
                                FlyAkeedApp.getInstance()!!.saveLoggedUser(userLogged!!)
                                // setUserProfileDetails returns early if the fragment has lost its
                                // activity in the meantime.
                                setUserProfileDetails()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                    // Builds the message only while attached, because getString needs a context.
                    // When detached, an empty message is logged.
                    val errorMessage = if (isActivityAdded) SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "MoreFragment"
                    ) else ""
                    Log.e("UserProfile", errorMessage)
                }
            })
    }

    /**
     * Redraws the screen from userLogged. Logged in, it shows the account cards, wallet total,
     * membership button state, logout confirmation, miles and photo. Logged out, it hides the
     * account cards and turns the bottom button into login. Both branches end by writing the name
     * and contact lines.
     */
    private fun setUserProfileDetails() {

        // Returns early while detached, because the body calls getString and starts activities.
        if (activity == null) {
            return
        }
        val strName: String
        val strMobile: String
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            // In this branch the profile's contact and full name must be non-null, or the !!
            // throws.
            strMobile = userLogged?.userProfile?.data?.contact!!
            strName = userLogged?.userProfile?.data?.fullName!!
            // Example: a walletTotal of 250 shows "250 " followed by the sar string.
            tvwWalletAmount.text =
                "${userLogged?.userProfile?.data?.wallets?.walletTotal} ${
                    getString(R.string.sar)
                }"
            cardUser.visibility = View.VISIBLE
            cardHawksVip.visibility = View.VISIBLE
            cardShareFlyAkeed.visibility = View.VISIBLE
            cardLoyaltyPoints.visibility = View.VISIBLE
            cardAkeedWallet.visibility = View.VISIBLE
            cardPassengers.visibility = View.VISIBLE
            // Hotel deals stay hidden for logged-in users as well.
            cardHotelDeals.visibility = View.GONE
            btnJoinMembership.text = getString(R.string.join_membership)
            // The handler is reset on each redraw, so a bank transfer handler from an earlier
            // redraw does not stay once the membership is no longer pending or processing.
            btnJoinMembership.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    startActivity(Intent(activity, AkeedHawksActivity::class.java))
                }

            })

            if (userLogged?.userProfile?.data?.membership != null) {
                val currentMembership =
                    userLogged?.userProfile?.data?.membership
                if (currentMembership?.payment_info != null) {
                    // Only a pending or processing membership with at least one payment record
                    // enters this branch. The member check in the else runs only when payment_info
                    // is present but this condition fails.
                    if ((currentMembership.isPending || currentMembership.isProcessing) && currentMembership.payment_info.size > 0) {
                        // only a bank transfer payment links to its payment details
                        for (info in currentMembership.payment_info) {
                            if (info.isBankTransfer) {

                                // Pending shows the view-payment label and processing shows the
                                // processing label. Both open the bank transfer details.
                                if (currentMembership.isPending) btnJoinMembership.text =
                                    getString(R.string.view_payment) else btnJoinMembership.text = getString(R.string.processing)
                                btnJoinMembership.setOnClickListener(object : View.OnClickListener{
                                    override fun onClick(view: View) {
                                        val intent = Intent(activity, BankTransferDetailsActivity::class.java)
                                        intent.putExtra("IS_AKEEDHAWKS", true)
                                        intent.putExtra("AKEEDHAWKS_STATUS", currentMembership.status)
                                        // At click time the handler scans payment_info again and
                                        // takes the price, bank info JSON and transfer id from the
                                        // first bank transfer entry.
                                        for (info in currentMembership.payment_info) {
                                            if (info.isBankTransfer) {
                                                intent.putExtra("AKEEDHAWKS_PRICE", info.totalAmount as Serializable
                                                )
                                                intent.putExtra(
                                                    "BANK_INFO",
                                                    gson.toJson(info.bank_info
                                                    )
                                                )
                                                intent.putExtra(
                                                    "BANK_TRANSFER_ID",
                                                    info.bank_info.bank_transfer_id
                                                )
                                                break
                                            }
                                        }
                                        startActivity(intent)
                                    }

                                })
                                // Only the first bank transfer entry configures the button.
                                break
                            }
                        }
                    } else {
                        // A member with no pending or processing payment gets the badge icon, and
                        // the join card is hidden.
                        if (userLogged?.userProfile?.data?.isAkeedHawksMember!!) {
                            cardHawksVip.visibility = View.GONE
                            imgHawks.visibility = View.VISIBLE
                        }
                    }
                }
            }

            /**
             * check settings
             */
            if (FlyAkeedApp.getInstance()!!.settings != null) {
                // The Hawk feature flag can hide the join card even after the branches above
                // showed it.
                FlyAkeedApp.getInstance()!!.settings!!.let { settings ->
                    if (!settings.data.isEnableHawk) {
                        cardHawksVip.visibility = View.GONE
                    }
                }

            }
            // When detached, hard-coded labels are used, chosen by the app language flag.
            if (isActivityAdded) {
                btnLog.text = getString(R.string.log_out)
            } else {
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    btnLog.text = "Log out"
                } else {
                    btnLog.text = "تسجيل خروج"
                }
            }
            // The logged-in button uses the gray background.
            btnLog.setBackgroundResource(R.drawable.button_gray)
            // Asks for confirmation. On yes, a USD default currency falls back to SAR before
            // logout clears data.
            btnLog.setOnClickListener {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(getString(R.string.log_out))
                    .setMessage(getString(R.string.log_out_confirmation))
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        resetDefaultCurrencyToSar()
                        logoutUser()
                    }
                    .show()
            }
            // Miles text appears only when wallet_point and total are both present and
            // wallet_point parses to a positive number. Otherwise the label is cleared. Example:
            // "1250" parses to 1250.0, formatted by toPriceFormat and followed by the miles
            // string.
            var strMiles = ""
            if (userLogged?.userProfile?.data?.subscription?.wallet_point != null && userLogged?.userProfile?.data?.subscription?.total != null) {
                val amount: Double =
                    userLogged?.userProfile?.data?.subscription?.wallet_point?.toDoubleOrNull()
                        ?: 0.0
                if (amount > 0) {
                    strMiles = if (isActivityAdded) {
                        amount.toPriceFormat() + " " + getString(R.string.miles)
                    } else {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            "$amount Miles"
                        } else {
                            "$amount أميال"
                        }
                    }
                }
            }
            if (isActivityAdded) {
                getString(R.string.loyalty_points_value, "0")
            } else {
                FlyAkeedApp.getInstance()!!.isEnglish
            }
            if (userLogged?.userProfile?.data?.subscription?.wallet_point != null && userLogged?.userProfile?.data?.subscription?.total != null) {
                val wallet_point: Double =
                    userLogged?.userProfile?.data?.subscription?.wallet_point?.toDoubleOrNull()
                        ?: 0.0
                if (wallet_point > 0) {
                    if (isActivityAdded) {
                        getString(R.string.loyalty_points_value, wallet_point.toPriceFormat())
                    } else
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            wallet_point.toPriceFormat()
                        } else {
                            wallet_point.toPriceFormat()
                        }
                }
            }
            tvwMilesPoints.text = strMiles

            // Loads the photo only for a non-empty image_url, resized to 150 by 150 and
            // center-cropped, into the target field that rounds it. The target is kept in a field
            // because Picasso holds targets only weakly.
            if (!TextUtils.isEmpty(userLogged?.userProfile?.data?.image_url)) {
                Picasso.get()
                    .load(userLogged?.userProfile?.data?.image_url)
                    .noFade()
                    .resize(150, 150)
                    .centerCrop()
                    .into(target)
            }

        } else {
            // user not logged
            strMobile = ""
            strName = ""
            // Logged out, every account card is hidden, including the user card.
            cardUser.visibility = View.GONE
            cardHawksVip.visibility = View.GONE
            cardShareFlyAkeed.visibility = View.GONE
            cardLoyaltyPoints.visibility = View.GONE
            cardAkeedWallet.visibility = View.GONE
            cardPassengers.visibility = View.GONE
            cardHotelDeals.visibility = View.GONE
            if (isActivityAdded) {
                btnLog.text = getString(R.string.sign_up_or_log_in)
            } else {
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    btnLog.text = "Sign up / Log in"
                } else {
                    btnLog.text = "تسجيل دخول"
                }
            }
            btnLog.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    val intent = Intent(activity, LoginOtpActivity::class.java)
                    intent.putExtra("IS_LOGIN", true)
                    // Started for a result with REQUEST_LOG_IN, so onActivityResult can redraw
                    // after a successful login.
                    startActivityForResult(intent, REQUEST_LOG_IN)
                }

            })
        }
        // With no name, the contact number also fills the name line. When logged out, both lines
        // are empty.
        if (TextUtils.isEmpty(strName)) {
            tvwUserFullName.text = strMobile
        } else {
            tvwUserFullName.text = strName
        }
        tvwUserContact.text = strMobile
    }

    /**
     * Runs before logout. Only when the default currency code is exactly USD does it save the
     * first listed currency whose upper-cased code is SAR as the new default. A null or any other
     * currency is left unchanged.
     */
    internal fun resetDefaultCurrencyToSar() {
        val cur = FlyAkeedApp.getInstance()!!.defaultCurrency
        if (TextUtils.equals(cur?.code, "USD")) {
            for (currency in SystemLib.lstCurrencies) {
                if (TextUtils.equals(
                        currency.code.uppercase(Locale.ENGLISH),
                        "SAR"
                    )
                ) {
                    FlyAkeedApp.getInstance()!!.saveDefaultCurrency(currency)
                    break
                }
            }
        }
    }

    /**
     * Stores the returned snackbar in snackBarLoading. This needs rootView to be non-null and a
     * ViewGroup.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,rootView!!,requireActivity(), rootView as ViewGroup)
    }

    /**
     * Hides the snackbar stored by showLoadingView in the same rootView container.
     */
    fun hideLoadingView() {

        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading,rootView as ViewGroup)
    }


    /**
     * Each callback starts the host activity's postponed enter transition, so a transition waiting
     * on the profile image is released whether the image loads or not.
     */
    val target: Target = object : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            activity!!.supportStartPostponedEnterTransition()
        }

        // On failure the transition is still released, so the screen does not wait on an image
        // that will never arrive.
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            activity?.supportStartPostponedEnterTransition()

        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {
                // Building the drawable needs resources, which exist only while the fragment is
                // attached. A bitmap that arrives after detach is dropped, and the transition is
                // released only while an activity is attached.
                if (isAdded) {
                    val circularBitmrapDrawable =
                        RoundedBitmapDrawableFactory.create(resources, bitmap)
                    // Setting the drawable as circular clips the bitmap to a circle.
                    circularBitmrapDrawable.isCircular = true
                    imgUserProfile.setImageDrawable(circularBitmrapDrawable)
                }
            }
            activity?.supportStartPostponedEnterTransition()
        }
    }

    /**
     * Shows the loading snackbar first, because both callbacks pass snackBarLoading on and then
     * hide it. The host activity is captured before the call, so the callbacks use that reference
     * rather than the fragment's activity at response time.
     */
    internal fun logoutUser() {
        showLoadingView(getString(R.string.please_wait))
        // The device id is null when no device details were loaded in onStart.
        val strDeviceID = if (deviceDetails == null) null else deviceDetails?.data?.id
        val hostActivity = requireActivity()
        // The call is built only when both the app instance and its api are non-null. Otherwise
        // nothing is enqueued.
        val call =
            if (FlyAkeedApp.getInstance() == null || FlyAkeedApp.getInstance()?.api == null) null else FlyAkeedApp.getInstance()?.api?.logout(userLogged?.token, strDeviceID)
        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Both outcomes clear cached data and restart, so local logout goes ahead even
                // when the server call fails. The value passed is 500 here and 2000 on failure.
                viewModel.clearCacheDataAndRestart(hostActivity, 500,snackBarLoading)

                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                viewModel.clearCacheDataAndRestart(hostActivity, 2000,snackBarLoading)
                hideLoadingView()

            }
        })
    }


    /**
     * Created lazily on first access. The logout callbacks are its only users in this class.
     */
    private val viewModel:MoreViewModel by viewModels()
    /**
     * Enables/Disable enable state of the ViewGroup and its child.
     *
     * @param enable True turns on the enable; False turns off the enable state.
     * @param vg     The view group.
     */
    private fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        // Recurses into nested ViewGroups, so every descendant gets the same enabled state.
        val childCount: Int = vg.childCount
        // The range includes childCount. getChildAt returns null for that index, and the null
        // check skips it.
        for (i in 0..childCount) {
            val child: View? = vg.getChildAt(i)
            if (child != null) {
                child.isEnabled = enable
            }
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }

    /**
     * Keeps the layout's own colours for the FLYAKEED theme. Any other theme recolours the
     * background, card tints, icon tints and text from the app's colour resources: icons take
     * secondaryColorRes, while labels, values and arrows take eighthColor.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            // rootView is the inner view, so this recolours that view and not the inflated root.
            rootView?.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(activity!!, FlyAkeedApp.getInstance()!!.primaryColorRes)
            )
            cardUser.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgUserProfile.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            tvwUserFullName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUserContact.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwBookingPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowRightUser.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardHawksVip.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)

            tvwHawksVIPLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwFastLaneBookingLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnJoinMembership.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardAkeedWallet.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgAkeedWallet.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwAkeedWalletLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowWallet.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardLoyaltyPoints.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgLoyaltyPointsIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwLoyaltyPointsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwMilesPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowRightPts.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardPassengers.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgPassengersIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPassengersLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowPassengers.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardShareFlyAkeed.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgShareIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwShareFlyAkeedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowShareFlyAkeed.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardSettings.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconSettings.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSettingsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowSettings.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardHelp.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconHelp.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwHelpLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowHelp.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

    /**
     * Only a successful login result reloads the user and redraws. Every other result goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOG_IN && resultCode == Activity.RESULT_OK) {
            userLogged = FlyAkeedApp.getInstance()!!.loggedUser
            setUserProfileDetails()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()

        // Logs the lifecycle step at wtf level.
        Log.wtf("MoreFragment", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.wtf("MoreFragment", "onDestroy")
    }

    companion object {

        /**
         * Request code that onActivityResult matches to recognise the login result.
         */
        val REQUEST_LOG_IN = 111
        private val ARG_PARAM1 = "param1"

        /**
         * Puts param1 into the arguments bundle, which the framework keeps across recreation, and
         * onCreate reads it back into mParam1.
         */
        fun newInstance(param1: Int): MoreFragment {
            val fragment =
                MoreFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
