/*
 * Click listener that does nothing, used where a dialog button needs no action.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }

}
