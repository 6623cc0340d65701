package com.syribex.wcflyakeed.Classes

import android.widget.NumberPicker
import java.util.Locale

/** Shows picker values with two digits: 5 as "05". */
class TwoDigitFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = String.format(Locale.ENGLISH, "%02d", value)
}
