package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    // Applies the selected application theme to the action bar, status bar,
    // header layout and departures list.
    private fun setAppTheme() {

        // The FLYAKEED theme keeps the colors from the layout and style.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {

            supportActionBar!!
                .setBackgroundDrawable(
                    ColorDrawable(
                        this.resources.getColor(primaryColorRes)
                    )
                )

            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)

            // Needs the content view already set; a missing view throws here.
            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))

            findViewById<RecyclerView>(R.id.rvwDepartures).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
        }
    }

    /**
     * Both hold color resource ids and stay 0 until assigned; they must be set before setAppTheme
     * runs for a non-FLYAKEED theme, since 0 is never a valid resource id.
     */
    private var primaryColorRes: Int = 0
    private var statusBarColorRes: Int = 0

    companion object
}
