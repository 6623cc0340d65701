package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SearchFlightActivity : AppCompatActivity() {
    private var isFlightSearchDataPrefilled: Boolean = false

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private lateinit var flightType: Enums.FLIGHT_TYPE

    private var nAdult: Int = 0
    private var nChild: Int = 0
    private var nInfant: Int = 0

    private var isWaitlistExpiring: Boolean = false
    private var isWaitlistPriceChanged: Boolean = false
    private var isRedirectToWaitlistPage: Boolean = false
    private var isRedirectToFlightsResult: Boolean = false

    private lateinit var recommendedDepFlightNo: String
    private lateinit var recommendedRetFlightNo: String

    // Pre-fills the search form from link extras; otherwise falls back to the cached search preference.
    private fun prefillFlightSearchData(extrasLink: Bundle) {

        val isFlightFromDynamicLinks = extrasLink.getBoolean("IS_FROM_DYNAMIC_LINK", false)

        isRedirectToWaitlistPage = extrasLink.getBoolean("IS_REDIRECT_WAITLIST", false)
        isWaitlistExpiring = extrasLink.getBoolean("IS_WAITLIST_EXPIRING", false)
        isWaitlistPriceChanged = extrasLink.getBoolean("IS_WAITLIST_PRICE_CHANGED", false)
        // This flag comes from the activity's intent, not from extrasLink, so it must be set on
        // the launching intent.
        isRedirectToFlightsResult = intent?.getBooleanExtra("IS_REDIRECT_TO_FLIGHTS", false) ?: false


        // Any one of these flags makes the form take its values from the extras. With none set,
        // the cached search preference is used instead.
        if (isFlightFromDynamicLinks || isRedirectToWaitlistPage || isWaitlistExpiring || isWaitlistPriceChanged || isRedirectToFlightsResult) {
            val routeFromCode = extrasLink.getString("ROUTE_FROM")
            val routeToCode = extrasLink.getString("ROUTE_TO")
            val flightTripType = extrasLink.getString("FLIGHT_TYPE", "R")
            val departureDate = extrasLink.getString("DEPARTURE_DATE")
            val returnDate = extrasLink.getString("RETURN_DATE")
            val cabinType = extrasLink.getString("CABIN", "E")

            // Passenger counts arrive as strings. The "0" default applies only when the key is
            // absent or null, and a non-numeric value makes toInt() throw NumberFormatException.
            nAdult = extrasLink.getString("ADULT", "0").toInt()
            nChild = extrasLink.getString("CHILD", "0").toInt()
            nInfant = extrasLink.getString("INFANT", "0").toInt()

            // The recommended flight numbers are assigned only for an expiring or price-changed
            // waitlist. On every other path these lateinit fields stay uninitialised, and reading
            // them throws.
            if(isWaitlistExpiring || isWaitlistPriceChanged){
                recommendedDepFlightNo = extrasLink.getString("FLIGHT_NO", "")
                recommendedRetFlightNo = extrasLink.getString("RET_FLIGHT_NO", "")
            }

            // Dates in the extras must follow the pattern four-digit year, two-digit month,
            // two-digit day.
            var formatter = SimpleDateFormat("yyyy-MM-dd")
            val date1 = Date()
            val date2 = Date()

            date1.time = formatter.parse(departureDate ?: "")?.time ?: 0
            calendarDeparture.setTimeInMillis(date1.time)
            FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(date1.time)

            // The trip type is compared case-insensitively. Only "o" means one-way; any other
            // value, including the "R" default, takes the round-trip branch. The toggle is clicked
            // only when the current mode differs from the requested one.
            if (TextUtils.equals(flightTripType.toLowerCase(java.util.Locale.ENGLISH), "o")){
                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP){
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            }else {
                if(flightType == Enums.FLIGHT_TYPE.ONE_WAY){
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                } else {
                    // The return date from the extras is applied only when the form is already in
                    // round-trip mode. After switching from one-way, date2 keeps the time it was
                    // created with.
                    date2.time = formatter.parse(returnDate ?: "")?.time ?: 0
                    calendarReturn.setTimeInMillis(date2.time)
                    FlyAkeedApp.getInstance()?.saveReturnDateInMillis(date2.time)
                }
            }

            setDateDepartureAndReturn()

            // "B" selects business and "F" selects first class. Any other value, including the "E"
            // default, selects economy.
            when(cabinType
                .toUpperCase(java.util.Locale.ENGLISH)){
                "B" ->{
                    findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                }
                "F" ->{
                    findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                }
                else ->{
                    findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                }
            }
            findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
            findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
            findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

            val routesList = FlyAkeedApp.getInstance()?.getAllRoutesList()
            // Codes match case-insensitively, and entries with is_sub "0" are preferred. Only the
            // second pass, over is_sub "1" entries, trims the stored code.
            countryFrom = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH) == routeFromCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "0"}
            if(countryFrom == null){
                countryFrom = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH).trim() == routeFromCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "1" }
            }
            countryTo = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH) == routeToCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "0" }
            if(countryTo == null){
                countryTo = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH).trim() == routeToCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "1" }
            }

            val realmLib = RealmLib(this)

            // When no route matches, a CountryRoute is built from the stored country record. If
            // that lookup also finds nothing, every field is null but countryFrom is still
            // non-null, so the display block below always runs.
            if(countryFrom == null){
                val tempCountryFrom = realmLib.getCountryByCode(routeFromCode)
                // Fields are copied into a new object so the values stay usable after realmLib is
                // closed below.
                countryFrom = CountryRoute().apply {
                    state = tempCountryFrom?.state
                    is_arabic = tempCountryFrom?.is_arabic
                    lat = tempCountryFrom?.lat
                    lon = tempCountryFrom?.lon
                    code = tempCountryFrom?.code
                    name = tempCountryFrom?.name
                    this.name_ar = tempCountryFrom?.name_ar
                    country = tempCountryFrom?.country
                    country_ar = tempCountryFrom?.country_ar
                    address = tempCountryFrom?.address
                    address_ar = tempCountryFrom?.address_ar
                    sectionLetter = tempCountryFrom?.sectionLetter
                    sectionIndex = tempCountryFrom?.sectionIndex
                }
            }

            if(countryTo == null){
                val tempCountryTo = realmLib.getCountryByCode(routeToCode)
                countryTo = CountryRoute().apply {
                    state = tempCountryTo?.state
                    is_arabic = tempCountryTo?.is_arabic
                    lat = tempCountryTo?.lat
                    lon = tempCountryTo?.lon
                    code = tempCountryTo?.code
                    name = tempCountryTo?.name
                    name_ar = tempCountryTo?.name_ar
                    country = tempCountryTo?.country
                    country_ar = tempCountryTo?.country_ar
                    address = tempCountryTo?.address
                    address_ar = tempCountryTo?.address_ar
                    sectionLetter = tempCountryTo?.sectionLetter
                    sectionIndex = tempCountryTo?.sectionIndex
                }
            }

            // Close only after both fallbacks have copied what they need.
            realmLib.close()

            // flightType is read again here, after the toggle clicks above, to choose between a
            // single date and "departure - return".
            if (FlyAkeedApp.getInstance()?.isEnglish() == true) {

                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6_en.format(date1) + " - " + SystemLib.dateFormatter6_en.format(date2)
                }else{
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6_en.format(date1).toString()
                }
            }else{
                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6Ar(date1) + " - " + SystemLib.dateFormatter6Ar(date2)
                }else{
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6Ar(date1).toString()
                }
            }

            if (countryFrom != null) {

                findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.getAddress())
                FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
            }

            if (countryTo != null) {

                findViewById<TextView>(R.id.tvwTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.getAddress())
                FlyAkeedApp.getInstance()?.setCountryRouteTo(countryTo)
            }

            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
            } else {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_oneway))
            }

            // Set only on this path. The cached-preference path leaves it false.
            isFlightSearchDataPrefilled = true
        }else{
            setCachedSearchPreference()
        }
    }
}
