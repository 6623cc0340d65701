/*
 * Smoothly scrolls the ScrollView to the target's bottom edge; a null target throws when this
 * runs.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class FocusOnViewRunnable(private val scrollView: ScrollView, private val target: View?) :
    Runnable {
    override fun run() {
        scrollView.smoothScrollTo(0, target!!.bottom)
    }
}
