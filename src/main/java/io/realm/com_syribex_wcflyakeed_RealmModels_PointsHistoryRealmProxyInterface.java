/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a stored points
 * history entry. The model class and its proxy implement them, so each call on a managed object
 * reaches the stored row. Every field is a String, including counts, amounts and dates, so callers
 * parse numbers and dates themselves.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_PointsHistoryRealmProxyInterface {
    /**
     * name and description each have an _ar counterpart stored beside them with its own accessor
     * pair, so both texts live on the same object.
     */
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_ar();
    public void realmSet$name_ar(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$description_ar();
    public void realmSet$description_ar(String value);
    public String realmGet$gateway();
    public void realmSet$gateway(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$identity();
    public void realmSet$identity(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$subscription_typeid();
    public void realmSet$subscription_typeid(String value);
    public String realmGet$user_subscriptionid();
    public void realmSet$user_subscriptionid(String value);
    /**
     * num_of_flight, remaining_flight and used_flight are counters held as text. Arithmetic on
     * them needs parsing first, and a non-numeric value fails at that parse, not here.
     */
    public String realmGet$num_of_flight();
    public void realmSet$num_of_flight(String value);
    public String realmGet$start_date();
    public void realmSet$start_date(String value);
    public String realmGet$until_date();
    public void realmSet$until_date(String value);
    public String realmGet$end_date();
    public void realmSet$end_date(String value);
    public String realmGet$payment_id();
    public void realmSet$payment_id(String value);
    public String realmGet$payment_status();
    public void realmSet$payment_status(String value);
    public String realmGet$payment_type();
    public void realmSet$payment_type(String value);
    public String realmGet$remaining_flight();
    public void realmSet$remaining_flight(String value);
    public String realmGet$used_flight();
    public void realmSet$used_flight(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    /**
     * amount and wallet_point are text too, and from and to are plain String fields rather than
     * links to other objects.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$wallet_point();
    public void realmSet$wallet_point(String value);
}
