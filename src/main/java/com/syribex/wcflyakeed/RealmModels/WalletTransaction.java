/*
 * Persists one wallet transaction from the API as a Realm object whose stored fields are all
 * Strings. They cover the amount and currency, payment and gateway details, bank names in two
 * languages, campaign data, passenger counts and route endpoints. The one computed member,
 * getFormattedAmount, reads the amount through its accessor, parses it and hands the number to the
 * shared toPriceFormat helper. As in the other models, the constructor binds Realm-created proxies
 * to their context, and the realmGet$/realmSet$ pairs are how managed objects are read and
 * written.
 */
package com.syribex.wcflyakeed.RealmModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_WalletTransactionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WalletTransaction extends RealmObject
        implements com_syribex_wcflyakeed_RealmModels_WalletTransactionRealmProxyInterface {
    public static @Ignore
    final String TABLE_WALLET_TRANSACTION = "WalletTransaction";

    /**
     * Numeric-looking values such as adult, children, infant and amount are kept as text. Any
     * arithmetic must parse them first, as getFormattedAmount does for amount.
     */
    public String adult;
    public String airline_br;
    public String amount;
    public String bank_name;
    public String bank_name_ar;
    public String bank_transfer_id;
    public String booking_flight_type;
    public String bookingid;
    public String campaign_name;
    public String campaignid;
    public String children;
    /**
     * currency is stored apart from amount, and getFormattedAmount does not use it, so a caller
     * that needs a currency label must add it.
     */
    public String currency;
    /**
     * date_created, date_created_tz and expiration_date are unparsed strings, and nothing in this
     * class parses or compares them.
     */
    public String date_created;
    public String date_created_tz;
    public String expiration_date;
    public String flight_type;
    public String from;
    public String gateway;
    public String gateway_status;
    public String infant;
    public String is_free;
    public String payment_id;
    public String payment_type;
    public String remarks;
    public String to;
    public String type;
    public String userid;
    public String wallet_status;
    public String wallet_transaction;

    /**
     * Injects the Realm object context only for proxy instances. A plain new WalletTransaction()
     * stays an unmanaged copy.
     */
    public WalletTransaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null or empty amount formats as 0.0. Otherwise Double.valueOf parses it, so "1250.5"
     * becomes 1250.5 before formatting. Text that is not a number throws NumberFormatException out
     * of this method.
     */
    public String getFormattedAmount() {
        return ExtensionFunctionsKt.toPriceFormat(!TextUtils.isEmpty(realmGet$amount()) ? Double.valueOf(realmGet$amount())
                : 0.0);
    }

    /**
     * On unmanaged instances these accessors touch the public fields directly. A managed proxy
     * overrides them, so code should use these rather than the fields on a managed object.
     */
    @Override
    public String realmGet$adult() {
        return adult;
    }

    @Override
    public void realmSet$adult(String adult) {
        this.adult = adult;
    }

    @Override
    public String realmGet$airline_br() {
        return airline_br;
    }

    @Override
    public void realmSet$airline_br(String airline_br) {
        this.airline_br = airline_br;
    }

    /**
     * getFormattedAmount reads amount through this getter, so it also sees the stored value on
     * managed objects.
     */
    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    /**
     * bank_name and bank_name_ar are stored side by side. Unlike UserNotification's title and
     * description, this class has no helper that chooses between them by language.
     */
    @Override
    public String realmGet$bank_name() {
        return bank_name;
    }

    @Override
    public void realmSet$bank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public String realmGet$bank_name_ar() {
        return bank_name_ar;
    }

    @Override
    public void realmSet$bank_name_ar(String bank_name_ar) {
        this.bank_name_ar = bank_name_ar;
    }

    @Override
    public String realmGet$bank_transfer_id() {
        return bank_transfer_id;
    }

    @Override
    public void realmSet$bank_transfer_id(String bank_transfer_id) {
        this.bank_transfer_id = bank_transfer_id;
    }

    @Override
    public String realmGet$booking_flight_type() {
        return booking_flight_type;
    }

    @Override
    public void realmSet$booking_flight_type(String booking_flight_type) {
        this.booking_flight_type = booking_flight_type;
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    @Override
    public String realmGet$campaign_name() {
        return campaign_name;
    }

    @Override
    public void realmSet$campaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    @Override
    public String realmGet$campaignid() {
        return campaignid;
    }

    @Override
    public void realmSet$campaignid(String campaignid) {
        this.campaignid = campaignid;
    }

    @Override
    public String realmGet$children() {
        return children;
    }

    @Override
    public void realmSet$children(String children) {
        this.children = children;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$date_created() {
        return date_created;
    }

    @Override
    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public String realmGet$date_created_tz() {
        return date_created_tz;
    }

    @Override
    public void realmSet$date_created_tz(String date_created_tz) {
        this.date_created_tz = date_created_tz;
    }

    @Override
    public String realmGet$expiration_date() {
        return expiration_date;
    }

    @Override
    public void realmSet$expiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    @Override
    public String realmGet$flight_type() {
        return flight_type;
    }

    @Override
    public void realmSet$flight_type(String flight_type) {
        this.flight_type = flight_type;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public String realmGet$gateway() {
        return gateway;
    }

    @Override
    public void realmSet$gateway(String gateway) {
        this.gateway = gateway;
    }

    @Override
    public String realmGet$gateway_status() {
        return gateway_status;
    }

    @Override
    public void realmSet$gateway_status(String gateway_status) {
        this.gateway_status = gateway_status;
    }

    @Override
    public String realmGet$infant() {
        return infant;
    }

    @Override
    public void realmSet$infant(String infant) {
        this.infant = infant;
    }

    /**
     * is_free is a string flag, and nothing in this class interprets its value.
     */
    @Override
    public String realmGet$is_free() {
        return is_free;
    }

    @Override
    public void realmSet$is_free(String is_free) {
        this.is_free = is_free;
    }

    @Override
    public String realmGet$payment_id() {
        return payment_id;
    }

    @Override
    public void realmSet$payment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    @Override
    public String realmGet$payment_type() {
        return payment_type;
    }

    @Override
    public void realmSet$payment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    @Override
    public String realmGet$remarks() {
        return remarks;
    }

    @Override
    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    @Override
    public String realmGet$wallet_status() {
        return wallet_status;
    }

    @Override
    public void realmSet$wallet_status(String wallet_status) {
        this.wallet_status = wallet_status;
    }

    @Override
    public String realmGet$wallet_transaction() {
        return wallet_transaction;
    }

    @Override
    public void realmSet$wallet_transaction(String wallet_transaction) {
        this.wallet_transaction = wallet_transaction;
    }
}
