/*
 * Sorts items by Outbound.duration ascending, with nulls first. Each item is cast, so non-Outbound
 * elements throw.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

class DurationComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as Outbound).duration, (b as Outbound).duration)

}
