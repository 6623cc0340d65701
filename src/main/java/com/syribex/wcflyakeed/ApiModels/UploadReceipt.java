package com.syribex.wcflyakeed.ApiModels;

/**
 * A bank transfer receipt just uploaded, for the payment it belongs to.
 */
public class UploadReceipt {
    public Data data;

    public static class Data {
        public String payment_id;
    }
}
