/*
 * Negative-answer listener for the delete question; its onClick does nothing.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

internal object DeleteCancelClickListener: View.OnClickListener {
    override fun onClick(v: View) {
    }
}
