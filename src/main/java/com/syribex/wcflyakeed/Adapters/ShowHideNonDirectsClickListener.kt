/*
 * Toggles whether flights with stops appear in the departure list by changing the adapter's
 * renderFlights list and flag directly. Showing appends the separately kept non-direct flights.
 * Hiding removes every flight with one or more stops. Each time, the button label shows the
 * non-direct total, and the adapter is refreshed at the end.
 */
package com.syribex.wcflyakeed.Adapters

import android.util.Log
import android.view.View
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R

class ShowHideNonDirectsClickListener(private val holder: DepartureListAdapter.DepartureListAdapterViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is flipped first, so the branches below act on the new state.
        holder.adapter.isShowHideWithStops = !holder.adapter.isShowHideWithStops
        Log.wtf("btnShowHideMore", "btnShowHideMore clicked!!")
        if (holder.adapter.isShowHideWithStops) {
            holder.adapter.renderFlights.addAll(holder.adapter.renderNonDirectFlightsList)
            holder.btnShowHideMore.text = holder.adapter.mContext.getString(R.string.hide_nondirect_flights, holder.adapter.nNonDirectTotalFlights.toString())

        } else {
            // Iterate over a copy so flights can be removed from the rendered list safely
            val tempArrayList = ArrayList<Any>()
            tempArrayList.addAll(holder.adapter.renderFlights)

            for (currentFlight in tempArrayList) {
                // Every element is cast to Outbound, so any other type in renderFlights throws
                // here.
                if ((currentFlight as Outbound).isAvailable_2) {
                    if (currentFlight.stops > 0) {
                        holder.adapter.renderFlights.remove(currentFlight)
                    }
                } else {
                    if (currentFlight.stops > 0) {
                        holder.adapter.renderFlights.remove(currentFlight)
                    }
                }
            }
            holder.btnShowHideMore.text = holder.adapter.mContext.getString(R.string.show_nondirect_flights, holder.adapter.nNonDirectTotalFlights.toString())
        }
        holder.adapter.notifyDataSetChanged()
    }
}
