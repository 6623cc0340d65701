package com.syribex.wcflyakeed.ui.booking_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.FareRulesActivity
import com.syribex.wcflyakeed.Activities.SearchHotelsActivity
import com.syribex.wcflyakeed.Activities.TicketDetailsActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_details.*

@AndroidEntryPoint
class BookingDetailsActivity : AppCompatActivity(),
    ActionBottomDialogFragment.ItemClickListener {
    var ticketDetails: TicketDetailsResponse? = null

    // This must be assigned before initializeUI runs, because it is read at line 176 and a
    // lateinit read before assignment throws.
    private lateinit var saveChangesOnClickListener: View.OnClickListener

    private fun initializeUI() {
        // The points are only updated when both the balance and the total are present; otherwise
        // nMilesPoints keeps its previous value.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null)
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()

        btnBack.setOnClickListener { onBackPressed() }
        relPaymentPendingChangeReq.visibility = View.GONE
        relCompletePayment.visibility = View.GONE
        tvwPaymentMethodLabel.text = getString(R.string.payment_details)

        if (FlyAkeedApp.instance?.isEnglish() == true) {
            tvwBillerName.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
            tvwPaymentDueDate.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
        } else {
            tvwBillerName.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
            tvwPaymentDueDate.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
        }

        swipeBookingDetails.setColorSchemeColors(
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorPrimary),
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorAccent),
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorTertiary)
        )
        swipeBookingDetails.setOnRefreshListener { loadBookingDetails() }

        tvwBillerName.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "label",
                tvwBillerName.text.toString().trim { it <= ' ' }
            )
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                activity_booking_details,
                getString(R.string.biller_name_copied),
                Snackbar.LENGTH_SHORT
            )
        }

        tvwInvoiceNumber.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "label",
                tvwInvoiceNumber.text.toString().trim { it <= ' ' }
            )
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                activity_booking_details,
                getString(R.string.invoice_number_copied),
                Snackbar.LENGTH_SHORT
            )
        }

        relBoardingPass.background =
            ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.bg_border_day_color)

        // FROM_HTML_MODE_LEGACY needs API 24. Older devices fall back to the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions))
        }

        // The default theme keeps the string resource as is; other themes rebuild the text with
        // their own colours.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Get Secondary Color
            val strColorSecondary = '#' + Integer.toHexString(
                ContextCompat.getColor(this@BookingDetailsActivity, FlyAkeedApp.instance!!.secondaryColorRes)
            ).toUpperCase()
            val secondaryColorInt: Int = Color.parseColor(strColorSecondary)

            // Get Eighth Color, used for the faded leading text
            val strColorSecondaryFaded = '#' + Integer.toHexString(
                ContextCompat.getColor(this@BookingDetailsActivity, FlyAkeedApp.instance!!.eighthColor)
            ).toUpperCase()
            val secondaryColorIntFaded: Int = Color.parseColor(strColorSecondaryFaded)
            // The faded colour has its alpha masked off and is written as six hex digits, for
            // example 0xFF8A8A8A becomes "#8A8A8A". The secondary colour is inserted as the Int
            // value itself.
            val strAkeedCareContact =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and secondaryColorIntFaded) +
                        ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u>" +
                        "<font color=" + secondaryColorInt + ">AkeedCare Customer Support.</font>" +
                        "</u></b></string>"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwAkeedCareContact.text = Html.fromHtml(strAkeedCareContact, Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwAkeedCareContact.text = Html.fromHtml(strAkeedCareContact)
            }
        }
        tvwAkeedCareContact.setOnClickListener { goToAkeedCare() }
        cardCancelPaidBooking.setOnClickListener { requestToCancelBooking() }

        cardTicketDetails.setOnClickListener {
            // The ticket screen receives the whole response serialized as JSON.
            if (ticketDetails?.getData() != null) {
                val intent = Intent(this@BookingDetailsActivity, TicketDetailsActivity::class.java)
                intent.putExtra("TICKET_DETAILS", Gson().toJson(ticketDetails))
                startActivity(intent)
            } else SystemLib.showSnackBarError(activity_booking_details, getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT)
        }

        cardHotelDeals.setOnClickListener {
            var bInternet = false
            var strInternetMsg = ""
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // The failover text only reaches the user when the network is neither available nor
            // connecting. Otherwise the hotel search opens anyway.
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.isFailover) strInternetMsg =
                    getString(R.string.internet_fail_over)
                if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) {
                    bInternet = true
                }
            } else strInternetMsg = getString(R.string.no_internet_connection)
            if (bInternet) {
                val intent = Intent(this@BookingDetailsActivity, SearchHotelsActivity::class.java)
                intent.putExtra("HOTEL_PLACE", strRouteTo)
                intent.putExtra("CHECK_IN", strCheckInHotelDate)
                intent.putExtra("CHECK_OUT", strCheckOutHotelDate)
                intent.putExtra("NUM_OF_ADULTS", nAdults)
                // Hotel search takes a single child count, so infants are counted as children.
                intent.putExtra("NUM_OF_CHILD", nChildren + nInfants)
                intent.putExtra("IS_PREFILL", true)
                intent.putExtra("IS_ROUNDTRIP", isRoundTrip)
                if (citySelectedForHotel != null)
                    intent.putExtra("CITY_SELECTED", gson.toJson(citySelectedForHotel))

                startActivity(intent)
            } else SystemLib.showSnackBarError(activity_booking_details, strInternetMsg, Snackbar.LENGTH_LONG)
        }

        imgInfo.setOnClickListener { displayTotalSummary() }
        btnCancelFlight.setOnClickListener { cancelBookingProcess(getLoyaltyChangeProcessPriceList()) }
        btnCancelRequestCorporate.setOnClickListener { requestToCancelBooking() }

        // The hotel card stays visible when settings have not been loaded.
        if (FlyAkeedApp.instance?.settings != null && !FlyAkeedApp.instance?.settings?.data?.isEnableHotels!!) {
            cardHotelDeals.visibility = View.GONE
        }

        btnEditUnavailableBooking.setOnClickListener(saveChangesOnClickListener)
        btnEditCreditCard.setOnClickListener { goToCreditCardList() }
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the CVC clears its error before the save state is re-evaluated.
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
                displaySaveChanges()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        relCardInfo.setOnClickListener { goToCreditCardList() }

        // Row taps are routed through the checkbox click, so the same selection guards apply.
        relCreditCardPayment.setOnClickListener { cbCreditCard.callOnClick() }

        relEsalPaymentModify.setOnClickListener { cbEsalModify.callOnClick() }

        cbCreditCard.setOnClickListener {
            // This guard keeps at least one payment method selected. With no wallet balance, the
            // card cannot be unticked while it is the only method able to cover the price; with a
            // balance, it cannot be unticked while the wallet-first switch is off and eSal is not
            // selected.
            if (dWalletPoints == 0.0) {
                if (isCreditCardPaymentSelected && !isWalletAmountEnoughForTicketPrice && !isEsalPaymentSelected) return@setOnClickListener
            } else if (!switchUseWalletFirst.isChecked && isCreditCardPaymentSelected && !isEsalPaymentSelected) return@setOnClickListener

            isCreditCardPaymentSelected = !isCreditCardPaymentSelected
            if (isCreditCardPaymentSelected) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    (cbCreditCard as ImageView).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                relCreditCardPaymentType.visibility = View.VISIBLE
                // Card and eSal are mutually exclusive. Clicking the eSal checkbox here passes its
                // own guard because the card is now selected, so eSal is unticked without calling
                // back into this handler.
                if (isEsalPaymentSelected)
                    cbEsalModify.callOnClick()
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.setImageTintList(null)
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            // Programmatic clicks made while the screen is still being set up must not reveal the
            // save-changes UI, so this waits for isFinishInitializing.
            if (isFinishInitializing) displaySaveChanges()
            // Once the wallet alone covers the price, choosing an external method turns
            // wallet-first off. That change fires the switch listener below, if hasUseWalletFirst
            // is set.
            if (isWalletAmountEnoughForTicketPrice) {
                if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
            }

            validateSaveChangesButton()
        }

        cbEsalModify.setOnClickListener {
            // This is the same last-method guard as the card checkbox, applied to eSal.
            if (dWalletPoints == 0.0) {
                if (isEsalPaymentSelected && !isCreditCardPaymentSelected && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else if (!switchUseWalletFirst.isChecked && !isCreditCardPaymentSelected && isEsalPaymentSelected) return@setOnClickListener

            isEsalPaymentSelected = !isEsalPaymentSelected
            if (isEsalPaymentSelected) {
                cbEsalModify.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    (cbEsalModify as ImageView).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                // This is the mirror of the card handler: it turns the card off through its own
                // click path, so that handler's guard and UI updates still run.
                if (isCreditCardPaymentSelected)
                    cbCreditCard.callOnClick()
            } else {
                cbEsalModify.setImageTintList(null)
                cbEsalModify.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            if (isFinishInitializing) displaySaveChanges()
            if (isWalletAmountEnoughForTicketPrice) {
                if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
            }

            validateSaveChangesButton()
        }

        // The switch is ignored unless hasUseWalletFirst is set, so programmatic or header-driven
        // toggles have no effect in that case.
        switchUseWalletFirst.setOnCheckedChangeListener { _, b ->
            if (hasUseWalletFirst) {
                setUseWalletFirst(b)
                checkIfWalletIsEnoughForMaxPrice(b)
                if (isFinishInitializing) displaySaveChanges()
            }
        }

        relPaymentHeaderEdit.setOnClickListener {
            // Tapping the header only flips the switch; the real work runs in the checked-change
            // listener.
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        cardBoardingPass.setOnClickListener {
            startActivity(intentBoardPass)
            // The highlight border is removed once the boarding pass has been opened.
            relBoardingPass.background = null
        }

        imgCvvInfo.setOnClickListener { v ->
            FlyAkeedApp.instance!!
                .showToolTip(v, getString(R.string.cvv_info), this@BookingDetailsActivity)
        }

        cardFareRules.setOnClickListener {
            val intent = Intent(this@BookingDetailsActivity, FareRulesActivity::class.java)
            intent.putExtra("IS_FARE_RULES", true)
            intent.putExtra("IS_FROM_BOOKING_DETAILS", true)
            intent.putExtra("BOOKING_ID", bookingID)
            intent.putExtra("WAITING", isUnavailableBooking)
            intent.putExtra("DETAILS_ONLY", isDetailsOnly)
            intent.putExtra("IS_HISTORY_DETAILS", isHistoryDetails)
            intent.putExtra("ITINERARY_DATA", gson.toJson(bookingDetails?.getData()?.getItenerary()))
            startActivity(intent)
        }

        // Sharing requires a booking ID, so the button is hidden when the ID is empty.
        if (!TextUtils.isEmpty(bookingID)) {
            btnShareBooking.visibility = View.VISIBLE
            btnShareBooking.setOnClickListener {
                getShareLinkAndOpen()
            }
        } else btnShareBooking.visibility = View.GONE
    }
}
