package com.syribex.wcflyakeed.HotelsApiModels;

import java.util.ArrayList;

/**
 * Envelope for a hotel booking: the booking id, the payment record, a status message and code, and
 * optionally the booked hotel.
 */
public class BookingHotelResponse {


    /**
     * statusCode : 200
     * data : {"bookingid":"20200707133009","payment_details":{"error":false,"paymentID":"120200707133000","flyakeedpaymentID":"196DA046203320","payment_details":{"date_created":"2020-07-05","status":"none","userid":"1  ","gateway":"Credit Card","type":"authorize","amount":"9462.25","currency":"SAR"}},"message":"pending","code":"SUC200"}
     */

    public int statusCode;
    public Data data;

    public class Data {
        /**
         * bookingid : 20200707133009
         * payment_details : {"error":false,"paymentID":"120200707133000","flyakeedpaymentID":"196DA046203320","payment_details":{"date_created":"2020-07-05","status":"none","userid":"1  ","gateway":"Credit Card","type":"authorize","amount":"9462.25","currency":"SAR"}}
         * message : pending
         * code : SUC200
         */

    public String bookingid;
    /**
     * Payment data nests twice: PaymentDetails holds the gateway ids, and its own payment_details
     * (PaymentDetails2) holds the amount and currency.
     */
    public PaymentDetails payment_details;
    public String message;
    public String code;
    /**
     * Absent from the sample; it is filled only when the response carries hotel details under a
     * nested data key.
     */
    public BookingHotelResponse.Data2 data;
    }


        /**
         * error : false
         * paymentID : 120200707133000
         * flyakeedpaymentID : 196DA046203320
         * payment_details : {"date_created":"2020-07-05","status":"none","userid":"1  ","gateway":"Credit Card","type":"authorize","amount":"9462.25","currency":"SAR"}
         */

        public class PaymentDetails {
            public boolean error;
            /**
             * Both ids are Strings because they are long digit runs, e.g. "120200707133000" is
             * about 1.2e14, well past the int range.
             */
            public String paymentID;
            public String flyakeedpaymentID;
            public BookingHotelResponse.PaymentDetails2 payment_details;
        }

        /**
         * date_created : 2020-07-05
         * status : none
         * userid : 1
         * gateway : Credit Card
         * type : authorize
         * amount : 9462.25
         * currency : SAR
         */

        public class PaymentDetails2 {
            public String date_created;
            public String status;
            /**
             * The sample value carries trailing spaces ("1  "), so trim it before comparing it
             * with a numeric user id.
             */
            public String userid;
            public String gateway;
            public String type;
            /**
             * Decimal text such as "9462.25", in the unit given by currency; parse it before doing
             * arithmetic.
             */
            public String amount;
            public String currency;
        }



        /**
         * HotelId : BMH223C4
         * HotelName : Remaz
         * HotelRating : 3
         * Description : Bellmont Hotel Group unveils all new modern contemporary hotel in the heart of Historical old Riyadh city offering international a home away from home in an extremely friendly, personalised and service oriented.
         * latitude : 24.6764620
         * longitude : 46.7298770
         * Message : No Remarks
         * StartTime : 13:00
         * EndTime : 11:00
         * Amenities : {"HotelAmenities":[{"AmenityName":"Banquet Hall"},{"AmenityName":"Bar"},{"AmenityName":"Barber Shop"},{"AmenityName":"Boiler"},{"AmenityName":"Cafeteria"},{"AmenityName":"Coffee"},{"AmenityName":"Foreign Exchange"},{"AmenityName":"Garden"},{"AmenityName":"Generator"},{"AmenityName":"Laundry Services"},{"AmenityName":"Lobby Hall"},{"AmenityName":"Mosque"},{"AmenityName":"Outdoor Gym"},{"AmenityName":"Parking"},{"AmenityName":"Pick Up and Drop"},{"AmenityName":"Reception"},{"AmenityName":"Restaurant"},{"AmenityName":"Rooftop"},{"AmenityName":"Swimming Pool"},{"AmenityName":"Transport"}],"RoomAmenities":[{"RoomAmenityName":"Accommodation for five AC"},{"RoomAmenityName":"Accommodation in room AC"},{"RoomAmenityName":"Accommodation in room Refrigerator"},{"RoomAmenityName":"Accommodation in room Shower"},{"RoomAmenityName":"Accommodation in room Telephone"},{"RoomAmenityName":"Accommodation in room TV"},{"RoomAmenityName":"Breakfast"},{"RoomAmenityName":"Dinner"},{"RoomAmenityName":"Iron"},{"RoomAmenityName":"Lunch"},{"RoomAmenityName":"Non Smoking"},{"RoomAmenityName":"Smoking"}]}
         * SectionSelection : {"SectionUniqueId":"RS842484","RoomDetails":[],"DisplayRoomRate":"9462.25","Type":"Cart","RoomRates":[{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Full Board","ClassUniqueId":"RC845527","RoomRate":8382.562500000001,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Half Board","ClassUniqueId":"RC845528","RoomRate":8007.062500000001,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Bread Breakfast","ClassUniqueId":"RC845529","RoomRate":6626.125,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Room only","ClassUniqueId":"RC846978","RoomRate":9462.25,"NumberOfRooms":1,"Available":false}]}
         */

