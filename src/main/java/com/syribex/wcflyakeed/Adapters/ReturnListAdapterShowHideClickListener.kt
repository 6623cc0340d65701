/*
 * Toggles whether the adapter's inbound list includes non-direct flights. It flips a flag shared
 * on the adapter, rewrites the button text with nNonDirectTotalFlights, and refreshes the whole
 * list.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View

import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.R

import java.util.ArrayList

class ReturnListAdapterShowHideClickListener(private val holder: ReturnListAdapter.ReturnListAdapterViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.isShowHideWithStopsClicked = !holder.adapter.isShowHideWithStopsClicked
        if (holder.adapter.isShowHideWithStopsClicked) {
            // Showing appends every non-direct flight to the end of the list; this relies on the
            // flag alternating, so they are added only after the hide branch has removed them.
            holder.adapter.inBoundFlights!!.addAll(holder.adapter.inboundNonDirectFlights!!)
            holder.btnShowHideMore.setText(
                holder.adapter.mContext.getString(
                    R.string.hide_nondirect_flights,
                    holder.adapter.nNonDirectTotalFlights.toString()
                )
            )
        } else {
            // Iterate over a copy so flights can be removed from the adapter's list
            val tmpList = ArrayList<InBound>()
            tmpList.addAll(holder.adapter.inBoundFlights!!)
            for (i in tmpList.indices) {
                // Hiding removes only flights that have stops and are not marked isShowHide;
                // direct flights and marked ones stay.
                if (!tmpList[i].isShowHide && tmpList[i].stops > 0)
                    holder.adapter.inBoundFlights!!.remove(tmpList[i])
            }
            holder.btnShowHideMore.setText(
                holder.adapter.mContext.getString(
                    R.string.show_nondirect_flights,
                    holder.adapter.nNonDirectTotalFlights.toString()
                )
            )
        }
        // A full refresh is used because both the size and the contents of the list changed.
        holder.adapter.notifyDataSetChanged()
    }
}
