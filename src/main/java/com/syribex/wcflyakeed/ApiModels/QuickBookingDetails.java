/*
 * Models a booking-details API response and turns its raw string fields into display values; Gson
 * fills the public fields by name, with @SerializedName mapping the one key that is a Java
 * keyword. QuickBookingDetails wraps a Data payload, which holds the search preferences
 * (BookingPreference with InBound/OutBound), the contact data, the payment split
 * (PaymentDeductionDetails) and the central BookingDetail. Nearly every date helper reads the app
 * language from FlyAkeedApp on each call, so results follow the current language rather than the
 * language at parse time. BookingDetail derives a status label, a colour and a payment method from
 * lowercase status, error and gateway strings; its predicates build on getStatus(), hasError() and
 * getPaymentGateway().
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.Realm.RealmLib;
import com.syribex.wcflyakeed.RealmModels.CountryRoute;
import com.syribex.wcflyakeed.data.entities.CorporateBookingDetails;
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails;
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.syribex.wcflyakeed.utils.ExtensionFunctionsKt.toPriceFormat;
import static com.syribex.wcflyakeed.utils.SystemLib.apiDateFormatter;
import static com.syribex.wcflyakeed.utils.SystemLib.dateConverterYearMonthDay;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatter2;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatter2Ar;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatter6Ar;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatter6_en;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatterWithoutYearAr;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatterWithoutYear_en;
import static com.syribex.wcflyakeed.utils.SystemLib.getDurations;
import static com.syribex.wcflyakeed.utils.SystemLib.hmCountries;
import static com.syribex.wcflyakeed.utils.SystemLib.timeConverter;

/**
 * Response envelope: the error flag, code and messages describe the call outcome, and data carries
 * the booking payload.
 */
public class QuickBookingDetails {
    public String error_message;
    public String code;
    public String message;
    public boolean error;
    public Data data;
    /**
     * Payload of one booking; the itinerary, policy, seat and bank sections are loosely typed as
     * Object or List<Object>, so Gson keeps them as generic parsed structures.
     */
    public class Data {
        /**
         * Declared as Object, so it is not bound to the Itinerary type below; anything that needs
         * segment objects has to convert this value itself.
         */
        public Object itenerary;
        public BookingPreference bookingPreference;
        public ArrayList<Passenger> passengersData;
        public ContactData contactData;
        public List<Object> booking_policies;
        /**
         * Starts as an empty list when Data is built through its constructor, so code reading it
         * without a payload entry can iterate instead of null-checking.
         */
        public ArrayList<CorporatePolicyBookingDetails> booking_corp_policy = new ArrayList<>();
        public CorporateBookingDetails corporate_details;
        public List<Object> passengerSeats;
        public Object payment_bank_details;
        public String user;
        public String bookingid;
        public BookingDetail bookingDetail;
        public PaymentDeductionDetails payment_deduction_details;
    }

    /**
     * One outbound search preference as the API sends it; every value, including flags such as
     * is_purchase, stays a string.
     */
    public class OutBound {
        public Object preferred_airline;
        public Object max_duration;
        public String date;
        public String max_price;
        public String is_time_to_next_day;
        public String time_to;
        public String from;
        public String max_stop;
        public String time_from;
        public String cabin;
        public String is_purchase;
        public String to;
        /**
         * Parses date with dateConverterYearMonthDay and formats the resulting time; the English
         * branch uses a formatter object, the other branch a helper function for the Arabic text.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }

        /**
         * Colons are removed before timeConverter sees the value, e.g. "14:30" becomes "1430"; a
         * null time_from throws NullPointerException.
         */
        public String getDepTime() {
            return timeConverter(this.time_from.replace(":",""));
        }

