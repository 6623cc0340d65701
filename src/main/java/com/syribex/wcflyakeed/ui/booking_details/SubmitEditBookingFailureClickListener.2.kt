package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

/**
 * Single shared instance whose clicks have no effect.
 */
internal object SubmitEditBookingFailureClickListener : View.OnClickListener {
   override fun onClick(view: View) {
   }
}
