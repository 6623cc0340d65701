/*
 * Room table of airlines linked to a booking: a non-null booking_id must match a BookingDetails
 * row, and deleting that booking deletes its airline rows.
 */
package com.syribex.wcflyakeed.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = BookingDetails::class,
        parentColumns = ["booking_id"],
        childColumns = ["booking_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class AirlinesFromBookingDetails(
    @PrimaryKey(autoGenerate = true) val _id: Long,
    var booking_id: String?, val airline_id: String?,
    val iata: String?, val name: String?, val name_ar: String?
)
