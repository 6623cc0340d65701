/*
 * Tests whether another passenger has the same passengerid as the passenger supplied when this
 * predicate was built.
 */
package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Passengers

class SetPassengerSelectedSecondPredicate(private val passenger: Passengers) :
    (Passengers) -> Boolean {
    override fun invoke(other: Passengers): Boolean {
        return passenger.passengerid == other.passengerid
    }
}
