/*
 * Ranks outbound flights by ascending computedPrice; passing anything other than Outbound fails at
 * the cast.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

import kotlin.comparisons.compareValues

class OutboundPriceSortComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as Outbound).computedPrice, (o1 as Outbound).computedPrice)
    }
}
