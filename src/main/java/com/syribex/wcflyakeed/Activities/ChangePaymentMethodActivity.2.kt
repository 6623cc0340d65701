package com.syribex.wcflyakeed.Activities

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint

/**
 * Lets the user pick exactly one payment method (credit card, Esal, bank transfer or corporate)
 * and optionally use the wallet first.
 */
class ChangePaymentMethodActivity : MyMainCompatActivity() {

    private var strButtonTextChangePayment: String = ""
    var strCurrency: String = ""
    var strGrandTotalPrice: String = ""

    var isCheckedCreditCardPayment = false
    private var isCreditCardPayment = false
    var isEsalPayment = false
    var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var isForChangeRequest = false
    var isUseWalletFirst = false
    var isWalletAmountEnoughForTicketPrice = false

    private var loggedUser: LoginOtpResponse.User? = null
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var bankIdSelectedPayment = ""

    private var dWalletPoints = 0.0
    private var dGrandPrice = 0.0
    private var tooltipCvv: Tooltip? = null
    private var hasUseWalletFirst = false
    private var nCorpListTotal = 0
    private var nPurposeTotal = 0

    /**
     * Must be assigned before initializeUI runs, because the pay button is wired from it.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var payOnClickListener: View.OnClickListener

    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            this@ChangePaymentMethodActivity.onBackPressed()
        }
        // setOnScrollChangeListener exists only from API 23. Closing the CVV tooltip on scroll
        // stops it from staying behind while its anchor moves.
        if (Build.VERSION.SDK_INT >= 23) {
            findViewById<ScrollView>(R.id.svwPaymentMethod).setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    if (tooltipCvv != null)
                        tooltipCvv!!.closeNow()
                }
            })
        }
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Clears any CVC validation error as soon as the user edits the field.
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // card payment click
        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener { updateCreditCard() }
        // Selecting a method flips its flag before clicking the others, so each deselect call sees
        // this method already selected and passes its own guard. The guard also keeps at least one
        // method checked, because the last selected box ignores clicks.
        findViewById<ImageButton>(R.id.cbCreditCard)
            .setOnClickListener(View.OnClickListener { v ->
                // ignore the click when this is the only selected payment method
                if (isEsalPayment || isBankTransferPayment || isCorporatePayment || !isCheckedCreditCardPayment) {
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                        )
                        // Themes other than FLYAKEED tint the filled check with the secondary
                        // color. The tint is cleared again on deselect so the unchecked icon is
                        // not tinted.
                        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                        }
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.VISIBLE

                        if (isEsalPayment) findViewById<ImageButton>(R.id.cbSadad).callOnClick()

                        if (isBankTransferPayment) findViewById<ImageButton>(
                            R.id.cbBankTransfer
                        ).callOnClick()

                        if (isCorporatePayment) findViewById<ImageButton>(
                            R.id.cbCorporatePayment
                        ).callOnClick()

                        validateBookAndPayButton()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // If the wallet alone covers the price, picking a payment method turns
                        // use-wallet-first off so the chosen method is used.
                        if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                        }

                        if (!isForChangeRequest) {
                            // Outside a change request, the button shows the total. For example,
                            // "1250.00" and "SAR" are passed as "1250.00 SAR".
                            this.strButtonTextChangePayment =
                                getString(R.string.book, strGrandTotalPrice + " " + strCurrency)
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTintList(null)
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                        )
                    }

                    // Runs after any deselect clicks above, so the newly selected method's text is
                    // the one left on the button.
                    findViewById<Button>(R.id.btnProceedChangePayment).text =
                        this.strButtonTextChangePayment
                }
            })

        // Esal payment click
        findViewById<ImageButton>(R.id.cbSadad).setOnClickListener(View.OnClickListener { v ->
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isBankTransferPayment || isCorporatePayment || !isEsalPayment) {
                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbSadad).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }

                    // The credit card handler sees isEsalPayment already true, so this call
                    // unchecks the card instead of being ignored.
                    if (isCheckedCreditCardPayment) findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()

                    if (isBankTransferPayment) findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()

                    if (isCorporatePayment) findViewById<ImageButton>(
                        R.id.cbCorporatePayment
                    ).callOnClick()

                    validateBookAndPayButton()
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }

                    if (!isForChangeRequest) {
                        strButtonTextChangePayment = getString(R.string.change_payment_method)
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
                    findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                }

                findViewById<Button>(R.id.btnProceedChangePayment).text =
                    this.strButtonTextChangePayment
            }
        })

        // bank transfer payment click
        findViewById<ImageButton>(R.id.cbBankTransfer).setOnClickListener(View.OnClickListener { v ->
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isEsalPayment || isCorporatePayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment
                if (isBankTransferPayment) {
                    findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbBankTransfer).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }
                    findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility =
                        View.VISIBLE

                    if (isCheckedCreditCardPayment) findViewById<ImageButton>(
                        R.id.cbCreditCard
                    ).callOnClick()

                    if (isEsalPayment) findViewById<ImageButton>(
                        R.id.cbSadad
                    ).callOnClick()

                    if (isCorporatePayment) findViewById<ImageButton>(
                        R.id.cbCorporatePayment
                    ).callOnClick()

                    validateBookAndPayButton()
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }

                    // Unlike the other methods, this text is set even for a change request.
                    strButtonTextChangePayment = getString(R.string.change_payment_method)
                } else {
                    findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
                    findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                    findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility =
                        View.GONE
                }

                findViewById<Button>(R.id.btnProceedChangePayment).text =
                    strButtonTextChangePayment
            }
        })

        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { buttonView, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        // Corporate payment
        findViewById<ImageButton>(R.id.cbCorporatePayment).setOnClickListener {
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment || !isCorporatePayment) {
                isCorporatePayment = !isCorporatePayment
                if (isCorporatePayment) {

                    // Deselects the other methods before updating this row's own views. Their
                    // handlers run fully, including their button text updates.
                    if (isCheckedCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    if (isBankTransferPayment)
                        findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbSadad).callOnClick()

                    findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )

                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }

                    // The arrow is shown and the row made clickable only when there is more than
                    // one account to choose from. With zero or one, the arrow is hidden and the
                    // listener removed.
                    if (nCorpListTotal > 1) {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener { }
                    } else {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility =
                            View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(
                            null
                        )
                    }
                    if (nPurposeTotal > 1) {
                        findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener { }
                    } else {
                        findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility =
                            View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                        // With at most one purpose and none preselected, there is nothing to show,
                        // so the purpose row is hidden.
                        if (purposeSelected == null) {
                            findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility =
                                View.GONE
                        }
                    }

                    // With a wallet that cannot cover the fare, corporate payment cannot be
                    // combined with it. For example, dGrandPrice 500.0 and dWalletPoints 200.0
                    // disables the switch and header and clears isUseWalletFirst.
                    if (isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints) {
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
                        isUseWalletFirst = false
                    } else {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    }

                    // Selecting corporate payment always leaves the wallet switch unchecked, even
                    // when the switch stays enabled.
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                    findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
                }

                // Runs on both select and deselect here. The other methods validate only when
                // selecting.
                validateBookAndPayButton()
            }
        }

        // row clicks forward to their check boxes
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relSadadPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relCorporatePayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relBankTransferPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }
        // Tapping the header toggles the switch. While the header is disabled for corporate
        // payment, this does not fire.
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked =
                !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
        }

        // select bank click
        findViewById<RelativeLayout>(R.id.relBankTransferSelection).setOnClickListener(View.OnClickListener { v -> displayBanksSelectionDialog() })

        // edit credit card button
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(View.OnClickListener { v -> updateCreditCard() })

        // pay button
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(payOnClickListener)

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener { v ->
            this.tooltipCvv = FlyAkeedApp.getInstance()
                ?.showToolTip(
                    findViewById<ImageView>(R.id.imgCvvInfo),
                    getString(R.string.cvv_info),
                    this
                )
        }

        // For business-trip flights the cached company and purpose win. Otherwise the first
        // corporate account and its first purpose type are the defaults, and both stay null when
        // the lists are empty.
        if (FlyAkeedApp.getInstance()!!.isBusinessTripFlight) {
            corporateSelected = FlyAkeedApp.getInstance()!!.cacheCompanySelected
            purposeSelected = FlyAkeedApp.getInstance()!!.cachePurposeOfFlightSelected
        } else if (loggedUser?.userProfile?.data?.corp_accounts?.isNotEmpty() == true) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts?.get(0)
            val nPurposeId: List<UserProfile.PurposeType>? =
                loggedUser?.userProfile?.data?.corp_accounts?.first()?.business_purpose_type
            if (nPurposeId != null && nPurposeId.isNotEmpty()) purposeSelected = nPurposeId[0]
        }

        // These run before the default selection clicks below, so the selection logic reads
        // whatever bank, card and wallet state they leave.
        setDefaultSelectedBank()
        setChangePaymentDetails()
        getSettings()
        getUserProfile()
        getBanks()
        displayCardDetails()

        // Starts with the credit card selected: isCheckedCreditCardPayment is still false here, so
        // the guard lets the click through and turns it on.
        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()

        // Shows the card details again and validates the pay button after the default credit card
        // selection.
        if (isCreditCardPayment) {
            displayCardDetails()
            validateBookAndPayButton()
        } else if (bankIdSelectedPayment.isNotEmpty()) {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }
    }
}
