package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    /**
     * Policy areas stay hidden while the shimmer placeholder shows. hideShimmerLoadingPolicies
     * reverses both.
     */
    private fun showShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.VISIBLE
    }

    private fun hideShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.GONE
    }

    private var bankSelected: Banks.Data? = null
    private var creditCardSelected: CreditCards? = null
    private var isCheckedCreditCardPayment = false
    private var isUseWalletFirst = false
    private var isTermsAndConditionChecked = false
    private var isSadadPayment = false
    private var isCorporatePayment = false
    private var isBankTransferPayment = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var roomSelected: HotelInformation.List? = null
    private var strBook: String? = null
    private var cvc: String? = null


    /**
     * Validating the Booking hotel state its either enable or disable and update the label according to
     * the validation.
     */
    private fun validateBookHotelsButton() {
        // A missing card only blocks booking when card payment is chosen and no other method or a
        // sufficient wallet balance covers the price. The button keeps the gray text colour but
        // stays clickable, sending the user to add a card.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice) {
            findViewById<Button>(R.id.btnBookHotel).text = getString(R.string.please_add_cc)
            findViewById<Button>(R.id.btnBookHotel).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.secondary_text
                )
            )
            // Reuses the edit-card button's own click handler rather than starting its own flow.
            findViewById<Button>(R.id.btnBookHotel).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
        } else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment) {
            disableBookingButton(getString(R.string.please_select_mode_of_payment)) {
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            }
        } else if (!isTermsAndConditionChecked) {
            disableBookingButton(getString(R.string.please_read_tc)) { focusOnView(findViewById<CardView>(R.id.cardTermsAndCond)) }
        } else if (roomSelected!!.policy != null && roomSelected!!.policy!!.bookable) {
            enableBookingButton()
        } else {
            disableBookingButton(getString(R.string.cant_book_this_room)) {
                focusOnView(findViewById<CardView>(R.id.cardWarning))
            }
        }
    }

    private fun disableBookingButton(warningLabel: String, onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.btnBookHotel).text = warningLabel
        // Other themes tint the button. The tint is cleared so the gray drawable shows as is.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<Button>(R.id.btnBookHotel).backgroundTintList = null
        }
        findViewById<Button>(R.id.btnBookHotel).background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(onClickListener)
    }

    private val bookOnClickListener = View.OnClickListener {
        bookHotel()
    }

    private fun enableBookingButton() {
        findViewById<Button>(R.id.btnBookHotel).text = strBook
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(bookOnClickListener)
        findViewById<Button>(R.id.btnBookHotel).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
        // Reapplies the theme colour that disableBookingButton cleared for non-FLYAKEED themes.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<Button>(R.id.btnBookHotel).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    private fun bookHotel() {
        // The checks run in order (card, terms, payment mode). The first failure shows a snackbar,
        // scrolls to its card and stops.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_add_cc), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }


        if (!isTermsAndConditionChecked) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(
                    R.id.activity_hotel_booking_summary
                ), getString(R.string.please_read_tc), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return
        }


        // The wallet counts as a payment mode here only when its balance covers the price.
        if (!isCheckedCreditCardPayment && !isSadadPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment && !isCorporatePayment) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(
                    R.id.activity_hotel_booking_summary
                ), getString(R.string.please_select_mode_of_payment), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }

        // Sadad, corporate, and a wallet that covers the whole price need no CVC and no bank id.
        // These are checked before bank transfer and card.
        if (isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment) {
            startBookingHotel("", "")
        } else if (isBankTransferPayment) {
            // Bank transfer passes the bank id as the second argument. bankSelected must be chosen
            // first, or the !! throws.
            startBookingHotel("", bankSelected?.bank_id!!)
        } else if (isCheckedCreditCardPayment) {
            // Removes spaces and control characters at both ends before the CVC is validated.
            cvc = findViewById<EditText>(R.id.txtCvc)!!.text.toString().trim { it <= ' ' }
            // If the CVC fails the check, no booking starts from here.
            if (checkCvvIfValid(cvc!!)) {
                startBookingHotel(cvc!!, "")
            }
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation follows reading direction. English slides out to the right, other
        // languages to the left.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
