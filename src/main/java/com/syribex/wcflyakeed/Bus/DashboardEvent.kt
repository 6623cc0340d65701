/*
 * A mutable event whose eventMode takes one of the companion constants, 1 through 5. The other
 * fields are payload that is read according to that mode, and btnFilterBookingsVisibility starts
 * at View.VISIBLE.
 */
package com.syribex.wcflyakeed.Bus

import android.view.View

class DashboardEvent {

    var eventMode: Int = 0
    var isLoading: Boolean = false
    var btnFilterBookingsVisibility: Int = View.VISIBLE
    var isPassengerSelected: Boolean = false
    var title: String? = null
    var message: String? = null
    var buttonText: String? = null
    var isUpdate: Boolean = false
    var isForceUpdate: Boolean = false

    companion object {
        val EVENT_BUTTON_VISIBILITY = 1
        val EVENT_CLICK_FILTER_BOOKINGS = 2
        val EVENT_CLICK_ADD_PASSENGER = 3
        val EVENT_REFRESH_BOOKINGS = 4
        val EVENT_DISPLAY_UPDATE_DIALOG = 5
    }
}
