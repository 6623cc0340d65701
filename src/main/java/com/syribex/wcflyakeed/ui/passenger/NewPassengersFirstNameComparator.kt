/*
 * Orders nullable passengers by first name, placing a null passenger or null name before all
 * others.
 */
package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Passengers

class NewPassengersFirstNameComparator : Comparator<Passengers?> {

    override fun compare(a: Passengers?, b: Passengers?): Int =
        compareValues(a?.first_name, b?.first_name)
}
