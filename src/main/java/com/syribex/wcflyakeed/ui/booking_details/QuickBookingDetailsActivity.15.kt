package com.syribex.wcflyakeed.ui.booking_details

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Activities.TransferToWalletActivity
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R

@Suppress(
    "DEPRECATION",
    "ConstantConditionIf"
)
class QuickBookingDetailsActivity : MyMainCompatActivity() {

    var nHourIndexSelectedFromDeparture = 0
    var nHourIndexSelectedFromReturn = 0
    lateinit var MINUTES_SELECTION: Array<String>

    /**
     * Each index equals its hour, zero-padded to two digits, so index 9 shows as "09".
     */
    private val HOUR_SELECTION = arrayOf(
        "00",
        "01",
        "02",
        "03",
        "04",
        "05",
        "06",
        "07",
        "08",
        "09",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "17",
        "18",
        "19",
        "20",
        "21",
        "22",
        "23"
    )
    var nMinuteIndexSelectedFromDeparture = 0
    var nMinuteIndexSelectedFromReturn = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nHourIndexSelectedToReturn = 0
    private var nMinuteIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedToReturn = 0

    private var isRoundTrip = false
    private var isUseWalletFirst = false
    private var dWalletPoints = 0.toDouble()
    private var dTotalMaxBudget = 0.toDouble()
    private var isTopUp = false

    private var snackBarLoading: TSnackbar? = null
    private val REQUEST_TOPUP_WALLET = 0
    var hmAirlineSelected = linkedMapOf<String, Airline>()

    private var dateFlights = ""
    private var strRouteFrom = ""
    private var strRouteTo = ""
    private var strFromCity: String = ""
    private var strToCity: String = ""

    @SuppressLint("InflateParams")
    private fun displaySuccessEditBooking(title: String, message: String) {
        val inflater = LayoutInflater.from(this)
        val dialogView =
            inflater.inflate(R.layout.dialog_success_booking_layout, null)

        val tvwFrom = dialogView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwTo = dialogView.findViewById(R.id.tvwCityTo) as TextView
        val tvwFromCityName = dialogView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwToCityName = dialogView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = dialogView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = dialogView.findViewById(R.id.tvwPaymentSuccess) as TextView

        val imgRoundTrip = dialogView.findViewById(R.id.imgRoundTrip) as ImageView
        val btnClose = dialogView.findViewById(R.id.btnSeeDetails) as Button
        val tvwWalletTopUpMessage = dialogView.findViewById(R.id.tvwWalletTopUpMessage) as TextView
        val relTopupLater = dialogView.findViewById(R.id.relTopupLater) as RelativeLayout
        val tvwDateFlight = dialogView.findViewById(R.id.tvwDateFlight) as TextView

        btnClose.text = getString(R.string.close)

        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlight.text = dateFlights


        // The top-up prompt appears only when wallet-first is set and isTopUp is true. With a
        // non-zero budget, the budget must also exceed the wallet points (for example, a budget of
        // 500 against 300 points). With a zero budget, the wallet must also hold more than zero
        // points.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        relTopupLater.visibility = RelativeLayout.VISIBLE
                        tvwWalletTopUpMessage.visibility = View.VISIBLE
                        tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                        btnClose.text = getString(R.string.topup_wallet)
                        tvwDateFlight.visibility = View.GONE
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        relTopupLater.visibility = RelativeLayout.VISIBLE
                        tvwWalletTopUpMessage.visibility = View.VISIBLE
                        tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                        btnClose.text = getString(R.string.topup_wallet)
                        tvwDateFlight.visibility = View.GONE
                    }
                }
            }
        }


        tvwFrom.text = strRouteFrom
        tvwFromCityName.text = strFromCity
        tvwTo.text = strRouteTo
        tvwToCityName.text = strToCity

        if (isRoundTrip) {
            imgRoundTrip.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_roundtrip_gray
                )
            )

        }

        val dialog = AlertDialog.Builder(this)
        dialog.setView(dialogView)
        // The dialog cannot be cancelled, so it closes only through the close button or the
        // top-up-later view.
        dialog.setCancelable(false)

        val displaydialog = dialog.show()
        btnClose.setOnClickListener {
            displaydialog.dismiss()
            loadQuickBookingDetails()
        }

        // Declining the top-up always dismisses the dialog and reloads the booking details,
        // whatever the close button does.
        relTopupLater.setOnClickListener {
            displaydialog.dismiss()
            loadQuickBookingDetails()
        }




        // A view keeps only one click listener, so this block must stay after the listeners above:
        // when it matches, it replaces the close button's reload action with the wallet top-up
        // action. Its conditions repeat the ones that relabel the button, keeping the label and
        // the action in step.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        btnClose.setOnClickListener {
                            displaydialog.dismiss()
                            goToTopUpWallet()
                        }
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        btnClose.setOnClickListener {
                            displaydialog.dismiss()
                            goToTopUpWallet()
                        }
                    }
                }
            }
        }
    }

    private fun goToTopUpWallet() {
        val intent = Intent(
            this,
            TransferToWalletActivity::class.java
        )
        intent.putExtra("IS_TOP_UP_FIRST", true)
        // The result arrives in onActivityResult with request code REQUEST_TOPUP_WALLET (0).
        startActivityForResult(intent, REQUEST_TOPUP_WALLET)
    }


    /**
     * MINUTES_SELECTION must be assigned before this runs, and every index must fall within its
     * array, or the lookups throw.
     */
    private fun setDurationTimeFromAndTo(
        tvwTimeRangeFrom: TextView,
        tvwTimeRangeTo: TextView,
        isReturn: Boolean,
        isFrom: Boolean,
    ) {

        if (!isReturn) {
            tvwTimeRangeFrom.text =
                (HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture])
            tvwTimeRangeTo.text =
                (HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture])

            // Hour index 0 with minute index 0, through hour index 23 with minute index 59, is the
            // widest range. That range is shown as "any time" instead of two clock times.
            if ((nHourIndexSelectedFromDeparture == 0) &&
                (nHourIndexSelectedToDeparture == 23) &&
                (nMinuteIndexSelectedFromDeparture == 0) &&
                (nMinuteIndexSelectedToDeparture == 59)
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        } else {
            tvwTimeRangeFrom.text =
                (HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn])
            tvwTimeRangeTo.text =
                (HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn])

            if ((nHourIndexSelectedFromReturn == 0) &&
                (nHourIndexSelectedToReturn == 23) &&
                (nMinuteIndexSelectedFromReturn == 0) &&
                (nMinuteIndexSelectedToReturn == 59)
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        }


    }

    private fun getAirlineSelected(): String {

        var strAirline = ""

        if (hmAirlineSelected.size > 0) {
            // Insertion order is kept, and every key gets a trailing comma: keys A and B give
            // "A,B,".
            for ((key, _) in hmAirlineSelected) {
                strAirline += "$key,"
            }
        } else {
            // With no airline selected, the literal "Any" is returned instead of an empty list.
            strAirline = "Any"
        }

        return strAirline
    }

    private fun focusOnView(v: View) {
        // Posting delays the scroll until after layout, so v.bottom holds its measured position.
        findViewById<ScrollView>(R.id.svwQuickBookingDetails).post {
            findViewById<ScrollView>(R.id.svwQuickBookingDetails).smoothScrollTo(0, v.bottom)
        }
    }


    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so hideLoadingView can dismiss this same instance.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, findViewById<LinearLayout>(R.id.activity_quick_booking_details),
            this, findViewById<LinearLayout>(R.id.activity_quick_booking_details)
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!
            .hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_quick_booking_details))

    }


}
