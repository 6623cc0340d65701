/*
 * Decides the guest-list section headers, starting a new section wherever the first letter of a
 * guest's first name changes.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse

class GuestSelectionHeaderSectionCallback(
    private val guests: ArrayList<GuestsResponse.Guest>
) : RecyclerSectionItemDecoration.SectionCallback {

    override fun isSection(position: Int): Boolean {
        // Negative positions and position guests.size return false without indexing the list;
        // position 0 always starts a section.
        return if (position >= 0 && position != guests.size) {
            if (position == 0 || guests[position].firstname?.get(0) != guests[position - 1].firstname?.get(0))
                true
            else
                false
        } else {
            false
        }
    }

    /**
     * The header is the first character of firstname, or "" when firstname is null.
     */
    override fun getSectionHeader(position: Int): CharSequence = if (position > -1 && position != guests.size)
        guests[position].firstname?.subSequence(0, 1) ?: ""
    else
        ""
}
