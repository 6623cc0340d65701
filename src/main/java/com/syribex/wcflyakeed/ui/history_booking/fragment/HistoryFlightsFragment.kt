/*
 * Shows the flight booking history list and opens a details screen for a tapped booking.
 * onViewCreated binds the layout, then runs initViews, initData and initObservers in that order,
 * so the adapter is attached before the first state arrives. initData sends a LoadFlightHistory
 * event to the activity-scoped HistoryBookingsViewModel. The observer feeds each new
 * flightsHistoryList to the adapter and toggles the empty message. The adapter reports taps back
 * through the Interaction callback onItemClick.
 */
package com.syribex.wcflyakeed.ui.history_booking.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.databinding.FragmentHistoryFlightsBinding
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel
import com.syribex.wcflyakeed.ui.history_booking.rv_adapter.FlightHistoryAdapter
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.enums.AppTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFlightsFragment : Hilt_HistoryFlightsFragment(R.layout.fragment_history_flights),
    FlightHistoryAdapter.Interaction {

    /**
     * Scoped to the host activity, so this fragment uses that activity's ViewModel instance and
     * its state.
     */
    private val viewModel by activityViewModels<HistoryBookingsViewModel>()

    /**
     * Lazy because requireActivity needs the fragment to be attached; both are first read in
     * initViews.
     */
    private val realmLib by lazy { RealmLib(requireActivity()) }
    private val adapter by lazy { FlightHistoryAdapter(realmLib, this) }
    private val gson = Gson()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set here, before initViews and initObservers read it.
        _binding = getViewBinding(view)
        binding = _binding as FragmentHistoryFlightsBinding

        setHasOptionsMenu(true)
        initViews()
        initData()
        initObservers()
    }

    override fun initViews() {
        binding.apply {
            rvHistoryFlights.adapter = adapter
        }
        setAppTheme()
    }

    /**
     * Requests the first page, offset "0" with a limit of 15; when no user is logged in the token
     * is null and is passed on as is.
     */
    override fun initData() {
        val token = FlyAkeedApp.getInstance()?.loggedUser?.token

        viewModel.onEvent(
            HistoryBookingEvents.LoadFlightHistory(
                tokenAuth = token,
                offset = "0",
                limit = "15",
                sort = "null",
                filter = "all"
        )) }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Every state
        // change, including hotel results or tab switches, resubmits the flight list.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.flightsHistoryList)

            // Checked on each emission, so the message hides once entries arrive and shows again
            // if a later result is empty.
            if (state.flightsHistoryList.isEmpty()) binding.tvwEmptyMessage.show()
            else binding.tvwEmptyMessage.hide()
        }
    }

    override fun onItemClick(flightHistory: HistoryBookings) {

        val isWaiting = flightHistory.isWaiting

        // For example, a version "2" booking with totalAmount 0.0 and all five flags false opens
        // QuickBookingDetailsActivity. The same booking with isPaid true, or with version "1",
        // opens BookingDetailsActivity.
        val intent = if (
            flightHistory.version == "2"
            && flightHistory.totalAmount == 0.0
            && !flightHistory.isProcessing
            && !flightHistory.isPaymentError
            && !flightHistory.isPaid
            && !flightHistory.isHold
            && !flightHistory.isVoided
        )
            Intent(requireActivity(), QuickBookingDetailsActivity::class.java)
        else Intent(requireActivity(), BookingDetailsActivity::class.java)

        // The whole booking is also serialized with Gson under HISTORY, next to its id and flags.
        intent.putExtra("BOOKING_ID", flightHistory.bookingid)
        intent.putExtra("DETAILS_ONLY", true)
        intent.putExtra("WAITING", isWaiting)
        intent.putExtra("IS_HISTORY_DETAILS", true)
        intent.putExtra("HISTORY", gson.toJson(flightHistory))

        startActivity(intent)
    }

    override fun getViewBinding(view: View): FragmentHistoryFlightsBinding = FragmentHistoryFlightsBinding.bind(view)

    private fun setAppTheme() {
        // Only non-default themes recolor the empty message; the default theme keeps the color
        // from the layout.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            binding.tvwEmptyMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }
}
