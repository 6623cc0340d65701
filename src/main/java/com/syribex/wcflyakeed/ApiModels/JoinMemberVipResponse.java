package com.syribex.wcflyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;

/**
 * The result of buying an AkeedHawks membership, with what the chosen payment needs next.
 */
public class JoinMemberVipResponse {
    public Data data;

    public static class Data {
        public String status;
        public double totalAmount;
        public String payment_id;
        public String bank_transfer_id;
        public BankTransferDetails bank_info;
        public int is_3d;
        @SerializedName("3ds_url")
        public String _3ds_url;

    }
}
