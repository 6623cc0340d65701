package com.syribex.wcflyakeed.Activities

/**
 * Looks up the voucher discount; when the booking is unavailable, not operational or not bookable
 * it fetches the booking fee together with the voucher discount instead.
 */
internal class VoucherCodeRunnable(private val watcher: VoucherCodeTextWatcher) : Runnable {
    override fun run() {
        // The flags are read when the delayed post fires, not when the key was typed.
        if (watcher.activity.isUnavailableBooking || watcher.activity.isNotOperational || watcher.activity.isNotBookable) {

            watcher.activity.getBookingFeeAndGetVoucherDisc(true)

        } else {
            watcher.activity.getVoucherDiscount()
        }
    }
}
