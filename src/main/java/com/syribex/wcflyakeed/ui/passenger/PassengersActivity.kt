/*
 * Shows and manages the user's saved passengers outside a booking: a searchable list, sorted by
 * first name, from which passengers can be added, edited or deleted. onCreate builds the header
 * decoration, views and adapter, then observes PassengersViewModel and calls getAllPassengers. The
 * observer refills passengersList in place, because the adapter and the section callback both hold
 * that same list. Above 8 passengers, letter headers are drawn from first names. The add and edit
 * screens report back through onActivityResult, which reloads the list, while deletions remove
 * rows locally without a reload.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import kotlinx.android.synthetic.main.activity_passengers.*
import kotlinx.coroutines.launch

/**
 * Request code for activating the edit passenger screen and update and delete the
 * selected passenger.
 */
const val KEY_REQUEST_EDIT_PASSENGER = 223

/**
 * Request code for activating the add new passenger screen.
 */
const val KEY_REQUEST_NEW_PASSENGER = 112

/**
 * Minimum size of passengers list, required for categorizing the frequent and new passengers as
 * separate item groups in the recycler view list.
 */
const val MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES = 8

@AndroidEntryPoint
class PassengersActivity : Hilt_PassengersActivity() {

    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var adapter: PassengerListOnlyAdapter
    var isRefreshed:Boolean = false
    /**
     * goToAddPassenger ignores taps while this is true; showLoading is what sets it.
     */
    var isLoading:Boolean = false
    var snackBarLoading: TSnackbar? = null
    var isCategoriesToBeDisplayed: Boolean = false
    private val viewModel: PassengersViewModel by viewModels()
    var loggedUser : LoginOtpResponse.User ? = null
    /**
     * Built once in onCreate around passengersList, and attached by the observer only when
     * categories are shown.
     */
    lateinit var headerDecor: RecyclerSectionItemDecoration
    val gson = Gson()

    /**
     * A single instance shared by the adapter and the section callback. It is cleared and refilled
     * but never reassigned, so both keep seeing the current rows.
     */
    var passengersList : ArrayList<Passengers> = arrayListOf()

