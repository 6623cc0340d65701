package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ImageButton

/**
 * Forwards any click on this view to cbSubscription, so both share one handler.
 */
internal class SubscriptionClickListener(private val cbSubscription: ImageButton) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        cbSubscription.callOnClick()
    }
}
