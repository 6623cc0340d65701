package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib

class BookingSummaryActivity : MyMainCompatActivity() {

    // Request codes are assigned during construction
    val REQUEST_3D_SECURE: Int


    private val REQEUST_CREDIT_CARD: Int


    private val REQUEST_CHANGE_DEPARTURE: Int
    private val REQUEST_CHANGE_ARRIVAL: Int
    private val REQUEST_3D_SECURE_1_SAR: Int
    val REQUEST_BANK_TRANSFER_PAYMENT: Int
    val REQUEST_SADAD_PAYMENT: Int
    private val REQUEST_ESAL_PAYMENT: Int
    val REQUEST_COST_CENTER_LIST: Int

    var isRoundTrip : Boolean = false


    var creditCardSelected: CreditCards?  = null


    var strGrandTotalPrice : String = ""
    var strCurrency: String = ""


    lateinit var gson: Gson

    var isUnavailableBooking : Boolean = false

    private var countryFrom : CountryRoute? = null

    private var countryTo : CountryRoute? = null

    private var isSelectOtherCard : Boolean = false


    /**
     * Counts consecutive booking attempts with the card recorded in strFailCardId.
     */
    private var nCountRetryPayment : Int = 0

    private var cvc : String = ""

    var bookingid : String = ""

    var purposeSelected : UserProfile.PurposeType? = null


    var isShowShimmerLoadingPayment = false

    private fun displayCardDetails(){
        if(creditCardSelected != null){
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected!!.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        }
        else {
            setEmptyCardDetailsView()
        }
    }


