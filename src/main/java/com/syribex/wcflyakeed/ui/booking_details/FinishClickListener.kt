package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

/**
 * Click has no effect; attaching it adds no behaviour. The click is consumed and nothing happens.
 */
object FinishClickListener : View.OnClickListener {

    override fun onClick(v: View?) {}
}
