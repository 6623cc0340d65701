/*
 * Hotel details for a booking. SerializedName maps the capitalised JSON keys onto camelCase
 * properties.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

import com.google.gson.annotations.SerializedName

data class HotelInformation(
        val RoomDetail: List<RoomDetail>?,
        @SerializedName("CityId")
        val cityId: String?,
        @SerializedName("CountryName")
        val countryName: String?,
        @SerializedName("HotelAddress")
        val hotelAddress: String?,
        @SerializedName("HotelName")
        val hotelName: String?,
        val hotelUrl: String?,
        @get:JvmName("getRoomDetail_2")
        val roomDetail: String?
)
