/*
 * Lets a signed-in user pay for a membership, or, if the profile already shows one, see its
 * payment details and turn auto-renew on or off. onCreate reads loggedUser from FlyAkeedApp, wires
 * every listener, selects the credit card method by default, and starts two refreshes: one for the
 * user profile and one for the bank list. The payment flags (isCheckedCreditCardPayment,
 * isSadadPayment, isBankTransferPayment, isUseWalletFirst, isWalletAmountEnoughForTicketPrice) are
 * shared state. The checkbox listeners write them, while validateJoinMembership, the join click
 * listener and joinMembershipApi read them. A join request ends in one of three places: the bank
 * transfer screen, a 3-D Secure screen that answers through onActivityResult, or a success dialog
 * followed by a profile reload that redraws the member view.
 */
package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for joining the membership and choosing how to pay for it. Existing members get their
 * membership details and auto-renew instead of the join form.
 *
 * Membership screen whose views cover VIP status, payment methods (card, SADAD, wallet, bank
 * transfer), terms, auto-renew and the join button. setAppTheme recolours all of them from
 * FlyAkeedApp's palette.
 */
class AkeedHawksActivity : MyMainCompatActivity() {

    /**
     * Request codes for activities this screen starts for a result. REQEUST_CREDIT_CARD is passed
     * by updateCreditCard and matched by name in onActivityResult. REQUEST_3D_SECURE holds 888,
     * and joinMembershipApi and onActivityResult each write that number as a literal, so the two
     * must stay equal.
     */
    companion object {
        private const val REQEUST_CREDIT_CARD = 999
        private const val REQUEST_3D_SECURE = 888
    }

    /**
     * Passed when BankTransferDetailsActivity is started after a bank transfer join.
     * onActivityResult has no branch for this code, so any result from that screen falls through
     * to super.onActivityResult.
     */
    private val REQUEST_BANK_TRANSFER_PAYMENT = 333

    /**
     * Shared Gson instance used in four places: reading the picked card from the CREDIT_CARD
     * extra, writing bank_info into an extra, and logging request params and responses in the Dev
     * environment.
     */
    var gson: Gson = Gson()
    /**
     * Body of the latest join response, overwritten on every reply and null when the reply had no
     * body. onActivityResult reads it after 3-D Secure returns, so it must still hold the response
     * that launched that screen.
     */
    var joinMemberVipResponse: JoinMemberVipResponse? = null
    /**
     * Set once in onCreate from FlyAkeedApp and read by almost every method, so nothing may touch
     * it before onCreate runs. getUserProfile swaps in a fresh userProfile and saves the whole
     * user back through FlyAkeedApp.saveLoggedUser.
     */
    lateinit var loggedUser: LoginOtpResponse.User
    val TAG = "AkeedHawksActivity"
    /**
     * Handle returned by FlyAkeedApp.showLoadingView and passed back to hideLoadingView. Each show
     * replaces it, so only the most recent loading view can be hidden through this field.
     */
    private var snackbarLoading: TSnackbar? = null

    /**
     * Rebuilt from scratch on every joinMembershipApi call, starting from "cc". It ends as one of
     * "cc", "sadad", "bank" or "wallet", or as one of the first three plus ",wallet".
     */
    var strPaymentGateway = ""

    /// Membership data
    var dMembershipPrice = 990

    /**
     * Bank list behind the selection dialog. The dialog builds its name list in the same order, so
     * the tapped index maps straight back into this list. getBanksList fills it from cache and
     * getBanks then replaces it with the server list.
     */
    private val banksList = ArrayList<Banks.Data>()

    /**
     * True only while the wallet switch is on and the wallet balance is at least dMembershipPrice,
     * as computed in checkIfWalletIsEnoughForTripPrice. While it is true the other three method
     * flags are forced off, and the join click skips the card and method checks.
     */
    var isWalletAmountEnoughForTicketPrice: Boolean = false
    /**
     * Copied from the settings flag isEnableWallet in displayAvailablePaymentTypes. While it is
     * false the wallet switch listener ignores every change, so isUseWalletFirst stays false.
     */
    var hasUseWalletFirst: Boolean = false
    /**
     * Copy of the wallet switch state, written only by the switch listener and only when
     * hasUseWalletFirst is true. joinMembershipApi reads it to add wallet to the payment gateway.
     */
    var isUseWalletFirst: Boolean = false
    /**
     * One-shot flag. updateAutoRenew sets it on success, and setHawksVipMembershipDetails shows
     * the success snackbar and clears it, so the message appears once per update.
     */
    private var isAutoRenewSelected = false
    /**
     * The three checkbox listeners click each other off, so after any click at most one of the
     * card, Sadad and bank transfer flags is true. displayOrHidePaymentMethods clears all three at
     * once when the wallet alone covers the price.
     */
    var isSadadPayment: Boolean = false
    var isBankTransferPayment: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false
    /**
     * Flipped by the terms checkbox and by taps on the agreement text. A join is blocked until it
     * is true, and validateJoinMembership shows the read-terms label while it is false.
     */
    var isTermsAndConditionChecked: Boolean = false

    /**
     * Starts as the profile's defaultCreditCard in onCreate and is replaced by the card returned
     * from CreditCardActivity. While it is null the card area offers to add a card and the CVC
     * field is hidden.
     */
    var creditCardSelected: CreditCards? = null

    /**
     * Bank whose bank_id is sent as bank_id for a bank transfer join. It defaults to the first
     * bank in the list and changes when the user picks one in the dialog. It stays null if no bank
     * list ever had an entry.
     */
    var bankSelected: Banks.Data? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Wallet balance taken from the profile's anyFlightPoints through setWalletPoints. It is
     * compared with dMembershipPrice both to colour the balance text and to decide whether the
     * wallet alone can pay.
     */
    var dWalletPoints: Double = 0.0

    /**
     * Registered at the end of onCreate for the RECEIVER_FINISH_HAWKS action and unregistered in
     * onDestroy. Any matching broadcast closes this screen, whichever method is active.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_HAWKS)) {
                finish()
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a snackbar, scrolls to the card at
     * fault and stops: card present, terms accepted, some way to pay, then connectivity. For
     * example, with the wallet switch on, 1000 points and a price of 990, the wallet covers the
     * price, both card checks pass, and joinMembershipApi("","") is called.
     */
    val onJoinMembershipClickListener: View.OnClickListener = View.OnClickListener { v ->
        if(creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice){//if no selected cc and credit card payment is checked
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_add_cc), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return@OnClickListener
        }

