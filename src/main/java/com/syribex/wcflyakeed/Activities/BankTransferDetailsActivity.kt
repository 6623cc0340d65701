/*
 * Shows the details of a bank-transfer payment (amount, holder, account number, IBAN, bank logo,
 * and a due date or status) and lets the user upload a receipt photo. The screen runs in one of
 * four modes chosen from intent extras: booking summary or change payment, AkeedHawks, AkeedMiles,
 * or a regular booking loaded through BookingDetailsViewModel. onCreate copies the extras into
 * fields, initializeUI fills the views for the mode, and the upload button leads to a camera or
 * gallery pick. onActivityResult then resolves mFileItemImage and sends it to the mode's endpoint.
 * Every network call shows a loading snackbar first and hides it in its Retrofit callback.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.github.chrisbanes.photoview.PhotoView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.data.entities.BankTransferDetails
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_bank_transfer_details.*
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * This is the request code for the gallery pick. goToGallery and onActivityResult use the literal
 * 111 rather than this constant, so both must change together.
 */
const val RESULT_LOAD_IMG = 111

/**
 * This is the request code for the camera capture. displayUploadReceiptOptions and
 * onActivityResult use the literal 222 instead of this name.
 */
const val CAMERA_REQUEST = 222

/**
 * This has the same value as CAMERA_REQUEST. The storage permission answer arrives in
 * onRequestPermissionsResult, not onActivityResult, so the two 222 codes never meet in the same
 * callback.
 */
const val MY_PERMISSIONS_REQUEST = 222

/**
 * This is the extra name under which a regular booking's bank details arrive as JSON. onCreate
 * reads the same literal string rather than this constant.
 */
const val KEY_BANK_DETAILS = "key_bank_details"

/**
 * Marked as a Hilt entry point so that the viewModels() delegate below can supply
 * BookingDetailsViewModel.
 */
@AndroidEntryPoint
class BankTransferDetailsActivity : Hilt_BankTransferDetailsActivity() {

    private val gson = Gson()
    private val viewModel: BookingDetailsViewModel by viewModels()

    /**
     * Public because the separate callback classes in this package pass it to SystemLib as their
     * log tag.
     */
    val TAG = "BankTransferDetails"

    /**
     * Taken from the app instance once in onCreate. Its token goes with every API call on this
     * screen, and it is null when getInstance returns null.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * These mode flags come from the intent extras. onCreate, initializeUI and onBackPressed test
     * booking summary or change payment first, then AkeedHawks, then AkeedMiles. onActivityResult
     * tests only AkeedHawks and AkeedMiles and sends everything else through sendReceipt.
     */
    private var isFromBookingSummary = false
    private var isFromChangePayment = false
    private var isAkeedHawksMembership = false
    private var isAkeedMilesPurchase = false

    /**
     * Raw status text from the extras. initializeUI maps the known values to a localized label and
     * a colour.
     */
    private var strAkeedHawksStatus = ""
    /**
     * This id is sent to the AkeedHawks and AkeedMiles cancel calls and both receipt uploads. It
     * is empty when the extra is missing.
     */
    private var strBankTransferId = ""
    /**
     * Public because AkeedMilesReceiptCallback reads it to reload the purchase. onBackPressed also
     * returns it as SUBSCRIPTION_ID.
     */
    var strUserSubscriptionId = ""
    /**
     * Stays empty unless cancelAkeedMilesPurchase succeeds and sets it to "cancel". onBackPressed
     * returns it to the caller as NEW_STATUS.
     */
    private var newStatusAkeedMiles = ""
    /**
     * Starts as the status from the extras and is replaced by payment_status whenever
     * getSubscriptionDetails reloads the purchase.
     */
    private var strAkeedMilesPurchaseStatus = ""

    /**
     * In booking summary and change payment mode this comes from TOTAL_PRICE. In regular mode the
     * loaded booking's pending_payment_total overwrites it, and a string that is not a number
     * gives 0.0 (for example "12.50" gives 12.5 and "abc" gives 0.0). sendReceipt uploads this
     * value.
     */
    private var dTotalPrice: Double = 0.0

    /**
     * Bank details for every mode except the regular booking. It is public because both cancel
     * click listeners only ask for confirmation while it is non-null.
     */
    var bankInfoResponse: BankTransferDetails? = null
    /**
     * Bank details for the regular booking mode only, parsed from the key_bank_details extra.
     */
    private var paymentBankDetails: BankTransferDetails? = null
    private var dAkeedHawksPrice: Double = 0.0
    private var dAkeedMilesPrice: Double = 0.0

    /**
     * Only set in booking summary and change payment mode. initializeUI parses it as a UTC API
     * date.
     */
    private var strTicketingDeadline = ""
    /**
     * Public because SendReceiptCallback passes it to showAppRate.
     */
    var bookingId = ""
    private var strCurrency = ""

    /**
     * This is the receipt image to upload. For the camera the file is chosen before launch so the
     * camera can write into it. onSaveInstanceState keeps its path so onActivityResult still finds
     * the file after the activity is recreated.
     */
    private var mFileItemImage: File? = null
    private var isBookingFromNewMasterpricer = false

