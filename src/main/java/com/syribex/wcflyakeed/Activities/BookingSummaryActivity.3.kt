package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.enums.FlightType
import kotlinx.android.synthetic.main.activity_booking_summary.*

class BookingSummaryActivity : MyMainCompatActivity() {

    //region Data source
    private lateinit var realmLib: RealmLib
    private var loggedUser: LoginOtpResponse.User? = null
    var corporateSelected: UserProfile.CorpAccount? = null
    var creditCardSelected: CreditCards? = null
    var currencySelected: Currency? = null
    var purposeSelected: UserProfile.PurposeType? = null
    private var nMilesPoints: Int = 0
    private var dWalletPoints: Double = 0.toDouble()
    private var isDomesticFlight: Boolean = false
    private var settingsResponse: SettingsResponse? = null

    //region Flags
    var isUseWalletFirst: Boolean = false
    var isCorporatePayment: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    var hasUseWalletFirst: Boolean = false
    var isUnavailableBooking: Boolean = false
    private var isTermsAndConditionChecked: Boolean = false
    var isShowShimmerLoadingPayment: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false
    var isEsalPayment: Boolean = false
    var isBankTransferPayment: Boolean = false
    var isNotBookable: Boolean = false
    var isNotOperational: Boolean = false
    var isRoundTrip: Boolean = false
    private var isWaitingPurposeOfTravelStatus: Boolean = false
    //endregion 

