/*
 * Models a hotel's cancellation-policy answer and turns its raw values into display text.
 * FreeCancellation and Policy each parse an API date with SystemLib.apiDateFormatter, then format
 * it with the English or Arabic formatter, depending on FlyAkeedApp's current language. If the
 * date is empty or can't be parsed, they return the raw string instead. Policy also builds a
 * charge text from its amount and its currency, with SAR shown in the app's language.
 */
package com.syribex.wcflyakeed.HotelsApiModels.policy;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The cancellation policy of a hotel room selection (selectionCode), with the company travel
 * policies that the booking does not meet.
 *
 * code : success
 * policies : []
 * freeCancellation :
 * tariffNode :
 * importantNote :
 * bookable : false
 */
public class PolicyData {
    public String code;
    public String selectionCode;
    public String importantNote;
    public boolean bookable;
    public ArrayList<Policy> policies = new ArrayList<>();
    public FreeCancellation freeCancellation;
    public Object tariffNode;
    public List<String> rateComments = new ArrayList<>();
    /**
     * Starts as an empty holder, so with no value set the unmet list reads as empty rather than
     * null.
     */
    public CorpPolicies corpPolicies = new CorpPolicies();

    public static class CorpPolicies {
        public List<UnmetPolciies> unmetPolicies = new ArrayList<>();
    }

    /**
     * freeCancellation : N
     * date : 2020-07-07
     */

    public static class FreeCancellation {
        public boolean isFree;
        public String date;


        /**
         * Returns date unchanged when it is null or empty. Otherwise it returns the localized form
         * of the parsed date, or the raw text if parsing throws a ParseException.
         */
        public String getCancellationDateFormatted() {
            String dateStr = this.date;

            if (TextUtils.isEmpty(dateStr))
                return dateStr;
            else {
                try {

                    final Date date = SystemLib.apiDateFormatter.parse(this.date);


                    // The language is read on each call, so the same object formats differently
                    // after the app's language changes.
                    if (date != null)
                        if (FlyAkeedApp.Companion.getInstance().isEnglish())
                            dateStr = SystemLib.dateFormatter8_en.format(date);
                        else
                            dateStr = SystemLib.dateFormatter8Ar(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return dateStr;
            }
        }
    }

    /**
     * description : 100% charge if cancelled between 07 Jul 2020 - 30 Jun 2020 00:00
     * endDate : 2020-06-30 00:00
     * startDate : 07 Jul 2020
     * dropTime :
     * timeUnit : date_range
     * chargeType : FIXED
     * chargeValue : 9462
     * chargeCurrency : SAR
     */

    public static class Policy {
        public String description;
        public String endDate;
        public String startDate;
        public String chargeType;
        public double chargeValue;
        public String chargeCurrency;


        /**
         * The amount goes through SystemLib.priceFormatHotels, then a space and getCurrency's text
         * are appended. For example, chargeValue 9462 with chargeCurrency "SAR" gives the
         * formatted 9462 followed by the localized SAR string.
         */
        public String getPriceFormatted(final Context ctx) {
            return SystemLib.priceFormatHotels.format(this.chargeValue) + " " + getCurrency(ctx);
        }

        public String getCurrency(final Context ctx) {
            String tempResT = this.chargeCurrency;

            // The code is lowercased in the English locale, so "SAR", "Sar" and "sar" all match.
            // Any other code, and a null or empty one, is returned as it came.
            if (!TextUtils.isEmpty(this.chargeCurrency) && TextUtils.equals(this.chargeCurrency.toLowerCase(Locale.ENGLISH), "sar"))
                tempResT = ctx.getString(R.string.sar);

            return tempResT;
        }

        public String getStartDateFormatted() {
            String dateStr = this.startDate;

            // Same rule as the free-cancellation date: empty or unparseable text comes back as it
            // was.
            if (!TextUtils.isEmpty(this.startDate)) {
                try {
                    final Date date = SystemLib.apiDateFormatter.parse(this.startDate);


                    if (date != null) {
                        if (FlyAkeedApp.Companion.getInstance().isEnglish())
                            dateStr = SystemLib.dateFormatter8_en.format(date);
                        else
                            dateStr = SystemLib.dateFormatter8Ar(date);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return dateStr;
        }

        public boolean isFixedChargeType() {
            // True only for "fixed" in any letter case; a null or empty chargeType gives false.
            return !TextUtils.isEmpty(chargeType) && TextUtils.equals(chargeType.toLowerCase(Locale.ENGLISH), "fixed");
        }
    }
}
