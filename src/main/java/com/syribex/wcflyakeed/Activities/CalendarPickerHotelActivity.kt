/*
 * Lets the user pick a hotel check-in and check-out range on a CalendarPickerView that spans today
 * to one year ahead, starting from dates passed in as Gson-serialized Calendar extras. Each tap
 * lands in onDateSelected, which updates the two working Calendars according to originType (the
 * panel currently being edited), then refreshes the summary panels and a reused nights toast.
 * Tapping the check-in or check-out panel switches originType and its highlight. "Set dates"
 * copies the working values into the companion's static Calendars and finishes with RESULT_OK, so
 * callers read the result from those fields rather than from an Intent.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import kotlinx.android.synthetic.main.activity_calendar_picker_hotel.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarPickerHotelActivity : MyMainCompatActivity() {
    lateinit var calendarPickerView: CalendarPickerView
    /**
     * Kept after init so the range mode and selected endpoints can be applied again from the date
     * listener.
     */
    var calendarPicker: CalendarPickerView.FluentInitializer? = null

    /**
     * Working check-in and check-out values shown in the panels; they are copied out only when the
     * user confirms in setDates.
     */
    lateinit var calendarCheckIn: Calendar
    lateinit var calendarCheckOut: Calendar

    private var isCheckInSelected: Boolean = false

    var gson: Gson = Gson()
    /**
     * Snapshot of the picker's selected dates from the latest tap; its size tells a single tap (1)
     * from a completed range (more than 1).
     */
    var dateList: List<Date> = ArrayList()

    /**
     * A single toast is created once and reused, so each selection replaces the message instead of
     * queuing new toasts.
     */
    var durationToast: Toast? = null

    /**
     * The endpoint that the next single tap edits; it is changed by tapping the two panels.
     */
    var originType = Enums.HOTEL_ORIGIN_TYPE.CHECK_IN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_picker_hotel)
        setSupportActionBar(toolbarCalendarPickerHotel)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // With no extras, both endpoints stay at the current moment.
        calendarCheckIn = Calendar.getInstance(Locale.ENGLISH)
        calendarCheckOut = Calendar.getInstance(Locale.ENGLISH)
        // When extras exist, CHECK_IN and CHECK_OUT must both hold Gson JSON for a Calendar,
        // because .time is read directly from each parsed result.
        intent.extras?.let {
            calendarCheckIn.time = gson.fromJson<Calendar>(it.getString("CHECK_IN"), Calendar::class.java).time
            calendarCheckOut.time = gson.fromJson<Calendar>(it.getString("CHECK_OUT"), Calendar::class.java).time
            // A missing ORIGIN_TYPE defaults to "CHECK_IN"; any other string selects CHECK_OUT.
            val originType = it.getString("ORIGIN_TYPE", "CHECK_IN")
            this.originType = if (TextUtils.equals("CHECK_IN", originType))
                Enums.HOTEL_ORIGIN_TYPE.CHECK_IN else Enums.HOTEL_ORIGIN_TYPE.CHECK_OUT


        }
        this.btnBack.setOnClickListener { onBackPressed() }

        durationToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)


        this.btnSetDates.setOnClickListener {
            setDates()
        }
        isCheckInSelected = false
        // Upper bound of the selectable range, one year after the device's current time.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 1)

        calendarPickerView = findViewById<View>(R.id.calendar_view) as CalendarPickerView
        calendarPickerView.selectedDates
        var myFont: Typeface? = ResourcesCompat.getFont(this, R.font.app_font)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            myFont = ResourcesCompat.getFont(this, R.font.app_font)
        }
        calendarPickerView.typeface = myFont
        val today = Date()

        // The English build uses the picker's default locale; otherwise Arabic month and day names
        // are used.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            calendarPicker = calendarPickerView.init(today, nextYear.time)
        } else {
            // Locale.Builder requires API 21, so older devices fall back to plain ar-SA without
            // the Latin-digits extension.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Arabic locale with Latin digits
                calendarPicker =
                    calendarPickerView.init(today, nextYear.time, Locale.Builder().setLanguageTag("ar-u-nu-latn").build())
            } else {
                calendarPicker = calendarPickerView.init(today, nextYear.time, Locale("ar", "SA"))
            }
        }

        calendarPicker?.withHighlightedDate(today)

        calendarPicker?.inMode(CalendarPickerView.SelectionMode.RANGE)
        // In RANGE mode, selecting both stored dates shows the incoming stay as a range when the
        // screen opens.
        calendarPicker?.withSelectedDate(calendarCheckIn.time)
                ?.withSelectedDate(calendarCheckOut.time)

        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                dateList = calendarPickerView.selectedDates
                val cal = Calendar.getInstance(Locale.ENGLISH)
                // One selected date means the user has tapped a single day and has not yet closed
                // a range.
                if (dateList.size == 1) {
                    when (originType) {
                        Enums.HOTEL_ORIGIN_TYPE.CHECK_IN -> {
                            // The same new Calendar may be assigned to both fields below, in which
                            // case they refer to one object until a later tap assigns a fresh one.
                            calendarCheckIn = cal
                            calendarCheckIn.timeInMillis = date.time

                            if (calendarCheckIn.timeInMillis > calendarCheckOut.timeInMillis) {
                                calendarCheckOut = cal
                                calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time
                            } else {
                                // When the new check-in is not after check-out, check-out is moved
                                // to the same instant, so the stay reads as zero nights and the
                                // toast is cancelled until a second tap.
                                calendarCheckIn.timeInMillis = calendarCheckIn.timeInMillis
                                calendarCheckOut.timeInMillis = calendarCheckIn.timeInMillis
                            }
                            setSelectedOriginHighlighted(Enums.HOTEL_ORIGIN_TYPE.CHECK_IN)
                        }
                        else -> {
                            // The tapped day becomes check-out; if check-in is later than it,
                            // check-in is moved to the same day.
                            calendarCheckOut = cal
                            calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time

                            if (calendarCheckIn.timeInMillis > calendarCheckOut.timeInMillis) {
                                calendarCheckIn = cal
                                calendarCheckIn.timeInMillis = date.time
                            }
                            // Both stored endpoints are selected again so that the picker shows
                            // check-in through check-out as a range instead of only the single
                            // tapped day.
                            calendarPicker?.inMode(CalendarPickerView.SelectionMode.RANGE)
                            calendarPicker?.withSelectedDate(calendarCheckIn.time)
                                    ?.withSelectedDate(calendarCheckOut.time)
                        }
                    }

                    showDurationSelected(calendarCheckIn, calendarCheckOut)
                } else {
                    // With a completed range, the last date becomes check-out only when it is
                    // after the first; check-in keeps the value from the earlier single tap. Both
                    // panels are then highlighted.
                    if (dateList[0].before(dateList[dateList.size - 1])) {
                        calendarCheckOut = cal
                        calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time
                    }
                    setHighLighted(tvwCheckInLabel, tvwDayCheckIn, tvwMonthYearCheckIn, tvwDayOfWeekCheckIn, relCheckIn)
                    setHighLighted(tvwCheckOutLabel, tvwDayCheckOut, tvwMonthYearCheckOut, tvwDayOfWeekCheckOut, relCheckOut)
                    showDurationSelected(calendarCheckIn, calendarCheckOut)
                }
                displayDateResults()
            }

            override fun onDateUnselected(date: Date) {
            }
        })

        // Tapping a panel only changes which endpoint the next single tap edits; no dates change
        // here.
        relCheckIn.setOnClickListener {
            originType = Enums.HOTEL_ORIGIN_TYPE.CHECK_IN
            setSelectedOriginHighlighted(originType)
        }

        relCheckOut.setOnClickListener {
            originType = Enums.HOTEL_ORIGIN_TYPE.CHECK_OUT
            setSelectedOriginHighlighted(originType)
        }

        // Initial render of the panels, the highlight and the nights toast from the incoming
        // dates.
        setSelectedOriginHighlighted(originType)
        displayDateResults()
        showDurationSelected(calendarCheckIn, calendarCheckOut)

        setAppTheme()
    }

    override fun onSaveInstanceState(@NonNull outState: Bundle) {
        Log.d("TRACE_STATE", "onSaveInstanceState")
        super.onSaveInstanceState(outState)

    }

    override fun onRestoreInstanceState(@NonNull savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d("TRACE_STATE", "onRestoreInstanceState")
    }

    override fun onResume() {
        super.onResume()

        // The selectable range is computed from the device clock in onCreate; when automatic date
        // and time is off, a dialog offers to open the system date settings.
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this, "", getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

                }, false
            )
        }
    }

    /**
     * The toast is cancelled so it does not stay on screen after the activity closes, and the exit
     * animation reverses the slide-in used in onCreate.
     */
    override fun finish() {
        super.finish()
        durationToast?.cancel()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }


    /**
     * Writes the day of month, month-and-year name and weekday name for each endpoint into its
     * panel.
     */
    private fun displayDateResults() {
        val dayIn = calendarCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val monthYearIn = SystemLib.getMonthYearName(calendarCheckIn)
        val dayNameIn = SystemLib.getDayName(calendarCheckIn)

        val dayOut = calendarCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val monthYearOut = SystemLib.getMonthYearName(calendarCheckOut)
        val dayNameOut = SystemLib.getDayName(calendarCheckOut)

        tvwDayCheckIn.text = dayIn
        tvwMonthYearCheckIn.text = monthYearIn
        tvwDayOfWeekCheckIn.text = dayNameIn

        tvwDayCheckOut.text = dayOut
        tvwMonthYearCheckOut.text = monthYearOut
        tvwDayOfWeekCheckOut.text = dayNameOut
    }

    /**
     * The values are copied into new Calendar objects, so later changes to the working fields do
     * not alter what the caller reads.
     */
    private fun setDates() {
        calCheckIn = Calendar.getInstance(Locale.ENGLISH)
        calCheckOut = Calendar.getInstance(Locale.ENGLISH)
        calCheckIn.timeInMillis = calendarCheckIn.timeInMillis
        calCheckOut.timeInMillis = calendarCheckOut.timeInMillis
        // Calendar.equals compares the instant together with the calendar's settings; when they
        // match, the same-day error snackbar is shown and the activity stays open.
        if (calendarCheckIn != calendarCheckOut) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            val errorMessage = getString(R.string.cant_set_same_day)
            SystemLib.showSnackBarError(activity_calendar_picker_hotel, errorMessage, Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Every menu item is reported as handled; only the home button acts, by going back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Shows the number of nights, which is the inclusive day count minus one, in the shared toast.
     */
    fun showDurationSelected(calendarCheckIn: Calendar, calendarCheckOut: Calendar) {
        // For example, if getDaysBetweenInclusive returns 4 for the 10th through the 13th, days is
        // 3 and the toast shows 3 with the plural nights string.
        val days = (SystemLib.getDaysBetweenInclusive(calendarCheckIn, calendarCheckOut) - 1)

        var night = resources.getString(R.string.night)
        // A zero-night selection hides any toast already showing instead of displaying 0.
        if (days == 0) {
            durationToast?.cancel()
            return
        }
        if (days > 1) night = resources.getString(R.string.nights)
            durationToast?.apply {
                val str =
                    resources.getString(R.string.you_have_selected_num) + " " + days.toString() + " " + night
                // The toast's own view is restyled; the safe call leaves the background unchanged
                // when the view is null.
                val view = durationToast?.view
                view?.setBackgroundResource(R.drawable.button_primary_toast)
                // Non-default themes tint the toast background with the theme's secondary color.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    view?.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                setText(str)
                show()
            }

    }

    /**
     * Marks a panel as active: the day number takes the theme's primary color, the other texts use
     * primary_text, and the background turns white.
     */
    fun setHighLighted(
            tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?, tvwDayOfWeekDeparture: TextView?,
            relSelected: RelativeLayout?
    ) {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwDay?.setTextColor(
                    ContextCompat.getColor(
                            this,
                            FlyAkeedApp.instance!!.primaryColorRes
                    )
            )
        } else {
            tvwDay?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        tvwMonthYearDeparture?.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        tvwDayOfWeekDeparture?.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        tvwLabel?.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        relSelected?.background = ContextCompat.getDrawable(this, R.color.white)
    }

    /**
     * Dims a panel with secondary_text colors and the layout_background2 background.
     */
    fun removeHighlighted(
            tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?, tvwDayOfWeekDeparture: TextView?,
            relSelected: RelativeLayout?
    ) {
        tvwDay?.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        tvwMonthYearDeparture?.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        tvwDayOfWeekDeparture?.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        tvwLabel?.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        relSelected?.background = ContextCompat.getDrawable(this, R.color.layout_background2)
    }

    /**
     * Highlights the panel for the given endpoint and dims the other, so exactly one panel looks
     * active.
     */
    private fun setSelectedOriginHighlighted(originType: Enums.HOTEL_ORIGIN_TYPE) {
        when (originType) {
            Enums.HOTEL_ORIGIN_TYPE.CHECK_IN -> {
                setHighLighted(
                        tvwCheckInLabel,
                        tvwDayCheckIn,
                        tvwMonthYearCheckIn,
                        tvwDayOfWeekCheckIn,
                        relCheckIn
                )
                removeHighlighted(
                        tvwCheckOutLabel,
                        tvwDayCheckOut,
                        tvwMonthYearCheckOut,
                        tvwDayOfWeekCheckOut,
                        relCheckOut
                )
            }
            Enums.HOTEL_ORIGIN_TYPE.CHECK_OUT -> {
                removeHighlighted(
                        tvwCheckInLabel,
                        tvwDayCheckIn,
                        tvwMonthYearCheckIn,
                        tvwDayOfWeekCheckIn,
                        relCheckIn
                )
                setHighLighted(
                        tvwCheckOutLabel,
                        tvwDayCheckOut,
                        tvwMonthYearCheckOut,
                        tvwDayOfWeekCheckOut,
                        relCheckOut
                )
            }
        }
    }

    /**
     * Only non-default themes are recolored here; the default theme keeps the colors from the
     * layout.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(
                            resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)
                    )
            )
            window.statusBarColor =
                    ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            FlyAkeedApp.instance!!.primaryColorRes
                    )
            )
            activity_calendar_picker_hotel.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            calendarPickerView.setHeaderTextColor(
                    ContextCompat.getColor(
                            this,
                            FlyAkeedApp.instance!!.primaryColorRes
                    )
            )
            btnSetDates.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
        }
    }

    /**
     * Static result of this screen, set only in setDates just before RESULT_OK; reading either
     * field before its first assignment throws, as they are lateinit.
     */
    companion object {
        lateinit var calCheckIn: Calendar
        lateinit var calCheckOut: Calendar
    }
}
