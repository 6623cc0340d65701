package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.TicketDetailsActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_details.*
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Screen showing one booking's details; it also takes item clicks from ActionBottomDialogFragment.
 */
@AndroidEntryPoint
class BookingDetailsActivity : AppCompatActivity(), ActionBottomDialogFragment.ItemClickListener {
    private var loggedUser: LoginOtpResponse.User? = null
    private var nPassengerCount: Int = 0
    private val gson = Gson()
    private var ticketDetails: TicketDetailsResponse? = null
    private var dMaxPricePerTicket: Double = 0.0
    private lateinit var strCheckInHotelDate: String
    private lateinit var strCheckOutHotelDate: String
    private lateinit var strPreferredCabins: String
    private lateinit var strCurrencyParam: String
    private lateinit var strRouteFrom: String
    private lateinit var strRouteTo: String
    private lateinit var strMaxDuration: String
    private lateinit var dateFlights: String
    private lateinit var strCurrency: String
    private lateinit var strPrefAirlines: String
    private var isRoundTrip: Boolean = false
    private var isHistoryDetails: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var hasUseWalletFirst: Boolean = false
    private var isCreditCardPaymentSelected: Boolean = false
    private var isEsalPaymentSelected: Boolean = false
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0
    private var isEditMode = false
    private lateinit var onVoucherTextChangedListener: TextWatcher
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var citySelectedForHotel: HotelsCityResponse.Data? = null
    /**
     * Ordered set of cabins seen across all segments, keyed by capitalized cabin name with its
     * first letter as the value. Cleared on every fill so a refill starts empty.
     */
    private val hmCabins: LinkedHashMap<String, String> = LinkedHashMap()
    private var creditCardSelected: CreditCards? = null

