/*
 * Holds a payment record as nullable strings and turns two fields into display text: the currency,
 * with SAR swapped for a localized resource string, and a card label made from a resource prefix
 * and the last four characters of cc_number.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.R
import java.util.Locale

data class PaymentDetails(
    val payment_id: String?,
    val pay_id: String?,
    val status: String?,
    val gateway: String?,
    val payment_gateway_method: String?,
    val amount: String?,
    val currency: String?,
    val type: String?,
    val cc_brand: String?,
    val cc_number: String?,
    val credit_cardid: String?
) {

    fun getCurrency(context: Context): String? {
        // Matching uses an English-locale uppercase, so "sar" also matches; any other value, or
        // null, is returned unchanged.
        return if (currency?.toUpperCase(Locale.ENGLISH) == "SAR")
            context.applicationContext.getString(R.string.sar)
        else currency
    }

    fun getCardFourEndingNumber(mContext: Context): String {
        // Null or empty cc_number yields "". Otherwise "4111111111111111" gives the ending_in
        // text, a space, then "1111".
        return if (!cc_number.isNullOrEmpty()) {
            val sb = StringBuilder()
            sb.append(mContext.getString(R.string.ending_in))
            sb.append(" ")

            var mNumber: String? = cc_number
            if (!TextUtils.isEmpty(cc_number)) {
                val mLength: Int = cc_number!!.length
                mNumber = cc_number.substring(mLength - 4)
            }
            sb.append(mNumber)
            sb.toString()
        } else {
            ""
        }
    }
}
