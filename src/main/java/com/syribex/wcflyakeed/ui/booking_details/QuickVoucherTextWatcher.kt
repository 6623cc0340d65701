/*
 * Reacts to edits of the voucher field. Each change clears the field error, marks the voucher
 * invalid, drops voucherInfo, and recomputes the maximum price and wallet check. It then debounces
 * a voucher lookup through the activity's shared handler and runnable.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.text.Editable
import android.text.TextWatcher
import android.widget.Switch

import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R

class QuickVoucherTextWatcher internal constructor(private val activity: QuickBookingDetailsActivity) : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
  }

  override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).setErrorEnabled(false)
    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).setError(null)
    activity.displaySaveChanges()
    activity.isVoucherValid = false
    activity.voucherInfo = null
    activity.setTotalMaxTripPrice()
    activity.checkIfWalletIsEnoughForMaxPrice(
        activity.findViewById<Switch>(
            R.id.switchUseWalletFirst
        ).isChecked
    )
    // Trim leading and trailing characters up to and including the space
    val `val` = charSequence.toString()
    var beg = 0
    var end = `val`.length - 1
    var start1 = false
    while (beg <= end) {
      // Characters with codes at or below space are treated as blanks; for example, "  AB1 "
      // leaves beg 2 and end 4, giving "AB1".
      val charAtStart = `val`[if (!start1) beg else end].code <= ' '.code
      if (!start1) {
        if (!charAtStart) start1 = true else beg++
      } else {
        if (!charAtStart) break else end--
      }
    }
    if (`val`.subSequence(beg, end + 1)
            .toString() != ""
    ) {
      // The pending lookup is removed before a new one is posted, so only the last edit within 500
      // ms calls getBookingFeeAndGetVoucherDisc.
      if (activity.runnable != null && activity.handler != null) activity.handler!!
          .removeCallbacks(activity.runnable!!)
      activity.runnable = Runnable { activity.getBookingFeeAndGetVoucherDisc(true) }
      if (activity.runnable != null && activity.handler != null) activity.handler!!
          .postDelayed(
              activity.runnable!!, 500
          )
    } else {
      // Blank input cancels any pending lookup without posting a new one.
      activity.runnable?.let { activity.handler?.removeCallbacks(it) }
    }
  }

  override fun afterTextChanged(editable: Editable) {
  }
}
