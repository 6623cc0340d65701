/*
 * Fills the quick-preference screen's airline list from a Retrofit AirlineResponse. On success it
 * clears the table and the activity's selection map, then builds one row per airline: it skips
 * repeated names, picks a display name, sets a logo, attaches an AirlineSelectClickListener with
 * the row's index, and clicks the row itself to preselect it. On an error response or a network
 * failure it shows a snackbar instead. The callback shares state with its QuickPreferenceActivity
 * by writing airlineResponse and hmAirlineSelected directly, and every path ends by hiding the
 * airline progress bar.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadAirlinesCallback internal constructor(internal val activity: QuickPreferenceActivity) : Callback<AirlineResponse> {
    override fun onResponse(call: Call<AirlineResponse>, response: Response<AirlineResponse>) {
        // The body is stored before success is checked, so an error response leaves
        // airlineResponse null or holding a failed body.
        activity.airlineResponse = response.body()
        if (response.isSuccessful) {
            // Clearing the rows and the selections before rebuilding stops a second response from
            // duplicating rows or keeping stale picks.
            activity.findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
            activity.hmAirlineSelected.clear()

            // Keyed by airline name and used only to drop later entries that share a name already
            // listed.
            val hmIata = HashMap<String, Airline>()
            run {
                // The index grows only for rows actually added, because the duplicate check
                // continues before i++. For names A, A, B, the first A gets 0 and B gets 1.
                var i = 0
                // A null data list throws here.
                for (code in activity.airlineResponse?.data!!) {
                    val airlineListRow = LayoutInflater.from(activity).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                    val tvwAirlineName = airlineListRow.findViewById<TextView>(R.id.tvwAirlineName)
                    val imgAirlineLogo = airlineListRow.findViewById<ImageView>(R.id.imgAirlineLogo)
                    val imgCheckedAirline = airlineListRow.findViewById<ImageView>(R.id.imgCheckedAirline)
                    val relAirlineDetails = airlineListRow.findViewById<RelativeLayout>(R.id.relAirlineDetails)


                    // The lookup key is the IATA code when it is non-empty, else the name. For
                    // iata "" and name "Saudia", the key is "Saudia".
                    val airlineName: String? = if (TextUtils.isEmpty(code?.iata)) {
                        code?.name
                    } else {
                        code?.iata
                    }
                    tvwAirlineName.text = airlineName
                    // Airlines already listed under the same name are skipped
                    if (hmIata.containsKey(code?.name))
                        continue

                    // A null name throws here.
                    hmIata.put(code?.name!!, code)

                    // Names are resolved in order: the bookable map with an upper-cased key, then
                    // the localized details map and then the code map, both with the raw key. If
                    // none match, the key itself stays as the text.
                    if (FlyAkeedApp.hmBookableAirlines.containsKey(airlineName!!.toUpperCase(Locale.ENGLISH))) {
                        tvwAirlineName.text = FlyAkeedApp.hmBookableAirlines[airlineName.toUpperCase(Locale.ENGLISH)]?.name
                    } else if(SystemLib.airlineDetailsHashMap.containsKey(airlineName)){
                        if(FlyAkeedApp.instance!!.isEnglish) {
                            tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineName]?.en
                        }else{
                            // An empty Arabic name falls back to English.
                            if (SystemLib.airlineDetailsHashMap[airlineName]?.ar == "") {
                                tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineName]?.en
                            }else{
                                tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineName]?.ar
                            }
                        }
                    }else if(SystemLib.hmAirlineCodeAndDetails.containsKey(airlineName)){
                        tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[airlineName]
                    }

                    val logo = SystemLib.getAirlineIcon(airlineName, activity)
                    if (logo != null)
                        imgAirlineLogo.setImageDrawable(logo)
                    else
                        imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.blank))

                    // The listener must be set before the callOnClick calls below, since those
                    // calls run it.
                    relAirlineDetails.setOnClickListener(AirlineSelectClickListener(this@LoadAirlinesCallback, i, code, imgCheckedAirline))
                    if (code.isSelected) {
                        // A selected airline with a null IATA code throws here.
                        activity.hmAirlineSelected[code.iata!!] = code
                        imgCheckedAirline.visibility = View.VISIBLE
                    } else {
                        activity.hmAirlineSelected.remove(code.iata)
                        imgCheckedAirline.visibility = View.GONE
                    }
                    // When editing, only preselect the airlines of the saved preference unless it is "any"
                    if (activity.isEditPreferences) {
                        val airline = activity.hmPreferenceSelected[activity.getString(R.string.intent_airlineSelected)]
                        if (android.text.TextUtils.equals(airline?.toLowerCase(Locale.ENGLISH), "any")) {
                            // Runs the select listener as if the user tapped the row.
                            relAirlineDetails.callOnClick()
                        } else {
                            // hmAirlinesToEdit is checked with the same key shown above, the IATA
                            // code or the name.
                            if (activity.hmAirlinesToEdit.size > 0 && activity.hmAirlinesToEdit.containsKey(airlineName)) {
                                relAirlineDetails.callOnClick()
                            }
                        }
                    } else {
                        // When not editing, every added row is clicked.
                        relAirlineDetails.callOnClick()
                    }

                    val tblAirlinesQuickBook = activity.findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
                    // Each row is attached only after its selection clicks have run.
                    tblAirlinesQuickBook.addView(airlineListRow)
                    i++
                }
            }
            val tvwAirlinesToggleSelect = activity.findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
            // The toggle control is wired only after a successful load.
            tvwAirlinesToggleSelect.setOnClickListener(ToggleAirlinesClickListener(this@LoadAirlinesCallback))
        } else {

            try {
                // Reading the error body can throw IOException, which the catch below turns into a
                // connection message.
                val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), activity.getString(R.string.unable_to_load_list), activity.getString(R.string.unable_to_process_request), activity.TAG)
                SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_preference), errorMessage, Snackbar.LENGTH_LONG)

            } catch (e: IOException) {
                e.printStackTrace()
                SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_preference), activity.getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
            }

        }
        // Runs after both the success and the error branches, so the spinner never stays visible.
        activity.findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
    }

    /**
     * Network-level failures leave airlineResponse and the existing rows untouched.
     */
    override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
        val errorMessage = SystemLib.generateFailureErrorMessage(t, activity.getString(R.string.unstable_conn), activity.getString(R.string.unable_to_process_request), activity.TAG)
        SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_preference), errorMessage, Snackbar.LENGTH_LONG)
        activity.findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
    }


}
