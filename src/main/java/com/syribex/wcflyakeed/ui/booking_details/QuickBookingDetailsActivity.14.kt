package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.EditBookingResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var loggedUser: LoginOtpResponse.User? = null


    private var isFinishInitializing: Boolean = false
    private val TAG = QuickBookingDetailsActivity::class.java.simpleName
    private var creditCardSelected: CreditCards? = null
    private var waitlistBookingDetails: QuickBookingDetails? = null
    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0
    private var nSelectedMaxStops: Int = 0
    private var isCheckedCreditCardPayment = false
    private var isEsalPayment = false
    private var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var nBookingFee: Double = 0.0

    private var bookingFeeResponse: BookingFeeResponse? = null
    private var isVoucherValid: Boolean = false
    private var isRoundTrip: Boolean = false
    private val hmSelectionStatus: LinkedHashMap<Int, Int> = LinkedHashMap()
    private var isTopUp: Boolean = false

    /**
     * Builds the edit request from the current screen state and posts it. The loader stays up
     * until a response or failure arrives.
     */
    private fun submitEditBooking() {
        val loadingMessage = getString(R.string.submitting_booking_request)
        showLoadingView(loadingMessage)

        /** Calculate Max duration */
        val nMaxDuration = (nHourDurationSelected * 60 * 60) + (nMinDurationSelected * 60)
        // Converted to Long before the ×1000 so large durations can't overflow Int; e.g. 2 h 30
        // min = 9000 s, sent as 9000000 ms.
        val lMaxDuration = nMaxDuration.toLong() * 1000

        // An "any time" start becomes "00:00:00". Other labels are sent as their text plus ":00",
        // so they must read as HH:mm.
        val strTimeRangeFrom = (if (TextUtils.equals(
                getString(R.string.any_time),
                findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text
            )
        ) "00:00" else findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text).toString() + ":00"
        val strTimeRangeTo: CharSequence = if (TextUtils.equals(
                getString(R.string.any_time),
                findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text
            )
        ) "23:59" else findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text
        // "23:59" is padded to 23:59:59 so the range reaches the day's last second. Any other end
        // time gets ":00", e.g. "18:30" becomes "18:30:00".
        val strToTime = if (strTimeRangeTo == "23:59") "$strTimeRangeTo:59" else "$strTimeRangeTo:00"
        // The hour is the text before the first colon. toInt throws if the label isn't numeric.
        val nHourFrom = strTimeRangeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val nHourTo = strToTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        // Only hours are compared: 22:00 to 02:00 gives "1", meaning the range runs into the next
        // day. Equal hours also give "1".
        val flagIsBetweenDepartureTimeSecondDayEnabled = if (nHourFrom < nHourTo) "0" else "1"

        /**Create POST DATA  */
        val hm = HashMap<String, String>()
        // Throws if the booking details haven't loaded, so this must run only after they arrive.
        hm["bookingid"] = waitlistBookingDetails?.data?.bookingDetail?.bookingid!!
        hm["time_from"] = strTimeRangeFrom
        hm["time_to"] = strToTime
        hm["is_time_to_next_day"] = flagIsBetweenDepartureTimeSecondDayEnabled
        hm["max_price"] = getMaxBudgetAmount().toString()
        hm["cabin"] = getCabinSelected()
        hm["preferred_airline"] = getAirlineSelected()

        //ITS MEANING BOOKING IS ROUNDTRIP
        if (waitlistBookingDetails?.data?.bookingDetail?.isRoundtrip()!!) {
            val strRetTimeRangeFrom = (if (TextUtils.equals(
                    getString(R.string.any_time),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text
                )
            ) "00:00" else findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text).toString() + ":00"
            val strRetTimeRangeTo: CharSequence = if (TextUtils.equals(
                    getString(R.string.any_time),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text
                ))
                "23:59"
            else
                findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text
            val strRetToTime =
                if (strRetTimeRangeTo == "23:59") {
                    "$strRetTimeRangeTo:59"
                } else {
                    "$strRetTimeRangeTo:00"
                }
            val nRetHourFrom = strRetTimeRangeFrom
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .toInt()
            val nRetHourTo = strRetToTime
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .toInt()
            val flagIsBetweenRetDepartureTimeSecondDayEnabled = if (nRetHourFrom < nRetHourTo) "0" else "1"
            /**Create POST DATA  */
            hm["ret_time_from"] = strRetTimeRangeFrom
            hm["ret_time_to"] = strRetToTime
            hm["ret_is_time_to_next_day"] = flagIsBetweenRetDepartureTimeSecondDayEnabled
        }

        hm["booking_interface"] = "mobile_android"
        hm["max_stop"] = nSelectedMaxStops.toString()
        hm["max_duration"] = lMaxDuration.toString()

        // Sent only for card payments. The !! throws if no card is selected while card payment is
        // checked.
        if (isCheckedCreditCardPayment) hm["purchase_card"] = creditCardSelected?.credit_cardid!!
        var strPaymentGateway = if (isEsalPayment) "esal" else "cc"
        // Wallet-first sends "wallet" alone when the wallet covers the price or no card/esal is
        // chosen. Otherwise it is combined, e.g. "cc,wallet".
        if (isUseWalletFirst) strPaymentGateway =
            if (isWalletAmountEnoughForTicketPrice || !isCheckedCreditCardPayment && !isEsalPayment) "wallet" else "$strPaymentGateway,wallet"
        hm["payment_gateway"] = strPaymentGateway

        if (isVoucherValid) {
            val etxVoucherCode: EditText = findViewById(R.id.txtVoucherCode)
            // An invalid voucher sends an empty code rather than dropping the key. A valid one is
            // trimmed of control characters and spaces.
            hm["voucher_code"] = etxVoucherCode.text.toString().trim { it <= ' ' }
        } else hm["voucher_code"] = ""

        val call: Call<EditBookingResponse?> =
            FlyAkeedApp.instance!!.api.updateBooking(loggedUser?.token, hm.toMap())
        call.enqueue(object : Callback<EditBookingResponse?> {
            override fun onResponse(
                call: Call<EditBookingResponse?>,
                response: Response<EditBookingResponse?>,
            ) {
                val loginResponse = response.body()
                if (response.isSuccessful && loginResponse != null) {
                    hideSaveChanges()
                    // isTopUp changes only when the response carries payment_methods. Otherwise
                    // the previous value stays.
                    if (loginResponse?.data?.payment_methods != null) isTopUp =
                        loginResponse?.data?.payment_methods?.user_wallet?.let {
                            it.isTopUp
                        } == true


                    //SUCCESS BOOKING REQUEST
                    isFinishInitializing = false
                    // The CVC is wiped after a successful submit so it isn't reused for a later
                    // request.
                    val etxCvc: EditText = findViewById(R.id.txtCvc)
                    etxCvc.setText(null)

                    // Selection state is reset because the submitted values are now the saved
                    // baseline.
                    hmSelectionStatus.clear()

                    //Enable function display booking submitted on its success
                    var successResponseConfMsg = if (bookingFeeResponse?.data?.isUseMilesFirst == true)
                        // The fee is shown in miles when the fee response says miles are used
                        // first, otherwise in SAR.
                        getString(
                            R.string.confirmation_fee_succes_msg_miles,
                            nBookingFee.toPriceFormat() + " " +
                                    getString(R.string.miles)
                        ) else
                        getString(
                            R.string.confirmation_fee_succes_msg_wallet,
                            nBookingFee.toPriceFormat() + " " + getString(R.string.sar)
                        )
                    displaySuccessEditBooking(
                        getString(R.string.booking_submitted),
                        successResponseConfMsg
                    )
                } else {
                    var strErrorMessage: String
                    try {
                        // The error body is read once. A missing body or one without
                        // "error_message" falls back to the generic message.
                        val strErrorBody = response.errorBody()?.string()
                        strErrorMessage =
                            JSONObject(strErrorBody).getString("error_message") + ". " +
                                    getString(R.string.you_werent_deducted)
                        Log.e(TAG, "onResponse: " + strErrorBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        strErrorMessage = getString(R.string.something_went_wrong_sorry)
                    }
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )
                }
                // Runs for both success and error responses. onFailure hides the loader itself.
                hideLoadingView()
            }

            override fun onFailure(call: Call<EditBookingResponse?>, t: Throwable) {
                hideLoadingView()
                val strFailMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )

                // The failure dialog needs a live activity. While finishing, a snackbar is shown
                // instead.
                if (!isFinishing) {
                    SystemLib.displayFailedBooking(
                        this@QuickBookingDetailsActivity,
                        strFailMessage,
                        getString(R.string.close),
                        View.OnClickListener { },
                        isRoundTrip,
                        true
                    )
                } else SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                    strFailMessage,
                    Snackbar.LENGTH_LONG
                )
            }
        })
    }
}
