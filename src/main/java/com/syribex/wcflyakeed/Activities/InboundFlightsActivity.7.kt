package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.Comparators.FlightDepTimeComparatorInbound
import com.syribex.wcflyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.wcflyakeed.Comparators.FlightPriceComparator2Inbound
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import java.util.Collections

/**
 * Holds the inbound results split into direct and non-direct lists, and reorders or rebuilds them
 * from the sort and filter choices returned by the filter screen.
 */
class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private lateinit var inboundDirectFlights: ArrayList<InBound>
    private lateinit var inboundNonDirectFlights: ArrayList<InBound>

    /**
     * Set to 1 on every filter result. It is then overwritten by SORT_SELECTED when extras are
     * present, and becomes 0 if that key is missing.
     */
    private var nSortSelected = 0
    private var isSortChanged = false
    private var isStopsChanged = false
    private var isAirlinesChanged = false
    private var isDayChanged = false
    private var isDurationEdited = false
    private var isPriceRangeEdited = false
    private var isStatusChanged = false
    private var isFiltered = false
    private var isDawn = false
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false

    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String
    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0
    private var isCheapest: Boolean = false
    private var isAvailable: Boolean = false
    private var isWaiting: Boolean = false
    private var isPromo: Boolean = false


    /**
     * Sorts both lists by price, then makes one forward pass over neighbours. Adjacent flights
     * with the same depTime and non-empty airlinePriority are ordered by ascending numeric
     * priority. A non-numeric priority throws NumberFormatException.
     */
    private fun sortFlightsByPriceAndAirline(){
        Collections.sort(inboundDirectFlights, FlightPriceComparator2Inbound())
        Collections.sort(inboundNonDirectFlights, FlightPriceComparator2Inbound())

        //Sort according to the preferred airline
        var nNextIndex = 0
        var currentFlight: InBound
        var nextFlight: InBound
        // Only one pass is made, so a larger priority travels to the end of its run while a
        // smaller one moves up at most one slot. For example, priorities 3,2,1 at the same depTime
        // end as 2,1,3.
        for(i in 0 until inboundDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundDirectFlights[i]
            if(nNextIndex != inboundDirectFlights.size) {
                nextFlight = inboundDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
        for(i in 0 until inboundNonDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundNonDirectFlights[i]
            if(nNextIndex != inboundNonDirectFlights.size) {
                nextFlight = inboundNonDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundNonDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundNonDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists ordered by departure time, with each equal-depTime group ordered by
     * duration. It then applies the same single adjacent priority pass, which can override the
     * duration order for a neighbouring pair.
     */
    private fun sortFlightsByTimeAndAirline(){
        val inboundDirectFlightsSorted = ArrayList<InBound>()
        val inboundNonDirectFlightsSorted = ArrayList<InBound>()
        val inboundDirectFlightsSortedHelper: LinkedHashMap<String?, ArrayList<InBound>> = LinkedHashMap()
        val inboundNonDirectFlightsSortedHelper: LinkedHashMap<String?, ArrayList<InBound>> = LinkedHashMap()

        // ---------------------------------------- direct flights ----------------------------------------

        Collections.sort(inboundDirectFlights, FlightDepTimeComparatorInbound())

        // Hidden direct flights are never added to the helper map. Because the list is cleared and
        // refilled from the map, they are dropped from inboundDirectFlights. Non-direct flights
        // are kept whether hidden or not.
        for(directFlight in inboundDirectFlights){
            if(directFlight.isShowHide) continue
            // The hour comes from the first two characters of depTime. A depTime shorter than two
            // characters, or one whose first two characters are not an integer, throws here.
            val nFlightTimeHour = directFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour < 0) continue
            if(inboundDirectFlightsSortedHelper.containsKey(directFlight.depTime)){
                inboundDirectFlightsSortedHelper[directFlight.depTime]!!.add(directFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(directFlight)
                inboundDirectFlightsSortedHelper[directFlight.depTime] = tempFlightList
            }
        }
        // A second pass adds depTimes with a negative hour, such as "-1...". LinkedHashMap keeps
        // insertion order, so those groups come after every non-negative group regardless of the
        // comparator order.
        for(directFlight in inboundDirectFlights){
            if(directFlight.isShowHide) continue
            val nFlightTimeHour = directFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour >=0) continue
            if(inboundDirectFlightsSortedHelper.containsKey(directFlight.depTime)){
                inboundDirectFlightsSortedHelper[directFlight.depTime]!!.add(directFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(directFlight)
                inboundDirectFlightsSortedHelper[directFlight.depTime] = tempFlightList
            }
        }

        // Groups are emitted in map insertion order, which is the depTime-sorted order within each
        // of the two passes.
        for (i in inboundDirectFlightsSortedHelper) {
            val tempFlightList = i.value
            Collections.sort(
                tempFlightList, FlightDurationComparatorInbound()
            )
            inboundDirectFlightsSorted.addAll(tempFlightList)
        }

        // ---------------------------------------- non direct flights ----------------------------------------
        Collections.sort(inboundNonDirectFlights, FlightDepTimeComparatorInbound())
        for(nonDirectFlight in inboundNonDirectFlights){
            val nFlightTimeHour = nonDirectFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour < 0) continue
            if(inboundNonDirectFlightsSortedHelper.containsKey(nonDirectFlight.depTime)){
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime]!!.add(nonDirectFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(nonDirectFlight)
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime] = tempFlightList
            }
        }
        for(nonDirectFlight in inboundNonDirectFlights){
            val nFlightTimeHour = nonDirectFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour >= 0) continue
            if(inboundNonDirectFlightsSortedHelper.containsKey(nonDirectFlight.depTime)){
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime]!!.add(nonDirectFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(nonDirectFlight)
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime] = tempFlightList
            }
        }
        for (i in inboundNonDirectFlightsSortedHelper) {
            val tempFlightList = i.value
            Collections.sort(
                tempFlightList, FlightDurationComparatorInbound()
            )
            inboundNonDirectFlightsSorted.addAll(tempFlightList)
        }

        // Both lists are refilled in place rather than replaced, so anything holding these list
        // references sees the new order.
        inboundDirectFlights.clear()
        inboundDirectFlights.addAll(inboundDirectFlightsSorted)
        inboundNonDirectFlights.clear()
        inboundNonDirectFlights.addAll(inboundNonDirectFlightsSorted)

        //Sort according to the preferred airline
        var nNextIndex = 0
        var currentFlight: InBound
        var nextFlight: InBound
        for(i in 0 until inboundDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundDirectFlights[i]
            // Hidden flights are skipped in this pass, and a pair is also skipped when its second
            // flight is hidden.
            if(currentFlight.isShowHide) continue
            if(nNextIndex != inboundDirectFlights.size) {
                nextFlight = inboundDirectFlights[nNextIndex]
                if(nextFlight.isShowHide) continue
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
        for(i in 0 until inboundNonDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundNonDirectFlights[i]
            if(nNextIndex != inboundNonDirectFlights.size) {
                nextFlight = inboundNonDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundNonDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundNonDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
    }

    /**
     * finish() runs after the default back handling, so this screen is closed even when back is
     * reached through the home button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful filter result is handled here. Everything else goes to the default
        // handler.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER) {
            var nSelected = 0
            // A RESULT_OK filter result without an Intent throws here.
            val returnData = data!!.extras
            var isResetDefault = false
            var nonStop = false
            var oneStop = false
            var twoMoreStops = false
            var strSelectedAirlines: String? = ""
            // If there are no extras, reset stays false, so the filtered load runs with all stop
            // flags false and an empty airline string.
            nSortSelected = 1
            if(returnData != null){
                isSortChanged = returnData.getBoolean("IS_SORT_SELECTED", false)
                isStopsChanged = returnData.getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = returnData.getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = returnData.getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = returnData.getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = returnData.getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = returnData.getBoolean("IS_STATUS_SELECTED", false)
                // nSelected counts how many filter sections were changed. That count is shown as
                // the filter badge.
                if(isSortChanged) nSelected++
                if(isStopsChanged) nSelected++
                if(isAirlinesChanged) nSelected++
                if(isDayChanged) nSelected++
                if(isDurationEdited) nSelected++
                if(isPriceRangeEdited) nSelected++
                if(isStatusChanged) nSelected++

                nSortSelected = returnData.getInt("SORT_SELECTED")
                // These lookups default to false when the key is absent.
                nonStop = returnData.getBoolean("IS_NONSTOP")
                oneStop = returnData.getBoolean("IS_ONESTOP")
                twoMoreStops = returnData.getBoolean("IS_TWOMORESTOPS")
                isDawn = returnData.getBoolean("IS_DAWN", false)
                isMorning = returnData.getBoolean("IS_MORNING", false)
                isAfternoon = returnData.getBoolean("IS_AFTERNOON", false)
                isEvening = returnData.getBoolean("IS_EVENING", false)
                strSelectedMinDuration = returnData.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = returnData.getString("SET_MAX_DURATION", "0")
                nSelectedMinPrice = returnData.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = returnData.getDouble("SET_MAX_PRICE", 0.0)
                isCheapest = returnData.getBoolean("IS_CHEAPEST", false)
                isAvailable = returnData.getBoolean("IS_AVAILABLE", false)
                isWaiting = returnData.getBoolean("IS_WAITING", false)
                isPromo = returnData.getBoolean("IS_PROMO", false)
                // A missing AIRLINES key yields null here, which makes the later non-null
                // assertion throw.
                strSelectedAirlines = returnData.getString("AIRLINES")

                isResetDefault = returnData.getBoolean("IS_RESET_DEFAULT", false)
            }

            // A reset clears isFiltered and reloads the unfiltered lists. The other state read
            // above is left as received.
            if(isResetDefault){
                // Reset filter.
                isFiltered = false
                loadDirectAndNonDirectFlights()
            }
            else {
                loadDirectAndNonDirectFlightsFiltered(nonStop, oneStop, twoMoreStops, strSelectedAirlines!!)
            }
            // The badge is updated after both the reset path and the filtered path, so a reset
            // still shows whatever count the result carried.
            setFilterBadge(nSelected)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        // Every menu item is reported as consumed, including items with no handling.
        return true
    }

}
