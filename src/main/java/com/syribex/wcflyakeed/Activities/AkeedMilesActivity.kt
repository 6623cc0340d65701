/*
 * Shows the signed-in user's miles balance, three promo cards, a "use miles first" switch and a
 * paged transaction history, and opens the details of pending bank-transfer or Esal payments.
 * onCreate applies the theme and wires every view in initializeUI. loadAkeedMiles then refreshes
 * the profile, shows the Realm-cached history at once and, when a network is present, replaces it
 * with the server's first page. Scrolling to the end asks for further pages with an offset that
 * grows by 15 and is taken back when a page fails. The history list, the offset and the scroll
 * flag are fields shared by the scroll listener, the Retrofit callbacks and onActivityResult, all
 * of which Retrofit and Android run on the main thread.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.PointsHistoryListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse.User
import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse
import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse.PointsHistory
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.wcflyakeed.ApiModels.UpdateInfoResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat

import java.io.IOException

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most calls here reach FlyAkeedApp.getInstance() with !!, so the screen depends on the app
 * instance being set before it opens.
 */
class AkeedMilesActivity : MyMainCompatActivity() {

    val TAG: String = "AkeedMilesActivity"

    /**
     * Built in initializeUI. Calls made before that go through ?. and do nothing.
     */
    private var adapter: PointsHistoryListAdapter? = null

    /**
     * These codes are passed to startActivityForResult and matched in onActivityResult, so they
     * must stay distinct from each other.
     */
    val REQUEST_BUY_AKEEDMILES = 111
    val REQUEST_BANK_DETAILS = 222
    val REQUEST_ESAL_PAYMENT_DETAILS = 333

    /**
     * Refilled on each scroll from the layout manager and read only by the end-of-list check.
     */
    private var nCurrentItems = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    /**
     * Page offset sent with each history request. It is 0 for the first page, grows by 15 per
     * load-more and drops by 15 when a load-more fails or is rejected.
     */
    private var nOffset = 0

    /**
     * Set in onCreate, before onResume reads it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Copied from the app in onCreate and replaced by the refreshed user in getUserProfile.
     * setDynamicTitlesAndPurchase reads it with !! and would throw if it were null.
     */
    var loggedUser: User? = null
    /**
     * Kept as a field because the scroll listener and the load-more path both read positions from
     * it.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    /**
     * Set to true when the user starts dragging the list and cleared when a load-more fires, so
     * one drag asks for at most one more page.
     */
    var isScrolling = false
    /**
     * Handle returned by showLoadingView. hideLoadingView passes it back so the same view is
     * closed.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Shown while a load-more runs. A new one dismisses the previous one first, and it is
     * dismissed when a non-empty page arrives or the request fails.
     */
    var snackBarLazyLoad: Snackbar? = null
    /**
     * Built once at the end of initializeUI and reused for every empty load-more page. Touching it
     * before then would throw.
     */
    lateinit var snackbarNoResults: Snackbar
    val gson: Gson = Gson()

    /**
     * The list handed to the adapter. Rows are added, cleared or changed in place here, and the
     * adapter is told through notify calls.
     */
    var pointsHistoryList = arrayListOf<PointsHistory>()

    /**
     * Taken from app.settings with !!, so a missing settings object stops the activity with an
     * exception.
     */
    lateinit var settings: SettingsResponse

    /**
     * Order matters. setSupportActionBar must precede setAppTheme, which uses supportActionBar!!.
     * initializeUI must precede loadAkeedMiles, whose steps fill the adapter's list and update
     * views that initializeUI wires up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeedmiles)
        setSupportActionBar(findViewById(R.id.toolbarAkeedMiles))
        setAppTheme()

        val app = FlyAkeedApp.getInstance()!!

        // Non-English uses the mirrored slide. finish plays the reverse pair.
        if (app.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loggedUser = app.loggedUser
        settings = app.settings!!

        initializeUI()
        loadAkeedMiles()
    }

    /**
     * Runs three independent steps. The profile request runs in the background, the cached history
     * fills the list right away, and checkInternet starts the network history and subscription
     * requests. It also reruns from onActivityResult after a purchase or an Esal payment returns
     * RESULT_OK.
     */
    private fun loadAkeedMiles() {
        getUserProfile()
        loadLocalPointsHistory()
        checkInternet()

        val app = FlyAkeedApp.getInstance()
        // The info dialog reappears on every load until the user taps Done in it, which sets this
        // flag.
        if (app != null && !app.isAkeedMilesTutsDisplayed) {
            displayAkeedMilesInfo()
        }
    }

