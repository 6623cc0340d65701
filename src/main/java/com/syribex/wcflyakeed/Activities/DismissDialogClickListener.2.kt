package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the given sheet on any click; the clicked view is ignored.
 */
internal class DismissDialogClickListener(private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
