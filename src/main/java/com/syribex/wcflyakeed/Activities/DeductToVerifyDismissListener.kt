/*
 * Closes the AlertDialog it was built with when the attached view is tapped.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class DeductToVerifyDismissListener(private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
