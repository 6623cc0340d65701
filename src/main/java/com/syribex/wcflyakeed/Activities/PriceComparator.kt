/*
 * Sorts items by Outbound.computedPrice ascending, with nulls first. Each item is cast, so
 * non-Outbound elements throw.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.Outbound

class PriceComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as Outbound).computedPrice, (b as Outbound).computedPrice)

}
