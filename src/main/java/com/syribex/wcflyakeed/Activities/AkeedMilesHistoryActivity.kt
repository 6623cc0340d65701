/*
 * Shows the signed-in user's points history as a paged list. It fills the list first from the
 * local Realm store, then refreshes it from the API. onStart loads the cached rows and calls
 * checkInternet, which either reports being offline or calls getPointsHistory(false); that resets
 * the offset and replaces both the Realm rows and the list. A touch-drag that reaches the last row
 * calls getPointsHistory(true), which moves the offset forward by 15 and appends the new page to
 * the list and to Realm. The adapter holds the same pointsHistoryList instance, so each change to
 * it is followed by an adapter notify call.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Adapters.PointsHistoryListAdapter
import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.PointsHistory
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import kotlinx.android.synthetic.main.activity_points_history.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedMilesHistoryActivity : MyMainCompatActivity() {
    val TAG = "AkeedMilesHistoryActivity"
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var nScrollOutItems: Int = 0
    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    /**
     * Paging offset sent to the API as a string: set to 0 on a full load, raised by 15 for each
     * load-more, and lowered by 15 again when a load-more request fails.
     */
    private var nOffset: Int = 0
    /**
     * Set only when a touch-drag begins and cleared as soon as a page request fires, so each drag
     * can trigger at most one load-more.
     */
    var isScrolling = false
    var snackBarLazyLoad:Snackbar?=null
    lateinit var snackbarNoResults: Snackbar

    /**
     * Mutated in place and never reassigned, because the adapter keeps a reference to this exact
     * list.
     */
    var pointsHistoryList: ArrayList<PointsHistoryResponse.PointsHistory> = ArrayList()
    private var adapter: PointsHistoryListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_points_history)
        // Slide directions are mirrored for non-English layouts; finish() plays the reversed pair
        // so the exit matches the entry.
        if(FlyAkeedApp.instance!!.isEnglish()){
            overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
        }else{
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        }
        initializeUI()
    }

    private fun initializeUI() {
        mLayoutManager = WrapContentLinearLayoutManager(this)

        btnBack.setOnClickListener { onBackPressed() }

        rvwPointsHistory.itemAnimator = SlideInLeftAnimator()
        rvwPointsHistory.setHasFixedSize(true)
        rvwPointsHistory.layoutManager = mLayoutManager
        adapter = PointsHistoryListAdapter(this,pointsHistoryList,object : PointsHistoryListAdapter.OnItemClickListener{
            override fun onItemClick(item: PointsHistoryResponse.PointsHistory) {


            }
        })
        swipePointsHistory.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )
        swipePointsHistory.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                relEmptyMilesHistory.visibility = View.GONE
                rvwPointsHistory.visibility = View.VISIBLE
                checkInternet()
            }

        })
        rvwPointsHistory.adapter=adapter
        rvwPointsHistory.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()
                // Load the next page once the user has scrolled to the end of the list
                if (isScrolling) {
                    // Fires only when the last item is on screen, e.g. 10 visible children
                    // starting at position 5 with 15 items gives 10 + 5 == 15.
                    if (nCurrentItems + nScrollOutItems == nTotalItems) {
                        isScrolling = false

                        // The previous loading snackbar is dismissed first so only one is shown at
                        // a time.
                        snackBarLazyLoad?.dismiss()
                         snackBarLazyLoad = Snackbar.make(swipePointsHistory, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                        snackBarLazyLoad?.show()
                        getPointsHistory(true)
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This constant has the same value as RecyclerView's dragging state, so only
                // finger-driven scrolling arms the load trigger; flings and programmatic scrolls
                // do not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

        })

        // Built once and reused so that repeated empty load-more pages re-show the same snackbar.
        snackbarNoResults = Snackbar.make(swipePointsHistory,getString(R.string.no_results_found),Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))


    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so the cached rows are shown at once and
        // the network fetch repeats on every return.
        loadLocalPointsHistory()
        checkInternet()

    }

    override fun finish() {
        super.finish()
        if(FlyAkeedApp.instance!!.isEnglish()){
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }else{
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    private fun loadLocalPointsHistory() {
        var lib = RealmLib(this)

        // Replaces the list with every stored row, then closes the Realm handle; an empty store
        // shows the no-transactions message instead of an empty list.
        pointsHistoryList.clear()
        pointsHistoryList.addAll(lib.allPointsHistory)
        lib.close()

        if (pointsHistoryList.size == 0) {
            setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
        } else {
            adapter?.notifyDataSetChanged()
        }
    }


    private fun checkInternet() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Counts as online when active network info exists and is either available or connecting.
        val isConnected =
            networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)
        relEmptyMilesHistory.visibility = View.GONE
        rvwPointsHistory.visibility = View.VISIBLE

        if (!isConnected) {
            swipePointsHistory.isRefreshing = false
            // Offline with cached rows keeps them on screen and only shows the snackbar; with no
            // rows, the empty-state message is shown as well.
            if (pointsHistoryList.size == 0) {
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
            }
            SystemLib.showSnackBarError(activity_points_history, getString(R.string.some_func_will_not_available), Snackbar.LENGTH_SHORT)


        } else {
            getPointsHistory(false);
        }
    }
    private fun getPointsHistory(isLoadMore: Boolean) {
        // Only a full load shows the pull-to-refresh spinner; load-more uses the snackbar started
        // in onScrolled.
        if(!isLoadMore){
            showLoading(true)

        }
        // Pages are fetched 15 items at a time
        if(isLoadMore){
            // After two load-mores the offset is 30, so the request asks for rows starting at
            // position 30.
            nOffset+=15
        }else{
            nOffset=0
        }

        var callPointsHistory = FlyAkeedApp.instance!!.api.getPointsHistory(FlyAkeedApp.instance!!.loggedUser?.token,
            FlyAkeedApp.instance!!.defaultLang,
            nOffset.toString()
        )

        callPointsHistory.enqueue(object : Callback<PointsHistoryResponse> {
            override fun onResponse(
                call: Call<PointsHistoryResponse>,
                response: Response<PointsHistoryResponse>
            ) {


                var lib = RealmLib(this@AkeedMilesHistoryActivity)
                var points = response.body()

                // An unsuccessful response or a null body skips every branch below and only stops
                // the spinner and closes Realm.
                if (response.isSuccessful && points != null) {


                    // An empty first page with nothing cached shows the buy-points message and
                    // ends early, closing Realm itself.
                    if (points.data.size == 0 && !isLoadMore && pointsHistoryList.size == 0) {
                        setRecyclerViewError(getString(R.string.no_points_history),getString(R.string.you_can_buy_points))
                        showLoading(false)
                        lib.close()
                        return
                    }

                    if (isLoadMore) {
                        if (points.data.size == 0) {
                            // Dismissing before showing restarts the snackbar if it is already
                            // visible.
                            if (snackbarNoResults.isShown) {
                                snackbarNoResults.dismiss()
                            }

                            snackbarNoResults.show()
                            lib.close()
                            return
                        }
                        pointsHistoryList.addAll(pointsHistoryList.size,points.data)
                        // The insert start is the new size minus the page size: 15 old rows plus
                        // 15 new ones notifies positions 15 to 29.
                        adapter?.notifyItemRangeInserted(pointsHistoryList.size - points.data.size, points.data.size)
                        lib.addAllPointsHistory(points)
                        snackBarLazyLoad?.dismiss()

                        mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                    } else {

                        if (points.data.size == 0 && pointsHistoryList.size == 0) {
                            setRecyclerViewError(getString(R.string.you_have_no_trans_yet),"")
                            lib.close()
                            return
                        }
                        // The stored rows are deleted before the fresh first page is written, so
                        // the cache starts again from offset 0 and holds no rows from an older
                        // fetch.
                        lib.getRealm().executeTransaction { realm ->

                            realm.delete(PointsHistory::class.java)

                        }
                        lib.addAllPointsHistory(points)
                        pointsHistoryList.clear()
                        pointsHistoryList.addAll(points.data)
                        adapter?.notifyDataSetChanged()
                    }

                }

                showLoading(false)
                lib.close()
            }

            override fun onFailure(call: Call<PointsHistoryResponse>, t: Throwable) {

                if (isLoadMore) {
                    // Rolling back the offset makes the next load-more ask for the same page
                    // again.
                    nOffset -= 15
                }
                swipePointsHistory.isRefreshing = false
                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                // With no rows on screen the failure replaces the list with a full-panel message;
                // otherwise the rows stay and the error goes to a snackbar.
                if (pointsHistoryList.size == 0) {
                    setRecyclerViewError(getString(R.string.something_went_wrong_sorry), "")
                } else {
                    SystemLib.showSnackBarError(activity_points_history, message, Snackbar.LENGTH_LONG)
                }

            }

        })

    }

    private fun showLoading(b: Boolean) {
        // Both states hide the empty-state panel, so a new load or a finished load clears any
        // earlier message.
        relEmptyMilesHistory.visibility = View.GONE

        if (b) {

                swipePointsHistory.isRefreshing = true

        } else {

                swipePointsHistory.isRefreshing = false

        }
    }

    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg
        relEmptyMilesHistory.visibility = View.VISIBLE
        // Also stops the refresh spinner, so an error path does not need a separate
        // showLoading(false) call.
        swipePointsHistory.isRefreshing = false

    }

}
