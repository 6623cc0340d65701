/*
 * Models a notifications list reply and turns each entry's raw string fields into the values the
 * UI needs. Data maps the type and action strings onto the two enums. It picks the English or
 * Arabic title and description from the app-wide language flag read through FlyAkeedApp. It also
 * formats the creation timestamp as a localized relative age, using string resources from the
 * Context the caller passes in.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class Notifications {

    public boolean error;
    public Object meta;
    public List<Data> data = new ArrayList<>();

    /**
     * One notification as the server sends it; every flag and id is kept as a String, so the
     * accessor methods below do the parsing.
     */
    public class Data {

        public String title;
        public String date_created;
        public String is_all;
        public String title_ar;
        public String type;
        public String status;
        public String show_schedule_date;
        public String has_show_schedule;
        public String user_notification_id;
        public String data;
        public String description;
        public String description_ar;
        /**
         * Unlike its neighbours, image is package-private; outside the package it is read through
         * getImageUrl.
         */
        String image;
        public String seen;
        public String action;
        public String userid;
        public String notification_id;

        /**
         * @return true if the user has seen this notification already.
         */
        public boolean isSeen() {
            // Only the exact string "1" counts as seen; null, empty, "0" or any other value
            // returns false.
            if (!TextUtils.isEmpty(seen))
                return TextUtils.equals(seen, "1");
            return false;
        }

        /**
         * The result is never null: an unknown, null or empty type falls back to BOOKING.
         */
        public NOTIFICATION_TYPE getNotifType() {
            NOTIFICATION_TYPE result = NOTIFICATION_TYPE.BOOKING;
            if (!TextUtils.isEmpty(type)) {
                // Lower-casing with Locale.ENGLISH makes the match ignore case, and the result
                // does not depend on the device's default locale.
                switch (type.toLowerCase(Locale.ENGLISH)) {
                    case "booking":
                        result = NOTIFICATION_TYPE.BOOKING;
                        break;
                    case "user_promo":
                        result = NOTIFICATION_TYPE.USER_PROMO;
                        break;
                    case "rewards":
                        result = NOTIFICATION_TYPE.REWARDS;
                        break;
                }
            }

            return result;
        }

        /**
         * In English only title is used; in any other language title_ar is preferred, with title
         * as the fallback. For example, an empty title_ar and a title of "flight booked" give the
         * title-cased English text. An empty string is returned when nothing usable is set.
         */
        public String getNotificationTitle() {
            boolean englishLanguage = FlyAkeedApp.Companion.getInstance().isEnglish();

            if (englishLanguage) {
                if (!TextUtils.isEmpty(title))
                    return SystemLib.toTitleCase(title);
            } else {
                if (!TextUtils.isEmpty(title_ar))
                    return SystemLib.toTitleCase(title_ar);
                else if (!TextUtils.isEmpty(title))
                    return SystemLib.toTitleCase(title);
            }

            return "";
        }

        /**
         * Uses the same language rule as the title, applied to description and description_ar.
         */
        public String getNotificationDesc() {
            boolean englishLanguage = FlyAkeedApp.Companion.getInstance().isEnglish();

            if (englishLanguage) {
                if (!TextUtils.isEmpty(description))
                    return SystemLib.toTitleCase(description);
            } else {
                if (!TextUtils.isEmpty(description_ar))
                    return SystemLib.toTitleCase(description_ar);
                else if (!TextUtils.isEmpty(description))
                    return SystemLib.toTitleCase(description);
            }

            return "";
        }

        /**
         * Builds a relative age such as "3h 20m ago" from date_created, which must match the
         * pattern with milliseconds and a literal Z. The elapsed milliseconds are split into whole
         * days, hours and minutes, and the branches below pick a layout from those parts. Both
         * languages use the same branch layout with different unit letters and conjunction.
         */
        public String getDateCreatedDuration(Context context) {
            Date CurrentDate = new Date();
            // CreatedDate starts as now, so if parsing fails the difference is about zero and the
            // result falls through to the just_now text.
            Date CreatedDate = new Date();
            try {
                SimpleDateFormat df =
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // The trailing Z is only matched as a literal, so pinning the calendar to a
                // zero-offset zone makes the stamp read as UTC rather than device local time.
                df.setCalendar(new GregorianCalendar(new SimpleTimeZone(0, "UTC")));
                CreatedDate = df.parse(date_created.trim());

            } catch (ParseException ignored) {
                ignored.printStackTrace();
            }

            String ago = context.getString(R.string.ago);
            String yesterday_at = context.getString(R.string.yesterday_at);
            String day = context.getString(R.string.day);
            String days = context.getString(R.string.days);
            String month = context.getString(R.string.month);
            String months = context.getString(R.string.months);

            // Worked example: a difference of 98,400,000 ms gives days_d 1, hours_h 3 and
            // minutes_m 20, which lands in the one-day branch as yesterday_at + "3h 20m " + ago.
            long diff = CurrentDate.getTime() - CreatedDate.getTime();
            long days_d = diff / (24 * 60 * 60 * 1000);
            long hours_h = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long minutes_m = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
            long seconds = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;

            String result = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                // Same-day cases are minutes only, whole hours only, or hours with minutes. The
                // third test runs only after minutes_m == 0 with hours set has been ruled out, so
                // there both parts are positive, e.g. 45 minutes gives "45m " + ago.
                if (minutes_m > 0 && hours_h == 0 && days_d == 0) {
                    result = String.valueOf(minutes_m) + "m " + ago;
                } else if (minutes_m == 0 && hours_h > 0 && days_d == 0) {
                    result = String.valueOf(hours_h) + "h " + ago;
                } else if (minutes_m >= 0 && hours_h > 0 && days_d == 0) {

                    result = String.valueOf(hours_h) + "h " + String.valueOf(minutes_m) + "m " + ago;
                } else if (days_d > 0) {
                    if (days_d == 1) {
                        if (minutes_m > 0 && hours_h == 0) {

                            result = yesterday_at + String.valueOf(minutes_m) + "m " + ago;
                        } else if (minutes_m == 0 && hours_h > 0) {

                            result = yesterday_at + String.valueOf(hours_h) + "h " + ago;
                        } else if (minutes_m >= 0 && hours_h > 0) {

                            result = yesterday_at + String.valueOf(hours_h) + "h " + String.valueOf(minutes_m) + "m " + ago;
                        } else {
                            // Reached for exactly one day with no hours or minutes, e.g.
                            // 86,400,000 ms gives "1 " + day + " " + ago.
                            result = String.valueOf(days_d) + " " + day + " " + ago;
                        }
                    } else {

                        if (minutes_m > 0 && hours_h == 0) {

                            result = String.valueOf(days_d) + " " + days + " and " + String.valueOf(minutes_m) + "m " + ago;
                        } else if (minutes_m == 0 && hours_h > 0) {

                            result = String.valueOf(days_d) + " " + days + " and " + String.valueOf(hours_h) + "h " + ago;
                        } else if (minutes_m >= 0 && hours_h > 0) {

                            result = String.valueOf(days_d) + " " + days + " and " + String.valueOf(hours_h) + "h " + String.valueOf(minutes_m) + "m " + ago;
                        } else {
                            result = String.valueOf(days_d) + " " + days + " " + ago;
                        }
                    }
                }
            } else {
                if (minutes_m > 0 && hours_h == 0 && days_d == 0) {
                    result = String.valueOf(minutes_m) + "د " + ago;
                } else if (minutes_m == 0 && hours_h > 0 && days_d == 0) {
                    result = String.valueOf(hours_h) + "س " + ago;
                } else if (minutes_m >= 0 && hours_h > 0 && days_d == 0) {

                    result = String.valueOf(hours_h) + "س " + String.valueOf(minutes_m) + "د " + ago;
                } else if (days_d > 0) {
                    if (days_d == 1) {
                        if (minutes_m > 0 && hours_h == 0) {

                            result = yesterday_at + String.valueOf(minutes_m) + "د " + ago;
                        } else if (minutes_m == 0 && hours_h > 0) {

                            result = yesterday_at + String.valueOf(hours_h) + "س " + ago;
                        } else if (minutes_m >= 0 && hours_h > 0) {

                            result = yesterday_at + String.valueOf(hours_h) + "س " + String.valueOf(minutes_m) + "د " + ago;
                        } else {
                            result = String.valueOf(days_d) + " " + day + " " + ago;
                        }
                    } else {

                        if (minutes_m > 0 && hours_h == 0) {

                            result = String.valueOf(days_d) + " " + days + " و " + String.valueOf(minutes_m) + "د " + ago;
                        } else if (minutes_m == 0 && hours_h > 0) {

                            result = String.valueOf(days_d) + " " + days + " و " + String.valueOf(hours_h) + "س " + ago;
                        } else if (minutes_m >= 0 && hours_h > 0) {

                            result = String.valueOf(days_d) + " " + days + " و " + String.valueOf(hours_h) + "س " + String.valueOf(minutes_m) + "د " + ago;
                        } else {
                            result = String.valueOf(days_d) + " " + days + " " + ago;
                        }
                    }
                }
            }

            // An empty result means no branch matched. That happens when the notification is under
            // a minute old, when parsing failed, or when the date lies in the future, whose
            // negative parts fail every test; e.g. -5 minutes gives minutes_m -5 and shows
            // just_now.
            if (TextUtils.isEmpty(result)) {
                result = context.getString(R.string.just_now);
            }

            return result;
        }

        /**
         * Maps action to one of six constants, ignoring case; any other value, null or empty
         * returns null, so callers must handle a missing action.
         */
        public NOTIFICATION_ACTION getNotifAction() {
            if (!TextUtils.isEmpty(action)) {
                switch (action.toLowerCase(Locale.ENGLISH)) {
                    case "dashboard":
                        return NOTIFICATION_ACTION.DASHBOARD;
                    case "search_page":
                        return NOTIFICATION_ACTION.SEARCH_PAGE;
                    case "promos":
                        return NOTIFICATION_ACTION.PROMOS;
                    case "close_modal":
                        return NOTIFICATION_ACTION.CLOSE_MODAL;
                    case "app_store":
                        return NOTIFICATION_ACTION.APP_STORE;
                    case "close_app":
                        return NOTIFICATION_ACTION.CLOSE_APP;
                }
            }

            return null;
        }

        public String getImageUrl() {
            // Turns a null or empty image into an empty string.
            return !TextUtils.isEmpty(image) ? image : "";
        }
    }

    /**
     * Of these constants, only DASHBOARD through CLOSE_APP are returned by getNotifAction.
     */
    public enum NOTIFICATION_ACTION {
        DASHBOARD,
        SEARCH_PAGE,
        PROMOS,
        CLOSE_MODAL,
        APP_STORE,
        CLOSE_APP,

        CHAT,
        BOOKING,
        REGISTERED,
        PROFILE,
        BOARDING_PASS,
        AUTO_SEARCH_FLIGHT_REDIRECTION,
        WAITLIST_REDIRECTION,
        HOTEL_SEARCH_REDIRECTION,
        WAITLIST_EXPIRING,
        WAITLIST_PRICE_CHANGED,
        PASSENGER_LIST
    }

    /**
     * getNotifType yields one of these three, with BOOKING as the default.
     */
    public enum NOTIFICATION_TYPE {
        BOOKING,
        USER_PROMO,
        REWARDS
    }
}
