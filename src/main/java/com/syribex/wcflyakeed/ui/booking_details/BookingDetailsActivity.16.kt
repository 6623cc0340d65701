package com.syribex.wcflyakeed.ui.booking_details

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_details.*

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {
    private var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null
    private var isCreditCardPaymentSelected = false
    private var isEsalPaymentSelected = false
    private var isUseWalletFirst = false
    private var creditCardSelected: CreditCards? = null
    private var isReadyForSaveChanges = false
    private var isFinishInitializing = false
    private var cvc: String? = null
    private val saveChangesOnClickListener = View.OnClickListener { startEditBooking() }
    private var dWalletPoints = 0.0
    private var dTotalMaxBudget = 0.0
    private var dMaxPricePerTicket = 0.0
    private var isWalletAmountEnoughForTicketPrice = false
    private var isVoucherValid = false

    private fun displayAvailablePaymentTypes() {
        // A null anywhere in this chain throws, so the booking response must be loaded first.
        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowEsal!!) {
            lineCreditCard.visibility = View.VISIBLE
            relEsalPaymentModify.visibility = View.VISIBLE
        } else {
            lineCreditCard.visibility = View.GONE
            relEsalPaymentModify.visibility = View.GONE
        }

        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowWallet!!) {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
        } else {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
        }

        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowBank!!) {
            lineEsalAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        } else {
            lineEsalAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }
        // Corporate payment and the bank transfer divider are always hidden here.
        relCorporatePayment.visibility = View.GONE
        lineBankTransfer.visibility = View.GONE
    }

    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean) {
        // Wallet covers the booking only when it is switched on, the total budget fits in the
        // wallet and a ticket price is known; budget 500, wallet 600, price 250 gives true, but
        // price 0 gives false.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0
        // Runs before the button check, which reads the card and Esal selections this call may
        // clear.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    private fun validateSaveChangesButton() {
        // The add-card prompt replaces Save only when credit card is the chosen method but no card
        // exists and neither wallet nor Esal covers payment.
        if (creditCardSelected == null
            && !isWalletAmountEnoughForTicketPrice
            && !isEsalPaymentSelected
            && isCreditCardPaymentSelected) {
            setAddCcinButtonBook()
        } else {
            btnEditUnavailableBooking.text = getString(R.string.save_changes)
            btnEditUnavailableBooking.background = ContextCompat.getDrawable(this,
                R.drawable.button_accent_with_corners)
            btnEditUnavailableBooking.setOnClickListener(saveChangesOnClickListener)
        }
    }

    private fun setAddCcinButtonBook() {
        btnEditUnavailableBooking.text = getString(R.string.please_add_cc2)
        btnEditUnavailableBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        // Delegates to the edit-card button so both entry points open the same card flow.
        btnEditUnavailableBooking.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }


    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        // Full wallet coverage deselects card and Esal and hides the card section, so no second
        // method stays active.
        if (isWalletEnough) {
            isCreditCardPaymentSelected = false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            isEsalPaymentSelected = false
            cbEsalModify.imageTintList = null
            cbEsalModify.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
        } else if (!isCreditCardPaymentSelected
            && !isEsalPaymentSelected
            && !isUseWalletFirst
            && creditCardSelected != null
        ) {
            isCreditCardPaymentSelected = true
            relCreditCardPaymentType.visibility = View.VISIBLE
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_checkbox_circle_filled
                )
            )
            // The secondary colour tint is applied only for themes other than FLYAKEED.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                cbCreditCard.setImageTint(
                    FlyAkeedApp.getInstance()!!.secondaryColorRes
                )
            }
        }
    }

    /**
     * Animate the save changes button from its current height to 155 px
     */
    fun displaySaveChanges() {
        // Skipped while the screen is still initializing or the button is already expanded.
        if (!isReadyForSaveChanges && isFinishInitializing) {
            val anim = ValueAnimator.ofInt(
                btnEditUnavailableBooking.measuredHeight,
                155
            )
            // The height is rewritten through layoutParams on each frame so the layout resizes as
            // it animates.
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator?.animatedValue as Int
                val layoutParams: ViewGroup.LayoutParams =
                    btnEditUnavailableBooking.layoutParams
                layoutParams.height = value
                btnEditUnavailableBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            // Set right away rather than when the animation ends, so repeated calls during the 300
            // ms are ignored.
            isReadyForSaveChanges = true
        }
    }


    private fun hideSaveChanges() {
        if (isReadyForSaveChanges) {
            // Collapses from whatever height is currently measured, even mid-expansion.
            val anim = ValueAnimator.ofInt(btnEditUnavailableBooking.measuredHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator?.animatedValue as Int
                val layoutParams: ViewGroup.LayoutParams =
                    btnEditUnavailableBooking.layoutParams
                layoutParams.height = value
                btnEditUnavailableBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = false
        }
    }


    private fun startEditBooking() {
        val isCreditCardValid = isCreditCardPaymentSelected
        // Checks run in order: missing card, no payment method, then voucher; the first failure
        // shows its error and stops.
        if (creditCardSelected == null && isCreditCardValid) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.please_add_cc), Snackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
            return
        }
        if (!isCreditCardValid
            && !isEsalPaymentSelected
            && !isUseWalletFirst
        ) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
            return
        }
        // An empty voucher field is allowed; only entered text must have passed validation.
        if (!isVoucherValid && txtVoucherCode.text.toString().isNotEmpty()) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.invalid_voucher_code), Snackbar.LENGTH_LONG
            )
            focusOnView(cardVoucher)
            return
        }

        // Esal, full wallet coverage or wallet without card all submit without asking for a CVC.
        if (isEsalPaymentSelected
            || isWalletAmountEnoughForTicketPrice
            || (isUseWalletFirst && !isCreditCardPaymentSelected)) {
            submitEditBooking()
            return
        } else {
            // Trimming drops every character up to the space, so control characters go along with
            // whitespace.
            cvc = txtCvc.text.toString().trim { it <= ' ' }
            if (checkCvvIfValid(cvc!!)) {
                // A card that is neither verified nor mada goes to the verification deduction
                // instead of being submitted.
                if (creditCardSelected != null && (creditCardSelected!!.isVerified || creditCardSelected!!.isMadaCard)) {
                    submitEditBooking()
                    return
                } else {
                    displayDeductToVerify()
                    return
                }
            } else {
                return
            }
        }
    }

    // Only emptiness and a 3-character minimum are checked: "" and "12" fail, "123" and "1234"
    // pass.
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValid = false
        var errorStr = getString(R.string.invalid_cvc)

        // Clearing first lets a valid entry remove an error left from an earlier attempt.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                errorStr = getString(R.string.cvv_must_be_3)
            } else {
                isValid = true
            }
        }

        if (!isValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = errorStr
            SystemLib.showSnackBarError(activity_booking_details, errorStr, Snackbar.LENGTH_SHORT)
            focusOnView(cardPaymentMethod)
        }
        return isValid
    }
}
