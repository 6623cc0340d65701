/*
 * Shows the hotel results for one search. The first page is taken from the hotels response cached
 * on FlyAkeedApp, and later pages are appended as the user drags to the end of the list. onCreate
 * reads the search parameters from the Intent extras, overlays some of them from the saved-state
 * bundle, and then calls reallyCreate to wire the views, the adapter and the scroll listener.
 * Filtering round-trips through FilterHotelsActivity. Its result either restores the cached first
 * page or sends a server filter request whose results replace the list. The shared isFiltered flag
 * blocks pagination while a filter result is on screen.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.HotelsListAdapter
import com.syribex.wcflyakeed.BuildConfig
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.HotelsApiModels.FilterHotelsResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.HotelsApiModels.PaginationHotelListResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge

import java.io.IOException

import kotlinx.android.synthetic.main.activity_hotels.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search parameters, paging counters and filter selections live in mutable fields. The lifecycle
 * callbacks, the scroll listener and the Retrofit callbacks below all read and write them.
 */
class HotelsActivity : MyMainCompatActivity() {

    val TAG = "HotelsActivity"
    /**
     * Request code that onActivityResult checks to recognise a result from FilterHotelsActivity.
     */
    private val REQUEST_HOTEL_FILTER = 1

    /**
     * Assigned in reallyCreate before the scroll listener is registered. The listener reads it on
     * every scroll, so it must not be used before reallyCreate runs.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    /**
     * This same list instance is handed to HotelsListAdapter. Each clear or addAll below is
     * followed by notifyDataSetChanged so the RecyclerView redraws.
     */
    var hotelsList = ArrayList<Hotel>()
    val gson = Gson()

    private var checkIn = ""
    private var checkOut = ""
    /**
     * Parsed from JSON in the extras or the saved state. It stays null when that JSON string is
     * empty, but reallyCreate dereferences it with !!, so a city is required.
     */
    private var cityCountrySelected: HotelsCityResponse.Data? = null
    private var nRooms: Int = 0
    private var nNumOfNights: Int = 0
    private var nGuests: Int = 0
    private var nChild: Int = 0
    private var nAdult: Int = 0
    private var strSupplierCode: String? = null
    /**
     * Holds an ArrayList<String> when BuildConfig.SUPPLIER is "5" or "6", and a String otherwise.
     * Every read and write below branches on the same check so the type stays consistent.
     */
    private var strPax: Any? = null
    private var sessionID = ""

    /**
     * Set when the user starts dragging and cleared as soon as a page load is triggered. A single
     * drag that reaches the end therefore starts at most one pagination request.
     */
    private var isScrolling = false
    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    /**
     * Number of the last page shown. It starts at 1 because the cached response already holds the
     * first page, and the next request asks for nPageSelected + 1.
     */
    private var nPageSelected = 1

    /**
     * True while the list shows server filter results. The scroll listener then skips pagination,
     * and a reset from the filter screen sets it back to false.
     */
    var isFiltered = false
    private var snackBarLoading: TSnackbar? = null
    var snackBarLazyLoad: Snackbar? = null

    /**
     * Index chosen on the filter screen. performSortAndFilter maps it to an order_by string, and 0
     * or any unmapped value means ascending price.
     */
    private var nIndexSortSelected = 0
    /**
     * The default prices bound the slider on the filter screen, and the selected prices are the
     * current choice. Both pairs start equal to the MIN_PRICE and MAX_PRICE extras.
     */
    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0
    /**
     * Rebuilt from the star flags before every filter request.
     */
    var lstStarsSelected: MutableList<String> = ArrayList()
    /**
     * Every star flag starts true, so a first filter request includes all star classes unless the
     * user clears some.
     */
    var isFiveStarSelected = true
    var isFourStarSelected = true
    var isThreeStarSelected = true
    var isTwoStarSelected = true
    var isOneStarSelected = true
    var isNoStarSelected = true

    var strHotelSearchFilter = ""

    private var adapter: HotelsListAdapter? = null

