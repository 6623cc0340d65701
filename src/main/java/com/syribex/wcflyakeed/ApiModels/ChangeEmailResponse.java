/*
 * Holds the error flag and message of an email change.
 */
package com.syribex.wcflyakeed.ApiModels;

public class ChangeEmailResponse {
    public boolean error;
    public String msg;
}
