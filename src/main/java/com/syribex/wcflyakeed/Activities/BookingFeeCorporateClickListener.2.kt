package com.syribex.wcflyakeed.Activities

import android.view.View

/**
 * Opens the corporate picker on the callback's activity.
 */
internal class BookingFeeCorporateClickListener(private val callback: BookingFeeVoucherCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.getActivity().displayCorporateCompaniesDialog()
    }
}
