package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Enums.FLIGHT_TYPE
import com.syribex.wcflyakeed.Classes.Enums.FLIGHT_TYPE.ROUND_TRIP
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import kotlinx.android.synthetic.main.activity_search_flight.*
import java.util.Calendar

class SearchFlightActivity : AppCompatActivity() {

    private val TAG = SearchFlightActivity::class.java.name
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    private var flightType: FLIGHT_TYPE? = null
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null

    private var isFlightSearchDataPrefilled = false

    private var isFound = false
    private var isResultAnimationDisplayed = false
    private var hasNoFlightsFound = false

    /**
     * Clearing the prefilled flag lets getDataParamsFromIntent apply the new intent's search data
     * instead of keeping the data already shown.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e(TAG, "onNewIntent")
        intent?.let {
            isFlightSearchDataPrefilled = false
            getDataParamsFromIntent(it)
        }
    }

    private fun searchFlights() {

        val _this = this@SearchFlightActivity

        // Searching is blocked until the device uses automatic date and time. The dialog's button
        // opens the system date settings.
        if (!SystemLib.isTimeAutomatic(_this)) {
            SystemLib.displayMessage(_this, "",
                getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
            return
        }

        // Both calendars are read even for one-way trips, so calendarReturn must be initialised
        // before any search.
        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time

        // Only round trips compare dates. A return on the same instant as departure passes because
        // before() is strict.
        if (flightType == ROUND_TRIP && returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_return_date), Snackbar.LENGTH_LONG)
            return
        }

        if (countryFrom == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_from), Snackbar.LENGTH_LONG)
            return
        }

        if (countryTo == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_to), Snackbar.LENGTH_LONG)
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // RESET FLAGS
        isFound = false
        hasNoFlightsFound = false
        isResultAnimationDisplayed = false

        // SHOW PROGRESS

        tvwSearchingFlightsLabel.text = getString(R.string.searching_flights)

        if (flightType == ROUND_TRIP)
            imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.ic_roundtrip_gray))
        else
            imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(_this, R.mipmap.ic_oneway))

        // A null app instance falls through to the Arabic date format.
        if (FlyAkeedApp.instance?.isEnglish() == true) {
            if (flightType == ROUND_TRIP)
                tvwFlightDates.text = SystemLib.dateFormatter6_en.format(calendarDeparture.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn.time)
            else
                tvwFlightDates.text = SystemLib.dateFormatter6_en.format(calendarDeparture.time) + ""
        } else {
            if (flightType == ROUND_TRIP)
                tvwFlightDates.text = SystemLib.dateFormatter6Ar(calendarDeparture.time) + " - " + SystemLib.dateFormatter6Ar(calendarReturn.time)
            else
                tvwFlightDates.text = SystemLib.dateFormatter6Ar(calendarDeparture.time) + ""
        }

        tvwCityFrom.text = countryFrom?.code
        // An is_sub of "0" shows the all-airports label instead of a single airport's address.
        if (countryFrom?.is_sub == "0")
            tvwCityFullFrom.text = getString(R.string.all_airports)
        else
            tvwCityFullFrom.text = SystemLib.toTitleCase(countryFrom?.address)

        tvwCityTo.text = countryTo?.code
        if (countryTo?.is_sub == "0")
            tvwCityFullTo.text = getString(R.string.all_airports)
        else
            tvwCityFullTo.text = SystemLib.toTitleCase(countryTo?.address)

        // Save the current search
        storeFlightSearch()

        if (!checkInternet()) {   // If there are unstable connection
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT)
            return
        }

        // With the business switch off, the cached company, purpose and purpose-of-travel policies
        // are cleared before the search runs.
        if (switchBusinessTrip.isChecked)
            FlyAkeedApp.instance?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        else {
            FlyAkeedApp.instance?.deletePoliciesForPurposeOfTravel()
            FlyAkeedApp.instance?.deleteCachedCompanyAndPurposeSelected()
        }
        logFirebaseSearchFlight(false)
        getAllFlightLists()

    }

    /**
     * Runs the same checks as searchFlights, but the connection check comes before passenger and
     * cabin validation and before the search is stored.
     */
    private fun goToWaitlistPreferencePage() {

        val _this = this@SearchFlightActivity
        if (!SystemLib.isTimeAutomatic(_this)) {
            SystemLib.displayMessage(_this, "",
                getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time

        if (flightType == ROUND_TRIP && returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_return_date), Snackbar.LENGTH_LONG)
            return
        }

        if (countryFrom == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_from), Snackbar.LENGTH_LONG)
            return
        }

        if (countryTo == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_to), Snackbar.LENGTH_LONG)
            return
        }

        if (!checkInternet()) {   // If there are unstable connection
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT)
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // Save the current search
        storeFlightSearch()

        logFirebaseSearchFlight(true)

        // Unlike searchFlights, the cached company and purpose are left as they are when the
        // business switch is off.
        if (switchBusinessTrip.isChecked) {
            FlyAkeedApp.instance?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        }

        val intent = Intent(_this, QuickPreferenceActivity::class.java)
        // This is the result of the previous searchFlights run, or false if no search has finished
        // in this activity.
        intent.putExtra("NO_FLIGHTS_FOUND", hasNoFlightsFound)
        startActivity(intent)
    }

}
