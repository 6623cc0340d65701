package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.DateMonthAndYearLayoutBinding
import kotlinx.android.synthetic.main.activity_new_credit_card.*
import java.util.Calendar
import java.util.Locale

/**
 * Picks the card's expiry month and year: sets dateExpiry (first day of that month) and shows it
 * as "MM / YYYY", the form the field's empty text has.
 */
class ExpiryDateClickListener(private val activity: NewCreditCardActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = DateMonthAndYearLayoutBinding.inflate(activity.layoutInflater)
        val cal = Calendar.getInstance()
        val thisYear = cal.get(Calendar.YEAR)
        activity.dateExpiry?.let { cal.time = it }
        binding.pickerMonth.minValue = 1
        binding.pickerMonth.maxValue = 12
        binding.pickerMonth.value = cal.get(Calendar.MONTH) + 1
        binding.pickerYear.minValue = thisYear
        binding.pickerYear.maxValue = thisYear + 20
        binding.pickerYear.value = cal.get(Calendar.YEAR)
        AlertDialog.Builder(activity).setView(binding.root)
            .setPositiveButton(R.string.done) { _, _ ->
                cal.clear()
                cal.set(binding.pickerYear.value, binding.pickerMonth.value - 1, 1)
                activity.dateExpiry = cal.time
                activity.txtExpiryDate.setText(String.format(Locale.ENGLISH, "%02d / %d", binding.pickerMonth.value, binding.pickerYear.value))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
