/*
 * Handles a tap on one airline row by toggling its check mark and its entry in the activity's
 * hmAirlineSelected map, keyed by IATA code. When the activity's hmSelectionStatus map holds a
 * status for this row index, that stored visibility drives the toggle and is rewritten. Otherwise
 * the airline's own isSelected flag drives it.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ImageView
import com.syribex.wcflyakeed.ApiModels.Airline

internal class AirlineSelectClickListener(private val outer: LoadAirlinesCallback, private val airlineIndexFinal: Int, private val airline: Airline, private val imgCheckedAirline: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // selection status holds the visibility of the check mark
        if (outer.activity.hmSelectionStatus.isNotEmpty() && outer.activity.hmSelectionStatus[airlineIndexFinal] != null) {
            val nCurSelectionStatus = outer.activity.hmSelectionStatus[airlineIndexFinal]

            if (nCurSelectionStatus == null || nCurSelectionStatus.toInt() != View.VISIBLE) {
                // The status cannot be null here, so this runs only for GONE: the airline is
                // added, its mark shown and the status set to VISIBLE. Any other non-VISIBLE
                // value, such as INVISIBLE, changes nothing.
                if (nCurSelectionStatus != null && nCurSelectionStatus.toInt() == View.GONE) {
                    // if was unselected by toggle then set for false
                    airline.isSelected = false
                    outer.activity.hmAirlineSelected[airline.iata] = airline
                    imgCheckedAirline.visibility = View.VISIBLE
                    outer.activity.hmSelectionStatus[airlineIndexFinal] = View.VISIBLE
                }
            } else {
                // if was selected then set as unselected by toggle
                airline.isSelected = true
                // The map holds one entry per IATA code, so this drops whatever airline is stored
                // under that code.
                outer.activity.hmAirlineSelected.remove(airline.iata)
                imgCheckedAirline.visibility = View.GONE
                outer.activity.hmSelectionStatus[airlineIndexFinal] = View.GONE
            }
        } else {
            // Untracked rows flip the flag, then mirror it: false becomes true, which adds the
            // airline and shows the mark; true becomes false, which removes and hides it.
            airline.isSelected = !airline.isSelected

            // set selection visibility
            if (airline.isSelected) {
                outer.activity.hmAirlineSelected[airline.iata] = airline
                imgCheckedAirline.visibility = View.VISIBLE
            } else {
                outer.activity.hmAirlineSelected.remove(airline.iata)
                imgCheckedAirline.visibility = View.GONE
            }
        }
    }
}
