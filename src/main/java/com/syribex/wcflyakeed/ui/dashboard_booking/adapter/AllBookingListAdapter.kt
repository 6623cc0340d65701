/*
 * Lists bookings of several kinds in one RecyclerView, diffed by
 * MiceBookingHistoryAdapter.ListComparator. Each row's view type is its item's type code.
 * onCreateViewHolder turns that code into a holder. onBindViewHolder picks the item's class from
 * the holder's class, so code, holder and item class must agree. Each holder gets the same
 * Interaction to report clicks.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.ui.dashboard_booking.DashBoardHeader
import com.syribex.wcflyakeed.ui.mice_history_bookings.adapter.MiceBookingHistoryAdapter
import com.syribex.wcflyakeed.ui.upcomings.Booking

/**
 * Dashboard list of all bookings: one row type per Booking type code, the header (555) first.
 */
class AllBookingListAdapter(val interaction: Interaction) :
    ListAdapter<Booking, RecyclerView.ViewHolder>(MiceBookingHistoryAdapter.ListComparator()) {

    /**
     * Implemented by the screen hosting the list; every holder receives it and passes back the
     * tapped booking.
     */
    interface Interaction {
        fun onItemClick(booking: Booking)
    }

    /**
     * The view type is the Booking type code itself, so rows with equal codes share and recycle
     * one holder kind.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Any code other than FLIGHT, HOTEL, MATCH or EVENT, including the header's 555, falls to
     * NewBookingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Booking.FLIGHT -> FlightViewHolder.create(parent, interaction)
            Booking.HOTEL -> HotelViewHolder.create(parent, interaction)
            Booking.MATCH -> MatchViewHolder.create(parent, interaction)
            Booking.EVENT -> EventViewHolder.create(parent, interaction)
            else -> NewBookingViewHolder.create(parent, interaction)
        }
    }

    /**
     * The casts assume an item's class matches its code; for example, a HOTEL-coded item that is
     * not a HotelBookings throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FlightViewHolder -> holder.bind(item as UpcomingBookings)
            is HotelViewHolder -> holder.bind(item as HotelBookings)
            is MatchViewHolder -> holder.bind(item as MatchBooking)
            is EventViewHolder -> holder.bind(item as Event)
            else -> (holder as NewBookingViewHolder).bind(item as DashBoardHeader)
        }
    }
}
