/*
 * Room entity for a credit card attached to a booking, with its flags stored as nullable "1"
 * strings. Its methods turn these raw strings into display values. The brand string maps to a
 * brand enum, and getCardValueType maps that enum back to a lowercase name. The expiry is
 * reformatted through shared SystemLib helpers, and the last four digits are joined to a localized
 * label.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Entity(tableName = "credit_card_in_booking")
data class CreditCardInBookingDetails(
    @PrimaryKey(autoGenerate = true)
    val _id: Long,

    var credit_cardid: String?,

    var cc_cvc: String?,

    var cc_number: String?,

    var cc_name: String?,

    var cc_expiration: String?,

    var cc_brand: String?,

    var verified: String?,

    var must_verify: String?,

    var is_primary: String?,

    var token_gateway: String?,

    var booking_id: String?,

    var isNotAllowed: Boolean?
) {
    val isPrimary: Boolean
        get() = is_primary == "1"

    fun getExpiryDate(): String {
        // The stored expiry is parsed into a Calendar by SystemLib.dateExpiryConverter, then
        // printed with the shared dateExpiryFormatter3 pattern.
        val sdf: SimpleDateFormat = SystemLib.dateExpiryFormatter3
        val cal: Calendar = SystemLib.dateExpiryConverter(cc_expiration)
        return sdf.format(cal.time)
    }

    fun mustVerify(): Boolean {
        return must_verify == "1"
    }

    fun isVerified(): Boolean {
        return verified == "1"
    }

    fun isMadaCard(): Boolean {
        // Lowercasing with Locale.ENGLISH keeps the match the same on any device locale, so "MADA"
        // and "Mada" both count.
        return "mada" == cc_brand?.toLowerCase(Locale.ENGLISH)
    }

    fun getCardType(): Enums.CreditCardBrand {
        // Brands that match no branch keep this default, so both "discover" and null give VISA.
        var cardType: Enums.CreditCardBrand = Enums.CreditCardBrand.VISA
        when (cc_brand?.toLowerCase(Locale.ENGLISH)) {
            "visa" -> {
                cardType = Enums.CreditCardBrand.VISA
            }

            "mastercard" -> {
                cardType = Enums.CreditCardBrand.MASTERCARD
            }

            "mada" -> {
                cardType = Enums.CreditCardBrand.MADA
            }

            "amex" -> {
                cardType = Enums.CreditCardBrand.AMEX
            }
        }
        return cardType
    }

    fun getCardValueType(): String {
        // getCardType sends unknown brands to VISA, so an unrecognized brand comes back here as
        // "visa" rather than "".
        return when (getCardType()) {
            Enums.CreditCardBrand.VISA -> {
                "visa"

            }

            Enums.CreditCardBrand.MASTERCARD -> {
                "mastercard"
            }

            Enums.CreditCardBrand.MADA -> {
                "mada"

            }

            Enums.CreditCardBrand.AMEX -> {
                "amex"

            }

            else -> {
                ""
            }
        }
    }

    fun getCardFourEndingNumber(context: Context): String {
        val endingIn: String = context.applicationContext.getString(R.string.ending_in)
        var four_digits = cc_number
        // TextUtils.isEmpty treats null and "" alike. For "4111111111111111" the result is "1111"
        // after the label, while an empty number is kept as it is.
        if (!TextUtils.isEmpty(cc_number)) {
            four_digits = cc_number!!.substring(cc_number!!.length - 4)
        }
        return endingIn + " " + four_digits
    }
}
