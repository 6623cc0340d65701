/*
 * A single shared click listener whose click does nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal object RequestCancelNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
