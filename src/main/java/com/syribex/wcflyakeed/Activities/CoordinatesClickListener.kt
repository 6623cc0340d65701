/*
 * Opens the hotel's position in a map viewer when clicked. The click reads latitude, longitude and
 * hotel name from the parent activity's booking details response. It builds a maps URL and
 * launches it with ACTION_VIEW, but only when both coordinates are non-null and non-empty.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.net.Uri
import android.view.View

class CoordinatesClickListener(private val parent: BookingDetailsCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both coordinates must be non-null first, so that the non-null assertions on the next
        // line cannot throw.
        if (parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lat !=null && parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lon !=null) {
            if (parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lat!!.isNotEmpty() && parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lon!!.isNotEmpty()) {
                // With lat "24.7", lon "46.6" and name "Inn", the query becomes loc:24.7,46.6
                // (Inn); the text in parentheses labels the pin.
                val uri =
                    "http://maps.google.com/maps?q=loc:" + parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lat + ',' + parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lon + " (" + parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.hotel_name + ")"
                val intent = Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse(uri)
                )
                parent.activity.startActivity(intent)
            }
        }
    }
}
