package com.syribex.wcflyakeed.Activities

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

class BookingSummaryActivity : MyMainCompatActivity() {
    // Applies the app's colour theme to the activity's views unless the default theme is active.
    private fun setAppTheme() {
        // With the FLYAKEED theme nothing is touched, so the layout's own colours, and the
        // txtEmployeeNotes hint set in the layout, stay as they are. instance is asserted non-null
        // on every access, so the app object must exist before this runs.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // supportActionBar is asserted non-null, so this throws if the activity has no action
            // bar. Every findViewById below is dereferenced without a check, so setAppTheme must
            // run after the layout holding all these ids is set, or the first missing view throws.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)
                )
            )

            // The status bar uses its own statusBarColorRes rather than the primary colour applied
            // to the action bar.
            this.window.statusBarColor = ContextCompat.getColor(
                this@BookingSummaryActivity,
                FlyAkeedApp.instance!!.statusBarColorRes
            )

            // vwBackground takes the same primary colour as the action bar, so the bar and the
            // area under it read as one block.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // The theme fields are resource ids, not colour ints, which is why they go to
            // setBackgroundResource directly here. Setters that take a colour (lines 36, 93, 135)
            // resolve them first. The top summary panel uses fourthColor while every section panel
            // below uses fifthColor.
            findViewById<RelativeLayout>(R.id.relBookingSummary).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            findViewById<RelativeLayout>(R.id.relReview).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            // Colour roles stay the same across all sections: secondaryColorRes for icons, action
            // buttons and highlighted amounts, eighthColor for main labels and values,
            // thirtheenthColor for sub-labels, dates and hints. Keep new views in the same role so
            // the sections stay consistent.
            findViewById<ImageView>(R.id.imgReview).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHeaderLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSubheaderLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<RelativeLayout>(R.id.relBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullFrom).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCityFullTo).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDateDuration).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // The two circles take fourthColor, the same as the summary panel behind them, through
            // setBackgroundTint instead of setBackgroundResource.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<RelativeLayout>(R.id.departureSummary).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureDate).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<ImageView>(R.id.imgPoliciesLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwViewPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<Button>(R.id.btnChangeDepartureList).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relReturnSummary).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnDate).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<ImageView>(R.id.imgPoliciesInboundLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwViewPoliciesInboundLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<Button>(R.id.btnChangeReturnFlight).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relAllPassengers).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<RelativeLayout>(R.id.relPaymentMethod).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCorporatePaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwInitApprovalProcessLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCorporateSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPurposeLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwPurposeSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // EditText.setTextColor takes a resolved ARGB int, so the resource id in eighthColor
            // is resolved through ContextCompat.getColor first. Passing the id itself would be
            // read as a raw colour value.
            findViewById<EditText>(R.id.txtCvc).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSadadPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwBankTransferPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankTransferPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // The bank discount uses secondaryColorRes, while the card discount on line 90 uses
            // eighthColor.
            findViewById<TextView>(R.id.tvwDiscountPercBank).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBankTransferSelected).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankArrow).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relCompanyPolicies).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relVoucher).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCoupon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCouponCodeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<EditText>(R.id.txtVoucherCode).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // ColorStateList.valueOf gives one colour for every state, so the floating hint keeps
            // thirtheenthColor whether the field is focused or not.
            findViewById<TextInputLayout>(R.id.tlVoucherCode).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BookingSummaryActivity,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<TextView>(R.id.tvwVoucherDiscount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relEmployeeNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The hint text is set only on this themed path. Changing it here has no effect under
            // the FLYAKEED theme.
            findViewById<EditText>(R.id.txtEmployeeNotes).setHint(R.string.enter_employee_notes_or_any_info)
            findViewById<EditText>(R.id.txtEmployeeNotes).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<EditText>(R.id.txtEmployeeNotes).setHintTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )
            findViewById<RelativeLayout>(R.id.relTermsAndCond).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTermsAndConAgree).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTermsAndCon).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTripTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTripTaxesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCurrencyTotalTrip).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
}
