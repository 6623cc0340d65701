/*
 * Wraps one saved card's string fields and derives display and logic values from them. The flags
 * compare strings to "1", the brand string maps to a brand enum and back to a lowercase name, and
 * the expiry and last four digits are formatted for display.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

data class CreditCards(
    var credit_cardid: String,
    var cc_cvc: String?,
    var cc_number: String?,
    var cc_name: String?,
    var cc_expiration: String?,
    var cc_brand: String?,
    var verified: String?,
    var must_verify: String?,
    var is_primary: String?,
    var token_gateway: String?,
    var isNotAllowed: Boolean? = false

) {

    fun isPrimary(): Boolean {
        // A null is_primary gives false, because Kotlin's nullable equals matches only when both
        // sides are null.
        return is_primary.equals("1", ignoreCase = true)
    }

    fun getExpiryDate(): String {
        cc_expiration?.let {
            // Only four-character values are parsed; any other length, or null, returns an empty
            // string.
            if (it.length == 4) {
                val dateExpiryFormatter3 = SystemLib.dateExpiryFormatter3
                val xpiryDate = SystemLib.dateExpiryConverter(it).time
                return dateExpiryFormatter3.format(xpiryDate)
            } else return ""
        }

        return ""
    }

    val cardValueType: String
        get() = (when (cardType) {
            Enums.CreditCardBrand.VISA -> "visa"
            Enums.CreditCardBrand.MASTERCARD -> "mastercard"
            Enums.CreditCardBrand.MADA -> "mada"
            Enums.CreditCardBrand.AMEX -> "amex"
        })

    val cardType: Enums.CreditCardBrand
        get() {
            var brand: Enums.CreditCardBrand = Enums.CreditCardBrand.VISA
            // Matching ignores case through English lowercasing, and a name outside the four
            // cases, such as "discover", keeps the VISA default.
            val cc_brand = cc_brand!!.lowercase(Locale.ENGLISH)
            when (cc_brand) {
                "visa" -> brand = Enums.CreditCardBrand.VISA
                "mastercard" -> brand = Enums.CreditCardBrand.MASTERCARD
                "mada" -> brand = Enums.CreditCardBrand.MADA
                "amex" -> brand = Enums.CreditCardBrand.AMEX

            }
            return brand
        }

    fun mustVerify(): Boolean {
        return must_verify == "1"
    }

    fun isVerified(): Boolean {
        return verified == "1"
    }

    fun isMadaCard(): Boolean {
        // A null or empty brand gives false before the case-insensitive comparison.
        return if (TextUtils.isEmpty(cc_brand)) {
            false
        } else cc_brand?.lowercase(Locale.ENGLISH) == ("mada")
    }

    fun getCardFourEndingNumber(mContext: Context): String {
        val ending_in: String = mContext.getString(R.string.ending_in)
        // For "4111111111111111" this takes "1111"; a null or empty number is passed through
        // unchanged.
        val ccNumber = if (!TextUtils.isEmpty(cc_number)) {
            cc_number!!.substring(cc_number!!.length - 4)
        } else {
            cc_number
        }
        return "$ending_in $ccNumber"
    }

}
