package com.syribex.wcflyakeed.Activities

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var appSetings: SettingsResponse? = null
    lateinit var listAdapter: DepartureListAdapter
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    private var renderArrayList: ArrayList<Outbound> = ArrayList()
    private var hmAirlines: LinkedHashMap<String, String> = LinkedHashMap()

    private var strSelectedAirlinesFilter: String = ""
    private var renderAllDirectFlights: ArrayList<Outbound> = ArrayList()
    private var renderAllNonDirectFlights: ArrayList<Outbound> = ArrayList()

    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    private var hasAllAirports: Boolean = false

    //Calculate Dep/Arrival DayTime
    private var nDawnFlights: Int = 0
    private var nMorningFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    private var strDepFlightNoRecommend: String = ""
    private var strRetFlightNoRecommend: String = ""
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""

    private var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0

    private val unavailableFlights: ArrayList<Outbound> = ArrayList()
    private val cheapestFlights: ArrayList<Outbound> = ArrayList()
    private val availableFlights: ArrayList<Outbound> = ArrayList()
    private val promotionFlights: ArrayList<Outbound> = ArrayList()

    private var isChangeRequest: Boolean = false
    private var strAirlineIataForChangeRequest: String = ""

    private var isRoundTrip: Boolean = false

    //For MasterPricer Flights
    private  var newflightlist: FlightList2? = null
    private var oldFlightlist: FlightLists? = null

    private var nSortSelected: Int = 0
    fun loadDirectAndNonDirectFlights() {
        renderArrayList.clear()

        if (appSetings?.data?.isEnableMasterPricer == true) {
            // Returning here leaves renderArrayList empty but keeps the previous filter lists,
            // counters and adapter.
            if (newflightlist?.data == null) return
            if (newflightlist?.data?.flights == null) return
            val render = newflightlist?.data?.flights?.render
            if (!render.isNullOrEmpty()) renderArrayList.addAll(render)
        } else {
            if (oldFlightlist?.data == null) return
            if (oldFlightlist?.data?.flights == null) return
            val renderOutbounds = oldFlightlist?.data?.flights?.renderOutbounds
            if (!renderOutbounds.isNullOrEmpty()) renderArrayList.addAll(renderOutbounds)
        }

        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        unavailableFlights.clear()
        cheapestFlights.clear()
        availableFlights.clear()
        promotionFlights.clear()

        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0

        strDefaultMinDuration = "0"
        strDefaultMaxDuration = "0"

        renderArrayList.forEach { render ->
            countDayTypes(render)

            if (!render.marketCode.isNullOrBlank()) {
                val mktCode = render.marketCode?.toUpperCase(Locale.ENGLISH)
                var airlineName: String?

                if (SystemLib.airlineDetailsHashMap[mktCode] != null) {
                    val airlineDetails: AirlineDetails? = SystemLib.airlineDetailsHashMap[mktCode]
                    airlineName = airlineDetails?.en
                }
                else
                    airlineName = mktCode

                // Keys are upper-cased, so market codes that differ only in case share one entry.
                // The name falls back to the code when no airline details exist, and to "" when
                // the English name is null.
                hmAirlines[render.marketCode?.toUpperCase(Locale.ENGLISH)?: ""] = airlineName ?: ""
            }
        }

        // These groups overlap: one flight can be cheapest, have a promo and be available at the
        // same time.
        availableFlights.addAll(renderArrayList.filter { it.isAvailable_2() })
        cheapestFlights.addAll(renderArrayList.filter { it.isCheapest() })
        unavailableFlights.addAll(renderArrayList.filter { !it.isAvailable_2() })
        promotionFlights.addAll(renderArrayList.filter { it.hasPromo() })

        //Deside here if there are direct flights
        //Separate from NonDirect Flights
        renderAllDirectFlights.addAll(renderArrayList.filter { it.stops == 0 })
        renderAllNonDirectFlights.addAll(renderArrayList.filter { it.stops > 0 })

        hasNonStop = renderAllDirectFlights.any()
        hasOneStop = renderAllNonDirectFlights.any { it.stops == 1 }
        hasTwoOrMoreStops = renderAllNonDirectFlights.any { it.stops > 1 }

        // Every code is followed by a comma, so two airlines give "AA,BB,".
        hmAirlines.forEach { substring ->
            strSelectedAirlinesFilter += substring.key + ","
        }
        // Both lists must be non-empty to show separate sections; otherwise every flight is moved
        // into the direct list below.
        val hasSepFlights = renderAllDirectFlights.size > 0 && renderAllNonDirectFlights.size > 0

        if (!hasSepFlights) {
            renderAllDirectFlights.clear()
            // The non-direct list is kept, so when there are no direct flights its flights also
            // appear in the direct list. Min/max below are unaffected by these duplicates.
            renderAllDirectFlights.addAll(renderArrayList)
        }

        //Get all the duration
        val data = ArrayList<Outbound>()
        data.addAll(renderAllDirectFlights)
        data.addAll(renderAllNonDirectFlights)

        if (data.size > 1)
            data.sortBy { it.duration }

        // Durations are strings, so sorting is by characters. This orders by time only when all
        // durations have the same digit width, e.g. "0130" before "1045". An empty result falls
        // back to "0000".
        val nMin = data.getOrNull(0)?.duration ?: "0000"
        strDefaultMinDuration = nMin

        val nMax = data.getOrNull(data.size - 1)?.duration ?: "0000"
        strDefaultMaxDuration = nMax

        //Calculate Min/Max here
        val prices = ArrayList<Outbound>()
        prices.addAll(renderAllDirectFlights)
        prices.addAll(renderAllNonDirectFlights)

        if (prices.size > 1)
            prices.sortBy { it.computedPrice }

        // Without flights both price bounds stay at 0.0.
        nDefaultMinPrice = prices.getOrNull(0)?.computedPrice ?: 0.0
        nDefaultMaxPrice = prices.getOrNull(prices.size - 1)?.computedPrice ?: 0.0

        //Sort by the selected order
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()

        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                // The recommended item snaps to the top of the list instead of the nearest edge.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        listAdapter = DepartureListAdapter(this,
                renderAllDirectFlights,
                renderAllNonDirectFlights,
                findViewById<Button>(R.id.btnUnavailableNext),
                hasSepFlights,
                hasAllAirports,
                renderAllNonDirectFlights.size,
                isChangeRequest,
                strAirlineIataForChangeRequest
        )

        //Scroll into the Recommended (if any) Flight
        var nToBeSelectedPosition = 0
        if (strDepFlightNoRecommend.isNotEmpty()) {
            listAdapter.autoSelectAFlight = true
            val recommendation = renderArrayList.find { it.flightNumber == strDepFlightNoRecommend }

            if(recommendation != null) {
                listAdapter.recommendedFlight = recommendation

                if (isRoundTrip) {
                    listAdapter.setStrRetFlightNoRecommend(strRetFlightNoRecommend)
                }

                //Set if recommended is NonDirectFlight or Not
                listAdapter.directFlightRecommended = recommendation.stops == 0
                // This runs before the position lookup below, which reads renderFlights after the
                // call.
                if (recommendation.stops > 0) listAdapter.addNonDirectFlights()

                //Retrieve the ItemPosition of the Recommended Item
                nToBeSelectedPosition = listAdapter.renderFlights.indexOfFirst { it.flightNumber == strDepFlightNoRecommend }
            }
        }

        //Set Adapter
        findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        //Scroller
        if (nToBeSelectedPosition > 0) {
            smoothScroller?.targetPosition = nToBeSelectedPosition
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        logAppEvents(renderArrayList.size)
    }
}
