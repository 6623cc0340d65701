/*
 * Click handler that closes the given bottom-sheet dialog and does nothing else.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class TimeRangeDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
