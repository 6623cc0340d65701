/*
 * Glide listener for a full-size chat photo: it hides the loading overlay and shows the photo view
 * once the image arrives, and only logs failures.
 */
package com.syribex.wcflyakeed.Adapters

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView

class DisplayPhotoRequestListener(
        val relImageLoading: RelativeLayout, val photoViewChat: PhotoView) : RequestListener<String, GlideDrawable> {

    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
        Log.e("GLIDE", "onException: ", e)
        // Returning false lets Glide go on with its own failure handling; the loading overlay
        // stays visible.
        return false
    }

    override fun onResourceReady(resource: GlideDrawable, model: String, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        relImageLoading.visibility = View.GONE
        photoViewChat.visibility = View.VISIBLE
        // Returning false lets Glide still put the drawable into the target itself.
        return false
    }
}
