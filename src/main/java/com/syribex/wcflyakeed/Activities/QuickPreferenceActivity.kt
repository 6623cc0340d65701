/*
 * Collects waitlist flight preferences and hands them on as a JSON string map: departure and
 * return time windows, maximum stops, maximum trip duration, cabins, a budget and the airline set.
 * Route, dates, currency, trip type and default cabin are read from the application singleton when
 * the screen is created. Each bottom sheet writes into shared index and flag fields and then
 * refreshes a summary label. The continue button rebuilds the map from those fields and from the
 * on-screen time labels. In edit mode the map goes back as the activity result; otherwise it is
 * forwarded to the passenger or login screen.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.TwoDigitFormatter
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lifecycle order matters here: minute labels are built before any UI setup, the event bus and
 * finish receiver are registered in onCreate and released in onDestroy, and finish always plays
 * the slide-down transition.
 */
class QuickPreferenceActivity : MyMainCompatActivity(){

    internal var TAG = "QuickPreferenceActivity"
    /**
     * Origin and destination are copied from the singleton in onCreate. reallyCreate and its
     * callees dereference both with !!, so the restore branch only calls reallyCreate when both
     * are present.
     */
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    /**
     * These Calendar objects are new instances that take only the singleton's millisecond values,
     * so setting them never changes the singleton's dates.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    /**
     * Set in reallyCreate. It hides the return section for one-way trips, decides whether saved
     * return times are parsed, and picks the one-date or two-date label.
     */
    private var isRoundTrip: Boolean = false

    /**
     * Committed cabin choice, read by cabinSelected and setCabinsSelected. The matching *Selected
     * fields are only a draft that the cabin sheet edits until Save copies it back.
     */
    private var isEconomy: Boolean = true
    internal var isEconomySelected = true
    private val gson = Gson()
    private var isBusinessClass: Boolean = false
    internal var isBusinessSelected: Boolean = false
    private var isFirstClass: Boolean = false
    internal var isFirstClassSelected: Boolean = false
    /**
     * Comes from the IS_EDIT_PREFS extra. When true, saved preferences are restored and the result
     * is returned instead of starting the next screen.
     */
    internal var isEditPreferences: Boolean = false
    private var currencySelected: Currency? = null
    internal var airlineResponse: AirlineResponse? = null
    private var snackBarLoading: TSnackbar? = null

    /**
     * Shows which side the time-range sheet is editing: 0 means the "from" time and 1 means the
     * "to" time. It is reset to 0 every time the sheet opens.
     */
    internal var nSelectedTimeRange = 0
    /**
     * The hour and minute fields index HOUR_SELECTION (0..23) and MINUTES_SELECTION (0..59).
     * Because both arrays are positional, an index equals the clock value. The pair 00:00 to 23:59
     * means "any time".
     */
    internal var nHourIndexSelectedFromDeparture: Int = 0
    internal var nMinuteIndexSelectedFromDeparture: Int = 0
    internal var nHourIndexSelectedFromReturn: Int = 0
    internal var nMinuteIndexSelectedFromReturn: Int = 0
    private var nHourIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0
    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0
    /**
     * Maximum trip duration in hours and minutes. reallyCreate sets it to 23h 59m, and edit mode
     * overwrites it from the saved map.
     */
    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0
    /**
     * Maximum stops, from 0 to 3. setMaxStops labels any value other than 1, 2 or 3 as no stops.
     */
    private var nSelectedMaxStops: Int = 0
    private var noFlightsFound: Boolean = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Maps the running group counter of loopAirlinesListViews to the View visibility it last set
     * on a check icon.
     */
    internal var hmSelectionStatus = LinkedHashMap<Int, Int>()
    /**
     * Selected airlines keyed by IATA code. Insertion order is kept, so airlineSelected joins
     * codes in the order they were added.
     */
    internal var hmAirlineSelected = LinkedHashMap<String, Airline>()
    /**
     * In edit mode this is filled from the WAITLIST_PREFS JSON. Its keys are the texts of the
     * intent_* string resources, the same keys the continue button writes.
     */
    internal var hmPreferenceSelected = LinkedHashMap<String, String>()
    /**
     * Airline codes parsed from saved preferences, each stored as both key and value. It is
     * internal, so other classes in the module can read it.
     */
    internal var hmAirlinesToEdit = LinkedHashMap<String, String>()
    /**
     * Filled by loadMinutes. Reading it before that call throws
     * UninitializedPropertyAccessException, which is why onCreate calls loadMinutes before
     * reallyCreate.
     */
    private lateinit var MINUTES_SELECTION: Array<String>
    /**
     * The position of each entry equals its hour, so HOUR_SELECTION[7] is "07".
     */
    private val HOUR_SELECTION = arrayOf(
        "00", "01", "02", "03", "04", "05",
        "06", "07", "08", "09", "10", "11",
        "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "22", "23"
    )

    /**
     * Joins the selected airline codes, each followed by a comma. For example, SV then EK gives
     * "SV,EK,". An empty map gives "Any". The edit path drops the trailing empty piece when
     * splitting and compares "any" case-insensitively, so both forms read back correctly.
     */
    private val airlineSelected: String
        get() {
            var strAirlines = ""

            if (hmAirlineSelected.size > 0) {
                val itAirlines = hmAirlineSelected.entries.iterator()

                while (itAirlines.hasNext())
                    strAirlines += itAirlines.next().key + ","
            } else
                strAirlines = "Any"

            return strAirlines
        }

