/*
 * On every voucher edit, clears any shown error, marks the voucher invalid and rechecks wallet
 * coverage using the switch state. Non-blank input reschedules a VoucherCodeErrorRunnable 500 ms
 * ahead through the activity's handler, so only the last edit's error appears; blank input cancels
 * the pending runnable.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.Switch
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class VoucherCodeTextWatcher(internal val activity: HotelBookingSummaryActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        activity.isVoucherValid = false
        activity.checkIfWalletIsEnoughForTripPrice(activity.findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)

        // Trimming drops characters at or below a space, so input such as "  " counts as blank.
        if (s.toString().trim { it <= ' ' } != "") {
            if (activity.runnable != null) {
                // Removing the earlier runnable first means each keystroke within 500 ms restarts
                // the delay.
                activity.handler?.removeCallbacks(activity.runnable!!)
            }
            activity.runnable = VoucherCodeErrorRunnable(this)
            activity.runnable?.let { activity.handler?.postDelayed(it, 500) }
        } else {
            activity.runnable?.let { activity.handler?.removeCallbacks(it) }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
