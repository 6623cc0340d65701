/*
 * Popup-menu handler that copies the text of a long-pressed chat message to the system clipboard
 * when the copy item is chosen.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.syribex.wcflyakeed.R

internal class CopyMenuItemClickListener(val listener: OnBindCopyLongClickListener) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.copy_chat) {
            val clipboard = listener.adapter.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text comes from the MessageChat held by the long-click listener that built this
            // handler.
            val clip = ClipData.newPlainText("copy chat", listener.messageChat.message)
            clipboard.primaryClip = clip
            return true
        }
        // Returning false leaves any other menu item unhandled here.
        return false
    }

}
