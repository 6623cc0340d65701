package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.Activities.CostCenterListActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Summary screen of a hotel booking: hotel details, stay dates, guests and the
 * corporate account and purpose the booking is made under.
 */
@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private var loggedUser: LoginOtpResponse.User? = null
    private var hotelSelected: Hotel? = null
    private var strPax : Any? = null

    private var corpSelected : UserProfile.CorpAccount? = null
    private var purposeSelected : UserProfile.PurposeType? = null

    private val REQUEST_COST_CENTER_LIST = 0

    /**
     * Insertion order keeps the entries in room order, keyed from 0.
     */
    private val lhmRoomAndGuestCriteria = linkedMapOf<Int, String>()
    private lateinit var calCheckIn : Calendar
    private lateinit var calCheckOut : Calendar

    private fun displayBusinessTripOtpion(){

        // The corporate section is shown only for a logged-in user with at least one corporate
        // account; otherwise its views keep their layout state.
        if(FlyAkeedApp.instance?.isUserLogged() == true && loggedUser != null && loggedUser!!.userProfile?.data?.corp_accounts != null && loggedUser!!.userProfile?.data?.corp_accounts!!.isNotEmpty()){
            findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.VISIBLE
            // A company cached for hotel bookings takes precedence; the first account is only the
            // fallback.
            corpSelected = FlyAkeedApp.instance?.cachedCompanySelectedForHotel

            if(corpSelected == null){
                corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.first()
            }

            // The arrow and the click listener appear only with more than one account, so a single
            // account cannot be changed.
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
            setCorporateSelectedDetails(corpSelected)

            if((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1){

                findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                    }
                })

            }
        }

    }

    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?){

        companySelected?: return

        findViewById<TextView>(R.id.tvwCorporateSelected).text = companySelected.commercial_name

        if (!TextUtils.isEmpty(companySelected.logo)){
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.VISIBLE
            Picasso.get()
                .load(companySelected.logo)
                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
        }else{
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE
        }

        if(companySelected.business_purpose_type != null && companySelected.business_purpose_type!!.size > 0){

            // A cached purpose takes precedence over this company's first purpose type.
            purposeSelected = FlyAkeedApp.instance?.cachedPurposeSelectedForHotel

            if(purposeSelected == null){
                purposeSelected = companySelected.business_purpose_type!![0]
            }

            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name

            // With exactly one purpose there is no arrow and no listener, so the purpose row is
            // not tappable.
            if(companySelected.business_purpose_type!!.size == 1){

                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE

            }else if(companySelected.business_purpose_type!!.size > 1){

                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE

                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val iCostCenterListIntent = Intent(this@HotelBookingSummaryActivity, CostCenterListActivity::class.java)
                        iCostCenterListIntent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        if(getPurposeSelected() != null){
                            iCostCenterListIntent.putExtra("PURPOSE_SELECTED_ID", getPurposeSelected()?._id)
                        }
                        // The purpose chosen in the list screen comes back as a result under
                        // REQUEST_COST_CENTER_LIST.
                        startActivityForResult(iCostCenterListIntent, REQUEST_COST_CENTER_LIST)
                    }
                })
            }
        }
    }

    private fun displayCorporateSelectionDialog(corpAccounts : ArrayList<UserProfile.CorpAccount>?){
        corpAccounts ?: return

        val dataForBudgetSpinner = arrayListOf<String?>()
        // Stays 0 when no account matches corpSelected, so the first entry is checked; with three
        // accounts and the third selected it becomes 2.
        var indexSelected = 0
        for (i in 0 until corpAccounts.size){
            dataForBudgetSpinner.add(corpAccounts[i].commercial_name)
            if(corpSelected?.corp_id == corpAccounts[i].corp_id){
                indexSelected = i
            }
        }

        val adapter =
            ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
        adapter.addAll(dataForBudgetSpinner)

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(
                adapter, indexSelected
            ) { di, i ->
                di?.dismiss()
                setCorpSelected(corpAccounts[i])
                if(getCorpSelected() == null)return@setSingleChoiceItems

                setCorporateSelectedDetails(getCorpSelected())
            }
            .create().show()
    }

    private fun goToSearchHotelsPage(){
        // Each broadcast asks an earlier screen of the hotel flow to finish, so finishing this one
        // returns to the search page.
        sendBroadcast(Intent(getString(R.string.FINISH_GUEST_SELECTION)))
        sendBroadcast(Intent(getString(R.string.FINISH_ROOM_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTEL_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTELS_LIST)))
        finish()
    }

    private fun setBookingSummary(){

        if(hotelSelected != null){

            if(!TextUtils.isEmpty(hotelSelected?.imageSprite)){
                Picasso.get()
                    .load(hotelSelected?.imageSprite)
                    .error(R.drawable.img_empty_hotels)
                    .into(findViewById<RoundedImageView>(R.id.imgHotel))
            }

            findViewById<TextView>(R.id.tvwHotelName).text = hotelSelected?.hotelName
            findViewById<TextView>(R.id.tvwHotelAddress).text = hotelSelected?.hotelAddress

            findViewById<RatingBar>(R.id.rbarHotelRating).max = 5
            if(!TextUtils.isEmpty(hotelSelected?.star)){
                // Only whole-number stars count: "4" gives 4.0, while "4.5" fails toIntOrNull and
                // gives 0. An empty star leaves the bar's current rating.
                findViewById<RatingBar>(R.id.rbarHotelRating).rating = (hotelSelected?.star?.toIntOrNull() ?: 0).toFloat()
            }

        }

        // These lateinit calendars are first assigned here, so reading them before this method
        // runs throws.
        calCheckIn = Calendar.getInstance()
        calCheckOut = Calendar.getInstance()

        // Throws if the application instance is null.
        calCheckIn.timeInMillis = FlyAkeedApp.instance!!.checkInMillis
        calCheckOut.timeInMillis = FlyAkeedApp.instance!!.checkOutMillis

        setDateCheckInCheckOut(calCheckIn, calCheckOut)

        loadRoomsSelected()

        // The guest criteria per room come either as one string joined by "=" or as a list
        if(strPax != null && strPax is String){
            // "A=B" becomes entries 0 to "A" and 1 to "B", keyed by room position.
            val splitRooms = (strPax as String).split("=");

            for (j in splitRooms.indices){
                lhmRoomAndGuestCriteria.put(j, splitRooms[j]);
            }

        }else if(strPax != null && strPax is ArrayList<*>){

            // The list elements are taken as strings; any other element type fails when read.
            for((index, roomPaxCriteria) in (strPax as ArrayList<String>).withIndex()){
                lhmRoomAndGuestCriteria.put(index, roomPaxCriteria);
            }

        }

        loadGuestsAndGuestsPerRoom()

        displayCardDetails()
        getUserProfile()
    }
}
