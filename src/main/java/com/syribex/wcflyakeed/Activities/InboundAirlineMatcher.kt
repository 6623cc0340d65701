/*
 * Predicate that accepts an inbound flight when its marketCode equals the reference flight's code,
 * ignoring letter case.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.InBound

internal class InboundAirlineMatcher(private val outboundPerAirline: InBound) :
    (InBound) -> Boolean {
    override fun invoke(bound: InBound): Boolean {
        return bound.marketCode.equals(outboundPerAirline.marketCode, ignoreCase = true)
    }
}
