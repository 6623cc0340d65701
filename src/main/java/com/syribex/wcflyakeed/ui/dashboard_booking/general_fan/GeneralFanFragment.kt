/*
 * Shows the user's bookings in one list and opens a detail screen for the booking that is tapped.
 * The list comes from a DashboardViewModel shared with the host activity. handleStateChange merges
 * flight, hotel, match and event bookings, sorts them by date, puts a header row first and passes
 * the list to AllBookingListAdapter. The adapter calls back into onItemClick, which picks a goTo
 * method by Booking.type. When there are no bookings, an empty-state layout appears, and its
 * button leads either to passenger setup or, once passengers exist, to BookActivity.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.general_fan

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.databinding.FragmentGeneralFanBinding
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
class GeneralFanFragment : Hilt_GeneralFanFragment(), AllBookingListAdapter.Interaction {
    private val TAG = "GeneralFanFragment"
    /**
     * Set in onCreateView along with _binding, so both refer to the same inflated binding.
     */
    private lateinit var binding: FragmentGeneralFanBinding
    private var _binding: FragmentGeneralFanBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its LiveData.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Created on first use in initViews, with this fragment as the Interaction that receives item
     * clicks.
     */
    private val adapter by lazy { AllBookingListAdapter(this) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGeneralFanBinding.inflate(inflater).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh only asks the view model to reload; the result comes back through the
        // state observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshBooking()
        }
        // This default handler builds a back stack of Dashboard, then Passengers, then
        // NewPassenger, so pressing back from the new-passenger screen passes through the
        // passenger list to the dashboard. It is later replaced by the handler in initObservers.
        binding.btnAction.setOnClickListener { view ->
            val passenger = Intent(activity, PassengersActivity::class.java)
                val passenger_details = Intent(activity, NewPassengerActivity::class.java)
                passenger_details.putExtra("key_passenger_count", 0)
                passenger_details.putExtra("key_from_dashboard", true)
                requireActivity().let {
                    TaskStackBuilder.create(it)
                            .addNextIntent(Intent(it, DashboardActivity::class.java))
                            .addNextIntent(passenger)
                            .addNextIntent(passenger_details)
                            .startActivities()
                }
            }

    }

    /**
     * Runs after initViews, so the button listener set here replaces the one from initViews
     * whenever the passenger count is positive.
     */
    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            handleStateChange(state)
        })
        viewModel.passengerCountLiveData.observe(viewLifecycleOwner, Observer {
            // A count of zero leaves the labels and the passenger-setup action unchanged.
            if (it > 0){
                // user already has passengers
                binding.tvwLabel1.text = getString(R.string.you_have_no_bookings)
                binding.tvwLabel2.visibility = View.GONE
                binding.btnAction.text = getString(R.string.book_now)
                binding.btnAction.setOnClickListener {
                    startActivity(Intent(activity, BookActivity::class.java))
                }
            }
        })

    }

    /**
     * The refresh spinner follows state.isLoading on every emission.
     */
    private fun handleStateChange(state: DashboardBookingState) {
        binding.swipeRefreshLayout.isRefreshing = state.isLoading
        val bookings = state.allBookings

        // An error is shown only when no bookings data exists at all, so a state that still
        // carries bookings shows its list with no snackbar.
        if (state.error.isNotEmpty() && bookings == null) {
            SystemLib.showSnackBarError(
                binding.root, state.error.ifEmpty {
                    getString(R.string.something_went_wrong_sorry)
                }, Snackbar.LENGTH_SHORT)
        }
        if (bookings != null) {
            // Events can be null, hence orEmpty. For example, 2 flights, 1 hotel, 0 matches and
            // null events give 3 items, which become 4 rows once the header is added.
            val sortedBooking =
                    (bookings.upcoming + bookings.hotel_bookings + bookings.match_bookings + bookings.events.orEmpty())
                            .toMutableList()
            // sorting booking by date
            if (sortedBooking.size > 1)
                // Ascending by dateForSorting. sortBy is stable, so equal dates keep their
                // merge order.
                sortedBooking.sortBy { it.dateForSorting }
            // adding header at the top
            if (sortedBooking.isNotEmpty()){
                // The header is inserted after sorting, so it stays at index 0 whatever the dates
                // are.
                sortedBooking.add(0, DashBoardHeader())
            }else {
                // When the list is empty, the current passenger count decides whether to fetch
                // passengers. A count of zero triggers the request, using the logged user's token
                // and default language, with empty strings when the app instance is null.
                val passengerCount = viewModel.passengerCountLiveData.value!!
                if (passengerCount == 0){
                    val user_id = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
                    val lang = FlyAkeedApp.getInstance()?.defaultLang ?: ""
                    viewModel.getPassengersFromApi("", "", "", "", "", user_id, lang)
                }
            }

            // An empty list gets no header row, so empty here means no bookings of any type.
            binding.emtpyBookingLayout.visibility = if (sortedBooking.isEmpty()) View.VISIBLE else View.GONE
            binding.imageViewBackground.visibility = if (sortedBooking.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(sortedBooking)
        }
    }

    override fun onItemClick(booking: Booking) {
        // Each type constant must match the concrete class it is cast to, or the cast throws
        // ClassCastException.
        when (booking.type) {
            Booking.FLIGHT -> {
                goToFlightBookingDetails(booking as UpcomingBookings)
            }

            Booking.HOTEL -> {
                goToHotelBookingDetails(booking as HotelBookings)
            }

            Booking.MATCH -> {
                goToMatchBookingDetails(booking as MatchBooking)
            }

            Booking.EVENT -> {
                goToEventDetails(booking as Event)
            }
            Booking.HEADER_VIEW -> {
                startActivity(Intent(activity, BookActivity::class.java))
            }
        }
    }

    private fun goToFlightBookingDetails(item: UpcomingBookings) {
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            var intent = Intent(requireContext(), BookingDetailsActivity::class.java)
            // Example: version "2" with totalAmount 0.0 and all three flags false opens
            // QuickBookingDetailsActivity with the whole item as JSON. If totalAmount is 12.5, or
            // any flag is true, BookingDetailsActivity opens instead.
            if (item.version == "2" && item.totalAmount == 0.0 && !item.isProcessing &&
                !item.isPaymentError && !item.isPaid
            ) {
                intent = Intent(requireContext(), QuickBookingDetailsActivity::class.java)
                    intent?.putExtra("WAITLIST_DETAILS", Gson().toJson(item))
            }
            // Compared in lowercase with the English locale, so "WAITING" and "Waiting" both
            // match; a null status gives false.
            val isWaiting = item.status?.lowercase(Locale.ENGLISH) == "waiting"
                val bookingId = item.bookingid

            // Both detail screens get the same three extras, so DETAILS_ONLY, WAITING and
            // BOOKING_ID do not depend on which activity was chosen.
            intent?.let {
                it.putExtra("DETAILS_ONLY", true)
                it.putExtra("WAITING", isWaiting)
                it.putExtra("BOOKING_ID", bookingId)
                    startActivity(it)
            }
        }
    }

    private fun goToHotelBookingDetails(item: HotelBookings) {
        val intent = Intent(
                activity,
                HotelBookingDetailsActivity::class.java
        )
            // Hotel details receive only the booking id, under the same BOOKING_ID key the flight
            // screens use.
            intent?.putExtra("BOOKING_ID", item.bookingid)

            startActivity(intent)
    }

    private fun goToMatchBookingDetails(item: MatchBooking) {
        val intent =
                Intent(activity, BookedMatchDetailsActivity::class.java)

            // For matches, BOOKING_ID carries match_ticket_booking_id and not a general booking
            // id.
            intent.putExtra(
                    "BOOKING_ID",
                    item.match_ticket_booking_id
            )

            startActivity(intent)
    }


    private fun goToEventDetails(item: Event) {
        val intent = Intent(activity, EventDetailActivity::class.java)
        // The whole Event is passed as a Parcelable, which requires Event to implement Parcelable.
        intent.putExtra("event", item as Parcelable)
        startActivity(intent)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the nullable reference with the view; onCreateView assigns both references
        // again when the view is recreated.
        _binding = null
    }

    companion object {

        /**
         * Stores the given type in the arguments bundle under "type", so it survives when the
         * fragment is recreated.
         */
        fun newInstance(type: Int) =
                GeneralFanFragment().apply {
                    arguments = Bundle().apply {
                        this.putInt("type", type)
                    }
                }
    }
}
