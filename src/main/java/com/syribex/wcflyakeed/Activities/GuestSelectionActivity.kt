/*
 * Lets the user pick which saved guests fill a hotel booking, matching the adult count and the
 * children's ages taken from the PAX extra. onCreate parses PAX into required counts and an age
 * map, shows cached Realm guests, then reloads them from the API when a network is up. Each tap
 * toggles a guest, updates the selected counters and enables or disables the other rows so no more
 * adults, or children of unmatched ages, can be picked. When both counts are met the Next button
 * slides in. Next either returns the selection to the caller as JSON or opens the booking summary.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.Adapters.GuestListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.GuestNameComparator
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse.Guest
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_guest_selection.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException
import java.util.Collections

// app variants "5" and "6" pass PAX as a string list instead of a single string
private const val APP_CODE = "6"

/**
 * Every selection map is keyed by passengerid, and guestsList is one ArrayList shared with the
 * adapter and the section header callback, so it is only cleared and refilled, never reassigned.
 */
class GuestSelectionActivity : MyMainCompatActivity() {
    private var TAG = "GuestSelectionActivity"
    /**
     * Request codes for NewPassengerActivity; onActivityResult reloads from the API when either
     * returns RESULT_OK.
     */
    private val REQUEST_GUEST_UPDATE = 0x01
    private val REQUEST_NEW_GUEST = 0x02
    lateinit var adapter: GuestListAdapter
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    val gson: Gson = Gson()
    private var headerDecor: RecyclerSectionItemDecoration? = null
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Holds either a String or an ArrayList<String>, depending on APP_CODE; every read and write
     * of PAX checks the same APP_CODE condition so the cast matches what was stored.
     */
    var strPax: Any? = null
    /**
     * True while the Next button is shown, so each slide-in or slide-out animation plays only once
     * per change of state.
     */
    var isSlidedUp = false
    var snackBarLoading: TSnackbar? = null
    /**
     * Set by pull-to-refresh; tells loadGuestsFromApi to send range notifications instead of
     * notifyDataSetChanged, and is cleared when the call ends.
     */
    var isRefreshed = false
    /**
     * Required adults and children summed over all PAX occupancies, compared with the selected
     * counters to decide when a category is full.
     */
    var nAdult = 0
    var nChild = 0
    var nAdultSelected = 0
    var nChildSelected = 0
    var isCategoriesToBeDisplayed = false
    var lhmAgeCriteria = LinkedHashMap<Int, Int>() //children's ages from the requested occupancy
    var lhmAgeCriteriaRemaining = LinkedHashMap<Int, Int>() //ages not yet matched by a selected child
    /**
     * Guests already chosen by the caller in change mode, keyed by passengerid; they are
     * preselected after each API load.
     */
    var lhmGuestsToChange = LinkedHashMap<String, Guest>()
    var isChangeGuests = false
    var strRoomSelected: String = ""
    var strHotelSelected: String = ""
    var guestsList = ArrayList<Guest>()
    /**
     * Insertion order matters: the Next handler reorders this map so a corporate account passenger
     * comes first before it is sent as JSON.
     */
    var lhmGuestsSelected = LinkedHashMap<String, Guest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_selection)
        setSupportActionBar(toolbarGuestSelection)

        setAppTheme()

        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // PAX may arrive as one string whose occupancies are joined by "=", or as a list with one
        // occupancy per entry; both feed getAgeAndPax.
        if (intent.extras != null) {
            intent.extras?.let {
                isChangeGuests = it.getBoolean("IS_CHANGE", false)
                strPax = it.getString("PAX", "")
                strRoomSelected = it.getString("ROOM_SELECTED", "")
                strHotelSelected = it.getString("HOTEL_SELECTED", "")

                strPax =
                    if (APP_CODE == "5" || APP_CODE == "6")
                        it.getStringArrayList("PAX")
                    else
                        it.getString("PAX", "")

                when (strPax) {
                    is String -> if (!TextUtils.isEmpty(strPax as String)) {
                        getAgeAndPax((strPax as String).split("="))
                    }
                    is ArrayList<*> -> getAgeAndPax(strPax as ArrayList<String>)
                }

                // In change mode the caller passes its current guests as a JSON array; a guest
                // without a passengerid makes the !! throw.
                if (isChangeGuests) {
                    val strGuests = it.getString("GUESTS_TO_CHANGE")
                    if (!TextUtils.isEmpty(strGuests)) {
                        val guestListType = object : TypeToken<ArrayList<Guest?>?>() {}.type
                        val aSelectedPax = gson.fromJson<ArrayList<Guest>>(strGuests, guestListType)
                        lhmGuestsToChange.clear()
                        aSelectedPax.forEach { guest ->
                            lhmGuestsToChange[guest.passengerid!!] = guest
                        }
                    }
                }
            }
        }

        // Saved state replaces the intent values; counts and age maps are zeroed first because the
        // intent branch above has already added to them and getAgeAndPax only adds.
        if (savedInstanceState != null) {
            isChangeGuests = savedInstanceState.getBoolean("STATE_IS_CHANGE", false)
            strRoomSelected = savedInstanceState.getString(
                "STATE_ROOM_DETAILS",
                ""
            )
            strHotelSelected = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")
            strPax = savedInstanceState.getString("STATE_PAX", "")
            strPax =
                if (APP_CODE == "5" || APP_CODE == "6")
                    savedInstanceState.getStringArrayList("STATE_PAX")
                else
                    savedInstanceState.getString("STATE_PAX", "")

            nAdult = 0
            nChild = 0
            lhmAgeCriteria.clear()
            lhmAgeCriteriaRemaining.clear()
            when(strPax) {
                is String -> if (!TextUtils.isEmpty(strPax as String?)) {
                    getAgeAndPax((strPax as String?)!!.split("="))
                }
                is ArrayList<*> -> getAgeAndPax(strPax as ArrayList<String>)
            }

            if (isChangeGuests) {
                val strGuests = savedInstanceState.getString("GUESTS_TO_CHANGE")
                if (!TextUtils.isEmpty(strGuests)) {
                    val guestListType =
                        object : TypeToken<ArrayList<Guest?>?>() {}.type
                    val aSelectedPax =
                        gson.fromJson<ArrayList<Guest>>(strGuests, guestListType)
                    lhmGuestsToChange.clear()
                    for (guest in aSelectedPax) {
                        lhmGuestsToChange[guest.passengerid!!] = guest
                    }
                }
            }
        }

        mLayoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvwGuests.layoutManager = mLayoutManager
        mLayoutManager.isSmoothScrollbarEnabled = true
        rvwGuests.setHasFixedSize(true)

        // View.setOnScrollChangeListener needs API 23, so below that an open row tooltip is not
        // closed on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvwGuests.setOnScrollChangeListener { _, _, _, _, _ ->
                if (adapter.mToolTip != null) {
                    adapter.mToolTip?.closeNow()
                }
            }
        }

        // Each keystroke passes the whole current text to the adapter's filter, which narrows the
        // visible rows.
        txtSearchGuest.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //get recyclerview adapter, and pass s (text input)
                adapter.filter(s!!)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })


        btnBack.setOnClickListener { onBackPressed() }
        // In change mode the selection goes back to the caller as a JSON map keyed by passengerid;
        // otherwise hotel, room, PAX and guests are forwarded to the booking summary.
        btnGuestsSelectedNext.setOnClickListener {
            if (isChangeGuests) {
                val intent = Intent()
                intent.putExtra("GUESTS_SELECTED", gson.toJson(lhmGuestsSelected))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent(this, HotelBookingSummaryActivity::class.java)
                intent.putExtra("HOTEL_SELECTED", strHotelSelected)
                intent.putExtra("ROOM_SELECTED", strRoomSelected)
                if (APP_CODE == "5" || APP_CODE == "6")
                    intent.putStringArrayListExtra("PAX", strPax as ArrayList<String>)
                else
                    intent.putExtra("PAX", strPax as String)


                val loggedUserProfile =
                    FlyAkeedApp.getInstance()?.loggedUser?.userProfile?.data
                // For each corporate account whose passenger is selected, the map is rebuilt with
                // that passenger first, e.g. selected {A, B, C} with account B gives {B, A, C};
                // when several accounts match, the last one ends up first.
                loggedUserProfile?.corp_accounts?.let {
                    for (account in it) {
                        Log.d(
                            "hotelBeds",
                            "${account.commercial_name} - ${account.passenger_id}"
                        )
                        if (lhmGuestsSelected.containsKey(account.passenger_id)) {
                            //create a new map
                            val commercialPassenger = account.passenger_id
                            val mapHoldByPrimaryContact =
                                lhmGuestsSelected.clone() as LinkedHashMap<String, Guest>
                            lhmGuestsSelected.clear()

                            //add commercial guest as first in the list
                            lhmGuestsSelected[commercialPassenger] =
                                mapHoldByPrimaryContact.get(commercialPassenger)!!

                            //remove guest from previous
                            mapHoldByPrimaryContact.remove(commercialPassenger)

                            //add remaining
                            lhmGuestsSelected.putAll(mapHoldByPrimaryContact)
                        }
                    }
                }

                for ((key, value) in lhmGuestsSelected) {
                    Log.d(
                        "hotelBeds",
                        "guest passenger id: ${value.passengerid}, guest id: $key"
                    )
                }

                intent.putExtra("GUESTS_SELECTED", gson.toJson(lhmGuestsSelected))
                startActivity(intent)
            }
        }
        val baseContext = this
        srlGuestList.setColorSchemeColors(
            ContextCompat.getColor(
                baseContext,
                R.color.colorPrimary
            ),
            ContextCompat.getColor(baseContext, R.color.colorAccent),
            ContextCompat.getColor(baseContext, R.color.colorTertiary)
        )
        Picasso.get().load(R.drawable.img_empty_hotels).into(imgEmptyGuest)
        // Pull-to-refresh does nothing for a logged-out user, so the spinner is not stopped here
        // in that case.
        srlGuestList.setOnRefreshListener {
            if (FlyAkeedApp.getInstance()!!.isUserLogged()) {
                isRefreshed = true
                checkInternetBeforeLoadingGuests()
            }
        }

        // Built before the adapter but only attached by the load methods once more than 8 guests
        // are listed.
        headerDecor = RecyclerSectionItemDecoration(
            resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
            true,
            getHeaderSectionCallback(guestsList)
        )
        adapter = GuestListAdapter(
            baseContext,
            guestsList,
            object : GuestListAdapter.OnItemClickListener {
                // Counters change before setSelectedGuest runs because it compares nAdult and
                // nChild with them to decide which rows to disable and whether to show Next.
                override fun onClickItem(guest: Guest, pos: Int) {

                    guest.isSelected = !guest.isSelected
                    if (guest.isAdult() && guest.isSelected) {
                        nAdultSelected++
                    } else {
                        if (guest.isAdult() && !guest.isSelected) {
                            nAdultSelected--
                        }
                    }
                    if (guest.isChild() && guest.isSelected) {
                        nChildSelected++
                    } else {
                        if (guest.isChild() && !guest.isSelected) {
                            nChildSelected--
                        }
                    }
                    calculateRemainingGuestToSelect()
                    adapter.notifyItemChanged(pos)
                    setSelectedGuest(guest)
                }
            },
            object : GuestListAdapter.OnUpdateClickListener {
                // Opens the passenger editor with the tapped guest as JSON; a RESULT_OK reloads
                // the list from the API.
                override fun onClick(item: Guest, pos: Int) {
                    val intent =
                        Intent(this@GuestSelectionActivity, NewPassengerActivity::class.java)
                    intent.putExtra("IS_GUEST", true)
                    intent.putExtra("key_update_passenger", true)
                    intent.putExtra("GUEST_DATA", gson.toJson(item))
                    intent.putExtra("GUEST_INDEX", pos)
                    intent.putExtra("key_passenger_count", guestsList.size)
                    startActivityForResult(intent, REQUEST_GUEST_UPDATE)
                }
            })

        if (nChild == 0) {
            relChildren.visibility = View.GONE
        } else {
            relChildren.visibility = View.VISIBLE
        }

        relNewGuest.setOnClickListener {
            goToAddGuestActivity()
        }

        // The logged user is read before loadLocalGuests because that call can go on to
        // loadGuestsFromApi, which reads its token.
        rvwGuests.adapter = adapter
        loggedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()
        calculateRemainingGuestToSelect()
        loadLocalGuests()

        // Another screen can close this one by broadcasting the FINISH_GUEST_SELECTION action;
        // onDestroy unregisters the receiver.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.FINISH_GUEST_SELECTION)))
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    internal var broadcastReceiver : BroadcastReceiver? = object: BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_GUEST_SELECTION)) {
                finish()
            }
        }

    }

    /**
     * With APP_CODE "6" the PAX list is stored with putStringArrayList, matching the
     * getStringArrayList read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_IS_CHANGE", isChangeGuests)
        outState.putString("STATE_ROOM_DETAILS", strRoomSelected)
        outState.putString("STATE_HOTEL_DETAILS", strHotelSelected)
        if(APP_CODE == "5" || APP_CODE == "6")
            outState.putStringArrayList("STATE_PAX", strPax as ArrayList<String>)
        else
            outState.putString("STATE_PAX", strPax as String)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only reassigns the fields; the counts and age maps stay as onCreate built them from the same
     * saved values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isChangeGuests = savedInstanceState.getBoolean("STATE_IS_CHANGE", false)
        strRoomSelected = savedInstanceState.getString("STATE_ROOM_DETAILS", "")
        strHotelSelected = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")
        strPax = if (APP_CODE == "5" || APP_CODE == "6")
            savedInstanceState.getStringArrayList("STATE_PAX")
        else
            savedInstanceState.getString("STATE_PAX", "")
    }

    /**
     * Applies the selection rules after a toggle. Picking an adult when the adult count is full
     * disables every other unselected adult. Picking a child whose age is still open removes one
     * matching age, then disables the other children once the child count is full, or else those
     * whose age is no longer open. Unpicking undoes this.
     */
    private fun setSelectedGuest(guestSelected: Guest) {
        if (guestSelected.isSelected) {
            lhmGuestsSelected[guestSelected.passengerid!!] = guestSelected
            if (nAdult == nAdultSelected) {
                for (i in 0 until guestsList.size) {
                    val guest = guestsList[i]
                    if (!lhmGuestsSelected.containsKey(guest.passengerid) && guest.isAdult() && !guest.isDisabled) {
                        guest.isDisabled = true
                        adapter.notifyItemChanged(i)
                    }
                }
            }
            if (guestSelected.isChild() && lhmAgeCriteriaRemaining.containsValue(guestSelected.age)) {
                // The break right after remove stops the loop before the iterator advances, so
                // only one entry for that age is consumed, e.g. open ages {0:5, 1:5} lose only the
                // first 5.
                for ((key, value) in lhmAgeCriteriaRemaining) {

                    if (value == guestSelected.age) {
                        //remove the selected age from child
                        lhmAgeCriteriaRemaining.remove(key)
                        break
                    }
                }

                for (i in 0 until guestsList.size) {
                    val guest = guestsList[i]
                    if (nChild == nChildSelected) {
                        if (!lhmGuestsSelected.containsKey(guest.passengerid) && guest.isChild() && !guest.isDisabled) {
                            guest.isDisabled = true
                            adapter.notifyItemChanged(i)
                        }
                    } else if (!lhmGuestsSelected.containsKey(guest.passengerid) && guest.isChild() && !lhmAgeCriteriaRemaining.containsValue(
                            guest.age
                        )
                    ) {
                        guest.isDisabled = true
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        } else {
            lhmGuestsSelected.remove(guestSelected.passengerid!!)
            // Only re-enables adults that are disabled; selected rows are skipped by the
            // containsKey check.
            if (nAdult > nAdultSelected) {
                for (i in 0 until guestsList.size) {
                    val guest = guestsList[i]
                    if (!lhmGuestsSelected.containsKey(guest.passengerid) && guest.isAdult() && guest.isDisabled
                    ) {
                        guest.isDisabled = false
                        adapter.notifyItemChanged(i)
                    }
                }
            }
            if (guestSelected.isChild()) {
                //add remaining age/kids that are not selected, under a key not yet in use
                lhmAgeCriteriaRemaining.put(
                    (lhmAgeCriteriaRemaining.keys.maxOrNull() ?: -1) + 1,
                    guestSelected.age
                )

                for (i in 0 until guestsList.size) {
                    val guest = guestsList[i]
                    if (!lhmGuestsSelected.containsKey(guest.passengerid) && guest.isChild() && lhmAgeCriteriaRemaining.containsValue(
                            guest.age
                        )
                    ) {
                        guest.isDisabled = false
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }

        // Next appears only when both counts match exactly; with no adults and no children
        // required it shows on the first call.
        if (nAdult == nAdultSelected && nChild == nChildSelected) {
            if (!isSlidedUp) {
                isSlidedUp = true
                btnGuestsSelectedNext.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp)
                    .withListener(object : AnimatorListenerAdapter() {})
                    .duration(500)
                    .playOn(btnGuestsSelectedNext)
            }
        } else {
            if (isSlidedUp) {
                isSlidedUp = false
                YoYo.with(Techniques.SlideOutDown)
                    .withListener(object : AnimatorListenerAdapter() {})
                    .duration(500)
                    .playOn(btnGuestsSelectedNext)
            }
        }
    }

    /**
     * Shows how many adults and children still need picking, e.g. 2 adults required with 1
     * selected shows "1"; a count of zero is replaced by a check mark.
     */
    private fun calculateRemainingGuestToSelect() {
        val iAdultRemaining = nAdult - nAdultSelected
        val iChildRemaining = nChild - nChildSelected
        tvwAdultCount.text = iAdultRemaining.toString()
        tvwChildCount.text = iChildRemaining.toString()

        if (iAdultRemaining == 0) {
            tvwAdultCount.visibility = View.GONE
            imgAdultSelected.visibility = View.VISIBLE
        } else {
            tvwAdultCount.visibility = View.VISIBLE
            imgAdultSelected.visibility = View.GONE
        }

        if (iChildRemaining == 0) {
            tvwChildCount.visibility = View.GONE
            imgChildSelected.visibility = View.VISIBLE
        } else if (nChild == 0) {
            relChildren.visibility = View.GONE
        } else {
            tvwChildCount.visibility = View.VISIBLE
            imgChildSelected.visibility = View.GONE
        }
    }

    /**
     * Each occupancy is "adults|age,age,...". For "2|5,8" this adds 2 adults and 2 children and
     * records ages 5 and 8; "1|" or "1" adds only the adult, since the part after "|" is empty or
     * missing. A non-numeric count or age throws NumberFormatException.
     */
    private fun getAgeAndPax(aPax: List<String>?) {
        aPax?.let { pax ->
            for (i in pax.indices) {
                val occupancy = pax[i]
                if (!TextUtils.isEmpty(occupancy)) {
                    nAdult += occupancy.split("|")[0].toInt()

                    //check if children
                    val aOccupancy = occupancy.split("|")
                    if (aOccupancy.getOrNull(1).isNullOrEmpty()) {
                        continue
                    }

                    val aAge = aOccupancy[1].split(",")
                    // Counts every comma-separated entry, including empty ones, although only
                    // non-empty entries get an age.
                    nChild += aAge.size

                    //add age
                    for (index in aAge.indices) {
                        val iAge = aAge[index]
                        if (iAge.isNotEmpty()) {
                            val iAge = iAge.toInt()
                            // The first child ever added is keyed by its index; later ones get a
                            // key from the current map size. For "2|5,8" that gives lhmAgeCriteria
                            // {0:5, 2:8} and lhmAgeCriteriaRemaining {0:5, 3:8}; only values are
                            // checked by containsValue, and keys are used to remove entries.
                            if (lhmAgeCriteria.isNotEmpty()) {
                                lhmAgeCriteria.put(lhmAgeCriteria.size + 1, iAge)
                                lhmAgeCriteriaRemaining.put(lhmAgeCriteria.size + 1, iAge)
                            } else {
                                lhmAgeCriteria.put(index, iAge)
                                lhmAgeCriteriaRemaining.put(index, iAge)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the passenger editor in create mode; the new guest appears after the API reload in
     * onActivityResult.
     */
    private fun goToAddGuestActivity() {
        val intent = Intent(this, NewPassengerActivity::class.java)
        intent.putExtra("key_update_passenger", false)
        intent.putExtra("IS_GUEST", true)
        intent.putExtra("key_passenger_count", guestsList.size)
        intent.putExtra("key_from_dashboard", false)
        startActivityForResult(intent, REQUEST_NEW_GUEST)
    }

    /**
     * Shows the guests cached in Realm straight away, then checks connectivity, which reloads from
     * the API when a network is up. Children are disabled unless their age is one of the requested
     * ages, and all children are disabled when no child was requested.
     */
    private fun loadLocalGuests() {
        val realmLib = RealmLib(this)
        val localGuestList = ArrayList<com.syribex.wcflyakeed.RealmModels.Guest>()
        localGuestList.addAll(realmLib.allGuests)

        guestsList.clear()
        if (localGuestList.size > 0) {
            relSearchGuestArea.visibility = View.VISIBLE
        }
        for (localGuest in localGuestList) {
            val guest = GuestsResponse().Guest()
            guest.passengerid = localGuest.passengerid
            guest.type = localGuest.type
            guest.title = localGuest.title
            guest.nationality = localGuest.nationality
            guest.email = localGuest.email
            guest.birthdate = localGuest.birthdate

            val age = localGuest.age
            guest.age = age

            if(guest.isChild()){
                if(nChild > 0) {
                    guest.isDisabled = !lhmAgeCriteria.containsValue(guest.age)
                }else{
                    guest.isDisabled = true
                }
            }

            guestsList.add(guest)
        }
        realmLib.close()
        adapter.notifyDataSetChanged()
        isCategoriesToBeDisplayed = guestsList.size > 8
        // The itemDecorationCount check stops a second section header decoration from being added
        // on later loads.
        if (isCategoriesToBeDisplayed && rvwGuests.itemDecorationCount == 0) rvwGuests.addItemDecoration(headerDecor!!)

        checkInternetBeforeLoadingGuests()
    }

    private fun loadGuestsFromApi() {
        showLoading(true)
        // Without a logged user the request is sent with an empty authorization value.
        val authorization = if (loggedUser != null) loggedUser!!.token else ""
        val guestsService =
            FlyAkeedApp.getInstance()!!.hotelsApi

        guestsService.getGuestList(authorization).enqueue(object : Callback<GuestsResponse> {
            override fun onResponse(
                call: Call<GuestsResponse>,
                response: Response<GuestsResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {

                    val realmLib = RealmLib(this@GuestSelectionActivity)
                    val result = response.body()
                    if (result!!.data == null) {
                        showErrorMessage(
                            getString(R.string.no_guests_found),
                            getString(R.string.please_add_guests)
                        )
                        showLoading(false)
                        realmLib.close()
                        return
                    }

                    // The cached guest table is emptied before the loop below saves each returned
                    // guest, so the cache mirrors the latest response.
                    realmLib.realm.executeTransaction { realm ->
                        realm.delete(com.syribex.wcflyakeed.RealmModels.Guest::class.java)
                    }


                    //section alphabet
                    val mapIndex = HashMap<String, Int>()
                    // Section indexes follow the API order, before sorting: first names "Ali",
                    // "Amal", "Sara" get A=1, A=1, S=2. An empty first name gives an empty section
                    // letter.
                    var i = 0
                    val previousSize = guestsList.size
                    guestsList.clear()
                    for (guest in result.data!!) {
                        val sectionLetter = guest.firstname.orEmpty().take(1).toUpperCase()
                        if (!mapIndex.containsKey(sectionLetter)) {
                            i++
                            mapIndex[sectionLetter] = i
                            guest.sectionIndex = i
                            guest.sectionLetter = sectionLetter
                        } else {
                            guest.sectionIndex = mapIndex[sectionLetter]!!
                            guest.sectionLetter = sectionLetter
                        }

                        if(guest.isChild()){
                            if(nChild > 0) {
                                guest.isDisabled = !lhmAgeCriteria.containsValue(guest.age)
                            }else{
                                guest.isDisabled = true
                            }
                        }

                        realmLib.saveGuests(guest)
                        guestsList.add(guest)
                    }
                    // The adapter's search and full lists are refilled from the sorted list so
                    // filtering works over the new data.
                    Collections.sort(guestsList, GuestNameComparator())
                    adapter.guestsListForSearch.clear()
                    adapter.guestsListForSearch.addAll(guestsList)
                    adapter.allGuests.clear()
                    adapter.allGuests.addAll(guestsList)
                    if (isRefreshed) {
                        // Updates only the changed range, e.g. 5 rows before and 7 after notifies
                        // rows 0 to 4 changed and 2 rows inserted at position 5.
                        adapter.notifyItemRangeChanged(0, minOf(previousSize, guestsList.size))
                        if (guestsList.size > previousSize) {
                            adapter.notifyItemRangeInserted(previousSize, guestsList.size - previousSize)
                        } else if (previousSize > guestsList.size) {
                            adapter.notifyItemRangeRemoved(guestsList.size, previousSize - guestsList.size)
                        }
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                    isCategoriesToBeDisplayed = guestsList.size > 8
                    if (isCategoriesToBeDisplayed && rvwGuests.itemDecorationCount == 0) rvwGuests.addItemDecoration(headerDecor!!)

                    //reset
                    lhmGuestsSelected.clear()
                    lhmAgeCriteriaRemaining.clear()
                    lhmAgeCriteriaRemaining.putAll(lhmAgeCriteria)

                    // Preselects the caller's guests and runs each through the same counting and
                    // setSelectedGuest rules as a tap, so the disabled rows and the Next button
                    // match the restored selection.
                    if(isChangeGuests && lhmGuestsToChange.size > 0) {
                        nAdultSelected = 0
                        nChildSelected = 0
                        guestsList.forEach { guest ->
                            if(lhmGuestsToChange.containsKey(guest.passengerid)) {
                                guest.isSelected = true

                                if (guest.isAdult() && guest.isSelected) {
                                    nAdultSelected++
                                } else {
                                    if (guest.isAdult() && !guest.isSelected) {
                                        nAdultSelected--
                                    }
                                }
                                if (guest.isChild() && guest.isSelected) {
                                    nChildSelected++
                                } else {
                                    if (guest.isChild() && !guest.isSelected) {
                                        nChildSelected--
                                    }
                                }
                                calculateRemainingGuestToSelect()
                                adapter.notifyItemChanged(guestsList.indexOf(guest))

                                setSelectedGuest(guest)
                            }
                        }
                    }else{
                        nAdultSelected = 0
                        nChildSelected = 0

                        calculateRemainingGuestToSelect()
                        // Hides Next only when something is still required, since with nothing
                        // required the button stays shown.
                        if (isSlidedUp && !(nAdult == 0 && nChild == 0)) {
                            isSlidedUp = false
                            YoYo.with(Techniques.SlideOutDown)
                                .withListener(object : AnimatorListenerAdapter() {})
                                .duration(500)
                                .playOn(btnGuestsSelectedNext)
                        }
                    }

                    showLoading(false)

                    if (guestsList.size == 0) {
                        showErrorMessage(
                            getString(R.string.no_guests_found),
                            getString(R.string.please_add_guests)
                        )
                    } else {
                        relSearchGuestArea.visibility = View.VISIBLE
                    }
                    realmLib.close()
                } else {
                    // When the error body cannot be read, the unstable-connection text is shown
                    // instead.
                    var errorMessage = ""
                    try {
                        errorMessage = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_load_passenger_details),
                            getString(R.string.unable_to_process_request),
                            "PassengersFragment"
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        errorMessage = getString(R.string.unstable_conn)
                    }
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_guest_selection),
                        errorMessage,
                        -1
                    )
                    showLoading(false)
                }
                // Cleared on success and on error alike, so the next load uses
                // notifyDataSetChanged unless another pull-to-refresh sets it.
                isRefreshed = false
            }

            // Network failures show in the empty-list panel rather than a snackbar.
            override fun onFailure(call: Call<GuestsResponse>, t: Throwable) {
                isRefreshed = false
                showLoading(false)
                val errorMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "PassengersFragment"
                )
                showErrorMessage(getString(R.string.something_went_wrong), errorMsg)
            }
        })
    }

    /**
     * Plays the mirror of the opening transition, chosen by the app language.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * The returned snackbar is kept so hideLoadingView can dismiss that same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById(R.id.activity_guest_selection),
            this,
            findViewById(R.id.activity_guest_selection)
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            findViewById(R.id.activity_guest_selection)
        )
    }

    fun showErrorMessage(titleMessage: String, subMessage: String) {
        setRecyclerViewError(titleMessage, subMessage)
    }

    private fun setRecyclerViewError(largeMsg: String?, subMsg: String?) {
        relEmptyPassengers.visibility = View.VISIBLE
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
    }

    /**
     * Hiding the spinner also makes the list visible.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            srlGuestList.isRefreshing = true
        } else {
            srlGuestList.isRefreshing = false
            rvwGuests.visibility = View.VISIBLE
        }
    }

    /**
     * Offline, the spinner stops and the error panel appears only when no cached guest is shown,
     * so cached guests stay usable.
     */
    private fun checkInternetBeforeLoadingGuests() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected =
            activeNetworkInfo != null && (activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting)
        if (!isConnected) {
            srlGuestList.isRefreshing = false
            if (guestsList.size == 0) {
                showErrorMessage(
                    getString(R.string.no_guests_found),
                    getString(R.string.no_internet_connection)
                )
            }
            return
        } else {
            loadGuestsFromApi()
        }
    }

    /**
     * Both request codes reload from the API, which also clears the current selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_NEW_GUEST) {
            if (data != null) {
                val parameters = data.extras
            }
            loadGuestsFromApi()
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GUEST_UPDATE) {
            if (data != null) {
                val parameters = data.extras
            }
            loadGuestsFromApi()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs only for themes other than FLYAKEED and needs setContentView and setSupportActionBar to
     * have run first, since it uses the synthetic views and supportActionBar!!.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
            )
            getWindow().setStatusBarColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getStatusBarColorRes()
                )
            )
            activity_guest_selection.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            relSearchGuestArea.setBackgroundTint(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())
            relCardSearch.setBackgroundResource(FlyAkeedApp.getInstance()!!.getTwelfthColor())
            txtSearchGuest.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getThirtheenthColor()
                )
            )
            txtSearchGuest.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getThirtheenthColor()
                )
            )
            relGuestsArea.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwChooseOrAddLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwAdultCount.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwChildCount.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            relNewGuestSelect.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwNewGuest.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            imgAdultSelected.setImageTint(
                FlyAkeedApp.getInstance()!!.getSecondaryColorRes()
            )
            imgChildSelected.setImageTint(
                FlyAkeedApp.getInstance()!!.getSecondaryColorRes()
            )
            rvwGuests.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            btnGuestsSelectedNext.setBackgroundTint(
                FlyAkeedApp.getInstance()!!.getNinthColor()
            )
        }
    }

    /**
     * The callback keeps a reference to guestsList itself, so headers follow its current contents
     * after every clear and refill.
     */
    private fun getHeaderSectionCallback(guestsList2: ArrayList<Guest>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override var mContext: Context? = null

            override val headerViewRes: Any?
                get() = R.layout.header_section

            override val secondHeaderViewRes: Any?
                get() = R.layout.header_section

            override fun isSearchBarEnabled(): Boolean {
                return false
            }

            override fun onSearchTextChanged(s: String) {

            }

            /**
             * Always true, so every branch below on isHeader takes the section-letter path with
             * the taller header.
             */
            override var isHeader: Boolean
                get() = true
                set(value) {}

            /**
             * Builds a detached header view for the given row, measured to the list width and laid
             * out by hand so the decoration can draw it.
             */
            override fun getHeaderLayoutView(list: RecyclerView, position: Int): View? {
                if (position < 0 || position >= guestsList2.size)
                    return null

                val sectionLetter: String?
                if (isHeader) {
                    sectionLetter = guestsList2[position].sectionLetter
                }else{
                    sectionLetter = guestsList2[position].citizenCountrycode
                }
                val layout: View = LayoutInflater.from(list.context).inflate(R.layout.header_section, list, false)
                val tvwHeader: TextView = layout.findViewById(R.id.tvwHeader)
                val layoutHeader: LinearLayout = layout.findViewById(R.id.linHeader)
                val layoutHeaderTitle: RelativeLayout = layout.findViewById(R.id.relHeaderTitle)

                if(isHeader) {
                    layoutHeaderTitle.setBackgroundColor(ContextCompat.getColor(list.context, R.color.transparent))
                    layoutHeader.visibility = View.VISIBLE
                }else{
                    layoutHeaderTitle.setBackgroundColor(ContextCompat.getColor(list.context, R.color.addRoomMark))
                    layoutHeader.visibility = View.GONE
                }

                tvwHeader.text = sectionLetter
                layout.measure(
                    View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.UNSPECIFIED)
                )

                if(isHeader) {
                    layout.layout(0, 0, list.width, layout.measuredHeight + 20)
                }else{
                    layout.layout(0, 0, list.width, layout.measuredHeight + 30)
                }

                return layout
            }

            override fun getSecondHeaderLayoutView(list: RecyclerView, position: Int): View? {
                if (position >= guestsList2.size)
                    return null

                val sectionLetter: String?
                if (isHeader) {
                    sectionLetter = guestsList2[position].sectionLetter
                }else{
                    sectionLetter = guestsList2[position].citizenCountrycode
                }

                val layout: View = LayoutInflater.from(list.context).inflate(R.layout.header_section, list, false)
                val tvwHeader: TextView = layout.findViewById(R.id.tvwHeader)
                tvwHeader.text = sectionLetter
                layout.measure(
                    View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.UNSPECIFIED)
                )
                layout.layout(0, 0, list.width, layout.measuredHeight + 10)
                return layout
            }

            /**
             * Returns null for positions outside the list, which lies outside the visible rows.
             */
            override fun getHeaderLabel(position: Int): String? {
                if (position < 0 || position >= guestsList2.size) {
                    //not a valid header, but its okay since its outside the viewable items.
                    return null
                }
                return guestsList2[position].sectionLetter
            }

            /**
             * Returns the same section letter as the primary label.
             */
            override fun getSecondHeaderLabel(position: Int): String? {
                if (position >= guestsList2.size) {
                    //not a valid header, but its okay since its outside the viewable items.
                    return null
                }
                return guestsList2[position].sectionLetter
            }
        }
    }
}
