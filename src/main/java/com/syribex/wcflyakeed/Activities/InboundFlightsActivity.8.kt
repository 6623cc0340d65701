package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar

class InboundFlightsActivity : AppCompatActivity(),
                                                                FlexibleDatesFragment.OnFragmentInteractionListener {
    private var gson = Gson()
    private var isWaiting = false
    private var fromCityName: String = ""
    private var nMorningFlights: Int = 0
    private var nDawnFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0
    private var strDefaultMinDuration: String? = null
    private var strDefaultMaxDuration: String? = null
    private var strSelectedMinDuration: String? = null
    private var strSelectedMaxDuration: String? = null
    private var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0
    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    private var isAfternoon = false
    private var isAirlinesChanged = false
    private var isAvailable = false
    private var isCheapest = false
    private var isDawn = false
    private var isDayChanged = false
    private var isDurationEdited = false
    private var isEvening = false
    private var isFiltered = false
    private var isMorning = false
    private var isPriceRangeEdited = false
    private var isPromo = false
    private var isSortChanged = false
    private var isStatusChanged = false
    private var isStopsChanged = false
    private var listAdapter: ReturnListAdapter? = null
    private var nAvailable: Int = 0
    private var nCheapest: Int = 0
    private var nPromo: Int = 0
    private var nSortSelected: Int = 0
    private var nWaiting: Int = 0
    private var selectedRender: Outbound? = null
    private var calendarReturn: Calendar = Calendar.getInstance()
    private var cheapestList: ArrayList<InBound>? = null
    private var availableList: ArrayList<InBound>? = null
    private var unavailableList: ArrayList<InBound>? = null
    private var promoList: ArrayList<InBound>? = null
    private var strSelectedAirlinesFilter: String? = null


    companion object {
        private val REQUEST_FILTER: Int = 0
    }



    /**
     * Recomputes the stop flags from the adapter before they are sent, so the filter screen offers
     * only stop options that exist among the listed flights. Throws if listAdapter is null.
     */
    private fun performFilter() {
        setStopsDefault()

        val intent = Intent(this@InboundFlightsActivity, FilterFlightsActivity::class.java)
        intent.putExtra("SELECTED_OUTBOUND", gson.toJson(selectedRender))
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("IS_OUTBOUND", false)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        intent.putExtra("CHEAPEST_COUNT", nCheapest)
        intent.putExtra("AVAILABLE_COUNT", nAvailable)
        intent.putExtra("WAITING_COUNT", nWaiting)
        intent.putExtra("PROMO_COUNT", nPromo)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter!!.isShowHideWithStopsClicked)
        intent.putExtra("HAS_SHOW_HIDE", listAdapter!!.hasShowHideMore)

        // The chosen filter values are sent only once a filter has been applied. Otherwise these
        // keys are absent and the filter screen falls back to its own defaults.
        if (isFiltered) {
            intent.putExtra("IS_FILTERED", isFiltered)
            intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)
            intent.putExtra("IS_DAWN", isDawn)
            intent.putExtra("IS_MORNING", isMorning)
            intent.putExtra("IS_AFTERNOON", isAfternoon)
            intent.putExtra("IS_EVENING", isEvening)
            intent.putExtra("SET_MIN_PRICE", nSelectedMinPrice)
            intent.putExtra("SET_MAX_PRICE", nSelectedMaxPrice)
            intent.putExtra("IS_CHEAPEST", isCheapest)
            intent.putExtra("IS_AVAILABLE", isAvailable)
            intent.putExtra("IS_WAITING", isWaiting)
            intent.putExtra("IS_PROMO", isPromo)
            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationEdited)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeEdited)
            intent.putExtra("IS_STATUS_SELECTED", isStatusChanged)
        }

        // The flight lists go through SharedPreferences instead of the Intent, so
        // FilterFlightsActivity reads them back from the same keys. A null list is written as the
        // JSON text "null".
        val sharedPreferences: SharedPreferences = getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestList)).apply()
        editor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableList)).apply()
        editor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableList)).apply()
        editor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promoList)).apply()

        // Defaults are always sent, filtered or not, so the filter screen can offer a reset to the
        // full duration and price range.
        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // The local name shadows the property, so "this." refers to the field. A fresh
        // CountryRoute holding only the listed fields is serialized, so only those fields reach
        // the JSON.
        if (countryFrom != null) {
            val countryFrom: CountryRoute = CountryRoute()
            countryFrom.state = this.countryFrom!!.state
            countryFrom.is_arabic = this.countryFrom!!.is_arabic
            countryFrom.lat = this.countryFrom!!.lat
            countryFrom.lon = this.countryFrom!!.lon
            countryFrom.code = this.countryFrom!!.code
            countryFrom.name = this.countryFrom!!.name
            countryFrom.name_ar = this.countryFrom!!.name_ar
            countryFrom.country = this.countryFrom!!.country
            countryFrom.country_ar = this.countryFrom!!.country_ar
            countryFrom.address = this.countryFrom!!.address
            countryFrom.address_ar = this.countryFrom!!.address_ar
            countryFrom.sectionLetter = this.countryFrom!!.sectionLetter
            countryFrom.sectionIndex = this.countryFrom!!.sectionIndex
            intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(countryFrom))
        }
        if (countryTo != null) {
            val countryTo: CountryRoute = CountryRoute()
            countryTo.state = this.countryTo!!.state
            countryTo.is_arabic = this.countryTo!!.is_arabic
            countryTo.lat = this.countryTo!!.lat
            countryTo.lon = this.countryTo!!.lon
            countryTo.code = this.countryTo!!.code
            countryTo.name = this.countryTo!!.name
            countryTo.name_ar = this.countryTo!!.name_ar
            countryTo.country = this.countryTo!!.country
            countryTo.country_ar = this.countryTo!!.country_ar
            countryTo.address = this.countryTo!!.address
            countryTo.address_ar = this.countryTo!!.address_ar
            countryTo.sectionLetter = this.countryTo!!.sectionLetter
            countryTo.sectionIndex = this.countryTo!!.sectionIndex
            intent.putExtra("STATE_TO_COUNTRY", gson.toJson(countryTo))
        }

        startActivityForResult(intent, REQUEST_FILTER)
    }


    /**
     * Flags start false and only become true. A flag stays false when no matching flight exists,
     * for example when every flight has one stop.
     */
    private fun setStopsDefault() {
        hasNonStop = false
        hasOneStop = false
        hasTwoOrMoreStops = false
        for (itemBound in listAdapter!!.getInBoundFlights()!!) {
            // Rows marked isShowHide are skipped and never count toward any stop flag.
            if (itemBound!!.isShowHide)
                continue

            val nStops = itemBound!!.stops
            if (nStops == 0)
                hasNonStop = true
            if (nStops == 1)
                hasOneStop = true
            if (nStops > 1)
                hasTwoOrMoreStops = true
        }
        // The non-direct list only contributes to the one-stop and multi-stop flags
        for (itemBound in listAdapter!!.inboundNonDirectFlights!!) {
            if (itemBound!!.isShowHide)
                continue

            val nStops = itemBound!!.stops
            if (nStops == 1)
                hasOneStop = true
            if (nStops > 1)
                hasTwoOrMoreStops = true
        }

    }

    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        val tvwLargeMessage = findViewById<TextView>(R.id.tvwLargeMessage)
        tvwLargeMessage.text = largeMsg
        val tvwMessage = findViewById<TextView>(R.id.tvwMessage)
        tvwMessage.text = subMsg
        // This only shows the error overlay. The list's visibility is left unchanged here.
        val relErrorViewReturn = findViewById<RelativeLayout>(R.id.relErrorViewReturn)
        relErrorViewReturn.visibility = View.VISIBLE
    }

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))
        // The departure city name is taken from countryFrom only if none is set yet, so an
        // existing name is kept.
        if (countryFrom != null && fromCityName.length == 0) {
            this.fromCityName = countryFrom!!.address
        }
        val tvwTitle = findViewById<TextView>(R.id.tvwInboundTitle)
        tvwTitle.text = getString(R.string.inbound_title) + " " + fromCityName

        var strDate: String = SystemLib.dateFormatter4_en.format(calendarReturn.time)
        var strDateTitle: String = SystemLib.dateFormatter5_en.format(calendarReturn.time)
        // The Arabic formatters replace the English dates only when the app language is exactly
        // "ar".
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            strDate = SystemLib.dateFormatter4Ar(calendarReturn.time)
            strDateTitle = SystemLib.dateFormatter5Ar(calendarReturn.time)
        }

        // A missing app instance counts as zero travelers, so the total can be 0.
        var nPoeple: Int = (FlyAkeedApp.getInstance()?.numOfAdults ?: 0) +
            (FlyAkeedApp.getInstance()?.numOfChildren ?: 0) +
            (FlyAkeedApp.getInstance()?.numOfInfants ?: 0)
        var strPeople: String = ""
        // The two branches order their parts differently. With one traveler the date comes first,
        // "<date> , 1 <traveler>". With 3 travelers the count comes first, "3 <travelers> ,
        // <date>". A total of 0 takes the plural form.
        if (nPoeple == 1) {
            strPeople = nPoeple.toString() + " " + getString(R.string.traveler)
            strPeople = "$strDate , $strPeople"
        } else {
            strPeople = nPoeple.toString() + " " + getString(R.string.travelers)
            strPeople = "$strPeople , $strDate"
        }
        val tvwDateAndNumOfPassengers = findViewById<TextView>(R.id.tvwDateAndNumOfPassengers)
        tvwDateAndNumOfPassengers.text = strPeople

        val tvwFlexiDateLabel = findViewById<TextView>(R.id.tvwFlexiDateLabel)
        tvwFlexiDateLabel.text = strDateTitle
    }

    /**
     * nIndex chooses the slide direction. Below 2 the list leaves right and enters from the left.
     * Exactly 2 slides down and back up. Above 2 it leaves left and enters from the right.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        var effectOut = Techniques.SlideOutLeft
        var effectIn = Techniques.SlideInRight
        if (nIndex < 2) {
            effectOut = Techniques.SlideOutRight
            effectIn = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            effectOut = Techniques.SlideOutDown
            effectIn = Techniques.SlideInUp

        }


        // When hiding, the list becomes INVISIBLE only after the 200 ms slide-out ends, so the
        // animation stays visible. INVISIBLE keeps the list's layout space.
        if (isShow) {
            YoYo.with(effectOut)
                            .duration(200)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    findViewById<RecyclerView>(R.id.rvwInbounds).visibility = View.INVISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RecyclerView>(R.id.rvwInbounds))
        } else {
            YoYo.with(effectIn)
                            .duration(500)
                            .withListener(object : Animator.AnimatorListener {
                                // When showing, the list becomes VISIBLE at the start of the 500
                                // ms slide-in. Otherwise the slide-in would play on a list that is
                                // still INVISIBLE.
                                override fun onAnimationStart(animation: Animator) {
                                    findViewById<RecyclerView>(R.id.rvwInbounds).visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RecyclerView>(R.id.rvwInbounds))
        }

    }
}
