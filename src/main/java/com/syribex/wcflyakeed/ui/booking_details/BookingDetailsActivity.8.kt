package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(),
    ActionBottomDialogFragment.ItemClickListener {

    var loggedUser: LoginOtpResponse.User? = null
    var ticketDetails: TicketDetailsResponse? = null
    var bookingID: String? = null

    private fun getTicketInformation() {
        // Bound to the activity lifecycle, so the request is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            try {
                // A missing token or booking ID is sent as an empty string, and a missing app
                // instance falls back to "en", so the request always goes out.
                ticketDetails = viewModel.getTicketInformation(
                    loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: "en",
                    bookingID ?: ""
                )

                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                // Ticket card is shown only when the response carries ticket data
                if (ticketDetails?.data == null) {
                    cardTicketDetails.visibility = View.GONE
                } else {
                    cardTicketDetails.visibility = View.VISIBLE
                }

                // Each handled outcome hides the loading view.
                hideLoadingView()
            } catch (apie: ApiRequestException) {
                // API errors hide the ticket card without a message; only the no-internet path
                // shows one.
                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                cardTicketDetails.visibility = View.GONE

                hideLoadingView()
            } catch (noInternetException: NoInternetException) {
                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                cardTicketDetails.visibility = View.GONE

                hideLoadingView()
                // Uses the unstable-connection text when the exception has no message.
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    noInternetException.message ?: getString(R.string.unstable_conn),
                    -1
                )
            }
        }
    }
}
