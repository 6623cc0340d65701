/*
 * Shows a COVID-19 advisory screen that slides up from the bottom when it opens and slides back
 * down when it finishes. The back button records on the app object that the alert was shown and
 * then goes back. "Got it" triggers the back button's click, so both paths set that flag. "Learn
 * more" opens a link from the string resources with an ACTION_VIEW intent. Themes other than
 * FLYAKEED recolor the bars, the label, the button and the background.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.enums.AppTheme

class CovidAlertActivity : MyMainCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_alert)
        setSupportActionBar(findViewById(R.id.toolbarCovid))

        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Slides the screen up while the previous one stays still; finish plays the reverse.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            // The flag is set only in this listener, so the system back action, which does not go
            // through it, leaves the flag unchanged.
            FlyAkeedApp.getInstance()?.covid19AlertWasDisplayed = true
            this.onBackPressed()
        }

        findViewById<Button>(R.id.btnGotIt).setOnClickListener {
            // callOnClick runs the back button's listener, so both buttons share one exit path and
            // both set the flag.
            findViewById<ImageButton>(R.id.btnBack).callOnClick()
        }

        findViewById<Button>(R.id.btnLearnMore).setOnClickListener {
            // The link is a string resource, so each locale can point to its own page.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        getString(R.string.covid19_url_learn_more)
                    )
                )
            )
        }
    }

    //region THEME
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) return
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<TextView>(R.id.tvwCovidAdvisoryLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<Button>(R.id.btnGotIt).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            findViewById<RelativeLayout>(R.id.relBackground).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Uses a fixed screen name here, where the coupons screen takes its name from
        // FirebaseScreenNames.
        firebaseAnalytics.setCurrentScreen(this, "COVID-19 Alert", null)
    }

    override fun finish() {
        super.finish()
        // Lets the previous screen stay in place while this one slides down, the reverse of the
        // entry animation.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

} // end of class
