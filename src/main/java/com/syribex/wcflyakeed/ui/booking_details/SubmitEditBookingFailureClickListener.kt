/*
 * Shared singleton click listener whose onClick leaves everything unchanged.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

internal object SubmitEditBookingFailureClickListener : View.OnClickListener {

    override fun onClick(view: View) {
    }
}
