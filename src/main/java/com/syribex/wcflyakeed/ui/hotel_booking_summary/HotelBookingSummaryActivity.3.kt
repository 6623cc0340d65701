package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import java.io.IOException

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    
    private var hotelSelected: Hotel? = null
    
    private var loggedUser: LoginOtpResponse.User? = null
    
    private var roomSelected: HotelInformation.List? = null
    
    private val TAG = HotelBookingSummaryActivity::class.java.simpleName
    
    /**
     * These shimmers are placeholders for each room's refundable label. They are hidden once the
     * policy request finishes with data or with an IOError.
     */
    private val arrRoomShimmerIsRefundable: ArrayList<ShimmerFrameLayout> = ArrayList<ShimmerFrameLayout>()
    
    /**
     * This stays empty until a booking response arrives.
     */
    private var strBookingID = ""
    
    /**
     * Both observers are bound to this activity's lifecycle, so states are delivered only while it
     * is active.
     */
    private fun initObservers() {
        // Observe cancellation policy state
        viewModel.cancellationPolicyState.observe(this, Observer { state ->
            handleCancellationPolicyState(state)
        })
        
        // Observe book hotel state
        viewModel.bookHotelState.observe(this, Observer { state ->
            handleBookHotelState(state)
        })
    }
    
    private fun handleCancellationPolicyState(state: HotelBookSummaryCancellationPolicyState) {
        // Loading emissions are ignored; the UI only changes once a request has finished, whether
        // it succeeded or failed.
        if (!state.isLoading) {
            hideShimmerLoadingPolicies()
            hideErrorMessageView()
            
            if (state.data != null) {
                val cancellationPolicy = state.data
                if (cancellationPolicy?.data != null) {
                    if (cancellationPolicy.data != null) {
                        // The fetched policy is stored on the selected room so later steps read it
                        // from there. roomSelected must already be set when this state arrives.
                        roomSelected!!.policy = cancellationPolicy.data
                        if (cancellationPolicy.data!!.bookable) {
                            hideErrorMessageView()
                        } else {
                            showErrorMessage(
                                getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                                getString(com.syribex.wcflyakeed.R.string.please_try_again)
                            )
                        }
                    } else {
                        showErrorMessage(
                            getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                    
                    // Only the first policy is used for the grand price and the price-change
                    // check. An empty list leaves both untouched.
                    if (cancellationPolicy.data!!.policies.size > 0) {
                        val dPrice = cancellationPolicy.data!!.policies[0].chargeValue
                        val strCurrency = cancellationPolicy.data!!.policies[0].getCurrency(this)
                        val strPoliciesCode = cancellationPolicy.data!!.code
                        setGrandPrice(dPrice, strCurrency, strPoliciesCode)
                        
                        // The room's listed price (price_2 parsed as a Double) is compared exactly
                        // with the first policy's charge. For example, 450.0 against 450.0 hides
                        // the banner, while 450.0 against 475.5 shows it with the new formatted
                        // price.
                        if (roomSelected!!.price_2!!.toDouble() != cancellationPolicy.data!!.policies[0].chargeValue) {
                            relIsPriceChanged.visibility = View.VISIBLE
                            val strRoomPriceChangeTo: String = cancellationPolicy.data!!.policies[0].getPriceFormatted(this)
                            // Html.fromHtml with a flags argument exists only from API 24 (N).
                            // Older devices use the single-argument overload.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                tvwBookingPriceHasChangedTo.text = Html.fromHtml(
                                    getString(
                                        com.syribex.wcflyakeed.R.string.room_price_change_to,
                                        strRoomPriceChangeTo
                                    ), Html.FROM_HTML_MODE_COMPACT
                                )
                            } else {
                                tvwBookingPriceHasChangedTo.text = Html.fromHtml(
                                    getString(
                                        com.syribex.wcflyakeed.R.string.room_price_change_to,
                                        strRoomPriceChangeTo
                                    )
                                )
                            }
                            
                            focusOnView(relIsPriceChanged)
                            SystemLib.showSnackBar(
                                activity_hotel_booking_summary,
                                tvwBookingPriceHasChangedTo.text.toString(),
                                -1,
                                R.color.colorTertiaryDark
                            )
                        } else {
                            relIsPriceChanged.visibility = View.GONE
                        }
                    }
                    
                    if (cancellationPolicy.data!!.rateComments != null && cancellationPolicy.data!!.rateComments!!.isNotEmpty()) {
                        // Old rows are cleared first, so a state that is delivered again does not
                        // stack duplicate comments.
                        tblRateComments.removeAllViews()
                        for (strData in cancellationPolicy.data!!.rateComments!!) {
                            val v: RelativeLayout =
                                LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(
                                    com.syribex.wcflyakeed.R.layout.layout_hotel_cancellation_row,
                                    null
                                ) as RelativeLayout
                            val tvwCancellationText =
                                v.findViewById<TextView>(R.id.tvwCancellationText)
                            tvwCancellationText.text = strData
                            
                            // On any theme other than FLYAKEED, the row text takes the app's
                            // eighth colour instead of the layout's colour.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            }
                            
                            tblRateComments.addView(v)
                        }
                    }
                    
                    displayPolicies(cancellationPolicy.data!!)
                } else {
                    cardImportantNotes.visibility = View.GONE
                    showErrorMessage(
                        getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                        getString(com.syribex.wcflyakeed.R.string.please_try_again)
                    )
                }
                
                // Wallet points come from the logged user, which must be non-null here.
                setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                
                // The booking button is validated before it is re-enabled, and the per-room
                // refundable shimmers are hidden only after policy data has arrived.
                validateBookHotelsButton()
                
                hideLoadingView()
                btnBookHotel.isEnabled = true
                
                for (s in arrRoomShimmerIsRefundable) {
                    s.visibility = View.GONE
                }
            } else {
                // Only HttpError and IOError are handled. Any other error type, or a null
                // errorType, only hides the important-notes card.
                val error = state.errorType
                when (error) {
                    is com.syribex.wcflyakeed.utils.ErrorType.HttpError -> {
                        val strError = getString(com.syribex.wcflyakeed.R.string.cant_book_this_room)
                        Log.e(TAG, error.message)
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, strError, 0)
                        showErrorMessage(
                            strError,
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                    is com.syribex.wcflyakeed.utils.ErrorType.IOError -> {
                        // The IOError path re-enables the button and hides the shimmers itself.
                        // The HttpError path leaves them as they are.
                        hideShimmerLoadingPolicies()
                        hideLoadingView()
                        btnBookHotel.isEnabled = true
                        for (s in arrRoomShimmerIsRefundable) {
                            s.visibility = View.GONE
                        }
                        val errorMessage: String = SystemLib.generateFailureErrorMessage(
                            error.throwable,
                            getString(com.syribex.wcflyakeed.R.string.unstable_conn),
                            getString(com.syribex.wcflyakeed.R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMessage, -1)
                        showErrorMessage(
                            getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                }
                // The important-notes card is hidden for every failed policy request.
                cardImportantNotes.visibility = View.GONE
            }
        }
    }
    
    private fun handleBookHotelState(state: HotelBookingSummaryBookHotelState) {
        if (!state.isLoading) {
            hideErrorMessageView()
            
            if (state.data != null) {
                val bookHotelResponse = state.data
                // The booking ID is kept before the status check, so it is set even when
                // statusCode is not 200.
                strBookingID = bookHotelResponse!!.data.bookingid
                
                // Payment and booking IDs are logged only in the Dev environment.
                if (ApiLibrary.flyAkeedEnvironment === com.syribex.wcflyakeed.Classes.Environments.Dev) {
                    if (bookHotelResponse.data.payment_details != null) {
                        Log.wtf(TAG, "Payment ID: " + bookHotelResponse.data.payment_details.paymentID)
                    }
                    Log.wtf(TAG, "Booking ID: $strBookingID")
                }
                
                // This is the statusCode carried in the response body. Only 200 counts as a
                // successful booking; any other value shows the can't-book snackbar.
                if (bookHotelResponse.statusCode == 200) {
                    val strTitle = getString(com.syribex.wcflyakeed.R.string.booking_successful)
                    val strMessage = getString(com.syribex.wcflyakeed.R.string.hotel_booked)
                    displaySuccessBooking(
                        strTitle,
                        strMessage,
                        strBookingID,
                        hotelSelected!!,
                        tvwRoomsAndNight.text.toString()
                    )
                } else {
                    SystemLib.showSnackBarError(
                        activity_hotel_booking_summary,
                        getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                        0
                    )
                }
            } else {
                val error = state.errorType
                when (error) {
                    is com.syribex.wcflyakeed.utils.ErrorType.HttpError -> {
                        val errorMsg = getString(com.syribex.wcflyakeed.R.string.cant_book_this_room)
                        try {
                            if (error.message.isNotEmpty()) {
                                Log.e(TAG, error.message)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMsg, 0)
                    }
                    is com.syribex.wcflyakeed.utils.ErrorType.IOError -> {
                        error.throwable.printStackTrace()
                        dismissBookingProgressDialog()
                        val errorMessage: String = SystemLib.generateFailureErrorMessage(
                            error.throwable,
                            getString(com.syribex.wcflyakeed.R.string.unstable_conn),
                            getString(com.syribex.wcflyakeed.R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMessage, -1)
                    }
                }
            }
            // The progress dialog is dismissed for every finished state, whether it succeeded or
            // failed.
            dismissBookingProgressDialog()
        }
    }
    
    private fun displayInitialPaymentSelected() {
        displayBusinessTripOtpion()
        
        if (FlyAkeedApp.getInstance()!!.isBusinessTripHotel) {
            // callOnClick runs only the attached listener, not the toggle that performClick would
            // do, so the default payment goes through the same handling as a user's choice.
            // Business-trip hotels default to corporate payment and all others to credit card.
            cbCorporatePayment.callOnClick()
        } else {
            cbCreditCard.callOnClick()
        }
    }
}
