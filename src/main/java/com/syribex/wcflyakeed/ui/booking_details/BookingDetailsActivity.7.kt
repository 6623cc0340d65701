package com.syribex.wcflyakeed.ui.booking_details

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.android.synthetic.main.activity_booking_details.*
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class BookingDetailsActivity : AppCompatActivity(), ActionBottomDialogFragment.ItemClickListener {
    var bookingID: String? = null

    var isRoundTrip = false
    private var isUnavailableBooking = false

    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    var bookingDetails: BookingDetailsResponse? = null
    var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null
    private val gson = Gson()

    var isHistoryDetails = false

    var loggedUser: LoginOtpResponse.User? = null

    val passengerList: ArrayList<PassengersOfBookingDetails> = ArrayList()

    /**
     * Fills the header from the locally stored booking in one coroutine, then loads full details
     * either through the view model (suspend call) or, for unavailable bookings, through a
     * Retrofit callback. The two coroutines are launched separately, so the detail fetch does not
     * wait for the header.
     */
    private fun loadBookingDetails() {
        lifecycleScope.launch {
            val departureDate: String
            var arriveDateLabel: String? = ""
            var departureDateLabel: String? = ""
            var returnDate: String? = ""

            if (!isHistoryDetails) {
                // A null bookingID is looked up as "". A missing booking leaves empty route codes
                // and dates rather than failing.
                with(viewModel.getUpcomingBooking(bookingID ?: "")) {
                    this@BookingDetailsActivity.isRoundTrip = this?.isRoundTrip() == true
                    strRouteFrom = this?.from ?: ""
                    strRouteTo = this?.to ?: ""

                    departureDate = this?.depDate ?: ""
                    departureDateLabel = this?.depDateMonthDayOnly ?: ""
                    returnDate = this?.arrDate ?: ""
                    arriveDateLabel = this?.arrDateMonthDayOnly ?: ""
                }
            } else {
                // History bookings never set returnDate or arriveDateLabel, so both stay "". A
                // round-trip history booking then shows the departure date followed by " - ".
                with(viewModel.getHistoryBooking(bookingID ?: "")) {
                    this@BookingDetailsActivity.isRoundTrip = this?.isRoundTrip() == true
                    strRouteFrom = this?.from ?: ""
                    strRouteTo = this?.to ?: ""

                    departureDate = this?.depDate ?: ""
                    departureDateLabel = this?.depDateMonthDayOnly ?: ""
                }
            }

            val roundTripImg = if (isRoundTrip) {
                ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.ic_roundtrip_gray)
            } else {
                ContextCompat.getDrawable(this@BookingDetailsActivity, R.mipmap.ic_oneway)
            }

            imgPlaneDepart.setImageDrawable(roundTripImg)
            tvwCityFrom.text = strRouteFrom
            tvwCityTo.text = strRouteTo

            // Matches by route code. With no match, or no route list, the country stays null and
            // the address view shows no text.
            countryFrom = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                TextUtils.equals(strRouteFrom, it.code)
            }

            countryTo = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                TextUtils.equals(strRouteTo, it.code)
            }

            tvwCityFullFrom.text = countryFrom?.address
            tvwCityFullTo.text = countryTo?.address

            if (isRoundTrip) {
                // For example, "12 Mar" and "18 Mar" become "12 Mar - 18 Mar".
                dateFlights = "$departureDate - $returnDate"
            } else {
                // The return card is only ever hidden here, never shown again.
                cardReturnSummary.visibility = View.GONE
                dateFlights = departureDate
            }

            tvwDepartureDate.text = departureDateLabel
            tvwReturnDate.text = arriveDateLabel
            tvwDateDuration.text = dateFlights
        }

        if (!isUnavailableBooking) {
            // Cached details are shown first, then replaced when the network call returns.
            showBookingDetailsOffline()
            lifecycleScope.launch {
                showLoadingView(getString(R.string.loading_please_wait))

                try {
                    bookingDetails = viewModel.getBookingDetails(
                        loggedUser?.token ?: "",
                        bookingID ?: "",
                        getString(R.string.hotels_api_version)
                    )

                    val bundle = Bundle()
                    bundle.putString("Booking ID", bookingID.toString())
                    // Logged only after the details call returns without throwing.
                    firebaseAnalytics.logEvent("BookingDetailsActivity-GetBookingDetails", bundle)

                    // Cleared before filling so that repeated loads do not duplicate passengers.
                    passengerList.clear()
                    passengerList.addAll(bookingDetails?.data?.passengersData!!)
                    showBookingDetails(bookingDetails)
                    hasChangeRequested =
                        bookingDetails?.data?.bookingDetail?.hasChangeRequestPending() == true
                    setChangeAndCancelRequestedButtonView(
                        bookingDetails?.data?.bookingDetail?.isCancelPaidBooking() == true
                    )
                    getTicketInformation()

                } catch (e: ApiRequestException) {
                    hideLoadingView()
                    // -1 is the value of Snackbar.LENGTH_SHORT.
                    SystemLib.showSnackBarError(
                        activity_booking_details,
                        e.message ?: getString(R.string.something_went_wrong_sorry),
                        -1
                    )
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        activity_booking_details,
                        e.message ?: getString(R.string.no_internet_connection),
                        -1
                    )
                }
            }
        } else {
            showBookingDetailsWithUnavailableOffline()
            showLoadingView(getString(R.string.loading_please_wait))

            FlyAkeedApp.getInstance()?.newApi?.let { api: MultiPricerApi ->
                api.getBookingDetailsWithUnavailable(
                    loggedUser?.token,
                    bookingID,
                    getString(R.string.hotels_api_version)
                )?.enqueue(object : Callback<UnavailableBookingDetails?> {
                    override fun onResponse(
                        call: Call<UnavailableBookingDetails?>,
                        details: Response<UnavailableBookingDetails?>
                    ) {
                        // The body is stored before the success check, so on an error response
                        // this field is null until the error body below is parsed into it.
                        unavailableBookingDetailsResponse = details.body()
                        if (details.isSuccessful && unavailableBookingDetailsResponse != null) {
                            showBookingDetailsWithUnavailable(unavailableBookingDetailsResponse!!)

                            // Only successful responses are written to Realm.
                            realmLib.saveBookingsWithUnavailable(unavailableBookingDetailsResponse)

                            // Replaced only on success. A missing passenger list becomes empty.
                            passengerList.clear()
                            passengerList.addAll(
                                unavailableBookingDetailsResponse?.data?.passengersData ?: arrayListOf()
                            )

                        } else {
                            // If reading the error body throws IOException, the message falls back
                            // to the unstable-connection text.
                            val responseMessage: String = try {
                                // the error body can only be read once
                                val errorBody = details.errorBody()?.string()
                                // The error JSON is parsed into the same type, so the field may
                                // hold an error payload after a failed call. Gson returns null for
                                // a null string.
                                unavailableBookingDetailsResponse = Gson().fromJson(
                                    errorBody,
                                    UnavailableBookingDetails::class.java
                                )
                                SystemLib.generateErrorMessage(
                                    errorBody,
                                    getString(R.string.no_itinerary_found),
                                    getString(R.string.unable_to_process_request),
                                    tag
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                getString(R.string.unstable_conn)
                            }

                            // The dialog is shown only while the activity is still alive.
                            // Otherwise a snackbar is used instead.
                            if (!isFinishing)
                                SystemLib.displayFailedBooking(
                                    this@BookingDetailsActivity,
                                    responseMessage,
                                    getString(R.string.close),
                                    View.OnClickListener { },
                                    isRoundTrip,
                                    true
                                )
                            else
                                SystemLib.showSnackBarError(
                                    activity_booking_details,
                                    responseMessage,
                                    Snackbar.LENGTH_LONG
                                )
                            hideLoadingView()
                        }
                    }

                    // Called for transport failures, not for HTTP error codes, which arrive in
                    // onResponse.
                    override fun onFailure(
                        call: Call<UnavailableBookingDetails?>,
                        t: Throwable
                    ) {
                        hideLoadingView()
                        SystemLib.showSnackBarError(
                            activity_booking_details,
                            SystemLib.generateFailureErrorMessage(
                                t,
                                getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request),
                                tag
                            ),
                            Snackbar.LENGTH_LONG
                        )
                    }
                })
            }
        }
    }

}
