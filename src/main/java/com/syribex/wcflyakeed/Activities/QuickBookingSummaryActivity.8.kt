package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingSummaryActivity : MyMainCompatActivity() {
    private lateinit var passengers: ArrayList<Passengers>
    lateinit internal var TAG: String
    private var loggedUser: LoginOtpResponse.User? = null
    private var isRoundTrip = false
    private var isTopUp: Boolean = false
    private var strEmail: String? = null
    private var dateFlights: String? = null
    private var bookingID: String? = null
    internal var dTotalMaxBudget = 0.0
    internal var isUseWalletFirst: Boolean = false
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0
    private var nSelectedMaxStops: Int = 0
    internal var dWalletPoints = 0.0

    private fun nextModule(bookingID: String?) {
        val i = Intent(this@QuickBookingSummaryActivity, QuickBookingDetailsActivity::class.java)
        // Closes the earlier booking-flow screens before starting details, so Back does not return
        // into the finished search. This screen finishes itself after the start.
        finishAllActivitiesBehind()
        // The booking ID may be null. The extra is put as given.
        i.putExtra("BOOKING_ID", bookingID)
        startActivity(i)
        this@QuickBookingSummaryActivity.finish()
    }

    private fun displaySuccessBookingRequest(title: String?, message: String?) {
        val mInflater = LayoutInflater.from(this@QuickBookingSummaryActivity)
        val mView = mInflater.inflate(R.layout.dialog_success_booking_layout, null)
        val tvwCityFrom = mView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwCityTo = mView.findViewById(R.id.tvwCityTo) as TextView
        val tvwCityFullFrom = mView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwCityFullTo = mView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = mView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = mView.findViewById(R.id.tvwPaymentSuccess) as TextView
        val imgTrip = mView.findViewById(R.id.imgTrip) as ImageView
        val btnSeeDetails = mView.findViewById(R.id.btnSeeDetails) as Button
        val relTopupLater = mView.findViewById(R.id.relTopupLater) as RelativeLayout
        val tvwWalletTopUpMessage = mView.findViewById(R.id.tvwWalletTopUpMessage) as TextView
        val tvwDateFlight = mView.findViewById(R.id.tvwDateFlight) as TextView

        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlight.text = dateFlights

        // A null or empty message hides the line instead of leaving it blank.
        if (TextUtils.isEmpty(message))
            tvwFlightBooked.visibility = View.GONE


        // Two cases switch the dialog to a top-up prompt. One is a nonzero budget above the wallet
        // balance. The other is a zero budget with a positive balance. A nonzero budget at or
        // below the balance changes nothing and keeps the default details button.
        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                relTopupLater.visibility = View.VISIBLE
                tvwWalletTopUpMessage.visibility = View.VISIBLE
                tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlight.visibility = View.GONE
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0 && isTopUp && dWalletPoints > 0) {
            relTopupLater.visibility = View.VISIBLE
            tvwWalletTopUpMessage.visibility = View.VISIBLE
            tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
            btnSeeDetails.text = getString(R.string.topup_wallet)
            tvwDateFlight.visibility = View.GONE
        }


        // A null route leaves the code and address text empty.
        tvwCityFrom.text = countryFrom?.code
        tvwCityFullFrom.text = countryFrom?.address
        tvwCityTo.text = countryTo?.code
        tvwCityFullTo.text = countryTo?.address

        if (isRoundTrip) {
            val d = ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_roundtrip_gray)
            imgTrip.setImageDrawable(d)
        }

        val mBuilder = AlertDialog.Builder(this@QuickBookingSummaryActivity).apply {
            setView(mView)
            // Not cancelable, so the dialog can only be left through its buttons. Each button
            // dismisses it before leaving the screen.
            setCancelable(false)
        }
        val mAlertDialog = mBuilder.show()



        // Default action is to open booking details. The branches below replace this listener, so
        // they must use the same conditions as the layout switch above. Otherwise the button could
        // read "top up" but open details, or the reverse.
        btnSeeDetails.setOnClickListener {
            mAlertDialog.dismiss()
            nextModule(bookingID)
        }


        // This repeats the first top-up condition above. It sends the main button to the wallet
        // transfer screen and gives the "later" row the details action.
        if ((isUseWalletFirst && dTotalMaxBudget != 0.0) && dTotalMaxBudget > dWalletPoints && isTopUp) {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                val i = Intent(this@QuickBookingSummaryActivity, TransferToWalletActivity::class.java)
                finishAllActivitiesBehind()
                startActivity(i)
                finish()
            }
            relTopupLater.setOnClickListener {
                mAlertDialog.dismiss()
                nextModule(bookingID)
            }
        } else if ((isUseWalletFirst && dTotalMaxBudget == 0.0) && isTopUp && dWalletPoints > 0) {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                val i = Intent(this@QuickBookingSummaryActivity, TransferToWalletActivity::class.java)
                finishAllActivitiesBehind()
                startActivity(i)
                finish()
            }
            relTopupLater.setOnClickListener {
                mAlertDialog.dismiss()
                nextModule(bookingID)
            }
        }
    }

    /**
     * Sends five broadcasts whose actions are read from string resources. Renaming one of those
     * resources changes the action that is sent.
     */
    private fun finishAllActivitiesBehind() {
        val intentSelectPassengers = Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
        sendBroadcast(intentSelectPassengers)
        val finishInbound = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
        sendBroadcast(finishInbound)
        val finishOutbound = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        sendBroadcast(finishOutbound)
        val intentPreferences = Intent(getString(R.string.RECEIVER_FINISH_PREFS))
        sendBroadcast(intentPreferences)
        val intentSearchRoutes = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        sendBroadcast(intentSearchRoutes)
    }

    /**
     * Rebuilds everything from SystemLib.lstPassengers. The tables, the passengers list and the
     * counters are cleared first, so calling this again does not duplicate rows or counts.
     */
    private fun loadPassengers() {

        val tblAdults = findViewById(R.id.tblAdults) as TableLayout
        val tblChildren = findViewById(R.id.tblChildren) as TableLayout

        val tblInfants = findViewById(R.id.tblInfants) as TableLayout

        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        passengers!!.clear()

        // Separators start hidden. The loop shows the child separator only when a child is found
        // and the infant separator only when an infant is found.
        var view: View = findViewById(R.id.line5)
        view.visibility = View.GONE

        view = findViewById(R.id.line4)
        view.visibility = View.GONE

        nAdults = 0
        nChildren = 0
        nInfants = 0

        val lstSelectedPassengers = SystemLib.lstPassengers
        val size = lstSelectedPassengers.size
        for (i in 0 until size) {

            // This local shadows the field. The field is reached only through this.passengers.
            val passengers = SystemLib.lstPassengers[i]

            val mInflater = LayoutInflater.from(this@QuickBookingSummaryActivity)
            val mView = mInflater.inflate(R.layout.passenger_booking_summary_row, null)
            val relPassengerRow = mView as RelativeLayout
            val tvwName = relPassengerRow.findViewById(R.id.tvwName) as TextView
            val tvwType = relPassengerRow.findViewById(R.id.tvwType) as TextView
            val tvwInitials = relPassengerRow.findViewById(R.id.tvwInitials) as TextView
            val imgSeat = relPassengerRow.findViewById(R.id.imgSeat) as ImageView
            val btnAddSeat = relPassengerRow.findViewById(R.id.btnAddSeat) as ImageButton

            val relPassenger = relPassengerRow.findViewById(R.id.relPassenger) as RelativeLayout
            relPassenger.isClickable = false

            imgSeat.visibility = View.GONE
            btnAddSeat.visibility = View.GONE
            var strPassengerType = passengers.type ?: ""

            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            // A matching type's index is used in R.array.passenger_types, so that array must keep
            // the same order as SystemLib.PASSENGER_TYPES. A type with no match keeps its
            // title-cased text.
            for (j in SystemLib.PASSENGER_TYPES.indices) {

                if (strPassengerType == SystemLib.PASSENGER_TYPES[j]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[j]
                    break
                }
            }

            var strPassportType = ""
            // Any value other than "passport", including null, is labelled as a national ID.
            when (passengers.travel_document_type) {
                "passport" -> strPassportType = getString(R.string.passport2)
                else -> strPassportType = getString(R.string.national_id)
            }

            tvwType.text = strPassengerType + " - " + passengers.travel_document + " (" + strPassportType + ")"
            tvwName.text = passengers.getCompleteName()
            tvwInitials.text = passengers.getInitials()

            // This matches the raw lowercase type. Any other type is not counted and its row goes
            // in no table, but it is still added to this.passengers.
            when (passengers.type) {

                "adult" -> {
                    nAdults++
                    tblAdults.addView(relPassengerRow)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(relPassengerRow)

                    view = findViewById(R.id.line4)
                    view.visibility = View.VISIBLE
                }

                "infant" -> {

                    nInfants++
                    tblInfants.addView(relPassengerRow)

                    view = findViewById(R.id.line5)
                    view.visibility = View.VISIBLE

                }
            }


            //add to list of passengers
            this.passengers!!.add(passengers)

        }


        // Builds the summary one group at a time and adds a comma only when a later group is
        // non-empty. For example, 2 adults, 1 child and 0 infants gives "2 <adults> ,1 <child> ".
        // The plural string is used only for counts above 1.
        var strFrom = ""
        if (nAdults > 0) {

            if (nAdults > 1)
                strFrom += "$nAdults ${getString(R.string.adults)} "
            else
                strFrom += "$nAdults ${getString(R.string.adult)} "

            strFrom += if (nChildren > 0 || nInfants > 0) "," else ""
        }

        var strTo = ""
        if (nChildren > 0) {

            if (nChildren > 1)
                strTo += "$nChildren ${getString(R.string.children)} "
            else
                strTo += "$nChildren ${getString(R.string.child)} "

            strTo += if (nInfants > 0) "," else ""
        }

        var strPassenger = ""
        if (nInfants > 0) {
            if (nInfants > 1)
                strPassenger += "$nInfants ${getString(R.string.infants)} "
            else
                strPassenger += "$nInfants ${getString(R.string.infant)} "
        }
        strPassenger = strFrom + strTo + strPassenger

        val tvwPassengerQty = findViewById(R.id.tvwPassengerQty) as TextView
        tvwPassengerQty.text = strPassenger
        // The profile is fetched after the passenger count is shown. That fetch then fills the
        // wallet points, email and card details.
        getUserProfile()

    }

    /**
     * Each option stores 0, 1 or 2 in nSelectedMaxStops, then applies it and closes the sheet. 2
     * is the highest value set here.
     */
    private fun displayMaxStopsBottomView() {

        val mBottomSheetDialog = BottomSheetDialog(this@QuickBookingSummaryActivity)
        val sheetView = layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val btnNoStops = sheetView.findViewById(R.id.btnNoStops) as Button
        val btnOneStop = sheetView.findViewById(R.id.btnOneStop) as Button
        val btnTwoMoreStops = sheetView.findViewById(R.id.btnTwoMoreStops) as Button

        btnNoStops.setOnClickListener {

            nSelectedMaxStops = 0
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }
        btnOneStop.setOnClickListener {

            nSelectedMaxStops = 1
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {

            nSelectedMaxStops = 2
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.show()

    }


    private fun getUserProfile() {

        // Needs loggedUser to be non-null. The !! throws otherwise.
        val api = FlyAkeedApp.getInstance()!!.api

        api.getUserProfile(loggedUser!!.token, FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {

                val data = response.body()
                if (response.isSuccessful && data != null) {

                    // Picks the first card whose ID equals default_cc. If none matches,
                    // defaultCreditCard is left unchanged.
                    for (card in data.data.cc_list) {

                        if (data.data.default_cc != null && data.data.default_cc == card.credit_cardid) {

                            data.data.defaultCreditCard = card
                            break
                        }
                    }

                    // Attaches the new profile to the app's logged user, saves it, and replaces
                    // this screen's copy so later reads see the fresh profile.
                    val user = FlyAkeedApp.getInstance()!!.loggedUser!!
                    user.userProfile = data
                    loggedUser = user
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(user)

                    // Points are updated only when both wallet_point and total are present.
                    if (loggedUser!!.userProfile.data.subscription.wallet_point != null && loggedUser!!.userProfile.data.subscription.total != null)
                        setNMilesPoints(Integer.valueOf(loggedUser!!.userProfile.data.subscription.wallet_point))

                    // A null or empty email keeps any earlier value of strEmail.
                    if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
                        strEmail = loggedUser!!.userProfile.data.primary_email
                    }
                    displayCardDetails()

                } else {

                    //error like "sorry unable to process request please try again later"
                    try {
                        // Reading the error body can throw IOException. That path shows the
                        // unstable-connection message instead.
                        var strError = response.errorBody()?.string()

                        strError = SystemLib.generateErrorMessage(strError, getString(R.string.unable_to_get_user_profile), getString(R.string.unable_to_process_request), TAG)

                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), strError, Snackbar.LENGTH_LONG)


                    } catch (e: IOException) {

                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }
            }

            // Runs when no response was received. The message is built from the throwable.
            override fun onFailure(call: Call<UserProfile>, t: Throwable) {

                //error like "sorry unable to process request please try again later"
                val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), strError, Snackbar.LENGTH_LONG)
            }
        })


    }

}
