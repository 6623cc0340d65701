/*
 * Represents one chat message as a Realm object: its text, sender, attachment and thumbnail
 * details, the events offered with it, payment and bill fields, and change-request data. Nested
 * records hang off it as RealmLists of Sender, AudioInfo, Event, ChangeRequest and
 * ChangeRequestEvents. The rest are plain text, numbers and flags, each reached through a
 * realmGet$/realmSet$ pair. getTimeStampDate holds the only logic here: it turns date_created into
 * a Date and never lets an exception escape, returning the epoch instead.
 */
package com.syribex.wcflyakeed.RealmModels;

import com.syribex.wcflyakeed.utils.SystemLib;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_MessageChatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.util.Date;

/** Realm model of a chat message with the support agents. */
public class MessageChat extends RealmObject implements com_syribex_wcflyakeed_RealmModels_MessageChatRealmProxyInterface {
    @Ignore
    public static final String TABLE_MESSAGE_CHAT = "MessageChat";

    public String bookingid;
    public String _id;
    /**
     * A list, not a single object, despite the singular name; on a new unmanaged message it is
     * null until a list is assigned.
     */
    public RealmList<Sender> sender;
    public RealmList<AudioInfo> audioInfos;
    /**
     * events holds Event objects as a list, while event below is a separate plain string; nothing
     * here keeps the two in step.
     */
    public RealmList<Event> events;
    public String event;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set; unboxing it, as
     * in if (isSending), throws NullPointerException on null.
     */
    public Boolean isSending;
    public String pending_id;
    /**
     * Raw timestamp text; getTimeStampDate is the only code here that reads it as a date.
     */
    public String date_created;
    public String message;
    public String message_ar;
    public String type;
    public String total;
    /**
     * __v, index and ticket_id are primitives, so unset values read as 0 rather than null.
     */
    public int __v;
    public String action;
    public long index;
    /**
     * isTodayChat, has_thumbnail and isImage are primitive booleans that default to false;
     * has_thumbnail is set on its own and does not follow from whether thumbnail holds text.
     */
    public boolean isTodayChat;
    public boolean has_thumbnail;
    public String thumbnail;
    public String currency;
    public String status;
    public String mime;
    public String date_updated;
    public String userid;
    public String original_filename;
    public String payment_id;
    /**
     * attachment_size, fees and number_of_pages are text, not numbers, so any arithmetic on them
     * needs parsing and a null check first.
     */
    public String attachment_size;
    public String fees;
    public String booking_sadad_id;
    public String guest_id;
    public String device_interface;
    public int ticket_id;
    /**
     * The esal_ fields are all text, including the creation, update and expiration values, and
     * nothing here parses or validates them.
     */
    public String esal_created_at;
    public String esal_updated_at;
    public String esal_bill_id;
    public String esal_status;
    public String esal_status_message;
    public String esal_biller_name;
    public String esal_type;
    public String esal_bill_expiration;
    /**
     * Change-request lists; like the other RealmLists they start null on a new unmanaged message.
     */
    public RealmList<ChangeRequest> change_request_data;
    public RealmList<ChangeRequestEvents> change_request_events;
    public String change_request_message_id;
    public String change_request_id;
    public boolean isImage;
    public String messageIdToCompleteEsal;
    /**
     * A String rather than a boolean, so a check has to compare its exact text and allow for null.
     */
    public String is_esal_completed;
    public String number_of_pages;

    /**
     * Injects the Realm context only for proxy instances; new MessageChat() builds a plain
     * unmanaged message.
     */
    public MessageChat() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** date_created (UTC from the API, or already local) as a local date; the epoch when unreadable. */
    public Date getTimeStampDate() {
        // Runs date_created through generateTimeStamp first and then parses the converted text
        // with the shared apiDateTimeFormatter, so the parser sees the converted text, never the
        // stored one.
        try {
            return SystemLib.apiDateTimeFormatter.parse(SystemLib.generateTimeStamp(realmGet$date_created()));
        } catch (ParseException | RuntimeException e) {
            // Catching RuntimeException as well as ParseException means any exception from either
            // step yields new Date(0), so callers always get a non-null Date. Sorted oldest first,
            // such messages land before every dated one.
            return new Date(0);
        }
    }

