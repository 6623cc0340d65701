/*
 * Holds the reply for a single cancellation policy as one PolicyData. getMessage returns the
 * message, but swaps "no_hotels_found" (any case) for the localized string, and leaves null or
 * other messages unchanged.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData;
import com.syribex.wcflyakeed.R;

import java.util.Locale;

public class CancellationPolicy {

    /**
     * statusCode : 200
     * data : {"code":"success"}
     * error :
     */

    public int statusCode;
    public PolicyData data;
    public String error = "";
    private String message;

    public String getMessage(Context context) {

        String tempResT = this.message;
        if (!TextUtils.isEmpty(tempResT) && this.message.toLowerCase(Locale.ENGLISH).equals("no_hotels_found"))
            tempResT = context.getString(R.string.no_hotels_found);

        return tempResT;
    }
}