    /**
     * Builds cabin codes and adds a comma only after an earlier code. For example, economy plus
     * first gives "E,F", business plus first gives "B,F", and no cabins gives "".
     */
    private val cabinSelected: String
        get() {
            var strCabinsSelected = ""

            if (isEconomy)
                strCabinsSelected = "E"

            if (isBusinessClass)
                strCabinsSelected += if (isEconomy) ",B" else "B"

            if (isFirstClass)
                strCabinsSelected += if (isEconomy || isBusinessClass) ",F" else "F"

            return strCabinsSelected
        }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_preference)

        // The toolbar has to become the support action bar before setAppTheme, because setAppTheme
        // dereferences supportActionBar with !!.
        val toolbar = this.findViewById<View>(R.id.toolbarPreferences) as Toolbar
        setSupportActionBar(toolbar)
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Registration is needed for the @Subscribe badge handler. onDestroy pairs it with an
        // unregister.
        EventBus.getDefault().register(this)
        // The !! makes onCreate throw if the singleton instance is null.
        currencySelected = FlyAkeedApp.instance!!.defaultCurrency
        countryFrom = FlyAkeedApp.instance?.countryRouteFrom
        countryTo =  FlyAkeedApp.instance?.countryRouteTo

        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        calendarDeparture?.timeInMillis = FlyAkeedApp.instance!!.departureDate.timeInMillis
        calendarReturn?.timeInMillis = FlyAkeedApp.instance!!.returnDate.timeInMillis

        // Must run before reallyCreate, because setTimeRangesForEditPreference and the pickers
        // index MINUTES_SELECTION.
        loadMinutes()

        // On recreation with saved state, a missing origin or destination in the singleton sends
        // the user to SearchFlightActivity with the codes saved under STATE_*_COUNTRY and
        // RESTORE_FLIGHT_SEARCH set. In that case reallyCreate is skipped, so none of this
        // screen's views are wired.
        if (savedInstanceState != null) {
            if (countryFrom == null || countryTo == null) {
                val toCountry = savedInstanceState.getString("STATE_TO_COUNTRY")
                val fromCountry = savedInstanceState.getString("STATE_FROM_COUNTRY")
                val searchFlightIntent = Intent(this, SearchFlightActivity::class.java)
                searchFlightIntent.putExtra("TO", toCountry)
                searchFlightIntent.putExtra("FROM", fromCountry)
                searchFlightIntent.putExtra("RESTORE_FLIGHT_SEARCH", true)
                // With CLEAR_TOP, if SearchFlightActivity is already in the task, the activities
                // stacked above it are finished.
                searchFlightIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(searchFlightIntent)
            } else
                reallyCreate()
        } else
            reallyCreate()

        // Registered on both branches, so the unregister in onDestroy always has a matching
        // registration.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_PREFS)))

    }

    /**
     * Produces 60 two-digit labels, for example i=5 gives "05" and i=42 gives "42".
     */
    private fun loadMinutes() {
        val arrayMinutes = ArrayList<String>()
        for (i in 0..59) {
            if (i < 10)
                arrayMinutes.add("0$i")
            else
                arrayMinutes.add(i.toString())
        }

        MINUTES_SELECTION = arrayMinutes.toTypedArray()
    }

    /**
     * Sets the preference defaults, wires every control, and then restores either saved edit-mode
     * values or the singleton's cabin before filling the summary and starting the airline request.
     */
    private fun reallyCreate() {
        // Plays the slide-from-bottom entry. finish plays the reverse pair.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        // These defaults make both legs "any time" (00:00 to 23:59) and the duration 23h 59m. Edit
        // mode may overwrite them further down.
        hmPreferenceSelected = LinkedHashMap()
        nHourDurationSelected = 23
        nMinDurationSelected = 59
        nHourIndexSelectedFromDeparture = 0
        nHourIndexSelectedToDeparture = 23
        nMinuteIndexSelectedFromDeparture = 0
        nMinuteIndexSelectedToDeparture = 59
        nHourIndexSelectedFromReturn = 0
        nHourIndexSelectedToReturn = 23
        nMinuteIndexSelectedFromReturn = 0
        nMinuteIndexSelectedToReturn = 59
        isRoundTrip = FlyAkeedApp.instance?.isRoundTrip == true

        val backButton = findViewById<View>(R.id.btnBack) as ImageButton
        backButton.setOnClickListener { onBackPressed() }

        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            isEditPreferences = bundle.getBoolean("IS_EDIT_PREFS", false)
            noFlightsFound = bundle.getBoolean("NO_FLIGHTS_FOUND", false)

            if (isEditPreferences) {
                // Expects the same JSON map format that the continue button writes. An empty or
                // absent string leaves the map empty.
                val strWaitlist = bundle.getString("WAITLIST_PREFS", "")
                if (!TextUtils.isEmpty(strWaitlist)) {
                    // Gson needs the generic map type from PrefsMapTypeToken to deserialize into
                    // string keys and values.
                    val typeMapPrefs = PrefsMapTypeToken().type
                    hmPreferenceSelected = gson.fromJson(strWaitlist, typeMapPrefs)
                }
            }
        }

        if (isEditPreferences) {
            val tvwToolbarTitle = findViewById<View>(R.id.tvwPreferencesTitleLabel) as TextView
            tvwToolbarTitle.text = getString(R.string.edit_preferences)
        }

        // When the caller reports no flights, a warning banner is shown and the button is restyled
        // and relabelled to join the wait list.
        if (noFlightsFound) {
            val relNoResultFound = findViewById<View>(R.id.relNoResultWarning) as RelativeLayout
            relNoResultFound.visibility = View.VISIBLE

            val btnContinuePref = findViewById<View>(R.id.btnNextPreferences) as Button
            btnContinuePref.background = ContextCompat.getDrawable(this, R.drawable.button_tertiary)
            btnContinuePref.text = getString(R.string.join_wait_list)
        }

        val btnContinuePreferences = findViewById<View>(R.id.btnNextPreferences) as Button
        btnContinuePreferences.setOnClickListener {
            // At least one airline must be selected, or an error snackbar is shown and nothing
            // else happens.
            if (hmAirlineSelected.size == 0) {
                SystemLib.showSnackBarError(
                    findViewById<View>(R.id.activity_quick_preference) as RelativeLayout,
                    getString(R.string.no_airlines_selected),
                    0
                )
            } else {
                // Logged-in users go to passenger selection and others go to the OTP login screen.
                // A null singleton leaves the passenger screen as the target, because null ==
                // false is false.
                var authIntent = Intent(this@QuickPreferenceActivity, PassengerSelectionActivity::class.java)
                if (FlyAkeedApp.instance?.isUserLogged == false)
                    authIntent = Intent(this@QuickPreferenceActivity, LoginOtpActivity::class.java)

                // Times are read from the labels, not from the index fields. Each value is
                // therefore "HH:mm" or the any_time text, which setTimeRangesForEditPreference
                // maps back to 00:00 or 23:59.
                val strDepartureDateFrom = (findViewById<View>(R.id.tvwDepartureTimeRangeFrom) as TextView).text.toString()
                val strDepartureDateTo = (findViewById<View>(R.id.tvwDepartureTimeRangeTo) as TextView).text.toString()
                val strReturnDateFrom = (findViewById<View>(R.id.tvwReturnTimeRangeFrom) as TextView).text.toString()
                val strReturnDateTo = (findViewById<View>(R.id.tvwReturnTimeRangeTo) as TextView).text.toString()
                val strSelectedStops = nSelectedMaxStops.toString()
                val strMaxDurationHours = nHourDurationSelected.toString()
                val strMaxDurationMinutes = nMinDurationSelected.toString()
                val strCabinSelected = cabinSelected
                val txtMaxBudgetPrice = findViewById<View>(R.id.txtMaxBudget) as EditText
                // The trim drops characters up to space, including control characters. An empty
                // entry becomes "0", which the edit path treats as no budget.
                val strMaxBudget = txtMaxBudgetPrice.text.toString().trim { it <= ' ' }
                val strMaxBudgetFinal = if (strMaxBudget.isEmpty()) "0" else strMaxBudget
                val strAirlineSelected = airlineSelected

                // Keys come from the same string resources the edit path reads, so a saved map
                // round-trips through this screen.
                val hmPreferenceSelect = HashMap<String, String>()
                hmPreferenceSelect[getString(R.string.intent_depdatefrom)] = strDepartureDateFrom
                hmPreferenceSelect[getString(R.string.intent_depdateto)] = strDepartureDateTo
                hmPreferenceSelect[getString(R.string.intent_retdatefrom)] = strReturnDateFrom
                hmPreferenceSelect[getString(R.string.intent_retdateto)] = strReturnDateTo
                hmPreferenceSelect[getString(R.string.intent_selectedstops)] = strSelectedStops
                hmPreferenceSelect[getString(R.string.intent_hourduration)] = strMaxDurationHours
                hmPreferenceSelect[getString(R.string.intent_minutesduration)] = strMaxDurationMinutes
                hmPreferenceSelect[getString(R.string.intent_cabinselected)] = strCabinSelected
                hmPreferenceSelect[getString(R.string.intent_maxbudget)] = strMaxBudgetFinal
                hmPreferenceSelect[getString(R.string.intent_airlineSelected)] = strAirlineSelected

                val gsonData = Gson()
                // In edit mode the JSON goes back to the caller with RESULT_OK and this screen
                // closes. Otherwise it is passed forward with IS_WAITLIST set, and this activity
                // stays in the back stack.
                if (isEditPreferences) {
                    val dataIntent = Intent()
                    dataIntent.putExtra("WAITLIST_PREFS", gsonData.toJson(hmPreferenceSelect))
                    this@QuickPreferenceActivity.setResult(Activity.RESULT_OK, dataIntent)
                    this@QuickPreferenceActivity.finish()
                } else {
                    authIntent.putExtra("WAITLIST_PREFS", gsonData.toJson(hmPreferenceSelect))
                    authIntent.putExtra("IS_WAITLIST", true)
                    startActivity(authIntent)
                }
            }
        }

        // Replaces the badge drawable with the plain support icon, which drops the count, and then
        // opens the support chat. On KitKat the deprecated Resources.getDrawable is used instead
        // of ContextCompat.
        val btnChatSupport = findViewById<View>(R.id.btnChatSupport) as ImageButton
        btnChatSupport.setOnClickListener {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                (findViewById<View>(R.id.btnChatSupport) as ImageButton).setImageDrawable(resources.getDrawable(R.drawable.ic_support_white))
            else
                (findViewById<View>(R.id.btnChatSupport) as ImageButton).setImageDrawable(ContextCompat.getDrawable(FlyAkeedApp.instance!!, (R.drawable.ic_support_white)))

            startActivity(Intent(this@QuickPreferenceActivity, AkeedCareActivity::class.java))
        }

        val relMaxDuration = findViewById<View>(R.id.relMaxDuration) as RelativeLayout
        relMaxDuration.setOnClickListener { displayDurationTimeRangeBottomView() }

        val relStops = findViewById<View>(R.id.relStops) as RelativeLayout
        relStops.setOnClickListener { displayMaxStopsBottomView() }

        // All four time fields open the same sheet. The first flag picks the leg (false means
        // departure, true means return). The second picks which side is active first (true means
        // "from").
        val relDepDateFrom = findViewById<View>(R.id.relDepartureTimeFrom) as RelativeLayout
        relDepDateFrom.setOnClickListener {
            displayTimeRangeBottomView(
                findViewById<View>(R.id.tvwDepartureTimeRangeFrom) as TextView,
                findViewById<View>(R.id.tvwDepartureTimeRangeTo) as TextView,
                false,
                true
            )
        }

        val relDepDateTo = findViewById<View>(R.id.relDepartureTimeTo) as RelativeLayout
        relDepDateTo.setOnClickListener {
            displayTimeRangeBottomView(
                findViewById<View>(R.id.tvwDepartureTimeRangeFrom) as TextView,
                findViewById<View>(R.id.tvwDepartureTimeRangeTo) as TextView,
                false,
                false
            )
        }

        val relReturnDateFrom = findViewById<View>(R.id.relReturnTimeFrom) as RelativeLayout
        relReturnDateFrom.setOnClickListener {
            displayTimeRangeBottomView(
                findViewById<View>(R.id.tvwReturnTimeRangeFrom) as TextView,
                findViewById<View>(R.id.tvwReturnTimeRangeTo) as TextView,
                true,
                true
            )
        }

        val relReturnDateTo = findViewById<View>(R.id.relReturnTimeTo) as RelativeLayout
        relReturnDateTo.setOnClickListener {
            displayTimeRangeBottomView(
                findViewById<View>(R.id.tvwReturnTimeRangeFrom) as TextView,
                findViewById<View>(R.id.tvwReturnTimeRangeTo) as TextView,
                true,
                false
            )
        }

        val relCabinSelection = findViewById<View>(R.id.relCabinQuickBook) as RelativeLayout
        relCabinSelection.setOnClickListener { displayCabinsBottomDialog() }

        // Restores every control from hmPreferenceSelected. The time ranges need isRoundTrip,
        // which was already set above.
        if (isEditPreferences) {
            val btnContinuePreferencesGone = findViewById<View>(R.id.btnNextPreferences) as Button
            btnContinuePreferencesGone.text = getString(R.string.save_changes)
            setTimeRangesForEditPreference()

            // The literal text "null" maps to 0. Any other value is parsed as an integer, so an
            // absent key fails at !! and non-numeric text throws NumberFormatException.
            val strSelectedStops = hmPreferenceSelected[getString(R.string.intent_selectedstops)]
            nSelectedMaxStops = if (strSelectedStops == "null") 0 else Integer.parseInt(
                strSelectedStops!!
            )

            val strMaxDurationHours = hmPreferenceSelected[getString(R.string.intent_hourduration)]
            val strMaxDurationMinutes = hmPreferenceSelected[getString(R.string.intent_minutesduration)]
            nHourDurationSelected = if (strMaxDurationHours == "null") 0 else Integer.parseInt(strMaxDurationHours!!)
            nMinDurationSelected = if (strMaxDurationMinutes == "null") 0 else Integer.parseInt(strMaxDurationMinutes!!)

            // All cabins are cleared first so that only the saved codes end up selected. For
            // example, "E,B" gives economy plus business, with first class off.
            isEconomy = false
            isBusinessClass = false
            isFirstClass = false

            // CABIN SELECTED
            val strCabinSelected = hmPreferenceSelected[getString(R.string.intent_cabinselected)]
            if (!TextUtils.isEmpty(strCabinSelected)) {
                // Trailing empty pieces are dropped and codes are matched in lower case. Unknown
                // codes are ignored. If no code matches, all three flags stay false.
                val arrayClasses = strCabinSelected!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arrayClasses.isNotEmpty()) {
                    for (strClass in arrayClasses) {
                        val strCabinTransform = strClass.lowercase(Locale.ENGLISH)
                        when (strCabinTransform) {
                            "f" -> isFirstClass = true
                            "e" -> isEconomy = true
                            "b" -> isBusinessClass = true
                        }
                    }

                    setCabinsSelected()
                }
            }

            // MAX BUDGET
            val strMaxBudget = hmPreferenceSelected[getString(R.string.intent_maxbudget)]
            // The budget is parsed as a double and shown only when it is positive. The "0" written
            // for an empty entry therefore leaves the field blank.
            val dPriceMaxBudget = if (!TextUtils.isEmpty(strMaxBudget)) java.lang.Double.parseDouble(strMaxBudget!!) else 0.0
            if (dPriceMaxBudget > 0.0) {
                val txtMaxBudget = findViewById<View>(R.id.txtMaxBudget) as EditText
                txtMaxBudget.setText(strMaxBudget)
            }

            // AIRLINES SELECTED
            val strAirlineSelected = hmPreferenceSelected[getString(R.string.intent_airlineSelected)]
            val strTransformAirline = strAirlineSelected?.lowercase(Locale.ENGLISH)
            // "any" in any letter case means no specific airlines. Otherwise codes such as
            // "SV,EK," split into SV and EK in hmAirlinesToEdit.
            val allAirlinesSelected = TextUtils.equals(strTransformAirline, "any")
            if (!allAirlinesSelected) {
                val arrayAirlines = strAirlineSelected?.split(",".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arrayAirlines.isNotEmpty()) {
                    for (strAirline in arrayAirlines)
                        hmAirlinesToEdit[strAirline] = strAirline
                }
            }
        } else {
            // A new search starts with economy only. A singleton cabin of exactly "B" or "F"
            // switches to that single cabin, and any other value, or null, keeps economy.
            isEconomy = true
            isBusinessClass = false
            isFirstClass = false

            val cabinSelected = FlyAkeedApp.instance?.selectedCabins
            if (cabinSelected != null)
            {
                when (cabinSelected) {
                    "B" -> {
                        isEconomy = false
                        isBusinessClass = true
                        isFirstClass = false
                    }
                    "F" -> {
                        isEconomy = false
                        isBusinessClass = false
                        isFirstClass = true
                    }
                }
            }
            // Set Cabins Selected
            setCabinsSelected()
        }

        if (FlyAkeedApp.instance!!.isUserLogged) {
            val strAuthToken = FlyAkeedApp.instance!!.loggedUser!!.token
        }

        // Fills the summary labels. loadAirlinesList comes last because it starts the asynchronous
        // airline request.
        setMaxDuration()
        setMaxStops()
        setSummaryDetails()
        loadAirlinesList()
    }

    /**
     * Converts saved "HH:mm" strings back into picker indices, then writes the labels. For
     * example, "08:30" gives hour 8 and minute 30. The any_time text or an empty value gives 00:00
     * for a "from" time and 23:59 for a "to" time.
     */
    private fun setTimeRangesForEditPreference() {

        // Departure Date - Departure FROM Time
        val strDepartureSelectedFrom = hmPreferenceSelected[getString(R.string.intent_depdatefrom)]
        val strTransformFrom = if (TextUtils.equals(strDepartureSelectedFrom, getString(R.string.any_time))) "00:00" else strDepartureSelectedFrom

        val strFromDeparture = if (!TextUtils.isEmpty(strTransformFrom)) strTransformFrom else "00:00"
        // Index 0 is the hour and index 1 is the minute. Integer.valueOf accepts leading zeros, so
        // "08" becomes 8.
        val arrayTimeFrom = strFromDeparture!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        nHourIndexSelectedFromDeparture = Integer.valueOf(arrayTimeFrom[0])
        nMinuteIndexSelectedFromDeparture = Integer.valueOf(arrayTimeFrom[1])

        // Departure Date - Departure TO Time
        val strDepartureSelectedTo = hmPreferenceSelected[getString(R.string.intent_depdateto)]
        val hasAnyTime = TextUtils.equals(strDepartureSelectedTo, getString(R.string.any_time))
        val strTransformTo = if (hasAnyTime) "23:59" else strDepartureSelectedTo

        val strToDeparture = if (!TextUtils.isEmpty(strTransformTo)) strTransformTo else "23:59"
        val arrayTimeTo = strToDeparture!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        nHourIndexSelectedToDeparture = Integer.valueOf(arrayTimeTo[0])
        nMinuteIndexSelectedToDeparture = Integer.valueOf(arrayTimeTo[1])

        // Return times are parsed only for round trips. For one-way trips the return indices keep
        // the full-day defaults from reallyCreate.
        if (isRoundTrip) {
            // Set Return Date and Time
            // Return Date - Return FROM Time
            val strReturnSelectedFrom = hmPreferenceSelected[getString(R.string.intent_retdatefrom)]
            val strReturnFromTransform = if (TextUtils.equals(strReturnSelectedFrom, getString(R.string.any_time))) "00:00" else strReturnSelectedFrom

            val strFromReturn = if (!TextUtils.isEmpty(strReturnFromTransform)) strReturnFromTransform else "00:00"
            val arrayReturnTimeFrom = strFromReturn!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            nHourIndexSelectedFromReturn = Integer.valueOf(arrayReturnTimeFrom[0])
            nMinuteIndexSelectedFromReturn = Integer.valueOf(arrayReturnTimeFrom[1])

            // Return Date - Return TO Time
            val strDeparturSelectedTo = hmPreferenceSelected[getString(R.string.intent_retdateto)]
            val strTransformReturnTo =  if (TextUtils.equals(strDeparturSelectedTo, getString(R.string.any_time))) "23:59" else strDeparturSelectedTo

            val strToReturn = if (!TextUtils.isEmpty(strTransformReturnTo)) strTransformReturnTo else "23:59"
            val arrayReturnTimeTo = strToReturn!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            nHourIndexSelectedToReturn = Integer.valueOf(arrayReturnTimeTo[0])
            nMinuteIndexSelectedToReturn = Integer.valueOf(arrayReturnTimeTo[1])
        }


        // Departure TIME FROM and TO
        (findViewById<View>(R.id.tvwDepartureTimeRangeFrom) as TextView).text = "${HOUR_SELECTION[nHourIndexSelectedFromDeparture]}:${MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]}"
        (findViewById<View>(R.id.tvwDepartureTimeRangeTo) as TextView).text = "${HOUR_SELECTION[nHourIndexSelectedToDeparture]}:${MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]}"

        // A full-day departure window is shown as the any_time text on both labels, which replaces
        // the "00:00" and "23:59" just written.
        if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23 &&
            nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59
        ) {
            (findViewById<View>(R.id.tvwDepartureTimeRangeFrom) as TextView).text = getString(R.string.any_time)
            (findViewById<View>(R.id.tvwDepartureTimeRangeTo) as TextView).text = getString(R.string.any_time)
        }

        if (isRoundTrip) {
            // Return TIME FROM and TO
            (findViewById<View>(R.id.tvwReturnTimeRangeFrom) as TextView).text = "${HOUR_SELECTION[nHourIndexSelectedFromReturn]}:${MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]}"
            (findViewById<View>(R.id.tvwReturnTimeRangeTo) as TextView).text = "${HOUR_SELECTION[nHourIndexSelectedToReturn]}:${MINUTES_SELECTION[nMinuteIndexSelectedToReturn]}"

            // Same full-day rule as for departure, applied to the return labels.
            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23 &&
                nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59
            ) {

                (findViewById<View>(R.id.tvwReturnTimeRangeFrom) as TextView).text = getString(R.string.any_time)
                (findViewById<View>(R.id.tvwReturnTimeRangeTo) as TextView).text = getString(R.string.any_time)
            }
        }
    }

    /**
     * Unregisters from the event bus and the broadcast. Both were registered in onCreate, and
     * unregisterReceiver throws if a receiver is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on every resume and reapplies the badge from the
        // singleton's stored count, so changes made while paused show up.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.waitlist_preference.name, null)
        setAkeedCareBadge(FlyAkeedApp.instance!!.akeedCareBadgeCount)
    }

    /**
     * Every close path, including the result return and the broadcast, plays the slide-to-bottom
     * exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * English gives, for example, "23h 59m". Other languages put the two escaped characters after
     * the hour and minute numbers instead of "h" and "m".
     */
    private fun setMaxDuration() {
        var strMaxTripDuration = "$nHourDurationSelected" + "h " + nMinDurationSelected + "m"
        strMaxTripDuration = if (FlyAkeedApp.instance!!.isEnglish)
            strMaxTripDuration
        else
            nHourDurationSelected.toString() + "\u0633 " + nMinDurationSelected + "\u062f"

        (findViewById<View>(R.id.tvwMaxTripDuration) as TextView).text = strMaxTripDuration
    }

    /**
     * Shows the progress bar and requests airlines for the default language and the origin and
     * destination codes. The callback receives this activity.
     */
    private fun loadAirlinesList() {
        (findViewById<View>(R.id.pbarLoadAirlines) as ProgressBar).visibility = View.VISIBLE

        val api = FlyAkeedApp.instance!!.api
        api.getAirlines(
            FlyAkeedApp.instance!!.defaultLang, countryFrom!!.`realmGet$code`(),
            countryTo!!.`realmGet$code`()
        ).enqueue(LoadAirlinesCallback(this))
    }

    /**
     * Cabin sheet. Toggles change only the draft *Selected flags, and the committed flags change
     * only on Save.
     */
    private fun displayCabinsBottomDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_cabins_selection_layout, null)

        bottomSheetDialog.setContentView(bottomSheetView)

        val btnSaveCabins = bottomSheetView.findViewById<Button>(R.id.btnSetCabins)
        val relEconomySelect = bottomSheetView.findViewById<RelativeLayout>(R.id.relEconomySelect)
        val relBusinessSelect = bottomSheetView.findViewById<RelativeLayout>(R.id.relBusinessSelect)
        val relFirstSelect = bottomSheetView.findViewById<RelativeLayout>(R.id.relFirstSelect)
        val imgCheckEconomy = bottomSheetView.findViewById<ImageView>(R.id.imgCheckEconomy)
        val imgCheckBusiness = bottomSheetView.findViewById<ImageView>(R.id.imgCheckBusiness)
        val imgCheckFirst = bottomSheetView.findViewById<ImageView>(R.id.imgCheckFirst)

        relEconomySelect.setOnClickListener {
            // A toggle is refused when it would leave nothing selected. With only economy on,
            // !true || false || false is false, so tapping economy does nothing. With economy and
            // business on, the tap turns economy off.
            if (!isEconomySelected || isBusinessSelected || isFirstClassSelected) {
                isEconomySelected = !isEconomySelected

                if (isEconomySelected)
                    imgCheckEconomy.visibility = View.VISIBLE
                else
                    imgCheckEconomy.visibility = View.GONE
            }
        }

        relBusinessSelect.setOnClickListener {
            if (isEconomySelected || !isBusinessSelected || isFirstClassSelected) {
                isBusinessSelected = !isBusinessSelected
                if (isBusinessSelected)
                    imgCheckBusiness.visibility = View.VISIBLE
                else
                    imgCheckBusiness.visibility = View.GONE
            }
        }

        relFirstSelect.setOnClickListener {
            if (isEconomySelected || isBusinessSelected || !isFirstClassSelected) {
                isFirstClassSelected = !isFirstClassSelected
                if (isFirstClassSelected)
                    imgCheckFirst.visibility = View.VISIBLE
                else
                    imgCheckFirst.visibility = View.GONE
            }
        }

        // Copies the draft into the committed flags and refreshes the summary label. Dismissing
        // the sheet any other way keeps the previous choice.
        btnSaveCabins.setOnClickListener {
            bottomSheetDialog.dismiss()
            isEconomy = isEconomySelected
            isBusinessClass = isBusinessSelected
            isFirstClass = isFirstClassSelected

            setCabinsSelected()
        }

        // Behaviour
        bottomSheetDialog.setOnShowListener(CabinsOnShowListener)

        // Preset Cabins
        if (isEconomy)
            imgCheckEconomy.visibility = View.VISIBLE
        else
            imgCheckEconomy.visibility = View.GONE

        if (isBusinessClass)
            imgCheckBusiness.visibility = View.VISIBLE
        else
            imgCheckBusiness.visibility = View.GONE

        if (isFirstClass)
            imgCheckFirst.visibility = View.VISIBLE
        else
            imgCheckFirst.visibility = View.GONE

        // The draft is reset from the committed flags on every open, so toggles from an unsaved
        // earlier opening are discarded.
        isEconomySelected = isEconomy
        isBusinessSelected = isBusinessClass
        isFirstClassSelected = isFirstClass
        bottomSheetDialog.show()
    }

    /**
     * Joins the localized cabin names with " , ". The separator before business depends only on
     * economy. The separator before first depends on economy or business, so business plus first
     * gives the business name + " , " + the first-class name.
     */
    private fun setCabinsSelected() {
        var strCabins = if (isEconomy) getString(R.string.economy) else ""
        strCabins += if (isBusinessClass) if (!isEconomy) getString(R.string.business_class) else " , " + getString(R.string.business_class) else ""
        strCabins += if (isFirstClass) if (!isEconomy && !isBusinessClass) getString(R.string.first_class) else " , " + getString(R.string.first_class) else ""

        (findViewById<View>(R.id.tvwCabinSelected) as TextView).text = strCabins
    }

    private fun setMaxStops() {

        val strMaxStops: String?
        when (nSelectedMaxStops) {
            3 -> strMaxStops = getString(R.string.three_stops)
            2 -> strMaxStops = getString(R.string.two_stops)
            1 -> strMaxStops = getString(R.string.one_stop)
            else -> strMaxStops = getString(R.string.no_stops)
        }

        (findViewById<View>(R.id.tvwMaxStops) as TextView).text = strMaxStops
    }

    /**
     * Round trips show "departure - return". One-way trips overwrite that with the departure date
     * only. The formatter is chosen by the singleton's isEnglish flag.
     */
    private fun setDateDepartureAndReturn() {
        var strDateafterBooking: String
        if (FlyAkeedApp.instance!!.isEnglish) {
            // Both calendars are dereferenced with !!. onCreate creates them before reallyCreate
            // runs.
            strDateafterBooking = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time) + " - " +
                    SystemLib.dateFormatter6_en.format(calendarReturn!!.time)
            if (!isRoundTrip)
                strDateafterBooking = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time)

            (findViewById<View>(R.id.tvwDateDuration) as TextView).text = strDateafterBooking
        } else {
            strDateafterBooking = SystemLib.dateFormatter6Ar(calendarDeparture!!.time) + " - " +
                    SystemLib.dateFormatter6Ar(calendarReturn!!.time)
            if (!isRoundTrip)
                strDateafterBooking = SystemLib.dateFormatter6Ar(calendarDeparture!!.time)

            (findViewById<View>(R.id.tvwDateDuration) as TextView).text = strDateafterBooking
        }
    }

    /**
     * Picks the round-trip or single-arrow icon and hides the return section for one-way trips. It
     * then fills the city codes and addresses and the currency code, and finally the dates.
     */
    private fun setSummaryDetails() {
        val drawableArrow = ContextCompat.getDrawable(
            this, if (isRoundTrip)
                R.drawable.ic_roundtrip_gray
            else
                R.drawable.ic_right_arrow
        )
        (findViewById<View>(R.id.imgPlaneDepart) as ImageView).setImageDrawable(drawableArrow)
        if (!isRoundTrip)
            (findViewById<View>(R.id.relReturnPref) as RelativeLayout).visibility = View.GONE

        (findViewById<View>(R.id.tvwCityFrom) as TextView).text = countryFrom!!.`realmGet$code`()
        (findViewById<View>(R.id.tvwCityFullFrom) as TextView).text = countryFrom!!.getAddress()
        (findViewById<View>(R.id.tvwCityTo) as TextView).text = countryTo!!.`realmGet$code`()
        (findViewById<View>(R.id.tvwCityFullTo) as TextView).text = countryTo!!.getAddress()

        (findViewById<View>(R.id.tvwMaxPriceCurrency) as TextView).text = currencySelected!!.getCodeTranslated(this)
        setDateDepartureAndReturn()
    }

    /**
     * Each button stores its stop count (0 to 3), refreshes the label and closes the sheet.
     */
    private fun displayMaxStopsBottomView() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)

        bottomSheetDialog.setContentView(bottomSheetView)

        val btnNoStops = bottomSheetView.findViewById<Button>(R.id.btnNoStops)
        val btnOneStop = bottomSheetView.findViewById<Button>(R.id.btnOneStop)
        val btnTwoStops = bottomSheetView.findViewById<Button>(R.id.btnTwoMoreStops)
        val btnThreeMoreStops = bottomSheetView.findViewById<Button>(R.id.btnThreeStops)

        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0
            setMaxStops()
            bottomSheetDialog.dismiss()
        }

        btnOneStop.setOnClickListener {
            nSelectedMaxStops = 1
            setMaxStops()
            bottomSheetDialog.dismiss()
        }

        btnTwoStops.setOnClickListener {
            nSelectedMaxStops = 2
            setMaxStops()
            bottomSheetDialog.dismiss()
        }

        btnThreeMoreStops.setOnClickListener {
            nSelectedMaxStops = 3
            setMaxStops()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()

    }

    /**
     * Duration sheet. Hours run from 1 to 60 and minutes from 0 to 59, except that at 60 hours
     * only 00 minutes is allowed, which caps the duration at 60h 00m.
     */
    private fun displayDurationTimeRangeBottomView() {

        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_duration_time_layout, null)

        bottomSheetDialog.setContentView(bottomSheetView)

        // Locale.setDefault changes the default locale for the whole process, not only for this
        // dialog.
        if (FlyAkeedApp.instance!!.defaultLang == "ar")
            Locale.setDefault(Locale("en"))

        val npHoursDuration = bottomSheetView.findViewById<NumberPicker>(R.id.npHours)
        val npMinutesDuration = bottomSheetView.findViewById<NumberPicker>(R.id.npMinutes)
        val btnSetTimeDuration = bottomSheetView.findViewById<Button>(R.id.btnSetTimeDuration)

        npHoursDuration.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutesDuration.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHoursDuration.wrapSelectorWheel = true
        npMinutesDuration.wrapSelectorWheel = true

        // Hours Formatting
        npHoursDuration.minValue = 1
        npHoursDuration.maxValue = 60
        npHoursDuration.setFormatter(TwoDigitFormatter())
        npHoursDuration.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHoursDuration.value = nHourDurationSelected

        npMinutesDuration.minValue = 0
        npMinutesDuration.setFormatter(TwoDigitFormatter())
        npMinutesDuration.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // The picker bounds must match the stored hour before it opens. At 60 hours the minute
        // picker is locked to 0.
        if (nHourDurationSelected == 60) {
            npMinutesDuration.maxValue = 0
            npMinutesDuration.value = 0
        } else {
            npMinutesDuration.maxValue = MINUTES_SELECTION.size - 1
            npMinutesDuration.value = nMinDurationSelected
        }

        // Keeps the 60-hour cap while scrolling. Reaching 60 forces minutes to 00, and leaving 60
        // restores the 0..59 range, but the minutes stay at the value they had.
        npHoursDuration.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 60) {
                npMinutesDuration.maxValue = 0
                npMinutesDuration.value = 0
            } else
                npMinutesDuration.maxValue = MINUTES_SELECTION.size - 1
        }

        bottomSheetDialog.setOnShowListener(DurationRangeOnShowListener)
        // Values are stored only here. Dismissing the sheet any other way leaves the duration
        // unchanged.
        btnSetTimeDuration.setOnClickListener {
            nHourDurationSelected = npHoursDuration.value
            nMinDurationSelected = npMinutesDuration.value
            setMaxDuration()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Two-step time sheet for one leg. Applying on the "from" side stores the "from" indices and
     * moves to the "to" side. Applying on the "to" side stores those indices, updates the
     * main-screen labels and closes. Closing after only the first step leaves the new "from"
     * indices stored but the main labels unchanged.
     */
    private fun displayTimeRangeBottomView(tvwTimeFrom: TextView, tvwTimeTo: TextView, isReturn: Boolean, isFrom: Boolean) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)

        bottomSheetDialog.setContentView(bottomSheetView)

        if (FlyAkeedApp.instance!!.defaultLang == "ar")
            Locale.setDefault(Locale("en"))

        // Starts on the "from" side. The side listeners below set the final value.
        nSelectedTimeRange = 0
        val relTimeFrom = bottomSheetView.findViewById<RelativeLayout>(R.id.relTimeFrom)
        val relTimeTo = bottomSheetView.findViewById<RelativeLayout>(R.id.relTimeTo)
        val tvwInboundTimeRangeFrom = bottomSheetView.findViewById<TextView>(R.id.tvwInboundTimeFrom)
        val tvwInboundTimeRangeTo = bottomSheetView.findViewById<TextView>(R.id.tvwInboundTimeTo)
        val tvwFlightRangeDept = bottomSheetView.findViewById<TextView>(R.id.tvwDeptTimeRangeLabel)
        val npHoursRange = bottomSheetView.findViewById<NumberPicker>(R.id.npHours)
        val npMinutesRange = bottomSheetView.findViewById<NumberPicker>(R.id.npMinutes)
        npHoursRange.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutesRange.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHoursRange.wrapSelectorWheel = true
        npMinutesRange.wrapSelectorWheel = true
        val btnSetTimeRange = bottomSheetView.findViewById<Button>(R.id.btnApplyTimeRange)
        val btnAnyTime = bottomSheetView.findViewById<Button>(R.id.btnAnyTime)
        val btnCancelTimeRange = bottomSheetView.findViewById<Button>(R.id.btnCancel)

        // The sheet's default title is replaced only for the return leg.
        if (isReturn)
            tvwFlightRangeDept.text = getString(R.string.return_time_range)

        val now = Calendar.getInstance(Locale.ENGLISH)
        SystemLib.apiDateFormatter.format(now.time)
        SystemLib.apiDateFormatter.format(calendarDeparture!!.time)

        // Picker values 0..23 and 0..59 are used directly as indices into HOUR_SELECTION and
        // MINUTES_SELECTION.
        npHoursRange.minValue = 0
        npHoursRange.maxValue = 23
        npHoursRange.setFormatter(TwoDigitFormatter())
        npHoursRange.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutesRange.minValue = 0
        npMinutesRange.maxValue = MINUTES_SELECTION.size - 1
        npMinutesRange.setFormatter(TwoDigitFormatter())
        npMinutesRange.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Fills the sheet's own labels from the stored indices of the chosen leg.
        setDurationTimeFromAndTo(tvwInboundTimeRangeFrom, tvwInboundTimeRangeTo, isReturn, isFrom)
        btnCancelTimeRange.setOnClickListener(DismissDialogClickListener(bottomSheetDialog))

        // Resets the chosen leg to 00:00 through 23:59. setDurationTimeFromAndTo then writes the
        // any_time text to the main-screen labels as well.
        btnAnyTime.setOnClickListener {
            tvwInboundTimeRangeFrom.text = getString(R.string.any_time)
            tvwInboundTimeRangeTo.text = getString(R.string.any_time)
            if (isReturn) {
                nHourIndexSelectedFromReturn = 0
                nMinuteIndexSelectedFromReturn = 0
                nHourIndexSelectedToReturn = 23
                nMinuteIndexSelectedToReturn = 59
            } else {
                nHourIndexSelectedFromDeparture = 0
                nMinuteIndexSelectedFromDeparture = 0
                nHourIndexSelectedToDeparture = 23
                nMinuteIndexSelectedToDeparture = 59
            }

            setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            bottomSheetDialog.dismiss()
        }

        relTimeFrom.setOnClickListener(
            TimeRangeSelectClickListener(
                this,
                relTimeTo,
                relTimeFrom,
                btnSetTimeRange,
                isReturn,
                npHoursRange,
                npMinutesRange
            )
        )

        // Moves the highlight border to the "to" row, switches to mode 1 and loads the pickers
        // with the stored "to" time of the chosen leg.
        relTimeTo.setOnClickListener {
            SystemLib.removeSelectionBorder(this@QuickPreferenceActivity, relTimeFrom, R.color.white)
            SystemLib.setSelectionBorder(this@QuickPreferenceActivity, relTimeTo, R.color.white)
            btnSetTimeRange.text = getString(R.string.apply)
            nSelectedTimeRange = 1
            if (isReturn) {
                npHoursRange.value = nHourIndexSelectedToReturn
                npMinutesRange.value = nMinuteIndexSelectedToReturn
            } else {
                npHoursRange.value = nHourIndexSelectedToDeparture
                npMinutesRange.value = nMinuteIndexSelectedToDeparture
            }
        }

        // Must run after both side listeners are set, because callOnClick invokes them directly to
        // preselect a side.
        if (isFrom) relTimeFrom.callOnClick() else relTimeTo.callOnClick()

        btnSetTimeRange.setOnClickListener {
            // Formats the current picker values, for example hour 6 and minute 5 gives "06:05".
            val tvwTimeDisplayFrom = HOUR_SELECTION[npHoursRange.value]
            val tvwTimeDisplayMinutes = MINUTES_SELECTION[npMinutesRange.value]

            if (nSelectedTimeRange == 0) {
                tvwInboundTimeRangeFrom.text = "$tvwTimeDisplayFrom:$tvwTimeDisplayMinutes"

                if (isReturn) {
                    nHourIndexSelectedFromReturn = npHoursRange.value
                    nMinuteIndexSelectedFromReturn = npMinutesRange.value
                } else {
                    nHourIndexSelectedFromDeparture = npHoursRange.value
                    nMinuteIndexSelectedFromDeparture = npMinutesRange.value
                }

                // After a "from" time is set, the sheet moves to the "to" side automatically
                // instead of closing.
                relTimeTo.callOnClick()
            } else {
                tvwInboundTimeRangeTo.text = "$tvwTimeDisplayFrom:$tvwTimeDisplayMinutes"

                if (isReturn) {
                    nHourIndexSelectedToReturn = npHoursRange.value
                    nMinuteIndexSelectedToReturn = npMinutesRange.value
                } else {
                    nHourIndexSelectedToDeparture = npHoursRange.value
                    nMinuteIndexSelectedToDeparture = npMinutesRange.value
                }

                // The main-screen labels are refreshed only after the "to" side is applied, using
                // both stored indices of the leg.
                bottomSheetDialog.dismiss()
                setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            }
        }

        bottomSheetDialog.setOnShowListener(TimeRangeOnShowListener)
        bottomSheetDialog.show()
    }

    /**
     * Formats both ends of one leg from the stored indices. For example, 6:00 to 12:30 gives
     * "06:00" and "12:30". The full day from 00:00 to 23:59 gives the any_time text on both. The
     * nullable parameters are dereferenced with !!.
     */
    private fun setDurationTimeFromAndTo(tvwTimeRangeFrom: TextView?, tvwTimeRangeTo: TextView?, isReturn: Boolean, isFrom: Boolean) {
        var tvwHoursDisplay: String
        var tvwMinutesDisplay: String

        if (!isReturn) {
            tvwHoursDisplay = "${HOUR_SELECTION[nHourIndexSelectedFromDeparture]}:${MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]}"
            tvwMinutesDisplay = "${HOUR_SELECTION[nHourIndexSelectedToDeparture]}:${MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]}"

            if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23 &&
                nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59
            ) {
                tvwHoursDisplay = getString(R.string.any_time)
                tvwMinutesDisplay = getString(R.string.any_time)
            }
        } else {
            tvwHoursDisplay = "${HOUR_SELECTION[nHourIndexSelectedFromReturn]}:${MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]}"
            tvwMinutesDisplay = "${HOUR_SELECTION[nHourIndexSelectedToReturn]}:${MINUTES_SELECTION[nMinuteIndexSelectedToReturn]}"

            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23 &&
                nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59
            ) {
                tvwHoursDisplay = getString(R.string.any_time)
                tvwMinutesDisplay = getString(R.string.any_time)
            }
        }

        tvwTimeRangeFrom!!.text = tvwHoursDisplay
        tvwTimeRangeTo!!.text = tvwMinutesDisplay

    }

    /**
     * The toggle label doubles as state. While it reads clear_all, a tap clears every airline and
     * relabels it select_all. Otherwise a tap selects every airline and relabels it clear_all.
     */
    internal fun toggleAirlinesSelection() {
        val airlineToggleOption = (findViewById<View>(R.id.tvwAirlinesToggleSelect) as TextView).text

        if (airlineToggleOption == getString(R.string.clear_all)) {
            (findViewById<View>(R.id.tvwAirlinesToggleSelect) as TextView).setText(R.string.select_all)
            loopAirlinesListViews(
                findViewById<View>(R.id.tblAirlinesQuickBook) as LinearLayout,
                "CLEAR",
                0
            )
        } else {
            (findViewById<View>(R.id.tvwAirlinesToggleSelect) as TextView).setText(R.string.clear_all)
            loopAirlinesListViews(
                findViewById<View>(R.id.tblAirlinesQuickBook) as LinearLayout,
                "SELECT_ALL",
                0
            )
        }
    }

    /**
     * Walks the airline list views recursively. The selection map is updated on every call: CLEAR
     * empties it, and SELECT_ALL marks each loaded airline selected and keys it by IATA code.
     * Repeated calls on nested groups produce the same map.
     */
    private fun loopAirlinesListViews(tblAirlinesQuickBook: ViewGroup, mode: String, loopCount: Int) {
        var loopCount = loopCount
        if (mode == "CLEAR")
            hmAirlineSelected.clear()
        else {
            // SELECT_ALL needs the airline response, which is dereferenced with !!.
            for (airCompany in airlineResponse!!.data) {
                airCompany.isSelected = true
                hmAirlineSelected[airCompany.iata] = airCompany
            }
        }

        val nChildCount = tblAirlinesQuickBook.childCount
        for (i in 0 until nChildCount) {
            val v = tblAirlinesQuickBook.getChildAt(i)
            // Only an ImageView with the imgCheckedAirline id is changed. CheckBox and TextView
            // children leave idTwo at 0 and are skipped.
            if (v is ImageView || v is CheckBox || v is TextView) {
                var idTwo: Int = 0
                if (v is ImageView)
                    idTwo = v.getId()

                if (idTwo == R.id.imgCheckedAirline) {
                    if (mode == "CLEAR") {
                        hmSelectionStatus[loopCount] = View.GONE
                        (v as ImageView).visibility = View.GONE
                    } else {
                        (v as ImageView).visibility = View.VISIBLE
                        hmSelectionStatus[loopCount] = View.VISIBLE
                    }
                }
            } else if (v is ViewGroup)
                // Postfix ++ passes the current counter and then increments it, so the first
                // nested group gets 0, the second 1, and so on.
                loopAirlinesListViews(v, mode, loopCount++)
        }
    }

    /**
     * Badge events are delivered on the main thread because the handler updates views. They arrive
     * only while the activity is registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Every call plays a 500 ms rubber-band animation on the support button. The badge drawable is
     * built only above KitKat, so KitKat keeps the plain icon. The builder is given 99 as the
     * maximum counter.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn((findViewById<View>(R.id.btnChatSupport) as ImageButton))

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val drawableBuilder =
                DrawableBadge.Builder(this).drawableResId(R.drawable.ic_support_white).badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size).badgePosition(BadgePosition.TOP_RIGHT).textColor(R.color.white)
                    .showBorder(true).badgeBorderColor(R.color.white).badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99).build()
            (findViewById<View>(R.id.btnChatSupport) as ImageButton).setImageDrawable(drawableBuilder.get(nCount))
        }
    }

    /**
     * Keeps the returned snackbar so that hideLoadingView can hand the same instance back to the
     * singleton.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val instance = FlyAkeedApp.instance
        snackBarLoading = instance?.showLoadingView(strLoadingMessage, findViewById<View>(R.id.activity_quick_preference) as RelativeLayout, this as Context, findViewById<View>(R.id.activity_quick_preference) as ViewGroup)
    }

    /**
     * Does nothing when the singleton instance is null.
     */
    fun hideLoadingView() {
        val instance = FlyAkeedApp.instance
        if (instance != null) {
            instance.hideLoadingView(snackBarLoading, findViewById<View>(R.id.activity_quick_preference) as ViewGroup)
        }
    }

    private fun setAppTheme(){
        // Recolouring is skipped for the default theme. Any other theme tints the action bar,
        // status bar, background, labels and icons with the primary colour, and the continue
        // button with the secondary colour.
        if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<TextView>(R.id.tvwPreferencesLabel).setTextColorRes(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.imgPrefIcon).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgDepartureTimeFrom).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgDepartureTimeTo).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgReturnTimeFrom).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgReturnTimeTo).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgStops).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.imgDurations).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.imgCabins).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.imgMaxBudget).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )

            findViewById<ImageView>(R.id.dropdownMenu).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.dropdownMenu2).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<ImageView>(R.id.dropdownMenu3).setImageTint(
                FlyAkeedApp.instance!!.primaryColorRes
            )
            findViewById<Button>(R.id.btnNextPreferences).setBackgroundTint(
                FlyAkeedApp.instance!!.secondaryColorRes
            )
        }
    }

    /**
     * Lets other screens close this one by broadcasting the RECEIVER_FINISH_PREFS action. The
     * closing goes through finish, so the exit animation still plays.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == this@QuickPreferenceActivity.getString(R.string.RECEIVER_FINISH_PREFS))
                this@QuickPreferenceActivity.finish()
        }
    }
}
