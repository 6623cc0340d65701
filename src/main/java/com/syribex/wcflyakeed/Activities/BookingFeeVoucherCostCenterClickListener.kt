/*
 * Launches CostCenterListActivity for a result from the callback's activity, with the corporate
 * id, which may be null here because of the safe call, and the purpose id only when a purpose is
 * selected.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

internal class BookingFeeVoucherCostCenterClickListener(private val parent: BookingFeeCallback) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val intent =
            Intent(parent.activity, CostCenterListActivity::class.java)
        intent.putExtra("CORP_SELECTED_ID", parent.activity.corporateSelected?.corp_id)
        parent.activity.purposeSelected?.let { intent.putExtra("PURPOSE_SELECTED_ID", it._id) }
        parent.activity.startActivityForResult(
            intent,
            parent.activity.REQUEST_COST_CENTER_LIST
        )
    }

}
