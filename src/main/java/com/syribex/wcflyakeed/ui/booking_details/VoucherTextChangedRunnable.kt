/*
 * When run, asks the watcher's activity to fetch the booking fee and the voucher discount.
 */
package com.syribex.wcflyakeed.ui.booking_details

class VoucherTextChangedRunnable(val watcher: VoucherTextWatcher) : Runnable {

    override fun run() {
        watcher.activity.getBookingFeeAndGetVoucherDisc(true)
    }
}
