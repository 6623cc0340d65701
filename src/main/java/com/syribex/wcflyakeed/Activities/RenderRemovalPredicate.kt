/*
 * Matches every render whose outBoundID equals renderToRemove's, including renderToRemove itself,
 * so duplicates sharing that ID match too.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.FlightLists

internal class RenderRemovalPredicate(private val renderToRemove: FlightLists.Render) : Function1<FlightLists.Render, Boolean> {
    override fun invoke(it: FlightLists.Render): Boolean {
        return it.outBoundID == renderToRemove.outBoundID
    }

}
