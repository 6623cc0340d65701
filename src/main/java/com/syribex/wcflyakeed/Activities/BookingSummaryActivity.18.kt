package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

class BookingSummaryActivity : MyMainCompatActivity() {


    private var dateFlights: String? = null
    var bookingid: String = ""
    private var dWalletPoints = 0.0
    var dTotalMaxBudget = 0.0
    var isUseWalletFirst = false
    var isUnavailableBooking = false
    var isNotOperational = false
    var isNotBookable = false
    var isEsalPayment = false
    private var isTopUp = false
    var esalPaymentDetails: EsalPaymentDetails? = null
    var gson: Gson = Gson()
    private val REQUEST_ESAL_PAYMENT = 106
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    var isRoundTrip = false
    fun displaySuccessBooking(successMessage: String, subSuccessMessage: String) {
        val builder: AlertDialog.Builder
        val dialog: AlertDialog
        val inflater = LayoutInflater.from(this)
        //inflate the view
        val dialogView = inflater.inflate(R.layout.dialog_success_booking_layout, null)
        val tvwCityFrom = dialogView.findViewById<TextView>(R.id.tvwCityFrom)
        val tvwCityTo = dialogView.findViewById<TextView>(R.id.tvwCityTo)
        val tvwCityFullFrom = dialogView.findViewById<TextView>(R.id.tvwCityFullFrom)
        val tvwCityFullTo = dialogView.findViewById<TextView>(R.id.tvwCityFullTo)
        val tvwFlightBooked:TextView = dialogView.findViewById(R.id.tvwFlightBooked)
        val tvwPaymentSuccess:TextView = dialogView.findViewById(R.id.tvwPaymentSuccess)
        val ivRoundTrip:ImageView = dialogView.findViewById(R.id.ivRoundTrip)

        val btnSeeDetails: Button = dialogView.findViewById(R.id.btnSeeDetails)
        val relTopupLater = dialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
        val tvwWalletITopUpMessage = dialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
        val tvwDateFlights = dialogView.findViewById<TextView>(R.id.tvwDateFlight)
        val relMain = dialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)

        // Any theme other than FLYAKEED recolors the dialog with that theme's palette; the default
        // look comes from the layout.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            relMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPaymentSuccess.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwFlightBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwDateFlights.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            btnSeeDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

        tvwPaymentSuccess.text = successMessage
        tvwFlightBooked.text = subSuccessMessage
        tvwDateFlights.text = dateFlights


