package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : MyMainCompatActivity() {

    var currencySelected: Currency? = null

    // Shows the segments of a return flight that can't be booked in a bottom sheet,
    // with a zero price estimate and only a close button.
    private fun viewFlightDetailsUnavailableReturn(inBound: InBound) {
        val bottomSheetDialog = BottomSheetDialog(this@BookingSummaryActivity)
        val dialogView =
            layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        bottomSheetDialog.setContentView(dialogView)
        val tblFlights = dialogView.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = dialogView.findViewById<LinearLayout>(R.id.lnrMain)
        val btnSelectFlight = dialogView.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = dialogView.findViewById<Button>(R.id.btnJoinWaitList)
        val rltPriceTag = dialogView.findViewById<RelativeLayout>(R.id.rltPriceTag)
        val tvwEstimatedPriceFlight = dialogView.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = dialogView.findViewById<TextView>(R.id.tvwCurrencyEstimated)
        // One listener serves both buttons, but the select button is hidden below, so the
        // relabelled wait-list button is the only way out besides dismissing the sheet.
        val listener = OnClickListenerSelectFlight(bottomSheetDialog)
        btnJoinWaitList.setOnClickListener(listener)
        btnSelectFlight.setOnClickListener(listener)
        // The table is cleared before rows are added, so it only ever shows this flight's
        // segments.
        tblFlights.removeAllViews()
        rltPriceTag.visibility = View.GONE
        btnJoinWaitList.visibility = View.VISIBLE
        btnJoinWaitList.text = getString(R.string.close)
        btnSelectFlight.visibility = View.GONE
        // currencySelected must be set before this runs, because the !! throws a
        // NullPointerException when it is null.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)
        // The estimate is the translated currency code followed by two formatted zeros joined by "
        // - ". The price tag holding it was hidden above, so the text is only set, never seen,
        // unless that visibility changes.
        val priceEstimationWithCurrency = (currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)
                + " " + 0.0.toPriceFormat() + " - "
                + 0.0.toPriceFormat())
        tvwEstimatedPriceFlight.text = priceEstimationWithCurrency
        // With no segments the sheet still opens, showing no rows and only the close button.
        if (inBound.segments.size > 0) {
            for (segment in inBound.segments) {
                val trFlightsLayout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                    R.layout.flights_layout_summary_row,
                    null
                ) as LinearLayout
                val imgAirlineIcon = trFlightsLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom =
                    trFlightsLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom =
                    trFlightsLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = trFlightsLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = trFlightsLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = trFlightsLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = trFlightsLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = trFlightsLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = trFlightsLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = trFlightsLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = trFlightsLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = trFlightsLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = trFlightsLayout.findViewById<ImageView>(R.id.imgEntertainment)
                // In-flight services come either as a list of codes or as a single code
                var inFlightSrvList: List<String>? = null
                var inFlightSrvString = ""
                // The service field arrives untyped, so it is checked as a list first and then as
                // a string; any other type, or null, leaves both empty and no service icons are
                // set.
                if (segment.inFlightSrv is List<*>) {
                    // The cast is unchecked, so a list holding non-string items only fails later
                    // when an element is used as a String.
                    inFlightSrvList = segment.inFlightSrv as List<String>
                }
                if (segment.inFlightSrv is String) {
                    inFlightSrvString = segment.inFlightSrv as String
                }
                if (inFlightSrvList != null && inFlightSrvList.size > 0) {
                    for (code in inFlightSrvList) {
                        // Every code must parse as a whole number, because Integer.valueOf throws
                        // NumberFormatException otherwise and nothing in this method catches it.
                        // Each code in the list is applied in turn to the same five icons.
                        val codeInt = Integer.valueOf(code)
                        SystemLib.setServices(
                            codeInt,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }
                // An empty string means the segment carries no single service code.
                if (inFlightSrvString != "") {
                    val codeInt = Integer.valueOf(inFlightSrvString)
                    SystemLib.setServices(
                        codeInt,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }
                tvwTimeFrom.text = segment.depTime
                tvwDateFrom.text = segment.depDate
                tvwCountryCodeTo.text = segment.to
                tvwCountryCodeFrom.text = segment.from
                // The cabin type comes from the whole bound, so every segment row shows the same
                // value.
                tvwCabinType.text = inBound.getCabinType(this@BookingSummaryActivity)
                // Theme tints are applied only for themes other than FLYAKEED; the FLYAKEED theme
                // keeps the colours defined in the row layout.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
                var countryRouteFrom: CountryRoute? = null
                var countryRouteTo: CountryRoute? = null
                val allRoutesList = FlyAkeedApp.getInstance()?.allRoutesList
                // Each scan stops at the first route whose code matches. When no route matches,
                // the address shows the raw airport code and the airport name keeps whatever the
                // row layout already holds.
                if (FlyAkeedApp.getInstance() != null && allRoutesList != null) {
                    for (countryRoute in allRoutesList) {
                        if (TextUtils.equals(segment.from, countryRoute.code)) {
                            countryRouteFrom = countryRoute
                            break
                        }
                    }
                    for (countryRoute in allRoutesList) {
                        if (TextUtils.equals(segment.to, countryRoute.code)) {
                            countryRouteTo = countryRoute
                            break
                        }
                    }
                }
                val fullAddressFrom = if (countryRouteFrom == null) segment.from else countryRouteFrom.fullAddress
                val fullAddressTo = if (countryRouteTo == null) segment.to else countryRouteTo.fullAddress
                if (countryRouteFrom != null) {
                    tvwAirportNameFrom.text = countryRouteFrom.airportName
                }
                if (countryRouteTo != null) {
                    tvwAirportNameTo.text = countryRouteTo.airportName
                }
                tvwCountryFrom.text = fullAddressFrom
                tvwCountryTo.text = fullAddressTo
                tvwTimeTo.text = segment.arrTime
                tvwDateTo.text = segment.arrDate
                tvwAirplaneName.text = segment.marketCode
                val hmBookableAirlines = FlyAkeedApp.getHmBookableAirlines()
                // Only the bookable-airlines map is looked up with the code uppercased in
                // Locale.ENGLISH, so "sv" and "SV" match the same entry; the two SystemLib maps
                // below are looked up with the code exactly as received.
                val marketCodeUppercased = segment.marketCode?.uppercase(Locale.ENGLISH)
                // The name sources are tried in a fixed order: bookable airlines, then the
                // bilingual details map, then the plain code-to-name map. If none has the code,
                // the raw market code set just above stays on screen.
                if (hmBookableAirlines.containsKey(marketCodeUppercased)) {
                    val data = hmBookableAirlines[marketCodeUppercased]
                    tvwAirplaneName.text = data?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(segment.marketCode)
                ) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                    } else {
                        val airlineNameAr = SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar
                        // Only an exact empty Arabic name falls back to English; a null Arabic
                        // name is shown as is.
                        if (airlineNameAr == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = airlineNameAr
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(segment.marketCode)
                ) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment.marketCode]
                }
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        segment.marketCode,
                        this@BookingSummaryActivity
                    )
                )
                tvwFlightNumber.text = segment.getCompleteFlightNumber()
                tvwTimeDuration.text = segment.durationsFull
                tblFlights.addView(trFlightsLayout)

                // Layover section
                if (segment.getLayOver() != null) {
                    val trLayoverLayout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.flights_layover_layout_row,
                        null
                    ) as LinearLayout
                    val tvwLayover = trLayoverLayout.findViewById<TextView>(R.id.tvwLayover)


                    tvwLayover.text = getString(
                        R.string.layover_value,
                        segment.layOverDuration,
                        segment.getFullCountryNameTo(this@BookingSummaryActivity)
                    )
                    tblFlights.addView(trLayoverLayout)
                }
            }
        }
        // The main content is made visible only after every row has been added.
        lnrMain.visibility = View.VISIBLE
        bottomSheetDialog.setOnShowListener(DialogShowListener)
        bottomSheetDialog.show()
    }

    // Loads the names and addresses of both airports in the app language;
    // on failure the airport codes are shown instead.
    private fun getAirportDetails(
        codeFrom: String,
        codeTo: String,
        tvwAirportNameFrom: TextView,
        tvwAirportNameTo: TextView,
        tvwAddressFrom: TextView,
        tvwAddressTo: TextView
    ) {
        // Both codes go in one request, joined by a comma, and the response's "data" object is
        // keyed by each code.
        FlyAkeedApp.getInstance()!!.api
            .getAirportDetails("$codeFrom,$codeTo")
            .enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            try {
                                val jsonResponse = JSONObject(body.string())
                                val data = jsonResponse.getJSONObject("data")
                                // A missing "data" object or a missing code makes getJSONObject
                                // throw JSONException. The catch below handles it, and all four
                                // views keep their previous text.
                                val jsonObjectCodeFrom = data.getJSONObject(codeFrom)
                                    .getJSONObject("en")
                                val jsonObjectCodeTo = data.getJSONObject(codeTo).getJSONObject("en")
                                // The Arabic objects are read up front for both airports, so a
                                // response missing "ar" for either code also ends in the catch,
                                // even when the app is in English.
                                val jsonObjectCodeFromAr = data.getJSONObject(codeFrom).getJSONObject("ar")
                                val jsonObjectCodeToAr = data.getJSONObject(codeTo).getJSONObject("ar")
                                val airportNameFrom: String
                                val airportNameTo: String
                                val addressFrom: String
                                val addressTo: String
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    airportNameFrom = jsonObjectCodeFrom.getString("name")
                                    airportNameTo = jsonObjectCodeTo.getString("name")
                                    // The address is built as "address, country"; for example,
                                    // address "Jeddah" with country "Saudi Arabia" gives "Jeddah,
                                    // Saudi Arabia".
                                    addressFrom = jsonObjectCodeFrom.getString("address") + ", " + jsonObjectCodeFrom.getString(
                                        "country"
                                    )
                                    addressTo = jsonObjectCodeTo.getString("address") + ", " + jsonObjectCodeTo.getString(
                                        "country"
                                    )
                                } else {
                                    if (jsonObjectCodeFromAr != null) {
                                        airportNameFrom = jsonObjectCodeFromAr.getString("name")
                                        addressFrom =
                                            jsonObjectCodeFromAr.getString("address") + ", " + jsonObjectCodeFromAr.getString(
                                                "country"
                                            )
                                    } else {
                                        airportNameFrom = jsonObjectCodeFrom.getString("name")
                                        addressFrom =
                                            jsonObjectCodeFrom.getString("address") + ", " + jsonObjectCodeFrom.getString(
                                                "country"
                                            )
                                    }
                                    if (jsonObjectCodeToAr != null) {
                                        airportNameTo = jsonObjectCodeToAr.getString("name")
                                        addressTo =
                                            jsonObjectCodeToAr.getString("address") + ", " + jsonObjectCodeToAr.getString(
                                                "country"
                                            )
                                    } else {
                                        airportNameTo = jsonObjectCodeTo.getString("name")
                                        addressTo =
                                            jsonObjectCodeTo.getString("address") + ", " + jsonObjectCodeTo.getString(
                                                "country"
                                            )
                                    }
                                }
                                tvwAirportNameFrom.text = airportNameFrom
                                tvwAirportNameTo.text = airportNameTo
                                tvwAddressFrom.text = addressFrom
                                tvwAddressTo.text = addressTo
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e("BookingSummaryActivity", "onResponse: ", e)
                            }
                        } else {
                            // Reading the error body can throw IOException, which is reported as
                            // an unstable connection instead of the server's message.
                            try {
                                val errorBody = response.errorBody()
                                val errorBodyString = errorBody?.string()
                                // The first string is passed as the request-specific message and
                                // the second as the general one. Which one is shown for a given
                                // error body is decided in generateErrorMessage.
                                val errorString = SystemLib.generateErrorMessage(
                                    errorBodyString,
                                    getString(R.string.unable_to_load_airport_details),
                                    getString(R.string.unable_to_process_request),
                                    "BookingSummaryActivity"
                                )
                                // The snackbar is attached to this activity's root layout, found
                                // by its id at the moment the response arrives.
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                                    errorString,
                                    Snackbar.LENGTH_LONG
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                                    getString(R.string.unstable_conn),
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        }
                    }

                    // On a network failure only the two name views fall back to the airport codes;
                    // the address views are left unchanged.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        Log.e("BookingSummaryActivity", "onFailure: ", t)
                        tvwAirportNameFrom.text = codeFrom
                        tvwAirportNameTo.text = codeTo
                    }
                }
            )
    }
}
