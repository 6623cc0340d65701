/*
 * String constants naming the flight and hotel invoice types.
 */
package com.syribex.wcflyakeed.utils

object Constants {

    const val INVOICE_TYPE_FLIGHT = "flight"
    const val INVOICE_TYPE_HOTEL = "hotel"

}
