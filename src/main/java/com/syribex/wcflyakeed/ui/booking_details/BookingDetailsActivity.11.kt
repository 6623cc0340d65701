package com.syribex.wcflyakeed.ui.booking_details

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.ChangePaymentMethodActivity
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(),
    ActionBottomDialogFragment.ItemClickListener {

    private var bookingDetails: BookingDetailsResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private val gson: Gson = Gson()
    private var dateFlights: String? = null
    private var isRoundTrip: Boolean = false

    private var nBookingReferencesCount: Int = 0
    private var nBrHeight: Int = 0
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0

    fun displayAndRunDueDateTimer(diffTimerDueDate: Long, strDefaultDueDateLabel: String) {
        // A difference of zero or less means the due date has passed, so both the due date label
        // and the change payment button are hidden.
        if (diffTimerDueDate > 0) {
            val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
            duedate.visibility = View.VISIBLE

            // Ticks every 1000 ms, and the label is rewritten on each tick. When the countdown
            // finishes, onFinish puts back strDefaultDueDateLabel.
            val countDownTimer = object : CountDownTimer(diffTimerDueDate, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Seconds and minutes wrap at 60, but hours do not wrap at 24. For example,
                    // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05", and 90,061,000
                    // ms shows as "25:01:01".
                    val seconds: Long = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
                    val minutes: Long = TimeUnit.MINUTES.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
                    val hours: Long = TimeUnit.HOURS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)

                    // Outside English, the time starts on a new line inside the due_in text.
                    var dueDate: String =  if (FlyAkeedApp.getInstance()?.isEnglish() == true) "" else "\n"
                    // Under one hour the hours field is left out, so the label reads "MM:SS".
                    if (hours > 0)
                        dueDate += "${hours.toString().padStart(2, '0')}:"
                    dueDate += "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"

                    val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
                    duedate.text = getString(R.string.due_in, dueDate)
                }

                override fun onFinish() {
                    val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
                    duedate.text = strDefaultDueDateLabel
                }
            }
            countDownTimer.start()
        } else {
            val changePaymentBtn: Button = findViewById(R.id.btnChangePayment)
            changePaymentBtn.visibility = View.GONE

            val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
            duedate.visibility = View.GONE
        }
    }

    /**
     * When bookingDetail is null, the booking-based extras are null, but the activity still
     * starts.
     */
    fun goToChangePaymentMethod(isHideEsal: Boolean, bookingDetail: BookingDetails?) {
        val intent = Intent(this@BookingDetailsActivity, ChangePaymentMethodActivity::class.java)
        intent.putExtra("TOTAL_FEES", bookingDetail?.totalAmount)
        intent.putExtra("CURRENCY", bookingDetail?.currency)
        intent.putExtra("IS_CHANGE_REQUEST", false)
        intent.putExtra("IS_HIDE_ESAL", isHideEsal)
        intent.putExtra("IS_ROUNDTRIP", bookingDetail?.isRoundTrip)
        intent.putExtra("BOOKING_ID", bookingDetail?.bookingid)
        intent.putExtra("IS_REFUNDABLE", bookingDetail?.isRefundable)
        intent.putExtra("IS_FROM_NEW_MP", bookingDetail?.isBookedFromNewMasterpricer)
        intent.putExtra("DATE_FLIGHTS", dateFlights)
        intent.putExtra("FROM", gson.toJson(countryFrom))
        intent.putExtra("TO", gson.toJson(countryTo))
        intent.putExtra("PASSENGERS", findViewById<TextView>(R.id.tvwPassengerQty).text.toString())
        val passengerSize: Int = this.bookingDetails?.data?.passengersData?.size ?: 0
        // Only counts above one use the plural label, so zero and one both use the singular.
        intent.putExtra("NUM_OF_PASSENGERS", if (passengerSize > 1) "${this.bookingDetails?.data?.passengersData?.size.toString()} ${getString(R.string.passengers2)}" else "${this.bookingDetails?.data?.passengersData?.size.toString()} ${getString(R.string.passenger)}")
        intent.putExtra("OUTBOUNDS", gson.toJson(this.bookingDetails?.data?.itenerary?.outbound))
        // INBOUNDS is sent only for round trips. The receiver gets no inbound extra for one-way
        // bookings.
        if (isRoundTrip) {
            intent.putExtra("INBOUNDS", gson.toJson(this.bookingDetails?.data?.itenerary?.inbound))
        }
        if (bookingDetail?.isCardPayment == true) {
            intent.putExtra("IS_CC_PAYMENT", true)
            val ccSelected = gson.toJson(this.bookingDetails?.data?.bookingDetail?.purchase_card)
            // CC_SELECTED is left out only when purchase_card serializes to the literal "false".
            // Any other JSON is passed through.
            if (ccSelected != "false") {
                intent.putExtra("CC_SELECTED", ccSelected)
            }
        }
        if (bookingDetail?.isBankTransfer == true) {
            // BANK_ID is added only when the response has bank details.
            if (this.bookingDetails?.data?.payment_bank_details != null)
                intent.putExtra("BANK_ID", this.bookingDetails?.data?.payment_bank_details?.bank_id)
        }
        // Request code 555 separates the result of this screen from the change request flow, which
        // uses 444.
        startActivityForResult(intent, 555)
    }

    private fun goToSearchFlightAgainForChangeRequest(bookingDetail: BookingDetails?, passengers: ArrayList<PassengersOfBookingDetails>) {
        val intent = Intent(this@BookingDetailsActivity, SearchFlightActivity::class.java)
        intent.putExtra("IS_CHANGE_REQUEST", true)
        intent.putExtra("CHANGE_REQ_FLIGHTTYPE", bookingDetail?.isRoundTrip)
        intent.putExtra("CHANGE_REQ_FROM", bookingDetail?.from)
        intent.putExtra("CHANGE_REQ_TO", bookingDetail?.to)
        intent.putExtra("CHANGE_REQ_FROM_CITY", findViewById<TextView>(R.id.tvwCityFullFrom).text.toString())
        intent.putExtra("CHANGE_REQ_TO_CITY", findViewById<TextView>(R.id.tvwCityFullTo).text.toString())

        intent.putExtra("CHANGE_REQ_ADULT", nAdults)
        intent.putExtra("CHANGE_REQ_CHILD", nChildren)
        intent.putExtra("CHANGE_REQ_INFANTS", nInfants)

        intent.putExtra("CHANGE_REQ_DEPDATE", bookingDetail?.date)
        intent.putExtra("CHANGE_REQ_RETDATE", bookingDetail?.ret_date)
        intent.putExtra("CHANGE_REQ_CLASS", bookingDetail?.cabin)
        if (bookingDetail?.airline?.isNotEmpty() == true) {
            // Only the first airline's IATA code is passed, and only when the list is not empty.
            intent.putExtra("CHANGE_REQ_AIRLINE", bookingDetail?.airline?.first()?.iata)
        }

        // SystemLib.lstPassengers is shared state. Clearing it first makes it hold only this
        // booking's passengers.
        SystemLib.lstPassengers.clear()
        // Fields not copied from the booking keep the Passengers defaults
        val list = passengers.map { pass ->
            Passengers(
                pass.passengerid ?: "", "", pass.type ?: "",
                pass.title ?: "", pass.first_name ?: "", pass.family_name ?: "",
                nationality = pass.nationality ?: "",
                alfursan_no = pass.alfursan_no ?: "",
                dob = pass.dob ?: "",
                need_assistant = pass.need_assistant ?: "",
                age = pass.age ?: "",
                bpassid = pass.bpassid ?: "",
                pax = pass.pax ?: "",
                tour_code = pass.tour_code ?: ""
            )
        }
        SystemLib.lstPassengers.addAll(list)

        // The booking id and total are stored on the app instance so the change request flow can
        // read them later.
        FlyAkeedApp.getInstance()?.setBookingIdForChangeRequest(bookingDetail?.bookingid)
        FlyAkeedApp.getInstance()?.setBookingTotalForChangeRequest(bookingDetail?.totalAmount.toString())
        startActivityForResult(intent, 444)
    }

    /**
     * show or hide connecting flights card animation
     * @param isShow true=show, false=hide
     * */
    fun animateConnectingFlightsBr(isShow : Boolean) {
        // The target height is the per-row height times the number of booking references. For
        // example, 60 px × 3 = 180 px. When either is zero, the card animates to zero height.
        val itemCount = nBrHeight * nBookingReferencesCount

        if (isShow) {
            findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
            // The height grows from 0 to the full size over 400 ms. The card is made visible
            // before and at the start, so the growth can be seen.
            val slideAnimator = ValueAnimator.ofInt(0, itemCount).apply {
                addUpdateListener {
                    val value  = it.animatedValue as Int
                    val layoutParams : ViewGroup.LayoutParams = findViewById<CardView>(R.id.cardConnectingFlights).layoutParams
                    layoutParams.height = value
                    findViewById<CardView>(R.id.cardConnectingFlights).layoutParams = layoutParams
                    findViewById<CardView>(R.id.cardConnectingFlights).requestLayout()
                }
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                        findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                duration = 400
            }
            slideAnimator.start()
        } else {
            // The height shrinks to 0 over 400 ms. The card is set to GONE only when the animation
            // ends, so the collapse stays visible until then.
            val slideAnimator =  ValueAnimator.ofInt(itemCount, 0).apply {
                addUpdateListener {
                    val value  = it.animatedValue as Int
                    val layoutParams : ViewGroup.LayoutParams = findViewById<CardView>(R.id.cardConnectingFlights).layoutParams
                    layoutParams.height = value
                    findViewById<CardView>(R.id.cardConnectingFlights).layoutParams = layoutParams
                    findViewById<CardView>(R.id.cardConnectingFlights).requestLayout()
                }
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                duration = 400
            }

            slideAnimator.start()
        }
    }

}
