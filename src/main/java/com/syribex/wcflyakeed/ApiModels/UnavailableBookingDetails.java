/*
 * Holds a parsed booking-details response: an envelope of code, error flags and messages wraps
 * Data, which groups the booking header, contact, flown itinerary, booking preferences and payment
 * deductions. The nested classes keep the received strings as they are and turn them into display
 * values only when asked: localized dates and times, durations, cabin names, prices, country names
 * and status labels. Each date getter checks the app instance's language on every call and picks
 * the English or the Arabic formatter. Country names come from the in-memory hmCountries map
 * first, with a Realm route lookup as the fallback. In BookingDetail, getStatus lowercases status,
 * the is... checks compare against it, and getFrontEndStatus and getFrontEndTextColorStatus chain
 * those checks so that later checks override earlier ones.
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
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails;
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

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
 * Top-level envelope. The status fields code, error, error_message and message sit beside data,
 * and all the formatting helpers live in data's nested types.
 */
public class UnavailableBookingDetails {

    public String code;
    public String error_message;
    public String message;
    public boolean error;
    public Data data;

    /**
     * Payload for one booking. bookingDetail is the header, itenerary holds the flown segments,
     * bookingPreference holds the requested flights, and payment_deduction_details splits the
     * charge by payment method.
     */
    public class Data {
        public BookingDetail bookingDetail;
        public ContactData contactData;
        public ArrayList<PassengersOfBookingDetails> passengersData;
        public Itinerary itenerary;
        public BookingPreference bookingPreference;
        public String bookingid;
        public BookingDetailsResponse.Hotels hotels;
        public String user;
        public CorporateBookingDetails corporate_details;
        public PaymentDeductionDetails payment_deduction_details;
        public ArrayList<CorporatePolicyBookingDetails> booking_corp_policy = new ArrayList<>();

    }


    /**
     * seatDetails is an untyped list, so callers must cast its entries themselves.
     */
    public class SeatsRec {

        public boolean isSeats;
        public List<Object> seatDetails;
    }

    public class Airline {

        public String airline_id;
        public String iata;
        public String name_ar;
        public String name;
    }

    /**
     * One outbound segment whose fields are kept as received strings. Every getter below formats
     * on read, so the raw fields stay available for sending back unchanged.
     */
    public class ItineraryOutBound {
        public String airline;

        public String departure;
        public String duration;

        public String arrival;

        public String cabin;

        public List<String> fare_rules;
        public String fare_basis;
        public String terminal;

        /**
         * The JSON key is "class", which is a Java reserved word, so the annotation maps it onto
         * _class.
         */
        @SerializedName("class")
        public String _class;

        public String group;
        public String departure_time;
        public String date;
        public String arrival_date;
        public String price;
        public String currency;
        public String layover;

        public Object baggages;

        /**
         * Private, and read only through getStops, which exposes just its first character.
         */
        private String stops;
        public String arrival_time;
        public String flight_no;
        public String status;
        public String pref_id;

        public String getCompleteFlightNumber() {
            return getMarketCode() + flight_no;
        }


        /**
         * A null or empty cabin skips the lookup and title-cases "". Otherwise the value is
         * trimmed and lowercased first, so " False " matches and gives the economy string, while
         * any other value is mapped by SystemLib.getCabinType.
         */
        public String getCabin(Context context) {

            String mCabin = "";
            if (!TextUtils.isEmpty(cabin)) {
                String temp = cabin.trim().toLowerCase();
                if (temp.equals("false")) {
                    mCabin = context.getString(R.string.economy);
                } else {
                    mCabin = SystemLib.getCabinType(temp, context);
                }
            }

            return SystemLib.toTitleCase(mCabin);

        }

        /**
         * Returns only the first character, so "1 stop" gives "1". stops must be non-null and
         * non-empty, or substring throws.
         */
        public String getStops() {
            return stops.substring(0, 1);
        }

        /**
         * The raw layover string goes to getDurations with no null check or trimming here.
         */
        public String getLayOverDuration() {
            return SystemLib.getDurations(layover);
        }


