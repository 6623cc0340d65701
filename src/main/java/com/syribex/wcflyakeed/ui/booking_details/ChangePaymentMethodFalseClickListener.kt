/*
 * Click listener that opens the change-payment screen through the handler's activity with
 * isHideEsal false, so IS_HIDE_ESAL is sent as false.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.syribex.wcflyakeed.data.entities.BookingDetails

internal class ChangePaymentMethodFalseClickListener(private val parent: OfflineBookingDetailsHandler, private val bookingDetailsData: BookingDetails?) : View.OnClickListener {

    override fun onClick(view: View) {
        parent.activity.goToChangePaymentMethod(false, bookingDetailsData)
    }
}
