package com.syribex.wcflyakeed.ui.booking_details

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt must process this activity for the `by viewModels()` delegate below to receive a factory
 * that can build a ViewModel with injected dependencies.
 */
@AndroidEntryPoint
class BookingDetailsActivity : BaseActivity(), ActionBottomDialogFragment.ItemClickListener {

    /**
     * The delegate is lazy: the ViewModel is created on first access, is scoped to this activity,
     * and survives configuration changes such as rotation.
     */
    val viewModel by viewModels<BookingDetailsViewModel>()

    // Applies the colours of the current app theme to the activity's views and its action bar.
    private fun setAppTheme() {
        // The FLYAKEED theme leaves every view with the colours declared in the layout XML. Any
        // other theme repaints the views listed below, and only those.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // This throws if the activity's window theme provides no support action bar, so this
            // method assumes a theme that has one.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    this.resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )

            // The status bar colour is visible only when the window draws system bar backgrounds,
            // which AppCompat themes normally enable.
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )

            // Every lookup from here on needs setContentView to have run already and each id to
            // exist in the inflated layout. Otherwise findViewById returns null and the styling
            // call that follows fails.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // This applies the colour as a background resource on the scroll view, replacing its
            // background. The cards below keep their shape and only have a tint applied.
            findViewById<ScrollView>(R.id.svwDetails).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)

            // Each section card gets the fifthColor tint. Its labels and values mostly use
            // eighthColor, and its leading icon uses secondaryColorRes.
            findViewById<CardView>(R.id.cardBooking).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The two circles share fourthColor with the scroll view background, so they blend
            // into the page behind the card.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            // The divider and the card and total labels in the payment section share
            // thirtheenthColor. Changing that colour changes all of them together.
            findViewById<View>(R.id.line1).setBackgroundTint(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<TextView>(R.id.tvwBookingNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardAdminNotes).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwAdminNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdminNotes).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardBoardingPass).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgBoardingPass).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBoardingPassLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardTicketDetails).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgTicketIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTicketDetailsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardFareRules).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgFareRulesIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFareRulesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardHotelDeals).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgHotelIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHotelDealsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardDepartureSummary).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            // The departure and return dates use fifthColor, the same value that tints their
            // summary cards.
            findViewById<TextView>(R.id.tvwDepartureDate).setTextColorRes(FlyAkeedApp.instance!!.fifthColor)

            findViewById<CardView>(R.id.cardReturnSummary).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwReturnDate).setTextColorRes(FlyAkeedApp.instance!!.fifthColor)

            findViewById<CardView>(R.id.cardAllPassengers).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // These arrows are numbered 1 to 6 in the layout. Adding a seventh arrow there leaves
            // it untinted unless it is listed here too.
            findViewById<ImageView>(R.id.imageViewArrowRight1).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight2).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight3).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight4).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight5).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight6).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // The wallet-first icons for card, SADAD and change requests, and the change-request
            // wallet icon, use the primary colour. The other icons in this method use the
            // secondary colour.
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadad).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCcChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadadChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgWalletIconChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)

            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // Wallet balance and Apple Pay amount are the only texts tinted with
            // secondaryColorRes. Other amounts use eighthColor.
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<CardView>(R.id.cardPaymentMethod).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

            findViewById<TextView>(R.id.tvwApplePayMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateNameCenter).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletTotal).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            // The bank transfer block mirrors the other payment blocks: labels, amounts and status
            // all use eighthColor, and only its wallet icon is tinted.
            findViewById<TextView>(R.id.tvwBankTransferMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwWalletFirstUsageWithBank).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferAmountLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithBank).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            // Several of these views were already styled above. Applying the same colour again
            // leaves them unchanged.
            findViewById<CardView>(R.id.cardEmployeeNotes).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEmployeeNotes).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // Only the background tint of the edit card button changes. Its text colour stays as
            // defined in the layout.
            findViewById<Button>(R.id.btnEditCreditCard).setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
        }
    }

}
