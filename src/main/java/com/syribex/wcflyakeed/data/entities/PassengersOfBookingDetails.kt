/*
 * Holds one passenger entry of a booking as text fields and derives two display strings from
 * first_name and family_name. Both are computed on each read, so they follow later changes to the
 * var fields.
 */
package com.syribex.wcflyakeed.data.entities

import com.syribex.wcflyakeed.utils.toTitleCase
import java.util.Locale

data class PassengersOfBookingDetails(val _id: Long,
                                      var bookingId: String?,
                                      var age: String?,
                                      var alfursan_no: String?,
                                      var bpassid: String?,
                                      var dob: String?,
                                      var family_name: String?,
                                      var first_name: String?,
                                      var nationality: String?,
                                      var need_assistant: String?,
                                      var passengerid: String?,
                                      var pax: String?,
                                      var title: String?,
                                      var tour_code: String?,
                                      var travel_document: String?,
                                      var travel_document_full: String?,
                                      var travel_document_type: String?,
                                      var type: String?) {
    /**
     * A null part becomes empty but the space stays, so a passenger with only family_name gets a
     * leading space.
     */
    val completeName: String
        get() = (first_name?.toTitleCase() ?: "") +
                " " +
                (family_name?.toTitleCase() ?: "")
    /**
     * Locale.ENGLISH keeps the upper-casing independent of the device locale; when both names are
     * null the result is an empty string.
     */
    val initials: String
        get() = (first_name?.take(1)?.toUpperCase(Locale.ENGLISH) ?: "") +
                (family_name?.take(1)?.toUpperCase(Locale.ENGLISH) ?: "")
}
