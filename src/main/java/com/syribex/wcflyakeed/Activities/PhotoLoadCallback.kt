/*
 * A Picasso callback that hides the loading layout and reveals the PhotoView once the image has
 * loaded. On error it leaves both views as they are.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.RelativeLayout
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback

class PhotoLoadCallback(
    private val relImageLoading: RelativeLayout,
    private val photoViewChat: PhotoView
) : Callback {
    override fun onSuccess() {
        relImageLoading.visibility = View.GONE
        photoViewChat.visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
    }
}
