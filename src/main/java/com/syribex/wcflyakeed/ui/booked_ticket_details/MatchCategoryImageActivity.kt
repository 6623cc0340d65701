/*
 * Shows the image whose URL comes in the launching intent's "category_image" extra, sliding the
 * screen up from the bottom when it opens and back down when it finishes.
 */
package com.syribex.wcflyakeed.ui.booked_ticket_details

import android.os.Bundle
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityBookedTicketDetailsBinding
import com.squareup.picasso.Picasso

class MatchCategoryImageActivity : MyMainCompatActivity() {

    private lateinit var binding: ActivityBookedTicketDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookedTicketDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The entry animation slides this screen up while the previous one stays still; finish()
        // plays the reverse.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        initViews()
    }

    private fun initViews() {
        (intent.extras)?.let { bundle ->
                val imgUrl = bundle.getString("category_image")
                // A missing or empty URL loads the placeholder directly, so no network request is
                // made.
                if (imgUrl.isNullOrEmpty()){
                    Picasso.get().load(R.drawable.img_placeholder).into(binding.imgStadiumImage)
                }else{
                    // The placeholder shows while the image loads and stays if the load fails.
                    Picasso.get().load(imgUrl).placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .into(binding.imgStadiumImage)
                }
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so that the slide-down replaces the default exit animation.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }
}
