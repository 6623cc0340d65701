/*
 * Click handler that passes each click to the activity's toggleAirlinesSelection.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

internal class ToggleAirlinesClickListener(private val loader:AirlinesListCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        loader.activity.toggleAirlinesSelection()
    }
}
