/*
 * On click, shows the unavailable total summary on the callback's booking activity.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener4(private val callback: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.bookingActivity.displayUnavailableTotalSummary()
    }
}
