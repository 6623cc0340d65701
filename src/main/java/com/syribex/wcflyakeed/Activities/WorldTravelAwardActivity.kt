/*
 * Shows an awards screen that lists two nominations and opens the voting page in an outside app.
 * attachBaseContext wraps the context with the saved locale before any resources load, so the
 * strings read in initViews come in that language. onCreate inflates the view binding and wires
 * the buttons, and finish pairs the slide-up entry with a slide-down exit.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityWorldTravelAwardBinding

class WorldTravelAwardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initViews reads it.
     */
    lateinit var binding: ActivityWorldTravelAwardBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        binding = ActivityWorldTravelAwardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // The numbering is added in code, so the string resources hold only the nomination text.
        binding.tvwNominationOne.text =
            "1. " + getString(R.string.saudi_arabia_leading_online_travel_agency)
        binding.tvwNominationTwo.text =
            "2. " + getString(R.string.saudi_arabia_leading_travel_management_company)

        // Closing goes through onBackPressed, which ends in finish and its slide-down animation.
        binding.btnClose.setOnClickListener { onBackPressed() }

        binding.btnVoteForFlyAkeed.setOnClickListener {
            // ACTION_VIEW hands the link to whichever installed app handles web URLs.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.travelhub.example/world-travel-awards-2022")
                )
            )
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }
}
