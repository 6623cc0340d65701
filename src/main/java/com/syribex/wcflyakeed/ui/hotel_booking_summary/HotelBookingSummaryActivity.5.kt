package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    private var arrGuests: ArrayList<GuestsResponse.Guest> = ArrayList()
    private var lstGuests: MutableList<String> = ArrayList()
    private var lhmRoomAndGuestCriteria: LinkedHashMap<Int, String> = LinkedHashMap()
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> = LinkedHashMap()
    private val guestNamesList: MutableList<String> = arrayListOf()
    private var nAdults = 0
    private var nChildren = 0

    // Assigns the selected guests to rooms and builds the guest rows of the summary table,
    // counting adults and children. Each room criteria reads "adults|childAge,childAge,...".
    private fun loadGuestsAndGuestsPerRoom() {
        lstGuests.clear()
        arrGuests.clear()
        findViewById<TableLayout>(R.id.tblGuests).removeAllViews()
        // Working copy of the unassigned guests. Removing from it, not from lhmGuestsSelected,
        // keeps each guest in one room and avoids changing the map being iterated.
        val lhmGuestsPerCriteria = LinkedHashMap<String, GuestsResponse.Guest>()
        lhmGuestsPerCriteria.putAll(lhmGuestsSelected)

        for ((k, v) in lhmRoomAndGuestCriteria) {
            // Criteria keys are 0-based, while room numbers shown to the user start at 1.
            val nRoom = k + 1
            val nRoomIndex = nRoom.toString()
            // For "2|5,8" this is 2 adults, with children aged 5 and 8. A non-numeric adult count
            // throws NumberFormatException.
            val nAdultsCriteria = v.split("|")[0].toInt()
            var bookingCodeCriteria = ""
            val lstBookingCodeForRoom: MutableList<String> = arrayListOf()
            val lstBookingCodeForRoomChild: MutableList<String> = arrayListOf()

            var nCountAdult = 0
            for(hMEntry in lhmGuestsSelected){
                val bookingCode = hMEntry.key
                val mGuest = hMEntry.value

                if (lhmGuestsPerCriteria.containsKey(bookingCode)) {
                    if (mGuest.isAdult()) {
                        // Adults beyond this room's count stay unassigned and are left for the
                        // next rooms, in selection order.
                        if (nCountAdult < nAdultsCriteria) {
                            mGuest.roomNo = nRoomIndex
                            bookingCodeCriteria += bookingCode + "|"
                            lstBookingCodeForRoom.add(bookingCode)
                            nCountAdult += 1
                            lhmGuestsPerCriteria.remove(bookingCode)
                            arrGuests.add(mGuest)
                        }
                    }
                }
            }

            //CHILD BOOKING CODES
            val sChildAgesCriteria = v.split("|").getOrNull(1)
            // A criteria with no "|" part, or an empty one, means the room has no children.
            if (!sChildAgesCriteria.isNullOrEmpty()) {
                val listChildAgesCriteria = sChildAgesCriteria.split(",")
                val hashMapChildAges = LinkedHashMap<Int, String>()
                for (i in listChildAgesCriteria.indices) {
                    hashMapChildAges.put(i, listChildAgesCriteria[i])
                }
                for(hMEntry in lhmGuestsSelected){
                    val bookingCode = hMEntry.key
                    val mGuest = hMEntry.value

                    if(lhmGuestsPerCriteria.containsKey(bookingCode)){
                        // A child only fills a slot whose age matches exactly. Children with no
                        // matching age in any room never get a room number.
                        if(mGuest.isChild() && hashMapChildAges.containsValue(mGuest.age.toString())){
                            var indexToRemove = 0
                            if (hashMapChildAges.size > 0) {
                                // Takes the first matching child age slot only
                                for(mChild in hashMapChildAges){
                                    val nChildAge = mChild.key
                                    val sAge = mChild.value
                                    if (!sAge.isNullOrEmpty()) {
                                        if (sAge.toInt() == mGuest.age) {
                                            bookingCodeCriteria += bookingCode + "|"
                                            lstBookingCodeForRoomChild.add(bookingCode)
                                            mGuest.roomNo = nRoomIndex
                                            lhmGuestsPerCriteria.remove(bookingCode)
                                            arrGuests.add(mGuest)
                                            indexToRemove = nChildAge
                                            break
                                        }
                                    }
                                }
                            }
                            // Consumes the matched slot, so with ages "5,5" two five-year-olds
                            // fill the room but a third does not.
                            hashMapChildAges.remove(indexToRemove)
                        }
                    }
                }
            }

            if (lstBookingCodeForRoomChild.isEmpty()) {
                // Each entry follows the criteria shape, for example "A1,A2|C1", with adult codes
                // before the "|" and child codes after it.
                lstGuests.add(lstBookingCodeForRoom.joinToString(",") { it })
            } else {
                lstGuests.add(lstBookingCodeForRoom.joinToString(",") { it } + "|" + lstBookingCodeForRoomChild.joinToString(",") { it })
            }
        }

        // Collections.sort is stable, so guests in the same room keep their assignment order,
        // adults first. Grouping by room is what makes the divider check below work.
        Collections.sort(arrGuests, object : Comparator<GuestsResponse.Guest> {
            override fun compare(guest1: GuestsResponse.Guest, guest2: GuestsResponse.Guest): Int {
                return compareValues(guest1.roomNo, guest2.roomNo)
            }
        })
        if (arrGuests != null && arrGuests.size > 0) {
            guestNamesList.clear()
            for (i in 0 until (arrGuests.size)) {
                val crrGuest = arrGuests[i]
                // The last guest is compared with itself, because no following guest exists.
                val nextGuest = if (i != (arrGuests.size - 1)) {
                    arrGuests[i + 1]
                } else {
                    arrGuests[i]
                }
                guestNamesList.add(crrGuest.completeName)

                val gi = LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout
                val tvwInitials = gi.findViewById<TextView>(R.id.tvwInitials)
                val tvwGuestName = gi.findViewById<TextView>(R.id.tvwGuestName)
                val tvwGuestType = gi.findViewById<TextView>(R.id.tvwGuestType)
                val tvwRoomNumber = gi.findViewById<TextView>(R.id.tvwRoomNumber)
                val vwLineGuest = gi.findViewById<View>(R.id.vwLineGuest)
                val relRoundIcon = gi.findViewById<RelativeLayout>(R.id.relRoundIcon)

                tvwInitials.text = crrGuest.initials
                tvwGuestName.text = crrGuest.completeName

                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                    relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                // Shows the divider when the next guest is in another room, and always on the
                // final row.
                if (!((nextGuest.roomNo == crrGuest.roomNo) && i != (arrGuests.size - 1))) {
                    vwLineGuest.visibility = View.VISIBLE
                }

                val sGuestType: String = if (crrGuest.isAdult()) {
                    nAdults += 1
                    getString(R.string.adult)
                } else if (crrGuest.isChild()) {
                    nChildren += 1
                    // Ages 0 and 1 use the singular label.
                    if (crrGuest.age > 1) {
                        getString(R.string.child) + " (" + crrGuest.age + " " + getString(R.string.years_old) + ")"
                    } else {
                        getString(R.string.child) + " (" + crrGuest.age + " " + getString(R.string.year_old) + ")"
                    }
                } else {
                    // A guest who is neither adult nor child shows its raw type in title case and
                    // is not counted.
                    SystemLib.toTitleCase(crrGuest.type)
                }

                tvwGuestType.text = sGuestType
                if (!crrGuest.roomNo.isNullOrEmpty()) {
                    tvwRoomNumber.text = getString(R.string.room) + " " + crrGuest.roomNo
                }

                findViewById<TableLayout>(R.id.tblGuests).addView(gi)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
