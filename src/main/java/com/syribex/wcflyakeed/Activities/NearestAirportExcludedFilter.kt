/*
 * Predicate matching nearest-airport results whose upper-cased code is in the app-wide excluded
 * airport codes list.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.NearestAirportsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import java.util.Locale

object NearestAirportExcludedFilter :
    (NearestAirportsResponse.Datum) -> Boolean {
    override fun invoke(it: NearestAirportsResponse.Datum): Boolean {
        // Locale.ENGLISH keeps the upper-casing independent of the device locale, such as Turkish
        // dotted i.
        return FlyAkeedApp.instance!!.excludedAirportCodesList.contains(
            it.code.toUpperCase(
                Locale.ENGLISH
            )
        )
    }
}
