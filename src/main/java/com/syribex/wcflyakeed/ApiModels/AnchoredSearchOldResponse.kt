package com.syribex.wcflyakeed.ApiModels

/**
 * The inbounds found for a chosen outbound come as a flight list of the older search.
 */
typealias AnchoredSearchOldResponse = FlightLists
