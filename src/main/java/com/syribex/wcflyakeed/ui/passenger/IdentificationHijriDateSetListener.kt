/*
 * Checks a picked Hijri ID expiry date against today. A past date shows a snackbar and an error on
 * the expiry input layout, and the activity's stored date stays unchanged. Otherwise the date is
 * saved to the activity's calendar and Date field, and shown as converted and Hijri text. Any
 * earlier error is then cleared.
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

class IdentificationHijriDateSetListener(private val clickListener: IdentificationExpiryDateClickListener): HijriDatePickerDialog.OnDateSetListener {

    override fun onDateSet(p0: HijriDatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Both calendars start at the current instant, and set() below changes only the date
        // fields.
        val todayHijri = UmmalquraCalendar()
        val dateSelectedHijri = UmmalquraCalendar()

        dateSelectedHijri.set(year, monthOfYear, dayOfMonth)

        // Picking today yields a time a few milliseconds after todayHijri, so it is not before it
        // and is accepted.
        if(dateSelectedHijri.time.before(todayHijri.time)) {
            SystemLib.showSnackBarError(
                clickListener.activity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                clickListener.activity.getString(R.string.invalid_id_date_expiry),
                Snackbar.LENGTH_SHORT
            )

            // The error stays on the layout until a valid date is picked.
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = clickListener.activity.getString(R.string.invalid_id_date_expiry)

        }else {
            // The month is shown one-based; monthOfYear 0 shows as 1.
            val hijri = "HIJRI: $dayOfMonth/${(monthOfYear + 1)}/$year"
            clickListener.activity.calendarExpiryHijriID.set(year, monthOfYear, dayOfMonth)
            // Stored both as the Hijri calendar and as a plain Date for other code on the
            // activity.
            clickListener.activity.dateExpiryIdentification = clickListener.activity.calendarExpiryHijriID.time
            clickListener.activity.findViewById<EditText>(R.id.txtIdExpiryDate)
                .setText(
                    SystemLib.simpleDateFormatter2.format(
                        clickListener.activity.dateExpiryIdentification ?: Date()
                    )
                )
            clickListener.activity.findViewById<TextView>(R.id.tvwHijriValueIdentification).text = hijri
            clickListener.activity.findViewById<TextView>(R.id.tvwHijriValueIdentification).visibility =
                View.VISIBLE
            // Clears an error left by an earlier past pick.
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
            clickListener.activity.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
        }
    }

}
