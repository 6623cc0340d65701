/*
 * Shows past bookings in a RecyclerView inside a swipe-to-refresh layout, and a tap opens a
 * details screen for the booking. Sort and filter choices come back from
 * FilterHistoryBookingsActivity as indices. onActivityResult maps them to the strSort and
 * strFilter strings, resets nOffset and calls getHistoryBookings. The scroll listener shares
 * isScrolling with onScrollStateChanged: a touch drag sets it, and reaching the last row clears
 * it, shows an indefinite snackbar, sets isInitiateLazyLoading and calls getHistoryBookings.
 * showLoading drives the refresh spinner and dismisses that snackbar once loading ends.
 */
package com.syribex.wcflyakeed.ui.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import kotlinx.android.synthetic.main.activity_historical_bookings.*

@AndroidEntryPoint
class HistoryBookingsActivity : Hilt_HistoryBookingsActivity() {

    companion object {
        /**
         * Request code that onActivityResult checks to recognise results from the sort and filter
         * screen.
         */
        private const val REQUEST_SORT_FILTER: Int = 999
    }

    // The base context is wrapped by LocaleManager before anything is inflated, so this activity's
    // resources use the locale it returns.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    // These three counters are rewritten on every onScrolled call and used only for the
    // end-of-list check.
    private var nScrollOutItems: Int = 0
    private var nTotalItems: Int = 0
    private var nCurrentItems: Int = 0
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private val viewModel by viewModels<HistoryBookingsViewModel>()

    // Paging offset, set back to 0 whenever a new sort or filter is applied.
    private var nOffset: Int = 0
    // The text "null" is what sort index 0 maps to, not a Kotlin null.
    var strSort: String = "null"
    var strFilter: String = "all" //booked, cancel, expired, error
    // The indices are sent to the filter screen so it can show the current choice, and they are
    // replaced by the values it returns.
    private var nSortIndex: Int = 0
    private var nFilterIndex: Int = 0
    private var adapter: HistoryBookingsListAdapter? = null

    // Backing list handed to the adapter in setUpRecyclerView.
    private var historyArrayList: ArrayList<HistoryBookings> = ArrayList()

