/*
 * Matches any passenger whose passengerid equals that of the passenger given at construction.
 */
package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Passengers

class SetPassengerSelectedFirstPredicate(private val passenger: Passengers) : (Passengers) -> Boolean {
    override fun invoke(passenger2: Passengers): Boolean = (passenger.passengerid == passenger2.passengerid)
}
