package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import retrofit2.Call

/**
 * Changes the payment method either for an existing booking or for a change request
 * (isForChangeRequest). Results go back to the caller through setResult.
 */
class ChangePaymentMethodActivity : MyMainCompatActivity() {

    lateinit var gson: Gson
    val TAG = ChangePaymentMethodActivity::class.java.canonicalName
    private var loggedUser: LoginOtpResponse.User? = null
    var strCurrency: String? = null

    private var nCountRetryPayment = 0

    private val REQUEST_3D_SECURE_1_SAR = 5678
    private val REQEUST_CREDIT_CARD = 98
    val REQUEST_3D_SECURE = 123
    private val REQUEST_SADAD_PAYMENT = 234
    private val REQUEST_ESAL_PAYMENT = 345

    private var strFailCardId: String? = null

    private var strTokenData: String? = null
    var strGrandTotalPrice: String? = null

    private var bookingId: kotlin.String? = null
    private var paymentGateway: kotlin.String? = null

    var isCheckedCreditCardPayment = false
    var isBankTransferPayment = false
    var isEsalPayment = false
    private var isForChangeRequest = false
    var creditCardSelected: CreditCards? = null

    private var isSelectOtherCard = false
    private var cvc: String? = null

    var isUseWalletFirst = false
    var isWalletAmountEnoughForTicketPrice = false

    private var appSettings: SettingsResponse? = null
    var isBookedFromNewMasterpricer = false


    var changeRequestResponse: ChangeRequestPaymentResponse? = null

