/*
 * Holds one payment's receipt data in Data, with nested types for the booking route, bank account,
 * voucher and card token. The is-checks compare type or gateway to fixed words ignoring case, and
 * getFormattedTotalPaid passes total to toPriceFormat. Both name getters fall back: the membership
 * name to a string resource, and the bank holder name to English.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment of the user (ticket, wallet top-up, membership, fee) with its receipt details;
 * token is the card's data, or false when no card paid.
 */
public class TransactionDetailsResponse {
    public Data data;

    public static class Data {
        public String payment_id;
        public String date_created;
        public String type;
        public String gateway;
        public String currency;
        public double total;
        public double baseFare;
        public double taxAmount;
        public double walletPoint;
        public String fullName;
        public String subscription_name;
        public String membership_name;
        public BookingInfo booking_info;
        public List<Object> booking_passenger = new ArrayList<>();
        /**
         * Declared as Object because the JSON value is not always an object; a reader must check
         * its runtime type before reading Token's fields from it.
         */
        public Object token;
        public BankDetails bank_details;
        public VoucherInfo voucher_info;

        public String getFormattedTotalPaid() {
            return ExtensionFunctionsKt.toPriceFormat(total);
        }

        public boolean isBankPayment() {
            // Matches only the whole value "bank" in any case; a list such as "bank,wallet" does
            // not match.
            return "bank".equalsIgnoreCase(gateway);
        }

        public boolean isAvailMembership() {
            return "membership".equalsIgnoreCase(type);
        }

        public boolean isAddWallet() {
            return "wallet_add".equalsIgnoreCase(type);
        }

        public boolean isWalletAdjustment() {
            return "wallet_sub".equalsIgnoreCase(type);
        }

        public boolean isChangeRequestFee() {
            return "change_request_fee".equalsIgnoreCase(type);
        }

        public String getMembershipName(Context context) {
            // A null or empty membership_name gives the localized akeedhawks_membership string, so
            // the caller needs a Context that can resolve resources.
            return TextUtils.isEmpty(membership_name) ? context.getString(R.string.akeedhawks_membership) : membership_name;
        }
    }

    public static class BookingInfo {
        public String from;
        public String to;
        public String one_or_ret;
    }

    public static class BankDetails {
        public String holder_name;
        public String holder_name_ar;
        public String account_number;
        public String iban;
        public String logo;

        public String getHolderName() {
            // Uses holder_name_ar only when the app is not in English and that text is non-empty;
            // otherwise it returns holder_name, which may be null.
            return !FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(holder_name_ar) ? holder_name_ar : holder_name;
        }

        public String getLogoUrl() {
            return logo;
        }
    }

    public static class VoucherInfo {
        public String reward_id;
        public String voucher_code;
        public String voucher_discount;
    }

    public static class Token {
        public String ccBrand;
        public String cc_number;
    }
}
