/*
 * Shows a contact screen with a call-center number, an email card, a care-screen card and three
 * social-media cards. Startup wraps the context in the chosen locale, recolors views for
 * non-default themes, picks a slide animation by language, fills the number, wires the card clicks
 * and then fetches dynamic settings from the API. A successful response is saved as JSON in shared
 * preferences and the number is refilled from app state. The dial action reads the number back
 * from the TextView, so whatever is shown is what gets dialed.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.io.IOException

import kotlinx.android.synthetic.main.activity_contact_us.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsActivity : AppCompatActivity() {

    /**
     * Log tag passed to Log.e and to the SystemLib failure helper.
     */
    val TAG = "ContactUsActivity"

    /**
     * Set in onCreate, which Android always runs before onResume reads this field.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Wraps the base context before any resource is resolved, so layout and strings load in the
     * locale from LocaleManager.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        setSupportActionBar(toolbarContactUs)

        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !! and that is null until a toolbar is set.
        setAppTheme()

        // Slide direction is mirrored for non-English users; finish plays the opposite pair on
        // exit.
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Filled before the network call so a number shows at once; getSettings refills it after a
        // successful response.
        getFlyAkeedContactNumber()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        initializeUI()
        getSettings()
    }

    /**
     * Priority runs from the string resource, to the settings value, to the logged user's profile
     * value. For example, settings "A" with an empty profile shows "A", while profile "B" shows
     * "B".
     */
    private fun getFlyAkeedContactNumber() {
        val app = FlyAkeedApp.instance!!
        var faCallCenterNumber = ""

        if (app.settings != null) {
            if (!TextUtils.isEmpty(app.settings!!.data.FA_CALL_CENTER_NUMBER))
                faCallCenterNumber = app.settings!!.data.FA_CALL_CENTER_NUMBER
        }
        // The profile number overrides only when the user is logged, loggedUser is non-null and
        // the number is non-empty.
        if (app.isUserLogged) {
            if (app.loggedUser != null) {
                if (!TextUtils.isEmpty(app.loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER))
                    faCallCenterNumber = app.loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER
            }
        }
        // Falls back to the bundled resource when neither source gave a number.
        if (TextUtils.isEmpty(faCallCenterNumber))
            faCallCenterNumber = this.getString(R.string.contact_fa_number)
        tvwMobileFa.text = faCallCenterNumber
    }

    private fun initializeUI() {
        setSupportToolBar()
        cardEmailFa.setOnClickListener {
            sendEmailIntent()
        }
        cardMobileFa.setOnClickListener {
            sendMessageIntent()
        }
        cardAkeedCare.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }
        cardTwitter.setOnClickListener {
            // The package is pinned to the Twitter app. If that app is absent, startActivity
            // throws ActivityNotFoundException, and the catch opens the same URL with no package
            // so any handler can take it.
            val uri1 = Uri.parse("http://twitter.com/examplecompany")
            val twitterAppIntent = Intent(Intent.ACTION_VIEW, uri1)
            twitterAppIntent.setPackage("com.twitter.android")
            try {
                startActivity(twitterAppIntent)
            } catch (e: ActivityNotFoundException) {
                // TWITTER NOT INSTALLED
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/examplecompany")))
            }

        }
        cardFacebook.setOnClickListener {
            val facebookUrl = "https://www.facebook.com/"
            val facebookID = "examplecompany"

            // Starts as the web URL, which stays in use when the Facebook app is not installed.
            var url = facebookUrl + facebookID
            val packageManager = packageManager

            try {
                // getPackageInfo throws NameNotFoundException when the app is missing, leaving url
                // unchanged. Installed versions at or above the threshold get the facewebmodal
                // form wrapping the full web URL, and older ones get the page form with the ID.
                if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                    url = "fb://facewebmodal/f?href=" + url
                } else {
                    url = "fb://page/" + facebookID
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // No package is set, so the system chooses a handler for either the fb scheme or the
            // https URL.
            val facebookAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(facebookAppIntent)
        }

        cardInstagram.setOnClickListener {
            // Pinned to the Instagram app; the fallback in the catch uses a URL without the "_u/"
            // segment and no package.
            val uri = Uri.parse("http://instagram.com/_u/examplecompany")
            val instagramAppIntent = Intent(Intent.ACTION_VIEW, uri)

            instagramAppIntent.setPackage("com.instagram.android")

            try {
                startActivity(instagramAppIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplecompany")))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reports the screen name again.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.contact_us.name, null)
    }

    /**
     * The token stays empty for guests. If isUserLogged is true while loggedUser is null, the !!
     * throws.
     */
    private fun getSettings() {
        var token = ""
        if (FlyAkeedApp.instance!!.isUserLogged) {
            val user = FlyAkeedApp.instance!!.loggedUser!!
            token = user.token
        }

        val call = FlyAkeedApp.instance!!.api.getDynamicSettings(token)

        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so
        // touching views inside them is allowed.
        call.enqueue(object : Callback<SettingsResponse> {
            override fun onResponse(call: Call<SettingsResponse>, response: Response<SettingsResponse>) {
                val settings = response.body()

                if (response.isSuccessful) {
                    val gson = Gson()

                    getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE).edit().putString(getString(R.string.PREF_DYNAMIC_SETTINGS), gson.toJson(settings)).apply()
                    // Reads app.settings and the logged user, not the response body just saved.
                    getFlyAkeedContactNumber()
                } else {
                    try {
                        // Reading errorBody as a string can throw IOException, which is caught and
                        // printed.
                        val jObjError = response.errorBody()
                        var errorString: String? = null
                        if (jObjError != null) {
                            errorString = jObjError.string()
                        }
                        if (!TextUtils.isEmpty(errorString)) {
                            Log.e(TAG, errorString ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                // Transport failures such as no connection go to the shared helper with both
                // user-facing messages.
                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
            }
        })
    }

    /**
     * Plays the reverse of the entry animation after super.finish, so back navigation slides out
     * the way the screen came in.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun sendMessageIntent() {
        val intent = Intent(Intent.ACTION_DIAL)
        // The trim predicate drops spaces and control characters at both ends: " 800 \n" becomes
        // "tel:800". ACTION_DIAL only opens the dialer, so no call permission is needed.
        val callFaNumber = "tel:" + tvwMobileFa.text.toString().trim { it <= ' ' }
        intent.data = Uri.parse(callFaNumber)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "sendMessageIntent: ", e)
        }

    }

    /**
     * The type is assigned twice and the last value, message/rfc822, wins. When no app handles the
     * chooser intent, the catch logs and shows a snackbar.
     */
    private fun sendEmailIntent() {
        val email = Intent(Intent.ACTION_SEND)
        email.type = "text/plain"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.flyakeed_email)))
        email.putExtra(Intent.EXTRA_SUBJECT, "Hello There")
        email.putExtra(Intent.EXTRA_TEXT, "Add Message here")
        email.type = "message/rfc822"
        try {
            startActivity(Intent.createChooser(email, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Log.e(TAG, "sendEmailIntent: ", ex)
            SystemLib.showSnackBarError(activity_contact_us, getString(R.string.no_email_clients_installed), Snackbar.LENGTH_LONG)
        }

    }

    /**
     * The back button calls onBackPressed, which by default finishes the activity, so the
     * overridden exit animation applies.
     */
    private fun setSupportToolBar() {
        setSupportActionBar(toolbarContactUs)
        tvwContactUsTitle.text = getString(R.string.contact_us)
        btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The default FLYAKEED theme keeps the layout's own colors. Other themes recolor the action
     * bar, status bar and background, then give each card the same trio: background fifthColor,
     * icon secondaryColorRes and text eighthColor.
     */
    private fun setAppTheme() {
        val app = FlyAkeedApp.instance!!
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(this.resources.getColor(app.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)
            activity_contact_us.setBackgroundResource(app.fourthColor)
            tvwContactUsLabel.setTextColorRes(app.eighthColor)
            cardEmailFa.setBackgroundTint(app.fifthColor)
            imgEmailContact.setImageTint(app.secondaryColorRes)
            tvwEmailContactLabel.setTextColorRes(app.eighthColor)
            cardMobileFa.setBackgroundTint(app.fifthColor)
            imgMobileIcon.setImageTint(app.secondaryColorRes)
            tvwMobileFa.setTextColorRes(app.eighthColor)
            cardAkeedCare.setBackgroundTint(app.fifthColor)
            imgAkeedCare.setImageTint(app.secondaryColorRes)
            tvwAkeedCareFa.setTextColorRes(app.eighthColor)
            tvwFollowUsThroughLabel.setTextColorRes(app.eighthColor)
            cardTwitter.setBackgroundTint(app.fifthColor)
            imgTwitter.setImageTint(app.secondaryColorRes)
            tvwTwitterLabel.setTextColorRes(app.eighthColor)
            cardFacebook.setBackgroundTint(app.fifthColor)
            imgFacebook.setImageTint(app.secondaryColorRes)
            tvwFacebook.setTextColorRes(app.eighthColor)
            cardInstagram.setBackgroundTint(app.fifthColor)
            imgInstagram.setImageTint(app.secondaryColorRes)
            tvwInstagram.setTextColorRes(app.eighthColor)

        }
    }

}
