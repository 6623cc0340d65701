/*
 * Cancel handler for the unlink question; clicking it does nothing.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

internal object UnlinkCancelListener : View.OnClickListener {

    override fun onClick(view: View?) {

    }
}
