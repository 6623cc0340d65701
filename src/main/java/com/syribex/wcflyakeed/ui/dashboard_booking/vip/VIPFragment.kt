/*
 * Shows the user's bookings in one list, drawing on a DashboardViewModel shared with the host
 * activity. Each DashboardBookingState is merged into one date-sorted list of flight, hotel, match
 * and event bookings, topped with a header row and handed to AllBookingListAdapter. When that list
 * is empty, the fragment shows an empty-state layout and asks the view model for passengers. The
 * passenger count then decides whether the action button adds a passenger or starts a booking. Row
 * taps come back through the adapter's Interaction callback and open a details screen chosen by
 * booking type.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.vip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.databinding.FragmentVipBinding
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.ui.book.BookActivity
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity
import com.syribex.wcflyakeed.ui.dashboard_booking.DashBoardHeader
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardBookingState
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel
import com.syribex.wcflyakeed.ui.dashboard_booking.adapter.AllBookingListAdapter
import com.syribex.wcflyakeed.ui.events.EventDetailActivity
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity
import com.syribex.wcflyakeed.ui.upcomings.Booking
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VIPFragment : Hilt_VIPFragment(), AllBookingListAdapter.Interaction {

    /**
     * Scoped to the activity, so this state is shared with the activity and outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()
    /**
     * Held by the fragment rather than the view, so one adapter is reattached to each new
     * RecyclerView in initViews.
     */
    private val adapter by lazy { AllBookingListAdapter(this) }
    private var _binding: FragmentVipBinding? = null
    private lateinit var binding: FragmentVipBinding

    companion object {
        fun newInstance(type: Int): VIPFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = VIPFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVipBinding.inflate(inflater)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh only asks for a reload; handleStateChange stops the spinner once
        // state.isLoading goes false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshBooking()
        }
        // Builds a back stack of dashboard, passenger list and new-passenger form, so back from
        // the form returns to the list and then the dashboard.
        binding.btnAction.setOnClickListener {
            val passengerList = Intent(activity, PassengersActivity::class.java)
            val addPassenger = Intent(activity, NewPassengerActivity::class.java)
            addPassenger.putExtra("key_passenger_count", 0)
            addPassenger.putExtra("key_from_dashboard", true)
            TaskStackBuilder.create(activity!!)
                .addNextIntent(Intent(activity, DashboardActivity::class.java))
                .addNextIntent(passengerList)
                .addNextIntent(addPassenger)
                .startActivities()
        }
    }

    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            handleStateChange(state)
        })
        // With at least one passenger, the empty-state text and button switch to starting a
        // booking, replacing the listener set in initViews. A count of zero keeps the initViews
        // setup.
        viewModel.passengerCountLiveData.observe(viewLifecycleOwner, Observer { count ->
            if (count > 0) {
                binding.tvwLabel1.text = getString(R.string.you_have_no_bookings)
                binding.tvwLabel2.visibility = View.GONE
                binding.btnAction.text = getString(R.string.book_now)
                binding.btnAction.setOnClickListener {
                    startActivity(Intent(activity, BookActivity::class.java))
                }
            }
        })
    }

    private fun handleStateChange(state: DashboardBookingState) {
        binding.swipeRefreshLayout.isRefreshing = state.isLoading
        // An error is shown only when there is no booking data, so a failed refresh over earlier
        // results stays silent.
        if (state.error.isNotEmpty() && state.allBookings == null) {
            SystemLib.showSnackBarError(
                binding.root,
                state.error.ifEmpty { getString(R.string.something_went_wrong_sorry) },
                -1
            )
        }

        // A null events list adds nothing to the merged list.
        state.allBookings?.let { data ->
            val allBookingList = mutableListOf<Booking>()
            allBookingList.addAll(data.upcoming)
            allBookingList.addAll(data.hotel_bookings)
            allBookingList.addAll(data.match_bookings)
            allBookingList.addAll(data.events ?: emptyList())
            if (allBookingList.size > 1) {
                allBookingList.sortBy { it.dateForSorting } //sort by date, ascending
            }
            // With no bookings and no passengers, passengers are requested with empty filter
            // values and the user's token and language, which fall back to empty strings. The !!
            // requires passengerCountLiveData to already hold a count here.
            if (allBookingList.isEmpty() && viewModel.passengerCountLiveData.value!! == 0) {
                viewModel.getPassengersFromApi(
                    "",
                    "",
                    "",
                    "",
                    "",
                    FlyAkeedApp.getInstance()?.loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: ""
                )
            } else if (allBookingList.isNotEmpty()) {
                // Inserted after sorting so the header always stays first; only non-empty lists
                // get one.
                allBookingList.add(0, DashBoardHeader())
            }

            // The empty layout and background image are shown together, only when the list is
            // empty, header included.
            if (allBookingList.isEmpty()) {
                binding.emtpyBookingLayout.visibility = View.VISIBLE
            } else {
                binding.emtpyBookingLayout.visibility = View.GONE
            }

            if (allBookingList.isEmpty()) {
                binding.imageViewBackground.visibility = View.VISIBLE
            } else {
                binding.imageViewBackground.visibility = View.GONE
            }

            adapter.submitList(allBookingList)
        }
    }

    // region Item Clicks

    override fun onItemClick(booking: Booking) {
        // type codes: 111 flight, 222 hotel, 333 match, 444 event, 555 book call-to-action
        when (booking.type) {
            // Each branch casts to the class matching the type code, and a mismatch would throw
            // ClassCastException. Types with no branch do nothing.
            Booking.FLIGHT -> {
                val upcoming = booking as UpcomingBookings
                goToFlightBookingDetails(upcoming)
            }
            Booking.HOTEL -> {
                val hotelBooking = booking as HotelBookings
                goToHotelBookingDetails(hotelBooking)
            }
            Booking.MATCH -> {
                val matchBooking = booking as MatchBooking
                goToMatchBookingDetails(matchBooking)
            }
            Booking.EVENT -> {
                val event = booking as Event
                goToEventDetails(event)
            }
            Booking.HEADER_VIEW -> {
                startActivity(Intent(activity, BookActivity::class.java))
            }
        }
    }

    private fun goToFlightBookingDetails(upcoming: UpcomingBookings) {
        lifecycleScope.launch {
            var intent = Intent(requireContext(), BookingDetailsActivity::class.java)
            // A version 2 booking with zero total that is not processing, failed or paid opens the
            // quick details screen, carrying the whole booking as Gson JSON. Each flag is compared
            // with == false, so a null flag keeps the regular screen.
            if (upcoming.version == "2" && upcoming.totalAmount == 0.0 && upcoming.isProcessing == false && upcoming.isPaymentError == false && upcoming.isPaid == false) {
                intent = Intent(requireContext(), QuickBookingDetailsActivity::class.java)
                val gson = Gson()
                val json = gson.toJson(upcoming)
                intent.putExtra("WAITLIST_DETAILS", json)
            }
            // A fixed English locale keeps the comparison independent of the device locale; a null
            // status counts as not waiting.
            val isWaiting = upcoming.status?.lowercase(Locale.ENGLISH) == "waiting"
            val bookingId = upcoming.bookingid
            intent.putExtra("DETAILS_ONLY", true)
            intent.putExtra("WAITING", isWaiting)
            intent.putExtra("BOOKING_ID", bookingId)
            startActivity(intent)
        }
    }

    private fun goToHotelBookingDetails(hotelBooking: HotelBookings) {
        val intent = Intent(activity, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", hotelBooking.bookingid)
        startActivity(intent)
    }

    private fun goToMatchBookingDetails(matchBooking: MatchBooking) {
        val intent = Intent(activity, BookedMatchDetailsActivity::class.java)
        // Match bookings are opened by their ticket booking id, under the same BOOKING_ID key the
        // other screens use.
        intent.putExtra("BOOKING_ID", matchBooking.match_ticket_booking_id)
        startActivity(intent)
    }

    private fun goToEventDetails(event: Event) {
        val intent = Intent(activity, EventDetailActivity::class.java)
        intent.putExtra("event", event)
        startActivity(intent)
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding held in _binding; onCreateView inflates a fresh one.
        _binding = null
    }
}
