/*
 * Click listener that calls the callback activity's goBackAndSendPaymentError, leaving the payment
 * screen with an error.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class StartChangeRequestPaymentClickListener1(private val callback: ChangeRequestPaymentCallback) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        callback.activity.goBackAndSendPaymentError()
    }
}
