/*
 * Orders outbound flights by ascending duration; each compared item must be an Outbound or the
 * cast throws.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

import kotlin.comparisons.compareValues

class OutboundDurationComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as Outbound).duration, (o1 as Outbound).duration)
    }
}
