/*
 * Toggles one airline's selection: a click flips its isSelected flag, adds or removes it from the
 * activity's hmAirlineSelected map keyed by IATA code, and shows or hides its check mark. If
 * hmSelectionStatus holds a status for this row, that status decides the new state and is
 * rewritten for the next click. Every click ends with displaySaveChanges.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import android.widget.ImageView
import com.syribex.wcflyakeed.ApiModels.Airline

internal class AirlineClickListener(private val loader: AirlinesListCallback,
                                    private val airlineIndexFinal:Int,
                                    private val airline:Airline,
                                   private val imgCheckedAirline:ImageView) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no stored status for this index, the airline's own flag is simply inverted.
        if ( loader.activity.hmSelectionStatus.isEmpty()  || loader.activity.hmSelectionStatus.get(airlineIndexFinal) == null ){
            airline.isSelected = !airline.isSelected
            if ( airline.isSelected) {
                loader.activity.hmAirlineSelected[airline.iata] = airline
                imgCheckedAirline.visibility = View.VISIBLE
            }
            else {
                loader.activity.hmAirlineSelected.remove(airline.iata)
                imgCheckedAirline.visibility = View.GONE
            }
        }
        else {
            // The stored status is the check mark's current visibility; flip it
            val nState = loader.activity.hmSelectionStatus.get(airlineIndexFinal)
            // 0 is View.VISIBLE and 8 is View.GONE; any other stored value leaves the selection
            // unchanged.
            if ( nState == 0 ) {
                airline.isSelected = false
                loader.activity.hmAirlineSelected.remove(airline.iata)
                imgCheckedAirline.visibility = View.GONE
                loader.activity.hmSelectionStatus[airlineIndexFinal] = 8
            } else if ( nState == 8 ) {
                airline.isSelected = true
                loader.activity.hmAirlineSelected[airline.iata] = airline
                imgCheckedAirline.visibility = View.VISIBLE
                loader.activity.hmSelectionStatus[airlineIndexFinal] = 0
            }
        }
        loader.activity.displaySaveChanges()
    }
}
