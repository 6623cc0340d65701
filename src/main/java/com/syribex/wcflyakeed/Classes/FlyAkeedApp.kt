/*
 * The application object, which holds process-wide state and the helpers the screens share.
 * onCreate sets the static instance, configures Realm, and starts each third-party SDK inside its
 * own try so that one failure doesn't stop the start. It then opens the chat socket and starts the
 * airline and route loads. Some state lives in the shared preferences file and survives a restart:
 * the user, currency, passenger counts, dates, cabin, routes, corporate choice and badge count.
 * Other state lives only in fields and is lost with the process: results, chosen flights, hotel
 * state and the session id. Network methods enqueue Retrofit calls and write their results into
 * these fields or preferences when the response comes. Many properties also have get/set functions
 * or JvmName getters, so Java and Kotlin callers read the same value.
 */
package com.syribex.wcflyakeed.Classes

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.syribex.wcflyakeed.data.preference.KEY_RECENT_COST_CENTERS
import com.google.gson.reflect.TypeToken
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.syribex.wcflyakeed.ApiModels.AirlineListResponse
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.wcflyakeed.ApiModels.ExcludeAirportsResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.MessageChatResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionListResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.FlyAkeedRealmMigration
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.HotelsApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.NetworkConnectionInterceptor
import com.syribex.wcflyakeed.network.SocketApi
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.enums.FlightType
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The application: the app-wide state (logged user, settings, language, currency, colour theme, the
 * flight and hotel search in progress, badges), the backend clients and the helpers the screens share.
 */
@HiltAndroidApp
class FlyAkeedApp : Hilt_FlyAkeedApp() {

    /**
     * instance is filled in onCreate, so any static access made before the application starts
     * finds it null.
     */
    companion object {
        @JvmField var instance: FlyAkeedApp? = null
        /**
         * Throws a NullPointerException if called before onCreate has run.
         */
        @JvmStatic fun getInstance(): FlyAkeedApp = instance!!

        /** Airlines bookable in the app, by upper-case IATA code. */
        @JvmField val hmBookableAirlines = HashMap<String, AirlineListResponse.Data>()
        /**
         * The map is filled by loadBookableAirlines and stays empty until its response arrives.
         */
        @JvmStatic fun getHmBookableAirlines() = hmBookableAirlines

        /**
         * These keys are fixed strings. The other keys are read from string resources through
         * pref.
         */
        private const val PREF_GUEST_TOKEN = "PREF_GUEST_TOKEN"
        private const val PREF_DEVICE_DETAILS = "PREF_DEVICE_DETAILS"
        private const val PREF_AUTO_RENEW_HAWKS = "PREF_AUTO_RENEW_HAWKS"
        private const val PREF_APP_RATED = "PREF_APP_RATED"
        private const val PREF_APP_RATED_POSITIVE = "PREF_APP_RATED_POSITIVE"
        private const val PREF_APP_RATE_LATER = "PREF_APP_RATE_LATER"
        private const val PREF_APP_RATE_AT = "PREF_APP_RATE_AT"
    }

