/*
 * Wraps a single Passenger record together with an error flag.
 */
package com.syribex.wcflyakeed.ApiModels;

public class PassengerResponse {
    public boolean error;
    public Passenger data;
}
