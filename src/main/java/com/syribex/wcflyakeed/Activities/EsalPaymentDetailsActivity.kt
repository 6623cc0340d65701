/*
 * Shows an Esal payment passed in as JSON through the launching intent, lets the user copy the
 * biller name and invoice number, and, for wallet top-ups or miles purchases, lets them cancel the
 * payment through the API. onCreate reads the flags and the JSON, then initializeUI wires the
 * listeners and calls loadPaymentDetailsEsal to fill the views. On back, the activity returns the
 * payment id, status and serialized details as its result. When opened from the booking summary or
 * the hawks membership flow, it instead broadcasts finish signals to other screens. A successful
 * cancellation marks the in-memory details as cancelled and then runs the back path, so the caller
 * receives the new status.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_esal_payment_details.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same string as the extra key that onCreate reads and onBackPressed writes as a literal.
 */
const val KEY_ESAL_DETAILS = "ESAL_DETAILS"

class EsalPaymentDetailsActivity : MyMainCompatActivity() {

    val TAG = "EsalPaymentActivity"
    private var dAmount = 0.0
    private var loggedUser: LoginOtpResponse.User? = null
    private var bookingResponse: BookingResponse? = null
    private var snackBarLoading: TSnackbar? = null
    /**
     * When true, onBackPressed adds no payment extras and broadcasts finish signals to the booking
     * screens.
     */
    private var isFromBookingSummary: Boolean = false
    private var isAkeedHawksMembership: Boolean = false
    var isAkeedMilesPurchase: Boolean = false
    var isAkeedWalletTopUp: Boolean = false
    private var isTopUpFirst: Boolean = false
    val gson = Gson()
    var esalPaymentDetails: EsalPaymentDetails? = null
    /**
     * Set to true once the API accepts a cancellation.
     */
    private var isCancelledPayment: Boolean = false
    private var isChangeRequestPayment: Boolean = false
    /**
     * Switches deadline parsing to a local UTC formatter and restyles the done button as a gray
     * back-to-AkeedCare button.
     */
    private var isViewOnlyFromChangeRequest: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esal_payment_details)

        // The slide direction mirrors the reading direction, and finish() uses the opposite pair
        // so the exit slides back the way it came.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        // Every flag defaults to false when its extra is absent; with no extras at all the details
        // stay null and loadPaymentDetailsEsal fills nothing.
        if (intent.extras != null) {
            isFromBookingSummary = intent.extras!!.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isAkeedHawksMembership = intent.extras!!.getBoolean("IS_AKEEDHAWKS", false)
            isAkeedMilesPurchase = intent.extras!!.getBoolean("IS_AKEEDMILES", false)
            isAkeedWalletTopUp = intent.extras!!.getBoolean("IS_AKEEDWALLET", false)
            isChangeRequestPayment = intent.extras!!.getBoolean("IS_CHANGE_REQUEST", false)
            isViewOnlyFromChangeRequest = intent.extras!!.getBoolean("IS_VIEW_ONLY", false)

            // The empty default means a missing key skips parsing and leaves esalPaymentDetails
            // null.
            val strPaymentDetail = intent.extras!!.getString("ESAL_DETAILS", "")
            if (!TextUtils.isEmpty(strPaymentDetail)) {
                esalPaymentDetails = gson.fromJson(strPaymentDetail, EsalPaymentDetails::class.java)
            }
        }
        // The token from this user authorizes the cancel request; a null user sends a null token.
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        initializeUI()
    }

    private fun initializeUI() {
        // English forces left-to-right; otherwise ANY_RTL makes a field right-to-left only if its
        // text contains a strong RTL character, so Latin invoice numbers still read left-to-right.
        if(FlyAkeedApp.getInstance()?.isEnglish == true){
            tvwBillerName.textDirection = View.TEXT_DIRECTION_LTR
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_LTR
            tvwPaymentDeadlineEsal.textDirection = View.TEXT_DIRECTION_LTR
        }else{
            tvwBillerName.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwPaymentDeadlineEsal.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // The two-argument fromHtml with a mode flag exists only from API 24, so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwInstruction1.text = Html.fromHtml(getString(R.string.esal_instruction_1), Html.FROM_HTML_MODE_COMPACT)
        } else {
            tvwInstruction1.text = Html.fromHtml(getString(R.string.esal_instruction_1))
        }

        btnBack.setOnClickListener { onBackPressed() }
        btnDoneEsal.setOnClickListener { onBackPressed() }
        // The Yes callback cancels only for wallet top-ups or miles purchases, the same flows in
        // which loadPaymentDetailsEsal shows this button; a missing payment_id is sent as an empty
        // string.
        btnCancelEsalPayment.setOnClickListener {
            SystemLib.displayQuestionMessage(
                this@EsalPaymentDetailsActivity, getString(R.string.cancel_payment), getString(R.string.are_you_sure_cancel_payment), getString(R.string.yes), getString(R.string.no),
                View.OnClickListener {
                    if (isAkeedWalletTopUp || isAkeedMilesPurchase) {
                        if (esalPaymentDetails != null) {
                            cancelEsalPayment(esalPaymentDetails?.payment_id ?: "")
                        }
                    }
                }, View.OnClickListener { })
        }
        // The trim predicate strips spaces and control characters from both ends before copying.
        tvwBillerName!!.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", tvwBillerName.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(activity_esal_payment_details, getString(R.string.biller_name_copied), Snackbar.LENGTH_SHORT)
        }
        tvwInvoiceNumber!!.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", tvwInvoiceNumber.text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(activity_esal_payment_details, getString(R.string.invoice_number_copied), Snackbar.LENGTH_SHORT)

        }

        loadPaymentDetailsEsal()
    }

    /**
     * Shows the loading snackbar, posts payment_id with the user's token, and on success updates
     * the local status and leaves through the back path so the caller receives it.
     */
    fun cancelEsalPayment(paymentID: String) {
        showLoadingView(getString(R.string.please_wait))

        val params: MutableMap<String, String> = HashMap()
        params["payment_id"] = paymentID

        FlyAkeedApp.getInstance()?.api?.cancelEsalPayment(loggedUser?.token, params.toMap())?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val mResponse = response.body()
                // Success needs both a 2xx code and a non-null body; a 2xx with an empty body is
                // treated as a failure.
                if (response.isSuccessful && mResponse != null) {
                    isCancelledPayment = true

                    esalPaymentDetails?.status = "cancelled"
                    // Runs btnBack's listener, which is onBackPressed, so the result carries
                    // NEW_STATUS "cancelled".
                    btnBack.callOnClick()
                } else {
                    // The error body is only logged; reading it can throw IOException, which is
                    // caught so the user still sees the snackbar.
                    try {
                        val strError = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(strError)) {
                            Log.wtf(TAG, strError!!)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_esal_payment_details, getString(R.string.cant_cancel_this_purchase), Snackbar.LENGTH_SHORT)
                }
                // Runs after both branches; onFailure hides the loader itself before showing its
                // message.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                // Builds the message from the throwable, choosing between the unstable-connection
                // and generic texts.
                val message: String = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "WalletTransaction")
                SystemLib.showSnackBarError(activity_esal_payment_details, message, Snackbar.LENGTH_LONG)
            }
        })
    }

    private fun loadPaymentDetailsEsal() {
        if (esalPaymentDetails != null) {
            // Joins the formatted total, a space, and the currency label, for example 150.00 and
            // SAR giving "150.00 SAR" if toPriceFormat renders two decimals.
            tvwAmount.text = esalPaymentDetails?.let { it.totalAmount.toPriceFormat() } + " " + esalPaymentDetails?.getCurrency(this@EsalPaymentDetailsActivity)
            tvwBillerName.text = esalPaymentDetails?.billerName
            tvwInvoiceNumber.text = esalPaymentDetails?.bill_id
            tvwStatusEsal.text = esalPaymentDetails?.getStatusLabel(this@EsalPaymentDetailsActivity)
            // Falls back to gray when the details supply no status color.
            tvwStatusEsal.setTextColor(esalPaymentDetails?.getStatusColor(this@EsalPaymentDetailsActivity) ?: ContextCompat.getColor(this@EsalPaymentDetailsActivity, R.color.flyakeed_text_gray))

            if(isViewOnlyFromChangeRequest){
                // Builds a fresh formatter that expects milliseconds and a literal Z, with a UTC
                // calendar, so "T10:30:00.000Z" reads as 10:30 UTC before it is reformatted for
                // display.
                val apiDateTimeFormatter_nosec = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                apiDateTimeFormatter_nosec.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                if (!TextUtils.isEmpty(esalPaymentDetails?.bill_expiration)) {
                    try {
                        // On a parse error the deadline view keeps its layout text.
                        val date = apiDateTimeFormatter_nosec.parse(esalPaymentDetails?.bill_expiration ?: "")
                        if (date != null) {
                            tvwPaymentDeadlineEsal.text = SystemLib.dateFormatterBankTransferExpiry.format(date)
                            // The Arabic formatter overwrites the English text set just above.
                            if (!FlyAkeedApp.getInstance()!!.isEnglish) {
                                tvwPaymentDeadlineEsal.text = SystemLib.dateFormatterBankTransferExpiryAr(date)
                            }
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // In view-only mode the done button keeps its back behaviour but gets a different
                // label and a gray background.
                btnDoneEsal.text = getString(R.string.back_to_akeedcare)
                btnDoneEsal.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            }else{
                if (!TextUtils.isEmpty(esalPaymentDetails?.bill_expiration)) {
                    try {
                        // Uses the formatter shared through SystemLib; the UTC zone set here stays
                        // on that shared object for its other users.
                        val apiDateTimeFormatter_nosec: SimpleDateFormat = SystemLib.apiDateTimeFormatter_nosec
                        apiDateTimeFormatter_nosec.setTimeZone(TimeZone.getTimeZone("UTC"))
                        val date = apiDateTimeFormatter_nosec.parse(esalPaymentDetails?.bill_expiration ?: "")
                        if (date != null) {
                            tvwPaymentDeadlineEsal.text = SystemLib.dateFormatterBankTransferExpiry.format(date)
                            if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                                tvwPaymentDeadlineEsal.text = SystemLib.dateFormatterBankTransferExpiryAr(date)
                            }
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }

            // Cancellation is offered only in these two flows.
            if (isAkeedWalletTopUp || isAkeedMilesPurchase) {
                btnCancelEsalPayment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The exit transition is applied after super.finish so it replaces the default closing
     * animation.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Lowercases the status and maps known values to localized labels; an unknown value comes back
     * lowercased, so "Active" gives the success string and "Expired" gives "expired".
     */
    fun getStatus(mContext: Context, status: String): String {
        var status: String? = status
        status = status?.lowercase(Locale.ENGLISH)
        when (status?.lowercase(Locale.ENGLISH)) {
            "active" -> status = mContext.getString(R.string.success)
            "cancelled" -> status = mContext.getString(R.string.cancelled)
            "declined" -> status = mContext.getString(R.string.declined)
            "processing" -> status = mContext.getString(R.string.processing)
            "waiting" -> status = mContext.getString(R.string.pending)
            else -> {}
        }
        return status ?: ""
    }

    /**
     * Active uses the accent color, cancelled and declined use dark red, and any other value keeps
     * the tertiary default.
     */
    fun getStatusColor(mContext: Context, status: String): Int {
        var statusColor: Int = ContextCompat.getColor(mContext, R.color.colorTertiary)
        when (status.lowercase(Locale.ENGLISH)) {
            "active" -> statusColor = ContextCompat.getColor(mContext, R.color.colorAccent)
            "cancelled" -> statusColor = ContextCompat.getColor(mContext, R.color.dark_red)
            "declined" -> statusColor = ContextCompat.getColor(mContext, R.color.dark_red)
            "processing" -> statusColor = ContextCompat.getColor(mContext, R.color.colorTertiary)
            "waiting" -> statusColor = ContextCompat.getColor(mContext, R.color.colorTertiary)
            else -> {}
        }
        return statusColor
    }

    /**
     * Sets the result first, then picks an exit: booking-summary broadcasts, hawks broadcast, or
     * the normal back.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        // Sends the details back as a JSON string in the same shape onCreate parses, plus id and
        // status, so the caller can update its list.
        if (esalPaymentDetails != null && !isFromBookingSummary) {
            resultIntent.putExtra("PAYMENT_ID", esalPaymentDetails?.payment_id)
            resultIntent.putExtra("NEW_STATUS", esalPaymentDetails?.status)
            resultIntent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        }
        setResult(RESULT_OK, resultIntent)
        // Closes the confirmation, inbound, outbound and search-routes screens by broadcast;
        // setResult(RESULT_OK) then replaces the earlier result with one that carries no data.
        if (isFromBookingSummary) {
            var finishBookConfirm = Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))
            sendBroadcast(finishBookConfirm)

            finishInboundActivity()
            finishOutboundActivity()
            finishSearchRoutes()
            setResult(RESULT_OK)
            finish()
        } else if (isAkeedHawksMembership) {
            var finishBookConfirm = Intent(getString(R.string.RECEIVER_FINISH_HAWKS))
            sendBroadcast(finishBookConfirm)
            finish()
        } else {
            // The default back finishes the activity with the result already set.
            super.onBackPressed()
        }
    }

    /**
     * Each finish helper sends a plain broadcast whose action comes from a string resource; only
     * receivers registered for that action react.
     */
    private fun finishSearchRoutes() {
        var finishSearchRoutes = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        sendBroadcast(finishSearchRoutes)
    }

    private fun finishOutboundActivity() {
        var finishOutboundActivity = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        sendBroadcast(finishOutboundActivity)
    }

    private fun finishInboundActivity() {
        var finishInboundActivity = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
        sendBroadcast(finishInboundActivity)
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss the same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_esal_payment_details, this@EsalPaymentDetailsActivity, activity_esal_payment_details)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_esal_payment_details)
    }
}
