/*
 * Starts an email to the hotel address from the parent activity's booking details through a
 * chooser of installed apps. If no app can handle it, the error is logged and a snackbar message
 * is shown instead.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

class EmailClickListener(private val parent: BookingDetailsCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"

        // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
        // one-element array.
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(parent.activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.email))
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello There")
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Add Message here")
        // This replaces the text/plain type set above, so the chooser lists mail handlers.
        intent.type = "message/rfc822"

        try {
            parent.activity.startActivity(Intent.createChooser(intent,"Send email using..."))
        } catch (e: ActivityNotFoundException) {
            Log.e(parent.activity.TAG,"sendEmailIntent: ", e)
            SystemLib.showSnackBarError(parent.activity.findViewById<RelativeLayout>(R.id.activity_contact_us),parent.activity.getString(R.string.no_email_clients_installed),0)
        }
    }

}
