package com.syribex.wcflyakeed.ApiModels;

/**
 * The wallet top-up by bank transfer that was just cancelled.
 */
public class CancelWalletPurchaseResponse {
    public PurchaseWalletResponse.BankTransferInfo data;
}
