package com.syribex.wcflyakeed.ApiModels;

/**
 * The chat socket's answer to a rating of an AkeedCare conversation.
 */
public class AkeedCareRatingResponse {
}
