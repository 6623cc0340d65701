package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class FocusOnViewRunnable(private val svwBookingSummary: ScrollView, private val v: View?) :
    Runnable {
    /**
     * Scrolls vertically only, using the target's bottom edge, measured in its parent, as the y
     * offset.
     */
    override fun run() {
        svwBookingSummary.smoothScrollTo(0, v!!.bottom)
    }

}
