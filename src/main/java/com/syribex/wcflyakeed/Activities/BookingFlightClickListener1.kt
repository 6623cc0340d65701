package com.syribex.wcflyakeed.Activities

import android.view.View

import kotlin.jvm.internal.Ref

/**
 * The error code and booking ID are read from their Ref holders at click time, so later
 * assignments are seen.
 */
internal class BookingFlightClickListener1(
        private val callback: BookingSummaryActivity.BookingFlightResponseCallback,
        private val errorCode: Ref.ObjectRef<String>,
        private val bookingID: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // FA_ERR_01, 03 and 04 restart the search; 02 and any other code return to departure
        // selection.
        if (errorCode.element == "FA_ERR_04" || errorCode.element == "FA_ERR_01") {
            callback.activity.restartFlightSearch()
        } else {
            if (errorCode.element == "FA_ERR_02") {
                callback.activity.restartDepartureFlightSelection()
            } else if (errorCode.element == "FA_ERR_03") {
                callback.activity.restartFlightSearch()
            } else {
                callback.activity.restartDepartureFlightSelection()
            }
        }
        callback.activity.sendFailedMessageToCsr(bookingID.element, "booking_failed")
    }
}
