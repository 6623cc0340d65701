/*
 * Runs a screen for buying a miles subscription package. It loads the packages and the allowed
 * payment methods from the API, lets the user pick one package and one of credit card, esal or
 * bank transfer, with an optional wallet-first switch, and submits the purchase. The selection
 * lives in a few boolean flags that the checkbox listeners keep mutually exclusive;
 * validateBuyingAkeedMiles reads those flags to decide what the buy button says and does. The buy
 * listener runs its checks in order and then calls startBuyingAkeedMiles, which posts the purchase
 * and may hand off to a payment activity whose result comes back through onActivityResult. Cards
 * are picked in CreditCardActivity and return as Gson JSON, while banks and the user profile are
 * refreshed in the background.
 */
package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cl.jesualex.stooltip.Tooltip

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionListResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Constants
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_buy_akeed_miles.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyAkeedMilesActivity : MyMainCompatActivity() {
    /**
     * Bank-transfer choices, filled first from the app's cached banks in onStart and then replaced
     * by the getBanks response; displayBanksSelectionDialog indexes into this list by position.
     */
    private val banksList: ArrayList<Banks.Data> = ArrayList()
    /**
     * Bank sent as bank_id for bank transfers; the buy listener refuses a bank transfer while this
     * or its bank_id is null.
     */
    var bankSelected: Banks.Data? = null

    /**
     * The three payment flags below are kept so that at most one is true: each checkbox listener
     * sets its own flag first and then clicks any other checked box, which unchecks it.
     */
    var isCheckedCreditCardPayment = false
    var isEsalPayment = false
    /**
     * Mirrors the wallet switch, but only once hasUseWalletFirst is true; before that, toggling
     * the switch leaves this false.
     */
    private var isUseWalletFirst = false
    var isBankTransferPayment = false
    /**
     * Copied from the server's isShowWallet flag in getSubscriptionList and gates the switch
     * listener.
     */
    private var hasUseWalletFirst = false
    /**
     * True only when the wallet switch is on and dGrandPrice <= dWalletPoints; when set, all card,
     * esal and bank selections are cleared and the purchase is sent as "wallet" alone.
     */
    private var isWalletAmountEnoughForTicketPrice = false
    /**
     * Price of the selected package, from getPriceAmount, compared against dWalletPoints.
     */
    private var dGrandPrice: Double = 0.toDouble()
    /**
     * Wallet balance shown next to the switch; stays 0 when the server hides the wallet or reports
     * no points.
     */
    private var dWalletPoints: Double = 0.toDouble()

    var creditCardSelected: CreditCards? = null
    /**
     * Kept from the last purchase reply so that the 3-D Secure result in onActivityResult can
     * compute the new miles balance.
     */
    var purchaseAkeedMilesResponse: PurchaseAkeedMilesResponse? = null

    private var subscriptionListResponse: SubscriptionListResponse? = null
    private var selectedSubscription: SubscriptionListResponse.SubscriptionList? = null
    private var cbSubscriptionSelected: ImageView? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var currencySelected: Currency? = null

    /**
     * Stored by the buy listener so that a REQUEST_3D_SECURE_1_SAR result can resend the purchase
     * with the same CVC without asking for it again.
     */
    private var cvc = ""
    private var strEmail = ""
    /**
     * Button caption for the selected package, set when a package row is clicked and restored by
     * validateBuyingAkeedMiles once a payment method is valid.
     */
    private var strBuyAkeedMilesText = ""
    /**
     * Formatted price with the SAR label, passed to every failed-payment dialog.
     */
    private var strGrandTotalPrice = ""

    private var tooltipCvv: Tooltip? = null
    private var snackBarLoading: TSnackbar? = null
    private var settingsResponse: SettingsResponse? = null

    var gson = Gson()
    /**
     * REQEUST_CREDIT_CARD, REQUEST_3D_SECURE and REQUEST_3D_SECURE_1_SAR are the request codes
     * that onActivityResult matches.
     */
    private val REQEUST_CREDIT_CARD = 111
    val REQUEST_3D_SECURE = 222
    private val REQUEST_SADAD_PAYMENT = 333
    private val REQUEST_3D_SECURE_1_SAR = 444
    val REQUEST_BANK_TRANSFER_PAYMENT = 555
    private val REQUEST_ESAL_PAYMENT = 777

    val TAG = "BuyAkeedMilesActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_akeed_miles)
        // The toolbar must be set as the action bar before setAppTheme, which reads
        // supportActionBar with !! to recolour it.
        setSupportActionBar(toolbarBuyAkeedMiles)

        setAppTheme()
        // The slide direction is mirrored for non-English layouts, and finish reverses it on exit.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
        currencySelected = FlyAkeedApp.getInstance()!!.getDefaultCurrency()
        settingsResponse = FlyAkeedApp.getInstance()!!.getSettings()

        // Uses the profile's default card if it has one; otherwise the first verified card in
        // cc_list. If no card is verified, creditCardSelected stays null and displayCardDetails
        // shows the add-card view.
        if (loggedUser!!.userProfile!!.data.defaultCreditCard != null)
            creditCardSelected = loggedUser!!.userProfile!!.data.defaultCreditCard
        else {
            if (loggedUser!!.userProfile!!.data.cc_list.isNotEmpty()) {
                val cc_list: List<CreditCards> = loggedUser!!.userProfile!!.data.cc_list
                creditCardSelected = cc_list.firstOrNull {
                    it.isVerified()
                }
            }
        }

        // Cached package list, used until getSubscriptionList replaces it with the server copy.
        subscriptionListResponse = FlyAkeedApp.getInstance()!!.getSubscriptionList()

        initializeUI()
    }

    @SuppressLint("ClickableViewAccessibility", "CutPasteId")
    private fun initializeUI() {
        // Clears old rows because displaySubscriptionList only appends rows to this table.
        tblSubscriptionList.removeAllViews()

        // Runs with no package or method chosen yet, so the button starts as the grey
        // select-payment prompt.
        validateBuyingAkeedMiles()
        getSubscriptionList()
        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Typing in the CVC field clears the error that checkCvvIfValid set on the last failed
        // attempt.
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }
        })

        relCardInfo.setOnClickListener {
            updateCreditCard()
        }

        cbCreditCard.setOnClickListener {
            // Ignores a click that would uncheck the card while it is the only chosen method, so
            // the user cannot end up with nothing selected by tapping it again; a click made by
            // another checkbox's handler passes this guard because that handler has already set
            // its own flag.
            if (!isEsalPayment && !isBankTransferPayment && isCheckedCreditCardPayment) return@setOnClickListener
            // The flag is flipped before the other boxes are clicked, so their own guards see two
            // methods chosen and let themselves be unchecked.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment

            if (isCheckedCreditCardPayment) {
                cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                    cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                }
                relCreditCardPaymentType.visibility = VISIBLE
                if (isEsalPayment)
                    cbSadad.callOnClick()
                if (isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                validateBuyingAkeedMiles()
                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                // Choosing a paid method while the wallet covers the whole price turns the switch
                // off; its listener then recomputes the wallet state.
                if(isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked)
                    switchUseWalletFirst.isChecked = false
            } else {
                // The uncheck branch does not revalidate, because it is reached either through the
                // guard-passing click of another handler, which validates afterwards, or not at
                // all.
                relCreditCardPaymentType.visibility = GONE
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        cbSadad.setOnClickListener {
            // Same exclusive-selection guard as the card box: esal cannot be unchecked while it is
            // the only method.
            if (!isCheckedCreditCardPayment && !isBankTransferPayment && isEsalPayment) return@setOnClickListener
            isEsalPayment = !isEsalPayment

            if (isEsalPayment) {
                cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if(FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                    cbSadad.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                }

                if (isCheckedCreditCardPayment)
                    cbCreditCard.callOnClick()
                if (isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                validateBuyingAkeedMiles()
                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if(isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked)
                    switchUseWalletFirst.isChecked = false
            } else {
                cbSadad.imageTintList = null
                cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        cbBankTransfer.setOnClickListener {
            // Same exclusive-selection guard for bank transfer; its row also shows or hides the
            // bank picker.
            if (!isCheckedCreditCardPayment && !isEsalPayment && isBankTransferPayment) return@setOnClickListener
            isBankTransferPayment = !isBankTransferPayment

            if (isBankTransferPayment) {
                cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                    cbBankTransfer.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                }
                relBankTransferSelection.visibility = VISIBLE
                if (isCheckedCreditCardPayment)
                    cbCreditCard.callOnClick()
                if (isEsalPayment)
                    cbSadad.callOnClick()

                validateBuyingAkeedMiles()
                switchUseWalletFirst.isEnabled = true
                relPaymentHeader.isEnabled = true
                if(isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked)
                    switchUseWalletFirst.isChecked = false
            } else {
                cbBankTransfer.imageTintList = null
                cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                relBankTransferSelection.visibility = GONE
            }
        }

        // Until the package list arrives and sets hasUseWalletFirst, the switch only changes its
        // own checked state.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if(hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        // The row containers forward taps to their checkboxes so that both go through the same
        // toggle logic.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        // Tapping the header toggles the switch, which runs its change listener; the header is
        // disabled whenever the wallet is hidden.
        relPaymentHeader.setOnClickListener {
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the CVV
        // tooltip is not closed on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svwBuyAkeedMiles.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                if (tooltipCvv != null) tooltipCvv!!.closeNow()
            })
        }

        imgCvvInfo.setOnClickListener {
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(imgCvvInfo, mActivity = this@BuyAkeedMilesActivity, tooltipText = getString(R.string.cvv_info))
        }

        // strEmail gates updateCreditCard; it is refreshed again when getUserProfile returns.
        strEmail = ""
        if (loggedUser!!.userProfile!!.data.primary_email != null && loggedUser!!.userProfile!!.data.primary_email != "") {
            strEmail = loggedUser!!.userProfile!!.data.primary_email
        }

        // The card row is drawn from the locally chosen card before the profile request, which
        // does not change creditCardSelected.
        displayCardDetails()
        getUserProfile()
    }

    /**
     * Runs on every return to the screen, so the bank choice is reset to the first bank, from the
     * cache and then from the network.
     */
    override fun onStart() {
        super.onStart()
        FlyAkeedApp.getInstance()!!.getBanksLocal()?.let {
            banksList.clear()
            banksList.addAll(it.data)
            bankSelected = it.data[0]
            setBankSelected(bankSelected!!)
        }
        getBanks()
    }

    @SuppressLint("SetTextI18n")
    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount
        val walletPoints = "(${dWalletPoints.toPriceFormat()} ${getString(R.string.sar)})"
        tvwWalletCurrentAmount.text = walletPoints
    }

    @SuppressLint("SetTextI18n")
    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        isWalletAmountEnoughForTicketPrice = isUseWallet && (dGrandPrice <= dWalletPoints)
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateBuyingAkeedMiles()
    }

    /**
     * When the wallet covers the price, the three payment flags and icons are cleared directly,
     * without clicks, so no listener guard or cross-unchecking runs. Otherwise, if no method is
     * chosen, the card box is checked, whatever the state of the wallet switch.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if(isWalletEnough) {
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = GONE
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this@BuyAkeedMilesActivity, R.mipmap.ic_unchecked))
            isEsalPayment = false
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this@BuyAkeedMilesActivity, R.mipmap.ic_unchecked))
            isBankTransferPayment = false
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this@BuyAkeedMilesActivity, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = GONE
        } else if (!isCheckedCreditCardPayment && ! isEsalPayment && ! isBankTransferPayment && !isUseWalletFirst) {
            cbCreditCard.callOnClick()
        } else if (!isCheckedCreditCardPayment && ! isEsalPayment && ! isBankTransferPayment && isUseWalletFirst) {
            cbCreditCard.callOnClick()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this@BuyAkeedMilesActivity)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this@BuyAkeedMilesActivity, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = VISIBLE
            relCardCvc.visibility = VISIBLE
        } else
            setEmptyCardDetailsView()
    }

    private fun setEmptyCardDetailsView() {
        imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = GONE
        relCardCvc.visibility = GONE
    }

    /**
     * The JVM name differs from the Kotlin name, so callers from Java use showBankSelected.
     */
    @JvmName("showBankSelected")
    private fun setBankSelected(bankSelected: Banks.Data) {
        tvwBankTransferSelected.text = bankSelected.bankName
        // The logo is loaded by Picasso only when a URL is present; otherwise the previous image
        // stays in place.
        if (!TextUtils.isEmpty(bankSelected.logo)) {
            Picasso.get()
                    .load(bankSelected.logo)
                    .into(imgBankSelectedLogo)
        }
    }

    /**
     * A card cannot be added or changed until the profile has a primary email. The chosen card
     * returns in onActivityResult under REQEUST_CREDIT_CARD.
     */
    private fun updateCreditCard() {
        if (strEmail.isEmpty()) {
            SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.add_email_first), Snackbar.LENGTH_SHORT)
        } else {
            val creditCardActivity = Intent(this, CreditCardActivity::class.java)
            creditCardActivity.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(creditCardActivity, REQEUST_CREDIT_CARD)
        }
    }

    /**
     * Picks one of three button states. It shows the grey add-card prompt when the card is the
     * chosen method but no card exists and the wallet doesn't cover the price. It shows the grey
     * choose-method prompt when no method and no wallet-first is set. In all other cases it shows
     * the accent button with the package caption wired to onBuyAkeedMilesListener.
     */
    private fun validateBuyingAkeedMiles() {
        if(creditCardSelected == null && isCheckedCreditCardPayment &&
                !isEsalPayment && !isBankTransferPayment && !isWalletAmountEnoughForTicketPrice) {
            setAddCcinButtonBook()
        } else if(!isCheckedCreditCardPayment && !isUseWalletFirst &&
                !isEsalPayment && ! isBankTransferPayment) {
            setButtonToSelectPaymentMethod()
        } else {
            btnBuyAkeedMiles.text = strBuyAkeedMilesText
            btnBuyAkeedMiles.setOnClickListener(onBuyAkeedMilesListener)
            btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_accent)
        }
    }

    /**
     * The grey prompt forwards to the edit-card button, which opens CreditCardActivity.
     */
    private fun setAddCcinButtonBook() {
        btnBuyAkeedMiles.text = getString(R.string.please_add_cc)
        btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnBuyAkeedMiles.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }

    /**
     * The grey prompt scrolls the payment section into view instead of buying.
     */
    private fun setButtonToSelectPaymentMethod() {
        btnBuyAkeedMiles.text = getString(R.string.please_select_mode_of_payment)
        btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnBuyAkeedMiles.setOnClickListener {
            focusOnView(cardPaymentMethod)
        }
    }

    /**
     * The checks are ordered. A missing card comes first, then no method, then connectivity. Then
     * esal or a wallet that covers the whole price sends the purchase with no CVC and no bank.
     * Bank transfer needs a bank_id. Card payment needs a CVC that passes checkCvvIfValid; if it
     * fails, that method has already shown the error and nothing is sent.
     */
    private val onBuyAkeedMilesListener = View.OnClickListener {
        when {
            creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice -> {
                SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
                focusOnView(cardPaymentMethod)
                return@OnClickListener
            }
            !isCheckedCreditCardPayment && !isEsalPayment &&
                    !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment -> {
                SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
                focusOnView(cardPaymentMethod)
                return@OnClickListener
            }
            !checkInternet() -> return@OnClickListener
            isEsalPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) -> {
                startBuyingAkeedMiles("", "")
                return@OnClickListener
            }
            isBankTransferPayment && bankSelected?.bank_id == null -> {
                SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
                focusOnView(cardPaymentMethod)
                return@OnClickListener
            }
            isBankTransferPayment -> {
                startBuyingAkeedMiles("", bankSelected?.bank_id!!)
                return@OnClickListener
            }
            isCheckedCreditCardPayment -> {
                // Trims whitespace and control characters at both ends, everything with a code no
                // greater than space.
                cvc = txtCvc.text.toString().trim { it <= ' ' }
                if (checkCvvIfValid(cvc)) {
                    startBuyingAkeedMiles(cvc, "")
                    return@OnClickListener
                }
            }
        }
    }

    /**
     * The scroll is posted so that it runs after the current layout pass. v.y is relative to the
     * view's parent, so the target lines up only for direct children of the scroll content.
     */
    private fun focusOnView(v: View) {
        svwBuyAkeedMiles.post { svwBuyAkeedMiles.scrollTo(0, v.y.toInt()) }
    }

    private fun displayBanksSelectionDialog() {
        var strBankNames: ArrayList<String> = ArrayList()
        banksList.forEach { bank ->
            strBankNames.add(bank.bankName!!)
        }
        val builder = AlertDialog.Builder(this)
        val strA: MutableList<String> = strBankNames.toMutableList()
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        arrayAdapter.addAll(strA)

        // Pre-checks the current bank by bank_id. indexOfFirst gives -1 when no bank matches, and
        // the dialog then opens with no item checked.
        var checkedItemPos = if (bankSelected != null)
            banksList.indexOfFirst { it.bank_id.equals(bankSelected?.bank_id) }
        else 0

        builder.setCancelable(true)
                .setSingleChoiceItems(arrayAdapter, checkedItemPos) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // The picked position maps straight into banksList, because the adapter was
                    // built from it in the same order.
                    bankSelected = banksList[i]
                    setBankSelected(bankSelected!!)
                }
                .create()
                .show()
    }

    /**
     * Replaces the bank list and selects its first entry on success. The progress bar is hidden on
     * both success and failure; on failure the cached list stays in use.
     */
    private fun getBanks() {
        FlyAkeedApp.getInstance()!!.api.getBanks(loggedUser!!.token, FlyAkeedApp.getInstance()!!.getDefaultLang())
                .enqueue(object : Callback<Banks> {
                    override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                        val banks = response.body()
                        if (response.isSuccessful && banks != null) {
                            banksList.clear()
                            banksList.addAll(banks.data)

                            if (banks.data.size > 0) {
                                bankSelected = banksList[0]
                                if (bankSelected != null)
                                    setBankSelected(bankSelected!!)
                            }
                        }
                        pbarBankTransfer?.visibility = GONE
                    }

                    override fun onFailure(call: Call<Banks>, t: Throwable) {
                        pbarBankTransfer?.visibility = GONE
                        Log.e("BookingSummaryActivity", SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity"))
                    }
                })
    }


    /**
     * Asynchronously refreshes the stored user. It resolves the default card by matching
     * default_cc against each card's credit_cardid, saves the user through the app, and refreshes
     * strEmail. The card chosen on this screen is left unchanged, and a failure only prints the
     * stack trace.
     */
    internal fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(loggedUser!!.token, FlyAkeedApp.getInstance()!!.getDefaultLang())
                .enqueue(object : Callback<UserProfile> {
                    override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                        val userProfile = response.body()
                        if (response.isSuccessful && userProfile != null) {
                            for (creditCard in userProfile.data.cc_list) {
                                if (userProfile.data.default_cc != null && userProfile.data.default_cc == creditCard.credit_cardid) {
                                    userProfile.data.defaultCreditCard = creditCard
                                    break
                                }
                            }
                            loggedUser!!.userProfile = userProfile
                            FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                            strEmail = ""
                            if(loggedUser!!.userProfile!!.data.primary_email != null &&
                                    loggedUser!!.userProfile!!.data.primary_email != "")
                                strEmail = loggedUser!!.userProfile!!.data.primary_email
                        }
                    }

                    override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                        t.printStackTrace()
                    }
                })
    }

    /**
     * Loads the packages and payment options behind a loading snackbar. On success the order
     * matters: payment rows are shown, the wallet is set up, the package rows are built, which
     * auto-selects the first one and sets the price, then the card default and the wallet check
     * run against that price.
     */
    private fun getSubscriptionList() {
        val loadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(loadingMessage)

        FlyAkeedApp.getInstance()!!.api.getSubscriptionList(loggedUser!!.token)
                .enqueue(object : Callback<SubscriptionListResponse> {
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(call: Call<SubscriptionListResponse>, response: Response<SubscriptionListResponse>) {
                        val subscriptionList = response.body()

                        if (response.isSuccessful && subscriptionList != null) {
                            subscriptionListResponse = subscriptionList
                            FlyAkeedApp.getInstance()!!.saveSubscriptionList(subscriptionList)
                            displayAvailablePaymentTypes()
                            // When the wallet is hidden or the balance is zero, the wallet row,
                            // header and switch are hidden, and dWalletPoints keeps its earlier
                            // value.
                            hasUseWalletFirst = subscriptionList.data!!.payment_methods!!.isShowWallet

                            if (hasUseWalletFirst && subscriptionList.data!!.payment_methods!!.wallets!!.walletPoints > 0)
                                setWalletPoints(subscriptionList.data!!.payment_methods!!.wallets!!.walletPoints)
                            else {
                                relUseWalletFirst.visibility = GONE
                                relPaymentHeader.isEnabled = false
                                switchUseWalletFirst.visibility = GONE
                            }

                            displaySubscriptionList()

                            // displaySubscriptionList may already have checked the card through
                            // displayOrHidePaymentMethods. The card listener's guard then turns
                            // this click into a no-op instead of unchecking it. With an empty
                            // package list, this click is what selects the card.
                            if (subscriptionListResponse!!.data!!.payment_methods!!.isShowCreditCard) {
                                cbCreditCard.callOnClick()
                            }
                            checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)
                        }
                        // The loading view is hidden on every reply, successful or not.
                        hideLoadingView()
                    }

                    override fun onFailure(call: Call<SubscriptionListResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideLoadingView()
                    }
                })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun displaySubscriptionList() {
        if (subscriptionListResponse!!.data!!.subsription_list.isNotEmpty()) {
            for (subscription in subscriptionListResponse!!.data!!.subsription_list) {
                val inflater = LayoutInflater.from(this)

                val subscriptionRow = inflater.inflate(R.layout.akeedmiles_subscription_row, null) as RelativeLayout
                val cbSubscription = subscriptionRow.findViewById<ImageButton>(R.id.cbSubscription)
                val relSubscription = subscriptionRow.findViewById<RelativeLayout>(R.id.relSubscription)
                val tvwMilesAmount = subscriptionRow.findViewById<TextView>(R.id.tvwMilesAmount)
                val tvwSubscriptionAmount = subscriptionRow.findViewById<TextView>(R.id.tvwSubscriptionAmount)

                // The singular label is used only when walletPointAmount is exactly 1.0.
                val miles = if (subscription.walletPointAmount == 1.0)
                    getString(R.string.mile)
                else getString(R.string.miles)
                tvwMilesAmount.text = "${subscription.walletPoints} $miles"
                tvwSubscriptionAmount.text = "${subscription.formattedPrice} ${getString(R.string.sar)}"

                cbSubscription.setOnClickListener {
                    // Clicking the package that is already selected, matched by
                    // subscription_typeid, does nothing, so it cannot be deselected.
                    if (selectedSubscription != null && selectedSubscription!!.subscription_typeid == subscription.subscription_typeid) return@setOnClickListener

                    cbSubscription.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        cbSubscription.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }
                    strBuyAkeedMilesText = getString(R.string.buy_specific_akeedmiles, subscription.walletPoints)
                    // dGrandPrice must be updated before the wallet check below, which compares it
                    // with the balance.
                    dGrandPrice = subscription.getPriceAmount()
                    strGrandTotalPrice = subscription.formattedPrice + " " + getString(R.string.sar)
                    tvwAkeedMilesTotalPrice.text = strGrandTotalPrice
                    // The previous row's check mark is cleared before cbSubscriptionSelected is
                    // reassigned to this row.
                    if (cbSubscriptionSelected != null) {
                        cbSubscriptionSelected?.imageTintList = null
                        cbSubscriptionSelected?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                    }

                    btnBuyAkeedMiles.text = strBuyAkeedMilesText
                    // validateBuyingAkeedMiles, reached through this call, may replace the caption
                    // set just above with a grey prompt if no valid method is chosen.
                    checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)

                    cbSubscriptionSelected = cbSubscription
                    selectedSubscription = subscription
                }

                relSubscription.setOnClickListener {
                    cbSubscription.callOnClick()
                }

                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                    relSubscription.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
                    tvwMilesAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwSubscriptionAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                }

                tblSubscriptionList.addView(subscriptionRow)
            }
            // Auto-selects the first package through its click handler, so price, caption and
            // wallet state are set as if the user had tapped it.
            val firstRow = tblSubscriptionList.getChildAt(0)
            val cbSubscription = firstRow.findViewById<ImageView>(R.id.cbSubscription)
            cbSubscription.callOnClick()
        }
    }

    /**
     * Keeps the returned snackbar so that hideLoadingView can dismiss it; a second call replaces
     * the reference.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
                strLoadingMessage,
            activity_buy_akeed_miles,
            this@BuyAkeedMilesActivity as Context,
            activity_buy_akeed_miles as ViewGroup
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_buy_akeed_miles as ViewGroup)
    }

    /**
     * Only RESULT_OK results with the three matched request codes are handled here; anything else
     * goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE -> {
                if (data?.extras?.getBoolean("IS_SECURED") == true) {
                    var grandTotal = 0.0
                    // The balance shown is toBeAddedMiles plus the subscription's current wallet
                    // amount. Example: 500 to add and 1200 held gives 1700 miles. It stays 0 when
                    // toBeAddedMiles is not positive.
                    if (purchaseAkeedMilesResponse != null && purchaseAkeedMilesResponse!!.data.toBeAddedMiles > 0)
                        grandTotal = purchaseAkeedMilesResponse!!.data.toBeAddedMiles + purchaseAkeedMilesResponse!!.data.user_subscription.walletPointsAmount()

                    val miles = if (grandTotal == 1.0)
                        getString(R.string.mile)
                    else getString(R.string.miles)
                    SystemLib.displayPaymentSuccessDialog(this@BuyAkeedMilesActivity, getString(R.string.purchase_successful),
                            "${getString(R.string.your_new_miles_balance)} ${grandTotal.toPriceFormat()} $miles",
                            View.OnClickListener { finish() })
                } else {
                    SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                            strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR -> {
                // After the 1 SAR verification, the purchase is resent with the CVC kept from the
                // first attempt.
                if (data?.extras?.getBoolean("IS_SECURED") == true)
                    startBuyingAkeedMiles(cvc, "")
                else
                    SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
            }
            resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD -> {
                // The card arrives as Gson JSON under CREDIT_CARD. The button is revalidated even
                // when no extras came back.
                data?.extras?.let {
                    creditCardSelected = gson.fromJson(it.getString("CREDIT_CARD"), CreditCards::class.java)
                    displayCardDetails()
                }
                validateBuyingAkeedMiles()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the form for the purchase call. subscription_typeid comes from the chosen package.
     * card_id and cvc are sent only for card payment and need creditCardSelected to be non-null.
     * bank_id is sent only for bank transfer.
     */
    private fun startBuyingAkeedMiles(cvc: String, bankID: String) {
        val loadingMessage = getString(R.string.purchasing_akeedmiles_please_wait)
        showLoadingView(loadingMessage)
        val params: MutableMap<String, String> = HashMap()
        if (selectedSubscription != null) params["subscription_typeid"] = selectedSubscription!!.subscription_typeid
        if (isCheckedCreditCardPayment) {
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }
        // Starts as "cc"; esal or bank overwrite it, and bank wins if both flags were set.
        var paymentMethod = "cc"
        if (isEsalPayment) paymentMethod = "esal"
        if (isBankTransferPayment) {
            params["bank_id"] = bankID
            paymentMethod = "bank"
        }
        // Example: card with the wallet short of the price gives "cc,wallet"; bank gives
        // "bank,wallet". A wallet that covers the price, or no method chosen, gives "wallet"
        // alone.
        if (isUseWalletFirst) {
            paymentMethod = if (isWalletAmountEnoughForTicketPrice || (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment))
                "wallet"
            else paymentMethod + ",wallet"

        }
        params["payment_gateway"] = paymentMethod
        // the card CVC is kept out of the log
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Log.wtf(TAG, "Purchase Miles params: ${gson.toJson(params - "cvc")}")
        var call: Call<PurchaseAkeedMilesResponse>? = null
        // If the app instance or its api is null, call stays null and nothing is sent, while the
        // loading view stays up.
        FlyAkeedApp.getInstance()?.let {
            it.api?.let { api ->
                call = api.purchaseAkeedMiles(loggedUser?.token, params.toMap())
            }
        }
        call?.enqueue(object : Callback<PurchaseAkeedMilesResponse> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<PurchaseAkeedMilesResponse>, response: Response<PurchaseAkeedMilesResponse>) {
                val purchaseResponse = response.body()

                when {
                    response.isSuccessful && purchaseResponse != null -> {
                        purchaseAkeedMilesResponse = purchaseResponse

                        when {
                            // On success the stored user profile is removed from preferences, the
                            // app's Firebase helper logs a currency event keyed by the purchase id
                            // prefix plus the server timestamp, and the new balance is shown.
                            // Closing the dialog finishes the screen.
                            purchaseResponse.msg == Constants.STATUS_SUCCESS -> {
                                FlyAkeedApp.getInstance()!!.removeUserToPreferences(this@BuyAkeedMilesActivity, "USER_PROFILE")
                                SystemLib.sendFirebaseCurrencyEvent(this@BuyAkeedMilesActivity, "${FlyAkeedApp.getInstance()!!.getString(R.string.miles_purchase_id)}${purchaseResponse.timestamp}", currencySelected, purchaseResponse.data.toBeAddedMiles)
                                val loyaltyPoints = purchaseResponse.data.toBeAddedMiles + purchaseResponse.data.user_subscription.walletPointsAmount()
                                val miles = if (loyaltyPoints == 1.0)
                                    getString(R.string.mile)
                                else getString(R.string.miles)
                                SystemLib.displayPaymentSuccessDialog(this@BuyAkeedMilesActivity, getString(R.string.purchase_successful),
                                        "${getString(R.string.your_new_miles_balance)} ${loyaltyPoints.toPriceFormat()} $miles",
                                View.OnClickListener { finish() })
                                hideLoadingView()
                            }
                            purchaseResponse.msg == Constants.STATUS_ERROR -> {
                                hideLoadingView()
                                SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                                        strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
                            }
                            // An OTP id means a further payment step is needed. The two gateway
                            // constants open PaymentGatewayActivity without waiting for a result.
                            // Other gateways open PaymentMethodActivity for a result, and
                            // isNeed3d1Sar decides whether the reply is routed as the 1 SAR check
                            // or the full 3-D Secure.
                            purchaseResponse.data.oTPId > 0 -> {
                                hideLoadingView()
                                val loyaltyPoints = purchaseResponse.data.toBeAddedMiles + purchaseResponse.data.user_subscription.walletPointsAmount()
                                val strSAR = getString(R.string.sar)
                                // TRIP_PRICE is built from the miles total with the SAR label
                                // appended.
                                val strSARPrice = "${loyaltyPoints.toPriceFormat()} $strSAR"


                                if (purchaseResponse.data.payment_gateway == Constants.ALMASAR || purchaseResponse.data.payment_gateway == Constants.HYPERPAY) {
                                    val paymentIntent = Intent(this@BuyAkeedMilesActivity, PaymentGatewayActivity::class.java)
                                    paymentIntent.putExtra("TRIP_PRICE", strSARPrice)
                                    paymentIntent.putExtra("PURCHASE_RESPONSE", purchaseResponse)
                                    paymentIntent.putExtra("BOOKING_CODE", FlyAkeedApp.getInstance()!!.getString(R.string.miles_purchase_id))
                                    startActivity(paymentIntent)
                                } else {
                                    val creditCardActivity = Intent(this@BuyAkeedMilesActivity, PaymentMethodActivity::class.java)
                                    creditCardActivity.putExtra("PURCHASE_RESPONSE", gson.toJson(purchaseResponse))
                                    creditCardActivity.putExtra("IS_WALLET_ENOUGH", false)
                                    creditCardActivity.putExtra("TRIP_PRICE", strSARPrice)
                                    val strPaymentID: String = "${FlyAkeedApp.getInstance()!!.getString(R.string.miles_purchase_id)}${purchaseResponse.timestamp}"
                                    creditCardActivity.putExtra("BOOKING_CODE", strPaymentID)
                                    if (purchaseResponse.data.isNeed3d1Sar)
                                        startActivityForResult(creditCardActivity, REQUEST_3D_SECURE_1_SAR)
                                    else
                                        startActivityForResult(creditCardActivity, REQUEST_3D_SECURE)
                                }
                            }
                            else -> {
                                hideLoadingView()
                                SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.unable_to_process_payment), Snackbar.LENGTH_SHORT)
                                SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                                        strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
                            }
                        }
                    }
                    // An HTTP 500 shows only the failed-payment dialog; other unsuccessful replies
                    // also show a snackbar.
                    response.code() == 500 -> {
                        hideLoadingView()
                        SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                                strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
                    }
                    else -> {
                        hideLoadingView()
                        SystemLib.showSnackBarError(activity_buy_akeed_miles, getString(R.string.unable_to_process_payment), Snackbar.LENGTH_SHORT)
                        SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                                strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
                    }
                }
            }

            override fun onFailure(call: Call<PurchaseAkeedMilesResponse>, t: Throwable) {
                hideLoadingView()
                Log.e(TAG, SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_purchase_miles), TAG))
                SystemLib.displayFailedCardPaymentDialog(this@BuyAkeedMilesActivity, getString(R.string.please_update_card_or_change_payment2),
                        strGrandTotalPrice, creditCardSelected!!, View.OnClickListener { focusOnView(cardPaymentMethod) }, false)
            }
        })
    }

    /**
     * Each server flag shows or hides its row. lineCreditCard is set by both the card block and
     * the esal block, so the esal flag decides its final visibility; lineSadadAccount follows the
     * bank-transfer flag.
     */
    private fun displayAvailablePaymentTypes() {
        if (subscriptionListResponse!!.data!!.payment_methods!!.isShowCreditCard) {
            lineCreditCard.visibility = VISIBLE
            relCreditCardPayment.visibility = VISIBLE
        } else {
            lineCreditCard.visibility = GONE
            relCreditCardPayment.visibility = GONE
            relCreditCardPaymentType.visibility = GONE
        }

        if (subscriptionListResponse!!.data!!.payment_methods!!.isShowSadad) {
            lineCreditCard.visibility = VISIBLE
            relSadadPayment.visibility = VISIBLE
        } else {
            lineCreditCard.visibility = GONE
            relSadadPayment.visibility = GONE
        }

        if (subscriptionListResponse!!.data!!.payment_methods!!.isShowWallet) {
            relUseWalletFirst.visibility = VISIBLE
            switchUseWalletFirst.visibility = VISIBLE
            relPaymentHeader.isEnabled = true
        } else {
            relUseWalletFirst.visibility = GONE
            switchUseWalletFirst.visibility = GONE
            relPaymentHeader.isEnabled = false
        }

        if (subscriptionListResponse!!.data!!.payment_methods!!.isShowBankTransfer) {
            lineSadadAccount.visibility = VISIBLE
            relBankTransferPayment.visibility = VISIBLE
        } else {
            lineSadadAccount.visibility = GONE
            relBankTransferPayment.visibility = GONE
        }
    }

    /**
     * Returns true when the active network is available or connecting, and otherwise shows a
     * snackbar. Its text is the no-connection message when there is no active network, or the
     * failover message when the network reports failover.
     */
    private fun checkInternet(): Boolean {
        var isConnected = false
        var failoverMessage = ""
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                failoverMessage = getString(R.string.internet_fail_over)
            }
            if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            failoverMessage = getString(R.string.no_internet_connection)
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(activity_buy_akeed_miles, failoverMessage, Snackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Only length is checked. Example: "12" gives the must-be-3 error, an empty string gives the
     * invalid-CVC error, and "123" or "1234" pass. Any earlier error is cleared first, so a valid
     * entry also removes the old message.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValidCvc = false
        var errorMessage = getString(R.string.invalid_cvc)

        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                errorMessage = getString(R.string.cvv_must_be_3)
            } else {
                isValidCvc = true
            }
        }

        if (!isValidCvc) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = errorMessage
            SystemLib.showSnackBarError(activity_buy_akeed_miles, errorMessage, Snackbar.LENGTH_SHORT)
        }

        return isValidCvc
    }

    /**
     * Recolours the action bar, status bar and screen widgets only for themes other than FLYAKEED;
     * that theme keeps the colours from the layout.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
            activity_buy_akeed_miles.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            tvwChooseTopUpLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            cardPaymentMethod.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            imgPayment.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            tlCvc.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getThirtheenthColor())))
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getEighthColor()))
            imgCvvInfo.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

            tvwSadadPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwDiscountPercSadad.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            tvwBankTransferPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            imgBankTransferPayment.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            tvwBankTransferSelected.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwCompleteBankPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            imgBankArrow.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())


            relAkeedMilesInfo.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwAkeedMilesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            tvw.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            tvwAkeedMilesTotalPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            btnBuyAkeedMiles.setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())
        }
    }

    /**
     * Every close that goes through finish reports RESULT_OK to the caller, whether or not a
     * purchase was made, and plays the reverse of the entry slide.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish();
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
