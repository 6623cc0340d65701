/*
 * Forwards a tap to the owning activity's toggleAirlinesSelection, reached through the
 * LoadAirlinesCallback.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class ToggleAirlinesClickListener(private val outer: LoadAirlinesCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        outer.activity.toggleAirlinesSelection()
    }
}
