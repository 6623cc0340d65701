package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

/**
 * Shows the member's Hawks VIP details: the expiry or renewal line, the auto-renew switch and the
 * payment breakdown.
 */
class AkeedHawksActivity : MyMainCompatActivity(){

    private var isAutoRenewSelected = false
    lateinit var loggedUser: LoginOtpResponse.User
    /**
     * Sends 1 when the switch is turned on and 0 when it is turned off. Android also fires this
     * listener on programmatic setChecked, so any later code that changes the switch state will
     * send a request.
     */
    private val onCheckedAutoRenewListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        this.requestManageHawksMembership(if(isChecked) 1 else 0)
    }
    private fun setHawksVipMembershipDetails() {
        // Each payment branch assigns this before reading it.
        var amountInPriceFormat: String
        // Hides the join and checkout cards and shows the member-only sections, whether or not
        // membership data is present.
        findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
        findViewById<CardView>(R.id.cardTermsAndCond).visibility = View.GONE
        findViewById<CardView>(R.id.cardTermsCondition).visibility = View.GONE
        findViewById<Button>(R.id.btnJoinMembership).visibility = View.GONE
        findViewById<CardView>(R.id.cardTotalJoinAmount).visibility = View.GONE
        findViewById<CardView>(R.id.cardCareAkeed).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cardAutoRenew).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relHawksMemberDetails).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwCancellationHawks).visibility = View.VISIBLE
        if (loggedUser.userProfile!!.data!!.membership != null) {
            val date = loggedUser.userProfile!!.data!!.membership!!.date_end
            // date_end must have at least three "-" separated parts, taken as year-month-day;
            // fewer throws an index error. dropLastWhile only removes trailing empty pieces, so a
            // trailing "-" adds none. The parts are reordered as month/day/year for display.
            val dateSplitArray = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val dateEnd: String = "${dateSplitArray[1]}/${dateSplitArray[2]}/${dateSplitArray[0]}"
            val membership = loggedUser.userProfile!!.data!!.membership!!
            // Only the prefix of the expiry line depends on auto-renew.
            if (membership.isAutoRenew()) {
                findViewById<TextView>(R.id.tvwMemberExpiration).text = "${getString(R.string.renews_in)} $dateEnd"
                findViewById<TextView>(R.id.tvwAutoRenewMembership).text = getString(R.string.auto_renew_membership)
            } else {
                findViewById<TextView>(R.id.tvwMemberExpiration).text = "${getString(R.string.expires_in)} $dateEnd"
                findViewById<TextView>(R.id.tvwAutoRenewMembership).text = getString(R.string.auto_renew_membership)
            }
            // The listener is attached only when a membership exists. Without one, toggling the
            // switch sends nothing.
            findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(onCheckedAutoRenewListener)
            if (loggedUser.userProfile!!.data!!.membership!!.payment_info != null) {
                // An empty payment_info list leaves the payment details card hidden.
                if (loggedUser.userProfile!!.data!!.membership!!.payment_info!!.size > 0) {
                    val isSplitPayment: Boolean = loggedUser.userProfile!!.data!!.membership!!.isSplitPayment()
                    findViewById<CardView>(R.id.cardPaymentMethodDetails).visibility = View.VISIBLE
                    if (isSplitPayment) {
                        // Split
                        var cardItem: UserProfile.PaymentInfo? = null
                        var walletItem: UserProfile.PaymentInfo? = null
                        // The last wallet entry and the last non-wallet entry win. The split rows
                        // are filled only when both kinds are present; otherwise the details card
                        // stays visible with nothing filled in.
                        loggedUser.userProfile!!.data!!.membership!!.payment_info!!.forEach {
                            if (it.isWallet()) {
                                walletItem = it

                            } else {
                                cardItem = it

                            }

                        }
                        if (walletItem != null && cardItem != null) {
                            val walletAmountInPriceFormat: String = walletItem!!.getAmountInPriceFormat(this)
                            amountInPriceFormat = cardItem!!.getAmountInPriceFormat(this)
                            // In split mode the main amount row shows this fixed plan total, and
                            // each share appears in parentheses beside its row.
                            val planTotalAmount: String = "${getString(R.string.sar)} 990"

                            // All three wallet-share labels get the same text, whichever method
                            // row is made visible below.
                            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text = "  ($walletAmountInPriceFormat)"
                            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).text = "  ($walletAmountInPriceFormat)"
                            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).text = "  ($walletAmountInPriceFormat)"

                            if (cardItem!!.isCardPayment()) {
                                // A card payment without cc_info throws here.
                                val cc: UserProfile.CcInfo = cardItem!!.cc_info!!
                                findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this,
                                        cc.cc_brand))
                                findViewById<TextView>(R.id.tvwCardNumber).text = cc.getCardFourEndingNumber(this)
                                findViewById<TextView>(R.id.tvwAmount).text = planTotalAmount
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  ($amountInPriceFormat)"

                            } else if (cardItem!!.isSadad()) {
                                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadad).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                                findViewById<TextView>(R.id.tvwSadadAmount).text = planTotalAmount
                                findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($amountInPriceFormat)"

                            } else if (cardItem!!.isBankTransfer() && cardItem!!.bank_info != null) {
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvwBankSplitAmount).text = "  ($amountInPriceFormat)"

                                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE

                                findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${cardItem!!.bank_info!!.getBankName()})"
                                findViewById<TextView>(R.id.tvwBankTransferAmount).text = planTotalAmount
                                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = cardItem!!.getFrontEndStatus(this)
                                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(cardItem!!.getFrontEndTextColorStatus(this))
                            }
                        }

                    } else {
                        // NOT SPLIT
                        val paymentInfo = loggedUser.userProfile!!.data!!.membership!!.payment_info!!.get(0)
                        amountInPriceFormat = paymentInfo.getAmountInPriceFormat(this)
                        if (paymentInfo.isCardPayment()) {
                            val cc: UserProfile.CcInfo = paymentInfo.cc_info!!
                            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this,
                                    cc.cc_brand))
                            findViewById<TextView>(R.id.tvwCardNumber).text = cc.getCardFourEndingNumber(this)
                            findViewById<TextView>(R.id.tvwAmount).text = amountInPriceFormat

                        } else if (paymentInfo.isSadad()) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwSadadAmount).text = amountInPriceFormat

                        } else if (paymentInfo.isWallet()) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwWalletTotal).text = amountInPriceFormat

                        } else if (paymentInfo.isBankTransfer() && paymentInfo.bank_info != null) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${paymentInfo.bank_info!!.getBankName()})"
                            findViewById<TextView>(R.id.tvwBankTransferAmount).text = amountInPriceFormat
                            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = paymentInfo.getFrontEndStatus(this)
                            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(paymentInfo.getFrontEndTextColorStatus(this))
                        }
                    }
                }
            }
        }

        // The flag is cleared before the snackbar is shown, so each time it is set produces only
        // one success message. Later refreshes stay silent.
        if (isAutoRenewSelected) {
            isAutoRenewSelected = false
            SystemLib.showSnackBarSuccess(findViewById<Toolbar>(R.id.toolbarHawksVip), getString(R.string.successfully_updated), Snackbar.LENGTH_SHORT)
        }

        // The root layout is revealed only after every field above is filled, and only then is the
        // loading view hidden.
        findViewById<LinearLayout>(R.id.activity_hawks_vip).visibility = View.VISIBLE
        hideLoadingView()
    }

}
