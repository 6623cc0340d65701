/*
 * Persists a user notification received as strings and turns those raw strings into display-ready
 * values. getNotifType and getNotifAction map the lowercased type and action strings onto the
 * Notifications enums. getNotificationTitle and getNotificationDesc pick English or Arabic text by
 * the app-wide language flag from FlyAkeedApp. getDateCreatedDuration turns date_created into a
 * relative "ago" label. All helpers read fields through the realmGet$ accessors, so they work on
 * both managed proxies and unmanaged copies.
 */
package com.syribex.wcflyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.ApiModels.Notifications;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.SystemLib;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_UserNotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class UserNotification extends RealmObject
        implements com_syribex_wcflyakeed_RealmModels_UserNotificationRealmProxyInterface {
    public static @Ignore
    final String TABLE_NOTIFICATIONS = "UserNotification";

    /**
     * Every stored field is a String, including dates and flag-like values such as seen, is_all
     * and has_show_schedule. date_created must parse with SystemLib.apiDateTimeFormatter for the
     * relative-time label to mean anything.
     */
    public String action;
    public String data;
    public String date_created;
    public String description;
    public String description_ar;
    public String has_show_schedule;
    public String image;
    public String is_all;
    public String notification_id;
    public String seen;
    public String show_schedule_date;
    public String status;
    public String title;
    public String title_ar;
    public String type;
    public String user_notification_id;
    public String userid;

    /**
     * Only Realm-created proxy instances get their object context injected here.
     */
    public UserNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Starts from BOOKING, so a null or empty type and any unrecognised value all yield BOOKING.
     * Lowercasing with Locale.ENGLISH makes "Rewards" or "USER_PROMO" match whatever the device
     * locale is.
     */
    public Notifications.NOTIFICATION_TYPE getNotifType() {
        Notifications.NOTIFICATION_TYPE notif_type = Notifications.NOTIFICATION_TYPE.BOOKING;
        if (!TextUtils.isEmpty(realmGet$type())) {
            switch (realmGet$type().toLowerCase(Locale.ENGLISH)) {
                case "booking": {
                    notif_type = Notifications.NOTIFICATION_TYPE.BOOKING;
                    break;
                }
                case "rewards": {
                    notif_type = Notifications.NOTIFICATION_TYPE.REWARDS;
                    break;
                }
                case "user_promo": {
                    notif_type = Notifications.NOTIFICATION_TYPE.USER_PROMO;
                    break;
                }
                // The default repeats the initial value, so an unknown type is treated the same as
                // a booking.
                default:
                    notif_type = Notifications.NOTIFICATION_TYPE.BOOKING;
            }
        }

        return notif_type;
    }

    /**
     * In English only title is used, giving "" when it is empty even if title_ar is set. In any
     * other language title_ar wins and title is the fallback. Whichever text is chosen is passed
     * through SystemLib.toTitleCase.
     */
    public String getNotificationTitle() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (!TextUtils.isEmpty(realmGet$title())) {
                return SystemLib.toTitleCase(realmGet$title());
            }
        } else {
            if (!TextUtils.isEmpty(realmGet$title_ar())) {
                return SystemLib.toTitleCase(realmGet$title_ar());
            } else {
                if (!TextUtils.isEmpty(realmGet$title())) {
                    return SystemLib.toTitleCase(realmGet$title());
                }
            }
        }

        return "";
    }

    /**
     * Follows the same language rule as getNotificationTitle, applied to description and
     * description_ar, and returns "" when no applicable field has text.
     */
    public String getNotificationDesc() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (!TextUtils.isEmpty(realmGet$description())) {
                return SystemLib.toTitleCase(realmGet$description());
            }
        } else {
            if (!TextUtils.isEmpty(realmGet$description_ar())) {
                return SystemLib.toTitleCase(realmGet$description_ar());
            } else {
                if (!TextUtils.isEmpty(realmGet$description())) {
                    return SystemLib.toTitleCase(realmGet$description());
                }
            }
        }

        return "";
    }

    /**
     * Both dates start at the current time. If parsing fails, the difference is zero or slightly
     * negative and the method returns "".
     */
    public String getDateCreatedDuration(Context context) {
        String timeAgo = "";
        Date now = new Date();
        Date date_created = new Date();
        try {
            // trim() drops surrounding whitespace before parsing. A ParseException is only logged,
            // which leaves date_created at its default.
            date_created = SystemLib.apiDateTimeFormatter.parse(realmGet$date_created().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both labels come from string resources through the caller's Context, so they follow the
        // app's localisation.
        String ago = context.getString(R.string.ago), yesterdayAt = context.getString(R.string.yesterday_at);
        // The difference is in milliseconds. Each unit below starts as a whole-unit total,
        // truncated toward zero by integer division.
        long getDiff = now.getTime() - date_created.getTime();

        long seconds = getDiff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        // Reduces the totals to remainders. For a difference of 93,780,000 ms, the totals are
        // seconds 93780, minutes 1563, hours 26 and days 1. They become minutes 3 (1563 - 26*60),
        // seconds 0 (93780 - 180 - 93600) and, after the next step, hours 2.
        minutes = minutes - (hours * 60);
        seconds = seconds - ((minutes * 60) + (hours * 60 * 60));
        // hours within the current day
        hours = hours - (days * 24);

        // With days 0 the label shows minutes alone, hours alone, or both. For the traced 1 day, 2
        // hours and 3 minutes it is yesterdayAt + "2h 3m " + ago. Less than a minute, a future
        // date, or a whole number of days with no hours or minutes left matches no branch and
        // leaves "".
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (minutes > 0 && hours == 0 && days == 0) {
                timeAgo = String.valueOf(minutes) + "m " + ago;
            } else if (minutes == 0 && hours > 0 && days == 0) {
                timeAgo = String.valueOf(hours) + "h " + ago;
            } else if (minutes >= 0 && hours > 0 && days == 0) {
                timeAgo = String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " + ago;
            } else if (days > 0) {
                if (days == 1) {
                    if (minutes > 0 && hours == 0) {
                        timeAgo = yesterdayAt + String.valueOf(minutes) + "m " + ago;
                    } else if (minutes == 0 && hours > 0) {
                        timeAgo = yesterdayAt + String.valueOf(hours) + "h " + ago;
                    } else if (minutes >= 0 && hours > 0) {
                        timeAgo = yesterdayAt + String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " + ago;
                    }
                } else {
                    if (minutes > 0 && hours == 0) {
                        timeAgo = String.valueOf(days) + " " + "days and " + String.valueOf(minutes) + "m " + ago;
                    } else if (minutes == 0 && hours > 0) {
                        timeAgo = String.valueOf(days) + " " + "days and " + String.valueOf(hours) + "h " + ago;
                    } else if (minutes >= 0 && hours > 0) {
                        timeAgo = String.valueOf(days) + " " + "days and " + String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " + ago;
                    }
                }
            }
        } else {
            // The non-English branch keeps the same thresholds and branch order, swapping the unit
            // suffixes and the joiner for the literal strings below.
            if (minutes > 0 && hours == 0 && days == 0) {
                timeAgo = String.valueOf(minutes) + "د " + ago;
            } else if (minutes == 0 && hours > 0 && days == 0) {
                timeAgo = String.valueOf(hours) + "س " + ago;
            } else if (minutes >= 0 && hours > 0 && days == 0) {
                timeAgo = String.valueOf(hours) + "س " + String.valueOf(minutes) + "د " + ago;
            } else if (days > 0) {
                if (days == 1) {
                    if (minutes > 0 && hours == 0) {
                        timeAgo = yesterdayAt + String.valueOf(minutes) + "د " + ago;
                    } else if (minutes == 0 && hours > 0) {
                        timeAgo = yesterdayAt + String.valueOf(hours) + "س " + ago;
                    } else if (minutes >= 0 && hours > 0) {
                        timeAgo = yesterdayAt + String.valueOf(hours) + "س " + String.valueOf(minutes) + "د " + ago;
                    }
                } else {
                    if (minutes > 0 && hours == 0) {
                        timeAgo = String.valueOf(days) + " " + "days و " + String.valueOf(minutes) + "د " + ago;
                    } else if (minutes == 0 && hours > 0) {
                        timeAgo = String.valueOf(days) + " " + "days و " + String.valueOf(hours) + "س " + ago;
                    } else if (minutes >= 0 && hours > 0) {
                        timeAgo = String.valueOf(days) + " " + "days و " + String.valueOf(hours) + "س " + String.valueOf(minutes) + "د " + ago;
                    }
                }
            }
        }
        return timeAgo;
    }

    /**
     * Returns null when action is null, empty or not one of the six recognised values, so callers
     * must null-check the result before switching on it. Matching ignores case through
     * Locale.ENGLISH lowercasing.
     */
    public Notifications.NOTIFICATION_ACTION getNotifAction() {
        Notifications.NOTIFICATION_ACTION notif_action;

        if (!TextUtils.isEmpty(realmGet$action())) {
            switch (realmGet$action().toLowerCase(Locale.ENGLISH)) {
                case "dashboard": {
                    notif_action = Notifications.NOTIFICATION_ACTION.DASHBOARD;
                    break;
                }
                case "search_page": {
                    notif_action = Notifications.NOTIFICATION_ACTION.SEARCH_PAGE;
                    break;
                }
                case "promos": {
                    notif_action = Notifications.NOTIFICATION_ACTION.PROMOS;
                    break;
                }
                case "close_modal": {
                    notif_action = Notifications.NOTIFICATION_ACTION.CLOSE_MODAL;
                    break;
                }
                case "app_store": {
                    notif_action = Notifications.NOTIFICATION_ACTION.APP_STORE;
                    break;
                }
                case "close_app": {
                    notif_action = Notifications.NOTIFICATION_ACTION.CLOSE_APP;
                    break;
                }
                default:
                    notif_action = null;
                    break;
            }
        } else notif_action = null;

        return notif_action;
    }

    /**
     * Plain field accessors for the unmanaged case. A managed proxy overrides them, which is why
     * the helper methods above call these instead of reading the fields.
     */
    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    /**
     * date_created is stored as the raw API string, and getDateCreatedDuration parses it again on
     * every call.
     */
    @Override
    public String realmGet$date_created() {
        return date_created;
    }

    @Override
    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$description_ar() {
        return description_ar;
    }

    @Override
    public void realmSet$description_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    @Override
    public String realmGet$has_show_schedule() {
        return has_show_schedule;
    }

    @Override
    public void realmSet$has_show_schedule(String has_show_schedule) {
        this.has_show_schedule = has_show_schedule;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$is_all() {
        return is_all;
    }

    @Override
    public void realmSet$is_all(String is_all) {
        this.is_all = is_all;
    }

    @Override
    public String realmGet$notification_id() {
        return notification_id;
    }

    @Override
    public void realmSet$notification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    @Override
    public String realmGet$seen() {
        return seen;
    }

    @Override
    public void realmSet$seen(String seen) {
        this.seen = seen;
    }

    @Override
    public String realmGet$show_schedule_date() {
        return show_schedule_date;
    }

    @Override
    public void realmSet$show_schedule_date(String show_schedule_date) {
        this.show_schedule_date = show_schedule_date;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$title_ar() {
        return title_ar;
    }

    @Override
    public void realmSet$title_ar(String title_ar) {
        this.title_ar = title_ar;
    }

    /**
     * type is stored as received and is not normalised. getNotifType lowercases it only when
     * mapping.
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$user_notification_id() {
        return user_notification_id;
    }

    @Override
    public void realmSet$user_notification_id(String user_notification_id) {
        this.user_notification_id = user_notification_id;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }
}
