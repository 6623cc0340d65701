package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    val TAG = QuickBookingDetailsActivity::class.java.simpleName

    private lateinit var _3D_SECURE: String
    private lateinit var _3D_SECURE_PAYMENT_ID: String
    private var REQUEST_3D_SECURE_1_SAR: Int = 0
    private var loggedUser: LoginOtpResponse.User? = null
    private var creditCardSelected: CreditCards? = null

    private fun cardVerify(cvc: String) {

        // Verify the card; a 3D Secure card that is still waiting goes to the secure payment screen
        showLoadingView(getString(R.string.verifying_credit_card))

        val call =
            FlyAkeedApp.getInstance()?.api?.verifyCreditCard2(loggedUser?.token, creditCardSelected?.credit_cardid, cvc)

        call?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val responseVerifyCard = response.body()

                when {
                    response.isSuccessful && responseVerifyCard != null -> when {
                        // Order matters: a 3D Secure card still waiting for confirmation goes to
                        // the secure payment screen before the success and error flags are
                        // checked. If no branch matches, only the loading view is hidden.
                        responseVerifyCard.data?.is_3d() == 1 && responseVerifyCard.data?.isWaiting() == true -> {
                            //Go to 3D Secure activity
                            val careCardSecureIntent = Intent(this@QuickBookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                            // _3D_SECURE and _3D_SECURE_PAYMENT_ID are lateinit, so they must be
                            // set before cardVerify runs or these extras throw.
                            careCardSecureIntent.putExtra(_3D_SECURE, responseVerifyCard.data?.get_3ds_url())
                            careCardSecureIntent.putExtra(_3D_SECURE_PAYMENT_ID, responseVerifyCard.data?.payment_id)
                            // The outcome returns through onActivityResult under
                            // REQUEST_3D_SECURE_1_SAR.
                            startActivityForResult(careCardSecureIntent, REQUEST_3D_SECURE_1_SAR)
                        }
                        responseVerifyCard.data?.isSuccess() == true -> {
                            startEditBooking()
                        }
                        responseVerifyCard.data?.isPaymentError() == true -> {
                            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.cant_verify_credit_card), 0)
                        }
                    }
                    else -> try {
                        // Reading the error body can throw IOException, which is reported as an
                        // unstable connection instead.
                        val errorMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), errorMsg, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                    }

                }
                // Runs after every onResponse branch, including the one that opens the secure
                // payment screen.
                hideLoadingView()
            }

            // Called when no HTTP response arrived, such as on a network error.
            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), errorMsg, 0)
            }
        })
    }
}
