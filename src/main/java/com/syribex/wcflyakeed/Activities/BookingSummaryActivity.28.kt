package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.SystemLib
import io.socket.client.Ack
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BookingSummaryActivity : MyMainCompatActivity() {
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var recommendationResponse: RecommendationResponse? = null
    private lateinit var strPassengers: String
    private var strCurrency: String? = null
    private lateinit var strGrandTotalPrice: String
    private lateinit var strPaymentGateway: String
    private var isRoundTrip = false

    /**
     * Builds a plain-text summary of a failed booking and sends it to the care chat socket. If the
     * socket is missing or disconnected, nothing is sent and nothing is reported back.
     */
    fun sendFailedMessageToCsr(bookingID: String, strEvent: String) {
        var strDepartureDateCode = ""
        var strArrivalDateCode = ""
        var strDepTime = ""
        var strStopCityCode = ""
        val departureSegment =
            recommendationResponse?.data?.flightInfo?.outBound
        if (departureSegment != null) {
            val departurePathList =
                departureSegment.segments
            // The first segment supplies the flight number and departure time. The last segment
            // supplies the arrival time, so connecting flights show end-to-end times.
            strDepartureDateCode = departurePathList[0].completeFlightNumber
            strDepTime = departurePathList[0].depTime
            strArrivalDateCode =
                departurePathList[departurePathList.size - 1].arrTime
            // One stop fewer than segments. For example, 3 segments give " 2 stops", 2 give " 1
            // stop" and 1 leaves it empty. The leading space lets it follow the arrival time
            // directly.
            val stops = departurePathList.size - 1
            if (stops > 1) {
                strStopCityCode = " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                strStopCityCode = " $stops ${getString(R.string._stop)}"
            }
        }

        var strStopCityCodeInbound = ""
        var strDepTimeInbound = ""
        var strDepartureDateCodeInbound = ""
        var strArrivalDateCodeInbound = ""
        val departureSegmentInBound =
            recommendationResponse?.data?.flightInfo?.inBound
        // Inbound details are used only for round trips, even if the response carries an inbound
        // leg.
        if (isRoundTrip && departureSegmentInBound != null) {
            val departurePathList =
                departureSegmentInBound.segments
            strDepartureDateCodeInbound =
                departurePathList[0].completeFlightNumber
            strDepTimeInbound = departurePathList[0].depTime
            strArrivalDateCodeInbound =
                departurePathList[departurePathList.size - 1].arrTime
            val stops = departurePathList.size - 1
            if (stops > 1) {
                strStopCityCodeInbound = " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                strStopCityCodeInbound = " $stops ${getString(R.string._stop)}"
            }
        }
        var paymentGateway = ""

        // The gateway value is a comma-separated list. Exactly two entries are joined with the
        // "and" label, for example "wallet,cc" gives the wallet and credit card labels.
        // Unrecognised codes add nothing, and an empty value leaves the method blank.
        if (strPaymentGateway.isNotEmpty()) {
            val paymentGatewayTypes = strPaymentGateway.split(",")
            if (paymentGatewayTypes.size == 2) {
                when (paymentGatewayTypes[0].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway += getString(R.string.wallet) + " " + getString(R.string.and) + " "
                    "bank" -> paymentGateway += getString(R.string.bank_transfer) + " " + getString(R.string.and) + " "
                    "cc" -> paymentGateway += getString(R.string.credit_card) + " " + getString(R.string.and) + " "
                    "esal" -> paymentGateway += getString(R.string.sadad) + " " + getString(R.string.and) + " "
                }
                when (paymentGatewayTypes[1].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway += getString(R.string.wallet)
                    "bank" -> paymentGateway += getString(R.string.bank_transfer)
                    "cc" -> paymentGateway += getString(R.string.credit_card)
                    "esal" -> paymentGateway += getString(R.string.sadad)
                }
            } else {
                // With one entry, or more than two, only the first entry is shown.
                when (paymentGatewayTypes[0].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway = getString(R.string.wallet)
                    "bank" -> paymentGateway = getString(R.string.bank_transfer)
                    "cc" -> paymentGateway = getString(R.string.credit_card)
                    "esal" -> paymentGateway = getString(R.string.sadad)
                }
            }
        }

        val from: String = countryFrom!!.code
        val to: String = countryTo!!.code

        var fromTo = "$from - $to"
        // In the non-English layout the two codes are swapped, so "A - B" becomes "B - A" and
        // reads in right-to-left order.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            fromTo = "${countryTo!!.code} - ${countryFrom!!.code}"
        }

        val strTripType = if (!isRoundTrip) {
            getString(R.string.oneway)
        } else {
            getString(R.string.round_trip)
        }

        val strSelectedCabin = SystemLib.getCabinType(
            FlyAkeedApp.getInstance()!!.selectedCabins, this
        )

        // The date range is built first. For one-way trips it is then replaced by the departure
        // date alone.
        var dateOut: String = if (FlyAkeedApp.getInstance()!!.isEnglish) {
            val dateFormatter8En = SystemLib.dateFormatter8_en
            dateFormatter8En.format(calendarDeparture!!.time) + " - " + dateFormatter8En.format(
                calendarReturn!!.time
            )
        } else {
            SystemLib.dateFormatter8Ar(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter8Ar(
                calendarReturn!!.time
            )
        }
        if (!isRoundTrip) {
            dateOut =
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)
                } else {
                    SystemLib.dateFormatter8Ar(
                        calendarDeparture!!.time
                    )
                }
        }
        val bodyMessage: String
        // An unrecognised event leaves the failure label empty, but the message is still built and
        // sent.
        val failedMessage: String = when (strEvent) {
            "payment_failed" -> getString(R.string.payment_failed)
            "ticket_failed" -> getString(R.string.ticketing_failed)
            "booking_failed" -> getString(R.string.booking_failed)
            else -> ""
        }
        // The Arabic message uses right-to-left marks (\u200F) to keep the mixed text ordered
        bodyMessage = if (FlyAkeedApp.getInstance()!!.isEnglish) {
            (getString(R.string.system_generated_message) +
                    "\n\n" +
                    failedMessage +
                    " " +
                    bookingID +
                    "\n" +
                    fromTo +
                    " (" +
                    strTripType +
                    ")" +
                    "\n" +
                    dateOut +
                    "\n" +
                    strPassengers + "\n" +
                    getString(R.string.cabin) +
                    ": " +
                    strSelectedCabin +
                    "\n" +
                    strGrandTotalPrice +
                    " " +
                    strCurrency +
                    "\n" +
                    "\n" +
                    getString(R.string.outbound) +
                    " " +
                    strDepartureDateCode +
                    " " +
                    strDepTime +
                    " - " +
                    strArrivalDateCode +
                    strStopCityCode +
                    "\n" +
                    if (isRoundTrip) getString(R.string.inbound) + " " + strDepartureDateCodeInbound
                            .toString() + " " + strDepTimeInbound + " - " + strArrivalDateCodeInbound + strStopCityCodeInbound + "\n" + "\n" else "\n")
        } else {
            ("\u200F" +
                    getString(R.string.system_generated_message) +
                    "\n\n" +
                    failedMessage +
                    " " +
                    bookingID +
                    "\n" + "\u200F" +
                    fromTo +
                    " (" +
                    strTripType +
                    ")" +
                    "\n" +
                    dateOut +
                    "\n" +
                    strPassengers + "\n" +
                    getString(R.string.cabin) +
                    ": " +
                    strSelectedCabin +
                    "\n" +
                    strGrandTotalPrice +
                    " " +
                    strCurrency +
                    "\n" +
                    "\n" +
                    getString(R.string.outbound) +
                    " " + "\u200F" +
                    strDepartureDateCode +
                    " " + "\u200F" +
                    strDepTime +
                    " - " +
                    strArrivalDateCode + "\u200F" +
                    strStopCityCode +
                    "\n" +
                    if (isRoundTrip) getString(R.string.inbound) + " " + "\u200F" + strDepartureDateCodeInbound
                            .toString() + " " + "\u200F" + strDepTimeInbound + " - " + strArrivalDateCodeInbound + "\u200F" + strStopCityCodeInbound + "\n" + "\n" else "\n")
        }

        // The payment method is appended after the body, which already ends with a blank line.
        val displayText =
            bodyMessage + getString(R.string.payment_method) + ": " + paymentGateway
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message", displayText)
            jsonObject.put("device", SystemLib.getDeviceDetails(this))

            val sessionExtraDataArray = JSONArray()
            val sessionExtraData = JSONObject()
            sessionExtraData.put("bookingid", bookingID)
            sessionExtraData.put("event", strEvent)
            // extra_data is an array holding a single object at index 0, with the booking id and
            // event.
            sessionExtraDataArray.put(0, sessionExtraData)

            jsonObject.put("extra_data", sessionExtraDataArray)

            // The socket is only emitted on when it exists and reports connected. Otherwise the
            // message is dropped.
            if (FlyAkeedApp.getInstance()!!.akeedCareSocket != null &&
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket != null &&
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!.connected()
            ) {
                // The acknowledgement callback is empty, so the server's reply is ignored and
                // there is no retry.
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(
                    AppSockets.CHAT_SEND_EMIT_KEY,
                    jsonObject,
                    Ack { }
                )
            }
        } catch (e: JSONException) {
            // A JSON failure is logged under the emit key as the tag. In that case the message is
            // not sent.
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    /**
     * Shows an informational dialog that the user can close only with its OK button.
     */
    private fun displayRequestBalanceDialog() {
        val alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_request_balance_layout, null)
        val btnOkay = alertDialogView.findViewById<Button>(R.id.btnOkay)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(alertDialogView)
        // Not cancelable, so the back key and touches outside the dialog do not close it.
        alertDialogBuilder.setCancelable(false)
        // show() returns the dialog instance the OK listener needs in order to dismiss it.
        val alertDialog = alertDialogBuilder.show()
        btnOkay.setOnClickListener { alertDialog.dismiss() }
    }
}
