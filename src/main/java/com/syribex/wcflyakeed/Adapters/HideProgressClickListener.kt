/*
 * Click listener that only hides the given progress bar, whatever view was clicked.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import android.widget.ProgressBar

internal class HideProgressClickListener(val progressBar: ProgressBar) : View.OnClickListener {
    override fun onClick(v: View) {
        progressBar.visibility = View.GONE
    }

}
