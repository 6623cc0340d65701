package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.enums.AppTheme

/**
 * Summary screen for a quick (waitlist) booking. It shows the chosen preferences and passengers
 * and lets the user pick a payment method: credit card, eSAL or corporate account, optionally with
 * the wallet used first.
 */
class QuickBookingSummaryActivity : MyMainCompatActivity() {

    private var gson: Gson

    private var strPreferences: String

    private val REQUEST_EDIT_PREFS: Int
    private val REQUEST_EDIT_PASSENGER_PREFS: Int

    private var nMilesPoints: Int = 0
    private var nSelectedMaxStops: Int = 0

    private var hmPreferenceSelected: LinkedHashMap<String, String>? = null

    private var loggedUser: LoginOtpResponse.User? = null
    private var settingsResponse: SettingsResponse? = null

    private var creditCardSelected: CreditCards? = null

    internal var corporateSelected: UserProfile.CorpAccount? = null
    internal var purposeSelected: UserProfile.PurposeType? = null

    internal var dWalletPoints: Double = 0.0
    internal var hasUseWalletFirst: Boolean = false
    internal var isUseWalletFirst: Boolean = false
    internal var isCorporatePayment: Boolean = false
    internal var isCreditCardPayment: Boolean = false
    internal var isEsalPayment: Boolean = false

