package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lists outbound flights and rebuilds the departures list whenever the stop, airline, duration,
 * price, timeslot or alert filters change.
 */
class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var hasAllAirports: Boolean = false
    private var isChangeRequest: Boolean = false
    //Departures List
    lateinit var listAdapter: DepartureListAdapter

    //For filtering
    private var renderArrayList: ArrayList<Outbound> = ArrayList()
    private var renderAllDirectFlights: ArrayList<Outbound> = ArrayList()
    private var renderAllNonDirectFlights: ArrayList<Outbound> = ArrayList()

    //For alerting the user about N/A flights
    private val unavailableFlights: ArrayList<Outbound> = ArrayList()
    //For alerting the user about cheapest flights
    private val cheapestFlights: ArrayList<Outbound> = ArrayList()
    //For alerting the user about available flights
    private val availableFlights = ArrayList<Outbound>()
    //For alerting the user about promotion flights
    private val promotionFlights: ArrayList<Outbound> = ArrayList()

    //DEBUG
    private val TAG = OutboundFlightsActivity::class.java.simpleName

    //Filters
    private var strSelectedAirlinesFilter: String? = null
    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isAfternoon: Boolean = false
    private var isEvening: Boolean = false
    /**
     * Price bounds are inclusive on both ends, and at 0.0/0.0 only flights with a computed price
     * of exactly 0 pass the price check.
     */
    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0
    /**
     * Blank or non-numeric durations count as 0, so an empty maximum admits only zero-duration
     * flights.
     */
    private var strSelectedMinDuration: String = ""
    private var strSelectedMaxDuration: String = ""
    private var nSortSelected: Int = 0
    private var isWaiting: Boolean = false
    private var isCheapest: Boolean = false
    private var isAvailable: Boolean = false
    private var isPromo: Boolean = false
    private var isFiltered: Boolean = false
    private var strAirlineIataForChangeRequest = ""

    //Other
    private var strCompanyName: String? = ""

    private fun loadDirectAndNonDirectFlightsFiltered(nonStopSelected: Boolean, oneStopSelected: Boolean, twoMoreStopsSelected: Boolean, strSelectedAirlines: String) {
        // Both lists are cleared first so that repeated filtering does not pile up flights from
        // earlier runs.
        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        val airlineMap = HashMap<String,String>()
        // Trailing empty entries are dropped, so "SV,XY," yields ["SV", "XY"]. Keys are stored
        // upper-cased while lookups use marketCode as given, so a lower-case marketCode never
        // matches.
        val arrSelectedAirlines = strSelectedAirlines.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        strSelectedAirlinesFilter = strSelectedAirlines
        for (airline in arrSelectedAirlines)
            airlineMap.put(airline.toUpperCase(), airline)

        //For timeslot filtering
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        // depTime arrives as four digits; "1830" parses to 18:30.
        val simpleTimeFormat = SimpleDateFormat("HHmm")
        // Both formats parse onto the same default calendar day, so these checks compare time of
        // day only. Both ends are inclusive at minute precision, so the four slots cover 00:00 to
        // 23:59 without overlap; "0459" is dawn and "0500" is morning.
        val isDawnTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("00:00") == theTimeSlot || simpleDateFormat.parse("00:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("04:59") == theTimeSlot || simpleDateFormat.parse("04:59")!!.after(theTimeSlot))}
        val isMorningTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("05:00") == theTimeSlot || simpleDateFormat.parse("05:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("11:59") == theTimeSlot || simpleDateFormat.parse("11:59")!!.after(theTimeSlot))}
        val isAfternoonTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("12:00") == theTimeSlot || simpleDateFormat.parse("12:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("17:59") == theTimeSlot || simpleDateFormat.parse("17:59")!!.after(theTimeSlot))}
        val isEveningTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("18:00") == theTimeSlot || simpleDateFormat.parse("18:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("23:59") == theTimeSlot || simpleDateFormat.parse("23:59")!!.after(theTimeSlot))}
        //For alert bundle related functionality
        val isFlightVisibleOnAlert = { flights: List<Outbound>, theFlight: Outbound -> flights.any{ it.flightID == theFlight.flightID } }
        // Returns the flight only when an enabled alert flag's list holds its flightID, and null
        // otherwise. If all four flags are false, every flight is dropped.
        val filterWithAlertFlightFilter =  { theFlight: Outbound ->
            var theAlertFlight : Outbound? = null
            //Only if the flight is part of the list we show it - otherwise we wouldn't show the flight
            if (isCheapest && isFlightVisibleOnAlert(cheapestFlights, theFlight))
                theAlertFlight = theFlight
            if (isAvailable && isFlightVisibleOnAlert(availableFlights, theFlight))
                theAlertFlight = theFlight
            if (isWaiting && isFlightVisibleOnAlert(unavailableFlights, theFlight))
                theAlertFlight = theFlight
            if (isPromo && isFlightVisibleOnAlert(promotionFlights, theFlight))
                theAlertFlight = theFlight
            theAlertFlight
        }

        for (theOutboundFlight in renderArrayList) {
            val nNumberOfStops = theOutboundFlight.stops
            val nPrice = theOutboundFlight.computedPrice

            // Direct flights are added only when nonStopSelected is set. Stop counts of 1 and
            // above go to the non-direct list.
            if (nNumberOfStops === 0) {
                //For duration filtering
                //Check that the marketing airline iata code is part of the selected airline code
                val durationCondition = (theOutboundFlight.duration?.toIntOrNull() ?: 0) >= (strSelectedMinDuration.toIntOrNull() ?: 0) && (theOutboundFlight.duration?.toIntOrNull() ?: 0) <= (strSelectedMaxDuration.toIntOrNull() ?: 0)
                // The direct branch matches marketCode untrimmed, and a null code never matches
                // because no null key is stored.
                if (!airlineMap.containsKey(theOutboundFlight.marketCode) || !durationCondition)
                    continue

                //Also make sure that we're in bound with the price filters
                if (nPrice >= nSelectedMinPrice && nPrice <= nSelectedMaxPrice && theOutboundFlight.isAvailable) {

                    //For timeslot filtering
                    try {
                        // A null depTime falls back to "0000", which lands in the dawn slot. An
                        // unparseable time throws, so the flight is logged and skipped.
                        val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                        // && binds tighter than ||, so the flight passes if any enabled slot
                        // contains its departure time.
                        if (this.isDawn && isDawnTimeSlot(myDate) ||
                                        this.isMorning && isMorningTimeSlot(myDate) ||
                                        this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                        this.isEvening && isEveningTimeSlot(myDate)) {
                            val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                            if (nonStopSelected && theAlertFlight != null)
                                renderAllDirectFlights.add(theAlertFlight)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                    }
                } else {
                    //For timeslot filtering
                    try {
                        val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                        if (this.isDawn && isDawnTimeSlot(myDate) ||
                                        this.isMorning && isMorningTimeSlot(myDate) ||
                                        this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                        this.isEvening && isEveningTimeSlot(myDate)) {
                            val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                            if (nonStopSelected && theAlertFlight != null)
                                renderAllDirectFlights.add(theAlertFlight)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                    }
                }
            }else {
                val durationCondition = (theOutboundFlight.duration?.toIntOrNull() ?: 0) >= (strSelectedMinDuration.toIntOrNull() ?: 0) && (theOutboundFlight.duration?.toIntOrNull() ?: 0) <= (strSelectedMaxDuration.toIntOrNull() ?: 0)
                // The non-direct branch trims control characters and spaces from marketCode before
                // the airline lookup.
                if (airlineMap.containsKey(theOutboundFlight.marketCode?.trim { it <= ' ' }) && durationCondition) {
                    // The price range is inclusive and also requires isAvailable.
                    if (nPrice >= nSelectedMinPrice && nPrice <= nSelectedMaxPrice && theOutboundFlight.isAvailable) {
                        //For timeslot filtering
                        try {
                            val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                            if (this.isDawn && isDawnTimeSlot(myDate) ||
                                            this.isMorning && isMorningTimeSlot(myDate) ||
                                            this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                            this.isEvening && isEveningTimeSlot(myDate)) {
                                val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                                if (theAlertFlight != null) {
                                    // Exactly one stop needs oneStopSelected, and any higher count
                                    // needs twoMoreStopsSelected.
                                    if (nNumberOfStops === 1 && oneStopSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    else if (nNumberOfStops > 1 && twoMoreStopsSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                        }
                    } else {
                        //For timeslot filtering
                        try {
                            val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                            if (this.isDawn && isDawnTimeSlot(myDate) ||
                                            this.isMorning && isMorningTimeSlot(myDate) ||
                                            this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                            this.isEvening && isEveningTimeSlot(myDate)) {
                                val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                                if (theAlertFlight != null) {
                                    if (nNumberOfStops === 1 && oneStopSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    else if (nNumberOfStops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                        }

                    }
                }
            }


        }

        //sort according to preference
        if (nSortSelected === 0)
            // Sorting runs after both lists are filled and before the adapter is built. An
            // nSortSelected of 0 picks the time sort and any other value picks the price sort.
            this.sortFlightsByTimeAndAirline()
        else
            this.sortFlightsByPriceAndAirline()

        // The adapter is rebuilt only when at least one list has flights. Otherwise the error view
        // is shown and isFiltered keeps its previous value.
        if (renderAllDirectFlights.size > 0 || renderAllNonDirectFlights.size > 0) {
            val theButtonNext = findViewById<Button>(R.id.btnUnavailableNext)
            listAdapter = DepartureListAdapter(this,
                    renderAllDirectFlights,
                    renderAllNonDirectFlights,
                    theButtonNext,
                    renderAllNonDirectFlights.size > 0,
                    hasAllAirports,
                    theNumberOfHiddenFlights = renderAllNonDirectFlights.size,
                    isNonStopSelectedInTheBeginning = nonStopSelected,
                    isOneStopSelectedInTheBeginning = oneStopSelected,
                    isMoreStopSelectedInTheBeginning = twoMoreStopsSelected,
                    isChangeRequest = isChangeRequest,
                    strAirlineIataForChangeRequest = strAirlineIataForChangeRequest)

            //Set inner policies for showing/hiding details
            listAdapter.setCompanyNamePolicy(strCompanyName)

            //SET IT
            findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter
            listAdapter.notifyDataSetChanged()
            // This is set only when a filtered result was actually shown.
            isFiltered = true
        } else {
            val strErrorTitle = getString(R.string.no_results_found)
            val strErrorMsg = getString(R.string.no_results_filter)
            this.setRecyclerViewError(strErrorTitle, strErrorMsg)
        }
    }

}
