/*
 * Checks a picked Hijri passport expiry date against today. A past date shows a snackbar and an
 * error on the passport expiry layout, and the activity's stored date stays unchanged. Otherwise
 * the date is saved to the activity's calendar and Date field, and shown as converted text and a
 * "Hijri:" label. Any earlier error is then cleared.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Date
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

class PassportHijriDateSetListener(private val clickListener: PassportExpiryDateClickListener): HijriDatePickerDialog.OnDateSetListener {

    override fun onDateSet(p0: HijriDatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Both calendars start at the current instant, and set() below changes only the date
        // fields.
        val todayHijri = UmmalquraCalendar()
        val dateSelectedHijri = UmmalquraCalendar()

        dateSelectedHijri.set(year, monthOfYear, dayOfMonth)

        // Picking today gives a time a few milliseconds after todayHijri, so it counts as not
        // before and is accepted.
        if(dateSelectedHijri.time.before(todayHijri.time)) {
            SystemLib.showSnackBarError(
                clickListener.activity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                clickListener.activity.getString(R.string.invalid_passport_date_expiry),
                Snackbar.LENGTH_SHORT
            )

            // The error remains until a valid date is picked.
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = clickListener.activity.getString(R.string.invalid_passport_date_expiry)

        }else {
            // The month is shown one-based; monthOfYear 11 with day 3 and year 1450 shows "Hijri:
            // 3/12/1450".
            val hijri = "Hijri: $dayOfMonth/${(monthOfYear + 1)}/$year"
            clickListener.activity.calendarExpiryHijriPassport.set(year, monthOfYear, dayOfMonth)
            // Stored both as the Hijri calendar and as a plain Date on the activity.
            clickListener.activity.dateExpiryPassport = clickListener.activity.calendarExpiryHijriPassport.time
            clickListener.activity.findViewById<EditText>(R.id.txtPassportExpiryDate)
                .setText(
                    SystemLib.simpleDateFormatter2.format(
                        clickListener.activity.dateExpiryPassport ?: Date()
                    )
                )
            clickListener.activity.findViewById<TextView>(R.id.tvwHijriValuePassport).text = hijri
            clickListener.activity.findViewById<TextView>(R.id.tvwHijriValuePassport).visibility =
                View.VISIBLE
            // Clears an error left by an earlier past pick.
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
        }
    }

}
