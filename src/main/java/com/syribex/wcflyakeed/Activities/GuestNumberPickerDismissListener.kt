/*
 * Closes the guest change dialog given at construction whenever the attached view is clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class GuestNumberPickerDismissListener(private val dialogChangeGuest: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialogChangeGuest.dismiss()
    }
}
