package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Comparators.JSONComparator
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = OutboundFlightsActivity::class.java.simpleName
    private var strSelectedDepartureDate: String? = null

    private var calendarDeparture: Calendar? = null
    var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var isRoundTrip: Boolean = false
    private var gson: Gson = Gson()
    private var appSetings: SettingsResponse? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var getCalendarPrices: Call<ResponseBody>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null

    /**
     * nIndex is used only on failure, to clear that page's loading state.
     */
    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        params["trip_type"] = if (FlyAkeedApp.getInstance()?.isRoundTrip == true) "R" else "O"
        params["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        params["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        params["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        params["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        // Requests default to SAR when no currency is set.
        params["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
            // Without a saved return date this falls back to 0 milliseconds.
            params["ret_date"] = SystemLib.apiDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
        }

        // The token is sent only for a logged-in user; guests send an empty string.
        val userToken = if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser?.token ?: "" else ""

        // Building a Retrofit call does not send it. Only the call held here when enqueue runs is
        // sent, so with master pricer enabled the newApi call replaces this one unsent.
        getCalendarPrices = (FlyAkeedApp.getInstance()?.api)?.getCalendarPrices(userToken, params.toMap())
        if (appSetings?.data?.isEnableMasterPricer == true) {
            getCalendarPrices = (FlyAkeedApp.getInstance()?.newApi)?.getCalendarPrices(userToken, params.toMap())
        }

        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        val responseData = JSONObject(response.body()!!.string())
                        val isError = responseData.getBoolean("error")
                        if (!isError) {
                            val data = responseData.getJSONObject("data")
                            val flexibleDateListOutbound: ArrayList<FlexibleDateItem> = ArrayList()
                            val flexibleDateListInbound: ArrayList<FlexibleDateItem> = ArrayList()
                            val outbound = data.getJSONObject("outbound")
                            // Both "outbound" and "inbound" must be present even for one-way
                            // trips. getJSONObject throws if either is missing, and the catch
                            // below then shows the generic error.
                            val inbound = data.getJSONObject("inbound")
                            val outboundKeys = outbound.names()
                            val inboundKeys = inbound.names()

                            //Sort the outbound date keys
                            val jsonKeys = ArrayList<String>()
                            if (outboundKeys != null) {
                                for (i in 0 until outboundKeys.length()) {
                                    jsonKeys.add(outboundKeys.getString(i))
                                }
                            }
                            // JSONObject.names() has no fixed order, so the date keys are sorted
                            // with JSONComparator and the list order follows that sort, not the
                            // response.
                            Collections.sort(jsonKeys, JSONComparator())
                            for (strKey in jsonKeys) {
                                // optJSONObject gives null when a date's value is not an object. A
                                // placeholder with available 0 is added, so every key still yields
                                // exactly one list entry.
                                val nestedData = outbound.optJSONObject(strKey)
                                if (nestedData != null) {
                                    val flexibleDateItem = gson.fromJson(
                                        nestedData.toString(),
                                        FlexibleDateItem::class.java
                                    )
                                    // The item is parsed from the nested object only, so the date
                                    // key is copied onto it here.
                                    flexibleDateItem.depDateKey = strKey
                                    flexibleDateListOutbound.add(flexibleDateItem)
                                } else {
                                    val flexibleDateItem = FlexibleDateItem()
                                    flexibleDateItem.currency = "SAR"
                                    flexibleDateItem.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                    flexibleDateItem.depTime = "0"
                                    flexibleDateItem.available = 0
                                    flexibleDateItem.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                    flexibleDateItem.outBoundID = ""
                                    flexibleDateListOutbound.add(flexibleDateItem)
                                }
                            }

                            // For one-way trips the inbound list stays empty, but it is still
                            // saved below.
                            if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
                                //Sort the inbound date keys
                                val jsonRoundTripKeys = ArrayList<String?>()
                                if (inboundKeys != null) {
                                    for (i in 0 until inboundKeys.length()) {
                                        jsonRoundTripKeys.add(inboundKeys.getString(i))
                                    }
                                }
                                Collections.sort(jsonRoundTripKeys, JSONComparator())

                                for (strKey in jsonRoundTripKeys) {
                                    val nestedData = inbound.optJSONObject(strKey)
                                    if (nestedData != null) {
                                        val flexibleDateItem = gson.fromJson(
                                            nestedData.toString(),
                                            FlexibleDateItem::class.java
                                        )
                                        flexibleDateItem.depDateKey = strKey
                                        flexibleDateListInbound.add(flexibleDateItem)
                                    } else {
                                        val flexibleDateItem = FlexibleDateItem()
                                        flexibleDateItem.currency = "SAR"
                                        flexibleDateItem.depDate = SystemLib.calendarCellDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
                                        flexibleDateItem.depTime = "0"
                                        flexibleDateItem.available = 0
                                        flexibleDateItem.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                        flexibleDateItem.outBoundID = ""
                                        flexibleDateListInbound.add(flexibleDateItem)
                                    }
                                }
                            }

                            // The selected date is committed only after an error-free response. On
                            // any failure the previously selected date is kept.
                            calendarDeparture?.timeInMillis = dFlexibleDateSelected.time
                            FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(dFlexibleDateSelected.time)
                            strSelectedDepartureDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            // A new adapter is built for each response instead of updating the old
                            // one, and it is limited to a single page.
                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)
                            adapterViewPager?.flexibleDateListOutbound = flexibleDateListOutbound
                            adapterViewPager?.flexibleDateListInbound = flexibleDateListInbound
                            adapterViewPager?.numOfPages = 1
                            viewPageFlexiDate.adapter = adapterViewPager

                            adapterViewPager?.notifyDataSetChanged()

                            // Both lists are stored as JSON so they can be read back without a new
                            // request.
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))

                            if (outbound == null) {
                                SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), getString(R.string.no_results_found), -1)
                            }

                        } else {
                            val errorMessage = responseData.getString("error_message")
                            if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev)
                                Log.e(TAG, errorMessage)
                            SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), errorMessage, -1)
                        }
                    } catch (e: Exception) {
                        // Details are logged only in the Dev environment. The user always gets the
                        // generic message.
                        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev)
                            Log.e(TAG, e.message ?: "")
                        SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), getString(R.string.something_went_wrong), -1)
                    }
                } else {
                    var errorMessage = getString(R.string.something_went_wrong_sorry)
                    try {
                        val strErrorData = response.errorBody()?.string()!!
                        if (strErrorData.isNotEmpty()) {
                            val apiError = gson.fromJson(strErrorData, ApiErrorResponse::class.java)
                            // The server's message replaces the default only when it parses and is
                            // non-empty.
                            if (apiError != null && !TextUtils.isEmpty(apiError.message)) errorMessage = apiError.message!!
                            Log.e(TAG, strErrorData)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), errorMessage, -1)
                }

                // Runs after every response path, including errors.
                adapterViewPager?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A cancel comes from picking another date, so it is not shown as an error and the
                // loading state is left to the newer request.
                if (call.isCanceled)
                    return

                showLoadingFlights(false, nIndex)
                val strErrorMessage = getString(R.string.something_went_wrong)
                val strDescriptionMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "Flexible Date")
                setRecyclerViewError(strErrorMessage, strDescriptionMessage)
            }
        })
    }

    /**
     * Each key maps to an object with "en" and "ar" names. Entries overwrite any with the same key
     * in the shared map. A malformed entry stops the loop, keeping earlier entries but skipping
     * the icon load.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) return

        try {
            val airline = airlines.names()

            if (airline != null) {
                for (i in 0 until airline.length()) {
                    val key = airline.getString(i)
                    val airlineObject = airlines.getJSONObject(key)

                    val englishName = airlineObject.getString("en")
                    val arabicName = airlineObject.getString("ar")
                    val details = AirlineDetails()
                    details.en = englishName
                    details.ar = arabicName
                    details.marketCode = key
                    SystemLib.airlineDetailsHashMap[key] = details
                }

                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }
    }

    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        // Cancels any request still in flight before a new date is loaded, so a late response for
        // the old date cannot replace the new results. Cancelled calls end in onFailure, which
        // returns early for them.
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices?.cancel()
        }

        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList?.cancel()
        }

        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList?.cancel()
        }

        getAllFlightsFromSelectedDate(flexiDate, nIndex)
    }

}
