/*
 * Holds one inbound flight option as filled by Gson, plus helpers that turn its raw strings into
 * display text. Date, time, duration and cabin text come from SystemLib, and the language is read
 * from the FlyAkeedApp singleton, so that instance must exist before any formatter runs. The stop
 * count is parsed from the serialized stops value and drives both duration strings, while segments
 * supplies the stop city names. The nested InboundOutboundDetails keeps a price string that is
 * parsed to a Double only when it is formatted.
 */
package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat

class InBound {

    var flightID: String?=null

    var productDetailQualifier: String?=null

    var dayOfOperation: Int = 0

    var marketCode: String?=null

    var waiting_count: String?=null

    var operatingCode: String?=null

    var flightNumber: String?=null //NF 50

    var equipment: String?=null

    var from: String? = null

    var fromTerminal: String? = null

    var to: String?=null

    var toTerminal: String?=null

    var depDate: String?=null

    var depTime: String?=null

    var arrDate: String?=null

    var arrTime: String?=null

    var cabin: String?=null

    var cabin_equivalent: String? = null

    var duration: String?=null

    /**
     * Filled from the "stops" key during deserialization; only its first character is read, by the
     * stops property.
     */
    @SerializedName("stops") private val stopsText = ""

    /**
     * Only the value 1 makes hasPromo return true.
     */
    private val has_promo: Int =0

    private var isCodeShare = 0

    var computedPrice = 0.0


    var promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()

    var flights_promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()


    var oldPrice:Double = 0.0

    val segments = ArrayList<Segment>()


    var longText: ArrayList<String>? = null

    var inBoundID: String?=null

    var isSelected = false

    var isCheapest = false

    var isAlreadyListed = false

    fun hasPromo():Boolean = has_promo == 1

    var is_duplicate: String? = "0"



    /**
     * Matches either "1" or "1.0", so an integer or decimal form both count; null or any other
     * text means not a duplicate.
     */
    val isDuplicateFlight:Boolean get() = is_duplicate == "1" || is_duplicate == "1.0"

    // The first character of the stops value holds the number of stops
    val stops: Int get() = stopsText.substring(0, 1).toInt()

    /**
     * Stored as a raw int by setIsAvailable, so any value other than 1 reads as unavailable.
     */
    @SerializedName("isAvailable") private var available = 0

    val isAvailable: Boolean get() {
        return available == 1
    }

    fun setIsAvailable(nBoolean: Int) {
        available = nBoolean
    }

    var airlinePriority: String? = null

    val routes: String
        get() = "$from - $to"

    /**
     * Both marketCode and flightNumber must be non-null; characters up to space are trimmed, so "
     * NF" and "50 " give "NF50".
     */
    val completeFlightNumber: String
        get() = marketCode!!.trim{ it <= ' ' } + "" + flightNumber!!.trim { it <= ' ' }


    fun getDepDateFormatted():String{

        // English uses the shared dateFormatter2 instance, other languages use the Arabic
        // formatting function on the same converted date.
        return if (FlyAkeedApp.instance!!.isEnglish()){
            SystemLib.dateFormatter2.format(SystemLib.dateConverter(depDate).time)
        }else{
            SystemLib.dateFormatter2Ar( SystemLib.dateConverter(depDate).time)
        }
    }
    fun getDepTimeFormatted():String{
        return SystemLib.timeConverter(depTime)
    }

    fun getArrDateFormatted():String{

        return if (FlyAkeedApp.instance!!.isEnglish()) SystemLib.dateFormatter2.format(SystemLib.dateConverter(arrDate).time)
        else SystemLib.dateFormatter2Ar( SystemLib.dateConverter(arrDate).time)


    }
    fun getArrTimeFormatted():String{
        return SystemLib.timeConverter(arrTime)
    }
    val durationsFull:String
        get() = SystemLib.getDurations(duration)



    /**
     * With stops = 2 the loop adds segments[0].to followed by ", " and then segments[1].to, giving
     * e.g. "5h - 2 stops (X, Y) - Economy"; segments must hold at least stops entries.
     */
    fun getCompleteDurations(mContext: Context?):String{

        val it: StringBuilder =
            StringBuilder(SystemLib.getDurations(duration))
        val stops = this.stops
        if (stops > 0) {
            it.append(" - ")
            it.append(stops)
            if (stops > 1) it.append(" stops") else it.append(" stop")
            var stopCities = " ("
            for (i in 0 until stops) stopCities =
                if (stops - 1 != i) stopCities + segments[i].to + ", "
                else stopCities + segments[i].to

            stopCities = "$stopCities)"




            it.append(stopCities)
        }
        if(cabin != null){
            it.append(" - ${getCabinType(mContext)}")
        }
        return it.toString()
    }

    /**
     * Zero stops gives the localized nonstop text; 3 stops gives "(3 " plus the plural string plus
     * ")".
     */
    fun getDurations(mContext: Context): String? {

        val it: StringBuilder = StringBuilder(SystemLib.getDurations(duration))


        val stops = this.stops
        var stopsText = mContext.getString(R.string.nonstop)

        if (stops > 0) {
            val _stopText : String = if (stops > 1){
                mContext.getString(R.string._stops)
            }else{
                mContext.getString(R.string._stop)
            }

            stopsText = "($stops $_stopText)"
        }
        // This check uses getDefaultLang rather than isEnglish; for "ar" the stop text is put
        // before the duration instead of after it.
        if (FlyAkeedApp.instance!!.getDefaultLang() == "ar") {
            it.insert(0, "$stopsText ")
        } else {
            it.append(" $stopsText")
        }
        return it.toString()
    }

    val formattedPrice:String
        get() = toPriceFormat(computedPrice)


    var approver = ""

    var reason: ArrayList<FlightList2.Reason> = ArrayList()

    var forApproval: Boolean = false

    var isOutOfPolicy: Boolean = false

    var policiesResult: ArrayList<FlightList2.PoliciesResult?> = ArrayList()

    @Transient
    var isShowHide:Boolean = false


    var outBound:InboundOutboundDetails? = null

    /**
     * A null or blank cabin yields an empty string; otherwise the trimmed code is mapped by
     * SystemLib.
     */
    fun getCabinType(mContext: Context?):String{
        return if (cabin?.isNotBlank() == true)  SystemLib.getCabinType(cabin?.trim() ,mContext) else ""
    }


    inner class InboundOutboundDetails{

        var price: String? = ""

        var currency: String? = ""

        var recommendation: FlightList2.Recommendation? = null




        var flightID: String? = ""


         /**
          * A null or non-numeric price becomes 0.0, e.g. "abc" gives 0.0 and "1250.5" gives
          * 1250.5.
          */
         fun getPrice_2() = price?.toDoubleOrNull() ?: 0.0

        fun getFullPrice():String{
            // Any exception while formatting is printed and an empty string is returned instead of
            // the currency and price.
            return try {
                 "$currency ${toPriceFormat(getPrice_2())}"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun getFormattedPrice():String{
            return toPriceFormat(getPrice_2())
        }
    }

    var electronicTicketing:String?=null
    private var isRefundable = false
}
