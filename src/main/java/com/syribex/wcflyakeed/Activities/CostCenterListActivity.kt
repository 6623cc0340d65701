/*
 * Shows a searchable list of one corporate account's cost centers (business purpose types), split
 * into sections, and returns the one the user taps to the calling screen as JSON under
 * "COST_CENTER_SELECTED". onCreate reads the corp and purpose ids from the intent extras and
 * builds the list from the cached profile. It then starts a profile refresh, and pull-to-refresh
 * starts the same refresh again. getCostCentersByCorpSelected rebuilds costCenterArrayList in
 * place. The adapter and the section decoration both keep that same list instance, so it must be
 * cleared and refilled rather than replaced, and the adapter notified afterwards.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.CostCenterListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Locale

import kotlinx.android.synthetic.main.activity_cost_center_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CostCenterListActivity : AppCompatActivity() {

    private val TAG = "CostCenterListActivity"
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var adapter: CostCenterListAdapter? = null
    /**
     * Corp and purpose ids from the intent extras; an empty string means the caller sent none.
     */
    private var strCorpIdSelected = ""
    private var strCostCenterIdSelected = ""
    var corpSelected: UserProfile.CorpAccount? = null

    var headersDecor: RecyclerSectionItemDecoration? = null
    private var gson = Gson()

    /**
     * The same instance is handed to the adapter and to getSectionCallback, so every change made
     * here shows up in both.
     */
    private val costCenterArrayList = ArrayList<UserProfile.PurposeType>()

    var loggedUser: LoginOtpResponse.User? = null
    var purposeSelected: UserProfile.PurposeType? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cost_center_list)

        setSupportActionBar(toolbarCostCenter)

        this.setAppTheme()

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // The force-unwraps on loggedUser below assume the app already holds a logged-in user when
        // this screen opens.
        loggedUser = FlyAkeedApp.instance!!.loggedUser

        val extras = intent.extras
        if (extras != null) {

            strCorpIdSelected = extras.getString("CORP_SELECTED_ID", "")
            strCostCenterIdSelected = extras.getString("PURPOSE_SELECTED_ID", "")

            // The list is built from the cached profile only when a corp id was passed; otherwise
            // it stays empty until a refresh fills it.
            if (!TextUtils.isEmpty(strCorpIdSelected)) {
                if (loggedUser!!.userProfile.data.corp_accounts != null) {
                    corpSelected = loggedUser!!.userProfile.data.corp_accounts
                        .firstOrNull { it.corp_id.equals(strCorpIdSelected) }
                    corpSelected?.let {
                        // The preselected purpose is looked up only among the chosen corp's
                        // purpose types, matched by _id.
                        purposeSelected = corpSelected!!.business_purpose_type
                            .firstOrNull { it._id.equals(strCostCenterIdSelected) }
                    }

                    getCostCentersByCorpSelected()
                }
            }
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        mLayoutManager = WrapContentLinearLayoutManager(this)

        // Tapping a row serializes that item to JSON, sets RESULT_OK and closes the screen, which
        // runs the slide-down exit in finish.
        adapter = CostCenterListAdapter(costCenterArrayList, object : CostCenterListAdapter.OnItemClickListener {
            override fun onItemClick(item: UserProfile.PurposeType?, v: View) {
                val i = Intent()
                i.putExtra("COST_CENTER_SELECTED", gson.toJson(item))
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        })

        rvwCostCenters.layoutManager = mLayoutManager
        rvwCostCenters.setHasFixedSize(true)
        rvwCostCenters.adapter = adapter

        // The decoration gets the same list as the adapter, so section headers follow every
        // rebuild of the list.
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
            true, getSectionCallback(costCenterArrayList))
        rvwCostCenters.addItemDecoration(headersDecor!!)


        txtSearchCostCenter.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                adapter?.filter(cs.toString())
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int,
                                           arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable?) {}
        })

        swipeCostCenterList.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )

        // Pull-to-refresh fetches the profile again; this initial call starts the same fetch once.
        swipeCostCenterList.setOnRefreshListener { getCostCenters() }
        getCostCenters()
    }

    /**
     * When no user is logged in, no request is made and the list keeps whatever onCreate built.
     */
    private fun getCostCenters() {
        if (FlyAkeedApp.instance!!.isUserLogged) {
            getUserProfile()
        }
    }

    /**
     * The exit animation is the reverse of the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Rebuilds the list: it clears it, and it leaves it empty when there is no corp or the corp
     * has no purpose types. It sorts the corp's own purpose list by name in place, which changes
     * the profile data, then moves the entry with _id "0" to the front and copies the references.
     * Example: C, B(_id "0"), A sorts to A, B, C and becomes B, A, C.
     */
    private fun getCostCentersByCorpSelected() {
        costCenterArrayList.clear()

        if (corpSelected == null || corpSelected!!.business_purpose_type == null
            || corpSelected!!.business_purpose_type.isEmpty()) {
            return
        }

        corpSelected?.let {
            if (corpSelected!!.business_purpose_type.size > 1) {
                corpSelected!!.business_purpose_type.sortBy { it.name }
            }

            // removeAll drops every entry with _id "0" and only the first one found is put back,
            // so duplicates of that id shrink to one.
            var purposeTypeFirst = corpSelected!!.business_purpose_type
                .firstOrNull { it._id.equals("0") }
            if (purposeTypeFirst != null) {
                corpSelected!!.business_purpose_type.removeAll { it._id.equals("0") }
                corpSelected!!.business_purpose_type.add(0, purposeTypeFirst)
            }
            costCenterArrayList.addAll(corpSelected!!.business_purpose_type)

            // The list holds the same objects, so marking the match here after addAll still shows
            // as selected in the displayed list.
            purposeSelected?.let {
                corpSelected!!.business_purpose_type
                    .firstOrNull { it._id.equals(purposeSelected!!._id) }?.isSelected = true
            }
        }

        // Prepend copies of recently used cost centers under their own section header
        val recentCC = FlyAkeedApp.instance?.savedRecentCostCenters
        // Recent entries are added only when the list has at least one cost center to match them
        // against.
        if (recentCC != null && recentCC.isNotEmpty() && costCenterArrayList.size > 0) {
            val tempList = ArrayList<UserProfile.PurposeType>()
            recentCC.forEach { rcc ->
                if (rcc.equals("businessTrip", true)) {
                    val purposeTemp = costCenterArrayList
                        .firstOrNull { cc -> cc!!._id.equals("0") || cc._id.equals("businessTrip", true) }
                    purposeTemp?.let {
                        // A copy is made so that the recent-section header is set only on the
                        // copy, and the original row stays in its usual section.
                        val obj = UserProfile().PurposeType()
                        obj._id = it._id
                        obj.name = it.name
                        obj.name_ar = it.name_ar
                        obj.purposeType = it.purposeType
                        obj.headerSectionName = getString(R.string.recent_cost_centers)
                        obj.isSelected = it.isSelected

                        tempList.add(obj)
                    }
                } else {
                    // A recent id with no matching cost center is skipped.
                    val purposeTemp = costCenterArrayList.firstOrNull { cc -> cc!!._id.equals(rcc) }
                    purposeTemp?.let {
                        val obj = UserProfile().PurposeType()
                        obj._id = it._id
                        obj.name = it.name
                        obj.name_ar = it.name_ar
                        obj.purposeType = it.purposeType
                        obj.headerSectionName = getString(R.string.recent_cost_centers)
                        obj.isSelected = it.isSelected

                        tempList.add(obj)
                    }
                }
            }

            // Copies go to the top in the order of the saved recents. Example: recents ["x",
            // "businessTrip"] with no "x" and list B(0), A, C gives B', B, A, C.
            costCenterArrayList.addAll(0, tempList)
        }
    }

    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard; the event
     * is still dispatched as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus is EditText) {
                val focusedView = currentFocus
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, focusedView!!)) {
                    focusedView.clearFocus()
                    FlyAkeedApp.instance!!.hideKeyboard(focusedView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun getUserProfile() {
        // The spinner turns off in both callbacks, including for unsuccessful responses.
        swipeCostCenterList.isRefreshing = true

        FlyAkeedApp.instance!!.api.getUserProfile(loggedUser?.token, FlyAkeedApp.instance!!.getDefaultLang())
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                    val userProfile = response.body()

                    if (response.isSuccessful && userProfile != null) {
                        // The default card is the first card whose credit_cardid equals
                        // default_cc; if none matches, defaultCreditCard is left as it is.
                        for (cc in userProfile.data.cc_list) {
                            if (userProfile.data.default_cc != null && userProfile.data.default_cc == cc.credit_cardid) {
                                userProfile.data.defaultCreditCard = cc
                                break
                            }
                        }

                        // The fresh profile is applied only if the user is still logged in when
                        // the response arrives.
                        if (FlyAkeedApp.instance!!.isUserLogged) {
                            loggedUser?.let {
                                it.userProfile = userProfile
                            }

                            val pref = FlyAkeedApp.instance!!
                                .getSharedPreferences("FLYAKEED_SHARED_PREF", Context.MODE_PRIVATE).edit()
                            for (i in 0..(SystemLib.lstCurrencies.size - 1)) {
                                val currency = SystemLib.lstCurrencies[i]
                                if (currency != null) {
                                    // Uppercasing with Locale.ENGLISH keeps the comparison free of
                                    // locale-specific case rules. The first currency with a
                                    // matching code is stored and the loop stops.
                                    if (currency.code == userProfile.data.currency.toUpperCase(Locale.ENGLISH)) {
                                        pref.putString("PREF_CURRENCY_JSON", Gson().toJson(currency))
                                            .apply()
                                        break
                                    }
                                }
                            }

                            // After saving, loggedUser is re-read from the app so that later
                            // lookups use the stored instance.
                            FlyAkeedApp.instance!!.saveLoggedUser(loggedUser!!)
                            loggedUser = FlyAkeedApp.instance!!.loggedUser

                            // The corp is re-resolved from the fresh profile, while
                            // purposeSelected is kept from onCreate and matched again by _id.
                            if (!TextUtils.isEmpty(strCorpIdSelected)) {
                                if (loggedUser!!.userProfile.data.corp_accounts != null) {
                                    corpSelected = loggedUser!!.userProfile.data.corp_accounts
                                        .firstOrNull { it.corp_id.equals(strCorpIdSelected) }
                                }
                            }

                            getCostCentersByCorpSelected()
                            // The list was changed in place, so the adapter must be told to
                            // redraw.
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    swipeCostCenterList.isRefreshing = false
                }

                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    swipeCostCenterList.isRefreshing = false

                    // A failure is only logged, and the list keeps its previous contents.
                    Log.e("UserProfile", SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), "MoreFragment"))
                }
            })
    }

    /**
     * A position starts a section when it is 0 or when its header name differs from the row
     * before. Example: headers Recent, Recent, Other give sections at 0 and 2. Negative positions
     * return false or an empty header.
     */
    fun getSectionCallback(list: ArrayList<UserProfile.PurposeType>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                if (position < 0)
                    return false
                return position == 0 || list[position]!!.getHeaderName(this@CostCenterListActivity) != list[position - 1]!!.getHeaderName(this@CostCenterListActivity)
            }

            override fun getSectionHeader(position: Int): CharSequence {
                if (position < 0)
                    return ""
                return list[position]!!.getHeaderName(this@CostCenterListActivity)
            }
        }
    }

    /**
     * The FLYAKEED theme keeps the layout's own colors. Any other theme recolors the action bar,
     * status bar, search field and list background from the app's color resources.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.getAppColorTheme() == AppTheme.FLYAKEED) {
            return
        }

        supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))

        window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

        relSearchCostCenter.setBackgroundTint(FlyAkeedApp.instance!!.primaryColorRes)
        rvwCostCenters.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
        relSearchContainer.setBackgroundResource(FlyAkeedApp.instance!!.twelfthColor)
        txtSearchCostCenter.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
        txtSearchCostCenter.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
    }
}
