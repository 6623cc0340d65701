package com.syribex.wcflyakeed.Activities

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : MyMainCompatActivity() {
    private var progressBooking: Dialog? = null
    private var strEmail: String? = ""
    private var selectedInBound: InBound? = null
    private var selectedOutbound: Outbound? = null

    private lateinit var strPaymentGateway: String
    var isCheckedCreditCardPayment = false
    var isCorporatePayment = false
    var isEsalPayment = false
    var isBankTransferPayment = false
    var creditCardSelected: CreditCards? = null
    private var loggedUser: LoginOtpResponse.User? = null
    var corporateSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null

    var isSeatsAvailable: Boolean = false

    var bookingid: String? = null


    var nBookingFee = 0.0

    var bookingFeeResponse: BookingFeeResponse? = null

    private var settingsResponse: SettingsResponse? = null

    var isUseWalletFirst: Boolean = false
    var isUnavailableBooking: Boolean = false
    var isNotOperational: Boolean = false
    var isNotBookable: Boolean = false
    private var isWaitingFlight: Boolean = false
    var isRoundTrip = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isTopUp = false
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var isVoucherValid: Boolean = false
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private fun startBookingFlight(cvc: String?, bankID: String?) {
        if (isEsalPayment) {
            progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, true)
        } else {
            progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, getString(R.string.booking_your_flight2))
        }
        progressBooking?.show()
        // "0" marks a leg as unavailable and "1" as available. A one-way trip sends an empty
        // inbound_type.
        val outbound_type = if (FlyAkeedApp.getInstance()!!.isOutboundUnavailable) {
            "0"
        } else {
            "1"
        }
        val inbound_type = if (isRoundTrip) {
            if (FlyAkeedApp.getInstance()!!.isInboundUnavailable) {
                "0"
            } else {
                "1"
            }
        } else {
            ""
        }
        // An empty budget field is sent as "0". It is only posted for waiting bookings.
        val maxBudget = if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()))
            "0"
        else
            findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()

        var outbound_flightID = ""
        var inbound_flightID = ""

        // A booking becomes a waiting booking when seats are not available, the flight is not
        // operational or not bookable, or either leg is marked unavailable. This flag drives the
        // "wait" field and decides whether max_price is posted.
        isWaitingFlight = if (!isSeatsAvailable || isNotOperational || isNotBookable || FlyAkeedApp.getInstance()!!.isInboundUnavailable || FlyAkeedApp.getInstance()!!.isOutboundUnavailable) {
            true
        } else {
            false
        }
        val strIsWaitingFlight = if (isWaitingFlight) {
            "1"
        } else {
            "0"
        }

        // Unavailable flights are sent as a comma-separated list of flight IDs
        if (FlyAkeedApp.getInstance()?.isOutboundUnavailable == true) {
            SystemLib.selectedUnavailableOutbound.forEach { i ->
                outbound_flightID += (i.value as Outbound).flightID + ","
            }
            // This drops the trailing comma, so IDs A and B give "A,B". An empty selection leaves
            // the value as "".
            outbound_flightID = outbound_flightID.dropLast(1)
        } else {
            // On a round trip with the inbound available, the outbound ID comes from the outBound
            // paired with selectedInBound, not from selectedOutbound. If the app instance is null,
            // the comparison with false fails and selectedOutbound is used.
            outbound_flightID = if (isRoundTrip && FlyAkeedApp.getInstance()?.isInboundUnavailable == false) {
                selectedInBound?.outBound?.flightID ?: ""
            } else {
                selectedOutbound?.flightID ?: ""
            }
        }

        if (isRoundTrip) {
            if (FlyAkeedApp.getInstance()?.isInboundUnavailable == true) {
                SystemLib.selectedUnavailableInbound.forEach { i ->
                    inbound_flightID += (i.value as InBound).flightID + ","
                }
                inbound_flightID = inbound_flightID.dropLast(1)
            } else {
                inbound_flightID = if (selectedInBound != null && FlyAkeedApp.getInstance()?.isOutboundUnavailable == false) {
                    selectedInBound?.outBound?.flightID ?: ""
                } else {
                    selectedInBound?.flightID ?: ""
                }
            }
        } else {
            inbound_flightID = ""
        }

        val postBookings = HashMap<String, String?>()
        postBookings["session_id"] = FlyAkeedApp.getInstance()!!.sessionId
        postBookings["phone1_type"] = "mobile"
        postBookings["phone1_country"] = loggedUser?.userProfile?.data?.phone_country ?: ""
        postBookings["phone1_no"] = loggedUser?.userProfile?.data?.phone_number ?: ""
        postBookings["email"] = strEmail
        postBookings["outbound_flightID"] = outbound_flightID
        postBookings["outbound_type"] = outbound_type
        postBookings["inbound_flightID"] = inbound_flightID
        postBookings["inbound_type"] = inbound_type
        postBookings["wait"] = strIsWaitingFlight
        postBookings["booking_interface"] = "mobile_android"
        // The gateway starts as "cc", and each later payment flag overwrites it. If several flags
        // are set, the last one checked wins, in the order esal, bank, then corporate. If none is
        // set and the wallet is not used, "cc" is sent even without a purchase_card.
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            val creditCardID = creditCardSelected?.credit_cardid.orEmpty()
            postBookings["purchase_card"] = creditCardID
        }

        if (isEsalPayment) {
            strPaymentGateway = "esal"
        }

        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            postBookings["bank_id"] = bankID
        }

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
            corporateSelected?.let {
                val corpId = it.corp_id
                postBookings["corp_id"] = corpId
            }

            purposeSelected?.let {
                val purpID = it._id
                postBookings["purpose_of_travel_id"] = purpID
            }
            val employeeNotes = findViewById<EditText>(R.id.txtEmployeeNotes).text.toString().trim()

            if (!TextUtils.isEmpty(employeeNotes))
                postBookings["employee_note"] = employeeNotes
        }

        // When the wallet is used first and covers the ticket, "wallet" replaces any other choice.
        // Otherwise it is appended as a second gateway, for example "corporate" becomes
        // "corporate,wallet". With no other method flagged, the result is plain "wallet".
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                strPaymentGateway = if (isCheckedCreditCardPayment || isCorporatePayment || isEsalPayment || isBankTransferPayment) {
                    strPaymentGateway + ",wallet"
                } else {
                    "wallet"
                }
            }
        }

        postBookings["payment_gateway"] = strPaymentGateway
        // The same three flags choose the unavailable-booking endpoint further down. A valid
        // voucher is posted only if the response object for that path is present: voucherInfo
        // here, checkVoucherResponse otherwise.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (isVoucherValid) {
                voucherInfo?.let {
                    // Locale.ENGLISH keeps upper-casing independent of the device locale, so
                    // letters such as "i" do not change to a locale-specific form.
                    postBookings["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().trim { it <= ' ' }.uppercase(Locale.ENGLISH)
                }
            }
        } else {
            if (isVoucherValid) {
                checkVoucherResponse?.let {
                    postBookings["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().trim { it <= ' ' }.uppercase(Locale.ENGLISH)
                }
            }
        }
        if (isWaitingFlight) {
            postBookings["max_price"] = maxBudget
        }

        postBookings["cvc"] = cvc

        // Passengers are keyed passengers[0], passengers[1] and so on, in lstPassengers order.
        SystemLib.lstPassengers.forEachIndexed { ix, passengers ->
            postBookings["passengers[$ix]"] = passengers.passengerid
        }

        // Creating both calls sends nothing, because only the one enqueued below is executed. When
        // master pricer is enabled, newApi versions replace both calls.
        var callBookingFlightInterface = FlyAkeedApp.getInstance()?.api?.postBooking(postBookings.toMap(), loggedUser?.token
                ?: "", FlyAkeedApp.getInstance()?.getDefaultLang())
        var callBookingFlightUnavailableInterface = FlyAkeedApp.getInstance()?.api?.postBookingWithUnavailable(postBookings.toMap(), loggedUser?.token
                ?: "", FlyAkeedApp.getInstance()?.getDefaultLang())

        settingsResponse?.data?.let {
            if (it.isEnableMasterPricer()) {
                callBookingFlightInterface = FlyAkeedApp.getInstance()?.newApi?.postBooking(postBookings.toMap(), loggedUser?.token, FlyAkeedApp.getInstance()?.getDefaultLang())
                callBookingFlightUnavailableInterface = FlyAkeedApp.getInstance()?.newApi?.postBookingWithUnavailable(postBookings.toMap(), loggedUser?.token, FlyAkeedApp.getInstance()?.getDefaultLang())
            }
        }

        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            callBookingFlightUnavailableInterface?.enqueue(object : Callback<UnavailableBookingDetails> {
                override fun onResponse(call: Call<UnavailableBookingDetails>, response: Response<UnavailableBookingDetails>) {
                    val resource = response.body()
                    if (response.isSuccessful && resource != null) {
                        bookingid = resource.data.bookingid
                        resource.data?.bookingDetail?.let {
                            if (resource.data.bookingDetail.edit_payment_methods != null) {
                                // If edit_payment_methods is present but user_wallet is null, the
                                // !! throws inside the callback.
                                isTopUp = resource.data.bookingDetail.edit_payment_methods.user_wallet!!.isTopUp
                            }
                        }
                        // The fee is labelled in miles when the booking fee response says miles
                        // are used first, and in the R.string.sar unit otherwise.
                        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                            displaySuccessBooking(
                                    getString(R.string.booking_submitted)
                                    ,
                                    getString(R.string.confirmation_fee_succes_msg_miles, "${toPriceFormat(nBookingFee)} ${getString(R.string.miles)}")
                            )
                        } else {
                            displaySuccessBooking(
                                    getString(R.string.booking_submitted)
                                    ,
                                    getString(R.string.confirmation_fee_succes_msg_wallet, "${toPriceFormat(nBookingFee)} ${getString(R.string.sar)}")
                            )
                        }
                        dismissBookingProgressDialog()
                    } else {
                        var errMessage: String
                        var errorCode: String? = null
                        try {
                            // A null or non-JSON body, or a missing key, lands in the catch and
                            // shows only the not-deducted message. Because error_message is read
                            // before code, a body without error_message also leaves errorCode
                            // null.
                            val errorBody = response.errorBody()?.string()
                            val jsonObjectError = JSONObject(errorBody)
                            val eMessage = jsonObjectError.getString("error_message")
                            errorCode = jsonObjectError.getString("code")
                            errMessage = "$eMessage. ${getString(R.string.you_werent_deducted)}"
                            Log.e("BookingSummaryActivity", "onResponse: $errorBody")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errMessage = getString(R.string.you_werent_deducted)
                        }

                        // For code "0005", the server's message is replaced by the generic
                        // booking-failed text.
                        if (TextUtils.equals("0005", errorCode)) {
                            errMessage = "${getString(R.string.booking_failed)}. ${getString(R.string.you_werent_deducted)}"
                        }
                        // When the activity is finishing, a snackbar is used instead of the
                        // failed-booking dialog.
                        if (!isFinishing)
                            SystemLib.displayFailedBooking(this@BookingSummaryActivity, errMessage, getString(R.string.close), View.OnClickListener { }, isRoundTrip, true)
                        else
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), errMessage, 0)
                        Log.e("BookingSummaryActivity", errMessage)
                    }
                    // This runs after both the success and the error branch. On success the dialog
                    // is dismissed a second time.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<UnavailableBookingDetails>, t: Throwable) {
                    dismissBookingProgressDialog()
                    val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), errorMessage, 0)
                }
            })
        } else {
            callBookingFlightInterface?.enqueue(StartBookingFlightCallback(this))
        }
    }

}
