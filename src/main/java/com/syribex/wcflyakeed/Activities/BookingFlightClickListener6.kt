/*
 * On click, delegates to the activity's updateCreditCard and ignores which view was clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class BookingFlightClickListener6(private val callback: BookingFlightResponseCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.activity.updateCreditCard()
    }
}
