package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {

    private var strCurrencyParam: String? = null
    private var strPreferredCabins: String? = null
    private var strPrefAirlines: String? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var nPassengerCount = 0

    private var nBookingFee = 0.0

    private var bookingFeeResponse: BookingFeeResponse? = null
    private var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null
    private var isWalletRestrictedToFlightType: Boolean = false
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var snackBarLoading: TSnackbar? = null
    private var isVoucherValid: Boolean = false


    // Requests the booking fee (and the voucher discount when isCheckVoucher is set),
    // then shows the voucher, wallet and booking fee results or the error.
    internal fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val mapBookingFee: MutableMap<String, String?> = HashMap()

        // The !! calls here and below throw if the booking details, the round-trip flag, the date,
        // "from" or "to" have not been loaded yet, so call this only after
        // unavailableBookingDetailsResponse is set.
        val isRoundTrip = unavailableBookingDetailsResponse?.data?.bookingDetail?.isRoundtrip!!
        val strFlightType = if (isRoundTrip) "R" else "O"
        val strPassengerCount = nPassengerCount.toString()
        val strDepDate = unavailableBookingDetailsResponse?.data?.bookingDetail?.date!!

        mapBookingFee["flight_type"] = strFlightType//flight_type = R (round trip R, one way O)
        mapBookingFee["from"] =
            unavailableBookingDetailsResponse?.data?.bookingDetail?.from!!
        mapBookingFee["to"] =
            unavailableBookingDetailsResponse?.data?.bookingDetail?.to!!
        mapBookingFee["cabin"] = strPreferredCabins
        mapBookingFee["pref_airlines"] = strPrefAirlines
        mapBookingFee["pass_count"] = strPassengerCount //passengers number
        mapBookingFee["dep_date"] = strDepDate //departure date
        mapBookingFee["currency"] = strCurrencyParam
        if (isRoundTrip) {
            // ret_date is sent only for round trips; when the stored return date is null or empty
            // the key is still sent, with an empty string.
            mapBookingFee["ret_date"] =
                if (!TextUtils.isEmpty(unavailableBookingDetailsResponse?.data?.bookingDetail?.ret_date)) {
                    unavailableBookingDetailsResponse?.data?.bookingDetail?.ret_date!!
                } else {
                    ""
                } //return date
        }

        if (isCheckVoucher) {
            // This trim drops every character up to and including space, so tabs and other control
            // characters go too.
            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            mapBookingFee["voucher_code"] = strVoucherCode
        }
        mapBookingFee["booking_interface"] = "mobile_android"

        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            // The valid flag is cleared before the request so a previously accepted code does not
            // stay valid while a new one is checked or after it fails.
            isVoucherValid = false

            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCodeForValidatingEmpty = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            // An empty code makes no request at all: the voucher UI is reset and neither the
            // booking fee nor the wallet state is refreshed.
            if(TextUtils.isEmpty(strVoucherCodeForValidatingEmpty)){
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        } else {
            //show loading
            if (null != snackBarLoading) {
                if (snackBarLoading!!.isShown) {
                    if (!snackBarLoading!!.isShownOrQueued) {
                        showLoadingView(getString(R.string.finishing_up))
                    }
                } else {
                    showLoadingView(getString(R.string.finishing_up))
                }
            }
        }

        // When the app instance or its api is null, map is null and no request is made, so neither
        // callback runs.
        val map =
            FlyAkeedApp.getInstance()?.api?.getBookingFee(loggedUser?.token, mapBookingFee.toMap())

        //Calling API to server
        map?.enqueue(object : Callback<BookingFeeResponse> {
            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                //hide loading
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), tag
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_booking_details),
                    strErrorMessage,
                    Snackbar.LENGTH_LONG
                )
            }

            override fun onResponse(
                call: Call<BookingFeeResponse>,
                response: Response<BookingFeeResponse>
            ) {
                // The body is stored before the status check, so after an error response
                // bookingFeeResponse is null.
                bookingFeeResponse = response.body()
                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<EditText>(R.id.txtVoucherCode).error = null
                        // This throws if the successful response has no data.
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            isVoucherValid = true

                            //get voucher discount
                            voucherInfo  = bookingFeeResponse?.data?.voucher_info

                            //show voucher discount
                            val strMessageVoucher =
                                "${voucherInfo?.discount!!} ${FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@BookingDetailsActivity)}"
                            var strVoucherDiscount =strMessageVoucher
                            // A FIXED voucher shows the discount amount as a negative price in the
                            // voucher's own currency; any other type shows the discount value in
                            // the default currency.
                            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                                strVoucherDiscount = "- ${voucherInfo?.discount_info?.discountAmount?.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this@BookingDetailsActivity)}"
                            }
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = "$strVoucherDiscount"
                        } else {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                                getString(R.string.invalid_voucher_code)
                        }
                    }

                    //check if to show switch use wallet first or hide
                    hasUseWalletFirst = bookingFeeResponse?.data?.getPayment_methods()?.isShowWallet!!
                    // When the wallet option is hidden, wallet use is also turned off, so the
                    // earlier switch state does not carry into the totals.
                    if (hasUseWalletFirst) {
                        //set wallet points from getBookingFee
                        setWalletPointsFromGetBookingFee(bookingFeeResponse?.data?.getPayment_methods()?.user_wallet?.walletPoints!!)

                        findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility =
                            View.VISIBLE
                        findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                        findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
                        setUseWalletFirst(false)
                    }

                    //check if wallet points are restricted to the flight type
                    if (isWalletRestrictedToFlightType) {
                        findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
                    }

                    //set booking fee
                    nBookingFee =
                        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                            bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                        } else {
                            bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                        }
                    // The fee must be stored first, because the total and the wallet check below
                    // both depend on it.
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                } else {
                    if (isCheckVoucher) {
                        // The generic invalid-code text stays when the error body is missing, is
                        // not JSON, or lacks data.message.
                        var strMessageVoucher = getString(R.string.invalid_voucher_code)
                        var strErrorBody: String? = null
                        try {
                            // The error body can be read only once, so it is kept in a variable
                            // for both the parse and the log.
                            strErrorBody = response.errorBody()?.string()
                            strMessageVoucher =
                                JSONObject(strErrorBody).getJSONObject("data")
                                    .getString("message")
                            try {
                                Log.e(
                                    tag,
                                    "onResponse: $strErrorBody"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strMessageVoucher
                    } else {
                        try {
                            // Non-voucher errors go to a snackbar; an IOException while reading
                            // the error body is shown as an unstable connection.
                            val strErrorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request), tag
                            )
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_booking_details),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_booking_details),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }
                // This runs after both success and error responses, so the voucher spinner and the
                // loading view are always cleared once a response arrives.
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                //hide loading
                hideLoadingView()
            }
        })
    }
}
