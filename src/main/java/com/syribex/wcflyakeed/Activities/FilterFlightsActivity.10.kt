package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint

class FilterFlightsActivity: MyMainCompatActivity() {

    /**
     * Comma-separated airline market codes from the last applied filter. Null or blank means no
     * airline is preselected.
     */
    private var strSelectedAirlinesFilter: String? = null

    /**
     * Chooses which list both update methods read. The other list is ignored.
     */
    var isOutbound = false //if true means the filter paased was for Departing Flights else it was for Returning Flights
    /**
     * When true, the duration bar keeps its current thumb positions and only its bounds are
     * updated.
     */
    var isFiltered = false // indicates that last filter was applied before

    private var airlineIndex = 0

    private val airlinesList = ArrayList<AirlineDetails>()

    @SuppressLint("InflateParams")
    private fun updateAvailableAirlines(outbounds: ArrayList<Outbound>?, inbounds: ArrayList<InBound>?){
        val listAirlinesFilter = ArrayList<String>()

        if (!strSelectedAirlinesFilter.isNullOrBlank()){
            // If we have an active filter containing some airlines marketCodes, add them all to a list.
            val arrSelectedAirlines = strSelectedAirlinesFilter?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (arrSelectedAirlines != null)
                listAirlinesFilter.addAll(arrSelectedAirlines)
        }

        // Both the row list and the table are cleared first so a repeated call does not duplicate
        // rows.
        airlinesList.clear()

        val tblAirlineDetails = findViewById<LinearLayout>(R.id.tblAirlineDetails)
        tblAirlineDetails.removeAllViews()

        if (isOutbound){
            // Grouping by market code yields one entry per airline, however many flights it has. A
            // null code becomes its own key.
            val distinctOutboundList = outbounds?.groupBy { it.marketCode }

            distinctOutboundList?.forEach {
                // Codes with no entry in the map get no row, so airlinesList can end up shorter
                // than the number of groups.
                val airlineDetails = SystemLib.airlineDetailsHashMap[it.key]
                if (airlineDetails != null){
                    // By reaching this line, we are sure that each line added in this loop will be unique
                    if (listAirlinesFilter.any { filterAirline -> filterAirline.equals(airlineDetails.marketCode, true) }){
                        // If the current airline is found in the airlines filter, mark it as filtered
                        airlineDetails.isSelectedInFilter = true
                    }
                    else {
                        airlineDetails.isSelectedInFilter = false
                    }

                    val itemFlightDetailRel = LayoutInflater.from(this).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                    val tvwAirlineName = itemFlightDetailRel.findViewById(R.id.tvwAirlineName) as TextView
                    val imgAirlineIcon = itemFlightDetailRel.findViewById(R.id.imgAirlineLogo) as ImageView
                    val imgChecked = itemFlightDetailRel.findViewById(R.id.imgCheckedAirline) as ImageView
                    val relAirlineDetails = itemFlightDetailRel.findViewById(R.id.relAirlineDetails) as RelativeLayout

                    // The market code is only a placeholder label. It is always overwritten below
                    // by the English or Arabic name.
                    tvwAirlineName.text = airlineDetails.marketCode
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true){
                        tvwAirlineName.text = airlineDetails.en
                    }
                    else {
                        // The Arabic name falls back to English when it is missing or blank.
                        if (airlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = airlineDetails.en
                        }
                        else {
                            tvwAirlineName.text = airlineDetails.ar
                        }
                    }

                    if (airlineDetails.icon != null)
                        imgAirlineIcon.setImageDrawable(airlineDetails.icon)
                    else
                        imgAirlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))


                    relAirlineDetails.setOnClickListener {
                        // Toggle the airline in the filter selection
                        airlineDetails.isSelectedInFilter = !airlineDetails.isSelectedInFilter
                        if (airlineDetails.isSelectedInFilter) {
                            imgChecked.visibility = View.VISIBLE
                            airlineDetails.marketCode?.let { code -> listAirlinesFilter.add(code) }
                        }
                        else {
                            imgChecked.visibility = View.GONE
                            // removeAll drops every case-insensitive match, so a code added twice
                            // is fully removed on a single deselect.
                            listAirlinesFilter.removeAll { code -> code.equals(airlineDetails.marketCode, true) }
                        }
                    }

                    // The default theme keeps the check icon's own color
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        imgChecked.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    // The initial check mark must match the preselection computed above, because
                    // the click listener only changes it on later taps.
                    if (airlineDetails.isSelectedInFilter)
                        imgChecked.visibility = View.VISIBLE
                    else
                        imgChecked.visibility = View.GONE

                    tblAirlineDetails.addView(itemFlightDetailRel)
                    airlinesList.add(airlineDetails)
                    airlineIndex += 1
                }
            }
        }
        else {
            val distinctInboundList = inbounds?.groupBy { it.marketCode }

            distinctInboundList?.forEach {
                val airlineDetails = SystemLib.airlineDetailsHashMap[it.key]
                if (airlineDetails != null){
                    // By reaching this line, we are sure that each line added in this loop will be unique
                    if (listAirlinesFilter.any { filterAirline -> filterAirline.equals(airlineDetails.marketCode, true) }){
                        // If the current airline is found in the airlines filter, mark it as filtered
                        airlineDetails.isSelectedInFilter = true
                    }
                    else {
                        airlineDetails.isSelectedInFilter = false
                    }

                    val itemFlightDetailRel = LayoutInflater.from(this).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                    val tvwAirlineName = itemFlightDetailRel.findViewById(R.id.tvwAirlineName) as TextView
                    val imgAirlineIcon = itemFlightDetailRel.findViewById(R.id.imgAirlineLogo) as ImageView
                    val imgChecked = itemFlightDetailRel.findViewById(R.id.imgCheckedAirline) as ImageView
                    val relAirlineDetails = itemFlightDetailRel.findViewById(R.id.relAirlineDetails) as RelativeLayout

                    tvwAirlineName.text = airlineDetails.marketCode
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true){
                        tvwAirlineName.text = airlineDetails.en
                    }
                    else {
                        if (airlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = airlineDetails.en
                        }
                        else {
                            tvwAirlineName.text = airlineDetails.ar
                        }
                    }

                    if (airlineDetails.icon != null)
                        imgAirlineIcon.setImageDrawable(airlineDetails.icon)
                    else
                        imgAirlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))

                    relAirlineDetails.setOnClickListener {
                        // Toggle the airline in the filter selection
                        airlineDetails.isSelectedInFilter = !airlineDetails.isSelectedInFilter
                        if (airlineDetails.isSelectedInFilter) {
                            imgChecked.visibility = View.VISIBLE
                            airlineDetails.marketCode?.let { code -> listAirlinesFilter.add(code) }
                        }
                        else {
                            imgChecked.visibility = View.GONE
                            listAirlinesFilter.removeAll { code -> code.equals(airlineDetails.marketCode, true) }
                        }
                    }

                    if (airlineDetails.isSelectedInFilter)
                        imgChecked.visibility = View.VISIBLE
                    else
                        imgChecked.visibility = View.GONE

                    tblAirlineDetails.addView(itemFlightDetailRel)
                    airlinesList.add(airlineDetails)
                    airlineIndex += 1
                }
            }
        }

        // With no airlines to show, the card is hidden and the select-all toggle is detached so it
        // cannot act on an empty list.
        if (airlinesList.isEmpty()){
            val cardAirlines = findViewById<CardView>(R.id.cardAirlines)
            cardAirlines.visibility = View.GONE

            val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
            tvwAirlinesToggleSelect.setOnClickListener(null)
        }
        else {
            val cardAirlines = findViewById<CardView>(R.id.cardAirlines)
            cardAirlines.visibility = View.VISIBLE

            val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
            tvwAirlinesToggleSelect.setOnClickListener {
                toggleAirlinesSelection()
            }
        }
    }

    /**
     * Sets the duration bar's bounds from the shortest and longest flight in the active direction.
     */
    private fun updateDurationRangeBar(outbounds: ArrayList<Outbound>?, inbounds: ArrayList<InBound>?){
        val crsMaxDuration = findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration)

        if (isOutbound) {
            if (outbounds != null && outbounds.isNotEmpty()) {
                // A copy is sorted so the caller's list keeps its order.
                val listOutbounds = ArrayList<Outbound>()
                listOutbounds.addAll(outbounds)
                if (listOutbounds.size > 1){
                    // sortBy places null keys first, so an unparseable duration sorts before all
                    // others. For "abc", "90", "300" the minimum becomes 0 and the maximum 300.
                    listOutbounds.sortBy { it.duration?.toIntOrNull() }
                }

                val minDuration = listOutbounds[0].duration?.toIntOrNull() ?: 0
                val maxDuration = listOutbounds.last().duration?.toIntOrNull() ?: 0

                crsMaxDuration.setMinValue(minDuration.toFloat()).apply()
                crsMaxDuration.setMaxValue(maxDuration.toFloat()).apply()

                // Start values are reset only on a fresh filter. Otherwise the user's previous
                // selection is kept.
                if (!isFiltered){
                    crsMaxDuration.setMinStartValue(minDuration.toFloat()).apply()
                    crsMaxDuration.setMaxStartValue(maxDuration.toFloat()).apply()
                }
            }
            else{
                // With no flights, the bar collapses to the range 0 to 0.
                crsMaxDuration.setMinValue(0f).apply()
                crsMaxDuration.setMaxValue(0f).apply()

                crsMaxDuration.setMinStartValue(0f)
                crsMaxDuration.setMaxStartValue(0f)
                setDurations("0000", "0000")
            }
        }
        else {
            if (inbounds != null && inbounds.isNotEmpty()) {
                val listInbounds = ArrayList<InBound>()
                listInbounds.addAll(inbounds)
                if (listInbounds.size > 1){
                    listInbounds.sortBy { it.duration?.toIntOrNull() }
                }

                val minDuration = listInbounds[0].duration?.toIntOrNull() ?: 0
                val maxDuration = listInbounds.last().duration?.toIntOrNull() ?: 0

                crsMaxDuration.setMinValue(minDuration.toFloat()).apply()
                crsMaxDuration.setMaxValue(maxDuration.toFloat()).apply()

                if (!isFiltered){
                    crsMaxDuration.setMinStartValue(minDuration.toFloat()).apply()
                    crsMaxDuration.setMaxStartValue(maxDuration.toFloat()).apply()
                }
            }
            else{
                crsMaxDuration.setMinValue(0f).apply()
                crsMaxDuration.setMaxValue(0f).apply()

                crsMaxDuration.setMinStartValue(0f)
                crsMaxDuration.setMaxStartValue(0f)
                setDurations("0000", "0000")
            }
        }
    }

}
