/*
 * Click handler that asks the activity held by a CancellationChargesCallback to cancel its
 * booking, passing the free-cancellation flag read from the shared reference at click time.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

import kotlin.jvm.internal.Ref

internal class CancelBookingClickListener(private val outer: CancellationChargesCallback, private val isFreeCancellation: Ref.BooleanRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        outer.activity.cancelBooking(outer.activity.bookingID, isFreeCancellation.element)
    }
}
