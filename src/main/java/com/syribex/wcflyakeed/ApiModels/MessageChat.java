package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One AkeedCare chat message, as the chat socket and the messages API send it.
 */
public class MessageChat {
    public String _id;
    public String userid;
    public String type;
    public String status;
    public String message;
    public String message_ar;
    public String thumbnail;
    public boolean has_thumbnail;
    public String date_created;
    public String date_updated;
    public String date_created_converted;
    public String date_updated_converted;
    public Sender sender;
    public List<Object> extra_data = new ArrayList<>();
    public List<Event> events = new ArrayList<>();
    public Boolean isSending;
    public transient boolean newMessage;

    public String getMessage() {
        if (FlyAkeedApp.Companion.getInstance() != null && !FlyAkeedApp.Companion.getInstance().isEnglish()
                && !TextUtils.isEmpty(message_ar)) return message_ar;
        return message;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isAudio() {
        return "audio".equals(type);
    }

    public boolean isFile() {
        return "file".equals(type);
    }

    /**
     * A choice the CSR offers in a message; selecting it sends its action back.
     */
    public static class Event {
        public String type;
        public String action;
        public String message;
        public String message_ar;
        public String selected;
        public String token;
        public String token_data;
    }

    /**
     * What a system message is about, e.g. a booking whose payment failed.
     */
    public static class ExtraData {
        public String bookingid;
        public String event;

        public boolean isBookingPaymentOrTicketingFailedEvent() {
            return "payment_failed".equals(event) || "ticket_failed".equals(event) || "booking_failed".equals(event);
        }
    }
}
