package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Comparators.JSONComparator
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.Date

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var appSetings: SettingsResponse? = null

    private var TAG = "InboundFlightsActivity"
    private var getCalendarPrices: Call<ResponseBody>? = null

    private var gson: Gson = Gson()
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var strSelectedReturnDate: String? = null
    private var loggedUser: LoginOtpResponse.User? = null


    // Requests the flexible-date calendar prices for the chosen return date and rebuilds the date pager.
    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        val requestBody = HashMap<String, String>()
        requestBody["from"] = countryFrom?.code ?: ""
        requestBody["to"] = countryTo?.code ?: ""
        // "R" marks a round trip and "O" a one-way trip.
        requestBody["trip_type"] = if (FlyAkeedApp.getInstance()?.isRoundTrip == true) "R" else "O"
        requestBody["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        requestBody["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        requestBody["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        // Falls back to "E" for the cabin and "SAR" for the currency when none is set.
        requestBody["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: "E"
        requestBody["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        // Throws if calendarDeparture was never set; the request is then never sent.
        requestBody["date"] = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        // ret_date comes from the date picked in the flexible list, not from calendarReturn, which
        // is updated only once the response arrives.
        requestBody["ret_date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        // The token is sent only while a user is logged in; guests send an empty token.
        val strToken = if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser?.token ?: "" else ""

        // The field keeps the most recent call, replacing any earlier one.
        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(strToken, requestBody.toMap())
        // The newer API replaces the default call only when the master pricer setting is on and
        // the trip is a business trip; otherwise the request built on the line above is used.
        if (appSetings?.data?.isEnableMasterPricer == true && FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            getCalendarPrices = FlyAkeedApp.getInstance()?.newApi?.getCalendarPrices(strToken, requestBody.toMap())
        }
        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // The body can be read only once. A null body throws here and ends in the
                        // generic snackbar in the catch below.
                        val aJsonResponse = JSONObject(response.body()?.string()!!)
                        if (!aJsonResponse.getBoolean("error")) {

                            val aListOfInboundDates = ArrayList<FlexibleDateItem>()
                            val aListOfOutBoundDates = ArrayList<FlexibleDateItem>()
                            val aData = aJsonResponse.getJSONObject("data")
                            val aOutBoundResponse = aData.getJSONObject("outbound")
                            val aInBoundResponse = aData.getJSONObject("inbound")
                            val namesOutBound = aOutBoundResponse.names()
                            val namesInBound = aInBoundResponse.names()

                            val aKeySet = ArrayList<String>()
                            for (n in 0 until namesOutBound.length())
                                aKeySet.add(namesOutBound.getString(n))

                            // JSONObject.names() gives no fixed order, so the keys are sorted with
                            // JSONComparator before the list is built; the pager shows entries in
                            // this list order.
                            Collections.sort(aKeySet, JSONComparator())

                            for (j in aKeySet.indices) {
                                val key = aKeySet[j]
                                // optJSONObject returns null for a key whose value is not an
                                // object; such a key still gets an entry, marked unavailable
                                // (available = 0) and set to the departure date, so the list has
                                // one entry per key.
                                val aRowOfFare = aOutBoundResponse.optJSONObject(key)
                                if (aRowOfFare != null) {
                                    val flexibleDateObject = gson.fromJson<FlexibleDateItem>(aRowOfFare.toString(), FlexibleDateItem::class.java)
                                    flexibleDateObject.depDateKey = key
                                    aListOfOutBoundDates.add(flexibleDateObject)

                                } else {
                                    val flexibleDateObject = FlexibleDateItem()
                                    flexibleDateObject.currency = "SAR"
                                    flexibleDateObject.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                    flexibleDateObject.depTime = "0"
                                    flexibleDateObject.available = 0
                                    flexibleDateObject.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                    flexibleDateObject.outBoundID = ""
                                    aListOfOutBoundDates.add(flexibleDateObject)
                                }
                            }

                            // For a one-way trip the inbound list stays empty, but it is still
                            // broadcast, saved and handed to the pager.
                            if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
                                val inBoundKeySet = ArrayList<String>()
                                for (n in 0 until namesInBound.length())
                                    inBoundKeySet.add(namesInBound.getString(n))
                                Collections.sort(inBoundKeySet, JSONComparator())

                                for (j in inBoundKeySet.indices) {
                                    val key = inBoundKeySet[j]
                                    val aRowOfFare = aInBoundResponse.optJSONObject(key)
                                    if (aRowOfFare != null) {
                                        val flexibleDateObject = gson.fromJson<FlexibleDateItem>(aRowOfFare.toString(), FlexibleDateItem::class.java)
                                        flexibleDateObject.depDateKey = key
                                        aListOfInboundDates.add(flexibleDateObject)


                                    } else {
                                        val flexibleDateObject = FlexibleDateItem()
                                        flexibleDateObject.currency = "SAR"
                                        // If no return date is stored, the placeholder date is
                                        // formatted from 0 milliseconds, the epoch.
                                        flexibleDateObject.depDate = SystemLib.calendarCellDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
                                        flexibleDateObject.depTime = "0"
                                        flexibleDateObject.available = 0
                                        flexibleDateObject.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                        flexibleDateObject.outBoundID = ""
                                        aListOfInboundDates.add(flexibleDateObject)
                                    }
                                }
                            }

                            // The broadcast and both saves happen before calendarReturn is
                            // touched, so if calendarReturn is null they have already gone out
                            // when the exception reaches the catch and the pager is not rebuilt.
                            val aFlexiDateIntent = Intent(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
                            aFlexiDateIntent.putExtra("INBOUND_FLEXI_DATE", gson.toJson(aListOfInboundDates))
                            sendBroadcast(aFlexiDateIntent)

                            FlyAkeedApp.getInstance()?.saveFlexibleDatesInbound(gson.toJson(aListOfInboundDates))
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesOutbound(gson.toJson(aListOfOutBoundDates))


                            // The stored return date changes only after a successful response; a
                            // failed or error response leaves the previous date in place.
                            calendarReturn!!.timeInMillis = dFlexibleDateSelected.time
                            FlyAkeedApp.getInstance()?.saveReturnDateInMillis(dFlexibleDateSelected.time)
                            strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)
                            adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
                            adapterViewPager?.setFlexibleDateListInbound(aListOfInboundDates)
                            adapterViewPager?.setFlexibleDateListOutbound(aListOfOutBoundDates)
                            // A single page shows the whole inbound and outbound lists.
                            adapterViewPager?.numOfPages = 1
                            viewPageFlexiDate.adapter = adapterViewPager
                            adapterViewPager?.notifyDataSetChanged()

                            if (aInBoundResponse == null) {
                                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), getString(R.string.no_results_found), -1)
                            }
                        } else {
                            // A missing "error_message" or "code" key throws, and the generic
                            // snackbar in the catch is shown instead.
                            val serverErrorMessage = aJsonResponse.getString("error_message") + " (" + aJsonResponse.getString("code") + ")"
                            var errorTitle = "Something went wrong!"
                            // The title is shown in Arabic whenever the app language is not
                            // English.
                            if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish) {
                                errorTitle = "تعثرت العملية"
                            }
                            setRecyclerViewError(errorTitle, serverErrorMessage)
                        }
                    } catch (ex: Exception) {

                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                            Log.e(TAG, ex.message ?: "")

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), getString(R.string.something_went_wrong), -1)
                    }

                } else {
                    var errorMessage = getString(R.string.something_went_wrong_sorry)
                    try {
                        val responseBodyErrorString = response.errorBody()?.string()!!
                        // An empty error body, or one with no message, leaves the default message
                        // in place.
                        if (responseBodyErrorString.isNotEmpty()) {
                            val apiErrorResponse = gson.fromJson(responseBodyErrorString, ApiErrorResponse::class.java)
                            if (apiErrorResponse != null)
                                if (!TextUtils.isEmpty(apiErrorResponse.message))
                                    errorMessage = apiErrorResponse.message!!
                            Log.e(TAG, responseBodyErrorString)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), errorMessage, -1)
                }

                // Runs after every response, successful or not.
                adapterViewPager?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A cancelled call returns here without changing the loading state or showing an
                // error.
                if (call.isCanceled) return
                showLoadingFlights(false, nIndex)
                val errorTitle = getString(R.string.something_went_wrong)
                val message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "Flexible Date")
                setRecyclerViewError(errorTitle, message)
            }
        })
    }
}
