/*
 * Declares one method an injector implements to supply a TransactionDetailsRevampedActivity's
 * dependencies.
 */
package com.syribex.wcflyakeed.ui.transaction_details;

public interface TransactionDetailsRevampedActivity_GeneratedInjector {
  void injectTransactionDetailsRevampedActivity(
      TransactionDetailsRevampedActivity transactionDetailsRevampedActivity);
}
