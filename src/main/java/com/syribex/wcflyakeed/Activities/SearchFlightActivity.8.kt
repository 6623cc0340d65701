package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_search_flight.*
import org.greenrobot.eventbus.EventBus

class SearchFlightActivity : AppCompatActivity() {
    private val TAG = javaClass.name
    private var flightType: Enums.FLIGHT_TYPE? = null
    /**
     * The theme is read once when the activity is constructed; a later change to the app theme is
     * not picked up by this instance.
     */
    val appColorTheme = FlyAkeedApp.getInstance()?.userAppTheme
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var isRouteSelectedFromList = false
    private var isAutoFlightSearch = false
    private var isChangeRequestSearch = false
    private var currencySelected: String? = null

    private var isEconomyDisabled = false
    private var isBusinessDisabled = false
    private var isEconomy = false
    private var isBusiness = false
    private var isFirstClass = false

    /**
     * Passenger counts start at one adult and no children or infants.
     */
    var nAdult = 1
    var nChild = 0
    var nInfant = 0

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    private var loggedUser: LoginOtpResponse.User? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var nBreakdownHeightUI = 0
    private val broadcastReceiver: BroadcastReceiver? = null

    /**
     * Both calendars must be initialized before this runs, even for a one-way search, because
     * calendarReturn is read unconditionally here and an uninitialized lateinit throws.
     */
    private fun logFirebaseSearchFlight(isWaitlist: Boolean) {
        val timeDept = calendarDeparture.time
        val timeRet = calendarReturn.time

        val mBundle = Bundle()
        mBundle.putString(
            FirebaseAnalytics.Param.START_DATE,
            SystemLib.apiDateFormatter.format(timeDept)
        )
        // The end date is logged only for round trips; a one-way search leaves the parameter
        // absent.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            mBundle.putString(
                FirebaseAnalytics.Param.END_DATE,
                SystemLib.apiDateFormatter.format(timeRet)
            )
        }
        // A missing origin or destination puts a null string into the bundle rather than skipping
        // the key.
        mBundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        mBundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)
        // Infants count toward the total, e.g. 2 adults, 1 child and 1 infant log 4 passengers.
        mBundle.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            nAdult + nChild + nInfant
        )
        mBundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, getCabinSelected())
        // ITEM_CATEGORY is present only for waitlist searches, so normal searches carry no
        // category.
        if (isWaitlist) {
            mBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Waitlist")
        }
        mBundle.putString(
            FirebaseAnalytics.Param.SEARCH_TERM, if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                "Roundtrip"
            } else {
                "Oneway"
            }
        )
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SEARCH,
            mBundle
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.wtf(TAG, "onDestroy")
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart")
        if (FlyAkeedApp.getInstance()?.akeedCareSocket != null) {
            FlyAkeedApp.getInstance()!!.akeedCareSocket!!.attempStartSocket()
        }

        setUpLottieLoading()
        showLoading(false)
        // An origin picked from the route list is never replaced by the nearest-airport default.
        if (!isRouteSelectedFromList) {
            // Both SDK branches are identical except that newer versions skip the default origin
            // during a change-request search, while Lollipop and older fill it in anyway.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // If the app instance or the list is null, this compares null with 0, which is
                // false, so the else branch runs and first() is reached only through the null-safe
                // call.
                if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                    if (!isAutoFlightSearch && !isChangeRequestSearch) {
                        askToGetNearestAirports()
                    }
                } else {
                    // The default is applied only while no origin is stored app-wide; storing it
                    // below keeps later onStart calls from overwriting it.
                    if (FlyAkeedApp.getInstance()?.countryRouteFrom == null) {
                        countryFrom = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        // The current-location entry is a button, not an airport, so it is never
                        // used as the origin.
                        if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                            tvwFrom.text = countryFrom!!.code
                            tvwAirlineFrom.text = countryFrom!!.address
                            tvwAirlineFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            tvwFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                            FlyAkeedApp.getInstance()?.setCountryRouteFrom(countryFrom)
                        }
                    }
                }
            } else {
                if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                    if (!isAutoFlightSearch && !isChangeRequestSearch) {
                        askToGetNearestAirports()
                    }
                } else {
                    if (FlyAkeedApp.getInstance()?.countryRouteFrom == null && !isChangeRequestSearch) {
                        countryFrom = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                            tvwFrom.text = countryFrom!!.code
                            tvwAirlineFrom.text = countryFrom!!.address
                            tvwAirlineFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            tvwFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                            FlyAkeedApp.getInstance()?.setCountryRouteFrom(countryFrom)
                        }
                    }
                }
            }
        }

        loggedUser = if (FlyAkeedApp.getInstance() != null) {
            FlyAkeedApp.getInstance()!!.loggedUser
        } else {
            null
        }
        // The profile is fetched only when the logged flag is set and a user object exists; either
        // one alone is not enough.
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            if (loggedUser != null) {
                getUserProfile(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both date rows are re-enabled on every resume, whatever state they were left in.
        relDepart.isEnabled = true
        relReturn.isEnabled = true
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.flight_search.name,
            null
        )

        val viewTreeObserver: ViewTreeObserver = relBusinessTripSelections.viewTreeObserver
        // A height of 0 means the section has not been measured yet, so the listener is added only
        // until a non-zero height has been recorded.
        if (nBreakdownHeightUI == 0) {
            // Measure the full height once, then collapse the section
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The height is captured before the collapse, since after params.height = 0
                    // the view would report 0.
                    nBreakdownHeightUI = relBusinessTripSelections.height
                    val params = relBusinessTripSelections.layoutParams
                    params.height = 0
                    relBusinessTripSelections.requestLayout()
                    // Removing the listener is required because requestLayout triggers another
                    // layout pass, which would otherwise fire this again and overwrite the stored
                    // height with 0.
                    relBusinessTripSelections.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
        }

        setAkeedCareBadge(FlyAkeedApp.getInstance()?.akeedCareBadgeCount)
    }

    override fun finish() {
        // The transition is set right after finish so that this screen's exit uses
        // slide_to_bottom.
        super.finish()

        (overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom))
    }

    /**
     * Each cabin is painted selected or unselected first, and the disabled state is applied last
     * so that its grey background wins over the selection color.
     */
    private fun updateCabinColor() {
        // Themes other than FLYAKEED take their colors from the app instance, which must be
        // non-null here because of the !! calls.
        if (appColorTheme != AppTheme.FLYAKEED) {

            // Economy
            if (isEconomy) {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // Business
            if (isBusiness) {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // First Class
            if (isFirstClass) {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // Disabling is one-way: nothing in this method sets isEnabled back to true.
            if (isEconomyDisabled) {
                relEconomy.isEnabled = false
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

            if (isBusinessDisabled) {
                relBusiness.isEnabled = false
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

        } else {
            // Economy
            if (isEconomy) {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwEconomyLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relEconomy.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            // Business
            if (isBusiness) {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwBusinessLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relBusiness.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            // First Class
            if (isFirstClass) {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwFirstClassLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relFirstClass.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            // First class has no disabled flag, so it always keeps its selection colors.
            if (isEconomyDisabled) {
                relEconomy.isEnabled = false
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

            if (isBusinessDisabled) {
                relBusiness.isEnabled = false
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }
        }

    }

}
