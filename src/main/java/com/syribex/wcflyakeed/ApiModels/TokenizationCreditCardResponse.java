package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed fields of the payment gateway's card tokenization form, and the card BINs that are
 * mada cards.
 */
public class TokenizationCreditCardResponse {
    public Data data;

    public static class Data {
        public String service_url;
        public String service_command;
        public String access_code;
        public String merchant_identifier;
        public String merchant_reference;
        public String currency;
        public String merchant_extra;
        public String language;
        public String return_url;
        public String signature;
        public List<String> mada_bins = new ArrayList<>();
    }
}
