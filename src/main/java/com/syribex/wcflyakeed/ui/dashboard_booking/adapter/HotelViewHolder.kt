/*
 * Binds one hotel booking to a booking-list row. Taps on the row go to the adapter's interaction
 * callback, and the hotel picture loads through Coil. The name, room and night counts, status,
 * stay dates and price are filled in from the booking. The companion create inflates the row
 * binding and pairs it with the interaction, then bind runs once per displayed item. Because
 * RecyclerView reuses holders, every visibility is set in both branches so no state carries over
 * from an earlier item.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.databinding.HotelBookingLayoutRowBinding
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth

class HotelViewHolder(
    val binding: HotelBookingLayoutRowBinding,
    val interaction: AllBookingListAdapter.Interaction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view is rewritten on each call, since the same holder is rebound to other bookings as
     * the list scrolls.
     */
    fun bind(item: HotelBookings) = with(binding) {

        relHotelBooking.setOnClickListener {
            interaction.onItemClick(item)
        }

        val src = item.hotel_information?.hotel_url
        val imageLoader = Coil.imageLoader(imgHotelBooked.context)
        // The same empty-hotel drawable serves as the placeholder while loading and as the image
        // shown when loading fails.
        val requestToHitImage = ImageRequest.Builder(imgHotelBooked.context)
            .data(src)
            .target(imgHotelBooked)
            .placeholder(R.drawable.img_empty_hotels)
            .error(R.drawable.img_empty_hotels)
            .build()
        // The request is enqueued asynchronously, so the picture may arrive after bind has
        // returned.
        imageLoader.enqueue(requestToHitImage)

        // Only the row at adapter index 0 shows the background strip. The else branch hides it
        // again when a reused holder lands on another position.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            binding.viewBackgroundColor.visibility = View.GONE
        }

        // setting name of hotel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The name is parsed as HTML so entities and tags render as text. API 24 and later use
            // compact mode; older versions use the one-argument overload. A missing name gives
            // empty text.
            binding.tvwHotelName.text = Html.fromHtml(item.hotel_information?.hotel_name ?: "", Html.FROM_HTML_MODE_COMPACT)
        }else{
            binding.tvwHotelName.text = Html.fromHtml(item.hotel_information?.hotel_name ?: "")
        }

        // setting number of room and number of nights
        val numOfRooms =item.hotel_information?.RoomDetail?.size  ?: 0
        // nights arrives as a string, so a null or non-numeric value counts as 0.
        val numOfNights = item.nights?.toIntOrNull() ?: 0

        var numOfRoomAndNight: String = ""
        // Only a count of exactly 1 takes the singular string; 0 and anything above 1 take the
        // plural. For example, one room and nights "3" gives the room string, then a comma, then
        // "3" with the nights string.
        val displayNumOfRooms = if (numOfRooms == 1) "$numOfRooms ${binding.root.context.getString(R.string.room)}" else "$numOfRooms ${binding.root.context.getString(R.string.rooms)}"
        val displayNumOfNight = if (numOfNights == 1) "$numOfNights ${binding.root.context.getString(R.string.night)}" else "$numOfNights ${binding.root.context.getString(R.string.nights)}"
        numOfRoomAndNight = "$displayNumOfRooms, ${displayNumOfNight}"

        // the booking id is appended only in the dev environment
        val flyBookingID = if(ApiLibrary.flyAkeedEnvironment == Environments.Dev){
            "-${item.bookingid}"
        }else ""

        // In the Dev environment the booking id follows a hyphen, so id 123 ends the text with
        // "-123".
        binding.tvwHotelNumOfRoomAndNight.text = "$numOfRoomAndNight$flyBookingID"
        binding.tvwHotelBookingStatus.text = item.getFrontEndStatus(binding.tvwHotelBookingStatus.context)
        binding.tvwHotelBookingStatus.setTextColor(item.getFrontEndTextColorStatus(binding.tvwHotelBookingStatus.context))

        // setting the date of booking
        var strCheckInDate = ""
        var strCheckOutDate = ""
        item.checkin?.let { checkInDate ->
            if (!TextUtils.isEmpty(checkInDate)) {
                // An unparsable date leaves the text empty, because each step of the chain can
                // yield null.
                strCheckInDate = checkInDate.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
            }
        }

        item.checkout?.let { checkOutDate ->
            if (!TextUtils.isEmpty(checkOutDate)) {
                strCheckOutDate = checkOutDate.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
            }
        }
        // A missing or unparsable check-out reduces the text to the check-in date alone. Otherwise
        // both dates appear, joined by " - ".
        val displayDate = if(TextUtils.isEmpty(strCheckOutDate)) strCheckInDate else "$strCheckInDate - $strCheckOutDate"
        binding.tvwHotelDuration.text = displayDate

        // setting payment details
        val paymentDetails =  "${item.payment_details?.amount?.toDoubleOrNull()?.toPriceFormat() ?: ""} ${item.getCurrencyStated(binding.tvwHotelBookingPrice.context)}"
        binding.tvwHotelBookingPrice.text = paymentDetails
        // The price is shown only when the app instance reports isGeneralFan, and that instance
        // must be non-null at bind time.
        binding.tvwHotelBookingPrice.visibility = if(FlyAkeedApp.getInstance()!!.isGeneralFan()) View.VISIBLE else View.GONE

    }

    companion object {
        fun create(
            parent: ViewGroup,
            interaction: AllBookingListAdapter.Interaction
        ): HotelViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val view = HotelBookingLayoutRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return HotelViewHolder(view, interaction)
        }
    }


}
