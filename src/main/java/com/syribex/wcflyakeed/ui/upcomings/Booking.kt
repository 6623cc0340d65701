/*
 * Bookings expose a sort key and an Int type, one of the constants below.
 */
package com.syribex.wcflyakeed.ui.upcomings

interface Booking {
    val dateForSorting: String
    val type: Int

    companion object {
        const val FLIGHT = 111
        const val HOTEL = 222
        const val MATCH = 333
        const val EVENT = 444
        const val HEADER_VIEW = 555
    }

}
