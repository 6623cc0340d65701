/*
 * Wraps a list of purchase records in data, each with its payment status, amount and bank transfer
 * or Esal details.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * An AkeedMiles purchase and how it is being paid.
 */
public class SubscriptionDetailsResponse {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String user_subscriptionid;
        public String payment_status;
        public double paymentAmount;
        public BankTransferDetails bank_info;
        public EsalPaymentDetails esal_payments;

    }
}
