package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.SystemLib

import io.socket.client.Ack
import okhttp3.ResponseBody
import java.util.Calendar
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFlightActivity : AppCompatActivity() {

    private var countryTo: CountryRoute? = null
    private var countryFrom: CountryRoute? = null

    private var currencySelected: String = ""

    private var isRoundtrip = false

    private var getSettings: Call<SettingsResponse>? = null

    private var corpSelected: UserProfile.CorpAccount? = null

    private var purposeSelected: UserProfile.PurposeType? = null

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    private var tripType: String = ""
    private var flightType: Enums.FLIGHT_TYPE? = null

    private var nAdult: Int = 0
    private var nChild: Int = 0
    private var nInfant: Int = 0

    private var loggedUser: LoginOtpResponse.User? = null

    private var isRestoreFlightSearch: Boolean = false

    private var strAirlineIataForChangeReq: String? = null
    private var isChangeRequestSearch: Boolean = false

    fun setDateDepartureAndReturn() {

        // A restored search skips one refresh and clears the flag, so the display set by the
        // restore is not overwritten; the next call formats normally.
        if (isRestoreFlightSearch) {
            isRestoreFlightSearch = false
            return
        }

        val dayDeparture = calendarDeparture.get(Calendar.DAY_OF_MONTH).toString()
        val monthDeparture = SystemLib.getMonthNameShort(calendarDeparture)
        val yearDeparture = SystemLib.getYear(calendarDeparture)
        // Assumes a four-digit year string and keeps its last two digits; a shorter string would
        // throw here.
        val yearDeparture2Digit = yearDeparture.substring(2, 4)
        val dayDeparture2 = SystemLib.getDayName(calendarDeparture)

        //Return part
        val dayReturn = calendarReturn.get(Calendar.DAY_OF_MONTH).toString()
        val monthReturn = SystemLib.getMonthNameShort(calendarReturn)
        val yearReturn = SystemLib.getYear(calendarReturn)
        val yearDeparture2DigitReturn = yearReturn.substring(2, 4)
        val dayReturn2 = SystemLib.getDayName(calendarReturn)

        val monthDepartureWithYear = "$monthDeparture '$yearDeparture2Digit"
        val monthReturnWithYear = "$monthReturn '$yearDeparture2DigitReturn"

        findViewById<TextView>(R.id.tvwDayDeparture).text = dayDeparture
        findViewById<TextView>(R.id.tvwMonthDeparture).text = monthDepartureWithYear
        findViewById<TextView>(R.id.tvwYearDeparture).text = dayDeparture2

        findViewById<TextView>(R.id.tvwDayReturn).text = dayReturn
        findViewById<TextView>(R.id.tvwMonthReturn).text = monthReturnWithYear
        findViewById<TextView>(R.id.tvwYearReturn).text = dayReturn2
    }

    private fun getAllFlightLists() {

        showLoading(true)

        FlyAkeedApp.getInstance()?.setInBookingProcessPages(true)

        val map = HashMap<String, String?>()
        map["from"] = this.countryFrom?.code ?: ""
        map["to"] = this.countryTo?.code ?: ""
        map["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        map["trip_type"] = tripType
        map["adult"] = nAdult.toString()
        map["child"] = nChild.toString()
        map["infant"] = nInfant.toString()
        map["booking_interface"] = "mobile_android"


        // City search is on when either end has is_sub "0"; a null route counts as not "0", so
        // both null gives "0".
        var cityBooking = "0"
        if (this.countryFrom?.is_sub == "0") cityBooking = "1"
        else if (this.countryTo?.is_sub == "0") cityBooking = "1"
        map["city_search"] = cityBooking

        // ret_date is sent only for trip_type "R", so one-way requests never carry the return
        // calendar.
        if (tripType == "R")
            map["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn.time)

        map["cabin[]"] = getCabinSelected()

        // A non-logged user always gets "SAR". A logged user gets the profile currency or "SAR"
        // when it is null.
        var currency = "SAR"
        if (FlyAkeedApp.getInstance()?.isUserLogged() == true) {

            currency = loggedUser?.userProfile?.data?.currency ?: "SAR"
        }

        // currencySelected is used only when the profile currency is an empty string.
        map["currency"] = if (currency.isNotEmpty()) currency
        else this.currencySelected

        // The airline filter applies only to change-request searches with a non-empty IATA code.
        if (isChangeRequestSearch && !TextUtils.isEmpty(strAirlineIataForChangeReq)) {
            map["airline"] = strAirlineIataForChangeReq
        }

        // The token is captured now, and the flights callback reads this copy later.
        var strToken: String? = ""

        if (loggedUser != null) strToken = loggedUser?.token


        if (FlyAkeedApp.getInstance()?.isUserLogged() == true) {
            // Business fields are added only for a logged user with the switch on; a missing
            // company or purpose is sent as an empty string.
            if (this.findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {

                map["corp_id"] = corpSelected?.corp_id ?: ""
                map["business_purpose_type"] = purposeSelected?.purposeType ?: ""

                FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
            }
        }

        // Earlier GDS results are cleared before the new search is sent.
        FlyAkeedApp.getInstance()?.removeGdsFlights()

        val gdsFlightsCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    // The mixed-request flag is set only on a successful flights response.
                    FlyAkeedApp.getInstance()?.isGdsMixedRequest = true

                    val token = strToken
                    if (!token.isNullOrEmpty())
                        FlyAkeedApp.getInstance()?.checkFlightDefaultCurrency(token)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)
            }

        }


        // The flights request is sent only after settings succeed, with the same map, so the
        // dynamic categories are stored before any flights arrive.
        val getFlightsCallResponse = object : Callback<SettingsResponse> {

            override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                // A cancelled settings call leaves the loading state as it is.
                if (call.isCanceled) {
                    return
                }
                showLoading(false)
            }

            override fun onResponse(
                call: Call<SettingsResponse>,
                response: Response<SettingsResponse>
            ) {

                if (response.isSuccessful) {

                    FlyAkeedApp.getInstance()?.allFlightDynamicCategories =
                        response.body()?.data?.dynamicCategories
                    val cartItemsCall = FlyAkeedApp.getInstance()?.api?.getGdsFlights(
                        map
                    )
                    cartItemsCall?.enqueue(gdsFlightsCallback)

                } else {
                    showLoading(false)
                }

            }

        }

        getSettings = FlyAkeedApp.getInstance()?.api?.getDynamicSettings()
        getSettings?.enqueue(getFlightsCallResponse)
    }

    internal fun sendTriggerForPushNotifWaitlist(strNotifType: String) {
        try {
            val payload = JSONObject()
            payload.put("userid", loggedUser?.userid ?: "")
            payload.put("type", strNotifType)

            val jsonData = JSONObject()
            jsonData.put("from", countryFrom?.code ?: "")
            jsonData.put("to", countryTo?.code ?: "")
            // Trip type comes from flightType here, while ret_date below depends on isRoundtrip.
            jsonData.put("trip_type", if (flightType === Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O")
            jsonData.put("currency", FlyAkeedApp.getInstance()?.getDefaultCurrency()?.code ?: "SAR")

            // Passenger counts come from the app instance, not from nAdult and the others. A null
            // instance yields the string "null".
            jsonData.put("adult", FlyAkeedApp.getInstance()?.numOfAdults.toString())
            jsonData.put("child", FlyAkeedApp.getInstance()?.numOfChildren.toString())
            jsonData.put("infant", FlyAkeedApp.getInstance()?.numOfInfants.toString())
            jsonData.put("cabin", FlyAkeedApp.getInstance()?.selectedCabins ?: "")
            jsonData.put("date", SystemLib.apiDateFormatter.format(calendarDeparture.time))

            if (isRoundtrip)
                jsonData.put("ret_date", SystemLib.apiDateFormatter.format(calendarReturn.time))

            // The search is nested as a JSON string, not as an object.
            payload.put("payload", jsonData.toString())

            val mSocket = FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket
            // With no connected socket, the notification is not sent and nothing is retried.
            if (mSocket != null && mSocket.connected()) {

                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.EMIT_WAITLIST_PUSH_NOTIF,
                    payload,
                    object : Ack {
                        override fun call(vararg args: Any?) {
                            Log.d(AppSockets.EMIT_WAITLIST_PUSH_NOTIF, strNotifType)
                        }
                    })
            }

        } catch (e: JSONException) {
            // Only JSON building errors are caught here.
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    internal fun loadPassengers(strToken: String, strSessionId: String) {

        val from = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        // For a one-way trip the range starts and ends on the departure date.
        var to = from

        if (flightType === Enums.FLIGHT_TYPE.ROUND_TRIP) {
            to = SystemLib.apiDateFormatter.format(calendarReturn.time)
        }

        val departureCountry = countryFrom?.code
        val arrivalCountry = countryTo?.code
    }

}