    /**
     * Only RESULT_OK with one of the request codes below is handled here. Any other code, or a
     * cancelled result, falls through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_3D_SECURE
        ) {
            val bundle = data?.extras

            // A verified 3-D Secure result on a change request ends with the success dialog. On a
            // booking, the ticket details are fetched again instead.
            if (bundle?.getBoolean("IS_SECURED") == true) {
                if(isForChangeRequest) {
                    val mainMsg = getString(R.string.payment_successful)
                    val subMessage = "subSuccessMsg"
                    val optionalMsg = "${getString(R.string.you_paid)} $strGrandTotalPrice $strCurrency"
                    displaySuccessChangeRequestPaymentDialog(mainMsg, subMessage, optionalMsg)
                }else {
                    getTicketDetails()
                }
            } else {

                val errorMsg =  getString(R.string.please_update_card_or_change_payment2)
                val amountPrice = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, errorMsg, amountPrice, creditCardSelected, object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                }, false)
            }

        } else if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_SADAD_PAYMENT
        ) {
            val bundle = data?.extras
            // A missing bundle or missing flag counts as false, so an empty result reaches the
            // card-failure branch.
            val isSecured = bundle?.getBoolean("IS_SECURED") ?: false
            val isSadad = bundle?.getBoolean("IS_SADAD") ?: false

            if (isSecured) {
                val mainMsg = getString(R.string.payment_requested)
                val subMessage = getString(R.string.please_complete_payment)
                val optionalMsg = "$strGrandTotalPrice $strCurrency"
                displaySuccessChangeRequestPaymentDialog(mainMsg, subMessage, optionalMsg)
            }else if (isSadad) {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_change_payment_method),
                    getString(R.string.sadad_payment_failed),
                    Snackbar.LENGTH_LONG
                )
            }else {
                val errorMsg =  getString(R.string.please_update_card_or_change_payment2)
                val amountPrice = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, errorMsg, amountPrice, creditCardSelected!!, object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                }, false)
            }

        }  else if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_3D_SECURE_1_SAR) {

            val bundle = data?.extras
            if(bundle?.getBoolean("IS_SECURED") == true) {
                // The 3-D Secure check on the card has passed, so the change-request payment now
                // runs with the CVC kept earlier and no bank.
                startChangeRequestPayment(cvc, "")
            }else {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_change_payment_method),
                    getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == Activity.RESULT_OK
            && requestCode == REQEUST_CREDIT_CARD) {

            val bundle = data?.extras
            bundle?.let {
                creditCardSelected = gson.fromJson(it.getString("CREDIT_CARD"), CreditCards::class.java)
                validateBookAndPayButton()
                displayCardDetails()

                // Retry rule: picking the same card that failed counts as a retry. For example,
                // the counter goes 0 to 1 and 1 to 2 with a resubmit each time, and at 3 the
                // exceeded dialog is shown with no resubmit. Picking a different card resets the
                // counter to 0.
                if (isSelectOtherCard) {
                    if(TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            // callOnClick replays the proceed button's own handler, so the
                            // resubmit takes the same path as a tap by the user.
                            findViewById<Button>(R.id.btnProceedChangePayment).callOnClick()
                        }
                    }else {
                        nCountRetryPayment = 0
                        findViewById<Button>(R.id.btnProceedChangePayment).callOnClick()
                    }
                }
            }

        }  else if(resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_ESAL_PAYMENT) {

            val eSalDetails = data?.extras?.getString("ESAL_DETAILS")
            // Null or empty eSal details leave this screen open. Otherwise the details are passed
            // to the caller and the screen closes.
            if(!TextUtils.isEmpty(eSalDetails)) {
                val intent = Intent()
                intent.putExtra("ESAL_DETAILS", eSalDetails)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }



    private fun startChangePaymentMethodFromBooking(cvc: String?,  bankId: String?) {
        showLoadingView("${getString(R.string.processing_payment)}. ${getString(R.string.please_wait)}")

        // The gateway starts as "esal" or "cc". Bank transfer overrides both, and the wallet rules
        // below may replace it or append to it.
        var paymentGateway = if (isEsalPayment) "esal" else "cc"

        val params = HashMap<String, String?>()
        params["bookingid"] = bookingId

        if (isCheckedCreditCardPayment) {
            // Sends an empty card id rather than omitting the key when no card is selected.
            params["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
            params["cvc"] = cvc
        }

        if (isBankTransferPayment) {
            params["bank_id"] = bankId ?: ""
            paymentGateway = "bank"
        }

        // Wallet alone when it covers the price or no other method is chosen, otherwise combined
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                paymentGateway = "wallet"
            }else {
                if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment) {
                    // For example, a card with a wallet that doesn't cover the price gives
                    // "cc,wallet", and a bank with such a wallet gives "bank,wallet".
                    paymentGateway= "$paymentGateway,wallet"
                }else {
                    paymentGateway = "wallet"
                }
            }

        }

        params["payment_gateway"] = paymentGateway
        // Kept in the field so the chosen gateway outlives this call.
        this.paymentGateway = paymentGateway

        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            // Logged only in Dev. The copy printed has the "cvc" key removed, and params itself
            // keeps it.
            Log.wtf(TAG, "Change Payment params: ${gson.toJson(params - "cvc")}")

        // The default endpoint. It is replaced below only when master pricer is enabled and the
        // booking came from the new master pricer.
        var callToUse: Call<ChangePaymentResponse>? =  FlyAkeedApp
            .getInstance()
            ?.getApi()
            ?.changePayment(params.toMap(), "${loggedUser?.token ?: ""}")

        if (appSettings?.data?.isEnableMasterPricer() == true) {
            if(isBookedFromNewMasterpricer) {
                callToUse  = FlyAkeedApp
                    .getInstance()
                    ?.getNewApi()
                    ?.changePayment(params.toMap(), "${loggedUser?.token ?: ""}")
            }

        }


        // If the app instance or the API is null, callToUse is null and no request is sent.
        callToUse?.enqueue(ChangePaymentCallback(this))
    }


    private fun startChangeRequestPayment(cvc: String?, bankId: String?) {
        showLoadingView("${getString(R.string.processing_payment)}. ${getString(R.string.please_wait)}")

        var paymentGateway = if (isEsalPayment) "esal" else "cc"

        val params = HashMap<String, String?>()

        if (isCheckedCreditCardPayment) {
            // The change-request endpoint expects "card_id", where the booking endpoint expects
            // "purchase_card".
            params["card_id"] = creditCardSelected?.credit_cardid ?: ""
            params["cvc"] = cvc
        }

        if (isBankTransferPayment) {
            params["bank_id"] = bankId ?: ""
            paymentGateway = "bank"
        }

        // Same wallet rules as in startChangePaymentMethodFromBooking.
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                paymentGateway = "wallet"
            }else {
                if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment) {
                    paymentGateway= "$paymentGateway,wallet"
                }else {
                    paymentGateway = "wallet"
                }
            }
        }

        params["payment_gateway"] = paymentGateway
        // strTokenData is sent as it stands, including when it is null.
        params["token"] = strTokenData

        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            Log.wtf(TAG, "Change Request Payment params: ${gson.toJson(params - "cvc")}")

        val callToUse: Call<ChangeRequestPaymentResponse>? =  FlyAkeedApp
            .getInstance()
            ?.getApi()
            ?.changeRequestPay(loggedUser?.token, params.toMap())

        callToUse?.enqueue(ChangeRequestPaymentCallback(this))
    }





    /**
     * Reports the error with RESULT_OK, so the caller has to read IS_PAYMENT_ERROR and can't rely
     * on the result code.
     */
    fun goBackAndSendPaymentError() {
        val intent = Intent()
        intent.putExtra("IS_PAYMENT_ERROR", true)
        setResult(RESULT_OK, intent)

        finish()
    }

