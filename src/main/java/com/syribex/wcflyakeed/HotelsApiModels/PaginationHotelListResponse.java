/*
 * Holds one page of hotel search results: a status code plus Hotel entries. The list starts empty,
 * so a reply with no hotels can still be iterated.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

import java.util.ArrayList;

public class PaginationHotelListResponse {

    /**
     * statusCode : 200
     * data : [{"HotelId":"100344","HotelName":"Fairmont Makkah Clock Royal Tower","DealsCount":"17","IsPackage":"N","HotelRating":"5","Price":"152.94","Currency":"SAR","FlyAkeed_Points":"38","Provider":"HB","IsSupplier":"N","Commission":"7.5","CancelPolicyText":"Fully Refundable","CancelPolicyType":"text","EditPolicyText":"Editable until 2020-04-10 04:39:24","EditPolicyType":"date","Deleted":false}]
     */

    public int statusCode;
    public ArrayList<Hotel> data = new ArrayList<>();
}
