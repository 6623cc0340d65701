package com.syribex.wcflyakeed.ui.transaction_details

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoice

/**
 * Представляет состояние выполнения запроса на получение счета за отель.
 *
 * @property isLoading `true`, если индикатор загрузки должен быть отображен.
 * @property hotelInvoice Данные со счетом за отель.
 * @property error Сообщение об ошибке.
 */
data class HotelInvoiceState(
    val isLoading: Boolean = false,
    val hotelInvoice: HotelInvoice? = null,
    val error: String = ""
)
