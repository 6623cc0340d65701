/*
 * Logs the user out by wiping locally cached user, search and booking state, then restarts the
 * app. The Hilt-injected view model keeps only the Room database, which its single method uses.
 * That method clears or resets shared-preference keys and resets in-memory flags on the
 * application instance. It then empties the listed Room tables inside Coroutines.io and deletes
 * the listed Realm classes in one transaction, and finally hands control to SystemLib.restartApp.
 */
package com.syribex.wcflyakeed.ui.more

import android.content.Context
import androidx.lifecycle.ViewModel
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.ContactInfo
import com.syribex.wcflyakeed.RealmModels.HistoryBooking
import com.syribex.wcflyakeed.RealmModels.InBound
import com.syribex.wcflyakeed.RealmModels.MessageChat
import com.syribex.wcflyakeed.RealmModels.OutBound
import com.syribex.wcflyakeed.RealmModels.Passenger
import com.syribex.wcflyakeed.RealmModels.PassengerBooking
import com.syribex.wcflyakeed.RealmModels.PointsHistory
import com.syribex.wcflyakeed.RealmModels.Segment
import com.syribex.wcflyakeed.RealmModels.Sender
import com.syribex.wcflyakeed.RealmModels.TransactionData
import com.syribex.wcflyakeed.RealmModels.WalletTransaction
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.utils.Coroutines
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoreViewModel @Inject constructor(private val db: AppDatabase) : ViewModel() {

    /**
     * nDuration and loadingSnackbar are not used here. They are passed unchanged to
     * SystemLib.restartApp as the method's last step.
     */
    fun clearCacheDataAndRestart(mContext: Context, nDuration: Int, loadingSnackbar: TSnackbar) {

        // One editor is reused for every edit below. Each apply() commits all changes queued on it
        // since the previous apply(), so removals are flushed by the next apply() call that
        // follows them.
        val spEdit = mContext.getSharedPreferences(mContext.getString(R.string.SHARED_PREF), Context.MODE_PRIVATE).edit()

        //clear USER Data
        spEdit.remove(mContext.getString(R.string.PREF_USER_DATA))
        // The login flag is written as false rather than removed, so readers get an explicit
        // logged-out value. This apply() also commits the user-data removal queued just above.
        spEdit.putBoolean(mContext.getString(R.string.PREF_IS_LOGGED), false).apply()
        spEdit.remove(mContext.getString(R.string.PREF_USER_PROFILE))

        // These removals stay pending until the apply() on the departure-calendar reset further
        // down.
        spEdit.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        spEdit.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))
        spEdit.remove(mContext.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))

        spEdit.remove(mContext.getString(R.string.PREF_CORP_SELECTED))
        spEdit.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))

        spEdit.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_FROM))
        spEdit.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_TO))
        // The calendar dates are reset to 0 instead of being removed. This apply() also commits
        // the airport, passenger, corporate and route removals queued before it.
        spEdit.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), 0).apply()
        spEdit.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0).apply()

        spEdit.remove(mContext.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        // These calls restore the search form defaults: one adult, zero children, zero infants,
        // cabin "E" and the business flag off.
        spEdit.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1).apply()
        spEdit.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0).apply()
        spEdit.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0).apply()
        spEdit.putString(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "E").apply()
        spEdit.putBoolean(mContext.getString(R.string.PREF_SEARCH_IS_BUSINESS), false).apply()

        // The in-memory change-request flag is cleared alongside its persisted keys below.
        FlyAkeedApp.instance?.changeRequest = false;

        spEdit.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        spEdit.remove(mContext.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        // The trailing apply() commits the three removals before it. Without it they would stay
        // only in the editor.
        spEdit.remove(mContext.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST)).apply()


        // These are safe calls, so if FlyAkeedApp.instance is null, the route list and login flags
        // are simply left untouched.
        FlyAkeedApp.instance?.removeNearestRoutesList()
        FlyAkeedApp.instance?.userLogged = false
        FlyAkeedApp.instance?.userLoggedInCsr = false
        SystemLib.clearAkeedCareMenuBadge()
        val realm = RealmLib(mContext)
        // Each DAO call empties one Room table: bookings, passengers, memberships, companies,
        // booking-detail parts, payment cards and hotel history. The calls run inside
        // Coroutines.io rather than directly in this method.
        Coroutines.io {
            db.upcomingBookingsDao.deleteAllUpcomingBookings()
            db.historyBookingsDao.deleteAllHistoryBookings()
            db.hotelBookingsDao.deleteAllHotelBookings()
            db.passengersDao.deleteAllPassengers()
            db.passengersDao.deleteAllMemberships()
            db.passengersDao.deleteAllCompanies()
            db.bookingDetailsDao.deleteAllBookingDetails()
            db.bookingDetailsDao.deleteAllChangeRequestDetails()
            db.bookingDetailsDao.deleteAllCreditCardInBookingDetails()
            db.bookingDetailsDao.deleteAllPaymentDetailsChangeRequest()
            db.bookingDetailsDao.deleteAllEsalPaymentDetails()
            db.bookingDetailsDao.deleteAllCorporateBookingDetails()
            db.bookingDetailsDao.deleteAllCorporatePolicyBookingDetails()
            db.bookingDetailsDao.deleteAllBankTransferDetails()
            db.bookingDetailsDao.deleteAllOutboundFlight()
            db.bookingDetailsDao.deleteAllInboundFlights()
            db.bookingDetailsDao.deleteAllPassengersOfBookingDetails()
            db.bookingDetailsDao.deleteAllAirlinesFromBookingDetails()
            db.creditCardDao.deleteAllPaymentCards()
            db.hotelBookingHistoryDao.deleteAllHotelBookingHistory()
        }

        // Realm's executeTransaction runs the block in a single write transaction on the calling
        // thread, so all these classes are cleared together before the restart.
        realm.realm.executeTransaction { transactionRealm ->
            transactionRealm.delete(Booking::class.java)
            transactionRealm.delete(ContactInfo::class.java)
            transactionRealm.delete(InBound::class.java)
            transactionRealm.delete(OutBound::class.java)
            transactionRealm.delete(Passenger::class.java)
            transactionRealm.delete(PassengerBooking::class.java)
            transactionRealm.delete(Segment::class.java)
            transactionRealm.delete(MessageChat::class.java)
            transactionRealm.delete(Sender::class.java)
            transactionRealm.delete(WalletTransaction::class.java)
            transactionRealm.delete(HistoryBooking::class.java)
            transactionRealm.delete(TransactionData::class.java)
            transactionRealm.delete(PointsHistory::class.java)
        }

        // The restart comes last, after the preferences and Realm data have been cleared.
        SystemLib.restartApp(mContext, nDuration, loadingSnackbar)
    }

}
