/*
 * Closes the date-of-birth bottom sheet when the bound view is clicked; the clicked view itself is
 * ignored.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DobDialogDismissListener(private val dateOfBirthBottomDialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dateOfBirthBottomDialog.dismiss()
    }

}
