/*
 * Opens a map at the coordinates given to the constructor, labelled with the hotel name from the
 * parent activity's booking details.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.net.Uri
import android.view.View

class LocationClickListener(private val longitude : String,private val latitude : String, private val parent: BookingDetailsCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Latitude comes first in the loc: query, although the constructor takes longitude first.
        val uri = "http://maps.google.com/maps?q=loc:" + latitude + ',' + longitude + " (" + parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.hotel_name + ")"
        val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri))
        parent.activity.startActivity(intent)
    }

}
