/*
 * Declares the one method a Dagger component implements to inject a CreditCardActivity.
 */
package com.syribex.wcflyakeed.ui.credit_card;

public interface CreditCardActivity_GeneratedInjector {
  void injectCreditCardActivity(CreditCardActivity creditCardActivity);
}
