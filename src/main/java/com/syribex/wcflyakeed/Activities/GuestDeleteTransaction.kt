/*
 * Realm transaction that deletes every stored Guest object when it is executed.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.RealmModels.Guest
import io.realm.Realm

private object GuestDeleteTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.delete(Guest::class.java)
    }
}
