package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    val TAG = QuickBookingDetailsActivity::class.java.simpleName

    private var loggedUser: LoginOtpResponse.User? = null

    private var waitlistBookingDetails: QuickBookingDetails? = null
    private var bookingFeeResponse: BookingFeeResponse? = null

    private var snackBarLoading: TSnackbar? = null

    private var nPassengerCount: Int = 0

    private var dWalletPoints:Double = 0.0

    private var nBookingFee:Double = 0.0

    private var isRoundTrip = false

    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var isVoucherValid = false

    var strPreferredAirlines: String? = null

    private var strCurrencyParams: String? = null

    private fun setWalletColorStatus(){
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))

        // The default is the accent colour. It turns red when the wallet is empty, or on GCC or
        // MENA flights when it holds under 1500.
        if (dWalletPoints == 0.0){
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }else if (bookingFeeResponse != null && (bookingFeeResponse?.data?.isGccFlight()!! || bookingFeeResponse?.data?.isMenaFlight()!!)){
            if(dWalletPoints < 1500){
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val params = hashMapOf<String, String?>()
        // "R" marks a round trip and "O" a one-way trip.
        params["flight_type"] = (if (isRoundTrip) "R" else "O")
        params["from"] = waitlistBookingDetails?.data?.bookingDetail?.from!!
        params["to"] = waitlistBookingDetails?.data?.bookingDetail?.to!!
        params["cabin"] = getCabinSelected()
        params["pref_airlines"] = strPreferredAirlines
        params["pass_count"] = nPassengerCount.toString()
        params["dep_date"] = waitlistBookingDetails?.data?.bookingDetail?.date!!
        // The return date is sent only for round trips.
        if (isRoundTrip)
            params["ret_date"] = waitlistBookingDetails?.data?.bookingDetail?.ret_date!!

        params["currency"] = strCurrencyParams
        if (isCheckVoucher) {
            // This trims every character up to and including a space, which matches the emptiness
            // check below.
            params["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        }

        params["booking_interface"] = "mobile_android"


        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            // Clear the previous voucher result before checking, so a stale valid voucher is not
            // kept if this check fails or is skipped.
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            // An empty code sends no request. It only clears the voucher UI and leaves the voucher
            // invalid.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }))
            {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }

        } else {
            // The loading bar is shown only for fee requests, and only if the snackbar already
            // exists.
            if (snackBarLoading != null && snackBarLoading!!.isShown && !snackBarLoading!!.isShownOrQueued) {
                showLoadingView(getString(R.string.finishing_up))
            } else if (snackBarLoading != null && !snackBarLoading!!.isShown) {
                showLoadingView(getString(R.string.finishing_up))
            }
        }

        FlyAkeedApp.getInstance()!!.api.getBookingFee(loggedUser?.token, params.toMap()).enqueue(object :
                Callback<BookingFeeResponse> {
            override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {
                // This is replaced before the status check. A non-2xx response has no body, so
                // after a failed call it is null.
                bookingFeeResponse = response.body()

                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<EditText>(R.id.txtVoucherCode).error = null
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility =
                                    View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info

                            var strDiscountDisplay = voucherInfo?.discount!!.toString() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@QuickBookingDetailsActivity)

                            // A FIXED voucher is shown as a negative amount in the voucher's own
                            // currency. Other types show the raw discount with the default
                            // currency code.
                            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                                strDiscountDisplay = "- " + voucherInfo?.discount_info?.let { it.discountAmount.toPriceFormat() } + " "  + voucherInfo?.voucher_info?.getCurrency(this@QuickBookingDetailsActivity)
                            }

                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = strDiscountDisplay

                        } else {
                            val errorMessage = getString(R.string.invalid_voucher_code)
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = errorMessage
                        }
                    }

                    // The fee is the point deduction when miles are used first, otherwise the
                    // booking fee. A missing or unparsable value counts as 0.0.
                    nBookingFee = when(bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                        true -> bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                        false -> bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                    }

                    // Totals and the wallet check depend on the fee just set, so they run after
                    // it. The wallet check follows the current use-wallet-first switch.
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)

                } else {
                    if (isCheckVoucher) {
                        var errorMessage = getString(R.string.invalid_voucher_code)
                        try {
                            val strResponse = response.errorBody()?.string()
                            // Use the server's data.message when the error body parses. Any parse
                            // failure keeps the generic invalid-code message.
                            errorMessage = JSONObject(strResponse!!).getJSONObject("data").getString("message")
                            Log.e(TAG, "onResponse: $strResponse")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = errorMessage

                    } else {
                        try {
                            val strResponse = response.errorBody()?.string()
                            val strErrorMessage: String = SystemLib.generateErrorMessage(strResponse, getString(R.string.unable_to_get_booking_fee), getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                        }
                    }
                }

                // Both the voucher and fee paths end here, so the loading bar and voucher spinner
                // are always cleared after a response.
                hideLoadingView()
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            }

            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)
            }
        })
    }
}
