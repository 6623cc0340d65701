/*
 * Opens the cost center list screen for a result, passing the selected corporate id and, when a
 * purpose is chosen, that purpose's id.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

internal class BookingFeeCostCenterListener(private val callback: BookingFeeCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = callback.activity

        val intent = Intent(activity, CostCenterListActivity::class.java)
        // When no corporate is set, an empty id is sent rather than leaving the extra out.
        intent.putExtra("CORP_SELECTED_ID", activity.corporateSelected?.corp_id ?: "")
        if (activity.purposeSelected != null) {
            val purposeId = activity.purposeSelected?._id ?: ""
            intent.putExtra("PURPOSE_SELECTED_ID", purposeId)
        }

        activity.startActivityForResult(intent, activity.REQUEST_COST_CENTER_LIST)
    }
}
