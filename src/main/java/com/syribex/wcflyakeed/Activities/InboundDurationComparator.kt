/*
 * Orders inbound flights by ascending duration; each item is cast to InBound, so other types
 * throw.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.InBound

import kotlin.comparisons.compareValues

class InboundDurationComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as InBound).duration, (o1 as InBound).duration)
    }
}
