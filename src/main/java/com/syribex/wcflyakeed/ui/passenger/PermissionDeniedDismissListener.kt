/*
 * Closes the given alert dialog when the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import androidx.appcompat.app.AlertDialog

class PermissionDeniedDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
