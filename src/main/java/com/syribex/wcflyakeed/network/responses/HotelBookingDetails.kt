/*
 * Models a hotel booking details response as nested classes: the root holds Data, Data holds
 * Information, and Information holds the guest list, two room lists, hotel information, amenities
 * and payment details. Most string properties have getters that turn a stored null into "" (or "0"
 * for a payment amount), so callers can read them without null checks even when the setter was
 * given null. Status and payment-gateway flags are derived from lowercase or case-insensitive
 * string matches. The methods that take a Context use it on each call to resolve display strings
 * and colors from app resources.
 */
package com.syribex.wcflyakeed.network.responses

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.HotelsApiModels.business_payment_method.CorpDetails
import com.syribex.wcflyakeed.HotelsApiModels.business_payment_method.PriceConfig
import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

/**
 * Root of the response; data stays null and statusCode stays 0 until they are assigned.
 */
class HotelBookingDetails {

    var data: Data? = null
    var statusCode: Int = 0

    inner class Data {
        var information: Information? = null
        var cancellationPolicy: PolicyData? = null
    }

    /**
     * The booking record; the status flags below all read the null-safe status getter, so a
     * missing status makes every flag false.
     */
    inner class Information {
        var bookingid: String? = ""
            get() = field ?: ""
        var booking_reference: String? = ""
            get() = field ?: ""
        var confirmation_number: String? = ""
            get() = field ?: ""
        var checkin: String? = ""
            get() = field ?: ""
        var checkout: String? = ""
            get() = field ?: ""
        var status: String? = ""
            get() = field ?: ""
        var google_map_api_key: String? = ""
            get() = field ?: ""
        /**
         * Gson's SerializedName binds the "RoomDetail" key here, while room_details holds the
         * differently shaped Room_Detail list.
         */
        @SerializedName("RoomDetail")
        var roomDetail: List<RoomDetail> = ArrayList()
        var room_details: List<Room_Detail> = ArrayList()
        var guest: ArrayList<Guest> = ArrayList()
        var supplier_booking_date: String? = ""
            get() = field ?: ""
        var supplier_status: String? = ""
            get() = field ?: ""
        var supplier_hotel_id: String? = ""
            get() = field ?: ""
        var agent_referrence_no: String? = ""
            get() = field ?: ""
        var cancelation_date: String? = ""
            get() = field ?: ""
        var total_charge: String? = ""
            get() = field ?: ""
        var nights: String? = ""
            get() = field ?: ""
        var date_created: String? = ""
            get() = field ?: ""
        var hotel_information: HotelInformation? = null
        var hotel_amenities: HotelAmenities? = null
        var supplier_hotel_information: String? = ""
            get() = field ?: ""
        var price_config: PriceConfig? = null
        var corp_details: CorpDetails? = null
        var payment_details: PaymentDetails? = null

        val isPendingCancellation: Boolean
            get() = status.equals("pending_cancellation", ignoreCase = true)

        val isPending: Boolean
            get() = status.equals("pending", ignoreCase = true)

        val isCancelled: Boolean
            get() = status.equals("cancelled", ignoreCase = true)

        val isFailed: Boolean
            get() = status.equals("failed", ignoreCase = true)

        /**
         * Two raw values count as paid, compared ignoring case, so "VOUCHERED" and "booked" both
         * give true.
         */
        val isPaid: Boolean
            get() = status.equals("booked", ignoreCase = true) || status.equals("vouchered", ignoreCase = true)

        /**
         * Empty or null nights gives 0; a non-integer value such as "2.5" makes parseInt throw
         * NumberFormatException.
         */
        val nights_2: Int
            get() = if (!TextUtils.isEmpty(nights)) Integer.parseInt(nights!!) else 0

        /**
         * Starts from the raw status and lets each matching flag overwrite it. The flags test
         * distinct strings, so at most one matches and their order does not change the result. An
         * unrecognised status such as "on_hold" is returned unchanged. Note that
         * "pending_cancellation" maps to the pending text while "pending" maps to the processing
         * text. The final !! cannot fail because the status getter never returns null.
         */
        fun getFrontEndStatus(mContext: Context): String {
            var textBookingStatus = status

            if (isPaid) {
                textBookingStatus = mContext.getString(R.string.booked)
            }
            if (isPendingCancellation) {
                textBookingStatus = mContext.getString(R.string.pending)
            }
            if (isPending) {
                textBookingStatus = mContext.getString(R.string.processing)
            }
            if (isCancelled) {
                textBookingStatus = mContext.getString(R.string.cancelled)
            }
            if (isFailed) {
                textBookingStatus = mContext.getString(R.string.failed)
            }

            return textBookingStatus!!
        }

        /**
         * Returns 0 when no branch matches, which includes "pending" and any unknown status;
         * cancelled and failed share dark_red.
         */
        fun getFrontEndTextColorStatus(mContext: Context): Int {
            var color = 0
            if (isPaid) {
                color = ContextCompat.getColor(mContext, R.color.colorAccentDark)
            }
            if (isPendingCancellation) {
                color = ContextCompat.getColor(mContext, R.color.colorTertiary)
            }
            if (isCancelled) {
                color = ContextCompat.getColor(mContext, R.color.dark_red)
            }

            if (isFailed) {
                color = ContextCompat.getColor(mContext, R.color.dark_red)
            }
            return color
        }
    }

