/*
 * Click listener that opens the change-payment screen through the handler's activity with
 * isHideEsal true, so IS_HIDE_ESAL is sent as true.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.syribex.wcflyakeed.data.entities.BookingDetails

internal class ChangePaymentMethodTrueClickListener(private val parent: OfflineBookingDetailsHandler, private val bookingDetailsData: BookingDetails?) : View.OnClickListener {

    override fun onClick(view: View) {
        parent.activity.goToChangePaymentMethod(true, bookingDetailsData)
    }
}
