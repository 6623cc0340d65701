package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

/**
 * Membership screen whose views cover VIP status, payment methods (card, SADAD, wallet, bank
 * transfer), terms, auto-renew and the join button. setAppTheme recolours all of them from
 * FlyAkeedApp's palette.
 */
class AkeedHawksActivity : MyMainCompatActivity() {
    // Recolours the screen when a theme other than the default FlyAkeed one is active
    private fun setAppTheme() {
        // Must run after setContentView. Each findViewById below is assigned to a non-null type,
        // so an ID missing from the inflated layout throws NullPointerException, and a view of
        // another class throws ClassCastException. The !! also throws if FlyAkeedApp.instance or
        // the action bar is null. With the default theme none of this runs, and the layout's own
        // colours stay.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // The action bar takes a drawable, so the primary colour resource is resolved to an
            // int and wrapped in a ColorDrawable.
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            // window.statusBarColor exists from API 21. The status bar uses its own colour
            // resource, separate from the primary one.
            window.statusBarColor = ContextCompat.
            getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            val vwColor: View = findViewById(R.id.vwBackground)
            vwColor.setBackgroundColor(ContextCompat.getColor(this,
                    FlyAkeedApp.instance!!.primaryColorRes))

            val hawksVIP: LinearLayout = findViewById(R.id.activity_hawks_vip)
            // fourthColor and fifthColor go to setBackgroundResource as resource IDs, not resolved
            // colour ints, so they must name valid colour or drawable resources. The outer layout
            // gets fourthColor, and every card below gets fifthColor.
            hawksVIP.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            val cardHawksVIP: CardView = findViewById(R.id.cardHawksVip)
            cardHawksVIP.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwHawksVIP: TextView = findViewById(R.id.tvwHawksVipLabel)
            // eighthColor is the text colour for nearly every label. thirtheenthColor is used only
            // for the card payment and CVC labels, and secondaryColorRes only for tvwTermsAndCon
            // and tvwJoinTotalLabel.
            tvwHawksVIP.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwVipMemberLabel: TextView = findViewById(R.id.tvwVipMembershipLabel)
            tvwVipMemberLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwActiveVip: TextView = findViewById(R.id.tvwActiveLabel)
            tvwActiveVip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMemberExpiration: TextView = findViewById(R.id.tvwMemberExpiration)
            tvwMemberExpiration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwAmountPerYearHawk: TextView = findViewById(R.id.tvwAmountPerYearHawk)
            tvwAmountPerYearHawk.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardPayment: CardView = findViewById(R.id.cardPaymentMethod)
            cardPayment.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgPayment: ImageView = findViewById(R.id.imgPayment)
            // Icons take secondaryColorRes, except the bank arrow (eighthColor) and the six term
            // dots (primaryColorRes).
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwPayment: TextView = findViewById(R.id.tvwPaymentMethodLabel)
            tvwPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwUseWallet: TextView = findViewById(R.id.tvwUseWalletFirstLabel)
            tvwUseWallet.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletBalance: TextView = findViewById(R.id.tvwWalletCurrentAmount)
            tvwWalletBalance.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwCredit: TextView = findViewById(R.id.tvwCreditCardPaymentLabel)
            tvwCredit.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCardPayment: TextView = findViewById(R.id.tvwCardPaymentLabel)
            tvwCardPayment.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwCardNumber: TextView = findViewById(R.id.tvwCreditCardNumber)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val btnEditCreditCard: Button = findViewById(R.id.btnEditCreditCard)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwCvcLabel: TextView = findViewById(R.id.tvwCvcLabel)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val txtCvc: EditText = findViewById(R.id.txtCvc)
            // setTextColor takes a colour int, not a resource ID, so the resource is resolved
            // first. Passing the ID directly would have it read as an ARGB value.
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            val imgCvvInfo: ImageView = findViewById(R.id.imgCvvInfo)
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            val tvwSadadPayment: TextView = findViewById(R.id.tvwSadadPaymentLabel)
            tvwSadadPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankTransferPayment: TextView = findViewById(R.id.tvwBankTransferPaymentLabel)
            tvwBankTransferPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgBankTransferPayment: ImageView = findViewById(R.id.imgBankTransferPayment)
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwBankSelected: TextView = findViewById(R.id.tvwBankTransferSelected)
            tvwBankSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgBankArrow: ImageView = findViewById(R.id.imgBankArrow)
            // The arrow takes the text colour of the bank labels beside it, not the secondary icon
            // colour.
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)

