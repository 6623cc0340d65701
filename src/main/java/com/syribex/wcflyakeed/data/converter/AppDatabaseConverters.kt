/*
 * Stores four model objects in Room columns as JSON text. Each model has a pair of converters, one
 * parsing a column string into the object and one writing the object back out, both through the
 * injected JsonParser. Every converter passes null straight through, and each builds a TypeToken
 * for its model so that the parser receives the exact target type.
 */
package com.syribex.wcflyakeed.data.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelInformation
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.PaymentDetails
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriverDetails
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManagerDetails
import com.syribex.wcflyakeed.utils.parser.JsonParser

/**
 * Because of this annotation, Room does not construct the class itself; an instance holding a
 * JsonParser has to be handed to the database builder with addTypeConverter.
 */
@ProvidedTypeConverter
class AppDatabaseConverters(private val jsonParser: JsonParser) {

    /**
     * Room chooses converters by parameter and return type, so reading a HotelInformation column
     * uses this method and writing one uses the matching to-converter below.
     */
    @TypeConverter
    fun fromHotelInformationJson(value:String?): HotelInformation?{
        // A SQL NULL column returns null without calling the parser.
        if( value == null){
            return null
        }
        // Creating an anonymous TypeToken subclass is how the Type object for HotelInformation is
        // obtained.
        val type = object: TypeToken<HotelInformation>(){}.type
        return jsonParser.fromJson(value, type)
    }


    @TypeConverter
    fun toHotelInformationJson(hotelInformation:HotelInformation?):String?{
        // A null object is written as SQL NULL, which mirrors the from-converter.
        if( hotelInformation == null){
            return null
        }
        val type = object: TypeToken<HotelInformation>(){}.type
        return jsonParser.toJson(hotelInformation, type)
    }
    @TypeConverter
    fun fromPaymentDetailsJson(value:String?): PaymentDetails?{
        if( value == null){
            return null
        }
        val type = object: TypeToken<PaymentDetails>(){}.type
        return jsonParser.fromJson(value, type)
    }

    @TypeConverter
    fun toPaymentDetailsJson(paymentDetails:PaymentDetails?):String?{
        if( paymentDetails == null){
            return null
        }
        val type = object: TypeToken<PaymentDetails>(){}.type
        return jsonParser.toJson(paymentDetails, type)
    }

    @TypeConverter
    fun fromCarDriverDetailsJson(value:String?): CarDriverDetails?{
        if( value == null){
            return null
        }
        val type = object: TypeToken<CarDriverDetails>(){}.type
        return jsonParser.fromJson(value, type)
    }

    @TypeConverter
    fun toCarDriverDetailsJson(carDriverDetails:CarDriverDetails?):String?{
        if( carDriverDetails == null){
            return null
        }
        val type = object: TypeToken<CarDriverDetails>(){}.type
        return jsonParser.toJson(carDriverDetails, type)
    }

    @TypeConverter
    fun fromRelationshipManagerDetailsJson(value:String?): RelationshipManagerDetails?{
        if( value == null){
            return null
        }
        val type = object: TypeToken<RelationshipManagerDetails>(){}.type
        return jsonParser.fromJson(value, type)
    }

    @TypeConverter
    fun toRelationshipManagerDetailsJson(relationshipManagerDetails:RelationshipManagerDetails?):String?{
        if( relationshipManagerDetails == null){
            return null
        }
        val type = object: TypeToken<RelationshipManagerDetails>(){}.type
        return jsonParser.toJson(relationshipManagerDetails, type)
    }
}
