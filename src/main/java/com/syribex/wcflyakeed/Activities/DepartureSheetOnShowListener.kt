package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

object DepartureSheetOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Assumes the dialog is a BottomSheetDialog; the cast throws otherwise. !! below throws if
        // design_bottom_sheet isn't found.
        val dialog = di as BottomSheetDialog
        val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The behaviour of the Material container is expanded at once and kept expanded by the
        // callback.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // Set the initial state of the sheet to expanded
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // This ensures the BottomSheetDialog does not pause partially expanded
        behavior.setBottomSheetCallback(DepartureBottomSheetCallback(behavior))
    }
}