    // Set to true only by the scroll listener, just before it asks for the next page.
    private var isInitiateLazyLoading: Boolean = false

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var loggedUser: LoginOtpResponse.User? = null
    lateinit var snackbarNoResults: Snackbar
    var snackBarLazyLoad: Snackbar? = null
    val gson = Gson()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_historical_bookings)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@HistoryBookingsActivity)
        firebaseAnalytics.setCurrentScreen(this@HistoryBookingsActivity, FirebaseScreenNames.booking_history.name, null)
        mLayoutManager = WrapContentLinearLayoutManager(this)

        val app: FlyAkeedApp? = FlyAkeedApp.getInstance()
        loggedUser = app?.loggedUser

        // Built once with the root layout as anchor, so it can be shown again without being
        // recreated.
        snackbarNoResults = Snackbar.make(activity_historical_bookings, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))

        btnBack.setOnClickListener {
            onBackPressed()
        }

        swipeHistory.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary)
        )

        // Hides the empty-state panel so it does not stay on screen during a manual refresh.
        swipeHistory.setOnRefreshListener {
            relEmptyBookings.visibility = View.GONE
            getHistoryBookings()
        }

        btnFilterHistory.setOnClickListener {
            val intent = Intent(this@HistoryBookingsActivity, FilterHistoryBookingsActivity::class.java)
            intent.putExtra("SORT_INDEX", nSortIndex)
            intent.putExtra("FILTER_INDEX", nFilterIndex)
            startActivityForResult(intent, REQUEST_SORT_FILTER)
        }
        Picasso.get().load(R.drawable.img_empty_bookings).into(imgEmptyBookingsBackground)

        // This runs before setUpRecyclerView, so adapter is still null at this point.
        getHistoryBookings()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        adapter = HistoryBookingsListAdapter(this@HistoryBookingsActivity, historyArrayList, object : HistoryBookingsListAdapter.OnItemClickListener {
            override fun onClickItem(history: HistoryBookings, pos: Int) {
                val isWaiting: Boolean = history.isWaiting
                var intent =  Intent(this@HistoryBookingsActivity, BookingDetailsActivity::class.java)

                // The quick details screen is used only when version is "2", the total is 0.0 and
                // every status flag is false. For example, version "2" with amount 0.0 and isHold
                // true still opens BookingDetailsActivity.
                if (history.version == "2" && history.totalAmount == 0.0
                        && !history.isProcessing && !history.isPaymentError
                        && !history.isPaid && !history.isHold && !history.isVoided) {
                    intent =  Intent(this@HistoryBookingsActivity, QuickBookingDetailsActivity::class.java)
                }

                intent.putExtra("BOOKING_ID", history.bookingid)
                intent.putExtra("DETAILS_ONLY", true)
                intent.putExtra("WAITING", isWaiting)
                intent.putExtra("IS_HISTORY_DETAILS", true)
                // The whole booking is serialised to JSON with Gson and passed to the details
                // screen.
                intent.putExtra("HISTORY", gson.toJson(history))
                startActivity(intent)
            }
        })

        rvwHistory.layoutManager = mLayoutManager
        rvwHistory.itemAnimator = SlideInLeftAnimator()
        rvwHistory.setHasFixedSize(true)
        rvwHistory.adapter = adapter

        rvwHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Worked case: 6 rows attached, first visible position 9 and 15 items in total
                // gives 6 + 9 = 15, which triggers the next page.
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()

                // reached the end of the list after a user scroll: load the next page
                if (isScrolling && (nCurrentItems + nScrollOutItems == nTotalItems)) {
                    // Cleared here so that later onScrolled calls at the bottom do not fire again
                    // until a new touch drag.
                    isScrolling = false

                    // Any snackbar already shown is dismissed before its reference is replaced, so
                    // it is not left on screen.
                    if (snackBarLazyLoad?.isShown == true) {
                        snackBarLazyLoad?.dismiss()
                    }

                    snackBarLazyLoad = Snackbar.make(activity_historical_bookings, getString(R.string.getting_all_your_bookings), Snackbar.LENGTH_INDEFINITE)
                    snackBarLazyLoad?.show()

                    isInitiateLazyLoading = true
                    getHistoryBookings()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value (1) as RecyclerView's dragging
                // state. Only a finger drag arms the check, not settling or idle.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })
    }

    // Declared below its use in the listener, which Kotlin allows for properties.
    private var isScrolling: Boolean = false
    private fun getHistoryBookings() {

    }

    private fun showEmptyError(largeMsg: String, subMsg: String) {
        // Exactly one of the two background images is visible, chosen by the app-wide theme flag.
        if (FlyAkeedApp.getInstance()?.isRamadanTheme == true) {
            imgEmptyBookingsBackground.visibility = View.GONE
            imgEmptyBookingsBackgroundRamadan.visibility = View.VISIBLE
        } else {
            imgEmptyBookingsBackground.visibility = View.VISIBLE
            imgEmptyBookingsBackgroundRamadan.visibility = View.GONE

        }

        // The listener is set again on each call and opens the flight search screen.
        btnBookAFlight.setOnClickListener {
            startActivity(Intent(this@HistoryBookingsActivity, SearchFlightActivity::class.java))
        }

        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyBookings.visibility = View.VISIBLE
    }

    // Passing true starts the spinner and hides the empty panel. Passing false stops the spinner
    // and dismisses the paging snackbar.
    fun showLoading(isShow: Boolean) {

        if (isShow) {
            swipeHistory.isRefreshing = true
            relEmptyBookings.visibility = View.GONE
        } else {
            swipeHistory.isRefreshing = false
        }


        if (!isShow) {
            if (snackBarLazyLoad?.isShown == true) {
                snackBarLazyLoad?.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for REQUEST_SORT_FILTER with non-null data is handled. Every call
        // still reaches super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SORT_FILTER) {
                if (data != null) {
                    nSortIndex = data.getIntExtra("SORT_INDEX", 0)
                    nFilterIndex = data.getIntExtra("FILTER_INDEX", 0)
                    setFilterBadge(data.getIntExtra("NUM_OF_FILTER", 0))

                    // The defaults are reset before the mapping, so an unmatched index keeps them.
                    // For example, sort index 5 leaves strSort as "null".
                    nOffset = 0
                    strSort = "null"
                    strFilter = "all" //booked, cancel, expired, error

                    when (nSortIndex) {
                        0 -> strSort = "null"
                        1 -> strSort = "departure"
                        2 -> strSort = "destination"
                    }

                    when (nFilterIndex) {
                        0 -> strFilter = "all" //booked, cancel, expired, error
                        1 -> strFilter = "cancel"
                        2 -> strFilter = "expired"
                        3 -> strFilter = "booked"
                        4 -> strFilter = "error"
                    }

                    // Called after the offset reset, so the request starts again from offset 0
                    // with the new sort and filter.
                    getHistoryBookings()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setFilterBadge(nCount: Int) {
        // Plays a 500 ms rubber-band animation on the button, then swaps its icon for one badged
        // with the filter count.
        YoYo.with(Techniques.RubberBand).duration(500).playOn(btnFilterHistory)
        // maximumCounter(99) caps the number shown on the badge.
        btnFilterHistory.setImageDrawable(
                DrawableBadge.Builder(this)
                        .drawableResId(R.drawable.ic_filter_white)
                        .badgeColor(R.color.colorTertiaryDark)
                        .badgeSize(R.dimen.badge_size)
                        .badgePosition(BadgePosition.TOP_RIGHT)
                        .textColor(R.color.white)
                        .showBorder(true)
                        .badgeBorderColor(R.color.white)
                        .badgeBorderSize(R.dimen.badge_border_size)
                        .maximumCounter(99)
                        .build().get(nCount))
    }
}
