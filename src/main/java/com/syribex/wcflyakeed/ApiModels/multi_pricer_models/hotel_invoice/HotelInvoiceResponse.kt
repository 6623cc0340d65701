/*
 * Wraps a non-null hotel invoice together with a boolean error flag.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class HotelInvoiceResponse(val data : HotelInvoice,val error : Boolean)
