/*
 * Maps a nullable string to the FlightType whose value equals it; anything else, including null,
 * gives NONE.
 */
package com.syribex.wcflyakeed.utils

import com.syribex.wcflyakeed.utils.enums.FlightType

fun String?.getFlightTypeValue(): FlightType = when {
    this == FlightType.LOCAL.value -> FlightType.LOCAL
    this == FlightType.INTERNATIONAL.value -> FlightType.INTERNATIONAL
    this == FlightType.GCC.value -> FlightType.GCC
    else -> FlightType.NONE
}
