package com.syribex.wcflyakeed.ApiModels;

/**
 * A bank transfer receipt the user uploaded; isAddReceipt marks the list's "add receipt" entry.
 */
public class ReceiptDetails {
    public String path;
    public boolean isAddReceipt;
}
