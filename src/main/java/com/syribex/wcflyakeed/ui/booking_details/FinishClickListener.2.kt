package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

class FinishClickListener : View.OnClickListener {
    /**
     * The click is consumed and nothing happens.
     */
    override fun onClick(v: View?) {
    }
}
