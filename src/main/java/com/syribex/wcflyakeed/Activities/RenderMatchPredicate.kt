/*
 * Predicate that is true for any render whose outbound ID equals the outbound ID of the stored
 * render.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.FlightLists

class RenderMatchPredicate(private val renderToRemove: FlightLists.Render) : (FlightLists.Render) -> Boolean {
    override fun invoke(render: FlightLists.Render): Boolean {
        return render.outBoundID == renderToRemove.outBoundID
    }

}
