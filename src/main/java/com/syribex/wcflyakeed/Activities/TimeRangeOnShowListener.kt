/*
 * As the time-range bottom-sheet dialog appears, sets its sheet to expanded and registers
 * TimeRangeBottomSheetCallback, which undoes every drag by expanding the sheet again.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object TimeRangeOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Requires a BottomSheetDialog containing design_bottom_sheet. A different dialog fails
        // the cast, and a missing view fails the !!.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(TimeRangeBottomSheetCallback(behavior))
    }
}
