/*
 * Shows a screen of ways to earn miles (refer a friend, buy points, book flights) and fills its
 * three cards with promo texts. Each time the activity starts, it asks the API for dynamic
 * settings with the user's token, hiding the root layout behind a loading snackbar until the call
 * returns. A successful response is stored as JSON in shared preferences. The promo texts are then
 * copied into the cards in English or Arabic, and the layout is shown again. Error responses and
 * network failures only show a snackbar message, and the slide animations for entry and exit
 * mirror each other by reading direction.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * loggedUser and snackBarLoading are the state shared between the lifecycle callbacks, the network
 * callback and the helpers below.
 */
class BuyMilesActivity : MyMainCompatActivity() {

    /**
     * Passed as the tag argument to both SystemLib error-message builders in getSettings.
     */
    val TAG = "BuyMilesActivity"

    /**
     * Holds the snackbar returned by showLoadingView so that hideLoadingView can hand the same
     * instance back to the app helper. It is null until the first load starts.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Set once in onCreate from the application, and setDynamicTitlesAndPurchase reads the promo
     * list from it. Reassigning the app's loggedUser later is not seen here until the activity is
     * recreated.
     */
    var loggedUser: LoginOtpResponse.User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view of this layout has id activity_earn_points, which the loading, error and
        // visibility code below looks up.
        setContentView(R.layout.activity_earn_points)
        // The entry animation depends on reading direction: English slides in from the right, and
        // other languages slide in from the left. finish applies the opposite pair, so the exit
        // reverses the entry.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // setDynamicTitlesAndPurchase dereferences this with !!, so it must be non-null by the
        // time the settings call succeeds.
        loggedUser = FlyAkeedApp.instance!!.loggedUser