        // This comes after the card check, so a user with card payment on, no card and unticked
        // terms is first asked to add a card.
        if(!isTermsAndConditionChecked){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_read_tc), 0)
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return@OnClickListener
        }

        // The wallet counts here only when it covers the full price. With the switch on but too
        // few points and no other method ticked, this branch rejects the join.
        if(!isCheckedCreditCardPayment && !isSadadPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_select_mode_of_payment), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return@OnClickListener
        }

        // checkInternet shows its own error snackbar, so this branch just returns.
        if(!checkInternet()){
            return@OnClickListener
        }

        // Sadad and wallet-only payments need neither CVC nor bank, so empty strings are passed.
        // joinMembershipApi reads cvc only for card payment and bankID only for bank transfer.
        if(isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)){
            joinMembershipApi("","")
        }
        else if(isBankTransferPayment){
            // bankSelected is still null if neither the cached nor the fetched bank list had any
            // entry. In that case the user is sent back to the payment card instead of sending a
            // join without a bank.
            val bankId = bankSelected?.bank_id
            if (bankId == null) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.please_select_mode_of_payment), 0)
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                return@OnClickListener
            }
            joinMembershipApi("", bankId)
        }
        else{
            if(isCheckedCreditCardPayment) {
                // trim with `it <= ' '` strips spaces and control characters from both ends.
                // checkCvvIfValid marks the field and shows its own message, so an invalid CVC
                // just means no request is sent.
                val cvc : String = findViewById<EditText>(R.id.txtCvc)!!.text.toString().trim { it <= ' ' }
                if(checkCvvIfValid(cvc)){
                    joinMembershipApi(cvc,"")
                }
            }
        }
    }

    /**
     * The new checked state is ignored because updateAutoRenew reads the switch itself.
     * setHawksVipMembershipDetails attaches this listener, and updateAutoRenew attaches it again
     * after a failed or rejected update.
     */
    val onCheckedAutoRenewListener: CompoundButton.OnCheckedChangeListener =CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        if(checkInternet()) updateAutoRenew()
    }


    /**
     * Order matters here. setContentView must run before any findViewById, and setAppTheme
     * dereferences supportActionBar with !!, so it must follow setSupportActionBar. The !! on
     * FlyAkeedApp's loggedUser means this screen can only open with a signed-in user.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hawks_vip)
        setSupportActionBar(findViewById(R.id.toolbarHawksVip))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setSupportActionBar(findViewById(R.id.toolbarHawksVip))
        // The slide direction follows the language, so the screen enters from the reading side.
        // finish plays the mirrored animation on the way out.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left) else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser!!
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        // Tapping the agreement text clicks the checkbox, so text and icon share one toggle and
        // one state.
        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
            }
        })
        // Typing in the CVC field clears the error that checkCvvIfValid put on tlCvc, so the old
        // message does not stay while the user corrects the value.
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Flips the terms state and swaps the icon: filled when ticked, tinted with the
                // secondary colour only in non-default themes. Clearing imageTintList on untick
                // keeps the previous tint off the unchecked icon. validateJoinMembership then
                // updates the join button's label and action.
                isTermsAndConditionChecked = !isTermsAndConditionChecked
                if (isTermsAndConditionChecked) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                } else {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList = null
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.mipmap.ic_unchecked))
                }
                validateJoinMembership()
            }
        })
        // The bank row opens a single-choice dialog over banksList. The row is visible only while
        // bank transfer is selected.
        findViewById<RelativeLayout>(R.id.relBankTransferSelection).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayBanksSelectionDialog()
            }
        })
        // Both the edit button and the card info row go through updateCreditCard, which refuses to
        // open the card screen until the profile has a primary email.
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
                // Switching a method on clicks whichever other method is on. That listener's guard
                // passes because this flag is already true, so it switches itself off without
                // clicking back. Example: with Sadad on, tapping card sets card true, calls
                // cbSadad, and Sadad turns off, leaving only card.
                if (isSadadPayment || isBankTransferPayment || !isCheckedCreditCardPayment) {
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }
                        // The card panel (card number, edit button, CVC) is shown only while card
                        // payment is selected.
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
                        validateJoinMembership()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // If the wallet alone had covered the price, picking another method
                        // unticks the wallet switch. Its listener then runs
                        // checkIfWalletIsEnoughForTripPrice(false), which sets the enough flag
                        // false, so the new method replaces the wallet-only payment.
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
        // Same toggle and exclusion pattern as the card checkbox. Sadad has no detail panel, so
        // only the icon and flags change.
        findViewById<ImageButton>(R.id.cbSadad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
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

        // Same pattern as the other two checkboxes. Bank transfer also shows the bank selection
        // row while it is on and hides it again when it is turned off.
        findViewById<ImageButton>(R.id.cbBankTransfer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (isCheckedCreditCardPayment || isSadadPayment || !isBankTransferPayment) {
                    isBankTransferPayment = !isBankTransferPayment
                    if (isBankTransferPayment) {
                        findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this@AkeedHawksActivity, R.drawable.ic_checkbox_circle_filled))
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbBankTransfer).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }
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
        // Wallet changes take effect only when the settings enable the wallet. Each change
        // recomputes whether the wallet covers the price, which may clear the other methods and
        // always refreshes the join button.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if (hasUseWalletFirst) {
                    isUseWalletFirst = isChecked
                    checkIfWalletIsEnoughForTripPrice(isChecked)
                }
            }
        })
        // The three payment rows forward taps to their checkboxes, so the whole row follows the
        // same guard and the same mutual exclusion.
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
        // Tapping the header flips the wallet switch and so fires its listener. The header is
        // disabled whenever the wallet row is hidden, by displayAvailablePaymentTypes or
        // setWalletPoints.
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
            }
        })
        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The terms page address is the settings web base URL plus a hash route ending in
                // the current language. The screen is logged to Firebase Analytics before the web
                // view opens.
                val url = (FlyAkeedApp.getInstance()!!.settings!!.data.prodUrlExternalMobileWeb
                        + "#/external/terms/" + FlyAkeedApp.getInstance()!!.defaultLang)
                val i = Intent(this@AkeedHawksActivity, WebViewActivity::class.java)
                i.putExtra("URL_WEB", url)
                i.putExtra("IS_TERMS_AND_CON", true)
                i.putExtra("TITLE", getString(R.string.terms_and_condition2))
                firebaseAnalytics.setCurrentScreen(this@AkeedHawksActivity, FirebaseScreenNames.view_terms.name, null)
                startActivity(i)
            }
        })
        // This is only the first action for the button. validateJoinMembership replaces the click
        // listener whenever a precondition is missing and puts this one back once all are met.
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener(onJoinMembershipClickListener)
        // Preselects the profile's default card. It must be set before the callOnClick below runs
        // validateJoinMembership and before displayCreditCardDetails draws the card.
        creditCardSelected = loggedUser.userProfile.data.defaultCreditCard
        findViewById<CardView>(R.id.cardAutoRenew).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Flips the auto-renew switch, which fires whatever checked listener is attached
                // at that moment. Before setHawksVipMembershipDetails runs, no such listener
                // exists for non-members.
                findViewById<Switch>(R.id.switchAutoRenew).isChecked = !findViewById<Switch>(R.id.switchAutoRenew).isChecked
            }
        })

        // For an existing member the whole form is hidden until setHawksVipMembershipDetails swaps
        // the join sections for the member sections and makes the root visible again.
        if (loggedUser.userProfile.data.isAkeedHawksMember && loggedUser.userProfile.data.membership != null) {
            findViewById<LinearLayout>(R.id.activity_hawks_vip).visibility = View.GONE
            if (loggedUser.userProfile.data.membership != null) {
                // The switch is set from the stored membership before the listener is attached, so
                // this initial sync does not send an update.
                findViewById<Switch>(R.id.switchAutoRenew).isChecked = loggedUser.userProfile.data.membership!!.isAutoRenew
                findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        if (checkInternet()) {
                            updateAutoRenew()
                        }
                    }
                })
            }
            // Draws the member view now from cached data. getUserProfile redraws it later when the
            // server still reports a membership.
            setHawksVipMembershipDetails()
        }
        // All method flags are still false, so this simulated click passes the guard and selects
        // card payment as the default. It also runs validateJoinMembership, so the join button
        // starts with the right label.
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
        // setWalletPoints runs after displayAvailablePaymentTypes and sets the same wallet row
        // visibility, so the balance check decides what is finally shown.
        displayCreditCardDetails()
        setHawksBenefits()
        displayAvailablePaymentTypes()
        setWalletPoints(loggedUser.userProfile.data.wallets!!.anyFlightPoints)
        // Both requests are asynchronous. The profile reply refreshes the wallet and member view,
        // and the bank reply replaces the cached bank list and the selected bank.
        getUserProfile()
        getBanksList()
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_HAWKS)))
    }

    /**
     * broadcastReceiver is created non-null and registered in onCreate, so this unregisters the
     * same instance.
     */
    override fun onDestroy() {
        super.onDestroy()

        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Returns true when the active network is available or connecting. No network gives the
     * no-connection message. On failover the failover message is kept but shown only if the
     * network is also neither available nor connecting. On false the message is shown on the root
     * layout.
     */
    private fun checkInternet(): Boolean {
        var isConnected = false

        var error: String = ""
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                error = getString(R.string.internet_fail_over)
            } // else is needless here since error = ""

            if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) isConnected = true

        } else {
            error = getString(R.string.no_internet_connection)
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), error, -1)
            return false
        }

        return true
    }

    /**
     * Sends "1" or "0" from the switch together with the membership's user_membership_id. Nothing
     * is sent when the cached profile has no membership. The progress bar stays up until one of
     * the callbacks hides it.
     */
    private fun updateAutoRenew() {
        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.VISIBLE
        val isAutoRenewChecked = if(findViewById<Switch>(R.id.switchAutoRenew).isChecked) "1" else "0"

        val membership = loggedUser.userProfile.data.membership
        membership?.let {
            FlyAkeedApp.getInstance()!!.api
                .updateAutoRenewHawks(loggedUser.token, isAutoRenewChecked, it.user_membership_id)
                .enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                        // The listener is removed before any programmatic change to the switch in
                        // this callback, so restoring or confirming the state cannot start a
                        // second updateAutoRenew.
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(null)

                        if (response.isSuccessful) {
                            // Read by setHawksVipMembershipDetails below, which shows the success
                            // snackbar once and resets this flag.
                            isAutoRenewSelected = true

                            FlyAkeedApp.getInstance()!!.saveAutoRenewingAkeedHawks(findViewById<Switch>(R.id.switchAutoRenew).isChecked)

                            // Writes the new state into the cached membership using the same
                            // "1"/"0" encoding as the request, then saves the user, so a later
                            // open of the screen starts from the updated value.
                            loggedUser.userProfile.data.membership.is_auto_renew = if(findViewById<Switch>(R.id.switchAutoRenew).isChecked) "1" else "0"
                            FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
                            // Redraws the renew/expire wording and re-attaches
                            // onCheckedAutoRenewListener, which was removed at the start of this
                            // callback.
                            setHawksVipMembershipDetails()
                        } else {
                            // Reading errorBody can throw IOException. In that case a generic
                            // unstable-connection message replaces the parsed server error.
                            try {
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_hawks_vip),
                                    SystemLib.generateErrorMessage(
                                        response.errorBody()?.string(), getString(R.string.unable_to_update), getString(R.string.unable_to_process_request), TAG
                                    ),
                                    0
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.unstable_conn), 0)
                            }

                            // A rejected update restores the stored state, then the listener is
                            // attached again.
                            findViewById<Switch>(R.id.switchAutoRenew).isChecked = it.isAutoRenew
                            findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(onCheckedAutoRenewListener)
                        }

                        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.GONE
                    }

                    // On a transport failure the switch is forced off with the listener detached,
                    // the listener is re-attached, and the failure text from SystemLib is shown.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(null)
                        findViewById<Switch>(R.id.switchAutoRenew).isChecked = false
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(onCheckedAutoRenewListener)
                        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.GONE

                        val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), errMsg, 0)
                    }
                })
        }
    }

    /**
     * Shows the cached bank list at once and preselects its first bank, then always asks the
     * server. When the server replies, the list and the selection are replaced again, so a bank
     * picked in between goes back to the first entry.
     */
    private fun getBanksList() {
        val banksLocal = FlyAkeedApp.getInstance()!!.banksLocal
        banksLocal?.let {
            banksList.clear()
            banksList.addAll(it.data)

            if (it.data.size > 0) {
                bankSelected = it.data[0]
                setSelectedBank(bankSelected!!)
            }
        }

        getBanks()
    }

    private fun setSelectedBank(bank: Banks.Data) {
        findViewById<TextView>(R.id.tvwBankTransferSelected).text = bank.bankName
        // Picasso loads the logo only when the bank has one. Otherwise the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(bank.logo)) Picasso.get().load(bank.logo).into(findViewById<ImageView>(R.id.imgBankSelectedLogo))
    }

    /**
     * Get list of banks
     */
    private fun getBanks() {
        // A successful reply replaces banksList and selects its first bank. An empty server list
        // clears banksList but leaves bankSelected as it was. The progress bar is null-checked
        // because not every layout may contain it.
        FlyAkeedApp.getInstance()!!.api
            .getBanks(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object: Callback<Banks> {
                override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            banksList.clear()
                            banksList.addAll(it.data)

                            if (it.data.size > 0) {
                                bankSelected = banksList[0]

                                bankSelected?.let { bank ->
                                    setSelectedBank(bank)
                                }
                            }
                        }
                    }

                    if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                }

                override fun onFailure(call: Call<Banks>, t: Throwable) {
                    if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE

                    // Failures are only logged, not shown, so the cached list from getBanksList
                    // stays in use. The log tag is a fixed string, not TAG.
                    val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                    Log.e("BookingSummaryActivity", errMsg)
                }
            })
    }

    /**
     * Rebuilds the benefits table from the profile's membership_benefits, one inflated row per
     * benefit, using the English or the _ar fields depending on the language. Each subtitle
     * becomes HTML. Example: the subtitle "Seat|Lounge https<rest>" gives "Seat<br>Lounge "
     * followed by a bold anchor whose text and target are "https<rest>". Only non-last lines end
     * with <br>.
     */
    private fun setHawksBenefits() {
        findViewById<TableLayout>(R.id.tblHawksBenefits).removeAllViews()
        val membershipList = loggedUser.userProfile.data.membership_benefits
        membershipList?.let {
            if (it.size > 0) {
                for (i in membershipList) {
                    val hawksDetailsRow = LayoutInflater.from(this)
                            .inflate(R.layout.hawks_benefits_layout_row, null) as RelativeLayout
                    val hawksTitle = hawksDetailsRow.findViewById<TextView>(R.id.tvwBenefitTitle)
                    val hawksSubtitle = hawksDetailsRow.findViewById<TextView>(R.id.tvwBenefitSubTitle)
                    val imgRight = hawksDetailsRow.findViewById<ImageView>(R.id.imgCheck1)

                    if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        // The subtitle holds "|"-separated lines; a line may end with an https link
                        var subTitleArray: Array<String>? = null
                        try{
                            subTitleArray = i.subtitle.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        }catch (e:Exception){e.printStackTrace()}
                        // If the split fails, description keeps the raw subtitle, so the text is
                        // shown without line breaks or links.
                        var description = StringBuilder(i.subtitle)
                        subTitleArray?.let { lines ->
                            description = StringBuilder()
                            for ((index, it) in lines.withIndex()) {
                                var desc = it
                                var hasLink = false
                                var link = ""
                                // The line is split on "https" and the last piece is taken, so
                                // with two links in one line only the final one becomes an anchor.
                                // That anchor's text is removed from the visible description.
                                if (it.contains("https")) {
                                    val str = it.split("https".toRegex())
                                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    link = "https" + str[str.size - 1]
                                    hasLink = true
                                    desc = desc.replace(link, "")
                                }
                                // The last line gets no trailing <br>, so the HTML has no empty
                                // line at the end.
                                if (index == lines.size - 1) {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                    } else {
                                        description.append(desc)
                                    }
                                } else {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                                .append("<br>")
                                    } else {
                                        description.append(desc).append("<br>")
                                    }
                                }
                            }
                        }
                        hawksTitle.text = i.title
                        // The subtitle view stays hidden when the text is null or empty.
                        // LinkMovementMethod makes the anchors in the HTML respond to taps.
                        hawksSubtitle.visibility = View.GONE
                        if (i.subtitle != null && i.subtitle != "") {
                            hawksSubtitle.movementMethod = LinkMovementMethod.getInstance()
                            hawksSubtitle.text = Html.fromHtml(description.toString())
                            hawksSubtitle.visibility = View.VISIBLE
                        }
                    } else {
                        var subTitleArray: Array<String>? = null
                        try{
                            subTitleArray = i.subtitle_ar.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        }catch (e:Exception){e.printStackTrace()}
                        var description = StringBuilder(i.subtitle_ar)
                        subTitleArray?.let { lines ->
                            description = StringBuilder()
                            for ((index, it) in lines.withIndex()) {
                                var desc = it
                                var hasLink = false
                                var link = ""
                                if (it.contains("https")) {
                                    val str = it.split("https".toRegex())
                                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    link = "https" + str[str.size - 1]
                                    hasLink = true
                                    desc = desc.replace(link, "")
                                }
                                if (index == lines.size - 1) {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                    } else {
                                        description.append(desc)
                                    }
                                } else {
                                    if (hasLink) {
                                        description.append(desc)
                                                .append(" <strong><a href=\"")
                                                .append(link).append("\">")
                                                .append(link).append("</a></strong>")
                                                .append("<br>")
                                    } else {
                                        description.append(desc).append("<br>")
                                    }
                                }
                            }
                        }
                        hawksTitle.text = i.title_ar
                        hawksSubtitle.visibility = View.GONE
                        if (i.subtitle_ar != null && i.subtitle_ar != "") {
                            // API 24 and later need the flagged fromHtml overload. Older versions
                            // only have the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                hawksSubtitle.text = Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                hawksSubtitle.text = Html.fromHtml(description.toString())
                            }
                            hawksSubtitle.visibility = View.VISIBLE
                        }
                    }
                    // Non-default themes recolour the check icon and the title, so each new row
                    // matches the rest of the screen.
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        imgRight.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                        hawksTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                    }
                    // Rows are appended in list order. removeAllViews at the start prevents
                    // duplicates if this method runs again.
                    findViewById<TableLayout>(R.id.tblHawksBenefits).addView(hawksDetailsRow)
                }
            }
        }
    }

    /**
     * Logs a different Firebase Analytics screen name for members and non-members. It reads
     * loggedUser at resume time, which a completed getUserProfile may have refreshed.
     */
    override fun onResume() {
        super.onResume()
        val userData: UserProfile.Data = loggedUser.userProfile.data

        if (userData.isAkeedHawksMember())
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_hawks.name, null)
        else
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.add_hawks.name, null)
    }

    override fun finish() {
        super.finish()
        // Plays the mirror of the entry animation from onCreate, so the screen leaves toward the
        // side it came from.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Only RESULT_OK is handled. Cancelled or failed results from the card and 3-D Secure screens
     * go to super and leave this screen's state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 3-D Secure payment verification
                888 -> {
                    // When the payment screen reports IS_SECURED, the stored status is set to
                    // "success", so the check that follows passes whenever the response and its
                    // data exist. The profile reload then redraws the member view.
                    if (data?.extras?.getBoolean("IS_SECURED") == true) {

                        joinMemberVipResponse?.data?.status = "success"

                        if (joinMemberVipResponse?.data?.status?.lowercase(Locale.ENGLISH) == "success")
                            SystemLib.displayPaymentSuccessDialog(this, getString(R.string.payment_successful), getString(R.string.success_akeedhawks_avail))

                        getUserProfile()
                    } else {
                        // A missing IS_SECURED extra or a false value reads as a failed payment.
                        // The stored response is left as it was.
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.payment_failed), Snackbar.LENGTH_SHORT)
                    }
                }
                // Credit card selection
                REQEUST_CREDIT_CARD -> {
                    // The chosen card comes back as JSON under CREDIT_CARD. validateJoinMembership
                    // runs even without extras, so the button label always reflects the current
                    // card state.
                    val result = data?.extras
                    if (result != null) {
                        creditCardSelected = gson.fromJson(result.getString("CREDIT_CARD"), CreditCards::class.java)
                        displayCreditCardDetails()
                    }
                    validateJoinMembership()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes only non-empty input of at least three characters. Digits and a maximum length are
     * not checked here. Examples: "" gives invalid_cvc, "12" gives cvv_must_be_3, "1234" passes.
     * The old error is cleared first, so a valid value removes it.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValid = false
        var errorText = getString(R.string.invalid_cvc)

        findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCvc).error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) errorText = getString(R.string.cvv_must_be_3)
            else isValid = true
        }

        if (!isValid) {
            findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCvc).error = errorText
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), errorText, Snackbar.LENGTH_SHORT)
        }

        return isValid
    }

    /**
     * With a card, shows its last four digits, brand icon, edit button and CVC field. Without one,
     * shows an add-card icon and label and hides the edit button and CVC field.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand))
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
        }
    }

    /**
     * Builds the join request from the payment flags. card_id and cvc are added only for card
     * payment and bank_id only for bank transfer. Example: card on, wallet switch on, 500 points
     * against 990 gives "cc,wallet". 1000 points gives "wallet", with the other flags already
     * cleared by displayOrHidePaymentMethods.
     */
    fun joinMembershipApi(cvc: String, bankID: String) {
        val strLoadingMessage = getString(R.string.joining_membership_wait)
        showLoadingView(strLoadingMessage)

        val params = HashMap<String, String?>()
        params["type"] = "2"
        params["booking_interface"] = "mobile_android"
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            // The !! holds because the join click refuses card payment without a selected card.
            // Any other caller must keep the same rule.
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }
        if (isSadadPayment) strPaymentGateway = "sadad"
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            params["bank_id"] = bankID
        }
        // Wallet alone when it covers the price or no other method is chosen, otherwise combined
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) strPaymentGateway = "wallet"
            else {
                if (isCheckedCreditCardPayment || isSadadPayment || isBankTransferPayment) strPaymentGateway += ",wallet"
                else strPaymentGateway = "wallet"
            }
        }
        params["payment_gateway"] = strPaymentGateway

        // In the Dev environment the params are logged with the cvc entry filtered out.
        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) Log.wtf(TAG, "params: " + gson.toJson(params.filterKeys { it != "cvc" }))

        // If FlyAkeedApp.instance or its api is null, call is null and no request is sent.
        val call = FlyAkeedApp.instance?.api?.joinVipMembership(loggedUser.token, params.toMap())
        call?.enqueue(object : Callback<JoinMemberVipResponse?> {
            override fun onResponse(call: Call<JoinMemberVipResponse?>, response: Response<JoinMemberVipResponse?>) {
                // Stored before the status check so that onActivityResult can read the 3-D Secure
                // response after the payment screen returns.
                joinMemberVipResponse = response.body()
                if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                    val strConvertedResponse = gson.toJson(response.body())
                    if (!TextUtils.isEmpty(strConvertedResponse)) Log.wtf(TAG, strConvertedResponse)
                }
                if (response.isSuccessful) {
                    // A bank transfer join hands the status, total amount, bank_info JSON and
                    // transfer id to BankTransferDetailsActivity, which shows the transfer
                    // instructions.
                    if (isBankTransferPayment) {
                        val bankTransferDetailsIntent = Intent(this@AkeedHawksActivity, BankTransferDetailsActivity::class.java)
                        bankTransferDetailsIntent.putExtra("IS_AKEEDHAWKS", true)
                        bankTransferDetailsIntent.putExtra("AKEEDHAWKS_STATUS", joinMemberVipResponse?.data?.status)
                        bankTransferDetailsIntent.putExtra("AKEEDHAWKS_PRICE", joinMemberVipResponse?.data?.totalAmount)
                        bankTransferDetailsIntent.putExtra("BANK_INFO", gson.toJson(joinMemberVipResponse?.data?.bank_info))
                        bankTransferDetailsIntent.putExtra("BANK_TRANSFER_ID", joinMemberVipResponse?.data?.bank_transfer_id)
                        startActivityForResult(bankTransferDetailsIntent, REQUEST_BANK_TRANSFER_PAYMENT)
                    } else {
                        // is_3d == 1 sends the user to CreditCardSecureOrSadadPaymentActivity with
                        // the URL and payment id from the response. IS_MADA is added only for a
                        // card payment with a mada card. The result comes back to onActivityResult
                        // under 888.
                        if (joinMemberVipResponse?.data?.is_3d == 1) {
                            val secureIntent = Intent(this@AkeedHawksActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                            secureIntent.putExtra("3D_SECURE_URL", joinMemberVipResponse?.data?._3ds_url)
                            secureIntent.putExtra("3D_SECURE_PAYMENT_ID", joinMemberVipResponse?.data?.payment_id)
                            if (isCheckedCreditCardPayment) if (creditCardSelected!!.isMadaCard()) secureIntent.putExtra("IS_MADA", true)
                            secureIntent.putExtra("IS_SADAD", isSadadPayment)
                            startActivityForResult(secureIntent, 888)
                            hideLoadingView()
                        } else {
                            // Without 3-D Secure the response status decides whether the success
                            // dialog appears. The profile is reloaded either way, so a completed
                            // membership replaces the join form.
                            if (joinMemberVipResponse?.data?.status?.lowercase(Locale.ENGLISH) == "success") SystemLib.displayPaymentSuccessDialog(this@AkeedHawksActivity, getString(R.string.payment_successful), getString(R.string.success_akeedhawks_avail))
                            getUserProfile()
                        }
                    }
                } else {
                    // On an HTTP error the server message is parsed by
                    // SystemLib.generateErrorMessage with unable_to_add as the fallback. If
                    // reading the error body throws, the unstable-connection message is shown
                    // instead.
                    hideLoadingView()
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_add), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), strErrorMessage, 0)
                    } catch (exp: IOException) {
                        exp.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.unstable_conn), 0)
                    }
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<JoinMemberVipResponse?>, t: Throwable) {
                hideLoadingView()
                val message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), message, 0)
            }
        })
    }

    /**
     * Chooses the join button's label and action in priority order: add a card, then choose a
     * method, then accept the terms, otherwise join. Example: card on, no card and the wallet not
     * covering the price gives the add-card label. Here a wallet switch that is on counts as a
     * chosen method.
     */
    private fun validateJoinMembership() {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isWalletAmountEnoughForTicketPrice) setAddCcinButtonBook()
        else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment && !isBankTransferPayment) setButtonToSelectPaymentMethod()
        else if (!isTermsAndConditionChecked) setTermsAndConditionButtonBook()
        else {
            findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.join_membership)
            findViewById<Button>(R.id.btnJoinMembership).setOnClickListener(onJoinMembershipClickListener)
            // The accent background is put back here, because each blocked state below replaces it
            // with a grey colour.
            findViewById<Button>(R.id.btnJoinMembership).background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
        }
    }

    /**
     * Grey button labelled with the choose-method message. A tap scrolls to the payment card
     * instead of joining.
     */
    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener { focusOnView(findViewById<CardView>(R.id.cardPaymentMethod)) }
    }

    /**
     * A tap runs the edit-card listener through callOnClick. That works even while
     * btnEditCreditCard is hidden, because callOnClick invokes the listener whatever the
     * visibility.
     */
    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_add_cc)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }

    /**
     * Grey button labelled with the read-terms message. A tap only requests focus on the terms
     * card.
     */
    private fun setTermsAndConditionButtonBook() {
        findViewById<Button>(R.id.btnJoinMembership).text = getString(R.string.please_read_tc)
        findViewById<Button>(R.id.btnJoinMembership).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        findViewById<Button>(R.id.btnJoinMembership).setOnClickListener {
            val cardTermsAndCond = findViewById<CardView>(R.id.cardTermsAndCond)
            cardTermsAndCond!!.requestFocus()
        }
    }

    private fun focusOnView(v: View) {
        val svwTermsAndCond = findViewById<ScrollView>(R.id.svwAkeedHawks)
        // Posting runs the scroll after the next layout pass, when v.top is set. top is relative
        // to v's parent, so the offset matches the scroll position only when v sits directly in
        // the scroll content.
        svwTermsAndCond.post { svwTermsAndCond.smoothScrollTo(0, v.top) }
    }

    /**
     * Switches the screen from the join form to the member view. It hides payment, terms, total
     * and join sections, shows auto-renew, care, member details and cancellation text, and fills
     * the payment details from membership.payment_info. It also re-attaches the auto-renew
     * listener and makes the root visible again.
     */
    private fun setHawksVipMembershipDetails() {
        var amountInPriceFormat: String
        findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
        findViewById<CardView>(R.id.cardTermsAndCond).visibility = View.GONE
        findViewById<CardView>(R.id.cardTermsCondition).visibility = View.GONE
        findViewById<Button>(R.id.btnJoinMembership).visibility = View.GONE
        findViewById<CardView>(R.id.cardTotalJoinAmount).visibility = View.GONE
        findViewById<CardView>(R.id.cardCareAkeed).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cardAutoRenew).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relHawksMemberDetails).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwCancellationHawks).visibility = View.VISIBLE
        if (loggedUser.userProfile!!.data!!.membership != null) {
            val date = loggedUser.userProfile!!.data!!.membership!!.date_end
            // date_end is split on "-" and reordered, so parts "a-b-c" become "b/c/a". A value
            // with fewer than three parts throws ArrayIndexOutOfBoundsException.
            val dateSplitArray = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val dateEnd: String = "${dateSplitArray[1]}/${dateSplitArray[2]}/${dateSplitArray[0]}"
            val membership = loggedUser.userProfile!!.data!!.membership!!
            // Only the prefix differs, renews_in or expires_in. The auto-renew label text is the
            // same in both branches.
            if (membership.isAutoRenew()) {
                findViewById<TextView>(R.id.tvwMemberExpiration).text = "${getString(R.string.renews_in)} $dateEnd"
                findViewById<TextView>(R.id.tvwAutoRenewMembership).text = getString(R.string.auto_renew_membership)
            } else {
                findViewById<TextView>(R.id.tvwMemberExpiration).text = "${getString(R.string.expires_in)} $dateEnd"
                findViewById<TextView>(R.id.tvwAutoRenewMembership).text = getString(R.string.auto_renew_membership)
            }
            findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(onCheckedAutoRenewListener)
            if (loggedUser.userProfile!!.data!!.membership!!.payment_info != null) {
                if (loggedUser.userProfile!!.data!!.membership!!.payment_info!!.size > 0) {
                    // For a split payment the loop keeps the last wallet entry and the last
                    // non-wallet entry. Both must exist before anything is drawn. The plan total
                    // is fixed text, the sar string plus 990, while the split rows show each
                    // part's own formatted amount.
                    val isSplitPayment: Boolean = loggedUser.userProfile!!.data!!.membership!!.isSplitPayment()
                    findViewById<CardView>(R.id.cardPaymentMethodDetails).visibility = View.VISIBLE
                    if (isSplitPayment) {
                        // Split
                        var cardItem: UserProfile.PaymentInfo? = null
                        var walletItem: UserProfile.PaymentInfo? = null
                        loggedUser.userProfile!!.data!!.membership!!.payment_info!!.forEach {
                            if (it.isWallet()) {
                                walletItem = it

                            } else {
                                cardItem = it

                            }

                        }
                        if (walletItem != null && cardItem != null) {
                            val walletAmountInPriceFormat: String = walletItem!!.getAmountInPriceFormat(this)
                            amountInPriceFormat = cardItem!!.getAmountInPriceFormat(this)
                            val planTotalAmount: String = "${getString(R.string.sar)} 990"

                            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text = "  ($walletAmountInPriceFormat)"
                            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).text = "  ($walletAmountInPriceFormat)"
                            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).text = "  ($walletAmountInPriceFormat)"

                            // The non-wallet part chooses one layout: card (brand icon and last
                            // four digits), Sadad, or bank transfer (bank name, status text and
                            // status colour). A bank transfer without bank_info draws nothing.
                            if (cardItem!!.isCardPayment()) {
                                val cc: UserProfile.CcInfo = cardItem!!.cc_info!!
                                findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this,
                                        cc.cc_brand))
                                findViewById<TextView>(R.id.tvwCardNumber).text = cc.getCardFourEndingNumber(this)
                                findViewById<TextView>(R.id.tvwAmount).text = planTotalAmount
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  ($amountInPriceFormat)"

                            } else if (cardItem!!.isSadad()) {
                                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadad).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                                findViewById<TextView>(R.id.tvwSadadAmount).text = planTotalAmount
                                findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($amountInPriceFormat)"

                            } else if (cardItem!!.isBankTransfer() && cardItem!!.bank_info != null) {
                                findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvwBankSplitAmount).text = "  ($amountInPriceFormat)"

                                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE

                                findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${cardItem!!.bank_info!!.bankName})"
                                findViewById<TextView>(R.id.tvwBankTransferAmount).text = planTotalAmount
                                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = cardItem!!.getFrontEndStatus(this)
                                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(cardItem!!.getFrontEndTextColorStatus(this))
                            }
                        }

                    } else {
                        // NOT SPLIT
                        val paymentInfo = loggedUser.userProfile!!.data!!.membership!!.payment_info!!.get(0)
                        // Only the first payment_info entry is used when the payment is not split.
                        // Its own formatted amount is the total shown, unlike the fixed total in
                        // the split branch.
                        amountInPriceFormat = paymentInfo.getAmountInPriceFormat(this)
                        if (paymentInfo.isCardPayment()) {
                            val cc: UserProfile.CcInfo = paymentInfo.cc_info!!
                            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this,
                                    cc.cc_brand))
                            findViewById<TextView>(R.id.tvwCardNumber).text = cc.getCardFourEndingNumber(this)
                            findViewById<TextView>(R.id.tvwAmount).text = amountInPriceFormat

                        } else if (paymentInfo.isSadad()) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwSadadAmount).text = amountInPriceFormat

                        } else if (paymentInfo.isWallet()) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwWalletTotal).text = amountInPriceFormat

                        } else if (paymentInfo.isBankTransfer() && paymentInfo.bank_info != null) {
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${paymentInfo.bank_info!!.bankName})"
                            findViewById<TextView>(R.id.tvwBankTransferAmount).text = amountInPriceFormat
                            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = paymentInfo.getFrontEndStatus(this)
                            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(paymentInfo.getFrontEndTextColorStatus(this))
                        }
                    }
                }
            }
        }

        // Shows the auto-renew success message once, right after updateAutoRenew succeeded, and
        // clears the flag so a later redraw from getUserProfile stays silent.
        if (isAutoRenewSelected) {
            isAutoRenewSelected = false
            SystemLib.showSnackBarSuccess(findViewById<Toolbar>(R.id.toolbarHawksVip), getString(R.string.successfully_updated), Snackbar.LENGTH_SHORT)
        }

        // Undoes the GONE set in onCreate for members and hides any loading view still shown.
        findViewById<LinearLayout>(R.id.activity_hawks_vip).visibility = View.VISIBLE
        hideLoadingView()
    }

    private fun displayAvailablePaymentTypes() {

        // Null settings count as wallet disabled. The result is kept in hasUseWalletFirst, which
        // the wallet switch listener checks on every change.
        hasUseWalletFirst =  FlyAkeedApp.getInstance()?.settings!=null &&FlyAkeedApp.getInstance()?.settings?.data?.isEnableWallet ?:false!!

        if(hasUseWalletFirst) {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        } else {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
        }

        // Bank transfer and the separator line before it are shown only when the settings enable
        // bank payments.
        if(FlyAkeedApp.getInstance()!!.settings!!.data!!.isEnableBank) {
            this.findViewById<View>(R.id.lineSadadAccount).visibility = View.VISIBLE
            this.findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.VISIBLE
        } else {
            this.findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
            this.findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
        }

    }

    private fun displayBanksSelectionDialog() {

        // Names are added in banksList order, so the index passed back from the dialog selects the
        // same bank in banksList.
        val banksName = ArrayList<String>()
        banksList.forEach{
            banksName.add(it.bankName!!)
        }

        val listAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        listAdapter.addAll(banksName)

        var selectedIndex = 0
        if(bankSelected!=null) {
            // indexOfFirst returns -1 when the current bank is not in the list, and AlertDialog
            // then shows no item checked.
            selectedIndex = banksList.indexOfFirst { it.bank_id.equals(bankSelected?.bank_id) }
        }


        val builder = AlertDialog.Builder(this)

        builder.setCancelable(true)
            .setSingleChoiceItems(listAdapter, selectedIndex) {
                    dialog, index ->
                dialog.dismiss()
                bankSelected = banksList[index]
                setSelectedBank(bankSelected!!)
            }

        val dialog = builder.create()

        dialog.show()

    }

    /**
     * Shows the balance in brackets next to the wallet label. A zero balance hides the wallet row
     * and disables its header. The text is red when the balance is below the price and
     * accent-coloured otherwise. Example: 500.0 against 990 is red, 990.0 is not.
     */
    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        val sWalletText = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"

        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = sWalletText

        if(dWalletPoints==0.0) {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
        } else {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        }

        if(dMembershipPrice.toDouble()>dWalletPoints.toDouble()) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        }
    }

    private fun getUserProfile() {

        // The old loading view is hidden first, because showLoadingView overwrites snackbarLoading
        // and the old one could no longer be hidden.
        hideLoadingView()
        val sLoading = getString(R.string.loading_please_wait)
        showLoadingView(sLoading)

        FlyAkeedApp.getInstance()!!
            .api.getUserProfile(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {

                    val profileData = response.body()

                    if (response.isSuccessful && profileData != null) {

                        // Finds the card in cc_list whose credit_cardid equals default_cc and
                        // stores it as defaultCreditCard. If nothing matches, defaultCreditCard
                        // keeps whatever value the response brought. creditCardSelected on this
                        // screen is not changed.
                        for (cards in profileData.data!!.cc_list) {
                            if (profileData.data!!.default_cc!=null && profileData.data!!.default_cc == cards.credit_cardid) {
                                profileData.data!!.defaultCreditCard = cards
                                break
                            }
                        }

                        // The fresh profile replaces the cached one and is saved through
                        // FlyAkeedApp. The member view is redrawn only when the server reports a
                        // membership.
                        loggedUser.userProfile = profileData

                        setWalletPoints(profileData.data!!.wallets.anyFlightPoints)

                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)

                        if(profileData.data!!.isAkeedHawksMember && profileData.data!!.membership!=null) {
                            setHawksVipMembershipDetails()
                        }

                    } else {
                        try {
                            // Reading errorBody can throw IOException, which falls back to the
                            // unstable-connection message.
                            val error = response.errorBody()?.string()
                            val failureMsg = SystemLib.generateErrorMessage(
                                error,
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request), TAG
                            )
                            SystemLib.showSnackBarError(findViewById(R.id.activity_hawks_vip), failureMsg, 0)
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_hawks_vip),
                                getString(R.string.unstable_conn),
                                0
                            )
                        }

                    }
                    hideLoadingView()
                }

                // On a transport failure the cached profile and the current view stay as they
                // were, and only an error snackbar is shown.
                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    hideLoadingView()
                    val failureMsg = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(findViewById(R.id.activity_hawks_vip), failureMsg, 0)
                }
            })
    }

    private fun updateCreditCard() {

        // The card screen opens only when the profile has a primary email. Otherwise an add-email
        // message is shown and nothing is launched.
        val userEmail = loggedUser.userProfile!!.data!!.primary_email

        if(userEmail.isEmpty()) {
            val sMsg = getString(R.string.add_email_first)
            SystemLib.showSnackBarError(findViewById(R.id.activity_hawks_vip), sMsg, -1)

            return
        }

        // IS_UPDATE_CARD is passed to CreditCardActivity. The chosen card comes back through
        // onActivityResult under REQEUST_CREDIT_CARD.
        val intentCreditCard = Intent(this, CreditCardActivity::class.java)
        intentCreditCard.putExtra("IS_UPDATE_CARD", true)
        startActivityForResult(intentCreditCard, REQEUST_CREDIT_CARD)
    }

    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {

        // Example with a price of 990: a balance of 990.0 gives true (990 <= 990), 989.5 gives
        // false, and switching the wallet off always gives false.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dMembershipPrice.toDouble() <= dWalletPoints.toDouble()

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        validateJoinMembership()

    }

    /**
     * Only acts when the wallet covers the price. It clears all three method flags and resets
     * their icons directly, without clicking the checkboxes, so the checkbox guards never run.
     * When the wallet does not cover the price, nothing is turned back on and the user must pick a
     * method again.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {

        if(isWalletEnough) {
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))

            isSadadPayment = false
            findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
            findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
            findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))

            // The bank selection row is hidden together with the bank checkbox, matching what the
            // bank checkbox listener does when it turns bank transfer off.
            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {

        // The loading view is attached to the root layout and its handle is stored for
        // hideLoadingView.
        snackbarLoading = FlyAkeedApp.getInstance()!!
            .showLoadingView(strLoadingMessage, findViewById<View>(R.id.activity_hawks_vip), this, findViewById<ViewGroup>(R.id.activity_hawks_vip))
    }

    fun hideLoadingView() {

        // Hides only the loading view stored in snackbarLoading. Calling it when nothing is shown
        // passes along whatever handle was stored last.
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackbarLoading, findViewById<ViewGroup>(R.id.activity_hawks_vip))
    }

    // Recolours the screen when a theme other than the default FlyAkeed one is active
    private fun setAppTheme() {
        // Colour roles here: the action bar, status bar and header background use the primary and
        // status bar colours, cards use fifthColor, most text uses eighthColor, icons use
        // secondaryColorRes, bullet dots use primaryColorRes and the join button uses ninthColor.
        // The default theme keeps the layout's own colours.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.
            getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            val vwColor: View = findViewById(R.id.vwBackground)
            vwColor.setBackgroundColor(ContextCompat.getColor(this,
                    FlyAkeedApp.instance!!.primaryColorRes))

            val hawksVIP: LinearLayout = findViewById(R.id.activity_hawks_vip)
            hawksVIP.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            val cardHawksVIP: CardView = findViewById(R.id.cardHawksVip)
            cardHawksVIP.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwHawksVIP: TextView = findViewById(R.id.tvwHawksVipLabel)
            tvwHawksVIP.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwVipMemberLabel: TextView = findViewById(R.id.tvwVipMembershipLabel)
            tvwVipMemberLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwActiveVip: TextView = findViewById(R.id.tvwActiveLabel)
            tvwActiveVip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMemberExpiration: TextView = findViewById(R.id.tvwMemberExpiration)
            tvwMemberExpiration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwAmountPerYearHawk: TextView = findViewById(R.id.tvwAmountPerYearHawk)
            tvwAmountPerYearHawk.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // Payment selection card: background, header icon and labels for the wallet, card,
            // CVC, Sadad and bank transfer options. Secondary labels use thirtheenthColor.
            val cardPayment: CardView = findViewById(R.id.cardPaymentMethod)
            cardPayment.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgPayment: ImageView = findViewById(R.id.imgPayment)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwPayment: TextView = findViewById(R.id.tvwPaymentMethodLabel)
            tvwPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwUseWallet: TextView = findViewById(R.id.tvwUseWalletFirstLabel)
            tvwUseWallet.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletBalance: TextView = findViewById(R.id.tvwWalletCurrentAmount)
            tvwWalletBalance.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwCredit: TextView = findViewById(R.id.tvwCreditCardPaymentLabel)
            tvwCredit.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCardPayment: TextView = findViewById(R.id.tvwCardPaymentLabel)
            tvwCardPayment.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwCardNumber: TextView = findViewById(R.id.tvwCreditCardNumber)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val btnEditCreditCard: Button = findViewById(R.id.btnEditCreditCard)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwCvcLabel: TextView = findViewById(R.id.tvwCvcLabel)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val txtCvc: EditText = findViewById(R.id.txtCvc)
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            val imgCvvInfo: ImageView = findViewById(R.id.imgCvvInfo)
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            val tvwSadadPayment: TextView = findViewById(R.id.tvwSadadPaymentLabel)
            tvwSadadPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankTransferPayment: TextView = findViewById(R.id.tvwBankTransferPaymentLabel)
            tvwBankTransferPayment.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgBankTransferPayment: ImageView = findViewById(R.id.imgBankTransferPayment)
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwBankSelected: TextView = findViewById(R.id.tvwBankTransferSelected)
            tvwBankSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgBankArrow: ImageView = findViewById(R.id.imgBankArrow)
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)

            // Member payment details card. These views are visible only after
            // setHawksVipMembershipDetails, but they are recoloured here so they already match
            // when shown.
            val cardPaymentDetails: CardView = findViewById(R.id.cardPaymentMethodDetails)
            cardPaymentDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgPaymentDetails: ImageView = findViewById(R.id.imgPaymentDetails)
            imgPaymentDetails.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwPaymentDetails: TextView = findViewById(R.id.tvwPaymentMethodDetailsLabel)
            tvwPaymentDetails.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // credit
            val tvwCardLabel: TextView = findViewById(R.id.tvwCardLabel)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCardNumberLabel: TextView = findViewById(R.id.tvwCardNumber)
            tvwCardNumberLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCcSplitAmount: TextView = findViewById(R.id.tvwCcSplitAmount)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val useWallletFirstWithCc: ImageView = findViewById(R.id.imgUseWalletFirstWithCc)
            useWallletFirstWithCc.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val walletFirstWithCc: TextView = findViewById(R.id.tvwWalletFirstUsageWithCc)
            walletFirstWithCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwUseWalletFirstWithCcAmount: TextView =
                    findViewById(R.id.tvwUseWalletFirstWithCcAmount)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwTotalLabelCc: TextView = findViewById(R.id.tvwTotalLabel)
            tvwTotalLabelCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTotalAmountCc: TextView = findViewById(R.id.tvwAmount)
            tvwTotalAmountCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // sadad
            val tvwSadadMethodLabel: TextView = findViewById(R.id.tvwMethodLabel)
            tvwSadadMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwSadadSplitAmount: TextView = findViewById(R.id.tvwSadadSplitAmount)
            tvwSadadSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwSadadLabel: TextView = findViewById(R.id.tvwSadadLabel)
            tvwSadadLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // wallet
            val tvwWalletMethodLabel: TextView = findViewById(R.id.tvwWalletMethodLabel)
            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletAmount: TextView = findViewById(R.id.tvwWalletAmount)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgWalletIcon: ImageView = findViewById(R.id.imgWalletIcon)
            imgWalletIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            val tvwWalletTotalLabel: TextView = findViewById(R.id.tvwWalletTotalLabel)
            tvwWalletTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletTotal: TextView = findViewById(R.id.tvwWalletTotal)
            tvwWalletTotal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // bank transfer
            val tvwBankTransferMethodLabel: TextView = findViewById(R.id.tvwBankTransferMethodLabel)
            tvwBankTransferMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankSplitAmount: TextView = findViewById(R.id.tvwBankSplitAmount)
            tvwBankSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwBankName: TextView = findViewById(R.id.tvwBankName)
            tvwBankName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val tvwUseWalletFirstBank: TextView = findViewById(R.id.tvwUseWalletFirstWithBankAmount)
            tvwUseWalletFirstBank.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwWalletFirstBank: TextView = findViewById(R.id.tvwWalletFirstUsageWithBank)
            tvwWalletFirstBank.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgUseWalletFirstBank: ImageView = findViewById(R.id.imgUseWalletFirstWithBank)
            imgUseWalletFirstBank.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwTimeConfirmedLabel: TextView = findViewById(R.id.tvwTimeConfirmedLabel)
            tvwTimeConfirmedLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTimeConfirmed: TextView = findViewById(R.id.tvwTimeConfirmed)
            tvwTimeConfirmed.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)


            val tvwTransferAmountLabel: TextView = findViewById(R.id.tvwBankTransferAmountLabel)
            tvwTransferAmountLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTransferAmount: TextView = findViewById(R.id.tvwBankTransferAmount)
            tvwTransferAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTransferStatusLabel: TextView =
                    findViewById(R.id.tvwBankTransferPaymentStatusLabel)
            tvwTransferStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // Terms list: six text lines and six bullet dots, with the dots tinted in the primary
            // colour.
            val cardTerms: CardView = findViewById(R.id.cardTermsCondition)
            cardTerms.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgTerms: ImageView = findViewById(R.id.imgTerms)
            imgTerms.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwTerms: TextView = findViewById(R.id.tvwTermsAndConditionLabel)
            tvwTerms.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm1: TextView = findViewById(R.id.tvwTerms1)
            tvwTerm1.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm2: TextView = findViewById(R.id.tvwTerms2)
            tvwTerm2.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm3: TextView = findViewById(R.id.tvwTerms3)
            tvwTerm3.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm4: TextView = findViewById(R.id.tvwTerms4)
            tvwTerm4.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm5: TextView = findViewById(R.id.tvwTerms5)
            tvwTerm5.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwTerm6: TextView = findViewById(R.id.tvwTerms6)
            tvwTerm6.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val imgDot1: ImageView = findViewById(R.id.imgDot1)
            imgDot1.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot2: ImageView = findViewById(R.id.imgDot2)
            imgDot2.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot3: ImageView = findViewById(R.id.imgDot3)
            imgDot3.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot4: ImageView = findViewById(R.id.imgDot4)
            imgDot4.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot5: ImageView = findViewById(R.id.imgDot5)
            imgDot5.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            val imgDot6: ImageView = findViewById(R.id.imgDot6)
            imgDot6.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)

            val cardCareAkeed: CardView = findViewById(R.id.cardCareAkeed)
            cardCareAkeed.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgCareAkeed: ImageView = findViewById(R.id.imgCareAkeedIcon)
            imgCareAkeed.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwCareAkeedLabel: TextView = findViewById(R.id.tvwCareAkeedLabel)
            tvwCareAkeedLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardTermsAndCond: CardView = findViewById(R.id.cardTermsAndCond)
            cardTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val imgCareTerms: TextView = findViewById(R.id.tvwTermsAndConAgree)
            imgCareTerms.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgAgreeTerms: TextView = findViewById(R.id.tvwTermsAndCon)
            imgAgreeTerms.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            val cardTotalAmounts: CardView = findViewById(R.id.cardTotalJoinAmount)
            cardTotalAmounts.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwJoinTotalLabel: TextView = findViewById(R.id.tvwJoinTotalLabel)
            tvwJoinTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            val tvwJoinTotalLabelTotal: TextView = findViewById(R.id.tvwTotal)
            tvwJoinTotalLabelTotal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            val cardAutoRenewAmounts: CardView = findViewById(R.id.cardAutoRenew)
            cardAutoRenewAmounts.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val pvwAutoRenewMembership: TextView = findViewById(R.id.tvwAutoRenewMembership)
            pvwAutoRenewMembership.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCancellationHawks: TextView = findViewById(R.id.tvwCancellationHawks)
            tvwCancellationHawks.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // setBackgroundTint keeps the button's drawable and only tints it, so the rounded
            // corners stay.
            val btnJoinHawks: Button = findViewById(R.id.btnJoinMembership)
            btnJoinHawks.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }

    private fun displayCorporateCompaniesDialog() {}
}
