package com.syribex.wcflyakeed.data.entities

data class Company(
    val _id: Long,
    var merchant_id: String,
    var passenger_id: String?,
    var commercial_name: String?,
    var employee_beneficiary_id: String?,
    var is_unlink: String?,
    var logo: String?,
    var email: String?
)
