/*
 * Reacts to edits in the voucher field. It clears the field's error, marks the voucher as not
 * valid, recomputes the maximum trip price and the wallet check, then debounces the voucher
 * lookup. The runnable and handler live on the activity, so each edit cancels the lookup still
 * waiting and posts a new one.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.text.Editable
import android.text.TextWatcher
import android.widget.Switch

import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class VoucherTextWatcher(val activity: BookingDetailsActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        activity.displaySaveChanges()
        // The voucher state is cleared before the price is recomputed, so the total no longer
        // includes the old discount.
        activity.isVoucherValid = false
        activity.voucherInfo = null
        activity.setTotalMaxTripPrice()
        val swWallet = activity.findViewById<Switch>(R.id.switchUseWalletFirst)
        activity.checkIfWalletIsEnoughForMaxPrice(swWallet.isChecked)
        // Blank or whitespace-only input resets state, cancels a pending lookup and starts none.
        if (s.toString().trim { it <= ' ' } != "") {
            if (activity.runnable != null) {
                activity.handler?.removeCallbacks(activity.runnable!!)
            }
            // Debounce example: with keystrokes at 0, 200 and 400 ms, only the runnable posted at
            // 400 ms is still pending, so the lookup runs once, at 900 ms.
            activity.runnable = VoucherTextChangedRunnable(this)
            if (activity.runnable != null) {
                activity.handler?.postDelayed(activity.runnable!!, 500)
            }
        } else {
            activity.runnable?.let { activity.handler?.removeCallbacks(it) }
        }
    }
}
