/*
 * Renders SearchMatch items as cards in a RecyclerView through a diffing ListAdapter and reports
 * taps to the owning screen via Interaction. Each row shows two team flags, a capitalized title
 * and a formatted date and time, and only the first row gets a highlight background.
 * ListComparator matches rows by ticket id, so the same match keeps its view when a new list is
 * submitted.
 */
package com.syribex.wcflyakeed.ui.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.syribex.wcflyakeed.databinding.ItemMatchesLayoutBinding
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.getWorldCupFlag

class MatchesListAdapter(val interaction: Interaction) :
    ListAdapter<SearchMatch, MatchesListAdapter.ViewHolder>(ListComparator()) {

    inner class ViewHolder(val binding: ItemMatchesLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(match: SearchMatch) = with(binding) {

            root.apply {
                // Click handling and highlight only apply while the holder is bound to a position
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@apply
                cardPassengerItem.setOnClickListener { interaction.onItemClick(match) }

                // Holders are recycled, so the else branch must hide the highlight that a holder
                // may still show from an earlier first-row binding.
                if (bindingAdapterPosition == 0) {
                    viewBackgroundColor.visibility = View.VISIBLE
                } else {
                    viewBackgroundColor.visibility = View.GONE
                }
            }

            // A missing team name is passed as an empty string rather than null.
            imgCountryImage.load((match.team_a ?: "").getWorldCupFlag())
            imgCountryImage2.load((match.team_b ?: "").getWorldCupFlag())

            tvwMatchTitle.text = match.name?.capitalizeAllWords()

            // A null date or time is printed as the text null by the string template, on either
            // side of the dash.
            tvwMatchDate.text =
                "${
                    match.date?.formatApiDateString(
                        SystemLib.apiDateFormatter,
                        SystemLib.dateFormatterWalletTransaction
                    )
                } - ${
                    match.time?.formatApiDateString(
                        SystemLib.timeWithSeconds,
                        SystemLib.timeOnly
                    )
                }"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMatchesLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    interface Interaction {
        fun onItemClick(match: SearchMatch)
    }

    class ListComparator : DiffUtil.ItemCallback<SearchMatch>() {
        override fun areItemsTheSame(oldItem: SearchMatch, newItem: SearchMatch): Boolean {
            // Rows with the same ticket id count as the same item, so an update to that match is
            // animated as a change rather than a remove and insert.
            return oldItem.schedules_match_ticket_id == newItem.schedules_match_ticket_id
        }

        override fun areContentsTheSame(oldItem: SearchMatch, newItem: SearchMatch): Boolean {
            // With equal ids, the row is rebound only when this equality check fails.
            return oldItem == newItem
        }
    }
}
