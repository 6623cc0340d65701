/*
 * Per-room price line; the room number and all amounts are Strings, not numbers.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class RoomsPrice(
    val roomNo : String?,
    val price : String?,
    val vatAmount : String?,
    val total : String?

    )
