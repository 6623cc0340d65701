/*
 * On click, has the callback's booking activity restart the flight search.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener8(private val callback: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.bookingActivity.restartFlightSearch()
    }
}
