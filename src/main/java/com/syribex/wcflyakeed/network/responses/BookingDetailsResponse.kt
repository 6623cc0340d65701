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

class BookingDetailsResponse {
    var error: Boolean = false
    var message: String? = null
    var data: Data? = null
    var code: String? = null
    var error_message: String? = null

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
         * A Kotlin identifier cannot start with a digit, so the key "3ds_url" is mapped onto this
         * field explicitly.
         */
        @SerializedName("3ds_url")
        var _3ds_url: String? = null
        var payment_bank_details: BankTransferDetails? = null
        var is_3d: Int = 0
        var payment_deduction_details: PaymentDeductionDetails? = null
        var hotels: Hotels? = null
        var passengerSeats: Any? = null
        var booking_corp_policy: ArrayList<CorporatePolicyBookingDetails> = arrayListOf()
    }

    inner class Hotels {
        var hotel_search_info: ArrayList<HotelsCityResponse.Data> = arrayListOf()
    }

    inner class PaymentDeductionDetails {
        /**
         * Only the value 1 counts as a split payment; 0, 2 or a missing key all read as false.
         */
        private var is_split_payment: Int = 0
        fun isSplitPayment(): Boolean = is_split_payment == 1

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
            private set
        var gateway: String? = null
        var promo_discount: String? = null
        var userid: String? = null
        var status: String? = null

        /**
         * A null or non-numeric amount gives "" instead of throwing.
         */
        fun getAmountFormatted() = amount?.toDoubleOrNull()?.toPriceFormat() ?: ""
    }

    inner class OutBound {
        var arrival_date: String? = null
        var flight_number: String? = null
        var origin: String? = null
        var group: String? = null
        /**
         * Only the first character is returned, so "1 stop" gives "1". A null stops throws from
         * !!, and an empty one throws from substring.
         */
        private var stops: String? = null;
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
        /**
         * "class" is a Kotlin keyword, so the JSON key is mapped onto _class.
         */
        @SerializedName("class")
        var _class: String? = null
        /**
         * cabin is Any?, so its text form is used here. A JSON false arrives as "false", which
         * getCabin maps to economy.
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

        fun getAirlineBR(): String {
            return if (!TextUtils.isEmpty(airline_br)) {
                airline_br!!
            } else {
                "--"
            }
        }

        /**
         * Keeps the part after the first colon: "SV:ABC123" gives "ABC123", and "A:B:C" gives "B".
         * Without a colon the whole value is returned, and an empty airline_br gives "--".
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
            // A missing app instance falls through to the Arabic formatter, since only an explicit
            // true selects English.
            return (if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter2.format(arrival_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter2Ar(arrival_date?.convertToCalendarDate()?.time)
            })
        }

        fun getArrivalDateApiFormat(): String {
            return (SystemLib.apiDateFormatter.format(arrival_date?.convertToCalendarDate()?.time))
        }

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
         * An empty cabin skips the lookup and is title-cased as "". The comparison uses the
         * trimmed, lower-cased text, so " FALSE " also maps to economy.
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
         * arrival_date must parse, because a null time cannot be set on the Calendar. Calendar.add
         * rolls over month and year, so the last day of a month becomes the first of the next.
         */
        fun getArrivalDatePlusOneDayApiFormat(): String {
                val calendar = Calendar.getInstance()
                calendar.time = arrival_date?.convertToCalendarDate()?.time
                calendar.add(Calendar.DATE, 1)
                return SystemLib.apiDateFormatter.format(calendar.time)
        }

        fun getRoutes() = "$departure - $arrival"
        fun getLayOverDuration() = SystemLib.getDurations(layover)


        fun getOperatingCode(): String {

            // Locale.ENGLISH keeps upper-casing the same on every device. Under a Turkish locale,
            // "i" would otherwise become a dotted capital.
            return if (!TextUtils.isEmpty(operating_code))
                operating_code!!.toUpperCase(Locale.ENGLISH)
            else
                ""
        }

        /**
         * Precedence is airline, then the first two characters of flight_no, then of
         * flight_number; "SV1020" gives "SV". Only airline is upper-cased, and a flight number
         * shorter than two characters throws from substring.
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

            // Unlike the getters that use a safe call, this one throws when the app instance is
            // null.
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
         * Colons are stripped before conversion, so "14:05" is passed as "1405". Any exception
         * from the converter yields "".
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

        fun getDurationsFull() = SystemLib.getDurations(duration)

        /**
         * mContext must be non-null. A code found in hmCountries is shown as "address, country" in
         * the current language; otherwise the Realm route's fullAddress is used.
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
         * departure_date must be in the API date format. A parse failure, and a null app instance
         * thrown by !! inside the try, both end in "".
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
     * Mirrors OutBound field for field; the differences in behavior are noted on the methods.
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

        /**
         * This is built from date, not departure_date.
         */
        fun getDepartureDateApiFormat(): String {
            return (SystemLib.apiDateFormatter.format(date?.convertToCalendarDate()?.time))
        }

        /**
         * Unlike OutBound.getCabin, a null cabin is not skipped. Any?.toString() yields "null",
         * which is then passed to getCabinType.
         */
        fun getCabin(mContext: Context): String {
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
         * Same precedence as OutBound.getMarketCode, but this returns null rather than "" when all
         * three are empty.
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

        fun getLayOverDuration() = SystemLib.getDurations(layover)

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
                // Unlike the other country-name getters, a missing route yields "" here.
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

    inner class Itinerary {
        var outbound: ArrayList<OutboundFlight> = arrayListOf()
        var inbound: ArrayList<InboundFlights> = arrayListOf()
    }

    inner class SeatsRec {
        var isSeats: Boolean = false
        var seatDetails: List<Any>? = null
    }

    inner class BookingDetail {
        var max_price: String? = null
        var infant: String? = null
        private var total: String? = null

        /**
         * A null or non-numeric total reads as 0.0. setTotal stores the raw text unchanged.
         */
        fun getTotal() : Double {
            return total?.toDoubleOrNull() ?: 0.0
        }

        fun setTotal(strTotal: String?) {
            total = strTotal
        }

        var sms_notification: String? = null
        var cabin: String? = null
        var has_credit: String? = null
        private var airline_br: String? = null
        var corp_employee_note: String? = null
        var booked_using_multipricer: String? = null
        var boarding_pass_remaining_in_minutes: String? = null
        var boarding_pass_url: String? = null
        var is_boarding_pass: Int = 0
        var is_editable: Int = 0
        var max_stop: String? = null
        var sadad_deadline: String? = null
        var purpose_of_travel_id: String? = null
        var is_cancel_paid: String? = null
        var to: String? = null
        var is_expired: String? = null
        var payment_gateway: String? = null
        var status: String? = null
        var is_hawk: String? = null
        var purchase_card: Any? = null
        var enable_cancel_paid: String? = null
        var enable_change_request: String? = null
        var sadad_ref: String? = null
        var bank_id: String? = null
        var has_change_request: String? = null
        var has_error: String? = null
        var is_ticket_buying: String? = null
        var one_or_ret: String? = null
        var purpose_of_travel_name: String? = null
        var pending_payment_total: Double = 0.0
        var operating_code: String? = null
        var is_booking: String? = null
        var is_archive: String? = null
        var adult: String? = null
        var children: String? = null
        var currency: String? = null
        var version: String? = null
        var date: String? = null
        var is_purchase: String? = null
        var rebook_counter: String? = null
        var ticketing_deadline: String? = null
        var ticketing_deadline_tz: String? = null
        var is_refundable: String? = null
        var ret_date: String? = null
        var is_favorite: String? = null
        var bookingid: String? = null
        var change_request_details: ChangeRequestDetails? = null
        var preferred_airline: Any? = null
        var from: String? = null
        var airline: ArrayList<AirlinesFromBookingDetails>? = arrayListOf()

        var error_msg: String? = ""
        var error_no: String? = ""

        /**
         * The flag may arrive as integer or decimal text, so both "1" and "1.0" count; anything
         * else is false.
         */
        fun isBookedFromNewMasterpricer(): Boolean =
                !TextUtils.isEmpty(booked_using_multipricer) && (booked_using_multipricer.equals("1", true) || booked_using_multipricer.equals("1.0", true))

        fun getDepDateMonthDayOnly(): String {
            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter2.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter2Ar(date?.convertToCalendarDate()?.time)
            }
        }

        /**
         * The comparison ignores case; any value other than "return", including null, reads as
         * false.
         */
        fun isRoundTrip(): Boolean = !TextUtils.isEmpty(one_or_ret) && one_or_ret.equals("return", true)

        /**
         * Like the other flag getters here, only the exact text "1" or "1.0" reads as true.
         */
        fun hasChangeRequestPending(): Boolean {
            return has_change_request != null && !TextUtils.isEmpty(has_change_request) && (has_change_request == "1" ||
                    has_change_request == "1.0")
        }

        fun isEnableChangeRequest(): Boolean {
            return enable_change_request != null && !TextUtils.isEmpty(enable_change_request) && (enable_change_request == "1" ||
                    enable_change_request == "1.0")
        }

        fun isEnableCancelPaidRequest(): Boolean {
            return enable_cancel_paid != null && !TextUtils.isEmpty(enable_cancel_paid) && (enable_cancel_paid == "1" ||
                    enable_cancel_paid == "1.0")
        }

        fun isRefundable(): Boolean {
            return is_refundable != null && !TextUtils.isEmpty(is_refundable) && (is_refundable == "1" ||
                    is_refundable == "1.0")
        }

        /**
         * Expects "id:name", so "3:Conference" gives "Conference". A value with no colon falls
         * back to the business-trip string, as does a null or empty one.
         */
        fun getPurposeOfTravelName(mContext: Context): String {
            var purposeName = mContext.getString(R.string.business_trip)

            if (!TextUtils.isEmpty(purpose_of_travel_name)) {

                val arrName = purpose_of_travel_name!!.split(":")
                if (arrName.size > 1) {
                    purposeName = arrName[1]
                }

            }

            return purposeName;
        }

        fun isBoardingPassAvailable():Boolean {
            return is_boarding_pass == 1
        }

        fun getBoardingPassUrl(): String {
            return if (!TextUtils.isEmpty(boarding_pass_url)) {
                boarding_pass_url!!
            } else {
                ""
            }
        }

        fun getAirlineBR(): String {
            return if (!TextUtils.isEmpty(airline_br)) {
                airline_br!!
            } else {
                "--"
            }
        }

        /**
         * Parses airline_br as "|"-separated "code:reference" pairs, so "SV:ABC123|XY:DEF456"
         * gives "SV". With no references and no airlines the result is "".
         */
        fun getFirstMarketCodeBr(): String? {

            var airLbr = getAirlineBR()
            var airline: String? = ""

            if (!TextUtils.equals(airLbr, "--")) {
                val arrAirlinesMarketCodeBR = airLbr.split("|").toTypedArray()
                if (arrAirlinesMarketCodeBR.firstOrNull() != null) {
                    airline = arrAirlinesMarketCodeBR.firstOrNull()?.split(":")?.firstOrNull()
                }
            }

            // the first airline of the booking takes precedence over the reference prefix
            if (!this.airline.isNullOrEmpty()) {
                airline = this.airline?.first()?.iata
            }


            return airline
        }

        fun getArrDateMonthDayOnly(): String {
            return (if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter2.format(ret_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter2Ar(ret_date?.convertToCalendarDate()?.time)
            })
        }

        /**
         * Only the first pair is used. "SV:ABC123|XY:DEF456" and "SV:ABC123" both give "ABC123",
         * and "ABC123" with no colon is returned as it is. A missing reference passes through as
         * "--".
         */
        fun getAirlineBookingReferences(): String {

            var airlineBookingReferences = getAirlineBR()
            if (!TextUtils.equals(airlineBookingReferences, "--")) {

                // split always returns at least one element, so one of the two branches always
                // runs.
                val arrAirlinesBR = airlineBookingReferences.split("|")

                if (arrAirlinesBR.size > 1) {

                    airlineBookingReferences = arrAirlinesBR[0]

                    val arrAirlineBr = airlineBookingReferences.split(":")

                    if (arrAirlineBr.size > 1) {
                        airlineBookingReferences = arrAirlineBr[1]
                    }

                } else if (arrAirlinesBR.size == 1) {

                    airlineBookingReferences = arrAirlinesBR[0]

                    val arrAirlineBr = airlineBookingReferences.split(":")

                    if (arrAirlineBr.size > 1) {
                        airlineBookingReferences = arrAirlineBr[1]
                    }
                }
            }
            return airlineBookingReferences
        }

        /**
         * True when airline_br holds more than one "|"-separated reference, such as "SV:A|XY:B".
         */
        fun hasTwoOrMoreBookingReferences() : Boolean {

            var outboundHasCodeShare = false
            if (!TextUtils.equals(getAirlineBR(), "--")) {
                var airUbourndtBr = getAirlineBR()

                val arrAirlinebByFlight = airUbourndtBr.split("|")

                if (arrAirlinebByFlight.size > 1) {
                    outboundHasCodeShare = true
                }
            }

            return outboundHasCodeShare
        }

        fun getPendingPaymentTotal(): String = pending_payment_total.toPriceFormat()

        /**
         * "wallet,cc" counts as split and "cc" does not. A null or empty gateway splits into one
         * empty element, so it is never split.
         */
        fun isSplitPayment(): Boolean = (payment_gateway?.lowercase(Locale.ENGLISH)
                ?: "").split(",").size > 1

        // for a split payment, the gateway other than the wallet
        private fun getPaymentGateway(): String {
            // The last non-wallet entry wins, so "wallet,cc" and "cc,wallet" both give "cc".
            // Entries are not trimmed: "wallet, cc" gives " cc", which matches none of the checks
            // below. If every entry is wallet, the whole joined string is returned.
            val gateway = payment_gateway?.lowercase(Locale.ENGLISH) ?: ""

            return if (isSplitPayment()) {
                val arrPaymentGateway = gateway.split(",")
                if (arrPaymentGateway.size > 1) {
                    var notWalletGateway = gateway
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
         * Split gateways resolve to their non-wallet part, so isWallet is true only for a payment
         * made with the wallet alone.
         */
        fun isCardPayment(): Boolean = getPaymentGateway() == "cc"

        fun isEsal(): Boolean = getPaymentGateway() == "esal"

        fun isWallet(): Boolean = getPaymentGateway() == "wallet"

        fun isBankTransfer(): Boolean = getPaymentGateway() == "bank"

        fun isCorporate(): Boolean = getPaymentGateway() == "corporate"

        fun isApplePay(): Boolean = getPaymentGateway() == "apple"

        fun hasError(): Boolean = has_error == "1" || has_error == "1.0"

        fun isCancelPaidBooking(): Boolean = is_cancel_paid == "1" || is_cancel_paid == "1.0"

        /**
         * "SAR" in any case maps to the localized string. Any other code, or null, is returned
         * unchanged.
         */
        fun getCurrency(context: Context): String? {
            val appContext = context.applicationContext
            val curr = currency?.uppercase(Locale.ENGLISH)
            return if (curr == "SAR") {
                appContext.getString(R.string.sar)
            } else {
                currency
            }
        }

        fun getDepDate(): String {

            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
            }
        }

        fun getArrDate(): String {

            return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                SystemLib.dateFormatter6_en.format(ret_date?.convertToCalendarDate()?.time)
            } else {
                SystemLib.dateFormatter6Ar(ret_date?.convertToCalendarDate()?.time)
            }
        }

        fun isPaid(): Boolean = status == "paid"

        /**
         * A pending booking that has an error is not pending here; isError reports it instead.
         */
        fun isPending(): Boolean = status == "pending" && !this.hasError()

        private fun isDeclined(): Boolean = status == "declined"

        fun isProcessing(): Boolean = status == "processing"

        fun isVoided(): Boolean = status == "voided"

        private fun isForRefund(): Boolean = status == "for_refund" && !isPaymentError()

        private fun isExpired(): Boolean {
            // True for a booked booking without an error, or for an explicit expired status.
            return (status == "booked" && !this.hasError() || status == "expired")
        }

        private fun isRefunded(): Boolean = status == "refunded"

        fun isHold(): Boolean = status == "hold"

        /**
         * A declined request is recognized only by this exact, case-sensitive message together
         * with the error flag, whatever the status.
         */
        fun isCancelled(): Boolean = status == "cancel" || (hasError() && error_msg == "booking request declined")

        /**
         * This compares has_error with "1" only, while hasError also accepts "1.0". So a booked
         * status with has_error "1.0" is both waiting and in error.
         */
        fun isWaiting(): Boolean = status == "waiting" || status == "hold" || status == "processing" || status == "ticketed" ||
                (status == "booked" && has_error != "1")

        fun isError(): Boolean = (this.hasError() && status == "booked") ||
                (this.hasError() && TextUtils.equals("pending", status)) ||
                status == "draft" || status == "error"

        fun isPaymentError(): Boolean {
            val errorNo = this.error_no?.uppercase(Locale.ENGLISH) ?: ""
            val errorMsg = this.error_msg?.uppercase(Locale.ENGLISH) ?: ""
            return errorNo == "PAY07" || (errorMsg == "PAY07" && this.hasError())
        }

        private fun isDraft(): Boolean = status == "booked" && this.isPaymentError()

        /**
         * Every check below runs, and a later match overwrites an earlier one, so the order of the
         * checks sets precedence. For example, status "booked" with has_error "0" and error_no
         * "PAY07" is first set to waiting, then draft overwrites it. An unknown status is shown as
         * it is, and a null status gives "".
         */
        fun getFrontEndStatus(context: Context): String {
            val appContext = context.applicationContext
            var frontendStatus = this.status ?: ""

            if (this.isPaid()) {
                frontendStatus = appContext.getString(R.string.booked)
            }
            if (this.isWaiting()) {
                frontendStatus = appContext.getString(R.string.waiting)
            }
            if (this.isDraft()) {
                frontendStatus = appContext.getString(R.string.draft)
            }
            if (this.isVoided()) {
                frontendStatus = appContext.getString(R.string.voided)
            }
            // Any booked booking with no error also satisfies isWaiting, so only the status
            // "expired" can reach this text.
            if (this.isExpired() && !isWaiting()) {
                frontendStatus = appContext.getString(R.string.expired)
            }
            if (this.isRefunded()) {
                frontendStatus = appContext.getString(R.string.refunded)
            }
            if (this.isCancelled()) {
                frontendStatus = appContext.getString(R.string.cancelled)
            }
            // This overwrites draft, so a booked booking with PAY07 and the error flag set ends up
            // as error.
            if (this.isError()) {
                frontendStatus = appContext.getString(R.string.error)
            }
            if (this.isForRefund()) {
                frontendStatus = appContext.getString(R.string.for_refund)
            }
            if (this.isPending()) {
                frontendStatus = appContext.getString(R.string.payment_pending)
            }
            if (this.isProcessing()) {
                frontendStatus = appContext.getString(R.string.processing)
            }
            if (this.isDeclined()) {
                frontendStatus = appContext.getString(R.string.declined)
            }
            return frontendStatus
        }

        /**
         * Here the first matching branch wins, which is the opposite of getFrontEndStatus. The
         * booked, has_error "0", PAY07 booking reads "draft" as text but gets the waiting color.
         * When nothing matches, the result is 0.
         */
        fun getFrontEndTextColorStatus(context: Context): Int {
            val appContext = context.applicationContext
            return when {
                this.isPaid() -> {
                    ContextCompat.getColor(appContext, R.color.colorAccentDark)
                }
                this.isWaiting() || this.isPending() || this.isProcessing() || this.isForRefund() -> {
                    ContextCompat.getColor(appContext, R.color.colorTertiaryDark)
                }
                this.isDraft() || this.isExpired() || this.isRefunded() -> {
                    ContextCompat.getColor(appContext, R.color.flyakeed_gray)
                }
                this.isError() or this.isDeclined() or this.isCancelled() or this.isVoided() -> {
                    ContextCompat.getColor(appContext, R.color.dark_red)
                }
                else -> {
                    0
                }
            }
        }
    }

    inner class TokenData {
        var message_id: String? = null
        var token: String? = null
        var events: String? = null
    }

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

        fun isAdditionalFee() : Boolean {
            return is_additional_fee != null && !TextUtils.isEmpty(is_additional_fee) && (is_additional_fee == "1" ||
                    is_additional_fee == "1.0")
        }

        /**
         * Null or empty gives 0.0, but non-numeric text throws NumberFormatException, unlike
         * BookingDetail.getTotal.
         */
        fun getAdditionalFee() : Double {
            return if (!TextUtils.isEmpty(additional_fee)) {
                additional_fee!!.toDouble()
            } else {
                0.0
            }
        }

        fun getFormattedAdditionalFee() : String = getAdditionalFee().toPriceFormat()

        fun hasPayment() : Boolean {
            return has_payment != null && !TextUtils.isEmpty(has_payment) && (has_payment == "1" ||
                    has_payment == "1.0")
        }

        fun getFormattedTotalChangeFee() : String = getTotalFee().toPriceFormat()

        /**
         * Null or empty gives 0.0, and non-numeric text throws NumberFormatException.
         */
        fun getTotalFee(): Double {
            return if (!TextUtils.isEmpty(total_fee)) {
                total_fee!!.toDouble()
            } else {
                0.0
            }
        }

        /**
         * is_inform must be integer text. "1.0" or any other non-integer text throws
         * NumberFormatException from toInt.
         */
        fun isInformedByCsr() : Boolean = !TextUtils.isEmpty(is_inform) && is_inform!!.toInt() > 0

        fun getPaymentStatus() = if (!TextUtils.isEmpty(payment_status)) {
            payment_status!!
        } else {
            ""
        }

        /**
         * Payment statuses compare case-insensitively, unlike the booking statuses above.
         */
        fun isApproved() = getPaymentStatus().equals("approved", true)

        fun isProcessing() = getPaymentStatus().equals("processing", true)

        fun isPending() = getPaymentStatus().equals("pending", true)

        fun isDeclined() = getPaymentStatus().equals("declined", true)
        fun isWaiting() = getPaymentStatus().equals("waiting", true)

        /**
         * The four checks are mutually exclusive, so at most one replacement applies. "declined"
         * is shown as the rejected string, and any other status is shown as it is.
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
         * mContext must be non-null. An unknown or empty status gets gray.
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
         * Same rule as BookingDetail.isSplitPayment, applied to payment_method.
         */
        fun isSplitPayment(): Boolean {
            val paymentGateway = if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH)
            return paymentGateway.split(",").size > 1
        }

        // for a split payment, the method other than the wallet
        private fun getPaymentGateway(): String {
            // This resolves payment_method the same way BookingDetail resolves payment_gateway:
            // the last non-wallet entry wins and entries are not trimmed.
            val gateway = if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH)

            return if (isSplitPayment()) {
                val arrPaymentGateway = gateway.split(",")
                if (arrPaymentGateway.size > 1) {
                    var notWalletGateway = gateway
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

    inner class BookingPreference {
        var outbound: List<BookingPreferenceOutbound>? = null
        var inbound: List<BookingPreferenceInbound>? = null
    }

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

    inner class BookingPolicy {
        var status: String? = null
        var pricing_rule: String? = null
        var fare_rule: String? = null
    }

    inner class Baggage {
        var type: String? = null
        var baggage_rule: String? = null
        var baggage: Int = 0
        var baggage_unit: String? = null

        fun getBaggageType() = SystemLib.toTitleCase(type)

        /**
         * The comparison ignores case: "Kilos" gives "Kg(s)" and "number of pieces" gives "PC".
         * Other units, and null or empty ones, come back unchanged.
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
