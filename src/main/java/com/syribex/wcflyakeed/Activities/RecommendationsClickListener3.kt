package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener3(private val callback: BookingSummaryActivity.RecommendationsResponseCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the grand total carries the currency, appended after a single space.
        callback.activity.displayTotalSummary(callback.activity.strBaseFare, callback.activity.strTaxAmount, callback.activity.strServiceFee, callback.activity.strGrandTotalPrice + " " + callback.activity.strCurrency)
    }
}