        public String getArrTime() {
            return timeConverter(this.time_to.replace(":",""));
        }
        /**
         * Same parsing as getDepDate, but with formatters that leave out the year.
         */
        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.date).getTime());
            }
        }
    }

    /**
     * Return-leg counterpart of OutBound with identical fields and formatting behaviour.
     */
    public class InBound {
        public Object preferred_airline;
        public Object max_duration;
        public String date;
        public String max_price;
        public String is_time_to_next_day;
        public String time_to;
        public String from;
        public String max_stop;
        public String time_from;
        public String cabin;
        public String is_purchase;
        public String to;
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }
        public String getDepTime() {
            return timeConverter(this.time_from.replace(":",""));
        }
        public String getArrTime() {
            return timeConverter(this.time_to.replace(":",""));
        }
        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.date).getTime());
            }
        }

    }

    /**
     * One flight segment of the inbound leg as delivered by the API, with helpers that format its
     * dates, times, durations and airport labels.
     */
    public class ItineraryInBound {
        public String airline;
        public String date;
        public String flight_no;
        public String price;
        public String departure_time;
        public String fare_rules;
        public String fare_basis;
        public String arrival_time;
        public String terminal;
        public String arrival;
        public String baggages;
        public boolean cabin;
        public String departure;
        public String duration;
        public String layover;
        public String currency;
        public String status;
        public String stops;
        public String group;
        public String pref_id;
        public String arrival_date;
        /**
         * "class" is a reserved word in Java, so the JSON key is mapped onto _class.
         */
        @SerializedName("class")
        public String _class;
        /**
         * Passes the raw layover value straight to getDurations; no null or empty check happens
         * here.
         */
        public String getLayOverDuration() {
            return getDurations(this.layover);
        }
        /**
         * Takes the first two characters of the flight number, e.g. "SV1020" gives "SV"; a null or
         * one-character flight_no throws.
         */
        public String getMarketCode() {
            return flight_no.substring(0,2);
        }
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }
        /**
         * Formats arrival_date rather than date, so overnight segments show the later day.
         */
        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }
        public String getArrDateMonthDayOnly() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter2.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatter2Ar(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }

        /**
         * Always uses apiDateFormatter regardless of language, producing a value meant to be sent
         * back to the API rather than shown.
         */
        public String getArrDateApi() {
            return apiDateFormatter.format(dateConverterYearMonthDay(this.arrival_date).getTime());
        }

        /**
         * Same colon stripping as the preference classes, e.g. "09:05" becomes "0905" before
         * conversion.
         */
        public String getDepTime() {
            return timeConverter(this.departure_time.replace(":",""));
        }

        public String getArrTime() {
            return timeConverter(this.arrival_time.replace(":",""));
        }

        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.date).getTime());
            }
        }

        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }

        /**
         * Formats the raw segment duration through the shared getDurations helper.
         */
        public String getDurationsFull() {
            return getDurations(this.duration);
        }

        /**
         * Looks the departure code up in the in-memory hmCountries map first; only on a miss does
         * it query Realm, building "state, country" from the route, or returning an empty string
         * when no route exists. A new RealmLib is created on every call.
         */
        public String getFullCountryNameFrom(Context context){
            RealmLib realm = new RealmLib(context);
            String label;
            if (hmCountries.containsKey(this.departure)) {
                label = hmCountries.get(this.departure).getFullAddress();
            } else {
                CountryRoute route = realm.getRouteByCode(this.departure);
                label = route != null ? route.realmGet$state() + ", " + route.realmGet$country() : "";
            }
            return label;
        }

        /**
         * Same lookup order as getFullCountryNameFrom, applied to the arrival code.
         */
        public String getFullCountryNameTo(Context context){
            RealmLib realm = new RealmLib(context);
            String label;
            if (hmCountries.containsKey(this.arrival)) {
                label = hmCountries.get(this.arrival).getFullAddress();
            } else {
                CountryRoute route = realm.getRouteByCode(this.arrival);
                label = route != null ? route.realmGet$state() + ", " + route.realmGet$country() : "";
            }
            return label;
        }
    }

    /**
     * Outbound-leg segment; fields and helpers match ItineraryInBound exactly, so a change to one
     * usually belongs in both.
     */
    public class ItineraryOutBound {
        public String airline;
        public String date;
        public String flight_no;
        public String price;
        public String departure_time;
        public String fare_rules;
        public String fare_basis;
        public String arrival_time;
        public String terminal;
        public String arrival;
        public String baggages;
        public boolean cabin;
        public String departure;
        public String duration;
        public String layover;
        public String currency;
        public String status;
        public String stops;
        public String group;
        public String pref_id;
        public String arrival_date;
        /**
         * Maps the reserved JSON key "class" onto _class.
         */
        @SerializedName("class")
        public String _class;
        public String getLayOverDuration() {
            return getDurations(this.layover);
        }
        /**
         * First two characters of flight_no, e.g. "XY123" gives "XY"; throws for null or shorter
         * values.
         */
        public String getMarketCode() {
            return flight_no.substring(0,2);
        }
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }
        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }
        public String getArrDateMonthDayOnly() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter2.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatter2Ar(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }

        public String getArrDateApi() {
            return apiDateFormatter.format(dateConverterYearMonthDay(this.arrival_date).getTime());
        }

        public String getDepTime() {
            return timeConverter(this.departure_time.replace(":",""));
        }

        public String getArrTime() {
            return timeConverter(this.arrival_time.replace(":",""));
        }

        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.date).getTime());
            }
        }

        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(this.arrival_date).getTime());
            } else {
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(this.arrival_date).getTime());
            }
        }


        public String getDurationsFull() {
            return getDurations(this.duration);
        }

        /**
         * Checks hmCountries before Realm, falling back to "state, country" or an empty string.
         */
        public String getFullCountryNameFrom(Context context){
            RealmLib realm = new RealmLib(context);
            String label;
            if (hmCountries.containsKey(this.departure)) {
                label = hmCountries.get(this.departure).getFullAddress();
            } else {
                CountryRoute route = realm.getRouteByCode(this.departure);
                label = route != null ? route.realmGet$state() + ", " + route.realmGet$country() : "";
            }
            return label;
        }

        public String getFullCountryNameTo(Context context){
            RealmLib realm = new RealmLib(context);
            String label;
            if (hmCountries.containsKey(this.arrival)) {
                label = hmCountries.get(this.arrival).getFullAddress();
            } else {
                CountryRoute route = realm.getRouteByCode(this.arrival);
                label = route != null ? route.realmGet$state() + ", " + route.realmGet$country() : "";
            }
            return label;
        }
    }

    /**
     * Airline identity with English and Arabic names.
     */
    public class Airline {
        public String iata;
        public String name;
        public String name_ar;
        public String airline_id;
    }

    /**
     * Booking header with status, payment and search limits; nearly all values are strings, and
     * the status predicates all call getStatus(), so a null status makes each of them throw.
     */
    public class BookingDetail {
        public String bookingid;
        public String total;
        public Object preferred_airline;
        public String rebook_counter;
        public String purpose_of_travel_id;
        public String adult;
        public String one_or_ret;
        public String has_credit;
        public String bank_id;
        public String status;
        /**
         * Holds durations as millisecond strings; only the first element is read by getMaxDuration
         * and getDurationsFull.
         */
        public List<String> max_duration = new ArrayList<>();
        public String is_hawk;
        public String is_ticket_buying;
        public String is_favorite;
        public String corporate_id;
        public String payment_gateway;
        public String from;
        public String cabin;
        public String corp_employee_note;
        public String airline_br;
        public String sms_notification;
        public String date;
        public String ret_date;
        public String sadad_ref;
        public String infant;
        public String to;
        public String max_price;
        public String max_stop;
        public String has_error;
        public String is_booking;
        public String voucher_code;
        public String error_msg;
        public String purpose_of_travel_name;
        public String children;
        public String error_no;
        public String currency;
        public String is_archive;
        public Object purchase_card;
        public Object fare_rules;
        public String is_purchase;
        public String version;
        /**
         * The only numeric flag here; isEditable() treats exactly 1 as true.
         */
        public int is_editable;
        public String is_expired;
        public EditPaymentMethods edit_payment_methods;
        public String sadad_deadline;
        public String ticketing_deadline;
        public String ticketing_deadline_tz;

        /**
         * Goes through getPaymentGateway, so a split value such as "wallet,cc" still counts as
         * card payment; it gives the same result as isCreditCardPayment.
         */
        public boolean isCardPayment() {
            return getPaymentGateway().equals("cc");
        }

        /**
         * Case-insensitive match on "return"; null or empty one_or_ret means one-way.
         */
        public boolean isRoundtrip() {
            return (!TextUtils.isEmpty(this.one_or_ret)) ? this.one_or_ret.toLowerCase(Locale.ENGLISH).equals("return") : false;
        }

        public boolean isEditable() {
            return this.is_editable == 1;
        }

        /**
         * Only the exact string "1" counts as an error; a null has_error throws, and that
         * propagates into every predicate that calls this.
         */
        public boolean hasError() {
            return this.has_error.equals("1");
        }

        /**
         * Counts comma-separated parts of the gateway, e.g. "wallet,cc" gives two parts and
         * returns true; an empty gateway splits into one empty part and returns false.
         */
        public boolean isSplitPayment() {
            String[] s = (TextUtils.isEmpty(this.payment_gateway) ? "" : this.payment_gateway.toLowerCase(Locale.ENGLISH)).split(",");
            return  s != null && s.length > 1;
        }

        /**
         * Falls back to the localized business-trip label; otherwise takes the text after the
         * first colon, e.g. "3:Conference" gives "Conference", while a value without a colon keeps
         * the fallback and any further parts are ignored.
         */
        public String getPurposeOfTravelName(Context context) {
            String label = context.getString(R.string.business_trip);
            if (!TextUtils.isEmpty(purpose_of_travel_name)) {
                String[] names = purpose_of_travel_name.split(":");
                if (names != null && names.length > 1) {
                    label = names[1];
                }
            }
            return label;
        }


        /**
         * Lowercases the gateway; for a split value the last part that is not "wallet" wins, e.g.
         * "wallet,cc" gives "cc" and "cc,esal" gives "esal". Parts are not trimmed, so "wallet,
         * cc" resolves to " cc", and a split made only of wallet parts keeps the whole joined
         * string.
         */
        private String getPaymentGateway() {
            String payment_method = (TextUtils.isEmpty(this.payment_gateway) ? "" : this.payment_gateway.toLowerCase(Locale.ENGLISH));
            if (isSplitPayment()) {
                String[] s = payment_method.split(",");
                if (s.length > 1) {
                    for (String payment : s) {
                        if (!TextUtils.equals(payment.toLowerCase(Locale.ENGLISH), "wallet")) {
                            payment_method = payment;
                        }
                    }
                }
            }
            return payment_method;
        }

        /**
         * True only when the resolved gateway is exactly "wallet", so a wallet combined with
         * another method reports the other method instead.
         */
        public boolean isWalletPaymentMethod() {
            return TextUtils.equals(getPaymentGateway(), "wallet");
        }

        public boolean isEsalPaymentMethod() {
            return TextUtils.equals(getPaymentGateway(), "esal");
        }

        public boolean isBusinessPaymentMethod() {
            return TextUtils.equals(getPaymentGateway(), "corporate");
        }

        public boolean isCreditCardPayment() {
            return TextUtils.equals(getPaymentGateway(), "cc");
        }

        /**
         * Formats max_price with toPriceFormat, or "0.00" when empty; a non-numeric value makes
         * Double.valueOf throw NumberFormatException.
         */
        public String getMaxPrice() {
            return !TextUtils.isEmpty(max_price) ? toPriceFormat(Double.valueOf(max_price)) : "0.00";
        }

        public Double getMaxPriceValue() {
            return !TextUtils.isEmpty(max_price) ? Double.valueOf(max_price) : 0.0;
        }

        /**
         * Reads the first list entry as milliseconds and splits it into hours and leftover
         * minutes, e.g. 5400000 gives "1h 30m" and 3900000 gives "1h 5m" (minutes are not
         * zero-padded); a null or empty list yields "23h 59m". The local variable shadows the
         * field of the same name.
         */
        public String getMaxDuration() {
            String max_duration = "23h 59m";
            if (this.max_duration != null && this.max_duration.size()>0) {
                Long ms = Long.valueOf(this.max_duration.get(0));
                final Long hours = TimeUnit.MILLISECONDS.toHours(ms);
                final Long minute = TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms));
                max_duration = hours.toString() + "h " + minute.toString() + "m";
            }
            return max_duration;
        }

        /**
         * SAR in any case becomes the localized currency string, other codes are returned
         * unchanged, and a null currency falls back to the app default currency, translated.
         */
        public String getCurrency(Context context) {
            String defaults = FlyAkeedApp.Companion.getInstance().getDefaultCurrency().getCodeTranslated(context);
            if (this.currency != null) {
                defaults = this.currency.toUpperCase(Locale.ENGLISH).equals("SAR") ? context.getString(R.string.sar) : this.currency;
            }
            return defaults;
        }

        /**
         * Formats the outbound date field in the current app language.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }

        public String getDepDateMonthDayOnly() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter2.format(dateConverterYearMonthDay(this.date).getTime());
            } else {
                return dateFormatter2Ar(dateConverterYearMonthDay(this.date).getTime());
            }
        }

        /**
         * Formats ret_date, the return date, not the arrival of a segment; the three ret_date
         * helpers share the same parsing.
         */
        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter6_en.format(dateConverterYearMonthDay(this.ret_date).getTime());
            } else {
                return dateFormatter6Ar(dateConverterYearMonthDay(this.ret_date).getTime());
            }
        }

        public String getArrDateMonthDayOnly() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return dateFormatter2.format(dateConverterYearMonthDay(this.ret_date).getTime());
            } else {
                return dateFormatter2Ar(dateConverterYearMonthDay(this.ret_date).getTime());
            }
        }

        /**
         * Language-independent API format of ret_date.
         */
        public String getArrDateApi() {
            return apiDateFormatter.format(dateConverterYearMonthDay(this.ret_date).getTime());
        }

        /**
         * Each simple status predicate is an exact match against the lowercased status string.
         */
        public boolean isPaid() {
            return this.getStatus().equals("paid");
        }

        public boolean isPending() {
            return this.getStatus().equals("pending");
        }

        public boolean isDeclined() {
            return this.getStatus().equals("declined");
        }
        public boolean isProcessing() {
            return this.getStatus().equals("processing");
        }
        public boolean isVoided() {
            return this.getStatus().equals("voided");
        }

        /**
         * A for_refund booking is excluded once isPaymentError() is true.
         */
        public boolean isForRefund() {
            return this.getStatus().equals("for_refund") && !this.isPaymentError();
        }

        /**
         * A booking still "booked" without an error counts as expired here, as does an explicit
         * "expired" status; isWaiting() is also true for "booked" without an error, which
         * getFrontEndStatus settles with its !isWaiting() check.
         */
        public boolean isExpired() {
            boolean expired = false;
            if (this.getStatus().equals("booked") && !this.hasError()) {
                expired = true;
            }
            if (this.getStatus().equals("expired")) {
                expired = true;
            }
            return expired;
        }

        /**
         * Because && binds tighter than ||, an error_no equal to PAY07 in any case returns true on
         * its own, while a matching error_msg counts only when hasError() is also true.
         */
        public boolean isPaymentError() {
            String symbolError = "PAY07";
            String errorNo = (this.error_no != null) ? this.error_no.toUpperCase(Locale.ENGLISH) : "";
            String errorStatus = (this.error_msg != null) ? this.error_msg.toUpperCase(Locale.ENGLISH) : "";
            return (errorNo.equals(symbolError)) || (errorStatus.equals(symbolError)) && this.hasError();
        }

        public boolean isRefunded() {
            return this.getStatus().equals("refunded");
        }

        public boolean isHold() {
            return this.getStatus().equals("hold");
        }

        /**
         * The error_msg comparison is case-sensitive against the raw field, unlike the status,
         * which is lowercased first.
         */
        public boolean isCancelled() {
            return this.getStatus().equals("cancel") || (this.hasError() && "booking request declined".equals(this.error_msg));
        }
        /**
         * has_error is read only when the status is "booked", thanks to short-circuiting; waiting,
         * hold, processing and ticketed need no error check.
         */
        public boolean isWaiting() {
            return this.getStatus().equals("waiting")
                    || this.getStatus().equals("hold")
                    || this.getStatus().equals("processing")
                    || this.getStatus().equals("ticketed")
                    || (this.getStatus().equals("booked") && !this.has_error.equals("1"));
        }

        /**
         * A "booked" status with has_error "1", a "draft" status or an "error" status all count as
         * errors.
         */
        public boolean isError() {
            return (this.hasError() && this.getStatus().equals("booked")) || this.getStatus().equals("draft") || (this.getStatus().equals("error"));
        }

        /**
         * A booked booking counts as draft only when isPaymentError() holds, so the PAY07 code
         * decides it.
         */
        public boolean isDraft() {
            return (this.getStatus().equals("booked") && this.isPaymentError());
        }

        /**
         * For a non-null list, formats the first element through getDurations; a null or empty
         * list yields an empty string.
         */
        public String getDurationsFull() {
            if (this.max_duration != null) {
                if (this.max_duration instanceof List) {
                    if (!this.max_duration.isEmpty()) {
                        return getDurations(this.max_duration.get(0));
                    }
                } else if (this.max_duration.toString().equals("0")){
                    return "";
                } else {
                    return getDurations(this.max_duration.toString().trim());
                }
            }

            return "";
        }

        /**
         * Lowercases with Locale.ENGLISH so comparisons do not depend on the device locale.
         */
        public String getStatus() {
            return this.status.toLowerCase(Locale.ENGLISH);
        }

        /**
         * Every line can overwrite the previous one, so the last matching check wins and an
         * unmatched status shows the raw lowercase text. Example: status "booked", has_error "1",
         * error_no "PAY07": isDraft sets draft, then isError overrides it with error. With
         * has_error "0", isWaiting sets waiting and the expired line is skipped because
         * isWaiting() is true.
         */
        public String getFrontEndStatus(Context context) {
            String label = getStatus();
            label = isPaid() ? context.getString(R.string.booked) :  label;
            label = isWaiting() ? context.getString(R.string.waiting) :  label;
            label = isDraft() ? context.getString(R.string.draft) :  label;
            label = isVoided() ? context.getString(R.string.voided) :  label;
            label = isExpired() && !isWaiting() ? context.getString(R.string.expired) :  label;
            label = isRefunded() ? context.getString(R.string.refunded) :  label;
            label = isCancelled() ? context.getString(R.string.cancelled) :  label;
            label = isError() ? context.getString(R.string.error) :  label;
            label = isForRefund() ? context.getString(R.string.for_refund) :  label;
            label = isPending() ? context.getString(R.string.payment_pending) :  label;
            label = isProcessing() ? context.getString(R.string.processing) :  label;
            label = isDeclined() ? context.getString(R.string.declined) :  label;
            return label;
        }

        /**
         * Returns 0 when nothing matches. The order here differs from getFrontEndStatus: for
         * "booked" with has_error "1" and error_no "PAY07" the label is error, but isDraft is
         * checked first, so the colour is gray.
         */
        public int getFrontEndTextColorStatus(Context context) {
            // The first matching group wins
            int color = 0;
            if (isPaid()) {
                color = ContextCompat.getColor(context, R.color.colorAccentDark);
            } else if (isWaiting() || isPending() || isProcessing() || isForRefund()) {
                color = ContextCompat.getColor(context, R.color.colorTertiaryDark);
            } else if (isDraft() || isExpired() || isRefunded()) {
                color = ContextCompat.getColor(context, R.color.flyakeed_gray);
            } else if ((isError() | isDeclined()) || isCancelled() || isVoided()) {
                color = ContextCompat.getColor(context, R.color.dark_red);
            }
            return color;
        }
    }

    /**
     * Contact phone and email for the booking.
     */
    public class ContactData {
        public String phone1_country;
        public String email;
        public String phone1_no;

    }
    /**
     * Search preferences for each direction, one entry per requested leg.
     */
    public class BookingPreference {
        public List<InBound> inbound;
        public List<OutBound> outbound;
    }


    /**
     * Flight segments for each direction; Data keeps its itinerary as Object, so this type is only
     * used when code converts that value explicitly.
     */
    public class Itinerary {
        public List<ItineraryInBound> inbound;
        public List<ItineraryOutBound> outbound;
    }

    /**
     * Per-method amounts for a payment that may be split across corporate, wallet, bank, sadad,
     * esal and card.
     */
    public class PaymentDeductionDetails {
        public BookingDetailsResponse.SplitPaymentDetails corporate;
        public BookingDetailsResponse.SplitPaymentDetails wallet;
        public BookingDetailsResponse.SplitPaymentDetails bank;
        public BookingDetailsResponse.SplitPaymentDetails sadad;
        public BookingDetailsResponse.SplitPaymentDetails esal;
        public BookingDetailsResponse.SplitPaymentDetails cc;
        /**
         * Private, yet Gson still fills it by reflection; an absent key leaves it at 0.
         */
        private int is_split_payment; // 1 is true

        /**
         * Reads the server's numeric flag directly, unlike BookingDetail.isSplitPayment, which
         * counts the parts of the gateway string.
         */
        public boolean isSplitPayment(){
            return this.is_split_payment == 1;
        }
    }

    /**
     * Seat-selection payload with untyped seat details and a flag for whether seats exist.
     */
    public class SeatsRec {
        public List<Object> seatDetails;
        public boolean isSeats;
    }
}
