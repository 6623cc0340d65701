/*
 * Closes the given AlertDialog when the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

import androidx.appcompat.app.AlertDialog

class DeductToVerifyDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
