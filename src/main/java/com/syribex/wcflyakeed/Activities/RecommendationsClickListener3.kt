/*
 * On click, shows the total summary from the activity's stored fare, tax and fee. The grand total
 * gets the currency appended after a space, so "120" and "USD" give "120 USD".
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

internal class RecommendationsClickListener3(private val callback: RecommendationCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.bookingActivity.displayTotalSummary(callback.bookingActivity.strBaseFare, callback.bookingActivity.strTaxAmount, callback.bookingActivity.strServiceFee, callback.bookingActivity.strGrandTotalPrice + " " + callback.bookingActivity.strCurrency)
    }
}
