/*
 * Shows past bookings in two tabs, flights and hotels, hosted in a pager that the user cannot
 * swipe. Tab button taps become events sent to the view model. Each state it emits sets the
 * refresh spinner and moves both the tab indicator and the pager page. Pull-to-refresh asks the
 * fragment for the selected tab to reload, unless the state says loading is already under way. The
 * locale is applied before the activity builds its resources, and theme colors are applied once in
 * onCreate.
 */
package com.syribex.wcflyakeed.ui.history_booking

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.FragmentStateAdapter
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityHistoryBookingsBinding
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryFlightsFragment
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryHotelsFragment
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingsState
import com.syribex.wcflyakeed.ui.history_booking.util.HotelHistoryTab
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryBookingsActivityRevamped : Hilt_HistoryBookingsActivityRevamped() {
    /**
     * Scoped to this activity and kept across configuration changes; its state alone decides which
     * tab is shown.
     */
    private val viewModel: HistoryBookingsViewModel by viewModels()
    lateinit var binding: ActivityHistoryBookingsBinding

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here makes strings and resources load in the chosen locale
        // from the first lookup.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBookingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setAppTheme, which reads supportActionBar with !! to recolor it.
        setSupportActionBar(binding.toolbarHistory)
        setAppTheme()

        // initViews attaches the adapter before observing starts, because handleState calls
        // setCurrentItem on the pager.
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnFlights.setOnClickListener {
            viewModel.onEvent(HistoryBookingEvents.SwitchToFlightsTab)
        }

        binding.btnHotels.setOnClickListener {
            viewModel.onEvent(HistoryBookingEvents.SwitchToHotelsTab)
        }

        // Page changes come only from the tab buttons, through the view model state.
        binding.historyTabsViewPager.isUserInputEnabled = false
        binding.historyTabsViewPager.adapter = adapter

        binding.swipeBookingHistory.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            ),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(
                this,
                R.color.colorTertiary
            )
        )
        binding.swipeBookingHistory.setOnRefreshListener { onRefresh() }
    }

    private fun initObservers() {
        // LiveData delivers the current value at once if one is set, and only while this activity
        // is at least started.
        viewModel.state.observe(this) { state ->
            handleState(state)
        }
    }

    private fun onFlightsTabClicked() {
        // Animates the indicator from one button width back to 0, its resting spot over the
        // flights button; with a width of 300 px it goes 300 to 0.
        var indicatorAnimator = ObjectAnimator.ofFloat(
            binding.btnAnimated,
            "translationX",
            binding.btnFlights.width.toFloat(), 0f
        )
        // Non-English (right-to-left) layouts slide the indicator the other way
        if (FlyAkeedApp.getInstance()?.isEnglish == false)
            indicatorAnimator = ObjectAnimator.ofFloat(
                binding.btnAnimated,
                "translationX",
                -binding.btnFlights.width.toFloat(), 0f
            )
        // A zero duration makes the indicator jump straight to its end value instead of sliding.
        indicatorAnimator.duration = 0
        indicatorAnimator.start()
        binding.tvwLabelAnimated.text = getString(R.string.flights)
        // Page 0 is the flights fragment, the first one added to the adapter.
        binding.historyTabsViewPager.setCurrentItem(0, true)
    }

    private fun onHotelsTabClicked() {
        // Moves the indicator from 0 to the hotels button width plus 11; with a width of 300 px it
        // ends at 311.
        var indicatorAnimator = ObjectAnimator.ofFloat(
            binding.btnAnimated, "translationX",
            0f,
            binding.btnHotels.width.toFloat() + 11
        )

        if (FlyAkeedApp.getInstance()?.isEnglish == false)
            // Right-to-left layouts use the negative width, so 300 px ends at -300.
            indicatorAnimator = ObjectAnimator.ofFloat(
                binding.btnAnimated, "translationX",
                0f,
                -binding.btnHotels.width.toFloat()
            )

        indicatorAnimator.duration = 0
        indicatorAnimator.start()
        binding.tvwLabelAnimated.text = getString(R.string.hotels)
        binding.historyTabsViewPager.setCurrentItem(1, true)
    }

    /**
     * Built lazily on first access in initViews, so the fragments and adapter exist once per
     * activity instance.
     */
    private val adapter: FragmentStateAdapter by lazy {
        val bookingsFragments =
            ArrayList<com.syribex.wcflyakeed.Classes.BaseFragment<*>>().apply {
                add(HistoryFlightsFragment())
                add(HistoryHotelsFragment())
            }
        val result = FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        )
        // Fragments are added in list order, so index 0 is flights and index 1 is hotels, which
        // onRefresh's casts rely on.
        for (bookingsFragment in bookingsFragments)
            result.add(bookingsFragment, bookingsFragments.size.toString())
        result
    }
    private fun handleState(state: HistoryBookingsState) {
        // The spinner mirrors state.isLoading, so it stops only when the view model reports
        // loading done.
        binding.swipeBookingHistory.isRefreshing = state.isLoading
        // Every emission replays the tab transition, even when only isLoading changed.
        when (state.currentTab) {
            is HotelHistoryTab.FlightsTab -> {
                onFlightsTabClicked()
            }
            is HotelHistoryTab.HotelsTab -> {
                onHotelsTabClicked()
            }
        }
    }

    private fun onRefresh() {
        // Requires the state to hold a value; a refresh gesture while already loading does
        // nothing.
        if (!viewModel.state.value!!.isLoading) {
            if (viewModel.state.value!!.currentTab is HotelHistoryTab.FlightsTab) {
                (adapter.getItem(0) as HistoryFlightsFragment).initData()
            } else {
                (adapter.getItem(1) as HistoryHotelsFragment).initData()
            }
        }
    }

    private fun setAppTheme() {
        // Only themes other than the default are recolored; the default keeps the layout's own
        // colors.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            // The color resource is resolved to an actual color before being set on the window.
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            binding.activityHistoricalBookings.setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )

            binding.constraintTabsContainer.setBackgroundTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            binding.btnAnimated.setBackgroundTint(FlyAkeedApp.getInstance()!!.sixthColor)
            binding.btnFlights.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.btnHotels.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.relHistoryTabs.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
        }

    }
}
