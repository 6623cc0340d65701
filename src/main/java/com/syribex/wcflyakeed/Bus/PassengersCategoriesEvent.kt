/*
 * An event fixing a passenger count, with a mutable delete-mode flag and an optional header
 * decoration.
 */
package com.syribex.wcflyakeed.Bus

import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration

class PassengersCategoriesEvent(val passengersCount: Int) {

    var isDeleteMode: Boolean = false
    var headerDecor: RecyclerSectionItemDecoration? = null
}
