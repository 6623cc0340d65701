/*
 * Handles a tap on a return-flight row by logging a view event for that row's inbound flight, then
 * opening its details.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View

class ReturnListAdapterFlightClickListener(private val holder: ReturnListAdapter.ReturnListAdapterViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A negative position means the holder is no longer bound to a row, so the tap is ignored.
        if (holder.adapterPosition < 0) return
        val inBoundFlight = holder.adapter.inBoundFlights.get(holder.adapterPosition)
        holder.adapter.logEventViewItem(inBoundFlight)
        holder.adapter.viewFlightDetails(inBoundFlight, holder)
    }
}
