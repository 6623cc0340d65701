package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The terms and conditions page, as HTML in English and Arabic.
 */
public class TermsAndConditionResponse {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String content;
        public String content_ar;
    }
}
