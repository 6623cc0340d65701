/*
 * Shows the signed-in user's flight and hotel bookings in one RecyclerView, with pull-to-refresh,
 * a sort and filter screen, and an empty-state panel. getAllBookings and
 * getSortedAndFilteredBookings ask the view model for a count, while the booking lists themselves
 * arrive through LiveData observers that rewrite bookingArrayList, the list the adapter shares.
 * The count decides between the empty panel and the list, and filter-button visibility is sent to
 * the dashboard over EventBus. EventBus filter clicks open FilterUpcomingBookingsActivity, and its
 * result sets strSort and strFilter before one of the two loads runs again. Destinations and
 * cost-centre ids collected from the bookings are saved through the view model.
 */
package com.syribex.wcflyakeed.ui.upcomings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.Bus.DashboardEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.dashboard.FilterUpcomingBookingsActivity
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

@AndroidEntryPoint
class UpcomingBookingsFragment : Hilt_UpcomingBookingsFragment() {

    /**
     * Holds the int passed to newInstance, and stays 0 when the fragment is built without
     * arguments.
     */
    var mParam1 = 0
    /**
     * The view with id fragment_bookings_layout, used as the anchor for every snack bar here, and
     * null until onCreateView runs.
     */
    var mRootView: View? = null
    /**
     * The lateinit views are all bound in onCreateView, so observers and helpers that touch them
     * must not run before it.
     */
    lateinit var rvwBookings: RecyclerView
    lateinit var swipeBookings: SwipeRefreshLayout
    lateinit var adapter: UpcomingBookingsListAdapter
    lateinit var relEmptyBookings: RelativeLayout
    lateinit var imgEmptyBookingsBackground: ImageView
    lateinit var imgEmptyBookingsBackgroundRamadan: ImageView
    lateinit var tvwLargeMessage: TextView
    lateinit var tvwMessage: TextView
    lateinit var btnBookAFlight: Button
    private val TAG = "UpcomingBookingsFrgmnt"
    private val gson = Gson()
    private val viewModel: UpcomingBookingsViewModel by viewModels()
    /**
     * Strings sent to both view-model calls. The literal "null" for sort and "all" for filter mean
     * no sorting and no filtering, which onActivityResult checks to choose between a full reload
     * and a filtered one.
     */
    var strOffset = "false"
    var strSort = "null"
    var strFilter = "all"

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * The value goes into the arguments bundle, so onCreate reads it back even after the
         * system recreates the fragment.
         */
        fun newInstance(param1: Int): UpcomingBookingsFragment {
            val fragment = UpcomingBookingsFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PARAM1, param1)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceFragment: Bundle?) {
        super.onCreate(savedInstanceFragment)
        if (arguments != null) {
            mParam1 = requireArguments().getInt(ARG_PARAM1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or null emission returns early, so it never clears flight entries that are
        // already shown.
        viewModel.upcomingBookingsLiveData.observe(viewLifecycleOwner) { upcomingBookings ->
            if (upcomingBookings.isNullOrEmpty()) return@observe
            relEmptyBookings.visibility = View.GONE
            for (upcomingFlyAkeed in upcomingBookings) {
                // The contains check keeps recentsRoutes free of duplicates across every emission
                // for this fragment instance.
                if (!recentsRoutes.contains(upcomingFlyAkeed.to))
                    recentsRoutes.add(upcomingFlyAkeed.to!!)

                // Only paid corporate bookings with a non-empty purpose id count. Ids are added
                // only while fewer than 5 are held, so once 5 distinct ids are collected, a sixth
                // is never added.
                if (upcomingFlyAkeed.isCorporatePayment) {
                    if (recentCostCenters.size < 5 && upcomingFlyAkeed.purpose_of_travel_id?.isNotEmpty() == true) {
                        if (upcomingFlyAkeed.isPaid) {
                            if (!recentCostCenters.contains(upcomingFlyAkeed.purpose_of_travel_id))
                                recentCostCenters.add(upcomingFlyAkeed.purpose_of_travel_id!!)
                        }
                    }
                }
            }
            // Flight entries are replaced in place rather than reassigned, because it is the same val
            // handed to the adapter, and notifyDataSetChanged follows the change.
            bookingArrayList.removeAll { it.type == Booking.FLIGHT }
            bookingArrayList.addAll(upcomingBookings)
            // flight bookings sort by flight date, hotel bookings by creation date
            bookingArrayList.sortWith { o1, o2 ->
                val o1Time = if (o1.type == Booking.FLIGHT) (o1 as UpcomingBookings).date?.convertToCalendarDate() else (o1 as HotelBookings).date_created?.convertToCalendarDate()
                val o2Time = if (o2.type == Booking.FLIGHT) (o2 as UpcomingBookings).date?.convertToCalendarDate() else (o2 as HotelBookings).date_created?.convertToCalendarDate()
                compareValues(o1Time, o2Time)
            }
            adapter.notifyDataSetChanged()
            viewModel.saveRecentRoutes(recentsRoutes)
            viewModel.saveRecentCostCenters(recentCostCenters)
            // While the view model still reports the request as running, the spinner stays on;
            // checkIfUserHasBookings or a catch block turns it off later.
            if (viewModel.isApiRequestComplete)
                showLoading(false)
        }

        viewModel.hotelBookingsLiveData.observe(viewLifecycleOwner) { hotelBookings ->
            if (hotelBookings.isNullOrEmpty()) return@observe
            // Earlier hotel entries are replaced without sorting, so hotel entries sit after whatever
            // list the other observers last placed.
            bookingArrayList.removeAll { it.type != Booking.FLIGHT }
            bookingArrayList.addAll(hotelBookings)
            adapter.notifyDataSetChanged()
        }

        // History bookings only add destinations to recentsRoutes; they are never added to the
        // displayed list.
        viewModel.historyBookingsLiveData.observe(viewLifecycleOwner) { historyFlyAkeeds ->
            if (historyFlyAkeeds.isNullOrEmpty()) return@observe
            for (historyFlyAkeed in historyFlyAkeeds) {
                if (!recentsRoutes.contains(historyFlyAkeed.to))
                    recentsRoutes.add(historyFlyAkeed.to!!)
            }
            viewModel.saveRecentRoutes(recentsRoutes)
        }

        // The observer is removed with the view; getString below is only reached while
        // isActivityAdded holds.
        viewModel.liveDataFilterResult.observe(viewLifecycleOwner) {
            // An empty result shows the no-results panel and hides the Book a Flight button. A
            // non-empty one replaces the whole list, flights and hotels alike.
            if (it == null) return@observe
            showLoading(false)
            if (it.isEmpty()) {
                btnBookAFlight.visibility = View.GONE
                if (isActivityAdded) {
                    setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
                }
            } else {
                relEmptyBookings.visibility = View.GONE
                bookingArrayList.clear()
                bookingArrayList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        // Observers are registered first, then the first load starts; getAllBookings needs
        // viewLifecycleOwner, which exists only once the view is created.
        getAllBookings()
        setFireBaseAnalytics()
    }

    private fun setFireBaseAnalytics() {
        // Reports this screen to Firebase Analytics under the show_upcoming name.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics.setCurrentScreen(
            activity as Activity,
            FirebaseScreenNames.show_upcoming.name,
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceFragment: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView =
            inflater.inflate(R.layout.fragment_bookings_layout, container, false)
        mRootView = rootView.findViewById(R.id.fragment_bookings_layout)
        rvwBookings = rootView.findViewById(R.id.rvwBookings)
        swipeBookings = rootView.findViewById(R.id.swipeBookings)
        relEmptyBookings = rootView.findViewById(R.id.relEmptyBookings)
        imgEmptyBookingsBackground = rootView.findViewById(R.id.imgEmptyBookingsBackground)
        imgEmptyBookingsBackgroundRamadan = rootView.findViewById(R.id.imgEmptyBookingsBackgroundRamadan)
        tvwLargeMessage = rootView.findViewById(R.id.tvwLargeMessage)
        tvwMessage = rootView.findViewById(R.id.tvwMessage)
        btnBookAFlight = rootView.findViewById(R.id.btnBookAFlight)

        // Both empty-state images are loaded up front; setRecyclerViewError later chooses which
        // one is visible.
        Picasso.get().load(R.drawable.img_empty_bookings).into(imgEmptyBookingsBackground)
        Picasso.get().load(R.drawable.img_empty_bookings_ramadan).into(imgEmptyBookingsBackgroundRamadan)

        // The layout manager gets the application context, so it holds no reference to the
        // activity.
        val mLayoutManager = WrapContentLinearLayoutManager(requireContext().applicationContext)
        rvwBookings.layoutManager = mLayoutManager
        // Tells RecyclerView that changes to its items do not change its own size.
        rvwBookings.setHasFixedSize(true)
        val upcomingBookingsListener: UpcomingBookingsListAdapter.OnUpcomingBookingClickListener =
            object : UpcomingBookingsListAdapter.OnUpcomingBookingClickListener {

                override fun onUpcomingBookingClick(item: UpcomingBookings) {
                    goToFlightBookingDetails(item)
                }
                override fun onHotelBookingClick(item: HotelBookings) {
                    goToHotelBookingDetails(item)
                }
            }
        // bookingArrayList is declared at the bottom of the class, but its initializer runs when
        // the fragment is constructed, so it already exists here.
        adapter = UpcomingBookingsListAdapter(requireActivity(), bookingArrayList, upcomingBookingsListener)
        swipeBookings.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
            ContextCompat.getColor(requireActivity(), R.color.colorAccent), ContextCompat.getColor(requireActivity(), R.color.colorTertiary))
        // A pull resets sort and filter to their "no sort, no filter" values and reloads
        // everything, so a swipe drops any active filter.
        swipeBookings.setOnRefreshListener {
            strSort = "null"
            strFilter = "all"
            getAllBookings()
        }
        rvwBookings.adapter = adapter
        setAppTheme()
        return rootView
    }

    /**
     * Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
     * destroyed.
     */
    private fun goToFlightBookingDetails(upcomingFlyAkeed: UpcomingBookings) {
        lifecycleScope.launch {
            var intent = Intent(requireContext(), BookingDetailsActivity::class.java)
            // A version "2" booking with a zero total that is not processing, not in payment error
            // and not paid opens the quick details screen, with the booking passed as JSON.
            if (upcomingFlyAkeed.version == "2" && upcomingFlyAkeed.totalAmount == 0.0 && !upcomingFlyAkeed.isProcessing && !upcomingFlyAkeed.isPaymentError && !upcomingFlyAkeed.isPaid) {
                intent = Intent(requireContext(), QuickBookingDetailsActivity::class.java)
                intent.putExtra("WAITLIST_DETAILS", gson.toJson(upcomingFlyAkeed))
            }
            // Lower-casing with Locale.ENGLISH makes a status such as "Waiting" match "waiting"
            // whatever the device locale.
            val booking_status = upcomingFlyAkeed.status?.lowercase(Locale.ENGLISH)
            val isWaiting = booking_status == "waiting"
            val bookingId = upcomingFlyAkeed.bookingid
            intent.putExtra("DETAILS_ONLY", true)
            intent.putExtra("WAITING", isWaiting)
            intent.putExtra("BOOKING_ID", upcomingFlyAkeed.bookingid)

            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Online, the details screen always opens. Offline, it opens only if details were
            // saved locally: version "3" is looked up through the view model and version "2" in
            // Realm. Offline bookings of any other version do nothing.
            if (activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)) {
                startActivity(intent)
            } else if (upcomingFlyAkeed.version == "3") {
                val bookingDetails = viewModel.getBookingDetailsByBookingId(bookingId)
                if (bookingDetails == null) {
                    SystemLib.showSnackBarError(mRootView, getString(R.string.no_data_saved_in_this_booking), -1)
                } else {
                    startActivity(intent)
                }
            } else if (upcomingFlyAkeed.version == "2") {
                val realmLib = RealmLib(requireContext().applicationContext)
                val bookingDetails = realmLib.getBookingDetailsById(bookingId)
                if (bookingDetails == null) {
                    SystemLib.showSnackBarError(mRootView, getString(R.string.no_data_saved_in_this_booking), -1)
                } else {
                    startActivity(intent)
                }
            }
        }
    }

    private fun goToHotelBookingDetails(hotelBooking: HotelBookings) {
        // The hotel screen receives only the booking id.
        val intent = Intent(activity, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", hotelBooking.bookingid)
        this@UpcomingBookingsFragment.startActivity(intent)
    }

    /**
     * Called with the count from getAllBookings. For a logged-in user, 0 shows the no-bookings
     * panel and hides the filter button, and any other count hides the panel and shows the button.
     * A logged-out user gets the login prompt.
     */
    private fun checkIfUserHasBookings(nResult: Int) {
        swipeBookings.isRefreshing = false
        val flyAkeedApp = FlyAkeedApp.getInstance()
        if (flyAkeedApp?.isUserLogged() == true) {
            if (nResult == 0) {
                displayEmptyBookingsUI(getString(R.string.no_bookings_found),  getString(R.string.please_add_bookings))
            } else {
                relEmptyBookings.visibility = View.GONE
                showFilterButton()
            }
        } else {
            displayEmptyBookingsUI(getString(R.string.no_bookings_found), getString(R.string.please_login_to_sync_bookings))
        }
    }

    private fun showFilterButton() {
        // The same dashboardEvent object is changed and posted every time. This fragment also
        // subscribes while started, so the post reaches onDashboardEvent too, which acts only on
        // EVENT_CLICK_FILTER_BOOKINGS.
        dashboardEvent.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent.btnFilterBookingsVisibility = View.VISIBLE
        EventBus.getDefault().post(dashboardEvent)
    }

    /**
     * The filter button is hidden in every case, but the panel is filled only while the fragment
     * is attached, because getString and the views need that.
     */
    private fun displayEmptyBookingsUI(largeMsg: String, subMsg: String) {
        hideFilterButton()
        if (isActivityAdded)
            setRecyclerViewError(largeMsg, subMsg)
    }

    private fun hideFilterButton() {
        dashboardEvent.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent.btnFilterBookingsVisibility = View.GONE
        EventBus.getDefault().post(dashboardEvent)
    }

    /**
     * A logged-out user gets the login prompt and no request is made. A missing token or language
     * is sent as an empty string.
     */
    private fun getAllBookings() {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        if (flyAkeedApp?.isUserLogged() == true) {
            // viewLifecycleOwner's scope cancels the request when the view is destroyed, so no
            // observer or view update runs after that.
            viewLifecycleOwner.lifecycleScope.launch {
                relEmptyBookings.visibility = View.GONE
                showLoading(true)
                try {
                    val result: Int = viewModel.getAllBookings(
                        FlyAkeedApp.getInstance()?.loggedUser?.token ?: "",
                        FlyAkeedApp.getInstance()?.defaultLang ?: "",
                        strOffset, strSort, strFilter
                    )
                    checkIfUserHasBookings(result)
                } catch (e: ApiException) {
                    // For ApiException and NoInternetException, the full-screen error appears only
                    // when nothing is listed. With bookings already shown, for example three
                    // flights, a snack bar appears and the list stays.
                    showLoading(false)
                    if (bookingArrayList.isEmpty()) {
                        displayEmptyBookingsUI(getString(R.string.something_went_wrong), e.message ?: getString(R.string.please_try_again))
                    } else {
                        SystemLib.showSnackBarError(mRootView, e.message ?: getString(R.string.something_went_wrong_sorry), 0)
                    }
                    Log.e(TAG, e.message + " @ viewModel.getAllBookings()")
                } catch (e: NoInternetException) {
                    showLoading(false)
                    if (bookingArrayList.isEmpty()) {
                        displayEmptyBookingsUI(getString(R.string.no_internet_connection), e.message ?: getString(R.string.please_try_again))
                    } else {
                        SystemLib.showSnackBarError(mRootView, e.message ?: getString(R.string.something_went_wrong_sorry), 0)
                    }
                    Log.e(TAG, e.message + " @ viewModel.getAllBookings()")
                } catch (e: ApiRequestException) {
                    // ApiRequestException always shows a snack bar and never the empty panel, even
                    // when the list is empty.
                    showLoading(false)
                    SystemLib.showSnackBarError(mRootView, getString(R.string.something_went_wrong_sorry), 0)
                    Log.e(TAG, e.message + " @ viewModel.getAllBookings()")
                }
            }
        } else {
            displayEmptyBookingsUI(getString(R.string.no_bookings_found), getString(R.string.please_login_to_sync_bookings))
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice. Registering only between onStart and onStop means filter clicks are not
        // received while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isActivityAdded && resultCode == Activity.RESULT_OK) {
            // 111 matches the request code used in onDashboardEvent.
            if (requestCode == 111) {
                if (data != null) {
                    // Missing extras fall back to the "no sort" and "no filter" values. If both
                    // come back at those values the full list reloads; any other pair, such as a
                    // chosen sort with filter "all", takes the filtered path.
                    strSort = data.getStringExtra("key_selected_sort") ?: "null"
                    strFilter = data.getStringExtra("key_selected_filter") ?: "all"
                    if (strSort == "null" && strFilter == "all") {
                        getAllBookings()
                    } else {
                        getSortedAndFilteredBookings()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The filtered list itself arrives through the liveDataFilterResult observer, which also stops
     * the spinner. A count of 0 shows the no-results panel and hides the filter button.
     */
    private fun getSortedAndFilteredBookings() {
        viewLifecycleOwner.lifecycleScope.launch {
            relEmptyBookings.visibility = View.GONE
            showLoading(true)
            try {
                val result = viewModel.filterUpcomingBookings(
                    FlyAkeedApp.getInstance()?.loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: "",
                    strOffset, strSort, strFilter
                )
                if (result == 0)
                    displayEmptyBookingsUI(getString(R.string.no_results_found), getString(R.string.no_results_filter))
            } catch (e: ApiException) {
                showLoading(false)
                SystemLib.showSnackBarError(mRootView, e.message ?: getString(R.string.something_went_wrong_sorry), 0)
            } catch (e: NoInternetException) {
                showLoading(false)
                SystemLib.showSnackBarError(mRootView, e.message ?: getString(R.string.something_went_wrong_sorry), 0)
            }
        }
    }

    /**
     * The swipe-refresh spinner is the only loading indicator on this screen.
     */
    fun showLoading(isShow: Boolean) {
        swipeBookings.isRefreshing = isShow
    }

    /**
     * The Ramadan flag picks which background image shows. The click listener is replaced on every
     * call, not added again, and the spinner is stopped because an error state ends any load.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        if (FlyAkeedApp.getInstance()?.isRamadanTheme == true) {
            imgEmptyBookingsBackground.visibility = View.GONE
            imgEmptyBookingsBackgroundRamadan.visibility = View.VISIBLE
        } else {
            imgEmptyBookingsBackground.visibility = View.VISIBLE
            imgEmptyBookingsBackgroundRamadan.visibility = View.GONE
        }
        btnBookAFlight.setOnClickListener {
            startActivity(Intent(activity, SearchFlightActivity::class.java))
        }
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyBookings.visibility = View.VISIBLE
        swipeBookings.isRefreshing = false
    }

    /**
     * Delivered on the main thread, so it can start an activity directly. The current sort and
     * filter are sent so the filter screen opens with them already selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(event: DashboardEvent) {
        if (isActivityAdded) {
            if (event.eventMode == DashboardEvent.EVENT_CLICK_FILTER_BOOKINGS) {
                val intent = Intent(activity, FilterUpcomingBookingsActivity::class.java)
                intent.putExtra("key_selected_sort", strSort)
                intent.putExtra("key_selected_filter", strFilter)
                //noinspection deprecation
                startActivityForResult(intent, 111)
            }
        }
    }

    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // Only themes other than FLYAKEED tint the Book a Flight button, using the app's
        // ninthColor.
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
            btnBookAFlight.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    /**
     * Guards getString and startActivity calls, which need the fragment to be attached to an
     * activity.
     */
    private val isActivityAdded: Boolean
        get() = activity != null && isAdded

    private val dashboardEvent: DashboardEvent = DashboardEvent()
    /**
     * Holds UpcomingBookings and HotelBookings together, told apart by type. It is the list the
     * adapter reads, so it must be changed in place and never reassigned.
     */
    private val bookingArrayList = ArrayList<Booking>()
    /**
     * Destinations collected from upcoming and history bookings. The list grows for the life of
     * the fragment and is saved whole after each emission.
     */
    private val recentsRoutes = ArrayList<String>()
    private val recentCostCenters = ArrayList<String>()
}
