package com.syribex.wcflyakeed.HotelsApiModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Envelope for a cancellation-charge lookup: dated policies with their charges, a
 * free-cancellation checker and the AllowCancel flag.
 */
public class CancellationChargeResponse {

    /**
     * statusCode : 200
     * data : {"data":{"hotel_policies":{"policies":[{"description":"The terms defined in the relevant HB Technical Document (effective as at the booking date) shall apply to cancellation issued in respect of BooI04WsSFQtqi8.Acc TUI Care and Pegasus Bookings.","drop_time":"","time_unit":"date_range","unit_value":"2020-08-02|2020-08-03","charge_value":"5544.00","charge_type":"fixed"}]},"cancellation_checker":{"free":false,"deadline":"2020-07-30T00:00:00","days_before_fees":1}},"AllowCancel":"Yes"}
     */

    public int statusCode;
    public Data data;






    /**
     * data : {"hotel_policies":{"policies":[{"description":"The terms defined in the relevant HB Technical Document (effective as at the booking date) shall apply to cancellation issued in respect of BooI04WsSFQtqi8.Acc TUI Care and Pegasus Bookings.","drop_time":"","time_unit":"date_range","unit_value":"2020-08-02|2020-08-03","charge_value":"5544.00","charge_type":"fixed"}]},"cancellation_checker":{"free":false,"deadline":"2020-07-30T00:00:00","days_before_fees":1}}
     * AllowCancel : Yes
     */

    public class Data {
        public CancellationChargeResponse.CancellationData data;
        public String AllowCancel;


        /**
         * True only when AllowCancel equals "yes" in any case. Null, empty or any other text
         * ("No", "Y") gives false. Lowercasing with Locale.ENGLISH keeps the result the same under
         * every device locale.
         */
        public boolean isAllowedToCancel() {
            if (!TextUtils.isEmpty(this.AllowCancel))
                return TextUtils.equals(this.AllowCancel.toLowerCase(Locale.ENGLISH), "yes");
            else
                return false;
        }
    }

    /**
     * hotel_policies : {"policies":[{"description":"The terms defined in the relevant HB Technical Document (effective as at the booking date) shall apply to cancellation issued in respect of Booking code Acc TUI Care and Pegasus Bookings.","drop_time":"","time_unit":"date_range","unit_value":"2020-08-02|2020-08-03","charge_value":"5544.00","charge_type":"fixed"}]}
     * cancellation_checker : {"free":false,"deadline":"2020-07-30T00:00:00","days_before_fees":1}
     */

    public class CancellationData {
        public CancellationChargeResponse.HotelPolicies hotel_policies;
        public CancellationChargeResponse.CancellationChecker cancellation_checker;
    }

    /**
     * free : false
     * deadline : 2020-07-30T00:00:00
     * days_before_fees : 1
     */

    public class CancellationChecker {
        public boolean free;
        /**
         * An ISO-like date-time such as "2020-07-30T00:00:00". days_before_fees is a day count, 1
         * in the sample.
         */
        public String deadline;
        public int days_before_fees;
    }

    /**
     * policies : [{"description":"","drop_time":"","time_unit":"date_range","unit_value":"2020-08-02|2020-08-03","charge_value":"5544.00","charge_type":"fixed"}]
     */

    public class HotelPolicies {
        public ArrayList<CancellationChargeResponse.Policy> policies = new ArrayList<>();
    }

    /**
     * description : The terms defined in the relevant HB Technical Document (effective as at the booking date) shall apply to cancellation
     * issued in respect of Booking code Acc TUI Care and Pegasus Bookings.
     * drop_time :
     * time_unit : date_range
     * unit_value : 2020-08-02|2020-08-03
     * charge_value : 5544.00
     * charge_type : fixed
     */

    public class Policy {
        public String description;
        public String drop_time;
        public String time_unit;
        /**
         * Holds a range as "start|end", e.g. "2020-08-02|2020-08-03".
         */
        public String unit_value;
        public String charge_value;
        public String charge_type;


        /**
         * Returns the text before the first '|', or the whole value if it has no '|'. Returns ""
         * when unit_value is null or empty. The pipe is escaped because split takes a regex, and a
         * bare "|" would split between every character.
         */
        public String getStartDate() {
            if (!TextUtils.isEmpty(this.unit_value))
                return this.unit_value.split("\\|")[0];
            else
                return "";
        }

        /**
         * Returns the text after the first '|'. Returns "" when unit_value is null, empty, has no
         * '|' or has nothing after it.
         */
        public String getEndDate() {
            if (!TextUtils.isEmpty(this.unit_value)) {
                String[] parts = this.unit_value.split("\\|");
                return parts.length > 1 ? parts[1] : "";
            } else
                return "";
        }

        /**
         * Renders the range start in the app language. It returns "" for an empty range, a null
         * parse result or a ParseException, so the raw value is never shown.
         */
        public String getStartDateFormatted() {
            String dateStr = getStartDate();

            if (TextUtils.isEmpty(dateStr))
                return "";
            else {
                try {

                    final Date date = SystemLib.apiDateFormatter.parse(dateStr);


                    if (date != null)
                        if (FlyAkeedApp.Companion.getInstance().isEnglish())
                            dateStr = SystemLib.dateFormatter8_en.format(date);
                        else
                            dateStr = SystemLib.dateFormatter8Ar(date);
                    else dateStr = "";

                } catch (ParseException e) {
                    e.printStackTrace();
                    dateStr = "";
                }

                return dateStr;
            }
        }

        /**
         * Same rules as getStartDateFormatted, applied to the part after '|'.
         */
        public String getEndDateFormatted() {
            String dateStr = getEndDate();

            if (TextUtils.isEmpty(dateStr))
                return "";
            else {
                try {

                    final Date date = SystemLib.apiDateFormatter.parse(dateStr);


                    if (date != null)
                        if (FlyAkeedApp.Companion.getInstance().isEnglish())
                            dateStr = SystemLib.dateFormatter8_en.format(date);
                        else
                            dateStr = SystemLib.dateFormatter8Ar(date);
                    else dateStr = "";

                } catch (ParseException e) {
                    e.printStackTrace();
                    dateStr = "";
                }

                return dateStr;
            }
        }

        public double getCancellationChargeAmount() {
            // An empty or null charge_value gives 0. Other text must be numeric or Double.valueOf
            // throws NumberFormatException, e.g. "5544.00" gives 5544.0.
            return !TextUtils.isEmpty(this.charge_value) ? Double.valueOf(this.charge_value) : 0;
        }

        public String getCancellationFeeFormatted() {
            // The unit is always the literal "SAR", not localized, unlike
            // PolicyData.Policy.getCurrency.
            return SystemLib.priceFormatHotels.format(getCancellationChargeAmount()) + " " + "SAR";
        }

    }
}
