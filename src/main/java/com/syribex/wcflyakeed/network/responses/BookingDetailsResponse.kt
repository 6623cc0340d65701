/*
 * Holds the booking-details API response, bound from JSON through Gson field names and
 * @SerializedName overrides. The top level carries the error flag, message, code and a Data
 * payload, which nests booking, corporate, passenger, payment, hotel and itinerary sections.
 * OutBound and InBound flight segments keep raw server strings and turn them on each call into
 * localized dates, times, durations, cabin names and place names, using SystemLib formatters and
 * the FlyAkeedApp language flag. ChangeRequestDetails turns string flags and payment_status into
 * booleans, display text and colors. Every nested type is an inner class, so each instance is tied
 * to an enclosing BookingDetailsResponse.
 */
package com.syribex.wcflyakeed.network.responses

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.wcflyakeed.data.entities.BankTransferDetails
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.CorporateBookingDetails
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.data.entities.OutboundFlight
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.data.entities.PaymentDetailsChangeRequest
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar
import java.util.Locale

/**
 * Response envelope: callers check error, code and error_message before reading data, which stays
 * null unless the payload is set.
 */
class BookingDetailsResponse {
    var error: Boolean = false
    var message: String? = null
    var data: Data? = null
    var code: String? = null
    var error_message: String? = null

    /**
     * Payload of one booking; the two policy lists start as empty lists rather than null, while
     * every other section is nullable and must be null-checked.
     */
    inner class Data {
        var status: String? = null
        var bookingid: String? = null
        var user: String? = null
        var bookingDetail: BookingDetails? = null
        var corporate_details: CorporateBookingDetails? = null
        var itenerary: Itinerary? = null
        var passengersData: ArrayList<PassengersOfBookingDetails>? = null
        var contactData: ContactData? = null
        var esal_payments: EsalPaymentDetails? = null
        var booking_policies: List<BookingPolicy> = arrayListOf()
        var bookingPreference: BookingPreference? = null
        /**
         * Kotlin identifiers cannot start with a digit, so the JSON key "3ds_url" is mapped onto
         * this field by name.
         */
        @SerializedName("3ds_url")
        var _3ds_url: String? = null
        var payment_bank_details: BankTransferDetails? = null
        /**
         * Integer flag kept as received; no helper in this class reads it.
         */
        var is_3d: Int = 0
        var payment_deduction_details: PaymentDeductionDetails? = null
        var hotels: Hotels? = null
        /**
         * Typed Any, so Gson keeps whatever JSON shape arrives, such as a map, list or primitive,
         * and readers must cast it themselves.
         */
        var passengerSeats: Any? = null
        var booking_corp_policy: ArrayList<CorporatePolicyBookingDetails> = arrayListOf()
    }

    inner class Hotels {
        /**
         * Hotel search entries reuse the HotelsCityResponse.Data model and default to an empty
         * list.
         */
        var hotel_search_info: ArrayList<HotelsCityResponse.Data> = arrayListOf()
    }

    inner class PaymentDeductionDetails {
        /**
         * Only the exact value 1 makes isSplitPayment true; 0, 2 or an unset field all give false.
         */
        private var is_split_payment: Int = 0
        fun isSplitPayment(): Boolean = is_split_payment == 1

        /**
         * One slot per payment channel, corporate, bank, esal, sadad, wallet and card; any of them
         * may be null.
         */
        var corporate: SplitPaymentDetails? = null
        var bank: SplitPaymentDetails? = null
        var esal: SplitPaymentDetails? = null
        var sadad: SplitPaymentDetails? = null
        var wallet: SplitPaymentDetails? = null
        var cc: SplitPaymentDetails? = null
    }

    inner class SplitPaymentDetails {
        var identity: String? = null
        var payment_id: String? = null
        var amount: String? = null
            /**
             * Outside code can read amount but not assign it; reflection-based deserialization
             * writes the backing field directly.
             */
            private set
        var gateway: String? = null
        var promo_discount: String? = null
        var userid: String? = null
        var status: String? = null

        /**
         * Parses amount as a Double before formatting: "150.5" is formatted by toPriceFormat,
         * while null or non-numeric text such as "abc" yields an empty string.
         */
        val amountFormatted get() = amount?.toDoubleOrNull()?.toPriceFormat() ?: ""
    }