    // Fills the screen from an unavailable booking's details: routes, prices, payment methods,
    // flight rows, passengers and the edit-mode controls.
    private fun showBookingDetailsWithUnavailable(unavailableBookingDetailsResponse: UnavailableBookingDetails) {
        val booking_details = unavailableBookingDetailsResponse.data.bookingDetail
        // Typed Any? because the payload can hold a Boolean instead of a card object; the check
        // further down tells the two apart.
        val purchase_card: Any? = unavailableBookingDetailsResponse.data.bookingDetail.purchase_card
        cardFareRules.visibility = View.GONE

        if (booking_details.isPaid)
            cardTicketDetails.visibility = View.VISIBLE
        else
            cardTicketDetails.visibility = View.GONE

        if (unavailableBookingDetailsResponse.data.hotels != null) {
            val hotelList = unavailableBookingDetailsResponse.data.hotels!!.getHotel_search_info()
            if (!hotelList.isNullOrEmpty()) {
                citySelectedForHotel = unavailableBookingDetailsResponse.data.hotels!!.getHotel_search_info()[0]
            }
        }

        cardTicketDetails.setOnClickListener {
            if (getTicketDetails()?.data != null){
                val intent = Intent(this, TicketDetailsActivity::class.java)
                intent.putExtra("TICKET_DETAILS", Gson().toJson(getTicketDetails()))
                startActivity(intent)
            }else{
                SystemLib.showSnackBarError(
                    activity_booking_details, this
                    .getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT
                )
            }
        }

        tvwStatus.text = booking_details.getFrontEndStatus(this)
        tvwStatus.setTextColor(booking_details.getFrontEndTextColorStatus(this))
        // The cancel button stays visible only for status "waiting", compared in lowercase. It is
        // always hidden in the history view. Locale.ENGLISH keeps the lowercasing independent of
        // the device language.
        if (!TextUtils.equals(booking_details.status.lowercase(Locale.ENGLISH),"waiting") || isHistoryDetails)
            btnCancelFlight.visibility = View.GONE

        // Null and empty airline_br both become "--". That is the value the check below uses to
        // hide the booking-number row and show the status label instead.
        val pnr = if(booking_details.airline_br != null && booking_details.airline_br != "")
            booking_details.airline_br
        else "--"

        tvwBookingNumber.text = pnr
        if (TextUtils.isEmpty(pnr) || pnr == "--") {
            tvwBookingNumber.visibility = View.GONE
            tvwBookNoLabel.visibility = View.GONE
            imgFirstMarketCode.visibility = View.GONE
            tvwStatusLabel.visibility = View.VISIBLE
        }
        strCurrency = booking_details.getCurrency(this)
        strCurrencyParam = booking_details.currency.uppercase(Locale.ENGLISH)
        // max_duration must hold at least one entry; only the first one is used.
        strMaxDuration = booking_details.max_duration[0]
        isRoundTrip = booking_details.isRoundtrip

        val drawable = ContextCompat.getDrawable(
            this, if (isRoundTrip)
                R.drawable.ic_roundtrip_gray
            else
                R.mipmap.ic_oneway
        )


        strRouteFrom = booking_details.from
        strRouteTo = booking_details.to
        tvwCityFrom.text = booking_details.from
        tvwCityTo.text = booking_details.to

        countryFrom = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull { TextUtils.equals(booking_details.from, it.code) }
        countryTo = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull { TextUtils.equals(booking_details.to, it.code) }

        // Captured once and reused for every segment. They are the fallback names for airports
        // missing from the route list and the country codes shown on every outbound row.
        val old_from_code = countryFrom?.code
        val old_to_code = countryTo?.code
        val old_from_address = countryFrom?.getAddress()
        val old_to_address = countryTo?.getAddress()

        tvwCityFullFrom.text = countryFrom?.getAddress()
        tvwCityFullTo.text = countryTo?.getAddress()
        val departureDate = booking_details.depDate
        val departureDateMMddYY = booking_details.depDateMonthDay
        imgPlaneDepart.setImageDrawable(drawable)

        var full_price = booking_details.getTotalPrice(this)
        tvwTotalLabel.text = getString(R.string.max_budget)
        tvwWalletTotalLabel.text = getString(R.string.max_budget)

        // The first matching branch wins. A non-empty max_price replaces the total even when the
        // total is "0". The total rows are hidden only when there is no max_price and the total
        // formats as exactly "0".
        when {
            !TextUtils.isEmpty(booking_details.max_price) -> {
                full_price = booking_details.getFullMaxPrice(this)
            }
            full_price == "0" -> {
                relTotalBooking.visibility = View.GONE
                relTotalSadad.visibility = View.GONE
                relTotalWalletSub.visibility = View.GONE
            }
        }

        tvwAmount.text = full_price
        relCardDetails.visibility = View.GONE

        val totalPaymentDeductionDetailsObject = unavailableBookingDetailsResponse.data.payment_deduction_details
        // The wallet share is shown only when it parses above 0. A null or unparsable amount
        // counts as 0 and leaves the text unchanged.
        totalPaymentDeductionDetailsObject?.wallet?.let { walletDetailsObject ->
            val walletAmount = walletDetailsObject.getAmount()?.toDoubleOrNull() ?: 0.0
            if (walletAmount > 0.0) {
                tvwUseWalletFirstWithCcAmount.text = "(" + strCurrency + " " + walletDetailsObject.getAmountFormatted() + ")"
            }
        }

        if (booking_details.isEditable && !isHistoryDetails) {
            // Card choice order: the profile's default card, else the first verified card in
            // cc_list, else the first card in cc_list, else the current selection. loggedUser must
            // be non-null whenever an editable booking is shown outside history.
            creditCardSelected = when {
                loggedUser!!.userProfile.data.defaultCreditCard != null -> {
                    loggedUser!!.userProfile.data.defaultCreditCard
                }
                loggedUser!!.userProfile.data.cc_list.isNotEmpty() -> {
                    val defaultCard = loggedUser!!.userProfile.data.cc_list.find { it.isVerified }
                    if (defaultCard != null)
                        defaultCard
                    else
                        loggedUser!!.userProfile.data.cc_list[0]
                }
                else -> creditCardSelected
            }
            setSelectedCardAsCreditCard()
            displayCardDetailsForPayment()
        }

        if (booking_details.isCardPayment) {
            // Only a non-Boolean purchase_card is treated as a card. Gson has already parsed it
            // into a generic structure, so it is written back to JSON and read again to map it
            // onto CreditCards.
            if (purchase_card !is Boolean) {
                cardPaymentMethod.visibility = if (booking_details.isPaid) View.VISIBLE else View.GONE
                val json = gson.toJson(purchase_card)
                val ccItem = gson.fromJson(json, CreditCards::class.java)
                creditCardSelected = ccItem
                if (creditCardSelected != null) {
                    displayCardDetailsForPayment()
                    displayCreditCardDetails()
                }
                imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, ccItem.getCc_brand()))
                tvwCardNumber.text = ccItem.getCardFourEndingNumber(this)

                relCardDetails.visibility = View.VISIBLE
            }

