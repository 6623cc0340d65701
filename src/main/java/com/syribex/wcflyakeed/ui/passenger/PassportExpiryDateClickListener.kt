/*
 * Opens a Hijri date picker for the passport expiry date, starting at the activity's stored
 * passport expiry calendar. A picked date goes to PassportHijriDateSetListener, which rechecks it
 * against today. A cancel goes to PassportExpiryCancelListener.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import androidx.core.content.ContextCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.syribex.wcflyakeed.R
import java.util.Calendar
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

class PassportExpiryDateClickListener(val activity: NewPassengerActivity): View.OnClickListener {

    override fun onClick(p0: View?) {

        val hdp = HijriDatePickerDialog.newInstance(
            PassportHijriDateSetListener(this),
            activity.calendarExpiryHijriPassport.get(Calendar.YEAR),
            activity.calendarExpiryHijriPassport.get(Calendar.MONTH),
            activity.calendarExpiryHijriPassport.get(Calendar.DAY_OF_MONTH)
        )

        hdp.apply {
            // Inside apply, plain this is the dialog, so the outer listener is named explicitly.
            setOnCancelListener(PassportExpiryCancelListener(this@PassportExpiryDateClickListener))
            setAccentColor(ContextCompat.getColor(this@PassportExpiryDateClickListener.activity, R.color.colorAccent))
            // Days before now are disabled in the picker.
            setMinDate(UmmalquraCalendar())
            showYearPickerFirst(true)
            // Fixed year range, independent of the current year.
            setYearRange(1336, 1471)
            setOkText(this@PassportExpiryDateClickListener.activity.getString(R.string.ok_hijri))
            show(this@PassportExpiryDateClickListener.activity.fragmentManager, "HijriDatePickerDialog")
        }
    }

}
