/*
 * When the cabins bottom-sheet dialog is shown, opens its sheet fully and attaches
 * CabinsBottomSheetCallback so that later drags snap back to expanded.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object CabinsOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The cast fails for any dialog that is not a BottomSheetDialog, and the !! throws if
        // design_bottom_sheet is missing.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(CabinsBottomSheetCallback(behavior))
    }
}
