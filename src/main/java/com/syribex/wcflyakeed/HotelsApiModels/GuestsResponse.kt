/*
 * Holds a status code and a list of guest records. Each Guest classifies itself from its type
 * string, builds a title-cased full name and two-letter initials, and carries mutable section
 * letter, section index, selection and disabled fields that no method here reads.
 */
package com.syribex.wcflyakeed.HotelsApiModels

import android.text.TextUtils
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

class GuestsResponse {
    var statusCode = 0
    var data = arrayListOf<Guest>()


    inner class Guest {
        // Each nullable String property with this getter reads back a stored null as an empty
        // string, so readers see "" rather than null.
        var passengerid: String? = ""
            get() = field ?: ""
        var title: String? = ""
            get() = field ?: ""
        var firstname: String? = ""
            get() = field ?: ""
        var lastname: String? = ""
            get() = field ?: ""
        var type: String? = ""
            get() = field ?: ""
        var email: String? = ""
            get() = field ?: ""
        var nationality: String? = ""
            get() = field ?: ""
        var residence: String? = ""
            get() = field ?: ""
        var gender: Any? = null
        var birthdate: String? = ""
            get() = field ?: ""
        var age: Int = 0
        var sectionLetter: String = ""
        var sectionIndex: Int = 0
        var isDisabled: Boolean = false
        var roomNo: String? = ""
            get() = field ?: ""
        var citizenCountrycode: String? = null
        // Type comparison lowercases with the English locale, so "ADULT" and "Adult" both count;
        // an empty type gives false.
        fun isAdult(): Boolean =
            !TextUtils.isEmpty(type) && TextUtils.equals(type!!.toLowerCase(Locale.ENGLISH), "adult")

        // A type of "infant" also counts as a child, so an infant guest returns true here and
        // false from isAdult.
        fun isChild(): Boolean =
            !TextUtils.isEmpty(type) && (TextUtils.equals(type!!.toLowerCase(Locale.ENGLISH), "child")
                    || isInfant)

        private val isInfant: Boolean
            get() = !TextUtils.isEmpty(type) && TextUtils.equals(type!!.toLowerCase(Locale.ENGLISH), "infant")
        // toTitleCase is applied to each part separately, and the parts are joined by one space.
        val completeName: String get() = SystemLib.toTitleCase(firstname) + " " + SystemLib.toTitleCase(lastname)
        var isSelected: Boolean = false

        val initials: String
            get() {
                // A missing first name gives no letter. The last name must be non-empty, since
                // substring(0, 1) throws on "". For "anna" and "lee" this gives "AL".
                return StringBuilder().append(firstname.orEmpty().take(1).uppercase(Locale.ENGLISH))
                    .append(
                        lastname!!.substring(0, 1).uppercase(Locale.ENGLISH)
                    ).toString()
            }


    }
}
