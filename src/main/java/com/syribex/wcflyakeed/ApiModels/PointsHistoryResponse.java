/*
 * Holds a page of miles history entries. Each PointsHistory keeps string fields that helpers
 * interpret: dates are formatted by SystemLib, amounts are parsed with a 0.0 fallback, and type,
 * payment_type and gateway are compared to fixed words ignoring case. The four gateway checks
 * share getPaymentGateway, which reduces a comma-separated gateway list to a single gateway name.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of the user's AkeedMiles history: miles bought, earned and spent.
 */
public class PointsHistoryResponse {
    public List<PointsHistory> data = new ArrayList<>();

    public static class PointsHistory {
        public String user_subscriptionid;
        public String type;
        public String gateway;
        public String payment_type;
        public String payment_status;
        public String from;
        public String to;
        public String wallet_point;
        public String date_created;
        public CcDetails cc_details;
        public EsalPaymentDetails esal_payments;

        public String getDateCreated() {
            // An empty or null date gives "" without calling SystemLib.generateTimeStamp.
            return TextUtils.isEmpty(date_created) ? "" : SystemLib.generateTimeStamp(date_created);
        }

        public double getWalletPoints() {
            try {
                // "1200" gives 1200.0, while empty, null or non-numeric text gives 0.0.
                return TextUtils.isEmpty(wallet_point) ? 0.0 : Double.parseDouble(wallet_point);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }

        public boolean isSubtractedPoints() {
            return "sub".equalsIgnoreCase(type);
        }

        public boolean isAkeedMilesPurchase() {
            return "purchase".equalsIgnoreCase(payment_type);
        }

        public boolean isTicketPaymentType() {
            return "ticket".equalsIgnoreCase(payment_type);
        }

        public boolean isBundleCreditForWaitlist() {
            return "bundle_credit".equalsIgnoreCase(payment_type);
        }

        public boolean isAkeedHawksMembership() {
            return "membership".equalsIgnoreCase(payment_type);
        }

        // for a split payment, the gateway other than the wallet
        private String getPaymentGateway() {
            // Lowercases the list, splits it on commas and keeps the last part that is not
            // "wallet". For example, "wallet,cc" gives "cc", but "wallet" alone stays "wallet"
            // because no part replaces it. That is why isWalletPayment holds only for a
            // wallet-only payment, and why a null gateway gives "", which matches none of the
            // checks.
            String result = gateway == null ? "" : gateway.toLowerCase(Locale.ENGLISH);
            for (String part : result.split(",")) {
                if (!part.equals("wallet")) result = part;
            }
            return result;
        }

        public boolean isSplitPayment() {
            // "wallet,cc" splits into 2 parts and gives true; a null gateway gives false without
            // being split.
            return gateway != null && gateway.split(",").length > 1;
        }

        public boolean isCreditCardPayment() {
            return getPaymentGateway().equals("cc");
        }

        public boolean isWalletPayment() {
            return getPaymentGateway().equals("wallet");
        }

        public boolean isBankTransferPayment() {
            return getPaymentGateway().equals("bank");
        }

        public boolean isEsalPayment() {
            return getPaymentGateway().equals("esal");
        }
    }

    public static class CcDetails {
        public String cc_number = "";
        public String cc_brand;
    }
}
