package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class ScrollToViewRunnable(private val svwWaitlist: ScrollView, private val v: View?) : Runnable {
    override fun run() {
        // A null view falls back to y = 0, scrolling to the top.
        svwWaitlist.smoothScrollTo(0, v?.bottom ?: 0)
    }
}
