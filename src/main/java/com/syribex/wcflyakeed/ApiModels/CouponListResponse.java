/*
 * Holds coupons with code, name and expiry text; the list starts empty.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's voucher codes.
 */
public class CouponListResponse {
    public List<Coupon> data = new ArrayList<>();

    public static class Coupon {
        public String code;
        public String name;
        public String expiration_date;
    }
}
