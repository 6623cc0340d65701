package com.syribex.wcflyakeed.ui.booking_details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity
import com.syribex.wcflyakeed.Activities.ChangePaymentMethodActivity
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class BookingDetailsActivity : BaseActivity(), ActionBottomDialogFragment.ItemClickListener {
    /**
     * This is the number of booking-reference rows added in the last rebuild, and it drives the
     * "(+N)" label.
     */
    private var nBookingReferencesCount: Int = 0
    private var nBookingReferencesHeight = 0
    /**
     * This is the measured height of one booking-reference row. It stays 0 until the first row has
     * been laid out.
     */
    private var nBrHeight = 0

    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    private var nPassengerCount = 0

    private var isRoundTrip = false
    private var isWalletRestrictedToFlightType = false
    val gson = Gson()

    private var strBoardingPassUrl: String? = null
    private var strRouteFrom: String? = null
    private var strRouteTo: String? = null
    private var strCheckInHotelDate: String? = null
    private var strCheckOutHotelDate: String? = null
    private var dateFlights: String? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var citySelectedForHotel: HotelsCityResponse.Data? = null

    private var isBoardingPassRedirect: Boolean = false
    private var isHistoryDetails: Boolean = false
    var isShowBookingReferences: Boolean = false

    /**
     * This must be initialized before showBookingDetails shows the boarding-pass card, because
     * extras are written into it there.
     */
    lateinit var intentBoardPass: Intent

    private var bookingDetails: BookingDetailsResponse? = null

    // Fills the booking screen (status, routes, payment sections, corporate policies, flights,
    // booking references and passengers) from the loaded response.
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    private fun showBookingDetails(bookingDetailsResponse: BookingDetailsResponse?) {
        val bookingDetail = bookingDetailsResponse?.data?.bookingDetail
        val strPurchaseCardDetails = bookingDetailsResponse?.data?.bookingDetail?.purchase_card
        // When bookingDetail is null, mainCurrency is null, and the string templates below print
        // "null".
        val mainCurrency = bookingDetail?.getCurrency(this)
        findViewById<TextView>(R.id.tvwStatus).text = bookingDetail?.getFrontEndStatus(this)
        findViewById<TextView>(R.id.tvwStatus).setTextColor(
            bookingDetail?.getFrontEndTextColorStatus(this) ?: ContextCompat.getColor(this, R.color.flyakeed_text_gray)
        )

        // The first hotel search entry, when present, becomes the city offered for hotel deals.
        // Otherwise the previous value stays.
        if (!bookingDetailsResponse?.data?.hotels?.hotel_search_info.isNullOrEmpty()) {
            citySelectedForHotel = bookingDetailsResponse?.data?.hotels?.hotel_search_info?.first()
        }

        // Hotel deals are hidden for cancelled or voided bookings and in history view.
        if ((bookingDetail?.isCancelled == true) || (bookingDetail?.isVoided == true) || isHistoryDetails) {
            findViewById<CardView>(R.id.cardHotelDeals).visibility = View.GONE
        }

        // This check and the fare-rules check below read the activity's bookingDetails field, not
        // the bookingDetailsResponse argument. They reflect whatever the field holds when this
        // runs.
        if (bookingDetails?.data?.bookingDetail?.isPaid == true) {
            findViewById<CardView>(R.id.cardTicketDetails).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cardTicketDetails).visibility = View.GONE
        }

        // The cancel button stays visible in only two cases: status "waiting" (even in history),
        // or status "pending" with hasChangeRequestPending() returning exactly false outside
        // history. A null booking makes hasChangeRequestPending() null, which is not false, so the
        // button is hidden. The status comparison ignores case.
        if (!TextUtils.equals(
                    bookingDetail?.status?.lowercase(Locale.ENGLISH),
                    "waiting"
                ) && (!TextUtils.equals(bookingDetail?.status?.lowercase(Locale.ENGLISH), "pending")
                    || bookingDetail?.hasChangeRequestPending() != false || isHistoryDetails)) {
            findViewById<Button>(R.id.btnCancelFlight).visibility = View.GONE
        }

        // These views are hidden first, and the payment branches below show them again only where
        // they apply. Moving these resets after those branches would hide what the branches
        // showed.
        findViewById<CardView>(R.id.cardFareRules).visibility = View.GONE
        findViewById<Button>(R.id.btnChangePayment).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
        findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.GONE

        // Fare rules are shown only when the outbound itinerary has at least one segment.
        if (this.bookingDetails?.data?.itenerary != null && this.bookingDetails?.data?.itenerary?.outbound != null) {
            if ((this.bookingDetails?.data?.itenerary?.outbound?.size ?: 0) > 0) {
                findViewById<CardView>(R.id.cardFareRules).visibility = View.VISIBLE
            }
        }

        // Only the exact lowercase value "return" counts as a round trip.
        isRoundTrip = bookingDetail?.one_or_ret == "return"
        var imgResRoundTrip: Drawable? = null
        imgResRoundTrip = if (isRoundTrip) {
            ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray)
        } else {
            ContextCompat.getDrawable(this, R.mipmap.ic_oneway)
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetail?.from
        findViewById<TextView>(R.id.tvwCityTo).text = bookingDetail?.to

        strRouteFrom = bookingDetail?.from ?: ""
        strRouteTo = bookingDetail?.to ?: ""

        // The route is the first entry whose code equals the booking's from code. It is null when
        // there is no match or no app instance, and then the full-name views are cleared.
        countryFrom =
            FlyAkeedApp.getInstance()?.allRoutesList?.filter { TextUtils.equals(bookingDetail?.from, it.code) }
                ?.getOrNull(0)
        countryTo =
            FlyAkeedApp.getInstance()?.allRoutesList?.filter { TextUtils.equals(bookingDetail?.to, it.code) }
                ?.getOrNull(0)

        findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFrom?.address
        findViewById<TextView>(R.id.tvwCityFullTo).text = countryTo?.address

        // Change and cancel requests are offered only for a paid booking with no pending change
        // request, not already in paid-cancel, and outside history. Otherwise the request button
        // is hidden. The cancel-paid card starts hidden here and comes back only in the refundable
        // branch.
        if (bookingDetail?.isPaid == true
            && bookingDetail.hasChangeRequestPending().not()
            && bookingDetail.isCancelPaidBooking.not()
            && isHistoryDetails.not()
        ) {
            findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.GONE
            // In the refundable case the button opens the request bottom sheet by default. If
            // cancelling a paid booking is disabled, the button goes straight to the change flow.
            // If change requests are disabled, the button is hidden and the cancel-paid card shows
            // only when cancelling is enabled. With both disabled, neither control is shown.
            if (bookingDetail.isRefundable) {
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                    showRequestsBottomSheedDialog()
                }
                if (bookingDetail.isEnableCancelPaidRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).text = getString(R.string.request_to_change)
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                        goToSearchFlightAgainForChangeRequest(
                            bookingDetail,
                            bookingDetailsResponse?.data?.passengersData ?: ArrayList()
                        )
                    }
                }
                if (bookingDetail.isEnableChangeRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
                    if (bookingDetail.isEnableCancelPaidRequest) {
                        findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.VISIBLE
                    } else {
                        findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.GONE
                    }
                }
            } else {
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).text = getString(R.string.request_to_change)
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                    goToSearchFlightAgainForChangeRequest(
                        bookingDetail,
                        bookingDetailsResponse?.data?.passengersData ?: ArrayList()
                    )
                }
                if (bookingDetail.isEnableChangeRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
                }
            }
        } else {
            findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
        }

        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }

        val strDepartDate = bookingDetail?.depDate
        val strDepartDateFormatted = bookingDetail?.depDateMonthDayOnly

        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(imgResRoundTrip)

        // A missing total is shown as "0.00" so the price texts always have a number.
        val totalAmount = bookingDetail?.totalAmount?.toPriceFormat() ?: "0.00"
        findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.GONE
        findViewById<TextView>(R.id.tvwPaymentMethodLabel).text = getString(R.string.payment_details)
        findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.roundtrip_total)

        // The label defaults to round trip and is switched for one-way trips.
        if (isRoundTrip.not()) {
            findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.trip_total)
        }
        // Card payment details
        if (bookingDetail?.isCardPayment == true) {
            // The payment card is visible only once the booking is paid. Without purchase card
            // details, only the card-details row is hidden.
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = if (bookingDetail.isPaid) View.VISIBLE else View.GONE
            if (strPurchaseCardDetails != null) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCardDetails).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.GONE

                findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, strPurchaseCardDetails.cc_brand))
                findViewById<TextView>(R.id.tvwCardNumber).text = strPurchaseCardDetails.getCardFourEndingNumber(this)

                var strAmountOfBooking = totalAmount
                // In a split payment, the card amount comes from payment_deduction_details.cc. If
                // that amount is empty, pendingPaymentTotal is used when pending_payment_total
                // parses above zero; otherwise the whole total is used. For example, "150" uses
                // pendingPaymentTotal, and "0" or an unparseable value falls back to totalAmount.
                // The pending panel below shows this same amount.
                if (bookingDetail.isSplitPayment) {
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                    bookingDetailsResponse?.data?.payment_deduction_details?.cc?.let { ccPayments ->
                        val tmpAmount = ccPayments.amount
                        var strPendingCcAmount = ""
                        if (tmpAmount.isNullOrEmpty()) {
                            strPendingCcAmount =
                                if ((bookingDetail.pending_payment_total?.toDoubleOrNull()
                                        ?: 0.0) > 0
                                ) bookingDetail.pendingPaymentTotal else totalAmount
                        } else {
                            strPendingCcAmount = ccPayments.amountFormatted
                        }
                        strAmountOfBooking =
                            strPendingCcAmount
                        findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  ($mainCurrency $strPendingCcAmount)"
                    }
                }

                // A pending card payment replaces the total row with the complete-payment panel,
                // showing the split card amount when there is one.
                if (bookingDetail.isPending) {
                    findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text =
                        "$strAmountOfBooking $mainCurrency"
                    findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.roundtrip_total)
                    if (isRoundTrip.not()) {
                        findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.trip_total)
                    }
                    findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)
                    findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                        goToChangePaymentMethod(false, bookingDetail)
                    }

                    // The card branch, the Apple Pay branch and the bank branch each compute this
                    // same due-date text. The Esal branch uses bill_expiration instead and always
                    // shows a full date.
                    val ticketingDeadLine =
                        SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                    val currentDate = Calendar.getInstance().time
                    // diff is the time in milliseconds from now to the ticketing deadline, and it
                    // goes negative once the deadline has passed. If the parse returns null, the
                    // deadline is taken as epoch 0.
                    var diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                    var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                    }
                    val c = Calendar.getInstance()
                    c.timeInMillis = ticketingDeadLine?.time ?: 0

                    val mDate2 = Calendar.getInstance()
                    // A deadline that falls on today's date, in the device's default zone, is
                    // shown as a time of day instead of a full date.
                    if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                        c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                        c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                        var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                        if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                            strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                        }
                        strDueDate = strTimeFormatted
                    }
                    findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                    displayAndRunDueDateTimer(diff, strDueDate)
                }
            } else {
                findViewById<RelativeLayout>(R.id.relCardDetails).visibility = View.GONE
            }
        }

        // This runs after the card branch. A zero, negative or missing total hides the total rows
        // even if a payment branch showed them.
        if ((bookingDetail?.totalAmount ?: 0.0) <= 0.0) {
            findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.GONE
        }

        // strFullAmount puts the currency first, while the total price text puts the amount first.
        val strFullAmount = "$mainCurrency $totalAmount"
        findViewById<TextView>(R.id.tvwAmount).text = "$strFullAmount"
        findViewById<TextView>(R.id.tvwTotalPrice).text = "$totalAmount $mainCurrency"
        // This branch runs after the card branch, so for a booking flagged as both, the Apple Pay
        // views and the pending texts set here win.
        if (bookingDetail?.isApplePay == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwApplePayAmount).text = strFullAmount
            findViewById<RelativeLayout>(R.id.relApplePayAmount).visibility = View.VISIBLE

            // In the pending state the complete-payment panel replaces the Apple Pay amount row.
            // The button leads to changing the payment method without the Esal flag.
            if (bookingDetail.isPending) {
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relApplePayAmount).visibility = View.GONE
                findViewById<TextView>(R.id.tvwCompletePaymentAmount).text =
                    "$totalAmount $mainCurrency"
                findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.roundtrip_total)
                if (isRoundTrip.not()) {
                    findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.trip_total)
                }
                findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)
                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                    goToChangePaymentMethod(false, bookingDetail)
                }

                val ticketingDeadLine =
                    SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                val currentDate = Calendar.getInstance().time
                var diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                }
                val c = Calendar.getInstance()
                c.timeInMillis = ticketingDeadLine?.time ?: 0

                val mDate2 = Calendar.getInstance()
                if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                    c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                    c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                    var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                    }
                    strDueDate = strTimeFormatted
                }
                findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                displayAndRunDueDateTimer(diff, strDueDate)
            }
        }

        // Wallet Payment details
        bookingDetailsResponse?.data?.payment_deduction_details?.wallet?.let { walletDetails ->
            if ((walletDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
                findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
                findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
            }
        }

        if (bookingDetail?.isEsal == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<TextView>(R.id.tvwSadadAmount).text = strFullAmount

            val esalPayments = bookingDetailsResponse?.data?.esal_payments
            // Invoice number and biller name are filled only when a bill id is present.
            if (TextUtils.isEmpty(esalPayments?.bill_id).not()) {
                findViewById<TextView>(R.id.tvwInvoiceNumber).text = esalPayments?.bill_id
                findViewById<TextView>(R.id.tvwBillerName).text = esalPayments?.billerName
            }

            if (bookingDetail.isSplitPayment) {
                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadad).visibility = View.VISIBLE
                bookingDetailsResponse?.data?.payment_deduction_details?.esal?.let { esalDetails ->
                    if ((esalDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                        findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($mainCurrency ${esalDetails.amountFormatted})"
                    } else if ((bookingDetail.pending_payment_total?.toDoubleOrNull() ?: 0.0) > 0) {
                        findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($mainCurrency ${bookingDetail.pendingPaymentTotal})"
                    }
                }
            }

            findViewById<Button>(R.id.btnViewPayment).setOnClickListener {
                val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
                // The Esal screen receives the booking and Esal payment data as Gson JSON strings.
                intent.putExtra("BOOKING_DETAILS", gson.toJson(bookingDetail))
                intent.putExtra("ESAL_DETAILS", gson.toJson(bookingDetailsResponse?.data?.esal_payments))
                startActivity(intent)
            }

            // Payment instructions and the available-trip area are shown only while the booking is
            // pending with no change request pending.
            if (bookingDetail.isPending && bookingDetail.hasChangeRequestPending().not()) {
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnViewPayment).text =
                    getString(R.string.view_payment_instructions)
            } else {
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
                findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE
            }

            try {
                // The due date and timer are shown only when the booking is pending and a bill
                // expiration is present. Only a ParseException is caught, and it just skips the
                // due date.
                if (bookingDetail.isPending && !TextUtils.isEmpty(esalPayments?.bill_expiration)) {
                    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangePayment).setOnClickListener {
                        goToChangePaymentMethod(true, bookingDetail)
                    }
                    // This sets the time zone on formatters shared through SystemLib. The change
                    // stays in place for every later parse or format that uses them, including the
                    // bank branch below. The card and Apple Pay branches parse earlier, so they
                    // use whatever zone the formatter had before this line.
                    SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                    SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date = SystemLib.apiDateTimeFormatter_nosec.parse(esalPayments?.bill_expiration ?: "")
                    val currentDate = Calendar.getInstance().time

                    val diff: Long = date.time - currentDate.time
                    val c = Calendar.getInstance()
                    c.timeInMillis = date.time

                    var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(date)
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(date)
                    }
                    findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                    displayAndRunDueDateTimer(diff, strDueDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // A wallet-only booking shows the wallet row with the full amount and hides the other
        // methods.
        if (bookingDetail?.isWallet == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWalletTotal).text = strFullAmount
        }

        var strStatusLabelBank: String? = null
        if (bookingDetail?.isBankTransfer == true) {
            // The bank section is filled only when a bank_id is present. Without one, none of the
            // bank views are changed.
            if (bookingDetailsResponse?.data?.payment_bank_details?.bank_id != null) {
                if (bookingDetail.isSplitPayment) {
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
                    bookingDetailsResponse?.data?.payment_deduction_details?.bank?.let { bankDetails ->
                        if ((bankDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                            findViewById<TextView>(R.id.tvwBankSplitAmount).text = "  ($mainCurrency ${bankDetails.amountFormatted})"
                        } else if ((bookingDetail.pending_payment_total?.toDoubleOrNull() ?: 0.0) > 0) {
                            findViewById<TextView>(R.id.tvwBankSplitAmount).text =
                                "  ($mainCurrency ${bookingDetail.pendingPaymentTotal})"
                        }
                    }
                }

                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE

                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
                // The view-payment button starts hidden and is shown again only while the booking
                // is pending with no change request pending. The same button leads to the bank
                // details, with request code 222.
                findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE

                findViewById<Button>(R.id.btnViewPayment).setOnClickListener {
                    val intent = Intent(this, BankTransferDetailsActivity::class.java)
                    intent.putExtra("BOOKING_DETAILS", gson.toJson(bookingDetail))
                    intent.putExtra(
                        "BANK_DETAILS",
                        gson.toJson(bookingDetailsResponse?.data?.payment_bank_details)
                    )
                    intent.putExtra("IS_BOOKED_NEW_MP", bookingDetail.isBookedFromNewMasterpricer)
                    startActivityForResult(intent, 222)
                }

                if (bookingDetail.isPending && bookingDetail.hasChangeRequestPending().not()) {
                    findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE

                    findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnViewPayment).text = getString(R.string.complete_payment)
                }

                try {
                    // As in the card branch, the payment card is visible only for a paid booking.
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = if (bookingDetail.isPaid) View.VISIBLE else View.GONE
                    if (bookingDetail.isPending) {
                        findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                        findViewById<Button>(R.id.btnChangePayment).setOnClickListener {
                            goToChangePaymentMethod(false, bookingDetail)
                        }
                        SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                        SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                        val ticketingDeadLine =
                            SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                        val currentDate = Calendar.getInstance().time
                        val diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                        val c = Calendar.getInstance()
                        c.timeInMillis = ticketingDeadLine?.time ?: 0

                        val mDate2 = Calendar.getInstance()

                        var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                        if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                            strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                        }
                        if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                            c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                            c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                            var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                            if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                                strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                            }
                            strDueDate = strTimeFormatted
                        }
                        findViewById<TextView>(R.id.tvwPaymentDeadline).text = strDueDate
                        findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                        displayAndRunDueDateTimer(diff, strDueDate)
                        findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.GONE
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${
                bookingDetailsResponse?.data?.payment_bank_details?.bankName})"
                findViewById<TextView>(R.id.tvwBankTransferAmount).text = strFullAmount

                // The status text is set from the bank details, and then the booking's own
                // front-end status, with its color, replaces it.
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text =
                    bookingDetailsResponse?.data?.payment_bank_details?.getStatusLabel(this)
                strStatusLabelBank = bookingDetail.getFrontEndStatus(this)
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = strStatusLabelBank
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(bookingDetail.getFrontEndTextColorStatus(this))
            }
        }

        if (bookingDetail?.isCorporate == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwCorporateAmount).text = strFullAmount

            var strCorpCurrency: String? = null
            var strCorpAmount: String? = null
            var strCommercialName = ""
            findViewById<TextView>(R.id.tvwCorporateStatus).text = bookingDetail.getFrontEndStatus(this)
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(
                bookingDetail.getFrontEndTextColorStatus(
                    this
                )
            )
            if (bookingDetailsResponse?.data?.corporate_details != null) {
                // Corporate details are applied only when the company has a commercial name.
                // Otherwise the booking's own status and total stay.
                if (TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.commercial_name).not()) {
                    findViewById<TextView>(R.id.tvwCorporateStatus).text =
                        bookingDetailsResponse.data?.corporate_details?.getFrontendStatus(this) ?: ""
                    findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(
                        bookingDetailsResponse.data?.corporate_details?.getFrontEndTextColorStatus(
                            this
                        ) ?: 0
                    )
                    // A declined corporate approval hides hotel deals the same way a cancelled or
                    // voided booking does.
                    if (bookingDetailsResponse.data?.corporate_details?.isDeclined == true || isHistoryDetails) {
                        findViewById<CardView>(R.id.cardHotelDeals).visibility = View.GONE
                    }
                    strCorpCurrency = bookingDetail.getCurrency(this)
                    strCorpAmount = bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull()?.toPriceFormat()
                    val strCorpTotalAmount = "$strCorpCurrency $strCorpAmount"
                    strCommercialName = bookingDetailsResponse.data?.corporate_details?.commercial_name ?: ""
                    findViewById<TextView>(R.id.tvwCorporateNameCenter).text = getString(R.string.business, strCommercialName)
                    findViewById<TextView>(R.id.tvwCorporateName).text = getString(R.string.business, strCommercialName)
                    // The corporate amount replaces the booking total only when it parses above
                    // zero. When both the booking total and the corporate amount are zero, the
                    // corporate total row is hidden. In any other case the booking total set above
                    // stays.
                    if ((bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull() ?: 0.0) > 0.0) findViewById<TextView>(R.id.tvwCorporateAmount).text =
                        strCorpTotalAmount else if (bookingDetail.totalAmount == 0.0 && (bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull()
                            ?: 0.0) == 0.0
                    ) {
                        findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.GONE
                    }

                    // The company logo is shown only while corporate approval is waiting or
                    // pending and the booking is not processing, paid, cancelled or on hold,
                    // outside history. With no logo URL, the centered company name is shown
                    // instead.
                    if ((bookingDetailsResponse.data?.corporate_details?.isWaiting == true
                                || bookingDetailsResponse.data?.corporate_details?.isPending == true) &&
                        bookingDetail.isProcessing.not() && bookingDetail.isPaid.not() && bookingDetail.isCancelled.not() && bookingDetail.isHold.not() && isHistoryDetails.not()) {
                        if (!TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.logo ?: "")) {
                            Picasso.get()
                                .load(
                                    bookingDetailsResponse.data?.corporate_details?.logo
                                        ?: ""
                                )
                                .into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                        } else {
                            findViewById<TextView>(R.id.tvwCorporateNameCenter).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.imgCorporatePaymentLogo).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwCorporateName).visibility = View.GONE
                        }
                    }
                    // Admin notes appear only when the corporate comments are non-empty. Employee
                    // notes follow the same rule below.
                    if (TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.comments).not()) {
                        findViewById<CardView>(R.id.cardAdminNotes).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvwAdminNotes).text =
                            bookingDetailsResponse.data?.corporate_details?.comments
                    }
                }
            }

            findViewById<TextView>(R.id.tvwPurposeOfTravel).text = bookingDetail.getPurposeOfTravelName(this)
            if (!TextUtils.isEmpty(bookingDetail.corp_employee_note)) {
                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwEmployeeNotes).text = bookingDetail.corp_employee_note
            }

            // Policy tables are cleared and both sections hidden, then each section is shown again
            // only if one of its policies is added below.
            if ((bookingDetailsResponse?.data?.booking_corp_policy?.size ?: 0) > 0) {
                findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.GONE
                // From API level N, Html.fromHtml takes a flags argument; 0 means legacy parsing.
                // Older devices use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_booking_rejected_label, strCommercialName), 0)
                    findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_for_approval_label, strCommercialName), 0)
                } else {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_booking_rejected_label, strCommercialName))
                    findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_for_approval_label, strCommercialName))
                }
                // Once the corporate approval is declined, this label replaces the HTML
                // rejected-policy label set just above and is colored dark red.
                if (bookingDetailsResponse?.data?.corporate_details?.isDeclined == true) {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        getString(R.string.booking_was_rejected_for_these_reasons)
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }

                // policyMap is shared by the reject and approval tables and keyed by policy name.
                // The first entry for a name adds a row, and later entries with that name only
                // replace the map value. A policy already shown as a rejection therefore adds no
                // approval row. A null policy is checked as null but stored under "", so every
                // null-policy entry adds a row.
                val policyMap = LinkedHashMap<String, CorporatePolicyBookingDetails?>()

                bookingDetailsResponse?.data?.booking_corp_policy?.forEach { policyDetail ->
                    if (TextUtils.equals(policyDetail.policy?.lowercase(Locale.ENGLISH), "budget").not()) {
                        if (policyDetail.isAutoReject) {
                            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                            val reasonsOfRejectionPolicyRows = LayoutInflater.from(this)
                                .inflate(
                                    R.layout.activity_company_policies_layout_row,
                                    null
                                ) as RelativeLayout
                            val tvwPolicyText =
                                reasonsOfRejectionPolicyRows.findViewById<TextView>(R.id.tvwPolicyText)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage, 0)
                            } else {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage)
                            }
                            if (!policyMap.containsKey(policyDetail.policy))
                                findViewById<TableLayout>(R.id.tblRejectPolicies).addView(reasonsOfRejectionPolicyRows)
                            policyMap[policyDetail.policy ?: ""] = policyDetail
                        } else {
                            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE
                            val reasonsOfRejectionPolicyRows = LayoutInflater.from(this)
                                .inflate(
                                    R.layout.activity_company_policies_layout_row,
                                    null
                                ) as RelativeLayout
                            val tvwPolicyText =
                                reasonsOfRejectionPolicyRows.findViewById<TextView>(R.id.tvwPolicyText)
                            reasonsOfRejectionPolicyRows.findViewById<ImageView>(R.id.imgPolicyStatus)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.mipmap.ic_alert_circle
                                    )
                                )

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage, 0)
                            } else {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage)
                            }
                            if (!policyMap.containsKey(policyDetail.policy))
                                findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(reasonsOfRejectionPolicyRows)
                            policyMap[policyDetail.policy ?: ""] = policyDetail
                        }
                    }
                }
            }
        }

        // A change request that was informed by CSR, has token data and has no payment yet hides
        // every original and change-request payment method. The screen then shows only the pending
        // change-fee panel.
        if (bookingDetail?.change_request_details?.isInformedByCsr == true) {
            if (bookingDetail.change_request_details?.token_data != null && bookingDetail.change_request_details?.hasPayment() == false) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.relPendingAmount).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPendingStatus).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.change_fees)
                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text = getString(R.string.payment)
                var dTotalFee = 0.0
                // An additional fee takes priority over the total change fee. dTotalFee holds the
                // raw number passed on, while the views show the formatted value.
                if (bookingDetail.change_request_details?.isAdditionalFee == true) {
                    dTotalFee = bookingDetail.change_request_details?.additionalFee ?: 0.0
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${
                    bookingDetail.change_request_details?.formattedAdditionalFee} $mainCurrency"
                    findViewById<TextView>(R.id.tvwPendingAmount).text = "${
                    bookingDetail.change_request_details?.formattedAdditionalFee} $mainCurrency"
                } else {
                    dTotalFee = bookingDetail.change_request_details?.totalFee ?: 0.0
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${
                    bookingDetail.change_request_details?.formattedTotalChangeFee} $mainCurrency"
                    findViewById<TextView>(R.id.tvwPendingAmount).text = "${
                    bookingDetail.change_request_details?.formattedTotalChangeFee} $mainCurrency"
                }
                findViewById<TextView>(R.id.tvwPaymentPendingStatus).text =
                    bookingDetail.change_request_details?.getFrontendStatus(this)
                findViewById<TextView>(R.id.tvwPaymentPendingStatus).setTextColor(
                    bookingDetail.change_request_details?.getFrontEndTextColorStatus(
                        this
                    ) ?: 0
                )
                findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)

                // The change payment starts with the fee, token, message id, events and currency,
                // flagged as a change request, using request code 555.
                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                    val intent = Intent(this, ChangePaymentMethodActivity::class.java)
                    intent.putExtra("TOTAL_FEES", dTotalFee)
                    intent.putExtra("TOKEN_DATA", bookingDetail.change_request_details?.token_data?.token)
                    intent.putExtra(
                        "MESSAGE_ID",
                        bookingDetail.change_request_details?.token_data?.message_id
                    )
                    intent.putExtra(
                        "EVENT_TO_EMIT",
                        bookingDetail.change_request_details?.token_data?.events
                    )
                    intent.putExtra("IS_CHANGE_REQUEST", true)
                    intent.putExtra("CURRENCY", bookingDetail.currency)
                    startActivityForResult(intent, 555)
                }
            }
        }

        // These tables are cleared first so that calling this again replaces the rows instead of
        // adding duplicates.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()

        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()
        var dateFormatted: String? = null
        dateFormatted = ""
        val strArrivalDayMonthFormatted: String
        // For a round trip, hotel check-in is the last outbound arrival and check-out is the first
        // inbound departure. last() and first() throw when a list is present but empty, so a
        // non-null outbound or inbound list must hold at least one segment.
        if (isRoundTrip) {
            val strArrivalDate = bookingDetail?.arrDate ?: ""
            strArrivalDayMonthFormatted = bookingDetail?.arrDateMonthDayOnly ?: ""
            if (bookingDetailsResponse?.data?.itenerary?.outbound != null) {
                strCheckInHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDateApiFormat
            }
            if (bookingDetailsResponse?.data?.itenerary?.inbound != null) {
                strCheckOutHotelDate = bookingDetailsResponse.data?.itenerary?.inbound?.first()?.departureDateApiFormat
            }
            dateFormatted = "$strDepartDate - $strArrivalDate"
        } else {
            // For a one-way trip, check-out is the last outbound arrival plus one day. The arrival
            // label comes from that segment and is empty when there is no outbound list.
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
            if (bookingDetailsResponse?.data?.itenerary?.outbound != null) {
                strArrivalDayMonthFormatted = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrDateMonthDayOnly
                    ?: ""
                strCheckInHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDateApiFormat
                strCheckOutHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDatePlusOneDayApiFormat
            } else {
                strArrivalDayMonthFormatted = ""
            }
            dateFormatted = strDepartDate ?: ""
        }
        findViewById<TextView>(R.id.tvwDepartureDate).text = strDepartDateFormatted
        findViewById<TextView>(R.id.tvwReturnDate).text = strArrivalDayMonthFormatted
        dateFlights = dateFormatted
        findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

        if (bookingDetail?.isError == true) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetail.error_msg
        }

        // When hasError() is true, this overwrites the message from the isError check above with
        // title case. The warning is hidden again for a corporate booking whose message is
        // "booking request declined", compared case-insensitively.
        if (bookingDetail?.hasError() == true) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = SystemLib.toTitleCase(bookingDetail.error_msg)
            if (bookingDetail.error_msg?.lowercase(Locale.ENGLISH) == "booking request declined" && bookingDetail.isCorporate) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
            }
        }

        // This maps each flight number to "DEP-ARR", for example "SV123" to "RUH-JED". A repeated
        // flight number keeps only its last route, and a null number is stored under "".
        val hmAirlinesForLogo = LinkedHashMap<String, String>()
        bookingDetailsResponse?.data?.itenerary?.outbound?.forEach {
            val rowsFlights = LayoutInflater.from(this)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

            hmAirlinesForLogo[it.flight_no ?: ""] = "${it.departure}-${it.arrival}"
            val relativeLayoutMain = rowsFlights.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            val imgAirlineIcon = rowsFlights.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = rowsFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = rowsFlights.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeFrom)

            val tvwTimeTo = rowsFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = rowsFlights.findViewById<TextView>(R.id.tvwDateTo)

            val tvwAirportNameTo = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwAirplaneName = rowsFlights.findViewById<TextView>(R.id.tvwAirplaneName)

            val tvwFlightNumber = rowsFlights.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = rowsFlights.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = rowsFlights.findViewById<TextView>(R.id.tvwTimeDuration)
            val relOperatedBy = rowsFlights.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = rowsFlights.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = rowsFlights.findViewById<ImageView>(R.id.imgOperatedAirline)
            val countryRowDeparture = FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                TextUtils.equals(it.departure, route.code)
            }?.getOrNull(0)
            val countryRecordArrival = FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                TextUtils.equals(it.arrival, route.code)
            }?.getOrNull(0)

            val tvwTerminalFrom = rowsFlights.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = rowsFlights.findViewById<TextView>(R.id.tvwTerminalTo)
            if (countryRowDeparture != null) {
                tvwAirportNameFrom.text = countryRowDeparture.airportName
                tvwCountryFrom.text = countryRowDeparture.fullAddress
            }

            // An airport missing from the route list shows its code as the airport name and the
            // segment's own country name.
            if (countryRecordArrival != null) {
                tvwAirportNameTo.text = countryRecordArrival.airportName
                tvwCountryTo.text = countryRecordArrival.fullAddress
            } else {
                tvwAirportNameTo.text = it.arrival
                tvwCountryTo.text = it.getFullCountryNameTo(this)
            }

            tvwCountryCodeFrom.text = it.departure
            tvwCountryCodeTo.text = it.arrival

            // Themes other than FLYAKEED recolor the row from the app's color resources.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCountryFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCountryTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }

            tvwDateFrom.text = it.depDateWithoutYear ?: ""
            tvwTimeFrom.text = it.depTime ?: ""

            tvwDateTo.text = it.arrDateWithoutYear ?: ""
            tvwTimeTo.text = it.arrTime ?: ""

            tvwTimeDuration.text = it.durationsFull ?: ""
            val marketCode = it.marketCode
            // Airline names are looked up in this order: bookable airlines, then
            // airlineDetailsHashMap, then hmAirlineCodeAndDetails. In the details map, non-English
            // uses the Arabic name and falls back to English when the Arabic is empty. With no
            // match, the layout's text stays.
            if (FlyAkeedApp.hmBookableAirlines.containsKey(marketCode)) {
                tvwAirplaneName.text = FlyAkeedApp.hmBookableAirlines[marketCode]?.name
            } else {
                if (SystemLib.airlineDetailsHashMap.containsKey(marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.en
                    } else if (SystemLib.airlineDetailsHashMap[marketCode]?.ar?.isEmpty() == true) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.en
                    } else tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.ar
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[marketCode]
                }
            }

            // The operated-by row is shown only when the operating code is non-empty and differs
            // from the marketing code, ignoring case. For example, "sv" and "SV" count as the same
            // code.
            if (it.operating_code != null &&
                it.operating_code?.isNotEmpty() == true &&
                it.marketCode?.lowercase(Locale.ENGLISH) != it.operating_code?.lowercase(
                            Locale.ENGLISH
                        )) {
                relOperatedBy.visibility = View.VISIBLE
                val uppercaseCode = it.operating_code?.uppercase(Locale.ENGLISH)
                if (FlyAkeedApp.hmBookableAirlines.containsKey(uppercaseCode)) {
                    tvwOperatedAirline.text = FlyAkeedApp.hmBookableAirlines[it.operating_code
                        ?: ""]?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(it.operating_code ?: "")) {
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code ?: ""]?.en
                        } else if (SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.ar?.isEmpty() == true) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.en
                        } else {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.operating_code ?: "")) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[it.operating_code ?: ""]
                    }
                }

                // Show the operating airline's logo unless it resolves to the blank placeholder
                val operatedAirlineIcon = SystemLib.getAirlineIcon(it.operating_code, this)
                val blankIcon = ContextCompat.getDrawable(this, R.mipmap.blank)
                // The operator logo is compared with the blank placeholder by constantState, since
                // two getDrawable calls return different objects. If there is no real logo, or
                // either drawable is null, the operator name is shown instead.
                if (blankIcon != null && operatedAirlineIcon != null &&
                        operatedAirlineIcon.constantState != blankIcon.constantState) {
                    imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(it.operating_code, this))
                    imgOperatedAirline.visibility = View.VISIBLE
                } else tvwOperatedAirline.visibility = View.VISIBLE
            }
            tvwFlightNumber.text = it.flight_no
            imgAirlineIcon.setImageDrawable(
                SystemLib.getAirlineIcon(
                    marketCode,
                    this
                )
            )
            tvwCabinType.text = it.getCabin(this)
            if (it.terminal != null && it.terminal?.isNotEmpty() == true) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal, it.terminal)
            } else tvwTerminalFrom.visibility = View.GONE

            if (it.terminal_to != null && it.terminal_to?.isNotEmpty() == true) {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal, it.terminal_to)
            } else tvwTerminalTo.visibility = View.GONE

            findViewById<TableLayout>(R.id.tblDepartureFlights).addView(rowsFlights)

            // A layover of "00:00:00" means no stop, so a layover row follows a segment only when
            // a non-zero duration is present.
            if (it.layover != null && it.layover != "00:00:00") {
                val rowLayovers =
                    LayoutInflater.from(this)
                        .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = rowLayovers.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(
                            R.string.layover_value,
                            it.layOverDuration,
                            it.getFullCountryNameTo(this))
                findViewById<TableLayout>(R.id.tblDepartureFlights).addView(rowLayovers)
            }
        }

        if (isRoundTrip) {
            bookingDetailsResponse?.data?.itenerary?.inbound?.forEach {
                val rowsFlights = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                hmAirlinesForLogo[it.flight_no ?: ""] = "${it.departure}-${it.arrival}"
                val relativeLayoutMain =
                    rowsFlights.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                val imgAirlineIcon = rowsFlights.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowsFlights.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowsFlights.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeFrom)

                val tvwTimeTo = rowsFlights.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowsFlights.findViewById<TextView>(R.id.tvwDateTo)

                val tvwAirportNameTo = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowsFlights.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowsFlights.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = rowsFlights.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowsFlights.findViewById<TextView>(R.id.tvwTimeDuration)
                val relOperatedBy = rowsFlights.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val tvwOperatedAirline =
                    rowsFlights.findViewById<TextView>(R.id.tvwOperatedAirline)
                val imgOperatedAirline =
                    rowsFlights.findViewById<ImageView>(R.id.imgOperatedAirline)

                val countryRowDeparture =
                    FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                        TextUtils.equals(it.departure, route.code)
                    }?.getOrNull(0)
                val countryRecordArrival =
                    FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                        TextUtils.equals(
                            it.arrival,
                            route.code
                        )
                    }?.getOrNull(0)

                val tvwTerminalFrom = rowsFlights.findViewById<TextView>(R.id.tvwTerminalFrom)
                val tvwTerminalTo = rowsFlights.findViewById<TextView>(R.id.tvwTerminalTo)

                if (countryRowDeparture != null) {
                    tvwAirportNameFrom.text = countryRowDeparture.airportName
                    tvwCountryFrom.text = countryRowDeparture.fullAddress
                }

                if (countryRecordArrival != null) {
                    tvwAirportNameTo.text = countryRecordArrival.airportName
                    tvwCountryTo.text = countryRecordArrival.fullAddress
                } else {
                    tvwAirportNameTo.text = it.arrival
                    tvwCountryTo.text = it.getFullCountryNameTo(this)
                }

                tvwCountryCodeFrom.text = it.departure
                tvwCountryCodeTo.text = it.arrival

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                tvwCabinType.text = it.getCabin(this)
                tvwDateFrom.text = it.depDateWithoutYear ?: ""
                tvwTimeFrom.text = it.depTime ?: ""

                tvwDateTo.text = it.arrDateWithoutYear ?: ""
                tvwTimeTo.text = it.arrTime ?: ""

                tvwTimeDuration.text = it.durationsFull ?: ""
                if (FlyAkeedApp.hmBookableAirlines.containsKey(it.marketCode?.uppercase(Locale.ENGLISH))) {
                    tvwAirplaneName.text =
                        FlyAkeedApp.hmBookableAirlines[it.marketCode ?: ""]?.name ?: ""
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(it.marketCode ?: "")) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode ?: ""]?.en
                        } else if (SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.ar?.isEmpty() == true) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.en
                        } else {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.marketCode)) {
                        tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[it.marketCode]
                    }
                }

                tvwFlightNumber.text = it.flight_no
                // For inbound segments, the airline icon and the operated-by comparison use the
                // first two characters of flight_no, for example "SV123" gives "SV". substring
                // throws for a flight number shorter than two characters.
                val marketCode =
                    if (it.flight_no != null) it.flight_no?.substring(0, 2) else ""
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        marketCode,
                        this
                    )
                )

                if (it.operating_code != null
                    && it.operating_code?.isNotEmpty() == true
                    && marketCode?.lowercase(Locale.ENGLISH) != it.operating_code?.lowercase(
                                Locale.ENGLISH
                            )) {
                    relOperatedBy.visibility = View.VISIBLE
                    val uppercaseCode = it.operating_code?.uppercase(Locale.ENGLISH)
                    if (FlyAkeedApp.hmBookableAirlines.containsKey(uppercaseCode)) {
                        tvwOperatedAirline.text =
                            FlyAkeedApp.hmBookableAirlines[it.operating_code ?: ""]?.name
                    } else {
                        if (SystemLib.airlineDetailsHashMap.containsKey(it.operating_code ?: "")) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.en
                            } else if (SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.ar?.isEmpty() == true) {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.en
                            } else {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.ar
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.operating_code)) {
                            tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[it.operating_code]
                        }
                    }

                    // Show the operating airline's logo unless it resolves to the blank placeholder
                    val operatedAirlineIcon = SystemLib.getAirlineIcon(it.operating_code, this)
                    val blankIcon = ContextCompat.getDrawable(this, R.mipmap.blank)
                    if (blankIcon != null && operatedAirlineIcon != null &&
                            operatedAirlineIcon.constantState != blankIcon.constantState) {
                        imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(it.operating_code, this))
                        imgOperatedAirline.visibility = View.VISIBLE
                    } else tvwOperatedAirline.visibility = View.VISIBLE
                }

                if (it.terminal != null && it.terminal?.isNotEmpty() == true) {
                    tvwTerminalFrom.visibility = View.VISIBLE
                    tvwTerminalFrom.text = getString(R.string.terminal, it.terminal)
                } else tvwTerminalFrom.visibility = View.GONE

                if (it.terminal_to != null && it.terminal_to?.isNotEmpty() == true) {
                    tvwTerminalTo.visibility = View.VISIBLE
                    tvwTerminalTo.text = getString(R.string.terminal, it.terminal_to)
                } else tvwTerminalTo.visibility = View.GONE

                findViewById<TableLayout>(R.id.tblReturnFlights).addView(rowsFlights)

                if (it.layover != null && it.layover != "00:00:00") {
                    val rowLayovers =
                        LayoutInflater.from(this)
                            .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = rowLayovers.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text = getString(
                                    R.string.layover_value,
                                    it.layOverDuration,
                                    it.getFullCountryNameTo(this))
                    findViewById<TableLayout>(R.id.tblReturnFlights).addView(rowLayovers)
                }
            }
        }

        val strAirlineBookingReference = bookingDetail?.airlineBookingReferences
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgFirstMarketCode).setImageDrawable(
            SystemLib.getAirlineIcon(
                bookingDetail?.airline?.firstOrNull()?.iata
                    ?: "", this
            )
        )
        // The airline logo opens the image viewer with a shared-element transition named
        // "sharedItemForAnimImage" and request code 777.
        findViewById<ImageView>(R.id.imgFirstMarketCode).setOnClickListener {
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, it, "sharedItemForAnimImage"
            )
            val intent = Intent(this, ImageViewerActivity::class.java)
            intent.putExtra(EXTRA_URL, bookingDetail?.getLogoAirline())
            intent.putExtra(EXTRA_NAME, bookingDetail?.first_route ?: "")
            intent.putExtra("REQUEST_CODE", 777)
            ActivityCompat.startActivityForResult(this, intent, 777, activityOptions.toBundle())
        }

        findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener(null)
        // A previously expanded reference list is collapsed before the rows are rebuilt, and the
        // field is set to true again below when there are several references.
        if (isShowBookingReferences) {
            animateConnectingFlightsBr(false)
        }
        // With two or more booking references, there is one copyable row per outbound segment,
        // plus one per inbound segment on round trips.
        if (bookingDetail?.hasTwoOrMoreBookingReferences() == true) {
            findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
            findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()
            isShowBookingReferences = true
            nBookingReferencesHeight = 0
            nBookingReferencesCount = 0

            findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()

            bookingDetailsResponse?.data?.itenerary?.outbound?.forEach { itineraryOutbound ->
                val rowsConnectingFlights =
                    LayoutInflater.from(this)
                        .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
                val imgConnectingFlightLogo =
                    rowsConnectingFlights.findViewById<ImageView>(R.id.imgConnectingFlightLogo)
                val tvwConnectingFrom =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingFrom)
                val tvwConnectingTo =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingTo)
                val tvwBookingReferenceFlight =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwBookingReferenceFlight)
                val relConnectingFlight =
                    rowsConnectingFlights.findViewById<RelativeLayout>(R.id.relConnectingFlight)

                // The row height is measured once from the first laid-out row and kept in
                // nBrHeight. The listener removes itself after the first layout pass, and later
                // rows skip registration once the height is non-zero.
                var viewTreeObserver: ViewTreeObserver = relConnectingFlight.viewTreeObserver
                if (nBrHeight == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            nBrHeight = relConnectingFlight.height
                            relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                tvwBookingReferenceFlight.text = itineraryOutbound?.airlineBookingReference
                tvwConnectingFrom.text = itineraryOutbound?.departure
                tvwConnectingTo.text = itineraryOutbound?.arrival
                imgConnectingFlightLogo.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        itineraryOutbound?.marketCode,
                        this
                    )
                )
                // Tapping a row copies that segment's airline booking reference and confirms with
                // a snackbar.
                relConnectingFlight.setOnClickListener {
                    val cm =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", itineraryOutbound?.airlineBookingReference)
                    cm.setPrimaryClip(clip)

                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.copied_to_clipboard),
                        Snackbar.LENGTH_SHORT
                    )
                }
                nBookingReferencesCount++
                findViewById<TableLayout>(R.id.tblConnectingFlights).addView(rowsConnectingFlights)
            }

            if (isRoundTrip) {
                bookingDetailsResponse?.data?.itenerary?.inbound?.forEach { inboundFlight ->
                    val strRouteFrom = bookingDetail.from
                    val strRouteTo = bookingDetail.to
                    val rowsConnectingFlights =
                        LayoutInflater.from(this)
                            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
                    val imgConnectingFlightLogo =
                        rowsConnectingFlights.findViewById<ImageView>(R.id.imgConnectingFlightLogo)
                    val tvwConnectingFrom =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingFrom)
                    val tvwConnectingTo =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingTo)
                    val tvwBookingReferenceFlight =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwBookingReferenceFlight)
                    val relConnectingFlight =
                        rowsConnectingFlights.findViewById<RelativeLayout>(R.id.relConnectingFlight)
                    tvwBookingReferenceFlight.text = inboundFlight?.airlineBookingReference
                    tvwConnectingFrom.text = strRouteFrom
                    tvwConnectingTo.text = strRouteTo
                    var viewTreeObserver: ViewTreeObserver = relConnectingFlight.viewTreeObserver
                    if (nBrHeight == 0) {
                        viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                nBrHeight = relConnectingFlight.height
                                relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                    imgConnectingFlightLogo.setImageDrawable(
                        SystemLib.getAirlineIcon(
                            inboundFlight?.marketCode,
                            this
                        )
                    )
                    relConnectingFlight.setOnClickListener {
                        val cm =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", inboundFlight?.airlineBookingReference)
                        cm.setPrimaryClip(clip)

                        SystemLib.showSnackBarSuccess(
                            findViewById<LinearLayout>(R.id.activity_booking_details),
                            getString(R.string.copied_to_clipboard),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    nBookingReferencesCount++
                    findViewById<TableLayout>(R.id.tblConnectingFlights).addView(rowsConnectingFlights)
                }
            }
            // This label counts the references beyond the first shown one. For example, three rows
            // give "(+2)".
            findViewById<TextView>(R.id.tvwConnectingFlightsCount).text = "(+${(nBookingReferencesCount-1).toString()})"
            findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener {
                isShowBookingReferences = isShowBookingReferences.not()
                animateConnectingFlightsBr(isShowBookingReferences)
            }
        }

        // The boarding-pass card shows when the booking reports a pass, or when this screen was
        // opened as a boarding-pass redirect outside history.
        if ((bookingDetailsResponse?.data?.bookingDetail?.isBoardingPassAvailable == true)
            || (isBoardingPassRedirect == true && isHistoryDetails == false)) {
            findViewById<CardView>(R.id.cardBoardingPass).visibility = View.VISIBLE
            // A URL already set in strBoardingPassUrl is kept. The booking's URL is used only when
            // none is set, and "" is used when the booking has none either.
            if (TextUtils.isEmpty(strBoardingPassUrl)) {
                strBoardingPassUrl = bookingDetailsResponse?.data?.bookingDetail?.boardingPassUrl ?: ""
            }
            // intentBoardPass is lateinit and must be assigned before this runs whenever the card
            // is shown. The passenger name extras use first(), which throws on a present but empty
            // passenger list.
            intentBoardPass.putExtra("URL_WEB", strBoardingPassUrl)
            intentBoardPass.putExtra("AIRLINE_BR", strAirlineBookingReference)
            intentBoardPass.putExtra(
                "PASS_FIRSTNAME",
                bookingDetailsResponse?.data?.passengersData?.first()?.first_name
            )
            intentBoardPass.putExtra(
                "PASS_LASTNAME",
                bookingDetailsResponse?.data?.passengersData?.first()?.family_name
            )
            intentBoardPass.putExtra("MARKET_CODE", bookingDetailsResponse?.data?.itenerary?.outbound?.first()?.airline)
            // removeRange(0, 1) drops only the first character, for example "SV123" becomes
            // "V123".
            intentBoardPass.putExtra("FLIGHT_NUMBER", bookingDetailsResponse?.data?.itenerary?.outbound?.first()?.flight_no?.removeRange(0,1)?.toString())

            // On a redirect, the card's click handler fires right away, but only once a URL is
            // known.
            if (isBoardingPassRedirect == true && TextUtils.isEmpty(strBoardingPassUrl).not()) {
                findViewById<CardView>(R.id.cardBoardingPass).callOnClick()
            }
        } else {
            findViewById<CardView>(R.id.cardBoardingPass).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvwBookingNumber).text = strAirlineBookingReference
        findViewById<TextView>(R.id.tvwBookingNumber).setOnClickListener {
            val cm =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", strAirlineBookingReference)
            cm.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                findViewById<LinearLayout>(R.id.activity_booking_details),
                getString(R.string.copied_to_clipboard),
                Snackbar.LENGTH_SHORT
            )
        }

        // "--" is treated like an empty reference: the booking number, label and airline logo are
        // hidden and the status label is shown instead.
        if (strAirlineBookingReference.isNullOrEmpty().not() && strAirlineBookingReference != "--") {
            findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.GONE
            findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.GONE
            findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.VISIBLE
        }

        // The counters are reset because this method may run again for the same activity.
        nAdults = 0
        nChildren = 0
        nInfants = 0

        bookingDetailsResponse?.data?.passengersData?.forEach {
            val rowPassenger =
                LayoutInflater.from(this)
                    .inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowPassenger.findViewById<TextView>(R.id.tvwNamePassenger)
            val tvwType = rowPassenger.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowPassenger.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = rowPassenger.findViewById<RelativeLayout>(R.id.relRoundIcon)

            // Passenger rows here are display-only.
            relPassenger.isClickable = false
            val strPassengerType =
                SystemLib.toTitleCase(it.type ?: "")
            // The index found in SystemLib.PASSENGER_TYPES picks the localized label, so that list
            // and R.array.passenger_types must stay in the same order. An unknown type keeps its
            // title-cased English text.
            val passengerTypeArray = resources.getStringArray(R.array.passenger_types)

            // Map the English passenger type to its localized label
            val strPassengerTypeFinal = SystemLib.PASSENGER_TYPES.indexOf(strPassengerType).let { index ->
                if (index == -1) {
                    strPassengerType
                } else passengerTypeArray[index]
            }
            // Any document type other than exactly "passport", including null, is labelled as a
            // national ID.
            var strTravelDocumentTypeFullName: String? = when (it.travel_document_type) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }
            tvwType.text = "${strPassengerTypeFinal} - ${it.travel_document} (${strTravelDocumentTypeFullName})"
            tvwName.text = it.completeName
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }
            rowPassenger.findViewById<TextView>(R.id.tvwInitials).text = it.initials
            // Only the exact lowercase types "adult", "child" and "infant" are counted and added.
            // Any other type produces a row that is never attached.
            when (it.type) {
                "adult" -> {
                    nAdults++
                    findViewById<TableLayout>(R.id.tblAdults).addView(rowPassenger)
                }
                "child" -> {
                    nChildren++
                    findViewById<TableLayout>(R.id.tblChildren).addView(rowPassenger)
                }
                "infant" -> {
                    nInfants++
                    findViewById<TableLayout>(R.id.tblInfants).addView(rowPassenger)
                }
            }
        }
        // Each part ends with a separator that depends on the next group. For example, 2 adults
        // and 1 child give "2 Adults ,1 Child ", and a single adult gives "1 Adult ".
        val strAdults = if (nAdults > 0) "${nAdults.toString()} ${
            if (nAdults > 1) getString(R.string.adults) else getString(
                R.string.adult
            )} ${if (nChildren > 0) "," else ""}" else ""
        val strChildren =
            if (nChildren > 0) "${nChildren.toString()} ${
            if (nChildren > 1) getString(R.string.children) else getString(
                R.string.child
            )} ${if (nInfants > 0) "," else ""}" else ""
        val strInfants =
            if (nInfants > 0) "${nInfants.toString()} ${
            if (nInfants > 1) getString(R.string.infants) else getString(
                R.string.infant
            )} " else ""
        // The passenger count covers only passengers of the three recognised types.
        nPassengerCount = nAdults + nChildren + nInfants
        val strPassengers = "$strAdults$strChildren$strInfants"
        findViewById<TextView>(R.id.tvwPassengerQty).text = strPassengers
    }
}
