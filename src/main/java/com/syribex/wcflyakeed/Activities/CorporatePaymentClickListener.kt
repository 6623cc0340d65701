/*
 * Handles taps on the corporate payment checkbox by toggling the activity's isCorporatePayment
 * flag and updating its views to match. Turning it on fires the click handlers of any active
 * credit card or Esal checkbox and shows the corporate and employee notes sections. It also wires
 * the corporate and purpose pickers from the activity's counts, and enables or disables the
 * wallet-first switch from the budget and wallet values. Turning it off restores the unchecked
 * image and hides those sections. Each accepted toggle ends by asking the activity to revalidate
 * the book button.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.enums.AppTheme

class CorporatePaymentClickListener(val activity: QuickBookingSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Corporate payment cannot be unchecked while it is the only selected payment method
        if (activity.isCreditCardPayment || activity.isEsalPayment || !activity.isCorporatePayment) {
            // The flag is flipped before the branch below, so the branch reads the new state; a
            // tap rejected by the guard changes nothing and skips revalidation.
            activity.isCorporatePayment = !activity.isCorporatePayment
            if (activity.isCorporatePayment) {
                activity.findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                    activity.findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                }
                // callOnClick runs whatever listener the other checkbox has, and only when that
                // method is currently marked active.
                if (activity.isCreditCardPayment) {
                    activity.findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                }
                if (activity.isEsalPayment) {
                    activity.findViewById<ImageButton>(R.id.cbEsal).callOnClick()
                }
                activity.findViewById<CardView>(R.id.cardEmployeeNotes).setVisibility(View.VISIBLE)
                activity.findViewById<RelativeLayout>(R.id.relcorpSelection).setVisibility(View.VISIBLE)
                // With one or no corporate entries the arrow is hidden and the row's listener
                // removed, so the row cannot open a picker.
                if (activity.nCorpListTotal > 1) {
                    activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).setVisibility(View.VISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(OpenCorporateDialogListener(this))
                } else {
                    activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).setVisibility(View.INVISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(null)
                }
                if (activity.nPurposeTotal > 1) {
                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).setVisibility(View.VISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(CostCenterReallyCreateListener(this))
                } else {
                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).setVisibility(View.INVISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                    // The purpose row is hidden only when there is at most one purpose and none
                    // has been selected.
                    if (activity.purposeSelected == null) {
                        activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).setVisibility(View.GONE)
                    }
                }
                // The switch is offered only when the feature is on and a nonzero budget fits in
                // the wallet: budget 500 with 800 points enables it, while a budget of 0 or 900
                // does not.
                if (activity.hasUseWalletFirst && activity.dTotalMaxBudget <= activity.dWalletPoints && activity.dTotalMaxBudget != 0.0) {
                    activity.findViewById<Switch>(R.id.switchUseWalletFirst).setEnabled(true)
                    activity.findViewById<RelativeLayout>(R.id.relPaymentHeader).setEnabled(true)
                   // Even when allowed, the switch is reset to off so the user must opt in again.
                   if( activity.findViewById<Switch>(R.id.switchUseWalletFirst).isChecked){
                       activity.findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                   }
                } else {
                    FlyAkeedApp.getInstance()!!.showToolTip(activity.findViewById<Switch>(R.id.switchUseWalletFirst), activity.getString(R.string.wallet_is_not_available_corp), activity)
                    activity.findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    activity.findViewById<RelativeLayout>(R.id.relPaymentHeader).setEnabled(false)
                    activity.findViewById<Switch>(R.id.switchUseWalletFirst).setEnabled(false)
                    activity.isUseWalletFirst = false
                }
            } else {
                // The tint is cleared first so a theme tint set on the checked image does not
                // colour the unchecked one.
                activity.findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTintList(null)
                activity.findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_unchecked))
                activity.findViewById<RelativeLayout>(R.id.relcorpSelection).setVisibility(View.GONE)
                activity.findViewById<CardView>(R.id.cardEmployeeNotes).setVisibility(View.GONE)
            }
            activity.validateBookRequestButton()
        }
    }
}
