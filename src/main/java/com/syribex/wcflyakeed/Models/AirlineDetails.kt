package com.syribex.wcflyakeed.Models

import android.graphics.drawable.Drawable

/** An airline by its code: English and Arabic names, logo, and whether the flight filter selects it. */
class AirlineDetails {
    var marketCode: String? = null
    var en: String? = null
    var ar: String? = null
    var isArabic: Boolean? = false
    var icon: Drawable? = null
    var isSelectedInFilter: Boolean = false
}
