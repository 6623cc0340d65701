/*
 * Derives display strings from a manager's stored name and phone parts: two phone formats, a
 * capitalised full name and initials.
 */
package com.syribex.wcflyakeed.mice_models.relationship_manager

import com.syribex.wcflyakeed.utils.capitalizeAllWords
import java.util.Locale

data class RelationshipManagerDetails(
    val title: String,
    val first_name: String,
    val family_name: String,
    val phone_country: String,
    val phone_number: String
){
    fun getPhoneNumberWithSpacing(): String = "$phone_country $phone_number"

    /**
     * "+44" and "7700" give "447700"; only one leading plus is dropped.
     */
    fun getPhoneNumberWithoutSpacing(): String =
        "$phone_country$phone_number".removePrefix("+")

    fun getFullName(): String = "$first_name $family_name".capitalizeAllWords()

    /**
     * Empty unless both names are non-empty; "ann" and "lee" give "AL".
     */
    fun getInitials(): String =
        if (first_name.isNotEmpty() && family_name.isNotEmpty()) {
            "${first_name.substring(0, 1).capitalize(Locale.ROOT)}${family_name.substring(0, 1).capitalize(Locale.ROOT)}"
        } else ""
}
