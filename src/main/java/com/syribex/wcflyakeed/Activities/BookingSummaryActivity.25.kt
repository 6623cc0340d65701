package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : MyMainCompatActivity() {
    private var purposeFlightResponse: PurposeFlightResponse? = null
    private var isLoadingPolicies = false
    private var nLoadingUIHeight = 0

    private var bankSelected: Banks.Data? = null
    private val banksList = arrayListOf<Banks.Data>()

    internal var bookingid: String? = null
    internal var creditCardSelected: CreditCards? = null
    internal var isWalletRestrictedToFlightType = false

    private var loggedUser: LoginOtpResponse.User? = null
    private var progressBooking: Dialog? = null
    private var progressIssuingTicket: Dialog? = null

    private var isWaitingPurposeOfTravelStatus: Boolean = false
    private var dWalletPoints = 0.0

    /**
     * Stores the amount, shows it in brackets with the currency, and updates the wallet
     * restriction flag below.
     */
    internal fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        val strAmount = "(" + walletAmount.toPriceFormat() + " " + getString(R.string.sar) + ")"
        val tvwWalletCurrentAmount: TextView = findViewById(R.id.tvwWalletCurrentAmount)
        tvwWalletCurrentAmount.text = strAmount

        //region VALIDATE IF WALLET POINTS CHANGED SO THAT USER SELECT THE CORRECT FLIGHT TYPE
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
        //endregion
    }

    private fun getBanks() {
        val call = FlyAkeedApp.getInstance()?.api?.getBanks(loggedUser?.token, FlyAkeedApp.getInstance()!!.defaultLang)
        call?.enqueue(object: Callback<Banks> {
            override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                val banks = response.body()
                // The bank list is replaced only on a successful, non-null body. A failure or
                // empty body leaves the previous list as it was.
                if(response.isSuccessful && banks != null) {
                    banksList.clear()
                    banksList.addAll(banks.data)

                    // An empty list keeps whatever bank was selected before. Otherwise the first
                    // bank becomes the selection.
                    if(banks.data.size > 0) {
                        bankSelected = banksList[0]
                        if(bankSelected != null) {
                            setBankSelected(bankSelected!!)
                        }
                    }
                }
                // The progress bar is hidden on every response, successful or not. It is
                // null-checked because the current layout may not contain it.
                if(findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
            }

            override fun onFailure(call: Call<Banks>, t: Throwable) {
                if(findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                Log.e("BookingSummaryActivity", SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity"))
            }
        })
    }

    /**
     * The loop keeps overwriting, so the last non-Mada card in the list wins. If every card is
     * Mada, the selection ends up null. With no logged user, the current selection is left
     * untouched.
     */
    private fun setNonMadaCardAsSelectedCard() {
        if (loggedUser != null) {
            creditCardSelected = null
            for (cc in loggedUser!!.userProfile.data.cc_list) {
                if(!cc.isMadaCard){
                    creditCardSelected = cc
                }
            }
        }
    }

    private fun dismissTicketProgressDialog() {
        // Dismissal is skipped while the activity is finishing, and when the dialog is absent or
        // already hidden.
        if(!isFinishing) {
            if(progressIssuingTicket != null) {
                if(progressIssuingTicket!!.isShowing) progressIssuingTicket!!.dismiss()
            }
        }
    }

    internal fun dismissBookingProgressDialog() {
        if(!isFinishing) {
            if(progressBooking != null) {
                if(progressBooking!!.isShowing) progressBooking!!.dismiss()
            }
        }
    }

    internal fun showAppRate(bookingid: String) {
        // The broadcast action comes from a string resource, and receivers read the id under the
        // "booking_id" key.
        val showAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        showAppRate.putExtra("booking_id", bookingid)
        sendBroadcast(showAppRate)
    }

    internal fun focusOnView(view: View) {
        val mScrollView: ScrollView = findViewById(R.id.svwBookingSummary)
        mScrollView.post(object:Runnable {
            override fun run() {
                // The scroll is posted so it runs after pending layout, when view.y is settled.
                // view.y is relative to the view's own parent.
                mScrollView.smoothScrollTo(0, view.y.toInt())
            }
        })
    }

    //region DISPLAY TICKETING FAILED DIALOG
    private fun displayTicketingFailedDialog() {
        val dialogView = LayoutInflater.from(this@BookingSummaryActivity).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val tvwNumberPassengers: TextView = dialogView.findViewById(R.id.tvwNumberPassengers)
        val tvwPassengerTypes: TextView = dialogView.findViewById(R.id.tvwPassengerTypes)
        val relContactAkeedCare: RelativeLayout = dialogView.findViewById(R.id.relContactAkeedCare)

        // With a null passenger list no dialog is shown at all. With an empty list the dialog is
        // shown with the layout's default texts.
        if(SystemLib.lstPassengers != null) {
            if(SystemLib.lstPassengers.size > 0) {
                if(SystemLib.lstPassengers.size == 1) {
                    tvwNumberPassengers.text = SystemLib.lstPassengers.size.toString() + " " + getString(R.string.passenger)
                }
                else {
                    tvwNumberPassengers.text = SystemLib.lstPassengers.size.toString() + " " + getString(R.string.passengers2)
                }

                var strPassengerTypes = ""

                //region GET THE NUMBER OF ADULTS, CHILDREN and INFANT
                var adultsCount = 0
                var childrenCount = 0
                var infantCount = 0
                // Types other than adult, child and infant add to the total count above but not to
                // this breakdown.
                for(passengers in SystemLib.lstPassengers) {
                    if(passengers.type != null) {
                        when (passengers.type) {
                            "adult" -> adultsCount++
                            "child" -> childrenCount++
                            "infant" -> infantCount++
                        }
                    }
                }
                //endregion

                //region PASSENGER TYPE FORMATING
                //Adult
                var strAdultCount = ""
                // Example: 2 adults, 1 child and no infants gives "2 adults ,1 child ". The comma
                // goes after a group's trailing space, and only when the next group is non-empty.
                // An adult count followed only by infants gets no comma.
                if(adultsCount > 0) {
                    strAdultCount = if (adultsCount > 1) {
                        adultsCount.toString() + " " + getString(R.string.adults) + " "
                    } else {
                        adultsCount.toString() + " " + getString(R.string.adult) + " "
                    }
                    strAdultCount += if(childrenCount > 0) "," else ""
                }

                //Children
                var strChildrenCount = ""
                if(childrenCount > 0) {
                    strChildrenCount = if(childrenCount > 1) {
                        childrenCount.toString() + " " + getString(R.string.children) + " "
                    }
                    else {
                        childrenCount.toString() + " " + getString(R.string.child) + " "
                    }
                    strChildrenCount += if(infantCount > 0) "," else ""
                }

                //Infant
                var strInfantCount = ""
                if(infantCount > 0) {
                    strInfantCount = if(infantCount > 1) {
                        infantCount.toString() + " " + getString(R.string.infants) + " "
                    }
                    else {
                        infantCount.toString() + " " + getString(R.string.infant) + " "
                    }
                }

                //Display the passenger type(s)
                strPassengerTypes += strAdultCount + strChildrenCount + strInfantCount
                tvwPassengerTypes.text = strPassengerTypes
                //endregion
            }

            val builder = AlertDialog.Builder(this@BookingSummaryActivity)
            builder.setView(dialogView)
            // The dialog is not cancelable, so the contact action is the only way out.
            builder.setCancelable(false)
            val mDialog = builder.show()

            relContactAkeedCare.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialog.dismiss() //Dismiss the dialog
                    goToAkeedCareSupportAndBookingDetails(bookingid)
                }
            })
        }
    }
    //endregion

    //region LOAD/GET COMPANY TRAVEL POLICIES
    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        Log.e("purpose_of_travel", "session: $strSession")

        showLoadingPolicies()
        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser?.token, strSession, strProcess).enqueue(object: Callback<PurposeFlightResponse> {
            override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {
                // Hide runs first because it sets relUnablePolicies to GONE. The fallback cards
                // shown below would be hidden again if the order were swapped.
                hideLoadingPolicies()
                if(response.isSuccessful) {
                    purposeFlightResponse = response.body()

                    // A successful response with no data still shows a snackbar. An HTTP error or
                    // a network failure shows no snackbar.
                    if(purposeFlightResponse?.data != null) displayPolicies(purposeFlightResponse?.data!!)
                    else {
                        // The fallback cards appear only while a purpose-of-travel status is
                        // awaited. Otherwise the policy section is left as hide set it.
                        if (isWaitingPurposeOfTravelStatus) {
                            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.unable_to_check_company_policies), Snackbar.LENGTH_SHORT)
                    }
                }
                else if (isWaitingPurposeOfTravelStatus) {
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                Log.e("BookingSummary", t.message, t)
                hideLoadingPolicies()
                if (isWaitingPurposeOfTravelStatus) {
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                }
            }
        })
    }
    //endregion

    //region SHOW/HIDE LOADING GET POLICIES
    private fun showLoadingPolicies() {
        // The flag stops repeated calls from restarting the expand animation. Only
        // hideLoadingPolicies clears it.
        if(!isLoadingPolicies) {
            isLoadingPolicies = true
            findViewById<TextView>(R.id.tvwLoadingPolicies).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.GONE

            //region APPLY ANIMATION LOADING POLICIES SHOW - EXPAND THE LOADING SECTION HEIGHT
            val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
            animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener  {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val nAnimatorHeight = animation.animatedValue as Int

                    // This cast requires relLoadingPolicies to sit inside a LinearLayout. Any
                    // other parent would throw here on the first frame.
                    var animatorLayoutParams: LinearLayout.LayoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as LinearLayout.LayoutParams
                    animatorLayoutParams.height = nAnimatorHeight
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = animatorLayoutParams
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                }
            })
            // Example: with nLoadingUIHeight at 240, the section grows from 0 to 240 px over 300
            // ms. At 0 it stays collapsed.
            animator.duration = 300
            animator.start()
            //endregion
        }
    }

    private fun hideLoadingPolicies() {
        // Calling hide while nothing is loading does nothing. This includes the second of two
        // calls, so the collapse animation never runs twice.
        if(isLoadingPolicies) {
            isLoadingPolicies = false
            findViewById<TextView>(R.id.tvwLoadingPolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPolicies).visibility = View.VISIBLE

            //region APPLY ANIMATION LOADING POLICIES HIDE - COLLAPSE THE LOADING SECTION HEIGHT
            val animator = ValueAnimator.ofInt(nLoadingUIHeight, 0)
            animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener  {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val nAnimatorHeight = animation.animatedValue as Int

                    var animatorLayoutParams: LinearLayout.LayoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as LinearLayout.LayoutParams
                    animatorLayoutParams.height = nAnimatorHeight
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = animatorLayoutParams
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                }
            })
            animator.duration = 300
            animator.start()
            //endregion
        }
    }
    //endregion
}
