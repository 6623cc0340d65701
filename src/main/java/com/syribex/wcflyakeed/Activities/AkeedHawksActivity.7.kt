package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedHawksActivity : MyMainCompatActivity() {

    lateinit var loggedUser: LoginOtpResponse.User
    private var snackbarLoading: TSnackbar? = null

    private val banksList = ArrayList<Banks.Data>()
    var bankSelected: Banks.Data? = null

    /// Membership data
    private var dMembershipPrice = 0
    private var dWalletPoints = 0.0
    private var isWalletAmountEnoughForTicketPrice = false
    private var isCheckedCreditCardPayment = false
    private var isSadadPayment = false

    private var isBankTransferPayment = false

    private var hasUseWalletFirst = false

    private fun displayAvailablePaymentTypes() {

        // The wallet-first option shows only when app settings are loaded and wallet is enabled; a
        // null flag counts as disabled.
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

        // This needs settings and their data to be loaded already; otherwise the non-null
        // assertions throw here.
        if(FlyAkeedApp.getInstance()!!.settings!!.data!!.isEnableBank) {
            this.findViewById<View>(R.id.lineSadadAccount).visibility = View.VISIBLE
            this.findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.VISIBLE
        } else {
            this.findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
            this.findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
        }

    }


    private fun displayBanksSelectionDialog() {

        val banksName = ArrayList<String>()
        banksList.forEach{
            // Every bank needs a name; a null bankName throws before the dialog opens.
            banksName.add(it.bankName!!)
        }

        val listAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        listAdapter.addAll(banksName)

        var selectedIndex = 0
        if(bankSelected!=null) {
            // If the chosen bank is no longer in banksList, this gives -1 and the dialog opens
            // with no item checked.
            selectedIndex = banksList.indexOfFirst { it.bank_id.equals(bankSelected?.bank_id) }
        }


        val builder = AlertDialog.Builder(this)

        builder.setCancelable(true)
            .setSingleChoiceItems(listAdapter, selectedIndex) {
                    dialog, index ->
                dialog.dismiss()
                // Names were added in banksList order, so the dialog index maps straight back to
                // the same bank.
                bankSelected = banksList[index]
                setSelectedBank(bankSelected!!)
            }

        val dialog = builder.create()

        dialog.show()

    }

    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        val sWalletText = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"

        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = sWalletText

        // A zero balance hides the wallet-first switch even when settings enable it. Whichever of
        // this and displayAvailablePaymentTypes runs last decides visibility.
        if(dWalletPoints==0.0) {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
        } else {
            this.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            this.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

            this.findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        }

        // The balance turns red only when the price is strictly higher, e.g. price 500 with wallet
        // 499.5. At 500 each, it stays accent.
        if(dMembershipPrice.toDouble()>dWalletPoints.toDouble()) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        }
    }

    private fun getUserProfile() {

        // Any earlier loading bar is removed first so a new one replaces it instead of stacking.
        hideLoadingView()
        val sLoading = getString(R.string.loading_please_wait)
        showLoadingView(sLoading)

        FlyAkeedApp.getInstance()!!
            .api.getUserProfile(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {

                    val profileData = response.body()

                    if (response.isSuccessful && profileData != null) {

                        // The default card is the one whose id matches default_cc. If none
                        // matches, defaultCreditCard is left as it was.
                        for (cards in profileData.data!!.cc_list) {
                            if (profileData.data!!.default_cc!=null && profileData.data!!.default_cc == cards.credit_cardid) {
                                profileData.data!!.defaultCreditCard = cards
                                break
                            }
                        }

                        // The profile is attached before saving, so the stored user carries the
                        // refreshed cards and wallet.
                        loggedUser.userProfile = profileData

                        setWalletPoints(profileData.data!!.wallets.anyFlightPoints)

                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)

                        // Membership details are drawn only for members whose membership record is
                        // present.
                        if(profileData.data!!.isAkeedHawksMember && profileData.data!!.membership!=null) {
                            setHawksVipMembershipDetails()
                        }

                    } else {
                        try {
                            // Reading the error body can throw IOException, which is reported as
                            // an unstable connection.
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
                    // Runs after both the success and error branches, so the loading bar never
                    // outlives the response.
                    hideLoadingView()
                }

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

        val userEmail = loggedUser.userProfile!!.data!!.primary_email

        // A card can only be updated once the profile has a primary email; this also requires the
        // profile to be loaded.
        if(userEmail.isEmpty()) {
            val sMsg = getString(R.string.add_email_first)
            SystemLib.showSnackBarError(findViewById(R.id.activity_hawks_vip), sMsg, -1)

            return
        }

        val intentCreditCard = Intent(this, CreditCardActivity::class.java)
        intentCreditCard.putExtra("IS_UPDATE_CARD", true)
        // Request code 999 marks the result as coming from this card update.
        startActivityForResult(intentCreditCard, 999)
    }

    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {

        // Enough only when the wallet is in use and covers the full price, e.g. price 500 with
        // wallet 500 gives true.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dMembershipPrice.toDouble() <= dWalletPoints.toDouble()

        // Payment flags are cleared before validation, so validateJoinMembership sees the
        // wallet-only state.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        validateJoinMembership()

    }

    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {

        // When the wallet is not enough, nothing is restored; the other payment choices keep their
        // previous state.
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

            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {

        snackbarLoading = FlyAkeedApp.getInstance()!!
            .showLoadingView(strLoadingMessage, findViewById<View>(R.id.activity_hawks_vip), this, findViewById<ViewGroup>(R.id.activity_hawks_vip))
    }

    fun hideLoadingView() {

        FlyAkeedApp.getInstance()!!.hideLoadingView(snackbarLoading, findViewById<ViewGroup>(R.id.activity_hawks_vip))
    }
}
