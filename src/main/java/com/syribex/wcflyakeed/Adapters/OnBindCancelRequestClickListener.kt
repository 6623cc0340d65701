/*
 * Cancel-request tap handler: it asks the user to confirm in a yes/no dialog, and on yes
 * OnBindSelectOptionClickListener sends the cancel option.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class OnBindCancelRequestClickListener(
        val adapter: ChatMessageListAdapter,
        val messageChat: MessageChat,
        val holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {

        // The title is empty, and the no button gets EmptyClickListener, so declining changes
        // nothing.
        SystemLib.displayQuestionMessage(adapter.mContext, "",
                adapter.mContext.getString(R.string.are_you_sure_cancel_request),
                adapter.mContext.getString(R.string.yes_and_cancel),
                adapter.mContext.getString(R.string.no),
                OnBindSelectOptionClickListener(this),
                EmptyClickListener)
    }
}
