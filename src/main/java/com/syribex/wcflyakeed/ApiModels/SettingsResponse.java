/*
 * Wraps the backend settings in Data: boolean feature switches, the external mobile web URL, the
 * call center number and category names. Getters are provided only for the master pricer switch
 * and the URL.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.List;

/**
 * The backend's feature switches and links; the app caches the whole response as JSON.
 */
public class SettingsResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A field and a method share this name; Java allows this because fields and methods have
         * separate namespaces.
         */
        public boolean isEnableMasterPricer;
        public boolean isEnableWallet;
        public boolean isEnablePoints;
        public boolean isEnableHotels;
        public boolean isEnableHawk;
        public boolean isEnableBank;
        public boolean isEnableShare;
        public boolean isEnableSadad;
        public String prodUrlExternalMobileWeb;
        public String FA_CALL_CENTER_NUMBER;
        public List<String> dynamicCategories;

        public boolean isEnableMasterPricer() {
            return isEnableMasterPricer;
        }

        public String getProdUrlExternalMobileWeb() {
            return prodUrlExternalMobileWeb;
        }
    }
}
