/*
 * Shows the details of one payment transaction whose ID arrives in the launching intent. onCreate
 * reads the ID, sets up the toolbar and back button, then checkInternet either shows the error
 * panel at once or calls loadTransactionDetails, which fetches the record through the app API
 * using the logged user's token. The Retrofit callback fills labels, the card or bank panel and a
 * table of fee rows, or shows the error panel with a message built from the error body or the
 * failure. The loading snackbar is kept in a field so hideLoadingView dismisses the one
 * showLoadingView opened, and the details and error panels (relTransactionDetails,
 * relEmptyDetails) are toggled so only one is visible.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.TransactionDetailsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.appcompat.app.AppCompatActivity
import android.net.ConnectivityManager

/**
 * Single-screen activity; all data comes from one network call started at the end of onCreate, and
 * nothing is reloaded afterwards.
 */
class TransactionDetailsActivity : AppCompatActivity() {

    /**
     * Filled from the "PAYMENT_ID" extra in onCreate; stays null when the intent has no extras,
     * and is then passed to getTransactionDetails as null.
     */
    private var paymentID: String? = null
    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView can dismiss that same
     * instance; null until the first showLoadingView call.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Wrapping the base context through LocaleManager before the activity attaches means every
     * getString call below resolves in that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Used only to turn the untyped token field of the response into a
     * TransactionDetailsResponse.Token.
     */
    var gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)

        val app = FlyAkeedApp.getInstance()!!
        // Slide direction mirrors with the language: English enters from the right, otherwise from
        // the left; finish uses the opposite pair so the exit reverses the entry.
        if (app.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val ibtnBack = findViewById<ImageButton>(R.id.ibtnBack)

        // The toolbar's own title is hidden; tvwTitleMain serves as the title and is later
        // replaced by the receipt number on success.
        setSupportActionBar(findViewById(R.id.toolbarTransactionDetails))
        val actionBar = supportActionBar!!
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        val intent = intent
        val bundle = intent.extras

        // When extras are null this block is skipped and paymentID keeps its null value.
        bundle?.let {
            paymentID = bundle.getString("PAYMENT_ID")

        }

        ibtnBack.setOnClickListener {
            onBackPressed()
        }

        val tvwTitle = findViewById<TextView>(R.id.tvwTitleMain)
        tvwTitle.text = getString(R.string.transaction_details)
        // Starts loading right away; the first thing the user sees is the loading snackbar.
        checkInternet()
    }


    private fun checkInternet() {
        // The error panel is hidden before the check so an error panel from an earlier state is
        // not shown under the loading view.
        val rlMain = findViewById<RelativeLayout>(R.id.relEmptyDetails)
        rlMain.visibility = View.GONE
        showLoadingView(getString(R.string.getting_transaction_details))

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means no active network, which gives the "no internet" message.
        val activeInternetInfo = connectivityManager.activeNetworkInfo
        var isConnected = false
        var errorMessage = ""
        if (activeInternetInfo != null) {
            // Failover only sets the message; if the network still counts as connected below, the
            // message is not used and loading proceeds.
            if (activeInternetInfo.isFailover) {
                errorMessage = getString(R.string.internet_fail_over)
            }
            // Either flag is enough to attempt the request; the call's own failure path handles a
            // connection that later fails.
            isConnected = activeInternetInfo.isAvailable || activeInternetInfo.isConnectedOrConnecting
        } else {
            errorMessage = getString(R.string.no_internet_connection)
        }

        // The large text is errorMessage, so it stays empty when a network exists but is neither
        // available nor connecting and not in failover; the generic text goes below it.
        if (!isConnected) {
            val strError = getString(R.string.something_went_wrong_sorry)
            showErrorView(errorMessage, strError)
            hideLoadingView()
            return
        } else {
            loadTransactionDetails()
        }

    }

    /**
     * Animation is set after super.finish so it applies to this activity's exit, mirroring the
     * entry pair chosen in onCreate.
     */
    override fun finish() {
        super.finish()

        val app = FlyAkeedApp.getInstance()!!
        if (app.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * The token is null when no user is logged in and is passed as is; Retrofit delivers
     * onResponse and onFailure on the main thread on Android, so the views are touched directly.
     */
    private fun loadTransactionDetails() {
        val loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
        val api = FlyAkeedApp.getInstance()!!.api

        val callTransaction = api.getTransactionDetails(loggedUser?.token, paymentID)
        callTransaction.enqueue(object : Callback<TransactionDetailsResponse> {
            override fun onResponse(call: Call<TransactionDetailsResponse>, response: Response<TransactionDetailsResponse>) {
                val transactionDetailsResponse = response.body()

                // Success needs both a 2xx status and a parsed body; a 2xx with an empty body
                // falls into the error branch.
                if (response.isSuccessful && transactionDetailsResponse != null) {
                    val strReceiptNo = getString(R.string.receipt_no_value, transactionDetailsResponse.data.payment_id)

                    var strDate = ""
                    if (transactionDetailsResponse.data.date_created != null) {
                        // Keeps the text before the first space, e.g. a date part followed by a
                        // space and a time part yields just the date part; dropLastWhile only
                        // drops trailing empty pieces.
                        strDate = transactionDetailsResponse.data.date_created.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    }

                    // Label rule: blank currency or any casing of "SAR" shows the localized
                    // R.string.sar; anything else is shown as sent, e.g. "usd" stays "usd".
                    var strCurrencyLabel = transactionDetailsResponse.data.currency
                    if (strCurrencyLabel.trim { it <= ' ' }.isEmpty()) {
                        strCurrencyLabel = getString(R.string.sar)
                    }

                    if (transactionDetailsResponse.data.currency.toUpperCase(Locale.ENGLISH) == "SAR") {
                        strCurrencyLabel = getString(R.string.sar)
                    }

                    // The total uses the server's preformatted string, while base fare and tax go
                    // through toPriceFormat; all three carry the same currency label.
                    val strTotalPrice = transactionDetailsResponse.data.formattedTotalPaid + " " + strCurrencyLabel
                    val strTotalPriceFees = transactionDetailsResponse.data.baseFare.toPriceFormat() + " " + strCurrencyLabel
                    val strTotalFees = transactionDetailsResponse.data.taxAmount.toPriceFormat() + " " + strCurrencyLabel


                    val tblFees = findViewById<TableLayout>(R.id.tblFees)
                    // Cleared first so rows are built from scratch for this response.
                    tblFees.removeAllViews()

                    var strRouteType = ""
                    // The routes panel is shown only when booking_info and one_or_ret are present;
                    // "return" in any casing maps to round trip and any other value to one way.
                    if (transactionDetailsResponse.data.booking_info != null && transactionDetailsResponse.data.booking_info.one_or_ret != null) {
                        val rlRoutes = findViewById<RelativeLayout>(R.id.relRoutes)
                        rlRoutes.visibility = View.VISIBLE
                        val routeType = transactionDetailsResponse.data.booking_info.one_or_ret

                        if (routeType.toLowerCase(Locale.ENGLISH) == "return") {
                            strRouteType = getString(R.string.roundtrip)
                        } else {
                            strRouteType = getString(R.string.oneway)
                        }

                        // The route text is left unchanged unless both ends are present.
                        if (transactionDetailsResponse.data.booking_info.from != null && transactionDetailsResponse.data.booking_info.to != null) {
                            val tvwRoute = findViewById<TextView>(R.id.tvwRoute)
                            tvwRoute.text = transactionDetailsResponse.data.booking_info.from + " - " + transactionDetailsResponse.data.booking_info.to
                        }
                    }

                    var strFormattedDate = ""

                    val app = FlyAkeedApp.getInstance()!!
                    // The same date string is formatted per language: an English formatter object
                    // or the Arabic helper; convertToCalendarDate may return null, and its time is
                    // then passed on as null.
                    if (app.isEnglish) {
                        strFormattedDate = SystemLib.dateFormatterMonthDayYear_en.format(strDate.convertToCalendarDate()?.time)
                    } else {
                        strFormattedDate = SystemLib.dateFormatterMonthDayYearAr(strDate.convertToCalendarDate()?.time)
                    }

                    // The token field is untyped; only when its string form is not "false" is it
                    // treated as card details.
                    if (transactionDetailsResponse.data.token.toString() != "false") {

                        // Re-parse the untyped token into a Token object
                        val jsonToObject = gson.toJson(transactionDetailsResponse.data.token)
                        // Serialising and then deserialising converts the generic value into a
                        // Token so ccBrand and cc_number can be read.
                        val objToken = gson.fromJson<TransactionDetailsResponse.Token>(jsonToObject, TransactionDetailsResponse.Token::class.java)


                        // Brand is matched case-insensitively; any brand other than the three
                        // hides both the card image and number, though the number text is still
                        // set below.
                        when (objToken.ccBrand.toUpperCase(Locale.ENGLISH)) {
                            "MASTERCARD" -> findViewById<ImageView>(R.id.imgCard).setImageDrawable(ContextCompat.getDrawable(this@TransactionDetailsActivity, R.drawable.ic_mastercard))
                            "MADA" -> findViewById<ImageView>(R.id.imgCard).setImageDrawable(ContextCompat.getDrawable(this@TransactionDetailsActivity, R.drawable.ic_mada_logo))
                            "VISA" -> findViewById<ImageView>(R.id.imgCard).setImageDrawable(ContextCompat.getDrawable(this@TransactionDetailsActivity, R.mipmap.ic_visa))
                            else -> {
                                findViewById<ImageView>(R.id.imgCard).visibility = View.GONE
                                findViewById<TextView>(R.id.tvwCardNumber).visibility = View.GONE
                            }
                        }

                        findViewById<TextView>(R.id.tvwCardNumber).text = objToken.cc_number
                    } else {
                        findViewById<ImageView>(R.id.imgCard).visibility = View.GONE
                        findViewById<TextView>(R.id.tvwCardNumber).visibility = View.GONE
                    }


                    // The bank panel replaces the card panel only when the payment is a bank
                    // payment, bank_details is present and holderName is non-empty; otherwise the
                    // card panel stays.
                    if (transactionDetailsResponse.data.isBankPayment && transactionDetailsResponse.data.bank_details != null) {
                        if (!TextUtils.isEmpty(transactionDetailsResponse.data.bank_details.holderName)) {
                            findViewById<RelativeLayout>(R.id.relCardPayment).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.relWalletPayment).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvwAccountName).text = transactionDetailsResponse.data.bank_details.holderName
                            findViewById<TextView>(R.id.tvwAccountNumber).text = transactionDetailsResponse.data.bank_details.account_number
                            findViewById<TextView>(R.id.tvwIban).text = transactionDetailsResponse.data.bank_details.iban

                            var strLogo = transactionDetailsResponse.data.bank_details.logoUrl

                            if (!TextUtils.isEmpty(strLogo)) {
                                // Picasso loads the logo asynchronously into the image view; an
                                // empty or null URL skips loading.
                                Picasso.get().load(strLogo).into(findViewById<ImageView>(R.id.imgBankDetailsLogo))
                            }

                            // Tapping the account number copies its trimmed text to the clipboard
                            // and confirms with a success snackbar.
                            findViewById<TextView>(R.id.tvwAccountNumber).setOnClickListener {

                                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("label", findViewById<TextView>(R.id.tvwAccountNumber).text.toString().trim { it <= ' ' })
                                clipboard.setPrimaryClip(clip)

                                SystemLib.showSnackBarSuccess(findViewById(R.id.activity_transaction_details), getString(R.string.copied_to_clipboard), TSnackbar.LENGTH_SHORT)
                            }

                            // Same copy behaviour for the IBAN field.
                            findViewById<TextView>(R.id.tvwIban).setOnClickListener {

                                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("label", findViewById<TextView>(R.id.tvwIban).text.toString().trim { it <= ' ' })
                                clipboard.setPrimaryClip(clip)

                                SystemLib.showSnackBarSuccess(findViewById(R.id.activity_transaction_details), getString(R.string.copied_to_clipboard), TSnackbar.LENGTH_SHORT)
                            }

                        }
                    }

                    // These labels are set on every success, even when values such as the route
                    // type or date are empty.
                    findViewById<TextView>(R.id.tvwName).text = transactionDetailsResponse.data.fullName
                    findViewById<TextView>(R.id.tvwTicketDate).text = strFormattedDate
                    findViewById<TextView>(R.id.tvwTotalAmount).text = strTotalPrice
                    findViewById<TextView>(R.id.tvwTotalPrice).text = strTotalPrice
                    findViewById<TextView>(R.id.tvwRouteType).text = strRouteType
                    findViewById<TextView>(R.id.tvwTitleMain).text = strReceiptNo

                    // Swaps to the details panel; showErrorView does the reverse.
                    findViewById<RelativeLayout>(R.id.relTransactionDetails).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relEmptyDetails).visibility = View.GONE

                    // The passenger row takes precedence over the base-fare row: with 2 passengers
                    // the row reads the passengers label plus " (2)" with the base fare amount;
                    // with none and baseFare of 0 neither row is added.
                    var isPassengerAdded = false
                    if (transactionDetailsResponse.data.booking_passenger != null && transactionDetailsResponse.data.booking_passenger.size > 0) {
                        isPassengerAdded = true
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        // Inflated without a parent, then attached by addView on the fee table.
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        val strLabel = getString(R.string.passengers2) + " (" + transactionDetailsResponse.data.booking_passenger.size.toString() + ")"
                        tvwItemDesc.text = strLabel
                        tvwItemAmount.text = strTotalPriceFees
                        tblFees.addView(fareRow)
                    }

                    if (!isPassengerAdded) {
                        if (transactionDetailsResponse.data.baseFare > 0) {
                            val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                            val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                            val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                            val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                            tvwItemDesc.text = getString(R.string.base_fare)
                            tvwItemAmount.text = strTotalPriceFees
                            tblFees.addView(fareRow)
                        }
                    }

                    // The membership row shows the total paid, not a separate fee.
                    if (transactionDetailsResponse.data.isAvailMembership) {
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        tvwItemDesc.text = transactionDetailsResponse.data.getMembershipName(this@TransactionDetailsActivity)
                        tvwItemAmount.text = strTotalPrice
                        tblFees.addView(fareRow)
                    }

                    // Tax row appears only for a positive amount, so a zero tax adds no row.
                    if (transactionDetailsResponse.data.taxAmount > 0) {
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        tvwItemDesc.text = getString(R.string.taxes_and_fees)
                        tvwItemAmount.text = strTotalFees
                        tblFees.addView(fareRow)
                    }

                    // Wallet row shows the total paid; its label is built from the transaction
                    // type or the subscription name.
                    if (transactionDetailsResponse.data.isAddWallet) {
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        val strWalletPoint = transactionDetailsResponse.data.walletPoint.toString()
                        val strLabelItemName: String

                        // With no subscription name, underscores in type become spaces before
                        // SystemLib.toTitleCase, e.g. "add_wallet" is passed as "add wallet";
                        // otherwise the wallet points are prefixed to the title-cased name.
                        if (TextUtils.isEmpty(transactionDetailsResponse.data.subscription_name)) {
                            strLabelItemName = SystemLib.toTitleCase(transactionDetailsResponse.data.type.replace("_", " "))
                        } else {
                            strLabelItemName = strWalletPoint + " " + SystemLib.toTitleCase(transactionDetailsResponse.data.subscription_name)
                        }

                        tvwItemDesc.text = strLabelItemName
                        tvwItemAmount.text = strTotalPrice
                        tblFees.addView(fareRow)
                    }

                    if (transactionDetailsResponse.data.isWalletAdjustment) {
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        tvwItemDesc.text = getString(R.string.wallet_adjustment)
                        tvwItemAmount.text = strTotalPrice
                        tblFees.addView(fareRow)
                    }

                    // The discount section is shown only for a non-null, non-empty reward_id; the
                    // amount is prefixed with "- " and uses the same currency label as the totals.
                    if (transactionDetailsResponse.data.voucher_info != null && transactionDetailsResponse.data.voucher_info.reward_id != null && transactionDetailsResponse.data.voucher_info.reward_id != "") {
                        findViewById<RelativeLayout>(R.id.relDiscounts).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvwTotalDiscountLabel).text = getString(R.string.discount) + " (" + transactionDetailsResponse.data.voucher_info.voucher_code + ")"
                        findViewById<TextView>(R.id.tvwTotalDiscountAmount).text = "- ${transactionDetailsResponse.data.voucher_info.voucher_discount} $strCurrencyLabel"
                    }

                    // The change-request fee row also shows the total paid.
                    if (transactionDetailsResponse.data.isChangeRequestFee) {
                        val inflater = LayoutInflater.from(this@TransactionDetailsActivity)
                        val fareRow = inflater.inflate(R.layout.transaction_fee_layout_row, null) as RelativeLayout
                        val tvwItemDesc = fareRow.findViewById<TextView>(R.id.tvwItemDesc)
                        val tvwItemAmount = fareRow.findViewById<TextView>(R.id.tvwTotalItemAmount)

                        tvwItemDesc.text = getString(R.string.change_request_fee)
                        tvwItemAmount.text = strTotalPrice
                        tblFees.addView(fareRow)
                    }




                } else {
                    // Reading errorBody can throw IOException, in which case the
                    // unstable-connection text is used instead of the parsed server message.
                    var strError: String
                    try {
                        strError = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_load_transaction_details),
                                getString(R.string.unable_to_process_request),
                                "TransactionDetailsActivity")
                    } catch (err: IOException) {
                        err.printStackTrace()
                        strError = getString(R.string.unstable_conn)

                    }
                    showErrorView(getString(R.string.something_went_wrong), strError)
                }
                // Runs after both the success and error branches, so the loading snackbar is
                // dismissed whatever the HTTP outcome.
                hideLoadingView()
            }

            // Called when the request cannot complete or the response cannot be converted; the
            // loader is hidden before the error panel is shown.
            override fun onFailure(call: Call<TransactionDetailsResponse>, t: Throwable) {
                hideLoadingView()
                val strError = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "TransactionDetailsActivity")

                showErrorView(getString(R.string.something_went_wrong), strError)
            }
        })

    }

    /**
     * Hides the details panel and shows the error panel with a large main message and a smaller
     * sub message.
     */
    fun showErrorView(mainMessage: String, subMessage: String) {
        val rlMain = findViewById<RelativeLayout>(R.id.relTransactionDetails)
        rlMain.visibility = View.GONE

        val rlEmptyTrans = findViewById<RelativeLayout>(R.id.relEmptyDetails)
        rlEmptyTrans.visibility = View.VISIBLE

        val tvwLarge = findViewById<TextView>(R.id.tvwLargeMessage)
        tvwLarge.text = mainMessage

        val tvwSub = findViewById<TextView>(R.id.tvwSubMessage)
        tvwSub.text = subMessage

    }

    /**
     * Stores the returned snackbar so hideLoadingView later dismisses the same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById(R.id.activity_transaction_details), this, findViewById(R.id.activity_transaction_details))

    }

    /**
     * Passes the stored snackbar back to the app helper along with the root view used when it was
     * shown.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById(R.id.activity_transaction_details))
    }

}
