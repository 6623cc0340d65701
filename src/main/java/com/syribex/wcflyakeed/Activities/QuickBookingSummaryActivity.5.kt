package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingSummaryActivity : MyMainCompatActivity() {

    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var dateFlights : String = ""
    private var strCabins : String = ""

    private var firebaseAnalytics : FirebaseAnalytics? = null

    private var hmPreferenceSelected = LinkedHashMap<String, String>()

    val TAG = QuickBookingSummaryActivity::class.java.name

    private var isRoundTrip = false

    var purposeSelected : UserProfile.PurposeType? = null

    var bookingFeeResponse: BookingFeeResponse? = null

    private var nSelectedMaxStops = 0

    private var airlineResponse : AirlineResponse? = null

    fun displayCorporateCompaniesDialog() {
        if (bookingFeeResponse != null) {
            // Nothing is shown when the fee response or its corporate list is missing or empty.
            val corpList = bookingFeeResponse?.data?.payment_methods?.corp_list
            if (corpList != null && corpList.isNotEmpty()) {
                val companyNames = ArrayList<String?>()
                for (corpAccount in bookingFeeResponse?.data?.payment_methods?.corp_list ?: ArrayList()) {
                    companyNames.add(corpAccount.commercial_name)
                }
                val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(companyNames)
                AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setAdapter(adapter, DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    })
                    .create().show()
            }
        }
    }

    private fun displayCorporatePurposeOfTravelDialog(purposeList: ArrayList<UserProfile.PurposeType>) {
        // An empty list shows no dialog.
        if (purposeList.size > 0) {
            val purposeNames = ArrayList<String?>()
            var nSelectedIndex = 0
            for (i in 0 until purposeList.size) {
                purposeNames.add(purposeList[i].name)
                // Preselect the purpose that is currently chosen
                if (TextUtils.equals(purposeSelected?._id, purposeList[i]._id)) nSelectedIndex = i
            }
            val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
            adapter.addAll(purposeNames)
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(adapter, nSelectedIndex, DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    // which indexes purposeList directly, because the adapter was filled in the
                    // same order.
                    purposeSelected = purposeList[which]
                    val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.text = purposeSelected!!.name
                })
                .create().show()
        }
    }

    private fun loadAirlinesList() {

                showLoadingView(resources.getString(R.string.finishing_up))

                // countryFrom and countryTo must be set before this runs, or the !! throws.
                FlyAkeedApp.getInstance()!!.api
                    .getAirlines(FlyAkeedApp.getInstance()!!.defaultLang,
                        countryFrom!!.code,countryTo!!.code)
                    .enqueue(object : Callback<AirlineResponse> {
                        override fun onResponse(call: Call<AirlineResponse>, response: Response<AirlineResponse>) {
                            // The body is stored before the status check, so after an unsuccessful
                            // response this holds whatever body() returned, which is normally
                            // null.
                            airlineResponse = response.body()
                            if (response.isSuccessful) {
                                val lnrContainer = findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)
                                // Old rows are cleared first, so loading again does not add the
                                // same airlines twice.
                                lnrContainer.removeAllViews()

                                val actvity = this@QuickBookingSummaryActivity
                                // A successful response is assumed to carry a body; a null body
                                // here throws on the !!.
                                for (airline in airlineResponse!!.data) {
                                    val rowRelativeLayout =
                                            LayoutInflater.from(this@QuickBookingSummaryActivity).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                                    val tvwAirline = rowRelativeLayout.findViewById<TextView>(R.id.tvwAirlineName)
                                    val imgAirline =
                                        rowRelativeLayout.findViewById<ImageView>(R.id.imgAirlineLogo)
                                    // Airlines without an IATA code are keyed by their name, and
                                    // that key is what every lookup below uses.
                                    val key = if (TextUtils.isEmpty(airline.iata)
                                    ) airline.name
                                    else airline.iata
                                    tvwAirline.text = key
                                    // Bookable airlines are looked up by the key upper-cased with
                                    // the English locale, so device locales with special casing
                                    // rules cannot change it. The fallback maps below use the key
                                    // exactly as received.
                                    if (FlyAkeedApp.getHmBookableAirlines().containsKey(key.uppercase(
                                            Locale.ENGLISH))) {
                                        val bookableAirline = FlyAkeedApp.getHmBookableAirlines()[key.uppercase(Locale.ENGLISH)]

                                        tvwAirline.text = bookableAirline?.name
                                    } else {
                                        if (SystemLib.airlineDetailsHashMap.containsKey(key)) {
                                            if (FlyAkeedApp.getInstance()!!.isEnglish)
                                                tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.en
                                            else {
                                                // An empty Arabic name falls back to the English
                                                // one. A null Arabic name is not empty, so it is
                                                // shown as is.
                                                if (SystemLib.airlineDetailsHashMap[key]?.ar == ""
                                                ) tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.en
                                                else tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.ar
                                            }
                                        } else {
                                            if (SystemLib.hmAirlineCodeAndDetails.containsKey(key)) {
                                                tvwAirline.text = SystemLib.hmAirlineCodeAndDetails[key]
                                            }
                                        }
                                    }
                                    val airlineIcon =
                                        SystemLib.getAirlineIcon(key, actvity)
                                    // Airlines with no known icon get the blank image, so every
                                    // row keeps the same layout.
                                    if (airlineIcon != null) imgAirline.setImageDrawable(airlineIcon)
                                    else imgAirline.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            actvity,
                                            R.mipmap.blank))

                                    lnrContainer.addView(rowRelativeLayout)
                                }

                                //Get the booking fee and check the voucher discount

                                getBookingFeeAndCheckVoucherDisc(false)
                            } else {
                                // Reading the error body can throw IOException. In that case the
                                // generic connection message is shown instead.
                                try {
                                    val strErrorMessage = SystemLib.generateErrorMessage(
                                            response.errorBody()?.string(),
                                            resources.getString(R.string.unable_to_load_list),
                                            resources.getString(R.string.unable_to_process_request),
                                            TAG
                                    )
                                    SystemLib.showSnackBarError(
                                            findViewById(R.id.activity_quick_booking_confirmation),
                                            strErrorMessage,
                                            0
                                    )
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    SystemLib.showSnackBarError(
                                            findViewById(R.id.activity_quick_booking_confirmation),
                                            resources.getString(R.string.unstable_conn),
                                            0
                                    )
                                }
                                hideLoadingView()
                            }
                        }

                        override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                            hideLoadingView()
                            val strErrorMessage = SystemLib.generateFailureErrorMessage(
                                    t,
                                    resources.getString(R.string.unstable_conn),
                                    resources.getString(R.string.unable_to_process_request),
                                    TAG
                            )
                            SystemLib.showSnackBarError(
                                    findViewById(R.id.activity_quick_booking_confirmation),
                                    strErrorMessage,
                                    0
                            )
                        }
                    })
            }

    private fun setCabinsSelected() {
        // A missing cabin preference becomes an empty string, which leaves the label as Economy.
        strCabins = hmPreferenceSelected[getString(R.string.intent_cabinselected)] ?: ""

        var strCabinsLabel = getString(R.string.economy)

        if (!TextUtils.isEmpty(strCabins))
        {
            // Trailing empty pieces are dropped, so "e,b," gives ["e", "b"]. The string ",," gives
            // an empty array and keeps the Economy default.
            val cabinTypesArray = strCabins.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (cabinTypesArray.isNotEmpty()) {
                strCabinsLabel = ""
                var showEconomy = false
                var showBusiness = false
                var showFirst = false

                for (cabinSelected in cabinTypesArray) {
                    // Codes are matched case-insensitively, duplicates only set a flag again, and
                    // unknown codes are ignored. If only unknown codes are given, the label ends
                    // up empty.
                    when(cabinSelected.lowercase(Locale.ENGLISH)) {
                        "e" -> showEconomy = true
                        "b" -> showBusiness = true
                        "f" -> showFirst = true
                    }
                }

                // The label always lists cabins in the order economy, business, first, whatever
                // the input order. For example, "f,e" becomes Economy , First.
                if (showEconomy) strCabinsLabel += getString(R.string.economy)
                // The " , " separator is added only when an earlier cabin is already in the label.
                if (showBusiness) strCabinsLabel += if (showEconomy) " , " + getString(R.string.business_class) else getString(R.string.business_class)
                if (showFirst)
                {
                    strCabinsLabel +=
                            if (showEconomy || showBusiness) " , " + getString(R.string.first_class)
                            else getString(R.string.first_class)
                }
            }
        }

        val tvwCabinsSelected = findViewById<TextView>(R.id.tvwCabinSelected)
        tvwCabinsSelected.text = strCabinsLabel
    }

    private fun setMaxStops() {
        val tvwDirectOnly = findViewById<TextView>(R.id.tvwMaxStops)

        // Any value other than 1 to 3, including 0 and negatives, shows the no-stops text.
        when(nSelectedMaxStops){
            1 -> tvwDirectOnly.text = getString(R.string.one_stop)
            2 -> tvwDirectOnly.text = getString(R.string.two_stops)
            3 -> tvwDirectOnly.text = getString(R.string.three_stops)
            else -> tvwDirectOnly.text = getString(R.string.no_stops)
        }
    }

    override fun onResume() {
        super.onResume()
        // firebaseAnalytics must be assigned before the first onResume, or the !! throws.
        firebaseAnalytics!!.setCurrentScreen(this, FirebaseScreenNames.waitlist_checkout.name, null)
        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.akeedCareBadgeCount)
    }

    override fun finish() {
        super.finish()
        // The exit animation runs in the opposite direction for the non-English (right-to-left)
        // layout.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun setDateDepartureAndReturn() {
        dateFlights = ""

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            // Both dates are always formatted, so calendarReturn must be initialized even for a
            // one-way trip, or the lateinit access throws.
            dateFlights = "${SystemLib.dateFormatter6_en.format(calendarDeparture.time)} - " +
                    "${SystemLib.dateFormatter6_en.format(calendarReturn.time)}"

            // One-way trips replace the range with the departure date alone.
            if (!isRoundTrip) dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture.time)

            val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDateDuration.text = dateFlights
        } else {
            dateFlights = "${SystemLib.dateFormatter6Ar(calendarDeparture.time)} - " +
                    "${SystemLib.dateFormatter6Ar(calendarReturn.time)}"

            if (!isRoundTrip) dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture.time)

            val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDateDuration.text = dateFlights
        }
    }

}
