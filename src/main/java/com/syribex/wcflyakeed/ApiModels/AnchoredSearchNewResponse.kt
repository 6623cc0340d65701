package com.syribex.wcflyakeed.ApiModels

/**
 * The inbounds found for a chosen outbound come as a flight list of the multi-pricer search.
 */
typealias AnchoredSearchNewResponse = FlightList2
