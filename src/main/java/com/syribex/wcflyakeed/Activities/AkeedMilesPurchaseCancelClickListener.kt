/*
 * Asks for confirmation before cancelling an AkeedMiles purchase and ignores the click while the
 * activity's bankInfoResponse is null. Yes calls cancelAkeedMilesPurchase, and No has an empty
 * listener, so nothing beyond the dialog's own handling happens.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class AkeedMilesPurchaseCancelClickListener(private val activity: BankTransferDetailsActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.bankInfoResponse != null) {
            SystemLib.displayQuestionMessage(
                activity,
                "",
                activity.getString(R.string.are_you_sure_cancel_purchase),
                activity.getString(R.string.yes),
                activity.getString(R.string.no),
                View.OnClickListener { activity.cancelAkeedMilesPurchase() },
                View.OnClickListener { })
        }
    }
}
