/*
 * Holds the parsed result of a flight recommendation request: a top-level error flag, message and
 * code, plus an optional Data payload with flight info, fare pricing, seat maps, promo, payment
 * options, passengers and fare rules. The nested classes are plain field holders filled by Gson
 * from matching JSON keys. Their helpers turn string-encoded numbers into Doubles, usually falling
 * back to 0.0 when a value is empty, and format them with toPriceFormat. Currency helpers use the
 * app's FlyAkeedApp state when the payload gives no currency. The @Transient maps are never read
 * from JSON and must be filled by other code.
 */
package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

/**
 * Gson model of a recommendation response. Every nested type except Data is an inner class, so each
 * such instance holds a reference to a RecommendationResponse.
 */
class RecommendationResponse {

    /**
     * When error is true, data may be null, so callers should check this flag and error_message
     * before reading data.
     */
    var error: Boolean = false
    var error_message: String? = null
    var data: Data? = null
    var code: String? = null

    class Data {

        var airFlightInfo: AirFlightInfo? = null
        var airSeatError = false

        var fareCheckRules: ArrayList<FareCheckRule> = ArrayList()

        var payment_methods: PaymentMethods? = null
        var promo: Promo? = null
        var change_request_info: ChangeRequestInfo? = null

        /**
         * Kept private and exposed only through isPriceChanged, where the value 1 alone counts as
         * a change; 0, 2 or a missing key all read as false.
         */
        private var is_price_change: Int = 0
        var price_change: String? = null
        private var purpose_travel_status: String? = null
        private var purpose_travel_status_msg: String? = null
        val isPriceChanged: Boolean
            get() = is_price_change == 1

        /**
         * A null or empty status gives false. Otherwise the status is lowercased with
         * Locale.ENGLISH before the compare, so "WAITING" and "Waiting" both match, and a device
         * locale such as Turkish cannot alter the letters.
         */
        val isPurposeOfTravelWaiting: Boolean
            get() = if (!TextUtils.isEmpty(purpose_travel_status)) {
                TextUtils.equals(purpose_travel_status!!.toLowerCase(Locale.ENGLISH), "waiting")
            } else false

        /**
         * Declared as Any?, so Gson stores whatever JSON shape arrives here as its generic map,
         * list, string, number or boolean.
         */
        var validDiscountCodes: Any? = null
        var error: Boolean = false


        var seats_availability: Int = 0

        /**
         * Marked transient, so Gson neither reads nor writes it. It holds no seat maps after
         * parsing; only airRetrieveSeatMap below is filled from the JSON.
         */
        @Transient
        var hmAirRetrieveSeatMap: HashMap<Int, AirRetrieveSeatMap> = HashMap()
        var airRetrieveSeatMap: List<AirRetrieveSeatMap> = ArrayList()
        var flightInfo: FlightInfo? = null
        var flightInfoPricing: FlightInfoPricing? = null
        var passengers: List<Passenger>? = null

    }

    inner class Passenger {
        var family_name: String? = null
        var first_name: String? = null
        var nationality: String? = null
        var title: String? = null
        var travel_document: String? = null
        var travel_document_full: String? = null
        var travel_document_type: String? = null
        var type: String? = null
    }

    inner class ChangeRequestInfo {
        private var price_diff: String? = null
        fun getPriceDifference(): Double {
            return if (!TextUtils.isEmpty(price_diff)) {
                price_diff!!.toDouble()
            } else 0.0
        }
    }

    inner class FlightInfoPricing {
        var fareDetails: FareDetails? = null
        var ADT: List<ADT>? = null

        var perPaxTypeFare: List<PerPaxTypeFare> = ArrayList()
    }

