package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.EditBookingResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.toMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {
    var bookingFeeResponse: BookingFeeResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var dWalletPoints: Double = 0.0
    private var isCreditCardPaymentSelected: Boolean = false
    private var isEsalPaymentSelected: Boolean = false
    var isRoundTrip: Boolean = false
    var isTopUp: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nBookingFee: Double = 0.0
    private var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null

    private var isWalletRestrictedToFlightType = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false

    private var strRouteFrom: String = ""
    private var strRouteTo: String = ""
    private var dateFlights: String = ""
    private var dTotalMaxBudget: Double = 0.0

    //customer provide preference
    private var strPreferredCabins: String = ""
    private var strPrefAirlines: String = ""
    private var strMaxDuration: String = ""

    private var creditCardSelected: CreditCards? = null

    private var isVoucherValid: Boolean = false

    /**
     * Sends the edited booking request, then shows a success dialog or an error, and hides the
     * loading view in every callback path.
     */
    private fun submitEditBooking() {
        showLoadingView(getString(R.string.submitting_booking_request))
        // fails early when the booking details are missing
        unavailableBookingDetailsResponse?.data?.bookingDetail?.isRoundtrip!!
        val mapParam = HashMap<String, String>()
        // Throws if the booking id is missing, so nothing is sent for an unloaded booking.
        mapParam["bookingid"] = unavailableBookingDetailsResponse?.data?.bookingDetail?.bookingid!!
        // An empty budget field is sent as "0", which the success dialog also treats as "no max
        // budget".
        mapParam["max_price"] = if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtMaxBudget).text.toString())) {
            "0"
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).text.toString()
        }

        mapParam["cabin"] = strPreferredCabins
        mapParam["preferred_airline"] = strPrefAirlines
        mapParam["booking_interface"] = "mobile_android"
        mapParam["max_duration"] = strMaxDuration

        if (isCreditCardPaymentSelected) {
            // Sends an empty card id when no card is chosen, so the key is always present for
            // credit card payment.
            mapParam["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
        }

        // Defaults to "cc" when e-SAL is not chosen. This holds even when no card is picked,
        // unless the wallet step below replaces it.
        var strPaymentGateway: String = if (isEsalPaymentSelected) {
            "esal"
        } else {
            "cc"
        }

        // With wallet-first, "wallet" stands alone when it covers the price or no other method is
        // chosen. Otherwise the other gateway comes first, e.g. "esal,wallet" or "cc,wallet".
        if (isUseWalletFirst) {
            strPaymentGateway = if (isWalletAmountEnoughForTicketPrice || (!isCreditCardPaymentSelected && !isEsalPaymentSelected)) {
                "wallet"
            } else {
                "$strPaymentGateway,wallet"
            }
        }
        mapParam["payment_gateway"] = strPaymentGateway

        if (isVoucherValid) {
            // The trim drops spaces and control characters at both ends. A code that has not been
            // validated is sent as an empty string instead.
            mapParam["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        } else {
            mapParam["voucher_code"] = ""
        }

        FlyAkeedApp.getInstance()!!.api.updateBooking(loggedUser?.token, mapParam.toMap()).enqueue(object : Callback<EditBookingResponse> {
            override fun onFailure(call: Call<EditBookingResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), tag)
                // The failure dialog is shown only while the activity is not finishing. Otherwise
                // the message falls back to a snackbar.
                if (!isFinishing) {
                    SystemLib.displayFailedBooking(this@BookingDetailsActivity, strErrorMsg, getString(R.string.close), View.OnClickListener { }, isRoundTrip, true)
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), strErrorMsg, Snackbar.LENGTH_LONG)
                }
            }

            override fun onResponse(call: Call<EditBookingResponse>, response: Response<EditBookingResponse>) {
                val resultResponse: EditBookingResponse? = response.body()
                if (response.isSuccessful && resultResponse != null) {
                    hideSaveChanges()

                    if (resultResponse.data?.payment_methods != null) {
                        // isTopUp keeps its old value when the response has no payment methods. It
                        // throws if user_wallet or isTopUp is null.
                        isTopUp = resultResponse.data?.payment_methods?.user_wallet?.isTopUp!!
                    }

                    isFinishInitializing = false
                    // Clears the CVC after a successful submit so it is not kept on screen.
                    findViewById<EditText>(R.id.txtCvc).setText(null)

                    var successMessage = ""
                    // A null flag counts as false, so the fee is shown in SAR rather than miles.
                    if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                        successMessage = getString(R.string.confirmation_fee_succes_msg_miles, nBookingFee.toPriceFormat() + " " + getString(R.string.miles))
                    } else {
                        successMessage = getString(R.string.confirmation_fee_succes_msg_wallet, nBookingFee.toPriceFormat() + " " + getString(R.string.sar))
                    }
                    displaySuccessEditBooking(getString(R.string.booking_submitted), successMessage)

                } else {
                    var strErrorMsg = ""
                    try {
                        // A null body or a missing "error_message" key throws. The catch then
                        // shows the generic message without the not-deducted note.
                        var strError = response.errorBody()?.string()
                        strErrorMsg = JSONObject(strError).getString("error_message")
                        strErrorMsg += ". " + getString(R.string.you_werent_deducted)
                        Log.e(tag, "onResponse: $strError")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        strErrorMsg = getString(R.string.something_went_wrong_sorry)
                    }
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), strErrorMsg, Snackbar.LENGTH_SHORT)
                }
                hideLoadingView()
            }
        })
    }

    private fun displaySuccessEditBooking(title: String, msg: String) {
        val alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)
        val tvwDeparture = alertLayout.findViewById<View>(R.id.tvwDeparture) as TextView
        val tvwArrival = alertLayout.findViewById<View>(R.id.tvwArrival) as TextView
        val tvwDepartureTerminal = alertLayout.findViewById<View>(R.id.tvwDepartureTerminal) as TextView
        val tvwArrivalTerminal = alertLayout.findViewById<View>(R.id.tvwArrivalTerminal) as TextView
        val tvwBooked = alertLayout.findViewById<View>(R.id.tvwFlightBooked) as TextView
        val tvwTitle = alertLayout.findViewById<View>(R.id.tvwPaymentSuccess) as TextView
        val imgFlightRoundTrip = alertLayout.findViewById<View>(R.id.imgFlightRoundTrip) as ImageView
        val btnSeeDetails = alertLayout.findViewById<View>(R.id.btnSeeDetails) as Button
        val relTopupLater = alertLayout.findViewById<View>(R.id.relTopupLater) as RelativeLayout
        val tvwWalletTopUpMessage = alertLayout.findViewById<View>(R.id.tvwWalletTopUpMessage) as TextView
        val tvwDateFlight = alertLayout.findViewById<View>(R.id.tvwDateFlight) as TextView

        btnSeeDetails.setText(getString(R.string.close))

        tvwTitle.setText(title)
        tvwBooked.setText(msg)
        tvwDateFlight.setText(dateFlights)

        // Example: a budget of 1500 with 1000 in the wallet offers a top-up when isTopUp is set. A
        // budget of 0 offers one only if the wallet is above zero.
        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            //display topupwallet layout if wallet is enabled for the user and the wallet amount is less than the max budget
            if (dTotalMaxBudget > dWalletPoints) {
                if (isTopUp) {
                    relTopupLater.visibility = LinearLayout.VISIBLE
                    tvwWalletTopUpMessage.visibility = LinearLayout.VISIBLE
                    tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                    btnSeeDetails.text = getString(R.string.topup_wallet)
                    tvwDateFlight.visibility = LinearLayout.GONE
                }
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0) {
            //no max budget set (budget = 0)
            if (isTopUp && dWalletPoints > 0) {
                relTopupLater.visibility = LinearLayout.VISIBLE
                tvwWalletTopUpMessage.visibility = LinearLayout.VISIBLE
                tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlight.visibility = LinearLayout.GONE
            }
        }

        tvwDeparture.setText(strRouteFrom)
        tvwArrival.setText(strRouteTo)
        tvwDepartureTerminal.setText(countryFrom?.address)
        tvwArrivalTerminal.setText(countryTo?.address)
        if (isRoundTrip) imgFlightRoundTrip.setImageDrawable(ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.ic_roundtrip_gray))

        val alert = AlertDialog.Builder(this)
        alert.setView(alertLayout)
        alert.setCancelable(false)
        // The dialog cannot be cancelled, so it closes only through its buttons, and each of them
        // reloads or leaves the screen.
        val dialog = alert.show()
        // Both buttons close and reload by default. The block below may replace this listener, so
        // it must run after this one.
        btnSeeDetails.setOnClickListener { view ->
            dialog.dismiss()
            loadBookingDetails()
        }
        relTopupLater.setOnClickListener { view ->
            dialog.dismiss()
            loadBookingDetails()
        }

        //topup wallet
        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            //display topupwallet layout if wallet is enabled for the user and the wallet amount is less than the max budget
            if (dTotalMaxBudget > dWalletPoints) {
                if (isTopUp) {
                    btnSeeDetails.setOnClickListener { view ->
                        dialog.dismiss()
                        goToTopUpWallet()
                    }
                }
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0) {
            //no max budget set (budget = 0)
            if (isTopUp && dWalletPoints > 0) {
                btnSeeDetails.setOnClickListener { view ->
                    dialog.dismiss()
                    goToTopUpWallet()
                }
            }
        }

    }

    /**
     * Stores the wallet amount from the booking fee response and shows it as "(amount SAR)".
     */
    private fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        dWalletPoints = walletAmount

        val strWalletCurrentAmount = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = strWalletCurrentAmount
        //check if wallet point is restricted to certain flight type
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
    }

    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            // Throws if the selected card has no brand.
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }

}
