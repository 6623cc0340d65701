/*
 * Exposes credit-card operations to the UI by forwarding each call to CreditCardsRepository, which
 * Hilt injects. The saved-card list is observed as LiveData, while the network actions are suspend
 * functions that must run in a coroutine.
 */
package com.syribex.wcflyakeed.ui.credit_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.repositories.CreditCardsRepository
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreditCardsViewModel @Inject constructor(val repository: CreditCardsRepository) : ViewModel() {
    /**
     * Because this is lazy, getSavedPaymentCards() runs only on first access, and later reads
     * return that same LiveData instance.
     */
    val creditCardsLiveData: LiveData<List<CreditCards>> by lazy {
        repository.getSavedPaymentCards()
    }

    suspend fun getPaymentCards(token: String) = repository.getPaymentCards(token)

    /**
     * The response is nullable, so callers must handle a null result.
     */
    suspend fun verifyCard(token: String, cardId: String, cvc: String): VerifyCreditCardResponse? =
            repository.verifyCard(token, cardId, cvc)

    suspend fun setAsDefaultCard(token: String, cardId: String) = repository.setAsDefaultCard(token, cardId)

    suspend fun deleteCard(token: String, lang: String, cardId: String) = repository.deleteCard(token, lang, cardId)
}
