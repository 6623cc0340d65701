/*
 * Process-wide helper object covering message bars, dialogs built in code, API error texts, date
 * and time formatting and parsing, cabin, airline and card lookups, and device and store actions.
 * @JvmStatic and @JvmField let Java call it like static members. Language-dependent output asks
 * the application singleton for the app language and assumes English when the singleton is
 * missing. Arabic text is made with a fresh formatter per call and then passed through
 * arabicToDecimal, so Arabic-Indic and Persian digits come out as 0-9. Several fields are shared
 * mutable collections and caches seen by every caller. Most dialogs are laid out by dialogBody and
 * finished by showDialog.
 */
package com.syribex.wcflyakeed.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.roughike.bottombar.BottomBarTab
import com.syribex.wcflyakeed.Activities.CouponsActivity
import com.syribex.wcflyakeed.BuildConfig
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** App-wide helpers: snackbars, dialogs, error texts, date formats, airline and country lookups. */
object SystemLib {
    private const val TAG = "SystemLib"
    private val EN = Locale.ENGLISH
    /**
     * The -u-nu-latn extension asks for Latin numbering. Output from this locale still goes
     * through arabicToDecimal, so any Arabic-Indic digits become 0-9 either way.
     */
    private val AR: Locale = Locale.Builder().setLanguageTag("ar-u-nu-latn").build()

    // Formats of the API: dates yyyy-MM-dd, flight-search dates ddMMyy, times HHmm
    @JvmField val apiDateFormatter = SimpleDateFormat("yyyy-MM-dd", EN)
    @JvmField val apiDateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", EN)
    @JvmField val apiDateTimeFormatter_nosec = SimpleDateFormat("yyyy-MM-dd HH:mm", EN)
    /**
     * For two-digit years, SimpleDateFormat's parser picks the century within 80 years before and
     * 20 years after the moment this object was created.
     */
    @JvmField val calendarCellDateFormatter = SimpleDateFormat("ddMMyy", EN)
    @JvmField val timeWithSeconds = SimpleDateFormat("HH:mm:ss", EN)
    /**
     * Same two-digit-year window, fixed when this field is created. A birth year more than 80
     * years back is therefore read as one a century later.
     */
    @JvmField val bdayAndExpiryDateFormatter = SimpleDateFormat("yyMMdd", EN)
    @JvmField val dateExpiryFormatter2 = SimpleDateFormat("yyMM", EN)
    @JvmField val dateExpiryFormatter3 = SimpleDateFormat("MM/yy", EN)
    @JvmField val simpleDateFormatter = SimpleDateFormat("dd/MM/yyyy", EN)
    @JvmField val simpleDateFormatter2 = SimpleDateFormat("dd MMM yyyy", EN)

    // Display formats; each xAr(date) gives the same pattern in Arabic with Latin digits
    private const val P_DATE = "dd MMM yyyy"
    private const val P_DAY_DATE = "EEE, dd MMM"
    private const val P_DAY_DATE_YEAR = "EEE, dd MMM yyyy"
    private const val P_MONTH_YEAR = "MMMM yyyy"
    private const val P_DAY_MONTH = "dd MMM"
    private const val P_MONTH_DAY_YEAR = "MMM dd, yyyy"
    private const val P_DATE_TIME = "dd MMM yyyy, hh:mm a"
    /**
     * hh with a gives the 12-hour clock, so 14:05 prints as 02:05 PM. timeOnly below keeps the
     * 24-hour form.
     */
    private const val P_TIME = "hh:mm a"
    /**
     * Fields that share a pattern are still separate SimpleDateFormat objects, so a setting
     * changed on one, such as its time zone, leaves the others untouched.
     */
    @JvmField val dateFormatter_en = SimpleDateFormat(P_DATE, EN)
    @JvmField val dateFormatter2 = SimpleDateFormat(P_DAY_DATE, EN)
    @JvmField val dateFormatter4_en = SimpleDateFormat(P_DAY_DATE_YEAR, EN)
    @JvmField val dateFormatter5_en = SimpleDateFormat(P_MONTH_YEAR, EN)
    @JvmField val dateFormatter6_en = SimpleDateFormat(P_DATE, EN)
    @JvmField val dateFormatter7_en = SimpleDateFormat(P_DAY_DATE, EN)
    @JvmField val dateFormatter8_en = SimpleDateFormat(P_DAY_MONTH, EN)
    @JvmField val dateFormatter9_en = SimpleDateFormat(P_MONTH_YEAR, EN)
    @JvmField val dateFormatterWithoutYear_en = SimpleDateFormat(P_DAY_DATE, EN)
    @JvmField val dateFormatterMonthDayYear_en = SimpleDateFormat(P_MONTH_DAY_YEAR, EN)
    @JvmField val dateFormatterWalletTransaction = SimpleDateFormat(P_DATE, EN)
    @JvmField val dateFormatterBankTransferExpiry = SimpleDateFormat(P_DATE_TIME, EN)
    @JvmField val transactionDetailInvoiceDateDateFormatter = SimpleDateFormat(P_DATE_TIME, EN)
    @JvmField val timeStampChatTodayFormatter = SimpleDateFormat(P_TIME, EN)
    @JvmField val hotelDateformat = SimpleDateFormat(P_DAY_MONTH, EN)
    @JvmField val hotelSearchCheckedDateFormatter = SimpleDateFormat(P_DAY_DATE, EN)
    @JvmField val dateOnly = SimpleDateFormat("dd", EN)
    @JvmField val dayThreeLetter = SimpleDateFormat("EEE", EN)
    @JvmField val timeOnly = SimpleDateFormat("HH:mm", EN)

