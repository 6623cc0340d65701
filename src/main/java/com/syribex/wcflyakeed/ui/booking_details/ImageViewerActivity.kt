/*
 * Reads the image source and caption from the starting intent's EXTRA_URL and EXTRA_NAME extras. A
 * missing source becomes an empty string, so it falls to the airline-logo branch.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

const val EXTRA_URL = "EXTRA_URL"
const val EXTRA_NAME = "EXTRA_NAME"

/** Shows one image full screen with its name: a web address is loaded, an airline code shows that airline's logo. */
class ImageViewerActivity : MyMainCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val imgViewer = findViewById<ImageView>(R.id.imgViewer)
        // Any source starting with "http", including "https", is loaded by Picasso, which shows
        // the placeholder if the load fails.
        if (url.startsWith("http")) Picasso.get().load(url).error(R.drawable.img_placeholder).into(imgViewer)
        else imgViewer.setImageDrawable(SystemLib.getAirlineIcon(url, this))
        findViewById<TextView>(R.id.tvwImageName).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
    }

    /**
     * Both the on-screen back button and system back end here, so a shared-element transition can
     * play in reverse before the screen closes.
     */
    override fun onBackPressed() = supportFinishAfterTransition()
}
