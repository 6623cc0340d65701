package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import java.util.Calendar
import java.util.LinkedHashMap

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private val gson: Gson = Gson()
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest>? = null
    private var creditCardSelected: CreditCards? = null
    private var strRoomSelected: String? = null
    private var snackBarLoading: TSnackbar? = null
    private var strGrandTotalPrice: String? = null
    private var strCurrency: String? = null
    private var strEmail: String? = null
    private var cvc: String = ""
    private var hotelSelected: Hotel? = null
    private var strFailCardId: String? = null
    private var strBookingID: String? = null
    private var calCheckIn: Calendar? = null
    private var calCheckOut: Calendar? = null
    private var roomSelected: HotelInformation.List? = null
    private var isSelectOtherCard = false
    private var isCorporatePayment = false
    /**
     * Request codes must stay distinct, because each one selects a single branch in
     * onActivityResult.
     */
    private val REQUEST_3D_SECURE = 1
    private var nCountRetryPayment = 0
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 3
    private var progressBooking: Dialog? = null
    private val REQUEST_SADAD_PAYMENT = 4
    private val REQUEST_CHANGE_ROOMS = 5
    private val REQUEST_CHANGE_GUESTS = 6
    private val REQUEST_COST_CENTER_LIST = 7

    private fun focusOnView(v: View?) {
        // The scroll is posted so it runs after layout, when v.top is measured. It throws if v is
        // null.
        svwBookingConfirm.post(Runnable { svwBookingConfirm.smoothScrollTo(0, v!!.top) })
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The snackbar handle is kept because hideLoadingView needs it to remove the same view.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_hotel_booking_summary, this, activity_hotel_booking_summary)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_hotel_booking_summary)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            var bIsSuccess = false
            var strPaymentId: String? = null

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
                strPaymentId = extras.getString("PAYMENT_ID")
            }

            // Success needs both the secured flag and a non-empty booking id. Anything else,
            // including missing extras, falls through to the failed-card dialog, which throws if
            // no card is selected.
            if (bIsSuccess && !TextUtils.isEmpty(strBookingID)) {

                displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked), strBookingID!!, hotelSelected!!, tvwRoomsAndNight.text.toString())


            } else {

                //display card info
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment), strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, object : View.OnClickListener {

                    override fun onClick(v: View) {
                        focusOnView(cardPaymentMethod)
                    }

                }, false)


            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {

            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }

            var bIsSuccess = false
            var bIsSadad = false

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
                bIsSadad = extras.getBoolean("IS_SADAD")
            }

            // Only a failed SADAD result is handled here; success needs no action on this screen.
            if (!bIsSuccess) {

                //display card info
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment), strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, object : View.OnClickListener {

                    override fun onClick(v: View) {
                        focusOnView(cardPaymentMethod)
                    }

                }, false)

            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {

            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            var bIsSuccess = false

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
            }

            // Booking starts only after the 1 SAR check passes, reusing the stored cvc with an
            // empty second argument.
            if (bIsSuccess) {
                startBookingHotel(cvc, "")
            } else {
                //show 3d secure  page Failed
                SystemLib.showSnackBarError(activity_hotel_booking_summary, getString(R.string.cant_verify_credit_card), 0)
            }
        } else if (resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                validateBookHotelsButton()
                displayCardDetails()
                if (isSelectOtherCard) {
                    // Picking the same card that just failed counts as another retry. The third
                    // such retry stops at the retry-exceeded dialog instead of booking. A
                    // different card resets the count to 0 and books at once.
                    if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            // callOnClick reruns the book button's own handler, so a retry follows
                            // the same path as a manual tap.
                            btnBookHotel.callOnClick()
                        }
                    } else {
                        nCountRetryPayment = 0
                        btnBookHotel.callOnClick()
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_ROOMS) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                // The price-changed banner is hidden whenever room extras arrive, even if no room
                // is returned.
                relIsPriceChanged.visibility = View.GONE
                strRoomSelected = extras.getString("ROOM_SELECTED", "")

                // The default of "" means a missing room extra skips parsing and keeps the
                // previous roomSelected.
                if (!TextUtils.isEmpty(strRoomSelected)) {
                    roomSelected = gson.fromJson(strRoomSelected, HotelInformation.List::class.java)
                    loadRoomsSelected()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_GUESTS) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                var strGuests: String? = extras.getString("GUESTS_SELECTED", "")
                if (!TextUtils.isEmpty(strGuests)) {
                    // The TypeToken keeps the generic value type; without it Gson would not build
                    // Guest objects for the map values. LinkedHashMap keeps the guests in JSON
                    // order.
                    val type = object : TypeToken<LinkedHashMap<String?, GuestsResponse.Guest?>?>() {}.type
                    lhmGuestsSelected = gson.fromJson<LinkedHashMap<String, GuestsResponse.Guest>>(strGuests, type)

                    loadGuestsAndGuestsPerRoom()
                }
            }
        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            if (data != null) {
                val strCompanySelected = data.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(strCompanySelected)) {

                    // The new purpose is cached together with the current corp account, and then
                    // the rooms are reloaded to follow it.
                    purposeSelected = gson.fromJson(strCompanySelected, UserProfile.PurposeType::class.java)
                    FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)

                    //update UI
                    tvwPurposeSelected.text = if (purposeSelected?.name != null) purposeSelected?.name else null

                    //reload the selected rooms
                    loadRoomsSelected()

                }
            }
        } else {
            // Non-OK results and unknown request codes go to the default handler.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun updateCreditCard() {
        // Only an exact empty string blocks this; a null strEmail still opens the card screen.
        if (strEmail == "") {
            //display please add email...
            SystemLib.showSnackBarError(activity_hotel_booking_summary, getString(R.string.add_email_first), -1)
        } else {
            val intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

    private fun displayFailedCardRetryExceed() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_failed_payment_layout, null)

        val tvwSorry: TextView = view.findViewById(R.id.tvwPaymentSuccess)
        val tvwSubMessage: TextView = view.findViewById(R.id.tvwFlightBooked)
        val btnOK: Button = view.findViewById(R.id.btnUpdateCc)

        tvwSorry.text = getString(R.string.please_select_another_cc)
        tvwSubMessage.text = getString(R.string.this_card_is_failed_several_times)

        builder.setView(view)
        // The user cannot dismiss the dialog; the only way out is the button, which starts a new
        // card selection.
        builder.setCancelable(false)
        val alertDialog = builder.show()

        btnOK.text = getString(R.string.select_other_card)
        btnOK.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            val intent = Intent(this, CreditCardActivity::class.java)
            // Both values must be set before launching, so the credit-card result branch can
            // compare the returned card with the failed one. This throws if no card was selected.
            isSelectOtherCard = true
            strFailCardId = creditCardSelected?.credit_cardid!!
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        })
    }

    private fun dismissBookingProgressDialog() {
        // Dismissing is skipped once the activity is finishing, or when the dialog is absent or
        // already hidden.
        if (!isFinishing && progressBooking != null && progressBooking!!.isShowing) {
            progressBooking!!.dismiss()
        }
    }

    private fun displaySuccessBooking(successMessage: String, subSuccessMessage: String, bookingID: String, hotelSelected: Hotel, nightAndRooms: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_success_hotel_booking_layout, null)

        val tvwSorry: TextView = view.findViewById(R.id.tvwSuccessBookingMessage)
        val tvwSubMessage: TextView = view.findViewById(R.id.tvwHotelBooked)
        val tvwHotelName: TextView = view.findViewById(R.id.tvwHotelNameBooked)
        val tvwCheckInOut: TextView = view.findViewById(R.id.tvwDateCheckInHotel)
        val tvwRoomsAndNight: TextView = view.findViewById(R.id.tvwRoomsAndNight)
        val btnSeeDetail: Button = view.findViewById(R.id.btnSeeDetails)
        val relMain: RelativeLayout = view.findViewById(R.id.relativeLayoutMain)

        // Theme colours are applied only for non-FLYAKEED themes; otherwise the layout's own
        // colours stay.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            relMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwSorry.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSubMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCheckInOut.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            btnSeeDetail.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

        tvwSorry.text = successMessage
        tvwSubMessage.text = subSuccessMessage
        tvwHotelName.text = hotelSelected.hotelName
        tvwRoomsAndNight.text = nightAndRooms
        // calCheckIn and calCheckOut must already be set, or this throws.
        tvwCheckInOut.text = calCheckIn!!.time.toWeekDayAndMonth() + " - " + calCheckOut!!.time.toWeekDayAndMonth()

        // For corporate payment, the passed messages are replaced with request-sent texts.
        if (isCorporatePayment) {
            tvwSorry.text = getString(R.string.booking_request_sent)
            tvwSubMessage.text = getString(R.string.booking_added)
        }

        builder.setView(view)
        // Not cancelable, so the only exit is See Details. That button opens the booking and
        // finishes this screen, so the user cannot return to a summary that is already booked.
        builder.setCancelable(false)
        val alertDialog = builder.show()

        btnSeeDetail.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            goToBookingDetails(bookingID)
            finish()
        })

    }

}
