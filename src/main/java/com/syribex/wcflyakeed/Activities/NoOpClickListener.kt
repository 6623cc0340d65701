/*
 * One shared click listener whose click does nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // do nothing
    }
}
