/*
 * Fetches the user's payment cards from the API, stores them through the database's credit-card
 * DAO, and exposes the stored list as LiveData. Verify, set-default and delete calls go through
 * callApiRequest from SafeApiRequest on the IO dispatcher. Delete changes the local store only
 * after the server accepts it.
 */
package com.syribex.wcflyakeed.data.repositories

import androidx.lifecycle.LiveData
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CreditCardsRepository @Inject constructor(
        private val api: FlyAkeedApi,
        private val db: AppDatabase
) : SafeApiRequest() {
    suspend fun getPaymentCards(token: String): Boolean {
        val response = callApiRequest {
            api.getCreditCards(token)
        }
        // A null response or null data becomes an empty list, and that empty list is still saved.
        val listCard:List<CreditCards> = if (response?.data != null) response.data else ArrayList()
        savePaymentCards(listCard)
        // True only when data exists and holds at least one card, so an empty data list is saved
        // but returns false.
        return response?.data != null && !listCard.isNullOrEmpty()
    }

    fun getSavedPaymentCards(): LiveData<List<CreditCards>> = db.creditCardDao.getPaymentCards()

    suspend fun savePaymentCards(listCards: List<CreditCards>) {
        db.creditCardDao.saveAllPaymentCards(listCards)
    }

    suspend fun verifyCard(
            token: String,
            cardId: String,
            cvc: String
    ): VerifyCreditCardResponse {
        return withContext(Dispatchers.IO) {
            callApiRequest { api.verifyCreditCard(token, cardId, cvc) }
        }
    }

    suspend fun setAsDefaultCard(
            token: String,
            cardId: String
    ): Boolean = withContext(Dispatchers.IO) {
        // optBoolean returns false when "error" is absent, so a body without that key counts as
        // success.
        val response = callApiRequest { api.setDefaulCreditCard(token, cardId) }
        // A refusal can also come with a 2xx status, flagged by the body's "error".
        !JSONObject(response.string()).optBoolean("error")
    }

    /**
     * Returns true only when the body's error flag is absent or false.
     */
    suspend fun deleteCard(token: String, lang: String, cardId: String): Boolean =
            withContext(Dispatchers.IO) {
                val response = callApiRequest { api.deleteCard(token, lang, cardId) }
                // A refusal can also come with a 2xx status, flagged by the body's "error"; the
                // cached card then stays.
                val refused = JSONObject(response.string()).optBoolean("error")
                if (!refused) db.creditCardDao.deletePaymentCardByCardId(cardId)
                !refused
            }

}