    fun displaySuccessChangeRequestPaymentDialog(mainMsg: String, subMessage: String, optionalMsg: String) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_success_payment_layout, null)

        val btnCloseDialog = dialogView.findViewById<Button>(R.id.btnCloseDialog)
        val tvwSuccessMessage = dialogView.findViewById<TextView>(R.id.tvwSuccessMessage)
        val tvwPaymentSuccess = dialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwOptionalMessage = dialogView.findViewById<TextView>(R.id.tvwOptionalMessage)
        val tvwWalletLabel = dialogView.findViewById<TextView>(R.id.tvwWalletLabel)
        val tvwEndsInCardNumDialog = dialogView.findViewById<TextView>(R.id.tvwEndsInCardNumDialog)
        val tvwSadadEsalLabel = dialogView.findViewById<TextView>(R.id.tvwSadadEsalLabel)

        val relPaymentType = dialogView.findViewById<RelativeLayout>(R.id.relPaymentType)
        val relWalletPayDialog = dialogView.findViewById<RelativeLayout>(R.id.relWalletPayDialog)
        val relSadadPayDialog = dialogView.findViewById<RelativeLayout>(R.id.relSadadPayDialog)
        val relCreditCardDetailsDialog = dialogView.findViewById<RelativeLayout>(R.id.relCreditCardDetailsDialog)
        val imgCardLogo = dialogView.findViewById<ImageView>(R.id.imgCardLogo)

        tvwPaymentSuccess.text = mainMsg

        // An empty sub or optional message hides its line instead of showing a blank one.
        if(!TextUtils.isEmpty(subMessage)) {
            tvwSuccessMessage.visibility = View.VISIBLE
            tvwSuccessMessage.text = subMessage
        }else {
            tvwSuccessMessage.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(optionalMsg)) {
            tvwOptionalMessage.visibility = View.VISIBLE
            tvwOptionalMessage.text = optionalMsg
        }else {
            tvwOptionalMessage.visibility = View.GONE
        }

        relPaymentType.visibility = View.VISIBLE
        btnCloseDialog.text = getString(R.string.done)

        if (isUseWalletFirst) {
            relWalletPayDialog.visibility = View.VISIBLE
            // When the wallet covers everything, the plain "wallet" label is shown. Otherwise the
            // label shows the amount taken from the wallet, from changeRequestResponse.
            tvwWalletLabel.text = if (isWalletAmountEnoughForTicketPrice) {
                getString(R.string.wallet)
            }else {
                "(${changeRequestResponse?.data?.paidWallet?.toPriceFormat()} $strCurrency)"
            }
        }

        if (isCheckedCreditCardPayment && creditCardSelected != null) {
            relCreditCardDetailsDialog.visibility = View.VISIBLE
            relSadadPayDialog.visibility = View.GONE

            var endsInLastFourDigits = "${getString(R.string.ends_in)} ${creditCardSelected?.cc_number?.takeLast(4)}"
            if (isUseWalletFirst) {
                // With the wallet used first, total_2 is shown beside the card as the part the
                // card paid.
                endsInLastFourDigits = "${getString(R.string.ends_in)} ${creditCardSelected?.cc_number?.takeLast(4)} (${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            }
            tvwEndsInCardNumDialog.text = endsInLastFourDigits

            imgCardLogo.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand))

        }else if (isEsalPayment) {
            relCreditCardDetailsDialog.visibility = View.GONE
            relSadadPayDialog.visibility = View.VISIBLE
            if (isUseWalletFirst) {
                tvwSadadEsalLabel.visibility = View.VISIBLE
                tvwSadadEsalLabel.text = "(${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            }else {
                tvwSadadEsalLabel.visibility = View.GONE
            }
            // For eSal, the close button leads on to the payment instructions instead of reading
            // "done".
            btnCloseDialog.text = getString(R.string.view_payment_instructions)
        }else {
            relCreditCardDetailsDialog.visibility = View.GONE
            relSadadPayDialog.visibility = View.GONE
        }


        // Runs each time the dialog is built, before it is shown.
        emitChangePaymentToCsr();

        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setView(dialogView)
        // Not cancelable, so the only way out is the button, which always leads to
        // goBackToAkeedCare.
        alertBuilder.setCancelable(false)

        val dialog = alertBuilder.show()

        btnCloseDialog.setOnClickListener {
            dialog?.dismiss()
            goBackToAkeedCare();
        }
    }



}
