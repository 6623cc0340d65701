/*
 * Holds one passenger ID document's type, number, issuing country and expiry as strings, plus a
 * default flag that starts false.
 */
package com.syribex.wcflyakeed.ApiModels;

public class PassengerIdentificationCards {

    public String id_expiration;
    public String id_type;
    public String id_issuing_country;
    public String id_number;
    public boolean isDefaultID = false;
}
