package com.syribex.wcflyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

import java.util.Locale;

/**
 * The result of booking (or paying for) a flight: the booking's id and state, and what the
 * chosen payment method needs next (3-D Secure page, bank account, Esal bill).
 */
public class BookingResponse {
    public Data data;

    public static class Data {
        public String bookingid;
        public String status;
        public String payment_gateway;
        public String payment_id;
        public String error_no;
        public double total;
        public String ticketing_deadline;
        public int is_3d;
        @SerializedName("3ds_url")
        public String _3ds_url;
        public BankTransferDetails bankInfo;
        public EsalPaymentDetails esal_payments;

        public boolean isSuccess() {
            return "success".equalsIgnoreCase(status);
        }

        public boolean isWaiting() {
            return "waiting".equalsIgnoreCase(status);
        }

        public boolean isPending() {
            return "pending".equalsIgnoreCase(status);
        }

        public boolean isPaymentError() {
            return "PAY07".equalsIgnoreCase(error_no);
        }

        // for a split payment, the gateway other than the wallet
        private String getPaymentGateway() {
            String gateway = payment_gateway == null ? "" : payment_gateway.toLowerCase(Locale.ENGLISH);
            for (String part : gateway.split(",")) {
                if (!part.equals("wallet")) gateway = part;
            }
            return gateway;
        }

        public boolean isBankTransfer() {
            return getPaymentGateway().equals("bank");
        }

        public boolean isEsal() {
            return getPaymentGateway().equals("esal");
        }

        public boolean isCorporate() {
            return getPaymentGateway().equals("corporate");
        }
    }
}
