/*
 * Saves a picked Hijri birthday on the activity and shows it in two forms: the converted date in
 * the date-of-birth field and a Hijri day/month/year label.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.EditText
import android.widget.TextView
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

class BirthdayHijriDateSetListener(private val clickListener: BirthdayDateClickListener): HijriDatePickerDialog.OnDateSetListener {

    override fun onDateSet(p0: HijriDatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // monthOfYear is zero-based, as Calendar expects. Unlike the expiry listeners, no date is
        // rejected here.
        clickListener.activity.calendarBirthdayHijri.set(year, monthOfYear, dayOfMonth)
        clickListener.activity.dateBday = clickListener.activity.calendarBirthdayHijri.time

        clickListener.activity.findViewById<EditText>(R.id.txtDob)
            .setText(
                SystemLib.simpleDateFormatter2.format(
                    clickListener.activity.calendarBirthdayHijri.time
                )
            )

        // The month becomes one-based for display; for example, monthOfYear 8 with day 5 and year
        // 1400 shows "HIJRI: 5/9/1400".
        val hijri = "HIJRI: $dayOfMonth/${(monthOfYear + 1)}/$year"
        clickListener.activity.findViewById<TextView>(R.id.tvwHijriDob).text = hijri
    }

}
