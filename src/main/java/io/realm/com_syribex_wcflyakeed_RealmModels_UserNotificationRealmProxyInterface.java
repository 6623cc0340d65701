/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a stored user
 * notification, implemented by the model class and its proxy. Every field is a String, flags
 * included.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_UserNotificationRealmProxyInterface {
    public String realmGet$user_notification_id();
    public void realmSet$user_notification_id(String value);
    public String realmGet$notification_id();
    public void realmSet$notification_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * title and description each have an _ar counterpart stored alongside, so both texts are kept
     * on the same object.
     */
    public String realmGet$title_ar();
    public void realmSet$title_ar(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$description_ar();
    public void realmSet$description_ar(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    /**
     * seen, is_all and has_show_schedule hold flag values as text, so a check compares strings
     * rather than booleans. show_schedule_date is unparsed text too.
     */
    public String realmGet$seen();
    public void realmSet$seen(String value);
    public String realmGet$is_all();
    public void realmSet$is_all(String value);
    public String realmGet$has_show_schedule();
    public void realmSet$has_show_schedule(String value);
    public String realmGet$show_schedule_date();
    public void realmSet$show_schedule_date(String value);
}
