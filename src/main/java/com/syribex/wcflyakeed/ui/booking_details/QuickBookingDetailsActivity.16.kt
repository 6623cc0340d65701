package com.syribex.wcflyakeed.ui.booking_details

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import kotlinx.android.synthetic.main.activity_quick_booking_details.*

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    // Applies the selected colour theme to the screen's background, bars, cards and text
    // when it is not the default FlyAkeed theme.
    private fun setAppTheme() {
        // Only a non-default theme is applied. The layout's own colours stand for FLYAKEED, and
        // nothing here puts them back, so views already recoloured keep these colours until they
        // are inflated again.
        if(FlyAkeedApp.instance!!.appColorTheme!= AppTheme.FLYAKEED){
            // Both !! throw a NullPointerException if the app instance is unset or this activity
            // has no action bar. Either case stops the rest of the theming.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(
                    FlyAkeedApp.instance!!.primaryColorRes)))
            // ContextCompat.getColor turns the resource id into an ARGB int. statusBarColor and
            // setBackgroundColor want that int, and a raw id passed here would be read as a colour
            // value.
            this.window.statusBarColor = ContextCompat.getColor(this,FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.primaryColorRes))
            // setBackgroundResource takes the resource id itself, so fourthColor and fifthColor
            // must be colour or drawable resource ids, not resolved colours.
            activity_quick_booking_details.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The circles use the same fourthColor as the screen background set above, so they
            // keep matching it under every theme.
            viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            tvwDateDuration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPreferences.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPrefIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPreferencesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepTimeRangeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDepartureTimeFrom.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDepartureTimeRangeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDepartureTimeTo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDepartureTimeRangeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnTimeRangeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgReturnTimeFrom.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnTimeRangeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgReturnTimeTo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnTimeRangeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxStopsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgStops.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwMaxStops.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxTripDurationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDurations.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwMaxTripDuration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxBudgetLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgMaxBudget.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // This field takes a resolved colour rather than setTextColorRes. The hint colour is
            // set too, so the empty field's placeholder follows the theme as well.
            txtMaxBudget.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            txtMaxBudget.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            tvwCabinLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCabins.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCabinSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAirlinesQuickBook.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAirlinesToggleSelect.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardDepartureWaitlist.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepartureDateWaitlist.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardReturnWaitlist.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReturnPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnDateWaitlist.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardAllPassengers.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPassengers.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPassengerLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPassengerQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardVoucher.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCoupon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCouponCodeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // ColorStateList.valueOf gives one colour for every state, so the floating hint looks
            // the same whether the field is focused or not.
            tlVoucherCode.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this,FlyAkeedApp.instance!!.thirtheenthColor)))
            txtVoucherCode.setTextColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.eighthColor))
            tvwVoucherDiscount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgUseWalletFirstWithCc.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletFirstUsageWithCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwEsalSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwEsalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgWalletIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCorporateMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravelLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwApprovalStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPaymentMethodModify.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPaymentModify.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabelModify.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // This amount uses secondaryColorRes, the icon tint, rather than eighthColor like the
            // labels around it.
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // This label and the CVC, taxes and confirmation fees labels use thirtheenthColor,
            // which is also the hint colour of the text inputs, instead of eighthColor.
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            txtCvc.setTextColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.eighthColor))
            tlCvc.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this,FlyAkeedApp.instance!!.thirtheenthColor)))
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEsalPaymentModifyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercEsal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relMaxPriceDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwConfirmationFeesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
    }
