/*
 * Pairs a non-null match and category with their seat list.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

data class TicketDetails(
    val match: Match,
    val category: Category,
    val seat: List<Seat>
)
