package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object TotalSummaryShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Any dialog other than a BottomSheetDialog throws ClassCastException here.
        val d = dialog as BottomSheetDialog

        val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
        // Forces the sheet fully expanded when shown; throws if the design_bottom_sheet frame is
        // absent.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
