package com.syribex.wcflyakeed.ui.transaction_details

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.TransactionDetailInvoice

/**
 * Представляет состояние выполнения запроса на получение расширенной информации о счете.
 *
 * @property isLoading `true`, если индикатор загрузки должен быть отображен.
 * @property invoiceDetail Расширенныя информация о счете.
 * @property error Сообщение об ошибке.
 */
data class TransactionDetailInvoiceState(
    val isLoading: Boolean = false,
    val invoiceDetail: TransactionDetailInvoice? = null,
    val error: String = ""
)
