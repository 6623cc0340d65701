/*
 * Flips isShowBookingReferences on the handler's activity and passes the new value to
 * animateConnectingFlightsBr, so each tap expands or collapses the references card.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

internal class ToggleBookingReferencesClickListener(private val parent: OfflineBookingDetailsHandler) : View.OnClickListener {

    override fun onClick(view: View) {
        parent.activity.isShowBookingReferences = !parent.activity.isShowBookingReferences
        parent.activity.animateConnectingFlightsBr(parent.activity.isShowBookingReferences)
    }
}