    /**
     * English symbols with thousands grouping and exactly two decimals. 1234.5 prints as 1,234.50
     * on any device locale, and the default half-even rounding prints 0.125 as 0.12.
     */
    @JvmField val priceFormatHotels = DecimalFormat("#,##0.00", DecimalFormatSymbols(EN))
    @JvmField val priceFormatWithDecimals = DecimalFormat("#,##0.00", DecimalFormatSymbols(EN))

    /** Passenger types in the order of R.array.passenger_types. */
    @JvmField val PASSENGER_TYPES = arrayOf("Adult", "Child", "Infant")
    /**
     * These collections live as long as the process, and every screen that reaches them sees and
     * changes the same contents.
     */
    @JvmField val lstPassengers = ArrayList<Passengers>()
    @JvmField val lstCurrencies = arrayListOf(Currency("SAR"), Currency("USD"))
    /**
     * A LinkedHashMap keeps insertion order, so iteration returns legs in the order they were
     * added. A null key is allowed.
     */
    @JvmField val selectedUnavailableOutbound = LinkedHashMap<String?, Outbound>()
    @JvmField val selectedUnavailableInbound = LinkedHashMap<String?, InBound>()
    /** Airport code to route, a cache of the route table. */
    @JvmField val hmCountries = HashMap<String?, CountryRoute>()
    /** Airline code to names, as the airline list of the API gives them. */
    @JvmField val airlineDetailsHashMap = HashMap<String?, AirlineDetails>()
    /** Airline code to name, for airlines the API list doesn't name. */
    @JvmField val hmAirlineCodeAndDetails = hashMapOf<String?, String>(
        "SV" to "Saudia", "XY" to "flynas", "F3" to "flyadeal", "NE" to "Nesma Airlines",
        "6S" to "Saudi Gulf Airlines", "EK" to "Emirates", "EY" to "Etihad Airways", "QR" to "Qatar Airways",
        "GF" to "Gulf Air", "WY" to "Oman Air", "KU" to "Kuwait Airways", "FZ" to "flydubai",
        "G9" to "Air Arabia", "MS" to "EgyptAir", "RJ" to "Royal Jordanian", "ME" to "Middle East Airlines",
        "TK" to "Turkish Airlines", "9W" to "Jet Airways", "AF" to "Air France", "LH" to "Lufthansa",
        "BA" to "British Airways", "PK" to "Pakistan International Airlines", "AI" to "Air India")

    /**
     * Resource id per trimmed, lower-cased airline code, filled by getAirlineIcon. A 0 entry
     * records that no drawable exists, so that code is not looked up again.
     */
    private val airlineIcons = HashMap<String, Int>()
    /**
     * Holds tabs weakly, so keeping them here does not keep their views alive. Collected entries
     * are pruned in setAkeedCareMenu.
     */
    private val akeedCareTabs = ArrayList<WeakReference<BottomBarTab>>()

    private fun isEnglish(): Boolean = FlyAkeedApp.instance?.isEnglish() ?: true
    private fun appLocale(): Locale = if (isEnglish()) EN else AR
    /**
     * Builds a new formatter per call instead of using the shared fields. A null date gives an
     * empty string.
     */
    private fun ar(pattern: String, date: Date?): String =
        if (date == null) "" else arabicToDecimal(SimpleDateFormat(pattern, AR).format(date))

    // region snackbars
    /** A message bar at the top of the screen, red for an error. */
    @JvmStatic
    fun showSnackBarError(view: View?, message: String?, duration: Int) = topSnackBar(view, message, duration, R.color.dark_red)

    /** A message bar at the top of the screen, green for a success. */
    @JvmStatic
    fun showSnackBarSuccess(view: View?, message: String?, duration: Int) = topSnackBar(view, message, duration, R.color.colorAccent)

