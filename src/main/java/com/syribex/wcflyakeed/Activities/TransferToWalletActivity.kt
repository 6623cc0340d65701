/*
 * Runs the wallet top-up screen. The user picks one amount, either a preset of 100, 500, 1000 or
 * 2000 or a typed value, and one payment method: a saved card with CVC, the cbSadad option or bank
 * transfer. Each pick flips a boolean flag and then clicks any other checked option in its group
 * so that option unchecks itself. Every change ends in validateTopUpWallet, which rewrites the
 * proceed button's label, color and click listener. dGrandPrice, the method flags,
 * creditCardSelected and bankSelected are shared state that startTopUpWallet reads when it builds
 * the purchase request. On each start the bank list is drawn from a cached copy and then refreshed
 * from the network, and results from the card and 3D secure screens come back through
 * onActivityResult.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cl.jesualex.stooltip.Tooltip

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionListResponse.PaymentMethods
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_transfer_to_wallet.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view reference such as txtWalletAmount comes from the synthetic layout import, so those
 * references only work after setContentView has run in onCreate.
 */
class TransferToWalletActivity : MyMainCompatActivity() {
    /**
     * Closes the screen when a broadcast with the finish-wallet action arrives, so another screen
     * can end this one without holding a reference to it. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, getString(R.string.RECEIVER_FINISH_WALLET))) {
                finish()
            }
        }
    }
    /**
     * Request codes for startActivityForResult. onActivityResult branches on the card,
     * REQUEST_3D_SECURE and REQUEST_3D_SECURE_1_SAR codes, and they are distinct so those results
     * can't be confused.
     */
    private val REQEUST_CREDIT_CARD = 111
    val REQUEST_3D_SECURE = 222
    private val REQUEST_SADAD_PAYMENT = 333
    private val REQUEST_3D_SECURE_1_SAR = 444
    internal val REQUEST_BANK_TRANSFER_PAYMENT = 555
    private val REQUEST_ESAL_PAYMENT = 777
    var gson = Gson()
    var snackBarLoading: TSnackbar? = null
    /**
     * True while the typed amount is the chosen amount. Together with the four preset flags below,
     * the click handlers keep at most one of these five set.
     */
    private var isEnteringWalletAmount = false
    /**
     * Bank chosen for transfer payment, whose bank_id startTopUpWallet sends. relBankSelectedRow
     * is the table row currently drawn as checked.
     */
    private var bankSelected: Banks.Data? = null
    private var relBankSelectedRow: RelativeLayout? = null
    /**
     * Purchase result; onActivityResult reads amountToPay from it to show the new balance after a
     * successful REQUEST_3D_SECURE result.
     */
    var walletTopUpResponse: PurchaseWalletResponse? = null
    var TAG = "TransferToWalletActivity"
    lateinit var loggedUser: LoginOtpResponse.User
    var bankPaymentId = ""
    /**
     * Payment method flags. The checkbox handlers keep at most one of them true, and
     * validateTopUpWallet and startTopUpWallet read them to pick the button state and the
     * payment_gateway value.
     */
    var isEsalPayment = false
    /**
     * Read from the IS_TOP_UP_FIRST extra; when it is set, finish reports RESULT_OK to the caller.
     */
    var isTopUpFirst = false
    var isBankTransferPayment = false
    var isCheckedCreditCardPayment = false
    private var isOneHundred = false
    private var isFiveHundred = false
    private var isOneThousand = false
    private var isTwoThousand = false
    var creditCardSelected: CreditCards? = null
    private var settingsResponse: SettingsResponse? = null
    /**
     * Button label built from the formatted total, kept so that unchecking a method can restore
     * it.
     */
    private var strBuyWalletText = ""
    /**
     * Formatted total with the sar label, also passed to the failed card payment dialog.
     */
    private var strGrandTotalPrice = ""
    /**
     * Primary email from the profile; updateCreditCard refuses to open the card screen while it is
     * empty.
     */
    private var strEmail = ""
    /**
     * CVC of the last card submission, kept so a successful REQUEST_3D_SECURE_1_SAR result can
     * repeat the purchase without asking for it again.
     */
    private var cvc = ""
    /**
     * Amount to top up. It is set by the preset cards, the typed-amount watcher and
     * setWalletAmountTexts, and it is sent truncated to a whole number.
     */
    private var dGrandPrice = 0.0
    private var tooltipCvv: Tooltip? = null
    private var banksList = ArrayList<Banks.Data>()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Methods allowed by the caller, parsed from the AVAILABLE_METHODS extra. When this is null,
     * the app settings decide which methods show.
     */
    private var paymentMethodsAvailable: PaymentMethods? = null

