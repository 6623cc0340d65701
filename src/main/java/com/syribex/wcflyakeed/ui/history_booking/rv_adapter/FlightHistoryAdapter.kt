/*
 * Shows past flight bookings as cards in a RecyclerView. ListAdapter diffs each submitted list
 * with ListComparator, onCreateViewHolder inflates a row binding, and onBindViewHolder hands each
 * item to ViewHolder.bind, which fills in the route, dates, status and logo. City names come from
 * RealmLib first, then from the route list cached on FlyAkeedApp. A tapped card is reported back
 * to the caller through Interaction.
 */
package com.syribex.wcflyakeed.ui.history_booking.rv_adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.databinding.BookingLayoutRowBinding
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Date

/**
 * realmLib is queried for both endpoints on every bind, and interaction receives every card tap.
 */
class FlightHistoryAdapter(
    private val realmLib: RealmLib,
    private val interaction: Interaction
) : ListAdapter<HistoryBookings, FlightHistoryAdapter.ViewHolder>(ListComparator()) {

    inner class ViewHolder(val binding: BookingLayoutRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flightHistory: HistoryBookings) {
            binding.cardFlight.apply {
                // The listener captures this flightHistory, so each rebind replaces it with one
                // for the new item. It is not attached while the holder has no adapter position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    setOnClickListener {
                        interaction.onItemClick(flightHistory)
                    }
                }
            }

            binding.apply {

                // Padding is in raw pixels, not dp. The round-trip icon gets none, and the one-way
                // mipmap is inset by 15 px on each side.
                if (flightHistory.isRoundTrip) {
                    imgPlaneDepart.setImageDrawable(
                        ContextCompat.getDrawable(imgPlaneDepart.context, R.drawable.ic_roundtrip_gray)
                    )
                    imgPlaneDepart.setPadding(0, 0, 0, 0)
                } else {
                    imgPlaneDepart.setImageDrawable(
                        ContextCompat.getDrawable(imgPlaneDepart.context, R.mipmap.ic_oneway)
                    )
                    imgPlaneDepart.setPadding(15, 15, 15, 15)
                }

                // This is a var because round trips append the return date to it further down.
                var durations: String
                val returnDurations: String
                val from = flightHistory.date
                val to = flightHistory.ret_date

                // Both branches leave a date empty when its source string is empty. English falls
                // back to the current Date when parsing yields null. The Arabic formatter is
                // passed the possibly null time as it is. The city code views get a matching LTR
                // or RTL direction.
                if (FlyAkeedApp.instance?.isEnglish == true) {
                    durations = if (!TextUtils.isEmpty(from)) {
                        SystemLib.dateFormatter6_en.format(from?.convertToCalendarDate()?.time ?: Date())
                    } else ""
                    // The return date is only formatted for round trips with a non-empty ret_date.
                    // Otherwise it stays empty.
                    returnDurations = if (flightHistory.isRoundTrip && !TextUtils.isEmpty(to)) {
                        SystemLib.dateFormatter6_en.format(to?.convertToCalendarDate()?.time ?: Date())
                    } else ""
                    tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
                    tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
                } else {
                    durations = if (!TextUtils.isEmpty(from)) {
                        SystemLib.dateFormatter6Ar(from?.convertToCalendarDate()?.time)
                    } else ""
                    returnDurations = if (flightHistory.isRoundTrip && !TextUtils.isEmpty(to)) {
                        SystemLib.dateFormatter6Ar(to?.convertToCalendarDate()?.time)
                    } else ""
                    tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
                    tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
                }

                // A round trip with both dates reads "outbound - return". If ret_date is empty,
                // the text ends with a trailing " - ".
                if (flightHistory.isRoundTrip) {
                    durations += " - $returnDurations"
                }

                tvwStatus.setTextColor(flightHistory.getFrontEndTextColorStatus(tvwStatus.context))
                tvwStatus.text = SystemLib.toTitleCase(flightHistory.getFrontEndStatus(tvwStatus.context))

                // The Realm lookup runs first. The cached route list below is only consulted when
                // this returns a null or empty address.
                var cityFrom = realmLib.getRouteByCode(flightHistory.from).getAddress()
                var cityTo = realmLib.getRouteByCode(flightHistory.to).getAddress()

                // Fall back to the cached route list when Realm has no address
                if (cityFrom.isNullOrEmpty()) {
                    // find takes the first route whose code matches. No match, or a null route
                    // list, leaves the city as an empty string.
                    cityFrom = FlyAkeedApp.instance?.allRoutesList?.find {
                        TextUtils.equals(flightHistory.from, it.code)
                    }?.getAddress() ?: ""
                }

                if (cityTo.isNullOrEmpty()) {
                    cityTo = FlyAkeedApp.instance?.allRoutesList?.find {
                        TextUtils.equals(flightHistory.to, it.code)
                    }?.getAddress() ?: ""
                }

                tvwCityFullFrom.text = cityFrom
                tvwCityFullTo.text = cityTo
                tvwCityFrom.text = flightHistory.from
                tvwCityTo.text = flightHistory.to
                tvwDurations.text = durations
                // The price text is built and set, but the view is hidden on the next line, so the
                // amount is not displayed.
                tvwFlightPrice.text = "${toPriceFormat(flightHistory.totalAmount)} ${flightHistory.getStringCurrency(tvwFlightPrice.context)}"
                tvwFlightPrice.hide()
                // A null corp_logo becomes an empty string before Coil is asked to load it.
                imgCorporateLogo.load(flightHistory.corp_logo.orEmpty())
                imgCorporateLogo.show()

                // Only the row at position 0 shows viewBackgroundColor. Every other row has it set
                // to GONE, so recycled holders never keep the highlight.
                if (bindingAdapterPosition == 0) {
                    viewBackgroundColor.visibility = View.VISIBLE
                } else {
                    viewBackgroundColor.visibility = View.GONE
                }

                // Themes other than FLYAKEED recolour the row from resources held on FlyAkeedApp.
                // The FLYAKEED theme keeps whatever colours the layout already has.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    viewBackgroundColor.setBackgroundColor(
                        ContextCompat.getColor(viewBackgroundColor.context, FlyAkeedApp.instance!!.primaryColorRes)
                    )
                    relbooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                    viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                    viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                    tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwDurations.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                }

            }
        }
    }

    /**
     * Rows are matched by bookingid, so a booking whose fields change keeps its row and is only
     * rebound. areContentsTheSame relies on HistoryBookings.equals to decide whether that rebind
     * is needed.
     */
    class ListComparator : DiffUtil.ItemCallback<HistoryBookings>() {
        override fun areItemsTheSame(oldItem: HistoryBookings, newItem: HistoryBookings) =
            oldItem.bookingid == newItem.bookingid

        override fun areContentsTheSame(oldItem: HistoryBookings, newItem: HistoryBookings) =
            oldItem == newItem
    }

    /**
     * Implemented by the screen hosting the list, and called with the booking whose card was
     * tapped.
     */
    interface Interaction {
        fun onItemClick(flightHistory: HistoryBookings)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's XML layout params apply.
        val binding = BookingLayoutRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry skips bind, leaving the holder showing whatever it displayed before.
        val item: HistoryBookings? = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }
}
