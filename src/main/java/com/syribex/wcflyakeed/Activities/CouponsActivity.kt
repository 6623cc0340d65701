/*
 * Shows the logged-in user's coupons in a list with swipe-to-refresh, loaded from the network.
 * onCreate sets the theme and a slide animation that depends on the language, builds the list
 * views in initializeUI, then calls checkInternet, which either shows an offline message or calls
 * getCoupons. The adapter shares the couponArrayList instance, so each response clears and refills
 * that list in place and then notifies the adapter. The empty-state panel also serves as the error
 * panel: setRecyclerViewError fills its two texts and shows it, and showLoading(true) hides it
 * again before each fetch.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Adapters.CouponsListAdapter
import com.syribex.wcflyakeed.ApiModels.CouponListResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponsActivity : MyMainCompatActivity() {

    val TAG = "CouponsActivity"
    /**
     * The adapter gets this exact list in initializeUI, so it must be changed in place; giving the
     * field a new list would leave the adapter showing the old one.
     */
    var couponArrayList = arrayListOf<CouponListResponse.Coupon>()

    lateinit var adapter: CouponsListAdapter // declare adapter
    /**
     * Set in onCreate before initializeUI attaches it to the recycler view; removeRefresh also
     * uses it to scroll back to the top.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager // layout manager
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Read once in onCreate; its token, which is null when no user is stored, is sent with every
     * coupon request.
     */
    var loggedUser: LoginOtpResponse.User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
        setSupportActionBar(findViewById(R.id.toolbarCoupons))

        setAppTheme()
        // English slides in from the right and other languages use the mirrored pair; finish plays
        // the reverse. A null app instance compares unequal to true and so gets the non-English
        // pair.
        if (FlyAkeedApp.getInstance()?.isEnglish == true) overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        ) else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Must be assigned before initializeUI, which hands it to the recycler view.
        mLayoutManager = WrapContentLinearLayoutManager(this)
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser

        // initializeUI must run first because getCoupons' callbacks use the adapter it creates.
        initializeUI()
        checkInternet()
    }

    private fun initializeUI() {
        val context = this@CouponsActivity

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            this.onBackPressed()
        }

        // add vertical divider on recycler view
        findViewById<RecyclerView>(R.id.rvwCoupons).addItemDecoration(
            DividerItemDecoration(
                this,
                1
            )
        )

        // set layout manager
        findViewById<RecyclerView>(R.id.rvwCoupons).layoutManager = mLayoutManager

        // has fixed size
        findViewById<RecyclerView>(R.id.rvwCoupons).setHasFixedSize(true)

        // set colors of swipe refresh layout
        findViewById<SwipeRefreshLayout>(R.id.swipeCoupons).setColorSchemeColors(
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorAccent),
            ContextCompat.getColor(context, R.color.colorTertiary)
        )

        // perform on swipe refresh
        findViewById<SwipeRefreshLayout>(R.id.swipeCoupons).setOnRefreshListener {
            // A pull-to-refresh repeats the whole check-then-fetch path, so an offline device gets
            // the warning again and no request is sent.
            checkInternet()
        }

        // The adapter holds the activity's own list, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        adapter = CouponsListAdapter(context, couponArrayList)
        findViewById<RecyclerView>(R.id.rvwCoupons).adapter = adapter
    }

    // check internet connection
    private fun checkInternet() {

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when no network is active; that case keeps hasInternet false and uses the generic
        // no-connection text.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        var hasInternet = false
        var warning = ""

        if (activeNetworkInfo != null) {
            // The warning is worked out even when the device is online but is only shown when
            // hasInternet ends up false; a failover network gets its own text.
            warning = if (activeNetworkInfo.isFailover) getString(R.string.internet_fail_over) else getString(R.string.no_internet_connection)
            // Either flag being true counts as online.
            hasInternet = activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting
        } else {
            warning = getString(R.string.no_internet_connection)
        }

        if (!hasInternet) {
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.acitivty_coupons),
                warning,
                -1
            )
            // Stops a spinner that a pull-to-refresh may have started, since no request follows to
            // stop it.
            removeRefresh()
            setRecyclerViewError(warning, getString(R.string.some_func_will_not_available))
        } else
            getCoupons()
    }

    // get coupons
    private fun getCoupons() {

        //show loading
        showLoading(true)

        // Sent with Retrofit's enqueue, so the method returns at once and the result arrives in
        // one of the callbacks below.
        FlyAkeedApp.getInstance()!!.api.getCoupons(
            loggedUser?.token
        ).enqueue(object : Callback<CouponListResponse> {
            override fun onResponse(
                call: Call<CouponListResponse>,
                response: Response<CouponListResponse>
            ) {
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    // An empty result clears the list and shows a no-coupons message in the empty
                    // panel; the early return skips the showLoading(false) at the end, so the
                    // spinner is stopped here instead.
                    if (responseBody.data.size == 0) {
                        couponArrayList.clear()
                        adapter.notifyDataSetChanged()
                        showLoading(false)
                        removeRefresh()
                        setRecyclerViewError(
                            this@CouponsActivity.getString(R.string.no_coupons_found),
                            this@CouponsActivity.getString(R.string.you_can_redeem_coupons_in_akeedmiles)
                        )
                        return
                    }

                    // Clearing before addAll replaces the earlier results, so repeated refreshes
                    // do not duplicate coupons.
                    couponArrayList.clear()
                    couponArrayList.addAll(responseBody.data)
                    adapter.notifyDataSetChanged()
                } else {
                    try {
                        // Reading errorBody().string() can throw IOException, which the catch
                        // below turns into an unstable-connection message.
                        val errorStr = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )

                        setRecyclerViewError(
                            getString(R.string.something_went_wrong),
                            errorStr
                        )

                    } catch (e: IOException) {
                        e.printStackTrace()
                        setRecyclerViewError(
                            getString(R.string.something_went_wrong),
                            getString(R.string.unstable_conn)
                        )
                    }
                }
                // Runs after both the success and error branches; it shows the list and stops the
                // spinner but leaves an error panel that was just shown still visible.
                showLoading(false)
            }

            // A transport failure leaves couponArrayList as it was, so coupons from an earlier
            // load stay in the adapter.
            override fun onFailure(call: Call<CouponListResponse>, t: Throwable) {
                showLoading(false)

                val errorStr = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )

                setRecyclerViewError(
                    getString(R.string.something_went_wrong),
                    errorStr
                )
            }
        })
    }

    /**
     * true also hides any old message panel, but false never brings it back; only
     * setRecyclerViewError does that.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            findViewById<SwipeRefreshLayout>(R.id.swipeCoupons).isRefreshing = true
            hideEmptyView()

        } else {
            findViewById<RecyclerView>(R.id.rvwCoupons).visibility = View.VISIBLE
            removeRefresh()
        }
    }

    private fun hideEmptyView() {
        findViewById<RelativeLayout>(R.id.relEmptyCoupons).visibility = View.GONE
    }

    private fun showEmptyView() {
        findViewById<RelativeLayout>(R.id.relEmptyCoupons).visibility = View.VISIBLE
    }

    private fun removeRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeCoupons).isRefreshing = false
        // Each time the spinner is stopped, the list also jumps back to its first item.
        mLayoutManager.scrollToPosition(0)
    }

    /**
     * Shared by the offline, empty-result, error-response and failure paths; the first text is the
     * headline and the second the detail.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwSubMessage).text = subMsg
        showEmptyView()
    }

    //region THEME
    private fun setAppTheme() {
        // Only themes other than FLYAKEED recolor the bar, status bar and list background; it runs
        // after setSupportActionBar, so supportActionBar is set.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<RecyclerView>(R.id.rvwCoupons).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics again on every resume, not only on first creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_coupons.name, null)
    }

    //region OVERRIDDEN FUNCTIONS
    override fun finish() {
        super.finish()
        // Mirror of the entry animation chosen in onCreate.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(
            R.anim.slide_from_left,
            R.anim.slide_to_right
        ) else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    } //endregion OVERRIDDEN FUNCTIONS

} // end of class
