package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import java.util.Calendar
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.activity_quick_booking_confirmation.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickBookingSummaryActivity : MyMainCompatActivity() {

    private val REQUEST_EDIT_PREFS = 8601
    private val REQUEST_EDIT_PASSENGER_PREFS = 8603
    private val REQEUST_CREDIT_CARD = 8632
    private val REQUEST_3D_SECURE_1_SAR = 8902
    val REQUEST_COST_CENTER_LIST = 4788

    private var gson = Gson()

    //Variables for Extras
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var isRoundTrip: Boolean = false
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var strPreferences: String? = null
    private var hmPreferenceSelected: LinkedHashMap<String, String>? = null
    private var strCabins: String? = null
    private var strPreferredAirlines: String? = null

    //Main Variables
    private var loggedUser: LoginOtpResponse.User? = null
    private var creditCardSelected: CreditCards? = null
    private var isCreditCardPayment: Boolean = false
    private var snackBarLoading: TSnackbar? = null
    private var nSelectedMaxStops: Int = 0
    private var dMaxPricePerTicket: Double = 0.0
    var dTotalMaxBudget: Double = 0.0
    var nBookingFee: Double = 0.0
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var facebookAnalytics: AppEventsLogger? = null
    var bookingFeeResponse: BookingFeeResponse? = null
    var currencySelected: Currency? = null
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var isVoucherValid: Boolean = false
    var purposeSelected: UserProfile.PurposeType? = null
    private var nAdults: Int = 1
    private var nChildren: Int = 0
    private var nInfants: Int = 0
    var dWalletPoints = 0.00

    /**
     * Display Credit Card Details
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else {
            setEmptyCardView()
        }
    }

    /**
     * Set empty layout for credit card
     */
    private fun setEmptyCardView() {
        imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val extras = data?.extras
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD -> {
                extras?.let {
                    creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                    displayCardDetails()
                }
                // The book button is revalidated even when no card came back.
                validateBookRequestButton()
            }

            resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR -> {
                // Only an explicit IS_SECURED true continues the booking; missing extras count as
                // a failed check.
                if (extras?.getBoolean("IS_SECURED") == true) {
                    proceedWaitlistBooking()
                } else {
                    SystemLib.showSnackBarError(activity_quick_booking_confirmation, getString(R.string.cant_verify_credit_card), 0)
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_PREFS -> {
                extras?.let {
                    strPreferences = it.getString("WAITLIST_PREFS", "")
                    if (!TextUtils.isEmpty(strPreferences)) {
                        val typeMapPrefs = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                        hmPreferenceSelected = gson.fromJson<LinkedHashMap<String, String>>(strPreferences, typeMapPrefs)
                        // The preferences map must hold a numeric selected-stops entry, or this
                        // throws.
                        nSelectedMaxStops = hmPreferenceSelected?.get(getString(R.string.intent_selectedstops))!!.toInt()
                        setPreferenceSelected()
                        // Editing preferences turns off wallet-first and switches payment to
                        // credit card if it is not already chosen.
                        switchUseWalletFirst.isChecked = false
                        if (!isCreditCardPayment) {
                            cbCreditCard.callOnClick()
                        }
                    } else {
                        SystemLib.showSnackBarError(getRootView(), getString(R.string.please_try_again), -1)
                    }
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_PASSENGER_PREFS -> {
                loadPassengers()
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_COST_CENTER_LIST -> {
                data?.let {
                    val strPurposeSelected = it.getStringExtra("COST_CENTER_SELECTED")
                    // An empty or missing selection keeps the previous cost centre.
                    if (!TextUtils.isEmpty(strPurposeSelected)) {
                        this.purposeSelected = gson.fromJson(strPurposeSelected, UserProfile.PurposeType::class.java)
                        tvwPurposeSelected.text = this.purposeSelected!!.name
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setNonMadaCard() {
        loggedUser?.let {
            creditCardSelected = null
            // The loop never stops early, so the last non-Mada card in cc_list wins; with no such
            // card the selection stays null.
            it.userProfile.data.cc_list.forEach {
                if (!it.isMadaCard()) {
                    creditCardSelected = it
                }
            }
        }
    }

    /**
     * Setting Total Max Budget
     */
    fun setTotalMaxBudget(strMaxBudget: String?) {
        // Both values are cleared first, so a null or unparsable budget ends as 0 and shows "any
        // price".
        dMaxPricePerTicket = 0.0
        dTotalMaxBudget = 0.0

        try {
            dMaxPricePerTicket = strMaxBudget!!.toDouble()

        } catch (ex: Exception) {
            dMaxPricePerTicket = 0.0
        }
        // A per-ticket maximum of zero or less means no price limit.
        if (dMaxPricePerTicket > 0) {
            computeAndSetTotalMaxBudget()


        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }

        // Reset to the normal colour first, because this runs again whenever the budget changes.
        tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.00) {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse?.data?.isGccFlight() == true || bookingFeeResponse?.data?.isMenaFlight() == true) {
            // GCC and MENA flights turn the wallet amount red below the international top-up
            // value, or below 1500 when that value is missing or not numeric. Other flights turn
            // red only at zero.
            if (dWalletPoints < bookingFeeResponse?.data?.payment_methods?.wallet_topup?.international?.toDoubleOrNull() ?: 1500.0) {
                tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
        val strBookingFee = toPriceFormat(nBookingFee)
        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
            tvwConfirmationFeesLabel.text = "+" + strBookingFee + " " + getString(R.string.miles) + " (" + getString(R.string.confirmation_fee) + ")"
        } else {
            tvwConfirmationFeesLabel.text = "+" + strBookingFee + " " + currencySelected?.getCodeTranslated(this) + " (" + getString(R.string.confirmation_fee) + ")"
        }

        // Recheck wallet coverage against the new total, using the switch's current state.
        checkIfWalletIsEnoughForMaxPrice(switchUseWalletFirst.isChecked)
    }


    /**
     * Logging Events Checkout of Waitlist
     */
    fun logEventsCheckoutWaitlist() {
        val strDepartDate = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        // calendarReturn must be initialised even for one-way trips, although the return date is
        // only sent for round trips.
        val strReturnDate = SystemLib.apiDateFormatter.format(calendarReturn.time)

        val strTravelType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strCountryFrom = countryFrom?.code
        val strCountryTo = countryTo?.code
        val strFlightNumber = strCountryFrom + " - " + strCountryTo
        val strDepartReturnDate = strDepartDate + " - " + strReturnDate


        //Saving Event Logs
        val purchaseParams = Bundle()
        purchaseParams.putString("start_date", strDepartDate)
        purchaseParams.putString("origin", strCountryFrom)
        purchaseParams.putString("destination", strCountryTo)
        purchaseParams.putInt("number_of_passengers", SystemLib.lstPassengers.size)
        purchaseParams.putString("item_category", "Waitlist")
        purchaseParams.putString("search_term", strTravelType)
        purchaseParams.putString("flight_number", strPreferredAirlines)

        if (isRoundTrip) {
            purchaseParams.putString("end_date", strReturnDate)
        }
        val strMaxPrice = toPriceFormat(dTotalMaxBudget)
        purchaseParams.putString("value", strMaxPrice)
        purchaseParams.putString("travel_class", strCabins)
        purchaseParams.putString("currency", currencySelected?.code)
        // Both analytics loggers must be set before this is called, or the `!!` throws.
        firebaseAnalytics!!.logEvent("waitlist_checkout", purchaseParams)


        //Facebook
        val strCurrency = currencySelected?.code
        val strFBContent = (strDepartReturnDate + " , " + strFlightNumber + " , "
                + FlyAkeedApp.getInstance()!!.getNumOfPassengers() + " Passengers, " + strCabins + " , " + strTravelType + " , " +
                strPreferences + " , " + strMaxPrice
                + " , [" + strPreferredAirlines + "]")
        val params = Bundle()
        params.putString("fb_content_type", "Waitlist")
        params.putString("fb_content_id", FlyAkeedApp.getInstance()!!.getSessionId())
        params.putString("fb_content", strFBContent)
        params.putString("fb_currency", strCurrency)
        facebookAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)


    }

    /**
     * On Akeed Care Badge Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        this.setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Set Akeed Care Badge
     */
    private fun setAkeedCareBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(btnChatSupport)

        // On KitKat and below, only the animation plays and no count badge is drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val drawable = DrawableBadge.Builder(this)
                    .drawableResId(R.drawable.ic_support_white)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build()

            btnChatSupport.setImageDrawable(drawable[nCount])
        }
    }

    fun computeAndSetTotalMaxBudget() {
        val nTravellersCount = nAdults + nChildren + nInfants

        var nTotalBookingFee = nBookingFee

        // With miles first, the fee is shown in miles rather than currency, so it is kept out of
        // the currency total.
        if (bookingFeeResponse?.data?.isUseMilesFirst() == true)
            nTotalBookingFee = 0.0

        if (dMaxPricePerTicket > 0) {
            // Every traveller, infants included, counts at the full per-ticket maximum, e.g. 2
            // adults, 1 child, 0 infants at 1000 with a fee of 50 give 3050.
            dTotalMaxBudget = (nTravellersCount.toDouble() * dMaxPricePerTicket) + nTotalBookingFee

            if (isVoucherValid) {
                voucherInfo?.let {
                    if (it.voucher_info?.discount_type == "FIXED") {
                        // A FIXED voucher is taken off the booking fee only, e.g. 3 travellers at
                        // 1000 with a fee of 50 and a discount of 30 give 3020. Other discount
                        // types leave the total unchanged.
                        dTotalMaxBudget = (nTravellersCount.toDouble() * dMaxPricePerTicket) + (nTotalBookingFee - (it.discount_info?.discountAmount ?: 0.00))

                    }
                }
            }

            // A voucher larger than the fee can push the total to zero or below, which is shown as
            // "any price".
            if (dTotalMaxBudget > 0) {
                tvwTotalPrice.text = toPriceFormat(dTotalMaxBudget) + " " + currencySelected?.getCodeTranslated(this)

            } else {
                tvwTotalPrice.text = getString(R.string.any_price)
            }


        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }
    }

    private fun focusOnView(v: View) {
        // Scroll the waitlist page so that the given view is shown
        val scrollView = svwWaitlist
        // Posted so the scroll runs after pending layout, when v.top is current.
        scrollView.post { scrollView.smoothScrollTo(0, v.top) }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        /**
         * Display Loading View
         */
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(strLoadingMessage, activity_quick_booking_confirmation, this, activity_quick_booking_confirmation)
    }


    fun hideLoadingView() {
        /**
         * Hide Loading View
         */
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, activity_quick_booking_confirmation)
    }
}
