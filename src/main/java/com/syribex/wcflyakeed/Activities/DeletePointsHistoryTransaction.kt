/*
 * Realm transaction that deletes every stored PointsHistory record; as an object, one shared
 * instance serves all callers.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.RealmModels.PointsHistory
import io.realm.Realm

internal object DeletePointsHistoryTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.delete(PointsHistory::class.java)
        }
    }
