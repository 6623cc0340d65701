package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import kotlinx.android.synthetic.main.activity_quick_booking_details.*

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    val TAG: String = "QuickBookingDetailsActivity"
    private var bookingID: String? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var waitlistBookingDetails: QuickBookingDetails?=null

    private var isEditMode: Boolean=false
    private var dMaxPricePerTicket: Double=0.0
    private var dTotalMaxBudget: Double=0.0
    private var nHourDurationSelected: Int=0
    private var nMinDurationSelected: Int=0
    var strPreferredAirlines : String? =null
 

    var hmAirlinesToEdit: LinkedHashMap<String, String> = LinkedHashMap()
    private var isReadyForSaveChanges: Boolean =false

    private var dWalletPoints = 0.0
    private var isWalletAmountEnoughForTicketPrice =false
    private var isCheckedCreditCardPayment = false
    private var isUseWalletFirst = false
    private var creditCardSelected : CreditCards?=null
    private var isEsalPayment = false

    

    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet : Boolean){
        // The wallet counts as enough only when it is in use and covers the total budget. A zero
        // per-ticket price means "any price" and has no upper bound, so the wallet can never be
        // shown to cover it.
        isWalletAmountEnoughForTicketPrice = isUseWallet && (dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0)
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    private fun displayOrHidePaymentMethods(isWalletEnough : Boolean){
        if(isWalletEnough){
            isCheckedCreditCardPayment =false
            relCreditCardPaymentType.visibility = View.GONE
            // Removes any theme tint so the unchecked icon shows in its own colours.
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))

            isEsalPayment =false
            cbEsalModify.imageTintList = null
            cbEsalModify.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))
        } else{
            // Picks the saved card automatically only when no other payment method is chosen and a
            // card exists. This leaves the booking with at least one method once the wallet alone
            // falls short.
            if(!isEsalPayment && !isCheckedCreditCardPayment && !isUseWalletFirst && creditCardSelected != null) {
                isCheckedCreditCardPayment = true
                relCreditCardPaymentType.visibility = View.VISIBLE
                cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                // The default theme keeps the drawable's own colour, and other themes tint it with
                // their secondary colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbCreditCard.setImageTint(
                        FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
            }
        }
    }

    fun cancelBooking(){
        val strProgressTitle = getString(R.string.please_wait)
        showLoadingView(strProgressTitle)
        val call = FlyAkeedApp.getInstance()?.api?.cancelBooking2(loggedUser?.token?:"", bookingID)
        call?.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful){
                    // Clears the pending-changes state first, so finish() closes the screen
                    // without the discard prompt.
                    hideSaveChanges()
                    finish()
                }else {
                    val strError: String?
                    try {
                        strError = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.cant_cancel_this_flight), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_quick_booking_details, strError,0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_quick_booking_details, getString(R.string.unstable_conn),0)
                    }
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_quick_booking_details, strError,0)
            }

        })
    }

    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            btnSaveChangesBooking.text= getString(R.string.save_changes)
            cardPaymentMethod.visibility= View.GONE
            relMaxPriceDetails.visibility= View.VISIBLE
            cardVoucher.visibility= View.VISIBLE
            cardPaymentMethodModify.visibility= View.VISIBLE
            tvwAirlinesToggleSelect.visibility= View.VISIBLE
            txtMaxBudget.isEnabled= true

            // Preselect the booking's preferred airlines unless any airline is allowed
            hmAirlinesToEdit.clear()
            // strPreferredAirlines must be non-null here. "any", in any letter case, means no
            // airline is preselected.
            if (!TextUtils.equals(strPreferredAirlines!!.toLowerCase(Locale.ENGLISH), "any")) {
                // Trailing empty entries are dropped, so "A,B," gives ["A", "B"]. Empty entries in
                // the middle stay.
                val arrAirlines = strPreferredAirlines!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arrAirlines.isNotEmpty()) {
                    for (strAirline in arrAirlines) {
                        hmAirlinesToEdit[strAirline] = strAirline
                    }
                }
            }
            loadAirlinesList()
        } else {
            // The flag is set before the dialog appears, so it stays true even if the user
            // cancels.
            isEditMode =true
            SystemLib.displayQuestionMessage(this@QuickBookingDetailsActivity, getString(R.string.save_changes), getString(R.string.apply_changes_booking), getString(R.string.save), getString(R.string.cancel), View.OnClickListener {
                startEditBooking()
            }, View.OnClickListener { })
        }
    }

    private fun setUpEditBooking(){
        btnSaveChangesBooking.visibility= View.VISIBLE
        btnSaveChangesBooking.text= getString(R.string.edit_booking)
        cardPaymentMethod.visibility= View.VISIBLE
        relMaxPriceDetails.visibility= View.GONE
        cardVoucher.visibility= View.GONE
        cardPaymentMethodModify.visibility= View.GONE
        tvwAirlinesToggleSelect.visibility= View.GONE
        txtMaxBudget.isEnabled= false
    }

    private fun initializeEditMode(){
        if(dMaxPricePerTicket>0)
            // Truncates toward zero, e.g. 1250.75 shows as "1250".
            txtMaxBudget.setText(dMaxPricePerTicket.toInt().toString())
        else txtMaxBudget.setText(getString(R.string.any_price))
        setTotalMaxTripPrice()
        txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
        txtMaxBudget.addTextChangedListener(maxBudgetTextChangedListener)
        txtMaxBudget.onFocusChangeListener = object: View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, bHasFocus: Boolean) {
                // On either focus change, a blank, non-numeric or zero budget (including the "any
                // price" text) is cleared so the user types into an empty field.
                if(getMaxBudgetAmount() == 0){
                    txtMaxBudget.setText(null)
                }
            }
        }

        // The wallet switch starts on for split payments and for wallet-only payments. The !!
        // throws if the booking detail is missing.
        if(!this.waitlistBookingDetails?.data?.bookingDetail?.isSplitPayment()!!){
            if(waitlistBookingDetails?.data?.bookingDetail?.isWalletPaymentMethod()!!){
                switchUseWalletFirst.isChecked = true
            }
        }
        else {
            switchUseWalletFirst.isChecked = true
        }


        if(waitlistBookingDetails?.data?.bookingDetail?.max_duration !=null) {
            // The duration is read from the first entry only when the list holds more than one.
            // Otherwise it falls back to 23h 59m.
            if (waitlistBookingDetails?.data?.bookingDetail?.max_duration!!.size > 1) {
                val timeMiliSecond = waitlistBookingDetails?.data?.bookingDetail?.max_duration!![0].toLong()

                val hours = TimeUnit.MILLISECONDS.toHours(timeMiliSecond)
                // Minutes are left over after whole hours, e.g. 5,400,000 ms gives 1h 30m.
                val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(timeMiliSecond) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMiliSecond))

                var strMaxDuration = "${hours}h ${remainingMinutes}m"
                if (!FlyAkeedApp.getInstance()!!.isEnglish())
                    strMaxDuration = "${hours}س ${remainingMinutes}د"
                nHourDurationSelected=hours.toInt()
                nMinDurationSelected=remainingMinutes.toInt()
                tvwMaxTripDuration.text= strMaxDuration
            } else{
                nHourDurationSelected=23
                nMinDurationSelected=59
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_waitlist.name, null)
    }
    override fun finish() {
        // The discard action calls finish() again. hideSaveChanges() must clear
        // isReadyForSaveChanges, or this dialog would reopen.
        if(isReadyForSaveChanges){
            SystemLib.displayQuestionMessage(this, getString(R.string.discard_changes), getString(R.string.discard_changes_message), getString(R.string.discard), getString(R.string.cancel), View.OnClickListener {
                hideSaveChanges()
                finish()
            }, View.OnClickListener { })
        } else {
            super.finish()
            // The slide direction is mirrored for right-to-left languages.
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-range input instead of throwing.
     */
    private fun getMaxBudgetAmount(): Int {
        var nMaxBudgetAmount = 0
        try {
            nMaxBudgetAmount = txtMaxBudget.text.toString().toInt()
        } catch (e: Exception) { }
        return nMaxBudgetAmount
    }
}
