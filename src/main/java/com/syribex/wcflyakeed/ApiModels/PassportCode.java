/*
 * Holds a country name with its alpha-2, alpha-3 and numeric codes as strings.
 */
package com.syribex.wcflyakeed.ApiModels;

public class PassportCode {
    public String alpha3_code;
    public String country;
    public String numeric_code;
    public String alpha2_code;
}