        initializeUI()
    }

    private fun initializeUI() {
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        // The back arrow goes through the same back handling as the system button.
        btnBack.setOnClickListener { onBackPressed() }

        val cardReferAFriend = findViewById<CardView>(R.id.cardReferAFriend)
        // The referral and purchase screens are pushed on top, so back returns here and onStart
        // loads the settings again.
        cardReferAFriend.setOnClickListener { startActivity(Intent(this@BuyMilesActivity, ReferAFriendActivity::class.java)) }

        val cardBuyPoints = findViewById<CardView>(R.id.cardBuyPoints)
        cardBuyPoints.setOnClickListener { startActivity(Intent(this@BuyMilesActivity, PurchasePointsActivity::class.java)) }

        val cardBookFlightsWithFA = findViewById<CardView>(R.id.cardBookFlightsWithFA)
        // Booking flights replaces this screen. finish removes it from the back stack, so leaving
        // the search does not come back here.
        cardBookFlightsWithFA.setOnClickListener {
            startActivity(Intent(this@BuyMilesActivity, SearchFlightActivity::class.java))
            finish()
        }
    }

    /**
     * Runs on every start, including a return from the referral or purchase screens, so the
     * settings are fetched again and the layout is hidden and shown again each time.
     */
    override fun onStart() {
        super.onStart()

        getSettings()
    }

    /**
     * The exit animation is applied after super.finish() and mirrors the entry pair chosen in
     * onCreate.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.instance!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Loads dynamic settings for the current user. The response decides whether the cards are
     * filled or an error snackbar is shown, and both callbacks end by calling hideLoadingView.
     */
    private fun getSettings() {
        // Stays an empty string when no user is logged in, and the request is still sent with it.
        var token: String = ""

        if (FlyAkeedApp.instance!!.isUserLogged()) {
            token = FlyAkeedApp.instance!!.loggedUser!!.token
        }

        // Hidden while loading. Only setDynamicTitlesAndPurchase makes it visible again, so the
        // error and failure paths leave it gone.
        val layout = findViewById<RelativeLayout>(R.id.activity_earn_points)
        layout.visibility = View.GONE

        val STR_LOADING_MESSAGE = getString(R.string.please_wait)
        showLoadingView(STR_LOADING_MESSAGE)

        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread. That is why the views can be touched directly inside them.
        FlyAkeedApp.instance!!.api.getDynamicSettings(token)
                .enqueue(object : Callback<SettingsResponse> {
                    override fun onResponse(call: Call<SettingsResponse>, response: Response<SettingsResponse>) {

                        // Read before the success check. For a non-2xx status, Retrofit leaves
                        // body() null and the server's content is in errorBody().
                        val settingsResponse = response.body()

                        if (response.isSuccessful) {

                            val gs = Gson()
                            // The parsed model is serialized again with Gson, so what gets stored
                            // is the SettingsResponse fields rather than the raw server text.
                            val jsonSettingsResponse = gs.toJson(settingsResponse)

                            // apply() writes asynchronously and replaces any settings saved
                            // earlier under the same key.
                            this@BuyMilesActivity.getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE).edit()
                                    .putString(getString(R.string.PREF_DYNAMIC_SETTINGS), jsonSettingsResponse).apply()

                            // Called after the save, but it fills the cards from loggedUser's
                            // profile, not from the response just stored.
                            setDynamicTitlesAndPurchase()

                        } else {

                            // errorBody().string() reads the body stream and can throw
                            // IOException. That exception is caught below and replaced by the
                            // unstable connection text.
                            try {

                                // Builds the message from the error body text, with the
                                // settings-specific and generic request fallbacks and the tag.
                                var strError = SystemLib.generateErrorMessage(
                                        response.errorBody()?.string(),
                                        getString(R.string.unable_to_load_settings),
                                        getString(R.string.unable_to_process_request),
                                        TAG)

                                SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points), strError,
                                        0)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points),
                                        getString(R.string.unstable_conn), 0)
                            }

                        }
                        // Called after either branch completes, so the loading snackbar is cleared
                        // whether the status was a success or an error.
                        hideLoadingView()
                    }

                    // Retrofit calls this for transport problems such as no connection or a
                    // timeout, and for exceptions while building the request or converting the
                    // response.
                    override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                        // Here loading is cleared before the message is built, while onResponse
                        // clears it last. In both cases the root layout stays hidden.
                        hideLoadingView()
                        var strError = SystemLib.generateFailureErrorMessage(t,
                                getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request),
                                TAG)

                        SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points), strError,
                                0)
                    }
                })
    }

    /**
     * Fills the promo cards from loggedUser's akeed_miles_promo list, then reveals the root
     * layout. English uses title, subtitle and desc, and any other language uses the _ar fields
     * for the shown text. The list length picks the mapping: exactly three entries fill purchase,
     * refer and book in that order. Any other length fills refer from entry 0 and book from entry
     * 1, and leaves the purchase card with its layout texts.
     */
    private fun setDynamicTitlesAndPurchase() {
        // A null list skips all text setting, but the layout is still made visible at the end with
        // whatever texts the XML holds.
        if (loggedUser!!.userProfile.data.akeed_miles_promo != null) {
            if (FlyAkeedApp.instance!!.isEnglish()) {
                // For example, a list of three fills all three cards and a list of two takes the
                // else branch. A list with fewer than two entries makes get(0) or get(1) throw an
                // index exception.
                if (loggedUser!!.userProfile.data.akeed_miles_promo.size == 3) {
                    // Each entry is null-checked on its own, so a null entry leaves only its own
                    // card with the layout texts.
                    val promoPurchase = loggedUser!!.userProfile.data.akeed_miles_promo.get(0)
                    if (promoPurchase != null) {
                        val tvwPurchaseTitle = findViewById<TextView>(R.id.tvwPurchaseTitle)
                        tvwPurchaseTitle.text = promoPurchase.title

                        // trim with it <= ' ' strips spaces and control characters, so a subtitle
                        // made only of blanks counts as empty. The view is hidden, but its text is
                        // still set just below.
                        if (promoPurchase.subtitle.trim { it <= ' ' } == "") {
                            val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                            tvwPurchaseSubTitle.visibility = View.GONE
                        }

                        val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                        tvwPurchaseSubTitle.text = promoPurchase.subtitle

                        val miles = promoPurchase.milesCount
                        // The plural form is used only above one. A count of 500 gives "+500 "
                        // plus the miles string, while 1, 0 or a negative count use the mile
                        // string.
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwPurchasePlusPoint = findViewById<TextView>(R.id.tvwPurchasePlusPoint)
                        // The text is built by concatenation, not a format resource, so the sign,
                        // number and word order are the same in both languages.
                        tvwPurchasePlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwPurchasePlusDesc = findViewById<TextView>(R.id.tvwPurchasePlusDesc)
                        tvwPurchasePlusDesc.text = promoPurchase.desc
                    }

                    val promoRefer = loggedUser!!.userProfile.data.akeed_miles_promo.get(1)
                    if (promoRefer != null) {

                        val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                        tvwReferTitle.text = promoRefer.title

                        if (promoRefer.subtitle.trim { it <= ' ' } == "") {
                            val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                            tvwReferSubTitle.visibility = View.GONE
                        }

                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.text = promoRefer.subtitle

                        val miles = promoRefer.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwReferPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                        tvwReferPlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                        tvwReferPlusDesc.text = promoRefer.desc

                    }

                    val promoBook = loggedUser!!.userProfile.data.akeed_miles_promo.get(2)
                    if (promoBook != null) {

                        val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                        tvwBookTitle.text = promoBook.title

                        if (promoBook.subtitle.trim { it <= ' ' } == "") {
                            val tvwBookTitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                            tvwBookTitle.visibility = View.GONE
                        }

                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.text = promoBook.subtitle

                        val miles = promoBook.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                        tvwBookPlusPoints.text = "+" + miles.toString() + " " + milesDesc

                        val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                        tvwBookPlusDesc.text = promoBook.desc
                    }
                } else {
                    // When the list has other than three entries, its first entry goes to the
                    // refer card rather than the purchase card.
                    val promoRefer = loggedUser!!.userProfile.data.akeed_miles_promo.get(0)
                    if (promoRefer != null) {

                        val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                        tvwReferTitle.text = promoRefer.title

                        if (promoRefer.subtitle.trim { it <= ' ' } == "") {
                            val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                            tvwReferSubTitle.visibility = View.GONE
                        }

                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.text = promoRefer.subtitle

                        val miles = promoRefer.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwReferPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                        tvwReferPlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                        tvwReferPlusDesc.text = promoRefer.desc

                    }

                    val promoBook = loggedUser!!.userProfile.data.akeed_miles_promo.get(1)
                    if (promoBook != null) {

                        val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                        tvwBookTitle.text = promoBook.title

                        if (promoBook.subtitle.trim { it <= ' ' } == "") {
                            val tvwBookTitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                            tvwBookTitle.visibility = View.GONE
                        }

                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.text = promoBook.subtitle

                        val miles = promoBook.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                        tvwBookPlusPoints.text = "+" + miles.toString() + " " + milesDesc

                        val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                        tvwBookPlusDesc.text = promoBook.desc
                    }
                }
            } else {
                // The Arabic branch uses the same indexing as the English one. For display it
                // reads the _ar variants of title, subtitle and desc.
                if (loggedUser!!.userProfile.data.akeed_miles_promo.size == 3) {
                    val promoPurchase = loggedUser!!.userProfile.data.akeed_miles_promo.get(0)
                    if (promoPurchase != null) {
                        val tvwPurchaseTitle = findViewById<TextView>(R.id.tvwPurchaseTitle)
                        tvwPurchaseTitle.text = promoPurchase.title_ar

                        if (promoPurchase.subtitle_ar.trim { it <= ' ' } == "") {
                            val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                            tvwPurchaseSubTitle.visibility = View.GONE
                        }

                        val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                        tvwPurchaseSubTitle.text = promoPurchase.subtitle_ar

                        val miles = promoPurchase.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwPurchasePlusPoint = findViewById<TextView>(R.id.tvwPurchasePlusPoint)
                        tvwPurchasePlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwPurchasePlusDesc = findViewById<TextView>(R.id.tvwPurchasePlusDesc)
                        tvwPurchasePlusDesc.text = promoPurchase.desc_ar
                    }

                    val promoRefer = loggedUser!!.userProfile.data.akeed_miles_promo.get(1)
                    if (promoRefer != null) {

                        val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                        tvwReferTitle.text = promoRefer.title_ar

                        if (promoRefer.subtitle.trim { it <= ' ' } == "") {
                            val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                            tvwReferSubTitle.visibility = View.GONE
                        }

                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.text = promoRefer.subtitle_ar

                        val miles = promoRefer.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwReferPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                        tvwReferPlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                        tvwReferPlusDesc.text = promoRefer.desc_ar

                    }

                    val promoBook = loggedUser!!.userProfile.data.akeed_miles_promo.get(2)
                    if (promoBook != null) {

                        val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                        tvwBookTitle.text = promoBook.title_ar

                        if (promoBook.subtitle.trim { it <= ' ' } == "") {
                            val tvwBookTitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                            tvwBookTitle.visibility = View.GONE
                        }

                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.text = promoBook.subtitle_ar

                        val miles = promoBook.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                        tvwBookPlusPoints.text = "+" + miles.toString() + " " + milesDesc

                        val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                        tvwBookPlusDesc.text = promoBook.desc_ar
                    }
                } else {
                    val promoRefer = loggedUser!!.userProfile.data.akeed_miles_promo.get(0)
                    if (promoRefer != null) {

                        val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                        tvwReferTitle.text = promoRefer.title_ar

                        if (promoRefer.subtitle.trim { it <= ' ' } == "") {
                            val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                            tvwReferSubTitle.visibility = View.GONE
                        }

                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.text = promoRefer.subtitle_ar

                        val miles = promoRefer.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwReferPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                        tvwReferPlusPoint.text = "+" + miles.toString() + " " + milesDesc

                        val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                        tvwReferPlusDesc.text = promoRefer.desc_ar

                    }

                    val promoBook = loggedUser!!.userProfile.data.akeed_miles_promo.get(1)
                    if (promoBook != null) {
                        val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                        tvwBookTitle.text = promoBook.title_ar

                        if (promoBook.subtitle.trim { it <= ' ' } == "") {
                            val tvwBookTitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                            tvwBookTitle.visibility = View.GONE
                        }

                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.text = promoBook.subtitle_ar

                        val miles = promoBook.milesCount
                        val milesDesc: String = if (miles > 1)
                            getString(R.string.miles)
                        else
                            getString(R.string.mile)

                        val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                        tvwBookPlusPoints.text = "+" + miles.toString() + " " + milesDesc

                        val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                        tvwBookPlusDesc.text = promoBook.desc_ar
                    }
                }

            }
        }

        // Reached whether or not the list was null, so a successful response that gets this far
        // shows the layout.
        val layout = findViewById<RelativeLayout>(R.id.activity_earn_points)
        layout.visibility = View.VISIBLE
    }

    /**
     * Stores the snackbar that the app helper returns so hideLoadingView can pass the same one
     * back. The root view is passed for both of the helper's view arguments.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage,
                findViewById(R.id.activity_earn_points), this, findViewById(R.id.activity_earn_points))
    }

    /**
     * Public, unlike showLoadingView. It passes the stored snackbar, which is still null if no
     * load has started.
     */
    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, findViewById(R.id.activity_earn_points))
    }
}
