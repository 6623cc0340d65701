package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Comparators.FlightDepTimeComparatorOutbound
import com.syribex.wcflyakeed.Comparators.FlightDurationComparatorOutbound
import com.syribex.wcflyakeed.Comparators.FlightPriceComparator2
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import java.util.Collections

/**
 * Activity listing outbound flights. It keeps the filter state and hands it to
 * FilterFlightsActivity through performFilter.
 */
class OutboundFlightsActivity : AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {
    private var gson: Gson = Gson()
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    lateinit var listAdapter: DepartureListAdapter

    private var nSortSelected: Int = -1
    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    private var strSelectedAirlinesFilter: String? = null
    private var strSelectedMinDuration: String? = null
    private var strSelectedMaxDuration: String? = null
    /**
     * Gates the selected-filter extras in performFilter. While false, none of those extras are
     * sent.
     */
    private var isFiltered: Boolean = false

    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isAfternoon: Boolean = false
    private var isEvening: Boolean = false
    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0

    private var strDefaultMinDuration: String? = null
    private var strDefaultMaxDuration: String? = null
    private var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0

    private var isSortChanged: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isAirlinesChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isDurationEdited: Boolean = false
    private var isPriceRangeEdited: Boolean = false

    private var nDawnFlights: Int = 0
    private var nMorningFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    private var isCheapest: Boolean = false
    private var isAvailable: Boolean = false
    private var isWaiting: Boolean = false
    private var isPromo: Boolean = false
    private var isStatusChanged: Boolean = false

    /**
     * Flights are split into direct and non-direct lists. Both sort routines reorder them in
     * place.
     */
    private var renderAllDirectFlights: ArrayList<Outbound> = ArrayList()
    private var renderAllNonDirectFlights: ArrayList<Outbound> = ArrayList()
    private val unavailableFlights = ArrayList<Outbound>()
    private val cheapestFlights = ArrayList<Outbound>()
    private val availableFlights = ArrayList<Outbound>()
    private val promotionFlights = ArrayList<Outbound>()


