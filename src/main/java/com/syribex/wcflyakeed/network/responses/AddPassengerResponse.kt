/*
 * Holds a reply's data as a list of Passengers, null when absent.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.data.entities.Passengers

class AddPassengerResponse {
    var data: List<Passengers>? = null
}
