package com.syribex.wcflyakeed.Activities

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var selectedRender: Outbound? = null
    private var inBoundArrayList = ArrayList<InBound>()
    private var inboundNonDirectFlights = ArrayList<InBound>()
    private var inboundDirectFlights = ArrayList<InBound>()
    private var inboundPolicyList = ArrayList<PurposeFlightResponse.Inbound>()
    private var isLoadingPolicies = false

    private var nDawnFlights = 0
    private var nEveningFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0

    private var TAG = "InboundFlightsActivity"

    fun addNewFlightsFromNewAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>?) {
        allInboundFromAnchoredSearch?.forEach { newInbound ->
            Log.e(TAG, "newInbound: ${newInbound.inBoundID}")
            // Matches on the outbound flightID, ignoring case; a new inbound with no outbound
            // flightID never matches, so it is always added.
            val oldInbound = inBoundArrayList.find { oldInbound ->
                newInbound.outBound?.flightID?.equals(oldInbound.outBound?.flightID, true) == true
            }
            if (oldInbound == null) {
                // Added only to the selected outbound's inBounds, not to inBoundArrayList; nothing
                // is added while selectedRender is null.
                selectedRender?.inBounds?.add(newInbound)
            } else {
                Log.e(TAG, "oldInbound: ${oldInbound.inBoundID}")
            }
        }
        loadDirectAndNonDirectFlights()
    }

    fun addNewFlightsFromOldAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>, allOutboundFromAnchoredSearch: ArrayList<Outbound>) {

        val hashNewOutbound = LinkedHashMap<String, InBound>()
        val hashExistingOutbound = LinkedHashMap<String, Outbound>()

        val flights = FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights
        val outBounds = ArrayList<Outbound>()
        outBounds.addAll(flights?.outBound ?: ArrayList())

        outBounds.forEach {
            val outboundID = it.inBoundID ?: ""
            if (outboundID.isNotBlank() && outboundID.contains("_")) {
                // Keyed by the part before the first "_", so "123_A" and "123_B" share key "123"
                // and the later one wins.
                hashExistingOutbound[outboundID.split("_")[0]] = it
            }
        }

        allOutboundFromAnchoredSearch.forEach {
            val outboundID = it.inBoundID ?: ""
            if (outboundID.isNotBlank() && outboundID.contains("_")) {
                val newKey = outboundID.split("_")[0]
                // Only outbounds with an unseen prefix are appended to the shared app list; IDs
                // that are blank or lack "_" are never added.
                if (!hashExistingOutbound.containsKey(newKey)) {
                    flights?.outBound?.add(it)
                }
            }
        }

        inBoundArrayList.forEach {
            // Hidden inbounds are left out, so a new inbound whose prefix matches only a hidden
            // one is still added.
            if (!it.isShowHide && it.flightID != null && it.flightID?.contains("_") == true) {
                val oldFlightID = it.flightID ?: ""
                hashNewOutbound[oldFlightID.split("_")[0]] = it
            }
        }

        allInboundFromAnchoredSearch.forEach {
            if (it.flightID != null && it.flightID?.contains("_") == true) {
                val newFlightID = it.flightID ?: ""
                if (!hashNewOutbound.containsKey(newFlightID.split("_")[0])) {
                    val matchedOutbound = flights?.outBound?.firstOrNull { outbound ->
                        outbound.inBoundID == it.inBoundID
                    }
                    // An inbound is kept only if an outbound with the same inBoundID exists,
                    // including ones appended above.
                    if (matchedOutbound != null) {
                        it.outBound = InBound().InboundOutboundDetails().apply {
                            this.flightID = matchedOutbound.flightID
                            this.price = matchedOutbound.price
                            this.currency = matchedOutbound.currency
                            this.recommendation = matchedOutbound.recommendation
                        }
                        inBoundArrayList.add(it)
                        selectedRender?.inBounds?.add(it)
                    }
                }
            }
        }

        loadDirectAndNonDirectFlights()

        logFirebaseViewItemListInbound(inBoundArrayList.size)

        // Rerun only when no policy load is in progress and policies are already held.
        if (isLoadingPolicies.not() && inboundPolicyList.isNotEmpty()) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }

    private fun insertInboundToList(inBound: InBound, isDirectFlight: Boolean) {
        if (inBound.isAvailable) {
            inBound.computedPrice = inBound.outBound?.price_2 ?: 0.0
            if (inBound.hasPromo()) {
                if (inBound.flights_promotion_info?.isNotEmpty() == true) {
                    val flightsPromotionInfo = inBound.flights_promotion_info!![0]
                    inBound.oldPrice = inBound.computedPrice
                    // Only the first promotion applies; a price_2 of 1200.0 with a 200.0 discount
                    // gives 1000.0, and oldPrice keeps 1200.0.
                    inBound.computedPrice = (inBound.outBound?.price_2 ?: 0.0) - flightsPromotionInfo.computedDiscount
                    if (cheapestInboundPrice > inBound.computedPrice) {
                        cheapestInboundPrice = inBound.computedPrice
                    }
                    promoList.add(inBound)
                }
            }
            // Exact double comparison, so every flight tied at the cheapest price is marked.
            if (cheapestInboundPrice == inBound.computedPrice) {
                nCheapest++
                cheapestList.add(inBound)
                inBound.isCheapest = true
            } else {
                inBound.isCheapest = false
            }
            nAvailable++
            availableList.add(inBound)
        } else {
            // Unavailable flights are priced just above the cheapest so far: 500.0 gives 500.1.
            inBound.computedPrice = 0.1 + cheapestInboundPrice
            nWaiting++
            unavailableList.add(inBound)
        }

        if (isDirectFlight) {
            inboundDirectFlights.add(inBound)
        } else {
            inboundNonDirectFlights.add(inBound)
        }

        // evaluate time of day
        countDayTypes(inBound);

        // airline name by market code, falling back to the code itself
        hmAirlines[inBound.marketCode?.toUpperCase(Locale.ENGLISH)] =
                (if (SystemLib.airlineDetailsHashMap.get(inBound.marketCode?.toUpperCase(Locale.ENGLISH)) != null) SystemLib.airlineDetailsHashMap.get(inBound.marketCode?.toUpperCase(Locale.ENGLISH))!!.en
                else inBound.marketCode?.toUpperCase(Locale.ENGLISH))!!
    }

    // depTime is "HHmm"
    private fun countDayTypes(inBound: InBound) {
        // A null depTime, one shorter than four characters or non-digit characters throw here.
        val hh = Integer.valueOf(inBound.depTime?.substring(0, 2)!!)
        val mm = Integer.valueOf(inBound.depTime?.substring(2, 4)!!)
        // Buckets by departure: 00:00–04:59 dawn, 05:00–11:59 morning, 12:00–17:59 afternoon,
        // 18:00–23:59 evening; "0930" gives 9 and 30, so morning.
        if (hh in 0..3 || hh == 4 && mm <= 59) {
            nDawnFlights += 1
        } else if (5 <= hh && 10 >= hh || hh == 11 && mm <= 59) {
            nMorningFlights += 1
        } else if (12 <= hh && 16 >= hh || hh == 17 && mm <= 59) {
            nAfternoonFlights += 1
        } else if (18 <= hh && 23 >= hh || hh == 23 && mm <= 59) {
            nEveningFlights += 1
        }
    }

    private var cheapestInboundPrice: Double = 0.0
    private var nWaiting: Int = 0
    private var nAvailable: Int = 0
    private var nCheapest: Int = 0
    private val cheapestList = ArrayList<InBound>()
    private val availableList = ArrayList<InBound>()
    private val unavailableList = ArrayList<InBound>()
    private val promoList = ArrayList<InBound>()
    private val hmAirlines = LinkedHashMap<String?, String>()
}
