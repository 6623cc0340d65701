/*
 * Carries the result of an update call as an error flag, a message and a status.
 */
package com.syribex.wcflyakeed.ApiModels;

public class UpdateInfoResponse {
    public boolean error;
    public String error_message;
    public String status;
}
