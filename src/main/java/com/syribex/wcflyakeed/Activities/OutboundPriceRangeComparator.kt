/*
 * Sorts outbound flights by computedPrice from lowest to highest; items must be Outbound or the
 * cast fails.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

import kotlin.comparisons.compareValues

class OutboundPriceRangeComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as Outbound).computedPrice, (o1 as Outbound).computedPrice)
    }
}