    /**
     * Accessors only read or assign their fields; none trims, defaults or copies a value.
     */
    @Override public String realmGet$bookingid() { return bookingid; }
    @Override public void realmSet$bookingid(String value) { bookingid = value; }
    @Override public String realmGet$_id() { return _id; }
    @Override public void realmSet$_id(String value) { _id = value; }
    @Override public RealmList<Sender> realmGet$sender() { return sender; }
    @Override public void realmSet$sender(RealmList<Sender> value) { sender = value; }
    @Override public RealmList<AudioInfo> realmGet$audioInfos() { return audioInfos; }
    @Override public void realmSet$audioInfos(RealmList<AudioInfo> value) { audioInfos = value; }
    @Override public RealmList<Event> realmGet$events() { return events; }
    @Override public void realmSet$events(RealmList<Event> value) { events = value; }
    @Override public String realmGet$event() { return event; }
    @Override public void realmSet$event(String value) { event = value; }
    @Override public Boolean realmGet$isSending() { return isSending; }
    @Override public void realmSet$isSending(Boolean value) { isSending = value; }
    @Override public String realmGet$pending_id() { return pending_id; }
    @Override public void realmSet$pending_id(String value) { pending_id = value; }
    @Override public String realmGet$date_created() { return date_created; }
    @Override public void realmSet$date_created(String value) { date_created = value; }
    @Override public String realmGet$message() { return message; }
    @Override public void realmSet$message(String value) { message = value; }
    @Override public String realmGet$message_ar() { return message_ar; }
    @Override public void realmSet$message_ar(String value) { message_ar = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public String realmGet$total() { return total; }
    @Override public void realmSet$total(String value) { total = value; }
    @Override public int realmGet$__v() { return __v; }
    @Override public void realmSet$__v(int value) { __v = value; }
    @Override public String realmGet$action() { return action; }
    @Override public void realmSet$action(String value) { action = value; }
    @Override public long realmGet$index() { return index; }
    @Override public void realmSet$index(long value) { index = value; }
    @Override public boolean realmGet$isTodayChat() { return isTodayChat; }
    @Override public void realmSet$isTodayChat(boolean value) { isTodayChat = value; }
    @Override public boolean realmGet$has_thumbnail() { return has_thumbnail; }
    @Override public void realmSet$has_thumbnail(boolean value) { has_thumbnail = value; }
    @Override public String realmGet$thumbnail() { return thumbnail; }
    @Override public void realmSet$thumbnail(String value) { thumbnail = value; }
    @Override public String realmGet$currency() { return currency; }
    @Override public void realmSet$currency(String value) { currency = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$mime() { return mime; }
    @Override public void realmSet$mime(String value) { mime = value; }
    @Override public String realmGet$date_updated() { return date_updated; }
    @Override public void realmSet$date_updated(String value) { date_updated = value; }
    @Override public String realmGet$userid() { return userid; }
    @Override public void realmSet$userid(String value) { userid = value; }
    @Override public String realmGet$original_filename() { return original_filename; }
    @Override public void realmSet$original_filename(String value) { original_filename = value; }
    @Override public String realmGet$payment_id() { return payment_id; }
    @Override public void realmSet$payment_id(String value) { payment_id = value; }
    @Override public String realmGet$attachment_size() { return attachment_size; }
    @Override public void realmSet$attachment_size(String value) { attachment_size = value; }
    @Override public String realmGet$fees() { return fees; }
    @Override public void realmSet$fees(String value) { fees = value; }
    @Override public String realmGet$booking_sadad_id() { return booking_sadad_id; }
    @Override public void realmSet$booking_sadad_id(String value) { booking_sadad_id = value; }
    @Override public String realmGet$guest_id() { return guest_id; }
    @Override public void realmSet$guest_id(String value) { guest_id = value; }
    @Override public String realmGet$device_interface() { return device_interface; }
    @Override public void realmSet$device_interface(String value) { device_interface = value; }
    @Override public int realmGet$ticket_id() { return ticket_id; }
    @Override public void realmSet$ticket_id(int value) { ticket_id = value; }
    @Override public String realmGet$esal_created_at() { return esal_created_at; }
    @Override public void realmSet$esal_created_at(String value) { esal_created_at = value; }
    @Override public String realmGet$esal_updated_at() { return esal_updated_at; }
    @Override public void realmSet$esal_updated_at(String value) { esal_updated_at = value; }
    @Override public String realmGet$esal_bill_id() { return esal_bill_id; }
    @Override public void realmSet$esal_bill_id(String value) { esal_bill_id = value; }
    @Override public String realmGet$esal_status() { return esal_status; }
    @Override public void realmSet$esal_status(String value) { esal_status = value; }
    @Override public String realmGet$esal_status_message() { return esal_status_message; }
    @Override public void realmSet$esal_status_message(String value) { esal_status_message = value; }
    @Override public String realmGet$esal_biller_name() { return esal_biller_name; }
    @Override public void realmSet$esal_biller_name(String value) { esal_biller_name = value; }
    @Override public String realmGet$esal_type() { return esal_type; }
    @Override public void realmSet$esal_type(String value) { esal_type = value; }
    @Override public String realmGet$esal_bill_expiration() { return esal_bill_expiration; }
    @Override public void realmSet$esal_bill_expiration(String value) { esal_bill_expiration = value; }
    /**
     * The list accessors return the field's list reference itself, not a copy, so changes made
     * through a returned list change this message's list.
     */
    @Override public RealmList<ChangeRequest> realmGet$change_request_data() { return change_request_data; }
    @Override public void realmSet$change_request_data(RealmList<ChangeRequest> value) { change_request_data = value; }
    @Override public RealmList<ChangeRequestEvents> realmGet$change_request_events() { return change_request_events; }
    @Override public void realmSet$change_request_events(RealmList<ChangeRequestEvents> value) { change_request_events = value; }
    @Override public String realmGet$change_request_message_id() { return change_request_message_id; }
    @Override public void realmSet$change_request_message_id(String value) { change_request_message_id = value; }
    @Override public String realmGet$change_request_id() { return change_request_id; }
    @Override public void realmSet$change_request_id(String value) { change_request_id = value; }
    @Override public boolean realmGet$isImage() { return isImage; }
    @Override public void realmSet$isImage(boolean value) { isImage = value; }
    @Override public String realmGet$messageIdToCompleteEsal() { return messageIdToCompleteEsal; }
    @Override public void realmSet$messageIdToCompleteEsal(String value) { messageIdToCompleteEsal = value; }
    @Override public String realmGet$is_esal_completed() { return is_esal_completed; }
    @Override public void realmSet$is_esal_completed(String value) { is_esal_completed = value; }
    @Override public String realmGet$number_of_pages() { return number_of_pages; }
    @Override public void realmSet$number_of_pages(String value) { number_of_pages = value; }
}