    /**
     * A header starts at position 0 and wherever the upper-cased first letter of the first name
     * changes. For example, the names adam, Amy and Ben give headers at 0 and 2, labelled A and B.
     * Two consecutive null names count as the same letter.
     */
    private fun getSectionCallback(passengers:ArrayList<Passengers>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                return position >= 0 && (position == 0 || passengers[position].first_name?.first()?.toUpperCase() != passengers[position - 1].first_name?.first()?.toUpperCase())
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // Positions outside the list, below 0 or equal to its size, get an empty header.
                return if (position < 0 || position==passengers.size)""
                else passengers[position].first_name?.subSequence(0,1).toString().toUpperCase(Locale.ENGLISH)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passengers)
        setSupportActionBar(toolbarPassengers)
        setAppTheme()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.show_passenger.name, null)

        // Created before initializeRecyclerView, but added to the recycler view only by the
        // observer.
        headerDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),true,
                getSectionCallback(passengersList))

        loggedUser = FlyAkeedApp.instance?.loggedUser ?: null

        // The adapter must exist before the observer below can deliver a list, because the
        // observer writes to adapter, a lateinit property that throws if read before it is set.
        initializeUI()
        initializeRecyclerView()

        viewModel.passengersLiveData.observe(
            this,
            { passengers ->
                if (passengers == null) {
                    // A null or empty delivery leaves the current rows, and any error panel set by
                    // getAllPassengers, unchanged.
                    return@observe
                }
                if (passengers.isNullOrEmpty()) {
                    return@observe
                }

                relEmptyPassengers.visibility = View.GONE

                this.passengersList.clear()

                this.passengersList.addAll(passengers)

                // numOfPassengers follows the refilled list and is the count goToAddPassenger
                // passes on.
                adapter.numOfPassengers = passengersList.size

                showPassengersTools()

                if (this.passengersList.size > 1) {
                    // Upper-casing with the English locale makes the order case-insensitive,
                    // matching the headers' letter comparison; a null first name sorts first.
                    passengersList.sortBy { it.first_name?.toUpperCase(Locale.ENGLISH) }
                }

                adapter.passengersForSearch.clear()
                // The search copy is refilled after sorting, so filtered results keep the same
                // order.
                adapter.passengersForSearch.addAll(passengersList)

                // Uses a literal 8, the same value as
                // MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES: 9 passengers get letter headers
                // and 8 do not.
                isCategoriesToBeDisplayed = adapter.numOfPassengers > 8

                if (isCategoriesToBeDisplayed) {
                    // The decoration is added only when the recycler view has none, so repeated
                    // deliveries do not stack headers.
                    if (rvwPassengers.itemDecorationCount == 0) {
                        rvwPassengers.addItemDecoration(headerDecor)
                    }

                }

                adapter.notifyDataSetChanged()

            }
        )

        getAllPassengers()

    }

    private fun initializeUI() {
        btnBack.setOnClickListener {
            this.onBackPressed()
        }

        swipePassengers.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        );

         Picasso.get().load(R.drawable.img_empty_passengers).into(imgEmptyPassengers)

        swipePassengers.setOnRefreshListener {
            // Pull to refresh reloads only when FlyAkeedApp reports a logged-in user.
            if (FlyAkeedApp.instance!=null && FlyAkeedApp.instance!!.isUserLogged) {
                isRefreshed = true

                getAllPassengers()

            }
        }

        //passenger search
        txtSearchPassenger.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any exception from filtering, such as adapter not yet being set, is printed and
                // the text change is otherwise ignored.
                try {

                    adapter.filter(s.toString())

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

        //new passenger button
        cardNewPassenger.setOnClickListener {
            goToAddPassenger()
        }

    }

    private fun initializeRecyclerView() {
        mLayoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.isSmoothScrollbarEnabled = true

        rvwPassengers.layoutManager = this.mLayoutManager
        rvwPassengers.itemAnimator = SlideInRightAnimator()

        rvwPassengers.setHasFixedSize(true)

         adapter = PassengerListOnlyAdapter(
            this,
            passengersList,
            object : PassengerListOnlyAdapter.OnDeleteClickListener{
                override fun onDeleteClickListener(item: Passengers, pos: Int) {
                    // Deletion runs only after the user confirms in the question dialog; cancel
                    // does nothing.
                    SystemLib.displayQuestionMessage(this@PassengersActivity,"",getString(R.string.delete_passenger),
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        {deletePassenger(item.passengerid, pos)},{})
                }

            },
            object : PassengerListOnlyAdapter.OnItemClickListener{
                override fun onClickItem(item: Passengers, pos: Int) {
                    val intent = Intent(this@PassengersActivity, NewPassengerActivity::class.java)
                    intent.apply {
                        this.putExtra("key_passengerid", item.passengerid)
                        this.putExtra(
                            "key_update_passenger",
                            true
                        )
                        this.putExtra("key_passenger_count", passengersList.size)
                        this.putExtra("key_from_dashboard", true)
                    };
                    // key_from_dashboard marks launches from this screen; onActivityResult reloads
                    // only when the reply carries key_updated_passenger.
                    startActivityForResult(intent, KEY_REQUEST_EDIT_PASSENGER)

                }

            }
        )

        this.rvwPassengers.adapter = adapter
    }

    fun deletePassenger(passengerid: String?, pos: Int) {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.removing_passenger_pls_wait))

                // Rows are removed only after the delete call returns without throwing. Any of the
                // three caught exceptions leaves the list as it was and shows its message.
                viewModel.deletePassenger(
                    loggedUser?.token
                        ?: "",
                    passengerid ?: "")

                // pos is the position the adapter reported with the delete click. The same
                // passenger is also removed from the search copy by id, and the count is updated.
                adapter.notifyItemRemoved(pos)
                passengersList.removeAt(pos)
                adapter.passengersForSearch.removeAll { it.passengerid == passengerid }
                adapter.numOfPassengers = passengersList.size

            } catch (e: ApiException) {
                SystemLib.showSnackBarError(activity_passengers, e.message, 0)
            }
            catch (e: NoInternetException){
                SystemLib.showSnackBarError(activity_passengers, e.message, 0)

            }
            catch (e: ApiRequestException) {
                SystemLib.showSnackBarError(activity_passengers, e.message, 0)
            }
            finally {
                hideLoadingView()
            }
        }

    }

    private fun getAllPassengers(){
        lifecycleScope.launch {
            // The loading banner appears only when nothing is shown yet; later reloads keep the
            // current rows visible without it.
            if(passengersList.isEmpty())
                showLoadingView(getString(R.string.loading_all_passengers))

            try {
                // Empty route and date arguments are passed, so the request is not tied to a
                // flight search. A returned count of 0 shows the no-passengers panel.
                val response = viewModel.getPassengers(
                    "",
                    "",
                    "",
                    "",
                    loggedUser?.token
                        ?: "",
                    FlyAkeedApp.instance?.defaultLang
                        ?: ""
                )

                if (response == 0)
                    setRecyclerViewError(getString(R.string.no_passenger_found),getString(R.string.please_add_passengers))

            }
            catch (e: ApiException){

                // An error replaces the list area with a message only when nothing is loaded;
                // otherwise the rows stay and a snackbar reports the error.
                if(passengersList.isEmpty()){
                    setRecyclerViewError(getString(R.string.something_went_wrong),e.message?:getString(R.string.something_went_wrong_sorry))
                }
                else
                    SystemLib.showSnackBarError(activity_passengers, e.message?:getString(R.string.something_went_wrong_sorry), 0)

            }
            catch (e: NoInternetException) {

                if (this@PassengersActivity.passengersList.isNullOrEmpty()) {
                    setRecyclerViewError(getString(R.string.no_internet_connection), e.message ?: getString(R.string.something_went_wrong_sorry))
                }
                else
                    SystemLib.showSnackBarError(activity_passengers, e.message?:getString(R.string.something_went_wrong_sorry), 0)

            }
            catch (e: ApiRequestException) {

                hideLoadingView()

                SystemLib.showSnackBarError(activity_passengers, getString(R.string.something_went_wrong_sorry), 0)

            }
            finally {
                // On every outcome this stops any refresh spinner, makes the list visible and
                // clears isLoading.
                showLoading(false)
                hideLoadingView()
            }
        }
    }

    private fun goToAddPassenger() {
        if(isLoading) return

        val intent = Intent(this, NewPassengerActivity::class.java)
        intent.apply {
            this.putExtra("key_passenger_count", adapter.numOfPassengers)
            this.putExtra("key_from_dashboard", true)
        };
        startActivityForResult(intent, KEY_REQUEST_NEW_PASSENGER)
    }

    fun showLoading(isShow: Boolean) {
        if(isShow){
            swipePassengers.isRefreshing = true
        }
        else {
            swipePassengers.isRefreshing = false
            rvwPassengers.visibility = View.VISIBLE
        }
        isLoading = isShow
    }

    private fun setRecyclerViewError(largeMessage: String, message: String) {
        // The next non-empty list from the observer hides this panel again.
        relEmptyPassengers.visibility= View.VISIBLE
        tvwLargeMessage.text = largeMessage
        tvwMessage.text = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A new passenger triggers a success message and a full reload.
        if(resultCode == RESULT_OK && requestCode==KEY_REQUEST_NEW_PASSENGER){
            SystemLib.showSnackBarSuccess(activity_passengers, getString(R.string.successfully_added_passenger), -1)
            getAllPassengers()
        }
        else if(resultCode == RESULT_OK && requestCode==KEY_REQUEST_EDIT_PASSENGER){
            // An edit triggers a reload only when the reply's extras set key_updated_passenger to
            // true.
            var bundle: Bundle? = null
            if(data!=null)
                bundle = data.extras
            if(bundle!=null) {
                val updated = bundle.getBoolean("key_updated_passenger", false)
                if (updated) {
                    getAllPassengers()

                }
            }

        }
        // passenger was deleted from the detail screen
        else if(resultCode==DELETED_PASSENGER){
            // The first row with the returned id is removed locally, without a reload; an id that
            // is not in the list changes nothing.
            var bundle : Bundle? = null
            if(data!=null)
            bundle = data.extras
            if(bundle!=null) {
                val passengerid = bundle.getString("key_passengerid", "")

                var noPos = -1
                var index = 0
                for (i in passengersList) {
                    if (i.passengerid == passengerid) {
                        noPos = index
                        break
                    }
                    index++
                }

                if (noPos != -1) {
                    this.passengersList.removeAt(noPos)
                    adapter.notifyItemRemoved(noPos)
                    // Rows after the removed one are rebound, so the positions they pass to the
                    // click listeners match the shortened list.
                    adapter.notifyItemRangeChanged(noPos, passengersList.size)
                    adapter.passengersForSearch.removeAll { it.passengerid == passengerid }
                    adapter.numOfPassengers = passengersList.size
                }
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showPassengersTools(){
        cardSearch.visibility = View.VISIBLE
        cardNewPassenger.visibility = View.VISIBLE
    }

    private fun showLoadingView(strLoadingMessage: String) {

        // The returned snackbar is kept so hideLoadingView can dismiss that same one.
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            strLoadingMessage,
            activity_passengers,
            this,
            activity_passengers
        )
    }

    fun hideLoadingView() {
        if (FlyAkeedApp.instance == null) return
        FlyAkeedApp.instance?.hideLoadingView(
            snackBarLoading,
            activity_passengers
        )
    }

    private fun setAppTheme() {
        // Recolours the bars, background, search card and new-passenger card only for themes other
        // than FLYAKEED.
        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )
            activity_passengers.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            cardSearch.setBackgroundTint(FlyAkeedApp.instance!!.twelfthColor)
            txtSearchPassenger.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            txtSearchPassenger.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )
            cardNewPassenger.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)

            tvwUserEmail.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
}
