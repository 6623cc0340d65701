/*
 * Holds one non-null MatchBooking in a property named data.
 */
package com.syribex.wcflyakeed.mice_models

import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking

data class BookedMatchDetails(
    val data: MatchBooking
)