        //For the Wallet usewithin the settings
        if (isUseWalletFirst && (isUnavailableBooking || isNotOperational || isNotBookable)) {
            // A budget of exactly 0.00 is treated as no budget set, which moves to the top-up
            // recommendation branch below.
            if (dTotalMaxBudget != 0.00) {
                // A top-up prompt appears only when the budget exceeds the wallet balance, e.g.
                // budget 1500 against 1000 in the wallet; equal amounts show nothing.
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        relTopupLater.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                        btnSeeDetails.text = getString(R.string.topup_wallet)
                        tvwDateFlights.visibility = View.GONE
                    }
                }
            } else {
                if (isTopUp) {
                    // With no budget, the top-up recommendation is shown only while the wallet
                    // balance is above zero.
                    if (dWalletPoints > 0) {
                        relTopupLater.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                        btnSeeDetails.text = getString(R.string.topup_wallet)
                        tvwDateFlights.visibility = View.GONE
                    }
                }
            }
        }
        // countryFrom and countryTo must be set before this dialog is shown, or the !! throws.
        tvwCityFrom.text = countryFrom!!.code
        tvwCityFullFrom.text = SystemLib.toTitleCase(countryFrom!!.address)
        tvwCityTo.text = countryTo!!.code
        tvwCityFullTo.text = SystemLib.toTitleCase(countryTo!!.address)
        if (isRoundTrip) {
            ivRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        // Not cancelable: the user can only leave through the button or the top-up-later row, so
        // one of the navigation paths always runs.
        builder.setCancelable(false)
        // show() returns the dialog that the click handlers below dismiss, so every listener is
        // attached after this call.
        dialog = builder.show()

        // The Esal flow applies only to a booking that is confirmed, meaning none of the
        // unavailable, not-operational or not-bookable flags is set; otherwise the button opens
        // booking details.
        if (isEsalPayment && !isUnavailableBooking && !isNotOperational && !isNotBookable) {
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                dialog.dismiss()
                goToEsalPaymentDetails()
            }
        } else {
            btnSeeDetails.setOnClickListener {
                dialog.dismiss()
                goToBookingDetails(bookingid)
            }
        }

        // Only the label changes when bookingIdForChangeRequest is empty; the earlier listener
        // stays in place.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest) {
            btnSeeDetails.text = getString(R.string.go_to_akeedcare)
            if (!TextUtils.isEmpty(
                    FlyAkeedApp.getInstance()!!.bookingIdForChangeRequest
                )
            ) {
                btnSeeDetails.setOnClickListener {
                    finishOutboundActivity()
                    finishInboundActivity()
                    finishSearchRoutes()
                    startActivity(
                        Intent(
                            this@BookingSummaryActivity,
                            AkeedCareActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }

        //For the Wallet usewithin the settings
        if (isUseWalletFirst && (isUnavailableBooking || isNotOperational || isNotBookable)) {
            if (dTotalMaxBudget != 0.00) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        // These listeners are set last on purpose: they replace both the default
                        // see-details handler and the change-request handler, so the top-up path
                        // wins whenever its conditions hold.
                        btnSeeDetails.setOnClickListener {
                            dialog.dismiss()
                            val intent: Intent? = Intent(
                                this@BookingSummaryActivity,
                                TransferToWalletActivity::class.java
                            )
                            finishOutboundActivity()
                            finishInboundActivity()
                            startActivity(intent)
                            finish()
                        }
                        relTopupLater.setOnClickListener {
                            dialog.dismiss()
                            goToBookingDetails(bookingid)
                        }
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        btnSeeDetails.setOnClickListener {
                            dialog.dismiss()
                            val intent: Intent? = Intent(
                                this@BookingSummaryActivity,
                                TransferToWalletActivity::class.java
                            )
                            finishInboundActivity()
                            finishOutboundActivity()
                            startActivity(intent)
                            finish()
                        }
                        relTopupLater.setOnClickListener {
                            dialog.dismiss()
                            goToBookingDetails(bookingid)
                        }
                    }
                }
            }
        }
    }

    private fun goToEsalPaymentDetails() {
        val intent = Intent(this@BookingSummaryActivity, EsalPaymentDetailsActivity::class.java)
        // The payment details travel as JSON text; a null value is serialized by Gson as the
        // string "null".
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        intent.putExtra("BOOKING_ID", bookingid)
        // This activity is not finished here, so it stays alive to receive the
        // REQUEST_ESAL_PAYMENT result.
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    private fun finishSearchRoutes() {
        // The action comes from a string resource, so receivers must register the same resource
        // value to hear it.
        val routeIntent = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        routeIntent.putExtra("BOOKING_ID", bookingid)
        sendBroadcast(routeIntent)
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this@BookingSummaryActivity, BookingDetailsActivity::class.java)
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        intent.putExtra("BOOKING_ID", bookingID)
        intent.putExtra("DETAILS_ONLY", false)
        // WAITING marks a booking that could not be completed right away.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            intent.putExtra("WAITING", true)
        }
        // During a change request the details screen is not opened; this activity just finishes.
        if (!FlyAkeedApp.getInstance()!!.isChangeRequest) {
            startActivity(intent)
        }
        finish()
    }

    private fun goToAkeedCareSupportAndBookingDetails(bookingID: String) {
        val akeedcareIntent = Intent(this@BookingSummaryActivity, AkeedCareActivity::class.java)
        val bookingDetailsIntent =
            Intent(this@BookingSummaryActivity, BookingDetailsActivity::class.java)
        // The details screen opens without animation because AkeedCare is started on top of it
        // straight away.
        bookingDetailsIntent.flags = android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        // With an empty id only AkeedCare opens; otherwise details is started first so that
        // AkeedCare ends up on top.
        if (bookingID.isNotEmpty()) {
            akeedcareIntent.putExtra("BOOKING_ID", bookingID)
            bookingDetailsIntent.putExtra("BOOKING_ID", bookingID)
            bookingDetailsIntent.putExtra("DETAILS_ONLY", false)
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                bookingDetailsIntent.putExtra("WAITING", true)
            }
            startActivity(bookingDetailsIntent)
        }
        startActivity(akeedcareIntent)
        finish()
    }

}
