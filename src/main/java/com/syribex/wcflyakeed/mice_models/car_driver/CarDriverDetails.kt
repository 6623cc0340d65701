/*
 * Holds a car's and driver's details and derives display strings from them: two phone-number
 * formats and the driver's initials.
 */
package com.syribex.wcflyakeed.mice_models.car_driver

import java.util.Locale

data class CarDriverDetails(
    val name: String,
    val image: String,
    val type: String,
    val brand: String,
    val plate_number: String,
    val description: String,
    val phone_code: String,
    val phone_no: String,
    val driver: String
) {
    /**
     * Adds a leading plus and a space; for example, code 44 and number 7700 give "+44 7700".
     */
    fun getPhoneNumberWithSpacing() = "+$phone_code $phone_no"
    /**
     * Joins the parts with no plus or space, so the same inputs give "447700".
     */
    fun getPhoneNumberWithoutSpacing() = "$phone_code$phone_no"

    // First letters of the driver's first two words, capitalized
    fun getInitials(): String {
        var initials = ""
        // An empty driver gives an empty string, and a one-word name gives one letter: "ann" gives
        // "A", while "ann lee" gives "AL".
        if (driver.isNotEmpty()) {
            initials =
                "${
                    driver.split(" ").firstOrNull()
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                        ?.firstOrNull() ?: ""
                }${
                    driver.split(" ").getOrNull(1)
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                        ?.firstOrNull() ?: ""
                }"
        }
        return initials
    }
}
