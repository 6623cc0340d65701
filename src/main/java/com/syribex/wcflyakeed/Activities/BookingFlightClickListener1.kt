/*
 * On click, sends the user back to flight search for FA_ERR_01, 03 or 04, or to departure flight
 * selection for FA_ERR_02 and any other code.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class BookingFlightClickListener1(
        private val callback: BookingFlightResponseCallback,
        private val errorCode: String,
        private val bookingID: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (errorCode == "FA_ERR_04" || errorCode == "FA_ERR_01") {
            callback.activity.restartFlightSearch()
        } else {
            if (errorCode == "FA_ERR_02") {
                callback.activity.restartDepartureFlightSelection()
            } else if (errorCode == "FA_ERR_03") {
                callback.activity.restartFlightSearch()
            } else {
                callback.activity.restartDepartureFlightSelection()
            }
        }
        // Runs after either restart whatever the code, reporting this booking ID as failed.
        callback.activity.sendFailedMessageToCsr(bookingID, "booking_failed")
    }
}
