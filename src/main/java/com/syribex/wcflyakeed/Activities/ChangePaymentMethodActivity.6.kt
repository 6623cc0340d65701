package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib

import io.socket.client.Ack

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePaymentMethodActivity : MyMainCompatActivity() {
    private var paymentGateway: String? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var isRoundtrip: Boolean = false
    private var dateFlights: String? = null
    private var bookingId: String? = null
    private var strTokenData: String? = null
    private var strMessageId : String? = null
    private var strEventToEmit: String? = null
    var strSessionId: String? = null
    private val REQEUST_CREDIT_CARD: Int
    var creditCardSelected : CreditCards? = null
    private var strFailCardId = ""
    private var isSelectOtherCard : Boolean = false
    var isBookedFromNewMasterpricer: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false
    var isEsalPayment: Boolean = false
    var isUseWalletFirst: Boolean = false
    var esalPaymentDetails : EsalPaymentDetails? = null
    private var appSettings: SettingsResponse? = null
    var changeRequestResponse: ChangeRequestPaymentResponse? = null
    private val REQUEST_ESAL_PAYMENT: Int
    private var snackBarLoading: TSnackbar? = null
    val TAG: String
    lateinit var gson: Gson

    fun emitChangePaymentToCsr() {
        val jsonChangePayment = JSONObject()
        try {
            jsonChangePayment.put("token_data", strTokenData)
            // putOpt leaves message_id out of the payload when strMessageId is null.
            jsonChangePayment.putOpt("message_id", strMessageId)

            // The payload is emitted only when the care socket exists and is connected. Otherwise
            // it is dropped without a retry or an error.
            if (FlyAkeedApp.getInstance()!!.akeedCareSocket
                    .mSocket != null && FlyAkeedApp.getInstance()!!.akeedCareSocket
                    .mSocket!!.connected()){

                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(strEventToEmit, jsonChangePayment,
                    Ack {
                        // The ack handler reads its first argument, so the server's ack is
                        // expected to carry at least one value.
                        val defaultData = it[0].toString()
                        Log.wtf(TAG, "sent message: $defaultData")

                    })
            }
        } catch (e: JSONException) {
            Log.e(TAG, e.message, e)
        }

    }

    private fun goToEsalPaymentDetailsForChangeReq() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_CHANGE_REQUEST", true)
        val paymentStatus = changeRequestResponse?.data?.esal_payments?.status
        // The status is null when the change-request response or its Esal payment data is absent.
        intent.putExtra("CR_PAYMENT_STATUS", paymentStatus)
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    private fun goToEsalPaymentDetailsForChangePayment() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    @SuppressLint("InflateParams")
    fun displaySuccessChangePaymentFromBooking(successMessage: String, subSuccessMessage: String) {
        val builder: AlertDialog.Builder
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)

        val tvwDepartureCode = dialogView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwDestinationCode = dialogView.findViewById(R.id.tvwCityTo) as TextView
        val tvwDepartureAirportName = dialogView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwDestinationAirportName = dialogView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = dialogView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = dialogView.findViewById(R.id.tvwPaymentSuccess) as TextView
        val tvwTripLabel = dialogView.findViewById(R.id.tvwTripLabel) as ImageView
        val btnSeeDetails = dialogView.findViewById(R.id.btnSeeDetails) as Button
        val tvwDateFlight = dialogView.findViewById(R.id.tvwDateFlight) as TextView

        tvwPaymentSuccess.text = successMessage
        tvwFlightBooked.text = subSuccessMessage
        tvwDateFlight.text = dateFlights

        tvwDepartureCode.text = countryFrom?.code
        tvwDepartureAirportName.text = countryFrom?.address
        tvwDestinationCode.text = countryTo?.code
        tvwDestinationAirportName.text = countryTo?.address

        if (isRoundtrip){
            tvwTripLabel.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }
        builder = AlertDialog.Builder(this@ChangePaymentMethodActivity)
        builder.setView(dialogView)
        // The dialog is not cancelable, so the button is the only way forward.
        builder.setCancelable(false)
        val alertDialog = builder.show()

        // For Esal the button reads "close", but it still opens the Esal details screen rather
        // than returning to booking details.
        if(isEsalPayment){
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                alertDialog.dismiss()
                goToEsalPaymentDetailsForChangePayment()
            }
        }else{
            btnSeeDetails.setOnClickListener {
                alertDialog.dismiss()
                goBackToBookingDetails()
            }
        }

    }

    private fun goBackToBookingDetails() {
        // RESULT_OK without data signals the caller that the payment change went through.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun goBackToAkeedCare() {

        val data = Intent()

        // PAYMENT_METHOD combines the choices. With wallet first it is "cc,wallet", "esal,wallet"
        // or "wallet". Without wallet it is "cc" or "esal". Without wallet, cc or Esal, no
        // PAYMENT_METHOD extra is set.
        if (isUseWalletFirst){

            if (isCheckedCreditCardPayment){
                data.putExtra("PAYMENT_METHOD", "cc,wallet")
            }else{
                if(isEsalPayment) {
                    // The Esal details screen is started just before this screen finishes with its
                    // result.
                    goToEsalPaymentDetailsForChangeReq()
                    data.putExtra("PAYMENT_METHOD", "esal,wallet")
                }else{
                    data.putExtra("PAYMENT_METHOD", "wallet")
                }
            }

        }else{
            if (isCheckedCreditCardPayment){
                data.putExtra("PAYMENT_METHOD", "cc")
            }else{
                if(isEsalPayment){
                    goToEsalPaymentDetailsForChangeReq()
                    // ESAL_DETAILS is attached only in the Esal-without-wallet branch, and only
                    // when details exist.
                    esalPaymentDetails?.let { data.putExtra("ESAL_DETAILS", gson.toJson(it)) }
                    data.putExtra("PAYMENT_METHOD", "esal")
                }
            }
        }

        // This is always attached. With no card selected, Gson writes the string "null".
        data.putExtra("CC_DETAILS", gson.toJson(creditCardSelected))

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showLoadingView(strLoadingMessage: String){
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(
            strLoadingMessage,
            findViewById<LinearLayout>(R.id.activity_change_payment_method),
            this, (this@ChangePaymentMethodActivity.findViewById(R.id.activity_change_payment_method) as
                    LinearLayout))
    }

    fun hideLoadingView(){
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading,
            findViewById<LinearLayout>(R.id.activity_change_payment_method))
    }

    @SuppressLint("InflateParams")
    private fun displayFailedCardRetryExceed() {

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_payment_layout, null)


        dialogView?.run {
            val tvwPaymentSuccess: TextView =findViewById(R.id.tvwPaymentSuccess)
            val tvwFlightBooked: TextView =findViewById(R.id.tvwFlightBooked)
            val btnUpdateCC: Button = findViewById(R.id.btnUpdateCc)

            tvwPaymentSuccess.text = getString(R.string.please_select_another_cc)
            tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

            val builder = AlertDialog.Builder(this@ChangePaymentMethodActivity)
            builder.setView(dialogView)
            builder.setCancelable(false)
            val alertDialog = builder.show()

            btnUpdateCC.text = getString(R.string.select_other_card)

            btnUpdateCC.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(this@ChangePaymentMethodActivity, CreditCardActivity::class.java)
                isSelectOtherCard = true
                // This throws if no card is selected or the card has no credit_cardid. The failed
                // card's id and the re-select flag are set before the card picker opens.
                strFailCardId = creditCardSelected?.credit_cardid!!
                startActivityForResult(intent, REQEUST_CREDIT_CARD)
            }

        }
    }

    private fun dismissProgressDialog(progressDialog: Dialog?) {
        // Dismissal is skipped while the activity is finishing or when the dialog is not showing.
        if (!isFinishing && progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    fun getTicketDetails() {
        var progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(this@ChangePaymentMethodActivity, false)
        progressIssuingTicket?.show()
        // The default API does the ticketing. The new API replaces it only when settings enable
        // the master pricer and this booking came from it.
        var resultCall = FlyAkeedApp.getInstance()?.api?.postTicketing(loggedUser?.token, strSessionId, bookingId, paymentGateway)
        // Bookings made through the new master pricer are ticketed by its own API
        if (appSettings?.data != null && appSettings?.data?.isEnableMasterPricer == true){
            if (isBookedFromNewMasterpricer){
                resultCall = FlyAkeedApp.getInstance()?.newApi?.postTicketing(loggedUser?.token, strSessionId, bookingId, paymentGateway)
            }
        }
        resultCall?.enqueue(object : Callback<BookingResponse> {
            override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {
                val retrievedData = response.body()
                if (response.isSuccessful && retrievedData != null) {
                    // A successful ticket clears the re-select flag, so a later failure starts the
                    // card flow fresh.
                    isSelectOtherCard = false
                    // The broadcast action comes from a string resource. The receiver gets the
                    // booked id under "booking_id".
                    val showAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
                    showAppRate.putExtra("booking_id", retrievedData.data?.bookingid)
                    sendBroadcast(showAppRate)
                    displaySuccessChangePaymentFromBooking(getString(R.string.success2), getString(
                        R.string.happy_flying))
                    logEventsEcommercePurchase()

                } else {
                    var errorCode = ""
                    var errorMessage = ""
                    var strContent: String? = null
                    try {
                        strContent = response.errorBody()?.string()
                        // A missing error body makes strContent null, and JSONObject(null) throws.
                        // The catch then keeps errorCode empty and uses the generic message.
                        val jsError = JSONObject(strContent)
                        // A missing or empty "error_message" falls back to the generic text.
                        errorMessage = if (TextUtils.isEmpty(jsError.optString("error_message"))) {
                            getString(R.string.something_went_wrong_sorry)
                        } else {

                            jsError.getString("error_message")
                        }

                        errorCode = jsError.optString("code")

                        Log.e("ChangePayment", "onResponse: $strContent")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("ChangePayment", "onResponse: ", e)
                        errorMessage = getString(R.string.something_went_wrong_sorry)
                    }
                    // The CSR is told "ticket_failed" both on an HTTP error and on a network
                    // failure in onFailure.
                    sendFailedMessageToCsr(bookingId, "ticket_failed")

                    // A finishing activity cannot show a dialog, so the error goes to a snackbar
                    // instead. With message "Declined" and code "51" it reads "Declined (51)".
                    // With no code it reads "Declined ()".
                    if (!this@ChangePaymentMethodActivity.isFinishing){
                        displayTicketingFailedDialog()
                    }else {
                        SystemLib.showSnackBarError(this@ChangePaymentMethodActivity.findViewById<LinearLayout>(R.id.activity_change_payment_method), "$errorMessage ($errorCode)", 0)
                    }

                    Log.e("BookingSummaryActivity", errorMessage)

                }
                // The progress dialog is dismissed after both the success and the error branch.
                dismissProgressDialog(progressIssuingTicket)
            }

            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                Log.e(TAG, t?.message, t)
                // This dismisses before notifying the CSR, so the dialog is closed even if
                // displaying the failure dialog is skipped.
                dismissProgressDialog(progressIssuingTicket)
                sendFailedMessageToCsr(bookingId, "ticket_failed")
                if (!this@ChangePaymentMethodActivity.isFinishing){
                    displayTicketingFailedDialog()
                }
            }
        })

    }

}
