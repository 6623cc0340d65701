/*
 * Recomputes the booking summary's budget whenever the watched text changes. It parses the text
 * into the activity's per-ticket price, then shows either a computed total or the "any price"
 * label with a blank currency. It then refreshes the wallet color and the check of whether the
 * wallet covers the trip.
 */
package com.syribex.wcflyakeed.Activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.syribex.wcflyakeed.R

class MaxBudgetTextWatcher(private val activity: BookingSummaryActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        activity.dTotalMaxBudget = 0.0
        activity.dMaxPricePerTicket = 0.0

        // Only whole numbers parse; blank, "12.5" or non-numeric text falls back to 0.0, which
        // counts as no budget.
        activity.dMaxPricePerTicket = try {
            charSequence.toString().toInt().toDouble()
        } catch (e: Exception) {
            0.0
        }

        if (activity.dMaxPricePerTicket > 0) {
            activity.computeAndSetTotalMaxBudget()
        } else {
            activity.findViewById<TextView>(R.id.tvwTotalPrice).text = activity.getString(R.string.any_price)
            activity.findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
        }

        // Runs on both branches, so the wallet state always matches the new price.
        activity.setWalletColorStatus()
        val walletDiscount = activity.findViewById<SwitchCompat>(R.id.switchUseWalletFirst)
        activity.checkIfWalletIsEnoughForTripPrice(walletDiscount.isChecked)
    }

    override fun afterTextChanged(editable: Editable) {
        // do nothing
    }
}
