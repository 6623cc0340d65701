package com.syribex.wcflyakeed.Comparators

import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound

private fun number(value: String?): Int? = value?.replace(":", "")?.trim()?.toIntOrNull()

/** Cheapest outbound flight first, by its shown price. */
class FlightPriceComparator2 : Comparator<Outbound?> {
    override fun compare(a: Outbound?, b: Outbound?): Int = compareValues(a?.price_2, b?.price_2)
}

/** Cheapest inbound flight first. */
class FlightPriceComparator2Inbound : Comparator<InBound?> {
    override fun compare(a: InBound?, b: InBound?): Int = compareValues(a?.computedPrice, b?.computedPrice)
}

/** Shortest outbound flight first; durations are numbers. */
class FlightDurationComparatorOutbound : Comparator<Outbound?> {
    override fun compare(a: Outbound?, b: Outbound?): Int = compareValues(number(a?.duration), number(b?.duration))
}

/** Shortest inbound flight first. */
class FlightDurationComparatorInbound : Comparator<InBound?> {
    override fun compare(a: InBound?, b: InBound?): Int = compareValues(number(a?.duration), number(b?.duration))
}

/** Earliest outbound departure first; times are HHmm or HH:mm. */
class FlightDepTimeComparatorOutbound : Comparator<Outbound?> {
    override fun compare(a: Outbound?, b: Outbound?): Int = compareValues(number(a?.depTime), number(b?.depTime))
}

/** Earliest inbound departure first. */
class FlightDepTimeComparatorInbound : Comparator<InBound?> {
    override fun compare(a: InBound?, b: InBound?): Int = compareValues(number(a?.depTime), number(b?.depTime))
}
