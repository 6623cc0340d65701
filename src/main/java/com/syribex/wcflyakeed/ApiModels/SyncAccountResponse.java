/*
 * Wraps the accounts still awaiting verification in data; VerifiedAccount carries only a recipient
 * email.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class SyncAccountResponse {
    public Data data;

    public static class Data {
        public List<SyncAccount> unverified_sync_accounts = new ArrayList<>();
    }

    public static class VerifiedAccount {
        public String recipientEmail;
    }
}