    private fun topSnackBar(view: View?, message: String?, duration: Int, colorRes: Int) {
        // A null view shows nothing, and a null message shows an empty bar.
        if (view == null) return
        val snackbar = TSnackbar.make(view, message ?: "", duration)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        snackbar.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackBar(view: View?, message: String?, duration: Int, colorRes: Int? = null) {
        if (view == null) return
        val snackbar = Snackbar.make(view, message ?: "", duration)
        if (colorRes != null) snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        snackbar.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackBarWithAction(view: View?, message: String?, duration: Int, action: String?, listener: View.OnClickListener? = null) {
        // Snackbar hides its action when the listener is null, so a no-op listener is supplied to
        // keep the button visible; tapping it still closes the bar. A null or empty action text
        // still hides the button.
        if (view != null) Snackbar.make(view, message ?: "", duration).setAction(action, listener ?: View.OnClickListener { }).show()
    }

    @JvmStatic
    fun showSnackBarErrorWithAction(view: View?, message: String?, duration: Int, action: String?, listener: View.OnClickListener) =
        showSnackBarWithAction(view, message, duration, action, listener)
    // endregion

    // region error messages
    /** The message of an API error body: its error_message (English only) and code, else the given texts. */
    @JvmStatic
    fun generateErrorMessage(errorBody: String?, message: String, defaultMessage: String, tag: String?): String {
        Log.e(tag ?: TAG, "error body: $errorBody")
        if (errorBody.isNullOrBlank()) return defaultMessage
        // Body that isn't JSON gives defaultMessage. Otherwise the server text (error_message,
        // else message) is used only in English, else the caller's message, and the code is
        // appended. For example {"error_message":"Seat taken","code":"E12"} gives "Seat taken
        // (E12) " in English and "<message> (E12) " otherwise; a missing code leaves "()".
        return try {
            val json = JSONObject(errorBody)
            val serverMessage = json.optString("error_message").ifEmpty { json.optString("message") }
            val text = if (isEnglish() && serverMessage.isNotEmpty()) serverMessage else message
            "$text (${json.optString("code")}) "
        } catch (e: Exception) {
            defaultMessage
        }
    }

    /** The message of a failed call: no connection for an IOException, else the general one. */
    @JvmStatic
    fun generateFailureErrorMessage(t: Throwable?, unstableConnection: String, defaultMessage: String, tag: String?): String {
        Log.e(tag ?: TAG, "request failed", t)
        // Timeouts and unknown hosts are IOExceptions too, so they get the connection text. Any
        // other throwable, or null, gets the default.
        return if (t is IOException) unstableConnection else defaultMessage
    }
    // endregion

    // region dates
    @JvmStatic fun dateFormatter2Ar(date: Date?) = ar(P_DAY_DATE, date)
    /**
     * Each of these delegates to ar with the pattern of the English field of the same number or
     * name, always in Arabic whatever the app language.
     */
    @JvmStatic fun dateFormatterAr(date: Date?) = ar(P_DATE, date)
    @JvmStatic fun dateFormatter4Ar(date: Date?) = ar(P_DAY_DATE_YEAR, date)
    @JvmStatic fun dateFormatter5Ar(date: Date?) = ar(P_MONTH_YEAR, date)
    @JvmStatic fun dateFormatter6Ar(date: Date?) = ar(P_DATE, date)
    @JvmStatic fun dateFormatter7Ar(date: Date?) = ar(P_DAY_DATE, date)
    @JvmStatic fun dateFormatter8Ar(date: Date?) = ar(P_DAY_MONTH, date)
    @JvmStatic fun dateFormatterWithoutYearAr(date: Date?) = ar(P_DAY_DATE, date)
    @JvmStatic fun dateFormatterMonthDayYearAr(date: Date?) = ar(P_MONTH_DAY_YEAR, date)
    @JvmStatic fun dateFormatterWalletTransactionAr(date: Date?) = ar(P_DATE, date)
    @JvmStatic fun dateFormatterBankTransferExpiryAr(date: Date?) = ar(P_DATE_TIME, date)
    @JvmStatic fun timeStampChatTodayFormatterAr(date: Date?) = ar(P_TIME, date)
    @JvmStatic fun hotelSearchCheckedDateFormatterAr(date: Date?) = ar(P_DAY_DATE, date)
    @JvmStatic fun hotelDateformatterAr(date: Date?) = ar(P_DAY_MONTH, date)

    /**
     * Always returns a Calendar. A null, blank or unparseable text leaves it at the current moment
     * and only logs. Text is trimmed first, and the default lenient parsing rolls over
     * out-of-range fields, so day 32 of month 01 reads as 1 February.
     */
    private fun parse(format: SimpleDateFormat, text: String?): Calendar {
        val calendar = Calendar.getInstance(EN)
        try {
            if (!text.isNullOrBlank()) calendar.time = format.parse(text.trim())!!
        } catch (e: Exception) {
            Log.e(TAG, "unparseable date: $text")
        }
        return calendar
    }

    /** A flight-search date (ddMMyy) as a Calendar. */
    @JvmStatic fun dateConverter(date: String?): Calendar = parse(calendarCellDateFormatter, date)

    /** An API date (yyyy-MM-dd) as a Calendar. */
    @JvmStatic fun dateConverterYearMonthDay(date: String?): Calendar = parse(apiDateFormatter, date)

    /** A card expiry (yyMM) as a Calendar. */
    @JvmStatic fun dateExpiryConverter(expiry: String?): Calendar = parse(dateExpiryFormatter2, expiry)

    /**
     * Uses the device time zone, so one Date can fall on different days on devices in different
     * zones.
     */
    @JvmStatic fun localDateConverter(date: Date): LocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    /** An API time, "1430" or "14:30", as "14:30". */
    @JvmStatic
    fun timeConverter(time: String?): String {
        val digits = time?.replace(":", "")?.trim() ?: return ""
        // Colons are removed before the check, so "1430" and "14:30" both become "14:30". Anything
        // that is not exactly four digits, such as "930", comes back unchanged and untrimmed.
        if (digits.length != 4 || !TextUtils.isDigitsOnly(digits)) return time
        return digits.substring(0, 2) + ":" + digits.substring(2)
    }

    /** A duration in minutes, "150", as "2h 30m" (in Arabic "2س 30د"). */
    @JvmStatic
    fun getDurations(duration: String?): String {
        // Parsed as a double and truncated, so "150.9" counts as 150. Non-numeric text comes back
        // as given, and null gives "". 150 gives 150/60 = 2 and 150 % 60 = 30, and a negative
        // value keeps the sign on both parts: -90 gives "-1h -30m".
        val minutes = duration?.trim()?.toDoubleOrNull()?.toInt() ?: return duration ?: ""
        return if (isEnglish()) "${minutes / 60}h ${minutes % 60}m" else "${minutes / 60}\u0633 ${minutes % 60}\u062f"
    }

    /** A UTC time stamp of the API (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') in local time, as apiDateTimeFormatter writes it. */
    @JvmStatic
    fun generateTimeStamp(utc: String?): String {
        // Null or empty text comes back as given, with null as "", and text that does not match
        // comes back unchanged. The parser reads UTC while the output uses the device zone, so
        // 10:00 UTC is written as 13:00 in a zone three hours ahead.
        if (utc.isNullOrEmpty()) return utc ?: ""
        return try {
            val source = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", EN)
            source.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", EN).format(source.parse(utc)!!)
        } catch (e: Exception) {
            utc
        }
    }

    @JvmStatic fun getMonthNameShort(calendar: Calendar?): String = calendarText("MMM", calendar)
    @JvmStatic fun getMonthYearName(calendar: Calendar?): String = calendarText(P_MONTH_YEAR, calendar)
    @JvmStatic fun getDayName(calendar: Calendar?): String = calendarText("EEEE", calendar)
    @JvmStatic fun getYear(calendar: Calendar?): String = calendarText("yyyy", calendar)
    /**
     * Unlike the xAr helpers, this follows the app language through appLocale. A null calendar
     * gives "".
     */
    private fun calendarText(pattern: String, calendar: Calendar?): String =
        if (calendar == null) "" else arabicToDecimal(SimpleDateFormat(pattern, appLocale()).format(calendar.time))

    /** Number of calendar days from the first date to the second, both counted. */
    @JvmStatic
    fun getDaysBetweenInclusive(from: Calendar?, to: Calendar?): Int {
        // Counts calendar days in the device zone, not the Calendars' own zones, ignoring time of
        // day: 23:00 on the 3rd to 01:00 on the 5th gives 5 − 3 + 1 = 3. The same day gives 1, a
        // reversed pair gives 0 or less, and a null gives 0.
        if (from == null || to == null) return 0
        val start = localDateConverter(from.time)
        val end = localDateConverter(to.time)
        return (end.toEpochDay() - start.toEpochDay()).toInt() + 1
    }

    /**
     * The separator is spliced into the pattern, so a letter there would be read as a pattern
     * field. "-" gives yyyy-MM-dd.
     */
    @JvmStatic fun getDateToday(separator: String): String = SimpleDateFormat("yyyy${separator}MM${separator}dd", EN).format(Date())
    @JvmStatic fun getTimeToday(separator: String): String = SimpleDateFormat("HH${separator}mm${separator}ss", EN).format(Date())

    /** Replaces Arabic-Indic and Persian digits with 0-9. */
    @JvmStatic
    fun arabicToDecimal(text: String): String {
        val chars = text.toCharArray()
        for (i in chars.indices) {
            val c = chars[i]
            // Maps by offset from the block's zero, so U+0663 minus U+0660 is 3 and becomes '3'.
            // Every other character, including Arabic letters, is kept.
            if (c in '\u0660'..'\u0669') chars[i] = '0' + (c - '\u0660')
            else if (c in '\u06F0'..'\u06F9') chars[i] = '0' + (c - '\u06F0')
        }
        return String(chars)
    }
    // endregion

    // region text, lookups and icons
    @JvmStatic fun toTitleCase(text: String?): String = text.toTitleCase()

    /**
     * Null or empty is false. Otherwise the whole text must match the platform EMAIL_ADDRESS
     * pattern, so leading or trailing spaces fail.
     */
    @JvmStatic
    fun isEmailValid(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The cabin of a cabin code (E, B, F, W) or name. */
    @JvmStatic
    fun getCabin(cabin: String?): Enums.CABINS? = when (cabin?.trim()?.lowercase(EN)) {
        "e", "y", "economy" -> Enums.CABINS.ECONOMY
        "b", "c", "business" -> Enums.CABINS.BUSINESS
        "f", "first", "first class", "first_class" -> Enums.CABINS.FIRST_CLASS
        "w", "premium economy", "premium_economy" -> Enums.CABINS.PREMIUM_ECONOMY
        "s", "standard economy", "standard_economy" -> Enums.CABINS.STANDARD_ECONOMY
        else -> null
    }

    /** The localized name of a cabin code or name; an unknown cabin is returned as given. */
    @JvmStatic
    fun getCabinType(cabin: String?, context: Context?): String {
        // Prefers the given context, then the application singleton. With neither, the raw cabin
        // text comes back untranslated.
        val ctx = context ?: FlyAkeedApp.instance ?: return cabin ?: ""
        return when (getCabin(cabin)) {
            // Premium and standard economy share the economy label. Codes are trimmed and
            // lower-cased by getCabin, so " W " gives PREMIUM_ECONOMY and then the economy string.
            Enums.CABINS.ECONOMY, Enums.CABINS.PREMIUM_ECONOMY, Enums.CABINS.STANDARD_ECONOMY -> ctx.getString(R.string.economy)
            Enums.CABINS.BUSINESS -> ctx.getString(R.string.business)
            Enums.CABINS.FIRST_CLASS -> ctx.getString(R.string.first_class)
            null -> cabin ?: ""
        }
    }

    /** Shows the icon of one in-flight service: 1 entertainment, 2 smoking, 3 power, 4 flat seat, 5 wifi. */
    @JvmStatic
    fun setServices(service: Int, entertainment: ImageView?, smoking: ImageView?, power: ImageView?, flatSeat: ImageView?, wifi: ImageView?) {
        // Only shows the one matching icon and never hides the others, so several services need
        // one call per code. Any other code changes nothing.
        when (service) {
            1 -> entertainment
            2 -> smoking
            3 -> power
            4 -> flatSeat
            5 -> wifi
            else -> null
        }?.visibility = View.VISIBLE
    }

    /**
     * The brand is matched case-insensitively. An unknown or null brand gets the blank mipmap,
     * while a null context gives null.
     */
    @JvmStatic
    fun getCreditCardIcon(context: Context?, brand: String?): Drawable? = if (context == null) null else when (brand?.lowercase(EN)) {
        "visa" -> ContextCompat.getDrawable(context, R.mipmap.ic_visa)
        "mastercard" -> ContextCompat.getDrawable(context, R.drawable.ic_mastercard)
        "mada" -> ContextCompat.getDrawable(context, R.drawable.ic_mada_logo)
        else -> ContextCompat.getDrawable(context, R.mipmap.blank)
    }

    /** The logo of an airline (drawable "airline_<code>"), or the blank placeholder. */
    @JvmStatic
    fun getAirlineIcon(code: String?, context: Context?): Drawable? {
        if (context == null) return null
        // Trimmed and lower-cased, so " AB " and "ab" share the entry for drawable airline_ab.
        // getIdentifier gives 0 when no such drawable exists; that 0 is cached too, and the blank
        // placeholder is returned without another lookup.
        val key = code?.trim()?.lowercase(EN) ?: ""
        val id = airlineIcons.getOrPut(key) {
            if (key.isEmpty()) 0 else context.resources.getIdentifier("airline_$key", "drawable", context.packageName)
        }
        return ContextCompat.getDrawable(context, if (id != 0) id else R.mipmap.blank)
    }

    @JvmStatic
    fun loadAirlineIcons(airlines: HashMap<String?, AirlineDetails>, context: Context) {
        // Overwrites each entry's icon in place. A null code gives the blank placeholder.
        for ((code, details) in airlines) details.icon = getAirlineIcon(code, context)
    }

    /** Fills hmCountries from the app's route list. */
    @JvmStatic
    fun loadCountryArraylist(context: Context) {
        // Reads the route list from the application context when it is the app class, else from
        // the singleton. Without a list, hmCountries stays as it was. Entries are added or
        // replaced by code and never removed, and a later route with the same code wins.
        val routes = (context.applicationContext as? FlyAkeedApp ?: FlyAkeedApp.instance)?.allRoutesList ?: return
        for (route in routes) hmCountries[route.code] = route
    }

    @JvmStatic
    fun isPointInsideView(x: Float, y: Float, view: View?): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Compares against screen coordinates, so x and y must be screen-based, not view-local.
        // Both edges count as inside.
        return x >= location[0] && x <= location[0] + view.width && y >= location[1] && y <= location[1] + view.height
    }

    @JvmStatic
    fun setSelectionBorder(context: Context, view: View?, colorRes: Int) {
        val background = GradientDrawable()
        // A fresh drawable replaces whatever background the view had. The stroke width of 5 is in
        // pixels, not dp, so it looks thinner on denser screens.
        background.setStroke(5, ContextCompat.getColor(context, R.color.colorPrimary))
        background.setColor(ContextCompat.getColor(context, colorRes))
        view?.background = background
    }

    @JvmStatic
    fun removeSelectionBorder(context: Context, view: View?, colorRes: Int) {
        val background = GradientDrawable()
        // A new plain fill replaces the background instead of editing the bordered one.
        background.setColor(ContextCompat.getColor(context, colorRes))
        view?.background = background
    }

    /** A static map image of a place, with a marker, from the maps service of the given key. */
    @JvmStatic
    fun getMapPhoto(context: Context?, lat: String?, lon: String?, label: String?, color: String, zoom: Int, apiKey: String?): String {
        // Width is the screen width capped at 640, or 640 without a context, and height is half of
        // it, so a 1080-pixel screen asks for 640x320. The label keeps only its first character,
        // upper-cased. A null lat or lon is written as the text null.
        val width = context?.resources?.displayMetrics?.widthPixels?.coerceAtMost(640) ?: 640
        return Uri.parse("https://maps.googleapis.com/maps/api/staticmap").buildUpon()
            .appendQueryParameter("center", "$lat,$lon")
            .appendQueryParameter("zoom", zoom.toString())
            .appendQueryParameter("size", "${width}x${width / 2}")
            .appendQueryParameter("markers", "color:$color|label:${label?.take(1)?.uppercase(EN) ?: ""}|$lat,$lon")
            .appendQueryParameter("key", apiKey ?: "")
            .build().toString()
    }
    // endregion

    // region device and app
    /** True when the device takes its time from the network. */
    @JvmStatic
    fun isTimeAutomatic(context: Context?): Boolean =
        context != null && Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1

    /** Dates can be picked only on a device clock set automatically. */
    @JvmStatic
    fun isTripAvailable(context: Context?): Boolean = isTimeAutomatic(context)

    @JvmStatic
    fun getCurrentVersionName(context: Context?): String = try {
        // A null context throws at !! and lands in the catch, as does an unknown package. A null
        // versionName also falls back to the build's own version name.
        context!!.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
    } catch (e: Exception) {
        BuildConfig.VERSION_NAME
    }

    @JvmStatic
    fun getDeviceDetails(context: Context?): String =
        "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}, app ${getCurrentVersionName(context)}"

    @JvmStatic
    fun closeKeyboard(activity: Activity?) {
        if (activity == null) return
        // Falls back to the window's root view when nothing has focus, since hiding the keyboard
        // needs some view's window token. With neither view, nothing happens.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun removeInitSoftKeyboard(activity: Activity?) {
        // Keeps the keyboard hidden whenever this window gains focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, context: Context?, file: File?) {
        // PNG is lossless, so the quality 100 has no effect. use closes the stream even if
        // compress throws, and a null bitmap or file throws.
        FileOutputStream(file!!).use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @JvmStatic
    fun openPlayStore(context: Context?) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        // Starting an activity from a non-activity context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When nothing handles the market: intent, the same intent is retried with the store's web
        // page. A second failure is only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            try { context.startActivity(intent) } catch (e2: Exception) { Log.e(TAG, "no store", e2) }
        }
    }

    @JvmStatic
    fun goToSpecialOffers(activity: Activity?) {
        activity?.startActivity(Intent(activity, CouponsActivity::class.java))
    }

    /** Starts the app again from its home screen after the delay, closing the loading bar. */
    @JvmStatic
    fun restartApp(context: Context, delayMillis: Int, loadingSnackbar: TSnackbar?) {
        // Posting to the main looper runs the restart on the UI thread after the delay, even when
        // called from another thread. NEW_TASK with CLEAR_TASK empties the task and starts a fresh
        // dashboard, and finishAffinity then closes the caller and the activities below it of the
        // same affinity.
        Handler(Looper.getMainLooper()).postDelayed({
            loadingSnackbar?.dismiss()
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            if (context is Activity) context.finishAffinity()
        }, delayMillis.toLong())
    }

    @JvmStatic
    fun sendFirebaseCurrencyEvent(context: Context, transactionId: String, currency: Currency?, value: Double?) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        // A missing currency is reported as SAR and a missing value as 0.0.
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency?.code ?: "SAR")
        params.putDouble(FirebaseAnalytics.Param.VALUE, value ?: 0.0)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /** Keeps the chat tab of a bottom bar, for its unread badge. */
    @JvmStatic
    fun setAkeedCareMenu(tab: BottomBarTab?) {
        // Prunes collected tabs, then adds the tab only if that same instance is not already kept,
        // so re-registering adds no duplicate. A null tab only prunes.
        akeedCareTabs.removeAll { it.get() == null }
        if (tab != null && akeedCareTabs.none { it.get() === tab }) akeedCareTabs.add(WeakReference(tab))
    }

