/*
 * Sorts inbound flights by computedPrice from lowest to highest; items must be InBound or the cast
 * fails.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.InBound

import kotlin.comparisons.compareValues

class InboundPriceRangeComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as InBound).computedPrice, (o1 as InBound).computedPrice)
    }
}
