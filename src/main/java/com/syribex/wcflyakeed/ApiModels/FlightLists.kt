/*
 * Holds a flight-search response. Top-level error, code and session fields wrap a Data object,
 * whose Flights carry outbound and inbound lists, render rows that pair an outbound ID with
 * inbound IDs, and a cheapest price string. Nested classes keep raw nullable values and expose
 * getters that substitute empty lists or 0.0, or return localized or formatted text. Several
 * getters read FlyAkeedApp.getInstance()!!.isEnglish, so the app instance must exist before they
 * run. Segment resolves airport codes through SystemLib.hmCountries first and then RealmLib, and
 * Recommendation turns its price strings into doubles and currency-prefixed text.
 */
package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

class FlightLists {
    var error = false
    var sessionID: String? = null
        private set
    var code: String? = null
    var error_message: String? = null
    var data: Data? = null

    /**
     * Plain holder of one policy outcome; all three flags start false and the strings start empty
     * rather than null.
     */
    inner class PoliciesResult {
        var policy: String = ""
        var reason: String = ""
        var reasonAr: String = ""
        var isAutoApprove: Boolean = false
        var isAutoReject: Boolean = false
        var hasPassed: Boolean = false
    }

    inner class Reason() {
        private val reason = ""
        var reasonAr = ""
        var policy = ""
        var isAutoApprove: Boolean = false
        var isAutoReject: Boolean = false
        var hasPassed: Boolean = false
        /**
         * Returns reasonAr only when the app is not in English and reasonAr is non-empty; in every
         * other case, including Arabic with an empty reasonAr, it falls back to reason.
         */
        val reasonMessage: String
            get() = if (!FlyAkeedApp.getInstance()!!.isEnglish && !TextUtils.isEmpty(reasonAr)) {
                reasonAr
            } else reason
    }

    inner class UnavailableFlights {
        var outBound: ArrayList<Outbound>? = arrayListOf()
        var inBound: ArrayList<InBound>? = arrayListOf()
    }

    inner class Data {
        /**
         * Compares case-insensitively with Locale.ENGLISH, so "WAITING" gives true, while null or
         * "" gives false without lowercasing.
         */
        val isPurposeOfTravelWaiting: Boolean
            get() = if (TextUtils.isEmpty(purpose_travel_status)) false else TextUtils.equals(purpose_travel_status?.lowercase(Locale.ENGLISH), "waiting")
        /**
         * True only for a flight_type of "local" in any letter case; null or empty gives false.
         */
        val isDomesticFlight: Boolean
            get() = if (TextUtils.isEmpty(flight_type)) false else flight_type?.lowercase(Locale.ENGLISH) == "local"
        var flight_type: String? = null
            private set
        private var purpose_travel_status: String? = null
        var unavailable_flights: Any? = null
        var airlines: Any? = null
        var flights: Flights? = null
        /**
         * The getter hands back a new empty list whenever the backing field is null, so callers
         * can iterate without a null check.
         */
        val cabins: ArrayList<String> = arrayListOf()
            get() = field ?: arrayListOf()
    }

    inner class Flights {
        /**
         * These Int flags count as true only when they equal exactly 1; null, 0 or any other
         * number reads as false in the getters below.
         */
        private var prevSelectedChange: Int? = null
        private var prevSelectedAvailable: Int? = null
        var prevSelectedChangeReason: String? = null
        var checkPrev: Int? = null
        var outBound: ArrayList<Outbound>? = arrayListOf()
        var inBound: ArrayList<InBound>? = arrayListOf()
        var unavailableInbounds: ArrayList<InBound> = arrayListOf()
        var render: ArrayList<Render>? = arrayListOf()
        var renderOutbounds: ArrayList<Outbound>? = arrayListOf()
        var cheapest_price: String? = null
        var isDynamicSearch: Boolean = false
        var error = false

        val isOutboundSelectedAvailable: Boolean
            get() = prevSelectedAvailable == 1
        val isOutboundDetailsSelectedChanged: Boolean
            get() = prevSelectedChange == 1

        /**
         * Parses the raw string on each read; for example "1250.50" gives 1250.5, while null or
         * "abc" gives 0.0.
         */
        val cheapestPrice: Double
            get() = cheapest_price?.toDoubleOrNull() ?: 0.0
    }

