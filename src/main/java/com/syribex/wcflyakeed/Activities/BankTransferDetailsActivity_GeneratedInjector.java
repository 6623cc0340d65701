/*
 * Declares the method that injects dependencies into a BankTransferDetailsActivity.
 */
package com.syribex.wcflyakeed.Activities;

public interface BankTransferDetailsActivity_GeneratedInjector {
    void injectBankTransferDetailsActivity(BankTransferDetailsActivity bankTransferDetailsActivity);
}
