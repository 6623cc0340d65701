/*
 * Shows a booking menu whose three cards open the match, flight and hotel screens, and shows or
 * hides each card from flags in the user profile that BookViewModel loads. onCreate builds the
 * binding, wires the clicks and pull-to-refresh, and then observes the view model's state. Each
 * state it receives drives the refresh spinner, saves any received profile into the app's logged
 * user, sets card visibility and shows an error snackbar. If no card is left visible, a dialog
 * that cannot be cancelled offers only a button that closes the screen.
 */
package com.syribex.wcflyakeed.ui.book

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.Activities.SearchHotelsActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityBookBinding
import com.syribex.wcflyakeed.ui.matches.MatchesActivity
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookActivity : Hilt_BookActivity() {

    private val viewModel: BookViewModel by viewModels()
    private lateinit var binding: ActivityBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before initViews and initObserver run, because both
        // read it.
        binding = ActivityBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slides the screen in from the bottom; the finish override plays the matching slide-out.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        initViews()
        initObserver()
    }

    private fun initViews() {

        // Pull-to-refresh only restarts the profile request; the spinner stops when a later state
        // sets isLoading to false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.cardBookWorldCupTickets.setOnClickListener {
            val i = Intent(this@BookActivity, MatchesActivity::class.java)
            startActivity(i)
        }

        binding.cardBookFlights.setOnClickListener {
            val i = Intent(this@BookActivity, SearchFlightActivity::class.java)
            startActivity(i)
        }

        binding.cardBookHotel.setOnClickListener {
            val i = Intent(this@BookActivity, SearchHotelsActivity::class.java)
            startActivity(i)
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

    }

    private fun initObserver() {
        // The observer is tied to this activity's lifecycle, so a recreated activity receives the
        // view model's latest state as soon as it starts.
        viewModel.state.observe(this, Observer { state ->
            handleStateChange(state)
        })
    }

    private fun handleStateChange(state: BookState) {

        // Loading states set isLoading to true, and Success and Error set it to false.
        binding.swipeRefreshLayout.isRefreshing = state.isLoading

        // copy keeps userProfile across later Loading and Error states, so after the first profile
        // arrives this block runs again on every emission.
        state.userProfile?.let {
            // Update local logged user
            val user = FlyAkeedApp.getInstance()!!.loggedUser
            // If no user is logged in, user is null, the profile is not stored, and saveLoggedUser
            // receives null.
            user?.userProfile = state.userProfile
            FlyAkeedApp.getInstance()!!.saveLoggedUser(user)

            // Update Views
            FlyAkeedApp.getInstance()!!.loggedUser?.userProfile?.let {
                // Only a flag value of 1 shows a card; 0, 2 or any other value hides it.
                binding.cardBookWorldCupTickets.visibility = if (it.data.is_match_booking_available == 1 ) VISIBLE else GONE
                binding.cardBookFlights.visibility = if (it.data.is_flights_booking_available == 1 ) VISIBLE else GONE
                binding.cardBookHotel.visibility = if (it.data.is_hotel_booking_available == 1 ) VISIBLE else GONE

                // This runs only when all three flags are something other than 1, leaving nothing
                // to book.
                if(binding.cardBookWorldCupTickets.visibility != VISIBLE && binding.cardBookFlights.visibility != VISIBLE && binding.cardBookHotel.visibility != VISIBLE) {
                    displayYouWilLBeNotifiedDialog()
                }
            }
        }

        // Loading and Success reset error to "", so a message shows only while the latest emission
        // is an Error.
        if (state.error != "")
            SystemLib.showSnackBarError(binding.root, state.error, -1)

    }

    private fun displayYouWilLBeNotifiedDialog() {
        val inflater = LayoutInflater.from(this@BookActivity)
        // The parent is null because the AlertDialog supplies the container for this view.
        val v = inflater.inflate(R.layout.dialog_you_will_be_notified, null)

        val btnOkay = v.findViewById<Button>(R.id.btnOkay)

        val builder = AlertDialog.Builder(this@BookActivity)
        builder.setView(v)
        // Back presses and outside taps cannot dismiss the dialog, so Okay is the only way out,
        // and it also closes the activity.
        builder.setCancelable(false)
        val dialog = builder.show()

        btnOkay.setOnClickListener {
            dialog.dismiss()
            this@BookActivity.finish()
        }
    }

    /**
     * Any call to finish, including the dialog's, plays the slide-to-bottom exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

}
