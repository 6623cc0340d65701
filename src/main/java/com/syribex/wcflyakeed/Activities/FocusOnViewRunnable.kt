package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class FocusOnViewRunnable(private val scrollView: ScrollView, private val target: View?) :
    Runnable {
    override fun run() {
        // The target must be laid out first; before layout its bottom is 0.
        scrollView.smoothScrollTo(0, target!!.bottom)
    }
}
