/*
 * Click handler with an empty body, used as that prompt's No action.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

object CancelBookingButtonDismissListener : View.OnClickListener {

    override fun onClick(v: View?) {}
}
