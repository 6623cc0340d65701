/*
 * Universal Image Loader listener that puts the loaded bitmap into the message image of a chat
 * row, then lets the base class finish.
 */
package com.syribex.wcflyakeed.Adapters

import android.graphics.Bitmap
import android.view.View
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class HolderImageLoadingListener(private val holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder) :
    SimpleImageLoadingListener() {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        // Nothing is set when the holder has no imgMessage view.
        holder.imgMessage?.setImageBitmap(loadedImage)
        super.onLoadingComplete(imageUri, view, loadedImage)
    }
}
