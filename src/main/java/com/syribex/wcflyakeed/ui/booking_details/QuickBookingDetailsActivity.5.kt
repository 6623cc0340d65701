package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.RealmModels.PreferredAirlines
import com.syribex.wcflyakeed.utils.SystemLib
import io.realm.RealmList
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    private var isRoundTrip: Boolean = false

    private var isEconomy: Boolean = false
    private var isBusinessClass: Boolean = false
    private var isFirstClass: Boolean = false

    private var nSelectedMaxStops = 0

    /**
     * These hold hour (0–23) and minute (0–59) numbers parsed from the stored "HH:mm" preferences.
     */
    var nHourIndexSelectedFromDeparture: Int = 0
    var nMinuteIndexSelectedFromDeparture: Int = 0

    private var nHourIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0

    var nHourIndexSelectedFromReturn: Int = 0
    var nMinuteIndexSelectedFromReturn: Int = 0

    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0

    private var dMaxPricePerTicket: Double = 0.0

    private var realmLib: RealmLib? = null

    private val gson = Gson()
    private lateinit var bookingID: String

    private lateinit var airlineArrayList: ArrayList<Airline>
    /**
     * Holds the comma-joined IATA codes of the preferred airlines, each followed by a comma.
     */
    lateinit var strPreferredAirlines: String

    private lateinit var dateFlights: String

    private lateinit var strRouteFrom: String
    private lateinit var strRouteTo: String
    private lateinit var strFromCity: String
    private lateinit var strToCity: String

    private lateinit var strCurrency: String
    private lateinit var strCurrencyParams: String

    /**
     * Keys are "F", "B" and "E". Insertion order follows the order in the stored cabin string.
     */
    private lateinit var hmCabinSelected: LinkedHashMap<String, String>

    // Fills the screen from the stored offline booking: route, payment, dates,
    // time preferences, stops, budget, cabins and preferred airlines.
    private fun showBookingDetailsOffline() {
        // If no booking matches bookingID, nothing on the screen is changed.
        val bookingDetails: Booking? = realmLib?.getBookingDetailsById(bookingID)

        if (bookingDetails != null) {

            strCurrency = bookingDetails.getCurrency(this)
            // The raw currency code is uppercased, for example "sar" becomes "SAR".
            strCurrencyParams = bookingDetails.`realmGet$currency`().uppercase(Locale.getDefault())

            isRoundTrip = bookingDetails.isRoundTrip

            val isRoundTripDrawableRes = ContextCompat.getDrawable(
                this,
                if (bookingDetails.isRoundTrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

            // One-way bookings have no return leg, so the return time preference row is hidden.
            if (!bookingDetails.isRoundTrip) {

                findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
            }

            strRouteFrom = bookingDetails.`realmGet$from`()
            strRouteTo = bookingDetails.`realmGet$to`()

            findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.`realmGet$from`()
            findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.`realmGet$to`()

            // A code is looked up first in the app's route list, then in SystemLib.hmCountries. If
            // neither has it, strFromCity or strToCity stays unset, and reading it later throws.
            val fromCity: CountryRoute? =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(bookingDetails.`realmGet$from`(), it.code) }
            val toCity: CountryRoute? =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(bookingDetails.`realmGet$to`(), it.code) }

            if (fromCity != null) {
                strFromCity = fromCity.address
                findViewById<TextView>(R.id.tvwCityFullFrom).text = fromCity.address
            } else {

                val cityObject: CountryRoute? =
                    SystemLib.hmCountries[bookingDetails.`realmGet$from`()]

                if (cityObject != null) {
                    findViewById<TextView>(R.id.tvwCityFullFrom).text = cityObject.address
                    strFromCity = cityObject.address
                }
            }

            loadPassengersOffline(bookingDetails)

            if (toCity != null) {
                strToCity = toCity.address
                findViewById<TextView>(R.id.tvwCityFullTo).text = toCity.address
            } else {

                val cityObject: CountryRoute? =
                    SystemLib.hmCountries[bookingDetails.`realmGet$to`()]

                if (cityObject != null) {
                    findViewById<TextView>(R.id.tvwCityFullTo).text = cityObject.address
                    strToCity = cityObject.address
                }
            }

            val startDateStr = bookingDetails.depDate

            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(isRoundTripDrawableRes)

            // Without payment deduction JSON, the payment card is hidden and split payment is not
            // checked.
            if (bookingDetails.`realmGet$payment_deduction_details`() != null) {
                val paymentDeductionDetails: QuickBookingDetails.PaymentDeductionDetails? =
                    gson.fromJson(
                        bookingDetails.`realmGet$payment_deduction_details`(),
                        QuickBookingDetails.PaymentDeductionDetails::class.java
                    )

                if (bookingDetails.isCardPayment) {

                    findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                        SystemLib.getCreditCardIcon(
                            this, bookingDetails.`realmGet$cc_brand`()
                        )
                    )

                    findViewById<TextView>(R.id.tvwCardNumber).text = bookingDetails.getCardFourEndingNumber(
                        this
                    )

                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                } else {
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
                }

                if (paymentDeductionDetails != null) {
                    // A split payment additionally shows the wallet-first row next to the card
                    // details.
                    if (paymentDeductionDetails.isSplitPayment) {

                        findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                    }
                }
            } else {
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            // This runs after the card logic, so a wallet booking always shows the payment card
            // with only the wallet row. This holds even when the card branch hid it.
            if (bookingDetails.isWallet) {

                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE

                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            }

            dateFlights = ""

            // A round trip shows "depDate - arrDate". A one-way trip shows only the departure
            // date.
            if (bookingDetails.isRoundTrip) {
                val endDateStr: String = bookingDetails.arrDate

                dateFlights = "$startDateStr - $endDateStr"

            } else {

                dateFlights = startDateStr
            }

            findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

            // Either error flag makes the warning card visible with the stored error message.
            if (bookingDetails.isError) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.`realmGet$error_msg`()
            }

            if (bookingDetails.hasError()) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.`realmGet$error_msg`()
            }

            val bookingPreference: QuickBookingDetails.BookingPreference? =
                gson.fromJson(bookingDetails.`realmGet$booking_preferences`(), QuickBookingDetails.BookingPreference::class.java)

            if (bookingPreference != null) {
                if (bookingPreference.outbound != null) {

                    // Only the first outbound segment is read, so an empty outbound list throws
                    // IndexOutOfBoundsException here rather than being skipped.
                    val firstOutbound: QuickBookingDetails.OutBound = bookingPreference.outbound[0]
                    val lastOutbound: QuickBookingDetails.OutBound =
                        bookingPreference.outbound[bookingPreference.outbound.size - 1]

                    // Both ends of the time range come from the first segment
                    var strH1 = firstOutbound.time_from
                    val strH2 = firstOutbound.time_to

                    // A blank start time means the range starts at midnight. It becomes "00:00",
                    // so the split below always finds two parts.
                    if (strH1.isEmpty()) {
                        strH1 = "00:00"
                    } else {
                        strH1 = firstOutbound.time_from
                    }

                    var strH2New: String
                    // A blank end time becomes "23:59". Together with "00:00" this marks an
                    // unrestricted range.
                    if (strH2.isEmpty()) {
                        strH2New = "23:59"
                    } else {
                        strH2New = firstOutbound.time_to
                    }

                    // Only hour and minute are kept, so "08:30:00" becomes "08:30". The value must
                    // contain a colon, or index 1 throws.
                    var strH1New =
                        strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    strH2New =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    // Both labels show the "any time" text only when the range is exactly "00:00"
                    // to "23:59". Any other pair is shown as the raw times.
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH1New)
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(R.string.any_time) else strH2New)

                    // These hold the parsed numbers, so "08:30" gives hour 8 and minute 30. A
                    // non-numeric part throws NumberFormatException.
                    nHourIndexSelectedFromDeparture =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedFromDeparture =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                    nHourIndexSelectedToDeparture =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedToDeparture =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
                }

                if (bookingPreference.inbound != null) {

                    // The return range is read the same way as the departure range, also from the
                    // first segment only. An empty inbound list throws.
                    val firstInbound: QuickBookingDetails.InBound = bookingPreference.inbound[0]
                    val lastInbound: QuickBookingDetails.InBound =
                        bookingPreference.inbound[bookingPreference.inbound.size - 1]

                    // A blank time_from or time_to falls back to the full-day bounds, as on the
                    // outbound side.
                    var strH1 = firstInbound.time_from
                    val strH2 = firstInbound.time_to

                    if (strH1.isEmpty()) {
                        strH1 = "00:00"
                    } else {
                        strH1 = firstInbound.time_from
                    }

                    var strH2New: String
                    if (strH2.isEmpty()) {
                        strH2New = "23:59"
                    } else {
                        strH2New = firstInbound.time_to
                    }

                    var strH1New =
                        strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    strH2New =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH1New)
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH2New)

                    nHourIndexSelectedFromReturn =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedFromReturn =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                    nHourIndexSelectedToReturn =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedToReturn =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
                }

            }

            val nMaxStops: String = bookingDetails.`realmGet$max_stop`()
            // max_stop must be a numeric string, or toInt throws.
            nSelectedMaxStops = nMaxStops.toInt()

            // "0" shows the no-stops text. 1 uses the singular label ("1 stop"), and 2 or more use
            // the plural ("2 stops").
            val strMaxStops = if (TextUtils.equals(nMaxStops, "0")) {
                getString(R.string.no_stops)
            } else {
                if (nSelectedMaxStops > 1) {
                    nSelectedMaxStops.toString() + " " + getString(R.string._stops)
                } else {
                    nSelectedMaxStops.toString() + " " + getString(R.string._stop)
                }
            }

            findViewById<TextView>(R.id.tvwMaxStops).text = strMaxStops

            // This runs after nSelectedMaxStops is assigned, so it sees the stored value.
            setMaxStops()

            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.`realmGet$max_duration`()

            dMaxPricePerTicket = bookingDetails.maxPriceValue

            // A stored "0" means no budget limit, so the field shows the any-price text instead of
            // a number.
            if (bookingDetails.maxPrice != "0") {
                findViewById<EditText>(R.id.txtMaxBudget).setText(bookingDetails.maxPrice.toString())
            } else {
                findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
            }

            // The map and the three flags are reset before refilling, so a reload does not keep
            // cabins from an earlier booking.
            hmCabinSelected.clear()

            val strCabin: String = bookingDetails.`realmGet$cabin`()
            // cabin is a comma list such as "E,B", which sets economy and business. An empty
            // string yields an empty array here because the trailing blank is dropped.
            val cabinArray = strCabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            isEconomy = false
            isBusinessClass = false
            isFirstClass = false

            // setCabinsSelected is only called when at least one code was present.
            if (cabinArray.isNotEmpty()) {
                for (cabin in cabinArray) {

                    // Codes match without regard to case and are stored under uppercase keys.
                    // Unknown codes are ignored, and repeats overwrite the same key.
                    when (cabin.lowercase(Locale.ENGLISH)) {
                        "f" -> {
                            isFirstClass = true
                            hmCabinSelected["F"] = getString(R.string.first_class)
                        }
                        "b" -> {
                            isBusinessClass = true
                            hmCabinSelected["B"] = getString(R.string.business_class)
                        }
                        "e" -> {
                            isEconomy = true
                            hmCabinSelected["E"] = getString(R.string.economy)
                        }
                    }

                }

                setCabinsSelected()
            }

            val preferredAirlines: RealmList<PreferredAirlines?>? =
                bookingDetails.`realmGet$preferredAirlines`()

            // The airline list and string are only replaced when the stored list has entries.
            // Otherwise the previous values remain.
            if (preferredAirlines != null) {
                if (preferredAirlines.size > 0) {
                    airlineArrayList.clear()

                    strPreferredAirlines = ""

                    for (airline in preferredAirlines) {
                        val airlineObj = Airline()
                        // A null entry in the stored list throws here.
                        airlineObj.airline_id = airline!!.`realmGet$airline_id`()
                        airlineObj.iata = airline.`realmGet$iata`()
                        airlineObj.name = airline.`realmGet$name`()
                        airlineObj.name_ar = airline.`realmGet$name_ar`()

                        // Every code is followed by a comma, so "SV" and "EK" give "SV,EK,".
                        strPreferredAirlines += airline.`realmGet$iata`() + ","

                        airlineArrayList.add(airlineObj)
                    }

                    displayPreferredAirlines()
                }
            }

        }

    }
}
