/*
 * Shared click listener that ignores every click, leaving everything unchanged.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

object BackPressedNoOpClickListener: View.OnClickListener {

    override fun onClick(p0: View?) {
        /**
        - No actions
         */
    }

}
