/*
 * Smoothly scrolls the given ScrollView vertically to the target view's bottom coordinate when
 * run.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ScrollView

internal class ScrollToViewRunnable(private val svwBuyAkeedMiles: ScrollView, private val v: View?) : Runnable {
    override fun run() {
        svwBuyAkeedMiles.smoothScrollTo(0, v!!.bottom)
    }
}
