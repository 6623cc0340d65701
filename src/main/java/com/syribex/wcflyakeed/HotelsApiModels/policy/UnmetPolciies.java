package com.syribex.wcflyakeed.HotelsApiModels.policy;

/**
 * A company travel policy that a hotel booking breaks; isAutoReject tells a rejection from a
 * need for approval.
 */
public class UnmetPolciies {
    public String policy;
    public String reason;
    public String reasonAr;
    public Boolean isAutoReject;
}
