/*
 * Confirm action of the cancel dialog: it sends the message's event at index 1 to the adapter as
 * the chosen option.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import com.syribex.wcflyakeed.ApiModels.MessageChat

internal class OnBindSelectOptionClickListener(
        val cancelListener: OnBindCancelRequestClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        // events needs at least two entries, with a MessageChat.Event at index 1; otherwise the
        // lookup or cast throws.
        cancelListener.adapter.sendSelectedOptionAction(
            cancelListener.messageChat,
            cancelListener.messageChat.events[1] as MessageChat.Event,
            1,
            cancelListener.holder
        )
    }

}
