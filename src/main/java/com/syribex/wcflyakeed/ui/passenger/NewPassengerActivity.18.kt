package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    private var dateBday: Date? = null
    private var dateExpiryPassport: Date? = null

    private fun displayDobDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        // A Locale.US instance is always Gregorian, so its year and month compare directly with
        // the picker values whatever the device locale is.
        val curCalendar = Calendar.getInstance(Locale.US)
        val month = calendarDefault.get(Calendar.MONTH)
        // _year holds maxDate's month as a 1-based number (0-based MONTH + 1) and becomes the
        // month picker's upper bound.
        val _year = maxDate.get(Calendar.MONTH) + 1
        // Locale.setDefault is process-wide, so for Arabic users every later default-locale
        // formatting in the app also uses English, not just this dialog.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val monthNumberPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val yearNumberPicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val dayNumberPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = sheetView.findViewById<Button>(R.id.btnHijri)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can only be scrolled, not typed.
        yearNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        yearNumberPicker.wrapSelectorWheel = true
        monthNumberPicker.wrapSelectorWheel = true
        dayNumberPicker.wrapSelectorWheel = true
        // Bounds are set before values throughout, because NumberPicker keeps its value inside the
        // current min/max range.
        yearNumberPicker.minValue = minDate.get(Calendar.YEAR)
        yearNumberPicker.maxValue = maxDate.get(Calendar.YEAR)
        yearNumberPicker.value = calendarDefault.get(Calendar.YEAR)
        monthNumberPicker.minValue = 1
        monthNumberPicker.maxValue = _year
        dayNumberPicker.minValue = 1
        dayNumberPicker.maxValue = maxDate.get(Calendar.DATE)
        dayNumberPicker.value = calendarDefault.get(Calendar.DATE)
        // When the default date is outside the current month, the day and month ranges come from
        // the default's own month instead of the defaults set above.
        if (calendarDefault.get(Calendar.YEAR) != curCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != curCalendar.get(Calendar.MONTH)) {
            val year = calendarDefault.get(Calendar.YEAR)
            val month = calendarDefault.get(Calendar.MONTH) + 1
            val day = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val mycal = GregorianCalendar(year, month - 1, day)
            val minDay = mycal.getActualMinimum(Calendar.DAY_OF_MONTH)
            val daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH)
            // In the current month the day range stops at today, so a future birth date cannot be
            // picked.
            if (year == curCalendar.get(Calendar.YEAR) && month == (curCalendar.get(Calendar.MONTH) + 1)) {
                val maxDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.maxValue = maxDay
            } else {
                dayNumberPicker.maxValue = daysInMonth
            }
            dayNumberPicker.minValue = minDay
            if (year == curCalendar.get(Calendar.YEAR)) {
                monthNumberPicker.maxValue = maxDate.get(Calendar.MONTH) + 1
            } else {
                monthNumberPicker.maxValue = 12
            }
            dayNumberPicker.value = day
        }
        // The month picker is 1-based while Calendar.MONTH is 0-based; March (2) is shown as 3.
        monthNumberPicker.value = month + 1
        monthNumberPicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            var day = dayNumberPicker.value
            val monthLocale = monthNumberPicker.value
            val c = Calendar.getInstance()
            val year: Int
            val month: Int
            // A year value of zero or less falls back to the current year and month.
            if (yearNumberPicker.value > 0) {
                year = yearNumberPicker.value
                month = monthNumberPicker.value
            } else {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
            }
            var minDay = 1
            // From the current month onward in the current year, days are capped at today's date.
            if (year == curCalendar.get(Calendar.YEAR) && monthLocale >= curCalendar.get(Calendar.MONTH) + 1) {
                val maxDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = maxDay
            } else {
                // GregorianCalendar takes a 0-based month; for February 2024 getActualMaximum
                // gives 29.
                val testMyCal = GregorianCalendar(year, month - 1, day)
                minDay = testMyCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                val daysInMonth = testMyCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            }
            // After the range changes, any day other than 1 is moved forward by one.
            if (day != 1) {
                day += 1
                dayNumberPicker.value = day
            }
        }
        yearNumberPicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            var day = dayNumberPicker.value
            val monthOfYear = monthNumberPicker.value
            val c = GregorianCalendar(yearNumberPicker.value, monthNumberPicker.value - 1, day)
            val minDay = c.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            // In the last selectable year, months after the max date are not selectable
            if (yearNumberPicker.value != maxDate.get(Calendar.YEAR)) {
                monthNumberPicker.maxValue = 12
            } else {
                monthNumberPicker.maxValue = maxDate.get(Calendar.MONTH) + 1
            }
            // Days are capped at today only when both the year and the month are at or past the
            // current ones.
            if (yearNumberPicker.value >= curCalendar.get(Calendar.YEAR) && monthOfYear >= curCalendar.get(Calendar.MONTH) + 1) {
                val daysInMonth = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            } else {
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = maxDay
            }
            if (day != 1) {
                day += 1
                dayNumberPicker.value = day
            }
        }
        btnCancel.setOnClickListener { v: View? -> mBottomSheetDialog.dismiss() }
        // Closes this sheet and fires the Hijri date-of-birth button's own click handler,
        // switching to that input.
        btnHijri.setOnClickListener { view: View? ->
            mBottomSheetDialog.dismiss()
            findViewById<Button>(R.id.btnHijriDob).callOnClick()
        }
        // The pickers and dialog are captured into fields when the listener is created and read
        // again on each click.
        btnSetDate.setOnClickListener(object : View.OnClickListener {
            private val yearPicker: NumberPicker
            private val monthPicker: NumberPicker
            private val dayPicker: NumberPicker
            private val bottomSheetDialog: BottomSheetDialog

            init {
                yearPicker = yearNumberPicker
                monthPicker = monthNumberPicker
                dayPicker = dayNumberPicker
                bottomSheetDialog = mBottomSheetDialog
            }

            override fun onClick(view: View) {
                val yearValue = yearPicker.value
                val monthValue = monthPicker.value
                val dayValue = dayPicker.value
                // Only year, month and day are set; the time-of-day fields keep whatever
                // calendarBirthday already held, and they take part in the comparison below.
                calendarBirthday[yearValue, monthValue - 1] = dayValue
                val localCalendar = Calendar.getInstance()
                val currentDate = localCalendar.time
                (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = false
                (findViewById<View>(R.id.tlDob) as TextInputLayout).error = null
                val selectedDate = calendarBirthday.time
                // A birth date later than now, or equal to it to the millisecond, is rejected and
                // the sheet stays open.
                if (selectedDate.after(currentDate) || calendarBirthday.time == currentDate) {
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = true
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).error = getString(R.string.invalid_date_of_birth)
                    SystemLib.showSnackBarError(findViewById<View>(R.id.activity_new_passenger) as RelativeLayout, getString(R.string.invalid_date_of_birth), Snackbar.LENGTH_SHORT)
                } else {
                    // DateTime takes a 1-based month, so monthValue is passed unchanged;
                    // withChronology re-expresses the same instant in the Islamic calendar.
                    val islamicCalendar = DateTime(/*Year*/calendarBirthday[Calendar.YEAR], /*Month*/monthValue, /*Day of month*/calendarBirthday[Calendar.DATE], 0, 0, 0, 0).withChronology(IslamicChronology.getInstance() as Chronology)
                    // Shown as day/month/year in Hijri terms.
                    findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: " + islamicCalendar.dayOfMonth + "/" + islamicCalendar.monthOfYear + "/" + islamicCalendar.year
                    // dateBday changes only when the date passes the check above.
                    dateBday = calendarBirthday.time
                    findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = false
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).error = null
                    bottomSheetDialog.dismiss()
                }
            }
        })
        mBottomSheetDialog.show()
    }

    private fun displayPassportExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val curCalendar = Calendar.getInstance(Locale.US)
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val monthNumberPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val yearNumberPicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val dayNumberPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = sheetView.findViewById<Button>(R.id.btnHijri)
        yearNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        yearNumberPicker.wrapSelectorWheel = true
        monthNumberPicker.wrapSelectorWheel = true
        dayNumberPicker.wrapSelectorWheel = true
        yearNumberPicker.minValue = minDate.get(Calendar.YEAR)
        yearNumberPicker.maxValue = maxDate.get(Calendar.YEAR)
        yearNumberPicker.value = calendarDefault.get(Calendar.YEAR)
        // For a Gregorian calendar the maximum MONTH is 11, so this gives 12.
        monthNumberPicker.maxValue = curCalendar.getActualMaximum(Calendar.MONTH) + 1
        monthNumberPicker.minValue = minDate.get(Calendar.MONTH) + 1
        monthNumberPicker.value = calendarDefault.get(Calendar.MONTH) + 1
        // The day range initially starts at the default day, so earlier days of that month cannot
        // be picked until the month or year changes.
        dayNumberPicker.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        dayNumberPicker.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayNumberPicker.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        if (calendarDefault.get(Calendar.YEAR) != curCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != curCalendar.get(Calendar.MONTH)) {
            val year = calendarDefault.get(Calendar.YEAR)
            val month = calendarDefault.get(Calendar.MONTH) + 1
            val day = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val mycal = GregorianCalendar(year, month - 1, day)
            // Get the minimum day in the month given and store as min day (Where minimum day would be most possibly = 01)
            val minDay = mycal.getActualMinimum(Calendar.DAY_OF_MONTH)
            // Get the maximum day in the month given (end of month)
            val daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH)
            val currentMonthNumber = curCalendar.get(Calendar.MONTH) + 1
            val currentDay = curCalendar.get(Calendar.DAY_OF_MONTH)
            // For the current month, or an earlier one, of the current year, the day range starts
            // at today and the selection is moved to today.
            if (year == curCalendar.get(Calendar.YEAR) && month <= currentMonthNumber) {
                dayNumberPicker.minValue = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.value = currentDay
            } else {
                dayNumberPicker.minValue = minDay
                dayNumberPicker.value = day
            }
            // In the current year, months before the current one are not selectable.
            if (year == curCalendar.get(Calendar.YEAR)) {
                monthNumberPicker.minValue = curCalendar.get(Calendar.MONTH) + 1
            } else {
                monthNumberPicker.minValue = 1
            }
            monthNumberPicker.value = month
        }

        monthNumberPicker.setOnValueChangedListener { numberPicker, i, i1 ->
            var day = dayNumberPicker.value
            val monthLocale = monthNumberPicker.value
            val c = Calendar.getInstance()
            val year: Int
            val month: Int
            if (yearNumberPicker.value > 0) {
                year = yearNumberPicker.value
                month = monthNumberPicker.value
            } else {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
            }
            // In the current month the day range runs from today up to 31, and the day is reset to
            // today.
            if (year == curCalendar.get(Calendar.YEAR) && monthLocale == curCalendar.get(Calendar.MONTH) + 1) {
                val minDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                val maxDay = 31
                dayNumberPicker.minValue = minDay
                day = minDay
                dayNumberPicker.maxValue = maxDay
            } else {
                val testMyCal = GregorianCalendar(year, month - 1, day)
                val minDay = testMyCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                val daysInMonth = testMyCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            }
            // After the range changes, the day moves back by one unless it is 1 or the picker
            // shows 1 or less, in which case it moves forward by one.
            if (day != 1 && dayNumberPicker.value > 1) {
                dayNumberPicker.value = day - 1
            } else {
                dayNumberPicker.value = day + 1
            }
        }
        yearNumberPicker.setOnValueChangedListener { numberPicker, i, i1 ->
            var day = dayNumberPicker.value
            // Both values are read before the month picker is reset below, so the current-month
            // check further down uses the month shown before this year change.
            val monthOfYearLocale = monthNumberPicker.value
            val yearLocale = yearNumberPicker.value
            val c = GregorianCalendar(yearNumberPicker.value, monthNumberPicker.value - 1, day)
            val minDay = c.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            /* In the current year, months before the current one are not selectable. */
            if (yearNumberPicker.value == curCalendar.get(Calendar.YEAR)) {
                val currentMonth = curCalendar.get(Calendar.MONTH) + 1
                monthNumberPicker.minValue = currentMonth
                // Switching to the current year also moves the selection to the current month.
                monthNumberPicker.value = currentMonth
            } else {
                monthNumberPicker.minValue = 1
            }
            if (yearLocale == curCalendar.get(Calendar.YEAR) && monthOfYearLocale == curCalendar.get(Calendar.MONTH) + 1) {
                val currentDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = currentDay
                day = currentDay
                dayNumberPicker.value = day
            } else {
                dayNumberPicker.minValue = minDay
                day = minDay
                dayNumberPicker.value = day
                dayNumberPicker.maxValue = maxDay
            }

            if (day != 1 && dayNumberPicker.value > 1) {
                dayNumberPicker.value = day - 1
            } else {
                dayNumberPicker.value = day + 1
            }
        }
        btnCancel.setOnClickListener { v: View? -> mBottomSheetDialog.dismiss() }
        // Closes this sheet and fires the Hijri passport-expiry button's own click handler.
        btnHijri.setOnClickListener { view: View? ->
            mBottomSheetDialog.dismiss()
            findViewById<Button>(R.id.btnPassportExpiryHijri).callOnClick()
        }
        btnSetDate.setOnClickListener(object : View.OnClickListener {
            private val yearPicker: NumberPicker
            private val monthPicker: NumberPicker
            private val dayPicker: NumberPicker
            private val bottomSheetDialog: BottomSheetDialog

            init {
                yearPicker = yearNumberPicker
                monthPicker = monthNumberPicker
                dayPicker = dayNumberPicker
                bottomSheetDialog = mBottomSheetDialog
            }

            override fun onClick(view: View) {
                val localCalendar = Calendar.getInstance()
                val yearValue = yearPicker.value
                val monthValue = monthPicker.value
                val dayValue = dayPicker.value
                // Month picker values are 1-based; Calendar months are 0-based.
                calendarExpiryPassport[yearValue, monthValue - 1] = dayValue
                val selectedDate = calendarExpiryPassport.time
                val currentDate = localCalendar.time
                // Only dates strictly before now are rejected; the time-of-day kept in
                // calendarExpiryPassport decides same-day results.
                if (selectedDate.before(currentDate)) {
                    SystemLib.showSnackBarError(findViewById<View>(R.id.activity_new_passenger) as RelativeLayout, getString(R.string.invalid_passport_date_expiry), Snackbar.LENGTH_SHORT)
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).isErrorEnabled = true
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).error = getString(R.string.invalid_passport_date_expiry)
                } else {
                    dateExpiryPassport = calendarExpiryPassport.time
                    // dateExpiryPassport is a mutable property and is not smart-cast, so the elvis
                    // gives format a non-null Date; the property was assigned just above.
                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryPassport ?: Date()));
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).isErrorEnabled = false
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).error = null
                    bottomSheetDialog.dismiss()
                }
            }
        })
        mBottomSheetDialog.show()
    }

}
