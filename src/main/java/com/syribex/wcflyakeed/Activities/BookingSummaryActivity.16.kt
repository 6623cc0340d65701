package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var facebookAnalytics: AppEventsLogger? = null
    private var isWalletAmountEnoughForTicketPrice = false
    var isVoucherValid = false
    private var checkVoucherResponse: CheckVoucherResponse? = null
    var isRoundTrip = false
    var isCheckedCreditCardPayment = false
    var isCorporatePayment = false
    var isBankTransferPayment = false
    var isEsalPayment = false
    private var bankSelected: Banks.Data? = null
    var corporateSelected: UserProfile.CorpAccount? = null
    var creditCardSelected: CreditCards? = null
    var isUseWalletFirst = false
    /**
     * This total feeds both the formatted price strings and the raw revenue value in the analytics
     * events.
     */
    var dGrandPrice = 0.0
    fun displayFailedBooking(errorMsg: String?) {
        // Shows the full failed-booking dialog while the activity is alive. Once it is finishing,
        // it falls back to a snackbar, and both offer restarting the flight search.
        if (!isFinishing) { // ensure that the activity is still running
            SystemLib.displayFailedBooking(this@BookingSummaryActivity, errorMsg, getString(R.string.choose_other_flight), { restartFlightSearch() }, isRoundTrip, false)
        } else {
            SystemLib.showSnackBarErrorWithAction(findViewById<LinearLayout>(R.id.activity_booking_summary), errorMsg, -2, getString(R.string.change), { restartFlightSearch() })
        }
    }

    /**
     * Logs the completed purchase to Firebase ("ecommerce_purchase") and Facebook (logPurchase),
     * using the selected flights, passengers, cabin, payment method and any voucher.
     * firebaseAnalytics must be initialised before this runs.
     */
    private fun logEventsEcommercePurchase() {
        val dDeparture = calendarDeparture?.time
        val dReturn = calendarReturn?.time
        val departureDate = SystemLib.apiDateFormatter.format(dDeparture)
        val returnDate = SystemLib.apiDateFormatter.format(dReturn)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from = countryFrom?.code
        val to = countryTo?.code
        // The return date is part of this text even for one-way trips. The end_date parameter
        // below is sent only for round trips.
        val date = "$departureDate - $returnDate"
        val currency = FlyAkeedApp.getInstance()?.defaultCurrency?.code

        val price = dGrandPrice.toPriceFormat()
        var itemId = ""
        var flightNumber = ""
        if (isRoundTrip) {
            //id is concatenated with outbound flight id
            itemId = selectedOutbound?.flightID + " | " + selectedInBound?.flightID + " outbound:" + selectedInBound?.outBound?.flightID
            flightNumber = selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            itemId = selectedOutbound?.flightID ?: ""
            flightNumber = selectedOutbound?.completeFlightNumber ?: ""
        }
        var paymentType = ""
        if (isCheckedCreditCardPayment) {
            paymentType = creditCardSelected?.cardValueType ?: ""
        }
        if (isEsalPayment) {
            paymentType = "esal"
        }
        if (isBankTransferPayment) {
            paymentType = if (bankSelected != null) "bank : " + bankSelected!!.bank_id else "bank"
        }
        if (isCorporatePayment) {
            paymentType = if (corporateSelected != null) "business : " + corporateSelected!!.corp_id else "corp"
        }
        // Later checks override earlier ones, so precedence runs wallet, corporate, bank, esal,
        // card. Wallet wins only when the user chose wallet-first and the balance covers the whole
        // ticket.
        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {
            paymentType = "wallet"
        }
        val bundle = Bundle()
        bundle.putString("start_date", departureDate)
        bundle.putString("origin", from)
        bundle.putString("destination", to)
        // The !! calls throw if FlyAkeedApp has no instance, so this assumes the application is
        // initialised.
        bundle.putInt("number_of_passengers", FlyAkeedApp.getInstance()!!.numOfPassengers)
        bundle.putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
        bundle.putString("item_category", "Available")
        bundle.putString("search_term", tripType)
        if (isRoundTrip) {
            bundle.putString("end_date", returnDate)
        }
        bundle.putString("item_id", itemId)
        bundle.putString("flight_number", flightNumber)
        bundle.putString("price", dGrandPrice.toPriceFormat())
        bundle.putString("checkout_option", paymentType)
        // The numeric "value" is sent only in the Prod environment, so other builds log no
        // purchase revenue.
        if (ApiLibrary.getFlyAkeedEnvironment() === Environments.Prod) {
            bundle.putDouble("value", dGrandPrice)
        }
        bundle.putString("currency", currency)
        bundle.putString("transaction_id", FlyAkeedApp.getInstance()?.sessionId)
        // The coupon is added only when the voucher was validated and its response kept. It reads
        // the code currently in the field, not a stored copy.
        if (isVoucherValid && checkVoucherResponse != null) {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so the same
            // code always yields the same coupon text.
            val promo = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val discount = checkVoucherResponse?.data?.data?.discount
            bundle.putString("coupon", promo + " = " + "-" + discount + " " + FlyAkeedApp.getInstance()?.defaultCurrency?.getCodeTranslated(this))
        }
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle)
        val content = date + " , " + from + " - " + to + " , " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers, " + FlyAkeedApp.getInstance()?.selectedCabins + " , " + tripType + " , " + itemId + " , " + price + " , " + flightNumber + " , " + paymentType
        var contentAndVoucher = ""
        if (isVoucherValid && checkVoucherResponse != null) {
            val promo = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val discount = checkVoucherResponse?.data?.data?.discount
            // This matches content, with the promo and discount inserted before the payment type.
            contentAndVoucher = date + " , " + from + " - " + to + " , " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers, " + FlyAkeedApp.getInstance()?.selectedCabins + " , " + tripType + " , " + itemId + " , " + price + " , " + flightNumber + " , " + promo + " = -" + discount + " % , " + paymentType
        }
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.getInstance()?.sessionId)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, if (isVoucherValid && checkVoucherResponse != null) contentAndVoucher else content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        // currency must be an ISO 4217 code. Currency.getInstance throws on null or on any code it
        // does not recognise, and facebookAnalytics must already be set.
        facebookAnalytics!!.logPurchase(BigDecimal.valueOf(dGrandPrice), java.util.Currency.getInstance(currency), paramsFacebook)
    }

    /**
     * Logs the start of checkout to Firebase and Facebook with the same trip details as the
     * purchase event, but without payment method or voucher.
     */
    fun logEventsBeginCheckoutAvailable() {
        val dDeparture = calendarDeparture?.time
        val dReturn = calendarReturn?.time
        val departureDate = SystemLib.apiDateFormatter.format(dDeparture)
        val returnDate = SystemLib.apiDateFormatter.format(dReturn)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from = countryFrom?.code
        val to = countryTo?.code
        val date = "$departureDate - $returnDate"
        val currency = FlyAkeedApp.getInstance()?.defaultCurrency?.code

        val price = dGrandPrice.toPriceFormat()
        var itemId = ""
        var flightNumber = ""
        if (isRoundTrip) {
            //id is concatenated with outbound flight id
            itemId = selectedOutbound?.flightID + " - " + selectedInBound?.flightID + " outbound: " + selectedInBound?.outBound?.flightID
            //flightNumber is concatenated with return flightNumber
            flightNumber = selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            itemId = selectedOutbound?.flightID ?: ""
            flightNumber = selectedOutbound?.completeFlightNumber ?: ""
        }
        val bundle = Bundle()
        bundle.putString("start_date", departureDate)
        bundle.putString("origin", from)
        bundle.putString("destination", to)
        bundle.putInt("number_of_passengers", FlyAkeedApp.getInstance()!!.numOfPassengers)
        bundle.putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
        bundle.putString("item_category", "Available")
        bundle.putString("search_term", tripType)
        if (isRoundTrip) {
            bundle.putString("end_date", returnDate)
        }
        bundle.putString("item_id", itemId)
        bundle.putString("flight_number", flightNumber)
        // Here "value" is the formatted price string, not the Double that the purchase event
        // sends.
        bundle.putString("value", price)
        bundle.putString("currency", currency)
        bundle.putString("transaction_id", FlyAkeedApp.getInstance()!!.sessionId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

        val id = FlyAkeedApp.getInstance()!!.sessionId
        val numberOfPassengers = FlyAkeedApp.getInstance()!!.numOfPassengers
        val cabinType = FlyAkeedApp.getInstance()!!.selectedCabins
        val priceA = dGrandPrice.toPriceFormat()
        val content = date + " , " + from + " - " + to + " , " + numberOfPassengers + " Passengers, " + cabinType + " , " + tripType + " , " + itemId + " , " + priceA + " , " + flightNumber
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        facebookAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, paramsFacebook)
    }
}
