/*
 * Marks section starts for a section item decoration by comparing each route's sectionLetter with
 * the one before it.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.RealmModels.CountryRoute

class RoutesSectionCallback(private val routes: ArrayList<CountryRoute>) :
    RecyclerSectionItemDecoration.SectionCallback {
    override fun isSection(pos: Int): Boolean {
        // Out-of-range positions are never sections; letters A, A, B make positions 0 and 2
        // section starts.
        return (pos in 0 until routes.size) && (pos == 0 || routes[pos].sectionLetter != routes[pos - 1].sectionLetter)
    }

    override fun getSectionHeader(position: Int): CharSequence {
        // Out-of-range positions get an empty header.
        return if (position !in 0 until routes.size) {
            ""
        } else try {
            routes[position].sectionLetter
        } catch (e: Exception) {
            ""
        }

    }
}