    private val gson = Gson()
    /**
     * Opened on every access from the file named by the resource. Android returns the same cached
     * instance for the same name.
     */
    private val prefs: SharedPreferences get() = getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE)
    private fun pref(res: Int) = getString(res)
    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    /**
     * Returns null when the key is missing. Text that Gson cannot parse makes it throw.
     */
    private fun <T> readJson(key: String, type: Class<T>): T? = prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    // Backend clients
    @get:JvmName("api") val api: FlyAkeedApi by lazy { FlyAkeedApi(NetworkConnectionInterceptor(this)) }
    /**
     * Each client is built on first use, with its own connection interceptor.
     */
    @get:JvmName("newApi") val newApi: MultiPricerApi by lazy { MultiPricerApi(NetworkConnectionInterceptor(this)) }
    @get:JvmName("hotelsApi") val hotelsApi: HotelsApi by lazy { HotelsApi(NetworkConnectionInterceptor(this)) }
    @get:JvmName("socketApi") val socketApi: SocketApi by lazy { SocketApi(NetworkConnectionInterceptor(this)) }
    fun getApi() = api
    fun getNewApi() = newApi
    fun getHotelsApi() = hotelsApi
    fun getSocketApi() = socketApi

    /**
     * Set in onCreate. Reading it before then throws.
     */
    lateinit var akeedCareSocket: AkeedCareSocket

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run by the later steps can already call getInstance.
        instance = this
        Realm.init(this)
        // Realm compares this schema version with the stored database's version and runs
        // FlyAkeedRealmMigration on older files. Any change to the Realm models must raise it.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().schemaVersion(47).migration(FlyAkeedRealmMigration()).build()
        )
        // The analytics, social and push SDKs need their servers; the app starts without them.
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            Log.e("FlyAkeedApp", "Firebase start failed", e)
        }
        try {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        } catch (e: Exception) {
            Log.e("FlyAkeedApp", "Facebook start failed", e)
        }
        // OneSignal catches its own start errors inside initializeOneSignal.
        initializeOneSignal()
        akeedCareSocket = AkeedCareSocket(this)
        // Asynchronous: hmBookableAirlines stays empty until the response arrives.
        loadBookableAirlines()
        @Suppress("DEPRECATION") AsyncLoadRoutesFromJson(this).execute()
    }

    // Language, currency, theme

    @get:JvmName("defaultLang") val defaultLang: String get() = LocaleManager.getLanguage(this)
    fun getDefaultLang() = defaultLang
    /**
     * Exact match only, so a value like en-US counts as not English.
     */
    @get:JvmName("englishLanguage") val isEnglish: Boolean get() = defaultLang == "en"
    fun isEnglish() = isEnglish

    /**
     * Uses the saved currency JSON first, then SAR from SystemLib's list. It is null if neither
     * exists.
     */
    @get:JvmName("defaultCurrency") val defaultCurrency: Currency?
        get() = readJson(pref(R.string.PREF_CURRENCY_JSON), Currency::class.java)
            ?: SystemLib.lstCurrencies.firstOrNull { it.code == "SAR" }
    fun getDefaultCurrency() = defaultCurrency
    fun saveDefaultCurrency(currency: Currency) = putString(pref(R.string.PREF_CURRENCY_JSON), gson.toJson(currency))
    /**
     * The profile's currency code wins over the default. A profile with USD gives USD even when
     * SAR is saved.
     */
    val userCurrency: String? get() = loggedUser?.userProfile?.data?.currency ?: defaultCurrency?.code

    /**
     * Kept in memory only, so it resets to FLYAKEED each time the process starts. The colour
     * getters below read it on every call, so a change shows at the next lookup.
     */
    @JvmField var appColorTheme = AppTheme.FLYAKEED
    fun getAppColorTheme() = appColorTheme
    val userAppTheme get() = appColorTheme
    @JvmField var isRamadanTheme = false

    @get:JvmName("primaryColor") val primaryColorRes get() = appColorTheme.primaryColorRes
    @get:JvmName("statusBarColor") val statusBarColorRes get() = appColorTheme.statusBarColorRes
    @get:JvmName("secondaryColor") val secondaryColorRes get() = appColorTheme.secondaryColorRes
    @get:JvmName("tertiaryColor") val tertiaryColorRes get() = appColorTheme.tertiaryColorRes
    @get:JvmName("fourthColor") val fourthColor get() = appColorTheme.fourthColor
    @get:JvmName("fifthColor") val fifthColor get() = appColorTheme.fifthColor
    @get:JvmName("sixthColor") val sixthColor get() = appColorTheme.sixthColor
    @get:JvmName("eighthColor") val eighthColor get() = appColorTheme.eighthColor
    @get:JvmName("ninthColor") val ninthColor get() = appColorTheme.ninthColor
    @get:JvmName("twelfthColor") val twelfthColor get() = appColorTheme.twelfthColor
    @get:JvmName("thirtheenthColor") val thirtheenthColor get() = appColorTheme.thirtheenthColor
    fun getPrimaryColorRes() = primaryColorRes
    fun getStatusBarColorRes() = statusBarColorRes
    fun getSecondaryColorRes() = secondaryColorRes
    fun getFourthColor() = fourthColor
    fun getFifthColor() = fifthColor
    fun getEighthColor() = eighthColor
    fun getNinthColor() = ninthColor
    fun getTwelfthColor() = twelfthColor
    fun getThirtheenthColor() = thirtheenthColor

    // The user

    private var cachedUserJson: String? = null
    /**
     * Together with cachedUserJson, avoids parsing the user JSON on every read.
     */
    private var cachedUser: LoginOtpResponse.User? = null

    /** The signed-in user, kept as JSON in the shared preferences; the same object until it is saved again. */
    @get:JvmName("loggedUser") val loggedUser: LoginOtpResponse.User?
        get() {
            val json = prefs.getString(pref(R.string.PREF_USER_DATA), null)
            // Parses again only when the stored text differs from the last text seen. That
            // happens, for example, after removeUserToPreferences drops the key. Otherwise every
            // call returns the same instance, so changes made to it are seen by other readers even
            // before it is saved.
            if (json != cachedUserJson) {
                cachedUserJson = json
                cachedUser = json?.let { gson.fromJson(it, LoginOtpResponse.User::class.java) }
            }
            return cachedUser
        }
    fun getLoggedUser() = loggedUser

    /**
     * The cache is updated before the asynchronous apply, so a read right after sees the new user.
     * A null user removes the JSON and sets the logged flag to false.
     */
    fun saveLoggedUser(user: LoginOtpResponse.User?) {
        val json = user?.let { gson.toJson(it) }
        cachedUserJson = json
        cachedUser = user
        prefs.edit().putString(pref(R.string.PREF_USER_DATA), json).putBoolean(pref(R.string.PREF_IS_LOGGED), user != null).apply()
    }

    /**
     * Needs both the flag and a readable saved user. The setter only writes the flag, so setting
     * it to true without a saved user still reads false.
     */
    var userLogged: Boolean
        get() = prefs.getBoolean(pref(R.string.PREF_IS_LOGGED), false) && loggedUser != null
        set(value) = prefs.edit().putBoolean(pref(R.string.PREF_IS_LOGGED), value).apply()
    @get:JvmName("userLoggedNow") val isUserLogged get() = userLogged
    fun isUserLogged() = userLogged

    /**
     * Uses the same file as prefs. After the user key is removed, the next loggedUser read drops
     * the cached user.
     */
    fun removeUserToPreferences(context: Context, key: String) =
        context.getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE).edit().remove(key).apply()

    private var participantType: String? = null
    /**
     * Kept in memory only. participant_type falls back to the profile when this is null.
     */
    fun setParticipant_type(type: String?) { participantType = type }
    /** Set at sign-in, else read from the saved user's profile, so they hold after the app restarts. */
    val participant_type get() = participantType ?: loggedUser?.userProfile?.data?.participant_type
    @get:JvmName("generalFan") val isGeneralFan get() = loggedUser?.userProfile?.data?.is_general_fans == true
    fun isGeneralFan() = isGeneralFan

    /** The device as registered with the backend (its id is sent at logout). */
    var deviceDetails: DeviceDetailsResponse?
        get() = readJson(PREF_DEVICE_DETAILS, DeviceDetailsResponse::class.java)
        set(value) = putString(PREF_DEVICE_DETAILS, value?.let { gson.toJson(it) })
    /**
     * Stored as JSON, so each read parses a new object.
     */
    var settings: SettingsResponse?
        @JvmName("settings") get() = readJson(pref(R.string.PREF_DYNAMIC_SETTINGS), SettingsResponse::class.java)
        set(value) = putString(pref(R.string.PREF_DYNAMIC_SETTINGS), gson.toJson(value))
    fun getSettings() = settings

    /**
     * Kept in memory only, like the subscription list below.
     */
    var banksLocal: Banks? = null
        @JvmName("banksLocal") get
        @JvmName("banksLocal") set
    fun getBanksLocal() = banksLocal
    fun setBanksLocal(banks: Banks?) { banksLocal = banks }

    private var subscriptionList: SubscriptionListResponse? = null
    fun getSubscriptionList() = subscriptionList
    fun saveSubscriptionList(list: SubscriptionListResponse?) { subscriptionList = list }

    /**
     * Only written here; this class never reads it back.
     */
    fun saveAutoRenewingAkeedHawks(isAutoRenew: Boolean) = prefs.edit().putBoolean(PREF_AUTO_RENEW_HAWKS, isAutoRenew).apply()

    var isAkeedMilesTutsDisplayed: Boolean
        get() = prefs.getBoolean(pref(R.string.PREF_AKEEDMILES_TUTS), false)
        set(value) = prefs.edit().putBoolean(pref(R.string.PREF_AKEEDMILES_TUTS), value).apply()

    /**
     * Read by checkNextScheduleAppRate, which never shows the prompt again once this is true.
     */
    var isAppRated: Boolean
        get() = prefs.getBoolean(PREF_APP_RATED, false)
        set(value) = prefs.edit().putBoolean(PREF_APP_RATED, value).apply()
    var isAppRatedPositive: Boolean
        get() = prefs.getBoolean(PREF_APP_RATED_POSITIVE, false)
        set(value) = prefs.edit().putBoolean(PREF_APP_RATED_POSITIVE, value).apply()
    /** Set when the user asks to be reminded later; the prompt comes back three days after. */
    var isAppRateRemindedLater: Boolean
        get() = prefs.getBoolean(PREF_APP_RATE_LATER, false)
        set(value) = prefs.edit().putBoolean(PREF_APP_RATE_LATER, value)
            .putLong(PREF_APP_RATE_AT, System.currentTimeMillis() + 3 * 24 * 3600 * 1000L).apply()
    /**
     * Kept in memory only, like the flags after it, so each resets to false when the process
     * restarts.
     */
    var covid19AlertWasDisplayed = false
    @JvmField var enableCovidAlerts = false
    fun getEnableCovidAlerts() = enableCovidAlerts
    var refreshAppOnly = false

    // Chat (AkeedCare) and notifications

    var isGuestLoggedInCsr = false
    /**
     * isUserLoggedInCsr and userLoggedInCsr are two names for one field.
     */
    @JvmField var isUserLoggedInCsr = false
    fun isUserLoggedInCsr() = isUserLoggedInCsr
    var userLoggedInCsr: Boolean
        get() = isUserLoggedInCsr
        set(value) { isUserLoggedInCsr = value }
    var isSocketDisconnected = false

    /**
     * An empty string when nothing is saved. saveGuestToken(null) removes the key, so the next
     * read is empty again.
     */
    @get:JvmName("guestToken") val guestToken: String get() = prefs.getString(PREF_GUEST_TOKEN, "") ?: ""
    fun getGuestToken() = guestToken
    fun saveGuestToken(token: String?) = putString(PREF_GUEST_TOKEN, token)

    @get:JvmName("akeedCareBadgeCount") val akeedCareBadgeCount: Int get() = prefs.getInt(pref(R.string.PREF_BADGE_COUNT), 0)
    fun getAkeedCareBadgeCount() = akeedCareBadgeCount
    fun saveAkeedCareBadgeCount(count: Int) = prefs.edit().putInt(pref(R.string.PREF_BADGE_COUNT), count).apply()
    /**
     * Reads the stored count and writes it plus one, so 4 becomes 5.
     */
    fun incrementAkeedCareBadgeCount() = saveAkeedCareBadgeCount(akeedCareBadgeCount + 1)
    fun clearAkeedCareBadgeCount() = saveAkeedCareBadgeCount(0)

    var userNotifBadgeCount = 0
    fun updateUserNotifBadgeCount(count: Int) { userNotifBadgeCount = count }

    /** Reads the unread chat messages count from the chat server and keeps it as the chat badge. */
    fun getUnreadMessagesFromList(tag: String) {
        // Asks for the newest 15 messages, but only the unseen count in the reply is used.
        val url = ApiLibrary.baseUrlSockets + "api/messages?offset=0&limit=15&filter=all&sort=desc"
        // Uses the signed-in user's token, or an empty string if it has none. A guest uses the
        // guest token.
        val token = if (isUserLogged()) loggedUser?.token ?: "" else guestToken
        // If getMessageChat returns null, no request is sent and the badge stays as it is.
        api.getMessageChat(token, url)?.enqueue(object : Callback<MessageChatResponse?> {
            override fun onResponse(call: Call<MessageChatResponse?>, response: Response<MessageChatResponse?>) {
                val body = response.body()
                // Failed responses and empty bodies leave the stored badge count unchanged.
                if (response.isSuccessful && body != null) saveAkeedCareBadgeCount(body.data.unseen)
            }

            override fun onFailure(call: Call<MessageChatResponse?>, t: Throwable) {
                Log.e(tag, t.message, t)
            }
        })
    }

    /**
     * Uses the app's external pictures folder, or internal storage when external storage is
     * unavailable. The folder is created on each access if it is missing.
     */
    @get:JvmName("imageFolder") val imageFolder: File
        get() = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir, "images").apply { mkdirs() }
    val chatImageFolder: File get() = File(filesDir, "chat_images").apply { mkdirs() }
    fun getChatFilesFolder() = File(filesDir, "chat_files").apply { mkdirs() }

    // Push notifications (OneSignal): no app id is set here, so nothing is registered with its servers.
    fun initializeOneSignal() {
        try {
            // Only attaches the SDK to the app context. No push app id is passed here.
            OneSignal.initWithContext(this)
        } catch (e: Exception) {
            Log.e("FlyAkeedApp", "OneSignal start failed", e)
        }
    }

    /**
     * Empty until OneSignal has device state with a user id.
     */
    val oneSignalUserID: String get() = OneSignal.getDeviceState()?.userId ?: ""
    @JvmName("oneSignalUserIDOf") fun getOneSignalUserID() = oneSignalUserID

    /** Shows a push received from OneSignal as a notification of the app; a tap opens [intent] or the app. */
    fun sendPushNotificationFromOnesignal(notification: OSNotification?, intent: Intent?, channelId: String?) {
        // A null notification shows nothing.
        if (notification == null) return
        val channel = channelId ?: getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID)
        // On Android 8 and later a notification needs a channel. Creating one again with the same
        // id makes no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channel, getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_NAME), NotificationManager.IMPORTANCE_HIGH))
        // The notification id doubles as the request code, so each notification keeps its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes its intent when a push reuses the id, and
        // FLAG_IMMUTABLE is required from Android 12.
        val open = PendingIntent.getActivity(this, notification.androidNotificationId, intent ?: packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Posted under the same id, so a later push with that id replaces this notification.
        NotificationManagerCompat.from(this).notify(notification.androidNotificationId,
            NotificationCompat.Builder(this, channel).setSmallIcon(R.drawable.ic_support_primary)
                .setContentTitle(notification.title).setContentText(notification.body)
                .setAutoCancel(true).setContentIntent(open).build())
    }

    // Flight search

    @get:JvmName("numOfAdults") val numOfAdults get() = prefs.getInt(pref(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1)
    @get:JvmName("numOfChildren") val numOfChildren get() = prefs.getInt(pref(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0)
    @get:JvmName("numOfInfants") val numOfInfants get() = prefs.getInt(pref(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0)
    /**
     * 2 adults, 1 child and 1 infant give 4.
     */
    @get:JvmName("numOfPassengers") val numOfPassengers get() = numOfAdults + numOfChildren + numOfInfants
    fun getNumOfAdults() = numOfAdults
    fun getNumOfChildren() = numOfChildren
    fun getNumOfInfants() = numOfInfants
    fun getNumOfPassengers() = numOfPassengers
    fun saveNumOfAdults(n: Int) = prefs.edit().putInt(pref(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), n).apply()
    fun saveNumOfChildren(n: Int) = prefs.edit().putInt(pref(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), n).apply()
    fun saveNumOfInfants(n: Int) = prefs.edit().putInt(pref(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), n).apply()

    /**
     * Returns a new Calendar on each call, so callers may change it. A missing or zero value gives
     * the current time.
     */
    private fun calendarOf(res: Int) = Calendar.getInstance().apply {
        val millis = prefs.getLong(pref(res), 0)
        if (millis > 0) timeInMillis = millis
    }
    @get:JvmName("departureDate") val departureDate: Calendar get() = calendarOf(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE)
    @get:JvmName("returnDate") val returnDate: Calendar get() = calendarOf(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN)
    fun getDepartureDate() = departureDate
    fun getReturnDate() = returnDate
    fun saveDepartureDateInMillis(millis: Long) = prefs.edit().putLong(pref(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), millis).apply()
    fun saveReturnDateInMillis(millis: Long) = prefs.edit().putLong(pref(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), millis).apply()

    /**
     * E is the cabin used when none has been saved.
     */
    @get:JvmName("selectedCabins") val selectedCabins: String get() = prefs.getString(pref(R.string.PREF_SEARCH_FLIGHT_CABIN), "E") ?: "E"
    fun getSelectedCabins() = selectedCabins
    fun setSelectedCabins(cabins: String) = putString(pref(R.string.PREF_SEARCH_FLIGHT_CABIN), cabins)

    /**
     * Saved as JSON. Setting null removes the key, so the getter returns null.
     */
    var countryRouteFrom: CountryRoute?
        @JvmName("countryRouteFrom") get() = readJson(pref(R.string.PREF_COUNTRYROUTE_FROM), CountryRoute::class.java)
        @JvmName("countryRouteFrom") set(value) = putString(pref(R.string.PREF_COUNTRYROUTE_FROM), value?.let { gson.toJson(it) })
    var countryRouteTo: CountryRoute?
        @JvmName("countryRouteTo") get() = readJson(pref(R.string.PREF_COUNTRYROUTE_TO), CountryRoute::class.java)
        @JvmName("countryRouteTo") set(value) = putString(pref(R.string.PREF_COUNTRYROUTE_TO), value?.let { gson.toJson(it) })
    fun setCountryRouteFrom(route: CountryRoute?) { countryRouteFrom = route }
    fun setCountryRouteTo(route: CountryRoute?) { countryRouteTo = route }

    /** Every airport and city the search offers (loaded from routes.json at start), less the excluded airports. */
    @get:JvmName("allRoutesList") val allRoutesList = ArrayList<CountryRoute>()
    fun getAllRoutesList() = allRoutesList
    /** Section letter of the route lists, with its index. */
    val hmSectionIndexing = LinkedHashMap<String, Int>().apply { ('A'..'Z').forEachIndexed { i, c -> put(c.toString(), i) } }
    val savedNearestRoutesList = ArrayList<CountryRoute>()
    fun saveNearestRoutesList(routes: List<CountryRoute>) {
        savedNearestRoutesList.clear()
        savedNearestRoutesList.addAll(routes)
    }
    fun removeNearestRoutesList() = savedNearestRoutesList.clear()
    /** Codes of the routes searched last. */
    val savedRecentRoutesList: ArrayList<String>
        get() = listOfNotNull(countryRouteFrom?.code, countryRouteTo?.code).distinct().toCollection(ArrayList())

    val excludedAirportCodesList = ArrayList<String>()
    /** Loads the airports the app must not offer. */
    fun getExcludedAirports() {
        // A reply with no body or data returns early and keeps the previous list. Otherwise the
        // list is replaced and matching routes are removed from allRoutesList.
        api.getExcludedAirports().enqueue(object : Callback<ExcludeAirportsResponse> {
            override fun onResponse(call: Call<ExcludeAirportsResponse>, response: Response<ExcludeAirportsResponse>) {
                val codes = response.body()?.data ?: return
                excludedAirportCodesList.clear()
                excludedAirportCodesList.addAll(codes)
                allRoutesList.removeAll { excludedAirportCodesList.contains(it.code) }
            }

            override fun onFailure(call: Call<ExcludeAirportsResponse>, t: Throwable) {
                Log.e("FlyAkeedApp", "excluded airports", t)
            }
        })
    }

    private fun loadBookableAirlines() {
        api.getBookableAirlines()?.enqueue(object : Callback<AirlineListResponse?> {
            override fun onResponse(call: Call<AirlineListResponse?>, response: Response<AirlineListResponse?>) {
                // Keys are upper-cased, so lookups must be upper-case. A repeated code overwrites
                // the earlier entry, and entries are never removed.
                response.body()?.data?.forEach { hmBookableAirlines[it.iata.uppercase()] = it }
            }

            override fun onFailure(call: Call<AirlineListResponse?>, t: Throwable) {
                Log.e("FlyAkeedApp", "bookable airlines", t)
            }
        })
    }

    /**
     * Each flag below is in memory only, with Java-style accessors over the same field.
     */
    @JvmField var isRoundTrip = false
    fun isRoundTrip() = isRoundTrip
    @JvmField var isChangeRequest = false
    fun isChangeRequest() = isChangeRequest
    var changeRequest: Boolean
        get() = isChangeRequest
        set(value) { isChangeRequest = value }
    /**
     * The booking id is kept in preferences, but the total is kept in memory only.
     */
    val bookingIdForChangeRequest: String? get() = prefs.getString(pref(R.string.PREF_BOOKING_ID_CHANGEREQUEST), null)
    fun setBookingIdForChangeRequest(id: String?) = putString(pref(R.string.PREF_BOOKING_ID_CHANGEREQUEST), id)
    @JvmField var bookingTotalForChangeRequest: String? = null
    fun setBookingTotalForChangeRequest(total: String?) { bookingTotalForChangeRequest = total }

    @JvmField var isBusinessTripFlight = false
    fun isBusinessTripFlight() = isBusinessTripFlight
    @JvmField var inBookingProcessPages = false
    fun setInBookingProcessPages(inPages: Boolean) { inBookingProcessPages = inPages }

    /**
     * In memory only. It can be changed only through saveSessionId.
     */
    @get:JvmName("sessionId") var sessionId = ""
        private set
    fun getSessionId() = sessionId
    fun saveSessionId(id: String) { sessionId = id }

    @get:JvmName("cacheCompanySelected") val cacheCompanySelected: UserProfile.CorpAccount?
        get() = readJson(pref(R.string.PREF_CORP_SELECTED), UserProfile.CorpAccount::class.java)
    @get:JvmName("cachePurposeOfFlightSelected") val cachePurposeOfFlightSelected: UserProfile.PurposeType?
        get() = readJson(pref(R.string.PREF_CORP_PURPOSE_SELECTED), UserProfile.PurposeType::class.java)
    fun getCacheCompanySelected() = cacheCompanySelected
    fun getCachePurposeOfFlightSelected() = cachePurposeOfFlightSelected
    /**
     * Read from the default preferences file, not this app's file, as a JSON array of strings. It
     * is empty when nothing is saved.
     */
    val savedRecentCostCenters: List<String> get() = PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_RECENT_COST_CENTERS, null)?.let { gson.fromJson(it, Array<String>::class.java)?.toList() } ?: listOf()
    /**
     * A null argument removes that key, so each selection can be cleared on its own.
     */
    fun saveCacheCompanyAndPurposeSelected(corp: UserProfile.CorpAccount?, purpose: UserProfile.PurposeType?) {
        prefs.edit().putString(pref(R.string.PREF_CORP_SELECTED), corp?.let { gson.toJson(it) })
            .putString(pref(R.string.PREF_CORP_PURPOSE_SELECTED), purpose?.let { gson.toJson(it) }).apply()
    }
    fun deleteCachedCompanyAndPurposeSelected() =
        prefs.edit().remove(pref(R.string.PREF_CORP_SELECTED)).remove(pref(R.string.PREF_CORP_PURPOSE_SELECTED)).apply()

    /**
     * In memory only and lost when the process ends.
     */
    private var policiesForPurposeOfTravel: String? = null
    fun getPoliciesForPurposeOfTravel() = policiesForPurposeOfTravel
    fun savePoliciesForPurposeOfTravel(policies: String) { policiesForPurposeOfTravel = policies }
    fun deletePoliciesForPurposeOfTravel() { policiesForPurposeOfTravel = null }
    fun getCorporateInfoModel(): Any? = null
    fun getIsAllRequestedFieldsCompleted(): Boolean? = null

    // Flight results and the flights chosen

    @JvmField var gdsFlightList: FlightList2? = null
    fun getGdsFlightList() = gdsFlightList
    var oldGdsFlightlist: FlightLists? = null
    var isGdsMixedRequest = false
    var allFlightDynamicCategories: Any? = null
    /**
     * Clears the GDS results and resets the mixed-request flag together.
     */
    fun removeGdsFlights() {
        gdsFlightList = null
        oldGdsFlightlist = null
        isGdsMixedRequest = false
    }

    @JvmField var flightTypeSelected = FlightType.NONE
    fun getFlightTypeSelected() = flightTypeSelected
    fun setFlightTypeSelected(type: FlightType) { flightTypeSelected = type }
    @JvmField var selectedFlightIsDomestic = false
    fun isSelectedFlightIsDomestic() = selectedFlightIsDomestic
    fun setSelectedFlightIsDomestic(domestic: Boolean) { selectedFlightIsDomestic = domestic }

    var selectedRender: Outbound? = null
    fun removeSelectedRender() { selectedRender = null }
    var selectedInbound: InBound? = null
    fun removeSelectedInbound() { selectedInbound = null }

    @JvmField var isOutboundUnavailable = false
    fun isOutboundUnavailable() = isOutboundUnavailable
    /**
     * isOutboundUnavailable, this property and the setter below all read or write one field. The
     * inbound set works the same way.
     */
    var outboundSelectedIsUnavailable: Boolean
        get() = isOutboundUnavailable
        @JvmName("outboundSelectedIsUnavailable") set(value) { isOutboundUnavailable = value }
    fun setOutboundSelectedIsUnavailable(unavailable: Boolean) { isOutboundUnavailable = unavailable }
    @JvmField var isInboundUnavailable = false
    fun isInboundUnavailable() = isInboundUnavailable
    var inboundSelectedIsUnavailable: Boolean
        get() = isInboundUnavailable
        @JvmName("inboundSelectedIsUnavailable") set(value) { isInboundUnavailable = value }
    fun setInboundSelectedIsUnavailable(unavailable: Boolean) { isInboundUnavailable = unavailable }

    /**
     * The TypeToken keeps the element type, so Gson builds FlexibleDateItem objects rather than
     * maps.
     */
    private val flexibleDatesType = object : TypeToken<ArrayList<FlexibleDateItem>>() {}.type
    private var flexibleDatesInbound: String? = null
    private var flexibleDatesOutbound: String? = null
    /**
     * Parsed again on each call, giving a new list. It is empty when nothing has been saved.
     */
    @get:JvmName("flexibleDateInbound") val flexibleDateInbound: ArrayList<FlexibleDateItem>
        get() = flexibleDatesInbound?.let { gson.fromJson<ArrayList<FlexibleDateItem>>(it, flexibleDatesType) } ?: ArrayList()
    @get:JvmName("flexibleDateOutbound") val flexibleDateOutbound: ArrayList<FlexibleDateItem>
        get() = flexibleDatesOutbound?.let { gson.fromJson<ArrayList<FlexibleDateItem>>(it, flexibleDatesType) } ?: ArrayList()
    fun getFlexibleDateInbound() = flexibleDateInbound
    fun getFlexibleDateOutbound() = flexibleDateOutbound
    fun saveFlexibleDatesInbound(json: String) { flexibleDatesInbound = json }
    fun saveFlexibleDatesOutbound(json: String) { flexibleDatesOutbound = json }

    /** Asks for the user's profile and keeps its currency as the default currency. */
    fun checkFlightDefaultCurrency(token: String) {
        // The profile's currency is matched against SystemLib's list without regard to case. An
        // unknown code or a failed call leaves the default unchanged.
        api.getUserProfile(token, defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val code = response.body()?.data?.currency ?: return
                SystemLib.lstCurrencies.firstOrNull { it.code.equals(code, true) }?.let { saveDefaultCurrency(it) }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e("FlyAkeedApp", "user currency", t)
            }
        })
    }

    // Hotel search

    var nationalityIdForHotels = ""
        private set
    var residenceIdForHotels = ""
        private set
    fun saveNationalityIdForHotels(id: String) { nationalityIdForHotels = id }
    fun saveresidenceIdForHotels(id: String) { residenceIdForHotels = id }
    var checkInMillis = 0L
        private set
    var checkOutMillis = 0L
        private set
    fun saveCalendarMillisOfCheckedDates(checkIn: Long, checkOut: Long) {
        checkInMillis = checkIn
        checkOutMillis = checkOut
    }
    var cachedSelectedCityForHotel: HotelsCityResponse.Data? = null
        private set
    fun saveCacheSelectedCityForHotel(city: HotelsCityResponse.Data?) { cachedSelectedCityForHotel = city }
    var cachedCompanySelectedForHotel: UserProfile.CorpAccount? = null
        private set
    var cachedPurposeSelectedForHotel: UserProfile.PurposeType? = null
        private set
    /**
     * A trip counts as business whenever a company is chosen, whatever the purpose.
     */
    val isBusinessTripHotel get() = cachedCompanySelectedForHotel != null
    fun saveCacheCompanyAndPurposeSelectedForHotel(corp: UserProfile.CorpAccount?, purpose: UserProfile.PurposeType?) {
        cachedCompanySelectedForHotel = corp
        cachedPurposeSelectedForHotel = purpose
    }
    fun deleteCachedCompanyAndPurposeSelectedForHotel() = saveCacheCompanyAndPurposeSelectedForHotel(null, null)
    var hotelsListResponse: HotelsResponse? = null
        private set
    fun saveHotelsListResponse(response: HotelsResponse?) { hotelsListResponse = response }
    var roomsFromSelectedHotel: ArrayList<HotelInformation.Selection>? = null
        private set
    fun saveRoomsFromSelectedHotel(rooms: ArrayList<HotelInformation.Selection>) { roomsFromSelectedHotel = rooms }
    var selectedRooms: HotelInformation.List? = null
        private set
    fun saveSelectedRooms(room: HotelInformation.List?) { selectedRooms = room }
    fun deleteSelectedRooms() { selectedRooms = null }

    // Screen helpers

    /** Shows the loading bar with its message over the given view, and hides the keyboard. */
    fun showLoadingView(message: String?, view: View, context: Context, focusView: View): TSnackbar {
        // Hides the keyboard from the activity's focused view, or from focusView when there is
        // none.
        hideKeyboard((context as? Activity)?.currentFocus ?: focusView)
        // Indefinite, so the bar stays until hideLoadingView dismisses it.
        return TSnackbar.make(view, message ?: "", TSnackbar.LENGTH_INDEFINITE).also { it.show() }
    }

    fun hideLoadingView(snackbar: TSnackbar?, view: View?) {
        // A null snackbar is ignored. The view is not used.
        snackbar?.dismiss()
    }

    /**
     * The tooltip hides after 3000 ms, or earlier when tapped.
     */
    fun showToolTip(view: View, tooltipText: String, mActivity: Context): Tooltip =
        Tooltip.on(view).text(tooltipText)
            .color(ContextCompat.getColor(mActivity, R.color.dark_transparent))
            .textColor(ContextCompat.getColor(mActivity, R.color.white))
            .textSize(12f).clickToHide(true).corner(5).position(Position.TOP).show(3000)

    fun hideKeyboard(view: View?) {
        if (view == null) return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the system settings page of the app (for permissions turned off). */
    fun goToAppSettings() {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * False when there is no active network.
     */
    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean =
        (context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Brings back the app-rating prompt once the reminder's time has come. */
    fun checkNextScheduleAppRate() {
        // Returns unless the app is unrated, a reminder is pending and its time has passed. A
        // reminder set at time T falls due at T + 259,200,000 ms (3 × 24 × 3600 × 1000).
        if (isAppRated || !isAppRateRemindedLater || System.currentTimeMillis() < prefs.getLong(PREF_APP_RATE_AT, 0)) return
        // Writes the flag directly rather than through isAppRateRemindedLater, whose setter would
        // push the due time another three days ahead.
        prefs.edit().putBoolean(PREF_APP_RATE_LATER, false).apply()
        // setPackage limits the broadcast to this app's own receivers.
        sendBroadcast(Intent(getString(R.string.RECEIVER_SHOW_APP_RATE)).setPackage(packageName))
    }
}
