package com.syribex.wcflyakeed.ApiModels;

/**
 * Who wrote a chat message: the user, a guest or a customer service agent (csr).
 */
public class Sender {
    public String userid;
    public String email;
    public String first_name;
    public String last_name;
    public String image_url;
    public String ip;
    public String sender_type;
    public String device_interface;
    public Integer membership_id;
    public String phone_country;
    public String phone_number;

    public String getFirstName() {
        return first_name;
    }

    public boolean isUsersMessage() {
        return "user".equals(sender_type);
    }

    public boolean isGuestsMessage() {
        return "guest".equals(sender_type);
    }

    public boolean isCsrMessage() {
        return "csr".equals(sender_type);
    }
}
