/*
 * Closes the company chooser and asks a yes/no unlink question about the tapped company. Yes calls
 * back into the activity through UnlinkCompanyListener; No does nothing.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.DialogInterface
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.utils.SystemLib

internal class CompanyDialogListener(
    val activity: NewPassengerActivity,
    private val companies: ArrayList<Company>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is the tapped item's index, so companies must be in the same order as the dialog's
        // items.
        val companySelected = companies[which]
        SystemLib.displayQuestionMessage(activity,
            activity.getString(R.string.request_unlink),
            activity.getString(R.string.request_unlink_message),
            activity.getString(R.string.yes),
            activity.getString(R.string.no),
            UnlinkCompanyListener(this, companySelected),
            UnlinkCancelListener
        )
    }

}
