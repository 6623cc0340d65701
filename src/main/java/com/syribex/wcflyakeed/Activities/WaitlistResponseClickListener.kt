/*
 * Stateless shared click handler; a click on its view runs nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal object WaitlistResponseClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
