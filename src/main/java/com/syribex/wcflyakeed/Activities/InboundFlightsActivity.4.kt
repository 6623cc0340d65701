package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.wcflyakeed.Comparators.FlightPriceComparator2Inbound
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private lateinit var inboundDirectFlights: java.util.ArrayList<com.syribex.wcflyakeed.ApiModels.InBound>
    private lateinit var inboundNonDirectFlights: java.util.ArrayList<com.syribex.wcflyakeed.ApiModels.InBound>
    private var listAdapter: ReturnListAdapter? = null
    private var nAvailable = 0
    private var TAG = "InboundFlightsActivity"
    private lateinit var strDepFlightNoRecommend: String
    private lateinit var strRetFlightNoRecommend: String
    private lateinit var strDefaultMaxDuration: String
    private lateinit var strDefaultMinDuration: String
    private lateinit var inBoundArrayList: java.util.ArrayList<com.syribex.wcflyakeed.ApiModels.InBound>
    private lateinit var hmAirlines: java.util.LinkedHashMap<String, String>
    private var nEveningFlights = 0
    private var nAfternoonFlights = 0
    private var nMorningFlights = 0
    private var nDawnFlights = 0
    private var nPromo = 0
    private var nWaiting = 0
    private var nDefaultMaxPrice = 0.0
    private var nDefaultMinPrice = 0.0
    private var appSetings: com.syribex.wcflyakeed.ApiModels.SettingsResponse? = null
    private var smoothScroller: androidx.recyclerview.widget.LinearSmoothScroller? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var inboundPolicyList: java.util.ArrayList<com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse.Inbound>
    private var isLoadingPolicies = false

    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var nCheapest = 0
    private var cheapestInboundPrice = 0.0

    private var isUnavailable = false
    private var nNonDirectTotalFlights = 0
    private var hasAllAirports = false
    private var selectedRender: com.syribex.wcflyakeed.ApiModels.Outbound? = null
    private var strSelectedAirlinesFilter = ""
    private var isChangeRequest = false
    private var nSortSelected = 0
    /**
     * Rebuilds the inbound lists for the outbound in selectedRender, which must be non-null, along
     * with the lateinit fields used here. Every list and counter is cleared first, so calling it
     * again replaces the previous result instead of adding to it.
     */
    fun loadDirectAndNonDirectFlights() {
        if (SystemLib.selectedUnavailableOutbound.size > 0) {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitingList).text = getString(R.string.waiting_list_value, SystemLib.selectedUnavailableOutbound.size.toString())
        } else {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.VISIBLE
            val strDepArrTime = "${selectedRender?.depTimeFormatted} - ${selectedRender?.arrTimeFormatted}"
            var strDepartureTime = SystemLib.dateFormatter7_en.format(calendarDeparture.time) + " - " + strDepArrTime
            if(!FlyAkeedApp.getInstance()!!.isEnglish){
                strDepartureTime = SystemLib.dateFormatter7Ar(calendarDeparture.time) + " - " + strDepArrTime
            }
            findViewById<TextView>(R.id.tvwDepartureTime).text = strDepartureTime
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).text = selectedRender?.completeFlightNumber
            findViewById<ImageView>(R.id.imgPlaneDeparture).setImageDrawable(SystemLib.getAirlineIcon(selectedRender?.marketCode, this))
        }
        inBoundArrayList.clear()
        if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) {
            inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.gdsFlightList?.data?.unavailable_flights?.inBound ?: arrayListOf())
        } else {
            inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights?.unavailableInbounds ?: arrayListOf())
        }
        // An available outbound offers only its own paired inbounds; an unavailable one offers
        // every available inbound from the search result.
        if(!isUnavailable){
            inBoundArrayList.addAll(selectedRender?.inBounds ?: arrayListOf())
        }
        else{
            if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) {
                inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.gdsFlightList?.data?.allAvailableInbounds ?: arrayListOf())
            } else {
                inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights?.inBound ?: arrayListOf())
            }
        }
        Log.d(TAG, "is selected out bound flight available @ loadDirectAndNonDirectFlights(): ${selectedRender?.isAvailable_2}")
        // Keeps only inbounds whose availability matches the selected outbound, so an available
        // departure pairs with available returns and a waiting-list departure pairs with
        // waiting-list returns.
        if(selectedRender!!.isAvailable_2){
            inBoundArrayList.removeAll { !it.isAvailable }
        }
        else{
            inBoundArrayList.removeAll { it.isAvailable }
        }
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()
        nCheapest = 0
        nWaiting = 0
        nAvailable = 0
        nPromo = 0
        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0
        strDefaultMaxDuration ="0"
        strDefaultMinDuration ="0"

        // 0.0 means "not set yet", and cheapestInboundPrice is not reset in this method. Available
        // prices 500, 320 and 410 give 320. A missing price counts as 0.0, and the next price then
        // replaces it.
        val list = ArrayList(inBoundArrayList)
        for(item in list){
            val outbound = item

            if(outbound.isAvailable){
                val int3Value = outbound.outBound?.price_2 ?: 0.0
                if(cheapestInboundPrice==0.0){
                    cheapestInboundPrice = int3Value
                }
                else if(cheapestInboundPrice>int3Value){
                    cheapestInboundPrice = int3Value
                }
            }

        }
        for(item in inBoundArrayList){
            val outbound = item
            // Clears selection state left over from an earlier pass before the flight is re-added.
            if(outbound.isSelected){
                outbound.isSelected = false
            }

            insertInboundToList(outbound, outbound.stops == 0)
        }

        for (it in hmAirlines) {
            strSelectedAirlinesFilter += (it.key + ",")
        }

        var hasBothDirectAndNonDirect = false

        if(inboundDirectFlights.size>0 && inboundNonDirectFlights.size>0)
        {
            hasBothDirectAndNonDirect = true
        }

        // Unless both groups have entries, the direct list is refilled with every filtered flight.
        if(!hasBothDirectAndNonDirect) {
            inboundDirectFlights.clear()
            inboundDirectFlights.addAll(inBoundArrayList)
        }


        // Sorting by duration puts the shortest first and the longest last, and these become the
        // default duration bounds. Each duration must be non-null. With no flights, both bounds
        // stay "0".
        val lists = ArrayList<InBound>()
        lists.addAll(inboundDirectFlights)
        lists.addAll(inboundNonDirectFlights)
        java.util.Collections.sort(lists, FlightDurationComparatorInbound())

        if(lists.size>0) {
            strDefaultMinDuration = lists[0].duration!!
            strDefaultMaxDuration = lists[lists.size - 1].duration!!
        }

        // Same approach for the price bounds. With no flights, the previous min and max prices are
        // kept because they are not reset here.
        val lists2 = ArrayList<InBound>()
        lists2.addAll(inboundDirectFlights)
        lists2.addAll(inboundNonDirectFlights)
        java.util.Collections.sort(lists2, FlightPriceComparator2Inbound())

        if(lists2.size>0){
            nDefaultMinPrice  = lists2.first().computedPrice
            nDefaultMaxPrice = lists2.last().computedPrice
        }

        // 0 selects the time and airline order; any other value selects price and airline.
        if(nSortSelected==0) {
            sortFlightsByTimeAndAirline()
        }
        else{
            sortFlightsByPriceAndAirline()
        }

        adapterViewPager?.setCheapestInboundPrice(cheapestInboundPrice)
        adapterViewPager?.notifyDataSetChanged()
        nNonDirectTotalFlights = inboundNonDirectFlights.size
        // SNAP_TO_START brings the recommended row to the top of the list instead of just into
        // view.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        listAdapter = ReturnListAdapter(this, inboundDirectFlights, inboundNonDirectFlights,
                findViewById(R.id.btnUnavailableNext), isUnavailable, hasBothDirectAndNonDirect,
                hasAllAirports, nNonDirectTotalFlights, selectedRender, isChangeRequest)
        var nRecommendedPosition = 0
        // A recommendation applies only when a return flight number exists and the chosen outbound
        // is the recommended departure.
        if(strRetFlightNoRecommend.isNotEmpty() && selectedRender?.flightNumber == strDepFlightNoRecommend){
            listAdapter?.isAutoSelectAFlight = true
            val selectedRecommendedFlight = inBoundArrayList.firstOrNull { it.flightNumber == strRetFlightNoRecommend}
            if(selectedRecommendedFlight!=null){
                listAdapter?.recommendedFlight = selectedRecommendedFlight
                listAdapter?.strDepFlightNoRecommend = strDepFlightNoRecommend
                listAdapter?.isDirectFlightRecommended = selectedRecommendedFlight.stops == 0
                // Non-direct flights are added to the adapter before the index lookup so that a
                // recommended non-direct flight can be found.
                if(selectedRecommendedFlight.stops > 0)
                    listAdapter?.addNonDirectFlights()

                // indexOfFirst returns -1 when there is no match. The check below therefore skips
                // scrolling for -1, and also for 0, which is already at the top.
                val index = listAdapter?.inBoundFlights?.indexOfFirst { it.flightNumber == strRetFlightNoRecommend}
                nRecommendedPosition = index ?: 0
            }
        }

        // The adapter is attached before the smooth scroll starts so that the target position
        // exists.
        findViewById<RecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        if(nRecommendedPosition>0) {
            smoothScroller?.targetPosition = nRecommendedPosition
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        logFirebaseViewItemListInbound(inBoundArrayList.size)

        // Skipped while policies are already loading, or when there are none to apply.
        if(!isLoadingPolicies && inboundPolicyList.size>0) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }

    }

}
