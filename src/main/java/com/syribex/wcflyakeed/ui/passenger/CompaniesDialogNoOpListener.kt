/*
 * Click handler whose onClick ignores the clicked view and does nothing.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

internal object CompaniesDialogNoOpListener : View.OnClickListener {

    override fun onClick(view: View) {

    }
}
