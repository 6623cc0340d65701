/*
 * Click listener that reports the tapped chat message and its current list position to the item
 * click callback.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import com.syribex.wcflyakeed.ApiModels.MessageChat

internal class TextMessageItemClickListener(
        val holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder,
        val itemListener: ChatMessageListAdapter.OnItemClickListener,
        val item: MessageChat) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is read at click time, so it follows later moves; it is -1 (NO_POSITION) if
        // the row has been removed.
        itemListener.onClickItem(item, holder.getAdapterPosition())
    }
}
