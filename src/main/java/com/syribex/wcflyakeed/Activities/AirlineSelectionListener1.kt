/*
 * Click handler for one airline row in the flight filter screen. Each click flips the airline's
 * isSelectedInFilter flag and shows or hides its check mark to match. It then reruns the airline
 * filter on the activity and marks the airline choice as changed.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ImageView

import com.syribex.wcflyakeed.Models.AirlineDetails

internal class AirlineSelectionListener1(
    private val airlineDetails: AirlineDetails,
    private val imgCheckedAirline: ImageView,
    private val activity: FilterFlightsActivity,
    private val arrSelectedAirlines: ArrayList<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This toggles, so a second click on the same row restores the first state.
        airlineDetails.isSelectedInFilter = !airlineDetails.isSelectedInFilter
        if (airlineDetails.isSelectedInFilter) {
            imgCheckedAirline.visibility = View.VISIBLE
        } else {
            imgCheckedAirline.visibility = View.GONE
        }
        // isOutbound picks which single leg's list is refiltered by this click.
        if (activity.isOutbound) {
            activity.filterOutboundByAirlines()
        } else {
            activity.filterInboundByAirlines()
        }
        activity.isAirlinesChanged = true
    }
}
