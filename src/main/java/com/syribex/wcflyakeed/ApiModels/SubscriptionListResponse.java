/*
 * Holds the packages on sale in data.subsription_list along with the payment methods. Each package
 * keeps its miles and price as strings and offers parsed and price-formatted forms of both, the
 * formatted ones through ExtensionFunctionsKt.toPriceFormat.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The AkeedMiles packages on sale and the payment methods that can pay for them.
 */
public class SubscriptionListResponse {
    public Data data;

    public static class Data {
        public List<SubscriptionList> subsription_list = new ArrayList<>();
        public PaymentMethods payment_methods;
    }

    public static class SubscriptionList {
        public String subscription_typeid;
        public String wallet_point;
        public String price;

        public double getWalletPointAmount() {
            // Empty or null text gives 0.0; any other text must be a valid number for
            // Double.parseDouble.
            return TextUtils.isEmpty(wallet_point) ? 0.0 : Double.parseDouble(wallet_point);
        }

        public String getWalletPoints() {
            return ExtensionFunctionsKt.toPriceFormat(getWalletPointAmount());
        }

        public double getPriceAmount() {
            return TextUtils.isEmpty(price) ? 0.0 : Double.parseDouble(price);
        }

        public String getFormattedPrice() {
            return ExtensionFunctionsKt.toPriceFormat(getPriceAmount());
        }
    }

    /**
     * Adds nothing to EditPaymentMethods; it only gives the payment methods a type of their own in
     * this response.
     */
    public static class PaymentMethods extends EditPaymentMethods {
    }
}
