/*
 * Makes the bottom sheet open fully when the dialog appears. The listener casts the dialog to
 * BottomSheetDialog, finds its design_bottom_sheet frame and sets that frame's BottomSheetBehavior
 * to expanded instead of the default collapsed peek; as an object, one instance serves every
 * dialog.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object TotalSummaryShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
