package com.syribex.wcflyakeed.utils

import com.syribex.wcflyakeed.ApiModels.CorpLimits
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object UtilsDate {
    /** A UTC time stamp of the API, with or without the ISO 'T' and 'Z', in local time for display. */
    @JvmStatic
    fun computeTimeZ(utc: String): String {
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) {
            val source = SimpleDateFormat(pattern, Locale.ENGLISH)
            source.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(source.parse(utc)!!)
            } catch (e: Exception) {
            }
        }
        return utc
    }

    /** The limits text of a corporate account whose limits wait for confirmation. */
    @JvmStatic
    fun computeLimitsToBeConfirmed(limits: CorpLimits.Limits?): String? = limits?.percentage_label
}
