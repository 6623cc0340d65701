/*
 * Holds the HistoryBookings list under data, null when absent.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.data.entities.HistoryBookings

class HistoryBookingsResponse {
    var data: List<HistoryBookings>? = null
}
