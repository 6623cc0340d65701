/*
 * Lets the user choose an origin and a destination from one list of routes and returns both to the
 * caller as JSON in the "FROM" and "TO" result extras. onCreate reads any preset FROM, TO and MODE
 * extras, then loadRoutesJsonList fills countryArrayList from the app's saved recents, nearest
 * airports and full route list; the adapter displays that same list object, so changing it here
 * changes what the user sees once the adapter is notified. tripStatus decides whether a tap fills
 * the FROM slot or the TO slot, and it flips after each pick. When both countryFrom and countryTo
 * are set, setRoute sets the result and finishes. Typing in the search box filters through the
 * adapter on an AsyncTask, and the current-location row starts a nearby-airports lookup from the
 * last known network location.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.Adapters.CountryListAdapter
import com.syribex.wcflyakeed.ApiModels.NearestAirportsResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.Enums.TRIP_STATUS
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.RouteCodeComparator
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.io.IOException
import java.util.Collections
import java.util.Locale

import kotlinx.android.synthetic.main.activity_country_search.*

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountrySearchActivity : AppCompatActivity() {
    /**
     * Built in onCreate around countryArrayList; the activity also reads and rewrites the
     * adapter's own countryArrayListForSearch, recentsArrayList and nearestsArrayList with !!, so
     * those calls need the adapter to exist first.
     */
    var adapter: CountryListAdapter? = null
    val gson = Gson()
    /**
     * Request code passed to requestPermissions in getNearestAirport and matched again in
     * onRequestPermissionsResult.
     */
    val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 111
    /**
     * The current selections. Null means the slot is still open, and setRoute refuses to finish
     * until both are set.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    /**
     * Bundle keys used by onSaveInstanceState; onRestoreInstanceState reads back only
     * PREF_ALL_NEAREST.
     */
    val PREF_ALL_ROUTES = "ALL_ROUTES"
    val TAG = "CountrySearchActivity"
    lateinit var handler : Handler
    /**
     * Counts how many times a failed nearby-airports call has been re-enqueued. It is reset to 0
     * at the start of each lookup and again after giving up.
     */
    private var retryCount = 0
    private var runnable: Runnable? = null
    val PREF_ALL_NEAREST = "ALL_NEAREST"
    val PREF_ALL_RECENTS = "ALL_RECENTS"
    val PREF_ALL_CITIES = "ALL_CITIES"
    /**
     * Taken from the "MODE" extra: 1 reopens the origin slot and 2 reopens the destination slot.
     * It is 0 when the extra is absent, and neither branch runs then.
     */
    private var mode: Int = 0
    /**
     * These colour resource ids are read from the app once, when the activity is constructed, and
     * used by setAppTheme.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes
    private var snackBarLoading : TSnackbar? = null
    lateinit var firebaseAnalytics : FirebaseAnalytics
    /**
     * Slot that the next tap in the list will fill. Each selection switches it to the other slot.
     */
    var tripStatus = TRIP_STATUS.FROM
    /**
     * Tracks whether headersDecor is currently attached, so the text watcher adds or removes the
     * decoration at most once per switch between empty and non-empty text.
     */
    private var hasHeader: Boolean = false
    var headersDecor : RecyclerSectionItemDecoration? = null
    /**
     * Nearest-airport entries. They are rebuilt from the app's saved list in loadRoutesJsonList
     * and replaced after each successful location lookup.
     */
    var nearestRoutesList= ArrayList<CountryRoute>()
    /**
     * The list the adapter renders and the section callback reads. The same object is shared by
     * reference, so it must be mutated in place rather than reassigned.
     */
    var countryArrayList = ArrayList<CountryRoute>()

    /**
     * Wraps the base context with the locale from LocaleManager, so string resources and layout
     * direction follow the app language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_search)
        val toolbar = findViewById<Toolbar>(R.id.toolbarSearch)
        setSupportActionBar(toolbar)
        setAppTheme()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        // Registers this activity as the companion's instance; onDestroy clears it only if it
        // still points here.
        _instance = this
        val impContext: Context = this

        //firebase init
        firebaseAnalytics = FirebaseAnalytics.getInstance(impContext)
        handler = Handler()
        btnBack.setOnClickListener { onBackPressed() }

        val app = FlyAkeedApp.getInstance()!!
        // The search field follows the app language, left to right for English and right to left
        // otherwise.
        if (app.isEnglish) {
            txtSearchRoutes.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            txtSearchRoutes.textDirection = View.TEXT_DIRECTION_RTL
        }

        val llm = WrapContentLinearLayoutManager(impContext)
        rvwRoutes.layoutManager = llm
        llm.isSmoothScrollbarEnabled = true
        rvwRoutes.setHasFixedSize(true)
        // The extra click listener handles the current-location row and starts the nearby-airports
        // lookup.
        adapter = CountryListAdapter(impContext, countryArrayList, onRoutesClickListener, View.OnClickListener {
            getNearestAirport()
        })

        val extras = intent.extras
        if (extras != null) {
            val gson = Gson()
            val fromJson = extras.getString("FROM")
            val toJson = extras.getString("TO")
            mode = extras.getInt("MODE")

            // Both slots were given. A route whose is_sub is "0" is labelled "all airports"; any
            // other value shows its address.
            if (fromJson != null && toJson != null) {
                countryFrom = gson.fromJson(fromJson, CountryRoute::class.java)
                countryTo = gson.fromJson(toJson, CountryRoute::class.java)
                tvwFrom.text = countryFrom?.code
                tvwTo.text = countryTo?.code

                // countryFrom and countryTo must both be read here, before mode 1 or mode 2 sets
                // one of them back to null.
                if(countryFrom!!.is_sub == "0") {
                    tvwAirlineFrom.text = getString(R.string.all_airports)
                } else {
                    tvwAirlineFrom.text = countryFrom?.getAddress()
                }
                if(countryTo!!.is_sub == "0") {
                    tvwAirlineTo.text = getString(R.string.all_airports)
                } else {
                    tvwAirlineTo.text = countryTo?.getAddress()
                }

                // Mode 1 reopens the origin: the label is reset to the placeholder, the
                // current-location row is added, and the chosen destination is taken out of the
                // adapter so it cannot also be picked as origin. countryFrom is nulled so setRoute
                // cannot fire until a new origin is picked.
                if(mode == 1) {
                    tvwFrom.text = getString(R.string.from).toUpperCase(Locale.ENGLISH)
                    tvwAirlineFrom.text = getString(R.string.city_or_airline)
                    addCurrentLocation()
                    adapter?.remove(countryTo!!)
                    countryFrom = null
                }

                // Mode 2 reopens the destination: sub entries (is_sub "1") are dropped, the origin
                // is removed from the adapter, and countryTo is nulled.
                if(mode == 2) {
                    tvwTo.text = getString(R.string.to).toUpperCase(Locale.ENGLISH)
                    tvwAirlineTo.text = getString(R.string.city_or_airline)
                    countryArrayList.removeAll { route -> route.is_sub == "1" }
                    adapter?.remove(countryFrom!!)
                    countryTo = null
                }

                adapter?.notifyDataSetChanged()
            } else if (fromJson != null) {
                countryFrom = gson.fromJson(fromJson, CountryRoute::class.java)
                tvwFrom.text = countryFrom?.code
                if(countryFrom!!.is_sub == "0") {
                    tvwAirlineFrom.text = getString(R.string.all_airports)
                } else {
                    tvwAirlineFrom.text = countryFrom?.getAddress()
                }
                if(mode == 1) {
                    tvwFrom.text = getString(R.string.from).toUpperCase(Locale.ENGLISH)
                    tvwAirlineFrom.text = getString(R.string.city_or_airline)
                    addCurrentLocation()
                    countryFrom = null
                }
                if(mode == 2) {
                    tvwTo.text = getString(R.string.to).toUpperCase(Locale.ENGLISH)
                    tvwAirlineTo.text = getString(R.string.city_or_airline)
                    countryArrayList.removeAll { route -> route.is_sub == "1" }
                    adapter?.remove(countryFrom!!)
                    countryTo = null
                }
            }
        }
        // Runs after the extras are parsed so that the recent and nearest lists can exclude
        // countryFrom and countryTo. It also creates headersDecor, which the text watcher below
        // relies on.
        loadRoutesJsonList()

        // Tapping the origin box makes it the active slot and makes sure the current-location row
        // is present; addCurrentLocation never adds a second one.
        relFrom.setOnClickListener {
            tripStatus = Enums.TRIP_STATUS.FROM
            setHighLighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
            removeHighlighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
            addCurrentLocation()
            txtSearchRoutes.requestFocus()
            adapter?.notifyDataSetChanged()
        }
        // Tapping the destination box makes it the active slot and drops sub entries from the
        // visible list.
        relTo.setOnClickListener {
            tripStatus = Enums.TRIP_STATUS.TO
            setHighLighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
            removeHighlighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
            countryArrayList.removeAll { route -> (route.is_sub == "1") }
            txtSearchRoutes.requestFocus()
            adapter?.notifyDataSetChanged()
        }
        rvwRoutes.adapter = adapter

        // Adds, removes and changes in the list animate over 500 ms each.
        val animator = DefaultItemAnimator()
        animator.addDuration = 500
        animator.removeDuration = 500
        animator.changeDuration = 500
        rvwRoutes.itemAnimator = animator

        txtSearchRoutes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // With a non-empty query the section headers are detached, and clearing the query puts
            // them back. The hasHeader check stops the same decoration from being attached twice.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (hasHeader) {
                        rvwRoutes.removeItemDecoration(headersDecor!!)
                        hasHeader = false
                    }
                } else {
                    if (!hasHeader) {
                        rvwRoutes.addItemDecoration(headersDecor!!)
                        hasHeader = true
                    }
                }

                // A new filter task starts on every keystroke; each task filters inside the
                // adapter and refreshes the list when it completes.
                FilterAirports(s.toString()).execute()
            }
        })

        // A simulated click on the reopened slot applies its highlight and list changes, just as a
        // real tap would.
        if(mode == 1) {
            relFrom.performClick()
        }
        if(mode == 2) {
            relTo.performClick()
        }
    }

    /**
     * Adds a marker row for the current location at position 0, under the nearest-airports
     * section. The firstOrNull check keeps at most one marker, so calling this twice still leaves
     * a single row.
     */
    private fun addCurrentLocation() {
        val route = CountryRoute()
        route.sectionIndex = R.string.nearest_airports
        route.sectionLetter = getString(R.string.nearest_airports)
        route.isCurrentLocationButton = true
        var exists: Any? = countryArrayList.firstOrNull { it.isCurrentLocationButton }
        if(exists == null)
            countryArrayList.add(0, route)
    }

    val onRoutesClickListener = object : CountryListAdapter.OnItemClickListener {
        // route is null when a top-level entry is tapped. Otherwise route is a sub-airport at
        // posRoute inside airport.cityAirports, and posAirport is the position of its parent row.
        override fun onClickItem(airport: CountryRoute, route: CountryRoute?, posAirport: Int, posRoute: Int) {
            if (route == null) {

                // Filling the destination moves the highlight back to the origin box and flips
                // tripStatus. A previous destination is reinserted at the tapped position so it
                // can be picked again.
                if(tripStatus == TRIP_STATUS.TO) {
                    setHighLighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
                    removeHighlighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
                    tvwTo.text = airport.code
                    if (airport.is_sub == "0") {
                        tvwAirlineTo.text = getString(R.string.all_airports)
                    } else {
                        tvwAirlineTo.text = airport.getAddress()
                    }
                    tripStatus = TRIP_STATUS.FROM
                    if(countryTo != null) {
                        adapter?.insert(countryTo!!, posAirport)
                    }
                    countryArrayList.removeAll { cityRoute -> cityRoute.is_sub == "1" }
                    countryTo = airport
                } else if(tripStatus == TRIP_STATUS.FROM) {
                    setHighLighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
                    removeHighlighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
                    tvwFrom.text = airport.code
                    if (airport.is_sub == "0") {
                        tvwAirlineFrom.text = getString(R.string.all_airports)
                    } else {
                        tvwAirlineFrom.text = airport.getAddress()
                    }
                    tripStatus = TRIP_STATUS.TO
                    // A previous origin is put back into the list unless it has the same code as
                    // the airport just tapped, which prevents a duplicate row.
                    if(countryFrom != null) {
                       if (!TextUtils.equals(countryFrom!!.code, airport.code)) {
                            adapter?.insert(countryFrom!!, posAirport)
                        }
                    }
                    countryArrayList.removeAll { cityRoute -> cityRoute.is_sub == "1" }
                    countryFrom = airport
                }
                // The picked entry is removed from the list, so the same route cannot then be
                // chosen for the other slot.
                adapter?.remove(airport)
                val str = txtSearchRoutes.text.toString()
                // Finds the visible part of the query. For "  JED " the start index moves to 2,
                // the scan then switches to the end, which moves from 5 to 4, and the test below
                // sees "JED".
                var startsWithSpace = 0
                var endsWithSpace = str.length-1
                var zeroPos = true
                // trim whitespace and control characters from both ends
                while (startsWithSpace <= endsWithSpace) {
                    val value = if (zeroPos) str[startsWithSpace].toInt() else str[endsWithSpace].toInt()
                    if (value <= 32) {
                        if (zeroPos) {
                            startsWithSpace++
                        } else {
                            endsWithSpace--
                        }
                    } else {
                        if (zeroPos) {
                            zeroPos = false
                        } else {
                            break
                        }
                    }
                }
                // The box is cleared only if it holds visible characters. Clearing it fires the
                // watcher, which restores the headers and filters again with an empty string.
                if(str.subSequence(startsWithSpace, endsWithSpace + 1).toString() != "") {
                    txtSearchRoutes.setText("")
                }
                // Once both slots hold a value, the screen returns the pair and closes.
                if(countryFrom != null && countryTo != null) {
                    setRoute()
                }
                adapter?.notifyDataSetChanged()
            } else {
                // A sub-airport pick fills the active slot with its address. Here the previous
                // selection is not put back into the list.
                if(tripStatus == TRIP_STATUS.TO) {
                    setHighLighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
                    removeHighlighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
                    tvwTo.text = route.code
                    tvwAirlineTo.text = route.getAddress()
                    tripStatus = TRIP_STATUS.FROM
                    countryArrayList.removeAll { airportRoute -> airportRoute.is_sub == "1" }
                    countryTo = route
                } else if(tripStatus == TRIP_STATUS.FROM) {
                    setHighLighted(this@CountrySearchActivity, tvwTo, tvwAirlineTo, imgTo, relTo)
                    removeHighlighted(this@CountrySearchActivity, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
                    tvwFrom.text = route.code
                    tvwAirlineFrom.text = route.getAddress()
                    tripStatus = TRIP_STATUS.TO
                    countryArrayList.removeAll { airportRoute -> airportRoute.is_sub == "1" }
                    countryFrom = route
                }
                // The picked sub-airport is removed from its city's list, and only the parent row
                // is refreshed.
                airport.cityAirports.removeAt(posRoute)
                adapter?.notifyItemChanged(posAirport)

                if (!TextUtils.isEmpty(txtSearchRoutes.text.toString())) {
                    txtSearchRoutes.setText("")
                }

                if (countryFrom != null && countryTo != null) {
                    setRoute()
                }
            }
        }
    }

    /**
     * Shows the loader, asks the API to search routes by strVal, and appends each match to
     * countryArrayList. Every item needs code and an "en" object; the "ar" fields are read only
     * when is_arabic is 1.
     */
    private fun searchRouteByCode(strVal: String) {
        showLoading(true)
        relEmptySearchResult.visibility = View.GONE

        FlyAkeedApp.getInstance()!!.getApi().searchCountryRoutes(strVal).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    try {
                        val json: JSONArray = JSONObject(responseBody.string()).getJSONArray("data")

                        // An empty "data" array shows the empty-result view. The check at the end
                        // also covers the case where every item was skipped.
                        if(json.length() == 0) {
                            relEmptySearchResult.visibility = View.VISIBLE
                        }

                        for (k in 0 until json.length()) {
                            val obj = json.getJSONObject(k)
                            val isArabic = obj.getInt("is_arabic") == 1
                            val countryModel = CountryRoute()

                            countryModel.code = obj.getString("code")
                            countryModel.address = obj.getJSONObject("en").getString("address")
                            countryModel.name = obj.getJSONObject("en").getString("name")
                            countryModel.country = obj.getJSONObject("en").getString("country")

                            if (isArabic) {
                                countryModel.address_ar = obj.getJSONObject("ar").getString("address")
                                countryModel.name_ar = obj.getJSONObject("ar").getString("name")
                                countryModel.country_ar = obj.getJSONObject("ar").getString("country")
                            }

                            // Skips the match whose code equals the origin, comparing upper-cased
                            // in English. If there is no origin, the match equal to the
                            // destination is skipped instead; the two checks never run together.
                            if (countryFrom != null) {
                                if (!TextUtils.equals(countryFrom?.code?.toUpperCase(Locale.ENGLISH), countryModel.code.toUpperCase(Locale.ENGLISH))) {
                                    countryArrayList.add(countryModel)
                                }
                            } else if (countryTo != null) {
                                if (!TextUtils.equals(countryTo?.code?.toUpperCase(Locale.ENGLISH), countryModel.code.toUpperCase(Locale.ENGLISH))) {
                                    countryArrayList.add(countryModel)
                                }
                            } else {
                                countryArrayList.add(countryModel)
                            }
                        }

                        if(countryArrayList.size == 0) {
                            relEmptySearchResult.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                    }

                    adapter?.notifyDataSetChanged()
                } else {
                    // A failed status or a missing body shows the empty view but leaves the list
                    // unchanged.
                    relEmptySearchResult.visibility = View.VISIBLE                }

                showLoading(false)
            }

            // On a network failure the loader is hidden, the empty view is shown, and a message
            // built by SystemLib appears in a top snackbar.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)
                relEmptySearchResult.visibility = View.VISIBLE
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_country_search, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports the route-selection screen name to Firebase Analytics on every resume.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.route_selection.name, null)
    }


    override fun finish() {
        // Sets the exit animation that mirrors the slide_from_bottom entry set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onDestroy() {
        // Only clears the reference if it still points here, so a newer instance that registered
        // itself before this one was destroyed stays registered.
        if (_instance === this) {
            setInstance(null)
        }
        super.onDestroy()
    }

    /**
     * Calls the adapter's filter in doInBackground and notifies the adapter in onPostExecute,
     * which runs on the main thread. The Boolean result is always true.
     */
    private inner class FilterAirports(private val strFilter: String) : AsyncTask<Void, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void): Boolean? {
            adapter?.filter(strFilter)
            return true
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Without coarse location permission it only makes the request and returns; a grant comes back
     * through onRequestPermissionsResult, which calls this again. With permission it uses the last
     * known network location, or opens the location settings screen if the network provider is
     * off.
     */
    private fun getNearestAirport() {
        val mlocManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), MY_PERMISSIONS_REQUEST_FINE_LOCATION)
            return
        }

        val LOADING_MESSAGE = getString(R.string.getting_nearest_airport)
        showLoadingView(LOADING_MESSAGE)

        if(mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val location = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // If no location is cached, the loader is hidden and nothing else happens.
            if(location != null) {
                val latitude = location.latitude
                val longitude = location.longitude

                retryCount = 0

                // Latitude and longitude are sent as strings, along with the app's default
                // language and an empty first argument.
                val call = FlyAkeedApp.getInstance()?.api?.getNearbyAirports("", FlyAkeedApp.getInstance()!!.defaultLang, latitude.toString(), longitude.toString())
                call?.enqueue(object : Callback<NearestAirportsResponse> {
                    override fun onResponse(call: Call<NearestAirportsResponse>, response: Response<NearestAirportsResponse>) {
                        val nearestAirportsResponse = response.body()

                        if(response.isSuccessful && nearestAirportsResponse != null) {
                            nearestRoutesList.clear()
                            // Entries with a null or empty is_arabic are dropped first, because
                            // the toInt call further down would throw on them.
                            nearestAirportsResponse.data.removeAll { it ->
                                it.is_arabic.isNullOrEmpty()
                            }
                            // An airport already in the adapter's search list is reused, matched
                            // by upper-cased code. Otherwise a new CountryRoute is built from the
                            // "en" and "ar" fields and added to the search list too, so later
                            // filtering can find it.
                            nearestAirportsResponse.data.forEach { data ->
                                val exists = adapter?.countryArrayListForSearch!!.firstOrNull { route ->
                                    TextUtils.equals(route.code.toUpperCase(Locale.ENGLISH), data.code.toUpperCase(Locale.ENGLISH))
                                }

                                if(exists == null) {
                                    val c = CountryRoute()
                                    c.is_arabic = data.is_arabic.toInt()
                                    c.lat = data.lat
                                    c.lon = data.lon
                                    c.code = data.code
                                    c.city_code = data.city_code
                                    c.type = data.type
                                    c.name = data.en.name
                                    c.address = data.en.address
                                    c.country = data.en.country
                                    c.name_ar = data.ar.name
                                    c.address_ar = data.ar.address
                                    c.country_ar = data.ar.country

                                    nearestRoutesList.add(c)
                                    adapter?.countryArrayListForSearch!!.add(c)
                                } else {
                                    nearestRoutesList.add(exists)
                                }
                            }

                            //save nearest list to prefs...
                            FlyAkeedApp.getInstance()!!.saveNearestRoutesList(nearestRoutesList)
                            // Takes out the previous nearest entries, swaps the adapter's nearest
                            // list for the new one, and appends the new entries to the end of the
                            // visible list.
                            countryArrayList.removeAll(adapter?.nearestsArrayList!!)
                            adapter?.nearestsArrayList!!.clear()
                            adapter?.nearestsArrayList!!.addAll(nearestRoutesList)
                            countryArrayList.addAll(nearestRoutesList)
                            adapter?.notifyDataSetChanged()
                        } else {
                            val errMsg = getString(R.string.cant_get_nearby_airports)

                            // The error body is only logged. An IOException while reading it is
                            // caught so the snackbar still appears.
                            try {
                                val errBodyMsg = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(errBodyMsg)) {
                                    Log.e(TAG, errBodyMsg ?: "")
                                }
                            } catch (e1: IOException) {
                                e1.printStackTrace()
                            }

                            SystemLib.showSnackBarError(activity_country_search, errMsg, TSnackbar.LENGTH_SHORT)
                        }

                        hideLoadingView()
                    }

                    override fun onFailure(call: Call<NearestAirportsResponse>, t: Throwable) {
                        Log.e(TAG, "onFailure: ", t)

                        // Retries with a clone of the call. With 3 as the limit, failures 1 to 3
                        // each re-enqueue, and the fourth shows the error and resets the count, so
                        // there are at most four attempts.
                        if (retryCount < 3) {
                            call.clone().enqueue(this)
                            retryCount++
                        } else {

                            retryCount = 0
                            hideLoadingView()
                            val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(activity_country_search, errorMessage, TSnackbar.LENGTH_LONG)
                        }
                    }
                })
            } else {
                hideLoadingView()
            }
        } else {
            hideLoadingView()
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        }
    }

    /**
     * Checks the origin first and then the destination, showing a snackbar for whichever is
     * missing. When both are set, they are sent back as JSON under the same "FROM" and "TO" keys
     * the screen accepts as input, with RESULT_OK.
     */
    private fun setRoute() {
        if(countryFrom == null) {
            val errorMessage = getString(R.string.select_from_airport)
            SystemLib.showSnackBarError(activity_country_search, errorMessage, TSnackbar.LENGTH_SHORT)
            return
        }
        if(countryTo == null) {
            val errorMessage = getString(R.string.select_to_airport)
            SystemLib.showSnackBarError(activity_country_search, errorMessage, TSnackbar.LENGTH_SHORT)
            return
        }

        val returnIntent = Intent()
        returnIntent.putExtra("FROM", gson.toJson(countryFrom))
        returnIntent.putExtra("TO", gson.toJson(countryTo))
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Stores the app's nearest, recent and full route lists, plus every route read from Realm, as
     * JSON strings in the bundle. The Realm helper is closed as soon as its routes have been
     * serialized.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Log.e(TAG, "onSaveInstanceState:")

        val toJsonNearests = gson.toJson(FlyAkeedApp.getInstance()!!.savedNearestRoutesList)
        val toJsonRecents = gson.toJson(FlyAkeedApp.getInstance()!!.savedRecentRoutesList)
        val toJsonAll = gson.toJson(FlyAkeedApp.getInstance()!!.allRoutesList)

        val realm = RealmLib(this)
        val toJsonCities = gson.toJson(realm.allRoutes)
        realm.close()

        outState.putString(PREF_ALL_ROUTES, toJsonAll)
        outState.putString(PREF_ALL_NEAREST, toJsonNearests)
        outState.putString(PREF_ALL_RECENTS, toJsonRecents)
        outState.putString(PREF_ALL_CITIES, toJsonCities)

        super.onSaveInstanceState(outState)
    }

    /**
     * Reads back the nearest list from the bundle and then rebuilds the visible list with
     * loadRoutesJsonList.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val allNearestJson = savedInstanceState.getString(PREF_ALL_NEAREST, "")
        val typeMapNearest = object : TypeToken<ArrayList<CountryRoute>>() {}.type
        nearestRoutesList = gson.fromJson(allNearestJson, typeMapNearest)

        loadRoutesJsonList()
    }

    /**
     * The toolbar home button acts as back. The method reports every item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * On a grant the lookup is retried. On Android M and later, a denial for which no rationale
     * should be shown opens a dialog that points to the app settings. Empty grantResults, as when
     * the request is cancelled, do nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION) {
            if (grantResults.size > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getNearestAirport()
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            displayPermissionDeniedMessageDialog()
                        }
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * Static reference to the live activity, set in onCreate and cleared in onDestroy; the
         * synchronized getter below exposes it.
         */
        private var _instance: CountrySearchActivity? = null

        private fun setInstance(instance: CountrySearchActivity?) {
            _instance = instance
        }

        @get:Synchronized
        val instance: CountrySearchActivity?
            get() = _instance

        private val MY_PERMISSIONS_REQUEST = 222
    }

    /**
     * Marks a FROM or TO box as active. Themes other than FLYAKEED use the app's colour resource
     * ids; FLYAKEED uses fixed colours. The colour filter is cleared so the filled icon shows its
     * own colours.
     */
    fun setHighLighted(mContext: Context, txtTitle: TextView?, txtSub: TextView?, imgView: ImageView?, relMode: RelativeLayout?) {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {

            if (txtTitle != null)
                txtTitle.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.eighthColor))

            if (txtSub != null)
                txtSub.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.eighthColor))

            imgView?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_location_filled))

        } else {

            if (txtTitle != null)
                txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

            if (txtSub != null)
                txtSub.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))

            imgView?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_location_filled))
        }

        imgView?.setColorFilter(null)

        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            relMode?.setBackground(ContextCompat.getDrawable(this, FlyAkeedApp.getInstance()!!.sixthColor))
        } else {
            relMode?.setBackground(ContextCompat.getDrawable(this, R.color.white))
        }
    }

    /**
     * The reverse of setHighLighted: secondary text colours, the outline icon tinted with a theme
     * colour, and a muted background for the box.
     */
    fun removeHighlighted(mContext: Context, txtTitle: TextView?, txtSub: TextView?, imgView: ImageView?, relMode: RelativeLayout?) {

        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {

            if (txtTitle != null)
                txtTitle.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))

            if (txtSub != null)
                txtSub.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))

            imgView?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_location))

            imgView?.setColorFilter(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
        } else {
            if (txtTitle != null)
                txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))

            if (txtSub != null)
                txtSub.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))

            imgView?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_location))

            imgView?.setColorFilter(ContextCompat.getColor(mContext, R.color.layout_background))
        }

        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            relMode?.setBackground(ContextCompat.getDrawable(mContext, FlyAkeedApp.getInstance()!!.fifthColor))
        } else {
            relMode?.setBackground(ContextCompat.getDrawable(mContext, R.color.layout_background2))
        }
    }

    /**
     * Builds the header callback over the given list by reference, so later changes to
     * countryArrayList show up without rebuilding the decoration.
     */
    fun getSectionCallback(routes: ArrayList<CountryRoute>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {

            /**
             * Position 0 always starts a section. Any other position starts one when its section
             * letter is not the same object as the previous row's. With letters [a, a, b], where
             * both a's are one object, positions 0 and 2 start sections.
             */
            override fun isSection(position: Int): Boolean {
                if (position < 0 || position >= routes.size)
                    return false

                if (position != 0)
                    return routes[position].getSectionLetter() !== routes[position - 1].getSectionLetter()
                else
                    return true
            }

            fun getSectionName(position: Int): String? {
                return routes[position].getSectionLetter()
            }

            override fun getSectionHeader(position: Int): CharSequence? {
                return routes[position].getSectionLetter()
            }

            /**
             * True when the next row's letter is a different object. The final row always returns
             * false because the size check fails; with [a, a, b], only position 1 is true.
             */
            override fun isLastInSection(position: Int): Boolean {
                if (position < 0 || position >= routes.size)
                    return false

                return routes.size - 1 > position && routes[position].getSectionLetter() !== routes[position + 1].getSectionLetter()
            }
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space while the loader
     * shows.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            rvwRoutes.visibility = View.INVISIBLE
            relLoadingRoutes.visibility = View.VISIBLE
        } else {
            relLoadingRoutes.visibility = View.GONE
            rvwRoutes.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a dialog from a custom layout. The negative button, labelled "go to settings", opens
     * this app's details page in system settings; the positive button, labelled "close", only
     * dismisses.
     */
    fun displayPermissionDeniedMessageDialog() {
        val instance = this

        val li = LayoutInflater.from(instance)
        val mainView: View = li.inflate(R.layout.dialog_alert_layout, null)

        val txtTitle = mainView.findViewById<TextView>(R.id.txtTitle)
        val txtMsg = mainView.findViewById<TextView>(R.id.txtMsg)
        val btNegative = mainView.findViewById<Button>(R.id.btnNegative)
        val btPositive = mainView.findViewById<Button>(R.id.btnPositive)

        txtTitle.text = getString(R.string.permission_denied)
        txtMsg.text = getString(R.string.deny_loc_permission_msg)

        btPositive.text = getString(R.string.close)
        btNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(instance)
        builder.setView(mainView)
        builder.setCancelable(true)

        val dialog = builder.show()

        btNegative.setOnClickListener {
            dialog.dismiss()
            val context = dialog.context
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
        btPositive.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The returned snackbar is kept so that hideLoadingView can dismiss this exact one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_country_search, this@CountrySearchActivity, activity_country_search)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_country_search)
    }

    /**
     * Rebuilds countryArrayList from scratch. Recents are added only for a logged-in user, nearest
     * airports are inserted ahead of them, and the current-location row goes first of all. All
     * routes are then sorted into the adapter's search list, and the section headers are rebuilt
     * over the result.
     */
    private fun loadRoutesJsonList() {
        countryArrayList.clear()
        adapter?.countryArrayListForSearch!!.clear()
        adapter?.recentsArrayList?.clear()
        nearestRoutesList.clear()

        //load recents list if available...
        val listRecent = FlyAkeedApp.getInstance()!!.savedRecentRoutesList

        if(listRecent.size > 0) {
            if(FlyAkeedApp.getInstance()!!.isUserLogged) {
                // Saved recent codes are resolved to the shared entries of allRoutesList, and
                // those same objects are tagged with the recent-destinations section.
                listRecent.forEach { route ->
                    val exists = FlyAkeedApp.getInstance()!!.allRoutesList.firstOrNull { it ->
                        TextUtils.equals(route.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH))
                    }
                    if (exists != null) {
                        exists.sectionIndex = R.string.recent_dest
                        exists.sectionLetter = getString(R.string.recent_dest)
                        adapter?.recentsArrayList?.add(exists)
                    }
                }
                if(countryFrom != null) {
                    adapter?.recentsArrayList?.removeAll { TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), countryFrom!!.code.toUpperCase(Locale.ENGLISH)) }
                }
                if(countryTo != null) {
                    adapter?.recentsArrayList?.removeAll { TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), countryTo!!.code.toUpperCase(Locale.ENGLISH)) }
                }
                // The current origin, the current destination and any sub entries are left out
                // before the recents are inserted at the front. The whole visible list is then
                // sorted by RouteCodeComparator.
                adapter?.recentsArrayList?.removeAll { route -> (route.is_sub == "1") }
                if(!adapter?.recentsArrayList!!.isEmpty())
                    countryArrayList.addAll(0, adapter?.recentsArrayList!!)
                Collections.sort(countryArrayList, RouteCodeComparator())
            }
        }

        //load nearest list if available...
        if(FlyAkeedApp.getInstance()!!.savedNearestRoutesList.size > 0) {
            nearestRoutesList.addAll(FlyAkeedApp.getInstance()!!.savedNearestRoutesList)

            if(countryFrom != null)
                nearestRoutesList.removeAll { TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), countryFrom!!.code.toUpperCase(Locale.ENGLISH)) }
            if(countryTo != null)
                nearestRoutesList.removeAll { TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), countryTo!!.code.toUpperCase(Locale.ENGLISH)) }
            nearestRoutesList.removeAll { route -> (route.is_sub == "1") }

            // A nearest route already in allRoutesList gets the nearest-airports section tag.
            // Otherwise the route is appended to allRoutesList without that tag, so it still shows
            // up in search.
            for(route in nearestRoutesList) {
                val exists = FlyAkeedApp.getInstance()!!.allRoutesList.firstOrNull { TextUtils.equals(route.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }
                if(exists != null) {
                    route.sectionIndex = R.string.nearest_airports
                    route.sectionLetter = getString(R.string.nearest_airports)
                } else {
                    FlyAkeedApp.getInstance()!!.allRoutesList.add(route)
                }
            }
            Collections.sort(nearestRoutesList, RouteCodeComparator())

            adapter?.nearestsArrayList!!.clear()
            adapter?.nearestsArrayList!!.addAll(nearestRoutesList)
            // Inserted at index 0, so nearest airports come before recents. addCurrentLocation
            // then puts its marker ahead of both.
            countryArrayList.addAll(0, nearestRoutesList)
        }

        addCurrentLocation()

        Collections.sort(FlyAkeedApp.getInstance()!!.allRoutesList, RouteCodeComparator())
        adapter?.countryArrayListForSearch!!.addAll(FlyAkeedApp.getInstance()!!.allRoutesList)

        adapter?.notifyDataSetChanged()
        // The old decoration is removed before the new one is added, so only one header decoration
        // is ever attached. hasHeader is then set to match.
        headersDecor?.let { rvwRoutes.removeItemDecoration(it) }
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true, getSectionCallback(countryArrayList))
        rvwRoutes.addItemDecoration(headersDecor!!)
        hasHeader = true
    }

    /**
     * Only themes other than FLYAKEED recolour the bars, background, icons and search field;
     * FLYAKEED keeps the layout colours. It needs the support action bar, so it must run after
     * setSupportActionBar.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this@CountrySearchActivity, statusBarColorRes)

            activity_country_search.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            relRouteFromAndTo.setBackgroundColor(ContextCompat.getColor(this@CountrySearchActivity, primaryColorRes))
            imgFrom.setImageTint(secondaryColorRes)
            imgTo.setImageTint(secondaryColorRes)
            cardSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!.twelfthColor)
            txtSearchRoutes.setTextColor(ContextCompat.getColor(this@CountrySearchActivity, FlyAkeedApp.getInstance()!!.eighthColor))
            txtSearchRoutes.setHintTextColor(ContextCompat.getColor(this@CountrySearchActivity, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            rvwRoutes.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
