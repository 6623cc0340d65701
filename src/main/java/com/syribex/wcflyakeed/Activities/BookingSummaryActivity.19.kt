package com.syribex.wcflyakeed.Activities

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toTitleCase
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {
    private var strPassengers: String? = null

    private lateinit var selectedOutbound: Outbound
    private var selectedInBound: InBound? = null

    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    private var isRoundTrip = false
    private var hasSeatMap = false

    private var dateFlights = ""

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    private val hmAirlines = HashMap<String, String>()
    private var outbound_flightID = ""
    private var inbound_flightID = ""


    /**
     * Rebuilds the passenger rows and the count summary from SystemLib.lstPassengers, so it can be
     * called again after the list changes.
     */
    fun loadPassengers() {
        val tblPassengers = findViewById<TableLayout>(R.id.tblPassengers)
        tblPassengers.removeAllViews()
        // The counters are reset here so that a repeated call recounts from zero instead of adding
        // to the previous totals.
        nAdults = 0
        nChildren = 0
        nInfants = 0
        var type = ""
        for (passengers in SystemLib.lstPassengers) {
            type = ""
            val mInflater = LayoutInflater.from(this)
            val viewPassenger: View = mInflater.inflate(R.layout.passenger_booking_summary_row, null)
            val relPassenger = viewPassenger as RelativeLayout

            val tvwName = relPassenger.findViewById<TextView>(R.id.tvwName)
            val tvwType = relPassenger.findViewById<TextView>(R.id.tvwType)
            val tvwSeats = relPassenger.findViewById<TextView>(R.id.tvwSeats)
            val tvwInitials = relPassenger.findViewById<TextView>(R.id.tvwInitials)
            val imgBtnSeat = relPassenger.findViewById<ImageView>(R.id.imgSeat)
            val btnAddSeat = relPassenger.findViewById<ImageButton>(R.id.btnAddSeat)

            val relPassengerCard = relPassenger.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = relPassenger.findViewById<RelativeLayout>(R.id.relRoundIcon)

            relPassengerCard.isClickable = false

            if (!hasSeatMap) {
                imgBtnSeat.visibility = View.GONE
                btnAddSeat.visibility = View.GONE
            }
            if (passengers.type != null)
                type = passengers.type
            // The title-cased type is looked up in PASSENGER_TYPES, and its index picks the
            // localized label from R.array.passenger_types, so both arrays must keep the same
            // order. A type with no match is shown in title case as it is.
            type = SystemLib.toTitleCase(type)
            var localized_type = type
            val passenger_types = SystemLib.PASSENGER_TYPES

            for (i in passenger_types.indices) {
                if (type == SystemLib.PASSENGER_TYPES[i]) {
                    localized_type = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }

            // Any value other than "passport", including null, is labelled as a national ID.
            val document_type = when (passengers.travel_document_type) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }
            tvwType.text = "$localized_type - ${passengers.travel_document} ($document_type)"
            tvwName.text = "${toTitleCase(passengers.first_name)} ${toTitleCase(passengers.family_name)}"

            // substring(0, 1) needs a non-empty name to produce an initial.
            val initialFirstName = passengers.first_name?.substring(0, 1)?.uppercase(Locale.ENGLISH)
            val initialLastName = passengers.family_name?.substring(0, 1)?.uppercase(Locale.ENGLISH)
            tvwInitials.text = initialFirstName + initialLastName

            // Theme Coloring
            val context = FlyAkeedApp.getInstance()!!
            // Rows keep their layout colors under the FLYAKEED theme and are recolored only for
            // the other themes.
            if (context.appColorTheme != AppTheme.FLYAKEED) {
                val context = FlyAkeedApp.getInstance()!!
                tvwName.setTextColorRes(context.EighthColor)
                val context2 = FlyAkeedApp.getInstance()!!
                tvwType.setTextColorRes(context2.ThirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.SecondaryColorRes)
            }
            // Counting uses the raw lowercase type, not the title-cased one. Any other value still
            // gets a row but is left out of the summary counts.
            when (passengers.type) {
                "adult" -> ++nAdults

                "child" -> ++nChildren

                "infant" -> ++nInfants

                else -> {}
            }
            tblPassengers.addView(relPassenger)
        }
        val seperator = ","
        strPassengers = ""
        var adultPassengers = ""
        var childrenPassengers = ""
        var infantPassengers = ""

        // A separator follows a group only when a later group is present. For example, 2 adults, 0
        // children and 1 infant give "2 Adults ,1 Infant ", and a list with no known types gives
        // an empty string.
        if (nAdults > 0) {
            adultPassengers = nAdults.toString() + " " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " "

            adultPassengers += if (nChildren > 0 || nInfants > 0) seperator else ""
        }
        if (nChildren > 0) {
            childrenPassengers = nChildren.toString() + " " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " "
            childrenPassengers += if (nInfants > 0) seperator else ""
        }
        if (nInfants > 0) infantPassengers = nInfants.toString() + " " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        strPassengers = adultPassengers + childrenPassengers + infantPassengers


        val tvwPassengers = findViewById<TextView>(R.id.tvwPassengerQty)
        tvwPassengers.text = strPassengers

    }


    /**
     * All four tables are cleared first so that reloading does not duplicate rows.
     */
    private fun loadSelectedFlights() {
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblDepartureUnavailable).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnUnavailable).removeAllViews()

        //DEPARTURE
        if (FlyAkeedApp.getInstance()?.isOutboundUnavailable == true) {
            loadUnavailableDepartureFlights()
            //Hide Policies Section
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.GONE
        } else {
            //Display Policies Section
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.VISIBLE
            loadDepartureFlight(selectedOutbound)
        }

        //RETURN
        if (FlyAkeedApp.getInstance()!!.isInboundUnavailable) {
            loadUnavailableReturnFlights()
            //Hide Policies Section
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.GONE
        } else {
            //Display Policies Section
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.VISIBLE
            // A return flight is drawn only for a round trip that has a selected inbound.
            if (isRoundTrip && selectedInBound != null) loadReturnFlight(selectedInBound!!)
        }

        // This needs calendarDeparture, and also calendarReturn, because the range string is built
        // before the one-way check replaces it.
        setDateDepartureAndReturn()
    }

    private fun setDateDepartureAndReturn() {
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn!!.time)
            if (!isRoundTrip) {
                dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time)
            }
            val tvwDates = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDates.text = dateFlights
        } else {
            dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6Ar(calendarReturn!!.time)
            if (!isRoundTrip) {
                dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time)
            }
            val tvwDates = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDates.text = dateFlights
        }
    }

    private fun loadUnavailableDepartureFlights() {
        // Rows follow the iteration order of the map.
        val it = SystemLib.selectedUnavailableOutbound.entries.iterator()
        val tvwWaitListOutbound = findViewById<TextView>(R.id.tvwWaitListOutbound)
        tvwWaitListOutbound.visibility = View.VISIBLE
        var i = 0

        while (it.hasNext()) {
            val next = it.next() as Map.Entry<*, *>
            val outBound = next.value as Outbound

            val mInflater = LayoutInflater.from(this)
            val mViewFlightRow: View = mInflater.inflate(R.layout.unavailable_flights_layout_row, null)
            val relUnavailableFlights = mViewFlightRow as RelativeLayout

            val imgAirlineLogo = relUnavailableFlights.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = relUnavailableFlights.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relUnavailableFlights.findViewById<ImageButton>(R.id.btnWaitingInfo)

            tvwTimeFrom.text = outBound.depTimeFormatted
            tvwTimeTo.text = outBound.arrTimeFormatted
            imgAirlineLogo.setImageDrawable(SystemLib.getAirlineIcon(outBound.marketCode, this))
            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableDeparture(outBound) }

            // marketCode must be non-null. Using it as both key and value keeps each airline only
            // once across both directions.
            hmAirlines[outBound.marketCode] = outBound.marketCode!!
            // After the loop, this holds the flightID of the last entry iterated, or "" if that
            // entry had none.
            outbound_flightID = outBound.flightID ?: ""

            // The outbound row shows the whole outBoundID, while the return row shows only the
            // part before "~".
            tvwFlightNo.text = outBound.outBoundID
            val tblDepartureUnavailable = findViewById<TableLayout>(R.id.tblDepartureUnavailable)
            tblDepartureUnavailable.addView(relUnavailableFlights)

            ++i
        }

        val tvwDepartureFlightNums = findViewById<TextView>(R.id.tvwWaitListOutbound)
        // i equals the number of rows added, so an empty map shows a count of 0.
        tvwDepartureFlightNums.text = getString(R.string.flights_num, i.toString())
    }

    private fun loadUnavailableReturnFlights() {
        val it = SystemLib.selectedUnavailableInbound.entries.iterator()
        val tvwWaitListInbound = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwWaitListInbound.visibility = View.VISIBLE
        var i = 0

        while (it.hasNext()) {
            val next = it.next() as Map.Entry<*, *>
            val inBound = next.value as InBound

            val mInflater = LayoutInflater.from(this)
            val mViewFlightRow: View = mInflater.inflate(R.layout.unavailable_flights_layout_row, null)
            val relUnavailableFlights = mViewFlightRow as RelativeLayout

            val imgAirlineLogo = relUnavailableFlights.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwInBoundID = relUnavailableFlights.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relUnavailableFlights.findViewById<ImageButton>(R.id.btnWaitingInfo)

            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableReturn(inBound) }

            tvwTimeFrom.text = inBound.depTimeFormatted
            tvwTimeTo.text = inBound.arrTimeFormatted
            imgAirlineLogo.setImageDrawable(SystemLib.getAirlineIcon(inBound.marketCode, this))
            hmAirlines[inBound.marketCode] = inBound.marketCode!!
            // After the loop, this holds the flightID of the last entry iterated.
            inbound_flightID = inBound.flightID ?: ""

            // The flight number is the part of the inbound ID before the first "~"
            val inBoundID = inBound.inBoundID!!.split("\\~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            tvwInBoundID.text = inBoundID[0]

            val tblReturnUnavailable = findViewById<TableLayout>(R.id.tblReturnUnavailable)
            tblReturnUnavailable.addView(relUnavailableFlights)
            ++i
        }

        val tvwReturnFlightNums = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwReturnFlightNums.text = getString(R.string.flights_num, i.toString())
    }

}
