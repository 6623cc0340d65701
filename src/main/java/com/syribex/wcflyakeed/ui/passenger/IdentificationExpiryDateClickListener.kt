/*
 * Opens a Hijri date picker for the identification expiry date, starting at the activity's stored
 * ID expiry calendar. A picked date goes to IdentificationHijriDateSetListener, which checks it
 * again against today. A cancel goes to IdentificationExpiryCancelListener.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import androidx.core.content.ContextCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.syribex.wcflyakeed.R
import java.util.Calendar
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

class IdentificationExpiryDateClickListener(val activity: NewPassengerActivity): View.OnClickListener {

    override fun onClick(p0: View?) {

        val hdp = HijriDatePickerDialog.newInstance(
            IdentificationHijriDateSetListener(this),
            activity.calendarExpiryHijriID.get(Calendar.YEAR),
            activity.calendarExpiryHijriID.get(Calendar.MONTH),
            activity.calendarExpiryHijriID.get(Calendar.DAY_OF_MONTH)
        )

        hdp.apply {
            // Inside apply, plain this is the dialog, so the listener must be named explicitly.
            setOnCancelListener(IdentificationExpiryCancelListener(this@IdentificationExpiryDateClickListener))
            setAccentColor(ContextCompat.getColor(this@IdentificationExpiryDateClickListener.activity, R.color.colorAccent))
            // Days before now are disabled in the picker itself.
            setMinDate(UmmalquraCalendar())
            showYearPickerFirst(true)
            // Fixed year range, independent of the current year.
            setYearRange(1336, 1471)
            setOkText(this@IdentificationExpiryDateClickListener.activity.getString(R.string.ok_hijri))
            show(this@IdentificationExpiryDateClickListener.activity.fragmentManager, "HijriDatePickerDialog")
        }
    }

}
