/*
 * Starts the cost center list for a result, passing the chosen corporate id and any chosen purpose
 * id.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

internal class CostCenterReallyCreateListener(private val handler: CorporatePaymentClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(handler.activity, CostCenterListActivity::class.java)
        // A corporate must be selected before this click, because the non-null assertion throws
        // when none is.
        intent.putExtra("CORP_SELECTED_ID", handler.activity.corporateSelected!!.corp_id)
        if (handler.activity.purposeSelected != null) {
            intent.putExtra("PURPOSE_SELECTED_ID", handler.activity.purposeSelected!!._id)
        }
        handler.activity.startActivityForResult(intent, handler.activity.REQUEST_COST_CENTER_LIST)
    }
}
