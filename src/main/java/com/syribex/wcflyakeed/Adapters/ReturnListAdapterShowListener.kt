/*
 * When a bottom sheet dialog is shown, opens it fully expanded and keeps it there by resetting the
 * state whenever a drag starts. It is a stateless singleton, so one instance can serve every
 * dialog.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

object ReturnListAdapterShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast expects the listener to be attached only to a BottomSheetDialog; any other
        // dialog throws ClassCastException.
        val mDialog = dialog as BottomSheetDialog
        val mLayout =
            mDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // design_bottom_sheet is the Material container frame that carries the
        // BottomSheetBehavior.
        val mBehavior = BottomSheetBehavior.from(mLayout!!)
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Keep the sheet expanded: any drag snaps it back
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            // Slide progress needs no handling, because the state callback alone does the
            // snapping.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
