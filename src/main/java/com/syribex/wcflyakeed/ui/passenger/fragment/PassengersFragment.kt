/*
 * Shows the logged-in user's saved passengers in a searchable RecyclerView and lets the user add,
 * edit and delete them. onViewCreated stores the binding, then initViews builds the list, adapter,
 * header decoration and listeners, initData starts the first fetch and initObservers copies each
 * LiveData result into passengersList. That list instance is shared with the adapter and the
 * section-header callback, so every change mutates it in place, and adapter.passengersForSearch
 * and adapter.numOfPassengers are updated beside it. Adding and editing happen in
 * NewPassengerActivity, and onActivityResult either refetches the list or removes the deleted row
 * locally.
 */
package com.syribex.wcflyakeed.ui.passenger.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.databinding.FragmentPassengersBinding
import com.syribex.wcflyakeed.ui.passenger.DELETED_PASSENGER
import com.syribex.wcflyakeed.ui.passenger.KEY_REQUEST_EDIT_PASSENGER
import com.syribex.wcflyakeed.ui.passenger.KEY_REQUEST_NEW_PASSENGER
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerListOnlyAdapter
import com.syribex.wcflyakeed.ui.passenger.PassengersViewModel
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PassengersFragment : Hilt_PassengersFragment(R.layout.fragment_passengers) {

    // Passengers shown in the list.
    var passengersList: ArrayList<Passengers> = ArrayList()

    // Whether category headers are shown in the list.
    var isCategoriesToBeDisplayed: Boolean = false
    /**
     * Assigned in initViews; the observer and the delete paths need it, so they must not run
     * before initViews.
     */
    lateinit var adapter: PassengerListOnlyAdapter
    /**
     * Handle returned by showLoadingView and handed back on hide; each new show overwrites it, so
     * only the latest loader is kept.
     */
    var snackBarLoading: TSnackbar? = null
    /**
     * Built once in initViews and attached to the RecyclerView by the observer at most once.
     */
    lateinit var headerDecor: RecyclerSectionItemDecoration
    /**
     * Written only by showLoading; goToAddPassenger ignores taps while it is true.
     */
    var isLoading: Boolean = false

    // Set when the list was refreshed by swiping.
    var isRefreshed: Boolean = false
    /**
     * Scoped to this fragment, so it lives as long as the fragment does, not the activity.
     */
    private val viewModel: PassengersViewModel by viewModels()
    val gson = Gson()

    /**
     * Copied from the app instance in initData; a null user makes fetch and delete send an empty
     * token.
     */
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Binds views that are already inflated from the layout passed to the superclass constructor.
     */
    override fun getViewBinding(view: View): FragmentPassengersBinding =
        FragmentPassengersBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set before initViews, because every later step reads views through
        // it.
        _binding = getViewBinding(view)
        binding = (_binding as FragmentPassengersBinding)

        // initViews runs first because the observer and fetch results use adapter and headerDecor;
        // LiveData delivers its latest value on observe, so starting the fetch before the observer
        // is registered does not lose the result.
        initViews()
        initData()
        initObservers()

        // Apply the app color theme.
        setAppTheme()
    }

    private fun setAppTheme() {

        // Only a non-default theme recolors the background; the default theme keeps the layout's
        // own color. Throws if the app instance is null.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            binding.viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(requireContext(),
                FlyAkeedApp.instance!!.primaryColorRes)
            )
        }
    }

    override fun initViews() {

        /**
         * Setup recycler view
         */
        val linearManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        linearManager.isSmoothScrollbarEnabled = true
        binding.rvwPassengers.layoutManager = linearManager

        binding.rvwPassengers.itemAnimator = SlideInRightAnimator()
        // Declares that adapter changes never change the RecyclerView's own size.
        binding.rvwPassengers.setHasFixedSize(true)

        // Passengers adapter with delete and item click listeners.
        adapter = PassengerListOnlyAdapter(
            requireActivity(),
            passengersList,
            // On delete click listener
            object : PassengerListOnlyAdapter.OnDeleteClickListener {
                // Deletion needs a confirmation first; pos is the adapter position at click time
                // and is later used to remove the row.
                override fun onDeleteClickListener(item: Passengers, pos: Int) {
                    SystemLib.displayQuestionMessage(
                        requireActivity(), "", getString(R.string.delete_passenger),
                        getString(R.string.delete), getString(R.string.cancel),
                        { deletePassenger(item.passengerid, pos) }, { }
                    )
                }
            },
            // On item click listener.
            object : PassengerListOnlyAdapter.OnItemClickListener {
                override fun onClickItem(item: Passengers, pos: Int) {
                        // The edit screen returns either KEY_REQUEST_EDIT_PASSENGER with RESULT_OK
                        // or DELETED_PASSENGER, and both are handled in onActivityResult.
                        val intent = Intent(requireActivity(), NewPassengerActivity::class.java)
                        intent.putExtra("key_passengerid", item.passengerid)
                        intent.putExtra("key_update_passenger", true)
                        intent.putExtra("key_passenger_count", passengersList.size)
                        intent.putExtra("key_from_dashboard", true)
                        startActivityForResult(intent, KEY_REQUEST_EDIT_PASSENGER)
                }
            }
        )

        binding.rvwPassengers.adapter = adapter

        // Set up category headers customer decorator. It allows to
        // add category name at the top of the recycler view item.
        val headerHeight = resources.getDimensionPixelSize(R.dimen.recycler_section_header_height)
        // The callback reads the shared passengersList, so headers follow later changes to it; the
        // decoration is not attached here.
        headerDecor = RecyclerSectionItemDecoration(headerHeight, true, getSectionCallback(passengersList))


        /**
         * Swipe refresh layout.
         */

        binding.swipePassengers.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
            ContextCompat.getColor(requireActivity(), R.color.colorAccent),
            ContextCompat.getColor(requireActivity(), R.color.colorTertiary)
        )

        /**
         * Picasso
         */

        Picasso.get().load(R.drawable.img_empty_passengers).into(binding.imgEmptyPassengers)
        // Swiping refetches only for a logged-in user; the finally block in getAllPassengers turns
        // the spinner off.
        binding.swipePassengers.setOnRefreshListener {
            // Only refresh if user is logged in.
            if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isUserLogged()) {
                isRefreshed = true
                getAllPassengers()
            }


        }

        binding.txtSearchPassenger.addTextChangedListener(object: TextWatcher {
            // Each keystroke filters the adapter; any exception is only printed, and the list
            // keeps its previous contents.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {


                try {
                    // Search passengers on key release.
                    adapter.filter(cs.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
            }
        })



        // Add new passenger.
        binding.cardNewPassenger.setOnClickListener { goToAddPassenger() }
    }

    override fun initData() {
        // Read before the fetch, since getAllPassengers sends this user's token.
        loggedUser = FlyAkeedApp.instance?.loggedUser
        getAllPassengers()
    }

    override fun initObservers() {

        // An empty result leaves the current rows and views as they are; the empty-state message
        // comes from getAllPassengers when the call returns 0.
        viewModel.passengersLiveData.observe(viewLifecycleOwner) {
            it?.let { passengersList ->
                if (passengersList.isEmpty()) {

                } else {

                    binding.relEmptyPassengers.visibility = View.GONE
                    this.passengersList.clear()
                    this.passengersList.addAll(passengersList)
                    // Taken before sorting; sorting does not change the count.
                    adapter.numOfPassengers = this.passengersList.size

                    showPassengersTools()

                    // Sort the array first before doing anything.
                    if (this.passengersList.size > 1) {
                        // Sorting by uppercased first name puts equal initials next to each other,
                        // which the header callback needs. Example: bob, Alice, ann becomes Alice,
                        // ann, bob, giving headers A at 0 and B at 2. Null names sort first.
                        this.passengersList.sortBy { passenger -> passenger.first_name?.uppercase(Locale.ENGLISH) }
                    }

                    // Copy array list for search and recyclerview.
                    adapter.passengersForSearch.clear()
                    // Copied after the sort, so the search results keep the same order.
                    adapter.passengersForSearch.addAll(this.passengersList)

                    // Set header.
                    isCategoriesToBeDisplayed = (adapter.numOfPassengers > 8)
                    if (isCategoriesToBeDisplayed && binding.rvwPassengers.itemDecorationCount == 0) {
                        binding.rvwPassengers.addItemDecoration(headerDecor)
                    }

                    // The whole list was replaced, so every row is refreshed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    private fun showPassengersTools() {
        binding.cardSearch.visibility = View.VISIBLE
        binding.cardNewPassenger.visibility = View.VISIBLE
    }

    /**
     * The row is removed locally only after viewModel.deletePassenger returns without throwing;
     * the three listed exceptions show a snackbar, anything else propagates, and finally always
     * hides the loader.
     */
    fun deletePassenger(passengerid: String?, pos: Int) {

        lifecycleScope.launch {

            try {
                val strDeletingPassenger = getString(R.string.removing_passenger_pls_wait)
                showLoadingView(strDeletingPassenger)

                // A null token or passenger id is sent as an empty string.
                viewModel.deletePassenger(loggedUser?.token ?: "", passengerid ?: "")

                adapter.notifyItemRemoved(pos)
                passengersList.removeAt(pos)
                // Matched by id rather than by position, because a filtered search copy can order
                // rows differently.
                adapter.passengersForSearch.removeAll { it.passengerid == passengerid }
                adapter.numOfPassengers = passengersList.size

            } catch (e: ApiException) {
                SystemLib.showSnackBarError((binding.root), e.message, 0)
            } catch (e: NoInternetException) {
                SystemLib.showSnackBarError((binding.root), e.message, 0)
            } catch (e: ApiRequestException) {
                SystemLib.showSnackBarError((binding.root), e.message, 0)
            } finally {
                hideLoadingView()
            }
        }
    }

    /**
     * Section rules for the header decoration, evaluated against the list passed in, which is the
     * shared passengersList.
     */
    private fun getSectionCallback(passengers: ArrayList<Passengers>) =
        object : RecyclerSectionItemDecoration.SectionCallback {
            // Position 0 always starts a section; any other position starts one when its initial
            // differs from the previous row's, ignoring case. Example: ann after Alice stays in
            // section A, and bob starts section B.
            override fun isSection(position: Int): Boolean {
                if (position < 0) {
                    return false
                }

                return when (position) {
                    0 -> true
                    else -> passengers[position].first_name?.first()?.uppercaseChar() != passengers[position - 1].first_name?.first()?.uppercaseChar()
                }
            }

            // Returns the first character of the first name, uppercased, and an empty string for a
            // negative position or one equal to the list size.
            override fun getSectionHeader(position: Int): CharSequence {
                return if (position >= 0 && position != passengers.size) {
                    passengers[position].first_name?.subSequence(
                        0,
                        1
                    ).toString().uppercase(Locale.ENGLISH)
                } else {
                    ""
                }
            }
        }

    /**
     * Full-screen message shown in place of the list when there are no rows to show.
     */
    private fun setRecyclerViewError(largeMsg: String?, subMsg: String?) {
        binding.relEmptyPassengers.visibility = View.VISIBLE
        binding.tvwLargeMessage.text = largeMsg
        binding.tvwMessage.text = subMsg
    }

    /**
     * Passes the adapter's current count so the add screen knows how many passengers already
     * exist.
     */
    private fun goToAddPassenger() {

        if (isLoading) {
            return
        }

                // Pass the passenger count into the intent.
                val intent = Intent(requireActivity(), NewPassengerActivity::class.java)
                intent.putExtra("key_passenger_count", adapter.numOfPassengers)
                intent.putExtra("key_from_dashboard", true)
                startActivityForResult(intent, KEY_REQUEST_NEW_PASSENGER)
    }

    /**
     * Turning loading off also makes the list visible again.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding.swipePassengers.isRefreshing = true
        } else {
            binding.swipePassengers.isRefreshing = false
            binding.rvwPassengers.visibility = RecyclerView.VISIBLE
        }
        isLoading = isShow
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            strLoadingMessage, binding.root, requireActivity(), binding.root
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.instance?.hideLoadingView(snackBarLoading, binding.root)
    }

    /**
     * The blocking loader appears only when no rows are shown yet; with rows already present, only
     * the swipe spinner, if any, marks the refresh. Errors become a full-screen message when the
     * list is empty and a snackbar otherwise, so existing rows stay visible.
     */
    private fun getAllPassengers() {

        lifecycleScope.launch {

            // Only display loader if current passenger list is empty.
            if (passengersList.isEmpty()) {
                val strLoadingMessage = getString(R.string.loading_all_passengers)
                showLoadingView(strLoadingMessage)
            }

            try {

                // here is where the call to the repo is made
                viewModel.getPassengers("", "", "", "", loggedUser?.token ?: "", FlyAkeedApp.instance?.defaultLang ?: "",)
                    .apply {

                    // this is the value getPassengers returns; 0 shows the no-passengers message,
                    // and any other value leaves the display to the LiveData observer.
                    if (this == 0) {
                        // Empty Passengers list.
                        val strTitle = getString(R.string.no_passenger_found)
                        val strMsg = getString(R.string.please_add_passengers)
                        setRecyclerViewError(strTitle, strMsg)
                    }
                }

            } catch (e: ApiException) {
                if (passengersList.isEmpty()) {
                    val strTitle = getString(R.string.something_went_wrong)
                    setRecyclerViewError(strTitle, e.message?: getString(R.string.something_went_wrong_sorry))
                } else {
                    SystemLib.showSnackBarError((binding.root), e.message?: getString(R.string.something_went_wrong_sorry), 0)
                }
            } catch (e: NoInternetException) {
                if (passengersList.isEmpty()) {
                    val strTitle = getString(R.string.no_internet_connection)
                    setRecyclerViewError(strTitle, e.message?: getString(R.string.something_went_wrong_sorry))
                } else {
                    SystemLib.showSnackBarError((binding.root), e.message?: getString(R.string.something_went_wrong_sorry), 0)
                }
            } catch (e: ApiRequestException) {

                // A request failure while logged out asks the user to log in instead of showing
                // the server message. Throws if the app instance is null.
                if (!FlyAkeedApp.instance!!.isUserLogged()) {
                    if (passengersList.isEmpty()) {
                        val strTitle = getString(R.string.no_passenger_found)
                        val strMsg = getString(R.string.please_login_to_sync_passengers)
                        setRecyclerViewError(strTitle, strMsg)
                    } else {
                        SystemLib.showSnackBarError(
                            (binding.root), getString(R.string.something_went_wrong_sorry), 0
                        )
                    }
                } else {
                    if (passengersList.isEmpty()) {
                        val strTitle = getString(R.string.something_went_wrong)
                        setRecyclerViewError(strTitle, e.message
                            ?: getString(R.string.something_went_wrong_sorry))
                    } else {
                        SystemLib.showSnackBarError(
                            (binding.root), e.message ?: getString(R.string.something_went_wrong_sorry), 0
                        )
                    }
                }
            } finally {
                // Runs after success and after every caught error, clearing both the spinner and
                // the loader.
                showLoading(false)
                hideLoadingView()
            }
        }
    }


    /**
     * RESULT_OK with the add request refetches, RESULT_OK with the edit request refetches only
     * when the edit screen reports a change, and DELETED_PASSENGER with any request code removes
     * that passenger locally.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Called if a passenger was successfully added.
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_REQUEST_NEW_PASSENGER) {

            // The snackbar is anchored on the activity_passengers layout found in this fragment's
            // view.
            SystemLib.showSnackBarSuccess(
                view!!.findViewById<RelativeLayout>(R.id.activity_passengers),
                getString(R.string.successfully_added_passenger),
                Snackbar.LENGTH_SHORT
            )

            // Refresh passenger list.
            getAllPassengers()

        } else if (resultCode == Activity.RESULT_OK && requestCode == KEY_REQUEST_EDIT_PASSENGER) {

            // Update passenger.
            val bundle = data?.extras

            // Refetches only when the edit screen set key_updated_passenger to true.
            if (bundle != null && bundle.getBoolean("key_updated_passenger", false)) {

                // Get fresh passengers list.
                getAllPassengers()
            }

        } else if (resultCode == DELETED_PASSENGER) { // Delete passenger

            val bundle = data?.extras

            if (bundle != null) {
               // Delete passenger from current passenger list.
               val passengerid = bundle.getString("key_passengerid", "")
                // Linear search for the returned id; if it is not found, index stays -1 and
                // nothing changes.
                var index = -1
                var position = 0

                for (passengers in passengersList) {

                    if (passengers.passengerid == passengerid) {
                        index = position
                        break
                    }

                    position++
                }

                if (index != -1) {
                    passengersList.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Rebinds the rows after the removed one, so their content matches their new
                    // positions.
                    adapter.notifyItemRangeChanged(index, passengersList.size)
                    adapter.passengersForSearch.removeAll { it.passengerid == passengerid }
                    // Keeps the search copy and the count consistent with the shrunken list.
                    adapter.numOfPassengers = passengersList.size
                }
            }
        } else {
            // Any other request or result code goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
