/*
 * Holds a payment-details change record as nullable strings and derives numeric amounts, their
 * price-formatted text and a split-payment flag from them.
 */
package com.syribex.wcflyakeed.data.entities

import com.syribex.wcflyakeed.utils.toPriceFormat

data class PaymentDetailsChangeRequest(
    val _id: Long,
    var bookingID: String?,
    val payment_id: String?,
    val payment_method: String?,
    val token: String?,
    val cc_number: String?,
    val cc_brand: String?,
    val userid: String?,
    val amount: String?,
    val wallet_amount: String?,
    val is_split: String?

) {
    /**
     * A null or non-numeric amount such as "abc" becomes 0.0, so the sums below always have a
     * value.
     */
    val amountPrice: Double
        get() = this.amount?.toDoubleOrNull() ?: 0.0

    val walletAmount: Double
        get() = this.wallet_amount?.toDoubleOrNull() ?: 0.0

    val formattedChangeAmount: String
        get() = amountPrice.toPriceFormat()

    val formattedChangeWalletAmount: String
        get() = walletAmount.toPriceFormat()

    /**
     * For example, amount "10" and wallet_amount "5.5" give 15.5.
     */
    val totalChangeFeeAmount: Double
        get() = amountPrice + walletAmount

    val formattedTotalChangeFeeAmount: String
        get() = totalChangeFeeAmount.toPriceFormat()

    /**
     * Only the exact strings "1" or "1.0" count, so "true" or " 1" yields false.
     */
    val isSplitPayment: Boolean
        get() = is_split == "1" || is_split == "1.0"


}
