/*
 * Holds the reply to updating a guest: a status code and the saved guest record, typed like the
 * guest inside AddGuestResponse.Data.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

public class UpdateGuestResponse {

    /**
     * statusCode : 200
     * data : {"Title":"Ms","RoomName":"Adult","Jobtitle":"","EmployerName":"N.A","NationalityId":"DIA","NationalityName":"DIA","Location":"DEW","PlaceOfBirth":"DIA","DOB":"1974-07","PlaceOfIssue":"DIA","PassportExpiryDate":"2024-10","ZipCode":0,"User_id":2441,"Pass_id":0,"Sex":"male","PassportNumber":"111111111","CountryId":"DIA","CountryName":"DIA","IsFamilyName":false,"Address":"DEW","city":"DEW","country":"DIA","MiddleName":"N.A"}
     */

    public int statusCode;
    public GuestsResponse.Guest data;
}
