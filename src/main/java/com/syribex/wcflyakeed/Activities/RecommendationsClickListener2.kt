/*
 * On click, shows the total summary in its unavailable form through the callback's booking
 * activity.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener2(private val callback: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.bookingActivity.displayUnavailableTotalSummary()
    }
}
