/*
 * Holds one match's name, two teams, location, and its date and time as strings.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

data class Match(
    val name: String,
    val team_a: String,
    val team_b: String,
    val location: String,
    val date: String,
    val time: String
)
