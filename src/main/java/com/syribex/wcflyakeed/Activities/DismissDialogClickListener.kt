package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    /**
     * Only closes the dialog; nothing else runs on tap.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
