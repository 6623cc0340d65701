/*
 * Shows the profile screen, choosing between a logged-in and a logged-out layout from the login
 * flag on the FlyAkeedApp singleton. The logged-in user and device details are copied from that
 * singleton into fields, then used to fill the screen's text and card visibility and to wire each
 * card to its own activity. Pull-to-refresh asks ProfileViewModel for a new profile; the state
 * observer writes it back into the singleton's saved user and redraws the screen. Logout asks for
 * confirmation, calls the logout API, and lets the view model clear cached data and restart
 * whether the call succeeds or fails.
 */
package com.syribex.wcflyakeed.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.Activities.HelpActivity
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.Activities.SettingsActivity
import com.syribex.wcflyakeed.Activities.TransactionsActivity
import com.syribex.wcflyakeed.Activities.UserAccountActivity
import com.syribex.wcflyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.FragmentProfileBinding
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.events.EventsActivity
import com.syribex.wcflyakeed.ui.external_links.ExternalLinksActivity
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsActivity
import com.syribex.wcflyakeed.ui.my_car_driver.MyCarDriverActivity
import com.syribex.wcflyakeed.ui.participant_information.ParticipantInformationActivity
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerActivity
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

@AndroidEntryPoint
class ProfileFragment() : Hilt_ProfileFragment() {
    private val TAG = "ProfileFragment"
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Assigned only by showLoadingView, so hideLoadingView and the logout callbacks need
     * showLoadingView to have run first or reading it throws.
     */
    lateinit var snackBarLoading: TSnackbar
    private var _binding: FragmentProfileBinding? = null
    private lateinit var binding: FragmentProfileBinding
    /**
     * Copy of the singleton's user, taken by initData; it goes stale until initData runs again
     * after a profile refresh.
     */
    private var userLogged: LoginOtpResponse.User? = null
    private var deviceDetails: DeviceDetailsResponse? = null

    companion object {
        private const val ARG_PARAM1 = "param1"
        /**
         * Request code passed when the login screen is launched from the logged-out layout.
         */
        val REQUEST_LOG_IN = 111

        /**
         * The value is stored in the arguments under ARG_PARAM1.
         */
        fun newInstance(param1: Int) =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Guards calls such as getString that need the fragment to be attached to a host.
     */
    private fun isActivityAdded(): Boolean {
        return activity != null && isAdded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater)
        // The non-null alias is what the rest of the class uses.
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initViews, because initViews reads userLogged and nothing else
        // fills it.
        setUpLoggedInState()
        initData()
        initViews()
        initObservers()
    }

    private fun initViews() {

        // Initials are set only when both names are non-empty; for "john" and "smith" this gives
        // "JS", the first character of each capitalized name.
        if (!userLogged?.userProfile?.data?.first_name.isNullOrEmpty() && !userLogged?.userProfile?.data?.last_name.isNullOrEmpty()) {
            binding.loggedInLayout.tvwInitials.text =
                "${userLogged?.userProfile?.data?.first_name?.capitalize()?.firstOrNull()}${
                    userLogged?.userProfile?.data?.last_name?.capitalize()?.firstOrNull()
                }"
        }

        binding.loggedInLayout.cardAccount.setOnClickListener {
            startActivity(Intent(activity, UserAccountActivity::class.java))
        }

        // Hidden when instructions is null or empty.
        binding.loggedInLayout.cardViewBusInstructions.isVisible =
            !userLogged?.userProfile?.data?.instructions.isNullOrEmpty()

        // Only a flag equal to 1 shows the card, so a null user, profile or details object hides
        // it.
        binding.loggedInLayout.cardRelationshipManager.isVisible =
            userLogged?.userProfile?.data?.relationship_manager_details?.has_relationship_manager == 1

        binding.loggedInLayout.cardMyDriver.isVisible =
            userLogged?.userProfile?.data?.car_driver_details?.has_car_driver == 1

