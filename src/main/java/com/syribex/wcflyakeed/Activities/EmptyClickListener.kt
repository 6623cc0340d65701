/*
 * Click handler that does nothing, for places where a listener is required.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {

    }
}
