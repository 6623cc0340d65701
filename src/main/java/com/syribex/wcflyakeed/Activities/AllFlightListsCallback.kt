package com.syribex.wcflyakeed.Activities

/**
 * The search that a FlightListsResponseCallback reports to, and the user token it was sent with.
 */
interface AllFlightListsCallback {
    val activity: SearchFlightActivity
    val token: String?
}
