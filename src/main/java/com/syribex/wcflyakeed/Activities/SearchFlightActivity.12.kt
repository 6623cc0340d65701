package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.util.Calendar
import java.util.Locale

class SearchFlightActivity : AppCompatActivity() {

    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    private lateinit var gson: Gson

    // Flight Type Mode
    private lateinit var flightType: Enums.FLIGHT_TYPE

    private  val REQUEST_DATES = 0
    private val REQUEST_COST_CENTER_LIST = 0

    companion object {
        private val REQUEST_FROM_TO = 0
    }

    // Pax Details
    private var nAdult: Int = 0
    private var nChild: Int = 0
    private var nInfant: Int = 0

    private var isRouteSelectedFromList = false

    lateinit var appColorTheme: AppTheme

    private lateinit var TAG: String

    private var purposeSelected: UserProfile.PurposeType? = null

    private var tripType: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FROM_TO && resultCode == RESULT_OK) {
            var countryFrom = ""
            var countryTo = ""
            if (data != null) {
                // Missing extras become empty strings rather than null, so they reach
                // populateFlightRoute as text it can parse.
                countryFrom = data.getStringExtra("FROM") ?: ""
                countryTo = data.getStringExtra("TO") ?: ""
            }
            isRouteSelectedFromList = true
            populateFlightRoute(countryFrom, countryTo, false)
        } else if (requestCode == REQUEST_DATES && resultCode == RESULT_OK) {
            // Both calendars are replaced even when data is null; in that case they hold the
            // current time.
            calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
            calendarReturn = Calendar.getInstance(Locale.ENGLISH)
            if (data != null) {
                // A missing date extra defaults to 0, which sets that calendar to the epoch.
                val dateDepartureToSet = data.getLongExtra("DEPARTURE_DATE", 0)
                val dateReturnToSet = data.getLongExtra("RETURN_DATE", 0)
                calendarDeparture.timeInMillis = dateDepartureToSet
                calendarReturn.timeInMillis = dateReturnToSet

                val isReturnDateAdded = data.getBooleanExtra("IS_RETURN_DATE_ADDED", false)
                if (isReturnDateAdded) {
                    // Clicking the round-trip button runs its own listener, so choosing a return
                    // date also switches the trip mode.
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                }
            }
            // This runs after the optional round-trip switch, so the displayed dates reflect the
            // mode that was just chosen.
            setDateDepartureAndReturn()

        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            if (data != null) {
                val purposeSelectedJson = data.getStringExtra("COST_CENTER_SELECTED")
                // A null or empty selection keeps the previously chosen purpose and its label.
                if (!TextUtils.isEmpty(purposeSelectedJson)) {
                    purposeSelected = gson.fromJson(purposeSelectedJson, UserProfile.PurposeType::class.java)
                    val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.text = purposeSelected?.name
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Parses both routes from JSON and shows their code and address. With isSwitchRoutes, each
     * label is animated out, updated, then animated back in; otherwise it is updated at once.
     */
    private fun populateFlightRoute(countryRouteFrom: String, countryRouteTo: String, isSwitchRoutes: Boolean) {
        Log.d(TAG, countryRouteFrom)
        Log.d(TAG, countryRouteTo)

        // Gson returns null for an empty string, so a missing extra leaves the route null and its
        // labels untouched. Malformed JSON throws instead.
        countryFrom = gson.fromJson(countryRouteFrom, CountryRoute::class.java)
        countryTo = gson.fromJson(countryRouteTo, CountryRoute::class.java)

        if (isSwitchRoutes) {
            // Slide both route labels out, update them, then slide them back in (mirrored for RTL)
            var techniquesFromOut: Techniques = Techniques.SlideOutRight
            var techniquesFromIn: Techniques = Techniques.SlideInRight

            var techniquesToOut: Techniques = Techniques.SlideOutLeft
            var techniquesToIn: Techniques = Techniques.SlideInLeft
            // For any language other than English, the slide directions are swapped so the motion
            // follows right-to-left layout. If there is no app instance, the left-to-right
            // defaults are used.
            if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                techniquesFromOut = Techniques.SlideOutLeft
                techniquesToOut = Techniques.SlideOutRight

                techniquesFromIn = Techniques.SlideInLeft
                techniquesToIn = Techniques.SlideInRight
            }

            YoYo.with(techniquesFromOut)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        // The label text changes only once the slide-out has finished, while the
                        // view is off-screen. The slide-in runs even when countryFrom is null, so
                        // the old text slides back in.
                        override fun onAnimationEnd(animation: Animator) {
                            if (countryFrom != null) {
                                val tvwFrom = findViewById<TextView>(R.id.tvwFrom)
                                tvwFrom.text = countryFrom?.code

                                // An is_sub value of "0" shows the generic all-airports text
                                // instead of the route address.
                                if (countryFrom?.is_sub == "0") {
                                    val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirlineFrom.text = getString(R.string.all_airports)
                                } else {
                                    val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirlineFrom.text = countryFrom?.address ?: null
                                }

                                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                        R.color.secondary_text))

                                // Themes other than FLYAKEED take the code colour from the app's
                                // eighthColor. The `!!` throws if no app instance exists.
                                if (appColorTheme != AppTheme.FLYAKEED) {
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                            FlyAkeedApp.getInstance()!!.eighthColor))
                                } else {
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                            R.color.colorPrimaryDark))
                                }
                            }
                            YoYo.with(techniquesFromIn)
                                    .duration(300)
                                    .playOn(findViewById(R.id.tvwFrom))

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    }) // optional
                    .playOn(findViewById(R.id.tvwFrom))

            YoYo.with(techniquesToOut)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        // This mirrors the From listener. The To label is updated while hidden,
                        // and it always slides back in.
                        override fun onAnimationEnd(animation: Animator) {
                            if (countryTo != null) {
                                val tvwTo = findViewById<TextView>(R.id.tvwTo)
                                tvwTo.text = countryTo?.code

                                if (countryTo?.is_sub == "0") {
                                    val tvwAirTo = findViewById<TextView>(R.id.tvwAirlineTo)
                                    tvwAirTo.text = getString(R.string.all_airports)
                                } else {
                                    val tvwAirTo = findViewById<TextView>(R.id.tvwAirlineTo)
                                    tvwAirTo.text = countryTo?.address ?: null
                                }

                                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(ContextCompat.getColor(applicationContext,
                                        R.color.secondary_text))

                                if (appColorTheme != AppTheme.FLYAKEED) {
                                    findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext,
                                            FlyAkeedApp.getInstance()!!.eighthColor))
                                } else {
                                    findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext,
                                            R.color.colorPrimaryDark))
                                }
                            }
                            YoYo.with(techniquesToIn)
                                    .duration(300)
                                    .playOn(findViewById(R.id.tvwTo))
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    }) // optional
                    .playOn(findViewById(R.id.tvwTo))

        } else {
            if (countryFrom != null) {
                val tvwFrom = findViewById<TextView>(R.id.tvwFrom)
                tvwFrom.text = countryFrom?.code

                val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)

                if (countryFrom?.is_sub == "0") {
                    tvwAirlineFrom.text = getString(R.string.all_airports)
                } else {
                    tvwAirlineFrom.text = countryFrom?.address
                }

                tvwAirlineFrom.setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))

                if (appColorTheme != AppTheme.FLYAKEED) {
                    tvwFrom.setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
                } else {
                    tvwFrom.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                }
            }

            if (countryTo != null) {
                val tvwTo = findViewById<TextView>(R.id.tvwTo)
                tvwTo.text = countryTo?.code

                val tvwToAir = findViewById<TextView>(R.id.tvwAirlineTo)

                if (countryTo?.is_sub == "0") {
                    tvwToAir.text = getString(R.string.all_airports)
                } else {
                    tvwToAir.text = countryTo?.address ?: null
                }

                tvwToAir.setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))

                if (appColorTheme != AppTheme.FLYAKEED) {
                    tvwTo.setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
                } else {
                    tvwTo.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                }
            }
        }
    }

    /**
     * Saves the current search: date parts as they are displayed, dates in millis, passenger
     * counts, routes, cabins and the business-trip switch. Both calendars and flightType must
     * already be set, or the lateinit access throws.
     */
    private fun storeFlightSearch() {
        val storeFlightSearch = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val editor = storeFlightSearch.edit()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE),
                findViewById<TextView>(R.id.tvwDayDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE),
                findViewById<TextView>(R.id.tvwMonthDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE),
                findViewById<TextView>(R.id.tvwYearDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN),
                findViewById<TextView>(R.id.tvwDayReturn).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN),
                findViewById<TextView>(R.id.tvwMonthReturn).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN),
                findViewById<TextView>(R.id.tvwYearReturn).text.toString()).apply()

        // Each apply() commits the editor's pending changes so far, so every earlier put is also
        // written here.
        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), tripType).apply()

        // Date Departure in Millis
        FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(calendarDeparture.timeInMillis)

        // Date Return in Millis
        FlyAkeedApp.getInstance()?.saveReturnDateInMillis(calendarReturn.timeInMillis)

        // Adults
        FlyAkeedApp.getInstance()?.saveNumOfAdults(nAdult)

        // Child
        FlyAkeedApp.getInstance()?.saveNumOfChildren(nChild)

        // Infant
        FlyAkeedApp.getInstance()?.saveNumOfInfants(nInfant)

        // Country From
        countryFrom?.let {
            // A null route is not written, so whatever was stored before for that side is not
            // overwritten.
            FlyAkeedApp.getInstance()?.setCountryRouteFrom(it)
        }

        // Country To
        countryTo?.let {
            FlyAkeedApp.getInstance()?.setCountryRouteTo(it)
        }

        //selectedCabins
        FlyAkeedApp.getInstance()?.setSelectedCabins(getCabinSelected())

        // Set Business Trip
        editor.putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS),
                findViewById<Switch>(R.id.switchBusinessTrip).isChecked).apply()

        // This write uses the same key as the tripType write above and replaces it, so the stored
        // flight type always ends up as "O" for one-way and "R" for every other flight type.
        if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
            editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O").apply()
        } else {
            editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R").apply()
        }
    }
}
