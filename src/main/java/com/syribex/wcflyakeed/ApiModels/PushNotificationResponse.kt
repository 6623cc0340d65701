/*
 * Holds a push notification as nested mutable models and turns its type string into the screen the
 * app should open. The data runs from the outer response into Notification, then into Payload, and
 * then into AdditionalData, where notifAction reads type and, for some values, actionUrl. All
 * nested classes are inner classes, so each instance keeps a reference to the enclosing object
 * that created it. Every field starts null, zero or false until it is assigned.
 */
package com.syribex.wcflyakeed.ApiModels

import android.text.TextUtils
import java.util.Locale

class PushNotificationResponse
{

    var notification: Notification? = null
    var action: Action? = null

    // Carries only an integer type, which defaults to 0 when it is never set.
    inner class Action
    {
        var type = 0
    }

    inner class Notification
    {
        var isAppInFocus = false
        var shown = false
        var androidNotificationId = 0
        var displayType = 0
        var payload: Payload? = null
    }

    inner class Payload
    {
        var notificationID: String? = null
        var title: String? = null// title
        var body: String? = null// message
        var bigPicture: String? = null
        var lockScreenVisibility = 0
        var additionalData: AdditionalData? = null
        var sound: String? = null
        var fromProjectNumber: String? = null
        var priority = 0
        var rawPayload: String? = null
    }

    inner class AdditionalData
    {
        var type: String?=null
        var actionUrl: String?=null
        var userid:String?=null
        var bookingid:String?=null

        var from:String?=null
        var to:String?=null
        var date:String?=null       //departure date
        var trip_type:String?=null
        // Starts as an empty list, but the type is nullable, so an assignment can still make it
        // null.
        var cabin:ArrayList<String>? = ArrayList()
        var ret_date:String?=null
        var adult:String?=null
        var child:String?=null
        var infant:String?=null
        var currency:String?=null
        var flight_no:String?=null
        var ret_flight_no:String?=null
        // Declared as Any, so callers must check the runtime type before they use the value.
        var passengerid:Any?=null


        // Maps the notification type to the screen it opens; unknown types fall back to the dashboard
        val notifAction : Notifications.NOTIFICATION_ACTION
        get()
        {
            // Starting from DASHBOARD also covers a null or empty type, because the when block
            // below is skipped.
            var action : Notifications.NOTIFICATION_ACTION = Notifications.NOTIFICATION_ACTION.DASHBOARD
            if(!TextUtils.isEmpty(type))
            {
                // type is non-null here because TextUtils.isEmpty returns true for null.
                // Lowercasing with Locale.ENGLISH makes "FA_Booking" match "fa_booking" whatever
                // the device locale is, so a locale with dotless i cannot break the match.
                when(type!!.toLowerCase(Locale.ENGLISH))
                {
                    "fa_add_passenger" ->{
                        action = Notifications.NOTIFICATION_ACTION.PASSENGER_LIST
                    }
                    "fa_corp_registered" -> {
                        action = Notifications.NOTIFICATION_ACTION.REGISTERED
                    }
                    "fa_corp_update_profile" -> {
                        action = Notifications.NOTIFICATION_ACTION.PROFILE
                    }
                    "dashboard" -> {
                        action = Notifications.NOTIFICATION_ACTION.DASHBOARD
                    }
                    "fa_waitlist_price_change" -> {
                        action = Notifications.NOTIFICATION_ACTION.WAITLIST_PRICE_CHANGED
                    }
                    "fa_flights_available" -> {
                        action = Notifications.NOTIFICATION_ACTION.AUTO_SEARCH_FLIGHT_REDIRECTION
                    }
                    "fa_hotel_search" -> {
                        action = Notifications.NOTIFICATION_ACTION.HOTEL_SEARCH_REDIRECTION
                    }
                    "fa_feeling_lucky" -> {
                        action = Notifications.NOTIFICATION_ACTION.WAITLIST_REDIRECTION
                    }
                    "fa_waitlist_expiring" -> {
                        action = Notifications.NOTIFICATION_ACTION.WAITLIST_EXPIRING
                    }
                    "boarding_pass","fa_booking" -> {
                        // Both keys share one rule. A non-empty actionUrl gives BOARDING_PASS, and
                        // without one the result is BOOKING, so "fa_booking" with no URL acts the
                        // same as "booking".
                        if(!TextUtils.isEmpty(actionUrl)) action = Notifications.NOTIFICATION_ACTION.BOARDING_PASS
                        else action = Notifications.NOTIFICATION_ACTION.BOOKING
                    }
                    "booking" -> {
                        action = Notifications.NOTIFICATION_ACTION.BOOKING
                    }
                    "promos" -> {
                        action = Notifications.NOTIFICATION_ACTION.PROMOS
                    }
                    "app_store" -> {
                        action = Notifications.NOTIFICATION_ACTION.APP_STORE
                    }
                    "search_page" -> {
                        action = Notifications.NOTIFICATION_ACTION.SEARCH_PAGE
                    }
                    "chat" -> {
                        action = Notifications.NOTIFICATION_ACTION.CHAT
                    }
                    "close_app" -> {
                        action = Notifications.NOTIFICATION_ACTION.CLOSE_APP
                    }
                    "close_modal" -> {
                        action = Notifications.NOTIFICATION_ACTION.CLOSE_MODAL
                    }
                }
            }
            // Any value that no branch matches leaves the initial DASHBOARD in place.
            return action
        }

    }
}
