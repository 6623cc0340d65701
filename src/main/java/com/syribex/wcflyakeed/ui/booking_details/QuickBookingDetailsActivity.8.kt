package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.TwoDigitFormatter
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.PassengerBooking
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val gson: Gson
    private val REQEUST_CREDIT_CARD: Int
    private var creditCardSelected: CreditCards? = null

    private val HOUR_SELECTION: Array<String>
    lateinit var MINUTES_SELECTION: Array<String>
    private var nPassengerCount = 0
    private var nHourIndexSelectedFromDeparture = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedFromDeparture = 0
    private var nMinuteIndexSelectedToDeparture = 0

    private var nHourIndexSelectedFromReturn = 0
    private var nHourIndexSelectedToReturn = 0
    private var nMinuteIndexSelectedFromReturn = 0
    private var nMinuteIndexSelectedToReturn = 0

    private var nSelectedTimeRange = 0
    private var isEditMode = false

    private val REQUEST_3D_SECURE_1_SAR: Int
    private val REQUEST_TOPUP_WALLET: Int

    private fun loadPassengersOffline(bookingDetails: Booking) {
        // The tables are cleared first so that reloading does not add duplicate rows.
        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()

        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        for (passenger: PassengerBooking in bookingDetails.passengers) {
            val passengerRow = LayoutInflater.from(this)
                .inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName: TextView = passengerRow.findViewById(R.id.tvwName)
            val tvwType: TextView = passengerRow.findViewById(R.id.tvwType)
            val relPassenger: RelativeLayout = passengerRow.findViewById(R.id.relPassenger)
            relPassenger.isClickable = false

            // Show the localized passenger type when it is a known one
            var strPassengerType = SystemLib.toTitleCase(passenger.type ?: "")
            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[i]) {
                    // This relies on PASSENGER_TYPES and R.array.passenger_types having the same
                    // order.
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = passenger.getCompleteName()
            passengerRow.findViewById<TextView>(R.id.tvwInitials).text = passenger.getInitials()

            // Only the exact lowercase types are placed and counted. A passenger of any other type
            // gets a row that is never added and is left out of nPassengerCount.
            when (passenger.type) {
                "adult" -> {
                    nAdults++
                    findViewById<TableLayout>(R.id.tblAdults)!!.addView(passengerRow)
                }
                "child" -> {
                    nChildren++
                    findViewById<TableLayout>(R.id.tblChildren)!!.addView(passengerRow)
                }
                "infant" -> {
                    nInfants++
                    findViewById<TableLayout>(R.id.tblInfants)!!.addView(passengerRow)
                }
            }
        }

        var strAdults = ""
        if (nAdults > 0) {
            // A comma is added only when a child group follows. For example, 2 adults and 1 child
            // give "2 <adults> ,1 <child> ".
            strAdults = "$nAdults " + getString(if (nAdults > 1) R.string.adults else R.string.adult) + " "
            strAdults += if (nChildren > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "$nChildren " + getString(if (nChildren > 1) R.string.children else R.string.child) + " "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0) {
            strInfants = "$nInfants " + getString(if (nInfants > 1) R.string.infants else R.string.infant) + " "
        }
        findViewById<TextView>(R.id.tvwPassengerQty).text = strAdults + strChildren + strInfants
        nPassengerCount = nAdults + nChildren + nInfants
        // Called only after nPassengerCount reflects the loaded passengers.
        getUserProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD){
            if(data != null){
                val extras = data.extras
                if(extras != null){
                    val CREDIT_CARD = extras.getString("CREDIT_CARD")
                    // Gson returns null for a null string, so a result without "CREDIT_CARD"
                    // clears the selected card.
                    creditCardSelected = gson.fromJson(CREDIT_CARD, CreditCards::class.java)
                    displayCardDetailsForPayment()
                }
            }
            // This runs for every OK card result, even when no extras came back.
            validateSaveChangesButton()
        }
        else if(resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR){
            val extras: Bundle? = data?.extras
            // Only an explicit IS_SECURED of true continues the edit. Missing extras are treated
            // as a failed check.
            if(extras != null && extras.getBoolean("IS_SECURED")){
                startEditBooking()
            }
            else{
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                    getString(R.string.cant_verify_credit_card),
                    0
                )
            }
        }
        else if(resultCode == RESULT_OK && requestCode == REQUEST_TOPUP_WALLET){
            loadQuickBookingDetails()
        }
        else{
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text =
                creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber)
                .setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!)
            )
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber)
                .setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }


    private fun displayTimeRangeBottomView(
        tvwTimeFrom: TextView,
        tvwTimeTo: TextView,
        isReturn: Boolean,
        isFrom: Boolean
    ) {
        // The time range can only be changed in edit mode, so outside it a tap on a time opens
        // nothing.
        if (!isEditMode)
            return


        val fragmentBottomChooseAdultChildSheetDialog = BottomSheetDialog(this)
        val sheetView: View =
            layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)
        fragmentBottomChooseAdultChildSheetDialog.setContentView(sheetView)

        val myApplication = FlyAkeedApp.getInstance()!!
        // Setting the process-wide default locale to English while the app language is Arabic
        // affects every later default-locale format call, including the two-digit picker labels.
        // Nothing here sets it back after the sheet closes.
        if (myApplication.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }
        // 0 means the sheet is editing the From time and 1 the To time. The Apply handler branches
        // on this.
        nSelectedTimeRange = 0

        val relTimeFrom: RelativeLayout = sheetView.findViewById(R.id.relTimeFrom)
        val relTimeTo: RelativeLayout = sheetView.findViewById(R.id.relTimeTo)
        val tvwTimeRangeFrom: TextView = sheetView.findViewById(R.id.tvwInboundTimeFrom)
        val tvwTimeRangeTo: TextView = sheetView.findViewById(R.id.tvwInboundTimeTo)
        val npHours: NumberPicker = sheetView.findViewById(R.id.npHours)
        val npMinutes: NumberPicker = sheetView.findViewById(R.id.npMinutes)
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true
        val btnApplyTimeRange: Button = sheetView.findViewById(R.id.btnApplyTimeRange)
        val btnAnyTime: Button = sheetView.findViewById(R.id.btnAnyTime)
        val btnCancel: Button = sheetView.findViewById(R.id.btnCancel)
        val tvwDeptTimeRangeLabel: TextView = sheetView.findViewById(R.id.tvwDeptTimeRangeLabel)
        if (isReturn) {
            tvwDeptTimeRangeLabel.text = getString(R.string.return_time_range)
        }

        // The ranges are set before any value is assigned because NumberPicker clamps a value to
        // its current min and max.
        npHours.minValue = 0
        // Hour picker values are indices into HOUR_SELECTION, so that array needs at least 24
        // entries for Apply to read it.
        npHours.maxValue = 23
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutes.minValue = 0
        // Minute picker values are indices into MINUTES_SELECTION, not minutes, and its range
        // follows the array size.
        npMinutes.maxValue = MINUTES_SELECTION.size - 1
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // At first the sheet's own labels show the stored range. The caller's labels are only
        // refreshed once a choice is committed.
        setDurationTimeFromAndTo(tvwTimeRangeFrom, tvwTimeRangeTo, isReturn, isFrom)
        btnCancel.setOnClickListener {
            fragmentBottomChooseAdultChildSheetDialog.dismiss()
        }
        btnAnyTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
                // Any Time resets to the widest indices, hour 0–23 and minute index 0–59, for the
                // leg being edited.
                if (isReturn) {
                    nHourIndexSelectedFromReturn = 0
                    nMinuteIndexSelectedFromReturn = 0
                    nHourIndexSelectedToReturn = 23
                    nMinuteIndexSelectedToReturn = 59
                } else {
                    nHourIndexSelectedFromDeparture = 0
                    nMinuteIndexSelectedFromDeparture = 0
                    nHourIndexSelectedToDeparture = 23
                    nMinuteIndexSelectedToDeparture = 59
                }

                setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
                displaySaveChanges()
                fragmentBottomChooseAdultChildSheetDialog.dismiss()
            }
        })
        relTimeFrom.setOnClickListener {
            SystemLib.removeSelectionBorder(
                this@QuickBookingDetailsActivity,
                relTimeTo,
                R.color.white
            )
            SystemLib.setSelectionBorder(
                this@QuickBookingDetailsActivity,
                relTimeFrom,
                R.color.white
            )
            btnApplyTimeRange.text = getString(R.string.next)
            nSelectedTimeRange = 0
            if (isReturn) {
                npHours.value = nHourIndexSelectedFromReturn
                npMinutes.value = nMinuteIndexSelectedFromReturn
            } else {
                npHours.value = nHourIndexSelectedFromDeparture
                npMinutes.value = nMinuteIndexSelectedFromDeparture
            }
        }
        relTimeTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SystemLib.removeSelectionBorder(
                    this@QuickBookingDetailsActivity,
                    relTimeFrom,
                    R.color.white
                )
                SystemLib.setSelectionBorder(
                    this@QuickBookingDetailsActivity,
                    relTimeTo,
                    R.color.white
                )
                btnApplyTimeRange.text = getString(R.string.apply)
                nSelectedTimeRange = 1
                if (isReturn) {
                    npHours.value = nHourIndexSelectedToReturn
                    npMinutes.value = nMinuteIndexSelectedToReturn
                } else {
                    npHours.value = nHourIndexSelectedToDeparture
                    npMinutes.value = nMinuteIndexSelectedToDeparture
                }
            }

        })

        // Both tab listeners must be attached before this call. The click loads the stored indices
        // for that end into the pickers and sets the button text.
        if (isFrom) {
            relTimeFrom.callOnClick()
        } else {
            relTimeTo.callOnClick()
        }

        // Apply works in two steps. On From it saves the From indices and moves to the To tab, and
        // on To it saves those, refreshes the caller's labels and closes the sheet.
        btnApplyTimeRange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val hour: String = HOUR_SELECTION.get(npHours.value)
                val minute: String = MINUTES_SELECTION.get(npMinutes.value)
                if (nSelectedTimeRange == 0) {
                    tvwTimeRangeFrom.text = "$hour:$minute"
                    if (isReturn) {
                        nHourIndexSelectedFromReturn = npHours.value
                        nMinuteIndexSelectedFromReturn = npMinutes.value
                    } else {
                        nHourIndexSelectedFromDeparture = npHours.value
                        nMinuteIndexSelectedFromDeparture = npMinutes.value
                    }

                    // Switching tabs through the listener also reloads the pickers with the stored
                    // To indices and relabels the button as Apply.
                    relTimeTo.callOnClick()
                } else {
                    tvwTimeRangeTo.text = "$hour:$minute"
                    if (isReturn) {
                        nHourIndexSelectedToReturn = npHours.value
                        nMinuteIndexSelectedToReturn = npMinutes.value
                    } else {
                        nHourIndexSelectedToDeparture = npHours.value
                        nMinuteIndexSelectedToDeparture = npMinutes.value
                    }

                    displaySaveChanges()
                    fragmentBottomChooseAdultChildSheetDialog.dismiss()
                    setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
                }
            }
        })

        // The sheet is forced to fully expanded so both pickers and all buttons show without
        // dragging past the peek height.
        fragmentBottomChooseAdultChildSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        fragmentBottomChooseAdultChildSheetDialog.show()
    }

}
