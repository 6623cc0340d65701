/*
 * Retrofit callback for the hotel booking-details request that fills in
 * HotelBookingDetailsActivity, whose fields and views it reads and writes directly. On a
 * successful response with a body, it stores the body on the activity and passes it to
 * setBookingDetails. It then shows or hides the optional sections: cancellation policy, admin and
 * employee notes, company policies and the map image. Last, it rebuilds the table of address,
 * email and telephone rows. On an unsuccessful response, or when onFailure is called, it hides the
 * important-notes card and shows an error snackbar, and both paths end by hiding the loading view
 * and the policies shimmer.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.HotelBookingDetails
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Click listeners created here receive this callback rather than the activity itself.
 */
class BookingDetailsCallback(val activity: HotelBookingDetailsActivity) : Callback<HotelBookingDetails> {

    override fun onResponse(call: Call<HotelBookingDetails>, response: Response<HotelBookingDetails>) {
        // The response is stored before the check, so the activity's field always holds the latest
        // response, and every later read below goes through that field with safe calls.
        activity.hotelBookingDetailsResponse = response.body()
        // Both conditions are needed: a non-2xx status or a null body sends control to the error
        // branch.
        if (response.isSuccessful && activity.hotelBookingDetailsResponse != null) {
            activity.setBookingDetails(activity.hotelBookingDetailsResponse)

            // A null data or a missing cancellation policy skips the policy display.
            val cancellationPolicy = activity.hotelBookingDetailsResponse?.data?.cancellationPolicy
            if (cancellationPolicy != null) {
                activity.displayPolicies(cancellationPolicy)
            }

            // The same three-way rule applies to the employee note: null leaves the card's
            // visibility untouched, an empty string hides the card, and any other text is written
            // into it and the card is shown.
            val admitNotes = activity.hotelBookingDetailsResponse?.data?.information?.corp_details?.rejection_note
            if (admitNotes != null) {
                if (admitNotes.isNotEmpty()) {
                    activity.findViewById<TextView>(R.id.tvwAdminNotesNotes)?.text = admitNotes
                    activity.findViewById<CardView>(R.id.cardAdminNotes)?.visibility = View.VISIBLE
                } else {
                    activity.findViewById<CardView>(R.id.cardAdminNotes)?.visibility = View.GONE
                }
            }

            val employeeNote = activity.hotelBookingDetailsResponse?.data?.information?.corp_details?.employee_note
            if (employeeNote != null) {
                if (employeeNote.isNotEmpty()) {
                    activity.findViewById<TextView>(R.id.tvwEmployeeNotes)?.text = employeeNote
                    activity.findViewById<CardView>(R.id.cardEmployeeNotes)?.visibility = View.VISIBLE
                } else {
                    activity.findViewById<CardView>(R.id.cardEmployeeNotes)?.visibility = View.GONE
                }
            }

            // This runs only when the list is present: a corporate payment method shows the
            // policies, and any other payment method hides the card.
            val unmetPolicies = activity.hotelBookingDetailsResponse?.data?.information?.corp_details?.unmet_policies
            if (unmetPolicies != null) {
                if (activity.paymentMethodUsed!!.isCorporate) {
                    activity.displayCompanyPolicies(unmetPolicies)
                } else {
                    activity.findViewById<CardView>(R.id.cardCompanyPoliciesHotel)?.hide()
                }
            }

            val hotelLat = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lat
            val hotelLong = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.lon

            // Both coordinates must be non-null and non-empty; for example, lat "24.7" with lon ""
            // skips this block, and the image keeps whatever visibility the layout gave it.
            if (hotelLat != null && hotelLong != null && hotelLat.isNotEmpty() && hotelLong.isNotEmpty()) {
                val hotelName = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.hotel_name
                val googleMapApiKey = activity.hotelBookingDetailsResponse?.data?.information?.google_map_api_key

                // The URL is built from the coordinates, the hotel name, the fixed arguments and
                // the key from the response; the name and key may be null here.
                val mapImgUrl = SystemLib.getMapPhoto(activity as Context?, hotelLat, hotelLong, hotelName, "0xCB538C", 12, googleMapApiKey)
                // img_empty_hotels is shown while the image loads and stays if the load fails.
                Picasso.get()
                        .load(mapImgUrl)
                        .placeholder(R.drawable.img_empty_hotels)
                        .error(R.drawable.img_empty_hotels)
                        .into(activity.findViewById<RoundedImageView>(R.id.imgHotelMapScreenshot))

                activity.findViewById<RoundedImageView>(R.id.imgHotelMapScreenshot)?.visibility = View.VISIBLE
                activity.findViewById<RoundedImageView>(R.id.imgHotelMapScreenshot)?.setOnClickListener(LocationClickListener(hotelLong, hotelLat, this))
            }

            // The table is cleared first so that a repeated response rebuilds the rows instead of
            // adding duplicates.
            activity.findViewById<TableLayout>(R.id.tblMapLocations)?.removeAllViews()

            // Rows are appended in the order address, email, telephone, each only when its text is
            // non-empty. All three inflate the same row layout and differ only in their icon, text
            // and click listener.
            if (!TextUtils.isEmpty(activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.hotelAddress)) {
                val mapAddressRow = LayoutInflater.from(activity).inflate(R.layout.activity_hotel_details_map_address_row, null) as RelativeLayout
                val txtValue = mapAddressRow.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                txtValue?.text = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.hotelAddress
                val imgAddressPlaceHolder = mapAddressRow.findViewById<ImageView>(R.id.imgPlaceHolder)
                imgAddressPlaceHolder?.setImageResource(R.mipmap.ic_location)

                mapAddressRow.findViewById<RelativeLayout>(R.id.relContainer)?.setOnClickListener(CoordinatesClickListener(this))

                // Under any theme other than FLYAKEED, the icon and label take the app instance's
                // secondary and eighth colors; under FLYAKEED, the layout's own colors stay.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    imgAddressPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    txtValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                activity.findViewById<TableLayout>(R.id.tblMapLocations)?.addView(mapAddressRow)
            }

            if (!TextUtils.isEmpty(activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.email)) {
                val mapAddressRow = LayoutInflater.from(activity).inflate(R.layout.activity_hotel_details_map_address_row, null) as RelativeLayout
                val txtValue = mapAddressRow.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                txtValue?.text = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.email
                val imgAddressPlaceHolder = mapAddressRow.findViewById<ImageView>(R.id.imgPlaceHolder)
                imgAddressPlaceHolder?.setImageResource(R.mipmap.ic_email_contact)
                mapAddressRow.findViewById<RelativeLayout>(R.id.relContainer)?.setOnClickListener(EmailClickListener(this))

                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    imgAddressPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    txtValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                activity.findViewById<TableLayout>(R.id.tblMapLocations)?.addView(mapAddressRow)
            }

            if (!TextUtils.isEmpty(activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.telephone)) {
                val mapAddressRow = LayoutInflater.from(activity).inflate(R.layout.activity_hotel_details_map_address_row, null) as RelativeLayout
                val txtValue = mapAddressRow.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                val strTelephone = activity.hotelBookingDetailsResponse?.data?.information?.hotel_information?.telephone
                txtValue?.text = strTelephone
                val imgAddressPlaceHolder = mapAddressRow.findViewById<ImageView>(R.id.imgPlaceHolder)
                imgAddressPlaceHolder?.setImageResource(R.mipmap.ic_mobile)

                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    imgAddressPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    txtValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                mapAddressRow.findViewById<RelativeLayout>(R.id.relContainer)?.setOnClickListener(DialClickListener(this))
                // The telephone row is always appended last, so its separator line is hidden.
                mapAddressRow.findViewById<View>(R.id.lineView)?.hide()

                activity.findViewById<TableLayout>(R.id.tblMapLocations)?.addView(mapAddressRow)
            }
        } else {
            // The snackbar always shows this generic message; the error body, when it can be read,
            // only goes to the log.
            var strError = activity.getString(R.string.unable_to_load_booking_details)
            var errorBody: String? = null

            // Reading the error body can throw IOException, which is caught here so the snackbar
            // below is still shown.
            try {
                if (response.errorBody() != null) {
                    errorBody = response.errorBody()!!.string()
                }

                if (!TextUtils.isEmpty(errorBody)) {
                    Log.e(activity.TAG, errorBody!!)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // No details were loaded, so the important-notes card is hidden.
            activity.findViewById<CardView>(R.id.cardImportantNotes)?.visibility = View.GONE
            SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), strError, Snackbar.LENGTH_LONG)
        }

        // This runs after either branch, so the loading indicators always end once a response
        // arrives.
        activity.hideLoadingView()
        activity.hideShimmerLoadingPolicies()
    }

    /**
     * This mirrors the error branch of onResponse: it hides the indicators and the important-notes
     * card, then shows a snackbar.
     */
    override fun onFailure(call: Call<HotelBookingDetails>, t: Throwable) {
        activity.hideLoadingView()
        activity.hideShimmerLoadingPolicies()
        activity.findViewById<CardView>(R.id.cardImportantNotes)?.visibility = View.GONE
        // The message is chosen by generateFailureErrorMessage from the throwable, with the
        // unstable-connection and load-failure strings as candidates and the activity tag passed
        // along.
        val msg = SystemLib.generateFailureErrorMessage(t, activity.getString(R.string.unstable_conn), activity.getString(R.string.unable_to_load_booking_details), activity.TAG)
        SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), msg, Snackbar.LENGTH_LONG)
    }
}
