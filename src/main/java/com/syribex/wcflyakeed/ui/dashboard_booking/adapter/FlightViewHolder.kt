/*
 * Renders one booking as a row in a RecyclerView list, covering route, dates, status, price and an
 * optional corporate logo. The companion factory inflates the row binding, and the adapter then
 * calls bind on each recycled holder. Airport codes are resolved to display addresses by searching
 * the route list held by the app instance. The text direction of the airport code views follows
 * the app's language flag. Row clicks are passed to the adapter's Interaction callback.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.databinding.BookingLayoutRowBinding
import com.syribex.wcflyakeed.ui.upcomings.Booking
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth
import com.syribex.wcflyakeed.utils.SystemLib
import com.squareup.picasso.Picasso

/**
 * Holds the row binding and the click callback for the life of the holder. Only the bound booking
 * changes between bind calls.
 */
class FlightViewHolder(
        val binding: BookingLayoutRowBinding,
        val interaction: AllBookingListAdapter.Interaction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every view on each call, including both visibility states, because a recycled holder
     * still carries the last booking's state.
     */
    fun bind(booking: UpcomingBookings) {

        binding.cardFlight.setOnClickListener {
            // The unchecked cast means a booking that is not a Booking throws ClassCastException
            // when tapped, not when bound.
            interaction.onItemClick(booking as Booking)
        }
        // A null date, or a null anywhere in the conversion chain, gives an empty string, so the
        // duration text never shows "null".
        val textDepartWeek =
                booking.date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
        val textReturnWeek =
                booking.ret_date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
        // When the app instance is null, the views fall back to right-to-left, the same as a
        // non-English locale.
        if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
            binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
        }

        if (booking.isRoundTrip) {
            binding.imgPlaneDepart.setImageResource(R.drawable.ic_roundtrip_gray)
            binding.tvwDurations.text = binding.tvwDurations.context.getString(
                    R.string.date_range, textDepartWeek,
                    textReturnWeek
            )
        } else {
            binding.imgPlaneDepart.setImageResource(R.mipmap.ic_oneway)
            binding.tvwDurations.text = textDepartWeek
        }
        var cityNameFrom = ""
        var cityNameTo = ""
        if (cityNameFrom.isEmpty()) {
            // Picks the first route whose code matches. TextUtils.equals treats two nulls as
            // equal, so a null booking.from can match a route with a null code. No match leaves
            // the address blank.
            cityNameFrom = FlyAkeedApp.instance?.allRoutesList?.firstOrNull {
                TextUtils.equals(
                        booking.from,
                        it.code
                )
            }?.getAddress()
                    ?: ""
        }

        if (cityNameTo.isEmpty()) {
            cityNameTo = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(booking.to, it.code) }?.getAddress()
                    ?: ""
        }

        binding.tvwCityFullFrom.text = cityNameFrom
        binding.tvwCityFullTo.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            "$cityNameTo"
        } else {
            cityNameTo
        }


        binding.tvwStatus.setTextColor(booking.getFrontEndTextColorStatus(binding.tvwStatus.context));
        binding.tvwStatus.text = SystemLib.toTitleCase(booking.getFrontEndStatus(binding.tvwStatus.context))

        binding.tvwCityFrom.text = booking.from
        binding.tvwCityTo.text = booking.to
        if (booking.totalAmount > 0) binding.tvwFlightPrice.text =
                binding.tvwFlightPrice.context.getString(
                        R.string.price_format, booking.totalAmount.toPriceFormat(),
                        booking.getStringCurrency(binding.tvwFlightPrice.context)
                ) else binding.tvwFlightPrice.text = ""

        // Only the holder currently at adapter position 0 shows the background view.
        if (bindingAdapterPosition == 0)
            binding.viewBackgroundColor.visibility = View.VISIBLE
        else
            binding.viewBackgroundColor.visibility = View.GONE

        // A corporate booking with a logo URL shows the logo in place of the price.
        if (booking.isCorporatePayment) {
            if (!TextUtils.isEmpty(booking.corp_logo)) {
                //Bind Icon
                binding.imgCorporateLogo.visibility = View.VISIBLE
                binding.tvwFlightPrice.visibility = View.GONE
                Picasso.get().load(booking.corp_logo)
                        .into(binding.imgCorporateLogo)
            } else {
                binding.imgCorporateLogo.visibility = View.GONE
                binding.tvwFlightPrice.visibility = View.VISIBLE
            }
        } else {
            binding.imgCorporateLogo.visibility = View.GONE
            binding.tvwFlightPrice.visibility = View.VISIBLE
        }

        // This runs last, so price visibility ends up decided by isPaid alone, whatever the
        // corporate branch set. A null isPaid hides the price.
        binding.tvwFlightPrice.visibility =
                if (booking.isPaid == true) View.VISIBLE else View.GONE

    }
    companion object {

        fun create(parent: ViewGroup, interaction: AllBookingListAdapter.Interaction): FlightViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = BookingLayoutRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            return FlightViewHolder(binding,interaction)
        }
    }

}
