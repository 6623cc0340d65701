/*
 * Click handler that accepts taps on a view and deliberately ignores them.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

object AskToGetNearestAirportsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Intentionally does nothing
    }
}
