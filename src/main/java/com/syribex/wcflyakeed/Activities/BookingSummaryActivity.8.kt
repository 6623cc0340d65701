package com.syribex.wcflyakeed.Activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Calendar

class BookingSummaryActivity : MyMainCompatActivity() {

    var isUnavailableBooking: Boolean = false
    var isNotOperational: Boolean = false
    var isNotBookable: Boolean = false
    var isRoundTrip: Boolean = false
    private var strEmail: String = ""
    var strBook: String = ""
    var isWalletRestrictedToFlightType: Boolean = false
    var strCurrency: String = ""
    var dGrandPrice: Double = 0.0
    private var loggedUser: LoginOtpResponse.User? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    /**
     * Reruns the Book button validation after every edit of the max budget field. It is attached
     * only in the wait-and-book branch below.
     */
    val maxBudgetTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            validateBookAndPayButton()
        }
    }
    private var recommendationResponse: RecommendationResponse? = null

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    // Fills the summary screen with dates, route names, email, price and change-request details.
    fun setSummaryDetails() {
        // Throws if calendarDeparture is still null, so it must be set before this is called. In
        // non-English mode the Arabic formatting replaces the English one.
        var strDepartureDate: String =
            SystemLib.dateFormatter4_en.format(calendarDeparture!!.getTime())
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            strDepartureDate =
                SystemLib.dateFormatter4Ar(calendarDeparture!!.getTime())
        }
        findViewById<TextView>(R.id.tvwDepartureDate)!!.text = strDepartureDate


        if (!isRoundTrip) {
            findViewById<CardView>(R.id.cardReturnSummary).visibility = (View.GONE)

        } else {
            // calendarReturn is read only for round trips and must be non-null then.
            var strReturnDate: String =
                SystemLib.dateFormatter4_en.format(calendarReturn!!.getTime())
            if (FlyAkeedApp.getInstance()?.getDefaultLang() == "ar") {
                strReturnDate =
                    SystemLib.dateFormatter4Ar(calendarReturn!!.getTime())
            }
            findViewById<TextView>(R.id.tvwReturnDate)!!.text = strReturnDate
        }

        getString(R.string.add_email)
        strEmail = ""
        // A blank or missing primary email leaves strEmail empty.
        if (!loggedUser?.userProfile?.data?.primary_email.isNullOrBlank()) {
            strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
        }

        val drawable =
            ContextCompat.getDrawable(
                this,
                if (isRoundTrip) R.drawable.ic_roundtrip_gray else R.drawable.ic_right_arrow
            )
        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code ?: ""
        findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.address) ?: ""
        findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code ?: ""
        findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.address) ?: ""
        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(drawable)


        // Hidden by default. Only the wait-and-book branch below shows it again.
        findViewById<CardView>(R.id.cardMaxBudget).visibility = (View.GONE)

        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = (View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = (View.GONE)
        }

        // Any one of the three flags switches to wait-and-book mode. The total then reads as "any
        // price", the max budget input appears, and validation reruns with it.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            strBook = getString(R.string.wait_and_book)

            findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_tertiary)

            findViewById<Button>(R.id.btnBook).text = strBook

            findViewById<CardView>(R.id.cardMaxBudget).visibility = (View.VISIBLE)

            findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.total_max_price)

            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)

            findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

            findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    displayUnavailableTotalSummary()
                }
            })

            validateBookAndPayButton()
        }

        // A change request swaps the trip details, payment method and voucher cards for the
        // submit-change-request panel.
        var isChangeRequest =
            FlyAkeedApp.getInstance()?.isChangeRequest == true

        if (isChangeRequest) {
            findViewById<RelativeLayout>(R.id.relSubmitChangeRequest).visibility = (View.VISIBLE)

            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = (View.GONE)

            findViewById<CardView>(R.id.cardPaymentMethod).visibility = (View.GONE)

            findViewById<CardView>(R.id.cardVoucher).visibility = (View.GONE)

            if (dGrandPrice > 0) {
                // A missing or non-numeric stored total becomes 0.0, so the whole grand price then
                // counts as the difference.
                var dPreviousTotal =
                    FlyAkeedApp.getInstance()?.bookingTotalForChangeRequest?.toDoubleOrNull() ?: 0.0

                // For example, 1200 against 1000 shows 200, while 1200 against 1500 gives -300 and
                // shows "0".
                var dDifference = dGrandPrice - dPreviousTotal


                // Whenever a recommendation response exists, the server's priceDifference wins
                // over the local difference. Without change_request_info it shows 0.
                if (recommendationResponse != null) {
                    if (recommendationResponse?.data?.change_request_info != null) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            (recommendationResponse?.data?.change_request_info?.priceDifference?.toPriceFormat() + " " + strCurrency)
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = ("0 " + strCurrency)
                    }
                } else if (dDifference > 0) {
                    findViewById<TextView>(R.id.tvwTotalFees).text =
                        (((dDifference).toPriceFormat()) + " " + strCurrency)
                } else {
                    findViewById<TextView>(R.id.tvwTotalFees).text = ("0" + " " + strCurrency)
                }
            } else {
                // A zero or negative grand price leaves the fee text empty.
                findViewById<TextView>(R.id.tvwTotalFees).text = ""
            }

            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    submitChangeRequest()
                }
            })

            validateBookAndPayButton()
        }
    }

}
