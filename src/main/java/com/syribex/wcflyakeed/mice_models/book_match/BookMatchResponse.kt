/*
 * Booking and payment result where every field defaults to null, so keys the server omits stay
 * null.
 */
package com.syribex.wcflyakeed.mice_models.book_match

import com.google.gson.annotations.SerializedName

data class BookMatchResponse(
    val error: Boolean? = null,
    val message: String? = null,
    val payment_status: String? = null,
    val payment_id: String? = null,
    val booking_id: String? = null,
    val is_3d: Int? = null,
    val isMada: Int? = null,
    @SerializedName("3ds_url") val _3ds_url: String? = null
)
