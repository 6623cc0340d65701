package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingSummaryActivity : MyMainCompatActivity() {
    internal val TAG = QuickBookingSummaryActivity::class.java.simpleName

    private var loggedUser: LoginOtpResponse.User? = null

    private var isRoundTrip: Boolean= false

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var isTopUp = false
    private var isWalletAmountEnoughForTicketPrice= false
    private var creditCardSelected: CreditCards?= null
    internal var isEsalPayment: Boolean = false
    internal var isCreditCardPayment: Boolean = false
    internal var isUseWalletFirst: Boolean = false
    internal var isVoucherValid: Boolean = false
    internal var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    internal var bookingFeeResponse: BookingFeeResponse? = null
    internal var nBookingFee: Double = 0.0
    private var passengers = ArrayList<Passengers>()
    private var strEmail: String = ""
    private var strCabins: String = ""
    private lateinit var bookingID: String
    private var isTermsAndConditionChecked: Boolean = false

    internal var corporateSelected: UserProfile.CorpAccount?= null
    internal var purposeSelected: UserProfile.PurposeType?= null
    private var strDepTimeFrom: String = ""
    private var strDepTimeTo: String = ""
    private var strRetTimeFrom: String = ""
    private var strRetTimeTo: String = ""
    private var strPreferredAirlines: String = ""
    internal var strMaxPrice: String = ""
    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0
    private var nSelectedMaxStops: Int = 0
    internal var isCorporatePayment: Boolean = false

    /**
     * Builds the form parameters for a waitlist booking request and submits them. It shows a
     * success message with the booking fee, or an error dialog if the request fails.
     */
    private fun proceedWaitlistBooking() {
        showLoadingView(getString(R.string.submitting_booking_request))

        val oneOrRet = if (isRoundTrip) "return" else "oneway"

        /**
         * Max duration in milli seconds*/
        val maxDurationMilliSeconds = ((nHourDurationSelected * 3600) + (nMinDurationSelected * 60)).toLong() * 1000

        var strDepTimeFromForApi = "$strDepTimeFrom:00"
        // The end of day "23:59" becomes "23:59:59" so the whole last minute is inside the window.
        // Every other time just gets ":00", e.g. "14:30" becomes "14:30:00".
        var strDepTimeToForApi = if (strDepTimeTo == "23:59") "$strDepTimeTo:59" else "$strDepTimeTo:00"

        var strRetTimeFromForApi = "$strRetTimeFrom:00"
        var strRetTimeToForApi = if (strRetTimeTo == "23:59") "$strRetTimeTo:59" else "$strRetTimeTo:00"

        // Only the hour is kept. "08:00:00" splits into ["08","00","00"], which gives 8. A
        // malformed time string throws NumberFormatException before any request is sent.
        val depTimeFromInt = strDepTimeFromForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val depTimeToInt = strDepTimeToForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val returnDepTimeFromInt = strRetTimeFromForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val returnDepTimeToInt = strRetTimeToForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

        // Only hours are compared. A window from 22 to 02 gives "1", meaning the end falls on the
        // next day. Equal hours, e.g. 10 to 10, also give "1".
        val isDepartureNextDay = if (depTimeFromInt >= depTimeToInt) "1" else "0"
        val isReturnNextDay = if (returnDepTimeFromInt >= returnDepTimeToInt) "1" else "0"
        val acceptTermsAndConditions = "1"

        val parameters = HashMap<String, String>()
        // countryFrom, countryTo and loggedUser must be set before this call. Any null one throws
        // NullPointerException at its `!!`.
        parameters["booking_details[from]"] = countryFrom!!.code
        parameters["booking_details[to]"] = countryTo!!.code
        parameters["booking_details[one_or_ret]"] = oneOrRet
        parameters["booking_details[date]"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        // The return date is sent even for one-way trips, so calendarReturn must be initialised
        // before this runs.
        parameters["booking_details[ret_date]"] = SystemLib.apiDateFormatter.format(calendarReturn.time)
        parameters["booking_details[time_from]"] = strDepTimeFromForApi
        parameters["booking_details[time_to]"] = strDepTimeToForApi
        parameters["booking_details[is_time_to_next_day]"] = isDepartureNextDay
        parameters["booking_details[ret_time_from]"] = strRetTimeFromForApi
        parameters["booking_details[ret_time_to]"] = strRetTimeToForApi
        parameters["booking_details[ret_is_time_to_next_day]"] = isReturnNextDay
        parameters["booking_details[max_price]"] = strMaxPrice
        parameters["booking_details[max_duration]"] = maxDurationMilliSeconds.toString()
        parameters["booking_details[max_stop]"] = nSelectedMaxStops.toString()
        parameters["booking_details[cabin]"] = strCabins
        parameters["booking_details[preferred_airline]"] = strPreferredAirlines
        parameters["booking_details[phone1_type]"] = "mobile"
        parameters["booking_details[phone1_country]"] = loggedUser!!.userProfile.data.phone_country
        parameters["booking_details[phone1_no]"] = loggedUser!!.userProfile.data.phone_number
        parameters["booking_details[email]"] = strEmail
        parameters["booking_details[booking_interface]"] = "mobile_android"
        // Sends "0" unless the user ticked the terms checkbox.
        parameters["booking_details[accept_terms]"] = if (!isTermsAndConditionChecked) "0" else acceptTermsAndConditions
        parameters["booking_details[is_separated]"] = "0"
        parameters["booking_details[is_purchase]"] = "0"

        parameters["booking_details[adult]"] = FlyAkeedApp.getInstance()!!.numOfAdults.toString()
        parameters["booking_details[children]"] = FlyAkeedApp.getInstance()!!.numOfChildren.toString()
        parameters["booking_details[infant]"] = FlyAkeedApp.getInstance()!!.numOfInfants.toString()

        var paymentGateway = ""

        if (isCreditCardPayment) {
            // When credit card payment is on, a card must be selected. Otherwise `!!` throws here.
            parameters["booking_details[purchase_card]"] = creditCardSelected?.credit_cardid!!
        }

        //Normal payment gateway instead of WALLET
        if (isEsalPayment) {
            paymentGateway = "esal"
        }else{
            paymentGateway = "cc"
        }

        // If corporate is chosen
        if (isCorporatePayment) {
            parameters["booking_details[corp_id]"] = corporateSelected!!.corp_id
            parameters["booking_details[purpose_of_travel_id]"] = purposeSelected!!._id
            val edtEmployeeNotes = findViewById<EditText>(R.id.txtEmployeeNotes)
            val employeeNotes = edtEmployeeNotes.text.toString().trim()
            if (!TextUtils.isEmpty(employeeNotes)) {
                parameters["booking_details[employee_note]"] = employeeNotes
            }

            // Corporate overrides the esal/cc choice made above.
            paymentGateway = "corporate"
        }

        /*Append also wallet based on user selection*/
        if (isUseWalletFirst) {
            // Wallet is the only gateway when it covers the price or when no other method is
            // selected. Otherwise it is added after the chosen gateway, e.g. "cc,wallet" or
            // "corporate,wallet".
            if (isWalletAmountEnoughForTicketPrice || (!isCreditCardPayment && !isCorporatePayment && !isEsalPayment)) {
                paymentGateway = "wallet"
            }else{
                paymentGateway = "$paymentGateway,wallet"
            }
        }

        parameters["booking_details[payment_gateway]"] = paymentGateway

        val numPassenger = passengers.size
        // Passenger ids go under indexed keys [0], [1], and so on, in list order. A null id is
        // sent as an empty string, not skipped.
        for (i in 0 until numPassenger) {
            val passengerInfoKey = "passenger_information[passengerid][$i]"
            parameters[passengerInfoKey] = passengers[i].passengerid ?: ""
        }

        /* VOUCHER */
        if (isVoucherValid && voucherInfo != null) {
            val edtVoucherCode = findViewById<EditText>(R.id.txtVoucherCode)!!
            var textVoucherCode = edtVoucherCode.text.toString()
            // Upper-casing uses the English locale so the code does not depend on the device
            // language. The trim drops every character up to and including space.
            textVoucherCode = textVoucherCode.toUpperCase(Locale.ENGLISH).trim { it <= ' ' }
            parameters["booking_details[voucher_code]"] = textVoucherCode
        }

        FlyAkeedApp.getInstance()!!.api.submitQuickBooking(
            loggedUser!!.token,
            FlyAkeedApp.getInstance()!!.defaultLang,
            parameters.toMap()
        )
            .enqueue(object : Callback<QuickBookingResponse> {
                override fun onResponse(call: Call<QuickBookingResponse>, response: Response<QuickBookingResponse>) {
                    val quickBookingResponse = response.body()
                    if (response.isSuccessful && quickBookingResponse != null) {
                        bookingID = quickBookingResponse.data.bookingid

                        if (quickBookingResponse.data.bookingDetail.edit_payment_methods.user_wallet != null) {
                            // A wallet without a top-up flag counts as no top-up.
                            isTopUp = quickBookingResponse.data.bookingDetail?.edit_payment_methods?.user_wallet?.isTopUp ?: false
                        }

                        val strMessage: String

                        // The fee is shown in miles when the fee response says miles are used
                        // first, and in SAR otherwise.
                        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                            strMessage = getString(R.string.confirmation_fee_succes_msg_miles, toPriceFormat(nBookingFee) + " " + getString(R.string.miles))
                        } else {
                            strMessage = getString(R.string.confirmation_fee_succes_msg_wallet, toPriceFormat(nBookingFee) + " " + getString(R.string.sar))
                        }

                        displaySuccessBookingRequest(getString(R.string.booking_submitted), strMessage)
                    } else {
                        var strErrorMessage = ""
                        var code = ""
                        try {

                            val errorStream = response.errorBody()?.string()
                            // A missing error body, invalid JSON or a missing "error_message" or
                            // "code" key all throw. In every such case the message falls back to
                            // the generic text.
                            val jsonObject = JSONObject(errorStream)
                            strErrorMessage = jsonObject.getString("error_message")
                            code = jsonObject.getString("code")
                            strErrorMessage += ". " + getString(R.string.you_werent_deducted)
                            Log.e(TAG, "onResponse: $errorStream")

                        } catch (e: Exception) {
                            e.printStackTrace()
                            strErrorMessage = getString(R.string.something_went_wrong_sorry)
                        }

                        // For code "0005" the server's message is replaced with the generic text.
                        if (TextUtils.equals("0005", code)) {
                            strErrorMessage = getString(R.string.something_went_wrong_sorry)
                        }

                        // The dialog is shown only while the activity is not finishing. Otherwise
                        // the error goes to a snackbar on the root layout.
                        if (!isFinishing) {
                            SystemLib.displayErrorInBookingSummary(
                                this@QuickBookingSummaryActivity,
                                getString(R.string.booking_failed),
                                strErrorMessage,
                                getString(R.string.close),
                                View.OnClickListener { },
                                false
                            )
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById<View>(R.id.activity_quick_booking_confirmation) as RelativeLayout,
                                strErrorMessage,
                                0
                            )
                        }
                    }

                    // Runs after both the success and the error branch, so the loading view is
                    // always dismissed once a response arrives.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<QuickBookingResponse>, t: Throwable) {
                    // The loading view is hidden first so it is not left over the failure dialog
                    // or snackbar.
                    hideLoadingView()
                    val strErrorMessage =
                        SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    if (!isFinishing) {
                        SystemLib.displayFailedBooking(
                            this@QuickBookingSummaryActivity,
                            strErrorMessage,
                            getString(R.string.close),
                            View.OnClickListener { },
                            isRoundTrip,
                            true
                        )
                    } else {
                        SystemLib.showSnackBarError(
                            findViewById<View>(R.id.activity_quick_booking_confirmation) as RelativeLayout,
                            strErrorMessage,
                            0
                        )
                    }
                }
            })
    }

}
