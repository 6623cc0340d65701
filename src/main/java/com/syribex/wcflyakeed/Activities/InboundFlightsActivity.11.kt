package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles return-date selections from FlexibleDatesFragment by re-querying round-trip flights
 * while keeping the outbound already chosen.
 */
class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var TAG: String = "InboundFlightsActivity"

    private var isAvailable = false

    private var getNewFlightList: Call<FlightList2>? = null
    private var getOldFlightList: Call<FlightLists>? = null

    private var appSetings: SettingsResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var gson = Gson()

    private var isUnavailable = false

    private var selectedRender: Outbound? = null

    lateinit var tvwFlexibleDateLabel: TextView
    private lateinit var calendarDeparture: Calendar

    private var isChangeRequest: Boolean = false
    private var strAirlineIataForChangeRequest: String? = null

    /**
     * Searches round-trip flights using the stored departure date and the tapped return date.
     * nIndex is passed through unchanged to the loading and calendar helpers. The master-pricer
     * API is used only when that setting is on and the trip is a business trip; every other case
     * goes to the older API.
     */
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int) {
        showLoadingFlights(true, nIndex)
        // A missing app instance is treated as English.
        if (FlyAkeedApp.getInstance()?.isEnglish != false) {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)
        } else {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)
        }
        val data: MutableMap<String, String> = HashMap()
        data["from"] = countryFrom?.code ?: ""
        data["to"] = countryTo?.code ?: ""
        data["trip_type"] = "R"
        // If the app instance is null, Kotlin's toString on null sends the literal text "null" for
        // these counts.
        data["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        data["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        data["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        data["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        // The departure date is fixed to calendarDeparture; only ret_date follows the selection.
        data["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        data["ret_date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        if (selectedRender != null) {
            var outboundId = selectedRender!!.outBoundID

            // With master pricer enabled, the outbound is sent as the outBound flightID of the
            // first available inbound. An empty string is sent when none is available.
            if (this.appSetings != null && this.appSetings!!.data != null && this.appSetings!!.data!!.isEnableMasterPricer) {
                outboundId = selectedRender?.inBounds?.firstOrNull { p -> p.isAvailable}?.outBound?.flightID
            }

            data["outbound_id"] = outboundId ?: ""
        }
        // The "[]" suffix in the key marks this as an array-style form field.
        data["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        data["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: ""
        // The airline filter is sent only for change requests that carry a non-empty IATA code.
        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest)) {
            data["airline"] = strAirlineIataForChangeRequest!!
        }

        // Guests send an empty token.
        var token = ""
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        }
        // Corporate fields are sent only for business trips, as empty strings when nothing is
        // cached.
        if (FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            val companySelected = FlyAkeedApp
                .getInstance()?.cacheCompanySelected
            val purposeOfFlightSelected = FlyAkeedApp
                .getInstance()?.cachePurposeOfFlightSelected
            data["corp_id"] = companySelected?.corp_id ?: ""
            data["business_purpose_type"] = purposeOfFlightSelected?.purposeType ?: ""
        }
        // The flexible-date calendar is requested before the flight call is sent, whatever that
        // call returns.
        getFlexibleDateCalendar(flexibleDateSelected, nIndex)

        // Both conditions must hold; a null setting or a non-business trip uses the old API.
        if (appSetings?.data?.isEnableMasterPricer == true && FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            getNewFlightList = FlyAkeedApp.getInstance()?.newApi?.postFlightLists(token, data.toMap())
            getNewFlightList?.enqueue(object : Callback<FlightList2> {
                override fun onResponse(call: Call<FlightList2>, flightListResponse: Response<FlightList2>) {
                    val flightLists2 = flightListResponse.body()
                    if (flightListResponse.isSuccessful && flightLists2 != null) {
                        if (!TextUtils.isEmpty(flightLists2.sessionID)) {
                            FlyAkeedApp.getInstance()
                                ?.saveSessionId(flightLists2.sessionID ?: "")
                        }

                        // The typed body is serialised back to JSON so that "code" and the raw
                        // "airlines" object can be read. getJSONObject and getString throw
                        // JSONException when "data" or "code" is absent.
                        val flightLists = Gson().toJson(flightLists2)
                        val jsonObject = JSONObject(flightLists)
                        val dataJO = jsonObject.getJSONObject("data")

                        // For this error code, the loading state is cleared before the message is
                        // shown, and nothing further is processed.
                        if (jsonObject.getString("code") == "FA_ERR_01") {
                            val errorMessage = jsonObject.getString("error_message")
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError("Something went wrong", errorMessage)
                            return
                        }

                        //get Airline info
                        val airlines = dataJO.optJSONObject("airlines")
                        getAirlineDetailsLocal(airlines)

                        // These are collected first so they can be appended to each available
                        // outbound's inbounds further down.
                        val unavailableInBounds = ArrayList<InBound>()
                        // The list is cleared before it is refilled, so results from an earlier
                        // response are not carried over.
                        flightLists2.data?.allAvailableInbounds?.clear()
                        unavailableInBounds.addAll(flightLists2.data?.unavailable_flights?.inBound
                            ?: ArrayList())

                        // allAvailableInbounds is rebuilt from inBoundIndexKeys. Each key names a
                        // render position and an inbound ID. A missing renderIndex falls back to
                        // 0, and positions at or beyond the render size are skipped.
                        if (
                            !flightLists2.data?.flights?.inBoundIndexKeys.isNullOrEmpty()
                        ) {
                            flightLists2.data?.flights?.inBoundIndexKeys?.forEach {
                                val totalRender = flightLists2.data?.flights?.render?.size ?: 0
                                if (totalRender > (it.indexes?.renderIndex ?: 0)) {
                                    val availableRenderOutbound =
                                        flightLists2.data?.flights?.render?.get(
                                            it.indexes?.renderIndex ?: 0
                                        )
                                    if (availableRenderOutbound != null &&
                                        !availableRenderOutbound.inBounds.isNullOrEmpty()) {
                                        val inbound = availableRenderOutbound.inBounds?.firstOrNull { p -> p.inBoundID.equals(it.inBoundID) }
                                        if (inbound != null) {
                                            flightLists2.data!!.allAvailableInbounds.add(inbound)
                                        }
                                    }
                                }
                            }
                        }

                        // The server's cheapest price can only be lowered here, by a discounted
                        // promo price. For example, price_2 500.0 with computedDiscount 50.0 gives
                        // computedPrice 450.0 and oldPrice 500.0. A server cheapest of 480.0 then
                        // becomes 450.0.
                        var cheapestPrice = flightLists2.data?.flights?.cheapestPrice ?: 0.0
                        val selectedOutboundRender = flightLists2.data?.flights?.render
                        if (!selectedOutboundRender.isNullOrEmpty()) {
                            for (outbound in selectedOutboundRender) {
                                if (outbound.isAvailable_2) {
                                    outbound.computedPrice = outbound.price_2

                                    // get promotion
                                    if (outbound.hasPromo()) {
                                        val promotionInfos = outbound.flights_promotion_info
                                        if (!promotionInfos.isNullOrEmpty()) {
                                            // Only the first promotion entry is applied, even when
                                            // several are present.
                                            val promotionInfo = outbound.flights_promotion_info!![0]
                                            outbound.oldPrice = outbound.computedPrice
                                            outbound.computedPrice = outbound.price_2 - promotionInfo.computedDiscount
                                            if (cheapestPrice > outbound.computedPrice) {
                                                cheapestPrice = outbound.computedPrice
                                            }
                                        }
                                    }

                                    // Every available outbound gets the same list of unavailable
                                    // inbounds appended after its own.
                                    outbound.inBounds?.addAll(unavailableInBounds)
                                }
                            }

                            // Prices are compared by exact double equality. Every outbound whose
                            // computedPrice equals cheapestPrice is flagged, so several can be
                            // marked at once. This includes non-promo outbounds whose price_2
                            // matches the server's cheapestPrice.
                            selectedOutboundRender.filter { p -> p.computedPrice == cheapestPrice }
                                .forEach { outbound ->
                                    outbound.isCheapest = true
                            }

                            // filter builds a separate list, so replacing entries in
                            // selectedOutboundRender inside this forEach does not disturb the
                            // iteration. The index is found by outBoundID, so with duplicate IDs
                            // only the first match is replaced.
                            selectedOutboundRender.filter { it2 -> !it2.isAvailable_2 }.forEach { outbound ->
                                val index = selectedOutboundRender.indexOfFirst { p ->
                                    p.outBoundID.equals(outbound.outBoundID)
                                }
                                val unavailableOutbountAlredyAvailable =
                                    flightLists2.data?.unavailable_flights?.outBound?.firstOrNull { p ->
                                        p.outBoundID.equals(outbound.outBoundID)
                                    }
                                if (unavailableOutbountAlredyAvailable != null) {
                                    // A restored unavailable outbound is priced 0.1 above the
                                    // cheapest price. For example, a cheapest price of 450.0 gives
                                    // it 450.1. isCheapest was already assigned above, so it never
                                    // receives that flag.
                                    unavailableOutbountAlredyAvailable.computedPrice = cheapestPrice + 0.1
                                    selectedOutboundRender.set(index, unavailableOutbountAlredyAvailable)
                                }
                            }
                        }

                        // On this path the previous outbound is identified by the server's
                        // isPreviouslySelected flag. The other path matches on the current
                        // selection's outBoundID instead. If that outbound is missing or reported
                        // unavailable, handling stops with an error.
                        val previouslySelectedOutbound =
                            flightLists2.data?.flights?.render?.firstOrNull { x -> x.isPreviouslySelected }
                        if (flightLists2.data?.flights?.isOutboundSelectedAvailable == false ||
                            previouslySelectedOutbound == null) {
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError(
                                getString(R.string.no_results_found),
                                getString(R.string.cant_find_previous_departure_flight),
                            )
                            return
                        }
                        // The selection is stored both here and on the app instance before
                        // loadDirectAndNonDirectFlights runs.
                        setSelectedRender(previouslySelectedOutbound)
                        FlyAkeedApp.getInstance()?.selectedRender = previouslySelectedOutbound
                        loadDirectAndNonDirectFlights()

                        FlyAkeedApp.getInstance()?.gdsFlightList = flightLists2
                        FlyAkeedApp.getInstance()?.selectedFlightIsDomestic = flightLists2.data?.isDomesticFlight == true

                        // The anchored search uses the outBound flightID of the first available
                        // inbound. It sends an empty string when no inbound is available.
                        if (getSelectedRender() != null && !isUnavailable) {
                            getInboundAnchoredSearch(
                                /*outboundFlightId =*/
                                getSelectedRender()?.inBounds?.firstOrNull { p -> p.isAvailable }?.outBound?.flightID ?: ""
                            )
                        }
                    }
                    else {
                        var errorMessage: String = getString(R.string.no_flights_found)
                        var errorLists: ErrorFlightLists? = null
                        try {
                            val gsonp = Gson()
                            // An error body can be read only once, and parse failures are
                            // swallowed. If parsing fails, the default no-flights message is kept.
                            val response2 = flightListResponse.errorBody()?.string()
                            // The raw error body is logged only in the Dev environment.
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Log.e(TAG, response2 ?: "")
                            }
                            val lists: ErrorFlightLists? = gsonp.fromJson(
                                response2,
                                ErrorFlightLists::class.java
                            )
                            errorLists = lists
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (errorLists != null) {
                            errorMessage =
                                errorLists.error_message ?: errorMessage
                        }
                        // Uppercasing with Locale.ENGLISH keeps the "OVERLAPPING" match
                        // independent of the device locale; a Turkish locale, for example, maps
                        // "i" differently. Any message containing that word is replaced by the
                        // invalid-routes text.
                        if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                Locale.ENGLISH
                            ).contains("OVERLAPPING")
                        ) {
                            errorMessage = getString(R.string.routes_are_invalid)
                        }
                        setRecyclerViewError("Something went wrong", errorMessage)
                    }
                    // Reached after both the success and error branches. Early returns above clear
                    // the loading state themselves.
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                    // Cancelled calls are ignored, so cancelling a request never replaces the
                    // screen with an error.
                    if (call.isCanceled) return
                    showLoadingFlights(false, nIndex)

                    setRecyclerViewError(
                        getString(R.string.something_went_wrong),
                        SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            "Flexible Dates"
                        )
                    )
                }
            })
        } else {
            getOldFlightList = FlyAkeedApp
                .getInstance()?.api
                ?.postFlightLists(token, data.toMap())
            getOldFlightList?.enqueue(object : Callback<FlightLists> {
                override fun onResponse(
                    call: Call<FlightLists>,
                    flightListsResponse: Response<FlightLists>
                ) {
                    if (flightListsResponse.isSuccessful) {
                        try {
                            val flightLists = flightListsResponse.body()
                            if (flightListsResponse.isSuccessful && flightLists != null) {
                                // Unlike the other path, the session ID is saved even when it is
                                // null or blank, in which case an empty string is stored.
                                FlyAkeedApp.getInstance()
                                    ?.saveSessionId(flightLists.sessionID ?: "")
                                val flightLists2 = Gson().toJson(flightLists)
                                val jsonObject = JSONObject(flightLists2)
                                val dataJO = jsonObject.getJSONObject("data")

                                if (jsonObject.getString("code") == "FA_ERR_01") {
                                    val errorMessage = jsonObject.getString("error_message")
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(
                                        getString(R.string.no_flights_found),
                                        errorMessage
                                    )
                                    return
                                }

                                //get Airline info
                                val airlines = dataJO.optJSONObject("airlines")
                                getAirlineDetailsLocal(airlines)

                                var finalPrice = flightLists.data
                                    ?.flights?.cheapestPrice ?: 0.0

                                // Prices are set on the first outbound whose inBoundID matches
                                // each inbound. Promotions here come from promotion_info, not
                                // flights_promotion_info.
                                for (inBound in flightLists.data?.flights?.inBound ?: ArrayList()) {
                                    val outBoundItem =
                                        flightLists.data
                                            ?.flights?.outBound?.firstOrNull { outbound ->
                                                outbound.inBoundID.equals(inBound.inBoundID)
                                            }
                                    // Only outbounds with isAvailable_2 set receive a
                                    // computedPrice or promotion.
                                    if (outBoundItem?.isAvailable_2 == true) {
                                        outBoundItem.computedPrice = outBoundItem.price_2

                                        // get promotion
                                        if (outBoundItem.hasPromo()) {
                                            val promotionInfos = outBoundItem.promotion_info
                                            if (!promotionInfos.isNullOrEmpty()) {
                                                val promotionInfo = outBoundItem.promotion_info!![0]
                                                outBoundItem.oldPrice = outBoundItem.computedPrice
                                                outBoundItem.computedPrice =
                                                    outBoundItem.price_2 - promotionInfo.computedDiscount

                                                if (finalPrice > outBoundItem.computedPrice) {
                                                    finalPrice = outBoundItem.computedPrice
                                                }
                                            }
                                        }
                                    }
                                }

                                // Holds outbounds the server reports under unavailable_flights.
                                // Only these may be restored into renderOutbounds when their
                                // render is not available.
                                val outbreandHasUpdatedAvailability = ArrayList<Outbound>()
                                flightLists.data?.flights?.unavailableInbounds?.clear()
                                if (flightLists.data?.unavailable_flights != null
                                    && FlyAkeedApp.getInstance()?.isChangeRequest == false
                                    && flightLists.data?.unavailable_flights !is ArrayList<*>
                                ) {
                                    val unavailableFlights =
                                        gson.fromJson(
                                            /*json =*/
                                            gson.toJson(flightLists.data?.unavailable_flights),
                                            /*classOfT =*/
                                            FlightLists.UnavailableFlights::class.java
                                        )

                                    //collect the outbounds whose availability was updated
                                    if (unavailableFlights.outBound != null) {
                                        outbreandHasUpdatedAvailability.addAll(
                                            unavailableFlights.outBound ?: ArrayList()
                                        )
                                    }

                                    //add into the unavailable inbounds
                                    if (unavailableFlights.inBound != null) {
                                        flightLists.data?.flights?.unavailableInbounds?.addAll(
                                            unavailableFlights.inBound ?: ArrayList()
                                        )
                                    }
                                }

                                //new table
                                if (flightLists.data?.flights?.renderOutbounds == null) {
                                    flightLists.data?.flights?.renderOutbounds = ArrayList()
                                } else {
                                    flightLists.data?.flights?.renderOutbounds?.clear()
                                }

                                //old table, for track of availability
                                val unavailableOutbounds = ArrayList<FlightLists.Render>()

                                // Each available render gets its outbound with the inbounds
                                // rebuilt from render.inBoundID. Inbounds without a matching
                                // inbound or outbound entry are left out.
                                for (render in flightLists.data
                                    ?.flights?.render ?: ArrayList()) {
                                    if (render.isAvailable == 1) {
                                        val outBound =
                                            flightLists.data
                                                ?.flights?.outBound?.firstOrNull { outbound ->
                                                    outbound.outBoundID.equals(render.outBoundID)
                                                }

                                        if (outBound != null) {

                                            // rebuild the inbounds of this outbound
                                            if (outBound.inBounds != null) {
                                                outBound.inBounds?.clear()
                                            } else {
                                                outBound.inBounds = ArrayList()
                                            }

                                            for (inId: String in render.inBoundID) {
                                                val outBoundItem =
                                                    flightLists.data
                                                        ?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID.equals(inId) }
                                                val inBound =
                                                    flightLists.data
                                                        ?.flights?.inBound?.firstOrNull { inbound -> inbound.inBoundID.equals(inId) }

                                                if (inBound != null && outBoundItem != null) {
                                                    // InboundOutboundDetails is an inner class, so it
                                                    // can only be constructed through an InBound
                                                    // instance. The temporary InBound() exists only for
                                                    // that purpose.
                                                    inBound.outBound = InBound().InboundOutboundDetails().apply {
                                                        flightID = outBoundItem.flightID
                                                        price = outBoundItem.price
                                                        currency = outBoundItem.currency
                                                        recommendation = outBoundItem.recommendation
                                                    }
                                                    outBound.inBounds?.add(inBound)
                                                }
                                            }

                                            //add outound to list
                                            flightLists.data
                                                ?.flights?.renderOutbounds?.add(outBound)
                                            flightLists.data
                                                ?.flights?.renderOutbounds?.add(outBound)
                                        } else {
                                            //collect the outbounds that currently is unavailable
                                            unavailableOutbounds.add(render)
                                        }
                                    } else {
                                        val item = outbreandHasUpdatedAvailability.firstOrNull {
                                            render.outBoundID == it.outBoundID
                                        }
                                        if (item != null) {
                                            // This follows the same rule as the other path: an
                                            // outbound whose availability was updated is restored
                                            // at 0.1 above finalPrice, for example 300.0 becomes
                                            // 300.1. Renders with no updated entry are dropped
                                            // from render below.
                                            item.computedPrice = 0.1 + finalPrice
                                            flightLists.data?.flights?.renderOutbounds?.add(
                                                item
                                            )
                                        } else {
                                            //collect the outbounds that currently is unavailable
                                            unavailableOutbounds.add(render)
                                        }
                                    }
                                }

                                //finally remove the unavailable outbounds in old table
                                for (unavailableOutbound in unavailableOutbounds) {
                                    flightLists.data?.flights?.render
                                        ?.removeAll { it.outBoundID == unavailableOutbound.outBoundID }
                                }

                                // The previous outbound is looked up by the current selection's
                                // outBoundID among the rebuilt renderOutbounds. It is not looked
                                // up in render.
                                val previousOutbound =
                                    flightLists.data?.flights
                                        ?.renderOutbounds?.firstOrNull { x -> getSelectedRender()?.outBoundID == x.outBoundID }
                                if (flightLists.data?.flights?.isOutboundSelectedAvailable == false ||
                                    previousOutbound == null
                                ) {
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(
                                        getString(R.string.no_results_found),
                                        getString(R.string.cant_find_previous_departure_flight),
                                    )
                                    return
                                }
                                setSelectedRender(previousOutbound)
                                FlyAkeedApp.getInstance()?.selectedRender = previousOutbound
                                loadDirectAndNonDirectFlights()

                                FlyAkeedApp.getInstance()?.oldGdsFlightlist = flightLists
                                FlyAkeedApp.getInstance()?.selectedFlightIsDomestic =
                                    flightLists.data?.isDomesticFlight == true

                                // The old path anchors on the selected render's own flightID
                                // rather than going through an inbound.
                                if (getSelectedRender() != null && !isUnavailable) {
                                    getInboundAnchoredSearch(
                                        /*outboundFlightId =*/
                                        getSelectedRender()?.flightID
                                    )
                                }
                            } else {
                                var errorMessage: String = getString(R.string.no_flights_found)
                                var errorLists: ErrorFlightLists? = null
                                try {
                                    errorLists = Gson().fromJson(
                                            flightListsResponse.errorBody()?.string(),
                                            ErrorFlightLists::class.java
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (errorLists != null) {
                                    errorMessage = errorLists.error_message
                                        ?: getString(R.string.something_went_wrong_sorry)
                                }
                                if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                        Locale.ENGLISH
                                    ).contains("OVERLAPPING")
                                ) {
                                    errorMessage = getString(R.string.routes_are_invalid)
                                }
                                setRecyclerViewError(
                                    getString(R.string.no_flights_found),
                                    errorMessage
                                )
                                showLoadingFlights(false, nIndex)
                            }
                        } catch (e: JSONException) {
                            Log.wtf(TAG, e.toString());
                            e.printStackTrace();
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError(
                                getString(R.string.no_flights_found),
                                getString(R.string.something_went_wrong_sorry)
                            )
                        }
                        // Runs after both the processed and the caught-exception branches.
                        showLoadingFlights(false, nIndex)
                    } else {
                        // Reached for non-2xx responses, which use the same error-body parsing and
                        // "OVERLAPPING" rule as the successful-but-empty case.
                        var errorMessage: String = getString(R.string.no_flights_found)
                        var errorLists: ErrorFlightLists? = null
                        try {
                            errorLists = Gson().fromJson(
                                    flightListsResponse.errorBody()?.string(),
                                    ErrorFlightLists::class.java
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (errorLists != null) {
                            errorMessage = errorLists.error_message
                                ?: getString(R.string.something_went_wrong_sorry)
                        }
                        if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                Locale.ENGLISH
                            ).contains("OVERLAPPING")
                        ) {
                            errorMessage = getString(R.string.routes_are_invalid)
                        }
                            setRecyclerViewError(
                                getString(R.string.no_flights_found),
                                errorMessage
                            )

                        showLoadingFlights(false, nIndex)
                    }
                }

                override fun onFailure(call: Call<FlightLists>, t: Throwable) {
                    if (call.isCanceled) return
                    showLoadingFlights(false, nIndex)
                    setRecyclerViewError(
                        getString(R.string.no_flights_found),
                        t.localizedMessage ?: ""
                    )
                }
            })
        }
    }
}
