/*
 * Opens a Hijri date picker for the birthday, starting at the date in the activity's stored Hijri
 * birthday calendar. A picked date goes to BirthdayHijriDateSetListener, and a cancel goes to
 * BirthdayCancelListener. Both receive this listener so they can reach the same activity.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import androidx.core.content.ContextCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.syribex.wcflyakeed.R
import java.util.Calendar
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

/**
 * Public so the set and cancel listeners can read the activity's calendars and views.
 */
class BirthdayDateClickListener(val activity: NewPassengerActivity): View.OnClickListener {

    override fun onClick(p0: View?) {

        val hdp = HijriDatePickerDialog.newInstance(
            BirthdayHijriDateSetListener(this),
            activity.calendarBirthdayHijri.get(
                Calendar.YEAR),
                activity.calendarBirthdayHijri.get(Calendar.MONTH),
                activity.calendarBirthdayHijri.get(Calendar.DAY_OF_MONTH)
            )

        hdp.setOnCancelListener(BirthdayCancelListener(this))

        val calendar = UmmalquraCalendar()
        hdp.setAccentColor(ContextCompat.getColor(activity, R.color.colorAccent))
        // The upper bound is the current Umm al-Qura year, so no future year is offered.
        hdp.setYearRange(1356, calendar.get(Calendar.YEAR))
        hdp.showYearPickerFirst(true)
        hdp.setOkText(activity.getString(R.string.ok_hijri))
        hdp.show(activity.fragmentManager, "HijriDatePickerDialog")
    }

}
