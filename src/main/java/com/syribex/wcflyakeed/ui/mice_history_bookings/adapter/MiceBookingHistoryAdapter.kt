/*
 * Shows a paged list of mixed booking kinds in a RecyclerView. Each Booking's type value picks the
 * view type, the view type picks which holder is built, and binding casts the item to the class
 * that holder expects, so type and class must agree for every item. All holders share the one
 * interaction passed in. ListComparator lets paging diff pages by matching items through a
 * per-class id and comparing contents by equality.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.ui.dashboard_booking.DashBoardHeader
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.AllBookingListAdapter
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.EventViewHolder
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.FlightViewHolder
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.HotelViewHolder
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.MatchViewHolder
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.NewBookingViewHolder
import com.syribex.wcflyakeed.ui.upcomings.Booking

class MiceBookingHistoryAdapter(val interaction:AllBookingListAdapter.Interaction):PagingDataAdapter<Booking,RecyclerView.ViewHolder>(ListComparator()) {
    // View types: 111 flight, 222 hotel, 333 match, 444 event, 555 header
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder not yet loaded, so a null item, a null type or an
        // unknown type all fall through to the header view.
        return when(getItem(position)?.type){
            Booking.FLIGHT -> Booking.FLIGHT
            Booking.HOTEL -> Booking.HOTEL
            Booking.MATCH -> Booking.MATCH
            Booking.EVENT -> Booking.EVENT
            else -> Booking.HEADER_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type here is the value returned by getItemViewType, so each branch mirrors a
        // branch there; any other value builds the header holder.
        return when(viewType){
            Booking.FLIGHT -> FlightViewHolder.create(parent,interaction)
            Booking.HOTEL -> HotelViewHolder.create(parent,interaction)
            Booking.MATCH -> MatchViewHolder.create(parent,interaction)
            Booking.EVENT -> EventViewHolder.create(parent,interaction)
            else -> NewBookingViewHolder.create(parent,interaction)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder item is skipped, leaving the holder showing whatever it was last bound to.
        val item = getItem(position)?:return
        // The casts throw ClassCastException if an item's type value does not match its class,
        // e.g. type FLIGHT on an object that is not UpcomingBookings.
        when(holder){
            is FlightViewHolder -> holder.bind(item as UpcomingBookings)
            is HotelViewHolder -> holder.bind(item as HotelBookings)
            is MatchViewHolder -> holder.bind(item as MatchBooking)
            is EventViewHolder -> holder.bind(item as Event)

            else -> (holder as NewBookingViewHolder).bind(item as DashBoardHeader)
        }
    }

    class ListComparator : DiffUtil.ItemCallback<Booking>(){
        override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            // Two items count as the same only when both have the same class and the same id field
            // for that class; a class change always reads as a removal plus an insert.
            return when{
                oldItem is UpcomingBookings && newItem is UpcomingBookings ->{
                    oldItem.bookingid == newItem.bookingid
                }
                oldItem is HotelBookings && newItem is HotelBookings  -> {
                    oldItem.bookingid == newItem.bookingid
                }
                oldItem is MatchBooking && newItem is MatchBooking  -> {
                    oldItem.match_ticket_booking_id == newItem.match_ticket_booking_id
                }
                oldItem is Event && newItem is Event -> {
                    oldItem._id == newItem._id
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: Booking,
            newItem: Booking
        ): Boolean {
            // Only reached for items already judged the same, so this compares the full objects
            // with equals to decide whether the row must be rebound.
            return when{
                oldItem is UpcomingBookings && newItem is UpcomingBookings ->{
                    oldItem == newItem
                }
                oldItem is HotelBookings && newItem is HotelBookings  -> {
                    oldItem == newItem
                }
                oldItem is MatchBooking && newItem is MatchBooking  -> {
                    oldItem == newItem
                }
                oldItem is Event && newItem is Event -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

    }

}
