package com.syribex.wcflyakeed.Comparators

import com.syribex.wcflyakeed.ApiModels.Membership
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

private fun text(value: String?): String = value?.trim()?.lowercase(Locale.ENGLISH) ?: ""

/** Flexible-date keys (ddMMyy) in date order; keys that aren't dates after them, by text. */
class JSONComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = compareValuesBy(a, b, { date(it) }, { it })

    private fun date(key: String?): Long? = try {
        SystemLib.calendarCellDateFormatter.parse(key ?: "")?.time
    } catch (e: Exception) {
        Long.MAX_VALUE
    }
}

/** Routes by airport or city code. */
class RouteCodeComparator : Comparator<CountryRoute?> {
    override fun compare(a: CountryRoute?, b: CountryRoute?): Int = text(a?.code).compareTo(text(b?.code))
}

/** Routes by city name, then code. */
class CityComparator : Comparator<CountryRoute?> {
    override fun compare(a: CountryRoute?, b: CountryRoute?): Int =
        compareValuesBy(a, b, { text(it?.address) }, { text(it?.code) })
}

/** Countries by name. */
class CountryComparator : Comparator<Country?> {
    override fun compare(a: Country?, b: Country?): Int = text(a?.country).compareTo(text(b?.country))
}

/** Airline memberships by programme name, or airline where it has none. */
class MembershipComparator : Comparator<Membership?> {
    override fun compare(a: Membership?, b: Membership?): Int = label(a).compareTo(label(b))

    private fun label(m: Membership?): String = text(m?.name?.takeIf { it.isNotBlank() } ?: m?.airline)
}

/** Guests by first name, then last name. */
class GuestNameComparator : Comparator<GuestsResponse.Guest?> {
    override fun compare(a: GuestsResponse.Guest?, b: GuestsResponse.Guest?): Int =
        compareValuesBy(a, b, { text(it?.firstname) }, { text(it?.lastname) })
}
