/*
 * Handles the Retrofit response of the GDS flight search for SearchFlightActivity and prepares the
 * result. From a successful body it takes the session id, then turns the typed body back into JSON
 * to read the raw "data" and "code" fields. Three codes end the search as no flights found.
 * Otherwise it builds the round-trip inbound list, applies the first promotion to each available
 * outbound, marks the cheapest ones, puts unavailable outbounds in place of their render entries
 * and stores the list in the FlyAkeedApp singleton. Error bodies and network failures clear the
 * booking-process flag and show a snackbar.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.getFlightTypeValue
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.FlightType
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Locale

/**
 * Callback para requisição de voos GDS
 */
class GdsFlightsCallback(
    private val activity: SearchFlightActivity,
    private val token: Ref.ObjectRef<String?>
) : Callback<FlightList2> {

    override fun onResponse(call: Call<FlightList2>, response: Response<FlightList2>) {
        val responseMessage = response.body()
        if (response.isSuccessful && responseMessage != null) {

            /// Recebe a sessionID para requisições futuras
            if (!TextUtils.isEmpty(responseMessage.sessionID ?: "")) {
                val sessionId = responseMessage.sessionID
                val resp = sessionId ?: ""
                FlyAkeedApp.getInstance()?.saveSessionId(resp)

                // Alimenta a lista de passageiros
                if (!TextUtils.isEmpty(token.element ?: "")) {
                    activity.loadPassengers(token.element!!, resp)
                }
            }

            // Gson converte o object para string e o JSONObject faz parse e salva todos os campos do objeto
            val gson = Gson()
            // Turning the typed body back into JSON gives access to "code", which the typed fields
            // here do not read. optString returns an empty string when the field is absent, and an
            // empty string matches none of the codes.
            val json = gson.toJson(responseMessage)
            val obj = JSONObject(json)
            // Gson omits null fields, so data is null when the response has none.
            val data = obj.optJSONObject("data")
            val codeError = obj.optString("code")

            // These three codes mean an empty result. The flag is set and the method returns
            // before anything is stored, so gdsFlightList keeps its earlier value.
            if (codeError != null && (codeError == "FA_ERR_01" || codeError == "620" || codeError == "FA01")) {
                activity.hasNoFlightsFound = true

                FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)

                return
            }


            // A missing flight_type is recorded as FlightType.NONE.
            FlyAkeedApp.getInstance()?.setFlightTypeSelected(
                responseMessage.data?.flight_type?.let { it.getFlightTypeValue() } ?: FlightType.NONE
            )

            val airlines = data?.optJSONObject("airlines")
            activity.getAirlineDetailsLocal(airlines)

            //volta
            val originalInbounds = ArrayList<InBound>()
            // The shared inbound list is emptied first, so repeated responses do not pile up
            // entries.
            responseMessage.data?.allAvailableInbounds?.clear()
            // Unavailable inbounds are collected here and appended later to every available
            // outbound. This happens for a plain round trip and for a round-trip change request.
            if (activity.isRoundtrip || activity.isRoundtripChangeRequest == true) {
                originalInbounds.addAll(responseMessage.data?.unavailable_flights?.inBound
                    ?: arrayListOf())

                // Each index key points at an outbound in render through renderIndex, which falls
                // back to 0 when missing. Keys whose index is past the end of render are skipped,
                // and the inbound with a matching inBoundID is added to allAvailableInbounds.
                if (responseMessage.data?.flights?.inBoundIndexKeys?.isNullOrEmpty() == false) {
                    for (key in (responseMessage.data?.flights?.inBoundIndexKeys
                        ?: arrayListOf())) {
                        val render = responseMessage.data?.flights?.render
                        val renderSize = render?.size ?: 0
                        val renderIdx = key.indexes?.renderIndex ?: 0
                        if (renderSize > renderIdx) {
                            val myOutbound = responseMessage.data?.flights?.render?.get(key.indexes?.renderIndex
                                ?: 0)
                            if (myOutbound != null) {
                                if (!myOutbound.inBounds.isNullOrEmpty()) {
                                    val myInbound =
                                        myOutbound.inBounds?.find { x -> x.inBoundID == key.inBoundID }
                                    myInbound?.let {
                                        responseMessage.data.allAvailableInbounds.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Starts from the server's cheapestPrice, or 0.0 when absent, and only promotional
            // prices can lower it. For example, price_2 500 with computedDiscount 50 gives 450,
            // which replaces a cheapestPrice of 480.
            var cheapestPrice: Double = responseMessage.data?.flights?.cheapestPrice ?: 0.0
            if (!responseMessage.data?.flights?.render.isNullOrEmpty()) {
                responseMessage.data?.flights?.render?.forEach {
                    if (it.isAvailable_2) {
                        it.computedPrice = it.price_2

                        if (it.hasPromo()) {
                            val promo = it.flights_promotion_info
                            if (!promo.isNullOrEmpty()) {
                                val myPromo: FlightList2.FlightsPromotionInfo = promo[0]
                                // oldPrice keeps the undiscounted price_2, and only the first
                                // promotion entry is applied.
                                it.oldPrice = it.computedPrice
                                it.computedPrice =
                                    it.price_2 - myPromo.computedDiscount

                                if (cheapestPrice > it.computedPrice)
                                    cheapestPrice = it.computedPrice
                            }
                        }

                        it.inBounds?.addAll(originalInbounds)
                    }
                }

                responseMessage.data?.flights?.cheapest_price = cheapestPrice.toString()

                // isCheapest is set only on entries whose computedPrice equals cheapestPrice
                // exactly, so every tied entry is marked.
                responseMessage.data?.flights?.render?.filter { x -> x.computedPrice == cheapestPrice }?.forEach {
                    it.isCheapest = true
                }

                // Each unavailable render entry is replaced, at its own position, by the outbound
                // with the same outBoundID from unavailable_flights. x comes from render, so
                // indexOfFirst always finds a position.
                responseMessage.data?.flights?.render?.filter { x -> !x.isAvailable_2 }?.let {

                    it.forEach { x ->
                        val index = responseMessage.data?.flights?.render?.indexOfFirst { y -> y.outBoundID == x.outBoundID }
                        val unAvailOutbound: Outbound? = responseMessage.data?.unavailable_flights?.outBound?.find { y -> x.outBoundID == y.outBoundID }
                        unAvailOutbound?.let {
                            // Pricing it 0.1 above the cheapest (for example 450 becomes 450.1)
                            // keeps its price above every cheapest fare, and it carries no
                            // inbounds.
                            unAvailOutbound.computedPrice = cheapestPrice + 0.1
                            unAvailOutbound.inBounds = arrayListOf()

                            index?.let {
                                responseMessage.data?.flights?.render?.set(it, unAvailOutbound)
                            }
                        }
                    }
                }
            }
            // The field is written again outside the block, so it is set even when render is
            // empty.
            responseMessage.data?.flights?.cheapest_price = cheapestPrice.toString()

            FlyAkeedApp.getInstance()?.isRoundTrip = activity.flightType == Enums.FLIGHT_TYPE.ROUND_TRIP

            // gdsFlightList is stored only after all the edits above.
            FlyAkeedApp.getInstance()?.gdsFlightList = responseMessage
            FlyAkeedApp.getInstance()?.selectedFlightIsDomestic = responseMessage.data?.isDomesticFlight == true
            activity.getFlexibleDateCalendar()
            activity.logFirebaseViewItemListOutbound(responseMessage.data?.flights?.render?.size
                ?: 0)
        } else {
            FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)
            // Starts with the generic message, which is replaced by error_message from the error
            // body when that is present.
            var errorMsg = activity.getString(R.string.no_flights_found)

            try {
                val gson = Gson()
                val errorFlightLists: ErrorFlightLists? =
                    gson.fromJson(response.errorBody()?.string(), ErrorFlightLists::class.java)
                if (errorFlightLists != null) {
                    errorMsg = errorFlightLists.error_message ?: errorMsg
                    if (!TextUtils.isEmpty(errorFlightLists.code)) {
                        // The same three no-flight codes return without hiding the loading
                        // indicator, sending the waitlist trigger or showing a snackbar.
                        if (errorFlightLists.code == "FA_ERR_01" || errorFlightLists.code == "620" || errorFlightLists.code == "FA01") {
                            activity.hasNoFlightsFound = true
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            activity.sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())

            errorMsg = if (TextUtils.isEmpty(errorMsg)) activity.getString(R.string.no_flights_found) else errorMsg
            // Known server texts are mapped to localized strings. The match is made on an English
            // upper-case copy, so "Overlapping segments" still shows routes_are_invalid.
            if (errorMsg.toUpperCase(Locale.ENGLISH).contains("NO ITINERARY FOUND FOR REQUESTED SEGMENT 1"))
                errorMsg = activity.getString(R.string.no_flights_found)
            if (errorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING"))
                errorMsg = activity.getString(R.string.routes_are_invalid)
            activity.showLoading(false)
            SystemLib.showSnackBarError(
                activity.findViewById<RelativeLayout>(R.id.activity_search_flight),
                errorMsg,
                Snackbar.LENGTH_SHORT
            )
        }
    }

    override fun onFailure(call: Call<FlightList2>, t: Throwable) {
        activity.showLoading(false)
        Log.e(activity.TAG, "onFailure: $t")
        t.printStackTrace()

        FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)

        // A canceled search still hides the loading indicator and clears the booking flag, but
        // sends no waitlist trigger and shows no error.
        if (!activity.isCanceled) {
            activity.sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
            val errorMsg = SystemLib.generateFailureErrorMessage(
                t,
                activity.getString(R.string.unstable_conn),
                activity.getString(R.string.unable_to_process_request),
                activity.TAG
            )
            SystemLib.showSnackBarError(
                activity.findViewById<RelativeLayout>(R.id.activity_search_flight),
                errorMsg,
                Snackbar.LENGTH_LONG
            )
        }
    }
}
