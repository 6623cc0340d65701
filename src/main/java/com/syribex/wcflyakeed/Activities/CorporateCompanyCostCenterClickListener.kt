/*
 * Wired by CorporateCompanyClickListener only when the chosen account has several purposes. It
 * opens CostCenterListActivity for a result with the corporate id and, if one is selected, the
 * purpose id, under REQUEST_COST_CENTER_LIST.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

internal class CorporateCompanyCostCenterClickListener(private val parent: CorporateCompanyClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(parent.activity, CostCenterListActivity::class.java)
        intent.putExtra("CORP_SELECTED_ID", parent.activity.corporateSelected!!.corp_id)
        parent.activity.purposeSelected?.let { intent.putExtra("PURPOSE_SELECTED_ID", it._id) }
        parent.activity.startActivityForResult(
            intent,
            parent.activity.REQUEST_COST_CENTER_LIST
        )
    }

}
