package com.syribex.wcflyakeed.ApiModels;

/**
 * The JSON body of a failed API call.
 */
public class ApiErrorResponse {
    public String code;
    public String message;
    public String error_message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
