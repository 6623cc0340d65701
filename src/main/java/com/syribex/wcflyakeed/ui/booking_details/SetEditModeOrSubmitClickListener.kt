/*
 * A click listener with a no-argument constructor whose onClick does nothing.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

class SetEditModeOrSubmitClickListener internal constructor() : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
