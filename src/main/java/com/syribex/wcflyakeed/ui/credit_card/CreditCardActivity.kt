/*
 * Lists the signed-in user's payment cards and lets the user pick one, delete one, make one the
 * default or add a new one. Cards are fetched through CreditCardsViewModel, and its LiveData
 * refills the creditCards list that the adapter shows. Each network call runs in lifecycleScope
 * behind a loading snackbar or the swipe spinner, and ApiRequestException and NoInternetException
 * are turned into error snackbars. With IS_IN_PROFILE true, tapping a card offers to make it the
 * default; otherwise the tapped card goes back to the caller as JSON and the screen finishes.
 * Adding a card and 3-D Secure verification run in other activities, and onActivityResult reloads
 * the list when they report success.
 */
package com.syribex.wcflyakeed.ui.credit_card

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.NewCreditCardActivity
import com.syribex.wcflyakeed.Activities.UserAccountActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_credit_card.*
import kotlinx.android.synthetic.main.dialog_cvc_default_verify_layout.view.*
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreditCardActivity : Hilt_CreditCardActivity() {

    /**
     * Holds the snackbar made by showLoadingView so hideLoadingView can close it; a second show
     * before a hide overwrites the reference to the first.
     */
    private var snackBarLoading: TSnackbar? = null
    private var creditCardAdapter: CreditCardListAdapter? = null
    /**
     * Request codes that onActivityResult uses to tell the add-card result apart from the 3-D
     * Secure result.
     */
    private val REQUEST_NEW_CC = 555
    private val REQUEST_3D_SECURE = 111
    private val gson = Gson()

    /**
     * The adapter receives this exact list instance, so it is changed in place (clear, addAll,
     * removeAt); assigning a new list here would leave the adapter showing the old one.
     */
    internal var creditCards = arrayListOf<CreditCards>()
    /**
     * The card last tapped or matched after an add; setSelectedCreditCard returns it and
     * cardVerify verifies it, and both depend on it being set first.
     */
    internal var creditCardSelected: CreditCards? = null
    internal var isInProfile = false
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    private var loggedUser: LoginOtpResponse.User? = null
    private var isUpdateCard = false
    private var isUnavailableFlight = false
    /**
     * Card id reported by the add-card screen; the empty string means no card has been added, and
     * getCreditCards uses a non-empty value to return the new card automatically.
     */
    private var newCardIdAdded: String? = ""
    private val viewModel: CreditCardsViewModel by viewModels()

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning from a child activity reports the screen again.
        with(FirebaseAnalytics.getInstance(this)) {
            setCurrentScreen(
                this@CreditCardActivity,
                FirebaseScreenNames.view_cards.name,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card)
        setSupportActionBar(toolbarCards)
        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !! when a non-default theme is active.
        setAppTheme()

        // If no user is logged in this stays null, and every request below then sends an empty
        // token.
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        val bundle = intent.extras
        if (bundle != null) {
            isInProfile = bundle.getBoolean("IS_IN_PROFILE", false)
            isUpdateCard = bundle.getBoolean("IS_UPDATE_CARD", false)
            isUnavailableFlight = bundle.getBoolean("IS_UNAVAILABLE", false)
        }

        // The adapter and the LiveData observer are set up before the first load so that the first
        // list delivery has somewhere to go.
        initializeUI()
        loadCreditCards()
    }

    private fun initializeUI() {
        mLayoutManager = WrapContentLinearLayoutManager(this)

        btnBack.setOnClickListener { onBackPressed() }

        Glide.with(this).load(R.drawable.img_empty_cards)
            .into(imgEmptyCreditCards)

        btnAddNewCard.setOnClickListener { addNewCard() }
        rvwCreditCards.run {
            layoutManager = mLayoutManager
            setHasFixedSize(true)

            // The tap callback is labelled creditCardList so that the return for a disallowed card
            // leaves only the lambda.
            creditCardAdapter = CreditCardListAdapter(context,false, creditCards, creditCardList@{ cc ->
                if (cc.isNotAllowed == true) {
                    // Taps on cards flagged isNotAllowed do nothing: the card is neither selected
                    // nor returned.
                    return@creditCardList
                }
                creditCardSelected = cc
                // In profile mode a tap only asks to make the card the default; from any other
                // caller the card is returned at once with IS_NEW_CARD_VERIFIED false.
                if (isInProfile) {
                    SystemLib.displayQuestionMessage(
                        this@CreditCardActivity,
                        getString(R.string.make_default_credit_card),
                        if (cc.isMadaCard()) getString(R.string.are_you_sure_set_mada) else getString(
                            R.string.are_you_sure_set_cc
                        ),
                        getString(R.string.yes),
                        getString(R.string.cancel),
                        { setDefaultCc(creditCardSelected!!) },
                        { }
                    )
                } else {
                    setSelectedCreditCard(false)
                }
            }, isInProfile, { view ->
                val cards: CreditCards = view.tag as CreditCards
                var strMessage =
                    if (cards.isMadaCard()) getString(R.string.do_you_want_delete_mada_card) else getString(
                        R.string.do_you_want_delete_credit_card
                    )
                // Deleting the only remaining card shows a separate warning text, chosen by
                // whether it is a mada card.
                if (creditCards.size == 1) {
                    strMessage =
                        if (cards.isMadaCard()) getString(R.string.do_you_want_delete_madacard_last) else getString(
                            R.string.do_you_want_delete_creditcard_last
                        )
                }
                SystemLib.displayQuestionMessage(
                    this@CreditCardActivity,
                    getString(R.string.delete_card),
                    strMessage,
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    { deleteCard(cards) },
                    { }
                )
            })

            swipeCreditCards.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorTertiary)
            )
            // Pull-to-refresh runs the same fetch as the first load.
            swipeCreditCards.setOnRefreshListener {
                loadCreditCards()
            }

            adapter = creditCardAdapter
        }

        // Each delivery replaces the whole contents and redraws every row, unlike deleteCard,
        // which removes a single row.
        viewModel.creditCardsLiveData.observe(this@CreditCardActivity) { cardsList ->
            creditCards.clear()
            creditCards.addAll(cardsList)
            creditCardAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Asks for the CVC in a dialog that can't be dismissed by tapping outside; positive closes it
     * and verifies only when the trimmed input is non-blank, negative just closes it.
     */
    private fun verifyCreditCardDialog() {

        val mView =
            LayoutInflater.from(this).inflate(R.layout.dialog_cvc_default_verify_layout, null)
        val btnNegative = mView.btnNegative
        val btnPositive = mView.btnPositive
        val txtCvc = mView.txtCvc
        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setView(mView)
        alertDialog.setCancelable(false)
        val dialog = alertDialog.show()

        btnPositive.setOnClickListener {
            dialog.dismiss()
            // Trimming with it <= ' ' strips spaces and control characters from both ends, so
            // input of only spaces counts as blank.
            val cvc = txtCvc.text.toString().trim { it <= ' ' }
            if (cvc != "")
                cardVerify(cvc)

        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Returns the selected card to the caller as Gson JSON under CREDIT_CARD with RESULT_OK and
     * finishes; does nothing when no card is selected.
     */
    internal fun setSelectedCreditCard(isNewAddedCreditCardVerified: Boolean) {

        if (creditCardSelected != null) {
            val resultIntent = Intent()
            resultIntent.putExtra(
                "CREDIT_CARD",
                gson.toJson(creditCardSelected)
            )
            resultIntent.putExtra("IS_NEW_CARD_VERIFIED", isNewAddedCreditCardVerified)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Verifies creditCardSelected with the given CVC and handles three outcomes. If 3-D Secure is
     * waiting, it opens the secure page with its URL and payment id and gets the result through
     * REQUEST_3D_SECURE. On success it reloads the cards, and on a payment error it shows a
     * snackbar. A null response or any other status only hides the loader.
     */
    private fun cardVerify(cvc: String) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.verifying_credit_card))

            try {
                val response = viewModel.verifyCard(
                    loggedUser?.token ?: "",
                    creditCardSelected?.credit_cardid ?: "",
                    cvc
                )
                // The loader is hidden before the branches so it never stays over the 3-D Secure
                // screen or the reload spinner.
                hideLoadingView()

                if (response != null) {
                    if (response.data?.is_3d == 1 && response.data?.isWaiting == true) {
                        val secureIntent = Intent(
                            this@CreditCardActivity,
                            CreditCardSecureOrSadadPaymentActivity::class.java
                        )
                        secureIntent.putExtra("3D_SECURE_URL", response.data?._3ds_url)
                        secureIntent.putExtra(
                            "3D_SECURE_PAYMENT_ID",
                            response.data?.payment_id
                        )
                        startActivityForResult(secureIntent, REQUEST_3D_SECURE)
                    } else if (response.data?.isSuccess() == true) {
                        getCreditCards()
                    } else if (response.data?.isPaymentError() == true) {

                        SystemLib.showSnackBarError(
                            activity_credit_card,
                            getString(R.string.cant_verify_credit_card),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }


            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_LONG
                )
            }
        }

    }

    /**
     * Makes the card the default on the server; on a true response it shows a success snackbar and
     * reloads so the list shows the new default, and any other response only hides the loader.
     */
    internal fun setDefaultCc(creditCard: CreditCards) {
        // The loader is shown before the coroutine starts, unlike cardVerify and deleteCard, which
        // show it inside the coroutine.
        showLoadingView(getString(R.string.please_wait))
        lifecycleScope.launch {
            try {
                val response = viewModel.setAsDefaultCard(
                    loggedUser?.token ?: "",
                    creditCard.credit_cardid
                )
                if (response == true) {
                    SystemLib.showSnackBarSuccess(
                        activity_credit_card,
                        getString(R.string.default_card_updated),
                        Snackbar.LENGTH_LONG
                    )
                    getCreditCards()
                }
                hideLoadingView()
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(activity_credit_card,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_SHORT
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(activity_credit_card,
                    e.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    private fun loadCreditCards() {
        getCreditCards()
    }

    /**
     * Shows the empty-state panel with the given texts; getCreditCards hides it again after the
     * next successful load.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg
        relEmptyCards.visibility = View.VISIBLE
    }

    /**
     * getPaymentCards returns only a flag, and the cards themselves arrive through the LiveData
     * observer. Any result other than true, including null, is treated as having no cards. Outside
     * the profile, that case opens the add-card flow right away.
     */
    private fun getCreditCards() {

        lifecycleScope.launch {

            swipeCreditCards.isRefreshing = true
            try {
                val success = viewModel.getPaymentCards(loggedUser?.token ?: "")
                if (success == true) {
                    relEmptyCards.visibility = View.GONE
                    // a card just added outside the profile is returned right away when it is the only one
                    if (newCardIdAdded != "") {
                        if (!isInProfile) {
                            // For example, if the add-card screen returned an id and the reload
                            // gives exactly one card with that id, the card is returned with
                            // IS_NEW_CARD_VERIFIED true; with two or more cards the user has to
                            // tap one.
                            if (creditCards.size == 1) {
                                creditCardSelected =
                                    creditCards.firstOrNull {
                                     it.credit_cardid == newCardIdAdded
                                }
                                if (creditCardSelected != null)
                                    setSelectedCreditCard(true)
                            }
                        }
                    }
                } else {
                    if (!isInProfile)
                        addNewCard()

                    setRecyclerViewError(
                        getString(R.string.no_credit_card),
                        getString(R.string.add_cc)
                    )
                }
                // Stopped on every path, including the failure branches, so the spinner never
                // stays on.
                swipeCreditCards.isRefreshing = false

            } catch (e: ApiRequestException) {
                swipeCreditCards.isRefreshing = false
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_SHORT
                )
            } catch (e: NoInternetException) {
                swipeCreditCards.isRefreshing = false
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }

        }

    }

    internal fun deleteCard(creditCard: CreditCards) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.deleting_card))
            try {
                val success = viewModel.deleteCard(
                    loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: "en",
                    creditCard.credit_cardid
                )

                if (success == true) {
                    // indexOf relies on CreditCards equality. At -1 the card is no longer in the
                    // list, so nothing is removed and no success message is shown.
                    val deletedCardPosition = creditCards.indexOf(creditCard)
                    if (deletedCardPosition > -1) {
                        creditCards.removeAt(deletedCardPosition)
                        SystemLib.showSnackBarSuccess(
                            activity_credit_card,
                            getString(R.string.card_deleted), Snackbar.LENGTH_SHORT
                        )
                        // Uses the same index that was removed so the adapter's row positions stay
                        // in step with creditCards.
                        creditCardAdapter?.notifyItemRemoved(deletedCardPosition)
                    }
                }
                hideLoadingView()
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.unable_to_delete_card),
                    Snackbar.LENGTH_SHORT
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }
        }


    }

    /**
     * Only RESULT_OK results for the two request codes are handled here; every other result goes
     * to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEW_CC) {
            // run on the nullable extras followed by let skips everything when no extras came
            // back. NEW_ADDED_CC is stored even when IS_SAVED is false, but the list is reloaded
            // only when the card was saved.
            data?.extras.run {
                this?.let {
                    val success = this.getBoolean("IS_SAVED")
                    newCardIdAdded = this.getString("NEW_ADDED_CC")
                    if (success)
                        getCreditCards()
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            data?.extras.run {
                // Extras that are missing or an IS_SECURED that is not true both count as a failed
                // verification.
                if (this?.getBoolean("IS_SECURED") == true) {
                    getCreditCards()
                } else {
                    SystemLib.showSnackBarError(
                        activity_credit_card,
                        getString(R.string.cant_verify_credit_card),
                        Snackbar.LENGTH_LONG
                    )
                }
            }

        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showSnackBarAddEmail() {

        SystemLib.showSnackBarWithAction(
            activity_credit_card, getString(R.string.please_set_primary_email_before_add_cc),
            Snackbar.LENGTH_LONG, getString(R.string.add_email)
        ) { v: View ->
            val intent = Intent(this@CreditCardActivity, UserAccountActivity::class.java)
            startActivity(intent)
        }

    }

    private fun addNewCard() {
        // A card can be added only when the user has a primary email that is neither null nor
        // empty; otherwise a snackbar offers to open the account screen to set one.
        if (loggedUser?.userProfile?.data?.primary_email != null &&
            loggedUser?.userProfile?.data?.primary_email != ""
        ) {
            val intent = Intent(this@CreditCardActivity, NewCreditCardActivity::class.java).apply {
                // Passes both flags on so the add-card screen knows where it was opened from.
                putExtra("IS_IN_PROFILE", isInProfile)
                putExtra("IS_UNAVAILABLE", isUnavailableFlight)
            }
            startActivityForResult(intent, REQUEST_NEW_CC)
        } else {
            showSnackBarAddEmail()
        }
    }


    private fun showLoadingView(strLoadingMessage: String) {
        // !! throws if the app instance is null; the returned snackbar is kept for
        // hideLoadingView.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_credit_card, this, activity_credit_card
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_credit_card)
    }

    private fun setAppTheme() {

        // For any theme other than FLYAKEED, recolors the action bar, the status bar and the list
        // background with the app instance's color resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            with(FlyAkeedApp.getInstance()) {
                supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(
                        resources.getColor(
                            this!!.primaryColorRes
                        )
                    )
                )
                window.statusBarColor = ContextCompat.getColor(
                    this@CreditCardActivity, this.statusBarColorRes
                )

                rvwCreditCards.setBackgroundResource(this.fourthColor)
            }

        }

    }

}
