/*
 * Declares accessors for a Realm chat message record. It ties one message to a booking and carries
 * lists of senders, audio and events, plus attachment and thumbnail details, payment and esal
 * fields, and change-request data. Scalar fields are read and written directly, while sender,
 * audioInfos, events, change_request_data and change_request_events are RealmLists of linked
 * objects. isSending is a nullable Boolean; __v and ticket_id are int, index is long, and
 * isTodayChat, has_thumbnail and isImage are primitive booleans that default to false. On a
 * managed object, each setter and any change to a returned list needs an open write transaction.
 */
package io.realm;

import com.syribex.wcflyakeed.RealmModels.AudioInfo;
import com.syribex.wcflyakeed.RealmModels.ChangeRequest;
import com.syribex.wcflyakeed.RealmModels.ChangeRequestEvents;
import com.syribex.wcflyakeed.RealmModels.Event;
import com.syribex.wcflyakeed.RealmModels.Sender;

public interface com_syribex_wcflyakeed_RealmModels_MessageChatRealmProxyInterface {
    public String realmGet$bookingid();
    public String realmGet$_id();
    /**
     * sender is declared as a RealmList of Sender, not a single Sender, so callers read it by
     * index, and an empty list means no sender is stored.
     */
    public RealmList<Sender> realmGet$sender();
    public RealmList<AudioInfo> realmGet$audioInfos();
    /**
     * events is a RealmList of Event objects, while event just below is a plain String; the two
     * are separate fields and are not kept in sync here.
     */
    public RealmList<Event> realmGet$events();
    public String realmGet$event();
    /**
     * isSending is a boxed Boolean, so it can be null as well as true or false. Unboxing it in a
     * condition without a null check throws NullPointerException.
     */
    public Boolean realmGet$isSending();
    public String realmGet$pending_id();
    public String realmGet$date_created();
    public String realmGet$message();
    public String realmGet$message_ar();
    public String realmGet$type();
    public String realmGet$total();
    /**
     * __v is a primitive int and index a long, and both read as zero when never set.
     */
    public int realmGet$__v();
    public String realmGet$action();
    public long realmGet$index();
    public boolean realmGet$isTodayChat();
    /**
     * has_thumbnail is a primitive boolean and thumbnail a separate String, so a true flag does
     * not by itself guarantee a non-null thumbnail.
     */
    public boolean realmGet$has_thumbnail();
    public String realmGet$thumbnail();
    public String realmGet$currency();
    public String realmGet$status();
    public String realmGet$mime();
    public String realmGet$date_updated();
    public String realmGet$userid();
    public String realmGet$original_filename();
    public String realmGet$payment_id();
    /**
     * attachment_size and fees are Strings, so any size or amount arithmetic needs parsing first.
     */
    public String realmGet$attachment_size();
    public String realmGet$fees();
    public String realmGet$booking_sadad_id();
    public String realmGet$guest_id();
    public String realmGet$device_interface();
    /**
     * ticket_id is the only int among the id fields; payment_id, guest_id and the other ids are
     * Strings.
     */
    public int realmGet$ticket_id();
    /**
     * The esal_ fields are all Strings, including the timestamps and the bill expiration, so
     * ordering or comparing them depends on the stored text format.
     */
    public String realmGet$esal_created_at();
    public String realmGet$esal_updated_at();
    public String realmGet$esal_bill_id();
    public String realmGet$esal_status();
    public String realmGet$esal_status_message();
    public String realmGet$esal_biller_name();
    public String realmGet$esal_type();
    public String realmGet$esal_bill_expiration();
    /**
     * change_request_data and change_request_events are live RealmLists of linked objects,
     * separate from the scalar change_request_message_id and change_request_id.
     */
    public RealmList<ChangeRequest> realmGet$change_request_data();
    public RealmList<ChangeRequestEvents> realmGet$change_request_events();
    public String realmGet$change_request_message_id();
    public String realmGet$change_request_id();
    public boolean realmGet$isImage();
    public String realmGet$messageIdToCompleteEsal();
    /**
     * is_esal_completed is a String flag and number_of_pages a String count, unlike the primitive
     * boolean flags above.
     */
    public String realmGet$is_esal_completed();
    public String realmGet$number_of_pages();
    public void realmSet$bookingid(String value);
    public void realmSet$_id(String value);
    public void realmSet$sender(RealmList<Sender> value);
    public void realmSet$audioInfos(RealmList<AudioInfo> value);
    public void realmSet$events(RealmList<Event> value);
    public void realmSet$event(String value);
    public void realmSet$isSending(Boolean value);
    public void realmSet$pending_id(String value);
    public void realmSet$date_created(String value);
    public void realmSet$message(String value);
    public void realmSet$message_ar(String value);
    public void realmSet$type(String value);
    public void realmSet$total(String value);
    public void realmSet$__v(int value);
    public void realmSet$action(String value);
    public void realmSet$index(long value);
    public void realmSet$isTodayChat(boolean value);
    public void realmSet$has_thumbnail(boolean value);
    public void realmSet$thumbnail(String value);
    public void realmSet$currency(String value);
    public void realmSet$status(String value);
    public void realmSet$mime(String value);
    public void realmSet$date_updated(String value);
    public void realmSet$userid(String value);
    public void realmSet$original_filename(String value);
    public void realmSet$payment_id(String value);
    public void realmSet$attachment_size(String value);
    public void realmSet$fees(String value);
    public void realmSet$booking_sadad_id(String value);
    public void realmSet$guest_id(String value);
    public void realmSet$device_interface(String value);
    public void realmSet$ticket_id(int value);
    public void realmSet$esal_created_at(String value);
    public void realmSet$esal_updated_at(String value);
    public void realmSet$esal_bill_id(String value);
    public void realmSet$esal_status(String value);
    public void realmSet$esal_status_message(String value);
    public void realmSet$esal_biller_name(String value);
    public void realmSet$esal_type(String value);
    public void realmSet$esal_bill_expiration(String value);
    public void realmSet$change_request_data(RealmList<ChangeRequest> value);
    public void realmSet$change_request_events(RealmList<ChangeRequestEvents> value);
    public void realmSet$change_request_message_id(String value);
    public void realmSet$change_request_id(String value);
    public void realmSet$isImage(boolean value);
    public void realmSet$messageIdToCompleteEsal(String value);
    public void realmSet$is_esal_completed(String value);
    public void realmSet$number_of_pages(String value);
}
