package com.syribex.wcflyakeed.ui.booking_details

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    // User ----------------------------------------------------------------------------------
    var loggedUser: LoginOtpResponse.User? = null

    private lateinit var TAG: String


    // Total Trip Price -----------------------------------------
    private var nPassengerCount: Int = 0
    private var strCurrency: String? = null
    private var dTotalMaxBudget: Double = 0.0
    private var dMaxPricePerTicket: Double = 0.0


    // Confirmation fee ----------------------------------------
    private var nBookingFee: Double = 0.0

    // Wallet -----------------------------------------
    private var dWalletPoints: Double = 0.0
    private var isWalletAmountEnoughForTicketPrice = false
    private var isWalletRestrictedToFlightType = false


    // OnClickListener -----------------------------------------
    private lateinit var saveChangesOnClickListener: View.OnClickListener


    // Credit Card ----------------------------------
    private var creditCardSelected: CreditCards? = null

    private var isCheckedCreditCardPayment: Boolean = false


    // Voucher ---------------------------------------
    private var checkVoucherResponse: CheckVoucherResponse? = null
    var isVoucherValid = false
        private set
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var bookingFeeResponse: BookingFeeResponse? = null

    private var isEsalPayment: Boolean = false

    private fun validateSaveChangesButton() {
        // The add-card button replaces Save Changes only when card payment is chosen, no card is
        // selected, the wallet cannot cover the ticket and Esal is not used. In every other case
        // Save Changes keeps its normal listener.
        if (creditCardSelected == null && !isWalletAmountEnoughForTicketPrice && !isEsalPayment && isCheckedCreditCardPayment) {
            // setAddCCinButton
            setAddCcinButtonBook()
        } else {
            //setSaveChangesButton
            findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.save_changes)
            findViewById<Button>(R.id.btnSaveChangesBooking).background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_accent_with_corners
                )
            findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(
                saveChangesOnClickListener
            )
        }
    }

    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnSaveChangesBooking).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.secondary_text
            )
        )
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Forwards the tap to the edit-card button, so adding a card follows the same flow
                // as editing one.
                findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
            }
        })
    }

    private fun getVoucherDiscount() {
        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        // Cleared before any request, so an earlier valid code does not stay valid while a new
        // check is pending or after the field is emptied.
        isVoucherValid = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

        // A blank or whitespace-only code sends no request and just clears the discount, spinner
        // and error.
        if (findViewById<EditText>(R.id.txtVoucherCode).text.toString()
                .trim { it <= ' ' } != ""
        ) {
            // Uppercasing with Locale.ENGLISH keeps the code the same on devices whose locale has
            // other casing rules, such as the Turkish dotted i.
            FlyAkeedApp.getInstance()!!.api.getVoucherDiscount(
                loggedUser?.token,
                findViewById<EditText>(R.id.txtVoucherCode).text.toString()
                    .uppercase(Locale.ENGLISH),
                FlyAkeedApp.getInstance()!!.sessionId
            ).enqueue(object : Callback<CheckVoucherResponse> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<CheckVoucherResponse>,
                    response: Response<CheckVoucherResponse?>
                ) {
                    // Stored before the success check, so an error response replaces any earlier
                    // voucher result with the error body value.
                    checkVoucherResponse = response.body()
                    if (response.isSuccessful) {
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvwVoucherDiscount).text =
                            checkVoucherResponse?.data?.data?.discount.toString() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(
                                this@QuickBookingDetailsActivity
                            )
                        // Only the validity flag is set here. The total in setTotalMaxTripPrice
                        // also needs voucherInfo before it applies a discount.
                        isVoucherValid = true
                    } else {
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                            getString(R.string.invalid_voucher_code)
                    }
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                }

                // A network failure is shown the same way as an invalid code.
                override fun onFailure(call: Call<CheckVoucherResponse>, t: Throwable) {
                    Log.e(TAG, "onFailure: ", t)
                    t.printStackTrace()
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                        getString(R.string.invalid_voucher_code)
                }
            })
        } else {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
    }


    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(
            loggedUser?.token,
            FlyAkeedApp.getInstance()!!.defaultLang
        )
            .enqueue(object : Callback<UserProfile?> {
                override fun onResponse(
                    call: Call<UserProfile?>,
                    response: Response<UserProfile?>
                ) {
                    val userProfile = response.body()
                    if (response.isSuccessful && userProfile != null) {
                        var creditCard: CreditCards
                        // The first card whose credit_cardid equals default_cc becomes the
                        // default. If none matches, defaultCreditCard is left unchanged.
                        for (cards: CreditCards in userProfile.data.cc_list) {

                            if (userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid) {
                                creditCard = cards
                                userProfile.data.defaultCreditCard = creditCard
                                break
                            }
                        }
                        // The profile is attached and saved before the wallet and card views are
                        // refreshed, because those read it from loggedUser.
                        loggedUser?.userProfile = userProfile
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)

                        // Wallet points are applied only when both wallet_point and total are
                        // present.
                        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null)
                        setNMilesPoints( loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
                        )
                        displayCardDetailsForPayment()
                    } else {
                        // Reading errorBody can throw IOException. In that case the
                        // unstable-connection message is shown instead of the server's error.
                        try {
                            val strErrorMessage: String? = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                    // Only logged; no message is shown to the user.
                    Log.e(TAG, t.message, t)
                }
            })
    }

    private  fun setWalletPointsFromGetBookingFee(wallet:Double){
        dWalletPoints = wallet
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text =
            "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        // Requires loggedUser with userProfile.data.wallets already loaded, or the !! chain
        // throws. A booking-fee wallet amount that differs from the profile's full wallet points
        // is treated as restricted to the flight type.
        isWalletRestrictedToFlightType = loggedUser!!.userProfile!!.data!!.wallets!!.walletPoints !=  dWalletPoints
        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
    }

    // Update Layout ---------------------------------------
    fun setTotalMaxTripPrice() {
        var nConfirmationFees: Double = nBookingFee
        // When miles are used first, the confirmation fee is charged in miles, so it is left out
        // of the money total.
        if(bookingFeeResponse?.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst){
            nConfirmationFees = 0.0
        }
        // A max ticket price of zero or less means no budget, and "any price" is shown.
        if (dMaxPricePerTicket > 0.0) {
            // For example, 500 per ticket × 2 passengers + 25 fee = 1025.
            dTotalMaxBudget =
                dMaxPricePerTicket * nPassengerCount + nConfirmationFees
            // Only FIXED vouchers change the total here. This needs discount_info.discountAmount
            // to be non-null, or !! throws.
            if (isVoucherValid && voucherInfo != null) {
                if (
                    voucherInfo?.voucher_info?.discount_type == "FIXED"
                ) {
                    // For example, 1025 − 100 fixed discount = 925.
                    dTotalMaxBudget =
                        dMaxPricePerTicket * nPassengerCount + nConfirmationFees -  voucherInfo!!.discount_info!!.discountAmount!!
                }
            }
            // A discount that brings the total to zero or below shows "any price" rather than a
            // non-positive amount.
            if (dTotalMaxBudget > 0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text =
                    dTotalMaxBudget.toPriceFormat() + " " + strCurrency
            } else {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            }
        } else {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
        }

        // The label always shows the full booking fee, in miles or in currency, even when the fee
        // is excluded from the total above.
        val confirmationFees: String = nBookingFee.toPriceFormat()

        if (bookingFeeResponse?.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst) {

            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text =
                "+" + confirmationFees + " " + getString(R.string.miles) + " (" + getString(R.string.confirmation_fee) + ")"
        } else {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text =
                "+" + confirmationFees + " " + strCurrency + " (" + getString(R.string.confirmation_fee) + ")"
        }

        // Update Wallet View
        setWalletColorStatus()

    }


}