    private var isTermsAndConditionChecked: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Step order matters. Preferences, the card, the wallet points and the corporate account and
     * purpose are all resolved before setSummaryDetails and displayCardDetails read them.
     */
    private fun reallyCreate() {
        var instance = FlyAkeedApp.getInstance()
        // The slide direction follows the language, so non-English screens slide in from the
        // opposite side.
        if (instance != null && instance.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // Holds the preferences as a JSON map. An empty value skips parsing and leaves
            // hmPreferenceSelected null, so setPreferenceSelected is not called later.
            strPreferences = extras.getString("WAITLIST_PREFS", "")
            if (!TextUtils.isEmpty(strPreferences)) {
                val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                hmPreferenceSelected = gson.fromJson<LinkedHashMap<String, String>>(strPreferences, type)
                // A non-empty map is expected to carry the selected-stops entry as an integer
                // string. toInt is applied to it directly.
                if (hmPreferenceSelected!!.size > 0) {
                    val strMaxStops: String? =  hmPreferenceSelected!!.get(getString(R.string.intent_selectedstops))
                    nSelectedMaxStops = strMaxStops!!.toInt()
                }
            }
        }

        instance = FlyAkeedApp.getInstance()
        loggedUser = instance?.getLoggedUser()

        // Card choice: the profile's default card, else the first verified card, else the first
        // card. With a null or empty list no card is selected.
        if (loggedUser?.userProfile?.data?.defaultCreditCard != null)
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        else {
            val cardList: List<CreditCards>? = loggedUser?.userProfile?.data?.cc_list
            if (cardList != null && cardList.isNotEmpty()) {
                creditCardSelected = cardList.firstOrNull { t -> t.isVerified }
                if (creditCardSelected == null) {
                    creditCardSelected = cardList.first()
                }
            }
        }

        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null)
            // wallet_point arrives as a string. For example "250" gives 250, while "12.5" or ""
            // gives 0 because toIntOrNull returns null.
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<Button>(R.id.btnChangePreferences).setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                val intentToEdit = Intent(this@QuickBookingSummaryActivity, QuickPreferenceActivity::class.java)
                intentToEdit.putExtra("IS_EDIT_PREFS", true)
                // The current JSON is passed back so the edit screen opens with the existing
                // selection.
                intentToEdit.putExtra("WAITLIST_PREFS", strPreferences)
                startActivityForResult(intentToEdit, REQUEST_EDIT_PREFS)
            }

        })

        findViewById<Button>(R.id.btnChangePassengers).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent (this@QuickBookingSummaryActivity, PassengerSelectionActivity::class.java)
                intent.putExtra("IS_EDIT_PREFS", true)
                intent.putExtra("IS_WAITLIST", true)
                startActivityForResult(intent, REQUEST_EDIT_PASSENGER_PREFS)
            }
        })

        // The two-argument fromHtml exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_LEGACY))
        } else {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(Html.fromHtml(getString(R.string.should_you_have_any_questions)))
        }

        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        this@QuickBookingSummaryActivity,
                        AkeedCareActivity::class.java
                    )
                )
            }
        })

        findViewById<ImageButton>(R.id.btnChatSupport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_support_white))
                startActivity(Intent (this@QuickBookingSummaryActivity, AkeedCareActivity::class.java))
            }
        })

        // Tapping the header flips the switch, which also fires its checked-change listener.
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
            }
        })

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                FlyAkeedApp.getInstance()!!.showToolTip(v!!, getString (R.string.cvv_info), this@QuickBookingSummaryActivity)
            }
        })

        // Row taps delegate to the checkbox so the checkbox's guards and side effects still apply.
        findViewById<RelativeLayout>(R.id.relCorporatePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
            }
        })

        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToCreditCardList()
            }
        })

        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Editing the CVC clears any validation error shown on it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.tlCvc).setErrorEnabled(false)
                findViewById<TextInputLayout>(R.id.tlCvc).setError(null)
            }
        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener {
            goToCreditCardList()
        }

        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }

        findViewById<RelativeLayout>(R.id.relEsalPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbEsal).callOnClick()
        }

        // Toggles terms acceptance. The book button is only re-validated here, so any new path
        // that changes isTermsAndConditionChecked must also call validateBookRequestButton.
        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                isTermsAndConditionChecked = !isTermsAndConditionChecked
                if (isTermsAndConditionChecked) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    // The filled icon is tinted with the secondary colour only for themes other
                    // than FLYAKEED.
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }
                } else {
                    // The tint is cleared first so the unchecked icon is not drawn in the theme
                    // colour.
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList = null
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                validateBookRequestButton()
            }
        })

        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
            }
        })

        setMaxDuration()

        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The URL is the external mobile-web base, then the terms hash route, then the
                // default language code.
                val strWebUrl =  FlyAkeedApp.getInstance()!!.getSettings()!!.getData().getProdUrlExternalMobileWeb() + "#/external/terms/" + FlyAkeedApp.getInstance()!!.getDefaultLang()
                val intent = Intent (this@QuickBookingSummaryActivity, WebViewActivity::class.java)
                intent.putExtra("IS_TERMS_AND_CON", true)
                intent.putExtra("URL_WEB", strWebUrl)
                intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
                firebaseAnalytics!!.setCurrentScreen(
                    this@QuickBookingSummaryActivity, FirebaseScreenNames.view_terms.name,
                    null);
                startActivity(intent)
            }
        })

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                displayTotalSummary()
            }
        })

        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(object: TextWatcher{

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the voucher field resets its error, shows the apply button again and hides
            // the voucher line in the payment summary.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence.isNullOrBlank()) {
                    findViewById<TextInputLayout>(R.id.textInputVoucherCode).setErrorEnabled(false)
                    findViewById<TextInputLayout>(R.id.textInputVoucherCode).setError(null)
                    findViewById<View>(R.id.btnApplyCode).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvwPaymentSummaryVoucherLbl).visibility = View.GONE
                }
            }

        })

        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                // Guard against removing the last payment method. With no wallet points, the tap
                // is ignored when the card is the only method selected and the wallet cannot cover
                // the price. With wallet points, it is ignored when the card is the only method
                // and wallet-first is off.
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && !isEsalPayment && isCreditCardPayment && !isWalletAmountEnoughForTicketPrice)
                        return
                } else {
                    if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isCreditCardPayment && !isCorporatePayment && !isEsalPayment)
                        return
                }

                // The flag is flipped before the other boxes are clicked. That way the eSAL
                // handler's guard sees another method selected and lets its own box clear.
                isCreditCardPayment = !isCreditCardPayment
                if (isCreditCardPayment) {
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }

                    // The card details row is shown only while card payment is selected.
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.VISIBLE)
                    if (isCorporatePayment)
                        findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbEsal).callOnClick()
                    // Card payment re-enables the wallet-first switch and its header, which
                    // corporate payment disables.
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                } else {
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.GONE)
                    findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                // When the wallet alone covers the price, changing the card selection turns
                // wallet-first off. The switch listener then runs
                // checkIfWalletIsEnoughForMaxPrice(false) if hasUseWalletFirst is set.
                if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                    findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(false)

                validateBookRequestButton()
            }
        })

        findViewById<ImageButton>(R.id.cbEsal).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                // The same last-method guard as the card box, applied to eSAL.
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && isEsalPayment && !isCreditCardPayment && !isWalletAmountEnoughForTicketPrice)
                        return
                } else {
                    if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isEsalPayment && !isCreditCardPayment && !isCorporatePayment)
                        return
                }

                // Flipped before the card box is clicked so the card handler's guard lets it
                // clear.
                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbEsal).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbEsal).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }

                    findViewById<RelativeLayout>(R.id.relEsalPayment).setVisibility(View.VISIBLE)
                    if (isCorporatePayment)
                        findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                    if (isCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                } else {
                    findViewById<ImageButton>(R.id.cbEsal).imageTintList = null
                    findViewById<ImageButton>(R.id.cbEsal).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                    findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(false)

                validateBookRequestButton()
            }
        })

        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Switch changes only update state when the wallet-first option is available.
                // Otherwise the toggle has no effect on isUseWalletFirst.
                if (hasUseWalletFirst) {
                    isUseWalletFirst = isChecked
                    checkIfWalletIsEnoughForMaxPrice(isChecked)
                }
            }
        })

        findViewById<ImageButton>(R.id.cbCorporatePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Corporate payment cannot be chosen while the company or purpose still shows its
                // placeholder text. Taps while it is already selected are ignored.
                if (isCorporatePayment ||
                    findViewById<TextView>(R.id.txtBusinessCompany).text.equals(getString(R.string.business_company)) ||
                    findViewById<TextView>(R.id.txtBusinessPurpose).text.equals(getString(R.string.purpose_of_booking)))
                    return

                isCorporatePayment = !isCorporatePayment

                if (isCorporatePayment) {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }
                    // The customer account number row is shown only while corporate payment is
                    // selected.
                    findViewById<View>(R.id.relAccountNumberCustomer).setVisibility(View.VISIBLE)

                    if (isCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbEsal).callOnClick()

                    // Corporate payment disables wallet-first, both the switch and the header row
                    // that toggles it.
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                } else {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                    findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                    findViewById<View>(R.id.relAccountNumberCustomer).setVisibility(View.GONE)

                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                }

                validateBookRequestButton()
            }
        })

        settingsResponse = FlyAkeedApp.getInstance()!!.getSettings()

        // For business-trip flights the company and purpose cached earlier in the flow are used.
        // Otherwise the first corporate account and its first purpose type are preselected, and
        // both stay null when the lists are empty.
        if (FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) {
            corporateSelected = FlyAkeedApp.getInstance()!!.getCacheCompanySelected()
            purposeSelected = FlyAkeedApp.getInstance()!!.getCachePurposeOfFlightSelected()
        } else {
            val lstCorps: ArrayList<UserProfile.CorpAccount>? = loggedUser?.userProfile?.data?.corp_accounts
            if (lstCorps != null && lstCorps.size > 0) {
                corporateSelected = lstCorps.get(0)

                // select default purpose
                val purposes = loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type
                if (purposes != null && purposes.size > 0) {
                    purposeSelected = purposes.get(0)
                }
            }
        }

        // Must run after the payment, corporate and purpose fields above are set, since it
        // presents them.
        setSummaryDetails()

        displayCardDetails()

        // Preferences are applied only when the intent carried a parsed map.
        if (hmPreferenceSelected != null)
            setPreferenceSelected()

        instance = FlyAkeedApp.getInstance()
        // The advisory banner is shown only when the app flag is on. Its button opens the
        // configured URL in an external viewer.
        if (instance != null && instance.enableCovidAlerts)  {
            findViewById<RelativeLayout>(R.id.relCovidAlert).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvwAlertTitle).setText(getString(R.string.covid19_advisory))
            findViewById<TextView>(R.id.tvwAlertDesc).setText(getString(R.string.due_to_covid19))
            findViewById<Button>(R.id.btnLearnMore).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.covid19_url_learn_more))))
                }
            })
       } else {
            findViewById<RelativeLayout>(R.id.relCovidAlert).setVisibility(View.GONE)
        }
    }
}
