/*
 * Opens the dialer prefilled with the hotel telephone number from the parent activity's booking
 * details.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.net.Uri
import android.view.View

class DialClickListener(private val parent: BookingDetailsCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ACTION_DIAL only prefills the number, and the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:"+parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.telephone)
        parent.activity.startActivity(intent)
    }
}
