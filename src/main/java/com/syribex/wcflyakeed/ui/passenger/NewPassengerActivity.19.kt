package com.syribex.wcflyakeed.ui.passenger

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    var dateExpiryIdentification: Date? = null
    lateinit var calendarBirthday: Calendar
    lateinit var calendarExpiryPassport: Calendar
    lateinit var calendarExpiryIdentification: Calendar


    private var snackBarLoading: TSnackbar? = null


    private var headerDecor: RecyclerSectionItemDecoration? = null

    /**
     * Displays a bottom-sheet date picker for the identification expiry date,
     * constraining selectable values between [minDate] and [maxDate].
     *
     * @param minDate Earliest selectable date (typically today).
     * @param maxDate Latest selectable date (typically today + 30 years).
     * @param calendarDefault Initial calendar position loaded in the picker.
     */
    private fun displayIdExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {

        val bottomSheetDialog   = BottomSheetDialog(this)
        val view                = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        bottomSheetDialog.setContentView(view)

        val mCalendar           = Calendar.getInstance(Locale.US)
        val objDP               = FlyAkeedApp.getInstance()!!
        val default_language    = objDP.getDefaultLang()

        // With Arabic as the app language, switch the default locale to English.
        if (default_language == "ar") {
            // Locale.setDefault changes the default for the whole process, so any later formatting
            // or Calendar.getInstance() without an explicit locale also uses English.
            Locale.setDefault(Locale("en"))
        }


        val mPickerMonth                = view.findViewById<NumberPicker>(R.id.picker_month)
        val mPickerYear                 = view.findViewById<NumberPicker>(R.id.picker_year)
        val mPickerDay                  = view.findViewById<NumberPicker>(R.id.picker_day)
        val mBtnSetDate                 = view.findViewById<Button>(R.id.btnSetDate)
        val mBtnCancel                  = view.findViewById<Button>(R.id.btnCancel)
        val mBtnHijri                   = view.findViewById<Button>(R.id.btnHijri)


        // Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
        // values change only by scrolling.
        mPickerYear.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        mPickerMonth.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        mPickerDay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)

        mPickerYear.wrapSelectorWheel  = true
        mPickerMonth.wrapSelectorWheel = true
        mPickerDay.wrapSelectorWheel   = true

        mPickerYear.setMinValue(minDate.get(Calendar.YEAR))
        mPickerYear.setMaxValue(maxDate.get(Calendar.YEAR))
        mPickerYear.setValue(calendarDefault.get(Calendar.YEAR))

        // For a Gregorian calendar this is 11 + 1 = 12.
        mPickerMonth.setMaxValue(mCalendar.getActualMaximum(Calendar.MONTH) + 1)
        // The minimum month comes from minDate, the current date here. For example, if minDate is
        // in April the wheel starts at 4, and it stays that way until the year listener changes
        // it.
        mPickerMonth.setMinValue(minDate.get(Calendar.MONTH) + 1)
        mPickerMonth.setValue(calendarDefault.get(Calendar.MONTH) + 1)

        // The day wheel starts at the default's own day. For example, a default on the 15th of a
        // 30-day month gives 15..30.
        mPickerDay.setMinValue(calendarDefault.get(Calendar.DAY_OF_MONTH))
        mPickerDay.setMaxValue(calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH))
        mPickerDay.setValue(calendarDefault.get(Calendar.DAY_OF_MONTH))


        // This block runs only when the default date is in a different year or month than now;
        // otherwise the ranges set above stand.
        if (calendarDefault.get(Calendar.YEAR) != mCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != mCalendar.get(Calendar.MONTH)) {

            val i_defaultSelectedYear       = calendarDefault.get(Calendar.YEAR)
            val i_defaultSelectedMonth      = calendarDefault.get(Calendar.MONTH) + 1
            val i_defaultSelectedDay        = calendarDefault.get(Calendar.DAY_OF_MONTH)

            // getActualMinimum(DAY_OF_MONTH) is 1 on a Gregorian calendar, so the else branch
            // below starts the day wheel at 1.
            val maxDay_defaultSelectedDate  = GregorianCalendar(i_defaultSelectedYear, i_defaultSelectedMonth - 1, i_defaultSelectedDay).getActualMinimum(Calendar.DAY_OF_MONTH)
            val i_CurrentMonth              = mCalendar.get(Calendar.MONTH) + 1
            val i_CurrentDay                = mCalendar.get(Calendar.DAY_OF_MONTH)

            // When the default falls in the current year at or before the current month, days
            // before today's day are blocked.
            if (i_defaultSelectedYear == mCalendar.get(Calendar.YEAR) && i_defaultSelectedMonth <= i_CurrentMonth) {
                mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                mPickerDay.setValue(i_CurrentDay)
            } else {
                mPickerDay.setMinValue(maxDay_defaultSelectedDate)
                mPickerDay.setValue(i_defaultSelectedDay)
            }

            if (i_defaultSelectedYear == mCalendar.get(Calendar.YEAR))mPickerMonth.setMinValue(mCalendar.get(Calendar.MONTH) + 1)
            else                                                        mPickerMonth.setMinValue(1)
            
            mPickerMonth.setValue(i_defaultSelectedMonth)
        }


        mPickerMonth.setOnValueChangedListener(
            NumberPicker.OnValueChangeListener { _, _, _ ->
                val selectedYear  = mPickerYear.getValue()
                val selectedMonth = mPickerMonth.getValue()
                // The Calendar month is zero-based, hence the -1. For example, year 2028 and month
                // 2 give February with 29 days.
                mPickerDay.setMaxValue(GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))
                // Only the current year and month block days before today; any other month allows
                // every day from 1.
                if (selectedYear == mCalendar.get(Calendar.YEAR) && selectedMonth == mCalendar.get(Calendar.MONTH) + 1) mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                else                                                                                                    mPickerDay.setMinValue(1)
            }
        )


        // The month minimum is reset before the month value is read, because
        // NumberPicker.setMinValue raises a value that falls below the new minimum, so the day
        // range is computed from the clamped month.
        mPickerYear.setOnValueChangedListener(
            NumberPicker.OnValueChangeListener { _, _, _ ->
                val selectedYear  = mPickerYear.getValue()
                if (selectedYear == mCalendar.get(Calendar.YEAR)) mPickerMonth.setMinValue(mCalendar.get(Calendar.MONTH) + 1)
                else                                               mPickerMonth.setMinValue(1)
                val selectedMonth = mPickerMonth.getValue()
                mPickerDay.setMaxValue(GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))
                if (selectedYear == mCalendar.get(Calendar.YEAR) && selectedMonth == mCalendar.get(Calendar.MONTH) + 1) mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                else                                                                                                    mPickerDay.setMinValue(1)
            }
        )


        mBtnCancel.setOnClickListener(
            View.OnClickListener { bottomSheetDialog.dismiss() }
        )


        mBtnHijri.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomSheetDialog.dismiss()
                // This closes the sheet and then triggers the activity's Hijri button, so the
                // Hijri picker takes over.
                findViewById<Button>(R.id.btnIdExpiryHijri).callOnClick()
            }
        })


        mBtnSetDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val calendarNow     = Calendar.getInstance()
                val selectedYear    = mPickerYear.getValue()
                val selectedMonth   = mPickerMonth.getValue()
                val selectedDay     = mPickerDay.getValue()

                // set() replaces only year, month and day, so the time of day already in
                // calendarExpiryIdentification stays. Whether today counts as before now depends
                // on that time. The calendar is also updated before the check, so a rejected date
                // becomes the default the next time the picker opens.
                calendarExpiryIdentification.set(selectedYear, selectedMonth - 1, selectedDay)
                val selectedDate = calendarExpiryIdentification.getTime()

                if (selectedDate.before(calendarNow.getTime())) {
                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(R.string.invalid_id_date_expiry), -1)
                    findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setErrorEnabled(true)
                    findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setError(getString(R.string.invalid_id_date_expiry))
                    return
                }
                dateExpiryIdentification = calendarExpiryIdentification.getTime()
                // dateExpiryIdentification was assigned on the line above, so the Date() fallback
                // is never reached.
                findViewById<EditText>(R.id.txtIdExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: java.util.Date()))
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setErrorEnabled(false)
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setError(null)
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.show()
    }
    /**
     * Shows the date-of-birth picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayDobPicker() {
        // Every picker is gated on automatic date and time, because the range limits are computed
        // from the device clock.
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance(Locale.US)
            val calMin      = Calendar.getInstance(Locale.US)

            // Only the year changes, so the earliest selectable birthday is today's month and day
            // 100 years ago.
            calMin.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) - 100)

            this.displayDobDatePicker(
                maxDate = calendarNow,
                minDate = calMin,
                calendarDefault = calendarBirthday)
                
        } else {
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }


    /**
     * Shows the passport expiry picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayPassportExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance()
            val calMax      = Calendar.getInstance(Locale.US)

            // The upper limit is the same month and day 30 years from now.
            calMax.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) + 30)

            // A past default is replaced with now, so the picker never opens on a date before
            // minDate.
            if (calendarExpiryPassport.before(calendarNow)) calendarExpiryPassport = Calendar.getInstance()

            this.displayPassportExpiryDatePicker(
                maxDate = calMax,
                minDate = calendarNow,
                calendarDefault = calendarExpiryPassport)
        } else {
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }


    /**
     * Shows the ID expiry picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayIdExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance()
            val calMax      = Calendar.getInstance(Locale.US)

            calMax.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) + 30)

            this.displayIdExpiryDatePicker(
                maxDate = calMax,
                minDate = calendarNow,
                calendarDefault = calendarExpiryIdentification
            )
        } else {
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }


    /**
     * Opens [CountrySearchIssuingActivity] for a result.
     *
     * @param REQUEST_CODE Request code passed to [startActivityForResult].
     */
    private fun navigateToCountrySearchIssuingActivity(REQUEST_CODE: Int) {
        val intent = Intent(this, CountrySearchIssuingActivity::class.java)
        // The same request code comes back in onActivityResult, which tells the callers of this
        // method apart.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /** Stores the decoration used for section headers. */
    fun setHeaderDecor(headerDecor: RecyclerSectionItemDecoration) {
        this.headerDecor = headerDecor
    }


    private var lhmCountryIssuing = LinkedHashMap<String, Country>()
    /**
     * Parses the [R.array.issuing_country] string-array resource
     * (format: `"code,countryName"`) and populates [lhmCountryIssuing].
     *
     * A drawable icon resolved by country code is attached when available; otherwise the icon is `null`.
     */
    private fun loadIssuingCountries() {
        val issuingCountryArray = resources.getStringArray(R.array.issuing_country)
        this.lhmCountryIssuing.clear()
        for (issuingCountryString in issuingCountryArray) {
            // Each entry is split on commas and trailing empty fields are dropped. Index 1 must
            // exist, so an entry without a comma throws. Only the first two fields are used. For
            // example, "SA,Saudi Arabia" gives code "sa" and name "Saudi Arabia".
            val issuingCountryStringArray = issuingCountryString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val issuing_country = Country()
            issuing_country.country = issuingCountryStringArray[1]
            issuing_country.countryCode = issuingCountryStringArray[0].lowercase(Locale.ENGLISH)
            try {
                // getIdentifier returns 0 when no drawable has the code's name.
                // ContextCompat.getDrawable then throws Resources.NotFoundException, which the
                // catch turns into a null icon.
                val imageResource = resources.getIdentifier("@drawable/" + issuing_country.countryCode, null, packageName)
                issuing_country.drawableIcon = ContextCompat.getDrawable(this, imageResource)
            } catch (e: Exception) {
                issuing_country.drawableIcon = null
            }
            // A duplicate code replaces the earlier Country, but it keeps the position of the
            // first insertion, because LinkedHashMap does not reorder on overwrite.
            this.lhmCountryIssuing[issuing_country.countryCode] = issuing_country
        }
    }


    private var lhmNationalities = LinkedHashMap<String, Country>()
    /**
     * Parses the [R.array.nationalities] string-array resource
     * (format: `"code,nationalityName"`) and populates [lhmNationalities].
     *
     * A drawable icon resolved by country code is attached when available; otherwise the icon is `null`.
     */
    private fun loadNationalities() {
        val nationalityArray = resources.getStringArray(R.array.nationalities)
        this.lhmNationalities.clear()
        for (nationalityString in nationalityArray) {
            val nationalityStringArray = nationalityString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val nationality = Country()
            nationality.nationality = nationalityStringArray[1]
            // The nationality text is stored in both fields, so views that read country show the
            // nationality name.
            nationality.country = nationalityStringArray[1]
            nationality.countryCode = nationalityStringArray[0].lowercase(Locale.ENGLISH)

            try {
                val imageResource = resources.getIdentifier("@drawable/" + nationality.countryCode, null, packageName)
                nationality.drawableIcon = ContextCompat.getDrawable(this, imageResource)
            } catch (e: Exception) {
                nationality.drawableIcon = null

            }
            // As with issuing countries, a later duplicate code overwrites the earlier entry in
            // place.
            this.lhmNationalities[nationality.countryCode] = nationality
        }
    }


    // Loading snack bar
    private fun showLoadingView(strLoadingMessage: String) {
        val objDP = FlyAkeedApp.getInstance()!!
        // The returned snackbar is kept so hideLoadingView can pass that same instance back for
        // dismissal.
        this.snackBarLoading = objDP.showLoadingView(strLoadingMessage, findViewById<RelativeLayout>(R.id.activity_new_passenger), this, findViewById<ViewGroup?>(R.id.activity_new_passenger) as ViewGroup)
    }
    fun hideLoadingView() {
        val objDP = FlyAkeedApp.getInstance()!!
        objDP.hideLoadingView(this.snackBarLoading, findViewById<ViewGroup?>(R.id.activity_new_passenger) as ViewGroup)
    }


}
