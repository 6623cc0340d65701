package com.syribex.wcflyakeed.ApiModels

/** A corporate account's spending limits that wait for the company's confirmation, and when they were set. */
class CorpLimits(val created_date: String? = null, val limits: Limits? = null) {
    /** The server's limits text; {DEPARTURE} and {ARRIVAL} in it stand for the route's airports. */
    data class Limits(val percentage_label: String? = null) {
        fun isNoLimits() = percentage_label.isNullOrEmpty()
    }
}
