/*
 * Immutable data record for one room on a hotel invoice; every field is nullable, so any value
 * missing from the source arrives as null.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class Room(
    val room_no : Int?,
    val pax: Pax?,
    val room_price : Double?,
    val room_category : String?,
    val room_description : String?,
    val room_type : String?,
    val num_of_rooms : Int?,
    val meal_type : String?,
    val room_image : String?,
    val amenities : List<String>?,
    val tariff_notes : String?,
)
