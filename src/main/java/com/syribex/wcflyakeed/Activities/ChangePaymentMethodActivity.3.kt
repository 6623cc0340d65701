package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_change_payment_method.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList

class ChangePaymentMethodActivity : MyMainCompatActivity() {

    internal val TAG = ChangePaymentMethodActivity::class.java.name
    private var isForChangeRequest = false
    var isCheckedCreditCardPayment = true
    private var isHideEsal = false
    var isEsalPayment = false
    var isBankTransferPayment = true
    private var isCorporatePayment = true
    var isUseWalletFirst = false
    private val REQEUST_CREDIT_CARD = 1
    private var appSettings: SettingsResponse? = null
    private var hasUseWalletFirst = false
    var isWalletAmountEnoughForTicketPrice = false
    private var strButtonTextChangePayment = ""
    private var strEmail: String? = null
    private var dGrandPrice = 0.0
    var strGrandTotalPrice: String? = null
    var strCurrency: String? = null
    private var isRoundtrip = false
    private var isRefundable = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var cvc = ""
    var creditCardSelected: CreditCards? = null
    var bankSelected: Banks.Data? = null
    private var bankIdSelectedPayment: String? = null
    private val banksList = ArrayList<Banks.Data>()

    private fun setDefaultSelectedBank() {
        val banksLocal = FlyAkeedApp.getInstance()?.banksLocal
        if (banksLocal != null) {
            banksList.clear()
            banksList.addAll(banksLocal.data)
            // When the stored bank id matches no entry, the first bank is used instead. first()
            // throws on an empty list, so banksLocal.data must hold at least one bank.
            if (bankIdSelectedPayment?.length ?: 0 > 0) {
                bankSelected = banksLocal.data.find { it.bank_id == bankIdSelectedPayment }
                    ?: banksLocal.data.first()
            } else {
                bankSelected = banksLocal.data.first()
            }

            setBankSelected(bankSelected)
        }
    }

    private fun setChangePaymentDetails() {
        // The wallet toggle shows only when settings enable the wallet and the balance is above
        // zero. If data is present but isEnableWallet is null, the !! throws.
        hasUseWalletFirst = if (appSettings != null && appSettings!!.data != null && appSettings!!.data?.isEnableWallet!!) {
            (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) > 0
        } else {
            false
        }

        setWalletPoints(loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0)

        displayAvailablePaymentTypes()

        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        if (isForChangeRequest) {
            strButtonTextChangePayment = getString(R.string.pay_change_fees)
        } else {
            // A null strCurrency is inserted by the string template as the text "null".
            strButtonTextChangePayment = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
            tvwTripTotalLabel.text = getString(
                if (isRoundtrip) {
                    R.string.total_roundtrip_price
                } else {
                    R.string.trip_total
                }
            )

            tvwPricingMessage.text = getString(
                if (isRefundable) {
                    R.string.refundable_charges_apply
                } else {
                    R.string.non_refundable
                }
            )
        }

        btnProceedChangePayment.text = strButtonTextChangePayment
        tvwTotalPrice.text = strGrandTotalPrice + " " + strCurrency
    }

    private fun displayAvailablePaymentTypes() {
        if (appSettings != null && appSettings!!.data?.isEnableSadad == true && !isHideEsal) {
            lineCreditCard.visibility = View.VISIBLE
            relSadadPayment.visibility = View.VISIBLE
        } else {
            lineCreditCard.visibility = View.GONE
            relSadadPayment.visibility = View.GONE
        }

        if (hasUseWalletFirst) {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
        } else {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
        }

        // Bank transfer is never offered for change requests.
        if (appSettings != null && appSettings!!.data?.isEnableBank == true && !isForChangeRequest) {
            lineSadadAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        } else {
            lineSadadAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }

        // Corporate rows are always hidden, whatever the settings say.
        relCorporatePayment.visibility = View.GONE
        lineCorporate.visibility = View.GONE
    }

