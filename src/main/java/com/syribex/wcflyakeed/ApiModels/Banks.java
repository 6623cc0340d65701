/*
 * Holds the bank list; each entry chooses its display name by app language, falling back to the
 * English name and then to an empty string.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The banks that take transfers; isSelected marks the one the user picked on screen.
 */
public class Banks {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String bank_id;
        public String name;
        public String name_ar;
        public String logo;
        /**
         * Gson skips transient fields, so this is screen state only and never comes from or goes
         * to the server.
         */
        public transient boolean isSelected;

        public String getBank_id() {
            return bank_id;
        }

        public String getBankName() {
            String bankName = FlyAkeedApp.Companion.getInstance().isEnglish() ? name : name_ar;
            return bankName != null ? bankName : name != null ? name : "";
        }
    }
}
