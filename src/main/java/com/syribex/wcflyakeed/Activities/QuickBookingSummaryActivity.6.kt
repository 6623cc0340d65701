package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingSummaryActivity : MyMainCompatActivity() {

    private var isRoundTrip = false
    private var isTermsAndConditionChecked = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var creditCardSelected: CreditCards? = null
    private var strEmail: String? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private val REQUEST_3D_SECURE_1_SAR: Int
    private var cvc: String? = null

    internal val TAG: String
    private val _3D_SECURE: String
    private val _3D_SECURE_PAYMENT_ID: String
    private val bookOnClickListener: View.OnClickListener

    internal var isCreditCardPayment = false
    internal var isCorporatePayment = false
    internal var isUseWalletFirst = false
    internal var isWalletRestrictedToFlightType = false
    internal var isEsalPayment = false

    private fun setSummaryDetails() {
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener(bookOnClickListener)

        if (creditCardSelected != null
                && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() //preselect the credit card unless it is a business trip
        }

        // Reset first, so a null or empty primary email both leave it as "".
        strEmail = ""
        if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
            strEmail = loggedUser!!.userProfile.data.primary_email
        }

        val returnFlightIcon = ContextCompat.getDrawable(this, if (this.isRoundTrip) R.drawable.ic_roundtrip_gray else R.drawable.ic_right_arrow)
        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(returnFlightIcon)

        // A one-way trip has no return leg, so its preferences row is hidden.
        if (!this.isRoundTrip) {
            findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom!!.code
        findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFrom!!.address
        findViewById<TextView>(R.id.tvwCityTo).text = countryTo!!.code
        findViewById<TextView>(R.id.tvwCityFullTo).text = countryTo!!.address

        if (isWalletRestrictedToFlightType)
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        else
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE

        setDateDepartureAndReturn()

        loadPassengers()

        // Runs last, after dates and passengers are filled in.
        validateBookRequestButton()
    }

    /**
     * Checks run in this order, so only the first problem found is shown and the view scrolls to
     * its card. A missing card on card payment comes before the terms check.
     */
    private fun startQuickBooking() {
        if (creditCardSelected == null && isCreditCardPayment) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_add_cc), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        } else if (!isTermsAndConditionChecked) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_read_tc), 0)
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
        } else if (!isCreditCardPayment && !isCorporatePayment && !isEsalPayment && !isUseWalletFirst) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_select_mode_of_payment), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        } else if (isEsalPayment || isCorporatePayment || isWalletAmountEnoughForTicketPrice || isUseWalletFirst && !isCreditCardPayment) {
            proceedWaitlistBooking()
        } else {
            // Kept in a field so the verify dialog's confirm button can reuse the CVC entered
            // here.
            cvc = findViewById<EditText>(R.id.txtCvc).text.toString()
            if (checkCvvIfValid(cvc!!)) {
                // unverified non-mada cards have to be verified before booking
                if (creditCardSelected == null || !creditCardSelected!!.isVerified && !creditCardSelected!!.isMadaCard) {
                    displayDeductToVerify()
                } else {
                    proceedWaitlistBooking()
                }
            }
        }
    }

    private fun displayDeductToVerify() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)

        val btnNegative = view.findViewById<View>(R.id.btnNegative) as Button
        val btnPositive = view.findViewById<View>(R.id.btnPositive) as Button

        alertDialogBuilder.setView(view)
        // Not cancelable, so the user must pick one of the two buttons to leave.
        alertDialogBuilder.setCancelable(false)

        val alert = alertDialogBuilder.show()

        btnPositive.setOnClickListener {
            alert.dismiss()

            // With an empty CVC the dialog just closes and no verification request is sent.
            if (cvc != "") {
                cardVerify(cvc!!)
            }
        }
        btnNegative.setOnClickListener {
            alert.dismiss()
        }
    }

    /**
     * Sends the card id and CVC for verification. The reply either opens 3-D Secure, re-runs the
     * booking checks, or shows an error.
     */
    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))

        val flyAkeedApi = FlyAkeedApp.getInstance()?.api
        val responseCall = flyAkeedApi?.verifyCreditCard2(
                loggedUser!!.token,
                creditCardSelected!!.credit_cardid,
                cvc
        )

        responseCall?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val verifyCreditCardResponse = response.body()
                val strErrorFormat: String
                // A non-2xx status or an empty body takes the error path.
                if (response.isSuccessful && verifyCreditCardResponse != null) {
                    //if 3d secure is required
                    if (verifyCreditCardResponse.data?.is_3d == 1 && verifyCreditCardResponse.data?.isWaiting == true) {
                        val intent = Intent(this@QuickBookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)
                    } else if (verifyCreditCardResponse.data?.isSuccess == true) {
                        // Runs the whole check chain again against the current screen state rather
                        // than booking directly.
                        startQuickBooking()
                    } else if (verifyCreditCardResponse.data?.isPaymentError == true) {
                        strErrorFormat = getString(R.string.cant_verify_credit_card)

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strErrorFormat, 0)
                    }
                } else {
                    // Reading the error body can throw IOException. In that case the generic
                    // connection message is shown instead.
                    try {
                        strErrorFormat = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strErrorFormat, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.unstable_conn), 0)
                    }

                }
                // Reached on every onResponse path, so the loading view never stays up after a
                // reply.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), errorMessage, 0)
            }
        })
    }
}
