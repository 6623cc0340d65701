/*
 * On click, returns the user to departure flight selection through the callback's booking
 * activity.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener9(private val callback: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.bookingActivity.restartDepartureFlightSelection()
    }
}
