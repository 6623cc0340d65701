/*
 * Shows the bank-transfer details of a wallet top-up and lets the user copy the account data,
 * cancel the transfer or upload a receipt photo. The IS_TRANSACTION_DETAILS extra sets
 * isDetailsOnly, which selects one of two models: an existing WalletTransactionDetails or a
 * freshly created PurchaseWalletResponse.BankTransferInfo. onCreate parses that model from JSON,
 * and initializeUI wires the listeners and calls loadBankDetails, which fills the views and shows
 * or hides the buttons by status. A receipt goes from the option dialog to the camera or gallery,
 * then to onActivityResult, which sets mFileItemImage, then to sendReceipt. After the upload,
 * getWalletTransactionDetails switches the screen to details mode and reloads it. A successful
 * cancel stores the returned transfer and runs the close handler, which hands it back as the
 * activity result.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.androidadvance.topsnackbar.TSnackbar
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.CancelWalletPurchaseResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.wcflyakeed.ApiModels.ReceiptDetails
import com.syribex.wcflyakeed.ApiModels.UploadReceipt
import com.syribex.wcflyakeed.ApiModels.WalletTransactionDetails
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso

import java.io.File
import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_bank_details.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BankDetailsWalletActivity : MyMainCompatActivity() {
    /**
     * Request code for the gallery pick started by goToImageSelection and matched in
     * onActivityResult.
     */
    private val RESULT_LOAD_IMG = 111
    /**
     * CAMERA_REQUEST and MY_PERMISSIONS_REQUEST share the value 222. They stay apart because the
     * first is only matched in onActivityResult and the second only in onRequestPermissionsResult.
     */
    private val CAMERA_REQUEST = 222
    private val MY_PERMISSIONS_REQUEST = 222
    /**
     * File the receipt upload reads from. It is set before the camera launches, because the camera
     * writes into it, or after a gallery pick. It is saved under PHOTO_FILE_PATH so a recreated
     * activity still knows the path.
     */
    private var mFileItemImage: File? = null
    val TAG = "BankDetailsWallet"
    /**
     * Handle returned by showLoadingView, kept so hideLoadingView dismisses that same snackbar; a
     * second showLoadingView call overwrites it.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Only the model that matches isDetailsOnly is parsed from the extras; the other one stays
     * null until getWalletTransactionDetails fills this field.
     */
    internal var walletTransactions: WalletTransactionDetails? = null
    internal var purchaseWalletDetails: PurchaseWalletResponse.BankTransferInfo? = null
    /**
     * Chooses which model loadBankDetails, the cancel action and sendReceipt read, and which enter
     * and exit animations play.
     */
    internal var isDetailsOnly = false
    /**
     * Rebuilt on each details-mode load: an add-receipt placeholder for waiting or processing
     * transfers, followed by the server receipts.
     */
    private var receiptDetails = ArrayList<ReceiptDetails>()
    private var loggedUser: LoginOtpResponse.User? = null
    val gson = Gson()
    /**
     * Set only by a successful cancel; when it is non-null, closing returns it as JSON under
     * NEW_BANK_INFO.
     */
    private var cancelledTransaction: PurchaseWalletResponse.BankTransferInfo? = null
    /**
     * When true, closing sends the finish broadcast and RESULT_OK even in details mode.
     */
    private var isTopUpFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The photo path is restored before anything else so that a camera result delivered to a
        // recreated activity can still find the captured file.
        savedInstanceState?.getString("PHOTO_FILE_PATH")?.let { mFileItemImage = File(it) }
        setContentView(R.layout.activity_bank_details)

        val toolbar = findViewById<Toolbar>(R.id.toolbarBankDetails)
        // The toolbar must be the support action bar before setAppTheme runs, because setAppTheme
        // dereferences supportActionBar with !!.
        setSupportActionBar(toolbar)

        setAppTheme()

        //get data from extras
        val extras = intent.extras
        // TRANSACTION_DETAILS holds JSON. A missing key yields "", and Gson returns null for empty
        // input, so the model stays null and loadBankDetails fills nothing.
        if (extras != null) {
            isDetailsOnly = extras.getBoolean("IS_TRANSACTION_DETAILS", false)
            isTopUpFirst = extras.getBoolean("IS_TOP_UP_FIRST", false)

            if (isDetailsOnly) {
                walletTransactions = gson.fromJson(extras.getString("TRANSACTION_DETAILS", ""), WalletTransactionDetails::class.java)
            } else {
                purchaseWalletDetails = gson.fromJson(extras.getString("TRANSACTION_DETAILS", ""), PurchaseWalletResponse.BankTransferInfo::class.java)
            }
        }

        //animation
        if (isDetailsOnly) {
            // Details mode slides up from the bottom; finish plays the matching slide_to_bottom
            // exit.
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        } else {
            // New-purchase mode slides horizontally, mirrored when the language is not English;
            // finish reverses whichever direction was used.
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            } else {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            }
        }

        //get logged user
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser

        // Runs last because loadBankDetails, which it calls, needs isDetailsOnly and the parsed
        // model.
        initializeUI()
    }

    private fun initializeUI() {
        // The bank fields are forced left-to-right in English and resolved as ANY_RTL otherwise.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            tvwAccountName.textDirection = View.TEXT_DIRECTION_LTR
            tvwAccountNumber.textDirection = View.TEXT_DIRECTION_LTR
            tvwIban.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            tvwAccountName.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwAccountNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwIban.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // The receipt grid has two columns.
        val layoutManager = GridLayoutManager(applicationContext, 2)
        rvwReceipts.layoutManager = layoutManager

        btnCloseBankDetails.setOnClickListener {
            // A new purchase, or a details view opened with top-up-first, tells the wallet screens
            // to finish. Only the top-up-first case also sets RESULT_OK.
            if (!isDetailsOnly || isTopUpFirst) {
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_WALLET)))
                if (isTopUpFirst) {
                    setResult(RESULT_OK)
                }
            }

            // This setResult runs after the one above and replaces it, so after a cancel the
            // caller receives the new bank info rather than a bare RESULT_OK.
            if (cancelledTransaction != null) {
                val intent = Intent()
                intent.putExtra("NEW_BANK_INFO", gson.toJson(cancelledTransaction))
                setResult(Activity.RESULT_OK, intent)
            }

            // Closing goes through onBackPressed, which finishes the activity and so triggers the
            // exit animation in finish.
            onBackPressed()
        }

        btnUploadReceipt.setOnClickListener {
            displayUploadReceiptOptions()
        }

        // Copies the account number with leading and trailing characters up to ' ' (spaces and
        // control characters) trimmed, then confirms with a snackbar.
        tvwAccountNumber.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                    "label",
                    tvwAccountNumber.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(activity_bank_details, getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
        }

        // Same copy behavior as the account number, applied to the IBAN.
        tvwIban.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                    "label",
                    tvwIban.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(activity_bank_details, getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
        }

        // Asks for confirmation first. On yes, the bank transfer id is read from the model of the
        // current mode and must be present there; on no, nothing happens.
        btnCancelWalletTransaction.setOnClickListener {
            SystemLib.displayQuestionMessage(
                    this@BankDetailsWalletActivity,
                    getString(R.string.cancel_payment),
                    getString(R.string.are_you_sure_cancel_payment),
                    getString(R.string.yes),
                    getString(R.string.no),
                    View.OnClickListener {
                        val bankTransferID: String
                        if (isDetailsOnly)
                            bankTransferID = walletTransactions!!.data!!.bank_transfer_id!!
                        else
                            bankTransferID = purchaseWalletDetails!!.bank_transfer_id!!

                        cancelWalletTransaction(bankTransferID)

                    },
                    View.OnClickListener {

                    }
            )
        }

        // Views are filled only after all listeners are attached.
        loadBankDetails()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate so a pending camera capture path survives activity
        // recreation.
        mFileItemImage?.let { outState.putString("PHOTO_FILE_PATH", it.path) }
    }

    private fun loadBankDetails() {
        // Two branches fill the same views. Details mode reads walletTransactions and drives
        // visibility from wallet_status. New-purchase mode reads purchaseWalletDetails and only
        // hides buttons.
        var amount: String? = null
        var currency: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var iban: String? = null
        var logo: String? = null
        var status: String? = null

        var strStatus: String? = null //to check condition
        var receipts: List<ReceiptDetails>? = null

        if (isDetailsOnly) {
            val walletDetails = walletTransactions

            if (walletDetails != null) {
                // The server amount is parsed to Double here and formatted with toPriceFormat
                // below.
                val total = walletDetails.data?.amount?.toDouble()

                val amountServer = total?.toPriceFormat()

                currency = walletDetails.data?.currency?.uppercase(Locale.ENGLISH)
                // A server currency of "SAR" in any case, for example "sar", is shown as the
                // localized R.string.sar. Any other value is replaced by the user's profile
                // currency.
                currency = if (currency == "SAR") getString(R.string.sar) else loggedUser?.userProfile?.data?.currency

                val transactionType = walletDetails.data?.type?.lowercase(Locale.ENGLISH)
                val convertAmount = StringBuilder()
                // Debits (type "sub", case-insensitive) get a "- " prefix. For example, amount
                // "150", type "SUB" and currency "SAR" give "- ", then the formatted 150, a space
                // and the localized SAR text.
                if (transactionType == "sub") {
                    convertAmount.append("- ").append(amountServer)
                } else {
                    convertAmount.append(amountServer)
                }
                convertAmount.append(' ').append(currency)

                // A total of exactly 0.0 is shown as "--" instead of a price.
                amount = if (total == 0.0) "--" else convertAmount.toString()

                accountName = walletDetails.data?.holder_name
                accountNumber = walletDetails.data?.account_number
                iban = walletDetails.data?.iban
                status = walletDetails.data?.getStatus(this)
                logo = walletDetails.data?.logo
                strStatus = walletDetails.data?.wallet_status?.lowercase(Locale.ENGLISH)

                tvwAmount.text = amount
                tvwAccountName.text = accountName
                tvwAccountNumber.text = accountNumber
                tvwIban.text = iban
                tvwStatus.text = status

                //bank logo
                Picasso.get().load(logo).into(imgBankDetailsLogo)

                // Placeholder entry flagged as the add-receipt slot; it is added only for waiting
                // and processing transfers, ahead of any real receipts.
                val receipt = ReceiptDetails()
                receipt.isAddReceipt = true

                // Cleared first so a reload after an upload does not duplicate entries.
                receiptDetails.clear()
                // The lowercased wallet_status picks the status color and button visibility. Only
                // "waiting" and unrecognized or null statuses show both cancel and upload, and
                // "active" also hides the account fields and instructions.
                when (strStatus) {
                    "active" -> {
                        // Active transfers show just the amount: the label becomes the plain
                        // amount label and all bank account rows are hidden.
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE

                        tvwAmountDueLabel.text = getString(R.string.amount)

                        relAccountNumberView.visibility = View.GONE
                        relAccountNameView.visibility = View.GONE
                        relIbanView.visibility = View.GONE
                        relInstructions.visibility = View.GONE
                    }

                    "waiting" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))

                        btnCancelWalletTransaction.visibility = View.VISIBLE
                        btnUploadReceipt.visibility = View.VISIBLE

                        receiptDetails.add(receipt)
                    }

                    "processing" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE

                        receiptDetails.add(receipt)
                    }

                    "cancelled" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }

                    "declined" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }

                    "refunded" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }

                    "deleted" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))

                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }

                    else -> {
                        // Unknown or null status falls back to the primary text color with both
                        // actions available.
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.primary_text))

                        btnCancelWalletTransaction.visibility = View.VISIBLE
                        btnUploadReceipt.visibility = View.VISIBLE
                    }
                }

                //receipts
                receipts = walletDetails.data?.receipts
                // With at least one receipt, the first receipt's image becomes the thumbnail and
                // opens full size on tap. All receipts are appended after any placeholder.
                if (receipts != null) {
                    if (walletTransactions?.data?.receipts?.size!! > 0) {
                        imgReceipt.visibility = View.VISIBLE
                        relReceiptView.visibility = View.VISIBLE
                        lineReceiptImages.visibility = View.VISIBLE

                        receiptDetails.addAll(walletTransactions?.data?.receipts!!)

                        imgReceipt.setOnClickListener {
                            displayPhotoDialog(walletTransactions!!.data.receipts[0].path!!)
                        }

                        // The thumbnail is resized to a receipt_dimen square, with a placeholder
                        // shown until it loads.
                        Picasso.get().load(walletTransactions!!.data.receipts[0].path)
                                .placeholder(R.drawable.img_placeholder)
                                .resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen)
                                .into(imgReceipt)
                    }
                }
            }

        } else {
            // New-purchase branch: the currency always comes from the user's profile, and this
            // branch never sets a button visible, it only hides them.
            val walletDetails = purchaseWalletDetails

            if (walletDetails != null) {
                amount = walletDetails.amount?.let { it.toDouble().toPriceFormat() }
                currency = loggedUser?.userProfile?.data?.currency

                tvwAmount.text = "$amount $currency"

                // The amount is replaced by "--" only when the formatted text is exactly "0".
                if (TextUtils.equals(amount, "0")) {
                    tvwAmount.text = "--"
                }

                tvwAccountName.text = purchaseWalletDetails?.bank_holder_name
                tvwAccountNumber.text = purchaseWalletDetails?.bank_account_number
                tvwIban.text = purchaseWalletDetails?.bank_iban
                tvwStatus.text = purchaseWalletDetails?.getStatus(this)

                //bank logo
                Picasso.get().load(purchaseWalletDetails?.bank_logo).into(imgBankDetailsLogo)

                // Cancel stays available only when a transfer id exists and the status is
                // "waiting" (case-insensitive); otherwise it is hidden.
                if (!TextUtils.isEmpty(purchaseWalletDetails?.bank_transfer_id)) {
                    if (purchaseWalletDetails?.status?.lowercase(Locale.ENGLISH) != "waiting") {
                        btnCancelWalletTransaction.visibility = View.GONE
                    }
                } else {
                    btnCancelWalletTransaction.visibility = View.GONE
                }

                // Uploading is hidden once any receipt is attached.
                if (purchaseWalletDetails?.receipts != null) {
                    if (purchaseWalletDetails!!.receipts.size > 0) {
                        btnUploadReceipt.visibility = View.GONE
                    }
                }
            }
        }
    }

    internal fun cancelWalletTransaction(bankTransferID: String) {
        // Shows a loading snackbar and calls the cancel endpoint. On success it stores the
        // returned transfer and runs the close handler. Otherwise it logs the error body and shows
        // a generic message. The loading view is hidden on every path.
        showLoadingView(getString(R.string.please_wait))

        val api = FlyAkeedApp.getInstance()!!.api
        api.callCancelWalletPurchase(loggedUser?.token, bankTransferID).enqueue(object : Callback<CancelWalletPurchaseResponse> {
            override fun onResponse(call: Call<CancelWalletPurchaseResponse>, response: Response<CancelWalletPurchaseResponse>) {
                val responseObject = response.body()

                if (response.isSuccessful && responseObject != null) {
                    cancelledTransaction = responseObject.data

                    // Reusing the close button's handler makes the NEW_BANK_INFO result and the
                    // finish happen exactly as a manual close would, now that cancelledTransaction
                    // is set.
                    btnCloseBankDetails.callOnClick()
                } else {
                    var message = getString(R.string.cant_cancel_this_purchase)
                    try {
                        // The error body is read only for logging; reading it can throw
                        // IOException, which is caught here.
                        val serverError = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(serverError)) {
                            Log.e(TAG, serverError ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_bank_details, message, Snackbar.LENGTH_LONG)
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<CancelWalletPurchaseResponse>, t: Throwable) {
                // Network or parsing failure: the same generic cancel message is shown and the
                // throwable is logged.
                hideLoadingView()
                Log.e(TAG, t.message, t)
                SystemLib.showSnackBarError(activity_bank_details, getString(R.string.cant_cancel_this_purchase), Snackbar.LENGTH_LONG)
            }
        })
    }

    override fun finish() {
        // The transition is overridden after super.finish so the exit animation mirrors the one
        // chosen in onCreate for the same mode and language.
        super.finish()

        if (isDetailsOnly) {
            overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
        } else {
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    }

    private fun displayUploadReceiptOptions() {
        // Items are ordered camera first, gallery second; the click handler below depends on that
        // index order.
        val items = arrayOf(
                AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent),
                AlertDialogItem(getString(R.string.choose_existing), R.drawable.ic_image_accent))

        val context = this
        val adapter = object : ArrayAdapter<AlertDialogItem>(context, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            // The standard dialog row is reused, with the item's icon set to the left of its text.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)

                val textView = view.findViewById<TextView>(android.R.id.text1)
                textView.text = items[position]?.itemName
                textView.setCompoundDrawablesWithIntrinsicBounds(items[position]?.drawableId!!, 0, 0, 0)
                val scale = resources.displayMetrics.density
                // Converts 5 dp to pixels with rounding; at density 2.0 this gives 5 * 2 + 0.5 =
                // 10.5, truncated to 10 px.
                textView.compoundDrawablePadding = (5 * scale + 0.5f).toInt()
                return view
            }
        }

        val builder = AlertDialog.Builder(context)
        // Untitled, cancelable dialog; each choice dismisses it before acting.
        builder.setCancelable(true)
                .setTitle("")
                .setAdapter(adapter, DialogInterface.OnClickListener { di, i ->
                    di.dismiss()
                    when (i) {
                        0 //Take Photo
                        -> {
                            // The file name is the current date string plus the time string, saved
                            // as .png in the app image folder.
                            val timeStamp = SystemLib.getDateToday("") + SystemLib.getTimeToday("")
                            val fileName = FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + timeStamp + ".png"

                            // Stored before the camera starts because the camera writes to this
                            // path and onActivityResult checks that it exists.
                            mFileItemImage = File(fileName)

                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                            // The file is handed to the camera as a FileProvider content URI
                            // instead of a file path; the authority string must match a provider
                            // declared for the app.
                            val photoURI = FileProvider.getUriForFile(
                                    context,
                                    "com.syribex.wcflyakeed.provider",
                                    mFileItemImage!!)
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(cameraIntent, CAMERA_REQUEST)
                        }

                        1 //Go to Existing Pictures
                        -> {
                            // Without storage read permission, it is requested and the pick
                            // continues in onRequestPermissionsResult; otherwise the gallery opens
                            // at once.
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this,
                                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                        MY_PERMISSIONS_REQUEST)
                            } else {
                                goToImageSelection()
                            }
                        }
                    }
                })
                .create()
                .show()
    }

    private fun goToImageSelection() {
        // Picks from external images; the chosen Uri comes back in onActivityResult under
        // RESULT_LOAD_IMG.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG)
    }

    private fun copyToImageFolder(uri: Uri): File? {
        // Copies the picked content into a new timestamped .png in the image folder. It returns
        // null when the resolver gives no stream or the copy throws IOException; use closes both
        // streams either way.
        val file = File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")
        return try {
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun sendReceipt() {
        // Requires mFileItemImage to be set. The image is sent as multipart part "receipt1"
        // (image/png), with the bank transfer id as a text/plain body.
        showLoadingView(getString(R.string.please_wait))

        val list = ArrayList<MultipartBody.Part>()

        //Receipt Image 1
        list.add(MultipartBody.Part.createFormData(
                "receipt1",
                mFileItemImage?.name,
                mFileItemImage!!.asRequestBody("image/png".toMediaTypeOrNull())))

        // The transfer id comes from the model of the current mode and must be present.
        val bankPaymentID = if (isDetailsOnly) walletTransactions?.data?.bank_transfer_id!! else purchaseWalletDetails?.bank_transfer_id!!
        val bankTransferID = bankPaymentID.toRequestBody("text/plain".toMediaTypeOrNull())

        //put in queue
        val api = FlyAkeedApp.getInstance()!!.api
        // The call is queued with the user's token.
        api.callUploadReceipt(loggedUser?.token ?: null, bankTransferID, list).enqueue(object : Callback<UploadReceipt> {
            override fun onResponse(call: Call<UploadReceipt>, response: Response<UploadReceipt>) {
                val responseObject = response.body()
                // On success a dialog is shown. Its button broadcasts the finish event when in
                // new-purchase mode, then reloads the transaction using the payment_id returned by
                // the server.
                if (response.isSuccessful && responseObject != null) {
                    SystemLib.displaySuccessReceiptMessageDialog(this@BankDetailsWalletActivity, View.OnClickListener {
                        if (!isDetailsOnly) sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_WALLET)))

                        getWalletTransactionDetails(responseObject.data.payment_id!!)
                    })
                } else {
                    try {
                        // Server error text is built by SystemLib from the error body, with upload
                        // and generic fallbacks. A failure reading the body shows the
                        // unstable-connection message instead.
                        val errorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.cant_upload_photo),
                                getString(R.string.unable_to_process_request), TAG)

                        SystemLib.showSnackBarError(activity_bank_details, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()

                        SystemLib.showSnackBarError(activity_bank_details, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }

                // Hidden after either outcome; the success dialog stays open on its own.
                hideLoadingView()
            }

            override fun onFailure(call: Call<UploadReceipt>, t: Throwable) {
                hideLoadingView()

                // Transport failures are mapped to a user message by SystemLib, with
                // unstable-connection and generic fallbacks.
                val message = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)

                SystemLib.showSnackBarError(activity_bank_details, message, Snackbar.LENGTH_LONG)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The camera returns no data when EXTRA_OUTPUT is used, so the capture is confirmed by
            // checking that the prepared file now exists.
            if (mFileItemImage?.exists() == true) {
                sendReceipt()
            } else {
                SystemLib.showSnackBarError(activity_bank_details, "${mFileItemImage?.path} not exists.", Snackbar.LENGTH_LONG)
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMG && null != data) {
            // The picked Uri is resolved to a filesystem path through the MediaStore DATA column,
            // or copied into the app image folder when no path is given, because sendReceipt
            // uploads from a File.
            val uri = data.data!!
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(uri, filePath, null, null, null)
            // The path is used only when the cursor has a row and the DATA column exists; a
            // missing column (index -1) or an empty cursor leaves picturePath null, which leads to
            // the copy.
            val hasRow = cursor?.moveToFirst() == true
            val columnIndex = cursor?.getColumnIndex(filePath[0]) ?: -1
            val picturePath = if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null
            // The cursor is closed before any file work or upload begins.
            cursor?.close()

            mFileItemImage = if (picturePath != null) File(picturePath) else copyToImageFolder(uri)
            if (mFileItemImage?.exists() == true) {
                sendReceipt()
            } else {
                SystemLib.showSnackBarError(activity_bank_details, getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
            }
        } else {
            // Results that are canceled or do not match a request code go to the superclass
            // unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun displayPhotoDialog(url: String) {
        // Opens the receipt image in a dialog: a loading view shows until Picasso succeeds and
        // then swaps to the zoomable PhotoView. On error the loading view simply stays.
        val context = this
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_image_view_chat_layout, null)
        val photoView = dialogView.findViewById<PhotoView>(R.id.photoViewChat)
        val relImageLoading = dialogView.findViewById<RelativeLayout>(R.id.relImageLoading)

        relImageLoading.visibility = View.VISIBLE
        photoView.visibility = View.GONE

        Picasso.get().load(url).placeholder(ContextCompat.getDrawable(this, R.drawable.img_placeholder)!!)
                .into(photoView, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        relImageLoading.visibility = View.GONE
                        photoView.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception) {

                    }
                })

        // The transparent dialog style leaves only the image layout visible.
        val builder = AlertDialog.Builder(context, R.style.TransparentDialog)

        builder.setView(dialogView)
        builder.setCancelable(true)

        builder.show()
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so hideLoadingView can dismiss it.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_bank_details, this, activity_bank_details)
    }

    fun hideLoadingView() {
        // Dismisses the snackbar stored by the last showLoadingView call.
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_bank_details)
    }

    //access denied message - redirect to app info
    fun displayPermissionDeniedMessageDialog() {
        // The negative button is relabeled "go to settings" and opens the app settings; the
        // positive button only closes the dialog.
        val context = this
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_alert_layout, null)
        val tvwHeader = dialogView.findViewById<TextView>(R.id.tvwHeader)
        val tvwMessage = dialogView.findViewById<TextView>(R.id.tvwMessage)
        val btnNo = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnYes = dialogView.findViewById<Button>(R.id.btnPositive)

        tvwHeader.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_storage3_permission_msg)
        btnYes.text = getString(R.string.close)
        btnNo.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog = builder.show()

        btnNo.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }

        btnYes.setOnClickListener { dialog.dismiss() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the storage request is handled, identified by its request code and by
        // READ_EXTERNAL_STORAGE as the first permission.
        if (requestCode == MY_PERMISSIONS_REQUEST && permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
            // If granted, the gallery opens straight away.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToImageSelection()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system will no longer show the
                // prompt, so the user is pointed to the settings dialog instead.
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0])) {
                    displayPermissionDeniedMessageDialog()
                }
            }
        }

        // The superclass is called for every request, whether or not it was handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    //get wallet transaction details to get the updated receipts list
    internal fun getWalletTransactionDetails(bankPaymentId: String) {
        // Fetches the transaction by payment id. On success it replaces walletTransactions and
        // switches to details mode, so later cancels and uploads read that model, then reloads the
        // views with the new receipts.
        showLoadingView(getString(R.string.getting_transaction_details))

        val api = FlyAkeedApp.getInstance()!!.api
        api.getWalletTransactionDetails(loggedUser?.token, bankPaymentId).enqueue(object : Callback<WalletTransactionDetails> {
            override fun onResponse(call: Call<WalletTransactionDetails>, response: Response<WalletTransactionDetails>) {
                if (response.isSuccessful) {
                    // A null body leaves walletTransactions null, and the reload then changes
                    // nothing.
                    walletTransactions = response.body() //retrieve wallet transactions details
                    isDetailsOnly = true // set that this is details only and not new request

                    loadBankDetails() // notify views about changes
                } else {
                    try {
                        val errorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.cant_upload_photo),
                                getString(R.string.unable_to_process_request), "WalletTransaction")

                        SystemLib.showSnackBarError(activity_bank_details, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()

                        SystemLib.showSnackBarError(activity_bank_details, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<WalletTransactionDetails>, t: Throwable) {
                hideLoadingView()

                val message = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "WalletTransaction")

                SystemLib.showSnackBarError(activity_bank_details, message, Snackbar.LENGTH_LONG)
            }
        })
    }

    //set app theme
    private fun setAppTheme() {
        //apply theme colors when not using the default theme
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // Only themes other than FLYAKEED are recolored: primary color for the action bar,
            // background, labels and icon, the theme's status bar color, and the secondary color
            // for the upload button.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            tvwBankDetailsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwInstructionsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwNo1.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwNo2.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwNo3.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgBankDetailsIcon.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            btnUploadReceipt.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }
    }
}
