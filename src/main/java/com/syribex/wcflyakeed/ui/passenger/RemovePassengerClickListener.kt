/*
 * On click, calls removePassenger on the activity held by the given DeletePassengerClickListener.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

internal class RemovePassengerClickListener(val listener: DeletePassengerClickListener): View.OnClickListener {
    override fun onClick(v: View) {
        listener.activity.removePassenger()
    }

}
