/*
 * Holds one inbound flight segment of a booking and turns its raw string fields into text for
 * display. The derived properties and methods parse the date and time strings, then format them
 * with SystemLib formatters. The formatter is picked by whether FlyAkeedApp reports English. When
 * a value is missing or fails to parse, they fall back to the current date or to an empty string.
 * Airport codes are looked up first in SystemLib.hmCountries and then in Realm through RealmLib.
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
import java.util.Date
import java.util.Locale

data class InboundFlights(
        val _id: Long,
        var bookingId: String?,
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
){
    /**
     * These lists are declared in the class body, so the data class equals, hashCode, toString and
     * copy ignore them. They start empty because the constructor never sets them.
     */
    val baggages: MutableList<BookingDetailsResponse.Baggage> = ArrayList()
    val fare_rules: MutableList<String> = ArrayList()

    val departureDateChangeRequest: String
        get() {
            // Returns an empty string in three cases: departure_date is null or empty, parse
            // returns null, or parsing throws. Otherwise the parsed date is shown with the English
            // or the non-English hotel formatter.
            return try {
                if (!TextUtils.isEmpty(departure_date)) {
                    val date = SystemLib.apiDateFormatter.parse(departure_date ?: "")
                    if (date != null) {
                        if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                            SystemLib.hotelDateformat.format(date)
                        } else {
                            SystemLib.hotelDateformatterAr(date)
                        }
                    } else {
                        ""
                    }
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    val airlineBookingReference: String
        get() {
            val airlineBr = if (airline_br == null) "" else airline_br!!
            // Keeps the text after the first colon. For example, "AB:XYZ123" gives "XYZ123" and
            // "A:B:C" gives "B". A value with no colon is returned whole.
            val separated = airlineBr.split(":")
            return if (separated.size > 1) separated[1] else airlineBr
        }

    val marketCode: String
        get() {
            // Tries the sources in order. A non-empty airline wins and is upper-cased. Otherwise
            // the first two characters of flight_no are used, so "SV1020" gives "SV", and then
            // flight_number in the same way. If all three are empty, the result is "".
            var market_code = ""
            if (!TextUtils.isEmpty(airline)) {
                market_code = airline!!.toUpperCase(Locale.ENGLISH)
            } else if (!TextUtils.isEmpty(flight_no)) {
                market_code = flight_no!!.substring(0, 2)
            } else if (!TextUtils.isEmpty(flight_number)) {
                market_code = flight_number!!.substring(0, 2)
            }
            return market_code
        }

    val depDateWithoutYear: String
        get() {
            var depDateWithoutYear: String
            depDateWithoutYear = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                // When date is null or convertToCalendarDate yields null, today's date is
                // formatted instead, so this never returns an empty string.
                SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time ?: Date())
            } else {
                SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time ?: Date())
            }
            return depDateWithoutYear

        }
    val arrDateWithoutYear: String?
        get() {
            var arrDateWithoutYear: String
            arrDateWithoutYear = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                // Same fallback as the departure version: a missing or unconvertible arrival_date
                // shows today's date.
                SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
            } else {
                SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time ?: Date())
            }
            return arrDateWithoutYear

        }
    val departureDateApiFormat: String
        get() {
            // Writes date back out with apiDateFormatter, the same pattern that
            // departureDateChangeRequest and arrivalDateChangeRequest use to parse.
            return SystemLib.apiDateFormatter.format(date?.convertToCalendarDate()?.time ?: Date())
        }
    val arrivalDateChangeRequest: String
        get() {
            return try {
                // Mirrors departureDateChangeRequest for arrival_date, with the same empty-string
                // results for missing, null-parsing or throwing input.
                if (!TextUtils.isEmpty(arrival_date)) {
                    val date = SystemLib.apiDateFormatter.parse(arrival_date ?: "")
                    if (date != null) {
                        if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                            SystemLib.hotelDateformat.format(date)
                        } else {
                            SystemLib.hotelDateformatterAr(date)
                        }
                    } else {
                        ""
                    }
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    val operatingCode: String?
        get() {
            // Upper-casing with Locale.ENGLISH keeps the result independent of the device
            // language. A null code gives "".
            return if (operating_code != null) operating_code!!.toUpperCase(Locale.ENGLISH) else ""
        }
    val cabinString: String
        get() {
            return if (cabin == null) "" else cabin!!
        }

    fun getCabin(mContext: Context): String {
        // Lower-casing first makes the "false" check case-insensitive, so "FALSE" gives "". Any
        // other non-empty value is mapped by SystemLib.getCabinType. An empty cabin is returned
        // unchanged.
        var cabin = cabinString.toLowerCase(Locale.ENGLISH)
        if (cabin.isNotEmpty()) {
            cabin = if (cabin == "false") {
                ""
            } else {
                SystemLib.getCabinType(cabin, mContext)
            }
        }
        return cabin
    }

    val layOverDuration: String get() {
        // Uses the same duration formatter as durationsFull, applied to the layover string.
        return SystemLib.getDurations(layover)
    }

    fun getDepDate(): String {
        var depDate: String
        depDate = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time ?: Date())
        } else {
            // The English branch falls back to the current Date when there is no date. The
            // non-English branch passes the converted time, which may be null, to
            // dateFormatter6Ar.
            SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
        }

        return depDate
    }

    fun getArrDate(): String {
        var arrDate: String
        arrDate = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
        } else {
            SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)
        }
        return arrDate
    }

    val depTime: String get() {
        var depTime: String = ""
        if (!TextUtils.isEmpty(departure_time)) {

            try {
                // Colons are removed before conversion, so "14:30" reaches timeConverter as
                // "1430". If conversion throws, the result stays "".
                depTime = SystemLib.timeConverter(departure_time?.replace(":", ""))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return depTime
    }

    val arrTime: String get() {
        var arrTime: String = ""

        if (!TextUtils.isEmpty(arrival_time)) {
            try {
                // Same colon stripping and empty-string fallback as depTime, applied to
                // arrival_time.
                arrTime = SystemLib.timeConverter(arrival_time?.replace(":", ""))

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return arrTime
    }

    val durationsFull: String get() {
        return SystemLib.getDurations(duration)
    }

    fun getFullCountryNameTo(context: Context): String {
        // Built from the application context on every call. It is used only when the arrival code
        // is not in hmCountries.
        val mRealmLib = RealmLib(context.applicationContext)
        // The in-memory country map is checked first. Its fullAddress, or "" if that is null, is
        // returned. On a miss, the route is read from Realm by the same code.
        return if (SystemLib.hmCountries.containsKey(arrival)) {
            val r = SystemLib.hmCountries[arrival]
            r?.fullAddress ?: ""
        } else {
            mRealmLib.getRouteByCode(arrival).fullAddress
        }
    }
}
