/*
 * Models the reply to a wallet top-up, covering card payments with an optional 3-D Secure redirect
 * and bank transfers with their bank details and receipts. Data parses the total, checks the 3-D
 * Secure flag and success status, and picks the bank name for the app's language. Both Data and
 * BankTransferInfo turn the raw status into a localized label from string resources supplied
 * through the caller's Context.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

import java.util.ArrayList;
import java.util.List;

public class PurchaseWalletResponse {
    public Data data;
    public boolean error;
    public String message;

    public class Data {

        public String bank_account_number;
        public String date_approved;
        public String date_declined;
        public int is_3ds;
        public UserWallet user_wallets;
        public List<ReceiptDetails> receipts = new ArrayList<>();
        public String bank_iban;
        public String bank_transfer_id;
        public String status;
        public String bookingid;
        public String bank_name;
        public String date_created;
        public BankTransferInfo bank_transfer_info;
        public String bank_holder_name;
        public String bank_name_ar;
        public String bank_logo;
        public String remarks;
        public String amount;
        public String date_cancelled;
        public String userid;
        public EsalPaymentDetails esal_payments;
        public String total;
        /**
         * The annotation is needed because the JSON key starts with a digit.
         */
        @SerializedName("3ds_url")
        public String _3ds_url = "";
        public String payment_gateway;
        public String payment_id;

        /**
         * A 3-D Secure redirect is required only when is_3ds is exactly 1.
         */
        public boolean is3dSecure() {
            return is_3ds == 1;
        }

        /**
         * status must be non-null here; "success" in any case gives true, and an empty status
         * gives false.
         */
        public boolean isSuccess() {
            if (!status.isEmpty())
                return status.equalsIgnoreCase("success");

            return false;
        }

        /**
         * Parses total and returns 0 for null or empty; a non-numeric value throws
         * NumberFormatException.
         */
        public double getAmountToPay() {
            if (!TextUtils.isEmpty(total))
                return Double.valueOf(total);

            return 0;
        }

        /**
         * English always uses bank_name. Any other language uses bank_name_ar when it is non-empty
         * and otherwise falls back to bank_name, which may itself be null.
         */
        public String getBankName() {
            String bankName = bank_name;
            boolean englishLanguage = FlyAkeedApp.Companion.getInstance().isEnglish();
            if (!englishLanguage) {
                if (!TextUtils.isEmpty(bank_name_ar)) {
                    bankName = bank_name_ar;
                } else {
                    bankName = bank_name;
                }
            }

            return bankName;
        }

        /**
         * Maps the raw status to a localized label: "active" shows the success string and
         * "waiting" shows pending, while any other value is returned unchanged. Matching is
         * case-sensitive. status must be non-null, because switching on a null String throws
         * NullPointerException.
         */
        public String getStatus(Context context) {
            String status = this.status;
            switch (status) {
                case "active":
                    status = context.getString(R.string.success);
                    break;
                case "processing":
                    status = context.getString(R.string.processing);
                    break;
                case "waiting":
                    status = context.getString(R.string.pending);
                    break;
                case "cancelled":
                    status = context.getString(R.string.cancelled);
                    break;
            }

            return status;
        }
    }

    /**
     * Bank transfer details nested in Data; they include bank_holder_name_ar and currency, which
     * Data itself lacks.
     */
    public class BankTransferInfo {
        public String bank_account_number;
        public String date_approved;
        public List<ReceiptDetails> receipts = new ArrayList<>();
        public String bank_iban;
        public String bank_transfer_id;
        public String status;
        public String bookingid;
        public String date_declined;
        public String bank_name;
        public String date_created;
        public String bank_logo;
        public String bank_holder_name;
        public String bank_holder_name_ar;
        public String bank_name_ar;
        public String remarks;
        public String amount;
        public String date_cancelled;
        public String userid;
        public String payment_id;
        public String currency;

        /**
         * Uses the same status-to-label mapping as Data.getStatus, with the same non-null
         * requirement.
         */
        public String getStatus(Context context) {
            String status = this.status;
            switch (status) {
                case "active":
                    status = context.getString(R.string.success);
                    break;
                case "processing":
                    status = context.getString(R.string.processing);
                    break;
                case "waiting":
                    status = context.getString(R.string.pending);
                    break;
                case "cancelled":
                    status = context.getString(R.string.cancelled);
                    break;
            }

            return status;
        }

    }
}
