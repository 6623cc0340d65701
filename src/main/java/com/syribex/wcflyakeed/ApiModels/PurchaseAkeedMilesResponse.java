/*
 * Models the reply to a miles purchase, carrying the fields needed to continue payment: a 3-D
 * Secure flag and URL, payment and subscription ids, and the user's updated subscription balance.
 * Numeric values arrive as strings and are parsed on demand by the helper methods.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;

import java.io.Serializable;

public class PurchaseAkeedMilesResponse implements Serializable {
    public Data data;
    public boolean error = false;
    public String msg = "";
    public String timestamp = "";

    public class Data implements Serializable {

        public EsalPaymentDetails esal_payments;
        public String status = "";
        public int is_3ds = 0;
        /**
         * The JSON key starts with a digit, which a Java field name cannot, so the annotation maps
         * it onto _3ds_url.
         */
        @SerializedName("3ds_url")
        public String _3ds_url = "";

        public String payment_id = "";
        public UserSubscription user_subscription = new UserSubscription();
        public String bank_transfer_id = "";
        public String payment_gateway = "";
        public String subscription_typeid = "";
        public String to_be_added_miles = "";
        public String user_subscriptionid = "";
        public String total = "";
        public int oTPId = 0;
        public boolean isNeed3d1Sar = false;

        /**
         * Parses total and returns 0 when it is null or empty; a non-numeric string throws
         * NumberFormatException.
         */
        public double getAmountToPay() {
            if (!TextUtils.isEmpty(total))
                return Double.valueOf(total);

            return 0;
        }

        public double getToBeAddedMiles() {
            if (!TextUtils.isEmpty(to_be_added_miles))
                return Double.valueOf(to_be_added_miles);

            return 0;
        }

        /**
         * A 3-D Secure step is needed only when is_3ds is exactly 1.
         */
        public boolean is3dSecure() {
            return is_3ds == 1;
        }

        /**
         * Matches "success" ignoring case; an empty status gives false.
         */
        public boolean isSuccess() {
            if (!status.isEmpty())
                return status.equalsIgnoreCase("success");

            return false;
        }
    }

    public class UserSubscription implements Serializable {
        public String paid = "";
        public String free = "";
        public String total = "";
        public String wallet_point = "";

        public Double walletPointsAmount() {
            if (!wallet_point.isEmpty())
                return Double.valueOf(wallet_point);

            return 0.0d;
        }

        /**
         * Shows "0.00" for an empty balance and otherwise passes the parsed wallet_point through
         * toPriceFormat.
         */
        public String getWalletPoints() {
            return wallet_point.isEmpty() ? "0.00" : ExtensionFunctionsKt.toPriceFormat(walletPointsAmount());
        }
    }
}