    /**
     * Order matters here. The layout must be set before setSupportActionBar and setAppTheme touch
     * its views and the action bar, and loggedUser, settingsResponse and creditCardSelected must
     * be filled before initializeUI reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_to_wallet)

        setSupportActionBar(toolbarTransferWallet)

        setAppTheme()
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_WALLET)))
        // The enter animation runs in the opposite direction when isEnglish is false; finish plays
        // the reverse pair of whichever was chosen here.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val extras = intent.extras
        if (extras != null) {
            isTopUpFirst = extras.getBoolean("IS_TOP_UP_FIRST", false)
            // Missing extras fall back to an empty payment id and to no method restriction.
            bankPaymentId = extras.getString("PAYMENT_ID", "")
            val strPaymentMethods = extras.getString("AVAILABLE_METHODS", "")
            if (!TextUtils.isEmpty(strPaymentMethods))
                paymentMethodsAvailable =
                    gson.fromJson(strPaymentMethods, PaymentMethods::class.java)
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser!!
        settingsResponse = FlyAkeedApp.getInstance()?.settings
        // Card preselection: the profile's default card wins, otherwise the first card whose
        // isVerified() is true. If no card is verified, creditCardSelected stays null and
        // displayCardDetails shows the add-card view.
        if (loggedUser.userProfile!!.data.defaultCreditCard != null) {
            creditCardSelected = loggedUser.userProfile!!.data.defaultCreditCard
        } else {
            val cards = loggedUser.userProfile!!.data.cc_list
            if (cards.isNotEmpty()) {
                creditCardSelected = cards.firstOrNull { cc -> cc.isVerified() }
            }
        }
        initializeUI()
    }

    /**
     * Wires every listener, fills strEmail from the cached profile, draws the payment types and
     * card details, starts the profile refresh, and makes the default picks last. The picks come
     * last because their handlers call validateTopUpWallet, which needs the listeners and flags
     * set up above.
     */
    private fun initializeUI() {
        txtWalletAmount.imeOptions = EditorInfo.IME_ACTION_DONE
        // setOnScrollChangeListener on a plain View needs API 23, so on older devices the CVV
        // tooltip stays open while the page scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svwWalletTopUp.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
                //closes your tooltip object
                if (tooltipCvv != null) tooltipCvv!!.closeNow()
            }
        }
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Typing in the CVC field clears the error that checkCvvIfValid put on its input
            // layout.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // Both the card row and its edit button go through updateCreditCard, which checks for an
        // email before opening the card screen.
        relCardInfo.setOnClickListener {
            updateCreditCard()
        }
        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        cbCreditCard.setOnClickListener {
            // Toggle rule shared by the three method checkboxes: a click changes state unless this
            // box is the only one checked, so tapping the lone checked method does nothing. For
            // example, with the card checked and a tap on the Sadad row, isEsalPayment becomes
            // true. cbCreditCard.callOnClick() then passes its own guard because isEsalPayment is
            // true, and the card unchecks itself.
            if (isEsalPayment || isBankTransferPayment || !isCheckedCreditCardPayment) {
                isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                if (isCheckedCreditCardPayment) {
                    cbCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbCreditCard.setImageTint(instance.secondaryColorRes)
                    }

                    // The card and CVC rows only show while card payment is chosen.
                    relCreditCardPaymentType.visibility = View.VISIBLE
                    // Unchecks whichever other method was checked. Those handlers pass their own
                    // guard only because isCheckedCreditCardPayment was already flipped to true
                    // above, so the flip must come before these calls.
                    if (isEsalPayment) {
                        cbSadad.callOnClick()
                    }
                    if (isBankTransferPayment) {
                        cbBankTransfer.callOnClick()
                    }
                    // Runs after the other methods have been unchecked, because their else
                    // branches reset the button text to strBuyWalletText and would otherwise
                    // overwrite what validation sets.
                    validateTopUpWallet()
                } else {
                    relCreditCardPaymentType.visibility = View.GONE
                    cbCreditCard.imageTintList = null
                    cbCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    // Only the label is reset here. This branch is reached from another method's
                    // handler, and that handler runs validateTopUpWallet after this returns.
                    btnWalletTransferProceed.text = strBuyWalletText
                }
            }
        }
        // Same toggle rule as the card box. While this method is chosen, no extra row shows and
        // setWalletAmountTexts labels the button with the next string instead of the amount.
        cbSadad.setOnClickListener {
            if (isCheckedCreditCardPayment || isBankTransferPayment || !isEsalPayment) {
                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    cbSadad.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )

                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbSadad.setImageTint(instance.secondaryColorRes)
                    }

                    if (isCheckedCreditCardPayment) {
                        cbCreditCard.callOnClick()
                    }
                    if (isBankTransferPayment) {
                        cbBankTransfer.callOnClick()
                    }
                    validateTopUpWallet()
                } else {
                    cbSadad.imageTintList = null
                    cbSadad.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    val btnProceed = findViewById<Button>(R.id.btnWalletTransferProceed)
                    btnProceed.text = strBuyWalletText
                }
            }
        }
        // Same toggle rule. Checking this box reveals relBankTransferSelection, whose click opens
        // the bank chooser dialog.
        cbBankTransfer.setOnClickListener {
            if (isCheckedCreditCardPayment || isEsalPayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment
                if (isBankTransferPayment) {
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )

                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbBankTransfer.setImageTint(instance.secondaryColorRes)
                    }

                    relBankTransferSelection.visibility = View.VISIBLE
                    if (isCheckedCreditCardPayment) {
                        cbCreditCard.callOnClick()
                    }
                    if (isEsalPayment)
                        cbSadad.callOnClick()
                    validateTopUpWallet()
                } else {
                    cbBankTransfer.imageTintList = null
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relBankTransferSelection.visibility = View.GONE
                    val btnProceed = findViewById<Button>(R.id.btnWalletTransferProceed)
                    btnProceed.text = strBuyWalletText
                }
            }
        }
        // Tapping anywhere on a method row acts like tapping its checkbox.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }
        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }
        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }
        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }
        imgCvvInfo.setOnClickListener {
            val instance = FlyAkeedApp.getInstance()!!
            // The returned tooltip is kept so the scroll listener can close it.
            tooltipCvv = instance.showToolTip(imgCvvInfo, getString(R.string.cvv_info), this)
        }
        // Only gaining focus switches to the typed amount. Losing focus, through
        // dispatchTouchEvent or a preset card's clearFocus, leaves the flag as it is.
        txtWalletAmount.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                setFocusEnteringWalletAmountToBuy()
            }
        }
        txtWalletAmount.setOnClickListener {
            setFocusEnteringWalletAmountToBuy()
        }
        // callOnClick switches to the typed amount first. The requestFocus that follows fires the
        // focus listener again, but by then isEnteringWalletAmount is true and no preset is set,
        // so setFocusEnteringWalletAmountToBuy's guard makes that call a no-op.
        cbEnterAmount.setOnClickListener {
            txtWalletAmount.callOnClick()
            txtWalletAmount.requestFocus()
        }
        // Every edit sets dGrandPrice from the text and revalidates. Empty or unparsable input,
        // such as a lone '.', gives 0.0, and an amount of 0 puts the button into the
        // please-add-amount state.
        txtWalletAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var dEnteredAmount = 0.0
                try {
                    if (!p0.isNullOrEmpty()) {
                        dEnteredAmount = p0.toString().toDouble()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dGrandPrice = dEnteredAmount
                validateTopUpWallet()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Preset cards follow the same toggle rule as the method boxes. A tap checks this card
        // unless it is already the only choice, and checking it unchecks the other presets and the
        // typed-amount option through their own click handlers.
        cardOneHundredTopUp.setOnClickListener {
            if (!isOneHundred || isFiveHundred || isOneThousand || isTwoThousand || isEnteringWalletAmount) {
                isOneHundred = !isOneHundred
                if (isOneHundred) {
                    cbOneHundredSar.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbOneHundredSar.setImageTint(instance.secondaryColorRes)
                    }
                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }
                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }
                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }
                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }
                    // Clearing the text fires the watcher, which sets dGrandPrice to 0 and
                    // validates. The assignment below comes after that, so the final amount is 100
                    // and not 0.
                    txtWalletAmount.setText("")
                    txtWalletAmount.clearFocus()
                    dGrandPrice = 100.0
                    validateTopUpWallet()

                } else {
                    // Reached only from another amount option's handler, which sets the new amount
                    // itself.
                    cbOneHundredSar.imageTintList = null
                    cbOneHundredSar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        // Same pattern as the 100 card, with 500 as the amount; the text is cleared before the
        // amount is assigned for the same reason.
        cardFiveHundredTopUp.setOnClickListener {
            if (isOneHundred || !isFiveHundred || isOneThousand || isTwoThousand || isEnteringWalletAmount) {
                isFiveHundred = !isFiveHundred
                if (isFiveHundred) {
                    cbFiveHundredSar.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbFiveHundredSar.setImageTint(instance.secondaryColorRes)
                    }
                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }
                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }
                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }
                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }
                    txtWalletAmount.setText("")
                    txtWalletAmount.clearFocus()
                    dGrandPrice = 500.0
                    validateTopUpWallet()

                } else {
                    cbFiveHundredSar.imageTintList = null
                    cbFiveHundredSar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        // Same pattern as the 100 card, with 1000 as the amount.
        cardOneThousandTopUp.setOnClickListener {
            if (isOneHundred || isFiveHundred || !isOneThousand || isTwoThousand || isEnteringWalletAmount) {
                isOneThousand = !isOneThousand
                if (isOneThousand) {
                    cbOneThousandSar.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbOneThousandSar.setImageTint(instance.secondaryColorRes)
                    }
                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }
                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }
                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }
                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }
                    txtWalletAmount.setText("")
                    txtWalletAmount.clearFocus()
                    dGrandPrice = 1000.0
                    validateTopUpWallet()

                } else {
                    cbOneThousandSar.imageTintList = null
                    cbOneThousandSar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        // Same pattern as the 100 card, with 2000 as the amount.
        cardTwoThousandTopUp.setOnClickListener {
            if (isOneHundred || isFiveHundred || isOneThousand || !isTwoThousand || isEnteringWalletAmount) {
                isTwoThousand = !isTwoThousand
                if (isTwoThousand) {
                    cbTwoThousandSar.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    val instance = FlyAkeedApp.getInstance()!!
                    if (instance.appColorTheme != AppTheme.FLYAKEED) {
                        cbTwoThousandSar.setImageTint(instance.secondaryColorRes)
                    }
                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }
                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }
                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }
                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }
                    txtWalletAmount.setText("")
                    txtWalletAmount.clearFocus()
                    dGrandPrice = 2000.0
                    validateTopUpWallet()

                } else {
                    cbTwoThousandSar.imageTintList = null
                    cbTwoThousandSar.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        btnBack.setOnClickListener {
            onBackPressed()
        }
        // strEmail starts from the cached profile, and getUserProfile replaces it when the refresh
        // returns.
        strEmail = ""
        if (loggedUser.userProfile!!.data.primary_email != null) {
            if (loggedUser.userProfile!!.data.primary_email != "") {
                strEmail = loggedUser.userProfile!!.data.primary_email!!
            }
        }

        displayAvailablePaymentTypes()
        displayCardDetails()
        // The profile refresh is asynchronous and is not waited for, so the picks below use the
        // cached data.
        getUserProfile()
        // Preselects 100 SAR, then card payment when it is allowed. The amount goes first so that
        // the validation run by the card click already sees dGrandPrice = 100.
        cardOneHundredTopUp.callOnClick()
        // Card payment is preselected unless the caller's method list hides it.
        if (paymentMethodsAvailable == null || paymentMethodsAvailable!!.isShowCreditCard) {
            cbCreditCard.callOnClick()
        }

    }

    /**
     * A positive amount makes the button active with the real submit listener and builds the label
     * from the formatted total; zero or less falls back to the please-add-amount state. For
     * example, dGrandPrice 500 with the card chosen gives add_to_wallet_text filled with the
     * formatted 500 and the sar string, while with Sadad or bank the button reads next.
     */
    private fun setWalletAmountTexts(dAmount: Double) {
        dGrandPrice = dAmount
        if (dGrandPrice > 0) {
            btnWalletTransferProceed.background =
                ContextCompat.getDrawable(this, R.drawable.button_accent)
            // Each button state installs its own click listener, so only this state submits a
            // purchase.
            btnWalletTransferProceed.setOnClickListener(onAddWalletTopUpListener)
            strGrandTotalPrice =
                "${dGrandPrice.toPriceFormat()} ${getString(R.string.sar)}"
            strBuyWalletText = getString(R.string.add_to_wallet_text, strGrandTotalPrice)
            if (isEsalPayment || isBankTransferPayment) {
                btnWalletTransferProceed.text = getString(R.string.next)
            } else {
                btnWalletTransferProceed.text = strBuyWalletText
            }
        } else {
            setAddAmountValidationInButton()
        }
    }

    /**
     * Toggles the typed-amount option with the same rule as the preset cards. Switching it on
     * unchecks any preset and takes the amount from the field, which is 0.0 when empty, the usual
     * case right after a preset has cleared it.
     */
    private fun setFocusEnteringWalletAmountToBuy() {
        if (isOneHundred || isFiveHundred || isOneThousand || isTwoThousand || !isEnteringWalletAmount) {
            isEnteringWalletAmount = !isEnteringWalletAmount
            if (isEnteringWalletAmount) {
                cbEnterAmount.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                val instance = FlyAkeedApp.getInstance()!!
                if (instance.appColorTheme != AppTheme.FLYAKEED) {
                    cbEnterAmount.setImageTint(instance.secondaryColorRes)
                }
                if (isOneHundred) {
                    cardOneHundredTopUp.callOnClick()
                }
                if (isFiveHundred) {
                    cardFiveHundredTopUp.callOnClick()
                }
                if (isOneThousand) {
                    cardOneThousandTopUp.callOnClick()
                }
                if (isTwoThousand) {
                    cardTwoThousandTopUp.callOnClick()
                }
                val dAmount =
                    if (txtWalletAmount.text.toString()
                            .isNotEmpty()
                    ) txtWalletAmount.text.toString().toDouble() else 0.0

                dGrandPrice = dAmount
                validateTopUpWallet()
            } else {
                // Reached only when a preset card unchecks this option during its own handler.
                cbEnterAmount.imageTintList = null
                cbEnterAmount.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null) {
            // Pairs with the registerReceiver call in onCreate.
            unregisterReceiver(broadcastReceiver)
        }
    }


    /**
     * Length is the only check. Empty input fails with invalid_cvc, one or two characters fail
     * with cvv_must_be_3, and three or more pass. A failure puts the message both under the field
     * and in a snackbar; for example, '12' returns false with cvv_must_be_3.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var result = true
        var strErrorMessage = getString(R.string.invalid_cvc)
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!cvc.isEmpty()) {
            if (cvc.length < 3) {
                strErrorMessage = getString(R.string.cvv_must_be_3)
                result = false
            }
        } else {
            result = false
        }
        if (!result) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = strErrorMessage
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_transfer_to_wallet),
                strErrorMessage,
                TSnackbar.LENGTH_SHORT
            )
        }
        return result
    }

    /**
     * Builds the purchase parameters from the current flags and sends them. The loading dialog is
     * created non-cancelable and handed to StartTopUpWalletCallback along with this activity.
     */
    private fun startTopUpWallet(cvc: String, bankID: String) {
        val loadingDialog = this@TransferToWalletActivity.dialogProcessingTopUp(
            this@TransferToWalletActivity,
            this@TransferToWalletActivity.getString(R.string.processing),
            this@TransferToWalletActivity.getString(R.string.please_wait),
            "${this@TransferToWalletActivity.getString(R.string.top_up)} ${dGrandPrice.toPriceFormat()} ${this@TransferToWalletActivity.getString(
                R.string.sar
            )}",
            false
        )

        val params = mutableMapOf<String, String>()
        // The amount is truncated to a whole number, so 150.75 is sent as 150. With dGrandPrice at
        // 0, no amount key is sent.
        if (dGrandPrice > 0.0) {
            params["amount"] = dGrandPrice.toInt().toString()
        }
        if (isCheckedCreditCardPayment) {
            // Card submissions only reach this point after onAddWalletTopUpListener has confirmed
            // a selected card, and the non-null assertion relies on that.
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }
        // Gateway choice: esal when the Sadad box is chosen, bank when transfer is chosen, cc
        // otherwise. For example, bank transfer sends bank_id and payment_gateway=bank and no card
        // fields.
        var strPaymentGateway = if (isEsalPayment) "esal" else "cc"
        if (isBankTransferPayment) {
            params["bank_id"] = bankID
            strPaymentGateway = "bank"
        }
        params["payment_gateway"] = strPaymentGateway

        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            // the card security code is left out of the log
            Log.wtf(
                this@TransferToWalletActivity.TAG,
                "Wallet topup params: ${this@TransferToWalletActivity.gson.toJson(params - "cvc")}"
            )
        }
        var callPurchaseWalletPoint =
            FlyAkeedApp.getInstance()?.api?.callPurchaseWalletPoint(
                this@TransferToWalletActivity.loggedUser.token,
                params.toMap()
            )
        // When settings enable isEnableMasterPricer, the call built through newApi replaces the
        // one above and is the one that gets enqueued.
        if (this@TransferToWalletActivity.settingsResponse?.data != null && this@TransferToWalletActivity.settingsResponse?.data?.isEnableMasterPricer!!) {
            callPurchaseWalletPoint = FlyAkeedApp.getInstance()?.newApi?.callPurchaseWalletPoint(
                this@TransferToWalletActivity.loggedUser.token,
                params.toMap()
            )
        }
        // The safe call skips enqueueing when no call could be built.
        callPurchaseWalletPoint?.enqueue(
            StartTopUpWalletCallback(this@TransferToWalletActivity, loadingDialog)
        )
    }

    /**
     * Shows the selected card's last four digits and brand icon and reveals the CVC row; with no
     * card it falls back to the add-card view.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text =
                creditCardSelected!!.getCardFourEndingNumber(this@TransferToWalletActivity)
            imgCreditCardPaymentIcon.setImageDrawable(
                SystemLib.getCreditCardIcon(
                    this@TransferToWalletActivity,
                    creditCardSelected!!.cc_brand
                )
            )
            btnEditCreditCard.visibility = View.VISIBLE

            relCardCvc.visibility = View.VISIBLE
        } else {
            setEmptyCardDetailsView()
        }
    }

    /**
     * Add-card state. The edit button and CVC row are hidden because there is no card to edit or
     * verify.
     */
    private fun setEmptyCardDetailsView() {
        imgCreditCardPaymentIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@TransferToWalletActivity,
                R.mipmap.ic_add
            )
        )
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * Clears all four preset flags and resets their icons directly, without the cascade of clicks
     * that the handlers use.
     */
    private fun setWalletTransferEnterAmount() {
        isOneHundred = false
        isFiveHundred = false
        isOneThousand = false
        isTwoThousand = false

        cbOneHundredSar.imageTintList = null
        cbFiveHundredSar.imageTintList = null
        cbOneThousandSar.imageTintList = null
        cbTwoThousandSar.imageTintList = null

        cbOneHundredSar.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        cbFiveHundredSar.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        cbOneThousandSar.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        cbTwoThousandSar.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
    }



    /**
     * Runs on every start, including a return from the card screen, so the bank list is redrawn
     * and refreshed each time.
     */
    override fun onStart() {
        super.onStart()
        hideSoftKeyboard()
        loadBanks()
    }


    /**
     * Keeps the returned snackbar so hideLoadingView dismisses that same one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val instance = FlyAkeedApp.getInstance()!!
        snackBarLoading = instance.showLoadingView(
            strLoadingMessage,
            activity_transfer_to_wallet,
            this@TransferToWalletActivity,
            activity_transfer_to_wallet
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            activity_transfer_to_wallet
        )
    }

    /**
     * Shows the cached bank list at once when the app has one, then always asks the server for a
     * fresh list. Without a cache, only the progress bar shows until getBanks answers.
     */
    private fun loadBanks() {
        banksList.clear()
        var banksLocal = FlyAkeedApp.getInstance()!!.banksLocal
        if (banksLocal != null) {
            // displayBanks runs before bankSelected is assigned. When nothing was selected yet,
            // its auto-click checks the first row and records it as relBankSelectedRow, and the
            // assignment below then sets that same first bank.
            displayBanks(banksLocal)
            banksList.addAll(banksLocal.data)
            bankSelected = banksLocal.data[0]
            if (bankSelected != null) {
                setBankSelected(bankSelected!!)
            }
        } else {
            pbarBank.visibility = View.VISIBLE
        }
        getBanks()
    }

    /**
     * On success, replaces banksList with the server list and resets the choice to its first bank
     * before redrawing. Because bankSelected is already set at that point, displayBanks does not
     * auto-click any row. A failure is only logged, and the list already shown stays.
     */
    private fun getBanks() {
        FlyAkeedApp.getInstance()!!.api.getBanks(
            loggedUser.token,
            FlyAkeedApp.getInstance()!!.defaultLang
        ).enqueue(object : Callback<Banks?> {
            override fun onResponse(call: Call<Banks?>, response: Response<Banks?>) {
                val banks = response.body()
                if (response.isSuccessful && banks != null) {
                    banksList.clear()
                    banksList.addAll(banks.data)
                    bankSelected = banks.data[0]
                    displayBanks(banks)
                    if (bankSelected != null) {
                        setBankSelected(bankSelected!!)
                    }
                }

                // The progress bar hides on every response, whether it succeeded or not.
                pbarBank.visibility = View.GONE
            }

            override fun onFailure(call: Call<Banks?>, t: Throwable) {
                pbarBank.visibility = View.GONE
                var strErrorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                Log.e(TAG, strErrorMessage)
            }
        })
    }

    /**
     * Rebuilds the bank table with one inflated row per bank. Each row is tagged with its
     * Banks.Data, and its tappable area is tagged with the row, so the click handler can reach
     * both.
     */
    private fun displayBanks(banks: Banks) {
        tblBanks.removeAllViews()
        for (bank in banks.data) {

            val rowView =
                LayoutInflater.from(this).inflate(R.layout.activity_bank_layout_row, null)
            val relBankRow = rowView as RelativeLayout
            relBankRow.tag = bank
            val relBankSelection = relBankRow.findViewById<RelativeLayout>(R.id.relBankSelection)
            val tvwBankName = relBankRow.findViewById<TextView>(R.id.tvwBankSelect)
            val imgBankLogo = relBankRow.findViewById<ImageView>(R.id.imgBankLogo)

            tvwBankName.text = bank.bankName
            Picasso.get().load(bank.logo).into(imgBankLogo)
            relBankSelection.tag = relBankRow
            relBankSelection.setOnClickListener { view: View ->
                val relBank = view.tag as RelativeLayout
                val bankTag = relBank.tag as Banks.Data
                // Compares by bank_id rather than by object, so a tap on the bank already chosen
                // is ignored even if it comes from a refreshed list.
                if (bankSelected == null || !TextUtils.equals(
                        bankSelected?.bank_id,
                        bankTag.bank_id
                    )
                ) {
                    val imgBank = relBank.findViewById<ImageView>(R.id.imgBankSelect)
                    // The isSelected flag on the data object mirrors the checked icon of its row.
                    bankTag.isSelected = !bankTag.isSelected
                    //deselect previous selected
                    if (relBankSelectedRow != null && bankSelected != null) {
                        val imgPreviousBank =
                            relBankSelectedRow!!.findViewById<ImageView>(R.id.imgBankSelect)
                        imgPreviousBank.imageTintList = null
                        imgPreviousBank.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@TransferToWalletActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                        val previouslySelected = relBankSelectedRow!!.tag as Banks.Data
                        previouslySelected.isSelected = false
                    }

                    if (bankTag.isSelected) {
                        bankSelected = bankTag
                        relBankSelectedRow = relBank
                        imgBank.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@TransferToWalletActivity,
                                R.drawable.ic_checkbox_circle_filled
                            )
                        )
                        val instance = FlyAkeedApp.getInstance()!!
                        if (instance.appColorTheme != AppTheme.FLYAKEED) {
                            imgBank.setImageTint(instance.secondaryColorRes)
                        }
                    } else {
                        bankSelected = null
                        relBankSelectedRow = null
                        imgBank.imageTintList = null
                        imgBank.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@TransferToWalletActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }
            }

            tblBanks.addView(relBankRow)

            // Auto-selects only when nothing is chosen; that click sets bankSelected, so later
            // rows skip this. For example, with three banks and no choice, row 0 is checked and
            // rows 1 and 2 are not.
            if (bankSelected == null) {
                relBankSelection.callOnClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen's name to analytics each time it comes to the foreground.
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.transfer_wallet.name,
            null /* class override */
        )
    }

    override fun finish() {
        // setResult must come before super.finish for the caller to receive RESULT_OK. The exit
        // animation mirrors the one chosen in onCreate.
        if (isTopUpFirst) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Function to hide soft keyboard
     */
    fun hideSoftKeyboard() {
        // Check if no view has focus:
        val view = this.currentFocus
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Submit path, installed only while setWalletAmountTexts sees an amount above zero. It checks
     * in order for card chosen without a saved card, no method chosen, and network reachable, then
     * dispatches by method. Sadad sends no CVC or bank, bank transfer sends the chosen bank_id,
     * and card payment sends the CVC after checkCvvIfValid.
     */
    private val onAddWalletTopUpListener = View.OnClickListener {
        if (creditCardSelected == null && isCheckedCreditCardPayment) {
            SystemLib.showSnackBarError(
                activity_transfer_to_wallet,
                getString(R.string.please_add_cc),
                TSnackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
        } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
            SystemLib.showSnackBarError(
                activity_transfer_to_wallet,
                getString(R.string.please_select_mode_of_payment),
                TSnackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
        } else {
            // checkConnection shows its own snackbar, so this only has to stop.
            if (!checkConnection()) return@OnClickListener
            if (isEsalPayment) {
                startTopUpWallet("", "")
            } else if (isBankTransferPayment) {
                // The bank list picks its first entry when it loads; until then no bank is
                // selected.
                if (bankSelected == null) {
                    SystemLib.showSnackBarError(
                        activity_transfer_to_wallet,
                        getString(R.string.unable_to_process_request),
                        TSnackbar.LENGTH_LONG
                    )
                    return@OnClickListener
                }
                startTopUpWallet("", bankSelected?.bank_id!!)
            } else if (isCheckedCreditCardPayment) {
                // Trims every character up to and including the space character from both ends, so
                // ' 123 ' is checked and sent as 123.
                var cvv = txtCvc.text.toString().trim { it <= ' ' }
                if (checkCvvIfValid(cvv)) {
                    // Saved for the REQUEST_3D_SECURE_1_SAR retry in onActivityResult.
                    cvc = cvv
                    startTopUpWallet(cvv, "")
                }
            }
        }
    }


    /**
     * Central button-state switch, called after every amount, method or card change. Card chosen
     * with no saved card gives please_add_cc, whose click opens the card screen. No method chosen
     * gives the select-mode-of-payment prompt. Otherwise setWalletAmountTexts chooses between the
     * amount prompt and the active submit state.
     */
    private fun validateTopUpWallet() {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
            setAddCcinButtonAdd()
        } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
            setButtonToSelectPaymentMethod()
        } else {
            setWalletAmountTexts(dGrandPrice)
        }
    }

    /**
     * Gray state whose click only scrolls to the amount card.
     */
    private fun setAddAmountValidationInButton() {
        btnWalletTransferProceed.text = getString(R.string.please_add_amount)
        btnWalletTransferProceed.background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnWalletTransferProceed.setOnClickListener({
            focusOnView(cardWalletAmount)
        })
    }

    private fun setAddCcinButtonAdd() {
        btnWalletTransferProceed.text = getString(R.string.please_add_cc)
        btnWalletTransferProceed.background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        // The click goes through btnEditCreditCard's listener and so reaches updateCreditCard and
        // its email check, even while that button is hidden.
        btnWalletTransferProceed.setOnClickListener({
            btnEditCreditCard.callOnClick()
        })
    }

    private fun setButtonToSelectPaymentMethod() {
        btnWalletTransferProceed.text = getString(R.string.please_select_mode_of_payment)
        btnWalletTransferProceed.background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnWalletTransferProceed.setOnClickListener({
            focusOnView(cardPaymentMethod)
        })
    }

    private fun focusOnView(target: View) {
        // Posted so the scroll runs after pending layout, when target.bottom holds its laid-out
        // value. That value is measured within the target's parent.
        svwWalletTopUp.post(Runnable {
            svwWalletTopUp.smoothScrollTo(0, target.bottom)
        })
    }

    /**
     * Opens the card screen in update mode. Its RESULT_OK returns the chosen card as JSON under
     * CREDIT_CARD, which onActivityResult handles.
     */
    private fun updateCreditCard() {
        if (strEmail.isEmpty()) {
            SystemLib.showSnackBarError(
                activity_transfer_to_wallet,
                getString(R.string.add_email_first), TSnackbar.LENGTH_SHORT
            )
        } else {
            val intentCreditCard =
                Intent(this@TransferToWalletActivity, CreditCardActivity::class.java)
            intentCreditCard.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intentCreditCard, REQEUST_CREDIT_CARD)
        }
    }

    /**
     * Reads the active network from ConnectivityManager. With no network the message is
     * no_internet_connection. A network that is neither available nor connecting counts as
     * disconnected and uses internet_fail_over when isFailover is set. On failure a snackbar shows
     * and false is returned.
     */
    private fun checkConnection(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val strConnectionMessage: String
        val isConnected: Boolean = if (activeNetwork != null) { // connected to the internet
            strConnectionMessage = if (activeNetwork.isFailover) {
                getString(R.string.internet_fail_over)
            } else {
                ""
            }
            activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            strConnectionMessage = getString(R.string.no_internet_connection)
            false
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(
                activity_transfer_to_wallet,
                strConnectionMessage,
                TSnackbar.LENGTH_SHORT
            )
            return false
        }
        return true
    }

    /**
     * Refreshes the profile, stores it on loggedUser, saves it through the app instance and
     * updates strEmail. creditCardSelected and the card row on this screen do not change. A
     * failure is only printed.
     */
    fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(
            loggedUser.token,
            FlyAkeedApp.getInstance()!!.defaultLang
        ).enqueue(object : Callback<UserProfile?> {
            override fun onResponse(call: Call<UserProfile?>, response: Response<UserProfile?>) {
                val profile = response.body()
                if (response.isSuccessful && profile != null) {
                    for (card in profile.data.cc_list) {
                        // The card whose credit_cardid equals default_cc becomes
                        // defaultCreditCard; the first match wins and the loop stops.
                        if (profile.data.default_cc != null && profile.data.default_cc == card.credit_cardid) {
                            profile.data.defaultCreditCard = card
                            break
                        }
                    }
                    loggedUser.userProfile = profile
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
                    strEmail = ""
                    if (loggedUser.userProfile!!.data.primary_email != null) {
                        if (loggedUser.userProfile!!.data.primary_email != "") {
                            strEmail = loggedUser.userProfile!!.data.primary_email!!

                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }


    /**
     * Lists bank names in a single-choice dialog with the current bank checked. indexOfFirst
     * returns -1 when the current bank is not in banksList, and the dialog then shows no item
     * checked.
     */
    private fun displayBanksSelectionDialog() {
        val banksListStrings = ArrayList<String>()
        for (bank in banksList) {
            banksListStrings.add(bank.bankName!!)
        }

        val adapter = ArrayAdapter<String>(
            this@TransferToWalletActivity,
            android.R.layout.simple_list_item_single_choice
        )
        adapter.addAll(banksListStrings)

        val bankSelectedIndex = if (bankSelected != null) {
            banksList.indexOfFirst { bank ->
                bank.bank_id == bankSelected?.bank_id
            }
        } else {
            0
        }

        AlertDialog.Builder(this@TransferToWalletActivity)
            .setCancelable(true)
            .setSingleChoiceItems(
                adapter,
                bankSelectedIndex,
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    // Only the summary row updates here; the checked icons in tblBanks keep their
                    // previous state.
                    bankSelected = banksList[i]
                    setBankSelected(bankSelected!!)
                }).create().show()
    }

    private fun setBankSelected(bankSelected: Banks.Data) {
        tvwBankTransferSelected.text = bankSelected.bankName
        // The logo loads only when a URL is present, so an empty logo leaves the previous image in
        // place.
        if (!TextUtils.isEmpty(bankSelected.logo)) {
            Picasso.get().load(bankSelected.logo).into(imgBankSelectedLogo)
        }
    }

    /**
     * With a caller-supplied method list, each method row follows its flag. Without one, the Sadad
     * and bank rows follow the app settings and the card row keeps its layout visibility.
     * lineCreditCard is set by both the card and Sadad checks, and the Sadad check runs second, so
     * its value is the one that stays.
     */
    private fun displayAvailablePaymentTypes() {
        if (paymentMethodsAvailable != null) {
            if (paymentMethodsAvailable!!.isShowCreditCard) {
                lineCreditCard.visibility = View.VISIBLE
                relCreditCardPayment.visibility = View.VISIBLE
            } else {
                lineCreditCard.visibility = View.GONE
                relCreditCardPayment.visibility = View.GONE
                relCreditCardPaymentType.visibility = View.GONE
            }

            if (paymentMethodsAvailable!!.isShowSadad) {
                lineCreditCard.visibility = View.VISIBLE
                relSadadPayment.visibility = View.VISIBLE
            } else {
                lineCreditCard.visibility = View.GONE
                relSadadPayment.visibility = View.GONE
            }

            if (paymentMethodsAvailable!!.isShowBankTransfer) {
                lineSadadAccount.visibility = View.VISIBLE
                relBankTransferPayment.visibility = View.VISIBLE
            } else {
                lineSadadAccount.visibility = View.GONE
                relBankTransferPayment.visibility = View.GONE
            }
        } else {
            // settingsResponse is asserted present here; it comes from the app instance in
            // onCreate.
            if (settingsResponse!!.data.isEnableSadad) {
                lineCreditCard.visibility = View.VISIBLE
                relSadadPayment.visibility = View.VISIBLE
            } else {
                lineCreditCard.visibility = View.GONE
                relSadadPayment.visibility = View.GONE
            }

            if (settingsResponse!!.data.isEnableBank) {
                lineSadadAccount.visibility = View.VISIBLE
                relBankTransferPayment.visibility = View.VISIBLE
            } else {
                lineSadadAccount.visibility = View.GONE
                relBankTransferPayment.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for the three request codes below is handled here; everything else goes
        // to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            if (data?.extras?.getBoolean("IS_SECURED", false) == true) {
                // The new balance is walletPoints plus amountToPay when amountToPay is positive;
                // otherwise 0.0 is shown. For example, 250 points and an amountToPay of 100
                // display 350 with the sar label.
                var newTotalWallet = 0.0
                if (walletTopUpResponse != null) {
                    if (walletTopUpResponse?.data?.amountToPay!! > 0) {
                        newTotalWallet =
                            loggedUser.userProfile?.data?.wallets?.walletPoints!! + walletTopUpResponse?.data?.amountToPay!!
                    }
                }
                SystemLib.displayPaymentSuccessDialog(
                    this,
                    getString(R.string.top_up_successful),
                    "${getString(R.string.your_new_wallet_balance)} ${newTotalWallet.toPriceFormat()} ${getString(
                        R.string.sar
                    )}",
                    View.OnClickListener {
                        // Closing the success dialog returns RESULT_OK to the caller and finishes
                        // the screen.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                )
            } else {
                // IS_SECURED false or missing shows the failed-card dialog with the formatted
                // total, and its action scrolls back to the payment methods.
                SystemLib.displayFailedCardPaymentDialog(
                    this,
                    getString(R.string.please_update_card_or_change_payment2),
                    strGrandTotalPrice,
                    creditCardSelected!!,
                    View.OnClickListener {
                        focusOnView(cardPaymentMethod)
                    },
                    false
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            if (data?.extras?.getBoolean("IS_SECURED", false) == true) {
                // Verification passed, so the purchase is sent again with the CVC saved at submit
                // time.
                startTopUpWallet(cvc, "")
            } else {
                SystemLib.showSnackBarError(
                    activity_transfer_to_wallet,
                    getString(R.string.cant_verify_credit_card),
                    TSnackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            // Replaces the selected card with the one returned as JSON and redraws it. Validation
            // runs even without extras, so the button always reflects the current card.
            if (data?.extras != null) {
                val strCreditCard = data.extras?.getString("CREDIT_CARD")
                creditCardSelected = gson.fromJson(strCreditCard, CreditCards::class.java)
                displayCardDetails()
            }
            validateTopUpWallet()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds and shows a dialog with three message lines, tinting the main line for themes other
     * than FLYAKEED. The returned dialog is not dismissed here.
     */
    fun dialogProcessingTopUp(
        mContext: Context,
        strMainMessage: String,
        strSubMessage: String,
        strOtherMessage: String,
        isCancelable: Boolean
    ): Dialog {
        val dialog = Dialog(mContext)

        // requestFeature has to run before setContentView, which is why it comes first; only API
        // 19 and below request the no-title window.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setContentView(R.layout.dialog_processing_layout)
        dialog.setCancelable(isCancelable)
        val tvwMainMessage = dialog.findViewById<TextView>(R.id.tvwProcessingMainMessage)
        val tvwSubMessage = dialog.findViewById<TextView>(R.id.tvwProcessingSubMessage)
        val tvwOtherMessage = dialog.findViewById<TextView>(R.id.tvwOtherMessage)
        val instance = FlyAkeedApp.getInstance()!!

        if (instance.appColorTheme != AppTheme.FLYAKEED) {
            tvwMainMessage.setTextColorRes(instance.primaryColorRes)
        }
        tvwMainMessage.text = strMainMessage
        tvwSubMessage.text = strSubMessage
        tvwOtherMessage.text = strOtherMessage
        dialog.show()
        return dialog
    }

    /**
     * When the theme is not FLYAKEED, recolors the action bar, status bar, background, cards,
     * labels and icons from the app's color resources; with FLYAKEED the layout's own colors stay.
     * setSupportActionBar must have run first, because supportActionBar is asserted non-null.
     */
    private fun setAppTheme() {
        val instance = FlyAkeedApp.getInstance()!!

        if (instance.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        instance.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this@TransferToWalletActivity, instance.statusBarColorRes)


            activity_transfer_to_wallet.setBackgroundResource(instance.fourthColor)
            tvwChooseTopUpLabel.setTextColorRes(instance.eighthColor)
            cardOneHundredTopUp.setBackgroundTint(instance.fifthColor)
            tvwOneHundredTopUp.setTextColorRes(instance.eighthColor)
            cardFiveHundredTopUp.setBackgroundTint(instance.fifthColor)
            tvwFiveHundredTopUp.setTextColorRes(instance.eighthColor)
            cardOneThousandTopUp.setBackgroundTint(instance.fifthColor)
            tvwOneThousandTopUp.setTextColorRes(instance.eighthColor)
            cardTwoThousandTopUp.setBackgroundTint(instance.fifthColor)
            tvwTwoThousandTopUp.setTextColorRes(instance.eighthColor)

            cardWalletAmount.setBackgroundTint(instance.fifthColor)


            txtWalletAmount.setTextColor(
                ContextCompat.getColor(
                    this@TransferToWalletActivity,
                    instance.eighthColor
                )
            )

            txtWalletAmount.setHintTextColor(
                ContextCompat.getColor(
                    this@TransferToWalletActivity,
                    instance.eighthColor
                )
            )

            cardPaymentMethod.setBackgroundTint(instance.fifthColor)

            imgPayment.setImageTint(instance.secondaryColorRes)


            tvwPaymentMethodLabel.setTextColorRes(instance.eighthColor)

            tvwCreditCardPaymentLabel.setTextColorRes(instance.eighthColor)

            tvwCardPaymentLabel.setTextColorRes(instance.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(instance.eighthColor)

            tvwDiscountPercCard.setTextColorRes(instance.eighthColor)
            btnEditCreditCard.setTextColorRes(instance.eighthColor)

            tvwCvcLabel.setTextColorRes(instance.thirtheenthColor)

            tlCvc.defaultHintTextColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@TransferToWalletActivity,
                        instance.thirtheenthColor
                    )
                )
            txtCvc.setTextColor(
                ContextCompat.getColor(
                    this@TransferToWalletActivity,
                    instance.eighthColor
                )
            )
            imgCvvInfo.setImageTint(instance.secondaryColorRes)

            tvwSadadPaymentLabel.setTextColorRes(instance.eighthColor)

            tvwDiscountPercSadad.setTextColorRes(instance.eighthColor)
            tvwBankTransferPaymentLabel.setTextColorRes(instance.eighthColor)

            tvwBankTransferSelected.setTextColorRes(instance.eighthColor)

            tvwCompleteBankPaymentLabel.setTextColorRes(instance.thirtheenthColor)

            imgBankTransferPayment.setImageTint(instance.secondaryColorRes)

            imgBankArrow.setImageTint(instance.secondaryColorRes)

            btnWalletTransferProceed.setBackgroundTint(instance.ninthColor)


        }

    }


    /* Removes edittext focus when touched outside*/
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On a touch down outside the focused EditText, clears its focus and hides the keyboard.
        // The event is still passed on, so the touched view handles it normally, and losing focus
        // leaves the amount choice unchanged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText && !SystemLib.isPointInsideView(
                    event.getRawX(),
                    event.getRawY(),
                    v
                )
            ) {
                v.clearFocus()
                FlyAkeedApp.getInstance()!!.hideKeyboard(v)
            }
        }

        return super.dispatchTouchEvent(event)
    }
}
