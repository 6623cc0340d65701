package com.syribex.wcflyakeed.Activities

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.syribex.wcflyakeed.R
import java.util.Calendar

/**
 * The flight search's date picker. A pick calls onDateChange with the date; where clearing is
 * allowed (the return date), its one-way button calls it with null.
 */
class FlightDateDialog : DialogFragment() {
    var onDateChange: (Calendar?) -> Unit = {}

    // The callback holds the screen, so it is dropped when the screen is destroyed.
    fun attachLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) onDateChange = {}
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val date = args.getSerializable("DATE") as Calendar
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            onDateChange((date.clone() as Calendar).apply { set(year, month, day) })
        }, date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH]).apply {
            datePicker.minDate = args.getLong("MIN_DATE")
            if (args.getBoolean("CAN_CLEAR"))
                setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.one_way)) { _, _ -> onDateChange(null) }
        }
    }

    companion object {
        fun newInstance(date: Calendar, minDate: Calendar, canClear: Boolean) = FlightDateDialog().apply {
            arguments = bundleOf("DATE" to date, "MIN_DATE" to minDate.timeInMillis, "CAN_CLEAR" to canClear)
        }
    }
}