        public class Data2 {
            public String HotelId;
            public String HotelName;
            public String HotelAddress;
            /**
             * Numeric in meaning but typed as a String, e.g. "3".
             */
            public String HotelRating;
            public String Description;
            /**
             * Coordinates arrive as decimal strings, e.g. "24.6764620" and "46.7298770"; parse
             * both before using them as a position.
             */
            public String latitude;
            public String longitude;
            public String Message;
            /**
             * StartTime and EndTime are "HH:mm" strings. In the sample StartTime 13:00 is later
             * than EndTime 11:00, so they must not be read as a start before an end on the same
             * day.
             */
            public String StartTime;
            public String EndTime;
            public String website;
            public String email;
            public BookingHotelResponse.Amenities Amenities;
            public ArrayList<BookingHotelResponse.HotelImage> HotelImages= new ArrayList<>();
            public BookingHotelResponse.SectionSelection SectionSelection;
        }

        /**
         * HotelAmenities : [{"AmenityName":"Banquet Hall"},{"AmenityName":"Bar"},{"AmenityName":"Barber Shop"},{"AmenityName":"Boiler"},{"AmenityName":"Cafeteria"},{"AmenityName":"Coffee"},{"AmenityName":"Foreign Exchange"},{"AmenityName":"Garden"},{"AmenityName":"Generator"},{"AmenityName":"Laundry Services"},{"AmenityName":"Lobby Hall"},{"AmenityName":"Mosque"},{"AmenityName":"Outdoor Gym"},{"AmenityName":"Parking"},{"AmenityName":"Pick Up and Drop"},{"AmenityName":"Reception"},{"AmenityName":"Restaurant"},{"AmenityName":"Rooftop"},{"AmenityName":"Swimming Pool"},{"AmenityName":"Transport"}]
         * RoomAmenities : [{"RoomAmenityName":"Accommodation for five AC"},{"RoomAmenityName":"Accommodation in room AC"},{"RoomAmenityName":"Accommodation in room Refrigerator"},{"RoomAmenityName":"Accommodation in room Shower"},{"RoomAmenityName":"Accommodation in room Telephone"},{"RoomAmenityName":"Accommodation in room TV"},{"RoomAmenityName":"Breakfast"},{"RoomAmenityName":"Dinner"},{"RoomAmenityName":"Iron"},{"RoomAmenityName":"Lunch"},{"RoomAmenityName":"Non Smoking"},{"RoomAmenityName":"Smoking"}]
         */

        public class Amenities {
            public ArrayList<BookingHotelResponse.HotelAmenity> HotelAmenities= new ArrayList<>();
            public ArrayList<BookingHotelResponse.RoomAmenity> RoomAmenities= new ArrayList<>();
        }

        /**
         * AmenityName : Banquet Hall
         */

        public class HotelAmenity {
            public String AmenityName;
        }

        /**
         * RoomAmenityName : Accommodation for five AC
         */

        public class RoomAmenity {
            public String RoomAmenityName;
        }

        public class HotelImage {
            public String ThumbnailUrl;
            public String BigUrl;
        }

        /**
         * SectionUniqueId : RS842484
         * RoomDetails : []
         * DisplayRoomRate : 9462.25
         * Type : Cart
         * RoomRates : [{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Full Board","ClassUniqueId":"RC845527","RoomRate":8382.562500000001,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Half Board","ClassUniqueId":"RC845528","RoomRate":8007.062500000001,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Bread Breakfast","ClassUniqueId":"RC845529","RoomRate":6626.125,"NumberOfRooms":1,"Available":false},{"NumberOfAdults":"3","NumberOfChild":"0","RoomType":"Club Delux Room Suite","MealBasis":"Meal plan for Room only","ClassUniqueId":"RC846978","RoomRate":9462.25,"NumberOfRooms":1,"Available":false}]
         */

        public class SectionSelection {
            public String SectionUniqueId;
            /**
             * Text, not a number. In the sample it equals the highest RoomRates entry (9462.25,
             * the "Room only" plan) and the payment amount "9462.25".
             */
            public String DisplayRoomRate;
            public String Type;
            /**
             * Typed as Object because the samples only show an empty array; any items would parse
             * as untyped values.
             */
            public ArrayList<Object> RoomDetails= new ArrayList<>();
            public ArrayList<BookingHotelResponse.RoomRate> RoomRates= new ArrayList<>();
        }

        /**
         * NumberOfAdults : 3
         * NumberOfChild : 0
         * RoomType : Club Delux Room Suite
         * MealBasis : Meal plan for Full Board
         * ClassUniqueId : RC845527
         * RoomRate : 8382.562500000001
         * NumberOfRooms : 1
         * Available : false
         */

        public class RoomRate {
            /**
             * Adult and child counts are Strings ("3", "0"), while NumberOfRooms is an int.
             */
            public String NumberOfAdults;
            public String NumberOfChild;
            public String RoomType;
            public String MealBasis;
            public String ClassUniqueId;
            /**
             * A double that can carry floating-point noise, e.g. 8382.562500000001; round it or
             * format it before showing or comparing it.
             */
            public double RoomRate;
            public int NumberOfRooms;
            public String Available;
        }

}
