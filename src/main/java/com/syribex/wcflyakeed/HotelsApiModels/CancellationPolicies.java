/*
 * Holds a reply that lists cancellation policies: a status code, PolicyData entries and error
 * text. getMessage turns the "no_hotels_found" code into localized text.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData;
import com.syribex.wcflyakeed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CancellationPolicies {

    /**
     * statusCode : 200
     * data : []
     * error :
     */

    public int statusCode;
    public List<PolicyData> data = new ArrayList<>();
    public String error = "";
    private String message;

    /**
     * Compares case-insensitively with the English locale, so "NO_HOTELS_FOUND" also matches. A
     * null, empty or different message is returned unchanged.
     */
    public String getMessage(Context context) {

        String tempResT = this.message;
        if (!TextUtils.isEmpty(tempResT) && this.message.toLowerCase(Locale.ENGLISH).equals("no_hotels_found"))
            tempResT = context.getString(R.string.no_hotels_found);

        return tempResT;
    }
}
