package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import io.socket.client.Ack
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChangePaymentMethodActivity : MyMainCompatActivity() {
    private lateinit var bookingId: String
    private lateinit var arrOutbounds: ArrayList<BookingDetailsResponse.OutBound>
    private lateinit var arrInbounds: ArrayList<BookingDetailsResponse.InBound>
    private lateinit var strPassengers: String
    private lateinit var strNumOfPassengers: String
    lateinit var strSessionId: String
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private lateinit var dateFlights: String
    lateinit var strCurrency: String
    lateinit var strGrandTotalPrice: String
    private var dGrandPrice = 0.0
    private var isRoundtrip = false
    private var corporateSelected: UserProfile.CorpAccount? = null
    var bankSelected: Banks.Data? = null
    private lateinit var paymentGateway: String
    var isBankTransferPayment = false
    var isEsalPayment = false
    var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    var isUseWalletFirst = false
    var creditCardSelected: CreditCards? = null
    var isWalletAmountEnoughForTicketPrice = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var facebookAnalytics: AppEventsLogger? = null

    private fun sendFailedMessageToCsr(bookingID: String, strEvent: String) {
        //Outbound Details
        val widOutbound = arrOutbounds.first()
        val oFlight = widOutbound.flight_no ?: ""
        val oDepTime = arrOutbounds[0].depTime
        val oArrTime = arrOutbounds.last().arrTime
        val idxOutStops = arrOutbounds.size - 1
        val oStop = if (idxOutStops > 1) " $idxOutStops ${getString(R.string._stops)}"
        else if (idxOutStops > 0) " $idxOutStops ${getString(R.string._stop)}"
        else ""

        //Inbound Details
        val iFlight: String
        val iDepTime: String
        val iArrTime: String
        val iStop: String
        // Inbound legs are only read on a round trip, and then the list must be non-empty. One-way
        // messages leave all inbound parts blank.
        if (isRoundtrip) {
            iFlight = arrInbounds.first().flight_no ?: ""
            iDepTime = arrInbounds.first().depTime
            iArrTime = arrInbounds.last().arrTime
            val idxInStops = arrInbounds.size - 1
            iStop = if (idxInStops > 1) " $idxInStops ${getString(R.string._stops)}"
            else if (idxInStops > 0) " $idxInStops ${getString(R.string._stop)}"
            else ""
        } else {
            iFlight = ""
            iDepTime = ""
            iArrTime = ""
            iStop = ""
        }

        //Payment Details
        var strPaymentMethod = ""
        if (paymentGateway.isNotEmpty()) {
            // The gateway is one method or two joined by a comma. For example, "wallet,cc" becomes
            // wallet, "and", credit card. With three or more entries only the first is named, and
            // an unknown token adds nothing.
            val arrPayment = paymentGateway.split(",")
            strPaymentMethod = if (arrPayment.size == 2) {
                // Locale.ENGLISH keeps the lowercasing from changing letters under locales such as
                // Turkish, which would stop the matches.
                when (arrPayment[0].toLowerCase(Locale.ENGLISH)) {
                    "wallet" -> "${getString(R.string.wallet)} ${getString(R.string.and).plus(" ")}"
                    "bank" -> "${getString(R.string.bank_transfer)} ${getString(R.string.and).plus(" ")}"
                    "esal" -> "${getString(R.string.sadad)} ${getString(R.string.and).plus(" ")}"
                    "cc" -> "${getString(R.string.credit_card)} ${getString(R.string.and).plus(" ")}"
                    else -> ""
                } + when (arrPayment[1].toLowerCase(Locale.ENGLISH)) {
                    "wallet" -> getString(R.string.wallet)
                    "bank" -> getString(R.string.bank_transfer)
                    "esal" -> getString(R.string.sadad)
                    "cc" -> getString(R.string.credit_card)
                    else -> ""
                }
            } else when (arrPayment[0].toLowerCase(Locale.ENGLISH)) {
                "wallet" -> getString(R.string.wallet)
                "bank" -> getString(R.string.bank_transfer)
                "esal" -> getString(R.string.sadad)
                "cc" -> getString(R.string.credit_card)
                else -> ""
            }
        }

        //Message Details
        var strTripPath = "${countryFrom?.code} - ${countryTo?.code}"
        val flyAkeedApp = FlyAkeedApp.getInstance()
        // When the app is not in English the codes are swapped, so "A - B" becomes "B - A". A
        // missing app instance keeps the English order.
        if (flyAkeedApp != null && !flyAkeedApp.isEnglish)
            strTripPath = "${countryTo?.code} - ${countryFrom?.code}"

        val strTripType = getString(if (isRoundtrip) R.string.round_trip else R.string.oneway)
        val strCabinClass = SystemLib.getCabinType(FlyAkeedApp.getInstance()?.selectedCabins, this)
        val strHeader = when (strEvent) {
            "ticket_failed" -> getString(R.string.ticketing_failed)
            "payment_failed" -> getString(R.string.payment_failed)
            "booking_failed" -> getString(R.string.booking_failed)
            else -> ""
        }

        val flyAkeedApp2 = FlyAkeedApp.getInstance()
        // A missing app instance also takes this second branch. Here U+200F, the right-to-left
        // mark, comes before the flight numbers, times and stops so they lay out right to left.
        var strMessage: String = if (flyAkeedApp2 != null && flyAkeedApp2.isEnglish) {
            "" + getString(R.string.system_generated_message) + "\n\n" +
                    "${strHeader} ${bookingID}\n" +
                    "${strTripPath} (${strTripType})\n" +
                    "${dateFlights}\n" +
                    "${strPassengers}\n" +
                    "${getString(R.string.cabin)}: ${strCabinClass}\n" +
                    "${strGrandTotalPrice} ${strCurrency}\n\n" +
                    "${getString(R.string.outbound)} ${oFlight} ${oDepTime} - ${oArrTime}${oStop}\n"
                        .plus(if (!isRoundtrip) "\n" else "${getString(R.string.inbound)} ${iFlight} ${iDepTime} - ${iArrTime}${iStop}\n\n")
        } else {
            "" + "\u200F" + getString(R.string.system_generated_message) + "\n\n" +
                    "${strHeader} ${bookingID}\n" +
                    "\u200F${strTripPath} (${strTripType})\n" +
                    "${dateFlights}\n" +
                    "${strPassengers}\n" +
                    "${getString(R.string.cabin)}: ${strCabinClass}\n" +
                    "${strGrandTotalPrice} ${strCurrency}\n\n" +
                    "${getString(R.string.outbound)} " +
                    "\u200F$oFlight \u200F$oDepTime - $oArrTime${"\u200F$oStop"}\n"
                        .plus(if (!isRoundtrip) "\n" else
                            "${getString(R.string.inbound)} \u200F$iFlight " +
                                    "\u200F$iDepTime - $iArrTime" +
                                    "\u200F$iStop\n\n"
                        )
        }
        // The payment line is added after either branch, so it is always the last line.
        strMessage += "${getString(R.string.payment_method)}: $strPaymentMethod"
        try {
            val jsonMessage = JSONObject()
            jsonMessage.put("message", strMessage)
            jsonMessage.put("device", SystemLib.getDeviceDetails(this))

            val extraData = JSONArray()
            val jsonExtraData = JSONObject()
            jsonExtraData.put("bookingid", bookingID)
            jsonExtraData.put("event", strEvent)
            extraData.put(0, jsonExtraData)
            jsonMessage.put("extra_data", extraData)
            // The message is only emitted while the care socket is connected. Otherwise it is
            // dropped with no retry, and the empty Ack ignores any reply.
            if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.connected() == true) {
                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.CHAT_SEND_EMIT_KEY,
                    jsonMessage,
                    Ack { }
                )
            }
        } catch (E: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", E)
        }
    }

    private fun displayTicketingFailedDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val tvwNumberPassengers = view.findViewById<TextView>(R.id.tvwNumberPassengers)
        val tvwPassengerTypes = view.findViewById<TextView>(R.id.tvwPassengerTypes)
        val relContactAkeedCare = view.findViewById<RelativeLayout>(R.id.relContactAkeedCare)
        tvwPassengerTypes.text = strPassengers
        tvwNumberPassengers.text = strNumOfPassengers

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(view)
        // The dialog cannot be cancelled, so the contact button is the only way out. It opens care
        // chat and closes this screen with RESULT_OK.
        builder.setCancelable(false)
        val dialog = builder.show()
        relContactAkeedCare.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this@ChangePaymentMethodActivity, AkeedCareActivity::class.java))
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun logEventsEcommercePurchase() {
        val strSearchTerm = "${if (isRoundtrip) "Roundtrip" else "Oneway"}"
        val strOrigin = countryFrom?.code
        val strDestination = countryTo?.code
        val strCurrencyCode = FlyAkeedApp.getInstance()?.defaultCurrency?.code
        val strValue = dGrandPrice.toPriceFormat()
        var strPaymentType = ""
        var strFlightNumbers = ""
        // Builds " - X1 - X2 ,  - Y1" from legs X1, X2 out and Y1 back. A one-way booking still
        // ends with " , ". arrInbounds must be initialised even then.
        arrOutbounds.forEach { strFlightNumbers = "$strFlightNumbers - ${it.flight_no}" }
        strFlightNumbers = "$strFlightNumbers , "
        arrInbounds.forEach { strFlightNumbers = "$strFlightNumbers - ${it.flight_no}" }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, dateFlights)
        params.putString(FirebaseAnalytics.Param.ORIGIN, strOrigin)
        params.putString(FirebaseAnalytics.Param.DESTINATION, strDestination)
        // Throws if the app instance is null.
        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, FlyAkeedApp.getInstance()!!.numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, FlyAkeedApp.getInstance()!!.selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, strSearchTerm)
        // The end date is the same dateFlights value as the start date.
        if (isRoundtrip) params.putString(FirebaseAnalytics.Param.END_DATE, dateFlights)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, bookingId)
        params.putString(FirebaseAnalytics.Param.FLIGHT_NUMBER, strFlightNumbers)
        params.putString(FirebaseAnalytics.Param.PRICE, dGrandPrice.toPriceFormat())

        // The checks run in order and the later ones overwrite, so priority is: wallet (only when
        // enough), then corporate, then bank, then esal, then card.
        if (isCheckedCreditCardPayment && creditCardSelected != null &&
            creditCardSelected!!.cardValueType != null
        ) strPaymentType = creditCardSelected!!.cardValueType!!
        if (isEsalPayment) strPaymentType = "esal"
        if (isBankTransferPayment) strPaymentType =
            if (bankSelected != null) "bank : ${bankSelected?.bank_id}" else "bank"
        if (isCorporatePayment) strPaymentType =
            if (corporateSelected != null) "business : ${corporateSelected?.corp_id}" else "corp"
        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) strPaymentType = "wallet"
        params.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, strPaymentType)

        // VALUE is sent only in the Prod environment, so other environments log purchases without
        // a revenue value.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, dGrandPrice)
        }
        params.putString(FirebaseAnalytics.Param.CURRENCY, FlyAkeedApp.getInstance()?.defaultCurrency?.code)
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, strSessionId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params)

        //Facebook
        val strContent = "$dateFlights , $strOrigin - $strDestination , " +
                "${FlyAkeedApp.getInstance()?.numOfPassengers} Passengers" + ", " +
                "${FlyAkeedApp.getInstance()?.selectedCabins} , " + "$strSearchTerm" +
                " , $bookingId , $strValue , $strFlightNumbers , $strPaymentType"
        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, strSessionId)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strContent)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)
        // Throws if there is no default currency code, and Currency.getInstance throws
        // IllegalArgumentException for a code that is not ISO 4217.
        facebookAnalytics?.logPurchase(BigDecimal.valueOf(dGrandPrice), java.util.Currency.getInstance(strCurrencyCode!!), facebookBundle)
    }
}
