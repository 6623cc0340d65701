package com.syribex.wcflyakeed.utils.enums

/**
 * The flight_type the search answer gives; value is the server's string.
 */
enum class FlightType(val value: String) {
    LOCAL("local"),
    DOMESTIC("domestic"),
    INTERNATIONAL("international"),
    GCC("gcc"),
    NONE("")
}
