package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.enums.AppTheme

class BookingSummaryActivity : MyMainCompatActivity() {

    /**
     * Request code passed to startActivityForResult for the cost center list.
     */
    val REQUEST_COST_CENTER_LIST = 0
    var dGrandPrice: Double = 0.0
    var isUnavailableBooking: Boolean = false
    var isNotBookable: Boolean = false
    var isNotOperational: Boolean = false
    private var dWalletPoints: Double = 0.0
    var dTotalMaxBudget: Double = 0.0
    var corporateSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null

    var nPurposeTotal: Int = 0
    var nCorpListTotal: Int = 0
    var hasUseWalletFirst: Boolean = false
    lateinit var gson: Gson
    private var recommendationResponse: RecommendationResponse? = null

    var isShowShimmerLoadingPayment = false
    var isCorporatePayment: Boolean = false
    var isUseWalletFirst: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false
    var isBankTransferPayment: Boolean = false
    var isEsalPayment: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false

    fun enableCorporatePayment() {
        // Each method still marked as selected is clicked again so its own handler runs before the
        // corporate options are shown.
        if (isCheckedCreditCardPayment) {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }

        if (isBankTransferPayment) {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }

        if (isEsalPayment) {
            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
        }

        findViewById<CardView>(R.id.cardVoucher).visibility = View.GONE
        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.VISIBLE

        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
        )

        // The FLYAKEED theme keeps the drawable's own colors; other themes tint it with the
        // secondary color.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }

        // The arrow and click handler appear only when there is more than one account to choose
        // from. Otherwise the listener is removed so taps do nothing.
        if (nCorpListTotal > 1) {
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener { displayCorporateCompaniesDialog() }
        } else {
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(null)
        }

        if (nPurposeTotal > 1) {
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                val intent = Intent(this, CostCenterListActivity::class.java).apply {
                    // corporateSelected must be set before the purpose row is tapped, or the !!
                    // throws.
                    putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                    // The current purpose ID is sent only when one has been chosen.
                    purposeSelected?.let { putExtra("PURPOSE_SELECTED_ID", it._id) }
                }

                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
            }
        } else {
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
            // With one purpose or none and nothing selected, the whole purpose row is hidden.
            if(purposeSelected == null){
                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
            }
        }
        setDiscountFromPaymentTypes()

        if ((isUnavailableBooking || isNotOperational || isNotBookable)) {
            // For unavailable or non-bookable bookings the wallet is compared with dTotalMaxBudget
            // rather than dGrandPrice, and a budget of 0.0 always disables it. Example: budget 500
            // with wallet 500 enables the switch.
            if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
            } else {
                FlyAkeedApp.getInstance()!!.showToolTip(
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst),
                    getString(R.string.wallet_is_not_available_corp),
                    this
                )
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                isUseWalletFirst = false
            }
        } else {
            // The non-short-circuit `and` evaluates every operand. These are plain fields, so the
            // result matches `&&`. Example: price 1200 with wallet 1000 disables the wallet
            // controls and clears isUseWalletFirst.
            if(isCorporatePayment and hasUseWalletFirst and (dGrandPrice > dWalletPoints)){
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                isUseWalletFirst = false
            }else{
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true

            }
        }
        displayOrHideCompanyPolicyCompanion()

        // The switch always ends up unchecked, even when the steps above enabled it.
        if(findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked){
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
        }
    }

    private fun goToFareRulesPage(isInbound: Boolean) {
        val intent = Intent(this@BookingSummaryActivity, FareRulesActivity::class.java)
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        // IS_OUTBOUND is always the opposite of IS_INBOUND.
        intent.putExtra("IS_OUTBOUND", !isInbound)
        intent.putExtra("IS_INBOUND", isInbound)

        // Gson turns a null response or field into the string "null", so every extra is always
        // present.
        intent.putExtra(
            "FLIGHT_INFO_PRICING",
            gson.toJson(recommendationResponse?.data?.flightInfoPricing)
        )
        intent.putExtra(
            "FARE_CHECK_RULES",
            gson.toJson(recommendationResponse?.data?.fareCheckRules)
        )
        intent.putExtra(
            "AIR_FLIGHT_INFO",
            gson.toJson(recommendationResponse?.data?.airFlightInfo)
        )

        startActivity(intent)
    }

    fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        // Wallet counts as enough in two cases. For unavailable, non-operational or non-bookable
        // bookings it must cover dTotalMaxBudget, and a zero budget never qualifies. Otherwise it
        // must cover dGrandPrice. Example: price 800 with wallet 800 gives true; budget 0 with
        // wallet 500 gives false.
        isWalletAmountEnoughForTicketPrice = (isUseWallet
                && (isUnavailableBooking || isNotOperational || isNotBookable)
                && (dTotalMaxBudget <= dWalletPoints) && (dTotalMaxBudget != 0.0))
                || (isUseWallet && dGrandPrice <= dWalletPoints
                && ((!isUnavailableBooking && !isNotOperational && !isNotBookable)))

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        // When payment is not corporate, unavailable bookings leave the wallet controls exactly as
        // they were.
        if((isUnavailableBooking || isNotOperational || isNotBookable)) {
            if (isCorporatePayment) {
                if(hasUseWalletFirst and (dTotalMaxBudget <= dWalletPoints and
                            (dTotalMaxBudget != 0.0))){
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true

                    if(findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked){
                        findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }else{
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                    isUseWalletFirst = false
                }
            }
        }else{
            // Unlike the same check in enableCorporatePayment, this branch only disables the
            // controls and leaves isUseWalletFirst unchanged.
            if(isCorporatePayment and hasUseWalletFirst and (dGrandPrice > dWalletPoints)){
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
            }else{
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
            }
        }
    }

    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            // The wallet covers the price, so every other payment method is cleared
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            // The safe call lets layouts without this card skip the step.
            findViewById<CardView>(R.id.cardCompanyPolicies)?.hide()

            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
            findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
            findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE

            // The corporate flag is cleared before getRecommendations runs, so the reload sees a
            // non-corporate booking. The reload happens only when corporate was actually selected.
            if (isCorporatePayment) {
                isCorporatePayment = false
                isShowShimmerLoadingPayment = false
                getRecommendations()
            }
            findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
            findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE

        } else {
            // No payment method chosen yet: default to credit card, or corporate for business trips
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()?.isBusinessTripFlight() != true) {
                // A null app instance counts as a non-business trip, so it falls back to credit
                // card. The default applies only when nothing is selected and the wallet is off.
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()
                    ?.isBusinessTripFlight() == true
            ) findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        }
    }


}
