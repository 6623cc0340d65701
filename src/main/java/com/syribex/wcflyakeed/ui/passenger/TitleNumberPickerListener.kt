/*
 * Copies each new picker value into a shared Ref.IntRef, so code holding that ref reads the latest
 * selection.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class TitleNumberPickerListener(private val nTitleSelected: Ref.IntRef
                                ): NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {

        nTitleSelected.element = newVal
    }

}