    /**
     * Guest fields are non-null and default to "".
     */
    inner class Guest {
        var room_no: String = ""
        var type: String = ""
        var title: String = ""
        var first_name: String = ""
        var family_name: String = ""
        var nationality: String = ""

        /**
         * Lowercasing with Locale.ENGLISH keeps the comparison independent of the device locale,
         * so "ADULT" matches on any device.
         */
        val isAdult: Boolean
            get() = !TextUtils.isEmpty(type) && TextUtils.equals(type.lowercase(Locale.ENGLISH), "adult")

        /**
         * Infants count as children here, so type "Infant" gives isChild true and isAdult false.
         */
        val isChild: Boolean
            get() = !TextUtils.isEmpty(type) && (TextUtils.equals(type.lowercase(Locale.ENGLISH), "child") || isInfant)

        private val isInfant: Boolean
            get() = !TextUtils.isEmpty(type) && TextUtils.equals(type.lowercase(Locale.ENGLISH), "infant")

        /**
         * The two title-cased parts are always joined with one space, even when one of them is
         * empty.
         */
        val completeName: String
            get() = SystemLib.toTitleCase(first_name) + " " + SystemLib.toTitleCase(family_name)

        /**
         * Takes the uppercased first character of each name part, so "anna" and "lee" give "AL". A
         * missing part contributes nothing, and two empty names give "".
         */
        val initials: String
            get() {
                val name: String
                // These locals shadow the properties, which is why the property reads below use
                // this.
                var first_name = ""
                var family_name = ""
                if (!TextUtils.isEmpty(this.first_name)) {
                    first_name = this.first_name.substring(0, 1).uppercase(Locale.ENGLISH)
                }
                if (!TextUtils.isEmpty(this.family_name)) {
                    family_name = this.family_name.substring(0, 1).uppercase(Locale.ENGLISH)
                }
                name = first_name + family_name

                return name
            }
    }

    /**
     * Unlike the other getters, amount maps null to "0" rather than "".
     */
    inner class PaymentDetails {
        var userid: String? = ""
            get() = field ?: ""
        var amount: String? = ""
            get() = field ?: "0"
        var currency: String? = ""
            get() = field ?: ""
        var type: String? = ""
            get() = field ?: ""
        var payment_gateway: String? = ""
            get() = field ?: ""
        var card_details: Any? = null
        var date_created: String? = ""
            get() = field ?: ""
        var token: String? = ""
            get() = field ?: ""
        var status: String? = ""
            get() = field ?: ""

        // For split payments, the last gateway in the list that is not the wallet
        private val paymentGateway: String?
            get() {
                // A single gateway is returned whole and lowercased, so "CC" becomes "cc". For
                // split payments the loop keeps the last non-wallet entry, so "wallet,cc" yields
                // "cc". The entries are already lowercase because the whole string was lowercased
                // before splitting.
                var paymentGateway = if (TextUtils.isEmpty(payment_gateway)) "" else payment_gateway!!.lowercase(Locale.ENGLISH)
                if (isSplitPayment) {
                    // dropLastWhile removes trailing empty pieces, so "cc," splits to one entry
                    // and is not treated as split.
                    val split = paymentGateway.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.size > 1) {
                        for (gateway in split) {
                            val iterableGateway = gateway.lowercase(Locale.ENGLISH)
                            if (TextUtils.equals(iterableGateway, "wallet")) {
                                continue
                            } else {
                                paymentGateway = gateway
                            }
                        }
                    }
                }

                return paymentGateway
            }

