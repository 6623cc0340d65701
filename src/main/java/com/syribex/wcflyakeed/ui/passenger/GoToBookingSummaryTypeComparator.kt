/*
 * Orders passengers by their raw type string; a null passenger or null type sorts first.
 */
package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Passengers

class GoToBookingSummaryTypeComparator : Comparator<Passengers> {

    override fun compare(a: Passengers?, b: Passengers?): Int =
        compareValues(a?.type, b?.type)
}
