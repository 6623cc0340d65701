/*
 * Holds the parsed reply to adding a guest. It carries a status code and a Data object with an
 * error flag, the new passenger id, the stored guest record and a result code.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

public class AddGuestResponse {

    /**
     * statusCode : 200
     * data : {"error":false,"passengerid":"336125","data":{"CountryId":"SA","CountryName":"Saudi Arabia","IsFamilyName":false,"MiddleName":"N.A","NationalityId":"SA","NationalityName":"Saudi Arabia","PassportExpiryDate":"2023-11-10T11:57:24","PassportNumber":"0","RoomName":"Adult","Title":"Mr.","User_id":2441},"code":"guest_added_successfully"}
     */

    public int statusCode;
    public AddGuestResponse.Data data;

    public class Data {
        /**
         * error : false
         * passengerid : 336125
         * data : {"CountryId":"SA","CountryName":"Saudi Arabia","IsFamilyName":false,"MiddleName":"N.A","NationalityId":"SA","NationalityName":"Saudi Arabia","PassportExpiryDate":"2023-11-10T11:57:24","PassportNumber":"0","RoomName":"Adult","Title":"Mr.","User_id":2441}
         * code : guest_added_successfully
         */

        public boolean error;
        /**
         * Kept as a String, since the sample reply sends the id as quoted digits.
         */
        public String passengerid;
        /**
         * Uses the same GuestsResponse.Guest type as guest lists and UpdateGuestResponse, so an
         * added guest can be handled like any listed guest.
         */
        public GuestsResponse.Guest data;
        public String code;
    }
}
