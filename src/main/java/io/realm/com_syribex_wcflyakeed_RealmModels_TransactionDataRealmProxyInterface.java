/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a stored transaction
 * record. The model class and its proxy implement them, so calls on a managed object reach the
 * stored row. Every field is a String.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_TransactionDataRealmProxyInterface {
    public String realmGet$wallet_point();
    public void realmSet$wallet_point(String value);
    public String realmGet$subscription_name();
    public void realmSet$subscription_name(String value);
    public String realmGet$subsription_status();
    public void realmSet$subsription_status(String value);
    public String realmGet$payment_id();
    public void realmSet$payment_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * amount and currency are stored apart as text, so a displayed or summed value needs amount
     * parsed and paired with its currency.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$gateway();
    public void realmSet$gateway(String value);
    public String realmGet$invoice_no();
    public void realmSet$invoice_no(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$bookingid();
    public void realmSet$bookingid(String value);
    /**
     * num_of_flight is a count held as text, and date_created is unparsed text, so callers convert
     * both before use.
     */
    public String realmGet$num_of_flight();
    public void realmSet$num_of_flight(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$invoice_type();
    public void realmSet$invoice_type(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$one_or_ret();
    public void realmSet$one_or_ret(String value);
}
