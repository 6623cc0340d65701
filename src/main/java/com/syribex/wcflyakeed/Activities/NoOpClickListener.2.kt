package com.syribex.wcflyakeed.Activities

import android.view.View

/**
 * A single stateless instance. Setting it makes a view clickable while its clicks do nothing.
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
