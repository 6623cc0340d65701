/*
 * Routes socket event names to an in-process broadcast receiver. The companion holds outgoing emit
 * names and incoming event keys, and builds listener action strings by prefixing keys with
 * "incoming:". registerReceiver subscribes the one receiver object to eight actions through
 * LocalBroadcastManager, and unregisterReceiver removes it, so the two calls should bracket the
 * time in which events are wanted. The receiver reads a string extra named "data" and logs it only
 * for the chat, typing, message status, disconnect and dashboard refresh actions.
 */
package com.syribex.wcflyakeed.Socketing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AppSockets(mContext: Context): ContextWrapper(mContext) {
    companion object {
        val CHAT_SEND_EMIT_KEY = "message_support"
        val CHAT_RECEIVED_EMIT_KEY = "message_received"
        val USER_TYPING_EMIT_KEY = "typing"
        val CSR_STATUS_EMIT_KEY = "csr_status"
        val CSR_SEND_CANCELPAIDBOOKING = "action::paid_cancel::initiate"
        val EMIT_USER_NOTIF_SEEN = "seen_notification"

        val CONNECT_EVENT_KEY = "connect"
        val CHATS_EVENT_KEY = "chat_message"
        val CSR_DISCONNECTED_KEY = "disconnect"
        val CSR_TYPING_KEY = "csr_typing"
        val CSR_MESSAGE_STATUS_KEY = "message_status"
        val DASHBOARD_REFRESH_BOOKINGS_KEY = "refreshDashboard"
        val CSR_AKEEDCARE_RATING_KEY = "rate_csr"

        //listeners
        val CONNECT_EVENT_LISTENER = "incoming:${CONNECT_EVENT_KEY}"
        /**
         * Each listener is its key with an "incoming:" prefix, so CHATS_EVENT_LISTENER is
         * "incoming:chat_message"; these strings are the intent actions the receiver filters on.
         */
        val CHATS_EVENT_LISTENER = "incoming:${CHATS_EVENT_KEY}"
        val CSR_DISCONNECTED_LISTENER = "incoming:${CSR_DISCONNECTED_KEY}"
        val CSR_TYPING_LISTENER = "incoming:${CSR_TYPING_KEY}"
        val CSR_MESSAGE_STATUS_LISTENER = "incoming:${CSR_MESSAGE_STATUS_KEY}"
        val DASHBOARD_REFRESH_BOOKINGS_LISTENER = "incoming:${DASHBOARD_REFRESH_BOOKINGS_KEY}"
        val CSR_AKEEDCARE_RATING_lISTENER = "incoming:${CSR_AKEEDCARE_RATING_KEY}"

        /**
         * These names carry no prefix, so LISTEN_USER_NOTIFICATIONS and
         * LISTEN_PURPOSE_OF_FLIGHT_ACTION are matched as raw actions.
         */
        val EVENT_USER_IS_LOGGED_IN = "user_csr_logged_in"
        val EVENT_GUEST_IS_LOGIN = "guest_csr_logged_in"
        val LISTEN_USER_NOTIFICATIONS = "user_notification"
        val LISTEN_PURPOSE_OF_FLIGHT_ACTION = "action::user::purpose_of_travel::available"
        val EMIT_WAITLIST_PUSH_NOTIF = "event::notification::send"
    }

    var mContext = mContext
    public fun registerReceiver(base: Context) {
        Log.d("TRACE BROADCAST", "register receiver")
        // CONNECT_EVENT_LISTENER is not added to this filter, so connect broadcasts never reach
        // this receiver.
        val intent : IntentFilter = IntentFilter().also {
            it.addAction(CHATS_EVENT_LISTENER)
            it.addAction(CSR_DISCONNECTED_LISTENER)
            it.addAction(CSR_TYPING_LISTENER)
            it.addAction(CSR_MESSAGE_STATUS_LISTENER)
            it.addAction(CSR_AKEEDCARE_RATING_lISTENER)
            it.addAction(DASHBOARD_REFRESH_BOOKINGS_LISTENER)
            it.addAction(LISTEN_USER_NOTIFICATIONS)
            it.addAction(LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        }

        // LocalBroadcastManager.getInstance works on the application context, so any context from
        // the same app yields the same manager.
        LocalBroadcastManager.getInstance(base).registerReceiver(receiver, intent )
    }

    public fun unregisterReceiver(base: Context) {
        Log.d("TRACE BROADCAST", "unregister receiver")
        // Removes every action registered for the object held in receiver at call time, so
        // receiver should not be reassigned while it is registered.
        LocalBroadcastManager.getInstance(base).unregisterReceiver(receiver)
    }

    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val data: String? = intent.getStringExtra("data")
            // Rating, user notification and purpose-of-travel broadcasts pass the filter but match
            // no branch here, so they are dropped without effect.
            if (action == CHATS_EVENT_LISTENER) {
                Log.wtf(CHATS_EVENT_LISTENER, data)
            } else if (action == CSR_TYPING_LISTENER) {
                Log.wtf(CSR_TYPING_LISTENER, data)

            } else if (action == CSR_MESSAGE_STATUS_LISTENER) {
                Log.wtf(CSR_MESSAGE_STATUS_LISTENER, data)

            } else if (action ==CSR_DISCONNECTED_LISTENER) {
                Log.wtf(CSR_DISCONNECTED_LISTENER, data)

            } else if (action == DASHBOARD_REFRESH_BOOKINGS_LISTENER) {
                Log.wtf(DASHBOARD_REFRESH_BOOKINGS_LISTENER, data)
            }
        }
    }
}