    /**
     * One flight segment with raw string fields; the getters format these values for display and
     * throw or fall back as noted on each.
     */
    inner class OutBound {
        var arrival_date: String? = null
        var flight_number: String? = null
        var origin: String? = null
        var group: String? = null
        private var stops: String? = null;
        /**
         * Returns only the first character of stops, so "1 stop" gives "1"; stops must be non-null
         * and non-empty, otherwise this throws.
         */
        fun getStops(): String {
            return stops!!.substring(0, 1)
        }
        var status: String? = null
        var airline: String? = null
        var fare_rules: List<String> = arrayListOf()
        var arrival_time: String? = null
        var origin_city: String? = null
        var duration: String? = null
        var airline_br: String? = null
        var departure_time: String? = null
        var operating_code: String? = null
        @SerializedName("class")
        var _class: String? = null
        /**
         * cabin may arrive as a string or a boolean, so it is turned into text; null gives "".
         */
        fun getCabinString() = cabin?.toString() ?: ""
        var flight_no: String? = null
        var pref_id: String? = null
        var change_request_id: String? = null
        var cabin: Any? = null
        var departure: String? = null
        var terminal_to: String? = null
        var terminal: String? = null
        var destination_city: String? = null
        var departure_date: String? = null
        var change_request_detail_id: String? = null
        var layover: String? = null
        var baggages: List<Baggage> = arrayListOf()
        var destination: String? = null
        var date_updated: String? = null
        var currency: String? = null
        var price: String? = null
        var fare_basis: String? = null
        var date_created: String? = null
        var date: String? = null
        var arrival: String? = null

        /**
         * Missing or empty airline_br is shown as "--", which getAirlineBookingReference also
         * passes through unchanged.
         */
        fun getAirlineBR(): String {
            return if (!TextUtils.isEmpty(airline_br)) {
                airline_br!!
            } else {
                "--"
            }
        }

        /**
         * Keeps the text after the first colon: "SV:ABC123" gives "ABC123", "A:B:C" gives "B", and
         * a value without a colon such as "ABC123" or "--" is returned whole.
         */
        fun getAirlineBookingReference(): String {
            var airlineBookingReference = getAirlineBR()
            val arrAirlineBr = airlineBookingReference.split(":")

            if (arrAirlineBr.size > 1) {
                airlineBookingReference = arrAirlineBr[1]
            }

            return airlineBookingReference
        }

        fun getArrDateMonthDayOnly(): String {
            // A null app instance counts as not English here and falls to the Arabic formatter,
            // unlike getDepDate, which throws on a null instance.
            return (if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter2.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter2Ar(arrival_date?.convertToCalendarDate()?.time)
            })
        }

        fun getArrivalDateApiFormat(): String {
            // Reformats arrival_date through convertToCalendarDate into the API date pattern, with
            // no language branch.
            return (SystemLib.apiDateFormatter.format(arrival_date?.convertToCalendarDate()?.time))
        }

