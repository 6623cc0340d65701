package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_details.*
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {

    private var loggedUser: LoginOtpResponse.User? = null
    private var dWalletPoints = 0.0
    private var creditCardSelected: CreditCards? = null
    private var bookingFeeResponse: BookingFeeResponse? = null

    // Wallet amount turns red when empty, or below 1500 on GCC/MENA flights.
    private fun setWalletColorStatus() {
        // Reset to the default colour first, because each call recomputes the state and a previous
        // call may have left it red.
        tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.0) {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse != null) {
            // Once a fee response exists, its data and both flight flags must be non-null; any of
            // them being null throws here.
            val shouldCheckWallet = bookingFeeResponse?.data?.isGccFlight!! || bookingFeeResponse?.data?.isMenaFlight!!
            // Example: 1200 points shows red on a GCC or MENA flight but keeps the default colour
            // on any other flight.
            if (shouldCheckWallet && dWalletPoints < 1500) {
                tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    private fun displayDeductToVerify() {
        val inflater = LayoutInflater.from(this)
        val promptView = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = promptView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = promptView.findViewById<Button>(R.id.btnPositive)
        val alertD = AlertDialog.Builder(this)
        alertD.setView(promptView)
        alertD.setCancelable(false)
        // Not cancelable, so only the two buttons can close the dialog.
        val dialog = alertD.show()
        btnPositive.setOnClickListener {
            dialog.dismiss()
            // Verification runs only with a non-empty cvc; otherwise the dialog just closes.
            if (cvc != "") cardVerify(cvc)
        }
        btnNegative.setOnClickListener { dialog.dismiss() }
    }

    private fun displayCardDetailsForPayment() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected?.getCardFourEndingNumber(this)
            // cc_brand must be non-null for the selected card, or this throws.
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else
            setEmptyCardView()
    }

    private fun setEmptyCardView() {
        imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this,
            R.mipmap.ic_add))
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    private fun goToCreditCardList() {
        val creditCardList = Intent(this, CreditCardActivity::class.java)
        creditCardList.putExtra("IS_UPDATE_CARD", true)
        creditCardList.putExtra("IS_UNAVAILABLE", true)
        startActivityForResult(creditCardList, 111)
    }

    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))
        val callBac = FlyAkeedApp.getInstance()?.api?.verifyCreditCard2(loggedUser?.token, creditCardSelected?.credit_cardid, cvc)
        callBac?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>,
                                    response: Response<VerifyCreditCardResponse>) {
                val vCardResponse = response.body()
                if (response.isSuccessful && vCardResponse != null) {
                    val payment = vCardResponse.data
                    val pay3DSecure = vCardResponse.data
                    // The 3-D Secure page opens only when the card needs it (is_3d == 1) and the
                    // payment is still waiting.
                    if (payment != null && payment.is_3d == 1 && pay3DSecure != null && pay3DSecure.isWaiting) {
                        val goToPayment3DSecureActivity = Intent(this@BookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        goToPayment3DSecureActivity.putExtra("3D_SECURE_URL", vCardResponse.data?._3ds_url)
                        goToPayment3DSecureActivity.putExtra("3D_SECURE_PAYMENT_ID", vCardResponse.data?.payment_id)
                        // Request code 8789 keeps the 3-D Secure result apart from the card list's
                        // 111.
                        startActivityForResult(goToPayment3DSecureActivity, 8789)
                    } else
                        if (vCardResponse.data?.isSuccess == true) {
                            startEditBooking()
                        } else if (vCardResponse.data?.isPaymentError == true) SystemLib.showSnackBarError(activity_booking_details, getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
                } else
                    try {
                        // Reading the error body can throw IOException, which falls back to the
                        // unstable-connection message.
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request), tag)
                        SystemLib.showSnackBarError(activity_booking_details, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_booking_details, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                // Runs after every response branch, including the one that opens the 3-D Secure
                // screen.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), tag)
                SystemLib.showSnackBarError(activity_booking_details, errorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    private fun setUpEditBooking() {
        btnEditUnavailableBooking.visibility = View.GONE
        btnEditUnavailableBooking.text = getString(R.string.edit_booking)
        relAvailableTripDetails.visibility = View.GONE
        cardVoucher.visibility = View.GONE
        cardPaymentMethodEdit.visibility = View.GONE
        // Disabled so the budget cannot be changed while editing.
        txtMaxBudget.isEnabled = false
    }
}
