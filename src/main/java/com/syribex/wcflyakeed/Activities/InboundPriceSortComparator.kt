/*
 * Ranks inbound flights by ascending computedPrice; passing anything other than InBound fails at
 * the cast.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.InBound

import kotlin.comparisons.compareValues

class InboundPriceSortComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as InBound).computedPrice, (o1 as InBound).computedPrice)
    }
}
