package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import java.util.Date
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var inBoundArrayList: ArrayList<InBound> = ArrayList()
    private var getNewFlightList: Call<FlightList2>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var appSetings: SettingsResponse? = null

    var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? = null
    var oldAnchoredInBoundFlightsResponse: AnchoredSearchOldResponse? = null
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null

    private var getCalendarPrices: Call<ResponseBody>? = null

    private fun viewNewInboundFlights() {
        // The master pricer setting decides which anchored response shape is read. The new format
        // nests inbounds under the first render entry, and the old format has a flat inBound list.
        if((appSetings?.data != null) && (appSetings?.data!!.isEnableMasterPricer)) {
            if (newAnchoredInBoundFlightsResponse != null) {
                if(!(newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds.isNullOrEmpty())){
                    // The comparison uses the full response count, before already-listed flights
                    // are removed below.
                    if((newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0) > inBoundArrayList.size) {
                        findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE

                        // This removes the already-listed flights from the response list itself.
                        // The count that follows is then only the unlisted flights. The click
                        // handler reads this same trimmed list, so only those flights get added.
                        newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.removeAll { inBound -> inBound.isAlreadyListed }
                        val newFlightNumber = newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0
                        var newResultText = "$newFlightNumber " + getString(R.string.new_result)
                        // A count of exactly one keeps the singular string. Larger counts use the
                        // plural.
                        if (newFlightNumber > 1)
                            newResultText = "$newFlightNumber " + getString(R.string.new_results)
                        findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = newResultText

                        displayNewResultsButton()
                        // The listener is replaced on every call, so the banner never has more
                        // than one handler. It reads the response when clicked, not when it is
                        // attached.
                        findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                this@InboundFlightsActivity.addNewFlightsFromNewAnchoredSearch(
                                    newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds ?: arrayListOf()
                                )
                                hideNewResultsButton()
                            }

                        })
                    }
                }

            }
        }else{
            if (oldAnchoredInBoundFlightsResponse != null) {
                if(!(oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound.isNullOrEmpty())){
                    if((oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound?.size ?: 0) > inBoundArrayList.size) {
                        findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE
                        // The old path does not filter. It shows the difference instead, e.g. 12
                        // in the response with 9 listed gives "3 new results".
                        val newFlightNumber = (oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound?.size ?: 0) - inBoundArrayList.size
                        var newResultText = "$newFlightNumber " + getString(R.string.new_result)
                        if (newFlightNumber > 1)
                            newResultText = "$newFlightNumber " + getString(R.string.new_results)
                        findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = newResultText
                        displayNewResultsButton()
                        findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The outbound list is passed along with the inbound list, with
                                // empty lists standing in for missing ones.
                                this@InboundFlightsActivity.addNewFlightsFromOldAnchoredSearch(
                                    oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound
                                        ?: arrayListOf(), oldAnchoredInBoundFlightsResponse?.data?.flights?.outBound
                                        ?: arrayListOf()
                                )
                                hideNewResultsButton()
                            }

                        })
                    }

                }

            }

        }
    }
    private fun displayNewResultsButton(){
        YoYo.with(Techniques.SlideInDown)
            .duration(500)
            .playOn(findViewById<RelativeLayout>(R.id.relShowNewResults))
    }
    private fun hideNewResultsButton(){
        YoYo.with(Techniques.SlideOutUp)
            .duration(500)
            .playOn(findViewById<RelativeLayout>(R.id.relShowNewResults))
    }

    /**
     * This is delivered on the main thread because it animates and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent){
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))

        setAkeedCareBadge(event.badgeCount)
    }


    /**
     * Pending searches for the previous date are cancelled first, so their late replies cannot
     * show results or a banner for the wrong date.
     */
    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        if(getAnchoredSearchNew != null && getAnchoredSearchNew!!.isExecuted){
            getAnchoredSearchNew!!.cancel()
        }
        if(getAnchoredSearchOld != null && getAnchoredSearchOld!!.isExecuted){
            getAnchoredSearchOld!!.cancel()
        }
        if(getCalendarPrices != null && getCalendarPrices!!.isExecuted){
            getCalendarPrices!!.cancel()
        }
        if(getNewFlightList != null && getNewFlightList!!.isExecuted){
            getNewFlightList!!.cancel()
        }
        if(getOldFlightList != null && getOldFlightList!!.isExecuted){
            getOldFlightList!!.cancel()
        }
        getAllFlightsFromSelectedDate(flexiDate, nIndex)
        // Any new-results banner belongs to the previous date, so it is hidden.
        hideNewResultsButton()
    }
}
