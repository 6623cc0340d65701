package com.syribex.wcflyakeed.ApiModels;

/**
 * Whether a customer service agent is available for AkeedCare chat.
 */
public class CsrStatusResponse {
    public Csr data;

    public static class Csr {
        public String status;

        public boolean isActiveOrOnline() {
            return "active".equalsIgnoreCase(status) || "online".equalsIgnoreCase(status);
        }
    }
}