        /**
         * The departure day is read from date, not from departure_date, which only the
         * change-request getters use.
         */
        fun getDepDateWithoutYear(): String {
            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)
            }
        }

        fun getArrDateWithoutYear(): String {
            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)
            }
        }

        /**
         * An empty cabin stays empty; the text "false" maps to the economy string; anything else
         * is resolved by SystemLib.getCabinType. The result is title-cased in every case.
         */
        fun getCabin(mContext: Context): String {
            var typeN = getCabinString().trim { it <= ' ' }.toLowerCase()

            if (typeN.isNotEmpty()) {
                typeN = if (typeN == "false") {
                    mContext.getString(R.string.economy)
                } else {
                    SystemLib.getCabinType(typeN, mContext)
                }
            }
            return SystemLib.toTitleCase(typeN)
        }

        /**
         * Calendar.add rolls over months and years, so an arrival on 31 Jan gives 1 Feb;
         * arrival_date must convert to a date before it is assigned to the calendar.
         */
        fun getArrivalDatePlusOneDayApiFormat(): String {
                val calendar = Calendar.getInstance()
                calendar.time = arrival_date?.convertToCalendarDate()?.time
                calendar.add(Calendar.DATE, 1)
                return SystemLib.apiDateFormatter.format(calendar.time)
        }

        /**
         * Joins the departure and arrival codes, for example "RUH - JED"; a null side is printed
         * as "null".
         */
        fun getRoutes() = "$departure - $arrival"
        fun getLayOverDuration() = SystemLib.getDurations(layover)


        /**
         * Upper-cased with Locale.ENGLISH so the result does not depend on the device locale;
         * missing gives "".
         */
        fun getOperatingCode(): String {

            return if (!TextUtils.isEmpty(operating_code))
                operating_code!!.toUpperCase(Locale.ENGLISH)
            else
                ""
        }

        /**
         * Priority is airline, then the first two characters of flight_no, then of flight_number,
         * for example "SV1020" gives "SV"; the flight fields must have at least two characters or
         * substring throws. Nothing found gives "".
         */
        fun getMarketCode(): String {

            if (!TextUtils.isEmpty(airline))
                return airline!!.toUpperCase(Locale.ENGLISH)
            else if (!TextUtils.isEmpty(flight_no))
                return flight_no!!.substring(0, 2)
            else if (!TextUtils.isEmpty(flight_number))
                return flight_number!!.substring(0, 2)
            else
                return ""
        }

        fun getDepDate(): String {

            // Requires FlyAkeedApp.getInstance() to be non-null; the !! throws otherwise.
            return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
            }
        }

        fun getArrDate(): String {

            return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)
            }
        }

        /**
         * Colons are stripped before conversion, so "14:30" reaches timeConverter as "1430"; empty
         * input or any exception from the converter yields "".
         */
        fun getDepTime() = if (!TextUtils.isEmpty(departure_time)) {
            try {
                SystemLib.timeConverter(departure_time!!.replace(":", ""))
            } catch (e: Exception) {
                ""
            }
        } else ""

        fun getArrTime() = if (!TextUtils.isEmpty(arrival_time)) {
            try {
                SystemLib.timeConverter(arrival_time!!.replace(":", ""))
            } catch (e: Exception) {
                ""
            }
        } else ""

        /**
         * Raw duration text is converted by SystemLib.getDurations; the same helper formats
         * layover above.
         */
        fun getDurationsFull() = SystemLib.getDurations(duration)

        /**
         * The country cache hmCountries is consulted first and gives "address, country" in the
         * active language; other codes fall back to a Realm route lookup. mContext must be
         * non-null because RealmLib is built before the cache check.
         */
        fun getFullCountryNameFrom(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(departure)) {
                val countryRoute = SystemLib.hmCountries[departure]
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    "${countryRoute!!.address}, ${countryRoute.country}"
                } else {
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
                }
            } else {
                // Unlike InBound.getFullCountryNameFrom, the Realm lookup result is dereferenced
                // directly here.
                realmLib.getRouteByCode(departure).fullAddress
            }
        }

        fun getFullCountryNameTo(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(arrival)) {
                val countryRoute = SystemLib.hmCountries[arrival]
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    "${countryRoute!!.address}, ${countryRoute.country}"
                } else {
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
                }
            } else {
                realmLib.getRouteByCode(arrival).fullAddress
            }
        }

        /**
         * Parses departure_date with the API pattern and reformats it with the hotel date format
         * for the current language; empty input or a parse failure gives "".
         */
        fun getDepartureDateChangeRequest(): String {
            if (!TextUtils.isEmpty(departure_date)) {
                try {
                    val calendar = SystemLib.apiDateFormatter.parse(departure_date)
                    return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        SystemLib.hotelDateformat.format(calendar)
                    } else {
                        SystemLib.hotelDateformatterAr(calendar)
                    }
                } catch (e: Exception) {
                    // The failure is only printed, and control falls through to the empty-string
                    // return.
                    e.printStackTrace()
                }
            }
            return ""
        }

        fun getArrivalDateChangeRequest(): String {
            if (!TextUtils.isEmpty(arrival_date)) {
                try {
                    val calendar = SystemLib.apiDateFormatter.parse(arrival_date)
                    return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        SystemLib.hotelDateformat.format(calendar)
                    } else {
                        SystemLib.hotelDateformatterAr(calendar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ""
        }
    }

    /**
     * Inbound segment with the same JSON fields as OutBound; its getters mostly match, but
     * getCabin, getMarketCode and getFullCountryNameFrom differ in their null handling.
     */
    inner class InBound {
        var airline: String? = null
        var status: String? = null
        var fare_basis: String? = null
        var layover: String? = null
        var origin_city: String? = null
        var duration: String? = null
        var airline_br: String? = null
        var departure_time: String? = null
        var operating_code: String? = null
        @SerializedName("class")
        var _class: String? = null
        var flight_no: String? = null
        var pref_id: String? = null
        var terminal_to: String? = null
        var cabin: Any? = null
        var change_request_id: String? = null
        var departure: String? = null
        var terminal: String? = null
        var destination_city: String? = null
        var departure_date: String? = null
        var change_request_detail_id: String? = null
        var baggages: List<Baggage> = arrayListOf()
        var destination: String? = null
        var date_updated: String? = null
        var currency: String? = null
        var price: String? = null
        var date: String? = null
        var date_created: String? = null
        var flight_number: String? = null
        var origin: String? = null
        var group: String? = null
        private var stops: String? = null;
        /**
         * Same precondition as OutBound.getStops: stops must be non-null and non-empty.
         */
        fun getStops(): String {
            return stops!!.substring(0, 1)
        }
        var arrival_time: String? = null
        var arrival_date: String? = null
        var fare_rules: List<String> = arrayListOf()
        var arrival: String? = null

        fun getDepDateWithoutYear(): String {
            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)
            }
        }

        fun getArrDateWithoutYear(): String {
            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)
            }
        }

        fun getDepartureDateApiFormat(): String {
            // Uses the departure field date, whereas OutBound exposes the arrival date in API
            // format.
            return (SystemLib.apiDateFormatter.format(date?.convertToCalendarDate()?.time))
        }

        fun getCabin(mContext: Context): String {
            // There is no empty check here: a null cabin becomes the text "null" through Kotlin's
            // nullable toString and is passed to getCabinType.
            var typeN = cabin.toString().trim { it <= ' ' }.toLowerCase()
            typeN = if (typeN == "false") {
                mContext.getString(R.string.economy)
            } else {
                SystemLib.getCabinType(typeN, mContext)
            }
            return SystemLib.toTitleCase(typeN)
        }

        fun getDepartureDateChangeRequest(): String {
            if (!TextUtils.isEmpty(departure_date)) {
                try {
                    val calendar = SystemLib.apiDateFormatter.parse(departure_date)
                    return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        SystemLib.hotelDateformat.format(calendar)
                    } else {
                        SystemLib.hotelDateformatterAr(calendar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        fun getArrivalDateChangeRequest(): String {
            if (!TextUtils.isEmpty(arrival_date)) {
                try {
                    val calendar = SystemLib.apiDateFormatter.parse(arrival_date)
                    return if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        SystemLib.hotelDateformat.format(calendar)
                    } else {
                        SystemLib.hotelDateformatterAr(calendar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        fun getAirlineBR(): String {
            return if (!TextUtils.isEmpty(airline_br)) {
                airline_br!!
            } else {
                "--"
            }
        }

        fun getAirlineBookingReference(): String {
            var airlineBookingReference = getAirlineBR()
            val arrAirlineBr = airlineBookingReference.split(":")

            if (arrAirlineBr.size > 1) {
                airlineBookingReference = arrAirlineBr[1]
            }

            return airlineBookingReference
        }

        fun getOperatingCode(): String {

            return if (!TextUtils.isEmpty(operating_code))
                operating_code!!.toUpperCase(Locale.ENGLISH)
            else
                ""
        }

        /**
         * Same priority as OutBound.getMarketCode, but the return type is nullable and null is
         * returned when no source field is set, so callers must handle null rather than "".
         */
        fun getMarketCode(): String? {

            if (!TextUtils.isEmpty(airline))
                return airline?.toUpperCase(Locale.ENGLISH)
            else if (!TextUtils.isEmpty(flight_no))
                return flight_no?.substring(0, 2)
            else
                if (!TextUtils.isEmpty(flight_number))
                    return flight_number?.substring(0, 2)
            else
                return null
        }

        /**
         * Layover and full duration both go through SystemLib.getDurations, matching OutBound.
         */
        fun getLayOverDuration() = SystemLib.getDurations(layover)

        /**
         * Both date getters here check isEnglish with a null-safe comparison, so a missing app
         * instance selects the Arabic formatter instead of throwing.
         */
        fun getDepDate(): String {

            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
            }
        }

        fun getArrDate(): String {

            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)
            }
        }

        fun getDepTime() = if (!TextUtils.isEmpty(departure_time)) {
            try {
                SystemLib.timeConverter(departure_time!!.replace(":", ""))
            } catch (e: Exception) {
                ""
            }
        } else ""

        fun getArrTime() = if (!TextUtils.isEmpty(arrival_time)) {
            try {
                SystemLib.timeConverter(arrival_time!!.replace(":", ""))
            } catch (e: Exception) {
                ""
            }
        } else ""

        fun getDurationsFull() = SystemLib.getDurations(duration)

        /**
         * Same lookup order as OutBound: the hmCountries cache first, then Realm; mContext must be
         * non-null.
         */
        fun getFullCountryNameFrom(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(departure)) {
                val countryRoute = SystemLib.hmCountries[departure]
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    "${countryRoute!!.address}, ${countryRoute.country}"
                } else {
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
                }
            } else {
                // A missing Realm route yields "" here; getFullCountryNameTo below dereferences
                // the result without that fallback.
                realmLib.getRouteByCode(departure)?.fullAddress ?: ""
            }
        }

        fun getFullCountryNameTo(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(arrival)) {
                val countryRoute = SystemLib.hmCountries[arrival]
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    "${countryRoute!!.address}, ${countryRoute.country}"
                } else {
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
                }
            } else {
                realmLib.getRouteByCode(arrival).fullAddress
            }
        }
    }

    /**
     * The itinerary lists use the OutboundFlight and InboundFlights entity types, not the OutBound
     * and InBound classes declared in this file.
     */
    inner class Itinerary {
        var outbound: ArrayList<OutboundFlight> = arrayListOf()
        var inbound: ArrayList<InboundFlights> = arrayListOf()
    }

    /**
     * Plain holder with a seat flag and untyped seat entries.
     */
    inner class SeatsRec {
        var isSeats: Boolean = false
        var seatDetails: List<Any>? = null
    }

    /**
     * Plain holder of token fields with no behavior.
     */
    inner class TokenData {
        var message_id: String? = null
        var token: String? = null
        var events: String? = null
    }

    /**
     * Change-request state, where flags and amounts arrive as strings; the helpers below parse
     * them on each call.
     */
    inner class ChangeRequestDetails {
        var payment_details: PaymentDetailsChangeRequest? = null
        var change_request_id: String? = null
        var user_admin_id: String? = null
        var payment_status: String? = null
        var date_updated: String? = null
        var valid_time: String? = null
        var valid_type: String? = null
        var ticket_price_diff: String? = null
        var is_additional_fee: String? = null
        var status: String? = null
        var bookingid: String? = null
        var additional_fee: String? = null
        var is_received: String? = null
        var payment_method: String? = null
        var token_data: TokenData? = null
        var is_inform: String? = null
        var ask_user: String? = null
        var esal_details: EsalPaymentDetails? = null
        var has_payment: String? = null
        var service_fee: String? = null
        var payment_id: String? = null
        var date_created: String? = null
        var is_altered: String? = null
        var expiry_date: String? = null
        var total_fee: String? = null
        var airline_fee: String? = null

        /**
         * Only the exact texts "1" or "1.0" count as true; "true", "2" or null give false.
         */
        fun isAdditionalFee() : Boolean {
            return is_additional_fee != null && !TextUtils.isEmpty(is_additional_fee) && (is_additional_fee == "1" ||
                    is_additional_fee == "1.0")
        }

        fun getAdditionalFee() : Double {
            return if (!TextUtils.isEmpty(additional_fee)) {
                additional_fee!!.toDouble()
            } else {
                0.0
            }
        }

        /**
         * Shares getAdditionalFee's rule, so a non-numeric fee throws here too.
         */
        fun getFormattedAdditionalFee() : String = getAdditionalFee().toPriceFormat()

        /**
         * Same string-flag rule as isAdditionalFee: only "1" or "1.0".
         */
        fun hasPayment() : Boolean {
            return has_payment != null && !TextUtils.isEmpty(has_payment) && (has_payment == "1" ||
                    has_payment == "1.0")
        }

        fun getFormattedTotalChangeFee() : String = getTotalFee().toPriceFormat()

        /**
         * Same parsing rule as getAdditionalFee: empty gives 0.0 and non-numeric text throws.
         */
        fun getTotalFee(): Double {
            return if (!TextUtils.isEmpty(total_fee)) {
                total_fee!!.toDouble()
            } else {
                0.0
            }
        }

        /**
         * is_inform must be integer text: "1" gives true and "0" false, while "1.0" makes toInt
         * throw.
         */
        fun isInformedByCsr() : Boolean = !TextUtils.isEmpty(is_inform) && is_inform!!.toInt() > 0

        /**
         * Normalizes null to "" so the case-insensitive status checks below never receive null.
         */
        fun getPaymentStatus() = if (!TextUtils.isEmpty(payment_status)) {
            payment_status!!
        } else {
            ""
        }

        /**
         * Each status check ignores case, so "APPROVED" and "Approved" both match.
         */
        fun isApproved() = getPaymentStatus().equals("approved", true)

        fun isProcessing() = getPaymentStatus().equals("processing", true)

        fun isPending() = getPaymentStatus().equals("pending", true)

        fun isDeclined() = getPaymentStatus().equals("declined", true)
        fun isWaiting() = getPaymentStatus().equals("waiting", true)

        /**
         * Each step overrides the previous one only when its status matches, so at most one
         * replacement applies: "Waiting" shows the pending string, "declined" the rejected string,
         * and an unknown status such as "refunded" is shown as received.
         */
        fun getFrontendStatus(mContext: Context) : String {
            val status = getPaymentStatus()
            val statusDisplay = if (isPending() || isWaiting()) mContext.getString(R.string.pending)
            else status
            val statusDisplay2 = if (isProcessing()) mContext.getString(R.string.processing)
            else statusDisplay
            val statusDisplay3 = if (isApproved()) mContext.getString(R.string.approved)
            else statusDisplay2
            val statusDisplay4 = if (isDeclined()) mContext.getString(R.string.rejected)
            else statusDisplay3
            return statusDisplay4
        }

        /**
         * Approved maps to the accent color; pending, waiting and processing to the tertiary
         * color; declined to dark red; anything else to gray. mContext must be non-null because of
         * the !!.
         */
        fun getFrontEndTextColorStatus(mContext: Context?): Int {
            val colorRes = if (isApproved()) {
                R.color.colorAccentDark
            } else if (isPending() || isWaiting() || isProcessing()) {
                R.color.colorTertiaryDark
            } else {
                val hasError = isDeclined()
                if (hasError) R.color.dark_red else R.color.flyakeed_gray
            }
            return ContextCompat.getColor(mContext!!, colorRes)

        }

        /**
         * Counts comma-separated entries: "wallet,cc" is split, while "cc" and an empty value are
         * not.
         */
        fun isSplitPayment(): Boolean {
            val paymentGateway = if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH)
            return paymentGateway.split(",").size > 1
        }

        // for a split payment, the method other than the wallet
        private fun getPaymentGateway(): String {
            val gateway = if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH)

            return if (isSplitPayment()) {
                val arrPaymentGateway = gateway.split(",")
                if (arrPaymentGateway.size > 1) {
                    var notWalletGateway = gateway
                    // Scans every entry, and the last one that is not "wallet" wins: "wallet,cc"
                    // gives "cc", "cc,esal" gives "esal", and "wallet,wallet" leaves the whole
                    // lowercase string.
                    for (gateway in arrPaymentGateway) {
                        if (!TextUtils.equals(gateway.lowercase(Locale.ENGLISH), "wallet")) {
                            notWalletGateway = gateway
                        }
                    }
                    notWalletGateway
                } else {
                    gateway
                }
            } else {
                gateway
            }
        }

        /**
         * These checks compare the non-wallet gateway exactly, so "wallet,cc" counts as card
         * payment while isWallet is true only when wallet is the sole method.
         */
        fun isCardPayment() : Boolean = getPaymentGateway() == "cc"

        fun isEsal() : Boolean = getPaymentGateway() == "esal"

        fun isWallet() : Boolean = getPaymentGateway() == "wallet"

        fun isApplePay() : Boolean = getPaymentGateway() == "apple"

    }

    inner class ContactData {
        var phone1_country: String? = null
        var email: String? = null
        var phone1_no: String? = null
    }

    /**
     * Requested search preferences per direction; both lists may be null.
     */
    inner class BookingPreference {
        var outbound: List<BookingPreferenceOutbound>? = null
        var inbound: List<BookingPreferenceInbound>? = null
    }

    /**
     * Preference fields stay as raw strings, or Any where the JSON type is not fixed; nothing here
     * parses them.
     */
    inner class BookingPreferenceOutbound {
        var max_duration: Any? = null
        var time_from: String? = null
        var from: String? = null
        var to: String? = null
        var is_time_to_next_day: String? = null
        var cabin: String? = null
        var max_price: String? = null
        var preferred_airline: Any? = null
        var is_purchase: String? = null
        var time_to: String? = null
        var max_stop: String? = null
        var date: String? = null
    }

    inner class BookingPreferenceInbound {
        var max_duration: Any? = null
        var time_from: String? = null
        var from: String? = null
        var to: String? = null
        var is_time_to_next_day: String? = null
        var cabin: String? = null
        var max_price: String? = null
        var preferred_airline: Any? = null
        var is_purchase: String? = null
        var time_to: String? = null
        var max_stop: String? = null
        var date: String? = null
    }

    /**
     * Policy text kept as received, with no helpers.
     */
    inner class BookingPolicy {
        var status: String? = null
        var pricing_rule: String? = null
        var fare_rule: String? = null
    }

    /**
     * One baggage allowance, where baggage is the count or weight and baggage_unit says which.
     */
    inner class Baggage {
        var type: String? = null
        var baggage_rule: String? = null
        var baggage: Int = 0
        var baggage_unit: String? = null

        /**
         * Title-cases the raw type through SystemLib.toTitleCase.
         */
        fun getBaggageType() = SystemLib.toTitleCase(type)

        /**
         * The unit is matched ignoring case: "KILOS" gives "Kg(s)" and "Number of Pieces" gives
         * "PC". Other units are returned unchanged, and null or empty input is returned as is.
         */
        fun getShortBaggageUnit(): String? {
            var unit = baggage_unit
            if (!TextUtils.isEmpty(baggage_unit)) {

                unit = if (baggage_unit!!.lowercase(Locale.ENGLISH) == "kilos") {
                    "Kg(s)"
                } else if (baggage_unit!!.lowercase(Locale.ENGLISH) == "number of pieces") {
                    "PC"
                } else {
                    baggage_unit
                }

            }

            return unit
        }
    }
}
