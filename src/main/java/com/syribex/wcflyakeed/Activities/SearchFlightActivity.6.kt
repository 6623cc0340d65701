package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.squareup.picasso.Picasso
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFlightActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences
    var loggedUser: LoginOtpResponse.User? = null
    var purposeSelected: UserProfile.PurposeType? = null
    /**
     * Corporate Account Selected.
     */
    var corpSelected: UserProfile.CorpAccount? = null
    private var nBreakdownHeightUI = 0

    private fun getUserProfile(isUpdateCostCenters: Boolean) {
        val profileResponse = FlyAkeedApp.getInstance()?.api
                ?.getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()?.defaultLang)
        profileResponse?.enqueue(object : Callback<UserProfile> {

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e("UserProfile", SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), "MoreFragment"))
            }

            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val responseBody = response.body()
                // Failed calls and empty bodies are ignored, so cached profile data is left
                // untouched.
                if (!response.isSuccessful || responseBody == null) {
                    return
                }

                //Get the credit card object.
                for (card in responseBody.data.cc_list) {
                    // A card only counts as the default when default_cc is set and equals its id;
                    // with no match, defaultCreditCard is left as it was.
                    if (responseBody.data.default_cc != null && responseBody.data.default_cc == card.credit_cardid) {
                        responseBody.data.defaultCreditCard = card
                        break
                    }
                }
                FlyAkeedApp.getInstance()?.apply {
                    // The profile is applied only while a user is logged in.
                    if (isUserLogged == true) {
                        this@SearchFlightActivity.loggedUser?.userProfile = responseBody
                        /**
                         * Update currency code or preference.
                         */
                        val prefEditor = getSharedPreferences("FLYAKEED_SHARED_PREF", Context.MODE_PRIVATE)?.edit()
                        for (currency in SystemLib.lstCurrencies) {
                            // The code is uppercased with Locale.ENGLISH so the match does not
                            // change with the device locale. Only the first matching currency is
                            // saved; with no match the stored preference is kept.
                            if (currency != null && currency.code == responseBody.data.currency.uppercase(Locale.ENGLISH)) {
                                prefEditor?.putString("PREF_CURRENCY_JSON", Gson().toJson(currency))?.apply()
                                break
                            }
                        }
                        // The user is saved first and then read back from the app, so this
                        // activity holds the same instance the app keeps.
                        FlyAkeedApp.getInstance()?.saveLoggedUser(this@SearchFlightActivity.loggedUser)
                        this@SearchFlightActivity.loggedUser = FlyAkeedApp.getInstance()?.loggedUser
                        //Update cost centers, if corporate account is selected.
                        if (isUpdateCostCenters && corpSelected != null) {
                            if (responseBody.data.corp_accounts != null &&
                                    responseBody.data.corp_accounts.isNotEmpty()) {
                                //iterate and validate whether our remote changed.
                                var corpSelectedInner: UserProfile.CorpAccount? = null
                                // If the selected corp_id is no longer in the remote list, the old
                                // selection is kept rather than cleared.
                                for (corpItem in responseBody.data.corp_accounts!!) {
                                    if (corpItem.corp_id.equals(corpSelected?.corp_id)) {
                                        corpSelectedInner = corpItem
                                        break
                                    }
                                }
                                if (corpSelectedInner != null) {
                                    //update
                                    corpSelected = corpSelectedInner
                                }
                            }
                            // The dialog is shown even when the remote list is empty, using the
                            // purpose types of whichever account is still selected.
                            displayCorporatePurposeOfTravelDialog(corpSelected?.business_purpose_type)
                        }
                    }
                }
            }
        })
    }

    /**
     * Places the Corporate and Company Info section onto the UI.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        if (companySelected == null) {
            return
        }
        findViewById<TextView>(R.id.tvwCompanySelected).text = companySelected.commercial_name

        // When there is no logo, the image view is hidden instead of keeping the previous picture.
        if (!TextUtils.isEmpty(companySelected.logo)) {
            Picasso.get().load(companySelected.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
        } else {
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE
        }
        if (companySelected.business_purpose_type != null &&
                companySelected.business_purpose_type.size > 0) {
            // The first purpose type becomes the default selection. The user can change it only
            // when there is more than one.
            purposeSelected = companySelected.business_purpose_type[0]
            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).visibility = View.VISIBLE

            // The old listener is cleared first, so an account with a single purpose does not keep
            // the click action from an earlier account.
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(null)
            //Check if more than one then allow the arrow to be displayed.
            if (companySelected.business_purpose_type.size == 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.GONE
            } else if (companySelected.business_purpose_type.size > 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(this@SearchFlightActivity, CostCenterListActivity::class.java)
                        intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        // PURPOSE_SELECTED_ID is sent only when a purpose exists, so the list
                        // screen can mark the current choice.
                        if (purposeSelected != null) {
                            intent.putExtra("PURPOSE_SELECTED_ID", purposeSelected?._id)
                        }
                        startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                    }
                })
            }
        }
    }

    /**
     * Animate Business Trip Selections.
     */
    private fun showOrHideCompanyAndPurpose(isChecked: Boolean) {
        if (isChecked) {
            // This expands from 0 to nBreakdownHeightUI over 300 ms. If that height is still 0,
            // the section stays collapsed.
            val valueAnimator = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            valueAnimator.addUpdateListener {
                // The cast holds because ofInt always yields Int values.
                val value: Int = it?.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = value
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }
            valueAnimator.duration = 300
            valueAnimator.start()
        } else {
            //collapse it.
            val valueAnimator = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            valueAnimator.addUpdateListener {
                val value: Int = it?.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = value
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }
            valueAnimator.duration = 300
            valueAnimator.start()
        }
    }
}
