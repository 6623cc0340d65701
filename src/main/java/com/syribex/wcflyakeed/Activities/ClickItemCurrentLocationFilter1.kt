/*
 * Predicate that keeps only CountryRoute entries flagged as the current-location button.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.RealmModels.CountryRoute

object ClickItemCurrentLocationFilter1 : (CountryRoute) -> Boolean {
    override fun invoke(it: CountryRoute): Boolean {
        return it.isCurrentLocationButton
    }
}
