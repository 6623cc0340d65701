package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.TicketDetailsActivity
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.RealmModels.InBound
import com.syribex.wcflyakeed.RealmModels.OutBound
import com.syribex.wcflyakeed.RealmModels.PassengerBooking
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt entry point for the booking details screen. It also receives item clicks from
 * ActionBottomDialogFragment.
 */
@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {
    /**
     * Must be set before the booking is loaded. A booking ID with no match leaves the screen
     * unfilled.
     */
    var bookingID: String? = null
    private var nPassengerCount = 0
    lateinit var realmLib: RealmLib
    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    private var isRoundTrip = false
    private var dateFlights: String? = null
    /**
     * When true, the cancel button is always hidden whatever the booking status.
     */
    private var isHistoryDetails = false
    /**
     * Set from the booking's API date: the return date for round trips, the departure date
     * otherwise.
     */
    private var strCheckInHotelDate: String? = null

    /**
     * One Gson instance is shared by the ticket and payment JSON parsing in this screen.
     */
    val gson: Gson = Gson()

    // Fills the booking summary screen from the booking stored in Realm.
    private fun showBookingDetailsWithUnavailableOffline() {
        // Every view below is filled only when a booking with bookingID exists in Realm. If none
        // exists, the screen keeps its layout defaults.
        val realm = realmLib.getBookingDetailsById(bookingID)
        // Fare rules are hidden before the null check, so this card is hidden even when no booking
        // is found.
        findViewById<View>(R.id.cardFareRules).visibility = View.GONE
        if (realm != null) {
            findViewById<View>(R.id.cardTicketDetails).visibility = View.GONE
            // The ticket card is shown only when ticket JSON is stored and non-empty. Otherwise
            // the card stays hidden from the line above.
            if (realm.jsonTicketDetails != null
                    && realm.jsonTicketDetails != ""
            ) {
                findViewById<View>(R.id.cardTicketDetails).visibility = View.VISIBLE
                // The booking is captured for the click listener so the listener reads the same
                // record this method used.
                val bookingDetail: Booking = realm
                findViewById<View>(R.id.cardTicketDetails)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val intent = Intent(this@BookingDetailsActivity,
                                        TicketDetailsActivity::class.java)
                                intent.putExtra("TICKET_DETAILS",
                                        bookingDetail.jsonTicketDetails)

                                // The ticket JSON is parsed when the card is tapped, not when the
                                // card is set up. A response flagged as error shows a snackbar
                                // instead of opening the ticket screen.
                                if (gson.fromJson(bookingDetail.jsonTicketDetails,
                                                TicketDetailsResponse::class.java).error) {
                                    SystemLib.showSnackBarError(findViewById(R.id.activity_booking_details),
                                        getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT)
                                } else {
                                    startActivity(intent)
                                }
                            }
                        })
            }

            (findViewById(R.id.tvwStatus) as TextView).text = realm.getFrontEndStatus(this)
            (findViewById(R.id.tvwStatus) as TextView).setTextColor(
                    realm.getFrontEndTextColorStatus(this)
            )
            val status = realm.getStatus()
            // Locale.ENGLISH keeps lowercasing independent of the device locale, so "WAITING"
            // still matches in any language setting. The cancel button stays visible only for
            // waiting bookings outside the history view.
            if (!TextUtils.equals(status.lowercase(Locale.ENGLISH), "waiting")
                    || isHistoryDetails
            ) {
                findViewById<View>(R.id.btnCancelFlight).visibility = View.GONE
            }
            // "--" marks a missing airline booking reference. The check below uses that value to
            // hide the number, its label and the market code image, and to show the status label
            // instead.
            var bookingNumber = "--"
            if (realm.airline_br != null && realm.airline_br != "") {
                bookingNumber = realm.airline_br
            }
            (findViewById(R.id.tvwBookingNumber) as TextView).text = bookingNumber

            if (TextUtils.isEmpty(bookingNumber) || bookingNumber == "--") {
                // hide booking number
                findViewById<View>(R.id.tvwBookingNumber).visibility = View.GONE

                // hide booking number label
                findViewById<View>(R.id.tvwBookNoLabel).visibility = View.GONE
                findViewById<View>(R.id.imgFirstMarketCode).visibility = View.GONE
                findViewById<View>(R.id.tvwStatusLabel).visibility = View.VISIBLE
            }

            // check if oneway or round trip
            isRoundTrip = realm.one_or_ret == "return"
            var resImgDepart = 0
            resImgDepart = if (isRoundTrip) {
                R.drawable.ic_roundtrip_gray
            } else {
                R.mipmap.ic_oneway
            }
            var drawableImgDepart: Drawable? = null
            drawableImgDepart = ContextCompat.getDrawable(this, resImgDepart)

            // show to and from cities
            (findViewById(R.id.tvwCityFrom) as TextView).text = realm.from
            (findViewById(R.id.tvwCityTo) as TextView).text = realm.to
            var airportFrom: CountryRoute? = null
            // Routes are scanned in order and the first matching code wins. If the app instance is
            // null, orEmpty() yields an empty list and the full city text stays null.
            for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                if (TextUtils.equals(realm.from, country.code)) {
                    airportFrom = country
                    break
                }
            }
            var airportTo: CountryRoute? = null
            for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                if (TextUtils.equals(realm.to, country.code)) {
                    airportTo = country
                    break
                }
            }
            (findViewById(R.id.tvwCityFullFrom) as TextView).text = airportFrom?.address
            (findViewById(R.id.tvwCityFullTo) as TextView).text = airportTo?.address
            var strDaydateDepart = realm.depDate
            var strDaydateDepartMonthDay = realm.depDateMonthDayOnly
            val strDatedateReturn = realm.arrDate
            var strDaydateReturnMonthDay = realm.arrDateMonthDayOnly
            (findViewById(R.id.imgPlaneDepart) as ImageView).setImageDrawable(drawableImgDepart)
            // A null or non-numeric total becomes 0.0 rather than throwing. For example, "150.5"
            // gives 150.5, while null or "abc" gives 0.0.
            var nTotalPrice = realm.total?.toDoubleOrNull()?: 0.0

            // A total of exactly zero, including one that failed to parse, hides both total rows
            // instead of showing a zero amount.
            if(nTotalPrice == 0.00) {
                findViewById<View>(R.id.relTotalBooking).visibility = View.GONE
                findViewById<View>(R.id.relTotalSadad).visibility = View.GONE
            } else {
                (findViewById(R.id.tvwAmount) as TextView).text =
                    realm.getCurrency(this) + " " + nTotalPrice.toPriceFormat()
            }
            if (realm.isCardPayment) {
                (findViewById(R.id.imgCardIcon) as ImageView).setImageDrawable(
                    SystemLib.getCreditCardIcon(this, realm.cc_brand)
                )
                (findViewById(R.id.tvwCardNumber) as TextView).text =
                    realm.getCardFourEndingNumber(this)
                // For card payments, the payment method card is shown only once the booking is
                // paid.
                findViewById<View>(R.id.cardPaymentMethod).visibility =
                    if (realm.isPaid) View.VISIBLE else View.GONE
            } else {
                findViewById<View>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            // check if is split payment
            if (realm.payment_deduction_details != null) {
                val data = gson.fromJson(
                    realm.payment_deduction_details,
                        UnavailableBookingDetails.PaymentDeductionDetails::class.java)

                if (data.isSplitPayment) {
                    findViewById<View>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                }
            }

            // check if wallet
            if (realm.isWallet) {
                findViewById<View>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<View>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<View>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<View>(R.id.relTotalWalletSub).visibility = View.GONE
            }

            // start parsing flights
            // clear old data
            (findViewById(R.id.tblDepartureFlights) as TableLayout).removeAllViews()
            (findViewById(R.id.tblReturnFlights) as TableLayout).removeAllViews()

            // clear old data
            (findViewById(R.id.tblAdults) as TableLayout).removeAllViews()
            (findViewById(R.id.tblChildren) as TableLayout).removeAllViews()
            (findViewById(R.id.tblInfants) as TableLayout).removeAllViews()

            // start parsing
            dateFlights = ""
            // The dates and the stored hotel check-in date depend on trip type. A round trip shows
            // "departure - return" and uses the return date for check-in. A one-way trip shows
            // only the departure date and uses it for check-in.
            if (isRoundTrip) // round trip
            {
                val strDateReturn = realm.arrDate
                strDaydateReturnMonthDay = realm.arrDateMonthDayOnly
                dateFlights = "$strDaydateDepart - $strDateReturn"
                strCheckInHotelDate = realm.arrDateApi
            } else {
                // one way
                findViewById<View>(R.id.cardReturnSummary).visibility = View.GONE
                dateFlights = strDaydateDepart
                strCheckInHotelDate = realm.depDateApi
            }
            (findViewById(R.id.tvwDepartureDate) as TextView).text = strDaydateDepartMonthDay
            (findViewById(R.id.tvwReturnDate) as TextView).text = strDaydateReturnMonthDay
            (findViewById(R.id.tvwDateDuration) as TextView).text = dateFlights

            // departure flights
            for (stFlightsDepart in realm.outBounds.indices) {
                val bound = realm.outBounds[stFlightsDepart] as OutBound?
                if (!TextUtils.isEmpty(bound?.available)) {
                    if (bound?.available == "1") {
                    }
                }

                // Inflating with a null parent drops the root layout params from XML, so each row
                // takes the TableLayout's defaults when it is added.
                val viRow: View = LayoutInflater.from(this).inflate(
                        R.layout.flights_layout_summary_row,
                        null)
                val llRow: LinearLayout = viRow as LinearLayout
                val imgAirlineIcon = llRow.findViewById<View>(R.id.imgAirlineIcon) as ImageView
                val tvwTimeFrom = llRow.findViewById<View>(R.id.tvwTimeFrom) as TextView
                val tvwDateFrom = llRow.findViewById<View>(R.id.tvwDateFrom) as TextView
                val tvwAirportNameFrom = llRow.findViewById<View>(R.id.tvwAirportNameFrom) as TextView
                val tvwCountryFrom = llRow.findViewById<View>(R.id.tvwCountryFrom) as TextView
                val tvwCountryCodeFrom = llRow.findViewById<View>(R.id.tvwCountryCodeFrom) as TextView
                val tvwTimeTo = llRow.findViewById<View>(R.id.tvwTimeTo) as TextView
                val tvwDateTo = llRow.findViewById<View>(R.id.tvwDateTo) as TextView
                val tvwAirportNameTo = llRow.findViewById<View>(R.id.tvwAirportNameTo) as TextView
                val tvwCountryTo = llRow.findViewById<View>(R.id.tvwCountryTo) as TextView
                val tvwCountryCodeTo = llRow.findViewById<View>(R.id.tvwCountryCodeTo) as TextView
                val tvwAirplaneName = llRow.findViewById<View>(R.id.tvwAirplaneName) as TextView
                val tvwFlightNumber = llRow.findViewById<View>(R.id.tvwFlightNumber) as TextView
                val tvwCabinType = llRow.findViewById<View>(R.id.tvwCabinType) as TextView
                val tvwTimeDuration = llRow.findViewById<View>(R.id.tvwTimeDuration) as TextView

                // add cabin type
                tvwCabinType.text = bound?.getCabin(this)
                // Airports are looked up per segment. When a code is not in the routes list, the
                // raw airport code and the segment's own country name are shown instead.
                var airportFrom: CountryRoute? = null
                for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                    if (TextUtils.equals(
                            bound?.departure,
                            country.code
                        )
                    ) {
                        airportFrom = country
                        break
                    }
                }
                var airportTo: CountryRoute? = null
                for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                    if (TextUtils.equals(
                            bound?.arrival,
                            country.code
                        )
                    ) {
                        airportTo = country
                        break
                    }
                }
                if (airportFrom != null) {
                    tvwAirportNameFrom.text = airportFrom.airportName
                    tvwCountryFrom.text = airportFrom.address
                } else {
                    tvwAirportNameFrom.text = bound?.departure
                    tvwCountryFrom.text = bound?.getFullCountryNameFrom(this)
                }
                if (airportTo != null) {
                    tvwAirportNameTo.text = airportTo.airportName
                    tvwCountryTo.text = airportTo.fullAddress
                } else {
                    tvwAirportNameTo.text = bound?.arrival
                    tvwCountryTo.text = bound?.getFullCountryNameTo(this)
                }
                tvwCountryCodeFrom.text = bound?.departure
                tvwCountryCodeTo.text = bound?.arrival
                tvwDateFrom.text = bound?.getDepDateWithoutYear()
                tvwTimeFrom.text = bound?.depTime
                tvwDateTo.text = bound?.getArrDateWithoutYear()
                tvwTimeTo.text = bound?.arrTime
                // The durationsFull getter may throw NumberFormatException. When it does, the
                // duration is left blank so one bad segment does not stop the whole screen.
                try {
                    tvwTimeDuration.text = bound?.durationsFull
                } catch (e: NumberFormatException) {
                    tvwTimeDuration.text = ""
                }
                val airlineDetails = FlyAkeedApp.hmBookableAirlines
                // Airline name lookup order: bookable airlines first, then airlineDetailsHashMap
                // in the app language, then hmAirlineCodeAndDetails. If none has the code, the
                // name keeps whatever the layout set.
                val marketCode = bound?.getMarketCode()?.uppercase(Locale.ENGLISH)
                if (airlineDetails.containsKey(marketCode)) {
                    val data = FlyAkeedApp.hmBookableAirlines[bound?.getMarketCode()]
                    tvwAirplaneName.text = data?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(bound?.getMarketCode())) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.en
                        } else {
                            var arabicName = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.ar
                            // Only an empty Arabic name falls back to English. A null Arabic name
                            // is shown as null.
                            if (arabicName == "") // if arabic name is empty, use the english name instead
                            {
                                arabicName = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.en
                            }
                            tvwAirplaneName.text = arabicName
                        }
                    } else {
                        if (SystemLib.hmAirlineCodeAndDetails.containsKey(bound?.getMarketCode())) {
                            tvwAirplaneName.text =
                                SystemLib.hmAirlineCodeAndDetails[bound?.getMarketCode()]
                        }
                    }
                }

                tvwFlightNumber.text = bound?.flight_no
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        bound?.airline, this
                    )
                )
                (findViewById(R.id.tblDepartureFlights) as TableLayout).addView(
                    llRow
                )
            } // end departure flights

            // return flights
            if (isRoundTrip) {
                // Return segments are drawn only for round trips. For a one-way trip the return
                // summary card is already hidden above.
                for (i in realm.inBounds.indices) {
                    val inBound = realm.inBounds[i] as InBound?
                    val isAvailable = inBound?.available == "1"
                    val viRow: View = LayoutInflater.from(this).inflate(
                            R.layout.flights_layout_summary_row,
                            null)
                    val llRow: LinearLayout = viRow as LinearLayout
                    val imgAirlineIcon = llRow.findViewById<View>(R.id.imgAirlineIcon) as ImageView
                    val tvwTimeFrom = llRow.findViewById<View>(R.id.tvwTimeFrom) as TextView
                    val tvwDateFrom = llRow.findViewById<View>(R.id.tvwDateFrom) as TextView
                    val tvwAirportNameFrom = llRow.findViewById<View>(R.id.tvwAirportNameFrom) as TextView
                    val tvwCountryFrom = llRow.findViewById<View>(R.id.tvwCountryFrom) as TextView
                    val tvwCountryCodeFrom = llRow.findViewById<View>(R.id.tvwCountryCodeFrom) as TextView
                    val tvwTimeTo = llRow.findViewById<View>(R.id.tvwTimeTo) as TextView
                    val tvwDateTo = llRow.findViewById<View>(R.id.tvwDateTo) as TextView
                    val tvwAirportNameTo = llRow.findViewById<View>(R.id.tvwAirportNameTo) as TextView
                    val tvwCountryTo = llRow.findViewById<View>(R.id.tvwCountryTo) as TextView
                    val tvwCountryCodeTo = llRow.findViewById<View>(R.id.tvwCountryCodeTo) as TextView
                    val tvwAirplaneName = llRow.findViewById<View>(R.id.tvwAirplaneName) as TextView
                    val tvwFlightNumber = llRow.findViewById<View>(R.id.tvwFlightNumber) as TextView
                    val tvwCabinType = llRow.findViewById<View>(R.id.tvwCabinType) as TextView
                    val tvwTimeDuration = llRow.findViewById<View>(R.id.tvwTimeDuration) as TextView
                    tvwCabinType.text = inBound?.getCabin(this)
                    var airportFrom: CountryRoute? = null
                    for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                        if (TextUtils.equals(
                                inBound?.departure,
                                country.code
                            )
                        ) {
                            airportFrom = country
                            break
                        }
                    }
                    var airportTo: CountryRoute? = null
                    for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                        if (TextUtils.equals(
                                inBound?.arrival,
                                country.code
                            )
                        ) {
                            airportTo = country
                            break
                        }
                    }
                    if (airportFrom != null) {
                        tvwAirportNameFrom.text = airportFrom.airportName
                        tvwCountryFrom.text = airportFrom.fullAddress
                    } else {
                        tvwAirportNameFrom.text = inBound?.departure
                        tvwCountryFrom.text = inBound?.getFullCountryNameFrom(this)
                    }
                    if (airportTo != null) {
                        tvwAirportNameTo.text = airportTo.airportName
                        tvwCountryTo.text = airportTo.fullAddress
                    } else {
                        tvwAirportNameTo.text = inBound?.arrival
                        tvwCountryTo.text = inBound?.getFullCountryNameTo(this)
                    }
                    tvwCountryCodeFrom.text = inBound?.departure
                    tvwCountryCodeTo.text = inBound?.arrival
                    tvwDateFrom.text = inBound?.getDepDateWithoutYear()
                    tvwTimeFrom.text = inBound?.depTime
                    tvwDateTo.text = inBound?.getArrDateWithoutYear()
                    tvwTimeTo.text = inBound?.arrTime
                    try {
                        tvwTimeDuration.text = inBound?.durationsFull
                    } catch (e: NumberFormatException) {
                        tvwTimeDuration.text = ""
                    }
                    // Unlike outbound rows, the name lookup runs only when marketCode is
                    // non-empty. Otherwise the upper-cased airline code is shown as the name, if
                    // there is one.
                    if (!TextUtils.isEmpty(inBound?.marketCode)) {
                        val airlineDetails = FlyAkeedApp.hmBookableAirlines
                        val marketCode = inBound?.getMarketCode()?.uppercase(Locale.ENGLISH)
                        if (airlineDetails.containsKey(marketCode)) {
                            val data = FlyAkeedApp.hmBookableAirlines[inBound?.getMarketCode()]
                            tvwAirplaneName.text = data?.name
                        } else {
                            if (SystemLib.airlineDetailsHashMap
                                    .containsKey(inBound?.getMarketCode())
                            ) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.en
                                } else {
                                    var arabicName = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.ar
                                    if (arabicName == "") {
                                        arabicName = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.en
                                    }
                                    tvwAirplaneName.text = arabicName
                                }
                            } else {
                                if (SystemLib.hmAirlineCodeAndDetails
                                        .containsKey(inBound?.getMarketCode())
                                ) {
                                    tvwAirplaneName.text =
                                        SystemLib.hmAirlineCodeAndDetails[inBound?.getMarketCode()]
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(inBound?.airline)) {
                        tvwAirplaneName.text =
                            inBound?.airline?.uppercase(Locale.ENGLISH)
                    }
                    tvwFlightNumber.text = inBound?.flight_no
                    imgAirlineIcon.setImageDrawable(
                        SystemLib.getAirlineIcon(
                            inBound?.airline, this
                        )
                    )
                    (findViewById(R.id.tblReturnFlights) as TableLayout).addView(llRow)
                }
            } // end return flights

            // populate the passengers list add get the number of each type
            nChildren = 0
            // The chained assignments reset all three counters to zero before the passenger loop
            // counts them again.
            nAdults = nChildren
            nInfants = nAdults
            for (i in realm.passengers.indices) {
                val passengerBooking = realm.passengers[i] as PassengerBooking?
                val viRow: View = LayoutInflater.from(this).inflate(
                        R.layout.passenger_summary_layout_row,
                        null)
                val llRow: RelativeLayout = viRow as RelativeLayout
                val tvwPassengerName = llRow.findViewById<View>(R.id.tvwPassengerName) as TextView
                val tvwType = llRow.findViewById<View>(R.id.tvwType) as TextView

                // prevent the item from being clickable
                llRow.findViewById<RelativeLayout>(R.id.relPassenger).isClickable = false
                // The stored type is title-cased and then mapped by position to the localized
                // passenger_types array. This relies on SystemLib.PASSENGER_TYPES and that array
                // keeping the same order. When nothing matches, the title-cased raw value is
                // shown.
                var type = SystemLib.toTitleCase(passengerBooking?.type?:"")
                for (j in SystemLib.PASSENGER_TYPES.indices) {
                    if (type == SystemLib.PASSENGER_TYPES[j]) {
                        type = resources.getStringArray(R.array.passenger_types)[j]
                        break
                    }
                }
                var identityType = ""
                // Any document type other than "passport", including null, is labelled as a
                // national ID.
                identityType =
                    when (passengerBooking?.travel_document_type) {
                        "passport" -> getString(R.string.passport2)
                        else -> getString(R.string.national_id)
                    }
                tvwType.text = "$type - ${passengerBooking?.travel_document} ($identityType)"
                tvwPassengerName.text = passengerBooking?.getCompleteName()
                (llRow.findViewById<View>(R.id.tvwInitials) as TextView).text =
                    passengerBooking?.getInitials()
                // Matching uses the raw stored type, not the localized label. A type other than
                // "adult", "child" or "infant", or a null passenger, still gets a row inflated,
                // but the row is never added to a table and is not counted.
                when (passengerBooking?.type) {
                    "adult" -> {
                        nAdults++
                        (findViewById(R.id.tblAdults) as TableLayout).addView(
                            llRow
                        )
                    }
                    "child" -> {
                        nChildren++
                        (findViewById(R.id.tblChildren) as TableLayout).addView(
                            llRow
                        )
                    }
                    "infant" -> {
                        nInfants++
                        (findViewById(R.id.tblInfants) as TableLayout).addView(
                            llRow
                        )
                    }

                }
            }

            // get the text string summary
            var strPassengersDetails = ""
            // The summary text is built from the counts. For example, nAdults = 2, nChildren = 1
            // and nInfants = 0 give "2 <adults> ,1 <child> ", where each <...> is the matching
            // string resource.
            strPassengersDetails += if (nAdults > 0) {
                nAdults.toString() + " " +
                        (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " +
                        if (nChildren > 0) "," else ""
            } else {
                ""
            }
            strPassengersDetails += if (nChildren > 0) {
                nChildren.toString() + " " +
                        (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " +
                        if (nInfants > 0) "," else ""
            } else {
                ""
            }
            strPassengersDetails += if (nInfants > 0) {
                nInfants.toString() + " " +
                        (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
            } else {
                ""
            }
            (findViewById(R.id.tvwPassengerQty) as TextView).text = strPassengersDetails
            // The total counts only passengers of the three known types.
            nPassengerCount = nAdults + nChildren + nInfants
        }
    }

}