    @JvmStatic
    fun setAkeedCareMenuBadge(count: Int, context: Context?) {
        // Updates every live tab, then the launcher icon badge when a context is given. Collected
        // tabs stay in the list until the next setAkeedCareMenu.
        for (ref in akeedCareTabs) ref.get()?.setBadgeCount(count)
        if (context != null) ShortcutBadger.applyCount(context, count)
    }

    @JvmStatic
    fun clearAkeedCareMenuBadge() {
        for (ref in akeedCareTabs) ref.get()?.setBadgeCount(0)
        // No context is passed, so the launcher badge is cleared through the singleton. Without
        // the singleton only the tabs reset.
        FlyAkeedApp.instance?.let { ShortcutBadger.removeCount(it) }
    }
    // endregion

    // region dialogs
    private fun dp(context: Context, value: Int) = (value * context.resources.displayMetrics.density).toInt()

    /**
     * Stacks an optional 48dp centred icon, title and message vertically. An icon of 0, or an
     * empty title or message, leaves that row out, which progressDialog uses to get a bare column.
     */
    private fun dialogBody(context: Context, title: String?, message: String?, iconRes: Int = 0): LinearLayout {
        // 20dp in pixels, truncated, so 55 at density 2.75. The bottom padding is halved because
        // the button row adds its own 12dp above.
        val pad = dp(context, 20)
        val body = LinearLayout(context)
        body.orientation = LinearLayout.VERTICAL
        body.setPadding(pad, pad, pad, pad / 2)
        if (iconRes != 0) body.addView(ImageView(context).apply { setImageResource(iconRes) },
            LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)).apply { gravity = Gravity.CENTER_HORIZONTAL })
        if (!title.isNullOrEmpty()) body.addView(TextView(context).apply {
            text = title; textSize = 18f; setTypeface(typeface, Typeface.BOLD); setPadding(0, pad / 2, 0, pad / 2)
        })
        if (!message.isNullOrEmpty()) body.addView(TextView(context).apply { text = message; textSize = 15f })
        return body
    }

    /** Shows a dialog of the body and buttons; a button closes it (when dismiss), then runs its listener. */
    private fun showDialog(context: Context, body: LinearLayout, cancelable: Boolean, vararg buttons: Pair<String?, View.OnClickListener?>, dismiss: Boolean = true): AlertDialog {
        val row = LinearLayout(context)
        row.gravity = Gravity.END
        row.setPadding(0, dp(context, 12), 0, 0)
        // The row joins the body before the dialog exists, so buttons sit below the message. They
        // are added in the given order and aligned to the end, so the first pair lands left of the
        // second.
        body.addView(row)
        // Created before the buttons so each click handler can dismiss it.
        val dialog = AlertDialog.Builder(context).setView(body).setCancelable(cancelable).create()
        for ((label, listener) in buttons) row.addView(Button(context).apply {
            text = label
            // displayForceUpdateDialog passes dismiss = cancelable, so for a required update the
            // dialog stays open after a tap.
            setOnClickListener { v -> if (dismiss) dialog.dismiss(); listener?.onClick(v) }
        })
        // Not shown while the activity is finishing, but still returned unshown. Non-activity
        // contexts are always shown.
        if (context !is Activity || !context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * Centres a spinner above each non-empty line and returns the dialog unshown. The caller shows
     * and dismisses it.
     */
    private fun progressDialog(context: Context, cancelable: Boolean, vararg lines: String?): Dialog {
        val body = dialogBody(context, null, null)
        body.gravity = Gravity.CENTER_HORIZONTAL
        body.addView(ProgressBar(context))
        for (line in lines) if (!line.isNullOrEmpty()) body.addView(TextView(context).apply { text = line; gravity = Gravity.CENTER })
        val dialog = Dialog(context)
        dialog.setContentView(body)
        dialog.setCancelable(cancelable)
        return dialog
    }

    @JvmStatic
    fun displayMessage(context: Context?, title: String?, message: String?) {
        // The OK button has no listener; it only closes the dialog.
        if (context != null) showDialog(context, dialogBody(context, title, message), true, context.getString(android.R.string.ok) to null)
    }

    @JvmStatic
    fun displayMessage(context: Context?, title: String?, message: String?, button: String?, listener: View.OnClickListener) {
        if (context != null) showDialog(context, dialogBody(context, title, message), true, button to listener)
    }

    @JvmStatic
    fun displayMessage(context: Context?, title: String?, message: String?, button: String?, listener: DialogInterface.OnClickListener, cancelable: Boolean) {
        if (context == null) return
        // Uses AlertDialog's own layout. The positive button closes the dialog on tap and passes
        // the DialogInterface to the listener, and an empty title is left off.
        val builder = AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, listener).setCancelable(cancelable)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.show()
    }

    @JvmStatic
    fun displayQuestionMessage(context: Context?, title: String?, message: String?, yes: String?, no: String?, yesListener: View.OnClickListener, noListener: View.OnClickListener) {
        // Both buttons close the dialog before their listener runs. Back or an outside touch
        // closes it with neither listener called.
        if (context != null) showDialog(context, dialogBody(context, title, message), true, no to noListener, yes to yesListener)
    }

    /**
     * The empty title is dropped by dialogBody, so only the message and OK appear.
     */
    @JvmStatic
    fun displayMessageMoreThanNinePassengers(context: Context?) =
        displayMessage(context, "", "A booking can have up to 9 passengers.")

    @JvmStatic
    fun displayErrorInBookingSummary(context: Context?, title: String?, message: String?, button: String?, listener: View.OnClickListener, cancelable: Boolean) {
        if (context != null) showDialog(context, dialogBody(context, title, message, R.mipmap.ic_alert_circle), cancelable, button to listener)
    }

    @JvmStatic
    fun displayFailedBooking(context: Context?, message: String?, button: String?, listener: View.OnClickListener, isRoundTrip: Boolean, cancelable: Boolean) {
        if (context == null) return
        // A round trip gets the round-trip drawable, else the one-way mipmap.
        val icon = if (isRoundTrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
        showDialog(context, dialogBody(context, context.getString(R.string.booking_failed), message, icon), cancelable, button to listener)
    }

    @JvmStatic
    fun displayFailedCardPaymentDialog(context: Context?, message: String?, amount: String?, card: CreditCards?, listener: View.OnClickListener, cancelable: Boolean) {
        if (context == null) return
        val body = dialogBody(context, context.getString(R.string.payment_failed), message, R.mipmap.ic_alert_circle)
        body.addView(TextView(context).apply { text = amount; textSize = 18f; setTypeface(typeface, Typeface.BOLD) })
        if (card != null) body.addView(TextView(context).apply {
            // takeLast keeps up to four characters, so a shorter number shows whole and a null
            // number shows nothing after the label.
            text = "${context.getString(R.string.ending_in)} ${card.cc_number?.takeLast(4) ?: ""}"
            setCompoundDrawablesWithIntrinsicBounds(getCreditCardIcon(context, card.cc_brand), null, null, null)
            compoundDrawablePadding = dp(context, 8)
        })
        // Close has no listener and only dismisses. The second button dismisses, then runs the
        // listener.
        showDialog(context, body, cancelable, context.getString(R.string.close) to null, context.getString(R.string.select_other_card) to listener)
    }

    @JvmStatic
    fun displayFailedPaymentDialog(context: Context?, amount: String?, listener: View.OnClickListener, cancelable: Boolean, button: String?) {
        // The amount fills the message slot under the payment-failed title.
        if (context != null) showDialog(context, dialogBody(context, context.getString(R.string.payment_failed), amount, R.mipmap.ic_alert_circle), cancelable, button to listener)
    }

    @JvmStatic
    @JvmOverloads
    fun displayPaymentSuccessDialog(context: Context?, title: String?, message: String?, listener: View.OnClickListener? = null) {
        // Not cancelable, so back and outside touches are ignored and the user leaves through the
        // done button.
        if (context != null) showDialog(context, dialogBody(context, title, message, R.drawable.ic_check_circle), false, context.getString(R.string.done) to listener)
    }

    @JvmStatic
    fun displaySuccessReceiptMessageDialog(context: Context?, listener: View.OnClickListener) {
        if (context != null) showDialog(context, dialogBody(context, context.getString(R.string.success), context.getString(R.string.payment_pending), R.drawable.ic_check_circle),
            false, context.getString(R.string.done) to listener)
    }

    /** The update dialog; its button opens the store, and closes it only when the update is optional. */
    @JvmStatic
    fun displayForceUpdateDialog(activity: Activity, title: String?, message: String?, button: String?, cancelable: Boolean): AlertDialog =
        showDialog(activity, dialogBody(activity, title, message), cancelable, button to View.OnClickListener { openPlayStore(activity) }, dismiss = cancelable)

    /** Asks for a store rating; the answer (rate now, or later) is kept so the dashboard stops or waits. */
    @JvmStatic
    fun displayRateAppDialog(activity: Activity) {
        // Both buttons close the dialog. Backing out sets neither flag, and without the singleton
        // the answer is not kept.
        showDialog(activity, dialogBody(activity, activity.getString(R.string.app_name), "Enjoying the app? Please rate it on the store."), true,
            "Later" to View.OnClickListener { FlyAkeedApp.instance?.isAppRateRemindedLater = true },
            "Rate" to View.OnClickListener { FlyAkeedApp.instance?.isAppRated = true; openPlayStore(activity) })
    }

    @JvmStatic
    fun alertSslErrorDialog(handler: SslErrorHandler?, error: SslError?, context: Context) {
        // OK, Cancel and backing out all call cancel on the handler, so this dialog never lets the
        // load proceed. A null handler leaves the buttons only closing the dialog.
        AlertDialog.Builder(context)
            .setTitle("Certificate error")
            .setMessage("The certificate of ${error?.url ?: "this page"} is not trusted, so the page cannot be loaded.")
            .setPositiveButton(android.R.string.ok) { _, _ -> handler?.cancel() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> handler?.cancel() }
            .setOnCancelListener { handler?.cancel() }
            .show()
    }

    /** Asks before a page gets the location; Cancel, or leaving the dialog, refuses it. */
    @JvmStatic
    fun alertGeolocationDialog(origin: String?, callback: GeolocationPermissions.Callback?, context: Context) {
        // The third argument false means the answer is not retained, so the page must ask again.
        // The origin is the whole message.
        AlertDialog.Builder(context)
            .setMessage(origin)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
            .setOnCancelListener { callback?.invoke(origin, false, false) }
            .show()
    }

    /**
     * The first line joins the two route codes with " - ", and a missing route leaves its side
     * empty. A null or empty message adds no second line.
     */
    @JvmStatic
    fun dialogProgressBooking(context: Context, cancelable: Boolean, from: CountryRoute?, to: CountryRoute?, message: String?): Dialog =
        progressDialog(context, cancelable, "${from?.code ?: ""} - ${to?.code ?: ""}", message)

    /**
     * Picks the request or booking text, then delegates to the overload above.
     */
    @JvmStatic
    fun dialogProgressBooking(context: Context, cancelable: Boolean, from: CountryRoute?, to: CountryRoute?, isRequest: Boolean): Dialog =
        dialogProgressBooking(context, cancelable, from, to,
            context.getString(if (isRequest) R.string.submitting_booking_request else R.string.booking_your_flight2))

    @JvmStatic
    fun dialogProgressIssuingTicket(context: Context, cancelable: Boolean): Dialog =
        progressDialog(context, cancelable, context.getString(R.string.finishing_up))

    /**
     * Not cancelable. A null hotel or null rooms-and-nights text drops that line, leaving the
     * spinner and the wait message.
     */
    @JvmStatic
    fun dialogProgressBookingHotel(context: Context, hotel: Hotel?, roomsAndNights: String?): Dialog =
        progressDialog(context, false, hotel?.en?.name, roomsAndNights, context.getString(R.string.please_wait))
    // endregion
}
