/*
 * Declares the app's Room database, listing every entity table and exposing one DAO per data area.
 * Callers get it by invoking the companion with a Context. The first call builds it, and later
 * calls return that same instance. Raising the version with no migrations wipes and rebuilds the
 * stored tables.
 */
package com.syribex.wcflyakeed.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syribex.wcflyakeed.data.dao.BookingDetailsDao
import com.syribex.wcflyakeed.data.dao.BusInstructionDao
import com.syribex.wcflyakeed.data.dao.CarDriverDao
import com.syribex.wcflyakeed.data.dao.CreditCardDao
import com.syribex.wcflyakeed.data.dao.EsalPaymentDetailsDao
import com.syribex.wcflyakeed.data.dao.HistoryBookingsDao
import com.syribex.wcflyakeed.data.dao.HotelBookingHistoryDao
import com.syribex.wcflyakeed.data.dao.HotelBookingsDao
import com.syribex.wcflyakeed.data.dao.PassengersDao
import com.syribex.wcflyakeed.data.dao.RelationshipManagerDao
import com.syribex.wcflyakeed.data.dao.UpcomingBookingsDao
import com.syribex.wcflyakeed.data.entities.*
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager

/**
 * Version 8 must be raised whenever a listed entity changes; exportSchema false means no schema
 * file is written for checking migrations.
 */
@Database(
    entities = [UpcomingBookings::class, HistoryBookings::class, HotelBookings::class, Passengers::class,
        PassengerMembership::class, Company::class, BookingDetails::class, CreditCardInBookingDetails::class,
        ChangeRequestDetails::class, PaymentDetailsChangeRequest::class, EsalPaymentDetails::class,
        CorporateBookingDetails::class, CorporatePolicyBookingDetails::class, BankTransferDetails::class,
        OutboundFlight::class, InboundFlights::class, PassengersOfBookingDetails::class,
        AirlinesFromBookingDetails::class, CreditCards::class, HotelBookingHistory::class, CarDriver::class,
        RelationshipManager::class, BusInstruction::class
    ], version = 8,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {


    abstract val upcomingBookingsDao: UpcomingBookingsDao
    abstract val hotelBookingsDao: HotelBookingsDao
    abstract val hotelBookingHistoryDao: HotelBookingHistoryDao
    abstract val historyBookingsDao: HistoryBookingsDao
    abstract val relationshipManagerDao: RelationshipManagerDao


    abstract val bookingDetailsDao: BookingDetailsDao
    abstract val passengersDao: PassengersDao
    abstract val carDriverDao: CarDriverDao
    abstract val busInstructionDao: BusInstructionDao
    abstract val creditCardDao: CreditCardDao
    abstract val esalPaymentDetailsDao: EsalPaymentDetailsDao

    companion object { //singleton

        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the first check avoids locking once the database is built, and
         * the second check inside synchronized stops two threads that both saw null from building
         * two databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * applicationContext keeps the database from holding on to an Activity; because no
         * migrations are registered, opening an older stored version drops and recreates every
         * table, discarding all cached data.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "FlyAkeed.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
