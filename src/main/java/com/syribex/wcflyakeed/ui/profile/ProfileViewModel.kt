/*
 * Loads the signed-in user's profile and the cached passenger count into LiveData for the profile
 * screen, and wipes all locally stored user data before restarting the app. The profile request is
 * a repository Flow whose Loading, Error and Success results are folded one by one into an
 * immutable ProfileState through copy. Both loads start from the init block, so observers get
 * values without calling anything. The clearing method resets shared preferences and the app
 * singleton's flags, then empties the Room tables and the Realm classes, and only then asks
 * SystemLib to restart.
 */
package com.syribex.wcflyakeed.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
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
import com.syribex.wcflyakeed.data.repositories.DashboardRepository
import com.syribex.wcflyakeed.utils.Coroutines
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.SystemLib

import io.realm.Realm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository, used for the profile request and the passenger cache, and the Room
 * database, whose DAOs are only used when clearing data.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val db: AppDatabase
) : ViewModel() {

    private val TAG = "ProfileViewModel"

    /**
     * Starts from a default ProfileState so every result can copy from an existing value rather
     * than build a new state.
     */
    private val _state: MutableLiveData<ProfileState> = MutableLiveData(ProfileState())
    val state: LiveData<ProfileState> = _state

    /**
     * Reads 0 until the cache read in getGetPassengerCount finishes.
     */
    private val _passengerCountLiveData = MutableLiveData<Int>(0)
    val passengerCountLiveData: LiveData<Int> = _passengerCountLiveData

    /**
     * Properties initialize in declaration order, so this block must stay below both LiveData
     * fields or the loads would write to uninitialized fields.
     */
    init {
        getUserProfile()
        getGetPassengerCount()
    }

    /**
     * Each call starts a new collector in viewModelScope and keeps no Job, so calling it again
     * adds a collector instead of replacing the earlier one. All collectors end when the ViewModel
     * is cleared.
     */
    fun getUserProfile() {
        repository.getUserProfile(
            FlyAkeedApp.instance?.loggedUser?.token ?: "",
            FlyAkeedApp.instance?.defaultLang ?: ""
        )
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        // Keeps the last loaded userProfile and only clears the spinner. A null
                        // message becomes "Unknown Error" so the error field is never null.
                        _state.value = state.value?.copy(isLoading = false, error = result.message ?: "Unknown Error")
                        Log.d(TAG, "getUserProfile: Error: ${result.message}")
                    }
                    is Resource.Loading -> {
                        // Clears any earlier error so a retry does not show a stale message under
                        // the spinner.
                        _state.value = state.value?.copy(isLoading = true, error = "")
                        Log.d(TAG, "getUserProfile: Loading")
                    }
                    is Resource.Success -> {
                        // Resets error as well, so a success after a failed attempt shows no
                        // leftover error.
                        _state.value = state.value?.copy(isLoading = false, userProfile = result.data, error = "")
                        Log.d(TAG, "getUserProfile: Success")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only the list size is kept, so each call runs one cache read in viewModelScope. That scope
     * dispatches on the main thread, which allows setting value directly.
     */
    private fun getGetPassengerCount() {
        viewModelScope.launch {
            _passengerCountLiveData.value = repository.getAllPassengersFromCache().size
        }
    }
    @SuppressLint("ApplySharedPref")
    fun clearCacheDataAndRestart(mContext: Context,nDuration: Int, loadingSnackbar: TSnackbar) {

        //Clear Shared Preferences
        val sharedPref: SharedPreferences =
            mContext.getSharedPreferences(mContext.getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        // One editor gathers every edit below. Each chained apply() writes the edits made so far,
        // and the same editor keeps collecting later edits.
        val editor = sharedPref.edit()
        editor.remove(mContext.getString(R.string.PREF_USER_DATA))
        editor.putBoolean(mContext.getString(R.string.PREF_IS_LOGGED), false).apply()
        editor.remove(mContext.getString(R.string.PREF_USER_PROFILE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))
        editor.remove(mContext.getString(R.string.PREF_CORP_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_FROM))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_TO))
        // The search defaults are written, not removed: departure and return dates 0, one adult,
        // no children or infants, cabin "E", business off.
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), 0).apply()
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0).apply()
        editor.remove(mContext.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1).apply()
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0).apply()
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0).apply()
        editor.putString(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "E").apply()
        editor.putBoolean(mContext.getString(R.string.PREF_SEARCH_IS_BUSINESS), false).apply()
        // The in-memory change-request flag is reset together with the change-request keys below,
        // so both sources agree.
        FlyAkeedApp.instance?.changeRequest = false
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        editor.remove(mContext.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST))
        // This final apply() writes the removals made after the last chained apply(), including
        // both change-request keys.
        editor.apply()
        // The singleton's cached routes and login flags are cleared to match the preferences. If
        // instance is null, these calls are skipped.
        FlyAkeedApp.instance?.removeNearestRoutesList()
        FlyAkeedApp.instance?.userLogged = false
        FlyAkeedApp.instance?.userLoggedInCsr = false

        //Hide Badge Icon
        SystemLib.clearAkeedCareMenuBadge()

        //Clear Realm
        val realmConfig = RealmLib(mContext)
        // The Room tables are emptied inside Coroutines.io. Each DAO call clears one table group,
        // so a new cached table needs its own line here.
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
            db.carDriverDao.deleteAllCarDrivers()
            db.relationshipManagerDao.deleteAllRelationshipManagers()
            db.busInstructionDao.deleteAllBusInstructions()
        }
        // executeTransaction commits all of these deletes together. If one delete throws, Realm
        // cancels the transaction, so no partial wipe is committed.
        realmConfig.getRealm().executeTransaction { realm: Realm?  ->
            realm?.delete(Booking::class.java);
            realm?.delete(ContactInfo::class.java);
            realm?.delete(InBound::class.java);
            realm?.delete(OutBound::class.java);
            realm?.delete(Passenger::class.java);
            realm?.delete(PassengerBooking::class.java);
            realm?.delete(Segment::class.java);
            // Chat messages and their senders are cleared along with the booking, wallet and
            // points records.
            realm?.delete(MessageChat::class.java);
            realm?.delete(Sender::class.java);
            realm?.delete(WalletTransaction::class.java);
            realm?.delete(HistoryBooking::class.java);
            realm?.delete(TransactionData::class.java);
            // PointsHistory is the last of the thirteen Realm classes deleted. The app restart is
            // requested only after this transaction returns.
            realm?.delete(PointsHistory::class.java);
        }

        //Restart App
        SystemLib.restartApp(mContext, nDuration, loadingSnackbar)
    }
}
