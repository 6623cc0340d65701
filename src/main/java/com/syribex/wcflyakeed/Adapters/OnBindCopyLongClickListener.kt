/*
 * Long-press handler that shows a copy menu on the pressed view; CopyMenuItemClickListener handles
 * the choice using this adapter and message.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.View
import android.widget.PopupMenu
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.R

internal class OnBindCopyLongClickListener(val adapter: ChatMessageListAdapter, val messageChat: MessageChat) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {

        val popupMenu = PopupMenu(adapter.mContext, view)
        popupMenu.setOnMenuItemClickListener(CopyMenuItemClickListener(this))
        popupMenu.inflate(R.menu.menu_long_click_chat)
        popupMenu.show()
        // Returning true consumes the long press, so no normal click fires after it.
        return true
    }

}
