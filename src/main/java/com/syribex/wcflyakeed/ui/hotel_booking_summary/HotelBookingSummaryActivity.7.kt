package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private var corpSelected: UserProfile.CorpAccount? = null
    private var dGrandPrice = 0.0
    private var loggedUser: LoginOtpResponse.User? = null
    private var numOfNights = 0
    private var purposeSelected: UserProfile.PurposeType? = null
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> = LinkedHashMap()
    private var lstGuests: List<String>? = null
    private var strCheckInDate = ""
    private var strCheckOutDate = ""

    private fun setDateCheckInCheckOut(calCheckIn: Calendar, calCheckOut: Calendar) {
        val strCheckInDayNum = calCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val strCheckInMonthYearLabel =
            SystemLib.getMonthNameShort(calCheckIn) + " " + SystemLib.getYear(calCheckIn)
        val strCheckInTimeLabel = SystemLib.getDayName(calCheckIn)
        // Only the API-formatted dates are kept in fields; the display labels are set once below
        // and not stored.
        strCheckInDate = SystemLib.apiDateFormatter.format(calCheckIn.time)

        val strCheckOutDayNum = calCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val strCheckOutMonthYearLabel =
            SystemLib.getMonthNameShort(calCheckOut) + " " + SystemLib.getYear(calCheckOut)
        val strCheckOutTimeLabel = SystemLib.getDayName(calCheckOut)
        strCheckOutDate = SystemLib.apiDateFormatter.format(calCheckOut.time)
        // Subtracting one turns the inclusive day count into nights: a 10th-to-12th stay counts 3
        // days and gives 2 nights.
        numOfNights = SystemLib.getDaysBetweenInclusive(calCheckIn, calCheckOut) - 1

        findViewById<TextView>(R.id.tvwDayCheckIn).text = strCheckInDayNum
        findViewById<TextView>(R.id.tvwMonthYearCheckIn).text = strCheckInMonthYearLabel
        findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).text = strCheckInTimeLabel

        findViewById<TextView>(R.id.tvwDayCheckOut).text = strCheckOutDayNum
        findViewById<TextView>(R.id.tvwMonthYearCheckOut).text = strCheckOutMonthYearLabel
        findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).text = strCheckOutTimeLabel
    }

    private fun getCancellationPolicies(selectionRoom: HotelInformation.List) {

        // Booking is disabled before the request starts, and nothing in this method re-enables it.
        findViewById<Button>(R.id.btnBookHotel).isEnabled = false

        val token: String
        // A logged-in user must have loggedUser set, or the !! throws; guests send an empty token.
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            token = loggedUser!!.token
        } else {
            token = ""
        }
        if (FlyAkeedApp.getInstance()!!.isBusinessTripHotel) {
            // If user is on business trip
            val destCity = FlyAkeedApp.getInstance()?.cachedSelectedCityForHotel
            val strCityName = destCity?.name
            val strCountryName = destCity?.countryName
            val strCorpCode = corpSelected?.corp_id
            // Purpose id "0" is sent as "businessTrip"; with no purpose selected, null is sent.
            val strPurposeCode = if (purposeSelected?._id == "0") {
                "businessTrip"
            } else {
                purposeSelected?._id
            }

            val strTodayDate =
                SystemLib.apiDateFormatter.format(Date(System.currentTimeMillis())).toString()
            // These locals shadow the fields and are built from the app-wide millis, not from
            // setDateCheckInCheckOut.
            val strCheckInDate =
                SystemLib.apiDateFormatter.format(Date(FlyAkeedApp.getInstance()!!.checkInMillis))
                    .toString()
            val strCheckOutDate =
                SystemLib.apiDateFormatter.format(Date(FlyAkeedApp.getInstance()!!.checkOutMillis))
                    .toString()

            lhmGuestsSelected.entries.iterator().next().value.passengerid
            Log.d("hotelBeds", "lstGuests Cancellation Policy:  " + lstGuests)

            // The price goes out as Double.toString, e.g. 1250.0 becomes "1250.0".
            getViewModel().getCancellationPolicy(
                token,
                selectionRoom.code!!,
                strCityName,
                strCountryName,
                strCorpCode,
                strPurposeCode,
                strTodayDate,
                strCheckInDate,
                strCheckOutDate,
                dGrandPrice.toString(),
                lstGuests
            )
        } else {
            // Non-business bookings send only the token and room code; a null room code throws
            // here as well.
            getViewModel().getCancellationPolicy(token, selectionRoom.code!!)
        }
    }

    private fun showErrorMessage(errorMsg: String?, errorSubMessage: String?) {
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningLabel).text = errorMsg
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = errorSubMessage
    }

    private fun hideErrorMessageView() {
        // GONE also frees the card's layout space, unlike INVISIBLE.
        findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
    }
}
