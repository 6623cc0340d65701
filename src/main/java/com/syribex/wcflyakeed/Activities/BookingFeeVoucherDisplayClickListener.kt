/*
 * Reopens the corporate companies dialog on the callback's activity when the view is tapped.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class BookingFeeVoucherDisplayClickListener(private val parent: BookingFeeCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        parent.activity.displayCorporateCompaniesDialog()
    }

}
