/*
 * Shows the logged-in user's transactions in a pull-to-refresh list, first from the local Realm
 * cache and then from the server. onCreate wires the adapter, layout manager, scroll listener and
 * snackbars, then calls loadLocalTransactionList followed by checkInternet, which either reports
 * being offline or calls getTransactions(false) to replace the cache and list with the first page.
 * Reaching the end of the list while dragging calls getTransactions(true), which moves nOffset
 * forward by 15 and appends that page to both the list and the cache. The transactions list is
 * shared by reference with the adapter, so each change to it is followed by a notify call on the
 * adapter. Tapping a row opens TransactionDetailsRevampedActivity with that row's invoice fields.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Adapters.TransactionListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.TransactionsResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.TransactionData
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsRevampedActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import kotlinx.android.synthetic.main.activity_transactions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionsActivity : MyMainCompatActivity() {

    /**
     * Handed to the adapter by reference and only ever changed in place with clear/addAll, so the
     * adapter always reads the same list object.
     */
    private var transactions: ArrayList<TransactionData> = ArrayList()
    lateinit var loggedUser: LoginOtpResponse.User
    private var transactionListAdapter: TransactionListAdapter? = null
    var mLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Paging offset sent to the API: reset to 0 on a first-page load, raised by 15 per load-more,
     * and lowered by 15 when a load-more fails; after two successful load-mores it is 30.
     */
    private var nOffset: Int = 0
    /**
     * Set on a touch drag and cleared as soon as a page request is fired, so one drag that reaches
     * the end asks for at most one more page.
     */
    var isScrolling = false
    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    /**
     * Kept so the previous loading snackbar can be dismissed before a new one is shown, and again
     * once the page arrives.
     */
    var snackBarLazyLoad: Snackbar? = null
    /**
     * Built once in onCreate and reused each time a load-more returns no rows.
     */
    lateinit var snackbarNoResults: Snackbar
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        // The action bar must be set before setAppTheme, which reads supportActionBar with a
        // non-null assertion.
        setSupportActionBar(toolbarTransactions as Toolbar)

        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser!!

        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        img_back.setOnClickListener {
            onBackPressed()
        }

        // The detail screen gets ID from bookingid when invoice_type is "flight" or "hotel", and
        // from payment_id for any other value.
        transactionListAdapter = TransactionListAdapter(transactions, this@TransactionsActivity, object : TransactionListAdapter.OnItemClickListener {
            override fun onItemClick(item: TransactionData) {
                val intent = Intent(this@TransactionsActivity, TransactionDetailsRevampedActivity::class.java)
                intent.putExtra("INVOICE_TYPE", item.invoice_type)
                intent.putExtra("TYPE", item.type)
                intent.putExtra("INVOICE_NO", item.invoice_no)
                if (item.invoice_type != "flight" && item.invoice_type != "hotel")
                    intent.putExtra("ID", item.payment_id)
                else intent.putExtra("ID", item.bookingid)

                Log.d("TransactionsActivity", "type: ${item.type} - invoice type: ${item.invoice_type} - invoice no: ${item.invoice_no} - booking id: ${item.bookingid}")

                startActivity(intent)
            }
        })
        mLayoutManager = WrapContentLinearLayoutManager(this@TransactionsActivity)
        rvwTransactions.layoutManager = mLayoutManager
        rvwTransactions.setHasFixedSize(true)

        swipeTransactionList.setColorSchemeColors(
            ContextCompat.getColor(this@TransactionsActivity, R.color.colorPrimary),
            ContextCompat.getColor(this@TransactionsActivity, R.color.colorAccent),
            ContextCompat.getColor(this@TransactionsActivity, R.color.colorTertiary)
        )
        // A pull hides the empty state and goes through checkInternet, so an offline refresh stops
        // the spinner instead of calling the API.
        swipeTransactionList.setOnRefreshListener {
            relEmptyTransactions.visibility = View.GONE
            checkInternet()
        }
        rvwTransactions.adapter = transactionListAdapter
        Glide.with(this).load(R.drawable.img_empty_transactions).into(imgEmptyTransactions)

        rvwTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last item is on screen when visible children plus the first visible position
                // equals the item count; with 15 items, 6 visible and the first at position 9, 6 +
                // 9 = 15 starts a load-more.
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()

                // Load the next page once the user has scrolled to the end of the list
                if (isScrolling && (nCurrentItems + nScrollOutItems == nTotalItems)) {
                    isScrolling = false

                    // The old loading snackbar is closed first so that they don't stack when pages
                    // are requested back to back.
                    if (snackBarLazyLoad != null) snackBarLazyLoad?.dismiss()
                    snackBarLazyLoad = Snackbar.make(swipeTransactionList, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    snackBarLazyLoad?.show()
                    getTransactions(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_TOUCH_SCROLL has the value 1, which is the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }
        })

        snackbarNoResults = Snackbar.make(swipeTransactionList, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this@TransactionsActivity, R.color.colorTertiaryDark))

        // Cached rows appear at once, and a successful network load then replaces them.
        loadLocalTransactionList()
        checkInternet()
    }

    override fun onStart() {
        super.onStart()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_transactions.name, null)
    }

    /**
     * Plays the reverse of the entry slide, mirrored for the non-English layout direction.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * A null active network makes both checks false, which counts as offline; when offline, the
     * empty state appears only if nothing is listed, and the snackbar always shows.
     */
    private fun checkInternet() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean =
            activeNetwork?.isConnectedOrConnecting == true || activeNetwork?.isAvailable == true

        relEmptyTransactions.visibility = View.GONE

        if (!isConnected) {
            swipeTransactionList.isRefreshing = false
            if (transactions.size == 0) {
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
            }
            SystemLib.showSnackBarError(
                activity_transactions,
                getString(R.string.some_func_will_not_available),
                Snackbar.LENGTH_SHORT
            )
        } else
            getTransactions(false)
    }

    /**
     * Copies every cached row into the shared list before the Realm is closed; with no rows it
     * shows the empty state and returns without notifying the adapter.
     */
    private fun loadLocalTransactionList() {
        val realmLib = RealmLib(this)
        transactions.clear()
        transactions.addAll(realmLib.allTransactions)
        realmLib.close()

        if (transactions.size == 0) {
            setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
            return
        }

        transactionListAdapter?.notifyDataSetChanged()
    }

    private fun getTransactions(isLoadMore: Boolean) {
        // Only first-page loads show the refresh spinner, because load-more reports progress
        // through snackBarLazyLoad.
        if (!isLoadMore)
            showLoading(true)
        if (isLoadMore)
            nOffset += 15
        else
            nOffset = 0
        val call =
            FlyAkeedApp.getInstance()!!.newApi.getTransactions(loggedUser.token, nOffset.toString())

        call.enqueue(object : Callback<TransactionsResponse> {
            override fun onResponse(
                call: Call<TransactionsResponse>,
                response: Response<TransactionsResponse>
            ) {
                // A RealmLib is opened for each response and closed before every return in this
                // callback.
                val rLib = RealmLib(this@TransactionsActivity)

                val res = response.body()
                if (response.isSuccessful && res != null) {
                    // An empty first page with nothing on screen shows the empty state and leaves
                    // the cache as it is.
                    if (res.data.size == 0 && !isLoadMore && transactions.size == 0) {
                        setRecyclerViewError(
                            getString(R.string.you_have_no_trans_yet),
                            ""
                        )

                        showLoading(false)
                        rLib.close()
                        return
                    }
                    if (isLoadMore) {
                        // An empty page during load-more shows the reused no-results snackbar,
                        // first dismissing it if it is already showing.
                        if (res.data.size == 0) {
                            if (snackbarNoResults.isShown) snackbarNoResults.dismiss()
                            snackbarNoResults.show()
                            rLib.close()
                            return
                        }
                        // Rows are appended after the current end: with 15 rows shown and 15
                        // received, positions 15 to 29 are reported as inserted and also written
                        // to the cache.
                        val nStart = transactions.size
                        transactions.addAll(transactions.size, res.data)
                        transactionListAdapter?.notifyItemRangeInserted(nStart, res.data.size)
                        for (t in res.data)
                            rLib.addTransactionData(t)
                        if (snackBarLazyLoad != null) snackBarLazyLoad?.dismiss()
                        // Scrolls to the first fully visible row so that the view stays where the
                        // user was reading.
                        mLayoutManager!!.scrollToPosition(
                            mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                        )
                    } else {
                        // An empty refresh response keeps the current list and cache, and it shows
                        // the empty state only when nothing is listed.
                        if (res.data.size == 0) {
                            if (transactions.size == 0)
                                setRecyclerViewError(
                                    getString(R.string.you_have_no_trans_yet),
                                    ""
                                )
                            showLoading(false)
                            rLib.close()
                        return
                        } else {
                            // Every cached TransactionData is deleted before the new page is
                            // stored, so after a refresh the cache holds only that first page.
                            rLib.realm.executeTransaction { realm ->
                                realm.delete(
                                    TransactionData::class.java
                                )
                            }
                            for (t in res.data)
                                rLib.addTransactionData(t)
                        }
                        transactions.clear()
                        transactions.addAll(res.data)
                        transactionListAdapter?.notifyDataSetChanged()
                    }
                } else if (isLoadMore)
                    nOffset -= 15
                showLoading(false)
                rLib.close()
            }

            // A failed load-more also moves the offset back; the message goes to the empty-state
            // panel when the list is empty and to a red snackbar otherwise.
            override fun onFailure(call: Call<TransactionsResponse>, t: Throwable) {
                if (isLoadMore)
                    nOffset -= 15
                showLoading(false)
                val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "TransactionsActivity")

                if (transactions.size == 0) {
                    setRecyclerViewError(getString(R.string.something_went_wrong), errMsg)
                }
                else {
                    val snackbar = Snackbar.make(swipeTransactionList,
                        errMsg, Snackbar.LENGTH_SHORT)
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(
                        this@TransactionsActivity, R.color.dark_red))

                    snackbar.show()
                }
            }

        })
    }

    fun showLoading(isShow: Boolean) {
        swipeTransactionList.isRefreshing = isShow
    }

    /**
     * Shows the empty-state panel with a headline and detail text; checkInternet and the refresh
     * listener hide it again.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyTransactions.visibility = View.VISIBLE
    }

    /**
     * Runs only for themes other than FLYAKEED and recolors the action bar, the status bar and the
     * list background from resource ids held by FlyAkeedApp.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            rvwTransactions.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
