/*
 * Closes the given alert dialog when the view it is set on is clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DeductToVerifyClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
