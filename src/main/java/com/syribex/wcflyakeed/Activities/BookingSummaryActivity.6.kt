package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import kotlinx.android.synthetic.main.activity_booking_summary.*
import java.util.Calendar
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {

    private val REQEUST_CREDIT_CARD = 2009

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private var recommendationResponse: RecommendationResponse? = null
    private var strEmail: String? = null

    internal var bookingFeeResponse: BookingFeeResponse? = null

    internal var isUnavailableBooking: Boolean = false
    internal var isNotBookable: Boolean = false
    internal var isNotOperational: Boolean = false
    internal var isCorporatePayment: Boolean = false
    internal var isShowShimmerLoadingPayment = false
    internal var isBankTransferPayment: Boolean = false
    internal var corporateSelected: UserProfile.CorpAccount? = null
    private val banksList = ArrayList<Banks.Data>()
    private var bankSelected: Banks.Data? = null

    internal var creditCardSelected: CreditCards? = null

    internal fun displayCorporateCompaniesDialog() {

        lateinit var listAdapter: ArrayAdapter<String>

        // Unavailable, non-operational and non-bookable trips take their company list from the
        // booking-fee response, with no preselected row. Every other trip uses the recommendation
        // response and checks the current company.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {

            if (bookingFeeResponse != null) {
                val mList = bookingFeeResponse?.data?.payment_methods?.corp_list

                if (mList != null && mList.isNotEmpty()) {

                    val temp = java.util.ArrayList<String?>()
                    val mCorpList = bookingFeeResponse?.data?.payment_methods?.corp_list
                            ?: java.util.ArrayList()

                    for (item in mCorpList) {
                        temp.add(item.commercial_name)
                    }

                    listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice)
                    listAdapter.addAll(temp)

                    AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setAdapter(listAdapter, CorporateCompanyAdapterListener(this))
                            .create().show()
                }
            }
        } else {

            if (recommendationResponse != null) {
                var selectedIndex: Int

                if (recommendationResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {
                    val temp = ArrayList<String?>()
                    // Preselect the currently chosen company, first entry otherwise
                    selectedIndex = 0
                    // If no entry matches corporateSelected, selectedIndex stays 0 and the first
                    // company is checked.
                    recommendationResponse?.data?.payment_methods?.corp_list?.forEachIndexed { index, item ->
                        temp.add(item.commercial_name)
                        if (corporateSelected?.corp_id == item.corp_id) {
                            selectedIndex = index
                        }
                    }

                    listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice)
                    listAdapter.addAll(temp)

                    AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setSingleChoiceItems(listAdapter, selectedIndex, CorporateCompanySelectionListener(this))
                            .create().show()
                }
            }
        }
    }

    private fun displayBanksSelectionDialog() {

        val temp = ArrayList<String>()
        // Every bank must have a name, because a null bankName throws here before the dialog
        // opens.
        banksList.forEach { item ->
            temp.add(item.bankName!!)
        }

        val listAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        listAdapter.addAll(temp)

        // indexOfFirst gives -1 when the chosen bank is no longer in banksList, and a checked item
        // of -1 leaves every row unchecked.
        val index = if (bankSelected != null) {
            banksList.indexOfFirst { it.bank_id == bankSelected?.bank_id }
        } else 0

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(listAdapter, index) { dialog, which ->

                dialog.dismiss()
                // `which` indexes banksList directly, because the adapter rows were added in the
                // same order.
                bankSelected = banksList[which]

                setBankSelected(bankSelected!!)

            }
            .create().show()
    }

    internal fun updateCreditCard() {

        // An empty email stops here with a snackbar, and the card screen is not opened.
        if (strEmail.equals("")) {
            SystemLib.showSnackBarError(activity_booking_summary, getString(R.string.add_email_first), -1)
            return
        }
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        // IS_UNAVAILABLE is true when any one of the three unavailable flags is set.
        intent.putExtra("IS_UNAVAILABLE", isNotBookable || isNotOperational || isUnavailableBooking)
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    override fun onBackPressed() {
        // The default back handling runs first. Outside a change request, passenger selection is
        // then reopened with IS_FROM_BOOKING_CONFIRMATION and this screen finishes.
        super.onBackPressed()

        // Return to passenger selection unless this is a change request
        if (!FlyAkeedApp.getInstance()!!.isChangeRequest()) {
            val intent = Intent(this, PassengerSelectionActivity::class.java)
            intent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
            startActivity(intent)
            finish()
        }
    }

    private fun setBookingSummary() {

        getUserProfile()

        selectedOutbound = FlyAkeedApp.getInstance()?.selectedRender
        selectedInBound = FlyAkeedApp.getInstance()?.selectedInbound

        // Fresh calendars receive only the millis, so later edits here leave the app-wide dates
        // unchanged. A missing date falls back to the current time.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        calendarDeparture?.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn?.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis


        cardWarning.visibility = View.GONE
        tvwCurrencyTotalTrip.text = ""

        loadSelectedFlights()
        loadPassengers()

        // A bookable trip keeps corporate or card payment, hides the wait-list labels, shows the
        // payment shimmer and loads recommendations. Otherwise the payment views are reduced and
        // booking fees are fetched instead.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {

            if (isCorporatePayment) {
                enableCorporatePayment()
            } else {
                // callOnClick runs the checkbox's click listener as if the user had tapped it.
                cbCreditCard.callOnClick()
            }

            tvwWaitListOutbound.visibility = View.GONE
            tvwWaitListInbound.visibility = View.GONE

            isShowShimmerLoadingPayment = true

            getRecommendations()
        } else {

            if (creditCardSelected != null) {
                // In the unavailable modes a selected mada card is swapped for a non-mada card.
                if (creditCardSelected!!.isMadaCard()) {
                    setNonMadaCardAsSelectedCard()
                }

                // For a business trip the credit-card option is not clicked.
                if (FlyAkeedApp.getInstance()?.isBusinessTripFlight() != true) {
                    cbCreditCard.callOnClick()
                }

            }

            // This runs before the fee request, so the corporate and bank-transfer flags are
            // already cleared when that request is made.
            setUnavailableModeViews()
            getBookingFeeAndGetVoucherDisc(false)
        }

        // Set details
        setSummaryDetails()
        displayCardDetails()
    }

    internal fun setUnavailableModeViews() {

        isCorporatePayment = false
        isBankTransferPayment = false

        cardCompanyPolicies.visibility = View.GONE
        cardEmployeeNotes.visibility = View.GONE
        cardCompanionPolicy.visibility = View.GONE

        lineSadadAccount.visibility = View.GONE

        relBankTransferPayment.visibility = View.GONE
        imgMadaLogo.visibility = View.GONE

        tvwCreditCardPaymentLabel.text = getString(R.string.credit_card)
    }

}
