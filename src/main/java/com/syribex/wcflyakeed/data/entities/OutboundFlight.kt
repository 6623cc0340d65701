/*
 * Models one flight segment of a booking, filled by Gson from a JSON object whose "class" key maps
 * to _class, with almost every field a nullable string. Computed properties and getters turn those
 * raw strings into display text through SystemLib formatters. The language flag on the FlyAkeedApp
 * singleton chooses between the English and Arabic formatter for each date, so the same instance
 * renders differently once that flag changes. The date fields are parsed with
 * convertToCalendarDate or apiDateFormatter, and the English paths fall back to the current time
 * when parsing yields nothing. Destination names come from the SystemLib.hmCountries map first and
 * from a Realm route lookup otherwise.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor parameters are the only properties that take part in equals, hashCode, copy and
 * componentN.
 */
data class OutboundFlight(
        val _id: Long,
        var bookingId:String?,
        var date: String?,
        var departure: String?,
        var arrival: String?,
        var departure_time: String?,
        var arrival_time: String?,
        var airline: String?,
        var flight_no: String?,
        var terminal: String?,
        var terminal_to: String?,
        val stops: String?,
        var duration: String?,
        var cabin: String?,
        var status: String?,
        var price: String?,
        var currency: String?,
        var group: String?,
        @SerializedName("class") var _class: String?,
        var fare_basis: String?,
        var layover: String?,
        var pref_id: String?,
        var arrival_date: String?,
        var operating_code: String?,
        var airline_br: String?,
        var destination: String?,
        var origin: String?,
        var change_request_detail_id: String?,
        var change_request_id: String?,
        var date_created: String?,
        var date_updated: String?,
        var destination_city: String?,
        var origin_city: String?,
        var flight_number: String?,
        var departure_date: String?
) {
        /**
         * Declared in the body rather than the constructor, so this list and fare_rules start
         * empty and are left out of the data class equality and copy.
         */
        val baggages: List<BookingDetailsResponse.Baggage> = ArrayList()
        val fare_rules: List<String> = ArrayList()

        /**
         * A null arrival_date is passed on as an empty string rather than null, so
         * dateConverterYearMonthDay always receives a String.
         */
        val arrDateApi get() = SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(arrival_date?:"").time)

        /**
         * Returns the part after the first colon, so "SV:ABC123" gives "ABC123" and "A:B:C" gives
         * "B". A value without a colon is returned whole, and null gives "".
         */
        val airlineBookingReference: String get() {
                var s: Array<String>
                s = (airline_br ?: "").split(":").toTypedArray()
                return if (s.size > 1)
                        s[1]
                else airline_br?: ""
        }

        fun getCabinString() = cabin ?: ""

        // month/day only
        val arrDateMonthDayOnly get() =
                if (FlyAkeedApp.getInstance()?.isEnglish == true)
                        /**
                         * The English branch formats the current date when arrival_date is null or
                         * unparseable. The Arabic branch passes the possibly null Date on to
                         * dateFormatter2Ar.
                         */
                        SystemLib.dateFormatter2.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
                else
                        SystemLib.dateFormatter2Ar(arrival_date?.convertToCalendarDate()?.time)

        /**
         * Unlike arrDateApi, this parses with convertToCalendarDate and shows today's date when
         * arrival_date is missing.
         */
        val arrivalDateApiFormat get() = SystemLib.apiDateFormatter.format(arrival_date?.convertToCalendarDate()?.time
                ?: Date())

        // Get the departure date without year
        val depDateWithoutYear get() =
                if (FlyAkeedApp.getInstance()?.isEnglish == true)
                        SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time
                                ?: Date())
                else
                        SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)

        //Get the arrival date without year
        val arrDateWithoutYear get() =
                if (FlyAkeedApp.getInstance()?.isEnglish == true)
                        SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time
                                ?: Date())
                else
                        SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)

        // Cabin class as display text; empty when the cabin value is "false"
        fun getCabin(mContext: Context): String {
                var cabin: String = ""
                // Lowercasing with Locale.ENGLISH makes "FALSE" match the "false" check and keeps
                // the result independent of the device locale.
                cabin=getCabinString().toLowerCase(Locale.ENGLISH)
                if (cabin.length > 0) {
                        cabin = if (cabin == "false")
                                ""
                        else
                                SystemLib.getCabinType(cabin,mContext)
                }
                return cabin
        }

        // Arrival date plus one day, in API format
        val arrivalDatePlusOneDayApiFormat: String get() {
                // Calendar.add rolls over month and year boundaries, so "Dec 31" becomes "Jan 1"
                // of the next year. With no arrival date the result is tomorrow.
                val calendar = Calendar.getInstance()
                calendar.time = arrival_date?.convertToCalendarDate()?.time ?: Date()
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                return SystemLib.apiDateFormatter.format(calendar.time)
        }

        val layOverDuration get() = SystemLib.getDurations(layover)

        /*
      Uses the airline field first, then falls back to flight_no and flight_number.
     */
        val marketCode: String get() {
                var marketCode: String? = null
                if (!TextUtils.isEmpty(airline)) {
                        // The airline code wins whenever it is non-empty and is uppercased. The
                        // flight number fallbacks take the first two characters as they are,
                        // without case change.
                        marketCode = airline!!.toUpperCase(Locale.ENGLISH)
                } else if (!TextUtils.isEmpty(flight_no)) {
                        // For example, "SV1023" yields "SV".
                        marketCode = flight_no!!.substring(0, 2)
                } else if (!TextUtils.isEmpty(flight_number)) {
                        marketCode = flight_number!!.substring(0, 2)
                }
                return marketCode ?: ""
        }

        fun getOperatingCode(): String {
                // A null operating_code gives an empty string instead of null, so callers can
                // compare it directly with marketCode.
                return operating_code?.toUpperCase(Locale.ENGLISH) ?: ""
        }

        /**
         * Reads the date field, not departure_date, which only the change-request getter below
         * uses.
         */
        fun getDepartureDate() = if (FlyAkeedApp.getInstance()?.isEnglish == true)
                SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time ?: Date())
        else
                SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)

        // Will return departure date in case of departure_date variable has value, otherwise will return empty string
        fun getDepartureDateForChangeRequest(): String {
                var departureDateForChangeRequest = ""
                if (!TextUtils.isEmpty(departure_date)) {
                        try {
                                // apiDateFormatter.parse throws on text that does not match, and
                                // the catch then leaves the result as "". The same happens for a
                                // parse that returns null.
                                val date = SystemLib.apiDateFormatter.parse(departure_date ?: "")
                                if (date != null)
                                        // hotelDateformat is used here instead of
                                        // dateFormatter6_en, so change-request dates render in a
                                        // different style from getDepartureDate.
                                        departureDateForChangeRequest = if (FlyAkeedApp.getInstance()?.isEnglish == true)
                                                SystemLib.hotelDateformat.format(date)
                                        else
                                                SystemLib.hotelDateformatterAr(date)
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }

                }
                return departureDateForChangeRequest
        }

        // Will return arrival date in case of arrival_date variable has value, otherwise will return empty string
        fun getArrivalDateForChangeRequest(): String {
                var arrivalDateForChangeRequest = ""
                if (!TextUtils.isEmpty(arrival_date)) {
                        try {
                                // Mirrors the departure version, but parses arrival_date with
                                // apiDateFormatter rather than convertToCalendarDate as
                                // getArrivalDate does.
                                val date = SystemLib.apiDateFormatter.parse(arrival_date ?: "")
                                if (date != null)
                                        arrivalDateForChangeRequest = if (FlyAkeedApp.getInstance()?.isEnglish == true)
                                                SystemLib.hotelDateformat.format(date)
                                        else
                                                SystemLib.hotelDateformatterAr(date)
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }

                }
                return arrivalDateForChangeRequest
        }

        fun getArrivalDate() = if (FlyAkeedApp.getInstance()?.isEnglish == true)
                /**
                 * Falls back to today's date in English when arrival_date is missing, while the
                 * Arabic formatter receives null.
                 */
                SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
        else
                SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)

        val depTime: String get() {
                if (!TextUtils.isEmpty(departure_time)) {
                        try {
                                // Colons are stripped before conversion, so "14:30" is handed to
                                // timeConverter as "1430". Any exception is logged and yields "".
                                return SystemLib.timeConverter(departure_time!!.replace(":", ""))
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }
                }
                return ""
        }

        val arrTime: String get() {
                if (!TextUtils.isEmpty(arrival_time)) {
                        try {
                                // Same rule as depTime. "09:05" becomes "0905", and an empty or
                                // null arrival_time returns "" without calling timeConverter.
                                return SystemLib.timeConverter(arrival_time!!.replace(":", ""))
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }
                }
                return ""
        }

        // Duration in full format
        val durationsFull get() = SystemLib.getDurations(duration)

        fun getFullCountryNameTo(context: Context): String {
                val realmLib = RealmLib(context.applicationContext)
                // The in-memory country map is consulted first with the arrival code. Only on a
                // miss is a RealmLib built on the application context to look the code up as a
                // route.
                return if (SystemLib.hmCountries.containsKey(arrival)) {
                        SystemLib.hmCountries[arrival]?.fullAddress ?: ""
                } else realmLib.getRouteByCode(arrival).fullAddress!!
        }


}
