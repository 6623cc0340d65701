package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class QuickBookingSummaryActivity : MyMainCompatActivity() {

    var isCreditCardPayment: Boolean = false
    private val REQEUST_CREDIT_CARD: Int
    var isEsalPayment: Boolean = false
    private lateinit var hmPreferenceSelected: LinkedHashMap<String, String>
    private var strPreferredAirlines: String? = null
    var strMaxPrice: String? = null
    var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    var dTotalMaxBudget: Double = 0.0
    var dWalletPoints: Double = 0.0
    var isCorporatePayment: Boolean = false
    var isWalletRestrictedToFlightType: Boolean = false
    var hasUseWalletFirst: Boolean = false
    private var loggedUser: LoginOtpResponse.User? = null
    var currencySelected: Currency? = null
    private var strDepTimeFrom: String? = null
    private var strDepTimeTo: String? = null
    private var strRetTimeFrom: String? = null
    private var strRetTimeTo: String? = null
    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0
    private var strEmail: String? = null

    private fun setPreferenceSelected() {
        // "Any time" maps to the full day, 00:00 to 23:59. The !! throws if the preference map
        // lacks this key.
        strDepTimeFrom = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_depdatefrom))))
            "00:00" else hmPreferenceSelected.get(resources.getString(R.string.intent_depdatefrom))!!
        strDepTimeTo = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_depdateto))))
            "23:59" else hmPreferenceSelected.get(resources.getString(R.string.intent_depdateto))!!
        strRetTimeFrom = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_retdatefrom))))
            "00:00" else hmPreferenceSelected.get(resources.getString(R.string.intent_retdatefrom))!!
        strRetTimeTo = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_retdateto))))
            "23:59" else hmPreferenceSelected.get(resources.getString(R.string.intent_retdateto))!!
        var strDepTime = "$strDepTimeFrom - $strDepTimeTo"
        if(!TextUtils.isEmpty(strDepTimeFrom) && !TextUtils.isEmpty(strDepTimeTo)){
            // The full-day range is shown again as the "any time" label rather than as "00:00 -
            // 23:59".
            strDepTime = if(strDepTimeFrom.equals("00:00") && strDepTimeTo.equals("23:59")) resources.getString(R.string.any_time) else "$strDepTimeFrom - $strDepTimeTo"
        }
        var strRetTime = "$strRetTimeFrom - $strRetTimeTo"
        if(!TextUtils.isEmpty(strRetTimeFrom) && !TextUtils.isEmpty(strRetTimeTo)){
            strRetTime = if(strRetTimeFrom.equals("00:00") && strRetTimeTo.equals("23:59")) resources.getString(R.string.any_time) else "$strRetTimeFrom - $strRetTimeTo"
        }
        findViewById<TextView>(R.id.tvwDepTimeRange).setText(strDepTime)
        findViewById<TextView>(R.id.tvwReturnTimeRange).setText(strRetTime)

        setMaxStops()
        setMaxDuration()
        setCabinsSelected()

        // The !! throws if the budget key is missing. An empty value falls back to "0".
        strMaxPrice = hmPreferenceSelected[resources.getString(R.string.intent_maxbudget)]!!
        if(TextUtils.isEmpty(strMaxPrice)){
            strMaxPrice = "0"
        }

        // A non-numeric budget is treated as 0.0.
        val totalMaxBudget = strMaxPrice!!.toDoubleOrNull() ?: 0.0

        val maxPrice = totalMaxBudget.toPriceFormat() + " " + (currencySelected?.getCodeTranslated(this))

        // A budget of zero or less is shown as "any price".
        if(totalMaxBudget > 0){
            findViewById<TextView>(R.id.tvwMaxPrice).setText(maxPrice)
        }else{
            findViewById<TextView>(R.id.tvwMaxPrice).setText(getString(R.string.any_price))
        }

        strPreferredAirlines = hmPreferenceSelected[resources.getString(R.string.intent_airlineSelected)]
        if(TextUtils.isEmpty(strPreferredAirlines)){
            strPreferredAirlines = "any"
        }

        // Comparison ignores case, so "Any" also loads the full airline list. Otherwise the
        // booking fee is fetched and only the chosen airlines are listed.
        if(strPreferredAirlines!!.lowercase(Locale.ENGLISH).equals("any")){
            loadAirlinesList()
        }else{
            getBookingFeeAndCheckVoucherDisc(false)

            setAirlineSelected()
        }
    }

    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean){
        // Wallet counts as enough only when it is in use and the budget is non-zero and within the
        // balance. For example, budget 500 and wallet 600 gives true, while budget 0 ("any price")
        // always gives false.
        isWalletAmountEnoughForTicketPrice = isUseWallet && ((dTotalMaxBudget <= dWalletPoints) && dTotalMaxBudget != 0.0)

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        validateBookRequestButton()

        val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
        val relPaymentHeader = findViewById<RelativeLayout>(R.id.relPaymentHeader)

        //check if corporate
        if(isCorporatePayment) {
            // For corporate payment, wallet-first is switched off and locked when it is not
            // allowed, when the budget exceeds the wallet, or when the budget is zero.
            if (!hasUseWalletFirst || (dTotalMaxBudget > dWalletPoints) || dTotalMaxBudget == 0.0) {
                switchUseWalletFirst.isChecked = false
                relPaymentHeader.isEnabled = false
                switchUseWalletFirst.isEnabled = false
                isUseWalletFirst = false
            }else {
                switchUseWalletFirst.isEnabled =  true
                relPaymentHeader.isEnabled = true
                // When wallet-first becomes available again, it starts unchecked, so the user must
                // opt in.
                if(switchUseWalletFirst.isChecked){
                    switchUseWalletFirst.isChecked = false
                }
            }
        }
    }

    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean){
        val cbCreditCard = findViewById<ImageButton>(R.id.cbCreditCard)
        if(isWalletEnough){
            //if wallet amount is enough
            //then remove payment other methods
            isCreditCardPayment = false
            // A wallet that covers the price clears and hides the credit card and corporate
            // options, so only one payment path stays active.
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            cbCreditCard.setImageTintList(null)
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isCorporatePayment = false
            val cbCorporatePayment = findViewById<ImageButton>(R.id.cbCorporatePayment)
            cbCorporatePayment.setImageTintList(null)
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
        }else{

            // Credit card is picked by default only when no payment method is chosen yet and the
            // flight is not a business trip. callOnClick runs the button's own click handler.
            if(!isCreditCardPayment && !isEsalPayment && !isCorporatePayment && !isUseWalletFirst &&
                !FlyAkeedApp.instance!!.isBusinessTripFlight()){
                //default payment method: credit card
                cbCreditCard.callOnClick()
            }
        }
    }

    private fun setAirlineSelected() {
        // Old rows are cleared first, so that repeated calls do not duplicate airlines.
        findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)!!.removeAllViews()

        // Codes are comma-separated, and trailing empty entries are dropped. For example, "AA,BB,"
        // gives two rows.
        val airlineSelectedList = strPreferredAirlines!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (airlineCodeStr in airlineSelectedList) {
            val row: RelativeLayout = LayoutInflater.from(this)
                .inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

            val tvwAirlineName: TextView = row.findViewById(R.id.tvwAirlineName) as TextView
            val airlineLogoImg: ImageView = row.findViewById(R.id.imgAirlineLogo) as ImageView

            tvwAirlineName.text = airlineCodeStr
            // Name lookup order is bookable airlines, then airline details, then the code map. If
            // none match, the raw code stays as the label.
            if (FlyAkeedApp.hmBookableAirlines.containsKey(airlineCodeStr.uppercase(Locale.ENGLISH))) {
                tvwAirlineName.text = FlyAkeedApp.hmBookableAirlines[airlineCodeStr]?.name
            }else if (SystemLib.airlineDetailsHashMap.containsKey(airlineCodeStr)) {
                if (FlyAkeedApp.instance!!.isEnglish()) {
                    tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.en
                } else {
                    // In Arabic, an empty Arabic name falls back to the English one.
                    if (SystemLib.airlineDetailsHashMap[airlineCodeStr]?.ar == "") {
                        tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.en
                    } else {
                        tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.ar
                    }
                }
            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(airlineCodeStr)) {
                tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[airlineCodeStr]
            }

            val airlineIconDrawable = SystemLib.getAirlineIcon(airlineCodeStr, this)
            if (airlineIconDrawable != null) {
                airlineLogoImg.setImageDrawable(airlineIconDrawable)
            } else {
                // Airlines without an icon get a blank image, so no stale logo is shown.
                airlineLogoImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))
            }

            findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)!!.addView(row)
        }
    }

    private fun setMaxDuration() {
        val duration = hmPreferenceSelected[resources.getString(R.string.intent_hourduration)]
        val minutes = hmPreferenceSelected[resources.getString(R.string.intent_minutesduration)]

        // Duration is shown only when both hours and minutes are present. toInt throws on a
        // non-numeric value. For example, "3" and "30" give "3h 30m".
        if(!TextUtils.isEmpty(duration)) {
            if(!TextUtils.isEmpty(minutes)) {
                nHourDurationSelected  = if(!TextUtils.isEmpty(duration)) duration!!.toInt() else nHourDurationSelected
                nMinDurationSelected = if(!TextUtils.isEmpty(minutes)) minutes!!.toInt() else nMinDurationSelected
                val maxDurationStr: String =
                    "${nHourDurationSelected}h ${nMinDurationSelected}m"

                findViewById<TextView>(R.id.tvwMaxTripDuration).text = if(FlyAkeedApp.instance!!.isEnglish()) maxDurationStr else "${nHourDurationSelected}س ${nMinDurationSelected}د"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun checkCvvIfValid(cvc: String?): Boolean{
        // A CVV is valid when it is non-empty with at least 3 characters.
        val result = !TextUtils.isEmpty(cvc) && cvc!!.length >= 3

        var strMsg = getString(R.string.invalid_cvc)

        val tlCvc = findViewById<TextInputLayout>(R.id.tlCvc)!!
        // Any earlier error is cleared first, so a valid CVV leaves no error shown.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if(!TextUtils.isEmpty(cvc)) {
            // A short CVV gets a length-specific message. An empty one keeps the generic message.
            if(cvc!!.length < 3){
                strMsg = getString(R.string.cvv_must_be_3)
            }
        }

        if(!result){
            tlCvc.isErrorEnabled = true
            tlCvc.error = strMsg
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strMsg, Snackbar.LENGTH_SHORT)

            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }

        return result
    }

    private fun goToCreditCardList(){
        // An empty email blocks opening the card list.
        if (strEmail == "") {
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation),
                getString(R.string.add_email_first),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        val bundle = Intent(this, CreditCardActivity::class.java)
        bundle.putExtra("IS_UPDATE_CARD", true)
        bundle.putExtra("IS_UNAVAILABLE", true)
        startActivityForResult(bundle, REQEUST_CREDIT_CARD)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always reopens passenger selection with these flags and closes this screen.
        val intent = Intent(this, PassengerSelectionActivity::class.java)
        intent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
        intent.putExtra("IS_WAITLIST", true)

        startActivity(intent)
        this.finish()
    }

    fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        dWalletPoints = walletAmount
        // The balance is always labelled in SAR, whatever currency is selected.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = "(" + walletAmount.toPriceFormat() + " " + getString(R.string.sar) + ")"

        // The wallet is treated as restricted unless the profile's wallet points equal the amount
        // from the booking fee. For example, profile 200 and fee response 150 gives true.
        isWalletRestrictedToFlightType = !(loggedUser?.userProfile?.data?.wallets != null && loggedUser?.userProfile?.data?.wallets?.walletPoints == dWalletPoints)
    }


}
