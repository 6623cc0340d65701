/*
 * Orders guests by the natural order of their room numbers; both guests need a non-null roomNo, or
 * compare throws.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse

class GuestRoomNoComparator : Comparator<GuestsResponse.Guest> {
    override fun compare(
        o1: GuestsResponse.Guest,
        o2: GuestsResponse.Guest
    ): Int {
        return o1.roomNo!!.compareTo(o2.roomNo!!)
    }

}
