package com.syribex.wcflyakeed.ui.passenger

import android.view.View

/**
 * listener for the "no" answer of the cancel unlink request dialog
 */
internal object CancelUnlinkClickListener: View.OnClickListener {
    /**
     * Declining leaves the unlink request in place; nothing is sent.
     */
    override fun onClick(v: View) {
        // no operation
    }
}
