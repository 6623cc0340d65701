package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

class AkeedHawksActivity : MyMainCompatActivity() {

    lateinit var loggedUser: LoginOtpResponse.User
    val TAG: String = AkeedHawksActivity::class.java.simpleName
    var gson: Gson = Gson()
    /**
     * A negative request code means onActivityResult is not delivered when the bank transfer
     * screen closes.
     */
    private val REQUEST_BANK_TRANSFER_PAYMENT = -1
    private lateinit var onJoinMembershipClickListener: View.OnClickListener

    /**
     * With no selected card, the row becomes an "add new card" entry and the edit button and CVC
     * field are hidden.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand))
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
        }
    }

    var isSadadPayment = false
    private var isWalletAmountEnoughForTicketPrice = false
    var isCheckedCreditCardPayment = false
    var isBankTransferPayment = false
    private var isTermsAndConditionChecked = false
    private var isUseWalletFirst = false
    var creditCardSelected: CreditCards? = null
    var joinMemberVipResponse: JoinMemberVipResponse? = null

    private var strPaymentGateway: String? = null

    /**
     * cvc is only sent for card payment and bankID only for bank transfer; otherwise both are
     * ignored.
     */
    fun joinMembershipApi(cvc: String, bankID: String) {
        val strLoadingMessage = getString(R.string.joining_membership_wait)
        showLoadingView(strLoadingMessage)

        val params = HashMap<String, String?>()
        params["type"] = "2"
        params["booking_interface"] = "mobile_android"
        // Defaults to "cc". Sadad or bank transfer overwrite it below, and the wallet step may
        // then replace it or append to it.
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            // Card payment requires a selected card; `!!` throws if creditCardSelected is null
            // here.
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }
        if (isSadadPayment) strPaymentGateway = "sadad"
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            params["bank_id"] = bankID
        }
        // Wallet alone when it covers the price or no other method is chosen, otherwise combined
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) strPaymentGateway = "wallet"
            else {
                // A partial wallet is combined with the chosen method, e.g. card plus wallet gives
                // "cc,wallet" and Sadad plus wallet gives "sadad,wallet".
                if (isCheckedCreditCardPayment || isSadadPayment || isBankTransferPayment) strPaymentGateway += ",wallet"
                else strPaymentGateway = "wallet"
            }
        }
        params["payment_gateway"] = strPaymentGateway

        // The CVC is left out of the logged params, and logging happens only in the Dev
        // environment.
        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) Log.wtf(TAG, "params: " + gson.toJson(params.filterKeys { it != "cvc" }))

        val call = FlyAkeedApp.instance?.api?.joinVipMembership(loggedUser.token, params.toMap())
        call?.enqueue(object : Callback<JoinMemberVipResponse?> {
            override fun onResponse(call: Call<JoinMemberVipResponse?>, response: Response<JoinMemberVipResponse?>) {
                // This is stored even for error responses, where body() is null.
                joinMemberVipResponse = response.body()
                if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                    val strConvertedResponse = gson.toJson(response.body())
                    if (!TextUtils.isEmpty(strConvertedResponse)) Log.wtf(TAG, strConvertedResponse)
                }
                if (response.isSuccessful) {
                    if (isBankTransferPayment) {
                        val bankTransferDetailsIntent = Intent(this@AkeedHawksActivity, BankTransferDetailsActivity::class.java)
                        bankTransferDetailsIntent.putExtra("IS_AKEEDHAWKS", true)
                        bankTransferDetailsIntent.putExtra("AKEEDHAWKS_STATUS", joinMemberVipResponse?.data?.status)
                        bankTransferDetailsIntent.putExtra("AKEEDHAWKS_PRICE", joinMemberVipResponse?.data?.totalAmount)
                        bankTransferDetailsIntent.putExtra("BANK_INFO", gson.toJson(joinMemberVipResponse?.data?.bank_info))
                        bankTransferDetailsIntent.putExtra("BANK_TRANSFER_ID", joinMemberVipResponse?.data?.bank_transfer_id)
                        startActivityForResult(bankTransferDetailsIntent, REQUEST_BANK_TRANSFER_PAYMENT)
                    } else {
                        // is_3d == 1 sends both 3-D Secure card payments and Sadad to the web
                        // payment screen, whose result returns under request code 888.
                        if (joinMemberVipResponse?.data?.is_3d == 1) {
                            val secureIntent = Intent(this@AkeedHawksActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                            secureIntent.putExtra("3D_SECURE_URL", joinMemberVipResponse?.data?._3ds_url)
                            secureIntent.putExtra("3D_SECURE_PAYMENT_ID", joinMemberVipResponse?.data?.payment_id)
                            // IS_MADA is only put for card payments with a mada card; otherwise
                            // the extra is absent.
                            if (isCheckedCreditCardPayment) if (creditCardSelected!!.isMadaCard) secureIntent.putExtra("IS_MADA", true)
                            secureIntent.putExtra("IS_SADAD", isSadadPayment)
                            startActivityForResult(secureIntent, 888)
                            hideLoadingView()
                        } else {
                            // Lowercasing with Locale.ENGLISH makes "SUCCESS" match "success"
                            // whatever the device locale. Any other status shows no dialog, but
                            // the profile is still refreshed.
                            if (joinMemberVipResponse?.data?.status?.lowercase(Locale.ENGLISH) == "success") SystemLib.displayPaymentSuccessDialog(this@AkeedHawksActivity, getString(R.string.payment_successful), getString(R.string.success_akeedhawks_avail))
                            getUserProfile()
                        }
                    }
                } else {
                    hideLoadingView()
                    try {
                        // Reading errorBody() can throw IOException, which is reported as an
                        // unstable connection.
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_add), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), strErrorMessage, 0)
                    } catch (exp: IOException) {
                        exp.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.unstable_conn), 0)
                    }
                }
                // This runs after every response branch, so the loading view is hidden even when
                // the 3-D Secure branch already hid it.
                hideLoadingView()
            }

            override fun onFailure(call: Call<JoinMemberVipResponse?>, t: Throwable) {
                hideLoadingView()
                val message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), message, 0)
            }
        })
    }


    private fun validateJoinMembership() {
        // The order of checks decides which prompt is shown: a missing card first, then no payment
        // method, then unaccepted terms. The real join listener is attached only when all of them
        // pass. A wallet that covers the price skips the add-card prompt.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isWalletAmountEnoughForTicketPrice) setAddCcinButtonBook()
        else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment && !isBankTransferPayment) setButtonToSelectPaymentMethod()
        else if (!isTermsAndConditionChecked) setTermsAndConditionButtonBook()
        else {
            findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.join_membership)
            findViewById<Button>(R.id.btnJoinMembership).setOnClickListener(onJoinMembershipClickListener)
            findViewById<Button>(R.id.btnJoinMembership).background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
        }
    }

    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        // Scrolls the payment method card into view instead of submitting.
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener { focusOnView(findViewById<CardView>(R.id.cardPaymentMethod)) }
    }

    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_add_cc)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        // Opens the card editor through the same button the user would tap.
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }

    private fun setTermsAndConditionButtonBook() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_read_tc)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener {
            val cardTermsAndCond = findViewById<CardView>(R.id.cardTermsAndCond)
            cardTermsAndCond!!.requestFocus()
        }
    }

    private fun focusOnView(v: View) {
        val svwTermsAndCond = findViewById<ScrollView>(R.id.svwAkeedHawks)
        // post defers the scroll until queued layout work has run, so v.top holds its laid-out
        // position.
        svwTermsAndCond.post { svwTermsAndCond.smoothScrollTo(0, v.top) }
    }
}
