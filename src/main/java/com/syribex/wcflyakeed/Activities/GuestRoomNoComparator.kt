/*
 * Orders guests by room number parsed as an integer, so "2" precedes "10"; non-numeric room
 * numbers sort first.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.network.responses.HotelBookingDetails

class GuestRoomNoComparator : Comparator<HotelBookingDetails.Guest> {

    override fun compare(o1: HotelBookingDetails.Guest, o2: HotelBookingDetails.Guest): Int {
        return compareValues(o1.room_no.toIntOrNull(), o2.room_no.toIntOrNull())
    }
}