    private fun initializeUI() {
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        settingsResponse = FlyAkeedApp.getInstance()?.getSettings()
        // If there is no app instance, this is not treated as a round trip.
        isRoundTrip = FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isRoundTrip()

        // Card choice order: the profile's default card, then the first verified card, then the
        // first card in the list. With no cards, creditCardSelected keeps its prior value.
        if (loggedUser?.userProfile?.data?.defaultCreditCard != null) {
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        } else if (loggedUser?.userProfile?.data?.cc_list?.isNotEmpty() == true) {
            creditCardSelected = loggedUser?.userProfile?.data?.cc_list?.firstOrNull { it.isVerified }
                ?: loggedUser?.userProfile?.data?.cc_list?.first()
        }

        realmLib = RealmLib(this)

        // Points are read only when both wallet_point and total exist. A non-numeric wallet_point
        // gives 0.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }

        btnBack.setOnClickListener { onBackPressed() }

        // currencySelected must be set before this runs, or this line throws.
        tvwCurrencyMaxBudget.text = currencySelected!!.getCodeTranslated(this)

        isDomesticFlight = FlyAkeedApp.getInstance()!!.isSelectedFlightIsDomestic()

        // International and GCC flights show the taxes label. Every other flight type shows the
        // VAT label.
        when {
            (FlyAkeedApp.getInstance()?.getFlightTypeSelected() == FlightType.INTERNATIONAL
                    || FlyAkeedApp.getInstance()?.getFlightTypeSelected() == FlightType.GCC) -> tvwTripTaxesLabel.text =
                    getString(R.string.includes_taxes_fees)
            else -> tvwTripTaxesLabel.text = getString(R.string.includes_vat_and_fees)
        }

        if (isRoundTrip) tvwTripTotalLabel.text = getString(R.string.roundtrip_total)

        btnChangeDepartureList.setOnClickListener { goToOutboundFlights() }

        btnChangeReturnFlight.setOnClickListener { goToInboundFlights() }

        // Tapping the agreement text toggles the checkbox through its own listener, so the Book
        // button is revalidated too.
        tvwTermsAndConAgree.setOnClickListener { btnTermsAndCondition.performClick() }

        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any typing in the CVC field clears the error set by the Book button.
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        relCardInfo.setOnClickListener { updateCreditCard() }

        cbCreditCard.setOnClickListener {
            // Any change of payment type hides the company policies card.
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // Don't uncheck the credit card when no other payment type is selected
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                if (!isEsalPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment) return@setOnClickListener
            } else if (dWalletPoints == 0.0) {
                // When the booking is unavailable, not operational or not bookable and the wallet
                // is empty, credit card may be unchecked only if the wallet amount covers the
                // ticket, or another of corporate or Sadad is selected.
                if (!isCorporatePayment && !isEsalPayment && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else {
                // With a non-empty wallet in that state, credit card may be unchecked only while
                // wallet-first is on, or corporate or Sadad is selected.
                if (!switchUseWalletFirst.isChecked && isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment) return@setOnClickListener
            }

            isCheckedCreditCardPayment = !isCheckedCreditCardPayment
            if (isCheckedCreditCardPayment) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                // The default theme keeps the drawable's own color. Other themes tint it with the
                // secondary color.
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                relCreditCardPaymentType.visibility = View.VISIBLE

                // The flag was already flipped above, so each other checkbox's guard sees credit
                // card as selected and lets itself uncheck. Flipping the flag after these calls
                // would let a guard block the uncheck and leave two payment types selected.
                if (isEsalPayment) cbSadad.callOnClick()
                if (isBankTransferPayment) cbBankTransfer.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    // Choosing another payment type turns off wallet-first when the wallet alone
                    // covers the price. Setting isChecked here also runs the switch listener.
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                // The tint is cleared so the unchecked icon is not drawn in the selected color.
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbSadad.setOnClickListener {
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // Don't uncheck Sadad when no other payment type is selected
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                if (!isCheckedCreditCardPayment && !isBankTransferPayment && !isCorporatePayment && isEsalPayment) return@setOnClickListener
            } else if (dWalletPoints == 0.0) {
                // Same rule as for credit card: with an empty wallet, Sadad stays checked unless
                // the wallet covers the ticket or corporate or credit card is selected.
                if (!isCorporatePayment && isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else {
                if (!switchUseWalletFirst.isChecked && !isCheckedCreditCardPayment && !isCorporatePayment && isEsalPayment) return@setOnClickListener
            }

            isEsalPayment = !isEsalPayment
            if (isEsalPayment) {
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbSadad.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                // As with credit card, Sadad's flag is set first so the other types' guards allow
                // them to uncheck.
                if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                if (isBankTransferPayment) cbBankTransfer.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                cbSadad.imageTintList = null
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbBankTransfer.setOnClickListener {
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // This guard does not depend on booking availability, so bank transfer always stays
            // checked while it is the only payment type.
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isCorporatePayment && isBankTransferPayment) return@setOnClickListener
            isBankTransferPayment = !isBankTransferPayment
            if (isBankTransferPayment) {
                cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbBankTransfer.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                relBankTransferSelection.visibility = View.VISIBLE

                // Bank transfer's flag is set first so credit card, Sadad and corporate can
                // uncheck here.
                if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                if (isEsalPayment) cbSadad.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                switchUseWalletFirst.isEnabled = true
                relPaymentHeader.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                cbBankTransfer?.imageTintList = null
                cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                relBankTransferSelection.visibility = View.GONE
            }
        }

        // This also fires for programmatic changes to isChecked, such as from the header or the
        // payment checkboxes. Nothing is updated until hasUseWalletFirst is set.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        cbCorporatePayment.setOnClickListener {
            // Corporate payment stays checked while it is the only selected payment type.
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && isCorporatePayment) return@setOnClickListener
            isCorporatePayment = !isCorporatePayment
            if (isCorporatePayment) {
                enableCorporatePayment()
            } else {
                cbCorporatePayment.imageTintList = null
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                relcorpSelection.visibility = View.GONE
                cardEmployeeNotes.visibility = View.GONE
                cardCompanionPolicy.visibility = View.GONE
                cardVoucher.visibility = View.VISIBLE
            }

            // Recommendations depend on whether corporate payment is on, so they are reloaded only
            // when the booking is available.
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                isShowShimmerLoadingPayment = false
                getRecommendations()
            }
            validateBookAndPayButton()
        }

        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relCorporatePayment.setOnClickListener {
            cbCorporatePayment.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        relPaymentHeader.setOnClickListener {
            // Tapping the header toggles the switch, which runs its change listener.
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        // The two-argument fromHtml exists only from API 24; older versions use the one-argument
        // form.
        tvwAkeedCareContact.text = if (SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                getString(R.string.should_you_have_any_questions),
                Html.FROM_HTML_MODE_LEGACY
            )
        else Html.fromHtml(getString(R.string.should_you_have_any_questions))


        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            // Integer.toHexString gives the ARGB value as hex, e.g. 0xFF1A2B3C gives "FF1A2B3C",
            // and parseColor turns "#FF1A2B3C" back into the same int.
            val color = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.getSecondaryColorRes()
                    )
                ).uppercase()
            )
            val secondaryColor = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.getEighthColor()
                    )
                ).uppercase()
            )
            // The mask drops the alpha byte, so the color is written as #RRGGBB, e.g. 0xFF1A2B3C
            // becomes "#1A2B3C".
            val htmlFeedback =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and secondaryColor) + ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=" + color + ">AkeedCare Customer Support.</font></u></b></string>"
            tvwAkeedCareContact.text = if (SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(htmlFeedback, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(htmlFeedback)
        }

        tvwAkeedCareContact.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        relPoliciesOutbound.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesInbound.setOnClickListener {
            goToFareRulesPage(true)
        }

        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            } else {
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            validateBookAndPayButton()
        }

        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        tvwTermsAndCon.setOnClickListener {
            val strUrl =
                FlyAkeedApp.getInstance()?.getSettings()?.getData()?.getProdUrlExternalMobileWeb() + "#/external/terms/" + FlyAkeedApp.getInstance()?.getDefaultLang()

            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", strUrl)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(
                this,
                FirebaseScreenNames.view_terms.name,
                null
            )
            startActivity(intent)
        }

        btnBook.setOnClickListener(bookOnClickListener)

        txtVoucherCode.addTextChangedListener(VoucherCodeTextWatcher(this))

        imgCvvInfo.setOnClickListener {
            FlyAkeedApp.getInstance()!!.showToolTip(imgCvvInfo, getString(R.string.cvv_info), this)
        }

        btnRetryLoadPolicies.setOnClickListener {
            // A retry does anything only while the purpose-of-travel status is awaited.
            if (isWaitingPurposeOfTravelStatus)
                getPurposeOfTravelPolicies(
                    FlyAkeedApp.getInstance()!!.getSessionId(),
                    "recommendation"
                )
        }

        //retrieve data
        if (isCorporatePayment) {
            corporateSelected = FlyAkeedApp.getInstance()!!.getCacheCompanySelected()
            purposeSelected = FlyAkeedApp.getInstance()!!.getCachePurposeOfFlightSelected()
        } else {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.isNotEmpty()) {
                corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!![0]
                val listPurpose = loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type
                if (listPurpose != null && listPurpose.isNotEmpty()) {
                    purposeSelected = listPurpose[0]
                }
            }
        }

        if (FlyAkeedApp.getInstance()?.getEnableCovidAlerts() == true) {
            relCovidAlert.visibility = View.VISIBLE
            tvwAlertTitle.text = getString(R.string.covid19_advisory)
            tvwAlertDesc.text = getString(R.string.due_to_covid19)
            btnLearnMore.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.covid19_url_learn_more))
                    )
                )
            }
        } else relCovidAlert.visibility = View.GONE

        setBookingSummary()
    }

    // Checks run in order and stop at the first failure: terms, card, CVC, purpose of travel, then
    // required corporate fields. Each failure focuses or opens the matching input.
    private val bookOnClickListener = View.OnClickListener {
        if (!isUnavailableBooking && !isTermsAndConditionChecked) {
            relTermsAndCon.requestFocus()
            tvwTermsAndConAgree.performClick()
        } else if (creditCardSelected == null && !isUseWalletFirst) {
            updateCreditCard()
        } else if (txtCvc.visibility == View.VISIBLE && txtCvc.text!!.isEmpty()) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = getString(R.string.enter_cvc_code)
        } else if (purposeSelected?.id == null && isCorporatePayment) {
            relCorpPoliciesHeader.requestFocus()
            tvwSelectPurposeOfTravel.performClick()
        } else if (FlyAkeedApp.getInstance()!!.getCorporateInfoModel() != null && isCorporatePayment && FlyAkeedApp.getInstance()!!.getIsAllRequestedFieldsCompleted()==false) {
            relCorpPoliciesHeader.requestFocus()
            tvwSelectPurposeOfTravel.performClick()
        } else {

            if (creditCardSelected != null && creditCardSelected!!.isVerified) {
                // A typed but unapplied voucher is checked before paying. With an empty voucher
                // field, payment starts only if tvwDiscountedPrice has no tag.
                if ((tlCoupon.visibility == View.VISIBLE && btnApplyVoucher.visibility == View.VISIBLE)) {
                    if (!isEditTextEmpty(txtVoucherCode)) checkVoucherCode(txtVoucherCode.text!!.toString(), btnApplyVoucher, progressCoupon, true)
                    else
                        if (tvwDiscountedPrice.tag == null) payment()
                } else
                    payment()
            } else if (creditCardSelected != null && !creditCardSelected!!.isVerified)
                // An unverified card is checked through its online token rather than going
                // straight to payment.
                checkCard(creditCardSelected!!.onlineToken)
        }
    }
}

/**
 * Keeps the voucher apply button in step with the voucher field's text and drops an applied coupon
 * on edit.
 */
class VoucherCodeTextWatcher(private val bookingSummaryActivity: BookingSummaryActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        //to hide the message if applied successfully or Invalid
        bookingSummaryActivity.tvwVoucherMessage.visibility = View.GONE
        if (!s.toString().isEmpty()) {
            bookingSummaryActivity.btnApplyVoucher.visibility = View.VISIBLE
            bookingSummaryActivity.hideApplyVoucher.visibility = View.GONE

            // Any edit to a non-empty code discards the applied coupon, so it must be applied
            // again.
            if (bookingSummaryActivity.coupon != null)
                bookingSummaryActivity.coupon = null
        } else {
            // With an empty field there is nothing to apply, so only hideApplyVoucher is shown.
            bookingSummaryActivity.btnApplyVoucher.visibility = View.GONE
            bookingSummaryActivity.hideApplyVoucher.visibility = View.VISIBLE
        }
    }

}
