/*
 * Holds one hotel's data with separate English and Arabic name and address blocks. hotelName and
 * hotelAddress pick between those blocks from the app-wide language flag, getCurrency turns a SAR
 * code into a localized resource string, and rating2 parses the rating text into a number.
 */
package com.syribex.wcflyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.ArrayList
import java.util.Locale

class Hotel {
    var hotelId: String? = ""
        get() = field ?: ""
    var localHotelId: String? = ""
        get() = field ?: ""
    var star: String? = ""
        get() = field ?: ""
    var rating: String? = ""
        get() = field ?: ""
    var lat: String? = ""
        get() = field ?: ""
    var lon: String? = ""
        get() = field ?: ""
    var imageSprite: String? = ""
        get() = field ?: ""
    var code: String? = ""
        get() = field ?: ""
    var price: Double = 0.0
    var currency: String? = ""
        get() = field ?: ""
    var ar: Ar? = null
    var en: En? = null
    var amenities = ArrayList<String>()

    /**
     * Matches SAR case-insensitively, so "sar" also yields the string resource; any other code is
     * returned as stored.
     */
    fun getCurrency(mContext: Context): String {
        var currency: String? = this.currency
        if (TextUtils.equals(
                this.currency!!.uppercase(
                    Locale.ENGLISH
                ), "SAR"
            )
        ) currency = mContext.getString(R.string.sar)
        return currency!!
    }

    /**
     * Requires en to be set. The English name is title-cased when non-empty; in a non-English
     * session a non-empty Arabic name replaces it, otherwise the title-cased English name is kept.
     */
    val hotelName: String
        get() {
        var hotelName = en!!.name

        if (!TextUtils.isEmpty(en!!.name)) hotelName = SystemLib.toTitleCase(en!!.name)

        if (!FlyAkeedApp.instance!!.isEnglish) {
            if (!TextUtils.isEmpty(ar!!.name)) hotelName = ar!!.name
        }

        return hotelName!!
    }

    /**
     * Unlike hotelName, the English address is returned without title-casing; ar is only read in a
     * non-English session.
     */
    val hotelAddress: String
        get() {
            var address = en!!.address
            if (!FlyAkeedApp.instance!!.isEnglish) {
                if (!TextUtils.isEmpty(ar!!.address)) address = ar!!.address
            }
            return address!!
        }


    /**
     * For "4.5" this gives 4.5; an empty or non-numeric rating gives 0.0.
     */
    val rating2: Double
        get() = rating?.toDoubleOrNull() ?: 0.0

    inner class En {
        var name: String? = ""
            get() = field ?: ""
        var address: String? = ""
            get() = field ?: ""
    }

    inner class Ar {
        var name: String? = ""
            get() = field ?: ""
        var address: String? = ""
            get() = field ?: ""
    }
}
