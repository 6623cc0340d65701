/*
 * Marks a header row in a list of Booking items by reporting the HEADER_VIEW type.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking

import com.syribex.wcflyakeed.ui.upcomings.Booking

class DashBoardHeader : Booking {
    override val dateForSorting: String = ""
    override val type: Int = Booking.HEADER_VIEW
}
