/*
 * On cancel of the passport expiry dialog, dismisses it and fires the passport expiry field's
 * click handler from code.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.DialogInterface
import android.widget.EditText
import com.syribex.wcflyakeed.R

class PassportExpiryCancelListener(
    private val clickListener: PassportExpiryDateClickListener
        ): DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        clickListener.activity.findViewById<EditText>(R.id.txtPassportExpiryDate).callOnClick()
    }

}
