/*
 * Lets the user pick a departure date, and for round trips a return date, on a calendar that runs
 * from today to one year ahead, then hands the chosen dates back to the caller as the activity
 * result. Intent extras seed two Calendar fields and the trip mode. reallyCreate sets the picker
 * to single or range mode, and each tap updates those Calendars, redraws the two date panels
 * through displayDateResults and shows a toast with the day count. The round-trip flag is shared
 * with the FlyAkeedApp singleton, so adding a return date here, or backing out afterwards, changes
 * it app-wide. setDates is the only method that calls setResult.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.syribex.wcflyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarPickerActivity : MyMainCompatActivity() {

    val TAG: String = "CalendarPickerActivity"

    private var strFrom: String? = null
    private var strTo: String? = null
    private var strTripType: String = ""
    lateinit var calendarPickerView: CalendarPickerView
    private var calendarPickerInitializer: CalendarPickerView.FluentInitializer? = null
    private var durationToast: Toast? = null
    /**
     * Cleared in reallyCreate and not read anywhere else here.
     */
    private var isDepartureSelected: Boolean = false
    /**
     * Departure and return are separate Calendar fields so that the panels, the toast and the
     * result all read the same two values; reallyCreate sets both before any of them is used.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var isRoundTrip: Boolean = false
    val gson = Gson()
    /**
     * Refreshed from the picker on every tap; its size tells the listener whether a range is still
     * half picked or complete.
     */
    private var dateList: List<Date> = ArrayList()
    private var hmDateCheapestReturns = HashMap<String, Date>()
    /**
     * Set once, when the screen opens without a round trip, and kept after a return date is added;
     * onBackPressed uses the pair isOneWay and isRoundTrip to spot that case.
     */
    private var isOneWay: Boolean = false
    private var nAdult: Int = 0
    private var nChild: Int = 0
    private var nInfant: Int = 0
    private var strCabin: String? = null
    /**
     * True only after the user tapped "add return" on a screen that opened as one-way; it is sent
     * back in the result.
     */
    private var isReturnDateAdded: Boolean = false

    /**
     * Decides which date a single tap edits and which panel is highlighted. It starts from the
     * ORIGIN_TYPE extra and then follows taps on the two panels.
     */
    private var originType: Enums.ORIGIN_TYPE = Enums.ORIGIN_TYPE.DEPARTURE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_picker)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCalendarPicker))
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        // Default from the app singleton. A non-empty TRIP_TYPE extra overrides it in
        // reallyCreate.
        this.isRoundTrip = FlyAkeedApp.getInstance()!!.isRoundTrip

        // restored after process death: go back to the flight search with the saved routes
        if (savedInstanceState != null){
            val toCountry = savedInstanceState.getString("STATE_TO_COUNTRY")
            val fromCountry = savedInstanceState.getString("STATE_FROM_COUNTRY")
            val nextIntent = Intent(this@CalendarPickerActivity, SearchFlightActivity::class.java)
            nextIntent.putExtra("TO", toCountry)
            nextIntent.putExtra("FROM", fromCountry)
            nextIntent.putExtra("RESTORE_FLIGHT_SEARCH", true)
            // CLEAR_TOP with NEW_TASK rebuilds the search screen from the saved routes, which are
            // passed as the same Gson JSON strings written in onSaveInstanceState.
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(nextIntent)
        }

        reallyCreate()
        setAppTheme()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the routes are saved; the dates and the trip mode are not.
        val airportFrom: CountryRoute? = FlyAkeedApp.getInstance()!!.countryRouteFrom
        val airportTo: CountryRoute? = FlyAkeedApp.getInstance()!!.countryRouteTo
        if (airportFrom != null){
            // A new CountryRoute is filled field by field and serialized, rather than the
            // singleton's object itself. The keys match the ones onCreate reads on restore.
            val countryRoute = CountryRoute()
            countryRoute.state = airportFrom.state
            countryRoute.is_arabic = airportFrom.is_arabic
            countryRoute.lat = airportFrom.lat
            countryRoute.lon = airportFrom.lon
            countryRoute.code = airportFrom.code
            countryRoute.name = airportFrom.name
            countryRoute.name_ar = airportFrom.name_ar
            countryRoute.country = airportFrom.country
            countryRoute.country_ar = airportFrom.country_ar
            countryRoute.address = airportFrom.address
            countryRoute.address_ar = airportFrom.address_ar
            countryRoute.sectionLetter = airportFrom.sectionLetter
            countryRoute.sectionIndex = airportFrom.sectionIndex
            outState.putString("STATE_FROM_COUNTRY", gson.toJson(countryRoute))
        }

        if (airportTo != null){
            val countryRoute = CountryRoute()
            countryRoute.state = airportTo.state
            countryRoute.is_arabic = airportTo.is_arabic
            countryRoute.lat = airportTo.lat
            countryRoute.lon = airportTo.lon
            countryRoute.code = airportTo.code
            countryRoute.name = airportTo.name
            countryRoute.name_ar = airportTo.name_ar
            countryRoute.country = airportTo.country
            countryRoute.country_ar = airportTo.country_ar
            countryRoute.address = airportTo.address
            countryRoute.address_ar = airportTo.address_ar
            countryRoute.sectionLetter = airportTo.sectionLetter
            countryRoute.sectionIndex = airportTo.sectionIndex
            outState.putString("STATE_TO_COUNTRY", gson.toJson(countryRoute))
        }

        // super is called last, after both route strings have been put into outState.
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun reallyCreate() {

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                this@CalendarPickerActivity.onBackPressed()
            }
        })

        // One Toast is created and reused, so each new duration message replaces the old one
        // instead of stacking, and finish can cancel it.
        durationToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)

        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        val extra: Bundle? = intent.extras
        if (extra != null){
            if (calendarDeparture != null){
                // The DEPARTURE and RETURN extras are expected to be Gson JSON of a Calendar. Only
                // the parsed time is copied into the English-locale Calendar created above.
                val calendar: Calendar = gson.fromJson(extra.getString("DEPARTURE"), Calendar::class.java)
                calendarDeparture!!.time = calendar.time
            }
            if (calendarReturn != null){
                val calendar: Calendar = gson.fromJson(extra.getString("RETURN"), Calendar::class.java)
                calendarReturn!!.time = calendar.time
            }
            strFrom = extra.getString("FROM", "")
            strTo = extra.getString("TO", "")
            strTripType = extra.getString("TRIP_TYPE", "")
            if (!TextUtils.isEmpty(strTripType)) {
                // Any trip type other than "R", in any letter case, makes the trip one-way; an
                // empty or missing value keeps the singleton's flag.
                isRoundTrip = strTripType.toUpperCase() == "R"
            }
            nAdult = extra.getInt("ADULT", 0)
            nChild = extra.getInt("CHILD", 0)
            nInfant = extra.getInt("INFANT", 0)
            strCabin = extra.getString("CABIN", "")
            // A missing ORIGIN_TYPE counts as DEPARTURE; any value other than exactly "DEPARTURE"
            // selects RETURN.
            originType = if (TextUtils.equals("DEPARTURE", extra.getString("ORIGIN_TYPE", "DEPARTURE"))) Enums.ORIGIN_TYPE.DEPARTURE else Enums.ORIGIN_TYPE.RETURN

        }

        val btnSetDates = findViewById<Button>(R.id.btnSetDates)
        btnSetDates.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                setDates()
            }
        })

        isDepartureSelected = false

        // Upper bound of the selectable range: the same moment one year from now.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 1)

        val today = Date()
        calendarPickerView = findViewById(R.id.calendar_view)

        val selectedDates = calendarPickerView.selectedDates
        var typeface = ResourcesCompat.getFont(this@CalendarPickerActivity, R.font.app_font)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = ResourcesCompat.getFont(this@CalendarPickerActivity, R.font.app_font)
        }

        calendarPickerView.setTypeface(typeface)

        // One-way: the return panel is hidden. The "add return" option is offered unless the
        // singleton flags a change request.
        if (!isRoundTrip){
            findViewById<RelativeLayout>(R.id.relReturn).visibility = View.GONE
            if (FlyAkeedApp.getInstance()!!.isChangeRequest){
                findViewById<RelativeLayout>(R.id.relAddReturn).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.relAddReturn).visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.tvwCheapestLabel).visibility = View.GONE
        calendarPickerInitializer = setupCalendarPickerInitializer(today, nextYear)

        // Range mode preselects both ends by chaining withSelectedDate twice, first the departure
        // and then the return.
        if (isRoundTrip) {
            calendarPickerInitializer?.inMode(CalendarPickerView.SelectionMode.RANGE)
            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time)
                    ?.withSelectedDate(calendarReturn?.time ?: null)
            findViewById<RelativeLayout>(R.id.relReturn).visibility = View.VISIBLE
            // Called at creation, so the day-count toast shows as soon as the screen opens.
            showDurationSelected(calendarDeparture!!, calendarReturn!!)

        } else {
            // Single mode passes the departure as both ends, so the toast counts one day.
            isOneWay = true
            calendarPickerInitializer?.inMode(CalendarPickerView.SelectionMode.SINGLE)
            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time ?: null)
            findViewById<RelativeLayout>(R.id.relReturn).visibility = View.GONE
            showDurationSelected(calendarDeparture!!, calendarDeparture!!)
        }

        findViewById<RelativeLayout>(R.id.relDepart).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                originType = Enums.ORIGIN_TYPE.DEPARTURE
                setSelectedOriginHighlighted(originType)
            }
        })

        findViewById<RelativeLayout>(R.id.relReturn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                originType = Enums.ORIGIN_TYPE.RETURN
                setSelectedOriginHighlighted(originType)
            }
        })

        // Each tap updates the Calendar fields according to the mode and originType, then
        // refreshes the panels through displayDateResults.
        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                dateList = calendarPickerView.selectedDates
                val calendarNew = Calendar.getInstance(Locale.ENGLISH)
                if (isRoundTrip){
                    // One selected date in range mode means the range has just been started, or a
                    // single date was tapped.
                    if (dateList.size == 1) {
                        // Editing the departure: after either branch below, the return ends up on
                        // the same date as the departure, so both panels show the tapped day.
                        if (originType == Enums.ORIGIN_TYPE.DEPARTURE) {
                            calendarDeparture = calendarNew
                            calendarDeparture?.setTimeInMillis(date.time)

                            if (calendarDeparture!!.getTimeInMillis() > calendarReturn!!.getTimeInMillis()) {
                                calendarReturn = calendarNew
                                calendarReturn?.setTimeInMillis(dateList.get(dateList.size - 1).getTime())
                            } else {
                                if (calendarDeparture != null) {
                                    calendarDeparture?.setTimeInMillis(calendarDeparture!!.getTimeInMillis())
                                }

                                if (calendarReturn != null) {
                                    calendarReturn?.setTimeInMillis(calendarDeparture!!.getTimeInMillis())
                                }
                            }
                            setSelectedOriginHighlighted(Enums.ORIGIN_TYPE.DEPARTURE)
                        } else {
                            calendarReturn = calendarNew
                            calendarReturn?.setTimeInMillis(dateList.get(dateList.size - 1).getTime())

                            if (calendarDeparture!!.getTimeInMillis() > calendarReturn!!.getTimeInMillis()) {
                                calendarDeparture = calendarNew
                                calendarDeparture?.setTimeInMillis(date.getTime())
                            }
                            // The picker is set to range mode again with both dates preselected,
                            // so the view shows what the fields now hold.
                            calendarPickerInitializer?.inMode(CalendarPickerView.SelectionMode.RANGE)
                            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time ?: null)?.withSelectedDate(calendarReturn?.time ?: null)
                        }
                        showDurationSelected(calendarDeparture!!, calendarReturn!!)
                    } else {
                        if (dateList.get(0).before(dateList.get(dateList.size - 1))) {
                            calendarReturn = calendarNew
                            calendarReturn?.setTimeInMillis(dateList.get(dateList.size - 1).getTime())
                        }
                        // With a full range both panels are highlighted, not just the one for
                        // originType.
                        setHighLighted(findViewById<TextView>(R.id.tvwDepartureLabel), findViewById<TextView>(R.id.tvwDayDeparture), findViewById<TextView>(R.id.tvwMonthYearDeparture), findViewById<TextView>(R.id.tvwDayOfWeekDeparture), findViewById<RelativeLayout>(R.id.relDepart))
                        setHighLighted(findViewById<TextView>(R.id.tvwReturnLabel), findViewById<TextView>(R.id.tvwDayReturn), findViewById<TextView>(R.id.tvwMonthYearReturn), findViewById<TextView>(R.id.tvwDayOfWeekReturn), findViewById<RelativeLayout>(R.id.relReturn))
                        showDurationSelected(calendarDeparture!!, calendarReturn!!)
                    }
                } else {
                    // One-way: the tapped day becomes the departure, and the return is set 7 days
                    // later. For example, a tap on the 10th gives a return on the 17th, which is
                    // the date a later "add return" starts from.
                    calendarDeparture = calendarNew
                    calendarDeparture?.setTimeInMillis(date.getTime())
                    if (calendarReturn != null) {
                        calendarReturn?.setTime(calendarDeparture?.time ?: null)
                    }
                    calendarReturn?.add(Calendar.DATE, 7)

                    // While "add return" is still shown, no return has been chosen, so the toast
                    // counts from the departure to itself.
                    if (findViewById<RelativeLayout>(R.id.relAddReturn).visibility == View.VISIBLE){
                        showDurationSelected(calendarDeparture!!, calendarDeparture!!)
                    } else {
                        showDurationSelected(calendarDeparture!!, calendarReturn!!)
                    }

                }
                displayDateResults()
            }

            override fun onDateUnselected(date: Date) {

            }
        })

        // Turns a one-way screen into a round trip: it updates the local and singleton flags,
        // swaps the panels and rebuilds the picker.
        findViewById<RelativeLayout>(R.id.relAddReturn).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                isRoundTrip = true
                isReturnDateAdded = true
                FlyAkeedApp.getInstance()!!.isRoundTrip = true
                findViewById<RelativeLayout>(R.id.relReturn).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relAddReturn).visibility = View.GONE
                if (calendarDeparture != null) {
                    calendarDeparture!!.setTimeInMillis(calendarDeparture!!.getTimeInMillis())
                }

                if (calendarReturn != null) {
                    calendarReturn!!.setTimeInMillis(calendarReturn!!.getTimeInMillis())

                }
                // The picker was set up in single mode, so it is set up again before switching to
                // range mode and preselecting both dates.
                calendarPickerInitializer = setupCalendarPickerInitializer(today, nextYear)
                calendarPickerInitializer?.inMode(CalendarPickerView.SelectionMode.RANGE)
                calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time?: null)
                        ?.withSelectedDate(calendarReturn?.time ?: null)
                showDurationSelected(calendarDeparture!!, calendarReturn!!)
            }
        })

        // The title changes only for one-way. A screen that starts as a round trip keeps the
        // layout's title.
        if (!isRoundTrip) {
            findViewById<TextView>(R.id.tvwCalendarPickerTitle).text = getString(R.string.choose_date)
        }

        // Runs after the listeners are attached, so the panels show the starting dates and
        // highlight.
        setSelectedOriginHighlighted(originType)
        displayDateResults()
    }

    private fun setSelectedOriginHighlighted(originType: Enums.ORIGIN_TYPE){
        when(originType) {
            Enums.ORIGIN_TYPE.DEPARTURE -> {
                setHighLighted(findViewById<TextView>(R.id.tvwDepartureLabel), findViewById<TextView>(R.id.tvwDayDeparture), findViewById<TextView>(R.id.tvwMonthYearDeparture), findViewById<TextView>(R.id.tvwDayOfWeekDeparture), findViewById<RelativeLayout>(R.id.relDepart))
                removeHighlighted(findViewById<TextView>(R.id.tvwReturnLabel), findViewById<TextView>(R.id.tvwDayReturn), findViewById<TextView>(R.id.tvwMonthYearReturn), findViewById<TextView>(R.id.tvwDayOfWeekReturn), findViewById<RelativeLayout>(R.id.relReturn))
            }
            Enums.ORIGIN_TYPE.RETURN -> {
                removeHighlighted(findViewById<TextView>(R.id.tvwDepartureLabel), findViewById<TextView>(R.id.tvwDayDeparture), findViewById<TextView>(R.id.tvwMonthYearDeparture), findViewById<TextView>(R.id.tvwDayOfWeekDeparture), findViewById<RelativeLayout>(R.id.relDepart))
                setHighLighted(findViewById<TextView>(R.id.tvwReturnLabel), findViewById<TextView>(R.id.tvwDayReturn), findViewById<TextView>(R.id.tvwMonthYearReturn), findViewById<TextView>(R.id.tvwDayOfWeekReturn), findViewById<RelativeLayout>(R.id.relReturn))
            }
        }
    }

    private fun displayDateResults() {
        // Reads both Calendar fields, which reallyCreate always sets before this runs. The
        // month/year and weekday text comes from SystemLib.
        val strDayDeparture = calendarDeparture?.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthYearDeparture = SystemLib.getMonthYearName(calendarDeparture)
        val strDayOfWeekDeparture = SystemLib.getDayName(calendarDeparture)
        val strDayReturn = calendarReturn?.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthYearReturn = SystemLib.getMonthYearName(calendarReturn)
        val strDayOfWeekReturn = SystemLib.getDayName(calendarReturn)

        findViewById<TextView>(R.id.tvwDayDeparture).text = strDayDeparture
        findViewById<TextView>(R.id.tvwMonthYearDeparture).text = strMonthYearDeparture
        findViewById<TextView>(R.id.tvwDayOfWeekDeparture).text = strDayOfWeekDeparture
        findViewById<TextView>(R.id.tvwDayReturn).text = strDayReturn
        findViewById<TextView>(R.id.tvwMonthYearReturn).text = strMonthYearReturn
        findViewById<TextView>(R.id.tvwDayOfWeekReturn).text = strDayOfWeekReturn

    }

    /**
     * Sends both dates as epoch milliseconds. RETURN_DATE is sent in every trip mode, alongside
     * the two flags.
     */
    private fun setDates() {
        val nextIntent = Intent()
        nextIntent.putExtra("DEPARTURE_DATE", calendarDeparture?.timeInMillis)
        nextIntent.putExtra("RETURN_DATE", calendarReturn?.timeInMillis)
        nextIntent.putExtra("IS_ROUNDTRIP", isRoundTrip)
        nextIntent.putExtra("IS_RETURN_DATE_ADDED", isReturnDateAdded)

        setResult(Activity.RESULT_OK, nextIntent)
        finish()
    }

    /**
     * super is called first and finishes the screen. After that, a return date added on a screen
     * that opened as one-way is taken back, both here and in the singleton.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOneWay && isRoundTrip){
            isRoundTrip = false
            isReturnDateAdded = false
            FlyAkeedApp.getInstance()!!.isRoundTrip = false
        }
    }

    /**
     * Cancels the shared toast so the day count does not stay on screen after the activity is
     * gone. The slide-to-bottom exit animation pairs with the slide-from-bottom entry set in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        if (durationToast != null){
            durationToast!!.cancel()
        }
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)

    }

    /**
     * Returns true for every item, so no menu action goes on to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->onBackPressed()
        }
        return true
    }

    /**
     * Clears the stored initializer, then builds one for today to one year ahead. The result is
     * stored in the field and also returned.
     */
    private fun setupCalendarPickerInitializer(today: Date, nextYear: Calendar): CalendarPickerView.FluentInitializer? {
        this.calendarPickerInitializer = null
        var timeZone: TimeZone = TimeZone.getDefault()

        // In English mode the device's default time zone is kept; otherwise a fixed GMT+03:00 zone
        // is used.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            timeZone = TimeZone.getTimeZone("GMT+03:00")
        }

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            this.calendarPickerInitializer = calendarPickerView.init(today, nextYear.time, timeZone)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The "ar-u-nu-latn" tag asks for Arabic with Latin digits; the Locale.Builder
                // path is taken only on Lollipop and later, older versions get ar-SA.
                this.calendarPickerInitializer = calendarPickerView.init(today, nextYear.time, timeZone, Locale.Builder().setLanguageTag("ar-u-nu-latn").build())
            } else {
                this.calendarPickerInitializer = calendarPickerView.init(today, nextYear.time, timeZone, Locale("ar", "SA"))
            }
        }

        return this.calendarPickerInitializer
    }

    /**
     * The day count comes from SystemLib.getDaysBetweenInclusive. It uses the plural word when the
     * count is above 1, and is forced to one day when not a round trip.
     */
    private fun showDurationSelected(calendarDeparture: Calendar, calendarReturn: Calendar) {
        var numDays: Int = SystemLib.getDaysBetweenInclusive(calendarDeparture, calendarReturn)
        var strDay: String? = resources.getString(R.string.day)
        if (numDays > 1){
            strDay = resources.getString(R.string.days)
        }
        if (!isRoundTrip){
            strDay = resources.getString(R.string.day)
            numDays = 1
        }

        val strMessage = resources.getString(R.string.you_have_selected_num) + " " + numDays.toString() + " " + strDay
        // getView can be null, so the background and tint are applied only when a view exists; the
        // text and show calls run either way.
        val view: View? = durationToast?.getView()
        if (view != null){
            view.setBackgroundResource(R.drawable.button_primary_toast)
        }

        // With a theme other than FLYAKEED, the toast background is tinted with the singleton's
        // secondary color.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED && view != null) {
            view.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }

        if (durationToast != null){
            durationToast?.setText(strMessage)
        }
        if (durationToast != null){
            durationToast?.show()
        }
    }

    /**
     * Marks a date panel as active: the day number takes the theme's primary color, the other
     * texts take primary_text and the panel gets a white background. Any null view is skipped.
     */
    fun setHighLighted(tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?, tvwDayOfWeekDeparture: TextView?, relSelected: RelativeLayout?) {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (tvwDay != null){
                tvwDay.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            }

        } else {
            if (tvwDay != null){
                tvwDay.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
        if (tvwMonthYearDeparture != null){
            tvwMonthYearDeparture.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        }
        if (tvwDayOfWeekDeparture != null){
            tvwDayOfWeekDeparture.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        }
        if (tvwLabel != null){
            tvwLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        }
        if (relSelected != null){
            relSelected.background = ContextCompat.getDrawable(this, R.color.white)
        }
    }

    /**
     * The counterpart of setHighLighted: all four texts turn secondary_text and the panel gets
     * layout_background2, so exactly one panel looks active when they are used in pairs.
     */
    fun removeHighlighted(tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?, tvwDayOfWeekDeparture: TextView?, relSelected: RelativeLayout?) {
        if (tvwDay != null){
            tvwDay.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        }
        if (tvwMonthYearDeparture != null){
            tvwMonthYearDeparture.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        }
        if (tvwDayOfWeekDeparture != null){
            tvwDayOfWeekDeparture.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        }
        if (tvwLabel != null){
           tvwLabel.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        }
        if (relSelected != null){
            relSelected.background = ContextCompat.getDrawable(this, R.color.layout_background2)
        }
    }

    /**
     * Runs after reallyCreate, because it needs calendarPickerView to be set. With the FLYAKEED
     * theme nothing is changed and the layout's own colors stay.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<LinearLayout>(R.id.activity_calendar_picker).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            calendarPickerView.setHeaderTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<Button>(R.id.btnSetDates).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
