/*
 * Asks for confirmation before cancelling the AkeedHawks bank transfer and ignores the click while
 * the activity's bankInfoResponse is null. Yes calls cancelBankTransferMembership, and No has an
 * empty listener. The question text is the are_you_sure_cancel_purchase string.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class CancelBankTransferClickListener(private val activity: BankTransferDetailsActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.bankInfoResponse != null) {
            SystemLib.displayQuestionMessage(
                activity,
                "",
                activity.getString(R.string.are_you_sure_cancel_purchase),
                activity.getString(R.string.yes),
                activity.getString(R.string.no),
                View.OnClickListener { activity.cancelBankTransferMembership() },
                View.OnClickListener { })
        }
    }
}
