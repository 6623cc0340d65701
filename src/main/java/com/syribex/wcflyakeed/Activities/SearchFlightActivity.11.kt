package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Comparators.JSONComparator
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Calendar
import java.util.Collections

class SearchFlightActivity : AppCompatActivity() {

    var flightType: Enums.FLIGHT_TYPE = Enums.FLIGHT_TYPE.ONE_WAY


    val TAG = SearchFlightActivity::class.java.simpleName
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var facebookAnalytics: AppEventsLogger
    private var settingsResponse: SettingsResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    var isCanceled = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0
    private var currencySelected: String? = null

    /**
     * Logs the search to Firebase (SEARCH) and Facebook (SEARCHED). Both calendars must be
     * initialised even for one-way trips, because the return date is formatted unconditionally and
     * an uninitialised lateinit throws.
     */
    internal fun logFirebaseViewItemListOutbound(numOfRenders: Int) {


        val departureDate = calendarDeparture.time
        val depDate = SystemLib.apiDateFormatter.format(departureDate)

        val returnDate = calendarReturn.time
        val retDate = SystemLib.apiDateFormatter.format(returnDate)

        val roundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
        val searchTerm = if (roundTrip) "Roundtrip" else "Oneway"
        val itemName = if (roundTrip) "$depDate - $retDate" else depDate

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, depDate)
        if (roundTrip)
            bundle.putString(FirebaseAnalytics.Param.END_DATE, retDate)

        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)

        // Counts every traveller type, e.g. 2 adults + 1 child + 1 infant = 4.
        bundle.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, nAdult + nChild + nInfant)


        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, cabinSelected)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        bundle.putString("content", "outbound_result: " + Integer.toString(numOfRenders))

        // Falls back to an empty ID when there is no app instance; the Facebook bundle below
        // passes the possibly null sessionId as is.
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, FlyAkeedApp.getInstance()?.sessionId ?: "")

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)


        // Here the passenger count and cabins come from FlyAkeedApp, not from
        // nAdult/nChild/nInfant. Example: "<dep> - <ret>, <from> - <to>, 4 Passengers, <cabins>,
        // Roundtrip". A null route code is concatenated as the text "null".
        val fbSearchStr =
            itemName + ", " + countryFrom?.code + " - " + countryTo?.code + ", " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers" +
                    ", " + FlyAkeedApp.getInstance()?.selectedCabins + ", " + searchTerm


        val fbBundle = Bundle()
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.getInstance()?.sessionId)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, fbSearchStr)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencySelected)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, "flight results: $numOfRenders")

        facebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, fbBundle)
    }

    internal fun getFlexibleDateCalendar() {

        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        params["trip_type"] = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O"
        params["adult"] = (FlyAkeedApp.getInstance()?.numOfAdults).toString()
        params["child"] = (FlyAkeedApp.getInstance()?.numOfChildren).toString()
        params["infant"] = (FlyAkeedApp.getInstance()?.numOfInfants).toString()
        params["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        // The currency defaults to SAR when no default currency is set.
        params["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            params["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn.time)

        // Requests go out with an empty token unless a user is logged in and has a token, so the
        // !! on token further down never sees null.
        val token = if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isUserLogged() && loggedUser != null && loggedUser!!.token != null)
            loggedUser!!.token
        else ""

        var callCalendarPrices: Call<ResponseBody>? = null
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.api != null) {
            callCalendarPrices = FlyAkeedApp.getInstance()!!.api?.getCalendarPrices(
                token!!,
                params.toMap()
            )
        }

        // use the master pricer api when it is enabled in the settings
        if (settingsResponse != null && settingsResponse!!.data != null && settingsResponse!!.data!!.isEnableMasterPricer)
            // When the master pricer is enabled, this call replaces the one built above. Retrofit
            // only sends a request on enqueue, so just one request goes out.
            callCalendarPrices = FlyAkeedApp.getInstance()?.newApi?.getCalendarPrices(token!!,
                params.toMap()
            )


        callCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()
                var errorMessage: String? = null

                if (response.isSuccessful && responseBody != null) {
                    try {
                        val result = responseBody.string()

                        val jsonResponse = JSONObject(result)
                        // getBoolean throws if "error" is missing, which is handled by the catch
                        // below as "something went wrong".
                        val isError = jsonResponse.getBoolean("error")
                        if (!isError) {
                            val jsonArrayData = jsonResponse.getJSONObject("data")
                            val jsonArrayOutbound = jsonArrayData.getJSONObject("outbound")
                            // The response must carry an "inbound" object even for one-way
                            // searches; if it is absent, getJSONObject throws and the whole result
                            // ends in the generic error snackbar below.
                            val jsonArrayInbound = jsonArrayData.getJSONObject("inbound")

                            val objOutBoundKeys = jsonArrayOutbound.names()
                            val objInBoundKeys = jsonArrayInbound.names()

                            var i: Int

                            // getOutbound flights

                            var sortedJsonArray = ArrayList<String>()
                            i = 0
                            val max2 = objOutBoundKeys.length()
                            while (i < max2) {
                                sortedJsonArray.add(objOutBoundKeys.getString(i))
                                i++
                            }


                            // JSONObject key order is not defined, so the keys are sorted with
                            // JSONComparator first, and the cells follow that order instead of the
                            // map's order.
                            Collections.sort(sortedJsonArray, JSONComparator())

                            // Both lists are cleared before refilling, so a one-way result leaves
                            // the inbound list empty rather than holding an older search.
                            flexibleDateItemsOutbound.clear()
                            flexibleDateItemsInbound.clear()

                            i = 0
                            val max = sortedJsonArray.size
                            while (i < max) {
                                val flightKey = sortedJsonArray[i]
                                // optJSONObject returns null when the value is missing or not an
                                // object. Such a key still gets a placeholder cell, so there is
                                // one cell per key.
                                val jsonObject = jsonArrayOutbound.optJSONObject(flightKey)


                                if (jsonObject != null) {
                                    val flightContent = gson.fromJson(
                                        jsonObject.toString(),
                                        FlexibleDateItem::class.java
                                    )
                                    // The raw key is kept on the item, since the parsed content
                                    // may not carry it in the same form.
                                    flightContent.depDateKey = flightKey
                                    flexibleDateItemsOutbound.add(flightContent)
                                } else {
                                    val emptyBox = FlexibleDateItem()
                                    emptyBox.currency = "SAR"
                                    // The placeholder takes the searched departure date, not its
                                    // own key, and has available = 0 with no outbound ID.
                                    emptyBox.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    emptyBox.depTime = "0"
                                    emptyBox.available = 0
                                    emptyBox.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                    emptyBox.outBoundID = ""
                                    flexibleDateItemsOutbound.add(emptyBox)
                                }
                                i++
                            }




                            // return flights

                            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                                sortedJsonArray = ArrayList()
                                i = 0
                                val max1 = objInBoundKeys.length()
                                while (i < max1) {
                                    sortedJsonArray.add(objInBoundKeys.getString(i))
                                    i++
                                }


                                Collections.sort(sortedJsonArray, JSONComparator())

                                i = 0
                                val size = sortedJsonArray.size
                                while (i < size) {
                                    val flightKey = sortedJsonArray[i]

                                    val jsonObject = jsonArrayInbound.optJSONObject(flightKey)

                                    if (jsonObject != null) {

                                        val flightContent = gson.fromJson(
                                            jsonObject.toString(),
                                            FlexibleDateItem::class.java
                                        )
                                        flightContent.depDateKey = flightKey
                                        flexibleDateItemsInbound.add(flightContent)
                                    } else {
                                        val emptyBox = FlexibleDateItem()
                                        emptyBox.currency = "SAR"
                                        emptyBox.depDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
                                        emptyBox.depTime = "0"
                                        emptyBox.available = 0
                                        emptyBox.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                        emptyBox.outBoundID = ""
                                        flexibleDateItemsInbound.add(emptyBox)
                                    }
                                    i++
                                }

                            }

                        } else {

                            // Shown as "message (code)". Both keys are required; a missing one
                            // throws into the catch below.
                            errorMessage =
                                jsonResponse.getString("error_message") + " (" + jsonResponse.getString("code") + ")"

                            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), errorMessage, Toast.LENGTH_SHORT)
                        }

                    } catch (ex: Exception) {
                        Log.e(TAG, "onResponse: ", ex)
                        ex.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight),
                            getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    }

                } else {
                    // Builds the message from the error body. If reading the body fails, the
                    // unstable-connection text is used instead.
                    var error: String? = try {
                        val errorBody = response.errorBody()

                        SystemLib.generateErrorMessage(errorBody?.string(), getString(R.string.unable_to_load_list),
                            getString(R.string.unable_to_process_request), TAG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        getString(R.string.unstable_conn)
                    }
                }
                // Runs after every HTTP response, successful or not, but not when the call fails
                // in onFailure.
                setFound(true)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)

                // isCanceled suppresses the snackbar when the request was cancelled on purpose;
                // the loader is hidden either way.
                if (!isCanceled) {
                    val error = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), error, Toast.LENGTH_SHORT)
                }
            }

        })

    }




    /**
     * Tries the server list first. It falls back to the local JSON when the data is null or empty,
     * the response is unsuccessful, or the call fails. With no api instance, nothing is requested
     * and no fallback runs.
     */
    private fun getAirlineDetails(airlines: JSONObject?, from: String, to: String) {
        var call: Call<AirlineResponse>? = null
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.api != null)
            call = FlyAkeedApp.getInstance()!!.api?.getAirlines(
                FlyAkeedApp.getInstance()?.defaultLang,
                from,
                to
            )

        call?.enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(
                call: Call<AirlineResponse>,
                response: Response<AirlineResponse>
            ) {
                val airlineResponse = response.body()
                if (response.isSuccessful && airlineResponse != null) {
                    if (airlineResponse.data != null) {
                        if (airlineResponse.data!!.size == 0) {
                            getAirlineDetailsLocal(airlines)
                            return
                        }

                        for (_airline in airlineResponse.data!!) {
                            val airline = AirlineDetails()
                            airline.en = _airline.name
                            airline.ar = _airline.name_ar
                            airline.marketCode = _airline.code
                            airline.isArabic = _airline.isArabic
                            // The map is shared through SystemLib and keyed by airline code. A
                            // code seen again overwrites the earlier entry, and nothing is removed
                            // here.
                            SystemLib.airlineDetailsHashMap.put(_airline.code, airline)
                        }

                        SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this@SearchFlightActivity)

                    } else {
                        getAirlineDetailsLocal(airlines)
                    }
                } else {
                    getAirlineDetailsLocal(airlines)
                }
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
                getAirlineDetailsLocal(airlines)
            }
        })
    }

    /**
     * Expects an object keyed by airline code, each entry holding "en" and "ar" names. A null
     * input does nothing. isArabic is not set on these entries.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {

        if (airlines == null)
            return
        try {

            val airlineCodes = airlines.names()

            if (airlineCodes != null) {
                val max = airlineCodes.length()
                for (i in 0 until max) {
                    val airlineCode = airlineCodes.getString(i)

                    val airlineObj = airlines.getJSONObject(airlineCode)
                    val airlineDetailsEn = airlineObj.getString("en")
                    val airlineDetailsAr = airlineObj.getString("ar")

                    val airline = AirlineDetails()
                    airline.en = airlineDetailsEn
                    airline.ar = airlineDetailsAr
                    airline.marketCode = airlineCode
                    SystemLib.airlineDetailsHashMap.put(airlineCode, airline)
                }

                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }

    }
}
