/*
 * Stores one points-history entry as a Realm object in which every field is a nullable String,
 * including counts, amounts and dates, so values keep the text they were given and any parsing
 * happens where they are read. Realm reaches the data through the realmGet$/realmSet$ pairs of its
 * proxy interface; here each pair reads or writes the property of the same name. The init block
 * gives a proxy instance its object context as soon as it is built. The class is open so that
 * Realm can subclass it with its proxy.
 */
package com.syribex.wcflyakeed.RealmModels

import io.realm.RealmObject
import io.realm.com_syribex_wcflyakeed_RealmModels_PointsHistoryRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/** Realm model of an Akeed miles (points) transaction. */
open class PointsHistory : RealmObject(), com_syribex_wcflyakeed_RealmModels_PointsHistoryRealmProxyInterface {
    /**
     * No property is required: each starts as null, so an object saved without assignments stores
     * nulls, and readers must expect null in any field.
     */
    var name: String? = null
    var name_ar: String? = null
    var description: String? = null
    var description_ar: String? = null
    var gateway: String? = null
    var token: String? = null
    /**
     * date_created, start_date, until_date and end_date are plain text; nothing in this class
     * parses them or checks their format.
     */
    var date_created: String? = null
    var group: String? = null
    var identity: String? = null
    var type: String? = null
    var status: String? = null
    var subscription_typeid: String? = null
    var user_subscriptionid: String? = null
    /**
     * Flight counts are text as well, so arithmetic on num_of_flight, remaining_flight or
     * used_flight needs an explicit parse that copes with null or non-numeric text.
     */
    var num_of_flight: String? = null
    var start_date: String? = null
    var until_date: String? = null
    var end_date: String? = null
    var payment_id: String? = null
    var payment_status: String? = null
    var payment_type: String? = null
    var remaining_flight: String? = null
    var used_flight: String? = null
    var from: String? = null
    var to: String? = null
    /**
     * amount and wallet_point keep the exact text received, so adding two of them means parsing
     * both first.
     */
    var amount: String? = null
    var wallet_point: String? = null

    /**
     * Runs on every construction. The as? cast yields null for a plain instance, so only a Realm
     * proxy subclass gets realm$injectObjectContext, and it gets it before any accessor is used.
     */
    init {
        (this as? RealmObjectProxy)?.`realm$injectObjectContext`()
    }

    /**
     * Each realmGet$/realmSet$ pair implements the proxy interface by reading or writing the
     * property of the same name; the interface fixes these names, so renaming a property means
     * renaming its pair as well.
     */
    override fun `realmGet$name`() = name
    override fun `realmSet$name`(value: String?) { name = value }
    override fun `realmGet$name_ar`() = name_ar
    override fun `realmSet$name_ar`(value: String?) { name_ar = value }
    override fun `realmGet$description`() = description
    override fun `realmSet$description`(value: String?) { description = value }
    override fun `realmGet$description_ar`() = description_ar
    override fun `realmSet$description_ar`(value: String?) { description_ar = value }
    override fun `realmGet$gateway`() = gateway
    override fun `realmSet$gateway`(value: String?) { gateway = value }
    override fun `realmGet$token`() = token
    override fun `realmSet$token`(value: String?) { token = value }
    override fun `realmGet$date_created`() = date_created
    override fun `realmSet$date_created`(value: String?) { date_created = value }
    override fun `realmGet$group`() = group
    override fun `realmSet$group`(value: String?) { group = value }
    override fun `realmGet$identity`() = identity
    override fun `realmSet$identity`(value: String?) { identity = value }
    override fun `realmGet$type`() = type
    override fun `realmSet$type`(value: String?) { type = value }
    override fun `realmGet$status`() = status
    override fun `realmSet$status`(value: String?) { status = value }
    override fun `realmGet$subscription_typeid`() = subscription_typeid
    override fun `realmSet$subscription_typeid`(value: String?) { subscription_typeid = value }
    override fun `realmGet$user_subscriptionid`() = user_subscriptionid
    override fun `realmSet$user_subscriptionid`(value: String?) { user_subscriptionid = value }
    override fun `realmGet$num_of_flight`() = num_of_flight
    override fun `realmSet$num_of_flight`(value: String?) { num_of_flight = value }
    override fun `realmGet$start_date`() = start_date
    override fun `realmSet$start_date`(value: String?) { start_date = value }
    override fun `realmGet$until_date`() = until_date
    override fun `realmSet$until_date`(value: String?) { until_date = value }
    override fun `realmGet$end_date`() = end_date
    override fun `realmSet$end_date`(value: String?) { end_date = value }
    override fun `realmGet$payment_id`() = payment_id
    override fun `realmSet$payment_id`(value: String?) { payment_id = value }
    override fun `realmGet$payment_status`() = payment_status
    override fun `realmSet$payment_status`(value: String?) { payment_status = value }
    override fun `realmGet$payment_type`() = payment_type
    override fun `realmSet$payment_type`(value: String?) { payment_type = value }
    override fun `realmGet$remaining_flight`() = remaining_flight
    override fun `realmSet$remaining_flight`(value: String?) { remaining_flight = value }
    override fun `realmGet$used_flight`() = used_flight
    override fun `realmSet$used_flight`(value: String?) { used_flight = value }
    override fun `realmGet$from`() = from
    override fun `realmSet$from`(value: String?) { from = value }
    override fun `realmGet$to`() = to
    override fun `realmSet$to`(value: String?) { to = value }
    override fun `realmGet$amount`() = amount
    override fun `realmSet$amount`(value: String?) { amount = value }
    override fun `realmGet$wallet_point`() = wallet_point
    override fun `realmSet$wallet_point`(value: String?) { wallet_point = value }

    companion object {
        /**
         * Holds the class's simple name as text; renaming the class does not change this value.
         */
        val TABLE_POINTS_HISTORY = "PointsHistory"
    }
}
