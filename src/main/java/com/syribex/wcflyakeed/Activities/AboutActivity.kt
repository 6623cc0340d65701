/*
 * An About screen that shows the app version, mirrors its slide transitions by language, recolors
 * itself for non-default themes and reports the screen to Firebase Analytics. onCreate sets up the
 * layout, toolbar, theme, analytics instance, back button and version text in that order. onResume
 * logs the screen, and finish plays the reverse of the entry animation.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes

class AboutActivity : MyMainCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The toolbar must become the support action bar before setAppTheme runs, because
        // setAppTheme dereferences supportActionBar with !! and would throw if it were still null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarAboutUs))
        setAppTheme()

        val context: Context = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // In English the screen slides in from the right; in any other language the direction is
        // mirrored, and finish plays the opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // The suffix is " (Development)" for Dev, " (Staging)" for Staging and empty for every
        // other environment.
        val flyAkeedEnvironment:String = if(ApiLibrary.flyAkeedEnvironment == Environments.Dev) " (Development)"
            else if(ApiLibrary.flyAkeedEnvironment == Environments.Staging) " (Staging)" else ""

        // If the version name were "2.1", Staging would show "2.1 (Staging) Build 13", while any
        // other non-Dev environment would show just "2.1".
        findViewById<TextView>(R.id.tvwVersionNumber).text = if(ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.Staging)
            SystemLib.getCurrentVersionName(context) + flyAkeedEnvironment + " Build 13"
        else
            SystemLib.getCurrentVersionName(context) + flyAkeedEnvironment
    }

    private fun setAppTheme() {
        // The FLYAKEED theme keeps the layout's own colors; any other theme recolors the action
        // bar, the status bar, the background and the six text labels from the app's color
        // resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<RelativeLayout>(R.id.activity_about).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            findViewById<TextView>(R.id.tvwFlyAkeedMobileLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionMsg).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAllRightsReserved).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwFaCopyright).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the screen is reported each time it returns to the
        // foreground; firebaseAnalytics is already set because onCreate runs first.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.about_us.name, null);
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation is the mirror of the entry animation
        // chosen in onCreate.
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
