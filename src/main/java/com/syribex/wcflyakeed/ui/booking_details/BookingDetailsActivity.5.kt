package com.syribex.wcflyakeed.ui.booking_details

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_details.*
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var nMilesPoints : Int = 0
    private var strCurrency: String? = null
    var loggedUser: LoginOtpResponse.User? = null
        private set
    var bookingID : String ? = null
        private set
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var nBookingFee : Double = 0.0
    private var nPassengerCount = 0
    private var dMaxPricePerTicket : Double = 0.0
    private var dTotalMaxBudget : Double = 0.0

    private var isReadyForSaveChanges = false
    private var isVoucherValid: Boolean = false

    private var isEditMode = false
    internal val viewModel by viewModels<BookingDetailsViewModel>()

    private fun goToAkeedCare() {
        val intent = Intent(this, AkeedCareActivity::class.java)
        startActivity(intent)
    }

    private fun requestToCancelBooking() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        var strErrorMessage = ""
        val isOnline = if (activeNetwork != null) {
            // A failover network keeps its own message, but that message appears only if the
            // network also reports itself unavailable.
            if (activeNetwork.isFailover) {
                strErrorMessage = getString(R.string.internet_fail_over)
            }
            // Either check passing counts as online.
            activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            strErrorMessage = getString(R.string.no_internet_connection)
            false
        }

        if (!isOnline) {
            SystemLib.showSnackBarError(activity_booking_details, strErrorMessage, -1)
        } else {
            SystemLib.displayQuestionMessage(this, getString(R.string.request_to_cancel),
                    getString(R.string.request_cancellation_msg), getString(R.string.yes),
                    getString(R.string.no), View.OnClickListener {
                cancelPaidBooking()
            }, View.OnClickListener { })
        }
    }

    private fun getShareLinkAndOpen() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.loading_please_wait))
                // A missing token or booking ID is sent as an empty string.
                val link = viewModel.getShareableLink(loggedUser?.token ?: "", bookingID ?: "")
                // An empty link is treated as a failure and shown as an error instead of opening
                // the chooser.
                if (link.isNotEmpty()) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, link)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_this_booking_via))
                    startActivity(shareIntent)
                } else {
                    SystemLib.showSnackBarError(activity_booking_details, getString(R.string.unable_to_get_shareable_link), -1)
                }
            } catch (ex: ApiRequestException) {
                SystemLib.showSnackBarError(activity_booking_details, ex.message ?: getString(R.string.unable_to_get_shareable_link), -1)
            } catch (ex: NoInternetException) {
                SystemLib.showSnackBarError(activity_booking_details, ex.message ?: getString(R.string.no_internet_connection), -1)
            } finally {
                hideLoadingView()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_bookingDetails.name, null)

        val appInstance = FlyAkeedApp.getInstance()
        appInstance?.akeedCareSocket?.attempStartSocket()

        // This check runs on every onStart, so the prompt returns each time the screen comes back
        // while automatic time is off.
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(this, "", getString(R.string.auto_date_time_not_set),
                    getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                val intentSettings = Intent(Settings.ACTION_DATE_SETTINGS)
                startActivity(intentSettings)
            }, false)
        }
    }

    override fun finish() {
        // The discard button calls finish() again, so super.finish() is reached only on a pass
        // where isReadyForSaveChanges is already false.
        if (isReadyForSaveChanges) {
            SystemLib.displayQuestionMessage(this, getString(R.string.discard_changes),
                    getString(R.string.discard_changes_message), getString(R.string.discard),
                    getString(R.string.cancel), View.OnClickListener {
                hideSaveChanges()
                finish()
            }, View.OnClickListener { })
        } else {
            super.finish()
            // English uses a left-to-right slide, and other languages use the mirrored direction.
            if (FlyAkeedApp.getInstance()!!.isEnglish)
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            else
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            btnEditUnavailableBooking.text = getString(R.string.save_changes)
            cardPaymentMethod.visibility = View.GONE
            relAvailableTripDetails.visibility = View.VISIBLE
            cardVoucher.visibility = View.VISIBLE
            cardPaymentMethodEdit.visibility = View.VISIBLE
            cardMaxBudget.visibility = View.VISIBLE
            imgInfo.visibility = View.VISIBLE
            tvwTripTotalLabel.text = getString(R.string.total_max_price)
            imgMadaLogo.visibility = View.GONE
            tvwCreditCardPaymentLabel.text = getString(R.string.credit_card)

            // This branch shows the edit layout; the first call only asks for confirmation and
            // sets the flag.
            initializeEditMode()
        } else {
            // The flag is set before the answer comes back, so it stays true even when Cancel is
            // chosen.
            isEditMode = true
            SystemLib.displayQuestionMessage(this, getString(R.string.save_changes),
                    getString(R.string.apply_changes_booking), getString(R.string.save),
                    getString(R.string.cancel), View.OnClickListener {
                        startEditBooking()
                    },
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                        }
                    })
        }
    }

    internal fun setTotalMaxTripPrice() {
        // The booking fee is waived when points are deducted first and cover it
        val nTotalBookingFee = if (loggedUser!!.userProfile.data.isDeductPointFirst() && nMilesPoints >= nBookingFee)
            0.0
        else
            nBookingFee
        // A per-ticket cap of zero or less means no cap, so the total shows "any price".
        if (dMaxPricePerTicket > 0.0) {
            // Example: 500 per ticket for 2 passengers plus a fee of 30 gives 1030.
            dTotalMaxBudget = dMaxPricePerTicket * nPassengerCount + nTotalBookingFee

            if (isVoucherValid && voucherInfo != null) {
                // Only a FIXED voucher lowers the total here; a 100 discount turns 1030 into 930,
                // and other discount types leave it unchanged.
                if (voucherInfo!!.voucher_info?.discount_type == "FIXED") {
                    dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount + nTotalBookingFee) - voucherInfo!!.discount_info?.discountAmount!!
                }
            }

            // A discount at or above the total leaves zero or less, which also shows "any price".
            if (dTotalMaxBudget > 0.0)
                tvwTotalPrice.text = dTotalMaxBudget.toPriceFormat() + " " + strCurrency
            else
                tvwTotalPrice.text = getString(R.string.any_price)
        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }
        setWalletColorStatus()
    }

}
