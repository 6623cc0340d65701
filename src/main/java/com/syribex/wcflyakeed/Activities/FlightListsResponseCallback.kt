/*
 * Handles the reply to a flight search and prepares the result for the activity held by the parent
 * callback. On success it saves the session ID and loads passengers when a token is set. It stops
 * early on the no-flight codes; otherwise it applies the first promotion to each available
 * outbound, tracks the lowest price, merges unavailable flights and builds renderOutbounds in
 * render order. The parsed FlightLists object is changed in place and then stored, with several
 * flags, on the FlyAkeedApp singleton. Error replies and network failures hide the loading state
 * and show a snackbar, except for the no-flight codes, which only set hasNoFlightsFound.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.FlightType
import com.syribex.wcflyakeed.utils.getFlightTypeValue
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Locale

/**
 * Reads the activity and token through parent; the injected gson is used only to re-read
 * unavailable_flights, while other parsing makes a fresh Gson.
 */
class FlightListsResponseCallback internal constructor(private val parent: AllFlightListsCallback, private val gson: Gson) : Callback<FlightLists> {

    override fun onResponse(call: Call<FlightLists>, response: Response<FlightLists>) {
        val flightLists = response.body()
        // A successful reply with a null body is not treated as success and goes to the error
        // branch below.
        if (response.isSuccessful && flightLists != null) {
            val app = FlyAkeedApp.getInstance()
            // A missing session ID is saved as an empty string, and the same empty value is passed
            // to loadPassengers.
            app?.saveSessionId(flightLists.sessionID ?: "")
            val sessionId = flightLists.sessionID ?: ""

            parent.activity.run{
                if (!TextUtils.isEmpty(this@FlightListsResponseCallback.parent.token)) {
                    // Passengers are loaded only when the parent holds a non-empty token.
                    loadPassengers(this@FlightListsResponseCallback.parent.token!!, sessionId)
                }
                // The typed body is turned back into JSON so "code", "data" and "airlines" can be
                // read as raw fields. A body without data, such as a no-flights reply, gives null.
                val temp = Gson().toJson(flightLists)

                val jsonObject = JSONObject(temp)
                val data = jsonObject.optJSONObject("data")

                val errorCode = jsonObject.optString("code")
                // Because run is inline, this return leaves onResponse itself, so pricing, storing
                // the list and the flexible-date call are all skipped for these codes.
                if (errorCode == "620" || errorCode == "FA01" || errorCode == "FA_ERR_01") {
                    hasNoFlightsFound = true
                    FlyAkeedApp.getInstance()?.inBookingProcessPages = false
                    return
                }

                FlyAkeedApp.getInstance()?.apply {
                    // The app-wide flight type falls back to FlightType.NONE when the reply has no
                    // flight_type.
                    flightTypeSelected = flightLists.data?.flight_type?.getFlightTypeValue()
                            ?: FlightType.NONE
                }
                val airlines = data?.optJSONObject("airlines")
                getAirlineDetailsLocal(airlines)

                // Starts at the server's cheapest price, or 0.0 when it is missing, and only a
                // lower promo price replaces it. Example: cheapestPrice 500, price_2 520 and a
                // discount of 40 give 480, which becomes the new minimum.
                var cheapestPriceMarkUp: Double = flightLists.data?.flights?.cheapestPrice ?: 0.0

                // For round trips, only outbounds whose inBoundID matches an inbound are priced,
                // and find takes the first such outbound for each inbound. Outbounds with
                // isAvailable_2 false keep their existing computedPrice.
                if (this@FlightListsResponseCallback.parent.activity.flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    flightLists.data?.flights?.inBound?.let {
                        for (inBoundData in it) {
                            val item = flightLists.data?.flights?.outBound?.find { outBound -> outBound.inBoundID == inBoundData.inBoundID }
                            if (item != null) {
                                if (!item.isAvailable_2) continue
                                item.computedPrice = item.price_2
                                if (item.hasPromo()) {
                                    val promotions = item.promotion_info

                                    if (!promotions.isNullOrEmpty()) {
                                        // Only the first promotion is applied; oldPrice keeps the
                                        // undiscounted price.
                                        val info = promotions[0]
                                        item.oldPrice = item.computedPrice
                                        item.computedPrice = item.price_2 - info.computedDiscount

                                        if (cheapestPriceMarkUp > item.computedPrice)
                                            cheapestPriceMarkUp = item.computedPrice
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Other trip types price every available outbound in the same way as the
                    // round-trip branch.
                    flightLists.data?.flights?.outBound?.forEach {
                        if (it.isAvailable_2) {
                            it.computedPrice = it.price_2
                            if (it.hasPromo()) {
                                val promotions = it.promotion_info

                                if (!promotions.isNullOrEmpty()) {
                                    val info = promotions[0]
                                    it.oldPrice = it.computedPrice
                                    it.computedPrice = it.price_2 - info.computedDiscount

                                    if (cheapestPriceMarkUp > it.computedPrice)
                                        cheapestPriceMarkUp = it.computedPrice
                                }
                            }
                        }
                    }
                }

                // The stored cheapest price is overwritten with the possibly lowered value, in
                // string form.
                flightLists.data?.flights?.cheapest_price = cheapestPriceMarkUp.toString()

                val unavailableOutbounds = ArrayList<Outbound>()
                // Cleared on each reply so repeated parses do not pile up entries; when the list
                // is null, it stays null and the addAll below does nothing.
                flightLists.data?.flights?.unavailableInbounds?.clear()
                // Unavailable flights are merged only when this is not a change request.
                if (flightLists.data?.unavailable_flights != null && FlyAkeedApp.getInstance()?.isChangeRequest == false) {
                    // When the field holds a list, it is left untouched; any other shape is
                    // written back to JSON and read as UnavailableFlights.
                    if (flightLists.data?.unavailable_flights is ArrayList<*>) {
                        //do nothing
                    } else {
                        val unavailableFlights = gson.toJson(flightLists.data?.unavailable_flights)
                        val unavailables =
                            gson.fromJson(unavailableFlights, FlightLists.UnavailableFlights::class.java)
                        unavailables.outBound?.let {
                            unavailableOutbounds.addAll(it)
                        }
                        unavailables.inBound?.let {
                            flightLists.data?.flights?.unavailableInbounds?.addAll(it)
                        }
                    }
                }

                // renderOutbounds is rebuilt from scratch on every reply.
                if (flightLists.data?.flights?.renderOutbounds == null)
                    flightLists.data?.flights?.renderOutbounds = ArrayList()
                else flightLists.data?.flights?.renderOutbounds?.clear()

                val newRenderList = ArrayList<FlightLists.Render>()
                // The render list sets the order. Each available entry is matched to an outbound
                // by outBoundID, and each unavailable one to an unavailable outbound. Entries with
                // no match are collected and removed after the loop, because removing from the
                // list while forEach runs would throw a ConcurrentModificationException.
                flightLists.data?.flights?.render?.forEach { render ->
                    if (render.isAvailable == 1) {
                        flightLists.data?.flights?.outBound?.find {
                            it.outBoundID == render.outBoundID
                        }?.apply {
                            // Clears an existing inBounds list, or creates one when it is null.
                            inBounds?.clear() ?: kotlin.run { inBounds = ArrayList() }
                            render.inBoundID.forEach { inBoundID ->
                                val outboundItem =
                                    flightLists.data?.flights?.outBound?.find {
                                        // The outbound whose inBoundID matches supplies the flight
                                        // ID, price, currency and recommendation copied onto the
                                        // inbound below.
                                        it.inBoundID == inBoundID
                                    }
                                flightLists.data?.flights?.inBound?.find {
                                    it.inBoundID == inBoundID
                                }?.apply {
                                    // This return@apply skips only this inbound when no outbound
                                    // carries the matching inBoundID.
                                    if (outboundItem == null) return@apply
                                    outBound = InBound().InboundOutboundDetails()
                                    outBound?.flightID = outboundItem.flightID
                                    outBound?.price = outboundItem.price
                                    outBound?.currency = outboundItem.currency
                                    outBound?.recommendation = outboundItem.recommendation
                                    inBounds?.add(this)
                                }
                            }
                            flightLists.data?.flights?.renderOutbounds?.add(this)
                        } ?: run {
                            newRenderList.add(render)
                        }
                    } else {
                        // Unavailable flights are placed just above the cheapest price
                        unavailableOutbounds.find { it.outBoundID == render.outBoundID }?.apply {
                            // At 0.1 above cheapestPriceMarkUp, for example 480.1 when the lowest
                            // price is 480, these entries are never marked as cheapest by the pass
                            // below.
                            computedPrice = cheapestPriceMarkUp + 0.1
                            flightLists.data?.flights?.renderOutbounds?.add(this)
                        } ?: run {
                            newRenderList.add(render)
                        }
                    }
                }
                for (render in newRenderList) {
                    // removeAll compares with equals, so every render equal to an unmatched entry
                    // is dropped.
                    flightLists.data?.flights?.render?.removeAll { it == render }
                }
                // Exact Double equality is used, so every entry priced exactly at the lowest value
                // is flagged, including several ties.
                flightLists.data?.flights?.renderOutbounds?.filter {
                    it.computedPrice == cheapestPriceMarkUp
                }?.forEach {
                    it.isCheapest = true
                }

                FlyAkeedApp.getInstance()?.apply {
                    isRoundTrip = this@FlightListsResponseCallback.parent.activity.flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                }
                // The fully processed list, with the computed prices and rebuilt renderOutbounds,
                // is kept on the app singleton.
                FlyAkeedApp.getInstance()?.oldGdsFlightlist = flightLists
                FlyAkeedApp.getInstance()?.selectedFlightIsDomestic = flightLists.data?.isDomesticFlight == true
                // Loads the flexible-date prices for the searched route.
                getFlexibleDateCalendar()
                // The logged count is taken after unmatched render entries have been removed.
                logFirebaseViewItemListOutbound(flightLists.data?.flights?.render?.size ?: 0)
            }
        } else {
            FlyAkeedApp.getInstance()?.inBookingProcessPages = false
            var message = parent.activity.getString(R.string.no_flights_found)
            var errorFlightLists: ErrorFlightLists? = null
            try {
                val gson = Gson()
                // A missing or unparsable error body leaves errorFlightLists null, so the default
                // no-flights message is kept.
                errorFlightLists = gson.fromJson(response.errorBody()?.string(), ErrorFlightLists::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (errorFlightLists != null) {
                message = if (errorFlightLists.error_message != null)
                    errorFlightLists.error_message!!
                else message

                val errorCode = errorFlightLists.code
                if (!TextUtils.isEmpty(errorCode) &&
                    (errorCode == "620" || errorCode == "FA01" || errorCode == "FA_ERR_01")
                ) {
                    parent.activity.hasNoFlightsFound = true
                    // For the no-flight codes, this returns before showLoading(false) and the
                    // snackbar, and only hasNoFlightsFound is set.
                    return
                }
            }

            parent.activity.run {
                // The waitlist trigger is sent for every error reply that gets past the no-flight
                // check.
                sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())

                if (TextUtils.isEmpty(message)) message = getString(R.string.no_flights_found)

                // Known server texts are mapped to local strings. Locale.ENGLISH keeps the
                // upper-casing independent of the device locale, so the substring match does not
                // change with the language setting.
                if (message.toUpperCase(Locale.ENGLISH)
                        .contains("NO ITINERARY FOUND FOR REQUESTED SEGMENT 1")
                ) {
                    message = getString(R.string.no_flights_found)
                }
                if (message.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                    message = getString(R.string.routes_are_invalid)
                }
                showLoading(false)
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_flight), message, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Called when the request fails without an HTTP reply; the loading state is always hidden and
     * the error is logged.
     */
    override fun onFailure(call: Call<FlightLists>, throwable: Throwable) {
        parent.activity.run {
            showLoading(false)
            Log.e(TAG, "onFailure: $throwable")
            Log.e(TAG, "onFailure: ", throwable)
            throwable.printStackTrace()
            // When isCanceled is set, the failure is only logged and no snackbar is shown.
            if (!isCanceled) {
                // SystemLib builds the text from the throwable, given the unstable-connection and
                // unable-to-process strings to choose from.
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    throwable,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_search_flight),
                    errorMessage,
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }
}
