/*
 * On show, expands the duration-range bottom-sheet dialog and installs
 * DurationRangeBottomSheetCallback, so any later attempt to drag the sheet down returns it to
 * expanded.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object DurationRangeOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The dialog must be a BottomSheetDialog whose layout contains design_bottom_sheet.
        // Otherwise the cast or the !! throws.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(DurationRangeBottomSheetCallback(behavior))
    }
}
