package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.RealmModels.TransactionData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's payments.
 */
public class TransactionsResponse {
    public List<TransactionData> data = new ArrayList<>();
}
