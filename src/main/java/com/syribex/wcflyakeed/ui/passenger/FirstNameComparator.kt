/*
 * Orders passengers by first name; a null passenger or null name sorts before any name.
 */
package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Passengers

class FirstNameComparator : Comparator<Passengers> {

    override fun compare(a: Passengers?, b: Passengers?): Int =
        compareValues(a?.first_name, b?.first_name)
}
