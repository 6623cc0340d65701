/*
 * Binds a list of date and day entries into rows and reports each tap to an Interaction, passing
 * the row's position and entry. Lists arrive through submitList. ListComparator then lets DiffUtil
 * match old and new entries by date and rebind only the rows whose entry changed.
 */
package com.syribex.wcflyakeed.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.databinding.ItemEventBinding
import com.syribex.wcflyakeed.world_cup_models.Event

class EventsListAdapter(
    private val interaction: Interaction
) : ListAdapter<Event, EventsListAdapter.ViewHolder>(ListComparator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ItemEventBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // getItem is checked for null before binding, and a null item leaves the row's earlier
        // text in place.
        item?.let {
            holder.bind(it)
        }
    }

    inner class ViewHolder(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * with(binding.root) makes this refer to the row's root view, so the listener below covers
         * the whole row.
         */
        fun bind(event: Event) = with(binding.root) {
            binding.tvwDate.text = event.date
            binding.tvwDay.text = event.day
            // The listener is set only when the holder has an adapter position at bind time. The
            // position passed to onItemClick is read again when the click happens, so it reflects
            // later moves.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {

                this.setOnClickListener {
                    interaction.onItemClick(bindingAdapterPosition, event)
                }
            }
        }
    }


    class ListComparator : DiffUtil.ItemCallback<Event>() {

        override fun areItemsTheSame(
            oldItem: Event,
            newItem: Event
        ): Boolean {
            // Entries with the same date count as one row even if the day differs. For example,
            // "November 1" changing from "Monday" to "Tuesday" is an update, not a new row.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: Event,
            newItem: Event
        ): Boolean {
            // Relies on Event's equals. When this returns false for a matched row, that row is
            // rebound.
            return oldItem == newItem
        }
    }

    interface Interaction {
        fun onItemClick(position: Int, event: Event)
    }


}
