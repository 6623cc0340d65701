/*
 * Lets the user pick the passengers for a booking from the fetched list, enforcing how many
 * adults, children and infants the search requires. onCreate reads those counts, plus the route,
 * dates and mode flags, from FlyAkeedApp and the intent. It then builds the views and adapter,
 * starts observing PassengersViewModel and fetches the list. A tap toggles a passenger, adjusts
 * the per-type counters and listOfSelectedPassengers, copies the state to duplicate rows, disables
 * rows of types that are full and redraws the confirm button through validatePassengersSelected.
 * Confirm leads to a booking summary screen, or, when a BookingMatchDetails extra is present, to
 * the match summary with one to six participants.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity
import com.syribex.wcflyakeed.Activities.QuickBookingSummaryActivity
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.mice_models.BookingMatchDetails
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryActivity
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import kotlinx.coroutines.launch

// Request code for editing a passenger.
const val REQUEST_EDIT_PASSENGER: Int = 223

// Request code for updating the passenger's detail.
const val REQUEST_UPDATE_PASSENGER: Int = 333

/**
 * Hilt entry point, so the PassengersViewModel obtained through viewModels() can have its
 * dependencies injected.
 */
@AndroidEntryPoint
class PassengerSelectionActivity : Hilt_PassengerSelectionActivity() {

    /**
     * Finishes this screen when a broadcast with the RECEIVER_FINISH_SELECT_PASSENGERS action
     * arrives. It is registered in onCreate and unregistered in onDestroy, so it acts only while
     * the activity exists.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)) {
                finish()
            }
        }
    }
    /**
     * Created in initializeUI. Code that may run earlier, such as PassengerListChangeObserver,
     * reaches it through safe calls.
     */
    var adapter: PassengerListAdapter? = null
    var appSetings: SettingsResponse? = null
    /**
     * A passenger whose id matches this one cannot be toggled by tapping;
     * PassengerListChangeObserver resets this to null on each new list.
     */
    var autoSelectedPassenger: Passengers? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var corpSelected: UserProfile.CorpAccount? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var flightLists: FlightList2? = null
    private var hasChild = false
    private var hasInfant = false
    private var isAllPassengerHeaderDisplayed = false
    private var isEditPreferences = false
    private var isFromBookingConfirmation = false
    private var isNoFlightsFound = false
    private var isPassengerAutoSelected = false
    private var isPassengerLoadedFirst = false
    private var isUnavailableFlight = false
    private var isWaitList = false
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * nAdults, nChildren and nInfants are the required counts per type. The matching Selected
     * fields count the currently selected passengers of that type, and validatePassengersSelected
     * displays required minus selected.
     */
    var nAdults = 0
    var nAdultsSelected = 0
    var nChildren = 0
    var nChildrenSelected = 0
    var nInfants = 0
    var nInfantsSelected = 0
    /**
     * Total required for a normal booking; confirm proceeds only when exactly this many passengers
     * are selected.
     */
    private var numOfPassengersRequired = 0

    // View Models
    private val viewModel: PassengersViewModel by viewModels()

