package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_booking_summary.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : MyMainCompatActivity() {
    private val hmAirlines: HashMap<String, String> = HashMap()
    private var loggedUser: LoginOtpResponse.User? = null
    private var settingsResponse: SettingsResponse? = null
    private var strEmail: String? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    var currencySelected: Currency? = null
    var nBookingFee: Double = 0.toDouble()
    var dTotalMaxBudget: Double = 0.toDouble()
    var dMaxPricePerTicket: Double = 0.toDouble()
    var bookingFeeResponse: BookingFeeResponse? = null
    var isVoucherValid = false
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var dWalletPoints: Double = 0.toDouble()
    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    var isRoundTrip = false
    private var outbound_flightID: String? = null
    private var inbound_flightID: String? = null

    fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val parameters = HashMap<String, String?>()

        val flightType = if (isRoundTrip) "R" else "O"
        val strPassengerCount =
                (nAdults + nChildren + nInfants).toString()
        // calendarDeparture must be set before this is called; otherwise it throws.
        val strDepartDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        var strAirlineIataCode = ""


        if (hmAirlines.size > 0) {
            for (entry in hmAirlines.entries) {
                strAirlineIataCode += entry.key + ","
            }
            // Drops the trailing comma, so keys "SV" and "EK" give "SV,EK". The order follows
            // HashMap iteration, not insertion. With no airlines the value stays an empty string.
            strAirlineIataCode =
                    strAirlineIataCode.substring(0, strAirlineIataCode.length - 1)
        }

        parameters["flight_type"] = flightType
        parameters["from"] = countryFrom!!.code
        parameters["to"] = countryTo!!.code
        parameters["cabin"] =
                FlyAkeedApp.getInstance()!!.selectedCabins
        parameters["pref_airlines"] = strAirlineIataCode
        parameters["pass_count"] = strPassengerCount
        parameters["dep_date"] = strDepartDate
        parameters["currency"] = currencySelected!!.code!!.toUpperCase()
        // ret_date is sent only for round trips, which then need calendarReturn.
        if (isRoundTrip) parameters["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn!!.time)
        if (isCheckVoucher) parameters["voucher_code"] = txtVoucherCode.text.toString().trim { it <= ' ' }
        // Keys are indexed, for example "passengers[0]" and "passengers[1]", in list order.
        for (x in SystemLib.lstPassengers.indices) {
            parameters["passengers[$x]"] =
                    SystemLib.lstPassengers[x].passengerid
        }
        parameters["booking_interface"] = "mobile_android"

        // The flight IDs may be null and are then sent as null values.
        parameters["outbound_flightID"] = outbound_flightID
        parameters["inbound_flightID"] = inbound_flightID

        parameters["session_id"] = FlyAkeedApp.getInstance()
            ?.sessionId


        parameters["outbound_type"] = "0"
        parameters["inbound_type"] = "0"


        // A voucher check clears the earlier voucher state and error before asking again, so a
        // stale valid flag never survives a new check.
        if (isCheckVoucher) {
            progressVoucher.visibility = View.VISIBLE
            tvwVoucherDiscount.visibility = View.GONE
            isVoucherValid = false
            tlVoucherCode.isErrorEnabled = false
            tlVoucherCode.error = null

            // An empty or blank code sends no request and leaves isVoucherValid false.
            if (TextUtils.isEmpty(txtVoucherCode.text.toString().trim { it <= ' ' })) {
                progressVoucher.visibility = View.GONE
                tvwVoucherDiscount.visibility = View.GONE
                tlVoucherCode.isErrorEnabled = false
                tlVoucherCode.error = null
                return
            }
        } else {
            // Connectivity is checked only on the full booking-fee path; voucher checks skip it.
            var strErrorMessage = ""
            var isInternetAvailable = false
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            if (activeNetwork != null) {
                // A failover message may be set even when the network still counts as available,
                // and then the request goes ahead.
                if (activeNetwork.isFailover) strErrorMessage = getString(R.string.internet_fail_over)
                if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) isInternetAvailable =
                        true
            } else strErrorMessage = getString(R.string.no_internet_connection)
            if (!isInternetAvailable) {
                // The retry listener calls this method again with the same voucher flag.
                SystemLib.displayErrorInBookingSummary(
                    this@BookingSummaryActivity,
                    getString(R.string.something_went_wrong),
                    strErrorMessage,
                    getString(R.string.please_try_again),
                    View.OnClickListener { getBookingFeeAndGetVoucherDisc(isCheckVoucher); },
                    false
                )
                return
            }
            showShimmerLoadingPaymentTypes()
            showLoadingView(getString(R.string.finishing_up))
        }


        // Call api
        var call: Call<BookingFeeResponse?>? = null
        val apiService = FlyAkeedApp.getInstance()
            ?.api
        if (apiService != null) {

            call = apiService.getBookingFee(
                    if (loggedUser == null) null else loggedUser!!.token, parameters.toMap()
            )
        }

        // The master pricer API replaces the default one when enabled in settings
        if (settingsResponse?.data?.isEnableMasterPricer == true) {
            // When the master pricer is enabled this replaces the call built above, so only one
            // request is sent. With no logged user the token is null.
            call = FlyAkeedApp.getInstance()?.newApi?.getBookingFee(
                loggedUser?.token, parameters.toMap() as Map<String, String>
            )
        }

        // If neither service is available, call is null and no request is sent.
        call?.enqueue(BookingFeeCallback(this, isCheckVoucher))
    }

    fun computeAndSetTotalMaxBudget() {
        val totalPassengers = nAdults + nChildren + nInfants
        var newDbBookingFee = nBookingFee

         // When miles are used first, the booking fee is left out of the budget.
         if(bookingFeeResponse?.data?.isUseMilesFirst == true) newDbBookingFee = 0.0

        // A max price of zero or less means no limit, shown as "any price".
        if (dMaxPricePerTicket > 0) {
            // Fee 50, max 500 per ticket, 3 passengers gives 50 + 500 * 3 = 1550.
            dTotalMaxBudget = newDbBookingFee + dMaxPricePerTicket * totalPassengers
            if (isVoucherValid) {
                // Only FIXED vouchers lower the budget here. A FIXED discount of 100 turns 1550
                // into 1450, and a missing amount counts as 0.
                if ((voucherInfo != null) and (voucherInfo?.voucher_info?.discount_type == "FIXED")) {
                    dTotalMaxBudget = newDbBookingFee +
                        (dMaxPricePerTicket * totalPassengers) - (voucherInfo?.discount_info?.discountAmount?: 0.00)
                }
            }
            // A discount that brings the budget to zero or below also shows "any price".
            if (dTotalMaxBudget > 0) {
                tvwTotalPrice.text = dTotalMaxBudget.toPriceFormat()
                tvwCurrencyTotalTrip.text = currencySelected?.getCodeTranslated(this)
            } else {
                tvwTotalPrice.text = getString(R.string.any_price)
                tvwCurrencyTotalTrip.text = ""
            }
        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
            tvwCurrencyTotalTrip.text = ""
        }
    }

    fun setWalletColorStatus() {
        // Accent is the default color, and the branches below may override it.
        tvwWalletCurrentAmount.setTextColor(
            ContextCompat.getColor(
                this@BookingSummaryActivity,
                R.color.colorAccentDark
            )
        )

        /**
         * This part sets the default color for wallet according to remaining balance.
         */
        if (dWalletPoints == 0.0) {
            tvwWalletCurrentAmount.setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    R.color.dark_red
                )
            )
        } else {
            val data = bookingFeeResponse?.data ?: return
            // Top-up warnings apply only to GCC or MENA flights. A null flag does not count as
            // false, so it does not return here.
            if(data.isGccFlight == false && data.isMenaFlight == false) return

            // if wallet is less than the international top-up amount
            if (bookingFeeResponse != null) {
                // A missing or unparseable international top-up counts as 0.0, so the balance is
                // never below it and the color stays accent.
                if ((dWalletPoints <
                            bookingFeeResponse?.data
                                ?.payment_methods
                                ?.wallet_topup
                                ?.international
                                ?.toDoubleOrNull() ?: 0.00)
                ) {
                    tvwWalletCurrentAmount.setTextColor(
                            ContextCompat.getColor(
                                    this@BookingSummaryActivity,
                                    R.color.dark_red
                            )
                    )
                }
            }
        }
    }

    private fun getUserProfile() {
        val apiService = FlyAkeedApp.getInstance()!!
            .api
        val call = apiService.getUserProfile(
            loggedUser?.token,
            FlyAkeedApp.getInstance()?.defaultLang
        )

        call.enqueue(object : Callback<UserProfile?> {
            override fun onResponse(
                call: Call<UserProfile?>,
                response: Response<UserProfile?>
            ) {
                val mUserProfile = response.body()
                if (response.isSuccessful && mUserProfile != null) {
                    // The first card whose ID equals default_cc becomes the default. Without a
                    // match it is left unset.
                    for (creditCards in mUserProfile.data.cc_list) {
                        if (mUserProfile.data.default_cc != null)
                            if (mUserProfile.data.default_cc == creditCards.credit_cardid) {
                                mUserProfile.data.defaultCreditCard = creditCards
                                break
                            }
                    }
                    loggedUser?.userProfile = mUserProfile
                    // The refreshed profile is saved only when a user is logged in.
                    if (loggedUser != null) FlyAkeedApp.getInstance()
                        ?.saveLoggedUser(loggedUser)

                    val strHintEmail = getString(R.string.add_email)

                    // strEmail becomes an empty string when the primary email is missing or blank.
                    strEmail = ""
                    if (loggedUser?.userProfile?.data?.primary_email?.isBlank() == false) {
                        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                    }
                } else {
                    // Reading errorBody can throw IOException, which falls back to the unstable
                    // connection message.
                    try {
                        SystemLib.showSnackBarError(
                                (findViewById<View>(R.id.activity_booking_summary) as LinearLayout),
                                SystemLib.generateErrorMessage(
                                        response.errorBody()?.string(), getString(R.string.unable_to_get_booking_fee),
                                        getString(R.string.unable_to_process_request), "BookingSummaryActivity"
                                ),
                                0
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                                (findViewById<View>(R.id.activity_booking_summary) as LinearLayout),
                                getString(R.string.unstable_conn), 0)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                SystemLib.showSnackBarError((findViewById<View>(R.id.activity_booking_summary) as LinearLayout), SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),  getString(R.string.unable_to_process_request), "BookingSummaryActivity"
                ), 0)
            }
        })
    }
}
