/*
 * Shows the logged-in user's wallet: the balance, a collapsible breakdown by flight category, and
 * a paged list of wallet transactions. On creation the list is filled from the local Realm cache.
 * If a network is present, the first page is then fetched from the server; a non-empty page
 * replaces both the cache and the list. Scrolling to the end requests further pages in steps of 15
 * and appends them. The user profile is re-fetched on every start and every page request to
 * refresh the balances. Tapping an unfinished bank-transfer or Esal transaction loads its details
 * and opens a detail screen. Results from detail screens patch one row's status in place or
 * trigger a full reload, and results from the top-up screen trigger a full reload.
 * walletTransactionList is the single list shared with the adapter and is mutated in place.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.AbsListView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.WalletTransactionsAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.ApiModels.WalletTransactionDetails
import com.syribex.wcflyakeed.ApiModels.WalletTransactions
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.WalletTransaction
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import kotlinx.android.synthetic.main.activity_akeed_wallet.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class AkeedWalletActivity : MyMainCompatActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the body of the latest transactions response, including load-more pages. It becomes
     * null after a non-successful response. Its payment_method is forwarded to the transfer
     * screen.
     */
    var walletTransactions: WalletTransactions? = null

    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    val REQUEST_BANK_DETAILS_PAYMENT = 111
    val REQUEST_TOP_UP_WALLET = 222
    val REQUEST_ESAL_PAYMENT_DETAILS = 333
    /**
     * Created in onCreate before initializeUI attaches it to the RecyclerView. The scroll listener
     * and the load-more path dereference it with !!, so it must be set by then.
     */
    private var mLayoutManager: LinearLayoutManager? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Set when the user starts a touch scroll and cleared as soon as a load-more fires. Without a
     * new touch scroll, later onScrolled calls cannot request another page.
     */
    private var isScrolling = false
    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    val gson = Gson()
    private var adapter: WalletTransactionsAdapter? = null
    /**
     * Server offset of the most recently requested page. A full refresh resets it to 0, each
     * load-more adds 15, and a failed load-more subtracts 15 again.
     */
    private var nOffset: Int = 0
    lateinit var snackbarNoResults: Snackbar
    private var TAG = "AkeedWalletActivity"
    var snackBarLazyLoad: Snackbar? = null
    var snackBarLoading: TSnackbar? = null
    /**
     * The same instance is handed to the adapter and is never reassigned. Every change is a
     * clear/addAll/addAll-at-end on this list, followed by an adapter notification.
     */
    private var walletTransactionList = ArrayList<WalletTransactions.Data>()
    /**
     * Toggled on each tap of relWalletValue to choose between the expand and collapse animations.
     */
    private var isShowWalletBreakdown = false
    /**
     * Natural height of the breakdown panel, measured once in onResume. 0 means it has not been
     * measured yet, and the expand animation would then have nothing to grow to.
     */
    private var nBreakdownHeightUI = 0
    private var nFilterIndex = 0
    /**
     * Read once in onCreate. Its isEnableMasterPricer flag decides which API instance serves the
     * transaction list.
     */
    private var settingsResponse: SettingsResponse? = null

    /**
     * Order matters here. The action bar is set before setAppTheme dereferences supportActionBar,
     * and the layout manager and snackbar exist before initializeUI uses them. The adapter is
     * created before loadWalletTransactions notifies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeed_wallet)
        setSupportActionBar(toolbarAkeedWallet)
        setAppTheme()
        // When the app language is not English, the slide direction is mirrored; finish() plays
        // the reverse pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mLayoutManager = WrapContentLinearLayoutManager(this)
        settingsResponse = FlyAkeedApp.getInstance()?.getSettings()
        // Created once and reused. It is shown when a load-more page comes back empty.
        snackbarNoResults = Snackbar.make(swipeTransactions, getString(R.string.no_results_found),
                Snackbar.LENGTH_SHORT)
        val snackbarView = snackbarNoResults.view
        snackbarView.setBackgroundColor(ContextCompat
                .getColor(this, R.color.colorTertiaryDark))
        initializeUI()
        loadWalletTransactions()
    }

    private fun initializeUI() {
        tvwWalletCurrency.text = getString(R.string.sar)

        btnBack.setOnClickListener { onBackPressed() }

        btnTransferToWallet.setOnClickListener {
            val transferToWallet = Intent(this@AkeedWalletActivity, TransferToWalletActivity::class.java)
            // The available payment methods are passed only after a transactions response has
            // arrived. Before that, the transfer screen is started without the extra.
            if (walletTransactions != null)
                transferToWallet.putExtra("AVAILABLE_METHODS", gson.toJson(walletTransactions?.payment_method))
            // A RESULT_OK from this screen reloads the cache and the server list in
            // onActivityResult.
            startActivityForResult(transferToWallet, REQUEST_TOP_UP_WALLET)
        }

        rvwWalletTransactions.setHasFixedSize(true)
        rvwWalletTransactions.layoutManager = mLayoutManager
        loggedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()
        // Only bank-transfer or Esal items whose wallet_status is waiting, pending or processing
        // (case-insensitive) react to a tap. Other items are ignored.
        adapter = WalletTransactionsAdapter(this@AkeedWalletActivity, walletTransactionList, object : WalletTransactionsAdapter.OnItemClickListener {
            override fun onItemClick(item: WalletTransactions.Data) {
                if (item.isBankTransferPayment() || item.isEsalPayment()) {
                    if (item.wallet_status.equals("waiting", true)
                            || item.wallet_status.equals("pending", true)
                            || item.wallet_status.equals("processing", true)) {
                        getWalletTransactionDetails(item)
                    }
                }
            }
        })

        swipeTransactions.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary))
        // Pull-to-refresh restores the list view over the empty-state panel, then re-checks
        // connectivity. The check either shows the offline state or requests page 0.
        swipeTransactions.setOnRefreshListener {
            relEmptyWalletTransactions.setVisibility(View.GONE)
            rvwWalletTransactions.setVisibility(View.VISIBLE)
            checkInternet()
        }
        rvwWalletTransactions.adapter = adapter
        Glide.with(this).load(R.drawable.img_empty_wallet).into(imgWalletLogo)
        // Lazy loading: the end of the list counts as reached when visible children plus the first
        // visible position equal the item count. For example, 6 visible rows starting at position
        // 9 of 15 gives 6 + 9 = 15, which triggers the next page.
        rvwWalletTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()
                if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                    isScrolling = false
                    // Any earlier loading snackbar is dismissed first, so only one is on screen at
                    // a time.
                    if (snackBarLazyLoad != null) {
                        snackBarLazyLoad!!.dismiss()
                    }
                    snackBarLazyLoad = Snackbar.make(swipeTransactions,
                            this@AkeedWalletActivity.getString(R.string.loading_please_wait),
                            Snackbar.LENGTH_LONG)
                    snackBarLazyLoad!!.show()
                    getWalletTransactions(true)
                }
            }
        })

        relWalletValue.setOnClickListener {
            isShowWalletBreakdown = !isShowWalletBreakdown
            showWalletBreakdown(isShowWalletBreakdown)
        }
    }

    /**
     * Balances are first drawn from the cached profile, then refreshed asynchronously by
     * getUserProfile, which calls setWalletPoints again on success.
     */
    override fun onStart() {
        super.onStart()
        getUserProfile()
        setWalletPoints()
    }

    /**
     * The cache is shown first so the list is not empty while the network request runs.
     */
    private fun loadWalletTransactions() {
        loadOfflineWalletTransactions()
        checkInternet()
    }

    /**
     * A network counts as usable when activeNetworkInfo exists and is either available or
     * connecting. When offline, the spinner stops and an offline snackbar appears. The empty-state
     * message is shown only if nothing is cached. No request is sent.
     */
    private fun checkInternet() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected = (activeNetworkInfo != null
                && (activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting))
        relEmptyWalletTransactions.visibility = View.GONE
        rvwWalletTransactions.visibility = View.VISIBLE
        if (!isConnected) {
            swipeTransactions.isRefreshing = false
            if (walletTransactionList.size == 0) {
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
            }
            SystemLib.showSnackBarError(activity_akeed_wallet,
                    getString(R.string.some_func_will_not_available),
                    Snackbar.LENGTH_SHORT)
            return
        }
        getWalletTransactions(false)
    }

    /**
     * The breakdown panel is measured once, on the first layout pass after resume. Its full height
     * is recorded, the panel is collapsed to 0 so it starts closed, and the listener removes
     * itself. The nBreakdownHeightUI == 0 guard stops later resumes from registering another
     * listener.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this@AkeedWalletActivity, FirebaseScreenNames.view_wallet.name, null)
        val viewTreeObserver = relWalletBreakDown.viewTreeObserver
        if (nBreakdownHeightUI == 0)
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBreakdownHeightUI = relWalletBreakDown.height
                    relWalletBreakDown.layoutParams.height = 0
                    relWalletBreakDown.requestLayout()
                    relWalletBreakDown.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Plays the reverse of the opening slide transition chosen in onCreate.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * On success, the default card is chosen from cc_list by matching default_cc to credit_cardid.
     * The profile is attached to the app's stored logged user, which is then saved, and the
     * balances are redrawn. On an error response, the message is built from the error body.
     * Reading that body can throw IOException, which falls back to the unstable-connection text.
     */
    private fun getUserProfile() {
        val api = FlyAkeedApp.getInstance()!!.getApi()

        api
            .getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()!!.getDefaultLang())
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                    val userProfile = response.body()
                    if (response.isSuccessful && userProfile != null) {
                        for (creditCard in userProfile.data.cc_list) {
                            if (userProfile.data.default_cc != null
                                    && userProfile.data.default_cc == creditCard.credit_cardid) {
                                //Default card
                                userProfile.data.defaultCreditCard = creditCard
                                break
                            }
                        }
                        // The logged user is re-read from the app rather than taken from the local
                        // field. The profile is attached to it and it is persisted, so other
                        // screens see the refreshed balances.
                        val updatedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()!!
                        updatedUser.userProfile = userProfile
                        loggedUser = updatedUser
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(updatedUser)
                        setWalletPoints()
                        return
                    }
                    try {
                        val strErrorMessage = response.errorBody()?.string()
                        val errorMessage = SystemLib.generateErrorMessage(strErrorMessage,
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_akeed_wallet, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_akeed_wallet,
                                getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }

                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_akeed_wallet, errorMessage, Snackbar.LENGTH_LONG)
                }
            })
    }

    fun showLoading(isShow: Boolean) {
        swipeTransactions.isRefreshing = isShow
    }

    /**
     * A full refresh (isLoadMore false) shows the pull-to-refresh spinner and resets the offset to
     * 0. A load-more advances the offset by 15 and relies on the snackbar instead, so successive
     * loads go 0, 15, 30, and so on. Each call also triggers a profile refresh.
     */
    private fun getWalletTransactions(isLoadMore: Boolean) {
        if (!isLoadMore)
            showLoading(true)
        nOffset = if (isLoadMore)
            nOffset + 15
        else
            0
        getUserProfile()
        var request: Call<WalletTransactions>? = null
        val flyAkeedApp = FlyAkeedApp.getInstance()
        if (flyAkeedApp != null) {
            // By default the request is built on the app's api instance. If neither the app nor
            // that api is available, request stays null and no call is made.
            val oldApi = flyAkeedApp.api
            if (oldApi != null)
                request = oldApi.getWalletTransactions(loggedUser?.token, nOffset.toString())
        }

        // When settings enable isEnableMasterPricer, the request is rebuilt on getNewApi(),
        // replacing the one from api.
        if (settingsResponse != null && settingsResponse!!.data != null && settingsResponse!!.data!!.isEnableMasterPricer) {
            val newApi = FlyAkeedApp.getInstance()?.getNewApi()
            request = newApi?.getWalletTransactions(loggedUser?.token, nOffset.toString())
        }

        request?.enqueue(object : Callback<WalletTransactions> {
            override fun onResponse(call: Call<WalletTransactions>, response: Response<WalletTransactions>) {
                // A RealmLib is opened per response and closed on every return path below.
                val realmLib = RealmLib(this@AkeedWalletActivity)
                walletTransactions = response.body()
                if (response.isSuccessful && walletTransactions != null) {
                    // An empty first page with nothing already listed switches to the "no
                    // transactions" panel.
                    if (walletTransactions!!.data.size == 0 && !isLoadMore && walletTransactionList.size == 0) {
                        setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
                        showLoading(false)
                        realmLib.close()
                        return
                    }

                    // A load-more page is appended after the current last row, and only that range
                    // is announced to the adapter. An empty page shows the no-results snackbar and
                    // leaves the list unchanged.
                    if (isLoadMore) {
                        if (walletTransactions!!.data.size == 0) {
                            if (snackbarNoResults.isShown)
                                snackbarNoResults.dismiss()
                            snackbarNoResults.show()
                            realmLib.close()
                            return
                        }

                        val nInsertStart = walletTransactionList.size
                        walletTransactionList.addAll(nInsertStart,
                                walletTransactions!!.data)
                        if (adapter != null)
                            adapter!!.notifyItemRangeInserted(nInsertStart, walletTransactions!!.data.size)
                        if (snackBarLazyLoad != null) {
                            snackBarLazyLoad!!.dismiss()
                        }
                        // Scrolls to the first fully visible row once the new rows are in.
                        mLayoutManager!!.scrollToPosition(mLayoutManager!!.findFirstCompletelyVisibleItemPosition())
                    } else {
                        // An empty first page while rows are already listed keeps those rows. This
                        // way an empty server reply does not wipe the cached list.
                        if (walletTransactions!!.data.size == 0) {
                            if (walletTransactionList.size == 0)
                                setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
                            showLoading(false)
                            realmLib.close()
                            return
                        }
                        // The cached rows are deleted inside a Realm transaction before the new
                        // page is stored, so the cache holds exactly the latest first page.
                        realmLib.getRealm().executeTransaction { realm -> realm.delete(WalletTransaction::class.java) }
                        realmLib.addWalletTransaction(walletTransactions)
                        walletTransactionList.clear()
                        walletTransactionList.addAll(walletTransactions!!.data)
                        if (adapter != null)
                            adapter!!.notifyDataSetChanged()
                    }
                }
                // A non-successful response or a null body skips all list changes and only stops
                // the spinner.
                showLoading(false)
                realmLib.close()
            }

            // A failed load-more rolls the offset back by 15 so the next scroll requests the same
            // page again. For example, a failed request at 30 returns the offset to 15, and the
            // next load asks for 30. The empty-state panel appears only when no rows are listed.
            override fun onFailure(call: Call<WalletTransactions>, t: Throwable) {
                swipeTransactions.isRefreshing = false
                if (isLoadMore)
                    nOffset -= 15
                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                if (walletTransactionList.size == 0) {
                    setRecyclerViewError(getString(R.string.something_went_wrong_sorry))
                }
            }
        })
    }

    /**
     * Replaces the list with every cached WalletTransaction row and closes Realm right after the
     * copy.
     */
    private fun loadOfflineWalletTransactions() {
        val realmLib = RealmLib(this@AkeedWalletActivity)

        walletTransactionList.clear()
        walletTransactionList.addAll(realmLib.allWalletTransactions)
        realmLib.close()
        swipeTransactions.isRefreshing = false
        if (adapter != null)
            adapter!!.notifyDataSetChanged()
    }

    /**
     * Swaps the list for the message panel. checkInternet and the refresh listener swap it back.
     */
    private fun setRecyclerViewError(subMsg: String) {
        tvwMessage.text = subMsg
        relEmptyWalletTransactions.visibility = View.VISIBLE
        rvwWalletTransactions.visibility = View.GONE
        swipeTransactions.isRefreshing = false
    }

    /**
     * Draws the balances from the profile cached on loggedUser. For each of the three category
     * lines, the value and the wallet currency are joined with a single space.
     */
    private fun setWalletPoints() {
        val walletTotal = loggedUser?.userProfile?.data?.getWallets()?.getWalletTotal()
        val internationalWalletTotal = loggedUser?.userProfile?.data?.getWallets()?.getInternationalWalletTotal()
                .toString() + " " + loggedUser?.userProfile?.data?.getWallets()?.currency
        val domesticWalletTotal = loggedUser?.userProfile?.data?.getWallets()?.getDomesticWalletTotal()
                .toString() + " " + loggedUser?.userProfile?.data?.getWallets()?.currency
        val anyFlightTotal = loggedUser?.userProfile?.data?.getWallets()?.getAnyFlightTotal()
                .toString() + " " + loggedUser?.userProfile?.data?.getWallets()?.currency

        tvwWalletPoints.text = walletTotal
        tvwWalletInternationalValue.text = internationalWalletTotal
        tvwWalletDomesticValue.text = domesticWalletTotal
        tvwWalletAnyFlightValue.text = anyFlightTotal
    }

    /**
     * Animates the panel's layout height between 0 and the height measured in onResume over 300
     * ms, the same duration as the arrow rotation. A new layout request is made on each frame so
     * the views below move with it.
     */
    private fun showWalletBreakdown(isShow: Boolean) {
        animateArrow(isShow)
        if (isShow) {
            val animator = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val layoutParams = relWalletBreakDown.layoutParams
                layoutParams.height = value
                relWalletBreakDown.layoutParams = layoutParams
                relWalletBreakDown.requestLayout()
            }
            animator.duration = 300
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val layoutParams = relWalletBreakDown.layoutParams
                layoutParams.height = value
                relWalletBreakDown.layoutParams = layoutParams
                relWalletBreakDown.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * On expand, the arrow rotates about its centre from 0 to -180 degrees; on collapse, it
     * rotates from -180 back to 0. fillAfter keeps the final angle, so the arrow stays flipped
     * while the panel is open.
     */
    private fun animateArrow(isShowWalletBreakdown: Boolean) {
        val set = AnimationSet(true)
        set.interpolator = DecelerateInterpolator()
        set.fillAfter = true
        set.isFillEnabled = true
        var animation: RotateAnimation = RotateAnimation(0F, -180F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isShowWalletBreakdown) {
            animation = RotateAnimation(-180F, 0F,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
        }
        animation.duration = 300
        animation.fillAfter = true
        set.addAnimation(animation)
        imgWalletBreakdowArrow.startAnimation(set)
    }

    /**
     * A loading snackbar is shown and the details are requested from getApi(), whatever the
     * isEnableMasterPricer setting. The loading view is hidden on every outcome.
     */
    private fun getWalletTransactionDetails(walletTransaction: WalletTransactions.Data) {
        showLoadingView(getString(R.string.getting_transaction_details))
        val api = FlyAkeedApp
                .getInstance()!!
                .getApi()

        api
            .getWalletTransactionDetails(loggedUser?.token, walletTransaction.payment_id)
            .enqueue(object : Callback<WalletTransactionDetails> {
                override fun onResponse(call: Call<WalletTransactionDetails>, response: Response<WalletTransactionDetails>) {
                    val walletTransactionDetails = response.body()
                    if (response.isSuccessful && walletTransactionDetails != null) {
                        // The Esal detail screen opens only when the response has a non-empty
                        // bill_id. Otherwise the tap only hides the loading view.
                        if (walletTransaction.isEsalPayment()) {
                            val gson = Gson()
                            if (walletTransactionDetails.data.esal_payments.bill_id != null
                                    && walletTransactionDetails.data.esal_payments.bill_id!!.isNotEmpty()) {
                                val payWithESal = Intent(this@AkeedWalletActivity, EsalPaymentDetailsActivity::class.java)
                                payWithESal.putExtra("IS_AKEEDWALLET", true)
                                payWithESal.putExtra("WALLET_STATUS", walletTransactionDetails.data.esal_payments.status)
                                payWithESal.putExtra("ESAL_DETAILS",
                                        gson.toJson(walletTransactionDetails.data.esal_payments))
                                startActivityForResult(payWithESal, REQUEST_ESAL_PAYMENT_DETAILS)
                            }
                        } else if (walletTransaction.isBankTransferPayment()) {
                            // The bank-transfer screen gets the whole response serialised as JSON,
                            // while the Esal branch passes only esal_payments.
                            val transactionDetailsJson = Gson().toJson(response.body())
                            val bankDetailsWallet = Intent(this@AkeedWalletActivity, BankDetailsWalletActivity::class.java)
                            bankDetailsWallet.putExtra("IS_TRANSACTION_DETAILS", true)
                            bankDetailsWallet.putExtra("TRANSACTION_DETAILS", transactionDetailsJson)
                            startActivityForResult(bankDetailsWallet, REQUEST_BANK_DETAILS_PAYMENT)
                        }
                        hideLoadingView()
                        return
                    }
                    var strErrorMessage: String? = ""
                    try {
                        strErrorMessage = response.errorBody()?.string()
                        val errorMessage = SystemLib.generateErrorMessage(strErrorMessage, getString(R.string.cant_upload_photo), getString(R.string.unable_to_process_request), "WalletTransaction")
                        SystemLib.showSnackBarError(activity_akeed_wallet, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_akeed_wallet, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<WalletTransactionDetails>, t: Throwable) {
                    hideLoadingView()
                    val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), "WalletTransaction")
                    SystemLib.showSnackBarError(activity_akeed_wallet, errorMessage, Snackbar.LENGTH_LONG)
                }
            })
    }

    /**
     * Keeps the snackbar returned by the app so hideLoadingView can dismiss that same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage,
                this@AkeedWalletActivity.activity_akeed_wallet,
                this@AkeedWalletActivity,
                activity_akeed_wallet)
    }

    fun hideLoadingView() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, activity_akeed_wallet)
    }

    /**
     * Recolours the screen only when the chosen theme is not AppTheme.FLYAKEED. For the default
     * theme, the colours from the layout are kept.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(getResources().getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))
            window.statusBarColor = ContextCompat.getColor(this,
                    FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            activity_akeed_wallet.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            cardWalletAmount.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwWalletPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwWalletCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            imgWalletBreakdowArrow.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwInternationalFlightsOnlyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwWalletInternationalValue.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            tvwDomesticFlightsOnlyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwWalletDomesticValue.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            tvwAnyFlightLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwWalletAnyFlightValue.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            cardWalletTransactions.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())

            imgIconTransfer.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            tvwWalletTransactionLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            btnTransferToWallet.setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())
        }
    }

    /**
     * For both detail screens, the returned status is patched onto the matching row by payment_id,
     * and only that position is redrawn. If the extras are missing or empty, or no row matches,
     * the whole list is reloaded instead. A top-up result always reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BANK_DETAILS_PAYMENT && resultCode == Activity.RESULT_OK) {
            var isUpdated = false
            if (data != null && data.extras != null) {
                // getString with a default of "" means a missing extra is handled the same way as
                // an empty one.
                val newBankInfoJson = data.extras!!.getString("NEW_BANK_INFO", "")
                if (newBankInfoJson.isNotEmpty()) {
                    val newBankInfo = Gson().fromJson(newBankInfoJson,
                            PurchaseWalletResponse.BankTransferInfo::class.java)
                    // The first loop finds the matching row and the second counts its position.
                    // For example, in rows [A, B, C], a match on B stops the counter at 1. With no
                    // match the counter ends at the list size, but it is used only when a row was
                    // found.
                    var dataToUpdate: WalletTransactions.Data? = null
                    for (tempData in walletTransactionList) {
                        if (tempData.payment_id!! == newBankInfo.payment_id) {
                            dataToUpdate = tempData
                            break
                        }
                    }
                    var indexToUpdate = 0
                    for (tempData in walletTransactionList) {
                        if (tempData.payment_id!! == newBankInfo.payment_id)
                            break
                        indexToUpdate++
                    }
                    if (dataToUpdate != null) {
                        dataToUpdate.wallet_status = newBankInfo.status
                        if (adapter != null)
                            adapter!!.notifyItemChanged(indexToUpdate)
                        isUpdated = true
                    }
                }
            }

            if (!isUpdated) {
                loadWalletTransactions()
            }
        } else if (requestCode == REQUEST_TOP_UP_WALLET && resultCode == Activity.RESULT_OK) {
            loadWalletTransactions()
        } else if (requestCode == REQUEST_ESAL_PAYMENT_DETAILS && resultCode == Activity.RESULT_OK) {
            var isUpdated = false
            if (data != null && data.extras != null) {
                // The Esal screen returns the payment id and the new status as separate strings.
                // Both must be non-empty for the in-place update to happen.
                val paymentId = data.extras!!.getString("PAYMENT_ID", "")
                val newStatus = data.extras!!.getString("NEW_STATUS", "")
                if (paymentId.isNotEmpty()) {
                    if (newStatus.isNotEmpty()) {
                        var dataToUpdate: WalletTransactions.Data? = null
                        for (tempData in walletTransactionList) {
                            if (tempData.payment_id!! == paymentId) {
                                dataToUpdate = tempData
                                break
                            }
                        }
                        var indexToUpdate = 0
                        for (tempData in walletTransactionList) {
                            if (tempData.payment_id!! == paymentId)
                                break
                            indexToUpdate++
                        }
                        if (dataToUpdate != null) {
                            dataToUpdate.wallet_status = newStatus
                            if (adapter != null)
                                adapter!!.notifyItemChanged(indexToUpdate)
                            isUpdated = true
                        }
                    }
                }
            }

            if (!isUpdated) {
                loadWalletTransactions()
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