    /**
     * First-page response cached on the app object. It supplies the rows restored on filter reset,
     * plus the pagination cid and the pages_2 limit.
     */
    var hotelsResponse: HotelsResponse? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Closes this screen when a broadcast with the FINISH_HOTELS_LIST action arrives. It is
     * registered at the end of onCreate and unregistered in onDestroy.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_HOTELS_LIST))
                finish()
        }
    }

    /**
     * Order matters here. setContentView must run before setSupportActionBar and setAppTheme,
     * because both use the synthetic views. setAppTheme also dereferences supportActionBar, so it
     * must follow setSupportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotels)
        setSupportActionBar(toolbarHotels)
        setAppTheme()
        EventBus.getDefault().register(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)


        // The slide direction is mirrored for non-English layouts, and finish plays the reverse
        // pair.
        if (FlyAkeedApp.instance!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            val hotelCity = extras.getString("CITY", "")
            checkIn = extras.getString("CHECK_IN", "")
            checkOut = extras.getString("CHECK_OUT", "")
            nRooms = extras.getInt("ROOMS", 0)
            // Nights default to 1 while the other counts default to 0. With no extras,
            // setCityGuestsAndNight would therefore show one night and zero guests.
            nNumOfNights = extras.getInt("NUM_OF_NIGHTS", 1)
            nGuests = extras.getInt("GUEST_QTY", 0)
            nChild = extras.getInt("CHILD_GUESTS", 0)
            nAdult = extras.getInt("ADULT_GUESTS", 0)
            strSupplierCode = extras.getString("SUPPLIER_CODE", "")

            // PAX is a string list for suppliers 5 and 6
            strPax = if (BuildConfig.SUPPLIER == "5" || BuildConfig.SUPPLIER == "6")
                // getStringArrayList gives null for a missing key, and reallyCreate later applies
                // !! to strPax. For suppliers 5 and 6, PAX must therefore be present.
                extras.getStringArrayList("PAX")
            else extras.getString("PAX", "")

            sessionID = extras.getString("SESSION_ID", "")
            defaultMinPrice = extras.getDouble("MIN_PRICE", 0.0)
            defaultMaxPrice = extras.getDouble("MAX_PRICE", 0.0)
            // The selected range starts as the full default range, so no price narrowing applies
            // until the filter screen returns.
            dSelectedMinPrice = defaultMinPrice
            dSelectedMaxPrice = defaultMaxPrice

            if (hotelCity.length > 0)
                cityCountrySelected = gson.fromJson(hotelCity, HotelsCityResponse.Data::class.java)
        }

        // Only rooms, dates, supplier code, PAX, adults, children and city are saved. Nights,
        // guest count, session ID and prices come from the extras alone.
        if (savedInstanceState != null) {
            nRooms = savedInstanceState.getInt("STATE_ROOMS", 0)
            checkIn = savedInstanceState.getString("STATE_CHECK_IN", "")
            checkOut = savedInstanceState.getString("STATE_CHECK_OUT", "")
            strSupplierCode = savedInstanceState.getString("STATE_SUPPLIER_CODE", "")
            // PAX is a string list for suppliers 5 and 6
            strPax = if (BuildConfig.SUPPLIER == "5" || BuildConfig.SUPPLIER == "6")
                savedInstanceState.getStringArrayList("STATE_PAX")
            else savedInstanceState.getString("STATE_PAX", "")
            nAdult = savedInstanceState.getInt("STATE_ADULTS", 0)
            nChild = savedInstanceState.getInt("STATE_CHILD", 0)
            val hotelCity = savedInstanceState.getString("STATE_CITY", "")
            if (hotelCity.length > 0)
                cityCountrySelected = gson.fromJson(hotelCity, HotelsCityResponse.Data::class.java)
        }

        // Runs after both sources are applied, so the adapter and the header texts receive the
        // final values.
        reallyCreate()

        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.FINISH_HOTELS_LIST)))
    }

    /**
     * Undoes both registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    /**
     * The casts rely on strPax holding the type picked by the same SUPPLIER check used in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("STATE_ROOMS", nRooms)
        outState.putString("STATE_CHECK_IN", checkIn)
        outState.putString("STATE_CHECK_OUT", checkOut)
        outState.putString("STATE_SUPPLIER_CODE", strSupplierCode)
        // PAX is a string list for suppliers 5 and 6
        if (BuildConfig.SUPPLIER == "5" || BuildConfig.SUPPLIER == "6")
            outState.putStringArrayList("STATE_PAX", strPax as java.util.ArrayList<String>)
        else outState.putString("STATE_PAX", strPax as String)

        outState.putString("STATE_CITY", gson.toJson(cityCountrySelected))
        outState.putInt("STATE_ADULTS", nAdult)
        outState.putInt("STATE_CHILD", nChild)

        super.onSaveInstanceState(outState)
    }

    /**
     * This runs after onCreate and onStart, when reallyCreate has already copied the values into
     * the adapter. Values re-read here only affect later reads, such as the next save.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        nRooms = savedInstanceState.getInt("STATE_ROOMS", 1)
        checkIn = savedInstanceState.getString("STATE_CHECK_IN", "")
        checkOut = savedInstanceState.getString("STATE_CHECK_OUT", "")
        // PAX is a string list for suppliers 5 and 6
        strPax = if (BuildConfig.SUPPLIER == "5" || BuildConfig.SUPPLIER == "6")
            savedInstanceState.getStringArrayList("STATE_PAX")
        else savedInstanceState.getString("STATE_PAX", "")
        strSupplierCode = savedInstanceState.getString("STATE_SUPPLIER_CODE", "")
        nAdult = savedInstanceState.getInt("STATE_ADULTS", 0)
        nChild = savedInstanceState.getInt("STATE_CHILD", 0)
        val hotelCity = savedInstanceState.getString("STATE_CITY", "")
        if (hotelCity.length > 0)
            cityCountrySelected = gson.fromJson(hotelCity, HotelsCityResponse.Data::class.java)
    }

    /**
     * Redraws the badge from the count stored on the app object, so it is current whenever the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.display_hotels.name, null)
        setAkeedCareBadge(FlyAkeedApp.instance!!.akeedCareBadgeCount)
    }

    /**
     * Plays the reverse of the opening slide for the current language.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.instance!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Sets up the views in order: click handlers, adapter configuration, layout manager, scroll
     * listener, header texts, and then the first page of results.
     */
    private fun reallyCreate() {
        btnBack.setOnClickListener {
            onBackPressed()
        }

        btnFilterHotels.setOnClickListener {
            goToFilterHotelsPage()
        }

        adapter = HotelsListAdapter(hotelsList, this)
        adapter?.numOfNights = nNumOfNights
        adapter?.numOfRooms = nRooms
        adapter?.strCheckIn = checkIn
        adapter?.strCheckOut = checkOut
        adapter?.nAdults = nAdult
        adapter?.nChildren = nChild
        // Applying !! here makes a null PAX fail at startup rather than later inside the adapter.
        adapter?.strPax = strPax!!

        mLayoutManager = WrapContentLinearLayoutManager(this)
        Glide.with(this).load(R.drawable.img_empty_hotels).into(imgEmptyHotels)

        rvwHotels.layoutManager = mLayoutManager
        rvwHotels.setHasFixedSize(true)

        btnAkeedCareHotel.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        // Detects the end of the list. For example, with 5 child views, the first visible position
        // at 15 and 20 items, 5 + 15 == 20 triggers a load.
        rvwHotels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()

                // Pagination is skipped while filter results are shown, because they come from a
                // separate request with no page counter.
                if (!isFiltered) {
                    if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                        isScrolling = false

                        // Dismisses any earlier pagination snackbar before the indefinite loading
                        // one is shown. The Retrofit callback dismisses this one when the request
                        // ends.
                        if (snackBarLazyLoad != null)
                            snackBarLazyLoad?.dismiss()

                        //Call Pagination
                        snackBarLazyLoad = Snackbar.make(activity_hotels, getString(R.string.searching_hotel_deals), Snackbar.LENGTH_INDEFINITE)
                        snackBarLazyLoad?.show()

                        getHotelListPagination()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The AbsListView constant has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this arms pagination when a finger drag
                // begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })

        rvwHotels.adapter = adapter

        // English shows the en city and country. Otherwise the ar values are used, falling back
        // field by field to en when an ar value is empty.
        tvwLocation.text = if (FlyAkeedApp.instance!!.isEnglish())
            cityCountrySelected!!.en?.name + ", " + cityCountrySelected!!.en?.country
        else {
            var city = cityCountrySelected!!.en?.name
            var country = cityCountrySelected!!.en?.country
            if (!TextUtils.isEmpty(cityCountrySelected!!.ar?.name)) {
                city = cityCountrySelected!!.ar?.name
            }
            if (!TextUtils.isEmpty(cityCountrySelected!!.ar?.country)) {
                country = cityCountrySelected!!.ar?.country
            }
            "$city, $country"
        }

        // When the cached response or its data is null, no rows load and the empty panel stays
        // hidden. An empty hotel list shows the no-hotels message instead.
        hotelsResponse = FlyAkeedApp.instance!!.hotelsListResponse
        if (hotelsResponse != null && hotelsResponse?.data != null) {
            if (hotelsResponse?.data!!.hotels.size > 0) {
                // The settings are assigned before the rows are added so that the first redraw has
                // them.
                adapter?.hotelsSettings = hotelsResponse?.data?.settings
                hotelsList.addAll(hotelsResponse?.data!!.hotels)
                adapter?.notifyDataSetChanged()
            }else{
                setRecyclerViewError(getString(R.string.no_hotels_found), getString(R.string.unable_to_load_hotels))
            }
        }

        setDatesChecked()
        setCityGuestsAndNight()
    }

    private fun goToFilterHotelsPage() {
        val filterIntent = Intent(this, FilterHotelsActivity::class.java)
        filterIntent.putExtra("SORT_INDEX", nIndexSortSelected)
        filterIntent.putExtra("HOTEL_NAME", strHotelSearchFilter)
        filterIntent.putExtra("MIN_PRICE", defaultMinPrice)
        filterIntent.putExtra("MAX_PRICE", defaultMaxPrice)
        filterIntent.putExtra("SELECTED_MIN_PRICE", dSelectedMinPrice)
        filterIntent.putExtra("SELECTED_MAX_PRICE", dSelectedMaxPrice)

        filterIntent.putExtra("IS_FIVE_STARS", isFiveStarSelected)
        filterIntent.putExtra("IS_FOUR_STARS", isFourStarSelected)
        filterIntent.putExtra("IS_THREE_STARS", isThreeStarSelected)
        filterIntent.putExtra("IS_TWO_STARS", isTwoStarSelected)
        filterIntent.putExtra("IS_ONE_STARS", isOneStarSelected)
        filterIntent.putExtra("IS_NO_STARS", isNoStarSelected)
        startActivityForResult(filterIntent, REQUEST_HOTEL_FILTER)
    }

    /**
     * Loads the next page using the cid from the cached response. For example, if pages_2 is 3,
     * successive loads request pages 2 and 3. Once nPageSelected reaches 3, only the no-hotels
     * snackbar is shown and no request is sent.
     */
    private fun getHotelListPagination() {
        // A guest user sends an empty token.
        val token = if (FlyAkeedApp.instance!!.isUserLogged())
            FlyAkeedApp.instance!!.loggedUser!!.token
        else ""

        if (hotelsResponse != null) {
            // The !! requires the cached response to carry pagination data whenever it is
            // non-null.
            if (nPageSelected == hotelsResponse?.data?.pagination!!.pages_2) {
                snackBarLazyLoad = Snackbar.make(activity_hotels, getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                snackBarLazyLoad?.show()
                return
            }
        }

        FlyAkeedApp.instance!!.hotelsApi.paginationHotelList(token,
                hotelsResponse?.data?.pagination?.cid, (nPageSelected + 1).toString()).enqueue(object : Callback<PaginationHotelListResponse> {
            override fun onResponse(call: Call<PaginationHotelListResponse>, response: Response<PaginationHotelListResponse>) {
                val finalResponse = response.body()

                //Dismiss Loading First
                if (snackBarLazyLoad != null)
                    snackBarLazyLoad?.dismiss()

                if (response.isSuccessful && finalResponse != null) {
                    if (finalResponse.data.size > 0) {
                        // Appends at the end, then scrolls to the first fully visible row so the
                        // view keeps its place after the full redraw.
                        hotelsList.addAll(hotelsList.size, finalResponse.data)
                        adapter?.notifyDataSetChanged()
                        mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                    } else {
                        snackBarLazyLoad = Snackbar.make(activity_hotels, getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                        snackBarLazyLoad?.show()
                    }
                } else {
                    // A failed response only logs the error body text, and the user sees the
                    // generic no-hotels snackbar.
                    try {
                        val errorString = response.errorBody()?.string()

                        if (!TextUtils.isEmpty(errorString)) {
                            Log.e(TAG, errorString ?: "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    snackBarLazyLoad = Snackbar.make(activity_hotels, getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                    snackBarLazyLoad?.show()
                }

                //Increase Page No
                if (hotelsResponse != null && response.isSuccessful && finalResponse != null)
                    if (nPageSelected <= hotelsResponse?.data?.pagination!!.pages_2) {
                        nPageSelected += 1
                    }
            }

            // On a network failure, the lazy-load snackbar is swapped for the no-hotels message
            // and the page counter is left unchanged.
            override fun onFailure(call: Call<PaginationHotelListResponse>, t: Throwable?) {
                //Dismiss Loading First
                if (snackBarLazyLoad != null)
                    snackBarLazyLoad?.dismiss()

                snackBarLazyLoad = Snackbar.make(activity_hotels, getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                snackBarLazyLoad?.show()

                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
            }
        })
    }

    /**
     * Builds the stay label "check-in - check-out". Each date is added only if it parses to a
     * non-null value, and nothing changes when either string is empty.
     */
    private fun setDatesChecked() {
        if (checkIn.isNotEmpty() && checkOut.isNotEmpty()) {
            val cal1 = SystemLib.apiDateFormatter.parse(checkIn)
            val cal2 = SystemLib.apiDateFormatter.parse(checkOut)

            var strDateStay = ""

            if (FlyAkeedApp.instance!!.isEnglish()) {
                if (cal1 != null) {
                    strDateStay = SystemLib.hotelDateformat.format(cal1)
                }
                if (cal2 != null) {
                    strDateStay += " - " + SystemLib.hotelDateformat.format(cal2)
                }
            } else {
                // Non-English text uses the formatter function from SystemLib instead of the
                // hotelDateformat pattern.
                if (cal1 != null) {
                    strDateStay = SystemLib.hotelDateformatterAr(cal1)
                }
                if (cal2 != null) {
                    strDateStay += " - " + SystemLib.hotelDateformatterAr(cal2)
                }
            }

            tvwDateStay.text = strDateStay
        }
    }

    /**
     * A count above 1 selects the plural resource, and counts of 0 or 1 use the singular. For
     * example, 3 nights and 1 guest gives "(3 " + nights + "), 1 " + guest.
     */
    private fun setCityGuestsAndNight() {
        var guest = getString(R.string.guest)
        var night = getString(R.string.night)
        if (nGuests > 1) {
            guest = getString(R.string.guests)
        }

        if (nNumOfNights > 1) {
            night = getString(R.string.nights)
        }

        tvwPassengers.text = "($nNumOfNights $night), $nGuests $guest"
    }

    /**
     * Shows the empty-state panel with the two messages. onActivityResult hides it again before
     * applying a new filter.
     */
    private fun setRecyclerViewError(largeMsg: String, lowerMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = lowerMsg
        relEmptyHotels.visibility = View.VISIBLE

        removeRefresh()
    }

    private fun removeRefresh() {
    }

    /**
     * Keeps the returned snackbar so that hideLoadingView can dismiss the same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage, activity_hotels, this, activity_hotels)
    }

    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_hotels)
    }

    /**
     * Delivered on the main thread because it touches views. The registration lasts from onCreate
     * to onDestroy, so events also arrive while the screen is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(btnAkeedCareHotel)
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * The badge is drawn only when the API level is above 19. Otherwise the button keeps its
     * existing image.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        if (Build.VERSION.SDK_INT > 19) {
            val drawableBuilding = DrawableBadge.Builder(this)
                    .drawableResId(R.drawable.ic_support_white)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build()
            val iconDrawable = drawableBuilding.get(nCount)
            btnAkeedCareHotel.setImageDrawable(iconDrawable)
        }
    }

    /**
     * Missing extras fall back to the defaults: no reset, sort index 0, empty name, the default
     * price range and every star class. A reset restores the cached first page and re-enables
     * pagination from page 1. Any other result sends a server filter request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_HOTEL_FILTER && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            var blnResetFilter = false

            if (extras != null) {
                blnResetFilter = extras.getBoolean("IS_RESET", false)
                nIndexSortSelected = extras.getInt("SORT_INDEX", 0)
                strHotelSearchFilter = extras.getString("HOTEL_NAME", "")
                dSelectedMinPrice = extras.getDouble("SELECTED_MIN_PRICE", defaultMinPrice)
                dSelectedMaxPrice = extras.getDouble("SELECTED_MAX_PRICE", defaultMaxPrice)

                isFiveStarSelected = extras.getBoolean("IS_FIVE_STARS", true)
                isFourStarSelected = extras.getBoolean("IS_FOUR_STARS", true)
                isThreeStarSelected = extras.getBoolean("IS_THREE_STARS", true)
                isTwoStarSelected = extras.getBoolean("IS_TWO_STARS", true)
                isOneStarSelected = extras.getBoolean("IS_ONE_STARS", true)
                isNoStarSelected = extras.getBoolean("IS_NO_STARS", true)
            }

            // The empty-state panel is hidden before either path runs. Each path shows it again
            // only if its result is empty.
            relEmptyHotels.visibility = View.GONE

            if (blnResetFilter) {
                isFiltered = false
                nPageSelected = 1

                if (hotelsResponse != null) {
                    hotelsList.clear()
                    hotelsList.addAll(hotelsResponse?.data!!.hotels)
                    adapter?.notifyDataSetChanged()
                }
            } else performSortAndFilter()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sends the current filter to the server and replaces the list with the result. Stars are sent
     * as strings; for example, five and three stars alone give ["5", "3"]. The price range is sent
     * as "min|max" using Double's text form, such as "100.0|500.0".
     */
    private fun performSortAndFilter() {
        // Setting this before the request starts blocks pagination while results are pending and
        // while they are shown.
        isFiltered = true

        //Show Loading View
        showLoadingView(getString(R.string.searching_hotel_deals))

        val token = if (FlyAkeedApp.instance!!.isUserLogged())
            FlyAkeedApp.instance!!.loggedUser!!.token
        else ""

        lstStarsSelected.clear()
        if (isFiveStarSelected) {
            lstStarsSelected.add("5")
        }

        if (isFourStarSelected) {
            lstStarsSelected.add("4")
        }

        if (isThreeStarSelected) {
            lstStarsSelected.add("3")
        }

        if (isTwoStarSelected) {
            lstStarsSelected.add("2")
        }

        if (isOneStarSelected) {
            lstStarsSelected.add("1")
        }

        if (isNoStarSelected) {
            lstStarsSelected.add("0")
        }

        // Indices 1 to 5 map to the listed orders, and 0 or any other value maps to price_asc.
        val strOrderBy = when (nIndexSortSelected) {
            1 -> "price_desc"
            2 -> "star_asc"
            3 -> "star_desc"
            4 -> "name_asc"
            5 -> "name_desc"
            else -> "price_asc"
        }

        FlyAkeedApp.instance!!.hotelsApi.filterHotels(token, FlyAkeedApp.instance!!.defaultCurrency!!.code,
                strHotelSearchFilter, "$dSelectedMinPrice|$dSelectedMaxPrice",
                sessionID, lstStarsSelected, strOrderBy).enqueue(object : Callback<FilterHotelsResponse> {
            override fun onResponse(call: Call<FilterHotelsResponse>, response: Response<FilterHotelsResponse>) {
                val finalResponse = response.body()

                if (response.isSuccessful && finalResponse != null) {
                    // The old rows are cleared before the data is checked, so they disappear even
                    // when the filter returns nothing.
                    hotelsList.clear()
                    adapter?.notifyDataSetChanged()
                    if (finalResponse.data != null) {
                        if (finalResponse.data!!.size > 0) {
                            hotelsList.addAll(finalResponse.data!!)
                            adapter?.notifyDataSetChanged()
                        } else {
                            setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
                        }
                    } else {
                        setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
                    }

                } else {
                    // Falls back to the no-results text when building the message from the error
                    // body fails.
                    var strErrorMessage = getString(R.string.no_results_found)
                    try {
                        val errorString = response.errorBody()?.string()

                        if (!TextUtils.isEmpty(errorString)) {
                            Log.e(TAG, errorString ?: "")
                        }

                        strErrorMessage = SystemLib.generateErrorMessage(errorString, getString(R.string.no_results_found),
                                getString(R.string.no_results_filter), "HotelsActivity")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_hotels, strErrorMessage, Snackbar.LENGTH_LONG)
                }

                //Hide Loading View
                hideLoadingView()
            }

            // The list is left unchanged on a network failure. Only the loading view is hidden and
            // an error snackbar is shown.
            override fun onFailure(call: Call<FilterHotelsResponse>, t: Throwable) {
                //Hide Loading View
                hideLoadingView()
                t.printStackTrace()

                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                SystemLib.showSnackBarError(activity_hotels, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })

    }

    /**
     * Colors are changed only when the active theme is not FLYAKEED. The default theme keeps the
     * layout's own colors.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            rvwHotels.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
        }
    }
}
