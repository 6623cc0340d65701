/*
 * Shows the signed-in user's hotel booking history as a list, read from a view model shared with
 * the host activity. When the view is created, it binds the layout, attaches the adapter and asks
 * the view model for hotel history using the user's token. It then observes the state to refill
 * the list and show or hide an empty message. Tapping a row opens the details screen for that
 * booking's id.
 */
package com.syribex.wcflyakeed.ui.history_booking.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.FragmentHistoryHotelsBinding
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel
import com.syribex.wcflyakeed.ui.history_booking.rv_adapter.HotelHistoryAdapter
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryHotelsFragment :
    Hilt_HistoryHotelsFragment(R.layout.fragment_history_hotels),
    HotelHistoryAdapter.Interaction {

    /**
     * Scoped to the activity, so every fragment of the same activity sees the same instance and
     * state.
     */
    private val viewModel: HistoryBookingsViewModel by activityViewModels()

    /**
     * Built on first use and kept for the fragment's life, so a recreated view reuses the same
     * adapter.
     */
    private val adapter: HotelHistoryAdapter by lazy {
        HotelHistoryAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set before the init calls because each of them reads it.
        _binding = getViewBinding(view)
        binding = _binding as FragmentHistoryHotelsBinding
        setHasOptionsMenu(true)
        initViews()
        initData()
        initObservers()
    }

    override fun initViews() {
        binding.rvHistoryHotels.adapter = adapter
        setAppTheme()
    }

    override fun initData() {
        // The token is null when no user is logged in, and it is passed on as is.
        val token = FlyAkeedApp.instance?.loggedUser?.token
        viewModel.onEvent(HistoryBookingEvents.LoadHotelHistory(token, "0", "15", "null", "all"))
    }

    override fun initObservers() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed; an empty list
        // shows the message and any other list hides it.
        viewModel.state.observe(viewLifecycleOwner) { newState ->
            adapter.submitList(newState.hotelsHistoryList)
            if(newState.hotelsHistoryList.isEmpty()) {
                binding.tvwEmptyMessage.show()
            }else{
                binding.tvwEmptyMessage.hide()
            }
        }
    }

    override fun getViewBinding(view: View): FragmentHistoryHotelsBinding {
        return FragmentHistoryHotelsBinding.bind(view)
    }

    override fun onItemClick(hotel: HotelBookingHistory) {
        val intent = Intent(requireActivity(), HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID",hotel.bookingid)
        startActivity(intent)
    }

    private fun setAppTheme() {

        // Only themes other than FLYAKEED recolor the empty message; the default theme keeps the
        // layout's color.
        if (FlyAkeedApp.instance!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            binding.tvwEmptyMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }

    }

}
