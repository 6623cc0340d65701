/*
 * Reopens the corporate company picker on the handler's activity when clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class OpenCorporateDialogListener(private val handler: CorporatePaymentClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        handler.activity.displayCorporateCompaniesDialog()
    }
}
