package com.syribex.wcflyakeed.ApiModels;

/**
 * An account found under the same phone or email; codeInputted holds the code the user typed.
 */
public class SyncAccount {
    public String sync_account_id;
    public String phone_country;
    public String phone_number;
    public String email;
    public String image_url;
    public String status;
    public String v2_booking;
    public String v2_cc;
    public String v2_passenger;
    public String v2_user_subscription;
    public String v2_payment;
    public String codeInputted;
    public transient boolean isSelected;
}
