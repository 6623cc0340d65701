/*
 * Holds two voucher code watchers. On each edit, both clear the field's error, mark the voucher
 * invalid and refresh totals and the wallet check. Each then cancels the lookup runnable still
 * pending on the activity and posts a new one 500 ms later. Because each edit cancels the one
 * before it, only the last edit in a burst triggers a lookup.
 */
package com.syribex.wcflyakeed.Activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.Switch

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class VoucherCodeTextWatcher(val activity: BookingSummaryActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        activity.isVoucherValid = false
        activity.voucherInfo = null

        // Recomputes the budget only in these three states, which are the same flags
        // VoucherCodeRunnable checks to pick the fee-and-voucher lookup.
        if (activity.isUnavailableBooking || activity.isNotOperational || activity.isNotBookable) {
            activity.computeAndSetTotalMaxBudget()
        }

        val __walletDiscount: SwitchCompat = activity.findViewById(R.id.switchUseWalletFirst)
        activity.checkIfWalletIsEnoughForTripPrice(__walletDiscount.isChecked)
        activity.removeVoucherDiscountAndResetTotalPrice()

        // Cancels even when the new text is empty, so clearing the field stops a lookup queued by
        // the previous keystroke.
        activity.runnable?.let { activity.handler?.removeCallbacks(it) }
        // Whitespace-only text counts as non-empty here and still schedules a lookup.
        if (charSequence.toString().isNotEmpty()) {
            // debounce the voucher lookup while the user is typing
            if (activity.runnable != null && activity.handler != null) {
                activity.handler!!.removeCallbacks(activity.runnable!!)
            }
            activity.runnable = VoucherCodeRunnable(this)
            if (activity.runnable != null && activity.handler != null) {
                // With no handler on the activity, nothing is posted and this edit triggers no
                // lookup.
                activity.handler!!.postDelayed(activity.runnable!!, 500)
            }
        }

    }

    override fun afterTextChanged(editable: Editable) {
        // do nothing
    }
}

class QuickVoucherCodeTextWatcher(private val activity: QuickBookingSummaryActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        val tlVoucherCode = activity.findViewById<TextInputLayout>(R.id.tlVoucherCode)
        tlVoucherCode.isErrorEnabled = false
        tlVoucherCode.error = null
        activity.isVoucherValid = false
        activity.voucherInfo = null
        // Always recomputes the total and checks the wallet against the max price, whatever the
        // booking state.
        activity.computeAndSetTotalMaxBudget()
        val switchUseWalletFirst: Switch = activity.findViewById(R.id.switchUseWalletFirst)
        activity.checkIfWalletIsEnoughForMaxPrice(switchUseWalletFirst.isChecked())
        // Start After field is modified, mean after 500ms
        val voucherCode = charSequence.toString()

        // Check voucher code silently after 500ms typing
        val length = voucherCode.length
        // Trims by hand: start skips leading characters whose code is at or below a space, then
        // end skips trailing ones, so "  AB1 " gives start 2, end 4 and "AB1".
        var start = 0
        var end = length - 1
        var isTrimmed = false
        while (start <= end) {
            val isWhiteSpace = voucherCode[if (!isTrimmed) start else end].code <= ' '.code
            if (!isTrimmed) {
                if (!isWhiteSpace) {
                    isTrimmed = true
                } else {
                    start++
                }
            } else {
                if (!isWhiteSpace) {
                    break
                }
                end--
            }
        }
        // True when the trimmed code is empty. For example, "   " ends with start 3, end 2 and an
        // empty subsequence.
        val isVoucherCodeNonSpace = voucherCode.subSequence(start, end + 1).toString() == ""
        activity.runnable?.let { activity.handler?.removeCallbacks(it) }
        if (!isVoucherCodeNonSpace) {
            if (activity.runnable != null) {
                activity.handler?.removeCallbacks(activity.runnable!!)
            }
            // Always runs the fee-and-voucher lookup with true; there is no state check like the
            // one in VoucherCodeRunnable.
            activity.runnable = Runnable { activity.getBookingFeeAndCheckVoucherDisc(true) }
            activity.handler?.postDelayed(activity.runnable!!, 500)
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