    inner class FareSum {
        var currency: String? = null
        var price: Int = 0

        // Falls back to the app's default currency; SAR is shown with its translated label
        fun getCurrency(mContext: Context): String? {
            // The default is resolved first, so FlyAkeedApp.instance and its defaultCurrency must
            // be non-null even when this object has its own currency; otherwise the !! throws.
            var currency: String? = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (this.currency != null) {
                currency = this.currency
                // The code is uppercased with Locale.ENGLISH, so "sar" or "Sar" are also replaced
                // by the R.string.sar label; any other code, such as "USD", is returned as given.
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }
    }


    inner class AirRetrieveSeatMap {
        var columnDetails: ColumnDetails? = null
        var flightInfo: FlightInfo? = null
        var segment: Int = 0
        /**
         * A separate list from columnDetails above; the compartments go here, while columnDetails
         * only carries the error status.
         */
        var _columnDetails: ArrayList<Compartment> = ArrayList()
    }

    inner class ColumnDetails {
        var ErrorDetails: ErrorDetails? = null
        var error: Boolean = false
    }

    inner class ErrorDetails {
        var ErrorCode: Boolean = false
        var ErrorMsg: Any? = null
    }


    inner class Compartment {

        var columns: List<Column>? = null
        var cabin: String? = null
        var overWingRange: Any? = null
        var defaultSeatOccupation: String? = null

        /**
         * _seats, rowRange and hmSeats are separate fields with no code here tying them together,
         * so a change to one is not reflected in the others.
         */
        var _seats: ArrayList<ArrayList<SeatRow>> = ArrayList()
        var rowRange: List<Int> = ArrayList()

        var hmSeats: HashMap<Int, HashMap<String, SeatRow>> = HashMap()

    }

    inner class Column {
        var columnCode: String? = null
        var columDescCode: String? = null
        var columDesc: String? = null
    }

    inner class Pricing {
        var monetaryDetails1: MonetaryDetail? = null
        var monetaryDetails2: List<MonetaryDetail>? = null
        /**
         * monetaryDetails is untyped (Any?), unlike the two typed fields above, and takes whatever
         * JSON value arrives under that key.
         */
        var monetaryDetails: Any? = null
    }

    inner class MonetaryDetail {

        private var currency: String? = null
        var amount: String? = null
        var typeQualifier: String? = null

        /**
         * Unlike most numeric getters in this file, there is no fallback: a null amount throws on
         * !!, and a non-numeric one throws NumberFormatException.
         */
        val totalAmount: Double
            get() = amount!!.toDouble()

        // Falls back to the app's default currency; SAR is shown with its translated label
        fun getCurrency(mContext: Context): String? {

            var currency: String? = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (this.currency != null) {
                currency = this.currency
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }

        fun getCompleteSeatAmount(mContext: Context) : String{
            // Builds the formatted amount, a space, then the label from getCurrency; for amount
            // "45" and currency "USD" it gives the toPriceFormat text of 45.0 followed by " USD".
            // It throws whenever totalAmount does.
            return totalAmount.toPriceFormat()+" "+getCurrency(mContext)
        }
    }


    inner class SeatRow {

        var seatRow: String? = null
        var seatColumn: String? = null
        var seatNumber: String? = null
        var seatDesc: String? = null
        var isSeatSelected = false
        var isSeatChargeable = false
        var isSeatActive = false
        var isSeatOccupied = false
        var isFreeSeat = false
        var seatCharCode: MutableList<String?> = ArrayList()
        var seatOccupCode: MutableList<String?> = ArrayList()
        var pricing: Pricing? = null

        /**
         * The two transient maps are not parsed; only the seatCharCode and seatOccupCode lists
         * come from the JSON, so code that reads the maps must fill them first.
         */
        @Transient
        var hmSeatCharCode: HashMap<String, String> = HashMap()
        @Transient
        var hmSeatOccupCode: HashMap<String, String> = HashMap()

    }

    inner class FareCheckRule {
        var fareRule: String? = null
        var flightList: List<String>? = null
        var fees: Fees? = null
    }

    inner class Fees {
        @SerializedName("REISSUE/REVALIDATION")
        var REISSUE_OR_REVALIDATION: Any? = null

        @SerializedName("CANCELLATIONS/NOSHOW")
        var CANCELLATIONS_OR_NOSHOW: Any? = null

        var NOSHOW: Any? = null
        var CANCELLATIONS: Any? = null
    }

    inner class Promo {
        var has_promo: Int = 0
        var msg: String? = null
        var vat: String? = null
        var currency: String? = null
        var discount_type: Any? = null
        var tax_with_vat: String? = null
        var min_purchase: Int = 0
        var promo_id: Int = 0
        var error_msg: String? = null
        var max_discount: Double = 0.toDouble()
        /**
         * The private setters block writes from Kotlin callers only. Gson sets the field by
         * reflection, so the parsed value still lands here.
         */
        var baseFare = 0.0
            private set
        var discount = 0.0
        var net_price: String? = null
            private set
        var fixed_type: String? = null
        var service_amount_type: String? = null
        var grossPrice = 0.0
        var service_fee_amount: String? = null
        var tax = 0.0
            private set
        var discount_percentage: Double = 0.toDouble()
        var service_fee: String? = null
        var fixed_discount_type: Any? = null
        var available_promo: AvailablePromo? = null
        var per_passenger: List<PerPassenger>? = null
        private var has_available_promo: String? = null

        // Falls back to the app's default currency (if available); SAR is shown with its translated label
        fun getCurrency(mContext: Context): String? {
            // Unlike the other getCurrency helpers, this one uses safe calls. When the app
            // instance or default currency is missing and no currency came in the payload, it
            // returns null instead of throwing.
            var currency = FlyAkeedApp.instance?.defaultCurrency?.getCodeTranslated(mContext)
            if (this.currency != null) {
                currency = this.currency
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }

        fun hasPromo(): Boolean {
            return has_promo == 1
        }

        /**
         * A null or non-numeric tax_with_vat gives 0.0, so "12.5" gives 12.5 and "abc" gives 0.0
         * without throwing.
         */
        val taxWithVat: Double
            get() = if (tax_with_vat != null) tax_with_vat!!.toDoubleOrNull() ?: 0.0 else 0.0

        fun hasAvailablePromo(): Boolean {
            // Only the exact string "1" counts; "01", " 1" or "true" all give false.
            return if (!TextUtils.isEmpty(has_available_promo)) {
                has_available_promo!!.equals("1")
            } else false
        }

        fun getServiceFee(): Double {
            // An empty value gives 0.0, but unlike taxWithVat and netPrice, a non-numeric
            // service_fee throws NumberFormatException.
            return if (!TextUtils.isEmpty(service_fee)) {
                service_fee!!.toDouble()
            } else 0.0
        }

        /**
         * Each formatted getter formats the parsed Double, so missing net_price or tax_with_vat
         * values appear as a formatted zero; formattedServiceFee throws if getServiceFee throws.
         */
        val formattedNetPrice: String
            get() = netPrice.toPriceFormat()

        val formattedTax: String
            get() = tax.toPriceFormat()

        val formattedBaseFare: String
            get() = baseFare.toPriceFormat()

        val formattedServiceFee: String
            get() = getServiceFee().toPriceFormat()

        val formattedTaxWithVat: String
            get() = taxWithVat.toPriceFormat()

        val netPrice: Double
            get() = if (net_price != null) net_price!!.toDoubleOrNull() ?: 0.0 else 0.0
    }

    inner class PerPassenger {
        var type: String? = null
        var currency: String? = null
        var base_fare: String? = null
        var tax = 0.0
    }

    inner class AvailablePromo {
        /**
         * Each list is filled from the JSON key that matches its property name exactly, including
         * the uppercase spelling.
         */
        var SADAD: List<PaymentTypePromo> = ArrayList()
        var WALLET: List<PaymentTypePromo> = ArrayList()
        var MADA: List<PaymentTypePromo> = ArrayList()
        var VISA: List<PaymentTypePromo> = ArrayList()
        var MASTERCARD: List<PaymentTypePromo> = ArrayList()
        var AMEX: List<PaymentTypePromo> = ArrayList()
        var BANK: List<PaymentTypePromo> = ArrayList()
    }

    inner class PaymentTypePromo {
        var error: Boolean = false
        var discountAmount: Double = 0.toDouble()
        var discount_percentage: String? = null
        var currency: String? = null
        var discount_amount: Any? = null
        var user_promotion_id: String? = null
        var discount_type: String? = null
        var reward_id: Any? = null
        var max_discount: String? = null
        var fixed_type: Any? = null
        var min_purchase: String? = null

        fun getDiscountAmountOrPercentage(mContext: Context): String? {
            // Traced in order: the default is "- 0 " plus the app's default currency label. For a
            // PERCENTAGE type (any case) with a non-empty percentage such as "10", it gives "- 10
            // %". Otherwise a discountAmount above 0 replaces the default with the formatted
            // amount. With 0 or less, the default stays.
            var discountedFare =
                "- 0 " + FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)

            // discount_type must be non-null, or !! throws before either branch runs, even when a
            // percentage is present.
            if (discount_type!!.toUpperCase(Locale.ENGLISH) == "PERCENTAGE" && !TextUtils.isEmpty(discount_percentage)) {
                discountedFare = "- $discount_percentage %"
            } else {
                if (discountAmount > 0) {
                    discountedFare = "- ${discountAmount.toPriceFormat()}"
                    if (!TextUtils.isEmpty(currency)) {
                        // The currency field only decides whether a label is appended. The label
                        // itself comes from the app's userCurrency, which must be non-null here.
                        // For 25.0 with userCurrency "SAR", the result is "- <formatted 25.0> "
                        // plus the R.string.sar text.
                        val userCurrency = FlyAkeedApp.instance!!.userCurrency
                        discountedFare = "- ${discountAmount.toPriceFormat()} ${
                            userCurrency
                        }"
                        if (userCurrency!!.toUpperCase(Locale.ENGLISH) == "SAR") discountedFare =
                            "- ${discountAmount.toPriceFormat()} ${mContext.getString(
                                R.string.sar
                            )}"
                    }

                }
            }
            return discountedFare
        }
    }

    inner class PerPaxTypeFare {

        var segments: List<Segment>? = null

        var paxCount: Int = 0

        var key: String? = null

        var ptc: String? = null

        var fareDetails: List<FareDetails>? = null
    }

    inner class AirFlightInfo {
        var inBound: List<InBound>? = null
        var outBound: List<Outbound>? = null
    }


    inner class FlightInfo {
        var inBound: InBound? = null
        var outBound: Outbound? = null
        var from: String? = null
        var to: String? = null
        var marketCode: String? = null
        var equipment: String? = null
        var flightNumber: String? = null

        fun getCompleteFlightNumber() : String{
            // Plain concatenation with no trimming: "SV" and "1020" give "SV1020", a null part
            // appears as the text "null", and spaces are kept, unlike
            // Segment.getCompleteFlightNumber.
            return marketCode + flightNumber
        }
    }


    inner class ADT {
        var fareDetails: FareDetails? = null

        var segments: List<Segment>? = null
    }

    inner class FareDetails {
        var currency: String? = null
        var baseFare: Double? = null
        var fareSum: String? = null
        var amount: String? = null
        var equivalentFare: String? = null
        var serviceFee: String? = null
        var taxes: String? = null
        var fareQualifier: String? = null
        var typeQualifier: String? = null
        var markupId: String? = null
        var markupDiffInTotal: String? = null

         /**
          * getCurrency reads fareCurrency, not the currency field above, so a fare with only
          * currency set shows the app default.
          */
         var fareCurrency: String? = null

        // Uses the fare currency, falling back to the app's default; SAR is shown with its translated label
        fun getCurrency(mContext: Context) : String? {
            var currency: String? = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (this.fareCurrency != null) {
                currency = this.fareCurrency
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }
        fun getTotalTax(): Double {
            // An empty or null taxes value gives 0.0, while a non-numeric one throws
            // NumberFormatException.
            return if (!TextUtils.isEmpty(taxes)) {
                taxes!!.toDouble()
            } else 0.0
        }

        fun getServiceFee_2(): Double {
            return if (!TextUtils.isEmpty(serviceFee)) {
                serviceFee!!.toDouble()
            } else 0.0
        }

        fun getTotalBaseFare(): Double {
            // Throws when baseFare is absent from the JSON; getFormattedBaseFare throws the same
            // way.
            return baseFare!!
        }

        fun getFormattedTotalPrice(): String {
            // A null or non-numeric fareSum gives the literal "0.00" rather than going through
            // toPriceFormat, so its format may differ from that of formatted real values.
            return fareSum?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"
        }

        fun getFormattedTotalTax(): String {
            return getTotalTax().toPriceFormat()
        }

        fun getFormattedBaseFare(): String {
            return getTotalBaseFare().toPriceFormat()
        }

        fun getFormattedServiceFee(): String {
            // Unlike getServiceFee_2, which throws on a non-numeric serviceFee, this falls back to
            // "0.00".
            return serviceFee?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"
        }

         var segmentCountsMatched: Boolean = false
        var isAssumedFoundFirstRec: Boolean = false
         var qualifierMsg: String? = null
    }


    inner class Segment {

        var segmentNumber: Int = 0
        var from: String? = null

        var to: String? = null

        var marketCode: String? = null
        var flightNumber: String? = null

        var farebasis: String? = null

        var cabin: String? = null

        var ptc: String? = null
        var baggageRule: String? = null
        var baggage: Int = 0
        var baggageCode: String? = null

        var baggageUnit: String? = null
        var quantity: Int = 0

        fun getCompleteFlightNumber(): String {
            // Spaces are removed after concatenating, so "SV" and " 1020" give "SV1020"; a null
            // part still appears as "null".
            return (marketCode + flightNumber).replace(" ", "")
        }

        fun getRoutes(): String {
            // Gives e.g. "RUH - JED"; a missing end appears as "null".
            return "$from - $to"
        }
    }

    inner class PaymentMethods {

        /**
         * These raw flags are private. Each isShow getter treats only the value 1 as enabled.
         */
        private var wallet: Int = 0
        private var sadad: Int = 0
        private var cc: Int = 0
        private var bank: Int = 0
        private var corp: Int = 0
        private var flight_price: Double = 0.0

        var corp_list: List<UserProfile.CorpAccount> = ArrayList()
        private var user_wallet: UserWallet? = null

        val isShowWallet: Boolean
            get() = wallet == 1

        val isShowCreditCard: Boolean
            get() = cc == 1

        val isShowSadad: Boolean
            get() = sadad == 1

        val isShowBankTransfer: Boolean
            get() = bank == 1

        val isShowCorporate: Boolean
            get() = corp == 1

        val wallets: UserWallet
            get() = if (user_wallet != null) user_wallet!! else UserWallet()

    }

    inner class UserWallet {
        private var total: String? = null
        var free: String? = null
        var paid: String? = null
        private var currency: String? = null
        private var is_topup: Int? = null

        val walletTotal: String
            get() = getWalletPoints().toPriceFormat()

        fun getWalletPoints(): Double {
            // An empty or null total gives 0.0, while a non-numeric total throws. walletTotal
            // formats this same value.
            return if (!TextUtils.isEmpty(total)) {
                total!!.toDouble()
            } else 0.0
        }

        fun isTopUp(): Boolean {
            // A missing is_topup and any value other than 1 both give false.
            if (is_topup != null) {
                return is_topup == 1
            }
            return false
        }
    }

    inner class Reference {

        @Transient
        var hmReferences: HashMap<String, String> = HashMap()
    }

    inner class MiniRulePricing {

        var reference: Reference? = null

        var changesRules: ChangesRules? = null
        var refundRules: RefundRules? = null
    }

    inner class RefundRules {
        /**
         * All three maps are transient, so Gson neither reads nor writes them. They start null,
         * and callers must set them or null-check them before use.
         */
        @Transient
        var _refundMnrRestriAppInfoGrp: HashMap<String, ArrayList<RefundMnrRestriAppInfoGrpDetails>>? = null

        @Transient
        var _refundMnrDateInfo: HashMap<String, ArrayList<RefundMnrDateInfoDetails>>? = null

        @Transient
        var _refundMnrMonInfoGrp: HashMap<String, HashMap<String, RefundMnrMonInfoGrpDetails>>? = null
    }

    inner class RefundMnrMonInfoGrpDetails {
        var label: String? = null
        var typeQualifier: String? = null

        private var currency: String? = null
        var amount: String? = null

        // Falls back to the app's default currency; SAR is shown with its translated label
        fun getCurrency(mContext: Context): String? {

            var currency: String? = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (this.currency != null) {
                currency = this.currency
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }
    }

    inner class RefundMnrRestriAppInfoGrpDetails {

        var label: String? = null
        var indicator: String? = null
        var action: String? = null
    }

    inner class RefundMnrDateInfoDetails {

        var label: String? = null
        var time: String? = null
        var qualifier: String? = null
        var date: String? = null
    }


    inner class ChangesRules {
        /**
         * Same rule as in RefundRules: these transient maps start null and are never filled from
         * JSON.
         */
        @Transient
        var _changesMnrRestriAppInfoGrp: HashMap<String, ArrayList<ChangesMnrRestriAppInfoGrpDetails>>? = null
        @Transient
        var _changesMnrDateInfo: HashMap<String, ArrayList<ChangesMnrDateInfoDetails>>? = null
        @Transient
        var _changesMnrMonInfoGrp: HashMap<String, HashMap<String, ChangesMnrMonInfoGrpDetails>>? = null
    }

    inner class ChangesMnrMonInfoGrpDetails {

        var label: String? = null
        var typeQualifier: String? = null

        private var currency: String? = null
        var amount: String? = null

        // Falls back to the app's default currency; SAR is shown with its translated label
        fun getCurrency(mContext: Context): String? {

            // Same precondition as the other !! currency helpers: the app default must exist even
            // when this entry has its own currency.
            var currency: String? = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (this.currency != null) {
                currency = this.currency
                if (currency!!.toUpperCase(Locale.ENGLISH) == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }
    }

    inner class ChangesMnrRestriAppInfoGrpDetails {

        var label: String? = null
        var indicator: String? = null
        var action: String? = null


    }

    inner class ChangesMnrDateInfoDetails {

        var label: String? = null
        var time: String? = null
        var qualifier: String? = null
        var date: String? = null
    }

    inner class AssignedTo {
        var category: String? = null
        var ids: ArrayList<String> = ArrayList()
    }

}
