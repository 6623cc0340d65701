package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    private var creditCardSelected: CreditCards? = null
    private var isWalletAmountEnoughForTicketPrice=false
    private var dWalletPoints: Double = 0.toDouble()
    private var dGrandPrice: Double = 0.toDouble()
    private var isCheckedCreditCardPayment=false
    private var isSadadPayment=false
    private var isBankTransferPayment=false
    private var isCorporatePayment=false
    private var hasUseWalletFirst=false
    private var isUseWalletFirst=false
    private var strEmail: String = ""
    private var loggedUser: LoginOtpResponse.User? = null
    
    private fun getUserProfile(){
        FlyAkeedApp.getInstance()!!.getHotelsApi().getUserProfile(loggedUser!!.token, FlyAkeedApp.getInstance()!!.getDefaultLang()).enqueue(object: Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val flightUserProfileResponse = response.body()
                if (response.isSuccessful && flightUserProfileResponse != null) {
                    // Picks the first card whose id equals default_cc and stops there. If
                    // default_cc is null or matches no card, defaultCreditCard is left as the
                    // response set it.
                    for (cards in flightUserProfileResponse.data.cc_list) {
                        if(flightUserProfileResponse.data.default_cc!=null) {
                            if (flightUserProfileResponse.data.default_cc == cards.getCredit_cardid()) {
                                flightUserProfileResponse.data.defaultCreditCard = cards
                                break
                            }
                        }
                    }

                    // reset User Profile
                    this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile = flightUserProfileResponse
                    // save details
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(this@HotelBookingSummaryActivity!!.loggedUser!!)

                    // init email
                    strEmail = ""
                    // The email is taken only when it is non-null and non-empty; otherwise
                    // strEmail stays "".
                    if (this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email != null && this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email != "")
                        strEmail = this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email


                    // set the wallet points
                    setWalletPoints(this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.getWallets().getWalletPoints())

                } else {
                    // Reading the error body can throw IOException, which falls back to the
                    // unstable-connection message.
                    try {
                        val errorLogin =
                                response.errorBody()?.string()
                        val errorMessage = SystemLib.generateErrorMessage(
                                errorLogin,
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request),
                            "BookingSummaryActivity"
                        )
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), errorMessage, Snackbar.LENGTH_LONG)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val failureMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "BookingSummaryActivity"
                )

                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), failureMessage, Snackbar.LENGTH_LONG)

            }
        })
    }

    /**
     * Records the wallet balance and shows the use-wallet switch only when the balance is above
     * zero. Separately, the wallet controls are restricted whenever the grand price exceeds the
     * balance.
     */
    private fun setWalletPoints(walletAmount: Double){
        dWalletPoints = walletAmount

        val walletAmountWithSymbol = "(" + SystemLib.priceFormatHotels.format(walletAmount) + " "+getString(R.string.sar)+")"
        tvwWalletCurrentAmount.text = walletAmountWithSymbol
        // if user has points lets show the switch
        if(walletAmount>0){
            hasUseWalletFirst = true
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.setOnClickListener{
                switchUseWalletFirst.setChecked(!switchUseWalletFirst.isChecked())
            }
        }else {
            hasUseWalletFirst = false
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            isUseWalletFirst = false
            // With no points there is no switch to toggle, so header taps are detached.
            relPaymentHeader.setOnClickListener(null)
        }

        // the wallet can only be used when its points cover the grand price
            if(dGrandPrice>dWalletPoints){
                // restrict the wallet display
                relPaymentHeader.isEnabled = false
                switchUseWalletFirst.isEnabled = false
                tvwWalletBreakdownRestricted.visibility = View.VISIBLE
                tvwWalletBreakdownRestricted.text = getString(R.string.wallet_points_is_not_enough)
            }else{
                // we have enough points, lets allow them to use it
                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                tvwWalletBreakdownRestricted.visibility = View.GONE
            }


    }


    /**
     * An empty value fails with the generic invalid message. One or two characters fail with the
     * length message. Three or more characters pass, so "12" fails and "1234" passes.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var messageValid: String = getString(R.string.invalid_cvc)
        var isValid = false
        // Clears any earlier error first, so a value that now passes shows no leftover error.
        tlCvc!!.isErrorEnabled = false
        tlCvc!!.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                messageValid?.let {
                    messageValid = getString(R.string.cvv_must_be_3)
                }
                isValid = false
            } else {
                isValid = true
            }
        }
        if (!isValid) {
            tlCvc!!.isErrorEnabled = true
            tlCvc!!.error = messageValid
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), messageValid, Snackbar.LENGTH_SHORT)

            focusOnView(cardPaymentMethod)
        }

        return isValid
    }

    /**
     * The flag passed in is stored as whether the wallet covers the price. Payment methods are
     * updated before the book button is validated.
     */
    internal fun checkIfWalletIsEnoughForTripPrice(isUseWallet:Boolean){
        isWalletAmountEnoughForTicketPrice = isUseWallet

        displayOrHidePaymentMethods(isUseWallet)

        validateBookHotelsButton()
        // The wallet controls stay locked only when corporate payment is chosen, the wallet is
        // shown and the price exceeds the points. In every other case they are re-enabled, even if
        // setWalletPoints had restricted them.
        if(isCorporatePayment && hasUseWalletFirst && dGrandPrice>dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
        }else{
            switchUseWalletFirst.isEnabled = true
            relPaymentHeader.isEnabled = true
        }
    }

    private fun displayOrHidePaymentMethods(isWalletEnough:Boolean){
        // When the wallet covers the price, all four other methods are unchecked and their
        // sections hidden before the rooms are reloaded.
        if(isWalletEnough){
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isSadadPayment = false
            cbSadad.imageTintList = null
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE

            isCorporatePayment = false
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relcorpSelection.visibility = View.GONE


            loadRoomsSelected()

        }else{

            // if other modes are empty, select credit card
            if(!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst
                && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) cbCreditCard.callOnClick()
            // if other modes are empty, select corporate
            else if(!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst
                && FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) cbCorporatePayment.callOnClick()


        }
    }


    private fun displayCardDetails(){
        // check if we got the card details
        if(creditCardSelected!=null){
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.getCc_brand()))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        }else{
            imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            tvwCreditCardNumber.text = getString(R.string.add_new_card)
            btnEditCreditCard.visibility = View.GONE
            relCardCvc.visibility = View.GONE
        }
    }

}
