/*
 * Restarts departure flight selection on the callback's booking activity when the view is tapped.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationRestartClickListener(private val parent: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        parent.bookingActivity.restartDepartureFlightSelection()
    }

}
