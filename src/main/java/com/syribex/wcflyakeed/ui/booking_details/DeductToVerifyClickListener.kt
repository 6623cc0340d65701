/*
 * Click handler that only dismisses the AlertDialog it was built with.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DeductToVerifyClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) { dialog.dismiss() }
}
