package com.syribex.wcflyakeed.Models

import android.content.Context
import com.syribex.wcflyakeed.R

/** A currency the app can show prices in, by its ISO code. */
class Currency(var code: String = "") {
    /** The code as shown to the user: SAR in the app's language, others as they are. */
    fun getCodeTranslated(context: Context?): String =
        if (code.equals("SAR", true) && context != null) context.getString(R.string.sar) else code
}
