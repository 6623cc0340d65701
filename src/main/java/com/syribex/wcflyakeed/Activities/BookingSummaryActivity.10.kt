package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.squareup.picasso.Picasso

class BookingSummaryActivity : MyMainCompatActivity()
{
    private var recommendationResponse:RecommendationResponse? = null
    var creditCardSelected:CreditCards? = null
    var isCheckedCreditCardPayment = false
    var isEsalPayment = false
    var isBankTransferPayment = false
    var isCorporatePayment = false
    var corporateSelected:UserProfile.CorpAccount? = null
    var isUseWalletFirst = false
    var purposeSelected:UserProfile.PurposeType? = null
    var nCorpListTotal:Int = 1
    var nPurposeTotal:Int = 1
    var isMatchedCorp = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var isTermsAndConditionChecked = false
    var isUnavailableBooking = false
    var isNotOperational = false
    var isNotBookable = false
    var strBook:String? = null
    /**
     * Request code that marks the CostCenterListActivity result.
     */
    val REQUEST_COST_CENTER_LIST = 5

    private val bookOnClickListener = View.OnClickListener {
    }


    fun displayAvailablePaymentTypes() {
        // The Sadad flag controls the card divider line as well as the Sadad row.
        if(recommendationResponse?.data?.payment_methods?.isShowSadad == true) findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
        else {
            findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relSadadPayment).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowWallet == true) {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
        }
        else {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowBankTransfer == true) findViewById<View>(R.id.lineSadadAccount).visibility = View.VISIBLE
        else {
            findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowCorporate == true) {
            findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE

            recommendationResponse?.data?.payment_methods?.corp_list?.let { corpList ->
                if(corpList.isNotEmpty()) {
                    findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE
                    nCorpListTotal = recommendationResponse?.data?.payment_methods?.corp_list?.size ?: 0
                    if(nCorpListTotal > 1) {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener {
                            displayCorporateCompaniesDialog()
                        }
                    }

                    isMatchedCorp = false
                    // pick the currently selected or previously chosen account, otherwise the first one
                    recommendationResponse?.data?.payment_methods?.corp_list?.associateBy({it.corp_id}, {it}).let {
                        var lstCorpToDisplay = recommendationResponse?.data?.payment_methods?.corp_list ?: arrayListOf()

                        for(corp in lstCorpToDisplay) {
                            // With no prior choice, corporateSelected is null and the comparison
                            // is false for any non-null corp_id. The loop never breaks, so if
                            // several accounts match, the last one in the list wins.
                            if(corp.isCurrentlySelected || corporateSelected?.corp_id.equals(corp.corp_id)) {
                                corporateSelected = corp
                                isMatchedCorp = true
                            }
                        }

                        // first() cannot throw here because the list was checked as non-empty
                        // above.
                        if(!isMatchedCorp) corporateSelected = recommendationResponse?.data?.payment_methods?.corp_list?.first()
                    }

                    findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                    corporateSelected?.business_purpose_type?.apply {
                        // nPurposeTotal is updated only when the purpose list exists. With no list
                        // it keeps its last value.
                        nPurposeTotal = this.size
                        if(nPurposeTotal > 1) {
                            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                val intent = Intent(this@BookingSummaryActivity, CostCenterListActivity::class.java)
                                // The account and purpose are read when the row is tapped, not
                                // when the listener is set, so later changes to the selection are
                                // picked up.
                                intent.putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                                if (purposeSelected != null) intent.putExtra("PURPOSE_SELECTED_ID", purposeSelected!!._id)
                                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                            }
                        }

                        // The earlier purpose is replaced by this account's entry only when its
                        // _id appears in the account's list. Otherwise purposeSelected keeps its
                        // previous value.
                        corporateSelected?.business_purpose_type?.firstOrNull { TextUtils.equals(it._id, purposeSelected?._id) }?.let {
                            purposeSelected = it
                        }
                    } ?: run {
                        purposeSelected = corporateSelected?.business_purpose_type?.first()
                    }

                    findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name

                    // here it checks if the selected corporate account has more than 1
                    // cost center. If it is, it will display the cost center selection
                    if((corporateSelected?.business_purpose_type?.size ?: 0) > 1) findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                    else findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                    // The logo is loaded only when the URL text is non-empty.
                    if(!TextUtils.isEmpty(corporateSelected!!.logo)) Picasso.get().load(corporateSelected!!.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
                    displayOrHideCompanyPolicyCompanion()
                }
            }
        } else {
            findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.GONE
            findViewById<View>(R.id.lineCorporate).visibility = View.GONE
        }
    }

    fun displayOrHideCompanyPolicyCompanion() {
        // Hide the card first so each call starts from a clean state and the card disappears once
        // the conditions stop holding.
        findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE
        if(corporateSelected != null) {
            if(isCorporatePayment) {
                // The approval notice shows only for corporate payment, more than one passenger,
                // and an account that doesn't allow dependents.
                if(!corporateSelected!!.hasDependentAllowed() && SystemLib.lstPassengers.size > 1) {
                    findViewById<TextView>(R.id.tvwCompanionPolicyText).text = getString(R.string.this_option_needs_company_approval, corporateSelected!!.commercial_name)
                    findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnBook).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        // The tint is applied only for themes other than FLYAKEED. That theme keeps the plain
        // drawable.
        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) findViewById<Button>(R.id.btnBook).setBackgroundTint(R.color.secondary_text)

        findViewById<Button>(R.id.btnBook).setOnClickListener {
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }
    }

    fun validateBookAndPayButton() {
        // A change request uses its own button and checks only the terms, never the payment
        // method.
        if(FlyAkeedApp.getInstance()!!.isChangeRequest) {
            if(!isTermsAndConditionChecked) {
                setTermsAndConditionButtonBook()
            } else {
                findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.submit_change_request)
                findViewById<Button>(R.id.btnSubmitChangeRequest).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
                findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener{
                    submitChangeRequest()
                }
            }
        } else {
            // Order matters: a missing card comes first, then no payment method at all, then
            // unchecked terms. The card prompt appears only when card payment is chosen, no other
            // method is on, and the wallet can't cover the price.
            if(creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice) {
                setAddCcinButtonBook()
            } else if(!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment) {
                setButtonToSelectPaymentMethod()
            } else if(!isTermsAndConditionChecked) {
                setTermsAndConditionButtonBook()
            } else {
                if(isCorporatePayment) findViewById<Button>(R.id.btnBook).text = getString(R.string.submit_booking_request)
                else findViewById<Button>(R.id.btnBook).text = strBook
                findViewById<Button>(R.id.btnBook).setOnClickListener(bookOnClickListener)

                // Unavailable, non-operational or non-bookable flights get a muted background, but
                // the book listener stays attached.
                if(isUnavailableBooking || isNotOperational || isNotBookable) findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_tertiary)
                else {
                    findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
                    if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) findViewById<Button>(R.id.btnBook).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
                }
            }
        }
    }
}