    /**
     * Holds the current loading snackbar. showLoadingView replaces it, and hideLoadingView hides
     * whatever it holds at that moment.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Restores the camera file path, reads the mode flags and the mode-specific extras, and only
     * then builds the UI. initializeUI must run last because it reads every field set here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_details)
        // The camera app can run while this activity is destroyed. Without this restore,
        // onActivityResult would dereference a null mFileItemImage.
        savedInstanceState?.getString("file_item_image")?.let { mFileItemImage = File(it) }

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, FirebaseScreenNames.view_transfer.name, null)

        // getInstance may return null, in which case loggedUser stays null and the API calls get a
        // null token.
        val app = FlyAkeedApp.getInstance()
        loggedUser = app?.loggedUser

        // Without extras every flag stays false, so initializeUI takes the regular booking path
        // with an empty bookingId.
        val bundle = intent.extras
        if (bundle != null) {
            isFromBookingSummary = bundle.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isFromChangePayment = bundle.getBoolean("IS_FROM_CHANGE_PAYMENT", false)
            isAkeedHawksMembership = bundle.getBoolean("IS_AKEEDHAWKS", false)
            isAkeedMilesPurchase = bundle.getBoolean("IS_AKEEDMILES", false)
            isBookingFromNewMasterpricer = bundle.getBoolean("IS_BOOKED_NEW_MP", false)

            bookingId = bundle.getString("BOOKING_ID", "")

            // Booking summary and change payment share the else branch below. Only when both are
            // false does the choice fall to AkeedHawks, AkeedMiles or the regular booking.
            if (!isFromBookingSummary && !isFromChangePayment) {
                if (isAkeedHawksMembership) {
                    dAkeedHawksPrice = bundle.getDouble("AKEEDHAWKS_PRICE", 0.0)
                    val bankInfoJson = bundle.getString("BANK_INFO", "")
                    strAkeedHawksStatus = bundle.getString("AKEEDHAWKS_STATUS", getString(R.string.pending))
                    strBankTransferId = bundle.getString("BANK_TRANSFER_ID", "")

                    // Bank info arrives as JSON. An empty or missing string leaves
                    // bankInfoResponse null, which blanks the bank views and makes the cancel
                    // listeners ignore clicks.
                    if (!TextUtils.isEmpty(bankInfoJson)) {
                        bankInfoResponse = gson.fromJson(bankInfoJson, BankTransferDetails::class.java)
                    }
                } else if (isAkeedMilesPurchase) {
                    dAkeedMilesPrice = bundle.getDouble("AKEEDMILES_PRICE", 0.0)
                    strBankTransferId = bundle.getString("BANK_TRANSFER_ID", "")
                    strUserSubscriptionId = bundle.getString("USER_SUBSC_ID", "")
                    val bankInfoJson = bundle.getString("BANK_INFO", "")
                    strAkeedMilesPurchaseStatus = bundle.getString("AKEEDMILES_STATUS", getString(R.string.pending))

                    if (!TextUtils.isEmpty(bankInfoJson)) {
                        bankInfoResponse = gson.fromJson(bankInfoJson, BankTransferDetails::class.java)
                    }
                } else {
                    // Gson.fromJson returns null for a null string, so a missing extra leaves
                    // paymentBankDetails null. The regular screen then fills no bank details at
                    // all.
                    val bankinfoString = bundle.getString("key_bank_details")
                    paymentBankDetails = gson.fromJson(bankinfoString, BankTransferDetails::class.java)
                }
            } else {
                dTotalPrice = bundle.getDouble("TOTAL_PRICE", 0.0)
                val bankInfoJson = bundle.getString("BANK_INFO", "")
                if (bankInfoJson.isNotEmpty()) {
                    bankInfoResponse = gson.fromJson(bankInfoJson, BankTransferDetails::class.java)
                }
                strTicketingDeadline = bundle.getString("TICKETING_DEADLINE", "")
                strCurrency = bundle.getString("CURRENCY", "")
            }
        }

        initializeUI()
    }

    /**
     * Pairs with the restore at the top of onCreate, so a camera capture survives recreation of
     * the activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFileItemImage?.let { outState.putString("file_item_image", it.path) }
    }

    /**
     * Each mode leaves differently. Booking summary broadcasts finish intents so the earlier
     * booking screens close as well. AkeedHawks broadcasts its own finish intent. AkeedMiles
     * returns RESULT_OK with the subscription id and the new status. Change payment and the
     * regular booking fall to the default back handling.
     */
    override fun onBackPressed() {
        if (isFromBookingSummary) {
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
            finishInboundActivity()
            finishOutboundActivity()
            finishSearchRoutes()
            finish()
        } else if (isAkeedHawksMembership) {
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_HAWKS)))
            finish()
        } else if (isAkeedMilesPurchase) {
            // NEW_STATUS is empty unless a cancel succeeded earlier in this session.
            val intentResult = Intent()
            intentResult.putExtra("SUBSCRIPTION_ID", strUserSubscriptionId)
            intentResult.putExtra("NEW_STATUS", newStatusAkeedMiles)
            setResult(Activity.RESULT_OK, intentResult)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires the shared buttons, then fills the views for exactly one mode. The regular booking
     * mode loads its data in lifecycleScope, so those views change after this method has returned.
     */
    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }

        btnUploadReceipt.setOnClickListener {
            val app = FlyAkeedApp.getInstance()
            // The upload chooser is offered only when the app instance exists and reports internet
            // access. Otherwise an unstable connection snackbar is shown.
            if (app != null && app.isInternetAvailable(this)) {
                displayUploadReceiptOptions()
            } else {
                SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.unstable_conn), -1)
            }
        }

        tvwAccountNumber.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The trim removes every leading and trailing character with a code up to and
            // including space, control characters included, before copying.
            val clip = ClipData.newPlainText("label", tvwAccountNumber.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(activity_bank_transfer_details, getString(R.string.copied_to_clipboard), -1)
        }

        tvwIban.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", tvwIban.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(activity_bank_transfer_details, getString(R.string.copied_to_clipboard), -1)
        }

        // Returns RESULT_OK to the caller. The card is hidden in AkeedHawks and AkeedMiles mode,
        // and also once a regular booking has loaded.
        cardViewBooking.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        if (isFromBookingSummary || isFromChangePayment) {
            // The currency is shown exactly as passed in the extras, unlike regular mode, which
            // replaces SAR with a string resource.
            tvwAmount.text = "${dTotalPrice.toPriceFormat()} $strCurrency"
            tvwAccountName.text = bankInfoResponse?.holderName
            tvwAccountNumber.text = bankInfoResponse?.account_number
            tvwIban.text = bankInfoResponse?.iban
            tvwBankNameTitle.text = bankInfoResponse?.bankName

            if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
                Picasso.get()
                    .load(bankInfoResponse?.logo)
                    .into(imgBankDetailsLogo)
            }

            try {
                // Sets UTC on the shared formatter before parsing so the deadline is read as UTC.
                // An empty or malformed deadline throws ParseException, and the due date view then
                // keeps its layout text.
                SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                val dateDue = SystemLib.apiDateTimeFormatter_nosec.parse(strTicketingDeadline)
                if (dateDue != null) {
                    tvwDuedate.text = SystemLib.dateFormatterWalletTransaction.format(dateDue)
                    // When the app is not in English, the English-format date is replaced by the
                    // dateFormatterWalletTransactionAr output. The !! throws if the app instance
                    // is null.
                    val app = FlyAkeedApp.getInstance()!!
                    if (!app.isEnglish()) {
                        tvwDuedate.text = SystemLib.dateFormatterWalletTransactionAr(dateDue)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // This branch makes the status row visible only for change payment, not for booking
            // summary.
            if (isFromChangePayment) {
                lineStatusView.visibility = View.VISIBLE
                tvwStatusLabel.visibility = View.VISIBLE
                tvwStatus.visibility = View.VISIBLE

                // Starts from the model's own label. The when below overrides it only for known
                // statuses, compared without case. An unknown status keeps getStatusLabel's text
                // and the view's existing colour. A null status matches no branch, because equals
                // on a null receiver is true only against null.
                var strStatus = bankInfoResponse?.getStatusLabel(this)
                val status = bankInfoResponse?.status

                when {
                    status.equals("waiting", ignoreCase = true) -> {
                        strStatus = getString(R.string.pending)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
                    }
                    status.equals("processing", ignoreCase = true) -> {
                        strStatus = getString(R.string.processing)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
                    }
                    status.equals("success", ignoreCase = true) || status.equals("approved", ignoreCase = true) -> {
                        strStatus = getString(R.string.success)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                    }
                    status.equals("rejected", ignoreCase = true) -> {
                        strStatus = getString(R.string.rejected)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                    }
                    status.equals("failed", ignoreCase = true) -> {
                        strStatus = getString(R.string.failed)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                    }
                    // Cancel and cancelled show the failed label here, as in AkeedHawks mode.
                    // AkeedMiles mode shows a cancelled label instead.
                    status.equals("cancel", ignoreCase = true) || status.equals("cancelled", ignoreCase = true) -> {
                        strStatus = getString(R.string.failed)
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                    }
                }
                tvwStatus.text = strStatus
            }

        } else if (isAkeedHawksMembership) {
            cardViewBooking.visibility = View.GONE
            lineAmountDue.visibility = View.GONE
            tvwDueDateLabel.visibility = View.GONE
            tvwDuedate.visibility = View.GONE

            val strStatusFormatted = "${dAkeedHawksPrice.toPriceFormat()} ${getString(R.string.sar)}"
            lineStatusView.visibility = View.VISIBLE
            tvwStatusLabel.visibility = View.VISIBLE
            tvwStatus.visibility = View.VISIBLE

            tvwAmount.text = strStatusFormatted
            tvwAccountName.text = bankInfoResponse?.holderName
            tvwAccountNumber.text = bankInfoResponse?.account_number
            tvwIban.text = bankInfoResponse?.iban
            tvwBankNameTitle.text = bankInfoResponse?.bankName

            // Falls back to the raw status in title case when none of the branches below match.
            var strStatus = SystemLib.toTitleCase(strAkeedHawksStatus)
            when {
                strAkeedHawksStatus.equals("waiting", ignoreCase = true) -> {
                    strStatus = getString(R.string.pending)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
                }
                strAkeedHawksStatus.equals("processing", ignoreCase = true) -> {
                    strStatus = getString(R.string.processing)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
                }
                strAkeedHawksStatus.equals("success", ignoreCase = true) || strAkeedHawksStatus.equals("approved", ignoreCase = true) -> {
                    strStatus = getString(R.string.success)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                }
                strAkeedHawksStatus.equals("rejected", ignoreCase = true) -> {
                    strStatus = getString(R.string.rejected)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                }
                strAkeedHawksStatus.equals("failed", ignoreCase = true) -> {
                    strStatus = getString(R.string.failed)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                }
                strAkeedHawksStatus.equals("cancel", ignoreCase = true) || strAkeedHawksStatus.equals("cancelled", ignoreCase = true) -> {
                    strStatus = getString(R.string.failed)
                    tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                }
            }
            tvwStatus.text = strStatus

            if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
                Picasso.get().load(bankInfoResponse?.logo).into(imgBankDetailsLogo)
            }

            // Cancels straight away on click. CancelBankTransferClickListener wraps the same call
            // in a confirmation dialog.
            btnCancelBankTransferHawks.setOnClickListener { cancelBankTransferMembership() }

            // Upload and cancel are offered only while the status equals "waiting" with that exact
            // case. The label mapping above ignores case.
            if (strAkeedHawksStatus == "waiting") {
                btnUploadReceipt.visibility = View.VISIBLE
                btnCancelBankTransferHawks.visibility = View.VISIBLE
            } else {
                btnUploadReceipt.visibility = View.GONE
                btnCancelBankTransferHawks.visibility = View.GONE
            }

            lineReceiptView.visibility = View.GONE
            relReceiptView.visibility = View.GONE
            tvwInstruction3.text = getString(R.string.akeedhawks_bank_transfer_instruction)

            // Only the first entry of bank_reciepts is shown and opened. The !! calls in the
            // listener and below depend on this non-empty check.
            if ((bankInfoResponse?.bank_reciepts != null) && ((bankInfoResponse?.bank_reciepts?.size ?: 0) > 0)) {
                lineReceiptView.visibility = View.VISIBLE
                relReceiptView.visibility = View.VISIBLE
                imgReceipt.setOnClickListener {
                    val bankReceiptUrl = bankInfoResponse!!.bank_reciepts!![0].path
                    this@BankTransferDetailsActivity.displayPhotoDialog(bankReceiptUrl)
                }

                // The thumbnail is resized to a receipt_dimen square and shows img_placeholder
                // while loading.
                Picasso.get().load(bankInfoResponse!!.bank_reciepts!![0].path).placeholder(R.drawable.img_placeholder).resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen).into(imgReceipt)
            }
        }

        else if (isAkeedMilesPurchase) {
            setAkeedMilesPurchaseDetails()
        }

        else {
            // Regular booking payment flow
            lifecycleScope.launch {
                // The suspend call runs inside the coroutine. A null booking leaves every
                // regular-mode view as laid out, with the upload button in its layout state.
                val bookingDetails = viewModel.getBookingDetailsById(bookingId)
                if (bookingDetails != null) {
                    cardViewBooking.visibility = View.GONE

                    // Here the bank details come from the extras, and the amount, currency and
                    // deadline come from the loaded booking. If paymentBankDetails is null, none
                    // of these views is filled.
                    if (paymentBankDetails != null) {
                        val strAmount = bookingDetails.pendingPaymentTotal
                        dTotalPrice = bookingDetails.pending_payment_total?.toDoubleOrNull() ?: 0.0
                        // SAR in any case (for example "sar") is shown as the sar string resource.
                        // Any other code, or null, is shown as given.
                        val strCurrencyAmount = if (bookingDetails.currency?.uppercase(Locale.ENGLISH) == "SAR") {
                            getString(R.string.sar)
                        } else {
                            bookingDetails.currency
                        }

                        // The text uses the booking's pendingPaymentTotal as returned, while
                        // dTotalPrice keeps the number parsed from pending_payment_total for the
                        // upload.
                        tvwAmount.text = getString(R.string.price_format, strAmount, strCurrencyAmount)
                        tvwAccountName.text = paymentBankDetails?.holder_name
                        tvwAccountNumber.text = paymentBankDetails?.account_number
                        tvwIban.text = paymentBankDetails?.iban
                        tvwBankNameTitle.text = paymentBankDetails?.bankName

                        btnUploadReceipt.visibility = View.GONE
                        // Upload is offered only while the booking reports isPending.
                        if (bookingDetails.isPending) {
                            btnUploadReceipt.visibility = View.VISIBLE
                        }

                        try {
                            SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                            // A null deadline is parsed as the empty string, which throws
                            // ParseException and skips the date. If parse returned null, the
                            // current date would be formatted instead.
                            val valueDate = SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetails.ticketing_deadline ?: "")
                            tvwDuedate.text = SystemLib.dateFormatterWalletTransaction.format(valueDate ?: Date())
                            val app = FlyAkeedApp.getInstance()
                            if (app != null && !app.isEnglish()) {
                                tvwDuedate.text = SystemLib.dateFormatterWalletTransactionAr(valueDate)
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        if (!TextUtils.isEmpty(paymentBankDetails?.logo)) {
                            Picasso.get().load(paymentBankDetails?.logo).into(imgBankDetailsLogo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the AkeedMiles views from dAkeedMilesPrice, bankInfoResponse and
     * strAkeedMilesPurchaseStatus. getSubscriptionDetails calls this again after a reload, so
     * every view is set explicitly here, including hiding the receipt row before it may be shown
     * again.
     */
    private fun setAkeedMilesPurchaseDetails() {
        cardViewBooking.visibility = View.GONE
        lineAmountDue.visibility = View.GONE
        tvwDueDateLabel.visibility = View.GONE
        tvwDuedate.visibility = View.GONE

        val strStatusFormatted = "${dAkeedMilesPrice.toPriceFormat()} ${getString(R.string.sar)}"
        lineStatusView.visibility = View.VISIBLE
        tvwStatusLabel.visibility = View.VISIBLE
        tvwStatus.visibility = View.VISIBLE

        tvwAmount.text = strStatusFormatted
        tvwAccountName.text = bankInfoResponse?.holderName
        tvwAccountNumber.text = bankInfoResponse?.account_number
        tvwIban.text = bankInfoResponse?.iban
        tvwBankNameTitle.text = bankInfoResponse?.bankName

        var strStatus = SystemLib.toTitleCase(strAkeedMilesPurchaseStatus)
        when {
            // Unlike AkeedHawks mode, "pending" also maps to the pending label, and cancel or
            // cancelled shows the cancelled label rather than failed.
            strAkeedMilesPurchaseStatus.equals("waiting", ignoreCase = true) || strAkeedMilesPurchaseStatus.equals("pending", ignoreCase = true) -> {
                strStatus = getString(R.string.pending)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
            }
            strAkeedMilesPurchaseStatus.equals("processing", ignoreCase = true) -> {
                strStatus = getString(R.string.processing)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiary))
            }
            strAkeedMilesPurchaseStatus.equals("success", ignoreCase = true) || strAkeedMilesPurchaseStatus.equals("approved", ignoreCase = true) -> {
                strStatus = getString(R.string.success)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            }
            strAkeedMilesPurchaseStatus.equals("rejected", ignoreCase = true) -> {
                strStatus = getString(R.string.rejected)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
            strAkeedMilesPurchaseStatus.equals("failed", ignoreCase = true) -> {
                strStatus = getString(R.string.failed)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
            strAkeedMilesPurchaseStatus.equals("cancel", ignoreCase = true) || strAkeedMilesPurchaseStatus.equals("cancelled", ignoreCase = true) -> {
                strStatus = getString(R.string.cancelled)
                tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
        tvwStatus.text = strStatus

        if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
            Picasso.get().load(bankInfoResponse?.logo).into(imgBankDetailsLogo)
        }

        // Reuses the AkeedHawks cancel button but calls the AkeedMiles cancel endpoint, with no
        // confirmation step.
        btnCancelBankTransferHawks.setOnClickListener { cancelAkeedMilesPurchase() }

        // This check ignores case, so "Waiting" still shows the upload and cancel buttons.
        if (strAkeedMilesPurchaseStatus.equals("waiting", ignoreCase = true)) {
            btnUploadReceipt.visibility = View.VISIBLE
            btnCancelBankTransferHawks.visibility = View.VISIBLE
        } else {
            btnUploadReceipt.visibility = View.GONE
            btnCancelBankTransferHawks.visibility = View.GONE
        }

        lineReceiptView.visibility = View.GONE
        relReceiptView.visibility = View.GONE

        // AkeedMiles receipts are read from bank_transfer_receipts, not bank_reciepts. Only the
        // first one is shown and opened.
        if ((bankInfoResponse?.bank_transfer_receipts != null) && ((bankInfoResponse?.bank_transfer_receipts?.size ?: 0) > 0)) {
            lineReceiptView.visibility = View.VISIBLE
            relReceiptView.visibility = View.VISIBLE
            imgReceipt.setOnClickListener {
                val bankReceiptUrl = bankInfoResponse!!.bank_transfer_receipts!![0].path
                this@BankTransferDetailsActivity.displayPhotoDialog(bankReceiptUrl)
            }
            Picasso.get().load(bankInfoResponse!!.bank_transfer_receipts!![0].path).placeholder(R.drawable.img_placeholder).resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen).into(imgReceipt)
        }
    }

    /**
     * Sends the AkeedHawks cancel request for strBankTransferId. On success, onBackPressed
     * broadcasts the AkeedHawks finish intent and closes the screen. It is public so
     * CancelBankTransferClickListener can call it.
     */
    fun cancelBankTransferMembership() {
        val strLoadingMessage = getString(R.string.please_wait)
        showLoadingView(strLoadingMessage)

        val app = FlyAkeedApp.getInstance()!!
        app.api.callCancelHawksMembershipBankTransfer(loggedUser?.token, strBankTransferId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        this@BankTransferDetailsActivity.onBackPressed()
                    } else {
                        try {
                            val errorBody = response.errorBody()
                            // errorBody().string() can throw IOException, which the catch turns
                            // into the unstable connection message.
                            val strMessage = SystemLib.generateErrorMessage(errorBody?.string(), getString(R.string.cant_upload_photo), getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(activity_bank_transfer_details, strMessage, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.unstable_conn), 0)
                        }
                    }
                    // This runs on both branches. In the success case it runs after onBackPressed
                    // has already started finishing the activity.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_bank_transfer_details, strErrorMessage, 0)
                }
            })
    }

    /**
     * Sends the AkeedMiles cancel request for strBankTransferId. It is public so
     * AkeedMilesPurchaseCancelClickListener can call it after confirmation. Success requires a
     * non-null body as well as a 2xx code.
     */
    fun cancelAkeedMilesPurchase() {
        val strLoadingMessage = getString(R.string.please_wait)
        showLoadingView(strLoadingMessage)

        val app = FlyAkeedApp.getInstance()!!

        app.api.callCancelAkeedMilesPurchaseBank(loggedUser?.token, strBankTransferId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful && response.body() != null) {
                        // Only in the Dev environment is the whole Retrofit Response serialised to
                        // JSON and logged at wtf level.
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            Log.wtf(TAG, Gson().toJson(response))
                        }
                        // Must be set before onBackPressed, because onBackPressed puts it into the
                        // NEW_STATUS result.
                        newStatusAkeedMiles = "cancel"
                        this@BankTransferDetailsActivity.onBackPressed()
                    } else {
                        // The server's error text is only logged. The user always sees the generic
                        // something_went_wrong_sorry message.
                        val errorMessage = getString(R.string.something_went_wrong_sorry)
                        try {
                            val errorBody = response.errorBody()
                            val strErrorBody = errorBody?.string()
                            if (!TextUtils.isEmpty(strErrorBody)) {
                                Log.e(TAG, strErrorBody ?: "")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(activity_bank_transfer_details, errorMessage, 0)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()
                    SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.something_went_wrong_sorry), 0)
                }
            })
    }

    /**
     * These three broadcasts are sent only from the booking summary branch of onBackPressed, after
     * RECEIVER_FINISH_BOOK_CONFIRM.
     */
    private fun finishSearchRoutes() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES)))
    }

    private fun finishOutboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
    }

    private fun finishInboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
    }

    /**
     * Offers camera and gallery in a fixed order. The click index maps 0 to the camera and 1 to
     * the gallery, so reordering arrItems means changing the when as well.
     */
    private fun displayUploadReceiptOptions() {
        val arrItems = arrayOf(
            AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent),
            AlertDialogItem(getString(R.string.choose_existing), R.drawable.ic_image_accent)
        )

        // Shows each option's text with its icon on the left
        val dialogAdapter = object : ArrayAdapter<AlertDialogItem>(this, android.R.layout.select_dialog_item, android.R.id.text1, arrItems) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val tvwItem = itemView.findViewById<TextView>(android.R.id.text1)
                tvwItem.setCompoundDrawablesWithIntrinsicBounds(arrItems[position].drawableId, 0, 0, 0)
                // Converts 5 dp to pixels with rounding. At density 2.0 this gives 10.5, truncated
                // to 10. At density 1.5 it gives exactly 8.
                tvwItem.compoundDrawablePadding = (5 * resources.displayMetrics.density + 0.5f).toInt()
                return itemView
            }
        }
        AlertDialog.Builder(this).setCancelable(true).setTitle("")
            .setAdapter(dialogAdapter) { di : DialogInterface, i : Int ->
                di.dismiss()
                when (i) {
                    0 -> { //take photo
                        val app = FlyAkeedApp.getInstance()!!
                        // The .png file is placed in app.imageFolder and named from SystemLib's
                        // date and time strings.
                        val imageFilePath = app.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png"
                        mFileItemImage = File(imageFilePath)

                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The camera writes into this file through a FileProvider URI, so its
                        // result intent carries no image. onActivityResult checks that the file
                        // exists instead.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.syribex.wcflyakeed.provider", mFileItemImage!!))
                        startActivityForResult(takePictureIntent, 222)
                    }
                    1 -> { //choose existing
                        // The gallery needs READ_EXTERNAL_STORAGE. When it is not yet granted, the
                        // answer arrives in onRequestPermissionsResult, which opens the gallery if
                        // it is granted.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //permission not granted yet
                            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE), 222)
                        } else {
                            goToGallery()
                        }
                    }
                }
            }.create().show()
    }

    private fun goToGallery() {
        // The picked image's content URI comes back to onActivityResult under code 111.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 111)
    }

    /**
     * Handles the upload for booking summary, change payment and the regular booking. It posts the
     * image as part receipt1, plus booking id, bank id and total price as text parts, to
     * callGdsBankReceipt. On success it broadcasts the app-rate request, returns RESULT_OK and
     * finishes.
     */
    private fun sendReceipt() {
        val strLoadingMessage = getString(R.string.please_wait)
        showLoadingView(strLoadingMessage)

        val imageParts = mutableListOf<MultipartBody.Part>()
        // onActivityResult calls this only after mFileItemImage exists, which is what the !! here
        // depends on.
        val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val body = MultipartBody.Part.createFormData("receipt1", mFileItemImage!!.name, requestFile)
        imageParts.add(body)

        val partBookingID = RequestBody.create("text/plain".toMediaTypeOrNull(), bookingId)
        // Sent in Double.toString form, so 1250.0 goes as "1250.0".
        val partTotalPrice = RequestBody.create("text/plain".toMediaTypeOrNull(), dTotalPrice.toString())
        // Follows the same split as onCreate: regular mode takes bank_id from paymentBankDetails,
        // and the other two modes take it from bankInfoResponse. A missing id is sent as an empty
        // text part.
        val partBankId = RequestBody.create("text/plain".toMediaTypeOrNull(), if (!isFromBookingSummary && !isFromChangePayment) (paymentBankDetails?.bank_id ?: "") else (bankInfoResponse?.bank_id ?: ""))

        val app = FlyAkeedApp.getInstance()
        val callSendReceipt = app?.api?.callGdsBankReceipt(loggedUser?.token, partBookingID, partBankId, partTotalPrice, imageParts)
        callSendReceipt?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoadingView()
                if (response.isSuccessful) {
                    showAppRate(bookingId)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    try {
                        val strMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.cant_upload_photo), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_bank_transfer_details, strMessage, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.unstable_conn), 0)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_bank_transfer_details, strErrorMessage, 0)
            }
        })
    }

    /**
     * Uploads an AkeedHawks receipt with the bank transfer id and a fixed "2" text part. On
     * success, onBackPressed leaves through the AkeedHawks branch and broadcasts its finish
     * intent.
     */
    private fun sendAkeedHawksReceipt() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)

        val arrImages = mutableListOf<MultipartBody.Part>()
        val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val body = MultipartBody.Part.createFormData("receipt1", mFileItemImage!!.name, requestFile)
        arrImages.add(body)

        val partBankTransferID = RequestBody.create("text/plain".toMediaTypeOrNull(), strBankTransferId)
        val partIsFromAkeedHawks = RequestBody.create("text/plain".toMediaTypeOrNull(), "2")

        val app = FlyAkeedApp.getInstance()!!

        app.api.callUploadAkeedHawksReceipt(loggedUser?.token, partIsFromAkeedHawks, partBankTransferID, arrImages)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    hideLoadingView()
                    if (response.isSuccessful) {
                        onBackPressed()
                    } else {
                        try {
                            val strMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.cant_upload_photo), getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(activity_bank_transfer_details, strMessage, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.unstable_conn), 0)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_bank_transfer_details, strErrorMessage, 0)
                }
            })
    }

    /**
     * The camera (222) and gallery (111) paths end in the same dispatch: AkeedHawks upload, then
     * AkeedMiles upload, else sendReceipt. A cancelled result or any other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            // The camera puts no image in the intent, so success is judged by whether it wrote the
            // file chosen before launch.
            if (mFileItemImage!!.exists()) {
                if (isAkeedHawksMembership) {
                    sendAkeedHawksReceipt()
                } else if (isAkeedMilesPurchase) {
                    sendAkeedMilesReceipt()
                } else {
                    sendReceipt()
                }
            } else {
                // The message shows the raw file path rather than a string resource.
                SystemLib.showSnackBarError(activity_bank_transfer_details, "${mFileItemImage!!.path} not exists.", 0)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111 && imageReturnedIntent != null) {
            // Resolves the picked content URI to a file path through the MediaStore DATA column.
            // No row, or no such column, gives a null path.
            val selectedImage = imageReturnedIntent.data
            val filePath = arrayOf<String>(MediaStore.Images.Media.DATA)

            // The !! assumes the result intent carries a data URI.
            val c = contentResolver.query(selectedImage!!, filePath, null, null, null)
            val hasRow = c?.moveToFirst() == true

            val columnIndex = c?.getColumnIndex(filePath[0]) ?: -1
            val imagePath = if (hasRow && columnIndex >= 0) c?.getString(columnIndex) else null

            c?.close()

            mFileItemImage = File(imagePath ?: "")
            // If the lookup failed or no file exists at the path, img_not_exist is shown and
            // nothing is uploaded.
            if (mFileItemImage!!.exists()) {
                if (isAkeedHawksMembership) {
                    sendAkeedHawksReceipt()
                } else if (isAkeedMilesPurchase) {
                    sendAkeedMilesReceipt()
                } else {
                    sendReceipt()
                }
            } else {
                SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.img_not_exist), -1)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        }
    }

    /**
     * Uploads an AkeedMiles receipt with strBankTransferId as its only text part. On success it
     * reloads the purchase through getSubscriptionDetails so the screen shows the new status and
     * receipt. Server errors are only logged, and the user sees a generic message.
     */
    private fun sendAkeedMilesReceipt() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)

        val arrImages = mutableListOf<MultipartBody.Part>()
        val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val body = MultipartBody.Part.createFormData("receipt1", mFileItemImage!!.name, requestFile)
        arrImages.add(body)

        val partSubscriptionId = RequestBody.create("text/plain".toMediaTypeOrNull(), strBankTransferId)

        val app = FlyAkeedApp.getInstance()!!
        app.api.callUploadAkeedMilesReceipt(loggedUser?.token, partSubscriptionId, arrImages).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hidden before getSubscriptionDetails shows its own loading view for the reload.
                hideLoadingView()
                if (response.isSuccessful) {
                    getSubscriptionDetails(strUserSubscriptionId)
                } else {
                    try {
                        val strErrorBody = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(strErrorBody)) {
                            Log.e(TAG, strErrorBody ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.something_went_wrong_sorry), 0)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.something_went_wrong_sorry), 0)
            }
        })
    }

    /**
     * Reloads the AkeedMiles purchase by subscription id and redraws it with
     * setAkeedMilesPurchaseDetails. Only the first entry of data is used, and an empty list leaves
     * the screen unchanged. It is public so AkeedMilesReceiptCallback can call it.
     */
    fun getSubscriptionDetails(strUserSubscriptionId: String) {
        val strLoadingMessage = getString(R.string.getting_transaction_details)
        showLoadingView(strLoadingMessage)

        val app = FlyAkeedApp.getInstance()!!
        app.api.getAkeedMilesHistoryDetails(loggedUser?.token, strUserSubscriptionId).enqueue(object : Callback<SubscriptionDetailsResponse> {
            override fun onFailure(call: Call<SubscriptionDetailsResponse>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                SystemLib.showSnackBarError(activity_bank_transfer_details, getString(R.string.something_went_wrong_sorry), 0)
            }

            override fun onResponse(call: Call<SubscriptionDetailsResponse>, response: Response<SubscriptionDetailsResponse>) {
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    if (responseBody.data.isNotEmpty()) {
                        val item = responseBody.data[0]
                        // Replaces the status and bank info read in onCreate. If bank_info here is
                        // null, the cancel listeners start ignoring clicks.
                        strAkeedMilesPurchaseStatus = item.payment_status
                        bankInfoResponse = item.bank_info
                        setAkeedMilesPurchaseDetails()
                    }
                } else {
                    val strErrorMessage = getString(R.string.something_went_wrong_sorry)
                    try {
                        val errorBody = response.errorBody()
                        val strErrorBody = errorBody?.string()
                        if (!TextUtils.isEmpty(strErrorBody)) {
                            Log.e(TAG, strErrorBody ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(activity_bank_transfer_details, strErrorMessage, 0)
                }
                hideLoadingView()
            }
        })
    }

    /**
     * Opens the receipt in a zoomable PhotoView dialog. The loading layout shows until Picasso
     * finishes. On success the image appears, and on error only the loading layout is hidden.
     */
    private fun displayPhotoDialog(url: String) {
        val layoutInflater = LayoutInflater.from(this)
        val photoDialogView = layoutInflater.inflate(R.layout.dialog_image_view_chat_layout, null)
        val imgViewCat = photoDialogView.findViewById<PhotoView>(R.id.photoViewChat)
        val relImageLoading = photoDialogView.findViewById<RelativeLayout>(R.id.relImageLoading)
        relImageLoading.visibility = View.VISIBLE
        imgViewCat.visibility = View.GONE
        Picasso.get().load(url).placeholder(ContextCompat.getDrawable(this, R.drawable.img_placeholder)!!).into(imgViewCat, object : com.squareup.picasso.Callback {
            override fun onSuccess() {
                relImageLoading.visibility = View.GONE
                imgViewCat.visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {
                relImageLoading.visibility = View.GONE
            }
        })
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.TransparentDialog)
        alertDialogBuilder.setView(photoDialogView)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.show()
    }

    /**
     * Public so SendReceiptCallback can call it. It only broadcasts the booking id under
     * RECEIVER_SHOW_APP_RATE, and the receiver decides what happens next.
     */
    fun showAppRate(bookingid: String) {
        val intent = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        intent.putExtra("booking_id", bookingid)
        sendBroadcast(intent)
    }

    /**
     * Matches the storage request by code 222 and by the first permission. A grant opens the
     * gallery. A denial with no rationale to show, on API 23 and above, is treated as
     * never-ask-again and explains how to enable the permission. Any other denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 222 && permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToGallery()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= 23
                && !shouldShowRequestPermissionRationale(permissions[0])) {
                // user also CHECKED "never ask again"
                displayPermissionDeniedMessageDialog()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Uses the custom alert layout. The negative button is relabelled go_to_settings and opens
     * this app's details screen, and the positive button is relabelled close and only dismisses.
     */
    fun displayPermissionDeniedMessageDialog() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_alert_layout, null)

        val tvwTitle = view.findViewById<TextView>(R.id.tvwTitle)
        val tvwMessage = view.findViewById<TextView>(R.id.tvwMessage)
        val btnNo = view.findViewById<Button>(R.id.btnNegative)
        val btnYes = view.findViewById<Button>(R.id.btnPositive)

        tvwTitle.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_storage2_permission_msg)
        btnYes.text = getString(R.string.close)
        btnNo.text = getString(R.string.go_to_settings)

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(true)
        // The listeners are attached after show() because they need the created dialog in order to
        // dismiss it.
        val dialog = dialogBuilder.show()

        btnNo.setOnClickListener {
            dialog.dismiss()
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.context.packageName, null))
            it.context.startActivity(settingsIntent)
        }
        btnYes.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Stores the new snackbar so hideLoadingView can hide it. A second call before hiding
     * overwrites the earlier reference. The !! throws if the app instance is null.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_bank_transfer_details, this, activity_bank_transfer_details)
    }

    /**
     * Public because the separate callback classes hide the loading view on the activity. It
     * passes whatever snackBarLoading holds, which may be null.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_bank_transfer_details)
    }
}
