package com.syribex.wcflyakeed.Activities

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class VoucherCodeTextWatcher(val activity: BookingSummaryActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        // Any edit drops the previous voucher result until a new lookup runs.
        activity.isVoucherValid = false
        activity.voucherInfo = null

        // Unavailable, non-operational or unbookable bookings recompute the max budget total
        // first.
        if (activity.isUnavailableBooking || activity.isNotOperational || activity.isNotBookable) {
            activity.computeAndSetTotalMaxBudget()
        }

        val __walletDiscount: SwitchCompat = activity.findViewById(R.id.switchUseWalletFirst)
        activity.checkIfWalletIsEnoughForTripPrice(__walletDiscount.isChecked)
        activity.removeVoucherDiscountAndResetTotalPrice()

        // An empty field only resets state; no lookup is scheduled.
        if (charSequence.toString().isNotEmpty()) {
            // debounce the voucher lookup while the user is typing
            if (activity.runnable != null && activity.handler != null) {
                activity.handler!!.removeCallbacks(activity.runnable!!)
            }
            activity.runnable = VoucherCodeRunnable(this)
            if (activity.runnable != null && activity.handler != null) {
                // Typing "ABC" with under 500 ms between keys sends one lookup, for "ABC" only.
                activity.handler!!.postDelayed(activity.runnable!!, 500)
            }
        }

    }

    override fun afterTextChanged(editable: Editable) {
        // do nothing
    }
}