        /**
         * True when the comma list has more than one entry once trailing empties are dropped. For
         * example "wallet,cc" gives true, "cc," gives false, and ",cc" gives true because a
         * leading empty piece is kept.
         */
        val isSplitPayment: Boolean
            get() {
                val paymentGateway = if (TextUtils.isEmpty(payment_gateway)) "" else payment_gateway!!.lowercase(Locale.ENGLISH)
                val split = paymentGateway.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return split.size > 1
            }

        /**
         * This flag and the ones below compare the gateway resolved above, so for a split payment
         * they describe its non-wallet part. Since the split path skips wallet entries, isWallet
         * holds only when the lowercased payment_gateway is exactly "wallet". Card payments accept
         * two codes, "cc" and "fort".
         */
        val isCardPayment: Boolean
        get() {
            val paymentGateway = this.paymentGateway;
            return paymentGateway == "cc" || paymentGateway == "fort"
        }

        val isSadad: Boolean
            get() {
                val paymentGateway = this.paymentGateway
                return paymentGateway == "sadad"
            }

        val isWallet: Boolean
            get() {
                val paymentGateway = this.paymentGateway
                return paymentGateway == "wallet"
            }

        val isBankTransfer: Boolean
            get() {
                val paymentGateway = this.paymentGateway
                return paymentGateway == "bank"
            }

        val isCorporate: Boolean
            get() {
                val paymentGateway: String? = this.paymentGateway
                return paymentGateway == "corp"
            }

        val isApplePay: Boolean
            get() {
                val paymentGateway = this.paymentGateway
                return paymentGateway == "apple"
            }

        /**
         * An empty or null currency defaults to the SAR label, and "sar" in any case also gives
         * it. Any other code, such as "usd", returns "" rather than the code itself.
         */
        fun getCurrency(mContext: Context): String {
            var currency = ""
            if (!TextUtils.isEmpty(this.currency)) {
                val sCurrency = this.currency!!.lowercase(Locale.ENGLISH)
                if (TextUtils.equals(sCurrency, "sar")) {
                    currency = mContext.getString(R.string.sar)
                }
            } else {
                currency = mContext.getString(R.string.sar)
            }
            return currency
        }

