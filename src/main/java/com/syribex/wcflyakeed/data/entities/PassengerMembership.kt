/*
 * Holds one passenger's membership record as a plain data class, with a non-null ffp_id and every
 * other text field nullable.
 */
package com.syribex.wcflyakeed.data.entities

/**
 * Equality, hashCode and copy cover all ten fields, including _id.
 */
data class PassengerMembership(val _id: Long,
                               var ffp_id: String,
                               var passengerid: String?,
                               val passenger_ffpid: String?,
                               var name: String?,
                               var id: String?,
                               var status: String?,
                               var date_created: String?,
                               val airline: String?,
                               val description: String?)
