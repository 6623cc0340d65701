package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private val TAG = HotelBookingSummaryActivity::class.java.simpleName
    /**
     * Request code that matches the 3-D Secure result to this booking.
     */
    private val REQUEST_3D_SECURE = 1
    /**
     * Intent extra keys for the 3-D Secure URL and payment id passed to the payment activity.
     */
    private val _3D_SECURE = "_3ds_secure"
    private val _3D_SECURE_PAYMENT_ID = "secure_payment_id"

    private val viewModel by viewModels<HotelBookingSummaryViewModel>()

    private val gson = Gson()
    private var hotelSelected: Hotel? = null
    private var creditCardSelected: CreditCards? = null
    private var strPolicyCode: String? = null
    private var lstGuests: List<String>? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var corpSelected: UserProfile.CorpAccount? = null
    /**
     * Created fresh for each booking attempt in startBookingHotel.
     */
    private var progressBooking: Dialog? = null
    private var strPaymentGateway: String? = null
    /**
     * Holds the last booking id returned by the server. It stays "" until a booking response sets
     * it.
     */
    private var strBookingID: String = ""
    private var loggedUser: LoginOtpResponse.User? = null
    private var isBankTransferPayment = false
    private var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    private var isSadadPayment = false
    private var isUseWalletFirst = false
    /**
     * Used only together with isUseWalletFirst. It decides between wallet-only and wallet combined
     * with another method.
     */
    private var isWalletAmountEnoughForTicketPrice = false

    /**
     * Books the selected hotel with the payment method built from the flags, then shows the
     * success, failed or 3-D Secure screen. The cvc is only sent when card payment is checked.
     */
    private fun startBookingHotel(cvc: String, bankId: String) {
        progressBooking =
            SystemLib.dialogProgressBookingHotel(this@HotelBookingSummaryActivity, hotelSelected,
                                                 tvwRoomsAndNight.text.toString())
        // The progress dialog is shown before any request and is dismissed by the callbacks of the
        // call that was sent.
        progressBooking!!.show()

        // City details come from the app-wide cache. Any of them may be null if no city was
        // cached, and they are then sent as null.
        val cachedCity = FlyAkeedApp.instance?.cachedSelectedCityForHotel
        val cityName = cachedCity?.name
        val cityId = cachedCity?.cityId
        val countryName = cachedCity?.countryName
        var ccId = ""
        var ccCvc = ""
        // "cc" is the default. It stays "cc" only when no sadad, bank, wallet or corporate flag
        // changes it below.
        strPaymentGateway = "cc"

        if (isCheckedCreditCardPayment) {
            // Card payment requires a selected card with a non-null credit_cardid, or this throws
            // before any request is made.
            ccId = creditCardSelected!!.credit_cardid!!
            ccCvc = cvc
        }

        if (isSadadPayment) strPaymentGateway = "sadad"

        if (isBankTransferPayment) strPaymentGateway = "bank"

        // The wallet is either the only method or combined with the one chosen above
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                // The wallet cannot cover the price, but no other method is chosen, so the gateway
                // is still sent as plain "wallet".
                if (!isCheckedCreditCardPayment && !isCorporatePayment && !isSadadPayment && !isBankTransferPayment) {
                    strPaymentGateway = "wallet"
                } else {
                    // Partial wallet payment is sent as a comma list with the other method first.
                    // For example, "cc" becomes "cc,wallet" and "sadad" becomes "sadad,wallet".
                    strPaymentGateway = "$strPaymentGateway,wallet"
                }
            }
        }
        // Corporate is checked last on purpose, so it overrides every value set above, including
        // any wallet combination. Moving this line earlier would let a wallet flag turn
        // "corporate" into "corporate,wallet".
        if (isCorporatePayment) strPaymentGateway = "corporate"

        var token = ""
        // Guests send an empty token. The booking still needs loggedUser below, because its names
        // are read with !!.
        if (FlyAkeedApp.instance!!.isUserLogged)
            token = FlyAkeedApp.instance!!.loggedUser!!.token

        val hotelsApiModel = FlyAkeedApp.instance!!.hotelsApi

        val call2 = hotelsApiModel.bookHotelCcNotFieldMap(
            token,
            "mobile_android",
            loggedUser!!.userProfile.data.first_name,
            loggedUser!!.userProfile.data.last_name,
            strPolicyCode,
            lstGuests,
            strPaymentGateway,
            "6",
            cityName,
            cityId,
            countryName,
            ccId,
            ccCvc
        )

        // The wallet request has no card id or CVC. It is only sent when the wallet alone covers
        // the price.
        val call1 = FlyAkeedApp.instance!!.hotelsApi.bookHotelWalletNotFieldMap(
            token,
            "mobile_android",
            loggedUser!!.userProfile.data.first_name,
            loggedUser!!.userProfile.data.last_name,
            strPolicyCode,
            lstGuests,
            strPaymentGateway,
            "6",
            cityName,
            cityId,
            countryName
        )

        // Both calls are built, but at most one is enqueued. Card payment wins over wallet and
        // wallet over corporate. A Retrofit Call that is never enqueued sends no request.
        if (isCheckedCreditCardPayment) {
            call2.enqueue(object : Callback<HotelBookingResponseCc> {
                override fun onResponse(
                    call: Call<HotelBookingResponseCc>,
                    response: Response<HotelBookingResponseCc>
                ) {
                    val successResponse = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && successResponse != null) {
                        strBookingID = successResponse.data.bookingid ?: ""
                        // A successful HTTP response with a missing or empty booking id still
                        // counts as a failed booking.
                        if (strBookingID.isNotEmpty()) {
                            // When is_3d is 1, the booking is not final yet. The booking id is
                            // already kept in strBookingID, and the user is sent to the 3-D Secure
                            // page. The outcome returns under REQUEST_3D_SECURE.
                            if (successResponse.data.is_3d == 1) {
                                dismissBookingProgressDialog()
                                val secureIntent = Intent(this@HotelBookingSummaryActivity,
                                                          CreditCardSecureOrSadadPaymentActivity::class.java)
                                secureIntent.putExtra(_3D_SECURE, successResponse.data._3ds_url)
                                secureIntent.putExtra(_3D_SECURE_PAYMENT_ID,
                                                      successResponse.data.payment_id)
                                // The mada flag is only sent when a card is selected. Without it,
                                // the extra is absent and the receiving activity sees no value.
                                if (creditCardSelected != null)
                                    secureIntent.putExtra("IS_MADA", successResponse.data.isMada())
                                Log.d(
                                    TAG,
                                    "3ds URL: ${successResponse.data._3ds_url}\nPayment Id: ${successResponse.data.payment_id}" +
                                            "\nisMada: ${successResponse.data.isMada()}"
                                )
                                startActivityForResult(secureIntent, REQUEST_3D_SECURE)
                            } else {
                                displaySuccessBooking(
                                    getString(R.string.booking_successful),
                                    getString(R.string.hotel_booked),
                                    strBookingID,
                                    hotelSelected!!,
                                    tvwRoomsAndNight.text.toString()
                                )
                            }
                        } else {
                            val strMessage = getString(R.string.cant_book_this_room)

                            try {
                                // errorBody() can be read only once, and reading it may throw
                                // IOException.
                                var strErrorMessage: String? = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(strErrorMessage))
                                    Log.e(TAG, strErrorMessage ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_hotel_booking_summary),
                                strMessage,
                                Snackbar.LENGTH_LONG
                            )
                            displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                        }

                        // Payment and booking ids are logged only in the Dev environment.
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            Log.wtf(TAG, "Payment ID: ${successResponse.data.payment_id}")
                            Log.wtf(TAG, "Booking ID: $strBookingID")
                        }
                    } else {
                        val strMessage = getString(R.string.cant_book_this_room)

                        try {
                            var strErrorMessage: String? = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strErrorMessage))
                                Log.e(TAG, strErrorMessage ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_hotel_booking_summary),
                            strMessage,
                            Snackbar.LENGTH_LONG
                        )
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                    // This runs on every response path, including the 3-D Secure branch that
                    // already dismissed the dialog.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<HotelBookingResponseCc>, t: Throwable) {
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )

                    // A connection-type failure only shows the snackbar, so the user stays on the
                    // summary and can retry. Any other failure also opens the failed-booking view.
                    if (strErrorMessage != getString(R.string.unstable_conn)) {
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                }
            })
        } else if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {
            Log.d(
                "bookHotelWallet",
                "parameters: \n" +
                        "booking_interface = mobile\n" + "first_name = ${loggedUser!!.userProfile.data.first_name},\n" +
                        "last_name = ${loggedUser!!.userProfile.data.last_name},\n" +
                        "code = $strPolicyCode,\n" +
                        "guestid = $lstGuests,\n" +
                        "payment_method = $strPaymentGateway,\n" +
                        "supplierid = 6,\n" +
                        "cityName = $cityName,\n" +
                        "cityId = $cityId,\n" +
                        "countryName = $countryName"
            )
            call1.enqueue(object : Callback<BookingHotelResponse> {
                override fun onResponse(
                    call: Call<BookingHotelResponse>,
                    response: Response<BookingHotelResponse>
                ) {
                    val successResponse = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && successResponse != null) {
                        strBookingID = successResponse.data.bookingid

                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            if (successResponse.data.payment_details != null)
                                Log.wtf(
                                    TAG,
                                    "Payment ID: ${successResponse.data.payment_details.paymentID}"
                                )
                            Log.wtf(TAG, "Booking ID: $strBookingID")
                        }

                        // The body's own statusCode is checked on top of the HTTP status. A
                        // non-200 value here shows a snackbar but does not open the failed-booking
                        // view.
                        if (successResponse.statusCode == 200) {
                            displaySuccessBooking(
                                getString(R.string.booking_successful),
                                getString(R.string.hotel_booked),
                                strBookingID,
                                hotelSelected!!,
                                tvwRoomsAndNight.text.toString()
                            )
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_hotel_booking_summary),
                                getString(R.string.cant_book_this_room),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    } else {
                        var strMessage = getString(R.string.cant_book_this_room)
                        try {
                            val strErrorMessage: String? = response.errorBody()?.string()
                            if (strErrorMessage!!.isNotEmpty()) {
                                val errorResponse = gson.fromJson(
                                    strErrorMessage,
                                    ApiErrorResponse::class.java
                                )

                                // A server message, when present, replaces the generic "can't
                                // book" text. An empty or unparsable body keeps the generic one.
                                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()))
                                    strMessage = errorResponse.getMessage()

                                Log.e(TAG, strErrorMessage)
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_hotel_booking_summary),
                            strMessage,
                            Snackbar.LENGTH_LONG
                        )
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<BookingHotelResponse>, t: Throwable) {
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )

                    if (strErrorMessage != getString(R.string.unstable_conn)) {
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                }
            })
        } else if (isCorporatePayment) {
            // A purpose id of "0" is sent as "businessTrip". Every other id is passed through
            // unchanged, including null.
            val purposeTravelId =
                if (purposeSelected?._id == "0") "businessTrip" else purposeSelected?._id
            // Sent as "type:name". For example, purposeType "a" and name "b" give "a:b". With no
            // purpose selected, the string template produces "null:null".
            val purposeTravelName = "${purposeSelected?.purposeType}:${purposeSelected?.name}"
            Log.d(
                TAG, "booking_interface = mobile \n" +
                        "first_name = ${loggedUser!!.userProfile.data.first_name} \n" +
                        "last_name = ${loggedUser!!.userProfile.data.last_name} \n" +
                        "code = $strPolicyCode \n" +
                        "guestid[] = ${lstGuests!!.first()} \n" +
                        "payment_method = $strPaymentGateway \n" +
                        "supplierid = 3 \n" +
                        "cityName = $cityName \n" +
                        "cityId = $cityId \n" +
                        "countryName = $countryName \n" +
                        "employee_note = ${txtEmployeeNotesHotel.text.toString()} \n" +
                        "corp_id = ${corpSelected?.corp_id} \n" +
                        "purpose_of_travel_id = $purposeTravelId \n" +
                        "purpose_of_travel_name = $purposeTravelName"
            )
            // The corporate booking goes through the view model. No callback is attached here, so
            // its result is not handled in this method.
            viewModel.bookHotelCorporate(
                authToken = token,
                bookingInterface = "mobile",
                firstName = loggedUser!!.userProfile.data.first_name,
                lastName = loggedUser!!.userProfile.data.last_name,
                code = strPolicyCode,
                guestList = lstGuests,
                paymentMethod = strPaymentGateway,
                supplierID = "6",
                cityName = cityName,
                cityID = cityId,
                hotelCountryName = countryName,
                employeeNotes = txtEmployeeNotesHotel.text.toString(),
                corpID = corpSelected?.corp_id,
                purposeTravelId = purposeTravelId,
                purposeTravelName = purposeTravelName
            )
        }
    }
}
