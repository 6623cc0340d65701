/*
 * Click listener that passes a tap to the download callback, with the message and row holder it
 * was built with; it adds no logic of its own.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import com.syribex.wcflyakeed.ApiModels.MessageChat

internal class TextMessageDownloadClickListener3(
        val onDownloadListener: ChatMessageListAdapter.OnClickFileDownloadListener,
        val item: MessageChat,
        val holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        onDownloadListener.onClickFileDownload(item, holder)
    }
}
