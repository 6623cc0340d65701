/*
 * Opens EsalPaymentDetailsActivity with the Esal details serialized by the handler activity's Gson
 * under ESAL_DETAILS. It sends no BOOKING_DETAILS extra, and a null value travels as the JSON text
 * null.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.view.View
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails

internal class EsalPaymentDetailsClickListener(private val parent: OfflineBookingDetailsHandler, private val esalPaymentDetails: EsalPaymentDetails?) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(parent.activity, EsalPaymentDetailsActivity::class.java)
        intent.putExtra("ESAL_DETAILS", parent.activity.gson.toJson(esalPaymentDetails))
        parent.activity.startActivity(intent)
    }
}
