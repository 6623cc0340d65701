/*
 * Shows the airline frequent-flyer memberships fetched from the server as a searchable list with
 * letter headers, and returns the tapped membership to the caller as a Gson JSON result. onCreate
 * reads the ids to exclude from the launching intent and wires the adapter, the section decoration
 * and the search box. onStart then calls getMemberships. Its callback sorts and filters the
 * response and refills membershipArrayList, which the adapter and the section callback share,
 * along with the adapter's membershipsSearch copy. showLoading and setRecyclerViewError switch the
 * loading and error overlays around each request.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.MembershipListAdapter
import com.syribex.wcflyakeed.ApiModels.Membership
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.MembershipComparator
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.AirlineMembershipResponse
import com.syribex.wcflyakeed.utils.SystemLib
import kotlinx.android.synthetic.main.activity_frequent_flyer_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Collections

class FrequentFlyerListActivity : AppCompatActivity() {
    private val TAG = "FrequentFlyerListActivity"
    private var gson = Gson()
    private var adapter: MembershipListAdapter? = null
    private var membershipArrayList: ArrayList<Membership> = ArrayList()
    /**
     * Frequent-flyer ids the caller has already chosen; memberships whose ffp_id is in this list
     * are left out of the list.
     */
    val arrFfpIds: ArrayList<String> = ArrayList()
    var headersDecor: RecyclerSectionItemDecoration? = null
    /**
     * Assigned in onCreate before the RecyclerView is configured, so it is set before any later
     * use.
     */
    lateinit var mLayoutManager:WrapContentLinearLayoutManager

    override fun attachBaseContext(base: Context) {
        // The base context passes through LocaleManager.setLocale before it is attached, so this
        // activity's resources are looked up with the context that call returns.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frequent_flyer_list)
        // Enter animation; finish() sets the matching exit animation.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        setSupportActionBar(toolBarFrequentFlyer)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        //*** Get arguments ***********************************************************************//
        intent.extras?.let { bundle ->
            val strFfpIds:String = bundle.getString(KEY_SELECTED_MEMBERSHIP, "")
            // Example: "12,,34" splits into "12", "", "34" and the empty piece is skipped, giving
            // [12, 34]. A missing key falls back to "", so nothing is added and no membership is
            // excluded.
            if(strFfpIds.count() > 0){
                val arrId:List<String> = strFfpIds.split(",")
                for (ffdId in arrId){
                    if(!ffdId.isEmpty()){
                        arrFfpIds.add(ffdId)
                    }
                }
            }
        }

        //*** back press **************************************************************************//
        btnBack.setOnClickListener {
            onBackPressed()
        }

        //*** set title ***************************************************************************//
        tvwFrequentFlyerTitle.text = getString(R.string.frequent_flyer)

        //*** set up RecycleView ******************************************************************//
        mLayoutManager = WrapContentLinearLayoutManager(this)
        adapter =
            MembershipListAdapter(
                membershipArrayList,
                object :
                    MembershipListAdapter.OnItemClickListener {
                    override fun onItemClick(item: Membership, v: View) {
                        val resultIntent = Intent()
                        // The caller must read the "MEMBERSHIP_TABLE" extra and deserialize it
                        // with Gson to get the chosen Membership back.
                        resultIntent.putExtra("MEMBERSHIP_TABLE", gson.toJson(item))

                        // The result has to be set before finish() so that it is delivered to the
                        // caller.
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                })

        rvwMemberships.layoutManager = mLayoutManager
        rvwMemberships.setHasFixedSize(true)
        rvwMemberships.adapter = adapter
        // The decoration gets the same membershipArrayList instance that the adapter holds, so
        // headers follow the list after getMemberships refills it in place.
        headersDecor =
            RecyclerSectionItemDecoration(
                resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true,
                getSectionCallback(membershipArrayList)
            )
        rvwMemberships.addItemDecoration(headersDecor!!)

        txtSearchFrequentFlyer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every text change passes the whole current query to the adapter's filter.
                adapter?.filter(s.toString())
            }
        })
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard. The event is
     * always passed on to super, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = this.currentFocus
            if (view is EditText &&
                !SystemLib.isPointInsideView(event.rawX, event.rawY, view)) {
                view.clearFocus()
                (FlyAkeedApp.getInstance()!!).hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the list is fetched again each time the activity becomes
        // visible.
        getMemberships()
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish() so the slide-down exit replaces the default transition, both
        // when a membership is picked and when the user goes back.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    //*** get Airline memberships *****************************************************************//
    private fun getMemberships() {
        // Both onResponse and onFailure hide the loading overlay again.
        showLoading(true)

        // The app instance, loggedUser and its token are force-unwrapped; if any is null, a
        // NullPointerException is thrown before the request is sent.
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.api.getAirlineFFP(
            FlyAkeedApp.getInstance()!!.loggedUser!!.token
        )
            .enqueue(object : Callback<AirlineMembershipResponse> {
                override fun onResponse(
                    call: Call<AirlineMembershipResponse>,
                    response: Response<AirlineMembershipResponse>
                ) {

                    // Retrofit gives a null body for non-2xx responses, so both checks guard the
                    // success path.
                    val resp = response.body()

                    if (response.isSuccessful && resp != null) {

                        // Results are collected here first, so the shown list is replaced in one
                        // step once processing is done.
                        val tempMemberships =  ArrayList<Membership>()

                            //*** sort the airline memberships ************************************//
                            Collections.sort(resp.data, MembershipComparator())
                            // isSection compares each name's first character with the previous
                            // row's, so headers group correctly only if MembershipComparator keeps
                            // names with equal first letters next to each other.
                            for (membership in resp.data) {
                                //*** set airline icon *********************************************//
                                var airlineFileName = membership.airline ?: ""
                                // When airline is null, the icon is looked up with an empty file
                                // name.
                                membership.airlineIcon =
                                    SystemLib.getAirlineIcon(
                                        airlineFileName,
                                        this@FrequentFlyerListActivity
                                    )

                                //*** set membership name ******************************************//
                                membership.name = if (membership.name?.isEmpty() == true)  membership.airline else membership.name

                                //*** skip memberships that are already selected *******************//
                                if(arrFfpIds.count() > 0){
                                    // Example: with arrFfpIds [12, 34] and memberships with ffp_id
                                    // 12, 34 and 56, only 56 is kept.
                                    if (!arrFfpIds.contains(membership.ffp_id)){
                                        tempMemberships.add(membership)
                                    }
                                }else{
                                    tempMemberships.add(membership)
                                }


                            }
                        // Both lists are cleared and refilled in the same order, and
                        // notifyDataSetChanged redraws every row.
                        membershipArrayList.clear()
                                adapter?.membershipsSearch?.clear()
                                membershipArrayList.addAll(tempMemberships)
                                adapter?.membershipsSearch?.addAll(membershipArrayList)
                                adapter?.notifyDataSetChanged()
                        // The error overlay is hidden even when every membership was filtered out,
                        // so an empty result shows an empty list with no message.
                        relEmptyFrequentFlyer.visibility = View.GONE


                    } else {
                        // Reading errorBody().string() can throw IOException; that case shows the
                        // unstable-connection message instead.
                        try {
                            val errorMsg: String =
                                SystemLib.generateErrorMessage(
                                    response.errorBody()?.string(),
                                    getString(R.string.no_airline_mem_found),
                                    getString(R.string.unable_to_process_request),
                                    TAG
                                )

                            setRecyclerViewError(
                                getString(R.string.something_went_wrong),
                                errorMsg
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()

                            setRecyclerViewError(
                                getString(R.string.something_went_wrong),
                                getString(R.string.unstable_conn)
                            )
                        }
                    }

                    // Reached on both the success path and the error path.
                    showLoading(false)
                }

                // Called when no HTTP response was obtained, for example on a network error or
                // when the response could not be converted.
                override fun onFailure(call: Call<AirlineMembershipResponse>, t: Throwable) {
                    showLoading(false)

                    val errorMsg: String =
                        SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )

                    setRecyclerViewError(getString(R.string.something_went_wrong), errorMsg)
                }
            })
    }

    //*** set recycler view error content *********************************************************//
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // The overlay is drawn over the list; the list contents are not cleared.
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyFrequentFlyer.visibility = View.VISIBLE
    }

    //*** show Loading ****************************************************************************//
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // INVISIBLE keeps the list's layout space while loading, whereas the overlay uses GONE
            // when it is hidden.
            rvwMemberships.visibility = View.INVISIBLE

            relLoading.visibility = View.VISIBLE
        } else {
            relLoading.visibility = View.GONE

            rvwMemberships.visibility = View.VISIBLE
        }
    }

    fun getSectionCallback(list: ArrayList<Membership>): RecyclerSectionItemDecoration.SectionCallback =
        object : RecyclerSectionItemDecoration.SectionCallback {

            // Position 0 always starts a section; later rows start one when their name's first
            // character differs from the previous row's. Example: "Air", "Alpha", "Bee" gives
            // sections at 0 and 2. Two consecutive null names compare equal and share a section.
            override fun isSection(position: Int): Boolean {
                return if (position < 0)
                    false
                else
                    position == 0
                            || list[position].name?.get(0) != list[position - 1].name?.get(0)
            }

            // The header is the name's first character, or "" for a null name or a negative
            // position.
            override fun getSectionHeader(position: Int): CharSequence = if (position < 0)
                ""
            else
                list[position].name?.take(1) ?: ""
        }
}
