/*
 * Binds one event booking row on the dashboard. It shows the event's image, name, reformatted date
 * and start-end time, and reports taps on the card through the adapter's Interaction. create()
 * inflates the row layout for a parent list.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ItemEventDashboardBinding
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.formatApiDateString

class EventViewHolder(
    val binding: ItemEventDashboardBinding,
    val interaction: AllBookingListAdapter.Interaction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind, so the click listener and the background visibility are reset for the
     * recycled view.
     */
    fun bind(item: Event) = with(binding) {
        cardHotelBooking.setOnClickListener { interaction.onItemClick(item) }
        // Only the row at adapter position 0 shows the background strip; any other position,
        // including NO_POSITION (-1), hides it.
        viewBackgroundColor.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        // Coil shows the empty-event drawable while loading and keeps it if loading fails.
        imgEvent.load(item.image) {
            placeholder(R.drawable.empty_event_place_holder)
            error(R.drawable.empty_event_place_holder)
        }
        tvwEventTitle.text = item.name
        // Re-parses the API date with SystemLib.apiDateFormatter and prints it in the wallet
        // transaction format.
        tvwEventDate.text = item.date.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction)
        tvwEventTime.text = "${item.timeStart} - ${item.timeEnd}"
    }

    companion object {
        fun create(parent: ViewGroup, interaction: AllBookingListAdapter.Interaction): EventViewHolder {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            val binding = ItemEventDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventViewHolder(binding, interaction)
        }
    }
}