        binding.loggedInLayout.btnLogout.setOnClickListener {
            logout()
        }
        // A missing name or contact shows as empty text instead of the text "null".
        binding.loggedInLayout.tvwUserFullName.text =
            userLogged?.userProfile?.data?.fullName.orEmpty()

        binding.loggedInLayout.tvwAccountNumber.text = userLogged?.userProfile?.data?.contact.orEmpty()

        binding.loggedInLayout.tvwTitle.text = FlyAkeedApp.getInstance()!!.participant_type

        binding.loggedInLayout.btnEditInformation.setOnClickListener {
            startActivity(Intent(activity, ParticipantInformationActivity::class.java))
        }

        binding.loggedInLayout.cardAllParticipants.setOnClickListener {
            startActivity(Intent(activity, PassengersActivity::class.java))
        }

        binding.loggedInLayout.cardCreditCards.setOnClickListener {
            startActivity(Intent(activity, CreditCardActivity::class.java).apply {
                putExtra("IS_IN_PROFILE", true)
            })
        }

        binding.loggedInLayout.cardTransactions.setOnClickListener {
            startActivity(Intent(activity, TransactionsActivity::class.java))
        }

        binding.loggedInLayout.cardHistory.setOnClickListener {
            startActivity(Intent(activity, MiceHistoryBookingsActivity::class.java))
        }

        binding.loggedInLayout.cardExternalLinks.setOnClickListener {
            startActivity(Intent(activity, ExternalLinksActivity::class.java))
        }

        binding.loggedInLayout.cardRelationshipManager.setOnClickListener {
            startActivity(Intent(activity, RelationshipManagerActivity::class.java))
        }

        binding.loggedInLayout.cardMyDriver.setOnClickListener {
            startActivity(Intent(activity, MyCarDriverActivity::class.java))
        }

        binding.loggedInLayout.cardViewEvents.setOnClickListener {
            startActivity(Intent(activity, EventsActivity::class.java))
        }

        binding.loggedInLayout.cardViewBusInstructions.setOnClickListener {
            startActivity(Intent(activity, TransportationInstructionActivity::class.java))
        }

        binding.loggedInLayout.cardSettings.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        binding.loggedInLayout.cardHelpCenter.setOnClickListener {
            startActivity(Intent(activity, HelpActivity::class.java))
        }