        /**
         * Takes the first two characters of flight_no. flight_no must be non-null and at least two
         * characters long, or substring throws StringIndexOutOfBoundsException.
         */
        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }

        /**
         * date must be non-null and parseable by dateConverterYearMonthDay. Because the language
         * is read per call, a language switch changes the next result without reparsing the model.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(date).getTime());
        }

        /**
         * Same formatter choice as getDepDate, applied to arrival_date.
         */
        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arrival_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arrival_date).getTime());
        }

        /**
         * Uses the dateFormatter2 pair instead of the without-year pair, again chosen by app
         * language.
         */
        public String getArrDateMonthDayOnly() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter2.format(dateConverterYearMonthDay(arrival_date).getTime());
            else
                return dateFormatter2Ar(dateConverterYearMonthDay(arrival_date).getTime());
        }


        /**
         * Always uses apiDateFormatter, so the result does not depend on the UI language.
         */
        public String getArrDateApi() {
            return apiDateFormatter.format(dateConverterYearMonthDay(arrival_date).getTime());
        }


        /**
         * Colons are removed before timeConverter, so "09:45" is passed as "0945". departure_time
         * must be non-null.
         */
        public String getDepTime() {
            return timeConverter(departure_time.replace(":", ""));
        }

        /**
         * Same colon stripping as getDepTime, applied to arrival_time. arrival_time must be
         * non-null.
         */
        public String getArrTime() {
            return timeConverter(arrival_time.replace(":", ""));
        }

        /**
         * Uses the same formatter pair and field as getDepDate, so both return the same text.
         */
        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(date).getTime());
        }

        /**
         * Uses the same formatter pair and field as getArrDate, so both return the same text.
         */
        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arrival_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arrival_date).getTime());
        }

        /**
         * Passes the raw duration string straight to getDurations.
         */
        public String getDurationsFull() {

            return getDurations(duration);

        }

        /**
         * Looks in hmCountries first and, failing that, queries the Realm route table by the
         * departure code. Realm hits are joined as "state, country". When neither source knows the
         * code the result is "". A new RealmLib is created on every call.
         */
        public String getFullCountryNameFrom(Context context) {
            /**
             *
             * Function that returns full country name of origin
             */
            RealmLib realm = new RealmLib(context);
            String countryFullName = "";
            if (hmCountries.containsKey(departure))
                countryFullName = hmCountries.get(departure).getFullAddress();
            else {
                CountryRoute countryRoute = realm.getRouteByCode(departure);
                if (countryRoute != null)
                    countryFullName = countryRoute.realmGet$state() + ", " + countryRoute.realmGet$country();
            }

            return countryFullName;
        }

        /**
         * Same lookup order as getFullCountryNameFrom, keyed by the arrival code.
         */
        public String getFullCountryNameTo(Context context) {
            /**
             *
             * Function that returns full country name of destination
             */
            RealmLib realm = new RealmLib(context);
            String countryFullName = "";
            if (hmCountries.containsKey(arrival))
                countryFullName = hmCountries.get(arrival).getFullAddress();
            else {
                CountryRoute countryRoute = realm.getRouteByCode(arrival);
                if (countryRoute != null)
                    countryFullName = countryRoute.realmGet$state() + ", " + countryRoute.realmGet$country();
            }

            return countryFullName;
        }


    }


    public  class ContactData {
        public String phone1_no;
        public String phone1_country;
        public String email;

        /**
         * Joins the two fields with one space. A null field appears as the text "null" through
         * Java string concatenation.
         */
        public String getFullContactNumber() {
            return phone1_country + " " + phone1_no;
        }

    }

    /**
     * The outbound list uses ItineraryOutBound and the inbound list uses ItineraryInBound. The two
     * types differ in their Realm country fallback and in the extra arrival-date getters.
     */
    public class Itinerary {
        public List<ItineraryInBound> inbound;
        public List<ItineraryOutBound> outbound;
    }

    /**
     * Mirrors ItineraryOutBound field for field. It has no getArrDateMonthDayOnly or
     * getArrDateApi, and its Realm fallback returns only the country.
     */
    public class ItineraryInBound {
        public String airline;
        public String departure;
        public String duration;
        public String arrival;
        public String cabin;
        public List<String> fare_rules;
        public String fare_basis;
        public String terminal;

        /**
         * Maps the reserved JSON key "class" onto _class, as in ItineraryOutBound.
         */
        @SerializedName("class")
        public String _class;

        public String group;
        public String departure_time;
        public String date;
        public String arrival_date;
        public String price;
        public String currency;
        public String layover;

        public Object baggages;

        /**
         * Private, and read only through getStops.
         */
        private String stops;

        public String arrival_time;
        public String flight_no;
        public String status;
        public String pref_id;

        /**
         * Follows the same rules as ItineraryOutBound.getCabin: null or empty gives a title-cased
         * "", "false" in any case gives the economy string, and anything else goes through
         * SystemLib.getCabinType.
         */
        public String getCabin(Context context) {

            String mCabin = "";
            if (!TextUtils.isEmpty(cabin)) {
                String temp = cabin.trim().toLowerCase();
                if (temp.equals("false")) {
                    mCabin = context.getString(R.string.economy);
                } else {
                    mCabin = SystemLib.getCabinType(temp, context);
                }
            }

            return SystemLib.toTitleCase(mCabin);

        }

        public String getCompleteFlightNumber() {
            return getMarketCode() + flight_no;
        }


        /**
         * Returns the first character of stops. stops must be non-null and non-empty.
         */
        public String getStops() {
            return stops.substring(0, 1);
        }

        public String getLayOverDuration() {
            return SystemLib.getDurations(layover);
        }


        /**
         * flight_no must hold at least two characters, or substring throws.
         */
        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }

        /**
         * date must be non-null and parseable by dateConverterYearMonthDay. The language is read
         * per call.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(date).getTime());
        }

        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arrival_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arrival_date).getTime());
        }

        /**
         * Strips colons before timeConverter, so "14:30" is passed as "1430".
         */
        public String getDepTime() {
            return timeConverter(departure_time.replace(":", ""));
        }

        public String getArrTime() {
            return timeConverter(arrival_time.replace(":", ""));
        }

        /**
         * Gives the same text as getDepDate, since it uses the same field and formatter pair.
         */
        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(date).getTime());
        }

        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arrival_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arrival_date).getTime());
        }

        /**
         * Passes the raw duration string to getDurations.
         */
        public String getDurationsFull() {

            return getDurations(duration);

        }

        /**
         * hmCountries is tried first. The Realm fallback returns only getCountry, unlike the
         * outbound class's "state, country".
         */
        public String getFullCountryNameFrom(Context context) {
            /**
             *
             * Function that returns full country name of origin
             */
            RealmLib realm = new RealmLib(context);
            String countryFullName = "";
            if (SystemLib.hmCountries.containsKey(departure))
                countryFullName = hmCountries.get(departure).getFullAddress();
            else {
                CountryRoute countryRoute = realm.getRouteByCode(departure);
                if (countryRoute != null)
                    countryFullName = countryRoute.getCountry();
            }

            return countryFullName;
        }

        /**
         * Same order as getFullCountryNameFrom, keyed by the arrival code. The Realm fallback
         * again returns only the country.
         */
        public String getFullCountryNameTo(Context context) {
            /**
             *
             * Function that returns full country name of destination
             */
            RealmLib realm = new RealmLib(context);
            String countryFullName = "";
            if (hmCountries.containsKey(arrival))
                countryFullName = hmCountries.get(arrival).getFullAddress();
            else {
                CountryRoute countryRoute = realm.getRouteByCode(arrival);
                if (countryRoute != null)
                    countryFullName = countryRoute.getCountry();
            }

            return countryFullName;
        }


    }

    /**
     * One requested outbound flight from the booking preference. Its dates use the dateFormatter6
     * pair for full dates and the without-year pair otherwise.
     */
    public class OutBound {
        public String bookingid;
        public String date_updated;
        public String pref_id;
        public String date_created;
        public String dep_time;
        public String dep_date;
        public String arr_time;
        public String arr_date;
        public String airline;
        public String flight_no;
        public String cabin_equivalent;
        public String is_max_price;
        public String max_price;
        public String max_stop;

        public Object max_duration;

        public String available;
        public String status;
        public String group;

        public FlightList2.Recommendation recommendation;

        /**
         * Private, and exposed only through getSegments, which never returns null.
         */
        private ArrayList<Segment> segments;


        /**
         * flight_no must be non-null with at least two characters.
         */
        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }


        /**
         * Formats a full date with the dateFormatter6 pair, unlike the itinerary classes, whose
         * getDepDate omits the year.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(dep_date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(arr_date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(arr_date).getTime());
        }

        /**
         * dep_time must be non-null. Colons are removed before timeConverter, so "07:05" becomes
         * "0705".
         */
        public String getDepTime() {
            return timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {
            return timeConverter(arr_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(dep_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arr_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arr_date).getTime());
        }

        /**
         * max_duration is untyped because it may be mapped either as a list or as a single value.
         * For a list only the first entry is used, and an empty list gives "". A single
         * value of "0" gives "", and any other value is trimmed before formatting.
         */
        public String getDurationsFull() {

            List<String> totalDuration = new ArrayList<>();
            if (max_duration != null) {
                if (max_duration instanceof List<?>) {
                    List<String> duration = (List<String>) max_duration;
                    if (duration != null && !duration.isEmpty())
                        return getDurations(duration.get(0));
                    else
                        return "";

                } else {
                    if (max_duration.toString().equals("0"))
                        return "";
                    else
                        return getDurations(max_duration.toString().trim());
                }

            } else {

                return "";
            }

        }

        /**
         * A null field gives a new empty list on each call, and that list is not stored, so
         * anything added to it is lost. A non-null field returns the stored list itself, so
         * changes to it persist.
         */
        public ArrayList<Segment> getSegments() {
            if (segments == null)
                return new ArrayList<>();
            return segments;
        }

        /**
         * A null cabin_equivalent gives "" without calling SystemLib. Otherwise the value is
         * trimmed before the lookup.
         */
        public String getCabinType(Context context) {

            return cabin_equivalent != null ? SystemLib.getCabinType(cabin_equivalent.trim(), context) : "";

        }


    }

    /**
     * Mirrors OutBound, adding inBoundID and leaving out recommendation.
     */
    public class InBound {
        public String bookingid;
        public String date_updated;
        public String pref_id;
        public String date_created;
        public String dep_time;
        public String dep_date;
        public String arr_time;
        public String arr_date;
        public String airline;
        public String flight_no;
        public String cabin_equivalent;
        public String is_max_price;
        public String max_price;
        public String max_stop;

        public Object max_duration;

        public String available;
        public String status;
        public String group;
        public String inBoundID;

        private ArrayList<Segment> segments;


        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }

        /**
         * dep_date must be non-null. Full date through the dateFormatter6 pair, chosen by app
         * language.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(dep_date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(arr_date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(arr_date).getTime());
        }

        /**
         * dep_time must be non-null. Colons are stripped before timeConverter.
         */
        public String getDepTime() {
            return timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {
            return timeConverter(arr_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(dep_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDateWithoutYear() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(arr_date).getTime());
            else
                return dateFormatterWithoutYearAr(dateConverterYearMonthDay(arr_date).getTime());
        }

        /**
         * Applies the same max_duration rules as OutBound.getDurationsFull, so a list and a single
         * value are both accepted.
         */
        public String getDurationsFull() {

            List<String> totalDuration = new ArrayList<>();
            if (max_duration != null) {
                if (max_duration instanceof List<?>) {
                    List<String> duration = (List<String>) max_duration;
                    if (duration != null && !duration.isEmpty())
                        return getDurations(duration.get(0));
                    else
                        return "";

                } else {
                    if (max_duration.toString().equals("0"))
                        return "";
                    else
                        return getDurations(max_duration.toString().trim());
                }

            } else {

                return "";
            }

        }

        /**
         * A null field gives a fresh, unstored empty list. Otherwise the stored list itself is
         * returned.
         */
        public ArrayList<Segment> getSegments() {
            if (segments == null)
                return new ArrayList<>();
            return segments;
        }

        /**
         * A null cabin_equivalent gives "". Otherwise the trimmed value is mapped by SystemLib.
         */
        public String getCabinType(Context context) {

            return cabin_equivalent!=null?SystemLib.getCabinType(cabin_equivalent.trim(), context):"";

        }

    }

    /**
     * The requested flights of the booking, kept apart from the flown itinerary held in
     * Data.itenerary.
     */
    public class BookingPreference {
        public List<OutBound> outbound;
        public List<InBound> inbound;
    }

    /**
     * Booking header. Almost every field is a received string, flags are compared as text such as
     * "1", and the numeric fields are parsed only when a helper needs them.
     */
    public class BookingDetail {
        public String bookingid;
        public String version;
        public String is_favorite;
        public String voucher_code;
        public String one_or_ret;
        public String from;
        public String to;
        public String ticketing_deadline_tz;
        public String ticketing_deadline;
        public String date;
        public String ret_date;
        public String adult;
        public String children;
        public String infant;
        public String cabin;
        public String sadad_deadline;
        public String purpose_of_travel_id;
        public String purpose_of_travel_name;
        public String status;
        public String is_booking;
        public String is_archive;
        public String is_expired;
        /**
         * Unlike the string flags, is_editable is an int, and isEditable is true only when it is
         * 1.
         */
        public int is_editable;
        public String rebook_counter;
        public String max_price;
        public String max_stop;
        public String is_hawk;
        public String is_ticket_buying;
        public String total;
        public String currency;

        public String error_no;
        public String error_msg;
        public String payment_gateway;
        public String sadad_ref;
        public String has_credit;
        public String sms_notification;
        public String corp_employee_note;
        public String is_purchase;
        public String bank_id;
        public String corporate_id;
        public String has_error;


        /**
         * Kept as an org.json JSONObject, so its content is read with that library's getters
         * instead of typed fields.
         */
        public JSONObject preferred_airline;
        /**
         * Declared as List<String>, so in getDurationsFull any non-null value takes the list
         * branch.
         */
        public List<String> max_duration= new ArrayList<>();

        /**
         * Matches "return" case-insensitively, lowercasing with Locale.ENGLISH. A null, empty or
         * other value gives false.
         */
        public boolean isRoundtrip() {

            return !TextUtils.isEmpty(one_or_ret) ? one_or_ret.toLowerCase(Locale.ENGLISH).equals("return") : false;

        }

        /**
         * A null or empty max_price gives the literal "0.00" without calling toPriceFormat.
         * Otherwise Double.valueOf parses it, so non-numeric text throws NumberFormatException.
         */
        public String getMaxPrice() {
            return !TextUtils.isEmpty(max_price) ? ExtensionFunctionsKt.toPriceFormat(Double.valueOf(max_price)) : "0.00";
        }

        /**
         * Uses the same parsing as getMaxPrice but returns the raw number, with 0d for null or
         * empty.
         */
        public Double getMaxPriceValue() {
            return !TextUtils.isEmpty(max_price) ? Double.valueOf(max_price) : 0d;
        }

        public String airline_br;
        public boolean isEditable() {
            return is_editable == 1;
        }

        public Object fare_rules;
        public Object purchase_card;

        public EditPaymentMethods edit_payment_methods;

        /**
         * Returns the text after the first colon, so "4:Training" gives "Training" and "a:b:c"
         * gives "b". A null or empty value, or one with no colon, gives the business_trip string.
         */
        public String getPurposeOfTravelName(Context context) {
            String purposeName = context.getString(R.string.business_trip);
            if (!TextUtils.isEmpty(purpose_of_travel_name)) {
                String[] name = purpose_of_travel_name.split(":");

                if (name != null && name.length > 1) {
                    return name[1];
                }
            }

            return purposeName;
        }


        /**
         * A split payment means payment_gateway has more than one comma-separated piece:
         * "wallet,cc" gives two pieces and true, "cc" gives false. String.split drops trailing
         * empty pieces, so "cc," also gives false.
         */
        public boolean isSplitPayment() {
            String getPaymentUsed = !TextUtils.isEmpty(payment_gateway) ? payment_gateway.toLowerCase(Locale.ENGLISH) : "";
            String[] paymentGatewayArray = getPaymentUsed.split(",");
            if (paymentGatewayArray != null && paymentGatewayArray.length > 1)
                return true;
            else
                return false;
        }

        /**
         * The value is lowercased first. For a split payment the last piece other than "wallet"
         * wins, so "Wallet,CC" gives "cc". Pieces are not trimmed, so "wallet, cc" gives " cc". If
         * every piece is "wallet", the whole comma-joined string is kept.
         */
        private String getPaymentGateway() {

            String getPaymentUsed = !TextUtils.isEmpty(payment_gateway) ? payment_gateway.toLowerCase(Locale.ENGLISH) : "";
            if (isSplitPayment()) {
                String[] paymentGatewayArray = getPaymentUsed.split(",");
                if (paymentGatewayArray.length > 1) {
                    for (String gateway : paymentGatewayArray
                    ) {
                        if (!TextUtils.equals(gateway.toLowerCase(Locale.ENGLISH), "wallet"))
                            getPaymentUsed = gateway;

                    }
                }
            }

            return getPaymentUsed;
        }

        /**
         * A split value either resolves to a non-wallet piece or keeps its commas. So this is true
         * only when payment_gateway is exactly "wallet", ignoring case.
         */
        public boolean isWalletPayment() {
            return getPaymentGateway().equals("wallet");
        }

        /**
         * True for a sole "esal" gateway, or when "esal" is the last non-wallet piece of a split,
         * as in "wallet,esal".
         */
        public boolean isEsalPayment() {
            return getPaymentGateway().equals("esal");
        }

        /**
         * TextUtils.equals accepts null, though getPaymentGateway always returns a non-null
         * string.
         */
        public boolean isBusinessPaymentMethod() {
            return TextUtils.equals(getPaymentGateway(), "corporate");
        }


        /**
         * True for "cc" alone, or for "cc" as the last non-wallet piece, as in "wallet,cc".
         */
        public boolean isCardPayment() {
            return getPaymentGateway().equals("cc");
        }


        /**
         * English gives "from - to", for example "RUH - JED". Any other language puts to first,
         * giving "JED - RUH".
         */
        public String getRoute() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? from + " - " + to : to + " - " + from;
        }


        /**
         * The app's default currency is computed on every call, even when currency is set. A null
         * currency gives that default, and "SAR" in any case gives the sar string. Any other code
         * is returned as received, so "usd" stays lowercase.
         */
        public String getCurrency(Context context) {
            String mCurrency = FlyAkeedApp.Companion.getInstance().getDefaultCurrency().getCodeTranslated(context);
            return currency != null ? currency.toUpperCase(Locale.ENGLISH).equals("SAR") ? context.getString(R.string.sar) : currency : mCurrency;
        }


        /**
         * A null or empty max_price returns max_price itself (null or ""), not the "0.00" that
         * getMaxPrice gives. A set value is prefixed with getCurrency and a space.
         */
        public String getFullMaxPrice(Context context) {
            return !TextUtils.isEmpty(max_price) ? getCurrency(context) + " " + ExtensionFunctionsKt.toPriceFormat(Double.valueOf(max_price)) : max_price;
        }

        /**
         * A null or empty total gives 0d. Non-numeric text throws NumberFormatException from
         * Double.valueOf.
         */
        public double getTotal() {
            return !TextUtils.isEmpty(total) ? Double.valueOf(total) : 0d;
        }

        /**
         * total is parsed twice. A zero, negative, null or empty total gives a plain "0" with no
         * currency. A positive total gives currency, a space, then toPriceFormat of the value.
         */
        public String getTotalPrice(Context context) {

            return !TextUtils.isEmpty(total) && Double.valueOf(total) > 0d ? getCurrency(context) + " " + ExtensionFunctionsKt.toPriceFormat(Double.valueOf(total)) : "" +
                    "0";

        }

        /**
         * True only for the exact string "1". A null or any other value gives false.
         */
        public boolean hasError() {
            return has_error != null ? has_error.equals("1") : false;
        }


        /**
         * date must be non-null. Unlike getDepartureDateApi, there is no empty guard here.
         */
        public String getDepDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(date).getTime());
        }

        public String getDepDateMonthDay() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter2.format(dateConverterYearMonthDay(date).getTime());
            else
                return dateFormatter2Ar(dateConverterYearMonthDay(date).getTime());
        }

        /**
         * ret_date must be non-null, so call this only for bookings that have a return date.
         */
        public String getReturnDate() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter6_en.format(dateConverterYearMonthDay(ret_date).getTime());
            else
                return dateFormatter6Ar(dateConverterYearMonthDay(ret_date).getTime());
        }

        /**
         * A null or empty ret_date gives "". Otherwise the date is formatted with
         * apiDateFormatter, whatever the UI language.
         */
        public String getReturnDateApi() {
            return !TextUtils.isEmpty(ret_date) ? apiDateFormatter.format(dateConverterYearMonthDay(ret_date).getTime()) : "";
        }

        /**
         * Calendar.add carries into the month and year, so a return date of 31 December formats as
         * 1 January of the next year. Calendar.getInstance uses the device's default time zone.
         */
        public String getReturnDatePlusOneDayApi() {
            String finalDate="";
            if(!TextUtils.isEmpty(ret_date)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateConverterYearMonthDay(ret_date).getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                finalDate = apiDateFormatter.format(calendar.getTime());
            }
            return finalDate;
        }

        /**
         * A null or empty date gives "". Otherwise apiDateFormatter is used, independent of
         * language.
         */
        public String getDepartureDateApi() {

            return !TextUtils.isEmpty(date) ? apiDateFormatter.format(dateConverterYearMonthDay(date).getTime()) : "";
        }

        /**
         * ret_date must be non-null. Uses the dateFormatter2 pair, as getDepDateMonthDay does.
         */
        public String getReturnDateMonthDay() {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return dateFormatter2.format(dateConverterYearMonthDay(ret_date).getTime());
            else
                return dateFormatter2Ar(dateConverterYearMonthDay(ret_date).getTime());
        }


        /**
         * Only the first entry of max_duration is used. An empty list gives "".
         */
        public String getDurationsFull() {

            List<String> totalDuration = new ArrayList<>();
            if (max_duration != null) {
                if (max_duration instanceof List<?>) {
                    List<String> duration = max_duration;
                    if (duration != null && !duration.isEmpty())
                        return getDurations(duration.get(0));
                    else
                        return "";

                } else {
                    if (max_duration.toString().equals("0"))
                        return "";
                    else
                        return getDurations(max_duration.toString().trim());
                }

            } else {

                return "";
            }

        }


        /**
         * status must be non-null, or every status check below throws. Lowercasing with
         * Locale.ENGLISH keeps the comparisons independent of the device locale.
         */
        public String getStatus() {

            return status.toLowerCase(Locale.ENGLISH);

        }


        public boolean isPaid() {

            return getStatus().equals("paid");

        }

        public boolean isBooked() {

            return getStatus().equals("booked");

        }


        public boolean isPending() {

            return getStatus().equals("pending");

        }

        /**
         * "hold" is also counted by isWaiting, so a held booking gets the booked label and the
         * gray color.
         */
        public boolean isHold() {
            return getStatus().equals("hold");
        }


        public boolean isExpired() {

            // Expired means status "expired" with is_expired "1". is_expired is only read when the
            // status is "expired", and must then be non-null.
            return getStatus().equals("expired") && is_expired.equals("1");

        }

        public boolean isPaymentError() {
            // error_msg is only read when error_no is not PAY07. A null value does not match. The
            // comparison ignores case.
            return (error_no != null && error_no.toUpperCase(Locale.ENGLISH).equals("PAY07")) || (error_msg != null && error_msg.toUpperCase(Locale.ENGLISH).equals("PAY07"));

        }

        public boolean isRefunded() {

            return getStatus().equals("refunded");

        }

        /**
         * "booked" counts as an error only when has_error is "1". "draft", "voided", "error" and
         * "for_refund" always count, whatever the flags.
         */
        public boolean isError() {

            return (hasError() && getStatus().equals("booked")) || getStatus().equals("draft") || getStatus().equals("voided") || getStatus().equals("error") || getStatus().equals("for_refund");

        }

        /**
         * Needs all three conditions: status "booked", has_error "1", and PAY07 in error_no or
         * error_msg.
         */
        public boolean isDraft() {

            return hasError() && getStatus().equals("booked") && isPaymentError();

        }

        /**
         * When status is "booked", has_error must be non-null or this throws. A booked booking
         * with has_error "0" counts as waiting, and so do hold, processing and ticketed.
         */
        public boolean isWaiting() {

            return getStatus().equals("waiting") || getStatus().equals("hold") || getStatus().equals("processing") || getStatus().equals("ticketed") || (getStatus().equals("booked") && !has_error.equals("1"));

        }

        public boolean isProcessing() {

            return getStatus().equals("processing");

        }

        public boolean isCancelled() {

            return getStatus().equals("cancel");

        }

        /**
         * Each line tests one predicate and otherwise keeps the previous label, so later lines
         * win. The resulting priority is error, cancelled, refunded, expired, draft, booked,
         * waiting, paid, then the raw lowercased status. For example, "processing" gives the
         * booked label, "Voided" gives error, and an unmatched "archived" stays "archived".
         */
        public String getFrontEndStatus(Context context) {

            String mStatus;
            String mPaid;
            String mBooked;
            String mDraft;
            String mExpired;
            String mRefunded;
            String mCancelled;
            String mError;

            mStatus = getStatus();
            mPaid = isPaid() ? context.getString(R.string.booked) : mStatus;
            mBooked = isWaiting() ? context.getString(R.string.booked) : mPaid;
            mBooked = isBooked() ? context.getString(R.string.booked) : mBooked;
            mDraft = isDraft() ? context.getString(R.string.draft) : mBooked;
            mExpired = isExpired() ? context.getString(R.string.expired) : mDraft;
            mRefunded = isRefunded() ? context.getString(R.string.refunded) : mExpired;
            mCancelled = isCancelled() ? context.getString(R.string.cancelled) : mRefunded;
            mError = isError() ? context.getString(R.string.error) : mCancelled;

            return mError;
        }

        /**
         * Later assignments override earlier ones: red for error or cancelled, then gray, then the
         * accent color for paid or booked. So "paid" gives the accent color, while "booked" with
         * has_error "0" also passes isWaiting and ends up gray. When nothing matches the result is
         * 0, a fully transparent ARGB color.
         */
        public int getFrontEndTextColorStatus(Context context) {

            int mPaid = isPaid() || isBooked() ? ContextCompat.getColor(context, R.color.colorAccentDark) : 0;
            int mWaiting = isWaiting() || isDraft() || isExpired() || isRefunded() ? ContextCompat.getColor(context, R.color.flyakeed_gray) : mPaid;
            int mError = isError() || isCancelled() ? ContextCompat.getColor(context, R.color.dark_red) : mWaiting;


            return mError;
        }


    }


    /**
     * Holds one SplitPaymentDetails per payment method, covering wallet, sadad, bank, corporate
     * and cc.
     */
    public class PaymentDeductionDetails {
        public BookingDetailsResponse.SplitPaymentDetails wallet;
        public BookingDetailsResponse.SplitPaymentDetails sadad;
        public BookingDetailsResponse.SplitPaymentDetails bank;
        public BookingDetailsResponse.SplitPaymentDetails corporate;
        public BookingDetailsResponse.SplitPaymentDetails cc;

        /**
         * Read through isSplitPayment, which is true only for 1. This flag is separate from
         * BookingDetail.isSplitPayment, which inspects payment_gateway instead.
         */
        private int is_split_payment;

        public boolean isSplitPayment() {
            return is_split_payment == 1;
        }


    }


}