            if (booking_details.isSplitPayment) {
                relWalletFirstWithCc.visibility = View.VISIBLE
                totalPaymentDeductionDetailsObject?.cc?.let { cc ->
                    val ccAmount = cc.getAmount()?.toDoubleOrNull() ?: 0.0
                    if (ccAmount > 0.0) {
                        tvwCcSplitAmount.text = "  (" + strCurrency + " " + cc.getAmountFormatted() + ")"
                    }
                }
            }

            // callOnClick runs the checkbox's own click handler instead of setting state directly.
            // The flag guard keeps it from firing again when the method is already selected.
            if (!isCreditCardPaymentSelected)
                cbCreditCard.callOnClick()
        }
        else if (booking_details.isEsalPayment) {
            if (!isEsalPaymentSelected)
                cbEsalModify.callOnClick()
        }
        else if (booking_details.isWalletPayment) {
            relCorporatePaymentMethod.visibility = View.GONE
            relCreditCardPaymentMethod.visibility = View.GONE
            relWalletPaymentMethod.visibility = View.VISIBLE
            tvwWalletTotal.text = full_price
        }
        else if (booking_details.isBusinessPaymentMethod) {
            relWalletPaymentMethod.visibility = View.GONE
            relCreditCardPaymentMethod.visibility = View.GONE
            relCorporatePaymentMethod.visibility = View.VISIBLE
            tvwCorporateAmount.text = full_price
            val purpose_of_travel_id = booking_details.getFrontEndStatus(this)
            tvwCorporateStatus.text = purpose_of_travel_id
            val color = booking_details.getFrontEndTextColorStatus(this)
            tvwCorporateStatus.setTextColor(color)
            val objCorporateDetails = unavailableBookingDetailsResponse.data.corporate_details

            objCorporateDetails?.let {
                if (!TextUtils.isEmpty(it.getCommercial_name())) {
                    val corporate_status = it.getFrontendStatus(this)
                    val corporate_status_color = it.getFrontEndTextColorStatus(this)
                    tvwCorporateStatus.setTextColor(corporate_status_color)
                    tvwCorporateStatus.text = corporate_status
                    val amountString = booking_details.getCurrency(this) + " " + it.getAmount()?.toDoubleOrNull()?.toPriceFormat()
                    val corporateNameString = it.getCommercial_name() ?: ""
                    tvwCorporateNameCenter.text = getString(R.string.business_only) + " (" + corporateNameString + ")"
                    tvwCorporateName.text = getString(R.string.business_only) + " (" + corporateNameString + ")"
                    // The corporate amount replaces full_price only when it parses above 0. When
                    // both the booking total and the corporate amount are 0, the total row is
                    // hidden. Otherwise the row keeps full_price.
                    when {
                        (it.getAmount()?.toDoubleOrNull() ?: 0.0) > 0.0 -> {
                            tvwCorporateAmount.text = amountString
                        }
                        booking_details.getTotal() == 0.0 -> {
                            if ((it.getAmount()?.toDoubleOrNull() ?: 0.0) == 0.0)
                                relTotalCorporate.visibility = View.GONE
                        }
                    }

                    // The logo, or the centered name when there is no logo, is applied only while
                    // the corporate approval is waiting or pending. It is also skipped once the
                    // booking is processing, paid, cancelled or on hold, and in the history view.
                    if ((it.isWaiting() || it.isPending()) && !booking_details.isProcessing() && !booking_details.isPaid() && !booking_details.isCancelled() && !booking_details.isHold() && !isHistoryDetails) {
                        when {
                            !TextUtils.isEmpty(it.getLogo()) -> {
                                Picasso.get().load(it.getLogo())
                                    .into(imgCorporatePaymentLogo)
                            }
                            else -> {
                                tvwCorporateNameCenter.visibility = View.VISIBLE
                                imgCorporatePaymentLogo.visibility = View.GONE
                                tvwCorporateName.visibility = View.GONE
                            }
                        }
                    }

                    when {
                        !TextUtils.isEmpty(it.getComments()) -> {
                            cardAdminNotes.visibility = View.VISIBLE
                            tvwAdminNotes.text = it.getComments()
                        }
                    }
                }
            }

            tvwPurposeOfTravel.text = booking_details.getPurposeOfTravelName(this)

            if (!TextUtils.isEmpty(booking_details.corp_employee_note)) {
                cardEmployeeNotes.visibility = View.VISIBLE
                tvwEmployeeNotes.text = booking_details.corp_employee_note
            }
        } else {
            cardPaymentMethod.visibility = View.GONE
        }

        // All tables are emptied before rebuilding so a second fill does not duplicate flight or
        // passenger rows. The counters are reset for the same reason further down.
        tblDepartureFlights.removeAllViews()
        tblReturnFlights.removeAllViews()
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        dateFlights = ""
        val returnDateMMddYY: String

        // Hotel dates: a round trip runs from departureDateApi to returnDateApi. One-way runs from
        // returnDateApi to the day after it.
        if (isRoundTrip) {
            val returnDate = booking_details.returnDate
            returnDateMMddYY = booking_details.returnDateMonthDay
            dateFlights = "$departureDate - $returnDate"
            strCheckInHotelDate = booking_details.departureDateApi
            strCheckOutHotelDate = booking_details.returnDateApi
        } else {
            cardReturnSummary.visibility = View.GONE
            dateFlights = departureDate
            returnDateMMddYY = ""
            strCheckInHotelDate = booking_details.returnDateApi
            strCheckOutHotelDate = booking_details.returnDatePlusOneDayApi
        }

        if (booking_details.isError) {
            cardWarning.visibility = View.VISIBLE
            tvwWarningSubLabel.text = booking_details.error_msg
        }

        if (booking_details.hasError()) {
            cardWarning.visibility = View.VISIBLE
            tvwWarningSubLabel.text = booking_details.error_msg
        }

        tvwDepartureDate.text = departureDateMMddYY
        tvwReturnDate.text = returnDateMMddYY
        tvwDateDuration.text = dateFlights

        val iteneraryDetails = unavailableBookingDetailsResponse.data.bookingPreference
        val hmTempAirlines = LinkedHashMap<String, String>()

        hmCabins.clear()
        val length = unavailableBookingDetailsResponse.data.itenerary.outbound.size
        for (i in 0 until length) {
            val outbound = unavailableBookingDetailsResponse.data.itenerary.outbound[i]
            // Inflated without a parent, so the row's root layout params apply only once it is
            // added to the table.
            val rowView = LayoutInflater.from(this)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val imgAirlineIcon = rowView.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = rowView.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = rowView.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = rowView.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = rowView.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = rowView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTimeTo = rowView.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = rowView.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = rowView.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = rowView.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = rowView.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwAirplaneName = rowView.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = rowView.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = rowView.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = rowView.findViewById<TextView>(R.id.tvwTimeDuration)
            tvwCabinType.text = outbound.getCabin(this)
            tvwDateFrom.text = outbound.depDateWithoutYear
            tvwTimeFrom.text = outbound.depTime
            tvwDateTo.text = outbound.arrDateWithoutYear
            tvwTimeTo.text = outbound.arrTime
            tvwTimeDuration.text = outbound.durationsFull

            // Airline name lookup order: bookable airlines, then airlineDetailsHashMap, then
            // hmAirlineCodeAndDetails. The Arabic name falls back to English when it is empty. If
            // no map matches, the row keeps the layout's default text.
            if (FlyAkeedApp.getHmBookableAirlines().containsKey(outbound.marketCode.uppercase(Locale.ENGLISH))) {
                val objAirline =
                    FlyAkeedApp.getHmBookableAirlines()[outbound.marketCode]
                tvwAirplaneName.text = objAirline?.name
            } else if (SystemLib.airlineDetailsHashMap.containsKey(outbound.marketCode)) {
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    tvwAirplaneName.setText(
                        SystemLib.airlineDetailsHashMap[outbound.marketCode]?.en
                    )
                } else {
                    tvwAirplaneName.setText(
                        if (SystemLib.airlineDetailsHashMap[outbound.marketCode]?.ar == "") SystemLib.airlineDetailsHashMap[outbound.marketCode]?.en else SystemLib.airlineDetailsHashMap[outbound.marketCode]?.ar
                    )
                }
            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outbound.marketCode)) {
                tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[outbound.marketCode]
            }
            tvwFlightNumber.text = outbound.flight_no
            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(outbound.airline, this))

            val route_dep =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(outbound.departure, it.code) }
            val route_arr =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(outbound.arrival, it.code) }

            if (route_dep != null) {
                tvwAirportNameFrom.text = route_dep.getAirportName()
                tvwCountryFrom.text = route_dep.getFullAddress()
            } else {
                tvwAirportNameFrom.text = old_from_code
                tvwCountryFrom.text = old_from_address
            }

            if (route_arr != null) {
                tvwAirportNameTo.text = route_arr.getAirportName()
                tvwCountryTo.text = route_arr.getFullAddress()
            } else {
                tvwAirportNameTo.text = old_to_code
                tvwCountryTo.text = old_to_address
            }

            if (!TextUtils.isEmpty(outbound.cabin)) {
                // For example, cabin "economy" becomes key "Economy" with value "E". A cabin
                // repeated on several segments collapses to one entry.
                hmCabins[outbound.cabin!!.capitalize()] =
                    outbound.cabin!!.capitalize().substring(0, 1)
            }
            tvwCountryCodeFrom.text = old_from_code
            tvwCountryCodeTo.text = old_to_code
            tblDepartureFlights.addView(rowView)
            // Used as an ordered set of marketing codes; key and value are the same.
            hmTempAirlines[outbound.marketCode] = outbound.marketCode
        }

        if (isRoundTrip) {
            val inboundLength = unavailableBookingDetailsResponse.data.itenerary.inbound.size
            for (i in 0 until inboundLength) {
                val inbound = unavailableBookingDetailsResponse.data.itenerary.inbound[i]
                val rowView = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                val imgAirlineIcon = rowView.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowView.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowView.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowView.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowView.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = rowView.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowView.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = rowView.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowView.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowView.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowView.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowView.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = rowView.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowView.findViewById<TextView>(R.id.tvwTimeDuration)
                tvwDateFrom.text = inbound.depDateWithoutYear
                tvwTimeFrom.text = inbound.depTime
                tvwDateTo.text = inbound.arrDateWithoutYear
                tvwTimeTo.text = inbound.arrTime
                tvwTimeDuration.text = inbound.durationsFull
                tvwCabinType.text = inbound.getCabin(this)

                if (FlyAkeedApp.getHmBookableAirlines().containsKey(inbound.marketCode.uppercase(Locale.ENGLISH))) {
                    val objAirline =
                        FlyAkeedApp.getHmBookableAirlines()[inbound.marketCode]
                    tvwAirplaneName.text = objAirline?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(inbound.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.setText(
                            SystemLib.airlineDetailsHashMap[inbound.marketCode]?.en
                        )
                    } else {
                        tvwAirplaneName.setText(
                            if (SystemLib.airlineDetailsHashMap[inbound.marketCode]?.ar == "") SystemLib.airlineDetailsHashMap[inbound.marketCode]?.en else SystemLib.airlineDetailsHashMap[inbound.marketCode]?.ar
                        )
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(inbound.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[inbound.marketCode]
                }
                tvwFlightNumber.text = inbound.flight_no
                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(inbound.airline, this))


                val route_dep =
                    FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(inbound.departure, it.code) }
                val route_arr =
                    FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(inbound.arrival, it.code) }

                when {
                    route_dep != null -> {
                        tvwAirportNameFrom.text = route_dep.getAirportName()
                        tvwCountryFrom.text = route_dep.getFullAddress()
                    }
                    else -> {
                        tvwAirportNameFrom.text = old_from_code
                        tvwCountryFrom.text = old_from_address
                    }
                }

                when {
                    route_arr != null -> {
                        tvwAirportNameTo.text = route_arr.getAirportName()
                        tvwCountryTo.text = route_arr.getFullAddress()
                    }
                    else -> {
                        tvwAirportNameTo.text = old_to_code
                        tvwCountryTo.text = old_to_address
                    }
                }

                if (!TextUtils.isEmpty(inbound.cabin)) {
                    hmCabins[inbound.cabin!!.capitalize()] =
                        inbound.cabin!!.capitalize().substring(0, 1)
                }

                // A return row uses the segment's own codes when present. Otherwise it falls back
                // to the booking's codes swapped, because the return leg runs from the destination
                // back to the origin.
                if (!TextUtils.isEmpty(inbound.departure))
                    tvwCountryCodeFrom.text = inbound.departure
                else
                    tvwCountryCodeFrom.text = old_to_code

                if (!TextUtils.isEmpty(inbound.departure))
                    tvwCountryCodeTo.text = inbound.arrival
                else
                    tvwCountryCodeTo.text = old_from_code

                tblReturnFlights.addView(rowView)
                hmTempAirlines[inbound.marketCode] = inbound.marketCode

            }
        }


        strPreferredCabins = ""
        // Joins the cabin letters in first-seen order and drops the trailing comma. For example,
        // Economy then Business gives "E,B". With no cabins the string stays "".
        if (hmCabins.size > 0) {
            for ((_, value) in hmCabins) {
                val cabinLetter = value
                strPreferredCabins = strPreferredCabins + cabinLetter + ","
            }
            strPreferredCabins = strPreferredCabins.substring(0, strPreferredCabins.length - 1)
        }

        strPrefAirlines = ""
        // Same join for the airline codes: "AB" then "CD" gives "AB,CD"; none gives "".
        if (hmTempAirlines.size > 0) {
            for ((key) in hmTempAirlines) {
                strPrefAirlines =
                    strPrefAirlines + key + ","
            }
            strPrefAirlines = strPrefAirlines.substring(0, strPrefAirlines.length - 1)
        }
        nAdults = 0
        nChildren = 0
        nInfants = 0
        val passengerLength = unavailableBookingDetailsResponse.data.passengersData.size
        for (i in 0 until passengerLength) {
            val passenger = unavailableBookingDetailsResponse.data.passengersData[i]
            val rowView =
                LayoutInflater.from(this).inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)

            val rel_passenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            rel_passenger.isClickable = false
            var type = passenger.getType()
            type = SystemLib.toTitleCase(type ?: "")

            // The title-cased type is matched by index against PASSENGER_TYPES and replaced with
            // the string at the same index in R.array.passenger_types. Both arrays must stay in
            // the same order. A type with no match is shown title-cased.
            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (type == SystemLib.PASSENGER_TYPES[i]) {
                    type = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }

            // Every value other than "passport", null included, is labeled as a national ID.
            val travel_document_type = when(passenger.getTravel_document_type()) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }

            tvwType.text = "$type - ${passenger.getTravel_document()} (${travel_document_type})"

            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            tvwName.text = passenger.getCompleteName()

            val tvwInitials = rowView.findViewById<TextView>(R.id.tvwInitials)
            tvwInitials.text = passenger.getInitials()

            // Counting and placement use the raw getType() value. Any other value, including other
            // casings, leaves the row unattached and uncounted.
            when (passenger.getType()) {
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
            }
        }

        var passengers_type = ""
        // Plural strings are used only above 1, and a comma is added only when a later group
        // follows. For example, 2 adults, 1 child and 0 infants give "2 Adults ,1 Child ",
        // assuming those string texts.
        if (nAdults > 0) {
            passengers_type =
                nAdults.toString() + " " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " + (if (nChildren > 0) "," else "")
        }
        if (nChildren > 0) {
            passengers_type =
                passengers_type + nChildren.toString() + " " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " + (if (nInfants > 0) "," else "")
        }
        if (nInfants > 0) {
            passengers_type =
                passengers_type + nInfants.toString() + " " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        }
        tvwPassengerQty.text = passengers_type
        // Total of the three counted types only; rows with an unrecognized type are left out.
        nPassengerCount = nAdults + nChildren + nInfants

        displayAvailablePaymentTypes()

        if (booking_details.getMaxPrice() != "0") {
            txtMaxBudget.setText(dMaxPricePerTicket.toInt().toString())
        }
        // getMaxPriceValue() must be non-null here.
        dMaxPricePerTicket = booking_details.getMaxPriceValue()!!

        if (booking_details.isEditable && !isHistoryDetails) {
            // In edit mode, edit_payment_methods and its isShowWallet value must both be present.
            // Hiding the wallet option also switches wallet-first off.
            hasUseWalletFirst = booking_details.edit_payment_methods?.isShowWallet()!!
            if (hasUseWalletFirst) {
                booking_details.edit_payment_methods?.let {
                    // The user wallet and its points must be present whenever the wallet option is
                    // shown.
                    val walletPoints = it.getUser_wallet()?.getWalletPoints()!!
                    setWalletPointsFromGetBookingFee(walletPoints)
                }
                relUseWalletFirst.visibility = View.VISIBLE
                switchUseWalletFirst.visibility = View.VISIBLE
            }
            else {
                relUseWalletFirst.visibility = View.GONE
                switchUseWalletFirst.visibility = View.GONE
                isUseWalletFirst = false
            }

            val voucherCode = booking_details.voucher_code
            if (voucherCode.isNotEmpty()) {
                // The watcher is detached around setText so the programmatic text does not run it.
                // The fee and discount are then requested exactly once, with whether a voucher
                // code exists.
                txtVoucherCode.removeTextChangedListener(onVoucherTextChangedListener)
                txtVoucherCode.setText(voucherCode.uppercase(Locale.ENGLISH))
                txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(true)
            }
            else {
                txtVoucherCode.removeTextChangedListener(onVoucherTextChangedListener)
                txtVoucherCode.setText("")
                txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(false)
            }
            setWalletColorStatus()
            // Edit mode is entered only for editable bookings outside the history view.
            isEditMode = true
            setEditModeOrSubmit()
        }
        // The loading view is hidden only after every section has been filled.
        hideLoadingView()
    }

}
