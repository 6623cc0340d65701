/*
 * Shows the user's saved credit cards in a pull-to-refresh list and buys points with the card they
 * tap. Tapping a card stores it as the selected card and opens a CVC dialog; submitting checks
 * connectivity, calls the buyPoints API and, when the reply asks for 3D Secure, starts a payment
 * activity with the returned URL. Adding a card runs NewCreditCardActivity only when the user has
 * a primary email, and its result carries the new card id and CVC, which the next list reload uses
 * to open the purchase dialog directly. The selected card, CVC and new card id live in fields
 * shared by these steps, so the card and CVC must be set before purchasePoints runs.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Adapters.CreditCardListPurchaseAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurchasePointsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.MarginItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.CreditCardListResponse
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException

import kotlinx.android.synthetic.main.activity_purchase_points.*
import kotlinx.android.synthetic.main.dialog_cvc_layout.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchasePointsActivity : MyMainCompatActivity() {

    /**
     * Passed as the log label to the SystemLib error-message helpers.
     */
    private val TAG = "PurchasePointsActivity"

    /**
     * Read once in onCreate from the app singleton; its token authenticates both API calls and its
     * profile email decides whether a card may be added.
     */
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView dismisses that same
     * instance.
     */
    private var snackBarLoading: TSnackbar? = null
    private var creditCardAdapter: CreditCardListPurchaseAdapter? =
        null
    /**
     * The adapter receives this exact list, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private var creditCards = ArrayList<CreditCards>()
    private var mLayoutManager: WrapContentLinearLayoutManager? = null

    /**
     * Set either by tapping a card or by matching a newly added card after a reload;
     * purchasePoints sends its id.
     */
    private var creditCardSelected: CreditCards? = null

    /**
     * Lets onActivityResult tell new-card results apart from REQUEST_3D_SECURE results.
     */
    private val REQUEST_NEW_CC = 555

    /**
     * Filled from the CVC dialog or from the new-card result, and sent unchanged with the
     * purchase; stays empty if nothing was typed.
     */
    private var cvc: String = ""

    private val REQUEST_3D_SECURE = 122

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_points)

        if(FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left)
        else  overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right)


        // The user and the layout manager must be ready before initializeUI and loadCreditCards,
        // because the RecyclerView takes the manager and the card request reads the token.
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
        mLayoutManager = WrapContentLinearLayoutManager(this)
        initializeUI()

        loadCreditCards()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }
        btnAddNewCard.setOnClickListener { addNewCard() }
        rvwCreditCards.layoutManager = mLayoutManager
        rvwCreditCards.setHasFixedSize(true)
        // The margin dimension comes back as float pixels and is truncated to an int, so 12.7px
        // becomes 12.
        rvwCreditCards.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.card_margins).toInt()))
        creditCardAdapter = CreditCardListPurchaseAdapter(
            this, creditCards,
            object : CreditCardListPurchaseAdapter.OnItemClickListener {
                override fun onItemClick(item: CreditCards) {
                    creditCardSelected = item
                    displayPurchaseDialog()
                }
            })
        rvwCreditCards.adapter = creditCardAdapter



        swipeCreditCards.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )
        // Pulling to refresh repeats the full connectivity check and reload, not only the request.
        swipeCreditCards.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadCreditCards()
            }

        });
    }
    /**
     * Dismisses whatever snackbar showLoadingView stored; the app singleton receives the stored
     * value even when no loading view was shown.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            activity_purchase_points
        )
    }



    /**
     * Proceeds when the active network is available or connecting. A failover network only sets a
     * message and does not block: if it is also available, the request runs and the message is
     * ignored. With no active network the message becomes no_internet_connection.
     */
    private fun loadCreditCards() {
        var strErrorMessage: String = ""
        var canProceed = false
        val activeNetworkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isFailover)
                strErrorMessage = getString(R.string.internet_fail_over)
            canProceed = activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting
        } else strErrorMessage = getString(R.string.no_internet_connection)
        if (canProceed) {
            relEmptyCards.visibility = View.GONE
            getCreditCards()
        } else {
            // On failure the add-card button is hidden, and the error panel appears only when the
            // list is empty, so cards from an earlier load stay visible.
            swipeCreditCards.isRefreshing = false
            btnAddNewCard.visibility = View.GONE
            if (creditCards.size == 0) {
                setRecyclerViewError(strErrorMessage, getString(R.string.some_func_will_not_available))
            }
        }
    }

    /**
     * Builds a fresh CVC dialog on each call; the view is inflated without a parent because the
     * dialog supplies its own container.
     */
    private fun displayPurchaseDialog() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_cvc_layout, null, false)
        val cvcDialog =  AlertDialog.Builder(this)
            .create()

        cvcDialog.setView(dialogView)
        val txtCvc = dialogView.txtCvc

        cvcDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.submit),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The trim predicate drops leading and trailing characters up to and including
                // space, so " 123\n" becomes "123" before it is stored.
                cvc = txtCvc.text.toString().trim { it <= ' ' }
                // The connectivity check runs only after the CVC is stored, because purchasePoints
                // reads the field rather than taking a parameter.
                checkInternet()
            })
        cvcDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        cvcDialog.show()
    }

    override fun finish() {
        // The transition is set after super.finish so the exit slide runs opposite to the entry
        // slide chosen in onCreate.
        super.finish()
        if(FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right)
        else  overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left)
    }

    /**
     * Uses the same network rules as loadCreditCards, but reports a failure as a short snackbar
     * instead of the empty-list panel.
     */
    private fun checkInternet() {

        var strErrorMessage: String = ""
        var canProceed = false
        val activeNetworkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isFailover)
                strErrorMessage = getString(R.string.internet_fail_over)
            canProceed = activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting
        } else strErrorMessage = getString(R.string.no_internet_connection)

        if(canProceed) {
            purchasePoints()
        } else {
            SystemLib.showSnackBarError(
                activity_purchase_points, strErrorMessage, Snackbar.LENGTH_SHORT
            )
        }
    }

    /**
     * The loading view covers the whole request; a missing token or card id is passed on as null.
     */
    private fun purchasePoints() {
        val strLoadingMessage = getString(R.string.buying_points_wait)
        showLoadingView(strLoadingMessage)
        FlyAkeedApp.getInstance()!!.api.buyPoints(
            loggedUser?.token,
            creditCardSelected?.credit_cardid,
            "4",
            cvc
        ).enqueue(
            object : Callback<PurchasePointsResponse> {
                override fun onFailure(call: Call<PurchasePointsResponse>, t: Throwable) {
                    hideLoadingView();
                    var strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(activity_purchase_points, strErrorMessage, Snackbar.LENGTH_LONG)
                }

                override fun onResponse(
                    call: Call<PurchasePointsResponse>,
                    response: Response<PurchasePointsResponse>
                ) {
                    val result = response.body()
                    if(response.isSuccessful && result != null) {
                        // Only is_3d equal to 1 opens the 3D Secure activity, and the early return
                        // keeps the hide call at the end from running a second time. Any other
                        // successful result only hides the loading view.
                        if(result.data.is_3d == 1) {
                            hideLoadingView()
                            val i = Intent(this@PurchasePointsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                            i.putExtra("3D_SECURE_URL", result.data._3ds_url)

                            // The outcome comes back through onActivityResult under
                            // REQUEST_3D_SECURE.
                            startActivityForResult(i,REQUEST_3D_SECURE)
                            return
                        }
                    } else {
                        // Reading errorBody().string() can throw IOException, which is caught and
                        // shown as an unstable-connection message.
                        try {
                            var strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_purchase_points),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(activity_purchase_points, strErrorMessage, Snackbar.LENGTH_LONG)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(activity_purchase_points, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                        }
                    }
                    hideLoadingView()
                }
            }
        )
    }
    /**
     * Shows the empty-state panel with a headline and a detail line; later calls to showLoading or
     * loadCreditCards hide it again.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg
        relEmptyCards.visibility = View.VISIBLE
    }
    /**
     * Both branches hide the empty-state panel; stopping also scrolls the list back to the first
     * card.
     */
    fun showLoading(isShow: Boolean) {
        if(isShow) {
            relEmptyCards.visibility = View.GONE
            swipeCreditCards.isRefreshing = true
        } else {
            relEmptyCards.visibility = View.GONE
            swipeCreditCards.isRefreshing = false
            mLayoutManager?.scrollToPosition(0)
        }
    }

    private fun getCreditCards() {
        // Falls back to an empty token when no user is logged in.
        FlyAkeedApp.getInstance()!!.api.getCreditCards2(
            loggedUser?.token?:""
        ).enqueue(
            object : Callback<CreditCardListResponse> {
                override fun onFailure(call: Call<CreditCardListResponse>, t: Throwable) {
                    showLoading(false)
                    var strErrorMessage =
                        SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                    setRecyclerViewError(getString(R.string.something_went_wrong), strErrorMessage)
                }
                override fun onResponse(call: Call<CreditCardListResponse>, response: Response<CreditCardListResponse>) {
                    val result = response.body()
                    if(response.isSuccessful && result != null) {
                        // A null list shows the no-card panel and returns without touching the
                        // current list.
                        if(result.data == null) {
                            showLoading(false)
                            setRecyclerViewError(getString(R.string.no_credit_card), getString(R.string.add_cc))
                            return
                        }

                        // An empty list shows the no-card panel and starts the add-card flow,
                        // which still depends on the email check, then falls through to clear the
                        // list.
                        if(result.data?.size == 0) {
                            showLoading(false)
                            setRecyclerViewError(getString(R.string.no_credit_card), getString(R.string.add_cc))

                            addNewCard()
                        }

                        creditCards.clear()
                        // A null list is treated as empty, so the loop is skipped.
                        for (cc in result.data?: emptyList()) {
                            // a card that was just added goes straight to the CVC dialog
                            if(newCardIdAdded != "")
                                // The stored id is trimmed before it is compared with each card's
                                // id; once a match is found the scan stops and that card becomes
                                // the selected card.
                                if(newCardIdAdded?.trim { it <= ' ' } == cc.credit_cardid) {
                                    showLoading(false)
                                    creditCardSelected = cc
                                    displayPurchaseDialog()
                                    break
                                }


                            creditCards.add(cc)
                            
                        }
                        // The adapter is told about positions from 0 up to the new list size.
                        creditCardAdapter?.notifyItemRangeChanged(0, creditCards.size)

                    } else {
                         try {
                             var strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_get_credit_cards),
                                getString(R.string.unable_to_process_request),
                                 TAG)
                             setRecyclerViewError(getString(R.string.something_went_wrong), strErrorMessage)
                         } catch (ioException: IOException) {
                             ioException.printStackTrace()
                             setRecyclerViewError(getString(R.string.something_went_wrong), getString(R.string.unstable_conn))
                         }

                    }
                    showLoading(false)
                }
            })
    }

    /**
     * Starts empty and is set from the new-card result; it is not cleared after a match, so later
     * reloads compare against it again.
     */
    private var newCardIdAdded: String? = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both branches require RESULT_OK; other results and request codes go to the superclass.
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEW_CC -> {
                val bData = data?.extras
                if(bData == null)
                    return

                // When IS_SAVED is false, the id and CVC are still stored, but the list is not
                // reloaded.
                val isSaved = bData.getBoolean("IS_SAVED")
                newCardIdAdded = bData.getString("NEW_ADDED_CC")
                cvc = bData.getString("NEW_ADDED_CVC", "")
                if (isSaved) {
                    getCreditCards()
                }

            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE -> {
                val bData = data?.extras
                // Missing extras or a missing flag count as not secured, which produces the error
                // snackbar.
                val is3DSecureSaved = bData?.getBoolean("IS_SECURED") == true
                if(is3DSecureSaved) {
                    SystemLib.displayPaymentSuccessDialog(this,
                        getString(R.string.purchase_successful),
                        getString(R.string.success_purchase_points))
                } else {
                    SystemLib.showSnackBarError(activity_purchase_points, getString(R.string.something_went_wrong_sorry), 0)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both a null and an empty primary email block the new-card screen.
     */
    private fun addNewCard() {
        if(loggedUser?.userProfile?.data?.primary_email != null &&
            loggedUser?.userProfile?.data?.primary_email != ""){
            startActivityForResult(Intent(this, NewCreditCardActivity::class.java), REQUEST_NEW_CC)
        }else{
            showSnackBarAddEmail()
        }
    }
       /**
        * The action opens the account screen without waiting for a result, and loggedUser is read
        * only in onCreate, so an email added there is not seen by this instance.
        */
       private fun showSnackBarAddEmail() {
           SystemLib.showSnackBarWithAction(activity_purchase_points,getString(R.string.please_set_primary_email_before_add_cc),Snackbar.LENGTH_LONG,getString(R.string.add_email))
           {//action listener
               startActivity(Intent(this@PurchasePointsActivity, UserAccountActivity::class.java))
            }
        }

    /**
     * The app singleton attaches the loading snackbar to the root layout, and the reference is
     * stored for hideLoadingView.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_purchase_points,
            this@PurchasePointsActivity,
            activity_purchase_points
        )
    }

}
