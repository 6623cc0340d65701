package com.syribex.wcflyakeed.ApiModels;

/**
 * The backend's answer to storing a new card.
 */
public class AddCreditCardResponse {
}
