/*
 * Predicate that matches every Render sharing its outBoundID with the Render given at
 * construction.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.FlightLists

internal class SameOutBoundFilter(private val renderToRemove: FlightLists.Render) : Function1<FlightLists.Render, Boolean> {

    override operator fun invoke(render: FlightLists.Render): Boolean {
        return render.outBoundID == renderToRemove.outBoundID
    }
}
