/*
 * On each tap, copies the airline booking reference it was built with to the system clipboard
 * under the label "label", replacing the primary clip. It then shows a short copied_to_clipboard
 * success snackbar on activity_booking_details, found through the handler's activity.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class CopyAirlineClickListener(private val parent: OfflineBookingDetailsHandler, private val strAirlineBR: String) : View.OnClickListener {

    override fun onClick(view: View) {
        val clipboard = parent.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", strAirlineBR)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBarSuccess(parent.activity.findViewById<LinearLayout>(R.id.activity_booking_details), parent.activity.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
    }
}
