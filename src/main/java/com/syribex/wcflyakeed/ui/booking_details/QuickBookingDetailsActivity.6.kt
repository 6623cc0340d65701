package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.Passenger
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    
    val TAG: String = QuickBookingDetailsActivity::class.java.simpleName
    private var creditCardSelected: CreditCards? = null

    private var isBusinessClass: Boolean = false
    private var isFirstClass: Boolean = false

    private var dMaxPricePerTicket: Double = 0.0

    private var nSelectedMaxStops: Int = 0

    var nHourIndexSelectedFromDeparture: Int = 0
    var nMinuteIndexSelectedFromDeparture: Int = 0
    private var nHourIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0

    var nHourIndexSelectedFromReturn: Int = 0
    var nMinuteIndexSelectedFromReturn: Int = 0
    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0

    private val gson = Gson()

    private lateinit var hmCabinSelected: LinkedHashMap<String, String>

    private lateinit var dateFlights: String

    private lateinit var strRouteFrom: String
    private lateinit var strRouteTo: String
    private lateinit var strFromCity: String
    private lateinit var strToCity: String
    private lateinit var strCurrency: String
    private lateinit var strCurrencyParams: String

    private var isRoundTrip: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false

    private var isHistoryDetails: Boolean = false

    private var waitlistBookingDetails: QuickBookingDetails? = null

    private var isEsalPayment: Boolean = false
    private var isEconomy: Boolean = false

    private var hasUseWalletFirst: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var isEditMode: Boolean = false

    private lateinit var onVoucherTextChangedListener: TextWatcher

    // Binds the quick booking details from the response to the screen: routes, times,
    // payment method panels, stops, budget, cabin classes, voucher and edit mode.
    private fun showBookingDetails(jsonQuickBooking: JSONObject) {
        val details: QuickBookingDetails = gson.fromJson(jsonQuickBooking.toString(), QuickBookingDetails::class.java)
        // purchase_card is a Boolean when the booking has no card. Otherwise it holds a
        // generically parsed object, so it is written back to JSON and read again as CreditCards.
        val creditCards: CreditCards? =
            if (details.data.bookingDetail.purchase_card is Boolean) null
            else gson.fromJson(
                gson.toJson(details.data.bookingDetail.purchase_card),
                CreditCards::class.java
            )
        val bookingDetail = details.data.bookingDetail
        strCurrency = bookingDetail.getCurrency(this)
        strCurrencyParams = bookingDetail.currency.uppercase(Locale.getDefault())
        isRoundTrip = bookingDetail.isRoundtrip

        val passengersData: ArrayList<Passenger> = details.data.passengersData
        // Passengers are bound before the rest of the details.
        loadPassengers(passengersData)

        val planeDrawable =
            ContextCompat.getDrawable(
                this, if (bookingDetail.isRoundtrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

        // The return-time preferences are hidden for a one-way trip and are never shown again
        // here.
        if (!bookingDetail.isRoundtrip) {
            val relReturnPref = findViewById<RelativeLayout>(R.id.relReturnPref)
            relReturnPref.visibility = View.GONE
        }
        // The cancel button is only ever made visible in this method, never hidden. Any of the
        // three conditions that show it leaves it shown.
        if (!bookingDetail.isProcessing &&
            !bookingDetail.isPaid &&
            !bookingDetail.isCancelled &&
            !bookingDetail.isHold &&
            !isHistoryDetails
        ) {
            val btnCancelQuickBooking = findViewById<Button>(R.id.btnCancelQuickBooking)
            btnCancelQuickBooking.visibility = View.VISIBLE
        }
        strRouteFrom = bookingDetail.from
        strRouteTo = bookingDetail.to

        val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
        tvwCityFrom.text = bookingDetail.from
        val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
        tvwCityTo.text = bookingDetail.to

        val countryRouteFrom = FlyAkeedApp.getInstance()?.allRoutesList
            ?.firstOrNull { TextUtils.equals(bookingDetail.from, it.code) }
        val countryRouteTo = FlyAkeedApp.getInstance()?.allRoutesList
            ?.firstOrNull { TextUtils.equals(bookingDetail.to, it.code) }

        // The full city name comes from the app's route list first, then from
        // SystemLib.hmCountries. If neither has the code, strFromCity and the label are left
        // untouched.
        if (countryRouteFrom != null) {
            strFromCity = countryRouteFrom.address
            val tvwCityFullFrom = findViewById<TextView>(R.id.tvwCityFullFrom)
            tvwCityFullFrom.text = countryRouteFrom.address
        } else {
            if (SystemLib.hmCountries[bookingDetail.from] != null) {
                val countries = SystemLib.hmCountries[bookingDetail.from]!!
                val tvwCityFullFrom = findViewById<TextView>(R.id.tvwCityFullFrom)
                tvwCityFullFrom.text = countries.address
                strFromCity = countries.address
            }
        }
        // Same lookup order for the destination. strToCity stays unassigned when neither source
        // has the code.
        if (countryRouteTo != null) {
            strToCity = countryRouteTo.address
            val tvwCityFullTo = findViewById<TextView>(R.id.tvwCityFullTo)
            tvwCityFullTo.text = countryRouteTo.address
        } else {
            if (SystemLib.hmCountries[bookingDetail.to] != null) {
                val countries = SystemLib.hmCountries[bookingDetail.to]!!
                val tvwCityFullTo = findViewById<TextView>(R.id.tvwCityFullTo)
                tvwCityFullTo.text = countries.address
                strToCity = countries.address
            }
        }

        val depDate = bookingDetail.depDate

        val imgPlaneDepart = findViewById<ImageView>(R.id.imgPlaneDepart)
        imgPlaneDepart.setImageDrawable(planeDrawable)
        // Simulating the click runs the same handler as a user tap. It is skipped when
        // isCheckedCreditCardPayment is already true.
        if (bookingDetail.isCreditCardPayment) {
            if (creditCards != null) {
                creditCardSelected = creditCards
                displayCardDetailsForPayment()
                displayCreditCardDetails()
            }
            if (!isCheckedCreditCardPayment) {
                val cbCreditCard = findViewById<ImageButton>(R.id.cbCreditCard)
                cbCreditCard.callOnClick()
            }
        }
        if (bookingDetail.isEsalPaymentMethod) {
            // The Esal option is clicked only when isEsalPayment is not already set, as with the
            // credit card above.
            if (!isEsalPayment) {
                val cbEsalModify = findViewById<ImageButton>(R.id.cbEsalModify)
                cbEsalModify.callOnClick()
            }
        }

        dateFlights = ""

        // For example, depDate "D1" and arrDate "D2" give "D1 - D2"; a one-way trip shows only the
        // departure date.
        if (bookingDetail.isRoundtrip) {
            val arrDate = bookingDetail.arrDate
            dateFlights = "$depDate - $arrDate"
        } else {
            dateFlights = depDate
        }

        val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
        tvwDateDuration.text = dateFlights

        val walletAmount = details.data.payment_deduction_details?.wallet?.amount
        val walletAmountFormatted = details.data.payment_deduction_details?.wallet?.amountFormatted

        // A null or non-numeric amount counts as zero and leaves the label unchanged. For example,
        // amountFormatted "150.00" is shown as "  (150.00 " followed by strCurrency and ")".
        if ((walletAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
            val tvwUseWalletFirstWithCcAmount =
                findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount)
            tvwUseWalletFirstWithCcAmount.text = "  (${walletAmountFormatted} ${strCurrency})"
        }

        if (bookingDetail.isSplitPayment) {
            val relWalletFirstWithCc = findViewById<RelativeLayout>(R.id.relWalletFirstWithCc)
            relWalletFirstWithCc.visibility = View.VISIBLE

            val ccAmount = details.data.payment_deduction_details?.cc?.amount
            val ccAmountFormatted = details.data.payment_deduction_details?.cc?.amountFormatted
            if ((ccAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                val tvwCcSplitAmount = findViewById<TextView>(R.id.tvwCcSplitAmount)
                tvwCcSplitAmount.text = "  (${ccAmountFormatted} ${strCurrency})"
            }
        }
        // The payment blocks below each set all four panels. If more than one method flag is true,
        // the later block wins: business over Esal over wallet.
        if (bookingDetail.isWalletPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.VISIBLE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.GONE
        }
        if (bookingDetail.isEsalPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.GONE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.VISIBLE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.GONE

            // The split amount row is shown whenever the payment is split. The amount text is
            // filled in only when it is above zero.
            if (bookingDetail.isSplitPayment) {
                val relWalletFirstWithEsal =
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithEsal)
                relWalletFirstWithEsal.visibility = View.VISIBLE

                val esalAmount = details.data.payment_deduction_details?.esal?.amount
                val esalAmountFormatted =
                    details.data.payment_deduction_details?.esal?.amountFormatted


                if ((esalAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    val tvwEsalSplitAmount = findViewById<TextView>(R.id.tvwEsalSplitAmount)
                    tvwEsalSplitAmount.text = "  (${esalAmountFormatted} ${strCurrency})"
                }
            }
        }
        if (bookingDetail.isBusinessPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.GONE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.GONE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.VISIBLE

            //set main  payment status for all.
            val corporateStatus = bookingDetail.getFrontEndStatus(this)
            val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
            tvwCorporateStatus.text = corporateStatus
            val tvwCorpStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
            tvwCorpStatus.setTextColor(bookingDetail.getFrontEndTextColorStatus(this))


            if (
                details.data.corporate_details != null &&
                !TextUtils.isEmpty(details.data.corporate_details.commercial_name)
            ) {
                val statusCorporate = details.data.corporate_details.getFrontendStatus(this)

                if (!bookingDetail.isCancelled) {
                    val tvwCorpStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                    tvwCorpStatus.setTextColor(details.data.corporate_details.getFrontEndTextColorStatus(this))
                    val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                    tvwCorporateStatus.text = statusCorporate
                }

                val amountText = "${bookingDetail.getCurrency(this)} ${
                    details.data.corporate_details?.amount?.toDoubleOrNull()?.toPriceFormat()
                }"
                val commercialName = details.data.corporate_details.commercial_name ?: ""
                val tvwCorporateNameCenter = findViewById<TextView>(R.id.tvwCorporateNameCenter)
                tvwCorporateNameCenter.text = "${getString(R.string.business_only)} (${commercialName})"

                val tvwCorporateName = findViewById<TextView>(R.id.tvwCorporateName)
                tvwCorporateName.text = "${getString(R.string.business_only)} (${commercialName})"

                val tvwCorporateAmount = findViewById<TextView>(R.id.tvwCorporateAmount)
                tvwCorporateAmount.text = amountText

                // The corporate total row is shown only for an amount above zero; a null or
                // non-numeric amount counts as zero.
                if ((details.data.corporate_details.amount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    val relTotalCorporate = findViewById<RelativeLayout>(R.id.relTotalCorporate)
                    relTotalCorporate.visibility = View.VISIBLE
                } else {
                    val relTotalCorporate = findViewById<RelativeLayout>(R.id.relTotalCorporate)
                    relTotalCorporate.visibility = View.GONE
                }

                // With corporate details, cancelling depends on the corporate approval being
                // waiting or pending. Without them, the booking's own pending or waiting state
                // decides.
                if (
                    (details.data.corporate_details.isWaiting || details.data.corporate_details.isPending) &&
                    !bookingDetail.isProcessing &&
                    !bookingDetail.isPaid &&
                    !bookingDetail.isCancelled &&
                    !bookingDetail.isHold &&
                    !isHistoryDetails
                ) {
                    val btnCancelQuickBooking =
                        findViewById<Button>(R.id.btnCancelQuickBooking)
                    btnCancelQuickBooking.visibility = View.VISIBLE
                }
                // Picasso loads the logo asynchronously. Without a logo, the centered name
                // replaces both the image and the side name.
                if (!TextUtils.isEmpty(details.data.corporate_details.logo)) {
                    Picasso.get()
                        .load(details.data.corporate_details.logo)
                        .into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                } else {
                    val tvwCorporateNameCenter = findViewById<TextView>(R.id.tvwCorporateNameCenter)
                    tvwCorporateNameCenter.visibility = View.VISIBLE
                    val imgCorporatePaymentLogo =
                        findViewById<ImageView>(R.id.imgCorporatePaymentLogo)
                    imgCorporatePaymentLogo.visibility = View.GONE
                    val tvwCorporateName = findViewById<TextView>(R.id.tvwCorporateName)
                    tvwCorporateName.visibility = View.GONE
                }
            } else if ((bookingDetail.isPending || bookingDetail.isWaiting) &&
                !bookingDetail.isProcessing &&
                !bookingDetail.isPaid &&
                !bookingDetail.isCancelled &&
                !bookingDetail.isHold &&
                !isHistoryDetails
            ) {
                val btnCancelQuickBooking = findViewById<Button>(R.id.btnCancelQuickBooking)
                btnCancelQuickBooking.visibility = View.VISIBLE
            }

            val tvwPurposeOfTravel = findViewById<TextView>(R.id.tvwPurposeOfTravel)
            tvwPurposeOfTravel.text = bookingDetail.getPurposeOfTravelName(this)
            if (!TextUtils.isEmpty(bookingDetail.corp_employee_note)) {
                val cardEmployeeNotes = findViewById<CardView>(R.id.cardEmployeeNotes)
                cardEmployeeNotes.visibility = View.VISIBLE
                val tvwEmployeeNotes = findViewById<TextView>(R.id.tvwEmployeeNotes)
                tvwEmployeeNotes.text = bookingDetail.corp_employee_note
            }
        }

        // Either isError or hasError() shows the warning card with error_msg.
        if (bookingDetail.isError) {
            val cardWarning = findViewById<CardView>(R.id.cardWarning)
            cardWarning.visibility = View.VISIBLE
            val tvwWarningSubLabel = findViewById<TextView>(R.id.tvwWarningSubLabel)
            tvwWarningSubLabel.text = bookingDetail.error_msg
        }

        if (bookingDetail.hasError()) {
            val cardWarning = findViewById<CardView>(R.id.cardWarning)
            cardWarning.visibility = View.VISIBLE
            val tvwWarningSubLabel = findViewById<TextView>(R.id.tvwWarningSubLabel)
            tvwWarningSubLabel.text = bookingDetail.error_msg
        }

        // Only the first outbound preference is used. It needs at least one element, and each time
        // needs at least two colon-separated numeric parts. A missing time_from becomes "00:00"
        // and a missing time_to becomes "23:59".
        if (details.data.bookingPreference.outbound != null) {
            val boundFirst = details.data.bookingPreference.outbound[0]
            val boundLast = details.data.bookingPreference.outbound[details.data.bookingPreference.outbound.size - 1]
            val timeFrom = boundFirst.time_from ?: "00:00"
            val timeTo = boundFirst.time_to ?: "23:59"

            // Keeps only hours and minutes, so "08:30:00" becomes "08:30".
            val fromTime = timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val toTime = timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val tvwDepartureTimeRangeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            // The full-day range 00:00 to 23:59 is shown as "any time" on both labels instead of
            // two clock times.
            tvwDepartureTimeRangeFrom.text = if (TextUtils.equals(fromTime, "00:00") && TextUtils.equals(toTime, "23:59")) getString(R.string.any_time) else fromTime
            val tvwDepartureTimeRangeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            tvwDepartureTimeRangeTo.text = if (TextUtils.equals(fromTime, "00:00") && TextUtils.equals(toTime, "23:59")) getString(R.string.any_time) else toTime

            // The picker indices are the numeric parts of the trimmed times. For example, "08:30"
            // gives hour 8 and minute 30.
            nHourIndexSelectedFromDeparture = fromTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromDeparture = fromTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToDeparture = toTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToDeparture = toTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        }

        // Same rules as the outbound block: first element only, 00:00 and 23:59 defaults, HH:mm
        // trimming and any-time display.
        if (details.data.bookingPreference.inbound != null) {
            val boundFirst1 = details.data.bookingPreference.inbound[0]
            val boundLast2 = details.data.bookingPreference.inbound[details.data.bookingPreference.inbound.size - 1]
            val timeFrom1 = boundFirst1.time_from ?: "00:00"
            val timeTo2 = boundFirst1.time_to ?: "23:59"

            val fromTime1 = timeFrom1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeFrom1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val toTime2 = timeTo2.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeTo2.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val tvwReturnTimeRangeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            tvwReturnTimeRangeFrom.text = if (TextUtils.equals(fromTime1, "00:00") && TextUtils.equals(toTime2, "23:59")) getString(R.string.any_time) else fromTime1
            val tvwReturnTimeRangeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            tvwReturnTimeRangeTo.text = if (TextUtils.equals(fromTime1, "00:00") && TextUtils.equals(toTime2, "23:59")) getString(R.string.any_time) else toTime2

            nHourIndexSelectedFromReturn = fromTime1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromReturn = fromTime1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToReturn = toTime2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToReturn = toTime2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        }

        // max_stop must be numeric or toInt throws. "0" shows no stops, 1 shows "1" plus the
        // singular label, and 2 shows "2" plus the plural label.
        nSelectedMaxStops = bookingDetail.max_stop.toInt()
        val isAnyStopLabel =
            when {
                bookingDetail.max_stop == "0" -> {
                    getString(R.string.no_stops)
                }

                nSelectedMaxStops > 1 -> {
                    "$nSelectedMaxStops ${getString(R.string._stops)}"
                }

                else -> {
                    "$nSelectedMaxStops ${getString(R.string._stop)}"
                }
            }

        val tvwMaxStops = findViewById<TextView>(R.id.tvwMaxStops)
        tvwMaxStops.text = isAnyStopLabel

        setMaxStops()

        val tvwMaxTripDuration = findViewById<TextView>(R.id.tvwMaxTripDuration)
        tvwMaxTripDuration.text = bookingDetail.maxDuration

        // A max price of "0" means no limit and is shown as the any-price text.
        if (bookingDetail.maxPrice != "0") {
            val txtMaxBudget = findViewById<EditText>(R.id.txtMaxBudget)
            txtMaxBudget.setText(bookingDetail.maxPrice.toString())
        } else {
            val txtMaxBudget = findViewById<EditText>(R.id.txtMaxBudget)
            txtMaxBudget.setText(getString(R.string.any_price))
        }

        dMaxPricePerTicket = bookingDetail.maxPriceValue

        // The map and all three flags are reset so a repeated bind reflects only the current cabin
        // string, never a union with the previous one.
        hmCabinSelected.clear()

        // dropLastWhile removes trailing empty parts, so an empty cabin string yields no
        // selections and setCabinsSelected is skipped. "E,b" gives E and B, in the order written;
        // letters are matched case-insensitively and unknown letters are ignored.
        val arrcabinSelections: List<String> = bookingDetail.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }

        isEconomy = false
        isBusinessClass = false
        isFirstClass = false

        if (arrcabinSelections.isNotEmpty()) {
            for (s in arrcabinSelections) {
                when (s.lowercase(Locale.ENGLISH)) {
                    "e" -> {
                        isEconomy = true
                        hmCabinSelected["E"] = getString(R.string.economy)
                    }
                    "b" -> {
                        isBusinessClass = true
                        hmCabinSelected["B"] = getString(R.string.business_class)
                    }
                    "f" -> {
                        isFirstClass = true
                        hmCabinSelected["F"] = getString(R.string.first_class)
                    }
                }
            }

            setCabinsSelected()
        }

        // A malformed preferred-airlines payload is logged and swallowed so the rest of the screen
        // still binds.
        try {
            loadPreferredAirlines(jsonQuickBooking)
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "showBookingDetails: ", e)
        }

        // Stored only after everything above has bound. An exception earlier in the method leaves
        // the previous value in place.
        waitlistBookingDetails = details

        val activityQuickBookingDetails =
            findViewById<LinearLayout>(R.id.activity_quick_booking_details)
        activityQuickBookingDetails.visibility = View.VISIBLE

        // Hidden by default and shown only for an editable booking outside history.
        val relMaxPriceDetails = findViewById<RelativeLayout>(R.id.relMaxPriceDetails)
        relMaxPriceDetails.visibility = View.GONE

        if (bookingDetail.isEditable && !isHistoryDetails) {
            relMaxPriceDetails.visibility = View.VISIBLE
            // For an editable booking, edit_payment_methods must be present, and
            // user_wallet.walletPoints must be present when the wallet is shown; the !! operators
            // throw otherwise.
            hasUseWalletFirst = bookingDetail.edit_payment_methods?.isShowWallet!!

            if (hasUseWalletFirst) {
                val userWalletPoints = bookingDetail.edit_payment_methods?.user_wallet?.walletPoints

                setWalletPointsFromGetBookingFee(userWalletPoints!!)
                val relUseWalletFirst = findViewById<RelativeLayout>(R.id.relUseWalletFirst)
                relUseWalletFirst.visibility = View.VISIBLE
                val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
                switchUseWalletFirst.visibility = View.VISIBLE
            } else {
                val relUseWalletFirst = findViewById<RelativeLayout>(R.id.relUseWalletFirst)
                relUseWalletFirst.visibility = View.GONE
                val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
                switchUseWalletFirst.visibility = View.GONE
                // Clearing the flag keeps a hidden wallet switch from still applying the wallet
                // first.
                isUseWalletFirst = false
            }

            setWalletColorStatus()

            if (bookingDetail.edit_payment_methods.isShowEsal) {
                val relEsalPaymentModify = findViewById<RelativeLayout>(R.id.relEsalPaymentModify)
                relEsalPaymentModify.visibility = View.VISIBLE
                val lineCreditCardModify = findViewById<View>(R.id.lineCreditCardModify)
                lineCreditCardModify.visibility = View.VISIBLE
            } else {
                val relEsalPaymentModify = findViewById<RelativeLayout>(R.id.relEsalPaymentModify)
                relEsalPaymentModify.visibility = View.GONE
                val lineCreditCardModify = findViewById<View>(R.id.lineCreditCardModify)
                lineCreditCardModify.visibility = View.GONE
            }

            if (bookingDetail.voucher_code.isNotEmpty()) {
                // The watcher is detached while the text is set programmatically, so the voucher
                // handler does not fire for server-provided text. It is re-attached afterwards for
                // user edits.
                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText(bookingDetail.voucher_code.uppercase(Locale.ENGLISH))
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
                // The fee request is told whether a voucher code is present, so the discount is
                // requested only when there is a code.
                getBookingFeeAndGetVoucherDisc(true)
            } else {
                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText("")
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(false)
            }

            // isEditMode becomes true only after initializeEditMode and before setEditModeOrSubmit
            // runs.
            initializeEditMode()
            isEditMode = true
            setEditModeOrSubmit()
        } else {
            // Only the read-only path hides the loading view in this method.
            hideLoadingView()
        }
    }

}
