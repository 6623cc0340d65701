/*
 * Defines the transaction kinds as enum constants.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response

/**
 * Constant names mix upper and lower case, so valueOf lookups from text must match each spelling
 * exactly.
 */
enum class TransactionDetailType {
    VERIFICATION_ADD,
    FLIGHT_BUNDLE,
    ticket,
    membership,
    refund,
    BUNDLE_CREDIT,
    BUNDLE_DEBIT,
    akeed_miles,
    wallet_add,
    MONITORING,
    reservation,
    service_fee,
    refund_fee,
    cancellation_fee,
    AIRLINE_FEE,
    WALLET_SUB,
    change_request_fee,
    SERVICE_FEE_RECEIPT,
    REFUND_FEE_RECEIPT,
    CANCELLATION_FEE_RECEIPT,
    CHANGE_REQUEST_FEE_RECEIPT,
    INVOICE,
    match_ticket
}
