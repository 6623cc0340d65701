package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

/**
 * The user's wallet as the payment endpoints report it.
 */
public class UserWallet {
    public String total;
    public String free;
    public String paid;
    public String currency;
    public int is_topup;

    public double getWalletPoints() {
        return TextUtils.isEmpty(total) ? 0.0 : Double.parseDouble(total);
    }

    public boolean isTopUp() {
        return is_topup == 1;
    }
}
