package com.syribex.wcflyakeed.ApiModels;

/**
 * The chat message as the messages API stored it.
 */
public class SendMessageResponse {
    public MessageChat data;
}
