/*
 * Shows a help menu screen whose cards each open another screen: about, FAQ, privacy policy and
 * terms in a web view activity, walkthrough, tutorial, contact form, or a rating action through
 * SystemLib. onCreate runs in a fixed order. It inflates the layout, installs the toolbar,
 * recolors views for non-default themes, picks a slide direction by language and wires the click
 * listeners. Most card handlers record an analytics screen name just before starting their target,
 * and onResume records the help screen name again whenever this screen returns to the front.
 * finish plays the mirror of the slide used on entry.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : MyMainCompatActivity() {
    // Assigned in onCreate. The click handlers and onResume read it, so touching it before
    // onCreate runs throws UninitializedPropertyAccessException.
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view references used below only resolve after this layout is inflated.
        setContentView(R.layout.activity_help)
        // This must run before setAppTheme, which reads supportActionBar with !! and would throw
        // if no action bar had been installed yet.
        setSupportActionBar(toolbarHelp)

        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // English slides the new screen in from the right, and any other language uses the
        // mirrored pair. The choice is read from the app instance each time, and a null instance
        // throws at the !!.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        initializeUI()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }

        cardAbout.setOnClickListener {
            val intent = Intent(this@HelpActivity, AboutActivity::class.java)
            startActivity(intent)
        }
        cardFAQ.setOnClickListener {
            var intent = Intent(this@HelpActivity, WebViewActivity::class.java)
            // The base URL from settings is read, but the links below are fixed
            FlyAkeedApp.getInstance()!!.settings?.data?.prodUrlExternalMobileWeb
            // The page chosen depends on isEnglish at tap time. The URL_WEB and TITLE keys must
            // match the names the receiving activity looks up, or it gets no value.
            intent.putExtra("URL_WEB",
                if (FlyAkeedApp.getInstance()!!.isEnglish) "https://portal.example/en-us/giddam-faq-en"
                else "https://portal.example/ar-sa/giddam-faq")
            intent.putExtra("TITLE", getString(R.string.faq))
            // Logged before startActivity, so the name is attached to this activity. onResume
            // overwrites it with view_help when the user comes back.
            firebaseAnalytics.setCurrentScreen(
                this as Activity,
                FirebaseScreenNames.view_faqs.name,
                null
            )
            startActivity(intent)
        }
        cardPrivacyPolicy.setOnClickListener {
            var intent = Intent(this@HelpActivity, WebViewActivity::class.java)
            FlyAkeedApp.getInstance()!!.settings?.data?.prodUrlExternalMobileWeb
            intent.putExtra("URL_WEB",
                if (FlyAkeedApp.getInstance()!!.isEnglish) "https://portal.example/en-us/giddam-privacy-policy"
                else "https://portal.example/ar-sa/giddam-privacy-policy")
            intent.putExtra("TITLE", getString(R.string.privacy_policy))
            firebaseAnalytics.setCurrentScreen(
                this as Activity,
                FirebaseScreenNames.view_policy.name,
                null
            )
            startActivity(intent)
        }
        cardTermsAndCond.setOnClickListener {
            var intent = Intent(this@HelpActivity, WebViewActivity::class.java)
            FlyAkeedApp.getInstance()!!.settings?.data?.prodUrlExternalMobileWeb
            val urlTerms = if (FlyAkeedApp.getInstance()!!.isEnglish) "https://portal.example/en-us/giddam-terms-and-conditions"
                else "https://portal.example/ar-sa/giddam-terms-and-conditions"
            // Only the terms card sets this flag. The FAQ and privacy intents leave it absent.
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", urlTerms)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(
                this as Activity,
                FirebaseScreenNames.view_terms.name,
                null
            )
            startActivity(intent)
        }
        cardWalkthrough.setOnClickListener {
            val intent = Intent(this@HelpActivity, AppWalkthroughActivity::class.java)
            intent.putExtra("IS_FROM_HELP", true)
            firebaseAnalytics.setCurrentScreen(
                this as Activity,
                FirebaseScreenNames.walkthrough.name,
                null
            )
            startActivity(intent)
        }
        // Unlike the FAQ, policy, terms, walkthrough and rating cards, the tutorial and contact
        // handlers log no screen name. IS_DISPLAY_ONLY is always passed as true here.
        cardTutorial.setOnClickListener {
            val intent = Intent(this@HelpActivity, TheNewInterfaceActivity::class.java)
            intent.putExtra("IS_DISPLAY_ONLY", true)
            startActivity(intent)
        }
        cardRateUs.setOnClickListener {
            firebaseAnalytics.setCurrentScreen(
                this as Activity,
                FirebaseScreenNames.rate_flyakeed.name,
                null
            )
            SystemLib.openPlayStore(this)
        }

        cardContactUs.setOnClickListener {
            val intent = Intent(this@HelpActivity, ContactUsActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setAppTheme() {
        // For the FLYAKEED theme nothing is recolored and the layout's own colors stay. Any other
        // theme repaints the action bar, status bar, backgrounds, every card and its labels from
        // color resources held by the app instance.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            // The header strip and the action bar share primaryColorRes, while the root view takes
            // fourthColor as a background resource.
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            activity_help.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            // Each card follows one pattern: tint from fifthColor, title from eighthColor and,
            // where the card has a subtitle, that text from thirtheenthColor. A new card needs the
            // same calls here to match the theme.
            cardAbout.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwAbouts.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwFlyAkeedMobile.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            cardContactUs.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwContactUsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardTermsAndCond.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwTermsCon.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwAllStuffYouNeedToKnow.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            cardPrivacyPolicy.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPrivacyPolicyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwImportantForBothOfUs.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            cardFAQ.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwFaqLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwFrequentlyAskedQuestions.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            cardRateUs.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwRateUs.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardWalkthrough.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwWalkthroughLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardTutorial.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwTutorialLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and after each return from a child screen, so the recorded screen
        // switches back to view_help.
        firebaseAnalytics.setCurrentScreen(this as Activity, FirebaseScreenNames.view_help.name, null)

    }

    override fun finish() {
        // The transition is set after super.finish so it applies to this closing. The pairs are
        // the reverse of onCreate's, so in English the screen leaves toward the right.
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
