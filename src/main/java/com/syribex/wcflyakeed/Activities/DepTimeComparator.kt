/*
 * Sorts items by Outbound.depTime ascending, with nulls first. Each item is cast, so non-Outbound
 * elements throw.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

class DepTimeComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as Outbound).depTime, (b as Outbound).depTime)

}
