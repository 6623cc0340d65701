/*
 * Two click listeners that each only dismiss the BottomSheetDialog they hold. They differ only in
 * whether the clicked View parameter is nullable.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

internal class DismissBottomSheetClickListener(private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
