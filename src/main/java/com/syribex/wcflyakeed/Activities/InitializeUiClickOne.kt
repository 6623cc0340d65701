/*
 * Shared, stateless click listener with an empty handler, for views that need a no-op listener.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal object InitializeUiClickOne : View.OnClickListener {
    // Clicks are ignored.
    override fun onClick(view: View?) {}
}
