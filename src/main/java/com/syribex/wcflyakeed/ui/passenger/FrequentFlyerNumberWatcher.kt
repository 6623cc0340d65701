/*
 * Watches the frequent flyer number field. After each edit it clears the field's error state and
 * copies the whole current text into the membership stored as the name field's tag, so that object
 * holds the number as typed.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.data.entities.PassengerMembership

internal class FrequentFlyerNumberWatcher(
    private val tlFrequentFlyerNumber: TextInputLayout,
    private val txtFrequentFlyerName: EditText
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        tlFrequentFlyerNumber.error = null
        tlFrequentFlyerNumber.isErrorEnabled = false

        // The name field's tag carries the membership being edited
        if (txtFrequentFlyerName.tag != null) {
            // A tag of any other type throws ClassCastException here; a null tag skips the copy.
            val membership = txtFrequentFlyerName.tag as PassengerMembership
            membership.id = s.toString()
        }
    }

}