    inner class Segment {
        var from: String? = null
        var to: String? = null
        var duration: String? = null
        var equipment: String? = null
        var marketCode: String? = null
        var electronicTicketing: String? = null
        var operatingCode: String? = null
        var dayOfOperation = 0
        var cabin: String? = null
        var segmentNumber = 0
        var flightNumber: String? = null
        var quantity = 0
        var farebasis: String? = null
        var fromTerminal: String? = null
        var toTerminal: String? = null
        var ptc: String? = null
        var baggage = 0
        var baggageUnit: String? = null
        var effectivePeriod: String? = null
        var inFlightSrv: Any? = null
        var productDetailQualifier: String? = null
        var isCodeShare: String? = null
        var layOver: Any? = null
        /**
         * A null context returns "". Otherwise a code present in hmCountries returns its
         * fullAddress from that map, and the Realm route lookup is used only on a miss, with ""
         * when no route is found. The RealmLib instance is created even when the map answers.
         */
        fun getFullCountryNameFrom(mContext: Context?): String {
            mContext?.let { context ->
                val realmLib = RealmLib(context)

                return if (SystemLib.hmCountries.containsKey(from)) {
                    val countryRoute = SystemLib.hmCountries[from]

                    countryRoute!!.fullAddress
                } else {
                    val routeList = realmLib.getRouteByCode(from)
                    if (routeList != null) {
                        routeList.fullAddress
                    } else {
                        ""
                    }
                }
            }

            return ""
        }

        /**
         * Mirrors getFullCountryNameFrom, but resolves the destination code in `to`.
         */
        fun getFullCountryNameTo(mContext: Context?): String {
            mContext?.let { context ->
                val realmLib = RealmLib(context)

                return if (SystemLib.hmCountries.containsKey(to)) {
                    val countryRoute = SystemLib.hmCountries[to]

                    countryRoute!!.fullAddress
                } else {
                    val routeList = realmLib.getRouteByCode(to)
                    if (routeList != null) {
                        routeList.fullAddress
                    } else {
                        ""
                    }
                }
            }

            return ""
        }


        // The raw date/time values are stored as received; the getters return them formatted for display
        var depDate: String? = null
            get() = if (FlyAkeedApp.getInstance()!!.isEnglish) {
                // Each read reparses the stored string with dateConverter, so the text follows the
                // app language in force at read time rather than when the value was set.
                SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(field).time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(field).time)
            }
            private set

        var depTime: String? = null
            get() = SystemLib.timeConverter(field)
            private set

        var arrDate: String? = null
            get() = if (FlyAkeedApp.getInstance()!!.isEnglish) {
                SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(field).time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(field).time)
            }
            private set

        var arrTime: String? = null
            get() = SystemLib.timeConverter(field)
            private set

        /**
         * Kotlin string concatenation writes a null part as "null"; with marketCode "SV" and
         * flightNumber "1020" the result is "SV1020".
         */
        val completeFlightNumber: String
            get() = marketCode + flightNumber

        /**
         * layOver is cast to String?, so a non-string value in that field throws
         * ClassCastException when read.
         */
        val layOverDuration: String
            get() = SystemLib.getDurations(layOver as String?)

        val durationsFull: String
            get() = SystemLib.getDurations(duration)
    }

    /**
     * The list getters return a new empty list when the field is null, so additions made to that
     * returned list are not stored.
     */
    inner class OutBoundFare {
        private var rbd: ArrayList<String>? = null
        var fareType: Any? = null
        private var fareCabin: ArrayList<String>? = null

        var fareBasis: ArrayList<String>? = null
            get() = field ?: arrayListOf()
            private set

        var seats: ArrayList<String>? = null
            get() = field ?: arrayListOf()
            private set

        val fareCabins: ArrayList<String>
            get() = fareCabin ?: arrayListOf()

        val rbds: ArrayList<String>
            get() = rbd ?: arrayListOf()

    }

    /**
     * Same shape and null handling as OutBoundFare, kept for the inbound leg.
     */
    inner class InBoundFare {
        private var rbd: ArrayList<String>? = null
        var fareType: Any? = null
        private var fareCabin: ArrayList<String>? = null

        var fareBasis: ArrayList<String>? = null
            get() = field ?: arrayListOf()
            private set

        var seats: ArrayList<String>? = null
            get() = field ?: arrayListOf()
            private set

        val fareCabins: ArrayList<String>
            get() = fareCabin ?: arrayListOf()

        val rbds: ArrayList<String>
            get() = rbd ?: arrayListOf()
    }

    inner class Recommendation {
        var recommendationID: String? = null
        var supplier: String? = null
        var outBoundFare: OutBoundFare? = null
        var inBoundFare: InBoundFare? = null
        private var currency: String? = null

        val price_2: Double
            get() = price!!.toDouble()
        val tax: Double
            get() = taxPrice!!.toDouble()
        /**
         * Uses the raw currency field, not the localized label from getCurrency; with currency
         * "SAR" and price "1500" the text is "SAR " followed by 1500.0 in price format.
         */
        val formattedPrice: String
            get() = "$currency ${price_2.toPriceFormat()}"

        val formattedTax: String
            get() = "$currency ${tax.toPriceFormat()}"
        var price: String? = null
        var taxPrice: String? = null
        var isRefundable = false
        /**
         * Matches "sar" in any case and returns the R.string.sar resource; other codes come back
         * unchanged, and a null currency returns null.
         */
        fun getCurrency(mContext: Context): String? {
            if (currency != null) {
                val curency = currency!!.uppercase(Locale.ENGLISH)
                if (curency == "SAR") {
                    return mContext.getString(R.string.sar)
                }
            }
            return currency
        }

        var pricingMessage: String? = null
        var pricingMessageAr: String? = null
    }

    /**
     * Each row links one outBoundID to a list of inBoundID strings, with isAvailable, group and
     * price kept as raw values.
     */
    inner class Render {
        var outBoundID: String? = null
        var inBoundID: ArrayList<String> = arrayListOf()
        var isAvailable = 0
        var price: String? = null
        private var currency: String? = null
        var group = 0
        var depTime: String? = null
    }

    inner class FlightsPromotionInfo {
        /**
         * Like the Recommendation prices, a null or non-numeric computed_discount throws when this
         * is read.
         */
        val computedDiscount: Double
            get() = computed_discount!!.toDouble()
        var promotion_name: String? = null
        var computed_discount: String? = null
        var user_promotion_id: String? = null
    }
}
