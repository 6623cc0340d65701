/*
 * Room access to stored payment cards; the full list is LiveData that Room refreshes on each
 * credit_cards change, and single-card reads and deletes go by card_id.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.wcflyakeed.data.entities.CreditCards

@Dao
@RewriteQueriesToDropUnusedColumns
interface CreditCardDao {

    @Query("SELECT * FROM credit_cards ")
    fun getPaymentCards(): LiveData<List<CreditCards>>

    @Query("DELETE FROM credit_cards")
    suspend fun deleteAllPaymentCards()

    @Query("DELETE FROM credit_cards WHERE card_id = :cardID")
    suspend fun deletePaymentCardByCardId(cardID: String)

    /**
     * Aliases the columns to mask and expiry so Room maps them onto CreditCardInBookingDetails;
     * returns null when no card has that id.
     */
    @Query("SELECT card_last_four_digits as mask, Card_expiry as expiry FROM credit_cards  WHERE card_id = :creditCardId")
    suspend fun getCreditCardById(creditCardId: String): CreditCardInBookingDetails?

    @Insert(onConflict = REPLACE)
    suspend fun saveAllPaymentCards(creditCards: List<CreditCards>)

}
