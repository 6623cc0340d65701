/*
 * Closes the room and guest picker dialog given at construction whenever the attached view is
 * clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class RoomGuestPickerDismissListener(private val dialogGuestPicker: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialogGuestPicker.dismiss()
    }
}
