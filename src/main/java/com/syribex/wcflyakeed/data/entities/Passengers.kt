/*
 * Models one traveller with identity, document and booking fields, and derives a display name,
 * initials and requirement or alert checks from them. The constructor properties are what
 * @Parcelize writes to a parcel and what the data-class equals, hashCode and copy use. The lists
 * and sectionString declared in the body take part in neither. Several constructor properties are
 * var, so document fields and the selection flags can change on an existing instance.
 */
package com.syribex.wcflyakeed.data.entities

import android.os.Parcelable
import com.syribex.wcflyakeed.utils.toTitleCase
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because a match booking carries its participants in an intent.
 */
@Parcelize
data class Passengers(
    val passengerid: String,
    val userid: String?,
    val type: String?,
    val title: String?,
    val first_name: String?,
    val family_name: String?,
    val email: String? = null,
    val nationality: String? = null,
    val preference: String? = null,
    val freq_type: String? = null,
    val alfursan_no: String? = null,
    val dob: String? = null,
    var id_type: String? = null,
    var id_issuing_country: String? = null,
    val country_of_birth: String? = null,
    var id_expiration: String? = null,
    var id_number: String? = null,
    val status: String? = null,
    val need_assistant: String? = null,
    var passport_number: String? = null,
    var passport_issuing_country: String? = null,
    var passport_expiration: String? = null,
    val passport_only: String? = null,
    val date_created: String? = null,
    val date_updated: String? = null,
    val used_counter: String? = null,
    val allowed_to_book: Boolean = true,
    val message_en: String? = null,
    val message_ar: String? = null,
    val alert_message_en: String? = null,
    val alert_message_ar: String? = null,
    val travel_document: String? = null,
    val travel_document_full: String? = null,
    val travel_document_type: String? = null,
    val age: String? = null,
    val bpassid: String? = null,
    val pax: String? = null,
    val tour_code: String? = null,
    var isSelected: Boolean = false,
    var isDisabled: Boolean = false,
    var isFrequent: Boolean = false,
    var isNew: Boolean = false,
    var isAddPassengerButton: Boolean = false,
    val requirements: String? = null
) : Parcelable {
    // Body properties are skipped when parceling and restart at their initializers on any
    // unparceled or copied instance, so companies and the field lists must be filled again there.
    @IgnoredOnParcel
    var companies: ArrayList<Company>? = arrayListOf()
    @IgnoredOnParcel
    var membership: ArrayList<PassengerMembership>? = arrayListOf()
    @IgnoredOnParcel
    var required: ArrayList<String>? = arrayListOf()
    @IgnoredOnParcel
    var required_fields: ArrayList<String>? = arrayListOf()
    @IgnoredOnParcel
    var invalid_fields: ArrayList<String>? = arrayListOf()
    @IgnoredOnParcel
    var alert_fields: ArrayList<String>? = arrayListOf()
    @IgnoredOnParcel
    var sectionString: String? = null

    // Only required decides this; the other field lists play no part, and a null list counts as
    // empty.
    fun hasRequirements(): Boolean = !required.isNullOrEmpty()

    // Either language is enough, so an alert with only English text still counts.
    fun hasAlertWarning(): Boolean = !alert_message_en.isNullOrEmpty() || !alert_message_ar.isNullOrEmpty()

    // The space is always inserted, even when one name part is missing.
    fun getCompleteName(): String = first_name.toTitleCase() + " " + family_name.toTitleCase()

    // Takes the first letter of each name, uppercased; a null or empty part adds nothing, so
    // "alex" and null give "A".
    fun getInitials(): String =
        (first_name?.firstOrNull()?.toString() ?: "").uppercase(Locale.ENGLISH) +
                (family_name?.firstOrNull()?.toString() ?: "").uppercase(Locale.ENGLISH)
}
