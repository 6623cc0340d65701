/*
 * Wraps the user's saved cards in data, which starts as an empty list.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.data.entities.CreditCards;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cards, newest first.
 */
public class LatestCreditCardResponse {
    public List<CreditCards> data = new ArrayList<>();
}