    // Others
    private val gson = Gson()
    /**
     * Rows shown by the adapter, which holds this same instance. Besides passengers, it can hold
     * section copies and the add-passenger row.
     */
    var allPassengerList = ArrayList<Passengers>()
    /**
     * Passengers as received, without copies or the add row. Its size is passed to the add and
     * update screens as the passenger count.
     */
    var passengersMain = ArrayList<Passengers>()
    /**
     * Passengers chosen for the booking. Deselecting removes every entry with the same id.
     */
    var listOfSelectedPassengers = ArrayList<Passengers>()
    private var strWaitlistPrefs = ""
    /**
     * Read from the intent once, on first use. When present, the screen runs in match mode: the
     * titles are relabelled, each count is fixed at 6 and confirm goes to
     * MatchBookingSummaryActivity.
     */
    private val bookingMatchDetails by lazy { intent?.extras?.getParcelable<BookingMatchDetails>("BookingMatchDetails") }
    /**
     * Passes the context returned by LocaleManager.setLocale to the framework, so this activity's
     * resources are looked up through it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_passengers)
        setSupportActionBar(findViewById(R.id.toolbarPassengers))
        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !!, which throws if no toolbar has been set.
        setAppTheme()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            FirebaseScreenNames.select_passenger.name,
            null /* class override */
        )

        // Init variables
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        appSetings = FlyAkeedApp.getInstance()?.settings
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        // Missing app state yields 0 for each count.
        nAdults = FlyAkeedApp.getInstance()?.numOfAdults ?: 0
        nChildren = FlyAkeedApp.getInstance()?.numOfChildren ?: 0
        nInfants = FlyAkeedApp.getInstance()?.numOfInfants ?: 0
        hasChild = nChildren > 0
        hasInfant = nInfants > 0
        // Summed before the match-mode override, so it keeps the searched counts; for 2 adults, 1
        // child and 0 infants it is 3.
        numOfPassengersRequired = nAdults + nChildren + nInfants
        // In match mode each type allows 6. Because every selection there moves all three counters
        // together, the list locks after 6 selections.
        if (bookingMatchDetails != null) {
            nAdults = 6
            nChildren = 6
            nInfants = 6
        }
        // A missing date sets the calendar to time 0, the epoch.
        calendarDeparture.setTimeInMillis(FlyAkeedApp.getInstance()?.departureDate?.timeInMillis ?: 0L)
        calendarReturn.setTimeInMillis(FlyAkeedApp.getInstance()?.returnDate?.timeInMillis ?: 0L)
        // flightLists is still null here, so any recreation with saved state starts
        // SearchFlightActivity with the route JSON saved in onSaveInstanceState. With CLEAR_TOP,
        // if that activity is already in the task, the activities above it are finished and it is
        // brought to the front.
        if (savedInstanceState != null && flightLists == null) {
            val stringCountryTo = savedInstanceState.getString(STATE_TO_COUNTRY)
            val stringCountryFrom = savedInstanceState.getString(STATE_FROM_COUNTRY)

            // Restore flight search page
            val restoreFlightSearchPage = Intent(this, SearchFlightActivity::class.java)
            restoreFlightSearchPage.putExtra("TO", stringCountryTo)
            restoreFlightSearchPage.putExtra("FROM", stringCountryFrom)
            restoreFlightSearchPage.putExtra("RESTORE_FLIGHT_SEARCH", true)
            restoreFlightSearchPage.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(restoreFlightSearchPage)
        }
        if (intent.extras != null) {
            // Each mode flag defaults to false when its extra is absent.
            isUnavailableFlight = intent.extras!!.getBoolean("IS_UNAVAILABLE", false)
            isWaitList = intent.extras!!.getBoolean("IS_WAITLIST", false)
            isNoFlightsFound = intent.extras!!.getBoolean("NO_FLIGHTS_FOUND", false)
            isEditPreferences = intent.extras!!.getBoolean("IS_EDIT_PREFS", false)
            isFromBookingConfirmation = intent.extras!!.getBoolean("IS_FROM_BOOKING_CONFIRMATION", false)
            if (isWaitList) {
                // Waitlist preferences are read only in waitlist mode and otherwise stay empty;
                // goToBookingSummary forwards them to the quick summary.
                strWaitlistPrefs = intent.extras!!.getString("WAITLIST_PREFS", "")
            }
            if (bookingMatchDetails != null) {
                // Match mode relabels the header and title to speak of participants instead of
                // passengers.
                val tvwChooseOrAddLabel = findViewById<TextView>(R.id.tvwChooseOrAddLabel)
                tvwChooseOrAddLabel.text = getString(R.string.choose_participants)
                val tvwPassengersTitle = findViewById<TextView>(R.id.tvwPassengersTitle)
                tvwPassengersTitle.text = getString(R.string.participants)
            }
        }
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isBusinessTripFlight) {
            // The cached company is kept only for business-trip searches.
            corpSelected = FlyAkeedApp.getInstance()?.cacheCompanySelected
        }

        // Register receiver
        val filter = IntentFilter(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, filter)

        // Initialize UI
        initializeUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Routes are stored as Gson JSON strings, and onCreate forwards them unchanged to
        // SearchFlightActivity when the activity is recreated.
        outState.putString(STATE_TO_COUNTRY, gson.toJson(countryTo))
        outState.putString(STATE_FROM_COUNTRY, gson.toJson(countryFrom))
        super.onSaveInstanceState(outState)
    }

    /**
     * A touch that lands outside the focused text field clears its focus and hides the keyboard.
     * The event is still dispatched normally afterwards, so the tap reaches whatever it hit.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText) {
                if (!SystemLib.isPointInsideView(
                        event.rawX,
                        event.rawY,
                        currentFocusedView as View?
                    )
                ) {
                    currentFocusedView.clearFocus()
                    FlyAkeedApp.getInstance()?.hideKeyboard(currentFocusedView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onCreate.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Set the passenger as selected or unselected
     *
     * @param passenger Passengers
     */
    private fun setPassengerSelected(
        passenger: Passengers
    ) {
        // Passengers with outstanding requirements are not toggled. They open NewPassengerActivity
        // in update mode instead, and a RESULT_OK reply makes onActivityResult refetch the list.
        if (passenger.hasRequirements()) {
            val intent = Intent(this, NewPassengerActivity::class.java)
            intent.putExtra("key_passengerid", passenger.passengerid)
            intent.putExtra("key_update_passenger", true)
            intent.putExtra("key_passenger_count", passengersMain.size)
            intent.putExtra("IS_WAITLIST", isWaitList)
            startActivityForResult(intent, KEY_ACTIVITY_RESULT_UPDATE_PASSENGER)
        } else {
            // Check if this auto selected before or not
            if (autoSelectedPassenger != null && autoSelectedPassenger!!.passengerid == passenger.passengerid) {
                // Tapping the auto-selected passenger changes nothing.
                return
            }

            // Change status ans select
            passenger.isSelected = !passenger.isSelected
            // In match mode every selection moves all three counters, so with 6 allowed per type
            // every displayed remaining count drops together; after 2 selections each type shows
            // 4.
            if (bookingMatchDetails != null) {
                if (passenger.isSelected) {
                    listOfSelectedPassengers.add(passenger)
                    nAdultsSelected++
                    nChildrenSelected++
                    nInfantsSelected++
                } else {
                    // removeAll drops every entry with this id, so a passenger selected through
                    // either of its rows leaves no stale entry behind.
                    listOfSelectedPassengers.removeAll { matchResult ->
                        matchResult.passengerid == passenger.passengerid
                    }
                    nAdultsSelected--
                    nChildrenSelected--
                    nInfantsSelected--
                }
            } else {
                if (passenger.isSelected) {
                    listOfSelectedPassengers.add(passenger)
                    // Types are lower-cased with the English locale, so Adult and ADULT count
                    // alike. Any other type changes the selected list but no counter.
                    when (passenger.type?.lowercase(Locale.ENGLISH)) {
                        "adult" -> nAdultsSelected++
                        "child" -> nChildrenSelected++
                        "infant" -> nInfantsSelected++
                    }
                } else {
                    listOfSelectedPassengers.removeAll { matchResult ->
                        matchResult.passengerid == passenger.passengerid
                    }
                    when (passenger.type?.lowercase(Locale.ENGLISH)) {
                        "adult" -> nAdultsSelected--
                        "child" -> nChildrenSelected--
                        "infant" -> nInfantsSelected--
                    }
                }
            }

            // Update passenger selected status
            setDuplicatePassengerSelect(passenger)

            // Validate button confirm status
            validatePassengersSelected()

            // Disable passenger list
            disablePassengerUnselected(null)

            // Dispense update
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Copy the selected status to every entry of this passenger in the list
     *
     * @param selectedPassenger Passengers
     */
    private fun setDuplicatePassengerSelect(selectedPassenger: Passengers) {
        // A passenger can appear twice, as a section copy and in the full list, so the tapped
        // row's state is copied to every row with the same id. The add row is skipped.
        for (passenger in allPassengerList) {
            if (passenger.passengerid == selectedPassenger.passengerid && !passenger.isAddPassengerButton) {
                passenger.isSelected = selectedPassenger.isSelected
            }
        }
    }

    /**
     * Disable the unselected passengers of each type whose required count is reached
     */
    private fun disablePassengerUnselected(passengerToEnable: Passengers?) {
        // Disable Adult Passengers in list
        if (nAdults == nAdultsSelected) {
            // For example, with nAdults = 2, selecting two adults disables every other adult row;
            // deselecting one drops the count to 1 and re-enables them. Selected rows are never
            // disabled here. A non-null passengerToEnable keeps that one adult enabled while the
            // rest are disabled, but setPassengerSelected passes null.
            allPassengerList
                .filter { passenger: Passengers -> passenger.type?.lowercase(Locale.ENGLISH) == "adult" && !passenger.isSelected }
                .forEach { passenger ->
                    if (passengerToEnable != null) {
                        passenger.isDisabled = passengerToEnable.passengerid != passenger.passengerid
                    } else {
                        passenger.isDisabled = true
                    }
                }
        } else {
            allPassengerList
                .filter { passenger: Passengers -> passenger.type?.lowercase(Locale.ENGLISH) == "adult" && !passenger.isSelected }
                .forEach { passenger -> passenger.isDisabled = false }
        }

        // Disable Children Passengers in list
        if (nChildren == nChildrenSelected) {
            // Children and infants follow the same rule, without the passengerToEnable exception.
            allPassengerList
                .filter { passenger -> passenger.type?.lowercase(Locale.ENGLISH) == "child" && !passenger.isSelected }
                .forEach { passenger -> passenger.isDisabled = true }
        } else {
            allPassengerList
                .filter { passenger -> passenger.type?.lowercase(Locale.ENGLISH) == "child" && !passenger.isSelected }
                .forEach { passenger -> passenger.isDisabled = false }
        }

        // Disable Infant Passengers in list
        if (nInfants == nInfantsSelected) {
            allPassengerList
                .filter { passenger -> passenger.type?.lowercase(Locale.ENGLISH) == "infant" && !passenger.isSelected }
                .forEach { passenger -> passenger.isDisabled = true }
        } else {
            allPassengerList
                .filter { passenger -> passenger.type?.lowercase(Locale.ENGLISH) == "infant" && !passenger.isSelected }
                .forEach { passenger -> passenger.isDisabled = false }
        }
    }

    /**
     * Display the number of the passenger type
     */
    private fun displayPassengerNumbers() {
        // A count of zero shows an empty label rather than 0; validatePassengersSelected later
        // replaces these with remaining counts or hides the type.
        val numAdult = if (nAdults > 0) nAdults.toString() else ""
        val numChild = if (nChildren > 0) nChildren.toString() else ""
        val numInfant = if (nInfants > 0) nInfants.toString() else ""
        val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
        tvwAdultCount.text = numAdult
        val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
        tvwChildCount.text = numChild
        val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
        tvwInfantCount.text = numInfant
    }

    override fun onResume() {
        super.onResume()
        // The in-booking-process flag is true only between onResume and onStop.
        FlyAkeedApp.getInstance()?.setInBookingProcessPages(true)
    }

    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)
    }

    /**
     * Initialize UI Classes
     */
    private fun initializeUI() {
        // Toolbar
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { onBackPressed() }
        val btnActionAddPassenger = findViewById<ImageButton>(R.id.btnActionAddPassenger)
        btnActionAddPassenger.setOnClickListener { goToAddPassenger() }
        val btnAddPassengerToShow = findViewById<Button>(R.id.btnAddPassengerToShow)
        btnAddPassengerToShow.setOnClickListener { goToAddPassenger() }
        Picasso.get().load(R.drawable.img_empty_passenger_search).into(
                findViewById<ImageView>(R.id.imgEmptyPassenger)
        )

        // Swipe to Refresh
        val swipeFlightPassenger = findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger)
        swipeFlightPassenger.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary)
        )
        // Pull to refresh reloads the list, and fetchPassengers clears the spinner when it is
        // done.
        swipeFlightPassenger.setOnRefreshListener { fetchPassengers() }

        // Button Confirm Next
        val btnBookConfirmNext = findViewById<Button>(R.id.btnBookConfirmNext)
        btnBookConfirmNext.setOnClickListener {
            // Booking with match
            if (bookingMatchDetails != null) {
                // Match mode accepts between 1 and 6 selected participants. The selection is
                // stored on bookingMatchDetails before that object is put into the intent, so the
                // next screen receives it.
                if (listOfSelectedPassengers.isNotEmpty() && listOfSelectedPassengers.size <= 6) {
                    val intent = Intent(this, MatchBookingSummaryActivity::class.java)
                        bookingMatchDetails!!.participants = listOfSelectedPassengers
                    intent.putExtra("BookingMatchDetails", bookingMatchDetails)
                    startActivity(intent)
                } else if (listOfSelectedPassengers.size > 6) {
                    SystemLib.showSnackBarError(
                            findViewById(R.id.activity_search_passengers),
                            getString(R.string.sorry_you_can_book_up_to_6_tickets),
                            -1
                    )
                } else {
                    SystemLib.showSnackBarError(
                            findViewById(R.id.activity_search_passengers),
                            getString(R.string.please_add_passengers),
                            -1
                    )
                }
            } else {
                // Booking with normal way
                if (listOfSelectedPassengers.size == numOfPassengersRequired) {
                    // A normal booking needs exactly numOfPassengersRequired selections. The
                    // screen then closes, except in waitlist mode, where it stays in the back
                    // stack.
                    goToBookingSummary()
                    if (!isWaitList) {
                        finish()
                    }
                } else {
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_search_passengers),
                        getString(R.string.please_add_passengers),
                        -1
                    )
                }
            }
        }
        // Shows the required counts before any passenger is loaded.
        displayPassengerNumbers()

        // Recycler View
        val linearLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(R.id.rvwPassengers).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rvwPassengers).itemAnimator = SlideInRightAnimator()
        findViewById<RecyclerView>(R.id.rvwPassengers).setHasFixedSize(true)
        // The adapter receives allPassengerList itself, so every change to the rows goes through
        // that one list followed by a notify call.
        adapter = PassengerListAdapter(
            this,
            allPassengerList,
            object : PassengerListAdapter.OnItemClickListener {
                override fun onItemClickPassenger(
                        passenger: Passengers,
                    view: View,
                    vCheckbox: ImageView
                ) {
                    // The add row has its own click path; taps on it never toggle selection.
                    if (!passenger.isAddPassengerButton) {
                        setPassengerSelected(passenger)
                    }
                }

                override fun onAddPassengerClickListener(view: View) {
                    goToAddPassenger()
                }

                override fun onEditPassengerClickListener(
                        passenger: Passengers
                ) {
                    val intent = Intent(this@PassengerSelectionActivity, NewPassengerActivity::class.java)
                    intent.putExtra("key_passengerid", passenger.passengerid)
                    intent.putExtra("key_update_passenger", true)
                    // The count passed here is allPassengerList.size, which can include section
                    // copies and the add row, unlike the passengersMain.size sent by the other
                    // launches.
                    intent.putExtra("key_passenger_count", allPassengerList.size)
                    // Like the update launch in setPassengerSelected, this leads to a refetch on
                    // RESULT_OK, because onActivityResult does not look at the request code.
                    startActivityForResult(intent, KEY_ACTIVITY_RESULT_UPDATE_PASSENGER_PROFILE)
                }
            }
        )
        findViewById<RecyclerView>(R.id.rvwPassengers).adapter = adapter
        findViewById<EditText>(R.id.txtSearchPassengers).addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    if (adapter != null) {
                        val strSearch = if (TextUtils.isEmpty(charSequence.toString())) "" else charSequence.toString()
                        adapter?.filter(strSearch)
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }
            }
        )

        // ViewModel
        isPassengerLoadedFirst = false
        // Both lists are cleared and refilled in place rather than reassigned, so the instance
        // handed to the adapter stays the one updated here. listOfSelectedPassengers and the
        // selection counters are reset on a refetch, matching the fresh unselected rows.
        viewModel.passengersLiveData.observe(this@PassengerSelectionActivity) { passengers ->
            listOfSelectedPassengers.clear()
            nAdultsSelected = 0
            nChildrenSelected = 0
            nInfantsSelected = 0
            passengersMain.clear()
            passengersMain.addAll(passengers)
            allPassengerList.clear()
            allPassengerList.addAll(passengers)
            // Only the visible state is restored here; fetchPassengers shows the empty message
            // when the count it receives is 0.
            if (passengers.isNotEmpty()) {
                hideEmptyPassengerMessage()
            }
            adapter?.notifyDataSetChanged()
            validatePassengersSelected()
        }

        // Validation
        validatePassengersSelected()

        // Fetch passengers
        fetchPassengers()
    }

    /**
     * Add new button to the list of the passengers
     *
     * @return Passengers
     */
    fun addNewPassengerButton(): Passengers {
        // Builds a placeholder row in which every string is empty and every flag is false except
        // the isAddPassengerButton slot, so the adult, child and infant type checks never match
        // it.
        return Passengers("", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", false, "", "",
            "", "", "", "", "", "", "", "", "", false,
            false, false, false, true, "")
    }

    /**
     * API Call to get data
     */
    private fun fetchPassengers() {
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. The
        // refresh spinner is turned on at the start and off in finally, whatever the outcome.
        lifecycleScope.launch {
            val swipeFlightPassenger = findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger)
            try {
                swipeFlightPassenger.setRefreshing(true)

                // Departure date
                val strDateDeparture = SystemLib.apiDateFormatter.format(calendarDeparture.time)

                // Return Date
                var departureDate = strDateDeparture
                // For a round trip, the date sent is the return date, even though the variable
                // keeps the departure name.
                if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isRoundTrip) {
                    departureDate = SystemLib.apiDateFormatter.format(calendarReturn.time)
                }

                // Get session id
                var bookingSessionId = ""

                // If waitlist not support
                if (!isWaitList) {
                    // Outside waitlist mode the current booking session id is sent; in waitlist
                    // mode no session id is sent.
                    bookingSessionId = FlyAkeedApp.getInstance()?.sessionId ?: ""
                }

                // Fetch data
                val countOfPassenger: Int =
                    if (appSetings?.getData()?.isEnableMasterPricer == true) viewModel.getPassengers(
                        ApiLibrary.getMultiPricerUrl() + "passenger",
                        bookingSessionId,
                        countryFrom?.code ?: "",
                        countryTo?.code ?: "",
                        departureDate,
                        loggedUser?.token ?: "",
                        FlyAkeedApp.getInstance()?.defaultLang ?: "en"
                    ) else viewModel.getPassengers(
                        bookingSessionId,
                    countryFrom?.code ?: "",
                    countryTo?.code ?: "",
                    departureDate,
                    loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: "en"
                    )

                // Check if empty
                if (countOfPassenger == 0) {
                    // Only the count returned by getPassengers is used here. When the master
                    // pricer setting is on, the request goes to the multi-pricer base URL plus
                    // passenger. A zero count swaps the list and search card for the empty
                    // message; only ApiException and NoInternetException are caught, and each
                    // falls back to a string resource when its message is null.
                    displayEmptyPassengerMessage()
                }
            } catch (e: ApiException) {
                // Error
                SystemLib.showSnackBarError(
                        findViewById(R.id.activity_search_passengers),
                        e.message
                            ?: getString(R.string.something_went_wrong_sorry), 0
                )
            } catch (e: NoInternetException) {
                // No internet
                SystemLib.showSnackBarError(
                        findViewById(R.id.activity_search_passengers),
                        e.message
                            ?: getString(R.string.no_internet_connection), 0
                )
            } finally {
                // Remove loading
                swipeFlightPassenger.setRefreshing(false)
            }
        }
    }

    /**
     * Calls to display empty passenger message
     */
    private fun displayEmptyPassengerMessage() {
        // hideEmptyPassengerMessage reverses these three visibility changes.
        val relEmptyPassenger = findViewById<RelativeLayout>(R.id.relEmptyPassenger)
        relEmptyPassenger.setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(R.id.rvwPassengers).visibility = View.GONE
        findViewById<CardView>(R.id.cardSearch).visibility = View.GONE
    }

    /**
     * Calls to hide empty passenger message
     */
    fun hideEmptyPassengerMessage() {
        val relEmptyPassenger = findViewById<RelativeLayout>(R.id.relEmptyPassenger)
        relEmptyPassenger.setVisibility(View.GONE)
        findViewById<RecyclerView>(R.id.rvwPassengers).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cardSearch).visibility = View.VISIBLE
    }

    /**
     * Validate passenger list to decide on displaying Confirm button
     */
    fun validatePassengersSelected() {
        // Each type block shows either a tick icon when none are left or the remaining count, and
        // a type with zero required is hidden. The adult block sets isAllSelected to true or
        // false, while the child and infant blocks can only turn it false. For example, with 2
        // adults and 1 child required, selecting both adults but no child leaves the child block
        // setting false, so confirm stays hidden.
        var isAllSelected = false
        // In match mode all three blocks do the same thing: confirm shows unless every count is
        // zero, and each label shows required minus selected without hiding any type.
        if (bookingMatchDetails != null) {
            isAllSelected =  !(nAdults == 0 && nChildren == 0 && nInfants == 0)
            //Adult
            var adultsLeft = nAdults - nAdultsSelected
            val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
            tvwAdultCount.text = adultsLeft.toString()
            //Children
            val childrenLeft = nChildren - nChildrenSelected
            val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
            tvwChildCount.text = childrenLeft.toString()

            //Infant
            adultsLeft = nInfants - nInfantsSelected
            val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
            tvwInfantCount.text = adultsLeft.toString()
        } else if (nAdults > 0) {
            val relAdults = findViewById<LinearLayout>(R.id.relAdults)
            relAdults.visibility = View.VISIBLE
            val adultLeft = nAdults - nAdultsSelected

            // Display adult icon or count
            if (adultLeft == 0) {
                val imgAdultSelected = findViewById<ImageView>(R.id.imgAdultSelected)
                imgAdultSelected.visibility = View.VISIBLE
                val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
                tvwAdultCount.visibility = View.GONE
                isAllSelected = true
            } else {
                val imgAdultSelected = findViewById<ImageView>(R.id.imgAdultSelected)
                imgAdultSelected.visibility = View.GONE
                val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
                tvwAdultCount.visibility = View.VISIBLE
                val tvwAdultCount1 = findViewById<TextView>(R.id.tvwAdultCount)
                tvwAdultCount1.text = adultLeft.toString()
                isAllSelected = false
            }
        } else {
            val relAdults = findViewById<LinearLayout>(R.id.relAdults)
            relAdults.visibility = View.GONE
            isAllSelected = true
        }
        if (bookingMatchDetails != null) {
            isAllSelected = !(nChildren == 0 && nAdults == 0 && nInfants == 0)
            //Adult
            var adultsLeft = nAdults - nAdultsSelected
            val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
            tvwAdultCount.text = adultsLeft.toString()
            //Children
            val childrenLeft = nChildren - nChildrenSelected
            val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
            tvwChildCount.text = childrenLeft.toString()

            //Infant
            adultsLeft = nInfants - nInfantsSelected
            val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
            tvwInfantCount.text = adultsLeft.toString()
        } else if (nChildren > 0) {
            val relChildren = findViewById<LinearLayout>(R.id.relChildren)
            relChildren.visibility = View.VISIBLE
            val childLeft = nChildren - nChildrenSelected

            // Display Child icon or count
            if (childLeft == 0) {
                val imgChildSelected = findViewById<ImageView>(R.id.imgChildSelected)
                imgChildSelected.visibility = View.VISIBLE
                val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
                tvwChildCount.visibility = View.GONE
            } else {
                val imgChildSelected = findViewById<ImageView>(R.id.imgChildSelected)
                imgChildSelected.visibility = View.GONE
                val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
                tvwChildCount.visibility = View.VISIBLE
                val tvwChildCount1 = findViewById<TextView>(R.id.tvwChildCount)
                tvwChildCount1.text = childLeft.toString()
                isAllSelected = false
            }
        } else {
            val relChildren = findViewById<LinearLayout>(R.id.relChildren)
            relChildren.visibility = View.GONE
        }
        if (bookingMatchDetails != null) {
            isAllSelected = !(nInfants == 0 && nChildren == 0 && nAdults == 0)
            //Adult
            var adultsLeft = nAdults - nAdultsSelected
            val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
            tvwAdultCount.text = adultsLeft.toString()
            //Children
            val childrenLeft = nChildren - nChildrenSelected
            val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
            tvwChildCount.text = childrenLeft.toString()

            //Infant
            adultsLeft = nInfants - nInfantsSelected
            val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
            tvwInfantCount.text = adultsLeft.toString()
        } else if (nInfants > 0) {
            val relInfants = findViewById<LinearLayout>(R.id.relInfants)
            relInfants.visibility = View.VISIBLE
            val infantLeft = nInfants - nInfantsSelected

            // Display Infant icon or count
            if (infantLeft == 0) {
                val imgInfantSelected = findViewById<ImageView>(R.id.imgInfantSelected)
                imgInfantSelected.visibility = View.VISIBLE
                val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
                tvwInfantCount.visibility = View.GONE
            } else {
                val imgInfantSelected = findViewById<ImageView>(R.id.imgInfantSelected)
                imgInfantSelected.visibility = View.GONE
                val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
                tvwInfantCount.visibility = View.VISIBLE
                val tvwInfantCount1 = findViewById<TextView>(R.id.tvwInfantCount)
                tvwInfantCount1.text = infantLeft.toString()
                isAllSelected = false
            }
        } else {
            val relInfants = findViewById<LinearLayout>(R.id.relInfants)
            relInfants.visibility = View.GONE
        }

        // Set visibility
        if (isAllSelected) {
            val btnBookConfirmNext = findViewById<Button>(R.id.btnBookConfirmNext)
            btnBookConfirmNext.visibility = View.VISIBLE
        } else {
            val btnBookConfirmNext = findViewById<Button>(R.id.btnBookConfirmNext)
            btnBookConfirmNext.visibility = View.GONE
        }
    }

    /**
     * Go to the booking summary screen for flight offer.
     */
    private fun goToBookingSummary() {
        // The chosen passengers reach the summary through SystemLib.lstPassengers, which is
        // cleared and refilled here, not through intent extras.
        var summaryPage = Intent(this, BookingSummaryActivity::class.java)

        // Sort the selected passengers by type
        if (listOfSelectedPassengers.size > 1) {
            // sortBy compares the raw type strings, so lower-case adult, child and infant come out
            // in that order.
            listOfSelectedPassengers.sortBy { it.type }
        }
        val lstPassengers = SystemLib.lstPassengers
        lstPassengers.clear()
        lstPassengers.addAll(listOfSelectedPassengers)

        // Waitlist
        if (isWaitList) {
            // Waitlist mode swaps in the quick summary and passes the saved preferences and the
            // no-flights flag.
            summaryPage = Intent(this, QuickBookingSummaryActivity::class.java)
            summaryPage.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
            summaryPage.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)
        }

        // Start Booking Summary Page
        if (isEditPreferences) {
            // When editing preferences, the caller gets RESULT_OK with the shared list already
            // filled, instead of a new summary screen.
            setResult(RESULT_OK)
            finish()
        } else {
            startActivity(summaryPage)
        }
    }

    /**
     * Go to the passenger activity to add new passengers.
     */
    fun goToAddPassenger() {
        // Intent to add new passengers
        val appIntent = Intent(this, NewPassengerActivity::class.java)
        // The count sent is passengersMain.size, and a RESULT_OK reply triggers a refetch.
        appIntent.putExtra("key_passenger_count", passengersMain.size)
        startActivityForResult(appIntent, KEY_ACTIVITY_RESULT_ADD_PASSENGER)
    }

    private fun setAppTheme() {
        // Colours change only for themes other than FLYAKEED; every value is read from
        // FlyAkeedApp, which is dereferenced with !!.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(
                            resources.getColor(
                                    FlyAkeedApp.getInstance()!!.primaryColorRes
                            )
                    )
            )
            window.statusBarColor = ContextCompat.getColor(
                    this, FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                    ContextCompat.getColor(
                            this, FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
            )
            val relSearchContainer = findViewById<RelativeLayout>(R.id.relSearchContainer)
            relSearchContainer.setBackgroundResource(FlyAkeedApp.getInstance()!!.twelfthColor)

            // Choose or Add Passengers
            val relChooseOrAdd = findViewById<RelativeLayout>(R.id.relChooseOrAdd)
            relChooseOrAdd.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            val activity_search_passengers = findViewById<RelativeLayout>(R.id.activity_search_passengers)
            activity_search_passengers.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            val tvwChooseOrAddLabel = findViewById<TextView>(R.id.tvwChooseOrAddLabel)
            tvwChooseOrAddLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            val tvwAdultCount = findViewById<TextView>(R.id.tvwAdultCount)
            tvwAdultCount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            val tvwChildCount = findViewById<TextView>(R.id.tvwChildCount)
            tvwChildCount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            val tvwInfantCount = findViewById<TextView>(R.id.tvwInfantCount)
            tvwInfantCount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            val btnBookConfirmNext = findViewById<Button>(R.id.btnBookConfirmNext)
            btnBookConfirmNext.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)

            // Passenger
            val rvwPassengers = findViewById<RecyclerView>(R.id.rvwPassengers)
            rvwPassengers.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            // Search
            val txtSearchPassengers = findViewById<EditText>(R.id.txtSearchPassengers)
            txtSearchPassengers.setTextColor(
                    ContextCompat.getColor(
                            this, FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
            )
            txtSearchPassengers.setHintTextColor(
                    ContextCompat.getColor(
                            this, FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
            )
        }
    }

    /**
     * on Activity result
     *
     * @param requestCode - Integer
     * @param resultCode - Integer
     * @param data - Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK reply triggers a refetch, whichever screen sent it; only other results
        // reach super.
        if (resultCode == RESULT_OK) {
            // Fetch passengers
            fetchPassengers()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * These codes share values with top-level constants in this package: 112 with
         * KEY_REQUEST_NEW_PASSENGER, 223 with REQUEST_EDIT_PASSENGER and 333 with
         * REQUEST_UPDATE_PASSENGER. onActivityResult here does not branch on them.
         */
        private const val KEY_ACTIVITY_RESULT_ADD_PASSENGER = 112
        private const val KEY_ACTIVITY_RESULT_UPDATE_PASSENGER = 223
        private const val KEY_ACTIVITY_RESULT_UPDATE_PASSENGER_PROFILE = 333
        /**
         * Bundle keys for the route JSON, written in onSaveInstanceState and read in onCreate.
         */
        private const val STATE_TO_COUNTRY = "STATE_TO_COUNTRY"
        private const val STATE_FROM_COUNTRY = "STATE_FROM_COUNTRY"
    }
}
