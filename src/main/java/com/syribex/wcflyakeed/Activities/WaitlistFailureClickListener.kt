/*
 * A single shared click handler whose click runs no code.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal object WaitlistFailureClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
