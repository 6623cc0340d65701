package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class ScrollToViewRunnable(private val svwSearchHotel: ScrollView, private val v: View) : Runnable {
    override fun run() {
        // Sets the vertical scroll offset to v's bottom coordinate, with x fixed at 0.
        svwSearchHotel.smoothScrollTo(0, v.bottom)
    }
}
