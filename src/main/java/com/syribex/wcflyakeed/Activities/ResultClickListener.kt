package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.view.View

internal class ResultClickListener(private val callback: PurchaseMilesCallback) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // RESULT_OK is set before finish() so the calling activity receives it.
        callback.activity.setResult(Activity.RESULT_OK)
        callback.activity.finish()
    }
}
