package com.syribex.wcflyakeed.ui.booking_details

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

object BottomSheetShowListener : DialogInterface.OnShowListener {

    /**
     * Opens the sheet fully expanded instead of at its collapsed peek height, and the callback
     * keeps it there.
     */
    override fun onShow(di: DialogInterface?) {
        // Throws if attached to any dialog other than a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        // Material's sheet container id; a missing view throws here.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(BottomSheetStateCallback(behavior))
    }
}
