/*
 * Wraps a list of sync accounts in data, empty by default.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class ManualSyncEmailResponse {
    public List<SyncAccount> data = new ArrayList<>();
}