        // The view model call only starts the load; the spinner is turned off later by
        // handleStateChange once state.isLoading is false.
        binding.loggedInLayout.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getUserProfile()
        }

        binding.loggedOutLayout.btnLogin.setOnClickListener {
            startActivityForResult(Intent(activity, LoginOtpActivity::class.java).apply {
                putExtra("IS_LOGIN", true)
            }, REQUEST_LOG_IN)
        }
    }

    private fun initData() {
        // Re-run after every profile update, so both fields always reflect the singleton's latest
        // saved values.
        userLogged = FlyAkeedApp.getInstance()!!.loggedUser
        deviceDetails = FlyAkeedApp.getInstance()!!.deviceDetails


        if (FlyAkeedApp.getInstance()!!
                .isUserLogged && ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev
        ) Log.wtf("Token:", "${userLogged?.token} (${userLogged?.userid})")
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so updates stop after onDestroyView and start again on a new
        // view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: ProfileState) {
        binding.loggedInLayout.swipeRefreshLayout.isRefreshing = state.isLoading

        // Saving into the singleton first means initData then reads the fresh profile; initViews
        // re-sets the texts and visibility and re-registers the same listeners.
        state.userProfile?.let {
            val loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
            loggedUser?.userProfile = it
            FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
            initData()
            initViews()
        }

    }

    /**
     * Only one layout is ever made visible here and neither is hidden, so the other keeps whatever
     * visibility it was inflated with.
     */
    private fun setUpLoggedInState() {
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            binding.loggedInLayout.root.isVisible = true
        } else {
            binding.loggedOutLayout.root.isVisible = true
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, binding.root, requireActivity(), binding.root
        )
    }

    /**
     * Requires snackBarLoading to have been set by showLoadingView.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }

    private fun logout() {
        // When attached, text comes from string resources and confirming also resets the currency.
        if (isActivityAdded()) {
            SystemLib.displayQuestionMessage(activity,
                getString(R.string.log_out),
                getString(R.string.sure_logout),
                getString(R.string.log_out),
                getString(R.string.cancel),
                { logoutUser(); resetDefaultCurrencyToSar() },
                { })

        }
        else {
            // Without a host, getString cannot be used, so the dialog text is picked in code from
            // isEnglish; confirming here logs out without the currency reset.
            val strLogout: String
            var strAreYouSure: String
            var strOK: String
            val strCancel: String
            strLogout = if (FlyAkeedApp.getInstance()!!
                    .isEnglish
            ) "Log out" else "تسجيل خروج"
            strAreYouSure =
                if (FlyAkeedApp.getInstance()!!.isEnglish) "Are you sure you want to logout?" else "هل تريد تسجيل الخروج؟"
            strOK = strLogout
            strCancel = if (FlyAkeedApp.getInstance()!!
                    .isEnglish
            ) "Cancel" else "إلغاء"
            SystemLib.displayQuestionMessage(activity,
                strLogout,
                strAreYouSure,
                strOK,
                strCancel,
                { logoutUser() },
                { })

        }
    }

    /**
     * Called only from the confirmation dialog's positive action.
     */
    private fun logoutUser() {

        val strLoadingMessage = getString(R.string.please_wait)
        showLoadingView(strLoadingMessage)

        // May be null when no device details were loaded; it is still sent to the API.
        val deviceId: String? = deviceDetails?.data?.id

        // Taken before the async call, so the callbacks do not need the fragment to still be
        // attached when they run.
        val hostActivity = requireActivity()
        val call: Call<ResponseBody>? =
            FlyAkeedApp.getInstance()?.api?.logout(userLogged?.token, deviceId)
        // Nothing is enqueued if the app or its api is null.
        call?.enqueue(object : Callback<ResponseBody?> {

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The response body is not checked: any HTTP reply counts as done, and this path
                // passes 500 to the view model.
                viewModel.clearCacheDataAndRestart(hostActivity, 500, snackBarLoading)
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                // A network failure still clears the data and restarts, passing 2000 in place of
                // 500.
                viewModel.clearCacheDataAndRestart(hostActivity, 2000, snackBarLoading)
                hideLoadingView()
            }
        })
    }

    /**
     * Only switches when the saved default code is exactly "USD"; the comparison is
     * case-sensitive, so "usd" leaves it unchanged.
     */
    private fun resetDefaultCurrencyToSar() {
        val defaultCurrency: Currency? = FlyAkeedApp.getInstance()!!.defaultCurrency

        if (TextUtils.equals(defaultCurrency?.code, "USD")) {
            // Saves the first list entry whose code, uppercased, is "SAR" (for example "sar"
            // matches); if none matches, the default stays USD.
            for (currency in SystemLib.lstCurrencies) {
                if (TextUtils.equals(currency.code.uppercase(Locale.ENGLISH), "SAR")) {
                    FlyAkeedApp.getInstance()!!.saveDefaultCurrency(currency)
                    return
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Despite its name this holds the current passenger count value, not a LiveData.
        val mutableLiveData = viewModel.passengerCountLiveData.value
        // A null count skips the check, so no reload happens before the count has been set.
        if (mutableLiveData != null) {
            // Reload the profile when the only passenger has no name yet
            if (mutableLiveData == 1 && FlyAkeedApp.getInstance()!!.loggedUser?.userProfile?.data?.fullName.isNullOrEmpty()) {
                Log.d(TAG, "onResume: conditionEntered")
                viewModel.getUserProfile()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the nullable reference when the view is destroyed; the binding field is set again
        // in the next onCreateView.
        _binding = null
    }
}
