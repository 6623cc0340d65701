/*
 * On click, has the activity focus on the payment method card, found through findViewById.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

import androidx.cardview.widget.CardView

import com.syribex.wcflyakeed.R

internal class BookingFlightClickListener8(private val callback: BookingFlightResponseCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.activity.focusOnView(callback.activity.findViewById<CardView>(R.id.cardPaymentMethod))
    }
}
