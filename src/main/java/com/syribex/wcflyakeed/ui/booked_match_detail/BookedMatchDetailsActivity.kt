/*
 * Shows the details of one booked match ticket by watching the view model's state and redrawing
 * the screen on each change. onCreate inflates the binding first, then wires the click handlers
 * and the observer. handleStateChange turns the loading snackbar on or off, reveals the scroll
 * view once loading ends without an error, reports any error, and passes loaded details to
 * displayBookedMatchDetails. That method fills in the team flags and names, several formatted
 * pieces of the date and time, the category, the status, one row per passenger and the payment
 * info. The confirm and decline buttons open custom dialogs built with AlertDialog.Builder.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import coil.load
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityBookedMatchDetailsBinding
import com.syribex.wcflyakeed.mice_models.BookedMatchDetails
import com.syribex.wcflyakeed.ui.booked_ticket_details.MatchCategoryImageActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.getWorldCupFlag
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.toDoubleOrNull

@AndroidEntryPoint
class BookedMatchDetailsActivity : Hilt_BookedMatchDetailsActivity() {
    
    private lateinit var binding: ActivityBookedMatchDetailsBinding
    private val viewModel: BookedMatchViewModel by viewModels()
    /**
     * Holds the snackbar returned by showLoadingView so that hideLoadingView can pass the same
     * instance back. It is null until the first loading state arrives.
     */
    var snackBarLoading: TSnackbar? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookedMatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initViews()
        initObservers()
    }
    
    private fun initViews() {
        // Sets only the starting visibility. It is overwritten from isPaid when details arrive.
        binding.cardPaymentMethod.visibility = if (FlyAkeedApp.getInstance()!!.isGeneralFan()) View.VISIBLE else View.GONE
        
        binding.cardCategory.setOnClickListener {
            // Reads the state at click time. If details have not loaded yet, the chain yields null
            // and the extra is put as null.
            val imagePathCategory = viewModel.state.value?.bookMatchDetails?.data?.ticket_details?.category?.image
            startActivity(Intent(this, MatchCategoryImageActivity::class.java).apply {
                putExtra("category_image", imagePathCategory)
            })
        }
        
        binding.btnConfirm.setOnClickListener { displayConfirmDialog() }
        binding.btnDecline.setOnClickListener { displayDeclineDialog() }
        binding.btnBack.setOnClickListener { onBackPressed() }
    }
    
    private fun initObservers() {
        // The observer is tied to this activity's lifecycle, and LiveData sends the latest value
        // when the activity starts, so a recreated activity redraws from the current state.
        viewModel.state.observe(this) { state ->
            handleStateChange(state)
        }
    }
    
    /**
     * Loading, error and details are handled independently, so a state that has both an error and
     * details shows the snackbar and still fills the views. For example, isLoading=false with
     * error "Timeout" hides the loader, leaves the scroll view as it is and shows "Timeout".
     */
    private fun handleStateChange(state: BookedMatchDetailState) {
        if (state.isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
            // The scroll view is revealed only when loading has finished without an error. Nothing
            // here hides it again.
            if (state.error.isNullOrEmpty()) {
                binding.scrollView.visibility = View.VISIBLE
            }
        }
        
        // Handle errors
        if (!state.error.isNullOrEmpty()) {
            SystemLib.showSnackBarError(
                binding.root, 
                state.error ?: getString(R.string.something_went_wrong_sorry), 
                TSnackbar.LENGTH_SHORT
            )
        }
        
        // Display booked match details
        state.bookMatchDetails?.let { details ->
            displayBookedMatchDetails(details)
        }
    }
    
    
    private fun displayBookedMatchDetails(details: BookedMatchDetails) {
        // Display match details
        binding.imgCountryImage.load(details.data.ticket_details.match.team_a.getWorldCupFlag()) 
        binding.imgCountryImage2.load(details.data.ticket_details.match.team_b.getWorldCupFlag())
        binding.tvwCountryName.text = details.data.ticket_details.match.team_a.capitalizeAllWords()
        binding.tvwCountryName2.text = details.data.ticket_details.match.team_b.capitalizeAllWords()
        binding.tvwMatchTitle.text = details.data.ticket_details.match.name.capitalizeAllWords()
        binding.tvwMatchLocation.text = details.data.ticket_details.match.location.capitalizeAllWords()
        // The one match date string is parsed with apiDateFormatter and rendered three ways: the
        // full date, the month and year, and a three-letter day. The time is parsed separately
        // with the seconds-bearing format.
        binding.tvwMatchDate.text = details.data.ticket_details.match.date.formatApiDateString(
            SystemLib.apiDateFormatter, SystemLib.dateOnly)
        
        val matchMonthYear = details.data.ticket_details.match.date.formatApiDateString(
            SystemLib.apiDateFormatter, SystemLib.dateFormatter9_en)
        binding.tvwMatchMonthYear.text = matchMonthYear
        
        val matchDay = details.data.ticket_details.match.date.formatApiDateString(
            SystemLib.apiDateFormatter, SystemLib.dayThreeLetter)
        binding.tvwMatchDay.text = matchDay
        
        val matchTime = details.data.ticket_details.match.time.formatApiDateString(
            SystemLib.timeWithSeconds, SystemLib.timeOnly)
        binding.tvwMatchtime.text = matchTime
        
        binding.tvwBookingNumber.text = "--"
        binding.tvwCategoryLabel.text = details.data.ticket_details.category.name.capitalizeAllWords()
        
        binding.tvwStatus.text = details.data.getFrontEndStatus(this)
        binding.tvwStatus.setTextColor(details.data.getFrontEndTextColorStatus(this))
        
        // If Coil fails to load the category image, it shows the placeholder drawable instead.
        binding.imgCategory.load(details.data.ticket_details.category.image) {
            error(R.drawable.room_image_placeholer)
        }
        
        binding.tvwCategory.text = details.data.ticket_details.category.name.capitalizeAllWords()
        
        // Passenger summary
        binding.tblAdults.removeAllViews()
        // The table was cleared just above, so each state emission rebuilds the passenger rows
        // instead of appending duplicates.
        details.data.passenger.forEach { passenger ->
            val guestRow = LayoutInflater.from(this).inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            
            // The generic findViewById casts to the requested type, so these types must match the
            // views in the row layout.
            val tvwInitials = guestRow.findViewById<TextView>(R.id.tvwInitials)
            val tvwFullname = guestRow.findViewById<TextView>(R.id.tvwFullname)
            val tvwType = guestRow.findViewById<TextView>(R.id.tvwType)
            
            tvwInitials.text = passenger.getInitials()
            tvwFullname.text = passenger.getFullName()
            tvwType.text = passenger.getPassengerType()
            
            binding.tblAdults.addView(guestRow)
        }
        
        // Payment details
        details.data.payment_details?.let { payment ->
            binding.imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, payment.cc_brand))
            binding.tvwCardNumber.text = payment.getCardFourEndingNumber(this)
            // The amount string is parsed to a double. A null or non-numeric amount shows "0.00",
            // while "1250" is passed to toPriceFormat as 1250.0. The currency and a space are put
            // in front.
            binding.tvwAmount.text = "${payment.getCurrency(this)} ${payment.amount?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"}"
        }
        
        // This overrides the fan-based visibility from initViews: the card is shown only when
        // isPaid is true. If payment_details is null while paid, the card shows whatever its views
        // held before.
        binding.cardPaymentMethod.visibility = if (!details.data.isPaid) View.GONE else View.VISIBLE
    }
    
    private fun displayConfirmDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_match_layout, null)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        val btnClose = dialogView.findViewById<ImageButton>(R.id.btnClose)
        
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        // show() builds and displays the dialog and returns it, and the listeners below use it to
        // dismiss.
        val alertDialog = dialogBuilder.show()
        
        btnClose.setOnClickListener { alertDialog.dismiss() }
        btnConfirm.setOnClickListener { 
            alertDialog.dismiss()
        }
    }
    
    private fun displayDeclineDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_decline_match_layout, null)
        // In this layout the decline view is an ImageButton and the close view is a Button, the
        // reverse of the confirm dialog, so the casts must follow each layout.
        val btnDecline = dialogView.findViewById<ImageButton>(R.id.btnDecline)
        val btnClose = dialogView.findViewById<Button>(R.id.btnClose)
        
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.show()
        
        btnClose.setOnClickListener { alertDialog.dismiss() }
        btnDecline.setOnClickListener { 
            alertDialog.dismiss()
        }
    }
    
    private fun showLoadingView() {
        // getInstance()!! throws if the app instance is null. The returned snackbar replaces any
        // earlier one held in snackBarLoading.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            getString(R.string.please_wait), 
            binding.root, 
            this, 
            binding.root as ViewGroup
        )
    }
    
    /**
     * This runs for every non-loading state, including before any loader was shown, when
     * snackBarLoading is still null.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root as ViewGroup)
    }
}
