/*
 * Shows a paged list of past bookings and opens a detail screen that matches the tapped item's
 * type. The ViewModel's LiveData of paging data feeds a paging adapter wrapped with load-state
 * header and footer rows. Their retry callbacks and the swipe-to-refresh gesture all act on that
 * same adapter. A load-state listener on the adapter drives the refresh spinner, the empty-state
 * view and the error snackbars. Taps arrive through the Interaction callback, which branches on
 * the booking type and casts it to the concrete entity before building the intent.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.databinding.ActivityMiceHistoryBookingsBinding
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.ui.book.BookActivity
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.AllBookingListAdapter
import com.syribex.wcflyakeed.ui.events.EventDetailActivity
import com.syribex.wcflyakeed.ui.mice_history_bookings.adapter.MiceBookingHistoryAdapter
import com.syribex.wcflyakeed.ui.mice_history_bookings.adapter.MiceBookingHistoryLoadStateAdapter
import com.syribex.wcflyakeed.ui.upcomings.Booking
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

@AndroidEntryPoint
class MiceHistoryBookingsActivity : Hilt_MiceHistoryBookingsActivity(), AllBookingListAdapter.Interaction{

    /**
     * Assigned in onCreate before initViews and initObservers, which both use it, so that order
     * must stay.
     */
    private lateinit var binding: ActivityMiceHistoryBookingsBinding
    private val viewModel: MiceHistoryBookingsViewModel by viewModels()

    /**
     * Lazy, so the adapter that takes this activity as its click handler is built on first use in
     * initViews.
     */
    private val adapter: MiceBookingHistoryAdapter by lazy { MiceBookingHistoryAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMiceHistoryBookingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        initObservers()
    }

    private fun initViews() {
        // The header and footer rows show paging load state around the list, and their retry
        // lambdas re-attempt a failed load on the same adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = MiceBookingHistoryLoadStateAdapter { adapter.retry() },
            footer = MiceBookingHistoryLoadStateAdapter { adapter.retry() }
        )

        binding.recyclerView.apply {
            adapter = concatAdapter
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        // The spinner follows the source refresh state. The empty view changes only once a refresh
        // has finished and append reports no more pages, so it does not flicker between pages.
        // With zero items it is shown, otherwise it is hidden.
        adapter.addLoadStateListener { loadState ->
            binding.swipeRefreshLayout.isRefreshing = loadState.source.refresh is LoadState.Loading
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                binding.relEmptyBookings.visibility =
                    if(adapter.itemCount < 1) View.VISIBLE
                    else View.GONE
            } else if (loadState.source.refresh is LoadState.Error) {
                // Only HTTP and IO failures produce a snackbar here, and any other error type
                // shows nothing from this listener.
                val errorState = loadState.source.refresh as LoadState.Error
                errorState.let {
                    if (it.error is HttpException) {
                        SystemLib.showSnackBarError(
                            binding.root,
                            getString(com.syribex.wcflyakeed.R.string.something_went_wrong_sorry),
                            0
                        )
                    } else if (it.error is IOException) {
                        SystemLib.showSnackBarError(
                            binding.root,
                            getString(com.syribex.wcflyakeed.R.string.unstable_conn),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * submitData suspends, so the lifecycle overload is used, which ties the collection of each
     * new PagingData to this activity's lifecycle.
     */
    private fun initObservers() = viewModel.bookings.observe(this) {
        adapter.submitData(lifecycle, it)
    }

    override fun onItemClick(booking: Booking) {
        // A type with no branch is ignored, so tapping it does nothing.
        when(booking.type){
            Booking.FLIGHT -> { // flight
                goToFlightBookingDetails(booking as UpcomingBookings)
            }
            Booking.HOTEL -> { //hotel
                goToHotelBookingDetails(booking as HotelBookings)
            }
            Booking.MATCH -> { // match
                goToMatchBookingDetails(booking as MatchBooking)
            }
            Booking.EVENT -> { // event
                goToEventDetails(booking as Event)
            }
            Booking.HEADER_VIEW -> { //GO TO BOOK PAGE
                startActivity(Intent(this, BookActivity::class.java))
            }
        }
    }

    private fun goToFlightBookingDetails(upcomingBooking: UpcomingBookings) {
        lifecycleScope.launch {
            // Redirect to different activity if flight is waitlist
            var intent = Intent(
                this@MiceHistoryBookingsActivity,
                BookingDetailsActivity::class.java
            )

            // Example: a booking with version "2" and totalAmount 0.0 that is not processing, has
            // no payment error and is not paid goes to the quick details screen, which receives
            // the whole booking serialized as JSON. Every other combination stays on the standard
            // details screen.
            if (upcomingBooking.version == "2" && upcomingBooking.totalAmount == 0.0
                && !upcomingBooking.isProcessing && !upcomingBooking.isPaymentError && !upcomingBooking.isPaid
            ){
                intent = Intent(
                    this@MiceHistoryBookingsActivity,
                    QuickBookingDetailsActivity::class.java
                )
                intent.putExtra("WAITLIST_DETAILS", Gson().toJson(upcomingBooking))
            }

            // The match ignores case, so "Waiting" or "WAITING" gives true. A null status compares
            // unequal and gives false.
            val waiting = upcomingBooking.status?.lowercase(Locale.ENGLISH) == "waiting"
            // These extras are set on whichever intent was chosen above.
            intent.putExtra("DETAILS_ONLY", true)
            intent.putExtra("WAITING", waiting)
            intent.putExtra("BOOKING_ID", upcomingBooking.bookingid)
            startActivity(intent)
        }
    }

    private fun goToHotelBookingDetails(hotelBooking: HotelBookings) {
        val intent =
            Intent(this, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", hotelBooking.bookingid)
        startActivity(intent)
    }

    private fun goToMatchBookingDetails(matchBooking: MatchBooking) {
        val intent =
            Intent(this, BookedMatchDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", matchBooking.match_ticket_booking_id)
        startActivity(intent)
    }

    private fun goToEventDetails(event: Event){
        val intent =
            Intent(this, EventDetailActivity::class.java)
        // The whole event object is passed as the extra, while the other branches pass only an id.
        intent.putExtra("event", event)
        startActivity(intent)
    }
}
