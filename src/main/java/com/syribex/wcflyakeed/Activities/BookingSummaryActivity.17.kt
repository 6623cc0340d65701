package com.syribex.wcflyakeed.Activities

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : MyMainCompatActivity() {


    var isRoundTrip = false
    var isVoucherValid = false

    lateinit var bookingid: String
    lateinit var TAG: String
    private var facebookAnalytics: AppEventsLogger? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics



    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var selectedInBound: InBound? = null
    private var selectedOutbound: Outbound? = null

    private var isSelectOtherCard: Boolean = false

    private var strPaymentGateway: String? = null

    var dTotalMaxBudget: Double = 0.0

    private var checkVoucherResponse: CheckVoucherResponse? = null


    private var progressIssuingTicket: Dialog? = null
    private var settingsResponse: SettingsResponse? = null

    fun logEventsBeginCheckoutUnavailable(){
        // Both calendarDeparture and calendarReturn must be set before this runs, even for a
        // one-way trip, because both are dereferenced here.
        val sDepartureDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        val sReturnDate = SystemLib.apiDateFormatter.format(calendarReturn!!.time)
        val sSearchTerm = if (isRoundTrip) "Roundtrip" else "Oneway"
        val sOrigin = countryFrom?.code ?: ""
        val sDestination = countryTo?.code ?: ""
        val sFlyDetails = "$sDepartureDate - $sReturnDate"
        val sCurrencyCode = FlyAkeedApp.instance?.defaultCurrency?.code ?: ""

        var sFlightNumber = ""
        var sUnavailableID = ""
        val strTotalPassengerBudget = dTotalMaxBudget.toPriceFormat()

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE,sDepartureDate)
        params.putString(FirebaseAnalytics.Param.ORIGIN,sOrigin)
        params.putString(FirebaseAnalytics.Param.DESTINATION,sDestination)
        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            FlyAkeedApp.instance!!.numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS,
            FlyAkeedApp.instance!!.selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"Unavailable")


        params.putString(FirebaseAnalytics.Param.SEARCH_TERM,sSearchTerm)

        // If a round trip has both legs unavailable, or neither, no IDs are collected and ITEM_ID
        // and FLIGHT_NUMBER are sent as empty strings.
        if (isRoundTrip) {
            params.putString(FirebaseAnalytics.Param.END_DATE,sReturnDate)
            // Only the case where exactly one leg is unavailable is reported

            if (FlyAkeedApp.instance!!.isOutboundUnavailable && !FlyAkeedApp.instance!!.isInboundUnavailable) {
                for ((key, value) in SystemLib.selectedUnavailableOutbound) {
                    sUnavailableID += key + ","
                    sFlightNumber += value.flightID + ","
                }
                // The outbound IDs come first, then " | ", then the chosen inbound leg, so
                // unavailable outbound keys A1 and A2 with inbound B7 give "A1,A2, | B7", keeping
                // the trailing comma.
                sUnavailableID += " | ${selectedInBound?.inBoundID}"
                sFlightNumber += " | ${selectedInBound?.flightID}"
            }
            else if (!FlyAkeedApp.instance!!.isOutboundUnavailable && FlyAkeedApp.instance!!.isInboundUnavailable) {
                for ((key, value) in SystemLib.selectedUnavailableInbound) {
                    sUnavailableID += key + ","
                    sFlightNumber += value.flightID + ","
                }
                // The outbound leg is prefixed so the order stays "outbound | inbound", matching
                // the branch above.
                sUnavailableID = "${selectedOutbound?.outBoundID} | $sUnavailableID"
                sFlightNumber = "${selectedOutbound?.flightID} | $sFlightNumber"
            }

        }else{
            for((key, value) in SystemLib.selectedUnavailableOutbound) {
                sUnavailableID += key + ","
                sFlightNumber+= value.flightID + ","
            }

        }
        params.putString(FirebaseAnalytics.Param.ITEM_ID,sUnavailableID)
        params.putString(FirebaseAnalytics.Param.FLIGHT_NUMBER,sFlightNumber)
        params.putString(FirebaseAnalytics.Param.CURRENCY,sCurrencyCode)
        // VALUE is sent as the formatted price string, not as a number.
        params.putString(FirebaseAnalytics.Param.VALUE,strTotalPassengerBudget)

        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID,FlyAkeedApp.instance!!.sessionId)

        if (isVoucherValid && checkVoucherResponse != null){
            // The code is upper-cased with Locale.ENGLISH so the device language cannot change the
            // letters, for example a Turkish dotted i. The result reads "CODE = -discount
            // currency".
            val discount = "${findViewById<EditText>(R.id.txtVoucherCode).text.toString().toUpperCase(Locale.ENGLISH)} " +
                    "= -${checkVoucherResponse!!.data.data.discount.toDouble()} ${FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(this)}"
            params.putString(FirebaseAnalytics.Param.COUPON,discount)
        }
        // Log an app event on Firebase
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)

        // Facebook gets one comma-separated summary of the same fields that Firebase receives
        // separately.
        val content = "$sFlyDetails , $sOrigin - $sDestination , ${FlyAkeedApp.instance!!.numOfPassengers} Passengers, ${FlyAkeedApp.instance!!.selectedCabins} , $sSearchTerm , $sUnavailableID , $strTotalPassengerBudget , $sFlightNumber"
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Unavailable")

        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.instance!!.sessionId)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, sCurrencyCode)
        facebookAnalytics?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, paramsFacebook)
    }

    fun getTicketDetails() {

        progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(this@BookingSummaryActivity ,false)
        progressIssuingTicket?.show()


        // A Retrofit Call sends nothing until enqueue, so replacing the first call below means
        // only one request is made.
        var postTicketingCall: Call<BookingResponse>? = null


        val apio = FlyAkeedApp.instance?.api
        if (FlyAkeedApp.instance != null && apio != null) {
            postTicketingCall =
                apio.postTicketing(  loggedUser?.token,FlyAkeedApp.instance?.sessionId,bookingid,strPaymentGateway)

        }

        // With master pricer enabled, newApi takes over from api. If newApi is unavailable, the
        // call is cleared and no ticketing request is sent.
        if (settingsResponse != null && settingsResponse!!.data != null && settingsResponse!!.data.isEnableMasterPricer) {

            val apin = FlyAkeedApp.instance?.newApi
            if (FlyAkeedApp.instance != null && apin != null) {

               postTicketingCall =
                    apin.postTicketing(
                        loggedUser?.token,
                        FlyAkeedApp.instance?.sessionId ?: null,
                        bookingid,
                        strPaymentGateway
                    )
            } else {
                postTicketingCall = null
            }
        }

        postTicketingCall?.enqueue(object : Callback<BookingResponse> {
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                Log.e(TAG, t.message, t)
                dismissTicketProgressDialog()

                // A transport failure and a non-2xx reply both report the same "ticket_failed"
                // reason for this booking.
                sendFailedMessageToCsr(bookingid,"ticket_failed")

                // The dialog is only shown while the activity is not finishing, so it never
                // attaches to a closing window.
                if (!this@BookingSummaryActivity.isFinishing)
                    displayTicketingFailedDialog()
            }

            override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {


                val dBookingResponse = response.body()

                // Success needs both a 2xx status and a parsed body. Anything else takes the error
                // path.
                if (response.isSuccessful && dBookingResponse != null) {
                    // The card choice is reset once a ticket is issued.
                    this@BookingSummaryActivity.isSelectOtherCard = false

                    showAppRate(dBookingResponse.data.bookingid)

                    displaySuccessBooking(getString(R.string.success2),getString(R.string.happy_flying))

                    logEventsEcommercePurchase()
                } else {

                    var jsonObject: JSONObject?
                    var strErrorMessage = ""
                    var strErrorCode = ""
                    try {
                        // A missing or non-JSON error body makes JSONObject throw. The catch then
                        // uses the generic message with an empty code.
                        val strErrorBody = response.errorBody()?.string()
                        jsonObject = JSONObject(strErrorBody)
                        // An absent or blank "error_message" also falls back to the generic text.
                        strErrorMessage = if (TextUtils.isEmpty(jsonObject.optString("error_message"))) {
                            getString(R.string.something_went_wrong_sorry)
                        } else {
                            jsonObject.getString("error_message")
                        }
                        strErrorCode = jsonObject.optString("code")

                        Log.e("BookingSummaryActivity", "onResponse: $strErrorBody")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("BookingSummaryActivity", "onResponse: ", e)
                        strErrorMessage = getString(R.string.something_went_wrong_sorry)
                    }

                    sendFailedMessageToCsr(bookingid,"ticket_failed")

                    // The snackbar with "message (code)" is only used when the activity is already
                    // finishing.
                    if (!isFinishing)
                        displayTicketingFailedDialog()
                    else
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            "$strErrorMessage ($strErrorCode)",
                            Snackbar.LENGTH_LONG
                        )

                    Log.e("BookingSummaryActivity", strErrorMessage)
                }

                // The progress dialog is dismissed after both the success and error paths.
                // onFailure dismisses it by itself.
                dismissTicketProgressDialog()

            }

        })
    }
}
