package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.enums.AppTheme

/**
 * Screen for joining the membership and choosing how to pay for it. Existing members get their
 * membership details and auto-renew instead of the join form.
 */
class AkeedHawksActivity : MyMainCompatActivity() {
    private var creditCardSelected: CreditCards? = null
    var isTermsAndConditionChecked = false
    /**
     * The three payment flags below are changed only by the cbCreditCard, cbSadad and
     * cbBankTransfer handlers. After the initial click in onCreate, exactly one of them is true.
     */
    var isCheckedCreditCardPayment = false
    var isSadadPayment = false
    var isBankTransferPayment = false
    var isWalletAmountEnoughForTicketPrice = false
    private var broadcastReceiver: BroadcastReceiver? = null
    lateinit var loggedUser: LoginOtpResponse.User
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val onJoinMembershipClickListener = View.OnClickListener { validateJoinMembership() }

    /**
     * Order matters here. All payment listeners must be attached before cbCreditCard is clicked
     * programmatically near the end. creditCardSelected must also be set before that click.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hawks_vip)
        setSupportActionBar(findViewById(R.id.toolbarHawksVip))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setSupportActionBar(findViewById(R.id.toolbarHawksVip))
        // The slide direction is mirrored when the app language is not English.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left) else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        // This throws if no user is logged in, so the screen needs a logged-in user.
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser!!
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the label forwards to the checkbox, so both toggle the same flag.
                findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
            }
        })
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears a previous CVC error right away.
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                isTermsAndConditionChecked = !isTermsAndConditionChecked
                if (isTermsAndConditionChecked) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                    // The default FLYAKEED theme keeps the drawable's own colors. Other themes
                    // tint it with the secondary color.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                } else {
                    // The tint is cleared before the unchecked icon is set, so the secondary color
                    // does not carry over to it.
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList = null
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.mipmap.ic_unchecked))
                }
                // The join state is validated again after every terms toggle.
                validateJoinMembership()
            }
        })
        findViewById<RelativeLayout>(R.id.relBankTransferSelection).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayBanksSelectionDialog()
            }
        })
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updateCreditCard()
            }
        })
        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updateCreditCard()
            }
        })

        // Payment types are mutually exclusive; the only selected type cannot be unselected
        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (isSadadPayment || isBankTransferPayment || !isCheckedCreditCardPayment) {
                    // The flag must flip before the other checkboxes are clicked below. Their
                    // guards only let them unselect while this flag is already true. Otherwise a
                    // sole selected Sadad or bank transfer would stay on.
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
                        if (isSadadPayment)
                            // The nested click takes that handler's unselect branch, so it does
                            // not recurse back into this one.
                            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
                        validateJoinMembership()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // When the wallet covers the price, picking a payment type turns "use
                        // wallet first" off. That fires the switch listener below.
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                        }

                    } else {
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
                        findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.mipmap.ic_unchecked))
                    }
                }
            }
        })
        findViewById<ImageButton>(R.id.cbSadad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same rule as the credit card handler: this handler does nothing when Sadad is
                // the only selected type.
                if (isCheckedCreditCardPayment || isBankTransferPayment || !isSadadPayment) {
                    isSadadPayment = !isSadadPayment
                    if (isSadadPayment) {
                        findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbSadad).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }
                        if (isCheckedCreditCardPayment)
                            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
                        validateJoinMembership()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                        }

                    } else {
                        findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
                        findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.mipmap.ic_unchecked))
                    }
                }
            }
        })

        findViewById<ImageButton>(R.id.cbBankTransfer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same rule: this handler does nothing when bank transfer is the only selected
                // type.
                if (isCheckedCreditCardPayment || isSadadPayment || !isBankTransferPayment) {
                    isBankTransferPayment = !isBankTransferPayment
                    if (isBankTransferPayment) {
                        findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbBankTransfer).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }
                        // The bank selection row is visible only while bank transfer is selected.
                        findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.VISIBLE
                        if (isCheckedCreditCardPayment)
                            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
                        validateJoinMembership()
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                        }

                    } else {
                        findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
                        findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.mipmap.ic_unchecked))
                        findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE

                    }
                }
            }
        })
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // The switch handler acts only when hasUseWalletFirst is true. Otherwise the
                // toggle changes nothing but the switch.
                if (hasUseWalletFirst) {
                    setUseWalletFirst(isChecked)
                    checkIfWalletIsEnoughForTripPrice(isChecked)
                }
            }
        })
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
        })
        findViewById<RelativeLayout>(R.id.relSadadPayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbSadad).callOnClick()
            }
        })
        findViewById<RelativeLayout>(R.id.relBankTransferPayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
            }
        })
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the header flips the switch, which runs the switch listener above. The
                // header is enabled whenever a payment type is selected.
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
            }
        })
        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The terms page address is the external web base URL from settings, plus
                // "#/external/terms/", plus the default language.
                val url = (FlyAkeedApp.getInstance()!!.settings!!.data.prodUrlExternalMobileWeb
                        + "#/external/terms/" + FlyAkeedApp.getInstance()!!.defaultLang)
                val i = Intent(this@AkeedHawksActivity, WebViewActivity::class.java)
                i.putExtra("URL_WEB", url)
                i.putExtra("IS_TERMS_AND_CON", true)
                i.putExtra("TITLE", getString(R.string.terms_and_condition2))
                // The terms screen is logged to analytics before the web view opens.
                firebaseAnalytics.setCurrentScreen(this@AkeedHawksActivity, FirebaseScreenNames.view_terms.name, null)
                startActivity(i)
            }
        })
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener(onJoinMembershipClickListener)
        // The profile's default card is preselected. It may be null.
        creditCardSelected = loggedUser.userProfile.data.defaultCreditCard
        findViewById<CardView>(R.id.cardAutoRenew).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The auto-renew switch has a listener only for existing members, set below. For
                // anyone else this tap just flips the switch.
                findViewById<Switch>(R.id.switchAutoRenew).isChecked = !findViewById<Switch>(R.id.switchAutoRenew).isChecked
            }
        })

        // Existing members with a membership record do not see the join layout.
        if (loggedUser.userProfile.data.isAkeedHawksMember && loggedUser.userProfile.data.membership != null) {
            findViewById<LinearLayout>(R.id.activity_hawks_vip).visibility = View.GONE
            if (loggedUser.userProfile.data.membership != null) {
                // The stored value is applied before the listener is attached, so this initial
                // sync does not call updateAutoRenew.
                findViewById<Switch>(R.id.switchAutoRenew).isChecked = loggedUser.userProfile.data.membership!!.isAutoRenew
                findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        // The update is sent only when checkInternet returns true.
                        if (checkInternet()) {
                            updateAutoRenew()
                        }
                    }
                })
            }
            setHawksVipMembershipDetails()
        }
        // All flags are still false here, so this click always selects credit card as the default
        // payment type. It also triggers a join validation.
        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        findViewById<CardView>(R.id.cardCareAkeed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@AkeedHawksActivity, AkeedCareActivity::class.java))
            }
        })
        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                FlyAkeedApp.getInstance()!!.showToolTip(view, getString(R.string.cvv_info), this@AkeedHawksActivity)
            }
        })
        displayCreditCardDetails()
        setHawksBenefits()
        displayAvailablePaymentTypes()
        // This throws if the profile has no wallets.
        setWalletPoints(loggedUser.userProfile.data.wallets!!.anyFlightPoints)
        getUserProfile()
        getBanksList()
        // The registration is for the RECEIVER_FINISH_HAWKS action string.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_HAWKS)))
    }
}
