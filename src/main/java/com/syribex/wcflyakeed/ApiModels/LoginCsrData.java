package com.syribex.wcflyakeed.ApiModels;

/**
 * Sent by the chat socket when a user or guest joins: the agent serving the chat.
 */
public class LoginCsrData {
    public Data data;

    public static class Data {
        public CsrStatusResponse.Csr csr;
    }
}