    /**
     * Wires every click and change listener, the history list with its paging and pull-to-refresh,
     * and fills the balance and promo cards from the cached user.
     */
    private fun initializeUI() {
        val context: Context = this
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnBuyAkeedMiles).setOnClickListener {
            val intent = Intent(this, BuyAkeedMilesActivity::class.java)
            startActivityForResult(intent, REQUEST_BUY_AKEEDMILES)
        }
        findViewById<ImageButton>(R.id.btnInfoAkeedMiles).setOnClickListener {
            displayAkeedMilesInfo()
        }
        findViewById<androidx.cardview.widget.CardView>(R.id.cardReferAFriend).setOnClickListener {
            val intent = Intent(this, ReferAFriendActivity::class.java)
            startActivity(intent)
        }
        findViewById<androidx.cardview.widget.CardView>(R.id.cardBuyPoints).setOnClickListener {
            val intent = Intent(this, PurchasePointsActivity::class.java)
            startActivity(intent)
        }
        findViewById<androidx.cardview.widget.CardView>(R.id.cardBookFlightsWithFA).setOnClickListener {
            val intent = Intent(this, SearchFlightActivity::class.java)
            startActivity(intent)
        }

        findViewById<androidx.cardview.widget.CardView>(R.id.cardRedeemPoints).setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            val app = FlyAkeedApp.getInstance()!!
            // The redeem page address is the settings' external web base, a fixed path and the
            // app's default language joined as strings.
            intent.putExtra("URL_WEB", app.settings?.data?.prodUrlExternalMobileWeb + "external/index.html#/redeem/" + app.defaultLang)
            intent.putExtra("IS_REDEEM_POINTS", true)
            intent.putExtra("TITLE", getString(R.string.redeem_points))
            // The token is added only for a logged-in user.
            if (app.isUserLogged && loggedUser != null) {
                intent.putExtra("USER_TOKEN", loggedUser?.token)
            }
            startActivity(intent)
        }

        findViewById<androidx.cardview.widget.CardView>(R.id.cardPointsHistory).setOnClickListener {
            val intent = Intent(this, AkeedMilesHistoryActivity::class.java)
            startActivity(intent)
        }

        findViewById<androidx.cardview.widget.CardView>(R.id.cardUseLoyalty).setOnClickListener {
            // Tapping the card flips the switch, which fires its change listener and sends the
            // update just as a direct tap would.
            val swUseLoyalty = findViewById<Switch>(R.id.switchUseLoyalty)
            swUseLoyalty.isChecked = !swUseLoyalty.isChecked
        }

        // Runs before the change listener below is attached, so setting the switch from the saved
        // profile here sends no update to the server.
        setLoyaltyPoints()

        findViewById<Switch>(R.id.switchUseLoyalty).setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            setDeductPointSettings(isChecked)
        }

        setDynamicTitlesAndPurchase()

        // A stored field because the scroll listener and getPointsHistory need positions from it
        // later.
        mLayoutManager = WrapContentLinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).itemAnimator = SlideInLeftAnimator()

        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).layoutManager = mLayoutManager
        adapter = PointsHistoryListAdapter(
            context,
            pointsHistoryList,
            object : PointsHistoryListAdapter.OnItemClickListener {
                // Only some rows open details. The row must have a subscription id, be paid by
                // bank transfer or Esal, and have the status waiting, pending or processing in any
                // letter case. A tap on any other row does nothing.
                override fun onItemClick(item: PointsHistory) {
                    if (
                        !TextUtils.isEmpty(item.user_subscriptionid)
                        && (item.isBankTransferPayment()
                                || item.isEsalPayment())
                        && (item.payment_status.equals("waiting", true)
                                || item.payment_status.equals("pending", true)
                                || item.payment_status.equals("processing", true))
                    ) {
                        getSubscriptionDetails(item)
                    }
                }
            })

        findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).setColorSchemeColors(
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorAccent),
            ContextCompat.getColor(context, R.color.colorTertiary)
        )

        // Pull-to-refresh hides the empty view and reloads through checkInternet, which resets the
        // offset to 0 by requesting a first page.
        findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).setOnRefreshListener {
            findViewById<RelativeLayout>(R.id.relEmptyAkeedMilesHistory).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).visibility = View.VISIBLE
            checkInternet()
        }

        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).adapter = adapter
        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For example, with 6 rows on screen, the first visible row at position 9 and 15
                // rows loaded, 6 + 9 = 15, so the end is reached and the next page is requested.
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()

                // Fires only while a drag has armed isScrolling and the last loaded row is on
                // screen. Clearing the flag first stops the many onScrolled calls that follow from
                // sending duplicate requests.
                if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                    isScrolling = false

                    if (snackBarLazyLoad != null) snackBarLazyLoad?.dismiss()

                    snackBarLazyLoad =
                        Snackbar.make(findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory), getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    snackBarLazyLoad?.show()

                    // Advances the offset by 15 before the request goes out.
                    getPointsHistory(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a user drag arms the flag. Programmatic moves such as scrollToPosition
                // after a page loads do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isScrolling = true
            }
        })

        // Created once here and reused later, so later code never builds a new one.
        snackbarNoResults = Snackbar.make(
            findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory),
            getString(R.string.no_results_found),
            Snackbar.LENGTH_SHORT
        )
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTertiaryDark))
    }

    /**
     * Fetches the full record behind a tapped history row while a loading view is up, then opens
     * the bank-transfer or Esal detail screen for a result. Any failure shows a generic error in a
     * snackbar.
     */
    private fun getSubscriptionDetails(akeedMilesTransaction: PointsHistory) {
        val strLoadingMsg = getString(R.string.getting_transaction_details)
        showLoadingView(strLoadingMsg)

        val app = FlyAkeedApp.getInstance()!!
        val api = app.api

        api.getAkeedMilesHistoryDetails(loggedUser?.token, akeedMilesTransaction.user_subscriptionid).enqueue(
            object : retrofit2.Callback<SubscriptionDetailsResponse> {
                override fun onResponse(
                    call: retrofit2.Call<SubscriptionDetailsResponse>,
                    response: retrofit2.Response<SubscriptionDetailsResponse>
                ) {
                    val subcRes = response.body()
                    // The whole response body is logged only in the Dev environment.
                    if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev) {
                        val strResponse = gson.toJson(subcRes)
                        Log.wtf(TAG, strResponse)
                    }
                    when {
                        response.isSuccessful && subcRes != null -> {
                            when {
                                // Only the first record in data is used.
                                subcRes.data.isNotEmpty() -> {
                                    val subData = subcRes.data.first()
                                    // The bank screen gets the status, amount, bank info as JSON
                                    // and the ids. onActivityResult later reads SUBSCRIPTION_ID
                                    // and NEW_STATUS from the returned intent to update this row.
                                    if (akeedMilesTransaction.isBankTransferPayment()) {
                                        val intent = Intent(this@AkeedMilesActivity, BankTransferDetailsActivity::class.java)
                                        intent.putExtra("IS_AKEEDMILES", true)
                                        intent.putExtra("AKEEDMILES_STATUS", subData.payment_status)
                                        intent.putExtra("AKEEDMILES_PRICE", subData.paymentAmount)
                                        intent.putExtra("BANK_INFO", gson.toJson(subData.bank_info))
                                        intent.putExtra("BANK_TRANSFER_ID", subData.bank_info?.bank_transfer_id)
                                        intent.putExtra("USER_SUBSC_ID", subData.user_subscriptionid)
                                        startActivityForResult(intent, REQUEST_BANK_DETAILS)
                                    } else if (akeedMilesTransaction.isEsalPayment()) {
                                        // The bill id is checked on the tapped row, while the
                                        // details passed on come from the response. With no bill
                                        // id, nothing opens and no message is shown.
                                        val esal = akeedMilesTransaction.esal_payments
                                        if (esal != null) {
                                            val billId = esal.bill_id
                                            if (!billId.isNullOrEmpty()) {
                                                val intent = Intent(this@AkeedMilesActivity, EsalPaymentDetailsActivity::class.java)
                                                intent.putExtra("IS_AKEEDMILES", true)
                                                intent.putExtra("AKEEDMILES_STATUS", subData.esal_payments?.status)
                                                intent.putExtra("ESAL_DETAILS", gson.toJson(subData.esal_payments))
                                                startActivityForResult(intent, REQUEST_ESAL_PAYMENT_DETAILS)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    SystemLib.showSnackBarError(
                                        findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                        getString(R.string.something_went_wrong_sorry),
                                        Snackbar.LENGTH_LONG
                                    )
                                }
                            }
                        }
                        else -> {
                            // On a non-success reply the error body is logged and the user sees
                            // only the generic message. An IOException while reading the body is
                            // printed and does not stop the snackbar.
                            val strError = getString(R.string.something_went_wrong_sorry)
                            var strErr: String? = null
                            try {
                                strErr = response.errorBody()?.string()
                                if (TextUtils.isEmpty(strErr).not()) {
                                    Log.e(TAG, strErr!!)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                strError,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                    // Runs after every onResponse branch, so the loading view closes whether or
                    // not a screen opened.
                    hideLoadingView()
                }

                override fun onFailure(call: retrofit2.Call<SubscriptionDetailsResponse>, t: Throwable) {
                    // Closed first so the error snackbar is not shown under the loading view.
                    hideLoadingView()

                    t.printStackTrace()
                    val strError = getString(R.string.something_went_wrong_sorry)
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                        strError,
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        )
    }

    /**
     * Shows 0 miles unless both wallet_point and total are present. A wallet_point that does not
     * parse as an Int, such as "12.5" or "", also shows 0.
     */
    private fun setLoyaltyPoints() {
        var totalPoints = 0
        val loyaltyPoint: String? = loggedUser?.userProfile?.data?.subscription?.wallet_point
        if (loyaltyPoint != null) {
            val totalString = loggedUser?.userProfile?.data?.subscription?.total
            // The number shown comes from wallet_point, read through the app singleton's user.
            // total is only checked for presence.
            if (totalString != null) totalPoints = (FlyAkeedApp.getInstance()!!.loggedUser?.userProfile?.data?.subscription?.wallet_point)?.toIntOrNull() ?: 0
        }
        // Converted to Double only for toPriceFormat, then followed by the localized miles word.
        val strLoyaltyPoints = totalPoints.toDouble().toPriceFormat() + " " + getString(R.string.miles)
        findViewById<TextView>(R.id.tvwPoints).text = strLoyaltyPoints
        val useLoyaltyPoints = findViewById<Switch>(R.id.switchUseLoyalty)
        // The switch is set only when it differs from the profile. Once initializeUI has attached
        // its listener, as when getUserProfile calls this method, a change here fires
        // setDeductPointSettings and sends the profile's own value back. The check avoids that
        // when the two already match. The !! throws if the profile or its flag is missing.
        if (useLoyaltyPoints.isChecked != loggedUser?.userProfile?.data?.isDeductPointFirst!!) {
            useLoyaltyPoints.isChecked = loggedUser?.userProfile?.data?.isDeductPointFirst!!
        }
    }

    /**
     * Shows the miles explanation in a message dialog. Done records that it was seen in two
     * places: in the app object, which loadAkeedMiles reads, and in shared preferences.
     */
    private fun displayAkeedMilesInfo() {
        SystemLib.displayMessage(
            this,
            getString(R.string.akeedmiles),
            getString(R.string.akeedmiles_tuts),
            getString(R.string.done),
            View.OnClickListener {
                FlyAkeedApp.getInstance()!!.isAkeedMilesTutsDisplayed = true
                // apply writes the preference in the background without blocking the click.
                val sharedPrefs = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
                val editor = sharedPrefs.edit()
                editor.putBoolean(getString(R.string.PREF_AKEEDMILES_TUTS), true)
                editor.apply()
            })
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on each resume, including returns from the child
        // screens opened here.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_akeedmiles.name, null)
    }

    /**
     * Purchase and Esal results reload the balance and history. A bank-details result updates one
     * row in place. Any other request code, or a result other than RESULT_OK, goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BUY_AKEEDMILES && resultCode == Activity.RESULT_OK) {
            loadAkeedMiles()
        } else if (requestCode == REQUEST_BANK_DETAILS && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                val extras = data.extras
                // Missing extras default to an empty string, and an empty id skips the update
                // entirely.
                val subscriptionId = extras!!.getString("SUBSCRIPTION_ID", "")
                val newStatus = extras.getString("NEW_STATUS", "")
                if (subscriptionId.isNotEmpty()) {
                    // Both searches use the same id test, so the position and the transaction
                    // point at the same row when it is found.
                    val position = pointsHistoryList.indexOfFirst { t -> t.user_subscriptionid == subscriptionId }
                    val transaction = pointsHistoryList.firstOrNull { t -> t.user_subscriptionid == subscriptionId }

                    if (newStatus.isNotEmpty() && transaction != null) {
                        // The row object changes in place and only its position is redrawn. The
                        // Realm cache is not touched here.
                        transaction.payment_status = newStatus
                    }
                    adapter?.notifyItemChanged(position)
                }
            }
        } else if (requestCode == REQUEST_ESAL_PAYMENT_DETAILS && resultCode == Activity.RESULT_OK) {
            loadAkeedMiles()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The exit animation is set after super.finish and mirrors the entry animation chosen in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        val app = FlyAkeedApp.getInstance()!!
        if (app.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Refreshes the profile from the server, marks the default card, saves the user and redraws
     * the balance and the switch.
     */
    private fun getUserProfile() {
        val api = FlyAkeedApp.getInstance()!!.api
        val app = FlyAkeedApp.getInstance()!!

        api.getUserProfile(app.loggedUser?.token, app.defaultLang)
            .enqueue(object : retrofit2.Callback<UserProfile> {
                override fun onResponse(call: retrofit2.Call<UserProfile>, response: retrofit2.Response<UserProfile>) {

                    val profile = response.body()
                    when {
                        response.isSuccessful && profile != null -> {
                            // Stores the first card whose id equals default_cc as
                            // defaultCreditCard. If there is no match or no default, that field
                            // stays as received.
                            for (card in profile.data.cc_list) {
                                if (profile.data.default_cc != null && profile.data.default_cc!! == card.credit_cardid) {
                                    profile.data.defaultCreditCard = card
                                    break
                                }
                            }

                            // Writes the new profile into the app's user object, points loggedUser
                            // at it and saves it. The !! throws when no user is logged in.
                            val updatedUser: User? = app.loggedUser
                            updatedUser?.userProfile = profile
                            loggedUser = updatedUser
                            app.saveLoggedUser(updatedUser!!)

                            // Redraws with the new profile. By now the switch listener is
                            // attached, so a changed deduct flag also sends an update.
                            setLoyaltyPoints()
                        }
                        else -> {
                            // Reading the error body can throw an IOException, which is shown as
                            // an unstable-connection message instead.
                            try {
                                val strMessage = SystemLib.generateErrorMessage(
                                    response.errorBody()?.string(),
                                    getString(R.string.unable_to_get_user_profile),
                                    getString(R.string.unable_to_process_request),
                                    TAG
                                )
                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                    strMessage,
                                    Snackbar.LENGTH_LONG
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                    getString(R.string.unstable_conn),
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: retrofit2.Call<UserProfile>, t: Throwable) {
                    // generateFailureErrorMessage picks the text from the throwable, with the two
                    // strings as its choices.
                    val message = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                        message,
                        Snackbar.LENGTH_LONG
                    )
                }

            })
    }

    /**
     * Sends deduct_point as "1" or "0" and shows a small progress bar until a response or a
     * failure arrives.
     */
    private fun setDeductPointSettings(deductPointFirst: Boolean) {

        val intDeductPoint = if (deductPointFirst) "1" else "0"
        val strDeductPoint = intDeductPoint.toString()
        val requestMap = hashMapOf("deduct_point" to strDeductPoint)

        findViewById<ProgressBar>(R.id.pbarUseMilesFirst).visibility = View.VISIBLE

        // With no logged-in user the token is sent as an empty string.
        val request = FlyAkeedApp.getInstance()?.api
            ?.updateProfileInfo(
                FlyAkeedApp.getInstance()?.loggedUser?.token ?: "",
                requestMap.toMap()
            )
        request?.enqueue(object : retrofit2.Callback<UpdateInfoResponse> {
            override fun onResponse(
                call: retrofit2.Call<UpdateInfoResponse>,
                response: retrofit2.Response<UpdateInfoResponse>
            ) {
                val updateResponse = response.body()
                when {
                    response.isSuccessful && updateResponse != null -> {
                        // An HTTP success can still carry error = true. In that case the server's
                        // message is shown and the switch is turned back.
                        if (!updateResponse.error) {
                            SystemLib.showSnackBarSuccess(
                                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                getString(R.string.successfully_updated),
                                Snackbar.LENGTH_SHORT
                            )
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                updateResponse.error_message,
                                Snackbar.LENGTH_SHORT
                            )
                            // The rejected value is undone with the listener detached, so undoing
                            // it sends no second update.
                            val swUseLoyalty = findViewById<Switch>(R.id.switchUseLoyalty)
                            swUseLoyalty.setOnCheckedChangeListener(null)
                            swUseLoyalty.isChecked = !deductPointFirst
                            swUseLoyalty.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                                setDeductPointSettings(isChecked)
                            }
                        }
                    }
                    else -> {
                        try {
                            val strMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_update),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                strMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }
                // Hides the progress bar after every onResponse branch. onFailure hides it as its
                // first step.
                findViewById<ProgressBar>(R.id.pbarUseMilesFirst).visibility = View.GONE
            }

            override fun onFailure(
                call: retrofit2.Call<UpdateInfoResponse>,
                t: Throwable
            ) {
                findViewById<ProgressBar>(R.id.pbarUseMilesFirst).visibility = View.GONE
                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                    message,
                    Snackbar.LENGTH_LONG
                )
            }

        })
    }

    /**
     * Two-page tutorial dialog. Next shows the second text and the Done button, and Previous
     * returns to the first text. Done records the tutorial as seen in the same flag and preference
     * as displayAkeedMilesInfo, then closes the dialog.
     */
    private fun displayAkeedMilesTutorial() {
        val tutsDialog = Dialog(this@AkeedMilesActivity)
        // requestFeature has to run before setContentView below, because Android only accepts
        // window features requested before content is added.
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            if (tutsDialog.window != null)
                tutsDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        tutsDialog.setContentView(R.layout.tutorial_akeedmiles_layout)
        // Not cancelable, so back presses and outside taps leave it open and only Done closes it.
        tutsDialog.setCancelable(false)

        val tvwTutorialText = tutsDialog.findViewById<TextView>(R.id.tvwTutorialText)
        val btnPreviousTutorial = tutsDialog.findViewById<Button>(R.id.btnPreviousTutorial)
        val btnNextTutorial = tutsDialog.findViewById<Button>(R.id.btnNextTutorial)
        val btnDoneTutorial = tutsDialog.findViewById<Button>(R.id.btnDoneTutorial)
        val imgAkeedMilesLogo = tutsDialog.findViewById<ImageView>(R.id.imgAkeedMilesLogo)
        Glide.with(this).load(R.drawable.img_akeedmiles).into(imgAkeedMilesLogo)

        btnNextTutorial.setOnClickListener {
            btnPreviousTutorial.visibility = View.VISIBLE
            btnNextTutorial.visibility = View.GONE
            btnDoneTutorial.visibility = View.VISIBLE

            tvwTutorialText.text = getString(R.string.akeedmiles_tuts)
        }
        btnPreviousTutorial.setOnClickListener {
            btnPreviousTutorial.visibility = View.INVISIBLE
            btnNextTutorial.visibility = View.VISIBLE
            btnDoneTutorial.visibility = View.GONE

            tvwTutorialText.text = getString(R.string.akeedmiles_tuts1)
        }
        btnDoneTutorial.setOnClickListener {
            FlyAkeedApp.getInstance()!!.isAkeedMilesTutsDisplayed = true
            val sharedPrefs = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            editor.putBoolean(getString(R.string.PREF_AKEEDMILES_TUTS), true)
            editor.apply()
            tutsDialog.dismiss()
        }

        tutsDialog.show()
    }

    /**
     * Fills the promo cards from the profile's akeed_miles_promo. It uses the English fields when
     * the app is English and the _ar fields otherwise. Three entries fill the purchase, refer and
     * book cards from positions 0, 1 and 2. Any other size reads refer from 0 and book from 1 and
     * leaves the purchase card as laid out.
     */
    private fun setDynamicTitlesAndPurchase() {
        loggedUser!!.let { user ->
            if (user.userProfile.data.akeed_miles_promo != null) {

                val app = FlyAkeedApp.getInstance()!!
                if (app.isEnglish) {
                    if (user.userProfile.data.akeed_miles_promo.size == 3) {

                        val akeedMilesPurchase = user.userProfile.data.akeed_miles_promo[0]
                        if (akeedMilesPurchase != null) {
                            findViewById<TextView>(R.id.tvwPurchaseTitle).text = akeedMilesPurchase.title
                            // A subtitle that trims to empty hides its view, and nothing here
                            // shows it again. Trimming with it <= ' ' also strips control
                            // characters, not only spaces.
                            if (akeedMilesPurchase.subtitle.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwPurchaseSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwPurchaseSubTitle).text = akeedMilesPurchase.subtitle

                            val milesCount = akeedMilesPurchase.milesCount
                            // The plural word is used only above 1. For example, 3 shows "+3" with
                            // the miles string, while 1, and also 0, take the singular mile
                            // string.
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwPurchasePlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwPurchasePlusDesc).text = akeedMilesPurchase.desc
                        }

                        val akeedMilesRefer = user.userProfile.data.akeed_miles_promo[1]
                        if (akeedMilesRefer != null) {
                            findViewById<TextView>(R.id.tvwReferTitle).text = akeedMilesRefer.title
                            if (akeedMilesRefer.subtitle.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwReferSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwReferSubTitle).text = akeedMilesRefer.subtitle

                            val milesCount = akeedMilesRefer.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwReferPlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwReferPlusDesc).text = akeedMilesRefer.desc
                        }

                        val akeedMilesBook = user.userProfile.data.akeed_miles_promo[2]
                        if (akeedMilesBook != null) {
                            findViewById<TextView>(R.id.tvwBookTitle).text = akeedMilesBook.title
                            if (akeedMilesBook.subtitle.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwBookSubtitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwBookSubtitle).text = akeedMilesBook.subtitle

                            val milesCount = akeedMilesBook.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwBookPlusPoints).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwBookPlusDesc).text = akeedMilesBook.desc
                        }

                    } else {

                        val akeedMilesRefer = user.userProfile.data.akeed_miles_promo[0]
                        if (akeedMilesRefer != null) {
                            findViewById<TextView>(R.id.tvwReferTitle).text = akeedMilesRefer.title
                            if (akeedMilesRefer.subtitle.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwReferSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwReferSubTitle).text = akeedMilesRefer.subtitle

                            val milesCount = akeedMilesRefer.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwReferPlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwReferPlusDesc).text = akeedMilesRefer.desc
                        }

                        val akeedMilesBook = user.userProfile.data.akeed_miles_promo[1]
                        if (akeedMilesBook != null) {
                            findViewById<TextView>(R.id.tvwBookTitle).text = akeedMilesBook.title
                            if (akeedMilesBook.subtitle.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwBookSubtitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwBookSubtitle).text = akeedMilesBook.subtitle

                            val milesCount = akeedMilesBook.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwBookPlusPoints).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwBookPlusDesc).text = akeedMilesBook.desc
                        }

                    }
                } else {
                    // Same layout as the English branch, reading title_ar, subtitle_ar and
                    // desc_ar.
                    if (user.userProfile.data.akeed_miles_promo.size == 3) {

                        val akeedMilesPurchase = user.userProfile.data.akeed_miles_promo[0]
                        if (akeedMilesPurchase != null) {
                            findViewById<TextView>(R.id.tvwPurchaseTitle).text = akeedMilesPurchase.title_ar
                            if (akeedMilesPurchase.subtitle_ar.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwPurchaseSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwPurchaseSubTitle).text = akeedMilesPurchase.subtitle_ar

                            val milesCount = akeedMilesPurchase.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwPurchasePlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwPurchasePlusDesc).text = akeedMilesPurchase.desc_ar
                        }

                        val akeedMilesRefer = user.userProfile.data.akeed_miles_promo[1]
                        if (akeedMilesRefer != null) {
                            findViewById<TextView>(R.id.tvwReferTitle).text = akeedMilesRefer.title_ar
                            if (akeedMilesRefer.subtitle_ar.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwReferSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwReferSubTitle).text = akeedMilesRefer.subtitle_ar

                            val milesCount = akeedMilesRefer.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwReferPlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwReferPlusDesc).text = akeedMilesRefer.desc_ar
                        }

                        val akeedMilesBook = user.userProfile.data.akeed_miles_promo[2]
                        if (akeedMilesBook != null) {
                            findViewById<TextView>(R.id.tvwBookTitle).text = akeedMilesBook.title_ar
                            if (akeedMilesBook.subtitle_ar.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwBookSubtitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwBookSubtitle).text = akeedMilesBook.subtitle_ar

                            val milesCount = akeedMilesBook.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwBookPlusPoints).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwBookPlusDesc).text = akeedMilesBook.desc_ar
                        }

                    } else {

                        val akeedMilesRefer = user.userProfile.data.akeed_miles_promo[0]
                        if (akeedMilesRefer != null) {
                            findViewById<TextView>(R.id.tvwReferTitle).text = akeedMilesRefer.title_ar
                            if (akeedMilesRefer.subtitle_ar.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwReferSubTitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwReferSubTitle).text = akeedMilesRefer.subtitle_ar

                            val milesCount = akeedMilesRefer.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwReferPlusPoint).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwReferPlusDesc).text = akeedMilesRefer.desc_ar
                        }

                        val akeedMilesBook = user.userProfile.data.akeed_miles_promo[1]
                        if (akeedMilesBook != null) {
                            findViewById<TextView>(R.id.tvwBookTitle).text = akeedMilesBook.title_ar
                            if (akeedMilesBook.subtitle_ar.trim { it <= ' ' } == "") {
                                findViewById<TextView>(R.id.tvwBookSubtitle).visibility = View.GONE
                            }
                            findViewById<TextView>(R.id.tvwBookSubtitle).text = akeedMilesBook.subtitle_ar

                            val milesCount = akeedMilesBook.milesCount
                            val point = if (milesCount > 1) getString(R.string.miles) else getString(R.string.mile)
                            findViewById<TextView>(R.id.tvwBookPlusPoints).text = "+$milesCount $point"
                            findViewById<TextView>(R.id.tvwBookPlusDesc).text = akeedMilesBook.desc_ar
                        }

                    }
                }
            }
        }
    }

    /**
     * Fills the list from the Realm cache so rows appear before the network replies. The Realm
     * instance is opened and closed within this call.
     */
    private fun loadLocalPointsHistory() {
        val realmLib = RealmLib(this)

        pointsHistoryList.clear()
        pointsHistoryList.addAll(realmLib.getAllPointsHistory())

        realmLib.close()

        // With an empty cache the empty state is shown and the adapter is not notified.
        if (pointsHistoryList.size == 0) {
            setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Decides online status from activeNetworkInfo. When offline, it keeps what is on screen,
     * stops the spinner, shows the empty state only if nothing is cached, warns that some features
     * are unavailable and sends no requests.
     */
    private fun checkInternet() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        val isConnected: Boolean = if (networkInfo == null) {
            false
        } else {
            // A network counts as online if it is either available or connecting.
            networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
        }

        // The empty view is hidden first, and later steps show it again when needed.
        findViewById<RelativeLayout>(R.id.relEmptyAkeedMilesHistory).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory).visibility = View.VISIBLE

        if (!isConnected) {
            findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).isRefreshing = false

            if (pointsHistoryList.size == 0) {
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
            }

            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                getString(R.string.some_func_will_not_available),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        getPointsHistory(false)
        getSubscriptionList()
    }

    /**
     * Requests the subscription list. SubscriptionListCallback discards the result.
     */
    private fun getSubscriptionList() {
        val app = FlyAkeedApp.getInstance()!!
        val api = app.api

        api.getSubscriptionList(loggedUser!!.token).enqueue(SubscriptionListCallback())
    }

    /**
     * Loads one page of history. A first load resets the offset to 0 and shows the spinner, while
     * a load-more adds 15. For example, the offsets go 0, then 15, then 30. A failed or rejected
     * load-more at 30 returns the offset to 15, so the next try asks for 30 again.
     */
    private fun getPointsHistory(isLoadMore: Boolean) {
        if (isLoadMore.not()) {
            showLoading(true)
        }

        if (isLoadMore) {
            nOffset += 15
        } else {
            nOffset = 0
        }

        val app = FlyAkeedApp.getInstance()!!
        val api = app.api

        // The offset is sent as a decimal string.
        api.getPointsHistory(app.loggedUser?.token, app.defaultLang, nOffset.toString()).enqueue(object : Callback<PointsHistoryResponse> {
            override fun onResponse(call: Call<PointsHistoryResponse>?, response: Response<PointsHistoryResponse>) {

                // The Realm instance opened here is closed on every return path below.
                val realmLib = RealmLib(this@AkeedMilesActivity)
                val historyResponse = response.body()

                when {
                    response.isSuccessful && historyResponse != null -> {
                        // This branch covers an empty first page with nothing cached. It returns
                        // early, which skips the shared showLoading(false) at the end (that would hide
                        // the empty state); setRecyclerViewError stops the spinner instead.
                        if (historyResponse.data.size == 0 && !isLoadMore && pointsHistoryList.size == 0) {
                            setRecyclerViewError(getString(R.string.no_points_history), getString(R.string.you_can_buy_points))
                            realmLib.close()
                            return
                        } else if (isLoadMore) {

                            // An empty load-more page shows the "no results" snackbar and keeps
                            // the advanced offset.
                            if (historyResponse.data.size == 0) {
                                if (snackbarNoResults.isShown) {
                                    snackbarNoResults.dismiss()
                                }
                                snackbarNoResults.show()
                                realmLib.close()
                                return
                            }

                            // The start index is taken before appending, so the insert notice
                            // covers exactly the new rows. For example, with 15 rows shown and 15
                            // arriving, it reports 15 rows inserted at position 15.
                            val insertStart = pointsHistoryList.size
                            pointsHistoryList.addAll(pointsHistoryList.size, historyResponse.data)
                            adapter?.notifyItemRangeInserted(insertStart, historyResponse.data.size)
                            // Load-more pages are appended to the cache. Only a first-page load
                            // clears it.
                            realmLib.addAllPointsHistory(historyResponse)
                            snackBarLazyLoad?.dismiss()
                            // Holds the view at the first fully visible row after the insert.
                            mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                        } else {

                            if (historyResponse.data.isEmpty() && pointsHistoryList.size == 0) {
                                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
                                realmLib.close()
                                return
                            }

                            // Replace the cached history with the fresh first page
                            realmLib.realm.executeTransaction { realm -> realm.delete(com.syribex.wcflyakeed.RealmModels.PointsHistory::class.java) }
                            realmLib.addAllPointsHistory(historyResponse)

                            // The list takes the same page as the cache. An empty page arriving
                            // while rows were shown leaves both empty.
                            pointsHistoryList.clear()
                            pointsHistoryList.addAll(historyResponse.data)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // A non-success reply to a load-more takes back its offset step. For a first
                    // load, only the spinner is stopped below.
                    isLoadMore -> nOffset -= 15
                }

                // Also hides the empty view, as showLoading always does.
                showLoading(false)
                realmLib.close()
            }

            override fun onFailure(call: Call<PointsHistoryResponse>?, t: Throwable) {
                // The spinner is stopped here, because this path never calls showLoading(false).
                findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).isRefreshing = false

                val message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                if (isLoadMore) {
                    nOffset -= 15
                    snackBarLazyLoad?.dismiss()
                }

                // With no rows the whole panel shows an error. Otherwise the rows stay and the
                // error appears in a snackbar.
                if (pointsHistoryList.size == 0) {
                    setRecyclerViewError(getString(R.string.something_went_wrong_sorry), "")
                } else {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_loyalty_points),
                        message,
                        Snackbar.LENGTH_LONG
                    )
                }
            }

        })
    }

    /**
     *
     * Set loading
     *
     */
    private fun showLoading(isLoading: Boolean) {
        // Hides the empty view in both directions, so stopping the spinner also clears any empty
        // state.
        findViewById<RelativeLayout>(R.id.relEmptyAkeedMilesHistory).visibility = View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).isRefreshing = isLoading
    }

    /**
     *
     * Set error
     *
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // Also stops the refresh spinner, which the early returns in getPointsHistory rely on.
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwSubMessage).text = subMsg

        findViewById<RelativeLayout>(R.id.relEmptyAkeedMilesHistory).visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swipeAkeedMilesHistory).isRefreshing = false
    }

    private fun showLoadingView(strLoadingMessage: String) {
        val app = FlyAkeedApp.getInstance()!!
        val rootLayout = findViewById<RelativeLayout>(R.id.activity_loyalty_points)
        // The returned snackbar is stored so hideLoadingView can close this same one.
        snackBarLoading = app.showLoadingView(strLoadingMessage, rootLayout, this, rootLayout)
    }

    fun hideLoadingView() {
        val app = FlyAkeedApp.getInstance()!!
        // Closes the snackbar stored by showLoadingView.
        app.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_loyalty_points))
    }
    /*** Set application theme  */
    private fun setAppTheme() {
        val app = FlyAkeedApp.getInstance()!!
        // Only a non-default theme recolors the screen, and the FLYAKEED theme keeps the layout's
        // colors. It uses supportActionBar!!, so setSupportActionBar must already have run.
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(app.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, app.primaryColorRes))
            findViewById<RelativeLayout>(R.id.activity_loyalty_points).setBackgroundResource(app.fourthColor)
            findViewById<androidx.cardview.widget.CardView>(R.id.cardLoyaltyPoints).setBackgroundResource(app.fifthColor)
            findViewById<TextView>(R.id.tvwPoints).setTextColorRes(app.eighthColor)
            findViewById<androidx.cardview.widget.CardView>(R.id.cardAkeedMilesHistory).setBackgroundResource(app.fifthColor)
            findViewById<ImageView>(R.id.imgAkeedMilesHistoryIcon).setImageTint(app.secondaryColorRes)
            findViewById<TextView>(R.id.tvwAkeedMilesHistoryLabel).setTextColorRes(app.eighthColor)
            findViewById<Button>(R.id.btnBuyAkeedMiles).setBackgroundTint(app.ninthColor)
        }
    }

    // The subscription list is requested without using its result here
    private class SubscriptionListCallback<T> : Callback<T> {
        /**
         * Generic so it fits any response type. A reply is ignored and a failure only prints its
         * stack trace.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            t.printStackTrace()
        }
    }
}
