/*
 * Handles cancelling the birthday date dialog: it dismisses the dialog, then fires the
 * date-of-birth field's click handler from code.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.DialogInterface
import android.widget.EditText
import com.syribex.wcflyakeed.R

class BirthdayCancelListener(private val clickListener: BirthdayDateClickListener): DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        clickListener.activity.findViewById<EditText>(R.id.txtDob).callOnClick()
    }

}
