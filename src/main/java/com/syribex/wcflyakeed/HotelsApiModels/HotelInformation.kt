/*
 * Models a hotel-details response: a status code plus a Data tree holding the hotel's Information,
 * category names, images and selections, where each selection lists priced offers (List) of rooms.
 * Computed properties and helper methods turn raw string fields into display values. Name, address
 * and description use the Arabic text when the app is not in English and that text is non-empty,
 * and the English text otherwise. Ratings and prices are parsed from strings with zero fallbacks,
 * and room, pax and currency labels come from a Context's string resources. Every nested class is
 * inner, so each instance belongs to an enclosing HotelInformation.
 */
package com.syribex.wcflyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

class HotelInformation {
    var statusCode = 0

    var data: Data? = null

    inner class Hotel {
        var currency: String? = null
        var id: String? = null
        var price = 0.0
        var hotelId: String? = ""
        var localHotelId: String? = ""
        var star: String? = ""
        var rating: String? = ""
        var lat: String? = ""
        var lon: String? = ""
        var imageSprite: String? = ""
        var code: String? = null
        var en: En? = null
        var ar: Ar? = null
    }

    inner class Data {
        var information: Information? = null
        var categories = ArrayList<String>()
        var selection = ArrayList<Selection>()
        var images = ArrayList<String>()
    }

    inner class Information {
        var hotelId: String? = ""
        var stars: String? = ""
        var rating: String? = ""
        var images = ArrayList<String>()
        var lat: String? = ""
        var lon: String? = ""
        var website: String? = ""
        var telephone: String? = ""
        var other: Other? = null
        var en: En? = null
        var ar: Ar? = null
        val hotelName: String
            get() {
                // The name, address and description getters all require en to be non-null. The
                // name starts from the English value, which is title-cased only when non-empty,
                // and Arabic replaces it only under the non-English check.
                var hotelName: String? = en!!.hotelName
                if (!TextUtils.isEmpty(en!!.hotelName)) {
                    hotelName = SystemLib.toTitleCase(en!!.hotelName)
                }
                if (!FlyAkeedApp.instance!!.isEnglish) {
                    if (ar != null) {
                        if (!TextUtils.isEmpty(ar!!.hotelName)) {
                            hotelName = ar!!.hotelName
                        }
                    }
                }
                // This throws when the English name is null and no Arabic name replaced it; the
                // same holds for address and description below.
                return hotelName!!
            }
        val hotelAddress: String
            get() {
                var address: String? = en!!.address
                if (!FlyAkeedApp.instance!!.isEnglish) {
                    if (ar != null) {
                        if (!TextUtils.isEmpty(ar!!.address)) {
                            address = ar!!.address
                        }
                    }
                }
                return address!!
            }
        val hotelDescription: String
            get() {
                var description: String? = en!!.description
                if (!FlyAkeedApp.instance!!.isEnglish) {
                    if (ar != null) {
                        if (!TextUtils.isEmpty(ar!!.description)) {
                            description = ar!!.description
                        }
                    }
                }
                return description!!
            }

        val rating_2: Double
            get() {

                if (!TextUtils.isEmpty(rating)
                    && !TextUtils.equals("apt", rating!!.lowercase(Locale.ENGLISH))
                ) {
                    // This local shadows the string property. Negative values clamp to zero, so
                    // "-1" gives 0.0 and "4.5" gives 4.5.
                    val rating = rating!!.toDouble()
                    return if (rating < 0) 0.0 else rating
                }
                return 0.0
            }
    }

    inner class Other {
        var amenities = ArrayList<String>()
    }

    inner class En {
        var hotelName: String? = null
        var address: String? = null
        var description: String? = null
    }

    inner class Ar {
        var hotelName: String? = null
        var address: String? = null
        var description: String? = null
    }

    inner class Selection {
        var category: String? = ""
        private val currency: String? = ""
        var list = ArrayList<List>()
    }

    inner class Pax {
        var adults: String? = null
        var children: String? = null
        /**
         * Both counts must be numeric strings, since null or other text throws. For adults "2" and
         * children "1", the result is the max label, " 2 ", the plural adults label, then ", 1 "
         * and the child label.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val adults_int = adults!!.toInt()
            val children_int = children!!.toInt()
            var text = mContext.getString(R.string.max) + " " + adults_int + " " + mContext.getString(
                R.string.adult
            )
            if (adults_int > 1) {
                text =
                    mContext.getString(R.string.max) + " " + adults_int + " " + mContext.getString(
                        R.string.adults
                    )
            }
            // With zero children nothing is appended, so only the adult part remains.
            if (children_int == 1) {
                text += ", " + children_int + " " + mContext.getString(R.string.child)
            } else if (children_int > 1) {
                text += ", " + children_int + " " + mContext.getString(R.string.children)
            }
            return text
        }
    }

    inner class PricePerNight {
        var price_breakdown = ArrayList<Double>()
    }

    inner class Room {
        var room_category: String? = ""
        val room_desription: String? = ""
        var room_type: String? = ""
        var meal_type: String? = ""
        var pax: Pax? = null
        var room_image: String? = ""
        var amenities = ArrayList<String>()
        var specialRequest = ""
        /**
         * This returns the localized no-description text unless the stored description is
         * non-empty.
         */
        fun getRoomDescription(mContext: Context): String {
            var room_desription = mContext.getString(R.string.no_description_available)
            if (!TextUtils.isEmpty(this.room_desription)) {
                room_desription = this.room_desription!!
            }
            return room_desription
        }

        /**
         * This returns an empty string when no meal type is set, otherwise the title-cased value;
         * getRoomType below does the same for room_type.
         */
        fun getMealType(): String {
            var meal_type = ""
            if (!TextUtils.isEmpty(this.meal_type)) {
                meal_type = SystemLib.toTitleCase(this.meal_type)
            }
            return meal_type
        }

        fun getRoomType(): String {
            var room_type = ""
            if (!TextUtils.isEmpty(this.room_type)) {
                room_type = SystemLib.toTitleCase(this.room_type)
            }
            return room_type
        }
    }

    inner class List {
        var price: String? = ""
        var currency: String? = ""
        var rooms = ArrayList<Room>()
        var pricePerNight: PricePerNight? = null
        var policy: PolicyData? = null
        var code: String? = ""

        /**
         * An empty or null price gives 0.0, so the nullable type never actually yields null here.
         * Non-numeric text throws.
         */
        val price_2: Double?
            get() = if (!TextUtils.isEmpty(price)) price!!.toDouble() else 0.0

        /**
         * This starts from the app's default currency, which must be set, translated for the
         * Context. Any non-empty currency replaces it in upper case. SAR in any case, for example
         * "sar", is further swapped for the localized R.string.sar label.
         */
        fun getCurrency(mContext: Context): String {
            var currency_val = FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(mContext)
            if (!TextUtils.isEmpty(currency)) {
                currency_val = currency!!.uppercase(Locale.ENGLISH)
                if (currency!!.uppercase(Locale.ENGLISH)
                    == "SAR"
                ) {
                    currency_val = mContext.getString(R.string.sar)
                }
            }
            return currency_val
        }
    }
}
