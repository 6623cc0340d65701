/*
 * Rebuilds PassengerSelectionActivity's passenger lists whenever a new server list is observed,
 * writing directly into the activity's public lists, counters and adapter. The incoming list is
 * filtered and sorted in place, every selection is reset, and the adapter's search copy and total
 * are refilled from it. When the list is long enough, copies of new and frequent passengers are
 * placed ahead of the full list under their own section labels, and a header decoration is drawn
 * from those labels. An add-passenger row is then put first, the adapter is refreshed and the
 * confirm button state is recomputed.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers

class PassengerListChangeObserver(private val activity: PassengerSelectionActivity) :
    Observer<ArrayList<Passengers>> {

    /**
     * A null list, or one left empty after typeless entries are dropped, returns before anything
     * is reset, so whatever the activity showed before stays on screen. The observed list itself
     * is changed by the removal and the sort below.
     */
    override fun onChanged(passengersFromServer: ArrayList<Passengers>?) {
        if (passengersFromServer != null)
            // Entries with a null or empty type are dropped. For example, three passengers where
            // one has a blank type leave two, and the selection and disabling code, which works by
            // type, never sees the blank one.
            passengersFromServer.removeAll { it.type.isNullOrEmpty() }

        if (passengersFromServer == null)
            return
        else if (passengersFromServer.isEmpty())
            return

        activity.apply {
            hideEmptyPassengerMessage()
            // Selection starts over on each new list. The per-type counters and the selected list
            // are zeroed so that validatePassengersSelected at the end reports nothing chosen.
            nAdultsSelected = 0
            nChildrenSelected = 0
            nInfantsSelected = 0
            autoSelectedPassenger = null
            listOfSelectedPassengers.clear()

            // Sorting happens before passengersMain and the search copy are filled, so they and
            // the all-passengers part of the list share first-name order.
            if (passengersFromServer.size > 1)
                passengersFromServer.sortWith(FirstNameComparator())

            // The activity's lists and the adapter's lists are cleared and refilled rather than
            // replaced, because the adapter holds allPassengerList itself. allPassengerList stays
            // empty until the section copies and the full list are added below.
            allPassengerList.clear()
            passengersMain.clear()
            adapter?.passengersForSearch?.clear()
            adapter?.allPassengers?.clear()
            passengersMain.addAll(passengersFromServer)
            adapter?.passengersForSearch?.addAll(passengersFromServer)
            // nTotalPassengers counts only the filtered server entries, before any section copies
            // or the add row exist.
            adapter?.nTotalPassengers = passengersFromServer.size

            // Sections need more than MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES entries, which
            // is 8. Nine passengers get new and frequent sections; eight are shown as one flat
            // list and no decoration is added here.
            if (passengersMain.size > MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES) { // minimum size of passengers to display categories
                val frequentPassengers = ArrayList<Passengers>()
                val newPassengers = ArrayList<Passengers>()

                for (passenger in passengersFromServer) {
                    if (passenger.isNew || passenger.isFrequent) {
                        // A separate copy is built for each new or frequent passenger so the same
                        // person can appear twice: once in its own section with the flags intact,
                        // and once in the full list after the original's flags are cleared below.
                        // The selection code keeps both rows in step by passenger id.
                        Passengers(
                            passenger.passengerid, passenger.userid, passenger.type,
                            passenger.title, passenger.first_name, passenger.family_name,
                            passenger.email, passenger.nationality, passenger.preference,
                            passenger.freq_type, passenger.alfursan_no, passenger.dob,
                            passenger.id_type, passenger.id_issuing_country, passenger
                                .country_of_birth,
                            passenger.id_expiration, passenger.id_number, passenger.status,
                            passenger.need_assistant, passenger.passport_number, passenger
                                .passport_issuing_country, passenger.passport_expiration,
                            passenger.passport_only, passenger.date_created, passenger
                                .date_updated,
                            passenger.used_counter, passenger.allowed_to_book,
                            passenger.message_en, passenger.message_ar,
                            passenger.alert_message_en, passenger.alert_message_ar,
                            passenger.travel_document, passenger.travel_document_full,
                            passenger.travel_document_type, passenger.age, passenger.bpassid,
                            passenger.pax, passenger.tour_code, passenger.isSelected,
                            passenger.isDisabled, passenger.isFrequent, passenger.isNew,
                            passenger.isAddPassengerButton, passenger.requirements
                        )
                            .also {
                                // List fields are appended into the copy's own lists. When a list
                                // on the copy is null nothing is added to it, and a null list on
                                // the source adds nothing.
                                it.required?.addAll(passenger.required ?: arrayListOf())
                                it.required_fields?.addAll(
                                    passenger.required_fields ?: arrayListOf()
                                )
                                it.invalid_fields?.addAll(
                                    passenger.invalid_fields ?: arrayListOf()
                                )
                                it.alert_fields?.addAll(
                                    passenger.alert_fields ?: arrayListOf()
                                )
                                it.companies?.addAll(passenger.companies ?: arrayListOf())
                                it.membership?.addAll(passenger.membership ?: arrayListOf())
                            }
                            .apply {
                                // isNew is tested first, so a passenger that is both new and
                                // frequent lands only in the new section.
                                when {
                                    passenger.isNew -> {
                                        sectionString = getString(R.string.new_passengers)
                                        newPassengers.add(this)
                                    }
                                    passenger.isFrequent -> {
                                        sectionString =
                                            getString(R.string.frequently_booked)
                                        frequentPassengers.add(this)
                                    }
                                }
                            }
                    }
                    // The original is relabelled only after its copy is taken, so the copy keeps
                    // its flags and section label while the original joins the all-passengers
                    // section.
                    passenger.apply {
                        isNew = false
                        isFrequent = false
                        sectionString = getString(R.string.all_passengers)
                    }
                }

                if (newPassengers.size > 1)
                    newPassengers.sortWith(NewPassengersFirstNameComparator())

                if (frequentPassengers.size > 1)
                    frequentPassengers.sortWith(FrequentPassengersFirstNameComparator())

                // Frequent rows are inserted at the front and then new rows in front of them. The
                // result is new, then frequent, then the full list appended further down.
                allPassengerList.addAll(0, frequentPassengers)
                allPassengerList.addAll(0, newPassengers)

                val rvwPassengers = findViewById<RecyclerView>(R.id.rvwPassengers)
                // Only one section decoration is kept on the list at a time.
                for (i in rvwPassengers.itemDecorationCount - 1 downTo 0)
                    // Walking from the last index to the first keeps the indices still to be
                    // visited valid as decorations are removed.
                    if (rvwPassengers.getItemDecorationAt(i) is RecyclerSectionItemDecoration)
                        rvwPassengers.removeItemDecorationAt(i)
                rvwPassengers.addItemDecoration(
                    RecyclerSectionItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                        true, object : RecyclerSectionItemDecoration.SectionCallback {

                            // Both callbacks read allPassengerList at draw time, so they see the
                            // add row inserted at index 0 further down. A header is drawn only
                            // where a row's label differs from the row above. Position 0 never
                            // gets one because it has no row above, and the add row itself never
                            // does.
                            override fun isSection(position: Int): Boolean {
                                return position >= 0 && !allPassengerList[position].isAddPassengerButton
                                        && (position - 1 >= 0 && allPassengerList[position].sectionString !=
                                        allPassengerList[position - 1].sectionString)
                            }

                            // Negative positions and the add row yield an empty header; every
                            // other row returns its own label.
                            override fun getSectionHeader(position: Int): CharSequence? {
                                return if (position >= 0) {
                                    if (allPassengerList[position].isAddPassengerButton) ""
                                    else allPassengerList[position].sectionString
                                } else ""
                            }
                        }
                    )
                )
            }

            // In the short-list case this is the whole list. In the sectioned case it follows the
            // new and frequent copies.
            allPassengerList.addAll(passengersFromServer)
            // The adapter's copy is taken before the add row is inserted, so it holds passengers
            // only.
            adapter?.allPassengers?.addAll(allPassengerList)
            // The add row is inserted last at index 0, so it is the first row whether or not
            // sections were built.
            allPassengerList.add(0, addNewPassengerButton())
            adapter?.notifyDataSetChanged()

            // Recomputes the remaining counts and the confirm button from the counters just
            // zeroed.
            validatePassengersSelected()
        }
    }
}
