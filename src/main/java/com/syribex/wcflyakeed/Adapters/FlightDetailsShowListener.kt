/*
 * Opens a bottom sheet dialog fully expanded and attaches BottomSheetStateCallback, so a drag
 * snaps the sheet back to expanded.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

object FlightDetailsShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The listener must be registered on a BottomSheetDialog; any other dialog fails this cast
        // with a ClassCastException.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        // If the sheet container is not found, the dialog keeps its default behavior.
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(
                BottomSheetStateCallback(
                    behavior
                )
            )
        }
    }
}
