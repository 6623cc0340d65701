/*
 * Predicate matching routes whose code is listed in the application's excluded airport codes;
 * FlyAkeedApp.instance must be non-null.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.RealmModels.CountryRoute

object ExcludedRouteFilter6 : (CountryRoute) -> Boolean {
    override fun invoke(it: CountryRoute): Boolean {
        return FlyAkeedApp.instance!!.excludedAirportCodesList.contains(it.code)
    }
}
