package com.syribex.wcflyakeed.Activities

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import java.util.Calendar
import java.util.Locale

class SearchFlightActivity : AppCompatActivity() {

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    private var corpSelected: UserProfile.CorpAccount? = null
    private var loggedUser: LoginOtpResponse.User? = null
    lateinit var sharedPreferences: SharedPreferences
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0
    private var isLocalCacheFlightPrefAreFilled = false
    private var isValidBusinessTripPassenger = false
    private var purposeSelected: UserProfile.PurposeType? = null
    private val gson: Gson = Gson()

    private fun setCachedSearchPreference() {
        // The cache is applied once per activity. The flag is set only at the end, so all restored
        // fields are filled together.
        if (!isLocalCacheFlightPrefAreFilled) {
            val app = FlyAkeedApp.getInstance()
            if (app?.countryRouteFrom != null && app.countryRouteTo != null) {
                val sCountryFrom = gson.toJson(app.countryRouteFrom)
                val sCountryTo = gson.toJson(app.countryRouteTo)
                populateFlightRoute(sCountryFrom, sCountryTo, false)
            }
            // Load Dates
            var cacheDepartureDateMilli = app?.departureDate?.timeInMillis ?: 0L
            var cacheReturnDateMilli = app?.returnDate?.timeInMillis ?: 0L
            // A zero here means that date was not cached. Dates are restored only when both
            // departure and return exist.
            if (cacheDepartureDateMilli > 0 && cacheReturnDateMilli > 0) {
                val calNow = Calendar.getInstance(Locale.ENGLISH)
                val calDepartureCache = Calendar.getInstance(Locale.ENGLISH)
                val calReturnCache = Calendar.getInstance(Locale.ENGLISH)
                calDepartureCache.timeInMillis = app?.departureDate?.timeInMillis ?: calDepartureCache.timeInMillis
                calReturnCache.timeInMillis = app?.returnDate?.timeInMillis ?: calReturnCache.timeInMillis
                // A cached departure is kept only if it is neither earlier than the current
                // departure nor in the past. Otherwise the existing departure stays.
                if (!calDepartureCache.before(calendarDeparture) && !calDepartureCache.before(calNow)) {
                    calendarDeparture.timeInMillis = calDepartureCache.timeInMillis
                }
                // This check runs after the departure may have been replaced above, so the return
                // date is compared with the restored departure. Reordering these blocks would
                // compare it with the old one.
                if (!calReturnCache.before(calNow) && !calReturnCache.before(calendarDeparture)) {
                    cacheReturnDateMilli = app?.returnDate?.timeInMillis ?: 0L
                    calendarReturn.timeInMillis = cacheReturnDateMilli
                }
                setDateDepartureAndReturn()
            }
            // Flight Type
            val bOneWay =
                sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R")
            if (!TextUtils.isEmpty(bOneWay)) {
                // Only an exact, case-sensitive "O" switches to one way. The default "R" and any
                // other value leave the trip type as it is.
                if (bOneWay.equals("O", ignoreCase = false)) {
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            }
            // Passengers Qty
            nAdult = app?.numOfAdults ?: 0
            nChild = app?.numOfChildren ?: 0
            nInfant = app?.numOfInfants ?: 0
            findViewById<TextView>(R.id.tvwAdultQty).setText(nAdult.toString())
            findViewById<TextView>(R.id.tvwChildQty).setText(nChild.toString())
            findViewById<TextView>(R.id.tvwInfantQty).setText(nInfant.toString())

            // Cabin Selected
            if (!TextUtils.isEmpty(app?.selectedCabins)) {
                // An unrecognised cabin code falls back to economy. An empty or missing code
                // selects no cabin.
                when (app?.selectedCabins?.uppercase(Locale.ENGLISH)) {
                    "E" -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                    "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                    "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                    else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                }
            }

            // Business Trip
            if (isValidBusinessTripPassenger) {
                val isPrefBusinessTripChecked = sharedPreferences.getBoolean(
                    getString(R.string.PREF_SEARCH_IS_BUSINESS),
                    false
                )
                if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
                    if (isPrefBusinessTripChecked) {
                        // The switch and the company and purpose views are changed only when the
                        // switch is off, so an already checked switch is left untouched.
                        if (!findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
                            findViewById<Switch>(R.id.switchBusinessTrip).isChecked = true
                            FlyAkeedApp.getInstance()?.isBusinessTripFlight = true
                            showOrHideCompanyAndPurpose(true)
                        }
                        val companySelected = FlyAkeedApp.getInstance()?.cacheCompanySelected
                        val cachePurposeSelected =
                            FlyAkeedApp.getInstance()?.cachePurposeOfFlightSelected

                        if (companySelected != null) {
                            corpSelected = companySelected
                            setCorporateSelectedDetails(companySelected)
                            if (cachePurposeSelected != null) {
                                // The cached purpose is kept only if its _id appears among the
                                // restored company's purposes. A purpose from another company is
                                // dropped.
                                val corpPurposeData = corpSelected?.business_purpose_type?.
                                    firstOrNull { it._id == cachePurposeSelected._id }
                                if (corpPurposeData != null) {
                                    purposeSelected = corpPurposeData
                                    findViewById<TextView>(R.id.tvwPurposeSelected).setText(
                                        purposeSelected?.name)
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Users who are not valid business trip passengers get the switch disabled, and
                // cached business choices are ignored.
                disableBusinessTypeSwitch()
            }
            isLocalCacheFlightPrefAreFilled = true
        }
    }

    private fun displayBusinessTripOtpion() {
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            if (loggedUser != null) {
                val arrCorpAccount = loggedUser?.userProfile?.data?.corp_accounts
                // any { true } is true only when the list has at least one account.
                if (arrCorpAccount != null && arrCorpAccount.any {true}) {
                    // An existing selection is kept, so restoring from the cache is not
                    // overwritten by the first account.
                    if (corpSelected == null) {
                        corpSelected = arrCorpAccount[0]
                    }

                    findViewById<CardView>(R.id.cardBusinessTrip).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.imgCorpArrow).setVisibility(View.INVISIBLE)

                    setCorporateSelectedDetails(corpSelected)
                    val corpAccountSize = loggedUser?.userProfile?.data?.corp_accounts?.size?: 0
                    // The arrow and the company picker are enabled only when there is more than
                    // one account to choose from.
                    if (corpAccountSize > 1) {
                        findViewById<ImageView>(R.id.imgCorpArrow).setVisibility(View.VISIBLE)
                        findViewById<RelativeLayout>(R.id.relCompanySelection).setOnClickListener(View.OnClickListener {
                            displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                        })
                    }
                }
            }
        }
    }


}
