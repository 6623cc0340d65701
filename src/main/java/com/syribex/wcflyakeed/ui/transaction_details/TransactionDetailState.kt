package com.syribex.wcflyakeed.ui.transaction_details

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetail

/**
 * Представляет состояние выполнения запроса на получение деталей транзакции
 *
 * @property isLoading `true`, если индикатор загрузки должен быть отображен.
 * @property transactionDetail Детали транзакции.
 * @property error Сообщение об ошибке.
 */
data class TransactionDetailState(
    val isLoading: Boolean = false,
    val transactionDetail: TransactionDetail? = null,
    val error: String = ""
)
