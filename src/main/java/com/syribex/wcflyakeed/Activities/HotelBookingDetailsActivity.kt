/*
 * Shows one hotel booking, fetched by the booking ID passed in the intent, and lets the user ask
 * to cancel it. onCreate reads the ID and builds the screen, and getBookingDetailsHotel then calls
 * the hotels API. A successful response is stored and sent through setBookingDetails (guests,
 * rooms, dates, status, payment) and then displayPolicies (cancellation, fees, rate comments).
 * Several fields are shared between these steps: per-room refundability views, guest counts,
 * nights, formatted totals and the free-cancellation date. Later flows read them: the cancellation
 * request message, the success dialog and the free-or-not decision. Every network path ends by
 * hiding the loading snackbar and the policy shimmer.
 */
package com.syribex.wcflyakeed.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import coil.imageLoader
import coil.load
import coil.request.ImageRequest

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.business_payment_method.CorpDetails
import com.syribex.wcflyakeed.HotelsApiModels.business_payment_method.PriceConfig
import com.syribex.wcflyakeed.HotelsApiModels.business_payment_method.UnmetPolicy
import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.network.responses.HotelBookingDetails
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_hotel_booking_details.*

import java.io.IOException
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity for a single hotel booking; all view references come from the synthetic layout import,
 * so no view may be touched before setContentView in onCreate.
 */
class HotelBookingDetailsActivity : MyMainCompatActivity() {

    /**
     * One Gson instance is shared for the intent extra, API error bodies and the card-details
     * round trip in setPaymentMethodDetails.
     */
    val gson: Gson = Gson()

    //region Constant fields
    val TAG = "HotelBookingDetails"
    //endregion

    //region Main Fields
    var bookingID: String? = ""
        get() = field ?: ""
    /**
     * Source of the auth token; each API call reads it with !! only after the app reports a
     * logged-in user, and otherwise sends an empty token.
     */
    var loggedUser: LoginOtpResponse.User? = null
    var currencySelected: Currency? = null
    /**
     * Latest successful details response, kept so the success dialog and the cancellation request
     * can read hotel name, room count, price config and payment gateway after the network call has
     * finished.
     */
    var hotelBookingDetailsResponse: HotelBookingDetails? = null
    /**
     * Adult and child totals, reset and recounted by each guest loader;
     * requestToCancelHotelBooking adds them to build the guest count in the message.
     */
    var nAdults: Int = 0
    var nChildren: Int = 0
    /**
     * First set from the API's nights_2 value and then overwritten from the parsed dates in
     * setDateCheckInCheckOut, so the dates win whenever both run.
     */
    var numOfNights: Int = 0
    /**
     * Card brand and ending digits in the form "(Brand - ending)", filled only for card payments;
     * it stays empty for other methods and is used in the refund text.
     */
    var strVisaAndCcNumber: String? = ""
        get() = field ?: ""
    /**
     * Formatted price plus currency, such as "1,250.00 SAR" if the price formatter groups
     * thousands; shared by the amount view, the wallet total and the refund message.
     */
    var strTotal: String? = ""
        get() = field ?: ""
    /**
     * Check-in and check-out kept in API date format so requestToCancelHotelBooking can reformat
     * them for the message.
     */
    var strCheckInDate: String? = ""
        get() = field ?: ""
    var strCheckOutDate: String? = ""
        get() = field ?: ""
    /**
     * Fallback guest source for loadGuestsPassenger when the API guest list is empty;
     * loadRoomsSelected clears it on each render.
     */
    val arrPassengers: ArrayList<HotelBookingDetails.Passenger2> = ArrayList()
    /**
     * One refundability label per rendered room, in room order, so displayPolicies can set them
     * all after the room rows exist.
     */
    private val arrRoomTextViewIsRefundable: ArrayList<TextView> = ArrayList()
    /**
     * One shimmer per rendered room, matched by index to the labels above;
     * hideShimmerLoadingPolicies hides them once policy loading ends.
     */
    private val arrRoomShimmerViewIsRefundable: ArrayList<ShimmerFrameLayout> = ArrayList()
    //endregion

    //region Date Fields
    lateinit var dateCheckIn : Date
    /**
     * Defaults to the moment of creation; with no policy date, Date().before(freeCancellationDate)
     * is false a moment later, so cancellation counts as not free.
     */
    lateinit var freeCancellationDate: Date
    //endregion

    //region Payment fields
    var paymentMethodUsed: HotelBookingDetails.PaymentDetails? = null
    //endregion

    //region UI Fields
    var snackBarLoading: TSnackbar? = null
    //endregion

    //region Life Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything after this relies on the base activity being set up first.
        super.onCreate(savedInstanceState)
        // Must run before any synthetic view reference, since those resolve against this layout.
        setContentView(R.layout.activity_hotel_booking_details)
        // setAppTheme reads supportActionBar with !!, so the toolbar has to be installed before it
        // is called.
        setSupportActionBar(toolbarHotelBookingDetails)
        setAppTheme()

        /* Slide from right */
        if (FlyAkeedApp.instance!!.isEnglish())
            // English slides in from the right; other languages use the mirrored pair, and finish
            // applies the reverse of whichever was chosen.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        //region Initialize main fields
        currencySelected = FlyAkeedApp.instance!!.defaultCurrency
        // Read once here; a later change to the app's logged user is not seen by this screen.
        loggedUser = FlyAkeedApp.instance!!.loggedUser
        //endregion

        //region Initialize Date Fields
        dateCheckIn = Date()
        // Placeholders so the lateinit dates are set before any comparison; setDateCheckInCheckOut
        // and the policy parser replace them.
        freeCancellationDate = Date()
        //endregion