        /**
         * A null amount reads as "0" and an empty one is skipped, so both give 0.0. A non-numeric
         * amount makes parseDouble throw NumberFormatException.
         */
        val price: Double
            get() {
                var price = 0.0
                if (!TextUtils.isEmpty(amount)) {
                    price = java.lang.Double.parseDouble(amount!!)
                }
                return price
            }
    }

    /**
     * These fields have no null-mapping getters, so each can read as null.
     */
    inner class CardDetails {
        var credit_cardid: String? = ""
        var cc_brand: String? = ""
        var cc_number: String? = ""

        /**
         * Appends the last four characters after the ending_in text and a space, so
         * "4111111111111111" gives "<ending_in> 1111". A non-empty number must have at least four
         * characters, or substring gets a negative index and throws. An empty or null number is
         * appended as is.
         */
        fun getCardFourEndingNumber(mContext: Context): String {
            var cardNumber: String? = ""
            cardNumber = this.cc_number
            val ccNumberEnding: String?
            if (!TextUtils.isEmpty(cardNumber)) {
                val digits = cardNumber!!.length - 4
                ccNumberEnding = cardNumber.substring(digits)
            } else ccNumberEnding = cardNumber
            return mContext.getString(R.string.ending_in) + " " + ccNumberEnding
        }
    }

    /**
     * Both lists start empty.
     */
    inner class HotelAmenities {
        var HotelAmenities = ArrayList<HotelAmenity>()
        var RoomAmenities = ArrayList<RoomAmenity>()
    }

    inner class HotelAmenity {
        /**
         * The getter returns the field unchanged, so AmenityName can be null, unlike most strings
         * in this file.
         */
        var AmenityName: String? = ""
            get() = field
    }

    inner class RoomAmenity {
        var RoomAmenityName: String? = ""
            get() = field
    }

    /**
     * HotelName title-cases a non-empty value and otherwise returns "". Both the HotelName and
     * hotel_name properties exist, and the latter is bound to the "hotelName" key. Its private
     * setter blocks assignment from outside the class, while Gson writes fields directly. HotelUrl
     * is untyped (Any?), while hotel_url takes the "hotelUrl" key as a string. email and image
     * keep any null they were given.
     */
    inner class HotelInformation {
        var HotelName: String? = ""
            get() = if (!TextUtils.isEmpty(field)) SystemLib.toTitleCase(field!!) else ""
        @SerializedName("hotelName")
        var hotel_name: String? = null
            private set
        var CountryName: String? = ""
            get() = field ?: ""
        var CityId: String? = ""
            get() = field ?: ""
        var hotelAddress: String? = ""
            get() = field ?: ""
        var description: String? = ""
            get() = field ?: ""
        var HotelUrl: Any? = null
        @SerializedName("hotelUrl")
        var hotel_url: String? = null
        var lat: String? = ""
            get() = field ?: ""
        var lon: String? = ""
            get() = field ?: ""
        var rating: String? = ""
            get() = field ?: ""
        var email: String? = ""
        var website: String? = ""
            get() = field ?: ""
        var image: String? = ""
        var stars: String? = ""
            get() = field ?: ""
        var telephone: String? = ""
            get() = field ?: ""
        var RoomDetail: List<RoomDetail> = ArrayList()
    }

    /**
     * Mirrors HotelInformation without email, image, room details or the annotated duplicates;
     * here HotelUrl is a string whose null reads as "".
     */
    inner class HotelInformationForList {
        var HotelName: String? = ""
            get() = if (!TextUtils.isEmpty(field)) SystemLib.toTitleCase(field!!) else ""
        var CountryName: String? = ""
            get() = field ?: ""
        var CityId: String? = ""
            get() = field ?: ""
        var hotelAddress: String? = ""
            get() = field ?: ""
        var description: String? = ""
            get() = field ?: ""
        var HotelUrl: String? = ""
            get() = field ?: ""
        var lat: String? = ""
            get() = field ?: ""
        var lon: String? = ""
            get() = field ?: ""
        var rating: String? = ""
            get() = field ?: ""
        var website: String? = ""
            get() = field ?: ""
        var stars: String? = ""
            get() = field ?: ""
        var telephone: String? = ""
            get() = field ?: ""
    }

    inner class HotelUrl {
        var link: String? = ""
            get() = field ?: ""
    }

    /**
     * Room counts appear twice, as NumberOfRooms (Int) and NumberOfRoom (String), and the two are
     * independent.
     */
    inner class RoomDetail {
        var room_no: String? = ""
            get() = field ?: ""
        var room_category: String? = ""
            get() = field ?: ""
        var room_description: String? = ""
            get() = field ?: ""
        var room_type: String? = ""
            get() = field ?: ""
        var meal_type: String? = ""
            get() = field ?: ""
        var rate_comments: String? = ""
            get() = field ?: ""
        var NumberOfRooms: Int = 0
        var RoomTypeDescription: String? = ""
            get() = field ?: ""
        var NumberOfRoom: String? = ""
            get() = field ?: ""
        var Available: String? = ""
            get() = field ?: ""
        var NumberOfAdults: String? = ""
            get() = field ?: ""
        var NumberOfChild: String? = ""
            get() = field ?: ""
        var RoomType: String? = ""
            get() = field ?: ""
        var RoomRate: Double = 0.0
        var MealBasis: String? = ""
            get() = field ?: ""
        var ClassUniqueId: String? = ""
            get() = field ?: ""
        var Passengers: List<Passenger2> = ArrayList()

        /**
         * Prefers the NumberOfAdults string when it is non-empty, and it must parse as an integer
         * or parseInt throws. Otherwise it counts the passengers whose isAdult is true, so an
         * empty count with passengers [adult, adult, child] gives 2.
         */
        val numOfAdults: Int
            get() {
                var numOfAdults = 0
                numOfAdults = if (!TextUtils.isEmpty(NumberOfAdults)) {
                    Integer.parseInt(NumberOfAdults!!)
                } else {
                    for (pax in Passengers) {
                        if (!TextUtils.isEmpty(pax.PassengerType) && pax.isAdult) {
                            numOfAdults++
                        }
                    }

                    numOfAdults
                }

                return numOfAdults
            }

        /**
         * Same fallback as numOfAdults, and infants count through isChild, so [adult, child,
         * infant] gives 2 when NumberOfChild is empty.
         */
        val numOfChildren: Int
            get() {
                var numOfChildren = 0
                numOfChildren = if (!TextUtils.isEmpty(NumberOfChild)) {
                    Integer.parseInt(NumberOfChild!!)
                } else {
                    for (pax in Passengers) {
                        if (!TextUtils.isEmpty(pax.PassengerType) && pax.isChild) {
                            numOfChildren++
                        }
                    }

                    numOfChildren
                }

                return numOfChildren
            }

        /**
         * Builds text like "<max> 2 <adults>, 1 <child>". The singular adult label is used for 0
         * or 1 adults, and the children part is left out when there are none. Both counts may
         * parse strings or walk Passengers, as described above.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val numOfAdult = numOfAdults
            val numOfChild = numOfChildren

            var maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adult)
            if (numOfAdult > 1) {
                maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adults)
            }

            if (numOfChild == 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.child)
            } else if (numOfChild > 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.children)
            }

            return maxPax
        }
    }

    /**
     * Integer counts map null to 0 through their getters.
     */
    inner class Room_Detail {
        var num_of_rooms: String? = ""
            get() = field ?: ""
        var room_type: String? = ""
            get() = field ?: ""
        var room_image: String? = ""
            get() = field ?: ""
        var meal_basis: String? = ""
            get() = field ?: ""
        var num_of_adults: Int? = 0
            get() = field ?: 0
        var num_of_child: Int? = 0
            get() = field ?: 0

        /**
         * Produces the same text as RoomDetail.getMaxPaxPerRoom but reads the integer fields
         * directly. The !! operators cannot fail because the getters return 0 for null.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val numOfAdult = num_of_adults
            val numOfChild = num_of_child

            var maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adult)
            if (numOfAdult!! > 1) {
                maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adults)
            }

            if (numOfChild == 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.child)
            } else if (numOfChild!! > 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.children)
            }

            return maxPax
        }
    }

    /**
     * Mirrors Guest with nullable fields whose getters map null to "", which keeps the !! in the
     * members below from failing.
     */
    inner class Passenger2 {
        var Salutation: String? = ""
            get() = field ?: ""
        var FirstName: String? = ""
            get() = field ?: ""
        var LastName: String? = ""
            get() = field ?: ""
        var PassengerType: String? = ""
            get() = field ?: ""
        var Age: String? = ""
            get() = field ?: ""
        var roomNo: String? = ""
            get() = field ?: ""

        val isAdult: Boolean
            get() = !TextUtils.isEmpty(PassengerType) && TextUtils.equals(PassengerType!!.lowercase(Locale.ENGLISH), "adult")

        /**
         * As in Guest, an infant counts as a child, so PassengerType "INFANT" gives isChild true.
         */
        val isChild: Boolean
            get() = !TextUtils.isEmpty(PassengerType) && (TextUtils.equals(PassengerType!!.lowercase(Locale.ENGLISH), "child") || isInfant)

        private val isInfant: Boolean
            get() = !TextUtils.isEmpty(PassengerType) && TextUtils.equals(PassengerType!!.lowercase(Locale.ENGLISH), "infant")

        val completeName: String
            get() = SystemLib.toTitleCase(FirstName!!) + " " + SystemLib.toTitleCase(LastName!!)

        /**
         * Same rule as Guest.initials: the uppercased first letter of each non-empty part, or ""
         * when both parts are empty.
         */
        val initials: String
            get() {
                val name: String
                var first_name = ""
                var family_name = ""
                if (!TextUtils.isEmpty(FirstName)) {
                    first_name = FirstName!!.substring(0, 1).uppercase(Locale.ENGLISH)
                }
                if (!TextUtils.isEmpty(LastName)) {
                    family_name = LastName!!.substring(0, 1).uppercase(Locale.ENGLISH)
                }
                name = first_name + family_name

                return name
            }
    }
}
