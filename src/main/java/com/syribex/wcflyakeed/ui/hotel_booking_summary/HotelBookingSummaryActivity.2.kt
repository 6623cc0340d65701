package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    private var isCheckedCreditCardPayment: Boolean = false
    private var isSadadPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isTermsAndConditionChecked: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var hasUseWalletFirst = false

    private var tooltipCvv: Tooltip? = null

    // Wires up the listeners of the booking summary screen and sets up its initial state.
    private fun initializeUI(){
        // Cleared first so rebuilding these tables does not append duplicate rows.
        tblCancellationNotes.removeAllViews()
        tblAdditionalFees.removeAllViews()
        tblRateComments.removeAllViews()

        btnSearchAgain.setOnClickListener {
            goToSearchHotelsPage()
        }

        // View.setOnScrollChangeListener needs API 23. On older devices the CVV tooltip is not
        // closed on scroll.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            svwBookingConfirm.setOnScrollChangeListener { _, _, _, _, _ ->
                if(tooltipCvv != null){
                    // Closes the tooltip so it does not stay put while the content it points at
                    // scrolls away.
                    tooltipCvv!!.closeNow()
                }
            }
        }

        btnEditCreditCard.setOnClickListener {updateCreditCard()}
        btnBack.setOnClickListener{onBackPressed()}
        btnAkeedCare.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AkeedCareActivity::class.java
                )
            )
        }
        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if(isTermsAndConditionChecked){
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                // The FLYAKEED theme keeps the drawable's own colours. Other themes tint it with
                // the secondary colour.
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            }else{
                // The tint is cleared so the unchecked icon does not keep the checked colour.
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }
            validateBookHotelsButton()
        }
        tvwTermsAndConAgree.setOnClickListener {
            // Tapping the label goes through the checkbox handler, so toggling and validation
            // happen in one place.
            btnTermsAndCondition.performClick()
        }
        imgCvvInfo.setOnClickListener {
            // The reference is kept so the scroll listener can close it. Each tap replaces it with
            // the newest tooltip.
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(
                imgCvvInfo,
                getString(R.string.cvv_info),
                this
            )

        }
        btnChangeGuests.setOnClickListener {
            goToGuestSelectectionToChange()
        }
        relCreditCardPayment.setOnClickListener { cbCreditCard.callOnClick() }
        relCorporatePayment.setOnClickListener { cbCorporatePayment.callOnClick() }
        cbCreditCard.setOnClickListener {

            // Stops the only selected payment method from being unchecked, so at least one of
            // card, SADAD, bank transfer or corporate stays selected. A tap on an already checked
            // card does nothing when no other method is on.
            if(!isSadadPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment)
                return@setOnClickListener

            // Flipped before the other methods are cleared below. Their own guard then sees this
            // method as selected and lets itself be unchecked instead of returning early.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment
            if(isCheckedCreditCardPayment){
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                relCreditCardPaymentType.visibility = View.VISIBLE

                // Simulated clicks on the other checked methods toggle them off, keeping the
                // payment methods mutually exclusive.
                if(isSadadPayment)
                    cbSadad.callOnClick()

                if(isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                if(isCorporatePayment)
                    cbCorporatePayment.callOnClick()

                validateBookHotelsButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                // When the wallet alone covers the price, switching to card turns "use wallet
                // first" off.
                if(isWalletAmountEnoughForTicketPrice){
                    if(switchUseWalletFirst.isChecked)
                        switchUseWalletFirst.isChecked = false
                }

                //DELETE CACHED PURPOSE AND COMPANY
                FlyAkeedApp.getInstance()?.deleteCachedCompanyAndPurposeSelectedForHotel()

                //Hotel Rooms Info
                loadRoomsSelected()
            }else{
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }

        }
        switchUseWalletFirst.setOnCheckedChangeListener { _, p1 ->
            if(hasUseWalletFirst){
                isUseWalletFirst = p1
                checkIfWalletIsEnoughForTripPrice(p1)
            }
        }

        cbCorporatePayment.setOnClickListener {

            // Same guard as for the card. Corporate cannot be unchecked while it is the only
            // method selected.
            if(!isSadadPayment && !isBankTransferPayment && !isCheckedCreditCardPayment && isCorporatePayment)
                return@setOnClickListener

            // Flipped first for the same reason as the card toggle, so the methods cleared below
            // do not return early.
            isCorporatePayment = !isCorporatePayment
            if(isCorporatePayment){
                relCorporatePayment.visibility = View.VISIBLE
                relcorpSelection.visibility = View.VISIBLE
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    cbCorporatePayment.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                if(isSadadPayment)
                    cbSadad.callOnClick()

                if(isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                if(isCheckedCreditCardPayment)
                    cbCreditCard.callOnClick()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if(isWalletAmountEnoughForTicketPrice){
                    if(switchUseWalletFirst.isChecked)
                        switchUseWalletFirst.isChecked = false
                }

                //SAVE PURPOSE AND COMPANY
                FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)

                //Hotel Rooms Info
                loadRoomsSelected()

                // Employee notes are shown only with corporate payment and hidden again when it is
                // unchecked.
                cardEmployeeNotes.visibility = View.VISIBLE

            }else{
                relcorpSelection.visibility = View.GONE
                cardEmployeeNotes.visibility = View.GONE
                cbCorporatePayment.imageTintList = null
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }
        }

        tvwTermsAndCon.setOnClickListener {
            val data = FlyAkeedApp.getInstance()!!.getSettings()!!.getData()
            // For example, with defaultLang "en" this gives
            // "<prodUrlExternalMobileWeb>#/external/terms/en".
            val urlTermsAndCon = "${data.prodUrlExternalMobileWeb}#/external/terms/${FlyAkeedApp.getInstance()!!.defaultLang}"
            val openWebView = Intent(this, WebViewActivity::class.java)
            openWebView.putExtra("IS_TERMS_AND_CON", true)
            openWebView.putExtra("URL_WEB", urlTermsAndCon)
            openWebView.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(openWebView)
        }

        Picasso.get()
            .load(R.drawable.img_empty_hotels)
            .into(imgHotel)

        txtVoucherCode.addTextChangedListener(VoucherCodeTextWatcher(this))

        btnChangeRoom.setOnClickListener {
            goToRoomSelectionToChange()
        }

        setBookingSummary()
        displayInitialPaymentSelected()
    }
}