        if (intent.extras != null) {
            val bundle: Bundle = intent.extras!!
            // A missing key yields an empty ID, which is still sent to the details API.
            bookingID = bundle.getString("BOOKING_ID", "")
            // An optional upcoming-booking object arrives as a JSON string and is parsed only when
            // the string is non-empty.
            val upcomingGson: String? = bundle.getString("UPCOMING", "")
            if (!TextUtils.isEmpty(upcomingGson)) {
                val upcomingBooking: UpcomingBookings =
                    gson.fromJson(upcomingGson, UpcomingBookings::class.java)
            }
        }
        // Runs last, because it starts the details request, which needs bookingID already read
        // from the extras.
        initializeUI()
    }
    //endregion

    //region Initialize UI
    private fun initializeUI() {
        // Back goes through onBackPressed, so finish and its exit animation still run.
        btnBack.setOnClickListener { onBackPressed() }
        tvwBookingRefNoHotel.setOnClickListener {
            // The pending-confirmation placeholder is excluded, so only a real confirmation number
            // reaches the clipboard.
            if (tvwBookingRefNoHotel.text.toString() != getString(R.string.pending_confirmation_number))
                copyReservationNumber(tvwBookingRefNoHotel.text.toString())
        }
        // The ID view shows "#12345"; removing the prefix copies just "12345".
        tvwBookingId.setOnClickListener { copyReservationNumber(tvwBookingId.text.toString().removePrefix("#")) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT only exists from API 24; older devices use the one-argument
            // overload.
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions))
        }

        // Non-default themes replace the default HTML text with one coloured from the theme's
        // resources.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // toHexString of an opaque colour gives eight ARGB digits, such as "FF3A3A3A", which
            // parseColor reads back as the same colour.
            val secondColor =
                    Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.secondaryColorRes)).uppercase())
            val greyColor =
                    Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor)).uppercase())

            // Convert a color int to a hex string.
            val greyColorToHexJavaString = String.format("#%06X", 0xFFFFFF and greyColor)
            // Builds the string we'll use as HTML.
            val greyHtml = "<string><font color=" + greyColorToHexJavaString + ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=" + secondColor + ">AkeedCare Customer Support.</font></u></b></string>"
            // Legacy mode is used for this themed string, while the default text above uses
            // compact mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwAkeedCareContact.text = Html.fromHtml(greyHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvwAkeedCareContact.text = Html.fromHtml(greyHtml)
            }
        }

        // The whole support text is one tap target that opens the support chat screen.
        tvwAkeedCareContact.setOnClickListener {
            startActivity(Intent(this@HotelBookingDetailsActivity, AkeedCareActivity::class.java))
        }

        // Renders any already stored response at once; the network refresh below then replaces it.
        if (hotelBookingDetailsResponse != null)
            setBookingDetails(hotelBookingDetailsResponse)

        // Always fetched on entry, so the screen reflects current server state even when a
        // response was stored.
        getBookingDetailsHotel()
    }
    //endregion

    //region Cancel Booking
    internal fun cancelBooking(bookingid: String?, isCancellationFree: Boolean) {
        // Nothing happens for an empty ID: no loading view and no request.
        if (!TextUtils.isEmpty(bookingid)) {
            // Guests send an empty token; logged-in users send the stored one.
            val token: String =
                if (FlyAkeedApp.instance!!.isUserLogged()) loggedUser!!.token else ""
            showLoadingView(getString(R.string.loading_please_wait))
            // The request uses the bookingID field, which setBookingDetails may have replaced from
            // the response; the parameter is only checked for emptiness.
            FlyAkeedApp.instance!!.hotelsApi!!.cancelHotelBooking(token, bookingID)
                .enqueue(object : Callback<ResponseBody> {

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        hideLoadingView()
                        SystemLib.showSnackBarError(
                            activity_hotel_booking_details,
                            getString(R.string.an_error_occured_during_cancellation), -1
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        val strBody: String
                        val responseBody: ResponseBody? = response.body()
                        hideLoadingView()
                        // Success needs both a 2xx status and a body; the body is read only for
                        // logging before the success dialog opens.
                        if (response.isSuccessful && responseBody != null) {
                            strBody = responseBody.string()
                            Log.wtf(TAG, strBody)
                            // The free flag passed in decides whether the dialog shows refund
                            // text.
                            displaySuccessCancellationDialog(isCancellationFree)
                        } else {
                            // Default message, kept when the error body is empty, is not JSON, or
                            // has no message.
                            var strMessage: String =
                                getString(R.string.an_error_occured_during_cancellation)
                            try {
                                // A body of {"message":"Too late to cancel"} would replace the
                                // default text with "Too late to cancel".
                                val strError = response.errorBody()!!.string()
                                if (strError.isNotEmpty()) {
                                    // Gson can return null for some inputs, so the result is
                                    // null-checked before its message is read.
                                    val apiErrorResponse: ApiErrorResponse? = gson.fromJson(strError, ApiErrorResponse::class.java)
                                    if (apiErrorResponse != null && !TextUtils.isEmpty(apiErrorResponse.message))
                                        strMessage = apiErrorResponse.message.toString()
                                    Log.e(TAG, strError)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: JsonParseException) {
                                e.printStackTrace()
                            }

                            // Shown in every non-success case, whether the text came from the
                            // server or is the default.
                            SystemLib.showSnackBarError(
                                activity_hotel_booking_details,
                                strMessage,
                                -1
                            )
                        }
                    }
                })
        }
    }
    //endregion

    //region Set Booking Details
    internal fun setBookingDetails(hotelBooking: HotelBookingDetails?) {
        // Both tables are cleared first so that a second render, such as stored data followed by
        // fresh data, does not duplicate rows.
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()
        findViewById<TableLayout>(R.id.tblGuests).removeAllViews()
        // These locals start null and stay null when parts of the response are missing; the policy
        // section below then simply skips.
        var information: HotelBookingDetails.Information? = null
        var guests: ArrayList<HotelBookingDetails.Guest>? = null
        var hotelInformation: HotelBookingDetails.HotelInformation? = null
        var cancellationPolicy: PolicyData? = null
        var checkInDate: Date = Date()
        var checkOutDate: Date = Date()
        // A null booking skips every section, leaving the tables empty and the views as the layout
        // defines them.
        if (hotelBooking != null) {
            information = hotelBooking.data?.information
            cancellationPolicy = hotelBooking.data?.cancellationPolicy
            if (information != null) {
                // The response's ID replaces the one from the intent and is used by the ID label,
                // the cancel call and the support message.
                bookingID = information.bookingid
                hotelInformation = information.hotel_information
                // Provisional; setDateCheckInCheckOut recomputes nights from the parsed dates
                // further down.
                numOfNights = information.nights_2
                guests = information.guest
                // A null guest list leaves the guest table empty; an empty one falls back to the
                // passenger list.
                if (guests != null) {
                    if (guests.isNotEmpty()) {
                        loadGuests(guests)
                    } else {
                        // This runs before loadRoomsSelected clears arrPassengers, so it sees
                        // whatever the list held from earlier.
                        loadGuestsPassenger(arrPassengers)
                    }
                }
                if (hotelInformation != null) {
                    //region Set Hotel Image
                    Picasso.get()
                        .load(hotelInformation.image)
                        .placeholder(R.drawable.img_empty_hotels)
                        .error(R.drawable.img_empty_hotels)
                        .into(imgHotel)
                    //endregion

                    //region Set Hotel Information
                    tvwBookingId.text = "#" + bookingID!!
                    // Name and address come straight from the response; null values show as empty
                    // text.
                    tvwHotelName.text = hotelInformation.hotel_name
                    tvwHotelAddress.text = hotelInformation.hotelAddress
                    // Calendars carry the dates to setDateCheckInCheckOut, which needs day, month,
                    // year and weekday from them.
                    val calendarCheckIn: Calendar = Calendar.getInstance()
                    val calendarCheckOut: Calendar = Calendar.getInstance()
                    checkInDate = Date()
                    checkOutDate = Date()
                    // Check-out is parsed only if check-in parsed; if check-in fails, both stay at
                    // the current time.
                    try {
                        checkInDate =
                            SystemLib.apiDateFormatter.parse(hotelBooking.data?.information?.checkin)!!
                        try {
                            checkOutDate =
                                SystemLib.apiDateFormatter.parse(hotelBooking.data?.information?.checkout)!!
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // With failed parsing both calendars hold "now", so check-in and check-out
                    // show the same day.
                    calendarCheckIn.timeInMillis = checkInDate.time
                    calendarCheckOut.timeInMillis = checkOutDate.time
                    setDateCheckInCheckOut(calendarCheckIn, calendarCheckOut)
                    // The bar is capped at five before the rating is applied.
                    rbarHotelRating.max = 5
                    if (!TextUtils.isEmpty(hotelInformation.rating)) {
                        // Fractions are cut off: "4.5" becomes 4.5, then 4, then 4.0, so half
                        // stars never show.
                        rbarHotelRating.rating = hotelInformation.rating!!.toDouble().toInt().toFloat()
                    }
                    //endregion
                }
                //region Set Reservation Number
                if (information.confirmation_number.isNullOrEmpty()) {
                    // No confirmation number yet: grey text with the placeholder, which the click
                    // handler refuses to copy.
                    tvwBookingRefNoHotel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.flyakeed_text_gray
                        )
                    )
                    tvwBookingRefNoHotel.text = getString(R.string.pending_confirmation_number)
                } else {
                    // A real number makes the reference label visible and copyable.
                    tvwBookingRefNoHotel.text = information.confirmation_number
                    tvwBookingRefNoHotel.visibility = View.VISIBLE
                }
                //endregion

                //region Set Booking Status
                if (information.status != null) {
                    // Lower-cased with the root locale so matching does not depend on the device
                    // language.
                    var status: String = information.status!!.lowercase(Locale.ROOT)
                    // Each branch sets the colour as a side effect and yields the label; "booked"
                    // and "vouchered" share one label.
                    tvwBookingStatusHotel.text = when (status) {
                        "booked", "vouchered" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorAccentDark
                                )
                            )
                            getString(R.string.booked)
                        }
                        "pending_cancellation" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorTertiaryDark
                                )
                            )
                            getString(R.string.pending)
                        }
                        "pending" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorTertiaryDark
                                )
                            )
                            getString(R.string.processing)
                        }
                        "expired" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.dark_red
                                )
                            )
                            getString(R.string.expired)
                        }
                        else -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.dark_red
                                )
                            )
                            // Only "failed" is remapped; any other unknown status is shown as its
                            // lower-cased raw text, such as "on_hold".
                            if (status == "failed") {
                                var rejection_note: String?=""
                                status =
                                    if (information.corp_details != null && information.corp_details!!.rejection_note!=null ) {
                                        rejection_note = information.corp_details!!.rejection_note
                                        // A failed corporate booking with a non-empty rejection
                                        // note reads "rejected"; an empty note or no corporate
                                        // details reads "failed".
                                        if (rejection_note!!.length>0) {
                                            getString(R.string.rejected)
                                        } else {
                                            getString(R.string.failed)
                                        }
                                    } else getString(R.string.failed)
                            }
                            status
                        }
                    }
                }
                //endregion

                //region Load Room Selected
                loadRoomsSelected(information.room_details)
                //endregion

                //region Set Payment Method Details
                if (information.payment_details != null) {
                    // Price and currency shown at once, before the payment method section is
                    // filled in.
                    tvwAmount.text = SystemLib.priceFormatHotels
                        .format(information.payment_details?.price) + " " + information.payment_details?.getCurrency(
                        this
                    )
                    // Payment details are non-null here, so the method panel logic runs.
                    setPaymentMethodDetails(information)
                }
                //endregion

                //region Set Booking Status
                tvwHotelBookingStatus.text = information.getFrontEndStatus(this)
                // Cancelled and pending-cancellation bookings show a status row in place of the
                // reference row, in grey and tertiary colour.
                if (information.isCancelled) {
                    tvwHotelBookingStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.flyakeed_text_gray
                        )
                    )
                    // The reference row is hidden so a cancelled booking shows no copyable
                    // confirmation number.
                    relBookingStatus.visibility = View.VISIBLE
                    relBookingReference.visibility = View.GONE
                } else if (information.isPendingCancellation) {
                    tvwHotelBookingStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorTertiary
                        )
                    )
                    relBookingStatus.visibility = View.VISIBLE
                    relBookingReference.visibility = View.GONE
                } else {
                    // Active bookings show the reference row and hide the status row.
                    relBookingStatus.visibility = View.GONE
                    relBookingReference.visibility = View.VISIBLE
                }
                //endregion

                //region Set Cancel Booking Button
                if (!information.isPending && !information.isPendingCancellation && !information.isCancelled && !information.isFailed) {
                    // Compared with dateCheckIn, which setDateCheckInCheckOut has just set.
                    val todayDate = Date()
                    // Date.equals matches exact milliseconds, so in practice the after check below
                    // is what hides the button on or after check-in.
                    if (todayDate.equals(dateCheckIn)) {
                        btnCancelHotelBooking.visibility = View.GONE//hide
                    } else if (todayDate.after(dateCheckIn)) {
                        // When check-in parsing failed, dateCheckIn is a moment earlier than
                        // todayDate, so this branch hides the button.
                        btnCancelHotelBooking.visibility = View.GONE//hide
                    } else {
                        //display here
                        btnCancelHotelBooking.setOnClickListener {
                            // The support socket is started first so the chat is connecting by the
                            // time the request message is sent.
                            attemptOpenAkeedCareSocket()
                            // Only a confirmation dialog opens here; no cancel API call is made
                            // from this button.
                            requestToCancelHotelBooking()
                        }
                    }
                } else {
                    // Pending, failed, cancelled and pending-cancellation bookings never offer
                    // cancellation.
                    btnCancelHotelBooking.visibility = View.GONE
                }
                //endregion
            }
        }

        //region Display Cancellation Policies
        if (cancellationPolicy != null) {

            //region Set Free Cancellation Date
            if (!TextUtils.isEmpty(cancellationPolicy.freeCancellation?.date)) {
                // The free date stays at its creation-time default if the string cannot be parsed.
                try {
                    // Later compared in getCancellationCharges to decide whether the cancellation
                    // is free.
                    freeCancellationDate =
                        SystemLib.apiDateFormatter.parse(cancellationPolicy.freeCancellation?.date)!!
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
            //endregion

            //region Show/Hide Important Notes
            if (!TextUtils.isEmpty(cancellationPolicy.importantNote))
                // This visibility is provisional; displayPolicies and hideShimmerLoadingPolicies
                // reset it from the tables' row counts.
                cardImportantNotes.visibility = View.VISIBLE
            else
                cardImportantNotes.visibility = View.GONE
            //endregion
        }
        //endregion
    }
    //endregion

    //region Load Guests
    private fun loadGuests(guests: java.util.ArrayList<HotelBookingDetails.Guest>) {
        // Rows go in room order; nCount tracks the position so the last row's divider can be
        // hidden.
        var nCount = 0
        findViewById<TableLayout>(R.id.tblGuests).removeAllViews()
        nAdults = 0
        nChildren = 0
        // Sorting a copy leaves the response list untouched; guests in the same room keep their
        // order.
        for (guest in guests.toList().sortedBy { it.room_no }) {
            // Inflated without a parent, so layout params come from the table when the row is
            // added.
            val relRow: RelativeLayout = LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout
            val tvwInitials = relRow.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = relRow.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = relRow.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = relRow.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = relRow.findViewById<View>(R.id.vwLineGuest)
            val relRoundIcon = relRow.findViewById<RelativeLayout>(R.id.relRoundIcon)

            //region Set color theme
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                // Theme tints are applied per row, since these rows do not exist when setAppTheme
                // runs.
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
                tvwGuestName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwGuestType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwRoomNumber.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            }
            //endregion

            tvwInitials.text = guest.initials
            tvwGuestName.text = guest.completeName
            val guestType: String
            // Only adults and children are counted; any other type is shown title-cased but left
            // out of both totals.
            if (guest.isAdult) {
                guestType = getString(R.string.adult)
                nAdults++
            } else {
                if (guest.isChild) {
                    guestType = getString(R.string.child)
                    nChildren++
                } else {
                    guestType = SystemLib.toTitleCase(guest.type)
                }
            }
            // For three guests the divider is hidden only on the row where nCount is 2.
            if (nCount == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = guestType
            // Shows "Room" plus the guest's room number, such as "Room 2".
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.room_no
            // The table is looked up by ID on every pass instead of being cached.
            findViewById<TableLayout>(R.id.tblGuests).addView(relRow)
            ++nCount
        }
    }

    /**
     * Same row layout as loadGuests, but in list order with no sorting and no theme tint.
     */
    private fun loadGuestsPassenger(guests: java.util.ArrayList<HotelBookingDetails.Passenger2>) {
        findViewById<TableLayout>(R.id.tblGuests).removeAllViews()
        var nCount = 0
        nAdults = 0
        nChildren = 0
        while (nCount < guests.size) {
            val guest: HotelBookingDetails.Passenger2 = guests[nCount]
            val relRow: RelativeLayout = LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout
            val tvwInitials = relRow.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = relRow.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = relRow.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = relRow.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = relRow.findViewById<View>(R.id.vwLineGuest)
            tvwInitials.text = guest.initials
            tvwGuestName.text = guest.completeName
            // The room number comes from the passenger's roomNo field.
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.roomNo
            val guestType: String
            if (guest.isAdult) {
                guestType = getString(R.string.adult)
                nAdults++
            } else {
                if (guest.isChild) {
                    guestType = getString(R.string.child)
                    nChildren++
                } else {
                    // Unknown passenger types are shown title-cased and, as in loadGuests, left
                    // out of the totals.
                    guestType = SystemLib.toTitleCase(guest.PassengerType)
                }
            }
            if (nCount == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = guestType
            findViewById<TableLayout>(R.id.tblGuests).addView(relRow)
            ++nCount
        }
    }
    //endregion

    //region Set Date Check-In/Check-Out
    private fun setDateCheckInCheckOut(calCheckIn: Calendar, calCheckOut: Calendar) {
        // Builds the day number, month and year, and weekday for each date; the exact text comes
        // from SystemLib helpers.
        val dayCheckIn = calCheckIn.get(Calendar.DATE).toString()
        val monthYearCheckIn = SystemLib.getMonthNameShort(calCheckIn) + " " + SystemLib.getYear(calCheckIn)
        val dayAndTimeCheckIn = SystemLib.getDayName(calCheckIn)

        // This is the value the cancel button's date checks compare against.
        dateCheckIn = calCheckIn.time
        // Stored in API format so the cancellation message can reformat it.
        strCheckInDate = SystemLib.apiDateFormatter.format(calCheckIn.time)

        val dayCheckOut = calCheckOut.get(Calendar.DATE).toString()
        val monthYearCheckOut = SystemLib.getMonthNameShort(calCheckOut) + " " + SystemLib.getYear(calCheckOut)
        val dayAndTimeCheckOut = SystemLib.getDayName(calCheckOut)

        strCheckOutDate = SystemLib.apiDateFormatter.format(calCheckOut.time)

        // One less than the helper's count: if the helper returns 4 for the 10th through the 13th,
        // the stay is 3 nights.
        numOfNights = SystemLib.getDaysBetweenInclusive(calCheckIn, calCheckOut) - 1
        tvwDayCheckIn.text = dayCheckIn
        tvwMonthYearCheckIn.text = monthYearCheckIn
        tvwDayAndTimeCheckIn.text = dayAndTimeCheckIn

        tvwDayCheckOut.text = dayCheckOut
        tvwMonthYearCheckOut.text = monthYearCheckOut
        tvwDayAndTimeCheckOut.text = dayAndTimeCheckOut
    }
    //endregion

    //region Load Rooms Selected
    private fun loadRoomsSelected(roomDetail: List<HotelBookingDetails.Room_Detail>?) {
        // Clearing the view lists with the table keeps their indexes matched to the rows currently
        // shown.
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()
        // Without this, labels from a previous render would stay in the list and receive
        // refundability text.
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerViewIsRefundable.clear()
        if (roomDetail != null) {
            if (roomDetail.size > 0) {
                // Cleared only when rooms exist; with no rooms, earlier passengers remain.
                arrPassengers.clear()
                val upperSize = roomDetail.size
                // Each room adds one row plus one label and one shimmer, so all three stay the
                // same length.
                for (index in 0 until upperSize) {
                    val room: HotelBookingDetails.Room_Detail = roomDetail[index]
                    val relRow: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.hotel_room_selected_layout_row, null) as RelativeLayout
                    val imgRoomSelected = relRow.findViewById<ImageView>(R.id.imgRoomSelected)
                    val tvwRoomTypeLabel = relRow.findViewById<TextView>(R.id.tvwRoomTypeLabel)
                    val tvwMealType = relRow.findViewById<TextView>(R.id.tvwMealType)
                    val tvwNightAndRoom = relRow.findViewById<TextView>(R.id.tvwNightAndRoom)
                    val tvwNonRefundableText = relRow.findViewById<TextView>(R.id.tvwNonRefundableText)
                    val imgArrowSelectRoom = relRow.findViewById<ImageView>(R.id.imgArrowSelectRoom)
                    val shimmerRoomSummary = relRow.findViewById<ShimmerFrameLayout>(R.id.shimmerRoomSummary)
                    val relRoomSelectedRow = relRow.findViewById<RelativeLayout>(R.id.relRoomSelectedRow)
                    //region Set color theme
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                        relRoomSelectedRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        imgArrowSelectRoom.setImageTint(FlyAkeedApp.instance!!.eighthColor)
                        tvwRoomTypeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        tvwMealType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                        tvwNightAndRoom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                        tvwNonRefundableText.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    }
                    //endregion
                    imgArrowSelectRoom.visibility = View.GONE
                    // Labels are registered while hidden; displayPolicies makes them visible with
                    // refundable or non-refundable text.
                    arrRoomTextViewIsRefundable.add(tvwNonRefundableText)
                    arrRoomShimmerViewIsRefundable.add(shimmerRoomSummary)

                    //region Set room image selected
                    val imageLoader = imgRoomSelected.context.imageLoader
                    // Coil loads the image into the row's view and falls back to the empty-room
                    // drawable on error.
                    val iconImage = ImageRequest.Builder(imgRoomSelected.context)
                        .data(room.room_image)
                        .error(R.drawable.img_empty_room)
                        .target(imgRoomSelected)
                        .build()
                    // The request is queued, so the image may appear after the row is added.
                    imageLoader.enqueue(iconImage)
                    //endregion

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Room types may contain HTML; an empty type leaves the label as the
                        // layout defines it.
                        if (!TextUtils.isEmpty(room.room_type)) {
                            tvwRoomTypeLabel.text = Html.fromHtml(room.room_type, Html.FROM_HTML_MODE_COMPACT)
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        if (!TextUtils.isEmpty(room.room_type)) {
                            tvwRoomTypeLabel.text = Html.fromHtml(room.room_type)
                        }
                    }
                    tvwMealType.text = room.meal_basis
                    // The room's own helper builds the occupancy text from this context.
                    tvwNightAndRoom.text = room.getMaxPaxPerRoom(this)
                    findViewById<TableLayout>(R.id.tblRoomsSelected).addView(relRow)
                }
            }
        }
    }
    //endregion

    //region Get Booking Details
    private fun getBookingDetailsHotel() {
        // Policy areas are emptied before loading, so a failed fetch leaves no stale policy rows.
        cardImportantNotes.visibility = View.GONE
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
        // The loading snackbar and the policy shimmer are both hidden again on every exit path
        // below.
        showLoadingView(getString(R.string.loading_details))
        showShimmerLoadingPolicies()
        var isConnected = false
        val connManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means offline, and the no-connection message is used.
        val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
        var message: String = ""
        if (networkInfo != null) {
            // Failover only changes the message; it does not affect whether the request proceeds.
            if (networkInfo.isFailover) {
                message = getString(R.string.internet_fail_over)
            }
            // Either flag counts as connected, so a network that is still connecting lets the
            // request go ahead.
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting) {
                // Internet Connection is on
                isConnected = true
            }
        } else {
            // Internet Connection is off
            message = getString(R.string.no_internet_connection)
        }
        // Offline exits early and clears both loading states so the screen does not stay in
        // loading mode.
        if (!isConnected) {
            SystemLib.showSnackBarError(activity_hotel_booking_details, message, -1)
            hideLoadingView()
            hideShimmerLoadingPolicies()
            return
        }
        // Empty token for guests, matching the other API calls.
        var token = ""
        if (FlyAkeedApp.instance!!.isUserLogged()) {
            token = loggedUser!!.token!!
        }
        // Retrofit's enqueue delivers both callbacks on Android's main thread, so the views can be
        // updated directly inside them.
        FlyAkeedApp.instance!!.hotelsApi!!.getBookingDetails(token, bookingID)
            .enqueue(object : Callback<HotelBookingDetails> {

                // A transport failure only stops loading; no message is shown and the screen keeps
                // whatever was rendered.
                override fun onFailure(call: Call<HotelBookingDetails>, t: Throwable) {
                    t.printStackTrace()
                    hideLoadingView()
                    hideShimmerLoadingPolicies()
                }

                override fun onResponse(
                    call: Call<HotelBookingDetails>,
                    response: Response<HotelBookingDetails>
                ) {
                    // The loading snackbar is hidden before parsing so it goes away even when the
                    // body is missing.
                    hideLoadingView()
                    val bookingDetails: HotelBookingDetails? = response.body()
                    if (response.isSuccessful && bookingDetails != null) {
                        // Stored before rendering so later dialogs and messages read this
                        // response.
                        hotelBookingDetailsResponse = bookingDetails
                        setBookingDetails(bookingDetails)
                        // Must follow setBookingDetails: the per-room labels it updates are
                        // created while the rooms are rendered.
                        displayPolicies(bookingDetails.data?.cancellationPolicy)
                    }
                    // Runs last so area visibility reflects the policy rows just added, or none on
                    // a failed response.
                    hideShimmerLoadingPolicies()
                }
            })
    }
    //endregion

    //region Get Cancellation Charges
    private fun getCancellationCharges() {
        // Guests send an empty token; logged-in users send the stored one.
        val token: String =
            if (FlyAkeedApp.instance!!.isUserLogged()) loggedUser!!.token!! else ""
        showLoadingView(getString(R.string.loading_please_wait))
        // The charges body is not read; a successful reply just moves on to the cancel call.
        FlyAkeedApp.instance!!.hotelsApi!!.getCancellationCharges(token, bookingID)
            .enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    hideLoadingView()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    hideLoadingView()
                    if (response.isSuccessful && response.body() != null) {
                        // Free only if now is before the parsed free-cancellation date; with no
                        // parsed date the default makes this false.
                        cancelBooking(bookingID, Date().before(freeCancellationDate))
                    }
                }
            })
    }
    //endregion

    //region Displays Policies
    internal fun displayPolicies(policyData: PolicyData?) {
        // A null policy leaves the areas as getBookingDetailsHotel cleared them, empty and hidden
        // by the shimmer logic.
        if (policyData != null) {
            // Cleared again so calling this twice does not duplicate rows.
            findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
            findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
            findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
            // Only a present free-cancellation block sets the per-room refundability labels;
            // without it they stay hidden.
            if (policyData.freeCancellation != null) {
                var relRow: RelativeLayout
                var tvwCancellationText: TextView
                relRow = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                tvwCancellationText = relRow.findViewById(R.id.tvwCancellationText)

                //region Set color theme
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
                //endregion

                if (policyData.freeCancellation.isFree) {
                    // The free text is built from a resource template filled with the word "free"
                    // and the formatted cancellation date.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwCancellationText.text = Html.fromHtml(
                            getString(R.string.cancellation_is_free_text,
                                getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted),
                            Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        tvwCancellationText.text = Html.fromHtml(
                            getString(R.string.cancellation_is_free_text,
                                getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted))
                    }
                    // A free-cancellation row goes into the cancellation table, which later makes
                    // that area visible.
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(relRow)
                } else {
                    // Hidden for now, but the row-count check below shows it again if fixed-charge
                    // policies add rows.
                    relCancellationArea.visibility = View.GONE
                }
                // Every room gets the same label, since one free-cancellation flag covers the
                // whole booking.
                var nIndex = 0
                val upperSize = arrRoomTextViewIsRefundable.size
                while (nIndex < upperSize) {
                    val tvwNonRefundableText = arrRoomTextViewIsRefundable[nIndex]
                    tvwNonRefundableText.visibility = View.VISIBLE
                    // Refundable rooms use the theme's secondary colour or the accent colour;
                    // non-refundable rooms always use dark red.
                    if (policyData.freeCancellation.isFree) {
                        tvwNonRefundableText.text = getString(R.string.refundable)
                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwNonRefundableText.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.secondaryColorRes))
                        } else {
                            tvwNonRefundableText.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorAccent
                                )
                            )
                        }
                    } else {
                        tvwNonRefundableText.text = getString(R.string.non_refundable)
                        tvwNonRefundableText.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                    }
                    ++nIndex
                }
            }
            // The important note goes into the additional-fees table, not the cancellation table.
            if (!TextUtils.isEmpty(policyData.importantNote)) {
                var relRow: RelativeLayout
                var tvwCancellationText: TextView
                relRow =
                    LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                tvwCancellationText = relRow.findViewById(R.id.tvwCancellationText)
                //region Set color theme
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
                //endregion
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvwCancellationText.text = Html.fromHtml(policyData.importantNote, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    tvwCancellationText.text = Html.fromHtml(policyData.importantNote)
                }
                // Any row here makes the fees area and the notes card visible below.
                findViewById<TableLayout>(R.id.tblAdditionalFees).addView(relRow)
            }
            // Each policy can add up to two rows: a charge line for fixed charges and a line for
            // its description.
            if (policyData.policies.size > 0) {
                for (i in policyData.policies.indices) {
                    val policy: PolicyData.Policy = policyData.policies[i]
                    // Fixed-charge policies read "if you cancel" with the policy's start date and
                    // formatted price.
                    if (policy.isFixedChargeType()) {
                        var relRow: RelativeLayout
                        var tvwCancellationText: TextView
                        relRow =
                            LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        tvwCancellationText = relRow.findViewById(R.id.tvwCancellationText)
                        //region Set color theme
                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        }
                        //endregion
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tvwCancellationText.text = Html.fromHtml(
                                getString(
                                    R.string.if_you_cancel_your_booking, policy.startDateFormatted,
                                    policy.getPriceFormatted(this)
                                ), Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            tvwCancellationText.text = Html.fromHtml(
                                getString(
                                    R.string.if_you_cancel_your_booking, policy.startDateFormatted,
                                    policy.getPriceFormatted(this)
                                )
                            )
                        }
                        // Charge rows are added in policy order, after the free-cancellation row.
                        findViewById<TableLayout>(R.id.tblCancellationNotes).addView(relRow)
                    }
                    // A description is added whether or not the policy is a fixed charge.
                    if (!TextUtils.isEmpty(policy.description)) {
                        var relRow: RelativeLayout
                        var tvwCancellationText: TextView
                        relRow =
                            LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        tvwCancellationText = relRow.findViewById(R.id.tvwCancellationText)
                        //region Set color theme
                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        }
                        //endregion
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tvwCancellationText.text = Html.fromHtml(
                                policy.description,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            tvwCancellationText.text = Html.fromHtml(policy.description)
                        }
                        findViewById<TableLayout>(R.id.tblCancellationNotes).addView(relRow)
                    }
                }
            }
            // Rate comments are plain text, not HTML; a null entry gives an empty row.
            if (policyData.rateComments != null && policyData.rateComments.isNotEmpty()) {
                for (rateComment: String? in policyData.rateComments) {
                    var relRow: RelativeLayout
                    var tvwCancellationText: TextView
                    relRow =
                        LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                    tvwCancellationText = relRow.findViewById(R.id.tvwCancellationText)

                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                        tvwCancellationText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    }

                    // Each comment gets its own row in the rate-comments table.
                    tvwCancellationText.text = rateComment
                    findViewById<TableLayout>(R.id.tblRateComments).addView(relRow)
                }
            }
            // Each area is visible exactly when its table has rows, and any non-empty table also
            // shows the notes card.
            if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
                cardImportantNotes.visibility = View.VISIBLE
                relCancellationArea.visibility = View.VISIBLE
            } else {
                relCancellationArea.visibility = View.GONE
            }
            if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
                cardImportantNotes.visibility = View.VISIBLE
                relAdditionalFeesArea.visibility = View.VISIBLE
            } else {
                relAdditionalFeesArea.visibility = View.GONE
            }
            // The card is never hidden here, so a card shown earlier stays visible even when all
            // three tables are empty.
            if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
                relRateCommentsArea.visibility = View.VISIBLE
                cardImportantNotes.visibility = View.VISIBLE
            } else {
                relRateCommentsArea.visibility = View.GONE
            }
        }
    }
    //endregion

    //region Display Policy Violations
    internal fun displayCompanyPolicies(unmetPolicies: List<UnmetPolicy>) {
        // Rows are rebuilt from scratch; an empty list clears the table and shows the "no
        // violations" label.
        if (unmetPolicies.isNotEmpty()) {
            findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
            for (unmetPolicy: UnmetPolicy in unmetPolicies) {
                //region Inflate Row
                val relRow: RelativeLayout = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                val tvwPolicyText = relRow.findViewById<TextView>(R.id.tvwPolicyText)

                //region Set color theme
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                    tvwPolicyText.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
                //endregion

                tvwPolicyText.text = unmetPolicy.reason
                findViewById<TableLayout>(R.id.tblRejectPolicies).addView(relRow)
                //endregion
            }
            // The header reads "policy violations" only when at least one reason was listed.
            tvwBookRejectedPolicyLabel.text = getString(R.string.policy_violations)
        } else {
            findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
            // The table is cleared in this branch too, so old reasons never stay next to this
            // label.
            tvwBookRejectedPolicyLabel.text = getString(R.string.no_violations_present)
        }
    }
    //endregion

    override fun finish() {
        // The exit animation mirrors the entry one chosen in onCreate for the current language.
        super.finish()
        /* Slide from left */
        if (FlyAkeedApp.instance!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    //region Show / Hide Loading View
    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so hideLoadingView can dismiss this same instance.
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            strLoadingMessage,
            activity_hotel_booking_details,
            this,
            activity_hotel_booking_details
        )
    }

    /**
     * Dismisses the snackbar saved by the last showLoadingView; a second show replaces the saved
     * reference.
     */
    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_hotel_booking_details)
    }
    //endregion

    private fun showShimmerLoadingPolicies() {
        // All three areas are hidden while loading so only the shimmer shows.
        relCancellationArea.visibility = View.GONE
        relAdditionalFeesArea.visibility = View.GONE
        relRateCommentsArea.visibility = View.GONE
        shimmerPolicies.visibility = View.VISIBLE
    }

    /**
     * Repeats displayPolicies' visibility rules so the right areas appear even on failure paths
     * that never reach displayPolicies.
     */
    internal fun hideShimmerLoadingPolicies() {
        shimmerPolicies.visibility = View.GONE
        // After a failure all tables are empty, so all three areas stay hidden.
        if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relCancellationArea.visibility = View.VISIBLE
        } else {
            relCancellationArea.visibility = View.GONE
        }
        if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relAdditionalFeesArea.visibility = View.VISIBLE
        } else {
            relAdditionalFeesArea.visibility = View.GONE
        }
        if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relRateCommentsArea.visibility = View.VISIBLE
        } else {
            relRateCommentsArea.visibility = View.GONE
        }

        // Room shimmers end together with policy loading, whether or not labels were filled.
        for (shimmerRoomSummary in arrRoomShimmerViewIsRefundable) {
            shimmerRoomSummary.visibility = View.GONE
        }
    }

    //region Payment Method
    private fun setPaymentMethodDetails(hotelInformaton: HotelBookingDetails.Information?) {
        // Null information hides the whole payment card.
        if (hotelInformaton != null) {
            val paymentDetails: HotelBookingDetails.PaymentDetails? = hotelInformaton.payment_details
            if (paymentDetails != null) {
                // Rebuilt here and kept in strTotal for the wallet panel and the refund message.
                strTotal = SystemLib.priceFormatHotels
                    .format(paymentDetails.price) + " " + paymentDetails.getCurrency(this)
                tvwAmount.text = strTotal
                // Card details arrive as an object, or as a boolean when there are none
                val strCardDetails: String = gson.toJson(paymentDetails.card_details)
                // A Boolean means there are no card details; anything else goes through JSON again
                // to become a typed object.
                val cardDetails: HotelBookingDetails.CardDetails? =
                    if (paymentDetails.card_details is Boolean) null
                    else gson.fromJson(strCardDetails, HotelBookingDetails.CardDetails::class.java)
                // Kept so the success dialog can choose refund text by payment type.
                paymentMethodUsed = paymentDetails
                // Only card payments with parsed details fill the icon, number and brand text;
                // otherwise strVisaAndCcNumber stays empty.
                if (paymentDetails.isCardPayment && cardDetails != null) {
                    if (cardDetails is HotelBookingDetails.CardDetails) {
                        imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, cardDetails.cc_brand))
                        tvwCardNumber.text = cardDetails.getCardFourEndingNumber(this)
                        strVisaAndCcNumber = "(" + SystemLib.toTitleCase(cardDetails.cc_brand) +
                                " - " + cardDetails.getCardFourEndingNumber(this)+ ")"
                    } else {
                        relCardDetails.visibility = View.GONE
                    }
                }
                // Wallet payment shows only the wallet panel with the total.
                if (paymentDetails.isWallet) {
                    relSadadPaymentMethod.visibility = View.GONE
                    relCreditCardPaymentMethod.visibility = View.GONE
                    relBankTransferPaymentMethod.visibility = View.GONE
                    relCorporatePaymentMethod.visibility = View.GONE
                    relWalletPaymentMethod.visibility = View.VISIBLE
                    tvwWalletTotal.text = strTotal!!
                }
                // Corporate payment needs corp details; if they are missing, no panel is switched.
                if (paymentDetails.isCorporate) {
                    val corporateInformation: CorpDetails? = hotelInformaton.corp_details
                    if (corporateInformation != null) {
                        relSadadPaymentMethod.visibility = View.GONE
                        relCreditCardPaymentMethod.visibility = View.GONE
                        relBankTransferPaymentMethod.visibility = View.GONE
                        relWalletPaymentMethod.visibility = View.GONE
                        relCorporatePaymentMethod.visibility = View.VISIBLE

                        // Load logo
                        imgCorporatePaymentLogo.load(corporateInformation.logo)
                        // Company name and purpose of travel come from the corporate details.
                        tvwCorporateName.text = corporateInformation.commercial_name
                        tvwPurposeOfTravel.text = corporateInformation.getPurposeTravelName()
                        // The corporate amount comes from price_config and is always labelled with
                        // the SAR string; a missing amount adds the text "null".
                        tvwCorporateAmount.text = StringBuilder()
                            .append(hotelInformaton.price_config?.total_amount?.toPriceFormat())
                            .append(" ")
                            .append(getString(R.string.sar)).toString()
                        // A null status becomes empty and is shown blank in black.
                        var strApprovalStatus: String = corporateInformation.approval_status ?: ""
                        var colorResId: Int = R.color.black
                        // Lower-cased for matching; an unknown status keeps its original text and
                        // black colour.
                        when (strApprovalStatus.lowercase(Locale.ROOT)) {
                            "expired" -> {
                                colorResId = R.color.dark_red
                                strApprovalStatus = getString(R.string.expired)
                            }
                            "pending" -> {
                                colorResId = R.color.colorTertiaryDark
                                strApprovalStatus = "Pending"
                            }
                            "rejected" -> {
                                colorResId = R.color.dark_red
                                strApprovalStatus = "Rejected"
                            }
                            "cancelled" -> {
                                colorResId = R.color.dark_red
                                strApprovalStatus = "Cancelled"
                            }
                            "approved" -> {
                                colorResId = R.color.colorAccentDark
                                strApprovalStatus = "Approved"
                            }
                        }
                        tvwCorporateStatus.setTextColor(ContextCompat.getColor(this, colorResId))
                        // Only "expired" uses a string resource; the other statuses are fixed
                        // English words.
                        tvwCorporateStatus.text = strApprovalStatus
                    }
                }
                // A booking without a price config hides the payment card even when method panels
                // were filled.
                var priceConfig: PriceConfig? = hotelInformaton.price_config
                if (priceConfig == null) {
                    cardPaymentMethod.visibility = View.GONE
                }
            }
        } else {
            // Same outcome as a missing price config: no payment card.
            cardPaymentMethod.visibility = View.GONE
        }
    }
    //endregion

    //region Dialogs
    private fun displaySuccessCancellationDialog(cancellationFree: Boolean) {
        // The dialog layout is inflated here, filled, and then handed to the AlertDialog builder.
        var inflater: LayoutInflater = LayoutInflater.from(this)
        var view: View = inflater.inflate(R.layout.dialog_success_cancellation_hotel, null)
        var tvwHotelNameCancelled: TextView = view.findViewById(R.id.tvwHotelNameCancelled)
        var tvwRoomsAndNightCancelled: TextView = view.findViewById(R.id.tvwRoomsAndNightCancelled)
        var tvwRefundTextMessage: TextView = view.findViewById(R.id.tvwRefundTextMessage)
        var btnDoneCancellation: Button = view.findViewById(R.id.btnDoneCancellation)
        //region Set rooms and nights text
        var numOfRooms = hotelBookingDetailsResponse!!.data?.information?.roomDetail?.size!!
        var roomText: String = ""
        var nightText: String = ""
        // The singular is the default; more than one room switches to the plural, so 2 rooms read
        // "2 rooms".
        roomText = numOfRooms.toString() + " " + getString(R.string.room)
        if (numOfRooms > 1)
            roomText = numOfRooms.toString() + " " + getString(R.string.rooms)

        // Uses the nights from setDateCheckInCheckOut; 0 or 1 takes the singular, so 3 nights read
        // "3 nights".
        nightText = numOfNights.toString() + " " + getString(R.string.night)
        if (numOfNights > 1)
            nightText = numOfNights.toString() + " " + getString(R.string.nights)

        tvwRoomsAndNightCancelled.text = "$roomText, $nightText"
        //endregion

        //region Set hotel name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The hotel name is rendered as HTML in case it contains entities or tags.
            tvwHotelNameCancelled.text = Html.fromHtml(
                hotelBookingDetailsResponse!!.data?.information?.hotel_information!!.hotel_name
                    , Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            tvwHotelNameCancelled.text = Html.fromHtml(
                hotelBookingDetailsResponse!!.data?.information?.hotel_information!!.hotel_name
            )
        }
        //endregion

        //region Set refund info
        tvwRefundTextMessage.text = ""
        // Refund text appears only for free cancellations paid by card or wallet; other methods
        // leave it blank.
        if (cancellationFree) {
            if (paymentMethodUsed != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Card refunds name the amount and the card text; wallet refunds name only the
                    // amount.
                    tvwRefundTextMessage.text = if (paymentMethodUsed!!.isCardPayment)
                        Html.fromHtml(getString(R.string.refund_text_after_cancellation, strTotal, strVisaAndCcNumber), Html.FROM_HTML_MODE_COMPACT)
                    else if (paymentMethodUsed!!.isWallet)
                        Html.fromHtml(getString(R.string.refund_text_after_cancellation_wallet, strTotal), Html.FROM_HTML_MODE_COMPACT)
                    else ""
                } else {
                    @Suppress("DEPRECATION")
                    tvwRefundTextMessage.text = if (paymentMethodUsed!!.isCardPayment)
                        Html.fromHtml(getString(R.string.refund_text_after_cancellation, strTotal, strVisaAndCcNumber))
                    else if (paymentMethodUsed!!.isWallet)
                        Html.fromHtml(getString(R.string.refund_text_after_cancellation_wallet, strTotal))
                    else ""
                }
            }
        }
        //endregion

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(view)
        // Not cancellable, so the only way out is the Done button.
        builder.setCancelable(false)
        val dlg: AlertDialog = builder.show()
        // Done closes the dialog and the screen, since the booking shown is now cancelled.
        btnDoneCancellation.setOnClickListener {
            dlg.dismiss()
            finish()
        }
    }
    //endregion

    //region Copy Reservation Number
    private fun copyReservationNumber(strReservationNumber: String) {
        // The plain-text clip carries the reference or ID that was tapped.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", strReservationNumber)
        clipboard.setPrimaryClip(clipData)
        // Confirms the copy with a success snackbar.
        SystemLib.showSnackBarSuccess(
            activity_hotel_booking_details,
            getString(R.string.copied_link_to_clipboard), -1
        )
    }
    //endregion

    //region Request To Cancel Hotel Booking
    private fun requestToCancelHotelBooking() {
        // Yes builds a cancellation message and opens support chat; No does nothing.
        SystemLib.displayQuestionMessage(this, getString(R.string.request_to_cancel),
            getString(R.string.request_cancellation_msg), getString(R.string.yes),
            getString(R.string.no), object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Guest totals come from the guest loaders; 2 adults and 1 child give "3
                    // guests", while 1 gives "1 guest".
                    val nGuests: Int = nAdults + nChildren
                    var strGuestText: String = StringBuilder()
                        .append("$nGuests ")
                        .append(getString(
                            if (nGuests > 1)
                                R.string.guests
                            else
                                R.string.guest)).toString()
                    // The amount comes from price_config and is always labelled with the SAR
                    // string.
                    var strAmountText: String = StringBuilder()
                        .append(hotelBookingDetailsResponse?.data?.information?.price_config?.total_amount?.toPriceFormat())
                        .append(" ")
                        .append(getString(R.string.sar)).toString()
                    // Converts the stored API dates to the wallet-transaction display format.
                    var strCheckInDateFormatted: String? =  strCheckInDate!!.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction)
                    var strCheckOutDateFormatted: String? =  strCheckOutDate!!.formatApiDateString(SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction)
                    // "corp" shows the company name, "cc" shows "Credit Card", and any other or
                    // missing gateway shows "Wallet".
                    var strPaymentMethodText = run {
                        when (hotelBookingDetailsResponse?.data?.information?.payment_details?.payment_gateway) {
                            "corp" -> {
                                hotelBookingDetailsResponse?.data?.information?.corp_details?.commercial_name.toString()
                            }
                            else -> {
                                if (hotelBookingDetailsResponse?.data?.information?.payment_details?.payment_gateway == "cc") {
                                    "Credit Card"
                                } else {
                                    "Wallet"
                                }
                            }
                        }
                    }

                    // The message lists reference, ID, hotel, nights, guests and amount, then the
                    // dates, then the payment method, split by line breaks.
                    var strEmailBody: String = StringBuilder()
                        .append(getString(R.string.cancel_booking) + "\n")
                        .append(tvwBookingRefNoHotel.text).append("\n")
                        .append("Booking $bookingID").append("\n")
                        .append(tvwHotelName.text).append("\n")
                        .append("$numOfNights Night(s)")
                        .append("\n")
                        .append(strGuestText).append("\n")
                        .append(strAmountText).append("\n\n")
                        .append("Check-in $strCheckInDateFormatted").append("\n")
                        .append("Check-out $strCheckOutDateFormatted").append("\n\n")
                        .append(getString(R.string.payment_method) + ": " + strPaymentMethodText).toString()
                    // The message is handed to the support screen rather than sent from here.
                    sendAutomatedMessageToAkeedCare(strEmailBody)
                }
            }, View.OnClickListener { })
    }
    //endregion

    //region Open Akeedcare activity with automated message.
    private fun sendAutomatedMessageToAkeedCare(strEmailBody: String) {
        // The message goes as an extra whose key is itself a string resource, so the support
        // screen must read that same key.
        val intent: Intent = Intent(this, AkeedCareActivity::class.java)
        intent.putExtra(getString(R.string.AUTO_GENERATED_MESSAGE), strEmailBody)
        startActivity(intent)
    }
    //endregion

    //region Attempt open akeed care socket connection
    private fun attemptOpenAkeedCareSocket() {
        // The socket lives on the app singleton and is created only once, then reused.
        if (FlyAkeedApp.instance?.akeedCareSocket == null)
            FlyAkeedApp.instance?.akeedCareSocket = AkeedCareSocket(this)
        // The flag is set to false before connecting, since this screen is not the support screen
        // itself.
        FlyAkeedApp.instance?.akeedCareSocket?.setInAkeedCare(false)
        FlyAkeedApp.instance?.akeedCareSocket?.onSocketConnect()
        // Connect handling is set up before the start attempt so the connection is handled once it
        // opens.
        FlyAkeedApp.instance?.akeedCareSocket?.attempStartSocket()
    }
    //endregion

    //region Set App Theme
    private fun setAppTheme() {
        // The default theme keeps the layout's own colours; other themes recolour the bar, status
        // bar and every static view below.
        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Needs the toolbar set in onCreate, or supportActionBar!! would throw.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes))
            )
            val window = window
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )
            // Page and card backgrounds use the theme's fourth and fifth colour resources; rows
            // built later are themed in their own loaders.
            activity_hotel_booking_details.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardBookingDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwBookingId.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwHotelAddress.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckInLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckIn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckOutLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckOut.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            tvwBookingRefNoHotel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookingRefLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            relCardMapHotels.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            relCardAdminNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgAdminNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwAdminNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAdminNotesNotes.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardAllGuests.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgGuestsIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwGuestsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwGuestsQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardImportantNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgNotesIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwImportantNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCancellationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAdditionalFeesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRateCommentsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPaymentMethod.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletFirstUsageWithCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgUseWalletFirstWithCc.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            tvwApplePayMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwApplePayLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwApplePayTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwApplePayAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            tvwMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwSadadSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwSadadLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstWithSadadAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletFirstUsageWithSadad.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgUseWalletFirstWithSadad.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSadadTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwSadadAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateNameCenter.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravelLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwApprovalStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgWalletIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwWalletTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletTotal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankTransferMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstWithBankAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletFirstUsageWithBank.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgUseWalletFirstWithBank.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwTimeConfirmedLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTimeConfirmed.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankTransferAmountLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankTransferPaymentStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardCompanyPoliciesHotel.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCompanyPolicy.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCompanyPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookRejectedPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardEmployeeNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgEmployeeNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEmployeeNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwEmployeeNotes.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBankTransferAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
    //endregion
}
