package com.syribex.wcflyakeed.Activities

import android.view.View

/**
 * Shows the total summary in its unavailable state, whichever view was clicked.
 */
internal class RecommendationsClickListener2(private val callback: BookingSummaryActivity.RecommendationsResponseCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.activity.displayUnavailableTotalSummary()
    }
}
