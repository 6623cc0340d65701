package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

class FilterFlightsActivity : MyMainCompatActivity() {

    // Applies the app's colour theme to the filter screen: the action bar, status bar,
    // labels, icons, seekbars and the filter button.
    private fun setAppTheme() {
        // Throws NullPointerException if the app instance has not been set yet.
        val app = FlyAkeedApp.getInstance()!!

        // The FLYAKEED theme changes nothing here, so the colours from the layout and activity
        // theme stay in effect.
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            // Throws if the activity's theme provides no action bar.
            val actionBar = supportActionBar!!
            // ColorDrawable takes a resolved colour int, not a resource id, so the id is resolved
            // first.
            val colorDrawable = ColorDrawable(resources.getColor(app.primaryColorRes))
            actionBar.setBackgroundDrawable(colorDrawable)

            val window: Window = this.window
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)

            // Must run after the layout is set. Otherwise findViewById returns null and these
            // calls throw.
            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesFilter).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgDawnIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgMorningIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgEveningIcon).setImageTint(app.primaryColorRes)
            // Selection marks and stop checkmarks use the secondary colour, while labels and
            // section icons use the primary one.
            findViewById<ImageView>(R.id.imgDawnSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgMorningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEveningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheapestSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAvailableSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgWaitingSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPromoSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheckNoStops).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckOneStop).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageTint(app.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMaxDurationLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwPriceLabel).setTextColorRes(app.primaryColorRes)

            // The seekbar setters take resolved colour ints, unlike the
            // setTextColorRes/setImageTint/setBackgroundTint helpers, which take resource ids.
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<Button>(R.id.btnFilter).setBackgroundTint(app.secondaryColorRes)
        }
    }

    companion object {
    }
}
