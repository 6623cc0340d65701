/*
 * Declares getter and setter pairs for a Realm record of one past booking: route endpoints and
 * their names, dates, passenger counts, a total with its currency, error data and a set of status
 * flags. All twenty-six fields are Strings, including the counts, the total and the flags, so
 * arithmetic or boolean checks require parsing the stored text first. Each realmSet$ matches the
 * realmGet$ of the same name, and on a managed object it must run inside a write transaction.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_HistoryBookingRealmProxyInterface {
    /**
     * adult, children and infant are String counts, and totalpassengers is a separate stored field
     * that nothing declared here derives from them.
     */
    public String realmGet$adult();
    public String realmGet$airline();
    public String realmGet$bookingid();
    public String realmGet$children();
    public String realmGet$currency();
    public String realmGet$date();
    public String realmGet$error_msg();
    public String realmGet$error_no();
    public String realmGet$from();
    public String realmGet$from_name();
    public String realmGet$has_error();
    public String realmGet$infant();
    /**
     * Each is_ flag, like has_error, is a String, so its meaning depends on the exact text the
     * writer stored.
     */
    public String realmGet$is_archive();
    public String realmGet$is_expired();
    public String realmGet$is_favorite();
    public String realmGet$is_hawk();
    public String realmGet$is_rebook();
    public String realmGet$is_time_to_next_day();
    public String realmGet$one_or_ret();
    /**
     * ret_date and one_or_ret are independent fields, so a return date can be stored whatever
     * one_or_ret holds.
     */
    public String realmGet$ret_date();
    public String realmGet$status();
    public String realmGet$to();
    public String realmGet$to_name();
    public String realmGet$total();
    public String realmGet$totalpassengers();
    public String realmGet$version();
    public void realmSet$adult(String value);
    public void realmSet$airline(String value);
    public void realmSet$bookingid(String value);
    public void realmSet$children(String value);
    public void realmSet$currency(String value);
    public void realmSet$date(String value);
    public void realmSet$error_msg(String value);
    public void realmSet$error_no(String value);
    public void realmSet$from(String value);
    public void realmSet$from_name(String value);
    public void realmSet$has_error(String value);
    public void realmSet$infant(String value);
    public void realmSet$is_archive(String value);
    public void realmSet$is_expired(String value);
    public void realmSet$is_favorite(String value);
    public void realmSet$is_hawk(String value);
    public void realmSet$is_rebook(String value);
    public void realmSet$is_time_to_next_day(String value);
    public void realmSet$one_or_ret(String value);
    public void realmSet$ret_date(String value);
    public void realmSet$status(String value);
    public void realmSet$to(String value);
    public void realmSet$to_name(String value);
    public void realmSet$total(String value);
    public void realmSet$totalpassengers(String value);
    public void realmSet$version(String value);
}
