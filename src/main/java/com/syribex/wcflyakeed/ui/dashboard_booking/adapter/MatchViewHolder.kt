/*
 * Binds one match ticket booking to a booking-list row. The two team flags load through Coil from
 * URLs built from the team names. The team names, match title and location are shown capitalized.
 * The date and time are converted from the API's patterns to display patterns. The total appears
 * only for paid bookings. The companion create inflates the binding, and bind rewrites every view
 * for each item, just as the hotel row does.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.databinding.ItemMatchBinding
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.getWorldCupFlag

class MatchViewHolder  constructor(
    val binding: ItemMatchBinding,
    val interaction: AllBookingListAdapter.Interaction
) : RecyclerView.ViewHolder(binding.root){

    /**
     * ticket_details.match is read without safe calls, so every bound item must carry complete
     * match data.
     */
    fun bind(item: MatchBooking) {

        binding.cardMatch.setOnClickListener {

            interaction.onItemClick(item)
        }

        // Only the row at adapter index 0 shows the background strip. The else branch hides it
        // when a reused holder moves to another position.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            binding.viewBackgroundColor.visibility = View.GONE
        }

        val imgCountryImage = binding.imgCountryImage
        // Each flag request targets its own ImageView and runs asynchronously. No placeholder or
        // error drawable is given.
        val teamAFlagUrl = item.ticket_details.match.team_a.getWorldCupFlag()
        Coil.imageLoader(context = imgCountryImage.context)
            .enqueue(ImageRequest
                .Builder(imgCountryImage.context)
                .data(teamAFlagUrl)
                .target(imgCountryImage).build())
        val imgCountryImage2 = binding.imgCountryImage2
        val teamBFlagUrl = item.ticket_details.match.team_b.getWorldCupFlag()
        Coil.imageLoader(context = imgCountryImage2.context)
            .enqueue(ImageRequest
                .Builder(imgCountryImage2.context)
                .data(teamBFlagUrl)
                .target(imgCountryImage2).build())

        binding.tvwCountryName.text = item.ticket_details.match.team_a.capitalizeAllWords()
        binding.tvwCountryName2.text = item.ticket_details.match.team_b.capitalizeAllWords()

        binding.tvwTitle.text = if(ApiLibrary.flyAkeedEnvironment == Environments.Dev) item.ticket_details.match.name.capitalizeAllWords() else item.ticket_details.match.name.capitalizeAllWords()

        binding.tvwMatchLocation.text = item.ticket_details.match.location.capitalizeAllWords()

        binding.tvwStatus.text = item.getFrontEndStatus(binding.tvwStatus.context)
        binding.tvwStatus.setTextColor(item.getFrontEndTextColorStatus(binding.tvwStatus.context))

        // The date is reparsed from apiDateFormatter into dateFormatterWalletTransaction, and the
        // time from timeWithSeconds into timeOnly. The two are joined by " - ".
        binding.tvwDateTime.text = "${item.ticket_details.match.date.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction)} - ${item.ticket_details.match.time.formatApiDateString(SystemLib.timeWithSeconds, SystemLib.timeOnly)}"

        // The total and currency are concatenated as they stand, with no price formatting applied.
        binding.tvwTotal.text = "${item.total} ${item.currency}"
        // Unpaid bookings hide the total entirely. The else branch also clears a visible total
        // left by a previously bound paid item.
        binding.tvwTotal.visibility = if(item.isPaid) View.VISIBLE else View.GONE

    }

    companion object {
        fun create(
            parent: ViewGroup,
            interaction: AllBookingListAdapter.Interaction
        ): MatchViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the list itself.
            val view = ItemMatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return MatchViewHolder(view, interaction)
        }
    }
}
