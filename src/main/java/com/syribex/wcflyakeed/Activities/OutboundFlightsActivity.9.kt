package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private val TAG = OutboundFlightsActivity::class.java.simpleName

    private var oldFlightlist: FlightLists? = null
    private var newflightlist: FlightList2? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var gson: Gson = Gson()
    private var appSetings: SettingsResponse? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null
    private var strAirlineIataForChangeRequest: String? = null
    private var isAvailable: Boolean = false
    private var isChangeRequest: Boolean = false
    private var isRoundTrip: Boolean = false
    lateinit var tvwFlexibleDateLabel: TextView

    // region flexible dates
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int)
    {
        // Repeats the flight search for a date picked in the flexible-dates strip. It uses newApi
        // and FlightList2 when isEnableMasterPricer is true, and the older api and FlightLists
        // otherwise. Both paths hide the loading indicator for nIndex when they finish, except on
        // cancellation.
        showLoadingFlights(true, nIndex)
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = View.GONE
        // A null app instance counts as English, because only an explicit false picks the Arabic
        // formatter.
        if (FlyAkeedApp.getInstance()?.isEnglish != false)
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)
        else
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)

        val postData = HashMap<String, String>()
        postData["from"] = countryFrom?.code ?: ""
        postData["to"] = countryTo?.code ?: ""
        postData["trip_type"] = if (isRoundTrip) "R" else "O"
        // Kotlin's toString on null gives the string "null", so a missing app instance sends
        // "null" for these counts.
        postData["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        postData["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        postData["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        postData["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        postData["date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        if (isRoundTrip)
            // Without a stored return date this formats time 0, the epoch.
            postData["ret_date"] = SystemLib.apiDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
        postData["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        postData["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: ""

        // TextUtils.isEmpty is also true for null. The airline filter is added only for change
        // requests.
        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest))
            postData["airline"] = strAirlineIataForChangeRequest!!

        // Guests send an empty token.
        var token = ""
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        }

        // corp_id and business_purpose_type are sent only for business trips, as empty strings
        // when nothing is cached.
        if (FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            val cacheCompanySel = FlyAkeedApp.getInstance()?.cacheCompanySelected
            val cachePurposeSel = FlyAkeedApp.getInstance()?.cachePurposeOfFlightSelected

            postData["corp_id"] = cacheCompanySel?.corp_id ?: ""
            postData["business_purpose_type"] = cachePurposeSel?.purposeType ?: ""
        }

        // Requested alongside the list; it does not wait for the list response.
        getFlexibleDateCalendar(flexibleDateSelected, nIndex)

        if (appSetings?.data?.isEnableMasterPricer == true) {
            // The Call is kept in a field rather than a local.
            getNewFlightList = FlyAkeedApp.getInstance()?.newApi?.postFlightLists(token, postData.toMap())
            getNewFlightList?.enqueue(object : Callback<FlightList2> {
                override fun onResponse(call: Call<FlightList2>, response: Response<FlightList2>) {
                    val responseNonNull = response.body()

                    if (response.isSuccessful && responseNonNull != null) {
                        if (!TextUtils.isEmpty(responseNonNull.sessionID)) {
                            FlyAkeedApp.getInstance()?.saveSessionId(responseNonNull.sessionID ?: "")
                        }

                        // The parsed body is serialised back to JSON to read "code",
                        // "error_message" and the raw "airlines" object. getJSONObject and
                        // getString throw JSONException when a key is absent.
                        val gson = Gson().toJson(responseNonNull)
                        val json = JSONObject(gson)
                        val data = json.getJSONObject("data")
                        val code = json.getString("code")
                        // FA_ERR_01 arrives inside a successful response. The early return skips
                        // the trailing showLoadingFlights, so loading is hidden here.
                        if (code == "FA_ERR_01") {
                            val msg = json.getString("error_message")
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError("Something went wrong", msg)
                            return
                        }
                        getAirlineDetailsLocal(data.optJSONObject("airlines"))

                        val tempInboundList: MutableList<InBound> = mutableListOf()
                        // Cleared on each response so inbounds from a previously selected date do
                        // not accumulate.
                        responseNonNull.data?.allAvailableInbounds?.clear()
                        if (isRoundTrip) {
                            // For round trips, the unavailable inbounds are later appended to
                            // every available render item.
                            tempInboundList.addAll(responseNonNull.data?.unavailable_flights?.inBound
                                    ?: mutableListOf())
                            if (responseNonNull.data?.flights?.inBoundIndexKeys?.isNotEmpty() == true) {

                                for (element in responseNonNull.data?.flights?.inBoundIndexKeys
                                        ?: mutableListOf()) {
                                    // renderIndex is bounds-checked before get. A null index is
                                    // treated as 0.
                                    if ((responseNonNull.data?.flights?.render?.size
                                                    ?: 0) > element.indexes?.renderIndex ?: 0) {
                                        val renderItem = responseNonNull.data?.flights?.render?.get(element.indexes?.renderIndex
                                                ?: 0)
                                        if (renderItem != null && renderItem.inBounds.isNullOrEmpty()) {
                                            renderItem.inBounds?.firstOrNull { inBound ->
                                                inBound.inBoundID == element.inBoundID
                                            }?.let {
                                                responseNonNull.data?.allAvailableInbounds?.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // cp starts at the server's cheapest price and is only lowered by
                        // promo-discounted prices. For example, cheapestPrice 500, price_2 520 and
                        // discount 40 give computedPrice 480, so cp becomes 480.
                        var cp = responseNonNull.data?.flights?.cheapestPrice ?: 0.0

                        if (responseNonNull.data?.flights?.render?.isNotEmpty() == true) {
                            responseNonNull.data?.flights?.render?.forEach {
                                if (it.isAvailable_2) {
                                    // Only available items get computedPrice. Only the first
                                    // promotion entry is applied.
                                    it.computedPrice = it.price_2
                                    if (it.hasPromo() && it.flights_promotion_info?.isNotEmpty() == true) {
                                        val promotionData = it.flights_promotion_info[0]
                                        it.oldPrice = it.computedPrice
                                        it.computedPrice = it.price_2 - promotionData.computedDiscount
                                        if (cp > it.computedPrice)
                                            cp = it.computedPrice
                                    }
                                    it.inBounds?.addAll(tempInboundList)
                                }
                            }

                            // Double.toString form, so 480 is stored as "480.0".
                            responseNonNull.data?.flights?.cheapest_price = cp.toString()
                            //set true for cheapest pricce
                            responseNonNull.data?.flights?.render?.let {
                                // Exact Double equality: every render item whose computedPrice
                                // equals cp is flagged cheapest, so tied items are all flagged.
                                val availableFlight = it.filter { flight -> flight.computedPrice == cp }
                                for (item in availableFlight) {
                                    item.setCheapest(true)
                                }
                            }

                            //replace unavailable flights with their entries from the unavailable list
                            responseNonNull.data?.flights?.render?.let {
                                val unavailflights = it.filter { renderItem -> !renderItem.isAvailable_2 }
                                if (unavailflights.isNotEmpty()) {
                                    unavailflights.forEach {
                                        // firstOrNull stops at the first match, so after it runs
                                        // this counter holds that match's position. For example, a
                                        // match on the third item leaves it at 2.
                                        var indexToUpdate = -1
                                        val dRenderItemUpdated = responseNonNull.data?.flights?.render?.firstOrNull { renderItem ->
                                            indexToUpdate++
                                            renderItem.outBoundID == it.outBoundID
                                        }

                                        // With no match the counter would point at the last item,
                                        // so it is reset to -1.
                                        if (dRenderItemUpdated == null)
                                            indexToUpdate = -1

                                        if (responseNonNull.data?.unavailable_flights != null) {
                                            val dOutbounds = responseNonNull.data!!.unavailable_flights!!.outBound!!.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                            if (dOutbounds != null) {
                                                // An unavailable flight is priced just above the
                                                // cheapest, so it ranks right after it. For example,
                                                // cp 480.0 gives 480.1. Its inBounds list is
                                                // emptied.
                                                dOutbounds.computedPrice = cp + 0.1
                                                dOutbounds.inBounds = arrayListOf()
                                                responseNonNull.data!!.flights!!.render!![indexToUpdate] = dOutbounds
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        newflightlist = responseNonNull
                        // Set again outside the render branch, so it is also written when render
                        // is empty.
                        responseNonNull.data?.flights?.cheapest_price = cp.toString()
                        FlyAkeedApp.getInstance()?.gdsFlightList = responseNonNull
                        FlyAkeedApp.getInstance()?.setSelectedFlightIsDomestic(responseNonNull.data?.isDomesticFlight
                                ?: false)

                        loadDirectAndNonDirectFlights()
                    } else {
                        // If the error body cannot be parsed, the message stays no_flights_found.
                        var generalErrorMsg = getString(R.string.no_flights_found)
                        val gson = Gson()
                        val error = try {
                            gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        generalErrorMsg = error?.error_message ?: generalErrorMsg

                        // Uppercasing with Locale.ENGLISH makes the match independent of the
                        // device locale. Any message containing OVERLAPPING is replaced by
                        // routes_are_invalid.
                        if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            generalErrorMsg = getString(R.string.routes_are_invalid)
                        }

                        setRecyclerViewError("Something went wrong", generalErrorMsg)
                    }

                    // Runs after both the success and the error branch. The FA_ERR_01 return
                    // bypasses it.
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                    // A cancelled call returns without touching the loading view or the error
                    // view.
                    if (call.isCanceled) return
                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                    val msg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), "Flexible Dates")
                    setRecyclerViewError(getString(R.string.something_went_wrong), msg)
                }
            })
        } else {
            getOldFlightList = FlyAkeedApp.getInstance()?.api?.postFlightLists(token, postData.toMap())
            getOldFlightList?.enqueue(object : Callback<FlightLists> {
                override fun onResponse(call: Call<FlightLists>, response: Response<FlightLists>) {
                    // Only this path wraps the parsing in a try that catches JSONException.
                    if (response.isSuccessful) {
                        try {
                            val responseNonNull = response.body()

                            if (response.isSuccessful && responseNonNull != null) {
                                // The session id is saved every time. A null id is saved as an
                                // empty string, unlike the new API path, which skips empty ids.
                                FlyAkeedApp.getInstance()?.saveSessionId(responseNonNull.sessionID
                                        ?: "")

                                val gson = Gson().toJson(responseNonNull)
                                val json = JSONObject(gson)
                                val data = json.getJSONObject("data")
                                val code = json.getString("code")
                                if (code == "FA_ERR_01") {
                                    val msg = json.getString("error_message")
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(getString(R.string.no_flights_found), msg)
                                    return
                                }
                                getAirlineDetailsLocal(data.optJSONObject("airlines"))

                                var cp = responseNonNull.data?.flights?.cheapestPrice ?: 0.0
                                //region normal/old gds Flights
                                if (isRoundTrip) {
                                    // For round trips, prices are computed only for outbounds
                                    // linked by inBoundID to an inbound, using the first such
                                    // outbound per inbound.
                                    responseNonNull.data?.flights?.inBound?.forEach {
                                        val outboundToUpdate = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID == it.inBoundID }
                                        if (outboundToUpdate != null && outboundToUpdate.isAvailable_2) {
                                            outboundToUpdate.computedPrice = outboundToUpdate.price_2
                                            if (outboundToUpdate.hasPromo() && outboundToUpdate.promotion_info?.isNotEmpty() == true) {
                                                val promotionData = outboundToUpdate.promotion_info[0]
                                                outboundToUpdate.oldPrice = outboundToUpdate.computedPrice
                                                outboundToUpdate.computedPrice = outboundToUpdate.price_2 - promotionData.computedDiscount
                                                if (cp > outboundToUpdate.computedPrice)
                                                    cp = outboundToUpdate.computedPrice
                                            }
                                        }
                                    }

                                } else {
                                    responseNonNull.data?.flights?.outBound?.forEach {
                                        if (it.isAvailable_2) {
                                            it.computedPrice = it.price_2
                                            if (it.hasPromo() && it.promotion_info?.isNotEmpty() == true) {
                                                val promotionData = it.promotion_info[0]
                                                it.oldPrice = it.computedPrice
                                                it.computedPrice = it.price_2 - promotionData.computedDiscount
                                                if (cp > it.computedPrice)
                                                    cp = it.computedPrice
                                            }
                                        }
                                    }
                                }

                                val availableFlights = mutableListOf<Outbound>()
                                // Cleared before refilling so that each response starts empty.
                                responseNonNull.data?.flights?.unavailableInbounds?.clear()
                                // Unavailable flights are merged only when this is not a change
                                // request.
                                if (responseNonNull.data?.unavailable_flights != null && (FlyAkeedApp.getInstance()?.isChangeRequest == false)) {
                                    // If unavailable_flights was parsed as a list, it is skipped.
                                    // Otherwise it is turned into typed UnavailableFlights by a
                                    // JSON round trip through Gson.
                                    if (responseNonNull.data?.unavailable_flights !is ArrayList<*>) {
                                        // A local val named gson holds a String here and shadows
                                        // the field, so the this@OutboundFlightsActivity qualifier
                                        // is needed to reach the Gson instance.
                                        val unavailablesFlights = this@OutboundFlightsActivity.gson.toJson(responseNonNull.data?.unavailable_flights)
                                        val unavailablefsFlightList = this@OutboundFlightsActivity.gson.fromJson<FlightLists.UnavailableFlights>(unavailablesFlights, FlightLists.UnavailableFlights::class.java)
                                        if (unavailablefsFlightList.outBound != null) {
                                            availableFlights.addAll(unavailablefsFlightList.outBound ?: mutableListOf())
                                        }
                                        if (unavailablefsFlightList.inBound != null) {
                                            responseNonNull.data?.flights?.unavailableInbounds?.addAll(unavailablefsFlightList.inBound
                                                    ?: mutableListOf())
                                        }
                                    }
                                }

                                // renderOutbounds is rebuilt from render on every response.
                                if (responseNonNull.data?.flights?.renderOutbounds == null)
                                    responseNonNull.data?.flights?.renderOutbounds = arrayListOf() else
                                    responseNonNull.data?.flights?.renderOutbounds?.clear()

                                // Render entries with no usable outbound are collected first and
                                // removed after the forEach. Removing from render while iterating
                                // it would throw ConcurrentModificationException.
                                val unavailableFlightsKeys = mutableListOf<FlightLists.Render>()
                                responseNonNull.data?.flights?.render?.forEach {
                                    if (it.isAvailable() == 1) {
                                        val dOutboundToUpdate = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                        if (dOutboundToUpdate != null) {
                                            // Reset so that inbounds are not added twice across
                                            // responses.
                                            if (dOutboundToUpdate.inBounds != null)
                                                dOutboundToUpdate.inBounds?.clear()
                                            else
                                                dOutboundToUpdate.inBounds = arrayListOf()

                                            if (isRoundTrip) {
                                                // Each inbound gets an InboundOutboundDetails copied
                                                // from the outbound sharing its inBoundID.
                                                it.inBoundID.forEach { inboundID ->
                                                    val outbound = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID == inboundID }
                                                    val inbound = responseNonNull.data?.flights?.inBound?.firstOrNull { inbound -> inbound.inBoundID == inboundID }
                                                    if (inbound != null && outbound != null) {
                                                        // The inner class needs an outer instance, so a new
                                                        // InBound is created to construct it.
                                                        inbound.outBound = InBound().InboundOutboundDetails()
                                                        inbound.outBound?.flightID = outbound.flightID
                                                        inbound.outBound?.price = outbound.price
                                                        inbound.outBound?.currency = outbound.currency
                                                        inbound.outBound?.recommendation = outbound.recommendation
                                                        dOutboundToUpdate.inBounds?.add(inbound)
                                                    }

                                                }
                                                responseNonNull.data?.flights?.renderOutbounds?.add(dOutboundToUpdate)
                                            }
                                            responseNonNull.data?.flights?.renderOutbounds?.add(dOutboundToUpdate)
                                        } else
                                            unavailableFlightsKeys.add(it)
                                    } else {
                                        //unavailable flight: use its entry from the unavailable list, priced just above the cheapest
                                        val outbounds = availableFlights.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                        if (outbounds != null) {
                                            // Same rule as for the new API: an unavailable
                                            // outbound gets cp + 0.1, for example 480.0 becomes
                                            // 480.1.
                                            outbounds.computedPrice = cp + 0.1
                                            responseNonNull.data?.flights?.renderOutbounds?.add(outbounds)
                                        }
                                        else {
                                            unavailableFlightsKeys.add(it)
                                        }
                                    }
                                }
                                // Removal is keyed by outBoundID, so every render entry sharing
                                // that id is removed.
                                unavailableFlightsKeys.forEach {
                                    responseNonNull.data?.flights?.render?.removeAll { renderItem -> renderItem.outBoundID == it.outBoundID }
                                }

                                //endregion

                                responseNonNull.data?.flights?.cheapest_price = cp.toString()
                                oldFlightlist = responseNonNull
                                FlyAkeedApp.getInstance()?.oldGdsFlightlist = responseNonNull
                                FlyAkeedApp.getInstance()?.setSelectedFlightIsDomestic(responseNonNull.data?.isDomesticFlight
                                        ?: false)
                                loadDirectAndNonDirectFlights()

                            } else {
                                var generalErrorMsg = getString(R.string.no_flights_found)
                                val gson = Gson()
                                val error = try {
                                    gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                if (error != null)
                                    // A parsed error without a message gives
                                    // something_went_wrong_sorry. An unparsable body keeps
                                    // no_flights_found.
                                    generalErrorMsg = error.error_message ?: getString(R.string.something_went_wrong_sorry)

                                if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                                    generalErrorMsg = getString(R.string.routes_are_invalid)
                                }

                                setRecyclerViewError(getString(R.string.no_flights_found), generalErrorMsg)
                            }

                        } catch (ex: JSONException) {
                            // Only JSONException is caught. The loading view is still hidden
                            // below.
                            Log.wtf(TAG, ex.toString())
                            ex.printStackTrace()
                            setRecyclerViewError(getString(R.string.no_flights_found), getString(R.string.something_went_wrong_sorry))
                        }
                    } else {
                        var generalErrorMsg = getString(R.string.no_flights_found)
                        val gson = Gson()
                        val error = try {
                            gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (error != null)
                            generalErrorMsg = error.error_message ?: getString(R.string.something_went_wrong_sorry)

                        if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            generalErrorMsg = getString(R.string.routes_are_invalid)
                        }

                        setRecyclerViewError(getString(R.string.no_flights_found), generalErrorMsg)
                    }

                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightLists>, t: Throwable) {
                    if (call.isCanceled) return
                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                    // Shows the throwable's raw localized message, or an empty string if it has
                    // none.
                    setRecyclerViewError(getString(R.string.something_went_wrong), t.localizedMessage ?: "")
                }
            })
        }
    }
    //endregion

}
