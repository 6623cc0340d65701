/*
 * Models one wallet transaction: amount, gateway, status, booking link, receipts and, for bank
 * transfers, the bank account fields. Getters turn the raw status into a localized label, format
 * the amount, pick the Arabic or English bank name and choose a date source.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionDetails {

    public class Data {

        public String payment_type;
        public EsalPaymentDetails esal_payments;

        public List<ReceiptDetails> receipts = new ArrayList<>();

        public String amount;
        public String airline_br;
        public String currency;
        public String wallet_status;
        public String date_created_tz;
        public String payment_id;
        public String bookingid;
        public String type;
        public String logo;
        public String from;
        public String to;
        public String remarks;
        public String wallet_transaction;
        public String is_free;
        public String date_created;
        public String gateway;
        public String gateway_status;
        public String userid;

        public BankTransferDetails bank_info;
        public String account_number;
        public String bank_name_ar;
        public String bank_name;
        public String holder_name;
        public String iban;
        public String bank_transfer_id;

        public String getStatus(Context context) {
            String status;
            // Matching is exact and case-sensitive, so "Active" falls to the default and is shown
            // raw, while "active" is labeled success and "waiting" pending. wallet_status must not
            // be null, because switching on a null String throws NullPointerException.
            switch (wallet_status) {
                case "active":
                    status = context.getString(R.string.success);
                    break;
                case "processing":
                    status = context.getString(R.string.processing);
                    break;
                case "declined":
                    status = context.getString(R.string.declined);
                    break;
                case "cancelled":
                    status = context.getString(R.string.cancelled);
                    break;
                case "waiting":
                    status = context.getString(R.string.pending);
                    break;
                default:
                    status = wallet_status;
            }

            return status;
        }

        public String getFormattedAmount() {
            // An empty amount formats as 0; any other value must parse as a double.
            return ExtensionFunctionsKt.toPriceFormat(!TextUtils.isEmpty(amount) ? Double.valueOf(this.amount) : 0D);
        }

        public String getBankName() {
            // English mode returns bank_name as is; Arabic mode prefers bank_name_ar and falls
            // back to bank_name when it is empty.
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? bank_name : !TextUtils.isEmpty(bank_name_ar) ? bank_name_ar : bank_name;
        }

        public String getDateCreatedStamp() {
            // Uses date_created_tz converted by generateTimeStamp when present; otherwise it
            // returns date_created unconverted, so the two paths can differ in format.
            return !TextUtils.isEmpty(this.date_created_tz) ? SystemLib.generateTimeStamp(this.date_created_tz) : this.date_created;
        }
    }


    public boolean error;
    public Data data;


}
