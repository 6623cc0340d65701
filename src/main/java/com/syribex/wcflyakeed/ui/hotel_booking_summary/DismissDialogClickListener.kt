/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener (private val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
