/*
 * Click listener whose onClick, taking a nullable view, does nothing.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

internal object DobPickerClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
