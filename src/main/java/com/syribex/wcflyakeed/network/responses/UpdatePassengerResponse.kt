/*
 * Holds the single Passengers object under data, null when absent.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.data.entities.Passengers

class UpdatePassengerResponse {
    var data: Passengers? = null
}
