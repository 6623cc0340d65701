/*
 * Asks through SystemLib.displayQuestionMessage whether to remove the passenger, using the
 * activity's remove and cancel strings. RemovePassengerClickListener, which holds this listener to
 * reach the activity, is passed first; DeleteCancelClickListener is passed second.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class DeletePassengerClickListener(val activity: NewPassengerActivity): View.OnClickListener {
    override fun onClick(v: View) {
        SystemLib.displayQuestionMessage(
            activity,
            activity.getString(R.string.remove_passenger),
            activity.getString(R.string.delete_passenger),
            activity.getString(R.string.remove),
            activity.getString(R.string.cancel),
            RemovePassengerClickListener(this),
            DeleteCancelClickListener
        )
    }
}
