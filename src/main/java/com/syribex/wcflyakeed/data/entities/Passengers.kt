package com.syribex.wcflyakeed.data.entities

import com.syribex.wcflyakeed.utils.toTitleCase
import java.util.Locale

data class Passengers(
    val passengerid: String,
    var userid: String?,
    var type: String?,
    var title: String?,
    var first_name: String?,
    var family_name: String?,
    var email: String? = null,
    var nationality: String? = null,
    var preference: String? = null,
    var freq_type: String? = null,
    var alfursan_no: String? = null,
    var dob: String? = null,
    var id_type: String? = null,
    var id_issuing_country: String? = null,
    var country_of_birth: String? = null,
    var id_expiration: String? = null,
    var id_number: String? = null,
    var status: String? = null,
    var need_assistant: String? = null,
    var passport_number: String? = null,
    var passport_issuing_country: String? = null,
    var passport_expiration: String? = null,
    var passport_only: String? = null,
    var date_created: String? = null,
    var date_updated: String? = null,
    var used_counter: String? = null,
    var allowed_to_book: Boolean = true,
    var message_en: String? = null,
    var message_ar: String? = null,
    var alert_message_en: String? = null,
    var alert_message_ar: String? = null,
    var travel_document: String? = null,
    var travel_document_full: String? = null,
    var travel_document_type: String? = null,
    var age: String? = null,
    var bpassid: String? = null,
    var pax: String? = null,
    var tour_code: String? = null,
    var isSelected: Boolean = false,
    var isDisabled: Boolean = false,
    var isFrequent: Boolean = false,
    var isNew: Boolean = false,
    var isAddPassengerButton: Boolean = false,
    var requirements: String? = null
) {
    var companies: ArrayList<Company>? = arrayListOf()
    var membership: ArrayList<PassengerMembership>? = arrayListOf()
    var required: ArrayList<String>? = arrayListOf()
    var required_fields: ArrayList<String>? = arrayListOf()
    var invalid_fields: ArrayList<String>? = arrayListOf()
    var alert_fields: ArrayList<String>? = arrayListOf()
    var sectionString: String? = null

    fun hasRequirements(): Boolean = !required.isNullOrEmpty()

    fun hasAlertWarning(): Boolean = !alert_message_en.isNullOrEmpty() || !alert_message_ar.isNullOrEmpty()

    fun getCompleteName(): String = first_name.toTitleCase() + " " + family_name.toTitleCase()

    fun getInitials(): String =
        (first_name?.firstOrNull()?.toString() ?: "").uppercase(Locale.ENGLISH) +
                (family_name?.firstOrNull()?.toString() ?: "").uppercase(Locale.ENGLISH)
}
