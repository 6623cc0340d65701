/*
 * Click handler for the permission-denied dialog; it only closes the dialog and does nothing else.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class PermissionDeniedDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }
