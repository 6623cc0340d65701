/*
 * One seat entry: area, row and block, ticket and seat numbers, and status, each a nullable
 * string.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

data class Seat(
    val schedules_ticket_category_seats_id: String?,
    val schedules_match_ticket_category_id: String?,
    val area: String?,
    val row_area: String?,
    val block_area: String?,
    val schedules_ticket_seats_id: String?,
    val ticket_number: String?,
    val seat_number: String?,
    val status: String?
)
