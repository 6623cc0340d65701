/*
 * Shows hotel booking history as RecyclerView rows, using ListAdapter so that submitted lists are
 * diffed off the main thread with ListComparator. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder passes the item at each position to ViewHolder.bind, which fills in the
 * name, image, room and night counts, status, dates and price or corporate logo. bind also applies
 * the app theme colours from FlyAkeedApp.instance. Row taps are passed to the Interaction supplied
 * by the owner.
 */
package com.syribex.wcflyakeed.ui.history_booking.rv_adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.HotelBookingLayoutRowBinding
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth
import com.squareup.picasso.Picasso

class HotelHistoryAdapter(private val interaction: Interaction) :
    ListAdapter<HotelBookingHistory, HotelHistoryAdapter.ViewHolder>(ListComparator()) {

    /**
     * Callback the hosting screen implements to learn which booking row was tapped.
     */
    interface Interaction {
        fun onItemClick(hotel: HotelBookingHistory)
    }

    inner class ViewHolder(val binding: HotelBookingLayoutRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(hotel: HotelBookingHistory) {

            binding.relHotelBooking.apply {
                // The listener captures this bind's hotel, so a tap reports the booking now shown
                // in the row rather than one the holder showed before it was recycled.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    setOnClickListener {
                        interaction.onItemClick(hotel)
                    }
                }
            }

            binding.imgHotelBooked.let {
                // The same drawable is used while the image loads and when loading fails.
                Picasso.get().load(hotel.hotel_information?.hotelUrl
                ).placeholder(R.drawable.img_empty_hotels).error(R.drawable.img_empty_hotels)
                    .into(it)
            }

            // The two-argument fromHtml exists from API 24, so older devices use the one-argument
            // form. Either way, markup or entities in the name are rendered rather than shown raw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvwHotelName.text =
                    Html.fromHtml(
                        hotel.hotel_information?.hotelName, Html.FROM_HTML_MODE_COMPACT
                    )
            } else binding.tvwHotelName.text = Html.fromHtml(hotel.hotel_information?.hotelName)

            // number of rooms and nights
            val numOfRoom: Int = hotel.hotel_information?.RoomDetail?.size ?: 0
            // nights arrives as text, and a null or non-numeric value counts as 0. For example, 1
            // room and "3" give "1 room" and "3 nights", while 0 takes the plural string.
            val nightStay: Int = hotel.nights?.toIntOrNull() ?: 0
            val textRoom: String = if (numOfRoom == 1) {
                "$numOfRoom ${binding.root.context.getString(R.string.room)}"
            } else {
                "$numOfRoom ${binding.root.context.getString(R.string.rooms)}"
            }

            val textNight: String = if (nightStay == 1) {
                "$nightStay ${binding.root.context.getString(R.string.night)}"
            } else {
                "$nightStay ${binding.root.context.getString(R.string.nights)}"
            }

            // In the Dev environment the booking id is appended for debugging, for example "2
            // rooms, 3 nights-12345".
            binding.tvwHotelNumOfRoomAndNight.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                "$textRoom, $textNight" + '-' + "${hotel.bookingid}"
            } else {
                "$textRoom, $textNight"
            }

            // The booking model works out both the status colour and the status label from the
            // context.
            binding.tvwHotelBookingStatus.setTextColor(
                hotel.getFrontEndTextColorStatus(ctx = binding.tvwHotelBookingStatus.context)
            )
            binding.tvwHotelBookingStatus.text =
                hotel.getFrontEndStatus(ctx = binding.tvwHotelBookingStatus.context)

            // show duration of booking
            val checkin = if (hotel.checkin.isNullOrEmpty()) {
                ""
            } else {
                // The date string is parsed to a Calendar and formatted as weekday and month. A
                // null result from the formatter becomes an empty string.
                val calendarDate = hotel.checkin.convertToCalendarDate()
                calendarDate.time.toWeekDayAndMonth() ?: ""
            }

            val checkout = if (hotel.checkout.isNullOrEmpty()) {
                ""
            } else {
                val calendarDate = hotel.checkout.convertToCalendarDate()
                calendarDate.time.toWeekDayAndMonth() ?: ""
            }

            // Without a checkout date only the check-in text is shown, and the field stays blank
            // when both dates are missing.
            if (checkout.isNotEmpty()) {
                binding.tvwHotelDuration.text = "$checkin - $checkout"
            } else binding.tvwHotelDuration.text = checkin

            // show total amount
            binding.tvwHotelBookingPrice.text = buildString {
                // An amount that is missing or not numeric leaves only a leading space before the
                // currency label.
                append("${hotel.payment_details?.amount?.toDoubleOrNull()?.toPriceFormat() ?: ""} ")
                append(hotel.getCurrencyStated(ctx = binding.tvwHotelBookingPrice.context))
            }

            // show corp logo if exist
            if (hotel.corp_logo.isNullOrEmpty()) {
                // Both branches set the visibility of both views because recycled rows keep
                // whatever the previous booking left there.
                binding.tvwHotelBookingPrice.show()
                binding.imgCorpHotelBookingLogo.hide()
            } else {
                binding.tvwHotelBookingPrice.hide()
                // The corporate logo is loaded with Coil into the image view and takes the place
                // of the price.
                val imgLoader = binding.imgCorpHotelBookingLogo.context.imageLoader
                val request = ImageRequest.Builder(binding.imgCorpHotelBookingLogo.context)
                    .data(hotel.corp_logo)
                    .target(binding.imgCorpHotelBookingLogo)
                    .build()
                imgLoader.enqueue(request)
                binding.imgCorpHotelBookingLogo.show()
            }

            // set background color for first item only
            if (bindingAdapterPosition == 0L.toInt())
                // Only the row at position 0 shows the background strip. Every other row hides it,
                // which also resets recycled holders.
                binding.viewBackgroundColor.show()
            else binding.viewBackgroundColor.hide()

            // The default FLYAKEED theme keeps the layout's own colours. Other themes recolour the
            // row from resource ids held by the app instance, which must already exist or the !!
            // throws.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                binding.viewBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(binding.viewBackgroundColor.context,
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
                binding.relHotelBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                binding.viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                binding.viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)

                binding.tvwHotelName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                binding.tvwHotelNumOfRoomAndNight.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                binding.tvwHotelDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                binding.tvwHotelBookingPrice.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent supplies layout params, but the view is not attached to it, since
        // RecyclerView attaches it itself.
        val binding = HotelBookingLayoutRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // getItem's result is checked before binding, and a null item leaves the holder's views
        // untouched.
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * DiffUtil asks areItemsTheSame first, to match rows by booking id, and only then
     * areContentsTheSame, to decide whether a matched row needs rebinding.
     */
    class ListComparator : DiffUtil.ItemCallback<HotelBookingHistory>() {

        override fun areItemsTheSame(
            oldItem: HotelBookingHistory, newItem: HotelBookingHistory
        ): Boolean {
            return oldItem.bookingid == newItem.bookingid
        }

        override fun areContentsTheSame(
            oldItem: HotelBookingHistory, newItem: HotelBookingHistory
        ): Boolean {
            // Compares with HotelBookingHistory's own equals, so a matched row is rebound only
            // when that check reports a difference.
            return oldItem == newItem
        }
    }

}