    /**
     * Sorts each list by FlightPriceComparator2, then makes one adjacent pass. Neighbours with
     * equal depTime are put in ascending airlinePriority order.
     */
    private fun sortFlightsByPriceAndAirline(){

        Collections.sort(renderAllDirectFlights, FlightPriceComparator2())
        Collections.sort(renderAllNonDirectFlights, FlightPriceComparator2())

        // Index assignment only replaces elements and never changes the size, so this iteration
        // keeps going. After a swap, the next step reads the moved flight, so a higher priority
        // bubbles forward. This is a single pass: priorities 3,1,2 end as 1,2,3, but 2,3,1 ends as
        // 2,1,3.
        for((index, item) in renderAllDirectFlights.withIndex()){
            val idx = index + 1
            // In the direct list, a pair is only compared when neither flight is isShowHide.
            if(!item.isShowHide){
                if(idx != renderAllDirectFlights.size){
                    val nextFlight: Outbound = renderAllDirectFlights[idx]
                    if (!nextFlight.isShowHide){
                        if(item.depTime.equals(nextFlight.depTime)){
                            val firstCode = item.airlinePriority?.toDoubleOrNull()
                            val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                            // A pair is left in place if either priority is null or not numeric.
                            // Equal priorities are also left in place.
                            if (firstCode != null && secondCode != null) {
                                // The lower priority already comes first, so writing both slots
                                // back leaves the order unchanged.
                                if (firstCode < secondCode) {
                                    renderAllDirectFlights[index] = item
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = nextFlight
                                    }
                                }
                                if (firstCode > secondCode) {
                                    renderAllDirectFlights[index] = nextFlight
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = item
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same pass as above, but non-direct flights are compared regardless of isShowHide.
        for((index, item) in renderAllNonDirectFlights.withIndex()){
            val idx = index + 1
            if(idx != renderAllNonDirectFlights.size){
                val nextFlight: Outbound = renderAllNonDirectFlights[idx]
                if(item.depTime.equals(nextFlight.depTime)){
                    val firstCode = item.airlinePriority?.toDoubleOrNull()
                    val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                    if (firstCode != null && secondCode != null) {
                        if (firstCode < secondCode) {
                            renderAllNonDirectFlights[index] = item
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = nextFlight
                            }
                        }
                        if (firstCode > secondCode) {
                            renderAllNonDirectFlights[index] = nextFlight
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = item
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders each list by departure time, then duration within each time. It ends with the same
     * airline-priority pass, which runs last and can override duration order between neighbours.
     */
    private fun sortFlightsByTimeAndAirline(){

        val tempDirectFlights = ArrayList<Outbound>()
        val tempNonDirectFlights = ArrayList<Outbound>()
        // mutableMapOf keeps insertion order. Since the list is sorted before grouping, the groups
        // come out in departure-time order.
        val mapDepTimeWithDirectFlights = mutableMapOf<String?, ArrayList<Outbound>>()
        val mapDepTimeWithNonDirectFlights = mutableMapOf<String?, ArrayList<Outbound>>()

        renderAllDirectFlights.sortBy { it.depTime }
        for(flight in renderAllDirectFlights){
            // Hidden flights and those with a blank depTime get no group. The rebuild below
            // therefore drops them from renderAllDirectFlights.
            if(!flight.isShowHide && !(flight.depTime.isNullOrBlank())){
                if(mapDepTimeWithDirectFlights.containsKey(flight.depTime)){
                    mapDepTimeWithDirectFlights[flight.depTime]?.add(flight)
                }
                else{
                    val arrFlight = ArrayList<Outbound>()
                    arrFlight.add(flight)
                    mapDepTimeWithDirectFlights[flight.depTime] = arrFlight
                }
            }
        }

        for((_, value) in mapDepTimeWithDirectFlights){
            Collections.sort(value, FlightDurationComparatorOutbound())
            tempDirectFlights.addAll(value)
        }

        // Non-direct groups follow FlightDepTimeComparatorOutbound's order instead of sortBy.
        Collections.sort(renderAllNonDirectFlights, FlightDepTimeComparatorOutbound())
        for(flight in renderAllNonDirectFlights){
            // Only a blank depTime excludes a non-direct flight. isShowHide is not checked here.
            if(!flight.depTime.isNullOrBlank()){
                if(mapDepTimeWithNonDirectFlights.containsKey(flight.depTime)){
                    mapDepTimeWithNonDirectFlights[flight.depTime]?.add(flight)
                }
                else{
                    val arrFlight = ArrayList<Outbound>()
                    arrFlight.add(flight)
                    mapDepTimeWithNonDirectFlights[flight.depTime] = arrFlight
                }
            }
        }

        for((_, value) in mapDepTimeWithNonDirectFlights){
            Collections.sort(value, FlightDurationComparatorOutbound())
            tempNonDirectFlights.addAll(value)
        }

        // Replaces the list contents in place, so the same list objects remain referenced.
        renderAllDirectFlights.clear()
        renderAllDirectFlights.addAll(tempDirectFlights)
        renderAllNonDirectFlights.clear()
        renderAllNonDirectFlights.addAll(tempNonDirectFlights)


        // After the rebuild the direct list holds no isShowHide flights, so these checks no longer
        // skip anything.
        for((index, item) in renderAllDirectFlights.withIndex()){
            val idx = index + 1

            if(!item.isShowHide){
                if(idx != renderAllDirectFlights.size){
                    val nextFlight: Outbound = renderAllDirectFlights[idx]
                    if (!nextFlight.isShowHide) {
                        if(item.depTime.equals(nextFlight.depTime)){
                            val firstCode = item.airlinePriority?.toDoubleOrNull()
                            val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                            if (firstCode != null && secondCode != null) {
                                if (firstCode < secondCode) {
                                    renderAllDirectFlights[index] = item
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = nextFlight
                                    }
                                }
                                else if (firstCode > secondCode) {
                                    renderAllDirectFlights[index] = nextFlight
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = item
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for((index, item) in renderAllNonDirectFlights.withIndex()){
            val idx = index + 1

            if(idx != renderAllNonDirectFlights.size){
                val nextFlight: Outbound = renderAllNonDirectFlights[idx]
                if(item.depTime.equals(nextFlight.depTime)){
                    val firstCode = item.airlinePriority?.toDoubleOrNull()
                    val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                    if (firstCode != null && secondCode != null) {
                        if (firstCode < secondCode) {
                            renderAllNonDirectFlights[index] = item
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = nextFlight
                            }
                        }
                        else if (firstCode > secondCode) {
                            renderAllNonDirectFlights[index] = nextFlight
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = item
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Returns true for every item, so every menu selection counts as handled, including unmatched
     * ids.
     */
    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_akeedcare->{
                val intent: Intent = Intent(this, AkeedCareActivity::class.java)
                startActivity(intent)
            }
            R.id.action_filter_flights ->{
                performFilter()
            }
        }
        return true
    }

    /**
     * Opens FilterFlightsActivity with the current filter state. It requires countryTo to be set.
     */
    private fun performFilter(){
        val intent = Intent(this, FilterFlightsActivity::class.java)
        intent.putExtra("IS_OUTBOUND", true)
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter.isShowHideWithStops)
        intent.putExtra("HAS_SHOW_HIDE", listAdapter.hasShowHideMore)

        // The status counts and time-of-day counts are always sent, even when no filter is active.
        intent.putExtra("CHEAPEST_COUNT", cheapestFlights.size)
        intent.putExtra("AVAILABLE_COUNT", availableFlights.size)
        intent.putExtra("WAITING_COUNT", unavailableFlights.size)
        intent.putExtra("PROMO_COUNT", promotionFlights.size)


        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        // Selected values and the per-section change flags are sent only once a filter has been
        // applied. Otherwise FilterFlightsActivity gets none of these extras.
        if(isFiltered){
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

        // The four flight lists travel as JSON in SharedPreferences, not as intent extras. All
        // four are written before the activity starts.
        val sharedPref = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val prefsEditor = sharedPref.edit()

        val jsonCheapestFlights = gson.toJson(cheapestFlights)
        // Each apply() commits every pending edit made on this editor so far. The in-memory
        // preferences update at once and the disk write is asynchronous.
        prefsEditor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), jsonCheapestFlights).apply()

        val jsonAvailableFlights = gson.toJson(availableFlights)
        prefsEditor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), jsonAvailableFlights).apply()

        val jsonWaitingFlights = gson.toJson(unavailableFlights)
        prefsEditor.putString(getString(R.string.PREF_WAITING_ARRAY), jsonWaitingFlights).apply()

        val jsonPromoFlights = gson.toJson(promotionFlights)
        prefsEditor.putString(getString(R.string.PREF_PROMOS_ARRAY), jsonPromoFlights).apply()


        // Defaults are always sent. They stay separate from the selected values, which are sent
        // only when filtered.
        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Copies the listed fields into a new CountryRoute, so only these fields are serialized to
        // JSON. With a null countryFrom, every copied field is null.
        val countryF = CountryRoute()
        countryF.state = countryFrom?.state
        countryF.`is_arabic` = countryFrom?.`is_arabic`
        countryF.lat = countryFrom?.lat
        countryF.lon = countryFrom?.lon
        countryF.code = countryFrom?.code
        countryF.name = countryFrom?.name
        countryF.name_ar = countryFrom?.name_ar
        countryF.country = countryFrom?.country
        countryF.country_ar = countryFrom?.country_ar
        countryF.address = countryFrom?.address
        countryF.address_ar = countryFrom?.address_ar
        countryF.sectionLetter = countryFrom?.sectionLetter
        countryF.sectionIndex = countryFrom?.sectionIndex

        val countryT = CountryRoute()
        // Unlike countryFrom, a null countryTo throws a NullPointerException here.
        countryT.state = countryTo!!.state
        countryT.`is_arabic` = countryTo!!.`is_arabic`
        countryT.lat = countryTo!!.lat
        countryT.lon = countryTo!!.lon
        countryT.code = countryTo!!.code
        countryT.name = countryTo!!.name
        countryT.name_ar = countryTo!!.name_ar
        countryT.country = countryTo!!.country
        countryT.country_ar = countryTo!!.country_ar
        countryT.address = countryTo!!.address
        countryT.address_ar = countryTo!!.address_ar
        countryT.sectionLetter = countryTo!!.sectionLetter
        countryT.sectionIndex = countryTo!!.sectionIndex

        intent.putExtra("STATE_TO_COUNTRY", gson.toJson(countryT))
        intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(countryF))

        // The result comes back through onActivityResult with request code 332.
        startActivityForResult(intent, 332)
    }

}