            val cardPaymentDetails: CardView = findViewById(R.id.cardPaymentMethodDetails)
            cardPaymentDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgPaymentDetails: ImageView = findViewById(R.id.imgPaymentDetails)
            imgPaymentDetails.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwPaymentDetails: TextView = findViewById(R.id.tvwPaymentMethodDetailsLabel)
            tvwPaymentDetails.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // credit
            val tvwCardLabel: TextView = findViewById(R.id.tvwCardLabel)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCardNumberLabel: TextView = findViewById(R.id.tvwCardNumber)
            tvwCardNumberLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCcSplitAmount: TextView = findViewById(R.id.tvwCcSplitAmount)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val useWallletFirstWithCc: ImageView = findViewById(R.id.imgUseWalletFirstWithCc)
            useWallletFirstWithCc.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val walletFirstWithCc: TextView = findViewById(R.id.tvwWalletFirstUsageWithCc)
            walletFirstWithCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwUseWalletFirstWithCcAmount: TextView =
                    findViewById(R.id.tvwUseWalletFirstWithCcAmount)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwTotalLabelCc: TextView = findViewById(R.id.tvwTotalLabel)
            tvwTotalLabelCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTotalAmountCc: TextView = findViewById(R.id.tvwAmount)
            tvwTotalAmountCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // sadad
            val tvwSadadMethodLabel: TextView = findViewById(R.id.tvwMethodLabel)
            tvwSadadMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwSadadSplitAmount: TextView = findViewById(R.id.tvwSadadSplitAmount)
            tvwSadadSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwSadadLabel: TextView = findViewById(R.id.tvwSadadLabel)
            tvwSadadLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // wallet
            val tvwWalletMethodLabel: TextView = findViewById(R.id.tvwWalletMethodLabel)
            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletAmount: TextView = findViewById(R.id.tvwWalletAmount)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgWalletIcon: ImageView = findViewById(R.id.imgWalletIcon)
            imgWalletIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            val tvwWalletTotalLabel: TextView = findViewById(R.id.tvwWalletTotalLabel)
            tvwWalletTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletTotal: TextView = findViewById(R.id.tvwWalletTotal)
            tvwWalletTotal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // bank transfer
            val tvwBankTransferMethodLabel: TextView = findViewById(R.id.tvwBankTransferMethodLabel)
            tvwBankTransferMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankSplitAmount: TextView = findViewById(R.id.tvwBankSplitAmount)
            tvwBankSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankName: TextView = findViewById(R.id.tvwBankName)
            tvwBankName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwUseWalletFirstBank: TextView = findViewById(R.id.tvwUseWalletFirstWithBankAmount)
            tvwUseWalletFirstBank.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletFirstBank: TextView = findViewById(R.id.tvwWalletFirstUsageWithBank)
            tvwWalletFirstBank.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgUseWalletFirstBank: ImageView = findViewById(R.id.imgUseWalletFirstWithBank)
            imgUseWalletFirstBank.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwTimeConfirmedLabel: TextView = findViewById(R.id.tvwTimeConfirmedLabel)
            tvwTimeConfirmedLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTimeConfirmed: TextView = findViewById(R.id.tvwTimeConfirmed)
            tvwTimeConfirmed.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)


            val tvwTransferAmountLabel: TextView = findViewById(R.id.tvwBankTransferAmountLabel)
            tvwTransferAmountLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTransferAmount: TextView = findViewById(R.id.tvwBankTransferAmount)
            tvwTransferAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTransferStatusLabel: TextView =
                    findViewById(R.id.tvwBankTransferPaymentStatusLabel)
            tvwTransferStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardTerms: CardView = findViewById(R.id.cardTermsCondition)
            cardTerms.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgTerms: ImageView = findViewById(R.id.imgTerms)
            imgTerms.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwTerms: TextView = findViewById(R.id.tvwTermsAndConditionLabel)
            tvwTerms.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm1: TextView = findViewById(R.id.tvwTerms1)
            tvwTerm1.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm2: TextView = findViewById(R.id.tvwTerms2)
            tvwTerm2.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm3: TextView = findViewById(R.id.tvwTerms3)
            tvwTerm3.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm4: TextView = findViewById(R.id.tvwTerms4)
            tvwTerm4.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm5: TextView = findViewById(R.id.tvwTerms5)
            tvwTerm5.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm6: TextView = findViewById(R.id.tvwTerms6)
            tvwTerm6.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val imgDot1: ImageView = findViewById(R.id.imgDot1)
            // One dot per term line, tvwTerms1 to tvwTerms6, all tinted with the primary colour
            // rather than the secondary icon colour.
            imgDot1.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot2: ImageView = findViewById(R.id.imgDot2)
            imgDot2.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot3: ImageView = findViewById(R.id.imgDot3)
            imgDot3.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot4: ImageView = findViewById(R.id.imgDot4)
            imgDot4.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot5: ImageView = findViewById(R.id.imgDot5)
            imgDot5.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot6: ImageView = findViewById(R.id.imgDot6)
            imgDot6.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)

            val cardCareAkeed: CardView = findViewById(R.id.cardCareAkeed)
            cardCareAkeed.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgCareAkeed: ImageView = findViewById(R.id.imgCareAkeedIcon)
            imgCareAkeed.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwCareAkeedLabel: TextView = findViewById(R.id.tvwCareAkeedLabel)
            tvwCareAkeedLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardTermsAndCond: CardView = findViewById(R.id.cardTermsAndCond)
            cardTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgCareTerms: TextView = findViewById(R.id.tvwTermsAndConAgree)
            imgCareTerms.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgAgreeTerms: TextView = findViewById(R.id.tvwTermsAndCon)
            // Unlike the eighthColor labels around it, this text uses the secondary colour.
            imgAgreeTerms.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            val cardTotalAmounts: CardView = findViewById(R.id.cardTotalJoinAmount)
            cardTotalAmounts.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwJoinTotalLabel: TextView = findViewById(R.id.tvwJoinTotalLabel)
            tvwJoinTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwJoinTotalLabelTotal: TextView = findViewById(R.id.tvwTotal)
            tvwJoinTotalLabelTotal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardAutoRenewAmounts: CardView = findViewById(R.id.cardAutoRenew)
            cardAutoRenewAmounts.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val pvwAutoRenewMembership: TextView = findViewById(R.id.tvwAutoRenewMembership)
            pvwAutoRenewMembership.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCancellationHawks: TextView = findViewById(R.id.tvwCancellationHawks)
            tvwCancellationHawks.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val btnJoinHawks: Button = findViewById(R.id.btnJoinMembership)
            // The join button is the only view tinted with ninthColor.
            btnJoinHawks.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }

    private fun displayCorporateCompaniesDialog() {}

    companion object
}
