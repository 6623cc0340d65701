/*
 * Opens the details of the flight in the clicked row.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View

class ViewFlightClickListener(private val holder: DepartureListAdapter.DepartureListAdapterViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        // A negative position means the holder is no longer bound to a row, so the click is
        // dropped.
        if (position < 0) return
        holder.adapter.viewFlightDetails(holder.adapter.renderFlights[position], holder)
    }
}
