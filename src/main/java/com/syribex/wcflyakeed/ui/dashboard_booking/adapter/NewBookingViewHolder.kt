/*
 * Holds one new-booking card row in a RecyclerView list. create inflates the card layout for the
 * parent list, and bind makes a tap on the card pass the row's item to the adapter's Interaction
 * callback.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.databinding.ItemNewBookingBinding
import com.syribex.wcflyakeed.ui.dashboard_booking.DashBoardHeader
import com.syribex.wcflyakeed.ui.upcomings.Booking

class NewBookingViewHolder(
    val binding: ItemNewBookingBinding,
    val interaction: AllBookingListAdapter.Interaction
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(dashBoardHeader: DashBoardHeader) {
        binding.cardNewBooking.setOnClickListener {
            // The item is cast when the click happens, not when it is bound, so a DashBoardHeader
            // that is not a Booking only throws ClassCastException on tap.
            interaction.onItemClick(dashBoardHeader as Booking)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            interaction: AllBookingListAdapter.Interaction
        ): NewBookingViewHolder {
            val binding =
                ItemNewBookingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewBookingViewHolder(binding, interaction)
        }
    }
}
