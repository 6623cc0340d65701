package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar
import retrofit2.Call

@SuppressLint("SetTextI18n")
class SearchFlightActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences

    private var countryFrom: CountryRoute? = null
    private var nAdult: Int = 0
    private var nChild: Int = 0
    private var nInfant: Int = 0
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    private var isAutoFlightSearch: Boolean = false
    private var isLoading: Boolean = false
    private var isCanceled: Boolean = false
    private var tripType: String? = null

    private val PERMISSION_REQUEST_LOCATION: Int = 0

    private var getSettings: Call<SettingsResponse>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null

    /**
     * Reads from the SHARED_PREF file through a local that shadows the sharedPreferences field.
     * calendarDeparture and calendarReturn must already be initialised, or the lateinit access
     * throws.
     */
    private fun restoreFlightSearch() {

        val sharedPreferences = getSharedPreferences(
            getString(R.string.SHARED_PREF),
            Context.MODE_PRIVATE
        )

        findViewById<TextView>(R.id.tvwDayDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwMonthDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwYearDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwDayReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), "")
        findViewById<TextView>(R.id.tvwMonthReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), "")
        findViewById<TextView>(R.id.tvwYearReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), "")

        // Any stored value other than "O", including a missing one (default "R"), restores a round
        // trip.
        tripType = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R") ?: ""

        // With no app instance or no saved date, the calendar is set to epoch time 0.
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis ?: 0L
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis ?: 0L
        if (tripType == "O")
            // The button's own click handler is reused so the layout and animations match a user
            // tap.
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        else
            findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()

        nAdult = FlyAkeedApp.getInstance()?.numOfAdults ?: 0
        nChild = FlyAkeedApp.getInstance()?.numOfChildren ?: 0
        nInfant = FlyAkeedApp.getInstance()?.numOfInfants ?: 0

        findViewById<TextView>(R.id.tvwAdultQty).text = "$nAdult"
        findViewById<TextView>(R.id.tvwChildQty).text = "$nChild"
        findViewById<TextView>(R.id.tvwInfantQty).text = "$nInfant"

        // Null or any code other than "F" and "B" falls back to economy.
        when (FlyAkeedApp.getInstance()?.selectedCabins) {

            "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()

            "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()

            else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()

        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While a request is loading, Back cancels the calls that have been started and sets
     * isCanceled instead of leaving the screen; only a second Back after loading ends closes it.
     */
    override fun onBackPressed() {
        if (isLoading) {
            // Only calls that were actually executed are cancelled; calls still null or never
            // started are skipped.
            if (getSettings?.isExecuted == true) {
                getSettings?.cancel()
            }

            if (getNewFlightList?.isExecuted == true) {
                getNewFlightList?.cancel()
            }

            if (getOldFlightList?.isExecuted == true) {
                getOldFlightList?.cancel()
            }
            isCanceled = true
        } else
            super.onBackPressed()
    }

    /**
     * Unknown modes do nothing. Both branches take their distances from lnrDates, so it must
     * already be laid out, or the widths are 0 and nothing moves.
     */
    fun changeFlightCardView(mode: String, cardDeparture: CardView, cardReturn: CardView) {
        when (mode) {

            "INITIAL", "ROUND_TRIP" -> {
                val lnrDates = findViewById<LinearLayout>(R.id.lnrDates)
                val slideInDates = ValueAnimator.ofInt(lnrDates.measuredWidth, 0)
                slideInDates.addUpdateListener { animation ->
                    val params = cardDeparture.layoutParams
                    params.width = animation.animatedValue as Int
                    cardDeparture.layoutParams = params
                }
                slideInDates.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The return card is made visible before it starts sliding, so the
                        // slide-in can be seen.
                        cardReturn.visibility = View.VISIBLE
                    }
                })
                slideInDates.duration = 300L
                slideInDates.start()

                var slideInLastReturn =
                    ObjectAnimator.ofFloat(cardReturn, "translationX", lnrDates.width.toFloat(), 0f)

                // A non-English layout slides from the opposite side: a width of 300 gives a start
                // of -300 instead of 300.
                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    slideInLastReturn =
                        ObjectAnimator.ofFloat(cardReturn, "translationX", -lnrDates.width.toFloat(), 0f)
                }

                slideInLastReturn.duration = 280L
                slideInLastReturn.start()

            }

            "ONE_WAY" -> {
                val lnrDates = findViewById<LinearLayout>(R.id.lnrDates)
                var slideOutLastReturn =
                    ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, lnrDates.width.toFloat())

                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    slideOutLastReturn =
                        ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, -lnrDates.width.toFloat())

                }

                slideOutLastReturn.duration = 600L
                slideOutLastReturn.start()


                val slideOutDates = ValueAnimator.ofInt(0, lnrDates.measuredWidth)
                slideOutDates.addUpdateListener { animation ->
                    val params = cardDeparture.layoutParams
                    params.width = animation.animatedValue as Int
                    cardDeparture.layoutParams = params
                }
                slideOutDates.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE is set only after the width animation ends, so the return card
                        // stays in the layout while it slides out.
                        cardReturn.visibility = View.GONE
                    }
                })
                slideOutDates.duration = 300L
                slideOutDates.start()
            }

        }
    }

    private fun askToGetNearestAirports() {

        val locationMgr = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The provider state is read when the dialog opens, not when Yes is tapped.
        val isNetworkEnabled = locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // The prompt is shown at most once: the flag is saved as soon as the dialog is shown,
        // whatever the user answers.
        val prefShowed = sharedPreferences.getBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), false)

        if (!prefShowed) {

            if (!this@SearchFlightActivity.isFinishing) {

                SystemLib.displayQuestionMessage(
                    this,
                    getString(R.string.nearest_airports),
                    getString(R.string.would_you_like_get_near_airport),
                    getString(R.string.yes),
                    getString(R.string.no), View.OnClickListener {

                        // When permission is missing, this only starts the request; the lookup
                        // then continues in onRequestPermissionsResult.
                        if (hasLocationPermissionRequest()) {
                            if (isNetworkEnabled)
                                getNearestAirport()
                            else {
                                // With the network provider off, the user is sent to the system
                                // location settings instead of searching.
                                val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                this@SearchFlightActivity.startActivity(myIntent)
                            }
                        }
                    },
                    View.OnClickListener { }
                )

                sharedPreferences.edit().putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true).apply()

            }
        }
    }

    /**
     * Returns true only when coarse location is already granted; otherwise it requests it and
     * returns false.
     */
    private fun hasLocationPermissionRequest(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSION_REQUEST_LOCATION
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_LOCATION -> {
                // An empty grantResults (an interrupted request) matches neither branch and
                // nothing happens.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A null list does not equal 0 and goes to the else branch, where first() on a
                    // null list gives a null route.
                    if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                        if (!isAutoFlightSearch) {
                            getNearestAirport()
                        }
                    } else {
                        val route = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        // countryFrom is assigned even for the current-location entry, but the
                        // from fields are only filled for a real route.
                        countryFrom = route
                        if (route != null && !route.isCurrentLocationButton) {
                            FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
                            findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                            findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address
                            findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                        }
                    }
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a permanent denial no rationale is offered, so a dialog explains the
                    // denial instead.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        displayPermissionDeniedMessageDialog()
                    }
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
