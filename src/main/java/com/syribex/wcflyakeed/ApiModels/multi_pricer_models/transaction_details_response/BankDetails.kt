/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response

class BankDetails {
}