    private fun getUserProfile() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)
        val call = FlyAkeedApp.getInstance()?.api?.getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()?.defaultLang)
        call?.enqueue(object : Callback<UserProfile> {
            override fun onResponse(
                call: Call<UserProfile>,
                response: Response<UserProfile>
            ) {
                val responseMessage: UserProfile? = response.body()
                if (response.isSuccessful && responseMessage != null) {
                    // The first card whose id equals default_cc becomes defaultCreditCard. If none
                    // matches, defaultCreditCard is left as it was.
                    for (cards: CreditCards in responseMessage.data.cc_list) {
                        if (responseMessage.data.default_cc != null && responseMessage.data.default_cc == cards.credit_cardid) {
                            responseMessage.data.defaultCreditCard = cards
                            break
                        }
                    }

                    // The refreshed profile is saved so later screens see the new wallet balance
                    // and cards.
                    loggedUser?.userProfile = responseMessage
                    FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)
                    strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                    // This repeats the wallet check from setChangePaymentDetails because the
                    // balance may have changed after the refresh.
                    hasUseWalletFirst = if (appSettings != null && appSettings!!.data != null && appSettings!!.data?.isEnableWallet!!) {
                        (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) > 0
                    } else {
                        false
                    }
                    setWalletPoints(loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0)
                    displayAvailablePaymentTypes()
                } else {
                    try {
                        // string() reads the error body and can throw IOException. The body is
                        // logged only in the Dev environment.
                        response.errorBody()?.string()?.let {
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                if (!TextUtils.isEmpty(it)) {
                                    Log.wtf(TAG, it)
                                }
                            }
                        }
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    }
                }

                // The loading view is hidden on both success and error responses. onFailure hides
                // it as well.
                hideLoadingView()
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e(TAG, t.message, t)
                hideLoadingView()
            }
        })
    }

    override fun finish() {
        // The exit animation is set after super.finish() so it applies to this closing transition.
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    private fun payChangesFee() {
        cvc = txtCvc.text.toString().trim()
        // A missing card is an error only when card payment is chosen and the wallet cannot cover
        // the price.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
        } else if (!(isCheckedCreditCardPayment || isEsalPayment || isWalletAmountEnoughForTicketPrice || isBankTransferPayment || isCorporatePayment)) {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
        } else {
            if (isForChangeRequest) {
                // The order of checks sets the priority: e-sal, a wallet that covers the price, or
                // corporate pay first, then bank transfer, then card. Flows that need no CVC or
                // bank pass empty strings.
                if (isEsalPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment) {
                    startChangeRequestPayment("", "")
                } else if (isBankTransferPayment) {
                    startChangeRequestPayment("", bankSelected?.bank_id)
                } else if (isCheckedCreditCardPayment) {
                    // trim { it <= ' ' } also strips control characters, not just spaces. The CVC
                    // is read again right before it is checked.
                    cvc = txtCvc.text.toString().trim { it <= ' ' }
                    if (checkCvvIfValid(cvc)) {
                        startChangeRequestPayment(cvc, "")
                    }
                }
            } else {
                if (isEsalPayment || isCorporatePayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)) {
                    startChangePaymentMethodFromBooking("", "")
                } else if (isBankTransferPayment) {
                    startChangePaymentMethodFromBooking("", bankSelected?.bank_id)
                } else if (isCheckedCreditCardPayment) {
                    cvc = txtCvc.text.toString().trim { it <= ' ' }
                    if (checkCvvIfValid(cvc)) {
                        startChangePaymentMethodFromBooking(cvc, "")
                    }
                }
            }
        }
    }

    /**
     * A CVC is valid when it is non-empty and at least 3 characters long. There is no upper bound
     * and no digit check here. An empty value shows invalid_cvc and a short one shows
     * cvv_must_be_3.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var cvvIsValid = false
        var cvvMessage = getString(R.string.invalid_cvc)
        // Any previous error is cleared first, so a now-valid CVC no longer shows a stale message.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                cvvMessage = getString(R.string.cvv_must_be_3)
            } else {
                cvvIsValid = true
            }
        }

        if (!cvvIsValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = cvvMessage
            SystemLib.showSnackBarError(activity_change_payment_method, cvvMessage, Snackbar.LENGTH_SHORT)
            focusOnView(cardPaymentMethod)
        }

        return cvvIsValid
    }

    private fun setBankSelected(bankSelected: Banks.Data?) {
        tvwBankTransferSelected.text = bankSelected?.bankName
        // An empty logo skips the Picasso load, so the previous logo image stays.
        if (!TextUtils.isEmpty(bankSelected?.logo)) {
            Picasso.get().load(bankSelected?.logo ?: "").into(imgBankSelectedLogo)
        }
    }

    private fun updateCreditCard() {
        // Only an empty string blocks adding a card here. A null email passes this check.
        if (strEmail == "") {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.add_email_first), Snackbar.LENGTH_SHORT)
        } else {
            val intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

}
