package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file is one part of the BookingSummaryActivity class. It holds the card
// verification flow and the voucher discount handling, and the members below
// are declared in the other parts:
//   internal fun validateBookAndPayButton()
//   private fun startBookingFlight(cvc: String, bankID: String)
//   private fun showLoadingView(strLoadingMessage: String)
//   fun hideLoadingView()
class BookingSummaryActivity : MyMainCompatActivity() {
    /**
     * A value of 0.0 selects the "any price" label when the total is unavailable.
     */
    var dMaxPricePerTicket = 0.0

    var creditCardSelected: CreditCards? = null

    private var loggedUser: LoginOtpResponse.User? = null

    private var checkVoucherResponse: CheckVoucherResponse? = null

    /**
     * Undiscounted total. The voucher discount is always taken from this value.
     */
    var dGrandPrice = 0.0
    lateinit var strGrandTotalPrice: String

    var isUnavailableBooking = false
    var isNotBookable = false
    var isNotOperational = false
    var isVoucherValid = false

    lateinit var strCurrency: String
    lateinit var strBook: String
    /**
     * Request code that matches the 3D Secure activity's result.
     */
    private val REQUEST_3D_SECURE_1_SAR = 0
    /**
     * Intent extra keys for the 3D Secure URL and payment id.
     */
    val _3D_SECURE = "3D_SECURE"
    val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    // verifies the selected credit card with the given cvc before booking
    private fun cardVerify(cvc: String) {
        val strLoadingMessage = getString(R.string.verifying_credit_card)
        showLoadingView(strLoadingMessage)

        val instance = FlyAkeedApp.getInstance()
        val retrofit = instance?.api
        // Precondition: loggedUser and creditCardSelected must be set, or the !! throws. With no
        // app instance or api, no request is sent.
        val verifyCallBack = if (instance == null || retrofit == null) null
        else retrofit.verifyCreditCard2(loggedUser!!.token, creditCardSelected!!.credit_cardid, cvc)

        verifyCallBack?.enqueue(object : Callback<VerifyCreditCardResponse> {

            override fun onResponse(
                call: Call<VerifyCreditCardResponse>,
                response: Response<VerifyCreditCardResponse>
            ) {
                val verifyCreditCardResponse = response.body()
                if (response.isSuccessful && verifyCreditCardResponse != null) {
                    // Check 3D Secure first, so a card still waiting for it is never booked
                    // directly. If none of the three cases match, only the loading view is hidden.
                    val verifyCreditCardData =
                        verifyCreditCardResponse.data
                    // check if card needs 3D secure
                    if (verifyCreditCardData != null && verifyCreditCardData.is_3d == 1 && verifyCreditCardResponse
                            .data?.isWaiting == true
                    ) {
                        // card requires 3D secure, so start the 3D secure page
                        // with its 3ds_url and payment_id
                        val intent = Intent(this@BookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        // The 3D Secure result comes back to onActivityResult under
                        // REQUEST_3D_SECURE_1_SAR. The loading view is still hidden below right
                        // after this launch.
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)
                    } else if (verifyCreditCardData != null && verifyCreditCardData.isSuccess) {
                        // card verified
                        startBookingFlight(cvc, "")
                    } else if (verifyCreditCardData != null && verifyCreditCardData.isPaymentError) {
                        // show card verification error
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            getString(R.string.cant_verify_credit_card), 0
                        )
                    }
                } else {
                    try {
                        // Reading errorBody() can throw IOException, which falls back to the
                        // unstable connection message.
                        val strMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            strMsg,
                            0
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            getString(R.string.unstable_conn),
                            0
                        )
                    }
                }
                // Runs for every onResponse outcome, so each branch above leaves the loading state
                // to this line.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                    strMsg,
                    0
                )
            }
        })
    }

    // check if voucher exists and is still valid, show its discount
    // => get total price after discount
    internal fun getVoucherDiscount() {

        // Clear any earlier result first, so an old discount is not shown while a new code is
        // checked.
        this.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        isVoucherValid = false
        this.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        this.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        // reset the total price
        if (dGrandPrice > 0) this.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
        // Uppercasing with Locale.ENGLISH keeps the code the same whatever the device locale's
        // case rules are.
        val strVoucherCode = this.findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(
            Locale.ENGLISH)

        val sessionId = FlyAkeedApp.getInstance()?.sessionId

        // An empty code sends no request and only clears the voucher UI.
        if (!TextUtils.isEmpty(strVoucherCode)) {
            // Guests send a null token. sessionId may also be null.
            FlyAkeedApp.getInstance()!!.api.getVoucherDiscount(if (loggedUser != null) loggedUser!!.token else null, strVoucherCode, sessionId).enqueue(object : Callback<CheckVoucherResponse> {
                override fun onResponse(call: Call<CheckVoucherResponse>, response: Response<CheckVoucherResponse>) {
                    // This is null when the call is not successful. It is only dereferenced on the
                    // success path.
                    checkVoucherResponse = response.body()
                    this@BookingSummaryActivity.findViewById<EditText>(R.id.txtVoucherCode).setError(null)
                    if (response.isSuccessful) {
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).setError(null)
                        this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                        // show the voucher discount
                        val strVoucherDiscount = checkVoucherResponse!!.data.data.discount.toPriceFormat()
                        // For a discount of 150, this gives "- " plus the formatted 150, a space
                        // and the translated currency code.
                        val voucherText = buildString {
                            append("- ")
                            append(strVoucherDiscount)
                            append(" ")
                            append(FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@BookingSummaryActivity))
                        }
                        this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwVoucherDiscount).text = voucherText
                        // Set even when a booking flag below skips the discounted total.
                        isVoucherValid = true

                        // calculate grand total price with discount applied
                        if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
                            // dGrandPrice stays the undiscounted base, so checking another voucher
                            // subtracts from the original price and does not stack. For example,
                            // 1200.0 - 150.0 gives 1050.0.
                            val dGrandTotalPrice = dGrandPrice - checkVoucherResponse!!.data.data.discount
                            // strGrandTotalPrice now holds the discounted price.
                            // removeVoucherDiscountAndResetTotalPrice rebuilds it from
                            // dGrandPrice.
                            strGrandTotalPrice = dGrandTotalPrice.toPriceFormat()
                            this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
                            // change text of book button
                            strBook = this@BookingSummaryActivity.getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )
                            // show or hide pay book button
                            validateBookAndPayButton()
                        }
                    } else {
                        // This default message stays when the error body is missing or lacks a
                        // data.message string.
                        var strError: String? = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)
                        var strErrorBody: String? = null
                        try {
                            strErrorBody = response.errorBody()?.string()
                            val checkVoucherResponse = JSONObject(strErrorBody)
                            strError = checkVoucherResponse.getJSONObject("data").getString("message")

                            Log.e("BookingSummaryActivity", "onResponse: $strErrorBody")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (strError == null) strError = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)
                        }
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strError

                        // after failure, reset the total price and booking button
                        removeVoucherDiscountAndResetTotalPrice()
                    }
                    // Hides the spinner on both response paths. onFailure hides it itself.
                    this@BookingSummaryActivity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE

                }

                override fun onFailure(call: Call<CheckVoucherResponse>, t: Throwable) {
                    Log.e("BookingSummaryActivity", "onFailure: ", t)
                    t.printStackTrace()
                    this@BookingSummaryActivity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)

                    // after failure, reset the total price and booking button
                    removeVoucherDiscountAndResetTotalPrice()
                }
            })
        } else {
            this.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            this.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            this.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
    }

    /**
     * Drops the discount and rebuilds the total and book button from the undiscounted dGrandPrice.
     */
    internal fun removeVoucherDiscountAndResetTotalPrice() {
        this.isVoucherValid = false
        this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        if (dGrandPrice > 0) {
            // set total price and book button without discount applied
            this.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
            // change text of book button
            strBook = this.getString(
                R.string.book,
                "$strGrandTotalPrice $strCurrency"
            )
            validateBookAndPayButton()
        } else if (isUnavailableBooking || isNotBookable || isNotOperational) {
            // With no price and a booking flag set, a zero max ticket price shows the "any price"
            // label with no currency.
            if (dMaxPricePerTicket == 0.0) {
                this.findViewById<TextView>(R.id.tvwTotalPrice).text = this.getString(R.string.any_price)
                this.findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
    }
}
