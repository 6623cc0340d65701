package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib

class AkeedHawksActivity : MyMainCompatActivity() {

    /**
     * These request codes tell activity results apart.
     */
    companion object {
        private const val REQEUST_CREDIT_CARD = 999
        private const val REQUEST_3D_SECURE = 888
    }

    private val REQUEST_BANK_TRANSFER_PAYMENT = 333

    var gson: Gson = Gson()
    var joinMemberVipResponse: JoinMemberVipResponse? = null
    lateinit var loggedUser: LoginOtpResponse.User
    val TAG = "AkeedHawksActivity"
    private var snackbarLoading: TSnackbar? = null

    var strPaymentGateway = ""

    var dMembershipPrice = 990

    private val banksList = ArrayList<Banks.Data>()

    var isWalletAmountEnoughForTicketPrice: Boolean = false
    var hasUseWalletFirst: Boolean = false
    var isUseWalletFirst: Boolean = false
    private var isAutoRenewSelected = false
    var isSadadPayment: Boolean = false
    var isBankTransferPayment: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false
    var isTermsAndConditionChecked: Boolean = false

    var creditCardSelected: CreditCards? = null

    var bankSelected: Banks.Data? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var dWalletPoints: Double = 0.0

    /**
     * Closes this screen when the hawks-finish broadcast arrives.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_HAWKS)) {
                finish()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing an error and scrolling to
     * the card that needs input. A missing card is reported only when card payment is chosen and
     * the wallet does not cover the price.
     */
    val onJoinMembershipClickListener: View.OnClickListener = View.OnClickListener { v ->
        if(creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice){//if no selected cc and credit card payment is checked
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_add_cc), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return@OnClickListener
        }

        if(!isTermsAndConditionChecked){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_read_tc), 0)
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return@OnClickListener
        }

        // A wallet balance covering the price counts as a chosen payment mode on its own.
        if(!isCheckedCreditCardPayment && !isSadadPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_select_mode_of_payment), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return@OnClickListener
        }

        if(!checkInternet()){
            return@OnClickListener
        }

        // Sadad and full wallet payment send neither CVC nor bank id. Wallet payment takes this
        // path only when the user also chose to use the wallet first.
        if(isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)){
            joinMembershipApi("","")
        }
        else if(isBankTransferPayment){
            // Bank transfer sends an empty CVC and the selected bank's id.
            joinMembershipApi("", bankSelected?.bank_id!!)
        }
        else{
            if(isCheckedCreditCardPayment) {
                // Trimming drops spaces and control characters. The API is called only when
                // checkCvvIfValid accepts the CVC.
                val cvc : String = findViewById<EditText>(R.id.txtCvc)!!.text.toString().trim { it <= ' ' }
                if(checkCvvIfValid(cvc)){
                    joinMembershipApi(cvc,"")
                }
            }
        }
    }

    /**
     * The auto-renew update is sent only when a connection is available.
     */
    val onCheckedAutoRenewListener: CompoundButton.OnCheckedChangeListener =CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        if(checkInternet()) updateAutoRenew()
    }

}
