/*
 * Confirm handler for the unlink question: sends an unlink request for the chosen company through
 * the activity held by the parent listener.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import com.syribex.wcflyakeed.data.entities.Company

internal class UnlinkCompanyListener(
    private val parent: CompanyDialogListener, val companySelected: Company
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        parent.activity.unlinkPassengerRequest("unlink", companySelected)
    }
}
