package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePaymentMethodActivity : MyMainCompatActivity() {

    private var loggedUser: LoginOtpResponse.User? = null

    var creditCardSelected: CreditCards? = null
    var bankSelected: Banks.Data? = null
    private var strGrandTotalPrice = ""
    private var strButtonTextChangePayment = ""
    private var strCurrency = ""
    private var bankIdSelectedPayment = ""
    private var isForChangeRequest = false
    private var dGrandPrice = 0.0
    private var dWalletPoints = 0.0
    private var isWalletRestrictedToFlightType = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var isEsalPayment = false
    private var isCheckedCreditCardPayment = false
    private var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var isUseWalletFirst = false
    private var hasUseWalletFirst = false

    private var appSettings: SettingsResponse? = null

    private val banksList = ArrayList<Banks.Data>()

    /**
     * The checks are ordered: a checked card without a saved card asks for a card first, no method
     * at all asks for a method, and anything else enables payment.
     */
    private fun validateBookAndPayButton() {
        // Book by CC payment without a saved card
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice)
            setAddCcinButtonBook()
        else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment)
            //Button for forced to select payment mode
            setButtonToSelectPaymentMethod()
        else {
            if (isCorporatePayment)
                // Corporate payment always overrides the stored button text.
                findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.submit_booking_request)
            else
                findViewById<Button>(R.id.btnProceedChangePayment).text = strButtonTextChangePayment
            findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(payOnClickListener)
            findViewById<Button>(R.id.btnProceedChangePayment).background =
                ContextCompat.getDrawable(this, R.drawable.button_accent)
        }
    }

    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnProceedChangePayment).background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            }
        })
    }

    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.please_add_cc)
        findViewById<Button>(R.id.btnProceedChangePayment).background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
            }
        })
    }

    private fun focusOnView(v: View?) {
        // The scroll is posted so it runs after pending layout, when the target view's bottom is
        // measured.
        findViewById<ScrollView>(R.id.svwPaymentMethod).post(Runnable {
            findViewById<ScrollView>(R.id.svwPaymentMethod).smoothScrollTo(0, v!!.bottom)
        })
    }

    private val payOnClickListener: View.OnClickListener? = null

    private fun displayBanksSelectionDialog() {
        var bankIndex = 0
        val banksDescriptionList = ArrayList<String>()
        for (i in banksList.indices) {
            // When there is no match the first row is pre-checked. With duplicate ids the last
            // match wins.
            if (banksList[i].bank_id == (bankSelected?.bank_id ?: ""))
                bankIndex = i
            // Banks without a name still get an entry, so dialog positions stay aligned with
            // banksList indices used on selection.
            banksDescriptionList.add(
                if (banksList[i].bankName != null)
                    banksList[i].bankName!!
                else
                    ""
            )
        }

        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_single_choice
        )

        adapter.addAll(banksDescriptionList)

        val dlgAlert = AlertDialog.Builder(this)
        dlgAlert.setCancelable(true)
        dlgAlert.setSingleChoiceItems(
            adapter,
            bankIndex,
            object : DialogInterface.OnClickListener {
                override fun onClick(
                    dialogInterface: DialogInterface,
                    i: Int
                ) {
                    // The dialog closes on the first pick, so the selection is applied immediately
                    // without a confirm step.
                    dialogInterface.dismiss()
                    bankSelected = banksList[i]
                    setBankSelected(bankSelected)
                }
            }).create().show()
    }

    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        // The wallet covers the trip only when the switch is on and the price does not exceed the
        // balance. For example, a price of 500.0 with 500.0 in the wallet gives true, while 500.01
        // gives false.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dGrandPrice <= dWalletPoints
        // This must run before validateBookAndPayButton, because it clears or auto-selects the
        // payment flags that the button logic reads. In the other order the button would reflect
        // the previous choice.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateBookAndPayButton()
        // A corporate booking with wallet-first applied and a wallet short of the price locks both
        // the switch and the payment header, so the partial wallet use cannot be toggled off.
        if (isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints) {
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
            findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
        } else {
            findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        }
    }

    private fun displayOrHidePaymentMethods(isWalletEnoughForPayment: Boolean) {
        if (isWalletEnoughForPayment) {
            // A wallet that covers the price makes every other method unchecked and hidden, so
            // only the wallet is charged.
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
            findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            isBankTransferPayment = false
            findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
            findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE
            isCorporatePayment = false
            findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            // For change requests the button text is left as set elsewhere, and only new bookings
            // show the book-with-total label.
            if (!isForChangeRequest) {
                // The total and currency are joined with one space, e.g. "1,200.00" and "SAR" give
                // "1,200.00 SAR".
                strButtonTextChangePayment = getString(
                    R.string.book,
                    "$strGrandTotalPrice $strCurrency"
                )
                findViewById<Button>(R.id.btnProceedChangePayment).text = strButtonTextChangePayment
            }
        } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight)
            // When the wallet does not cover the price and nothing is chosen, a method is
            // auto-picked by simulating a tap. Business-trip flights get corporate payment and all
            // others get credit card, so the listeners run their own state updates.
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()!!.isBusinessTripFlight)
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
    }

    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text =
                creditCardSelected!!.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand)
            )
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        } else {
            setEmptyCardDetailsView()
        }
    }

    private fun setEmptyCardDetailsView() {
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
            ContextCompat.getDrawable(this, R.mipmap.ic_add)
        )
        findViewById<TextView>(R.id.tvwCreditCardNumber).text =
            getString(R.string.add_new_card)
        findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
    }

    private fun getSettings() {
        FlyAkeedApp.getInstance()?.api?.dynamicSettings?.enqueue(object :
            Callback<SettingsResponse> {
            override fun onResponse(
                call: Call<SettingsResponse>,
                response: Response<SettingsResponse>
            ) {
                if (response.isSuccessful) {
                    // Settings stay null until a successful response, and failures are only
                    // logged.
                    appSettings = response.body()
                }
            }

            override fun onFailure(
                call: Call<SettingsResponse>,
                t: Throwable
            ) {
                Log.e("getSettings", t.message.toString())
            }
        })
    }

    private fun getBanks() {
        val call = FlyAkeedApp.getInstance()?.api?.getBanks(
            loggedUser?.token,
            FlyAkeedApp.getInstance()?.defaultLang
        )
        call?.enqueue(object : Callback<Banks> {
            override fun onResponse(
                call: Call<Banks>,
                response: Response<Banks>
            ) {
                val banks = response.body()
                if (response.isSuccessful && banks != null) {
                    // The list is cleared before refilling so repeated loads do not duplicate
                    // banks.
                    banksList.clear()
                    banksList.addAll(banks.data)
                    // The first bank is the default only when no bank id was preselected and the
                    // server returned at least one bank.
                    if (bankIdSelectedPayment.isEmpty() && banks.data.size > 0) {
                        bankSelected = banksList[0]
                        if (bankSelected != null)
                            setBankSelected(bankSelected)
                    }
                    FlyAkeedApp.getInstance()?.setBanksLocal(banks)
                }
                // The progress bar is hidden for every response, including unsuccessful ones.
                if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null)
                    findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
            }

            override fun onFailure(
                call: Call<Banks>,
                t: Throwable
            ) {
                if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null)
                    findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "BookingSummaryActivity"
                )
                Log.e("BookingSummaryActivity", message)
            }
        })
    }

    private fun setWalletPoints(walletPoints: Double) {
        dWalletPoints = walletPoints
        // The balance label always shows SAR, regardless of strCurrency.
        val walletPointsInSar = "(" + walletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = walletPointsInSar
        // A zero or negative balance hides the wallet-first controls and disables the payment
        // header.
        if (dWalletPoints > 0) {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        } else {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
        }
        // This reads dGrandPrice as currently set, so the price must be assigned before this call
        // for the colour to be right.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
            if (dGrandPrice > dWalletPoints)
                ContextCompat.getColor(this, R.color.dark_red)
            else
                ContextCompat.getColor(this, R.color.colorAccentDark)
        )
        // The wallet is restricted when the usable amount differs from the profile's total
        isWalletRestrictedToFlightType =
            (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) != dWalletPoints
    }
}