    /**
     * Shows the add-new-card prompt and hides edit and CVC, which only apply to an existing card.
     */
    private fun setEmptyCardDetailsView(){
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon)!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text = getString(R.string.add_new_card)
        findViewById<Button>(R.id.btnEditCreditCard)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc)!!.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_3D_SECURE){
            val bundle : Bundle? = data?.extras
            // Missing extras or a missing key both count as not secured and show the failure
            // dialog.
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false

            if(bReturn) {
                getTicketDetails()
            }
            else {
                // Requires a selected card; the !! throws if 3D Secure returns unsecured with no
                // card chosen.
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment2), "${strCurrency} ${strGrandTotalPrice}", creditCardSelected!!, View.OnClickListener {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                },
                    false)
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_SADAD_PAYMENT){
            val bundle : Bundle? = data?.extras
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false
            val bIsSadad: Boolean = bundle?.getBoolean("IS_SADAD")?:false
            if(bReturn) {
                getTicketDetails()
            }
            else {
                // Both SADAD and card outcomes come back under one request code, and this flag
                // picks the matching failure dialog.
                if(bIsSadad){
                    displayFailedSadadPayment()
                }
                else {
                    SystemLib.displayFailedCardPaymentDialog(
                        this,
                        getString(R.string.please_update_card_or_change_payment2),
                        "${strCurrency} ${strGrandTotalPrice}",
                        creditCardSelected!!,
                        View.OnClickListener {
                            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                        },
                        false
                    )
                }
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_3D_SECURE_1_SAR){
            val bundle : Bundle? = data?.extras
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false
            // The 1 SAR check only verifies the card. On success the booking runs with the CVC
            // kept in cvc.
            if(bReturn == true){
                startBookingFlight(cvc, "")
            }
            else {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                    getString(R.string.cant_verify_credit_card),
                    0
                )
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQEUST_CREDIT_CARD){
            val bundle : Bundle? = data?.extras
            if(bundle != null) {
                // The card arrives as JSON under CREDIT_CARD. Discount and button state are
                // refreshed before the card is shown.
                creditCardSelected = gson.fromJson(bundle.getString("CREDIT_CARD"), CreditCards::class.java)
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                displayCardDetails()

                // Set only by the retry-exceeded dialog. A card picked from there re-submits the
                // booking automatically.
                if(isSelectOtherCard == true){
                    if(TextUtils.equals(creditCardSelected!!.credit_cardid , strFailCardId)){
                        // Pre-increment, so a count of 3 is reached on the third return with the
                        // same failed card. For example, 0→1 and 1→2 each re-trigger Book, and 2→3
                        // shows the retry-exceeded dialog instead.
                        if((++nCountRetryPayment) >= 3) {
                            displayFailedCardRetryExceed()
                        }
                        else {
                            findViewById<Button>(R.id.btnBook).callOnClick()
                        }
                    }
                    else {
                        // A different card starts a fresh retry sequence, so the counter goes back
                        // to zero before booking again.
                        nCountRetryPayment = 0
                        findViewById<Button>(R.id.btnBook).callOnClick()
                    }
                }
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  (requestCode == REQUEST_CHANGE_DEPARTURE  ||  requestCode == REQUEST_CHANGE_ARRIVAL)){


            // Changing either leg can change availability, so both legs are re-checked before the
            // summary is rebuilt.
            isUnavailableBooking = FlyAkeedApp.getInstance()!!.isOutboundUnavailable()  ||  FlyAkeedApp.getInstance()!!.isInboundUnavailable()

            setBookingSummary()
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_BANK_TRANSFER_PAYMENT){
            // These payments finish outside the app flow, so the stored bookingid goes straight to
            // booking details.
            goToBookingDetails(bookingid)
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_ESAL_PAYMENT){
            goToBookingDetails(bookingid)
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_COST_CENTER_LIST){
            val strCostCenter : String? = data?.getStringExtra("COST_CENTER_SELECTED")
            // A null or empty selection leaves the current purpose unchanged.
            if(TextUtils.isEmpty(strCostCenter) == false) {
                purposeSelected = gson.fromJson(strCostCenter, UserProfile.PurposeType::class.java)

                findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected!!.name
                // Cleared before recommendations are reloaded for the new purpose.
                isShowShimmerLoadingPayment = false

                getRecommendations()
            }
        }

        else {
            // Any non-OK result, such as a cancelled card picker, lands here and leaves the screen
            // state unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun displayFailedSadadPayment() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_failed_sadad_payment_layout, null)
        val tvwFrom  = v.findViewById<TextView>(R.id.tvwFrom)
        val tvwTo    = v.findViewById<TextView>(R.id.tvwTo)
        val tvwFromAirportName = v.findViewById<TextView>(R.id.tvwFromAirportName)
        val tvwToAirportName   = v.findViewById<TextView>(R.id.tvwToAirportName)
        val imgDirection   = v.findViewById<ImageView>(R.id.imgDirection)
        val btnRetryBook   = v.findViewById<Button>(R.id.btnRetryBook)
        tvwFrom.text = countryFrom?.code
        tvwFromAirportName.text = SystemLib.toTitleCase(countryFrom?.address)
        tvwTo.text = countryTo?.code
        tvwToAirportName.text = SystemLib.toTitleCase(countryTo?.address)
        
        if(isRoundTrip) {
            imgDirection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(v)
        builder.setCancelable(true)
        // show() returns the dialog so the retry button can dismiss it.
        val dialog = builder.show()

        btnRetryBook.setOnClickListener {
            // Dismissed first so the dialog does not stay over the new booking attempt.
            dialog.dismiss()
            findViewById<Button>(R.id.btnBook).callOnClick()
        }
    }

    /**
     * Id of the card that exhausted its retries. A returned card matching it keeps counting
     * retries.
     */
    private var strFailCardId : String? = null

    private fun displayFailedCardRetryExceed() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_failed_payment_layout, null)
        val tvwPaymentSuccess  = v.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwFlightBooked    = v.findViewById<TextView>(R.id.tvwFlightBooked)
        val imgDirection   = v.findViewById<ImageView>(R.id.imgDirection)
        val btnUpdateCc   = v.findViewById<Button>(R.id.btnUpdateCc)

        tvwPaymentSuccess.text = getString(R.string.please_select_another_cc)
        tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

        if(isRoundTrip) {
            imgDirection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(v)
        // Not cancelable, so the only way out is to pick another card.
        builder.setCancelable(false)
        val dialog = builder.show()
        btnUpdateCc.text = getString(R.string.select_other_card)

        btnUpdateCc.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(this, CreditCardActivity::class.java)
            isSelectOtherCard = true
            // Requires a selected card with an id, or the !! throws. This id is compared against
            // the returned card in onActivityResult.
            strFailCardId = creditCardSelected?.credit_cardid!!
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }
}
