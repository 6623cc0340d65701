/*
 * Shows the invalid-voucher error on the voucher input layout; the voucher text watcher posts it
 * after a delay and cancels it when the input changes.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class VoucherCodeErrorRunnable(private val watcher: VoucherCodeTextWatcher): Runnable {
    override fun run() {
        watcher.activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
        watcher.activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = watcher.activity.getString(
            R.string.invalid_voucher_code)
    }
}
