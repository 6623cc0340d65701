package com.syribex.wcflyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

/**
 * The result of paying the fees of a change request: the part paid by wallet and the rest.
 */
public class ChangeRequestPaymentResponse {
    public Data data;

    public static class Data {
        public String payment_id;
        public double total_2;
        public double paidWallet;
        public boolean is3dSecure;
        @SerializedName("3ds_url")
        public String _3ds_url;
        public EsalPaymentDetails esal_payments;
    }
}
