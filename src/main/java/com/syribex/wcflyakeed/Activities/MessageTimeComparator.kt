/*
 * Sorts chat messages newest first by comparing o2's timestamp against o1's, the reverse of
 * natural order.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.RealmModels.MessageChat
import java.util.Comparator

internal object MessageTimeComparator : Comparator<MessageChat?> {
        override fun compare(o1: MessageChat?, o2: MessageChat?): Int {
            return o2?.getTimeStampDate()?.compareTo(o1?.getTimeStampDate())!!
        }
    }
