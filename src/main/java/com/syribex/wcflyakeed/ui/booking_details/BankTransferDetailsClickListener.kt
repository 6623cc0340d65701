/*
 * Opens BankTransferDetailsActivity from the handler's activity. It passes the bank details
 * serialized by that activity's Gson under key_bank_details, plus the booking ID, and starts it
 * for a result under REQUEST_BANK_DETAILS. A null value is sent as the JSON text null.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.view.View
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity
import com.syribex.wcflyakeed.data.entities.BankTransferDetails

internal class BankTransferDetailsClickListener(private val parent: OfflineBookingDetailsHandler, private val paymentBankDetails: BankTransferDetails?) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(parent.activity, BankTransferDetailsActivity::class.java)
        intent.putExtra("key_bank_details", parent.activity.gson.toJson(paymentBankDetails))
        intent.putExtra(KEY_BOOKING_ID, parent.activity.bookingID)
        parent.activity.startActivityForResult(intent, REQUEST_BANK_DETAILS)
    }
}
