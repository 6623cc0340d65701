/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a stored wallet
 * transaction. The model class and its proxy implement them, so each call on a managed object
 * reaches the stored row. Every field is a String, so callers must parse counts, amounts, dates
 * and flags.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_WalletTransactionRealmProxyInterface {
    public String realmGet$wallet_transaction();
    public void realmSet$wallet_transaction(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$payment_id();
    public void realmSet$payment_id(String value);
    /**
     * amount is text and currency sits in its own field, so summing rows means parsing each amount
     * and matching currencies.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$gateway();
    public void realmSet$gateway(String value);
    public String realmGet$payment_type();
    public void realmSet$payment_type(String value);
    public String realmGet$flight_type();
    public void realmSet$flight_type(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$bookingid();
    public void realmSet$bookingid(String value);
    /**
     * date_created_tz and date_created are two independent Strings. Nothing here keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    public String realmGet$date_created_tz();
    public void realmSet$date_created_tz(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$gateway_status();
    public void realmSet$gateway_status(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$bank_name();
    public void realmSet$bank_name(String value);
    /**
     * bank_name_ar is stored beside bank_name and is set by its own setter.
     */
    public String realmGet$bank_name_ar();
    public void realmSet$bank_name_ar(String value);
    public String realmGet$bank_transfer_id();
    public void realmSet$bank_transfer_id(String value);
    public String realmGet$airline_br();
    public void realmSet$airline_br(String value);
    public String realmGet$booking_flight_type();
    public void realmSet$booking_flight_type(String value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    /**
     * adult, children and infant are counts held as text, so adding them needs parsing first.
     */
    public String realmGet$adult();
    public void realmSet$adult(String value);
    public String realmGet$children();
    public void realmSet$children(String value);
    public String realmGet$infant();
    public void realmSet$infant(String value);
    public String realmGet$wallet_status();
    public void realmSet$wallet_status(String value);
    public String realmGet$expiration_date();
    public void realmSet$expiration_date(String value);
    public String realmGet$campaignid();
    public void realmSet$campaignid(String value);
    public String realmGet$campaign_name();
    public void realmSet$campaign_name(String value);
    /**
     * is_free is a flag kept as a String, so checks compare text rather than booleans.
     */
    public String realmGet$is_free();
    public void realmSet$is_free(String value);
}
