package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookingDetailsActivity : BaseActivity(),
    ActionBottomDialogFragment.ItemClickListener {
    private val tag = this::class.java.simpleName

    val gson = Gson()

    var bookingDetails: BookingDetailsResponse? = null
    var bookingID: String? = null

    private var strCheckInHotelDate: String? = null
    private var strCheckOutHotelDate: String? = null

    private var strRouteTo: String? = null
    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0

    private val passengerList = ArrayList<PassengersOfBookingDetails>()

    private var dMaxPricePerTicket: Double = 0.0

    private lateinit var onVoucherTextChangedListener: TextWatcher

    private lateinit var maxBudgetTextChangedListener: TextWatcher

    var loggedUser: LoginOtpResponse.User? = null

    private var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null

    private var isFinishInitializing = false

    private fun initializeEditMode() {
        // toInt() truncates, so a budget of 1499.9 shows as "1499".
        findViewById<EditText>(R.id.txtMaxBudget).setText(
            dMaxPricePerTicket.toInt().toString()
        )

        setTotalMaxTripPrice()
        // Listeners are attached only after the budget text is set, so that initial fill does not
        // fire them.
        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(
            onVoucherTextChangedListener
        )
        findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

        // Both wallet flags are read with !!, so the unavailable-booking response and its
        // bookingDetail must be loaded before this runs, or it throws. A split payment and a pure
        // wallet payment both turn on "use wallet first".
        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.isSplitPayment!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = true
        } else if (unavailableBookingDetailsResponse?.data?.bookingDetail?.isWalletPayment!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = true
        }

        // Set last, after the fields, listeners and switch are filled.
        isFinishInitializing = true
    }

    internal fun cancelBooking() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.please_wait))
                // A missing token or booking id is sent as an empty string instead of aborting.
                val result = viewModel.cancelBooking(
                    loggedUser?.token ?: "",
                    bookingID ?: ""
                )
                hideLoadingView()
                if (result) {
                    // Runs before finish() so the pending-changes state is cleared while the
                    // activity still exists.
                    hideSaveChanges()
                    finish()
                } else {
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.cant_cancel_this_flight),
                        -1
                    )
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.cant_cancel_this_flight),
                    -1
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.no_internet_connection),
                    -1
                )
            }
        }
    }

    private fun cancelPaidBooking() {
        lifecycleScope.launch {
            // Unlike cancelBooking, the loading view is shown outside the try. Both catch branches
            // still hide it.
            showLoadingView(getString(R.string.please_wait))
            try {
                bookingDetails = viewModel.cancelPaidBookingRequest(
                    loggedUser?.token ?: "",
                    bookingID ?: ""
                )

                val bundle = Bundle()
                // A null bookingID is logged as the text "null".
                bundle.putString("Booking ID", "${bookingID}")
                firebaseAnalytics.logEvent(
                    "BookingDetailsActivity-CancelPaidBooking",
                    bundle
                )

                if (bookingDetails?.data?.bookingDetail != null) {
                    showBookingDetails(bookingDetails)
                    val jsonBookingCreditCard = gson.toJson(
                        bookingDetails?.data?.bookingDetail?.purchase_card
                    )
                    // Gson writes a boolean false as "false", so a booking with no card object is
                    // skipped instead of being parsed into CreditCards.
                    if (jsonBookingCreditCard != "false") {
                        creditCardSelectedForPayment = gson.fromJson(
                            jsonBookingCreditCard, CreditCards::class.java
                        )
                    }

                    // A null flag counts as false.
                    setChangeAndCancelRequestedButtonView(
                        bookingDetails?.data?.bookingDetail?.isCancelPaidBooking == true
                    )

                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.your_request_to_cancel_msg),
                        -1
                    )
                    // On this success path the loading view is not hidden here.
                    getTicketInformation()
                } else {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.cant_cancel_this_flight),
                        -1
                    )
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.cant_cancel_this_flight),
                    0
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.unstable_conn),
                    0
                )
            }
        }
    }

    private fun goToHotelsAkeedSiteAndSearch() {
        val strLangCode: String
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            strLangCode = "en"
        } else {
            strLangCode = "ar"
        }

        // %7C is the URL-encoded "|". Infants are counted with children: 2 adults, 1 child and 1
        // infant give "2%7C2", and with ages 5 and 1 the segment becomes "2%7C2~5,1".
        val strPassengerCount = "${nAdults}%7C${nChildren + nInfants}"
        val strChildrenAges =
            if (passengerList.size > 0) {
                val sb = StringBuilder()
                sb.append(strPassengerCount)
                sb.append("~")
                for (adt in passengerList) {
                    // Locale.ENGLISH keeps the lower-casing independent of the device language, so
                    // "INFANT" still matches.
                    val strPC = adt.type?.toLowerCase(Locale.ENGLISH)
                    if (TextUtils.equals(
                            "infant",
                            strPC
                        ) ||
                        TextUtils.equals("child", strPC)
                    ) {
                        sb.append(adt.age.toString() + ",")
                    }
                }
                // Remove the last separator
                val strFinal = sb.toString().substring(0, sb.toString().length - 1)
                strFinal
            } else {
                strPassengerCount
            }
        val strHotelSearchURL: String =
            "${ApiLibrary.getBaseUrlHotels()}$strLangCode/result/$strRouteTo/$strCheckInHotelDate" +
                    "/$strCheckOutHotelDate/$strChildrenAges/${FlyAkeedApp.getInstance()!!.defaultCurrency!!.code}" +
                    "?auth=${loggedUser?.token}" +
                    "&app=1" +
                    "&flight=1" +
                    "&nat=129" +
                    "&red=0"

        // Only the part before "?auth=" is logged, so the token never reaches the log.
        Log.e(tag, "HOTEL_URL" + strHotelSearchURL.substringBefore("?auth="))

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("URL_WEB", strHotelSearchURL)
        intent.putExtra("TITLE", getString(R.string.hotel_deals))
        startActivity(intent)
    }
}
