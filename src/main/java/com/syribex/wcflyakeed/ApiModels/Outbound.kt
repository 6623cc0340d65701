package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import com.google.gson.annotations.SerializedName
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Date

 /**
  * isShowHideButton only seeds isShowHide, which stays mutable afterwards.
  */
 class Outbound(isShowHideButton: Boolean) {
     // region Core Member Variables
    var flightType: String? = ""
    var flightID: String? = ""
    private val depDate: String = ""
    val depTime: String = ""
    private val arrDate: String = ""
    private val arrTime: String = ""
    var from: String? = ""
    var fromTerminal: String? = ""
    var to: String? = ""
    var toTerminal: String? = ""
    var marketCode: String? = ""
    var operatingCode: String? = ""
    var flightNumber: String? = ""
    var equipment: String? = ""
    var cabin: String? = ""
    val price: String = ""
    val currency: String = ""
    val segments: ArrayList<Segment> = ArrayList()
    var duration: String? = ""
    @SerializedName("stops") private val stopsText: String = ""
    var isAvailable: Int? = 0
     val isAvailable_2: Boolean
         get() {
             // Null or any value other than 1 means unavailable.
             if (this.isAvailable == 1) {
                 return true
             }
             return false
         }
    var isCodeShare: String = ""
    /**
     * "1" means previously selected, and anything else does not.
     */
    var prev_selected: String = ""
    var inBounds: ArrayList<InBound> = ArrayList()
    var airlinePriority: String? = ""
    var reason: ArrayList<FlightList2.Reason> = ArrayList()

    var policiesResult: ArrayList<FlightList2.PoliciesResult> = ArrayList()
    var userPromoCodes: Any? = null

    var approver: String = ""
    var flights_promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()

    var promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()
    /**
     * Only 1 counts as having a promo in hasPromo().
     */
    private var has_promo: Int = 0
    var outBoundID: String? = ""
    var inBoundID: String? = ""

    // Additional fields from API
    var forApproval: Boolean = false
    var recommendation: FlightList2.Recommendation? = null
    /**
     * Kept as a string. waitingCount turns null or non-numeric values into 0.
     */
    var waiting_count: String? = "0"
    var isCheapest: Boolean = false
    var isSelected: Boolean = false
    var totalFlightPrice: Double = 0.0
    var totalTax: Double = 0.0
    var oldPrice: Double = 0.0
    var isOutOfPolicy: Boolean = false
    var fromName: String? = null
    var toName: String? = null
    var fromAddress: String? = null
    var toAddress: String? = null
    var fromCountry: String? = null
    var toCountry: String? = null
    var fromState: String? = null
    var toState: String? = null
    var dayOfOperation: String? = null
    var productDetailQualifier: String? = null
    var electronicTicketing: String? = null
    var computedPrice: Double = 0.0
    var longText: ArrayList<String>? = null
    /**
     * "1" marks a duplicate. Null reads as "0" through isDuplicateFlight.
     */
    var is_duplicate: String? = "0"
    var isShowHide: Boolean = isShowHideButton

    // endregion

    // region Convenience Properties

    /**
     * Check if this flight was previously selected
     */
    val isPreviouslySelected: Boolean
        get() = prev_selected == "1"

    /**
     * Check if flight has promo codes
     */
    fun hasPromo(): Boolean = has_promo == 1

    /**
     * Get waiting count as integer
     * Returns 0 if waiting_count is null or invalid
     */
    val waitingCount: Int
        get() = waiting_count?.toIntOrNull() ?: 0

    /**
     * Check if this flight is marked as a duplicate
     */
    val isDuplicateFlight: Boolean
        get() = (is_duplicate ?: "0") == "1"

    /**
     * Get currency display string
     * Handles "sar" using the localized currency string
     * @param mContext context for string resources
     * @return formatted currency string
     */
    fun getCurrency(mContext: Context): String {
        // Only "sar", in any case, is replaced by the localized string. Any other code is shown
        // unchanged.
        return if (currency.equals("sar", ignoreCase = true)) {
            mContext.getString(R.string.sar)
        } else {
            currency
        }
    }

    /**
     * Get number of stops as integer
     * @return stops count, or 0 if stops is empty or invalid
     */
    val stops: Int get() {
        // Null-safe via TextUtils. Empty or non-numeric stops count as 0, but a negative number is
        // returned as is.
        return if (TextUtils.isEmpty(stopsText)) {
            0
        } else {
            stopsText.toIntOrNull() ?: 0
        }
    }

    /**
     * Get price as Double
     * @return price value, or 0.0 if price is invalid
     */
    val price_2: Double
        get() {
        // A non-numeric price becomes 0.0, so every formatted price shows zero instead of
        // throwing.
        return price.toDoubleOrNull() ?: 0.0
    }

    /**
     * Get formatted full price string with currency
     * @return formatted price string with currency
     */
    val fullPrice: String
        get() {
        // Any failure in formatting yields an empty string rather than a partial price.
        return try {
            "$currency ${price_2.toPriceFormat()}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get route display string showing departure -> destination
     * Example: "JED - DXB"
     * @return formatted route string
     */
    val routes: String
        get() = "$from - $to"

    /**
     * Get complete flight number combining marketing code and flight number
     * Strips any leading/trailing spaces from both parts
     * Example: "SV123"
     * @return complete flight number string
     */
    val completeFlightNumber: String
        get() {
        // Throws if marketCode or flightNumber is null. The trim drops every char up to the space
        // (control chars too), so " SV " and "123 " give "SV123".
        val code = marketCode!!.trim { it <= ' ' }
        val number = flightNumber!!.trim { it <= ' ' }
        return "$code$number"
    }

    /**
     * Get formatted price
     * @return formatted price string
     */
    val formattedPrice: String
        get() = price_2.toPriceFormat()

    /**
     * Get departure date as Date object
     * @return departure date
     */
    val departureDate: Date
        get() = SystemLib.dateConverter(depDate).time

    /**
     * Get formatted departure date string based on language settings
     * @return formatted departure date string
     */
    val depDateFormatted: String
        get() {
        // Throws if the app instance is not yet available. depDate is parsed by dateConverter on
        // every read.
        val app = FlyAkeedApp.getInstance()!!
        return if (app.isEnglish) {
            val calendarDep = SystemLib.dateConverter(depDate)
            SystemLib.dateFormatter2.format(calendarDep.time)
        } else {
            val calendarDep = SystemLib.dateConverter(depDate)
            SystemLib.dateFormatter2Ar(calendarDep.time)
        }
    }

    /**
     * Get formatted departure time
     * @return formatted departure time string
     */
    val depTimeFormatted: String
        get() = SystemLib.timeConverter(depTime)

    /**
     * Get formatted arrival date string based on language settings
     * @return formatted arrival date string
     */
    val arrDateFormatted: String
        get() {
        // Same rule as depDateFormatted, applied to arrDate.
        val app = FlyAkeedApp.getInstance()!!
        return if (app.isEnglish) {
            val calendarArr = SystemLib.dateConverter(arrDate)
            SystemLib.dateFormatter2.format(calendarArr.time)
        } else {
            val calendarArr = SystemLib.dateConverter(arrDate)
            SystemLib.dateFormatter2Ar(calendarArr.time)
        }
    }

    /**
     * Get formatted arrival time
     * @return formatted arrival time string
     */
    val arrTimeFormatted: String
        get() = SystemLib.timeConverter(arrTime)

    /**
     * Get formatted flight duration
     * @return formatted duration string
     */
    val durationsFull: String
        get() = SystemLib.getDurations(duration)
    // endregion

    // region Complex Methods

    /**
     * Get complete duration text including flight duration, stops and cabin class
     * @param mContext context for string resources
     * @return complete duration text with stops and cabin class
     */
    fun getCompleteDurations(mContext: Context?): String {
        var txt = SystemLib.getDurations(duration)
        val numberOfStops = stops

        // Zero, empty or non-numeric stops add nothing here. With stops "2" and segments arriving
        // at RUH then DXB, this appends " - 2 stops (RUH, DXB)".
        if (numberOfStops > 0) {
            txt += " - $numberOfStops"
            txt += if (numberOfStops > 1) " stops" else " stop"

            var stopTxt = " ("

            // The stop list is built from the first numberOfStops segments' destinations,
            // comma-separated except after the last.
            for (i in 0 until numberOfStops) {
                // With no segments the loop adds nothing, so the text still ends in " ()".
                if (this.segments.isNotEmpty()) {
                    stopTxt += if (numberOfStops - 1 != i) {
                        segments[i].to + ", "
                    } else {
                        segments[i].to
                    }
                }
            }

            stopTxt += ")"
            txt += stopTxt
        }

        // A null or empty cabin adds no cabin suffix.
        if (!TextUtils.isEmpty(cabin)) {
            txt += " - " + getCabinType(mContext)
        }

        return txt
    }

    /**
     * Get flight duration text with stops count, ordered by language
     * @param mContext context for string resources
     * @return duration text with stops information
     */
    fun getDurations(mContext: Context): String {
        var txt = SystemLib.getDurations(duration)
        val numberOfStops = stops
        // Stays "nonstop" when stops is zero, empty or invalid.
        var stopTxt = mContext.getString(R.string.nonstop)

        if (numberOfStops > 0) {
            // Plural resource only when more than one stop.
            val rText = if (numberOfStops > 1) R.string._stops else R.string._stop
            stopTxt = "($numberOfStops ${mContext.getString(rText)})"
        }

        val app = FlyAkeedApp.getInstance()!!
        // Arabic puts the stop text before the duration. This checks defaultLang, while the date
        // getters check isEnglish.
        txt = if (app.defaultLang == "ar") {
            "$stopTxt $txt"
        } else {
            "$txt $stopTxt"
        }

        return txt
    }

    /**
     * Get cabin class display text
     * @param mContext context for string resources
     * @return formatted cabin class string, or empty if cabin is blank
     */
    fun getCabinType(mContext: Context?): String {
        // A null or blank cabin gives "". Otherwise the value is trimmed before lookup.
        return cabin?.takeIf { it.isNotBlank() }?.run {
            SystemLib.getCabinType(trim(), mContext)
        } ?: ""
    }

    // endregion

    // region Price Formatting

    /**
     * Get formatted price
     * @return formatted price string
     */
    val formattedPriceRounded: String
        get() = price_2.toPriceFormat()

    /**
     * Get formatted computed price
     * @return formatted computed price string
     */
    val formattedComputedPrice: String
        get() = computedPrice.toPriceFormat()

    /**
     * Get formatted old price
     * @return formatted old price string
     */
    val formattedOldPrice: String
        get() = oldPrice.toPriceFormat()

    // endregion
}
