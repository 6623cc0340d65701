package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toWeekDayAndMonthAndYear
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HotelBookingSummaryActivity: AppCompatActivity() {
    private var arrGuests = ArrayList<GuestsResponse.Guest>()
    private var hotelSelected: Hotel? = null
    private var roomSelected: HotelInformation.List? = null
    private var numOfNights = 0
    private var strCheckInDate = ""
    private var strCheckOutDate = ""
    private var calCheckIn = Calendar.getInstance()
    private var calCheckOut = Calendar.getInstance()
    private val guestNamesList = mutableListOf<String>()

    /**
     * Shows a non-cancelable failure dialog, prepares the AkeedCare socket, then opens AkeedCare
     * with a prefilled summary of the failed booking.
     */
    private fun displayFailedBooking(hotelSelected: Hotel, nightAndRooms: String) {
        attemptOpenAkeedCareSocket()
        val alert: AlertDialog.Builder
        alert = AlertDialog.Builder(this@HotelBookingSummaryActivity)
        val inflater = this@HotelBookingSummaryActivity.layoutInflater
        @SuppressLint("InflateParams") val alertLayout =
            inflater.inflate(R.layout.dialog_failed_hotel_booking_layout, null)

        val tvwHotelNameBooked =
            alertLayout.findViewById<TextView>(R.id.tvwHotelNameBooked)
        val tvwBookingFailedLabel =
            alertLayout.findViewById<TextView>(R.id.tvwBookingFailedLabel)
        val tvwBookingFailedContent =
            alertLayout.findViewById<TextView>(R.id.tvwFailedBookingContent)
        val tvwContactAkeedCare =
            alertLayout.findViewById<TextView>(R.id.tvwContactAkeedCare)
        val tvwRoomNameAndType = alertLayout.findViewById<TextView>(R.id.tvwRoomInfo)
        val tvwCheckInCheckOut =
            alertLayout.findViewById<TextView>(R.id.tvwDateCheckInHotel)
        val relativeLayoutMain =
            alertLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        val btnClose = alertLayout.findViewById<Button>(R.id.btnClose)

        // The FLYAKEED theme keeps the layout's own colors. Every other theme recolors the dialog
        // from the app's palette.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwBookingFailedLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBookingFailedContent.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwRoomNameAndType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckInCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwContactAkeedCare.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnClose.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }

        tvwHotelNameBooked.text = hotelSelected.hotelName

        val tvwRoomsAndNight = findViewById<TextView>(R.id.tvwRoomsAndNight)
        tvwRoomsAndNight.text = nightAndRooms
        // Requires roomSelected to be set with at least one room. Only the first room's category
        // is shown, e.g. two rooms with first category "Deluxe" gives "2x Deluxe".
        tvwRoomNameAndType.text =
            "${roomSelected!!.rooms.size}x ${roomSelected!!.rooms[0].room_category}"
        tvwCheckInCheckOut.text =
            "${calCheckIn.time.toWeekDayAndMonthAndYear()} - ${calCheckOut.time.toWeekDayAndMonthAndYear()}"

        alert.setView(alertLayout)
        // Back and outside taps are ignored, so Close is the only way out.
        alert.setCancelable(false)

        // show() returns the dialog, which the Close button needs in order to dismiss it.
        val dialog = alert.show()

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Give the dialog a moment before opening AkeedCare with the failure details
        lifecycleScope.launch(Dispatchers.Main) {
            // Launched in lifecycleScope, so if the activity is destroyed within the 1.5 s the
            // coroutine is cancelled and no AkeedCare message is sent.
            delay(1500)
            sendBookingFailedAutomatedMessage()
        }
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this@HotelBookingSummaryActivity, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        // All five FINISH_* broadcasts are sent before the details screen starts. Each carries
        // only an action, with no extras.
        this@HotelBookingSummaryActivity.sendBroadcast(Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_GUEST_SELECTION)))
        this@HotelBookingSummaryActivity.sendBroadcast(Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_ROOM_DETAILS)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_HOTEL_DETAILS)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_HOTELS_LIST)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_SEARCH_HOTELS)))
        this@HotelBookingSummaryActivity.startActivity(intent)
    }

    /**
     * Delivered on the main thread because it animates the button and replaces its drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnAkeedCare))
        setAkeedCareBadge(event.badgeCount)
    }

    private fun setAkeedCareBadge(nCount: Int) {
        // Above KitKat only; on older versions the button keeps its current image and no count is
        // drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                findViewById<ImageButton>(R.id.btnAkeedCare).setImageDrawable(
                    DrawableBadge.Builder(this)
                        .drawableResId(R.drawable.ic_support_white)
                        .badgeColor(R.color.colorTertiaryDark)
                        .badgeSize(R.dimen.badge_size)
                        .badgePosition(BadgePosition.TOP_RIGHT)
                        .textColor(R.color.white)
                        .showBorder(true)
                        .badgeBorderColor(R.color.white)
                        .badgeBorderSize(R.dimen.badge_border_size)
                        .maximumCounter(99)
                        .build()[nCount]
                )
        }
    }

    private fun sendBookingFailedAutomatedMessage() {
        val sbMessage = StringBuilder()
        // appendln ends each line with the system line separator. The final Total line uses
        // append, so the message has no trailing newline.
        sbMessage.appendln("Booking Failed")
        // An unset hotel or room prints as "null" here instead of failing.
        sbMessage.appendln("Hotel Name: ${hotelSelected?.hotelName}")
        sbMessage.appendln("Hotel Address: ${hotelSelected?.hotelAddress}")
        sbMessage.appendln("Check-in date: $strCheckInDate")
        sbMessage.appendln("Check-out date: $strCheckOutDate")
        sbMessage.appendln("Nights: $numOfNights")
        sbMessage.appendln("Rooms: ${roomSelected?.rooms?.size}")
        sbMessage.appendln("No. of guests: ${arrGuests.size}")
        // Joined with the default ", " separator. An empty list gives an empty string.
        sbMessage.appendln("Guest names: ${guestNamesList.joinToString(transform = { it })}")
        sbMessage.append("Total: ${findViewById<TextView>(R.id.tvwTotalPrice).text}")

        sendAutomatedMessageToAkeedCare(sbMessage.toString())
    }

    private fun sendAutomatedMessageToAkeedCare(automate_messages: String) {
        val intent = Intent(this@HotelBookingSummaryActivity,
            AkeedCareActivity::class.java)
        // The extra key comes from a string resource rather than a literal.
        intent.putExtra(
            getString(R.string.AUTO_GENERATED_MESSAGE),
            automate_messages
        )
        this@HotelBookingSummaryActivity.startActivity(intent)
    }

    /**
     * Creates the shared socket on the app instance only when none exists yet, then reuses it. The
     * flag is cleared before connecting because this screen is not AkeedCare itself.
     */
    private fun attemptOpenAkeedCareSocket() {
        if (FlyAkeedApp.instance?.akeedCareSocket == null)
            FlyAkeedApp.instance?.akeedCareSocket = AkeedCareSocket(this)

        FlyAkeedApp.instance?.akeedCareSocket?.setInAkeedCare(false)
        FlyAkeedApp.instance?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.instance?.akeedCareSocket?.attempStartSocket()
    }
}
