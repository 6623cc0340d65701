package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.graphics.drawable.ColorDrawable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    // This is a lazily created, activity-scoped ViewModel, so it outlives configuration changes.
    // Hilt supplies its factory because the activity is an @AndroidEntryPoint.
    private val viewModel: HotelBookingSummaryViewModel by viewModels()

    // Recolours the action bar, status bar and screen views when a non-default theme is active.
    private fun setAppTheme() {
        // Only non-default themes recolour; under AppTheme.FLYAKEED every view keeps its layout
        // colours. Each FlyAkeedApp.instance!! throws if the application instance is null.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // resources.getColor here resolves the same primaryColorRes that
            // ContextCompat.getColor resolves for vwBackground, so the action bar and background
            // get the same colour.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            // setBackgroundResource takes a resource id, so fourthColor and fifthColor must hold
            // resource ids, not resolved colour ints.
            relBookingConfirm.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardWarning.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgWarning.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwWarningLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWarningSubLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            btnSearchAgain.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            // Colour roles used below: fifthColor for card backgrounds, eighthColor for main text,
            // thirtheenthColor for secondary labels, secondaryColorRes for icons and action
            // buttons. A new view added to this screen needs a matching line here, or it keeps its
            // layout colour under other themes.
            relCardBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwHotelAddress.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckInLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckIn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckOutLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckOut.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            relCardAllGuests.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgGuestsIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwGuestsLabel.setTextColorRes (FlyAkeedApp.instance!!.eighthColor)
            tvwGuestsQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnChangeGuests.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relCardImportantNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgNotesIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwImportantNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCancellationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAdditionalFeesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRateCommentsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPaymentMethod.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCorporatePaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwInitApprovalProcessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCorporateSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCorporateArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPurposeArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // eighthColor is resolved with ContextCompat.getColor before the plain setTextColor
            // call, which shows these theme fields hold colour resource ids, the same values
            // passed to setTextColorRes elsewhere.
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSadadPaymentLabel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            tvwBankTransferPaymentLabel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDiscountPercBank.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            relCardCompanyPoliciesHotel.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCompanyPolicy.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCompanyPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookRejectedPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookApprovalPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardEmployeeNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgEmployeeNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEmployeeNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtEmployeeNotesHotel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            relCardTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTermsAndConAgree.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTermsAndCon.setTextColorRes (FlyAkeedApp.instance!!.secondaryColorRes)
            // The hint text is set here only when a non-default theme is active; under the default
            // theme it comes from the layout alone.
            txtEmployeeNotesHotel.setHint(R.string.enter_employee_notes_or_any_info)
            // The hint colour is set on its own because setTextColor at txtEmployeeNotesHotel
            // above does not change the hint.
            txtEmployeeNotesHotel.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
            lnrPriceInfoHotelBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwRoomTotalPriceLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTaxAndFees.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
