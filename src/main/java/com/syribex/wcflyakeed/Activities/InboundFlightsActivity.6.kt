package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.Date

class InboundFlightsActivity : AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {

    private var hasAllAirports: Boolean = false
    private var isChangeRequest: Boolean = false

    private var nSortSelected: Int = 0

    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0

    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isEvening: Boolean = false
    private var isAfternoon: Boolean = false

    private var isAvailable: Boolean = false
    private var isCheapest: Boolean = false
    private var isWaiting: Boolean = false
    private var isUnavailable: Boolean = false
    private var isPromo: Boolean = false

    private var isFiltered: Boolean = false

    private var TAG: String = "InboundFlightsActivity"


    private var selectedRender: Outbound? = null

    private lateinit var inBoundArrayList: ArrayList<InBound>
    private lateinit var inboundDirectFlights: ArrayList<InBound>
    private lateinit var inboundNonDirectFlights: ArrayList<InBound>

    private lateinit var cheapestList: ArrayList<InBound>
    private lateinit var availableList: ArrayList<InBound>
    private lateinit var unavailableList: ArrayList<InBound>
    private lateinit var promoList: ArrayList<InBound>

    private var nNonDirectTotalFlights: Int = 0


    private var listAdapter: ReturnListAdapter? = null
    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String


    private lateinit var strSelectedAirlinesFilter: String

    // Filters the inbound flights by airline, duration, departure time and list membership,
    // then refreshes the results list on screen.
    private fun loadDirectAndNonDirectFlightsFiltered(nonStopChecked: Boolean, oneStopChecked: Boolean, moreStopChecked: Boolean,selectedAirLine:String) {
        // The lists are cleared in place and refilled, and the same list objects are then passed
        // to the adapter.
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()

        var airlineMap = HashMap<String, String>()

        val sdfHour = SimpleDateFormat("HH:mm")
        val sdfHourNon24 = SimpleDateFormat("HHmm")

        fun isTimeBetweenTwoTime(argStartTime: String, argEndTime: String, argCurrentTime: Date): Boolean {
            var valid = false
            //Start Time
            val startTime = sdfHour.parse(argStartTime)
            val newStartTime = startTime

            //End Time
            val endTime = sdfHour.parse(argEndTime)

            //Current Time
            val currentTime = argCurrentTime

            //Check Times
            if (newStartTime == currentTime || newStartTime.before(currentTime)) {
                valid = endTime == currentTime || endTime.after(currentTime)
            }

            return valid
        }

        var loadFlight = false

        var filterAir = selectedAirLine

        // dropLastWhile removes trailing empty entries, so "EK,QR," gives two airlines.
        var airlines = filterAir.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        strSelectedAirlinesFilter = filterAir

        for (i in airlines.indices) {
            // Keys are upper-cased, so a trimmed marketCode only matches if it is also upper-case.
            airlineMap[airlines[i].toUpperCase()] = airlines[i]
        }

        inBoundArrayList
            .filter { !it.isDuplicateFlight }
            .forEach { inBound ->
                val stops = inBound.stops

                var selectedFlight: InBound? = null
                if (airlineMap.containsKey(inBound.marketCode?.trim { it <= ' ' })) {
                    // Duration and both bounds are compared as whole numbers, inclusive at both
                    // ends. A null duration, or a value that is not a number, throws here, outside
                    // the try below.
                    if (inBound.duration!!.toInt() >= strSelectedMinDuration.toInt() && inBound.duration!!.toInt() <= strSelectedMaxDuration.toInt()) {
                        try {
                            // Both the "HHmm" departure time and the "HH:mm" window bounds parse
                            // to the same default day, so the comparison is by time of day only.
                            // For example, "0730" falls in 05:00–11:59.
                            val date = sdfHourNon24.parse(inBound.depTime)
                            // loadFlight is declared outside the loop, so it is reset for every
                            // flight before the time windows are checked.
                            loadFlight = false
                            // Every window includes both of its ends and works to the minute. A
                            // 04:59 departure counts as dawn and a 05:00 one as morning, so no
                            // minute of the day is left out.
                            if (isDawn && isTimeBetweenTwoTime("00:00", "04:59", date)) {
                                loadFlight = true
                            }
                            if (isMorning && isTimeBetweenTwoTime("05:00", "11:59", date)) {
                                loadFlight = true
                            }
                            if (isAfternoon && isTimeBetweenTwoTime("12:00", "17:59", date)) {
                                loadFlight = true
                            }
                            if (isEvening && isTimeBetweenTwoTime("18:00", "23:59", date)) {
                                loadFlight = true
                            }
                        } catch (e2: Exception) {
                            // A departure time that cannot be parsed drops that flight and does
                            // not stop the whole filter.
                            loadFlight = false
                            e2.printStackTrace()
                            Log.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e2)
                        }
                        if (loadFlight) {
                            // Each flight is matched to a list by inBoundID. A flight is kept if
                            // it belongs to any enabled list. Waiting checks unavailableList, and
                            // promo is checked on its own.
                            if (isCheapest && cheapestList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            } else if (isAvailable && availableList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            } else if (isWaiting && unavailableList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            }
                            if (isPromo && promoList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            }

                            if (selectedFlight != null) {
                                // Zero stops go to the direct list. One stop, or more than one,
                                // goes to the non-direct list. A negative stop count is dropped.
                                if (stops == 0) {
                                    if (nonStopChecked) {
                                        //Direct Flights
                                        inboundDirectFlights.add(selectedFlight)
                                    }
                                } else if (stops == 1) {
                                    if (oneStopChecked) {
                                        //Non Direct Flights
                                        inboundNonDirectFlights.add(selectedFlight)
                                    }
                                } else if (stops > 1) {
                                    if (moreStopChecked) {
                                        //Non Direct Flights
                                        inboundNonDirectFlights.add(selectedFlight)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }
        // The count is set before the empty check, so the screen shows 0 when nothing matches.
        findViewById<TextView>(R.id.tvwFilterCountInbound)!!.text =
            (inboundDirectFlights.size + inboundNonDirectFlights.size).toString()
        // With no results, the method returns before a new adapter is built and before isFiltered
        // is set.
        if (inboundDirectFlights.size <= 0 && inboundNonDirectFlights.size <= 0) {
            val largeMsg = getString(R.string.no_results_found)
            val subMsg = getString(R.string.no_results_filter)
            setRecyclerViewError(largeMsg, subMsg)
            return
        }
        listAdapter = ReturnListAdapter(
            this,
            inboundDirectFlights,
            inboundNonDirectFlights,
            findViewById<Button>(R.id.btnUnavailableNext),
            isUnavailable,
            inboundNonDirectFlights.size > 0,
            hasAllAirports,
            nNonDirectTotalFlights,
            nonStopChecked,
            oneStopChecked,
            moreStopChecked,
            selectedRender,
            isChangeRequest
        )
        findViewById<RecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        listAdapter!!.notifyDataSetChanged()
        isFiltered = true
    }

}
