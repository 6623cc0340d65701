/*
 * Holds the fee response body. The Data flags arrive as ints and read as true only when they equal
 * 1. A SAR currency is shown through the app's localized label.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;

import com.syribex.wcflyakeed.R;

/**
 * The booking fee for a trip, the payment methods offered for it and, when a voucher code was
 * sent, the voucher that applies.
 */
public class BookingFeeResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String booking_fees;
        public String point_deduction;
        /**
         * These int flags mean true only at 1; 0, 2 or a field missing from the JSON all read as
         * false.
         */
        public int use_miles_first;
        public int is_gcc_flight;
        public int is_mena_flight;
        public int is_local_flight;
        public EditPaymentMethods payment_methods;
        public VoucherInfo voucher_info;
        public Capping capping;

        public EditPaymentMethods getPayment_methods() {
            return payment_methods;
        }

        /**
         * The fee is paid in miles rather than money.
         */
        public boolean isUseMilesFirst() {
            return use_miles_first == 1;
        }

        public boolean isGccFlight() {
            return is_gcc_flight == 1;
        }

        public boolean isMenaFlight() {
            return is_mena_flight == 1;
        }

        public boolean isLocalFlight() {
            return is_local_flight == 1;
        }

        /**
         * Needs both the outer wrapper and its inner voucher, so a wrapper holding only discount
         * details still counts as no valid voucher.
         */
        public boolean validVoucher() {
            return voucher_info != null && voucher_info.voucher_info != null;
        }
    }

    public static class VoucherInfo {
        /**
         * Has the same JSON name as the outer field, so the voucher sits at
         * voucher_info.voucher_info.
         */
        public Voucher voucher_info;
        public DiscountInfo discount_info;
        public String discount;

        public Voucher getVoucher_info() {
            return voucher_info;
        }

        public DiscountInfo getDiscount_info() {
            return discount_info;
        }

        public String getDiscount() {
            return discount;
        }
    }

    public static class Voucher {
        public String discount_type;
        public String currency;

        public String getDiscount_type() {
            return discount_type;
        }

        public String getCurrency(Context context) {
            // SAR in any letter case becomes the localized riyal label; any other code, null
            // included, is returned unchanged because equalsIgnoreCase is false for null.
            return "SAR".equalsIgnoreCase(currency) ? context.getString(R.string.sar) : currency;
        }
    }

    public static class DiscountInfo {
        public double discountAmount;

        public double getDiscountAmount() {
            return discountAmount;
        }
    }

    public static class Capping {
        public String max_booking_amount;
    }
}
