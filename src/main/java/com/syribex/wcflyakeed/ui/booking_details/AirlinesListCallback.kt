/*
 * Fills the quick-booking screen's airline list from a Retrofit airline response. On success it
 * rebuilds the table with one row per distinct airline name, sets each row's label, logo,
 * checkmark and click listener, and records preselected airlines in the activity's selection map.
 * On an error response or a call failure it shows a snackbar instead. Both paths mark
 * initialization finished, show the table and hide the progress bar.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

import java.io.IOException
import java.util.Locale
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AirlinesListCallback internal constructor(val activity: QuickBookingDetailsActivity) : Callback<AirlineResponse?> {
  override fun onResponse(call: Call<AirlineResponse?>, response: Response<AirlineResponse?>) {
    // The body is stored before the success check, so for an error response the activity gets
    // whatever body() returns, which Retrofit leaves null for non-2xx codes.
    activity.airlineResponse = response.body()
    if (response.isSuccessful) {
      activity.findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
          .removeAllViews()
      activity.hmAirlineSelected.clear()
      // Airlines are deduplicated by name, not by code, so a later airline with an already seen
      // name gets no row and does not advance index.
      val hmAirlineDuplicate = HashMap<String, Airline>()
      // Position of the row among the rows actually added
      var index = 0
      for (airline in Objects.requireNonNull<AirlineResponse?>(activity.airlineResponse)
          .data) {
        @SuppressLint("InflateParams") val rowView = LayoutInflater.from(activity)
            .inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
        val tvwAirlineName = rowView.findViewById<TextView>(R.id.tvwAirlineName)
        val imgAirlineLogo = rowView.findViewById<ImageView>(R.id.imgAirlineLogo)
        val imgCheckedAirline = rowView.findViewById<ImageView>(R.id.imgCheckedAirline)
        val relAirlineRow = rowView.findViewById<RelativeLayout>(R.id.relAirlineDetails)
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // Only non-FLYAKEED themes recolor the name and checkmark; the default theme keeps the
        // layout's colors.
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
          tvwAirlineName.setTextColorRes(flyAkeedApp.eighthColor)
          imgCheckedAirline.setImageTint(flyAkeedApp.secondaryColorRes)
        }
        // Falls back to the name when iata is empty, and that value is then used as the lookup key
        // in every map below.
        val airlineIATACode = if (TextUtils.isEmpty(airline.iata)) airline.name else airline.iata
        tvwAirlineName.setText(airlineIATACode)
        if (!hmAirlineDuplicate.containsKey(airline.name)) {
          hmAirlineDuplicate[airline.name] = airline
          // The label is chosen in order: the bookable-airlines map, keyed by the uppercased code;
          // then airlineDetailsHashMap, in English, or in Arabic unless the Arabic text is empty;
          // then hmAirlineCodeAndDetails. If none match, the code set above stays.
          if (FlyAkeedApp.getHmBookableAirlines()
                  .containsKey(
                      airlineIATACode.uppercase(Locale.ENGLISH))
          ) tvwAirlineName.setText(
              FlyAkeedApp.getHmBookableAirlines()[airlineIATACode.uppercase(Locale.ENGLISH)]
                  ?.name
          ) else if (SystemLib.airlineDetailsHashMap
                  .containsKey(airlineIATACode)
          ) if (flyAkeedApp.isEnglish) tvwAirlineName.setText(
              SystemLib.airlineDetailsHashMap[airlineIATACode]
                  ?.en
          ) else if (SystemLib.airlineDetailsHashMap[airlineIATACode]
                  ?.ar ==
              ""
          ) tvwAirlineName.setText(
              SystemLib.airlineDetailsHashMap[airlineIATACode]
                  ?.en
          ) else tvwAirlineName.setText(
              SystemLib.airlineDetailsHashMap[airlineIATACode]
                  ?.ar
          ) else if (SystemLib.hmAirlineCodeAndDetails
                  .containsKey(airlineIATACode)
          ) tvwAirlineName.setText(
              SystemLib.hmAirlineCodeAndDetails[airlineIATACode]
          )
          val drawable = SystemLib.getAirlineIcon(airlineIATACode, activity)
          if (drawable != null) imgAirlineLogo.setImageDrawable(drawable) else imgAirlineLogo.setImageDrawable(
              ContextCompat.getDrawable(
                  activity, R.mipmap.blank
              )
          )
          // Because index only counts rows actually added, the value handed to the listener
          // matches the row's position in the table.
          val finalAirline = airline
          relAirlineRow.setOnClickListener(
              AirlineClickListener(
                  this,
                  index,
                  finalAirline,
                  imgCheckedAirline
              )
          )
          // The selection map is keyed by airline.iata, not by the fallback code used for lookups.
          if (airline.isSelected) {
            activity.hmAirlineSelected[airline.iata] = airline
            imgCheckedAirline.visibility = View.VISIBLE
          } else {
            activity.hmAirlineSelected.remove(airline.iata)
            imgCheckedAirline.visibility = View.GONE
          }
          // When the preference is not "any" (ignoring case), rows whose code is in
          // hmAirlinesToEdit are tapped programmatically, after the checkmark has been set from
          // isSelected, so the listener starts from that state.
          if (!TextUtils.equals(activity.strPreferredAirlines.lowercase(Locale.ENGLISH), "any")) if (activity.hmAirlinesToEdit.size > 0) if (activity.hmAirlinesToEdit.containsKey(
                  airlineIATACode)
          ) relAirlineRow.performClick()
          activity.findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
              .addView(rowView)
          index++
        }
      }
      // Attached once, after all rows exist.
      activity.findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
          .setOnClickListener(ToggleAirlinesClickListener(this))
    } else {
      // Reading errorBody() can throw IOException, which falls back to the connection message.
      try {
        SystemLib.showSnackBarError(
            activity.findViewById(R.id.activity_quick_booking_details),
            SystemLib.generateErrorMessage(
                response.errorBody()
                    ?.string(),
                activity.getString(R.string.unable_to_load_list),
                activity.getString(R.string.unable_to_process_request),
                activity.TAG
            ),
            0
        )
      } catch (e: IOException) {
        e.printStackTrace()
        SystemLib.showSnackBarError(
            activity.findViewById(R.id.activity_quick_booking_details),
            activity.getString(R.string.unstable_conn),
            0
        )
      }
    }
    // Reached on both the success and the error path.
    activity.isFinishInitializing = true
    activity.findViewById<View>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
    activity.findViewById<View>(R.id.pbarLoadAirlines).visibility = View.GONE
  }

  /**
   * Runs when the request could not be made or its response could not be read, so no table rebuild
   * happens.
   */
  override fun onFailure(call: Call<AirlineResponse?>, t: Throwable) {
    activity.isFinishInitializing = true
    SystemLib.showSnackBarError(
        activity.findViewById(R.id.activity_quick_booking_details),
        SystemLib.generateFailureErrorMessage(
            t, activity.getString(R.string.unstable_conn),
            activity.getString(R.string.unable_to_process_request),
            activity.TAG
        ),
        0
    )
    activity.findViewById<View>(R.id.pbarLoadAirlines).visibility = View.GONE
    activity.findViewById<View>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
  }
}
