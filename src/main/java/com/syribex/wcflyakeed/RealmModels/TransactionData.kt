/*
 * Realm object for one user transaction in which every property is a nullable String, numbers and
 * dates included. The realmGet$/realmSet$ pairs satisfy the Realm proxy interface by reading or
 * writing the property of the same name. The init block injects the object context into a proxy
 * instance at construction, and the class is open so that Realm can subclass it.
 */
package com.syribex.wcflyakeed.RealmModels

import io.realm.RealmObject
import io.realm.com_syribex_wcflyakeed_RealmModels_TransactionDataRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/** Realm model of a payment transaction of the user. */
open class TransactionData : RealmObject(), com_syribex_wcflyakeed_RealmModels_TransactionDataRealmProxyInterface {
    /**
     * Every property starts as null, so an object saved without assignments stores nulls
     * throughout, and readers must allow for null in every field.
     */
    var wallet_point: String? = null
    var subscription_name: String? = null
    var subsription_status: String? = null
    var payment_id: String? = null
    var type: String? = null
    /**
     * amount is text and stored apart from currency, so showing a sum needs both; nothing here
     * parses or checks either one.
     */
    var amount: String? = null
    var status: String? = null
    var gateway: String? = null
    var invoice_no: String? = null
    var from: String? = null
    var to: String? = null
    var bookingid: String? = null
    var num_of_flight: String? = null
    var date_created: String? = null
    var invoice_type: String? = null
    var userid: String? = null
    var currency: String? = null
    var one_or_ret: String? = null

    /**
     * The as? cast yields null unless this is a Realm proxy, so only proxies receive
     * realm$injectObjectContext, and they receive it before any accessor runs.
     */
    init {
        (this as? RealmObjectProxy)?.`realm$injectObjectContext`()
    }

    /**
     * Each pair below reads or writes the matching property; the interface fixes the names, so a
     * renamed property needs both of its accessors renamed as well.
     */
    override fun `realmGet$wallet_point`() = wallet_point
    override fun `realmSet$wallet_point`(value: String?) { wallet_point = value }
    override fun `realmGet$subscription_name`() = subscription_name
    override fun `realmSet$subscription_name`(value: String?) { subscription_name = value }
    override fun `realmGet$subsription_status`() = subsription_status
    override fun `realmSet$subsription_status`(value: String?) { subsription_status = value }
    override fun `realmGet$payment_id`() = payment_id
    override fun `realmSet$payment_id`(value: String?) { payment_id = value }
    override fun `realmGet$type`() = type
    override fun `realmSet$type`(value: String?) { type = value }
    override fun `realmGet$amount`() = amount
    override fun `realmSet$amount`(value: String?) { amount = value }
    override fun `realmGet$status`() = status
    override fun `realmSet$status`(value: String?) { status = value }
    override fun `realmGet$gateway`() = gateway
    override fun `realmSet$gateway`(value: String?) { gateway = value }
    override fun `realmGet$invoice_no`() = invoice_no
    override fun `realmSet$invoice_no`(value: String?) { invoice_no = value }
    override fun `realmGet$from`() = from
    override fun `realmSet$from`(value: String?) { from = value }
    override fun `realmGet$to`() = to
    override fun `realmSet$to`(value: String?) { to = value }
    override fun `realmGet$bookingid`() = bookingid
    override fun `realmSet$bookingid`(value: String?) { bookingid = value }
    override fun `realmGet$num_of_flight`() = num_of_flight
    override fun `realmSet$num_of_flight`(value: String?) { num_of_flight = value }
    override fun `realmGet$date_created`() = date_created
    override fun `realmSet$date_created`(value: String?) { date_created = value }
    override fun `realmGet$invoice_type`() = invoice_type
    override fun `realmSet$invoice_type`(value: String?) { invoice_type = value }
    override fun `realmGet$userid`() = userid
    override fun `realmSet$userid`(value: String?) { userid = value }
    override fun `realmGet$currency`() = currency
    override fun `realmSet$currency`(value: String?) { currency = value }
    override fun `realmGet$one_or_ret`() = one_or_ret
    override fun `realmSet$one_or_ret`(value: String?) { one_or_ret = value }

    companion object {
        /**
         * Holds the class's simple name, TransactionData, as text; renaming the class does not
         * update it.
         */
        val TRANSACTIONS_TABLE = "TransactionData"
    }
}
