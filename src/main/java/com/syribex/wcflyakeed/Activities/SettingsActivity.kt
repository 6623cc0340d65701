/*
 * Runs the settings screen, where the user switches the interface language between English and
 * Arabic, picks a display currency and toggles the SMS notification preference. onCreate wires the
 * click handlers, restores the SMS switch from shared preferences and builds the currency arrays.
 * onStart then loads the logged-in user and refreshes the profile from the server. A confirmed
 * currency choice goes to the server through updateCurrency for logged-in users and is saved
 * locally only after the server accepts it; guests get only the local save. A language change sets
 * the new locale, reports it to the server for logged-in users, and restarts the app from its
 * launch activity.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UpdateInfoResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.onesignal.OneSignal

import kotlinx.android.synthetic.main.activity_settings.*

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsActivity : MyMainCompatActivity() {
    private val gson = Gson()

    /**
     * Assigned only in onStart, and only when the app reports a logged-in user; updateCurrency,
     * updateLanguage and getUserProfile dereference it with !! and so depend on onStart having run
     * first.
     */
    private var userLogged: LoginOtpResponse.User? = null
    private var currency: Currency? = null
    /**
     * Parallel to arrCurrenciesObjects: the same index in both arrays refers to the same entry of
     * SystemLib.lstCurrencies. The codes feed the NumberPicker labels, and the objects are looked
     * up by the picked index when the choice is confirmed.
     */
    private var arrCurrencies: Array<String?>? = null
    private var arrCurrenciesObjects: Array<Currency?>? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays 0 when no currency matches, and changes on every scroll of the picker, so a cancelled
     * dialog still leaves the last scrolled index as the start position next time.
     */
    private var nCurrencyIndexSelected: Int = 0

    private var snackBarLoading: TSnackbar? = null
    /**
     * Looked up on every access rather than cached, so it resolves against the current content
     * view inside async callbacks.
     */
    private val rootView: View get() = findViewById(R.id.activity_settings)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbarSettings)

        setSupportActionBar(toolbar)

        // Must come after setSupportActionBar, because setAppTheme colours supportActionBar
        // through !!.
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val appInstance = FlyAkeedApp.getInstance()
        // Read before loadCurrency, which uses it to preselect the matching picker row.
        currency = appInstance!!.defaultCurrency

        // The slide direction is mirrored for the Arabic layout; finish plays the opposite pair so
        // leaving the screen reverses the entry.
        if (appInstance.isEnglish()) {
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        findViewById<CardView>(R.id.cardLang).setOnClickListener {
            SystemLib.displayQuestionMessage(
                this,
                getString(R.string.change_language),
                getString(R.string.content_change_lang),
                getString(R.string.change_language_yes),
                getString(R.string.change_language_cancel),
                View.OnClickListener {
                    // The flag is raised before setNewLocale runs, and setNewLocale raises it
                    // again on each restart path it takes.
                    FlyAkeedApp.getInstance()!!.refreshAppOnly = true
                    setNewLocale()
                },
                View.OnClickListener {

                }
            )
        }

        findViewById<CardView>(R.id.cardCurrency).setOnClickListener { displayCurrenciesDialog() }

        findViewById<RelativeLayout>(R.id.relSmsNotif).setOnClickListener {
            // A tap anywhere on the row flips the switch first; the new checked state is then
            // written, so the stored value always matches what the user sees.
            findViewById<Switch>(R.id.switchSmsNotif).isChecked = !findViewById<Switch>(R.id.switchSmsNotif).isChecked
            this@SettingsActivity.getSharedPreferences(
                this@SettingsActivity.getString(
                    R.string.SHARED_PREF
                ), Context.MODE_PRIVATE
            ).edit()
                .putBoolean(
                    this@SettingsActivity.getString(R.string.PREF_IS_SMS_NOTIF),
                    findViewById<Switch>(R.id.switchSmsNotif).isChecked
                )
                .apply()
        }

        val sharedPreference = this@SettingsActivity.getSharedPreferences(
            this@SettingsActivity.getString(R.string.SHARED_PREF),
            Context.MODE_PRIVATE
        )

        // With no stored value yet, the switch defaults to off.
        findViewById<Switch>(R.id.switchSmsNotif).isChecked = sharedPreference.getBoolean(
            this@SettingsActivity.getString(R.string.PREF_IS_SMS_NOTIF),
            false
        )

        // Must run after currency is assigned so that nCurrencyIndexSelected points at the user's
        // current currency.
        loadCurrency()

    }

    private fun loadCurrency() {
        // Both arrays are sized from the same list, so the picker labels and the objects stay
        // index-aligned. Example: for lstCurrencies [SAR, USD, EUR] and a default currency of USD,
        // the loop sets nCurrencyIndexSelected to 1.
        arrCurrencies = arrayOfNulls(SystemLib.lstCurrencies.size)
        arrCurrenciesObjects = arrayOfNulls(SystemLib.lstCurrencies.size)
        for (i in SystemLib.lstCurrencies.indices) {
            arrCurrencies!![i] = SystemLib.lstCurrencies[i].code
            arrCurrenciesObjects!![i] = SystemLib.lstCurrencies[i]

            if (currency != null) {
                // If the same code appears more than once, the last match wins; a null currency
                // leaves the index unchanged.
                if (currency!!.code == SystemLib.lstCurrencies[i].code) {
                    nCurrencyIndexSelected = i
                }
            }
        }
    }

    private fun displayCurrenciesDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_currency_selection_layout, null, false)
        val npCurrencies = view.findViewById<NumberPicker>(R.id.npCurrency)
        npCurrencies.minValue = 0
        // The range 0..size-1 matches the length of arrCurrencies, which NumberPicker needs so
        // that each value has a label.
        npCurrencies.maxValue = SystemLib.lstCurrencies.size - 1
        npCurrencies.value = nCurrencyIndexSelected
        npCurrencies.wrapSelectorWheel = true
        npCurrencies.displayedValues = arrCurrencies
        // Blocks the picker's editable text field, so a value can only be chosen by scrolling.
        npCurrencies.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npCurrencies.setOnValueChangedListener { _, _, nNewValue -> nCurrencyIndexSelected = nNewValue }
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.set)) { dialog, _ ->
            //Set currency
            dialog.dismiss()
            // Resolves the picked index back to its Currency object; the !! relies on loadCurrency
            // having filled every slot.
            val selectedCurrency = arrCurrenciesObjects!![nCurrencyIndexSelected]!!
            val appInstance = FlyAkeedApp.getInstance()
            // Logged-in users must pass a connectivity check and a server update before anything
            // is stored; guests only change the local preference.
            if (appInstance!!.isUserLogged()) {
                checkInternetUpdateCurrency(selectedCurrency)
            } else {
                saveCurrencyToLocal(selectedCurrency)
            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun checkInternetUpdateCurrency(selectedCurrency: Currency) {
        var bInternetConnectionFlag = false
        //Let's check first if there's internet connection
        val connectivityMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityMgr.activeNetworkInfo
        // Starts as the generic no-internet text, which the failover case below may replace.
        var strInternetFailMsg = getString(R.string.no_internet_connection)
        if (activeNetwork != null) {
            // The failover message is only shown if the network also reports as neither connected
            // nor connecting.
            if (activeNetwork.isFailover) {
                strInternetFailMsg = getString(R.string.internet_fail_over)
            }
            // A network that is connected or still connecting counts as online.
            if (activeNetwork.isConnectedOrConnecting) {
                bInternetConnectionFlag = true
            }
        } else {
            strInternetFailMsg = getString(R.string.no_internet_connection)
        }
        // When offline, only the error is shown: nothing is sent or saved, and the displayed
        // currency stays as it was.
        if (!bInternetConnectionFlag) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_settings), strInternetFailMsg, TSnackbar.LENGTH_SHORT)
        } else {
            updateCurrency(selectedCurrency)
        }
    }

    private fun updateCurrency(selectedCurrency: Currency) {
        val tos = getString(R.string.please_wait)
        showLoadingView(tos)
        val params = HashMap<String, String>()
        params["currency"] = selectedCurrency.code

        val appInstance = FlyAkeedApp.getInstance()

        // The empty-token branch is only reached if the login state changes between the dialog
        // check and this call, since only logged-in users are routed here.
        val token = if (appInstance!!.isUserLogged()) {
            userLogged!!.token
        } else {
            ""
        }

        // The same profile endpoint serves both currency and language changes, each sent as a map
        // with a single key.
        val callUpdateProfile = appInstance.api.updateProfileInfo(token, params.toMap())
        callUpdateProfile.enqueue(object : Callback<UpdateInfoResponse> {
            override fun onResponse(
                call: Call<UpdateInfoResponse>,
                response: Response<UpdateInfoResponse>
            ) {
                // The local copy is saved only after the server accepts the change.
                // saveCurrencyToLocal already sets tvwCurrency, and the block below assigns the
                // same text again.
                if (response.isSuccessful) {
                    SystemLib.showSnackBarSuccess(rootView, getString(R.string.currency_selected_successfully), TSnackbar.LENGTH_SHORT)
                    saveCurrencyToLocal(selectedCurrency)

                    if (appInstance.isEnglish()) {
                        tvwCurrency.text = selectedCurrency.code
                    } else {
                        // In the Arabic UI, Saudi riyal is shown with a localized label.
                        // Upper-casing with Locale.ENGLISH makes "sar" match too, whatever the
                        // device locale's casing rules.
                        if (selectedCurrency.code.toUpperCase(Locale.ENGLISH) == "SAR") {
                            tvwCurrency.text = getString(R.string.sar)
                        } else {
                            tvwCurrency.text = selectedCurrency.code
                        }
                    }
                } else {
                    var strFailureMsg: String
                    // Reading errorBody().string() can throw IOException; in that case the generic
                    // unstable-connection message is used instead of the parsed server error.
                    try {
                        strFailureMsg = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(), getString(R.string.unable_to_update),
                            getString(R.string.unable_to_process_request),
                            "SettingsActivity"
                        )
                    } catch (e: IOException) {
                        strFailureMsg = getString(R.string.unstable_conn)
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(rootView, strFailureMsg, TSnackbar.LENGTH_SHORT)
                }
                // Runs after both the success and the error branch, so the loading bar is cleared
                // for every HTTP response.
                hideLoadingView()
            }

            override fun onFailure(
                call: Call<UpdateInfoResponse>,
                t: Throwable
            ) {
                // Transport failures use the longer snackbar duration, unlike the short one used
                // for HTTP errors.
                hideLoadingView()
                val strFailureMsg = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "SettingsActivity"
                )

                SystemLib.showSnackBarError(
                    rootView,
                    strFailureMsg,
                    TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    private fun saveCurrencyToLocal(selectedCurrency: Currency){
        val spCurrency = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val ediCurr = spCurrency.edit()
        // The whole Currency object is stored as Gson JSON under PREF_CURRENCY_JSON; apply()
        // writes in the background without blocking the UI thread.
        ediCurr.putString(getString(R.string.PREF_CURRENCY_JSON), gson.toJson(selectedCurrency))
        ediCurr.apply()

        val appInstance = FlyAkeedApp.getInstance()

        if (appInstance!!.isEnglish()) {
            tvwCurrency.text = selectedCurrency.code
        } else {
            if (selectedCurrency.code.toUpperCase(Locale.ENGLISH) == "SAR") {
                tvwCurrency.text = getString(R.string.sar)
            } else {
                tvwCurrency.text = selectedCurrency.code
            }
        }
    }

    /**
     * On a successful response the app restarts from its launch intent. On a non-successful
     * response it only hides the loading bar. On a transport failure it restarts through
     * SystemLib.restartApp with 2000 as the delay argument. The OneSignal "lang" tag is sent in
     * every case.
     */
    private fun updateLanguage(strSelectedLang: String) {
        val tos = getString(R.string.please_wait)
        showLoadingView(tos)
        val params = HashMap<String, String>()
        params["language"] = strSelectedLang
        val appInstance = FlyAkeedApp.getInstance()

        val token = if (appInstance!!.isUserLogged()) {
            userLogged!!.token
        } else {
            ""
        }

        val callUpdateProfile = appInstance.api.updateProfileInfo(token, params.toMap())
        callUpdateProfile.enqueue(object : Callback<UpdateInfoResponse?> {
            override fun onResponse(
                call: Call<UpdateInfoResponse?>,
                response: Response<UpdateInfoResponse?>
            ) {
                hideLoadingView()
                if (response.isSuccessful) {
                    val packageManager = baseContext.packageManager
                    val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)
                    // Clearing the activity stack makes the launch activity rebuild under the
                    // locale that setNewLocale already applied.
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    FlyAkeedApp.getInstance()!!.refreshAppOnly = true
                    startActivity(intent)
                }
                // Sent whether or not the server accepted the change, so the push tag follows the
                // local language choice.
                OneSignal.sendTag("lang", strSelectedLang)
            }

            override fun onFailure(
                call: Call<UpdateInfoResponse?>,
                t: Throwable
            ) {
                hideLoadingView()
                OneSignal.sendTag("lang", strSelectedLang)
                SystemLib.restartApp(this@SettingsActivity, 2000, null)
            }
        })
    }

    public override fun onStart() {
        super.onStart()

        val appInstance = FlyAkeedApp.getInstance()

        // The currency label is first filled from the cached login profile, and getUserProfile
        // then replaces it with the server's current value.
        if (appInstance!!.isUserLogged()) {
            userLogged = appInstance.loggedUser
            tvwCurrency!!.text = userLogged!!.userProfile.data.currency

            getUserProfile()
        }
        val res = resources
        // The locale string is lowercased and compared exactly: "en" and "en_us" give English,
        // "ar" and "ar_ar" give Arabic. Any other value, such as "ar_sa", keeps the English label
        // set just below.
        val locale = res.configuration.locale.toString().lowercase(Locale.ENGLISH)

        var interfaceLang = getString(R.string.english)

        if (locale.equals("en", true) || locale.equals("en_us", true)) {
            interfaceLang = getString(R.string.english)
        }

        if (locale.equals("ar", true) || locale.equals("ar_ar", true)) {
            interfaceLang = getString(R.string.arabic)
        }

        tvwInterfaceLang.text = interfaceLang
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view on every resume, not just on first creation.
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.display_settings.name,
            null
        )
    }

    override fun finish() {
        super.finish()

        // Called after super.finish() so that the exit animation replaces the default one,
        // mirrored by language as in onCreate.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        }
    }

    /**
     * Toggles between two languages: "en" or "en_us" switches to "ar", and "ar" switches to "en".
     * Any other locale string matches neither branch and changes nothing. The locale is set
     * locally before any server call, so it is already applied even if the profile update then
     * fails.
     */
    fun setNewLocale() {
        val strLang = LocaleManager.getLocale(resources).toString().lowercase(Locale.ENGLISH)

        if (strLang.equals("en", true) || strLang.equals("en_us", true)) {
            LocaleManager.setNewLocale(this, "ar")
            val appInstance = FlyAkeedApp.getInstance()

            if (appInstance!!.isUserLogged()) {
                updateLanguage("ar")
            } else {
                val packageManager = baseContext.packageManager
                val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                FlyAkeedApp.getInstance()!!.refreshAppOnly = true
                startActivity(intent)
            }
        } else if (strLang.equals("ar", true)) {
            LocaleManager.setNewLocale(this, "en")
            val appInstance = FlyAkeedApp.getInstance()

            if (appInstance!!.isUserLogged()) {
                updateLanguage("en")
            } else {
                val packageManager = baseContext.packageManager
                val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)
                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                FlyAkeedApp.getInstance()!!.refreshAppOnly = true
                startActivity(intent)
            }
        }
    }

    /**
     * Kept in snackBarLoading so that hideLoadingView dismisses the same snackbar instance that
     * this call created.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_settings,
            this,
            activity_settings
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            activity_settings
        )
    }

    /**
     * Uses the login token and the app's default language. On success it marks the card whose
     * credit_cardid equals default_cc as defaultCreditCard on the returned object, but only the
     * currency reaches the screen; a failure is only logged.
     */
    private fun getUserProfile() {
        //Get user profile
        val appInstance = FlyAkeedApp.getInstance()

        val callUserProfile = appInstance!!.api.getUserProfile(
            userLogged!!.token,
            appInstance.defaultLang
        )
        callUserProfile.enqueue(object : Callback<UserProfile?> {
            override fun onResponse(
                call: Call<UserProfile?>,
                response: Response<UserProfile?>
            ) {
                val userProfile = response.body()
                if (response.isSuccessful && userProfile != null) {
                    // Stops at the first matching card; a null default_cc or no match leaves
                    // defaultCreditCard untouched.
                    for (card in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null) {
                            if (userProfile.data.default_cc == card.credit_cardid) {
                                userProfile.data.defaultCreditCard = card
                                break
                            }
                        }
                    }

                    // Overwrites the cached value set in onStart with the currency the server
                    // currently holds.
                    tvwCurrency.text = userProfile.data.currency
                }
            }

            override fun onFailure(
                call: Call<UserProfile?>,
                t: Throwable
            ) {
                val strFailure = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "MoreFragment"
                )
                Log.e(
                    "UserProfile",
                    strFailure
                )
            }
        })
    }

    /**
     * Recolours the action bar, status bar, background, both cards, their labels and their edit
     * icons from the app's colour resources. This happens only for themes other than FLYAKEED,
     * which keep the layout's own colours.
     */
    private fun setAppTheme() {
        val appInstance = FlyAkeedApp.getInstance()
        if (appInstance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(appInstance.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, appInstance.statusBarColorRes)
            //Set special theme
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, appInstance.primaryColorRes))
            activity_settings.setBackgroundResource(appInstance.fourthColor)
            cardCurrency.setBackgroundResource(appInstance.fifthColor)

            tvwCurrencyLabel.setTextColorRes(appInstance.eighthColor)
            tvwCurrency.setTextColorRes(appInstance.eighthColor)
            imageViewCurrencyEdit.setImageTint(appInstance.eighthColor)

            cardLang.setBackgroundResource(appInstance.fifthColor)
            tvwInterfaceLabel.setTextColorRes(appInstance.eighthColor)
            tvwInterfaceLang.setTextColorRes(appInstance.eighthColor)
            imageViewLanguageEdit.setImageTint(appInstance.eighthColor)
        }
    }
}
