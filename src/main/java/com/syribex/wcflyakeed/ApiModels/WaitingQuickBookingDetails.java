/*
 * Models a pending quick-booking reply. Data carries the booking id, a BookingDetail with route,
 * passenger counts and status, contact data, passengers and 3-D Secure fields. InBound and
 * OutBound hold the same leg fields and the same formatters, which turn stored date and time
 * strings into display text. Each formatter picks an English SystemLib formatter object or an
 * Arabic SystemLib function according to FlyAkeedApp's language. BookingDetail adds
 * case-insensitive status checks and currency labeling.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaitingQuickBookingDetails {

    public class ContactData {
        public String email;
        public String phone1_country;
        public String phone1_no;

    }


    /**
     * Fields and getters are the same as OutBound's, so a change to one leaves the two out of step
     * unless it is made in both.
     */
    public class InBound {
        public String flight_no;
        public String group;
        public String dep_date;
        public String max_price;
        public String arr_date;
        public String is_max_price;
        public String date_updated;
        public String max_duration;
        public String airline;
        public String dep_time;
        public String bookingid;
        public String max_stop;
        public String pref_id;
        public String arr_time;
        public String date_created;
        public String available;
        public String status;

        public String getMarketCode() {
            // Takes the first two characters of the flight number, e.g. "SV1020" gives "SV";
            // flight_no must hold at least two characters.
            return flight_no.substring(0, 2);
        }

        public String getDepDate() {
            // English mode formats with the shared dateFormatter6_en object, and Arabic mode calls
            // dateFormatter6Ar. Both first parse dep_date with dateConverterYearMonthDay and use
            // its getTime() value.
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.dep_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDate() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.arr_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
        }

        public String getDepTime() {
            // Colons are stripped before conversion, so "14:30" reaches timeConverter as "1430";
            // dep_time must not be null.
            return SystemLib.timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {
            return SystemLib.timeConverter(arr_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            // Same language switch as getDepDate, using the formatters that leave out the year.
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(this.dep_date).getTime()) : SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDateWithoutYear() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(this.arr_date).getTime()) : SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
        }

        public String getDurationsFull() {
            // Passes max_duration as received to SystemLib.getDurations.
            return SystemLib.getDurations(max_duration);
        }

    }

    public class BookingPreference {
        public List<InBound> inbound;
        public List<OutBound> outbound;

    }

    public class OutBound {
        public String flight_no;
        public String group;
        public String dep_date;
        public String max_price;
        public String arr_date;
        public String is_max_price;
        public String date_updated;
        public String max_duration;
        public String airline;
        public String dep_time;
        public String bookingid;
        public String max_stop;
        public String pref_id;
        public String arr_time;
        public String date_created;
        public String available;
        public String status;

        public String getMarketCode() {
            // Same two-character prefix rule as InBound, e.g. "XY305" gives "XY".
            return flight_no.substring(0, 2);
        }

        public String getDepDate() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.dep_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDate() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.arr_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
        }

        public String getDepTime() {
            return SystemLib.timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {
            return SystemLib.timeConverter(arr_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(this.dep_date).getTime()) : SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
        }

        public String getArrDateWithoutYear() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(this.arr_date).getTime()) : SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
        }

        public String getDurationsFull() {
            return SystemLib.getDurations(max_duration);
        }
    }

    /**
     * Booking summary; most flags and counts arrive as strings, while purchase_card and fare_rules
     * stay untyped Objects.
     */
    public class BookingDetail {
        public String from;
        public String airline;
        public String has_error;
        public String airline_br;
        public String is_ticket_buying;
        public String bookingid;
        public String date;
        public String rebook_counter;
        public String infant;
        public String total;
        public Object purchase_card;
        public String children;
        public String one_or_ret;
        public String to;
        public String is_hawk;
        public String adult;
        public String currency;
        public String ret_date;
        public String sadad_deadline;
        public String sms_notification;
        public String is_booking;
        public String is_expired;
        public String is_archive;
        public String error_msg;
        public String is_favorite;
        public String has_credit;

        public Object fare_rules;

        public String status;
        public String sadad_ref;

        public String getCurrency(Context context) {
            // The default currency's translated code is computed on every call, even when unused.
            // A null currency yields that default, and "SAR" in any case yields the sar string
            // resource. Any other code is returned as received without upper-casing, e.g. "usd"
            // stays "usd".
            String defaultCurrency = FlyAkeedApp.Companion.getInstance().getDefaultCurrency().getCodeTranslated(context);
            return this.currency != null
                    ? this.currency.toUpperCase(Locale.ENGLISH).equals("SAR") ? context.getString(R.string.sar) : this.currency
                    : defaultCurrency;
        }

        public boolean hasError() {
            // Only "1" is an error; has_error must not be null.
            return has_error.equals("1");
        }

        public String getDepDate() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
        }

        public String getDepDateMonthDay() {
            // Month-day variant: dateFormatter2 in English, dateFormatter2Ar otherwise, both fed
            // by the parsed date.
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(this.date).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
        }

        public String getReturnDate() {
            // Same formatting as getDepDate, applied to ret_date.
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.ret_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
        }

        public String getReturnDateMonthDay() {
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(this.ret_date).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
        }

        public boolean isPaid() {
            // Each status check below lower-cases with Locale.ENGLISH, so "PAID" and "Paid" both
            // match; status must not be null.
            return status.toLowerCase(Locale.ENGLISH).equals("paid");
        }

        public boolean isBooked() {
            return status.toLowerCase(Locale.ENGLISH).equals("booked");
        }

        public boolean isError() {
            return status.toLowerCase(Locale.ENGLISH).equals("error");
        }

        public boolean isWaiting() {
            return status.toLowerCase(Locale.ENGLISH).equals("waiting");
        }

        public boolean isCancel() {
            return status.toLowerCase(Locale.ENGLISH).equals("cancel");
        }

        public boolean isHold() {
            return status.toLowerCase(Locale.ENGLISH).equals("hold");
        }


    }

    public class Itenerary {
        public List<InBound> inbound;
        public List<OutBound> outbound;

    }

    public class SeatsRec {
        public List<Object> seatDetails;
        public boolean isSeats;

    }

    public class Data {

        public String bookingid;
        public List<Object> bookingPreference;
        public BookingDetail bookingDetail;
        public String user;
        public List<Object> itenerary;
        public ContactData contactData;
        public String status;
        /**
         * Java identifiers cannot start with a digit, so the JSON key "3ds_url" is mapped onto
         * _3ds_url through Gson's SerializedName.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public ArrayList<Passenger> passengersData;
        public int is_3d;
    }

    /**
     * Envelope: error flags failure, with error_message, code and message giving details.
     */
    public Data data;
    public boolean error;
    public String error_message;
    public String code;
    public String message;


}
