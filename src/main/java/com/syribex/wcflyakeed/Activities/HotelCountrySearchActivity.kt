/*
 * Lets the user search hotel cities by typing and returns the picked city to the calling screen as
 * a JSON extra. Each text change updates searchText and schedules a delayed search on handler.
 * getCityHotels sends the request through the app's hotelsApi and keeps it in currentCall, so only
 * the newest reply refills the list that the adapter displays. showLoading swaps the list for a
 * loading view around each request. Saved search text starts a new search after recreation, and
 * onDestroy cancels any pending search and any open request.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.HotelCityListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse.User
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse.Data
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_hotel_country_search.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelCountrySearchActivity : MyMainCompatActivity() {
    val TAG = HotelCountrySearchActivity::class.java.simpleName
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var adapter: HotelCityListAdapter
    /**
     * This one instance is handed to the adapter and refilled in place rather than replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private val hotelCityResponseArrayList = ArrayList<Data>()
    lateinit var handler: Handler
    /**
     * Holds the pending delayed search so the next keystroke or onDestroy can remove it from
     * handler.
     */
    var runnable: Runnable? = null
    var searchText: String? = null
    var loggedUser: User? = null
    /**
     * The newest request; callbacks compare themselves against it to tell whether they are stale.
     */
    private var currentCall: Call<HotelsCityResponse>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_country_search)
        setSupportActionBar(toolbarSearch)
        setAppTheme()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        mLayoutManager = WrapContentLinearLayoutManager(this)

        handler = Handler()
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser


        // This search starts before adapter is assigned below. showLoading only touches views that
        // setContentView has already inflated, and Retrofit on Android delivers the reply later on
        // the main thread, after onCreate has finished.
        if (savedInstanceState != null) {
            // The default keeps the value non-null when the key is missing or holds null, so the
            // !! below holds. An empty saved text starts no request.
            searchText = savedInstanceState.getString("STATE_SEARCH_TEXT", "")
            if (searchText!!.isNotEmpty()) {
                getCityHotels(searchText)
            }
        }
        adapter = HotelCityListAdapter(hotelCityResponseArrayList, object : HotelCityListAdapter.OnItemClickListener {
            override fun onItemClick(item: Data, pos: Int) {
                val intent = Intent()
                // The caller gets the chosen Data as a Gson JSON string under CITY_RESULT and must
                // parse it back itself.
                intent.putExtra("CITY_RESULT", Gson().toJson(item))
                setResult(RESULT_OK, intent)
                finish()
            }

        })
        initializeUI()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }


        rvwCities.layoutManager = mLayoutManager
        rvwCities.setHasFixedSize(true)
        rvwCities.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        rvwCities.adapter = adapter

        txtSearchCity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The field is updated on every keystroke, so onSaveInstanceState saves the latest
                // text even when no search has run for it yet.
                searchText = s.toString()
                // Debounce: only search once typing pauses for 500 ms
                runnable?.let { handler.removeCallbacks(it) }
                runnable = (object : Runnable {
                    override fun run() {
                        // Reads the field when the search fires, not s, so it uses whatever text
                        // was current after the pause.
                        getCityHotels(searchText)
                    }
                })
                runnable?.let { handler.postDelayed(it, 500) }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        txtSearchCity.requestFocus()
        // Non-English locales get right-to-left input.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            txtSearchCity.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtSearchCity.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("STATE_SEARCH_TEXT", searchText)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so it only resets the field after the restored search has
        // started. Without a default it can set null when the key is absent.
        searchText = savedInstanceState.getString("STATE_SEARCH_TEXT")
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                // Raw screen coordinates are used, so a tap anywhere outside the focused field
                // clears its focus and hides the keyboard. The event is still dispatched normally
                // below.
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        // Stops a queued search and cancels the open call, so no callback touches the views of a
        // destroyed screen.
        runnable?.let { handler.removeCallbacks(it) }
        currentCall?.cancel()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Mirrors the entry animation set in onCreate, sliding the screen back down.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    fun getCityHotels(s: String?) {
        showLoading(true)
        val token = loggedUser?.token ?: ""
        // Without a logged-in user an empty token is sent. An earlier request is cancelled when a
        // new one starts, so only the latest reply updates the list.
        currentCall?.cancel()
        val request = FlyAkeedApp.getInstance()!!.hotelsApi.getAllCityHotels(token, s)
        currentCall = request
        request.enqueue(object : Callback<HotelsCityResponse> {
            override fun onFailure(call: Call<HotelsCityResponse>, t: Throwable) {
                // Retrofit reports cancelled calls through onFailure. Superseded and cancelled
                // requests return early, so they show no error and leave the loading view alone.
                if (request !== currentCall || request.isCanceled) return
                showLoading(false)
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_hotel_country_search, errorMessage, Snackbar.LENGTH_LONG)
            }

            override fun onResponse(call: Call<HotelsCityResponse>, response: Response<HotelsCityResponse>) {
                // A late reply for "Ri" that arrives after "Riy" was sent is dropped here, because
                // currentCall now holds the "Riy" request.
                if (request !== currentCall) return
                showLoading(false)
                val result = response.body()
                // An unsuccessful reply or an empty body only hides the loading view and keeps the
                // previous results.
                if (response.isSuccessful && result != null) {
                    hotelCityResponseArrayList.clear()
                    hotelCityResponseArrayList.addAll(result.data)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // INVISIBLE keeps the list's layout space while it is hidden. The loader is set to
            // GONE so it takes no space afterwards.
            rvwCities.visibility = View.INVISIBLE
            relLoading.visibility = View.VISIBLE
        } else {
            relLoading.visibility = View.GONE
            rvwCities.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so all menu selections are consumed, not only home.
        return true
    }

    private fun setAppTheme() {
        // With the default FLYAKEED theme the layout's own colours stay. Any other theme repaints
        // the bars, the background, the search field and the list from the app's colour resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            this.window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            activity_hotel_country_search.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            relCardSearchCity.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            txtSearchCity.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            txtSearchCity.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            tvwLoading.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            rvwCities.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

}
