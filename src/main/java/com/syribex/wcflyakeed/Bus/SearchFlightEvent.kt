/*
 * An event carrying a single mutable round-trip flag, false by default.
 */
package com.syribex.wcflyakeed.Bus

class SearchFlightEvent {

    var isRoundTrip: Boolean = false
}
