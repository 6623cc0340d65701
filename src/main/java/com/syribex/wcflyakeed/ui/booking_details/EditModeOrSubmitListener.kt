/*
 * Click handler with an empty body, so a click has no effect.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

class EditModeOrSubmitListener : View.OnClickListener {

    override fun onClick(v: View?) {}
}
