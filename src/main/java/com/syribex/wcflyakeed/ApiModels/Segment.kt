/*
 * Describes one flight segment and turns its raw fields into display strings. Deserialization
 * fills the private raw date and time fields through their @SerializedName keys. The depDate,
 * arrDate, depTime and arrTime getters reformat those fields through SystemLib on every read,
 * choosing English or Arabic date formats from the app language. Airport names come first from the
 * SystemLib.hmCountries map and otherwise from a RealmLib route lookup. Most properties have
 * private setters, so outside code can read them but not assign them.
 */
package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib

class Segment
{
    var from: String? = null
        private set
    var to: String? = null
        private set
    // The raw value sits under the JSON key "depDate", which leaves the public depDate name free
    // for the formatted getter below.
    @SerializedName("depDate") private var depDateRaw: String? = null
    @SerializedName("arrDate") private var arrDateRaw: String? = null
    @SerializedName("depTime") private var depTimeRaw: String? = null
    @SerializedName("arrTime") private var arrTimeRaw: String? = null
    var flightNumber: String? = null
        private set
    var marketCode: String? = null
        private set
    var equipment: String? = null
        private set
    var effectivePeriod: String? = null
        private set
    var layOver: Any? = null
        private set
    var stops: String? = null
        private set
    var duration: String? = null
        private set
    var isCodeShare: String? = null
        private set
    var operatingCode: String? = null
        private set

    var fromTerminal: String? = null
        private set
    var toTerminal: String? = null
        private set
    var electronicTicketing: String? = null
    var inFlightSrv: Any? = null
        private set
    var ptc: String? = null
    var segmentNumber: Int = 0
    var cabin: String? = null
    var farebasis: String? = null
    var quantity: Int = 0
    var baggage: Int = 0
    var baggageUnit: String? = null
    var dayOfOperation: Int = 0

    val depDate:String get()
    {
        // The formatter omits the year and is applied to the converted raw date.
        return if(FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatterWithoutYear_en.format(
            SystemLib.dateConverter(depDateRaw).time)
        else SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(depDateRaw).time)
    }
    val depTime:String get()
    {
        return SystemLib.timeConverter(depTimeRaw)
    }
    val arrDate:String get()
    {
        return if(FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatterWithoutYear_en.format(
            SystemLib.dateConverter(arrDateRaw).time)
        else SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(arrDateRaw).time)
    }

    val arrTime:String get()
    {
        return SystemLib.timeConverter(arrTimeRaw)
    }

    // layOver is declared Any but is cast to String? here, so it must hold a string or null for
    // the cast to succeed.
    val layOverDuration : String?
        get() = SystemLib.getDurations(layOver as String?)
    // A null context gives "". A hit in hmCountries returns that entry's fullAddress, and
    // otherwise the route found in Realm for the from code is used, or "" when there is none.
    // RealmLib is created even when the map lookup succeeds.
    fun getFullCountryNameFrom(mContext:Context?):String
    {
        if (mContext != null)
        {
            val lib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(from))
            {
                val temp = SystemLib.hmCountries.get(
                    from
                )
                return temp!!.fullAddress
            }
            else
            {
                val r = lib.getRouteByCode(from)
                return if(r != null) r.fullAddress else ""
            }
        }
        else return ""
    }

    // Follows the same lookup order as getFullCountryNameFrom, but for the to code.
    fun getFullCountryNameTo(mContext:Context?):String
    {
        if (mContext != null)
        {
            val lib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(to))
            {
                val temp = SystemLib.hmCountries[to]
                return temp!!.fullAddress
            }
            else
            {
                val r = lib.getRouteByCode(to)
                return if(r != null) r.fullAddress else ""
            }
        }
        else return ""
    }

    val durationsFull: String?
        get() = SystemLib.getDurations(duration)
    // Joins the two codes with no separator, so "SV" plus "123" gives "SV123". A null part appears
    // as the text "null".
    val completeFlightNumber: String
        get() = marketCode+flightNumber
}
