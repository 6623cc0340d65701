/*
 * Copies the special-request text into the given room after every edit, so room.specialRequest
 * follows the field's contents.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation

class SpecialRequestTextWatcher(private val room: HotelInformation.Room): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        var specialRequest: String? = s?.toString()
        // Null or empty text stores an empty string, never null; for example, clearing the field
        // sets specialRequest to "".
        if (!TextUtils.isEmpty(specialRequest))
            room.specialRequest = specialRequest!!
        else
            room.specialRequest = ""

    }
}
