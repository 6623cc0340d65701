/*
 * Carries an email-sync verification result's error flag, message and code.
 */
package com.syribex.wcflyakeed.ApiModels;

public class VerifySyncEmailResponse {

    public boolean error;
    public String error_message;
    public String code;

}
