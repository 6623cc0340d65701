/*
 * Predicate that accepts an outbound flight whose marketCode matches the reference flight's code,
 * with case ignored.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

internal class OutboundAirlineMatcher(private val outboundPerAirline: Outbound) :
    (Outbound) -> Boolean {
    override fun invoke(bound: Outbound): Boolean {
        return bound.marketCode.equals(outboundPerAirline.marketCode, ignoreCase = true)
    }
}
