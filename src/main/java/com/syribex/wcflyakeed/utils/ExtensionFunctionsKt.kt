/*
 * Extension and top-level helpers for Android views and strings. They cover visibility toggles,
 * snackbars, a tooltip popup, view animations, tinting, price and date formatting, title-casing,
 * and mapping text to drawable resource IDs. The two week-day date helpers read the language flag
 * from the FlyAkeedApp instance to choose an English or an Arabic pattern. The @JvmName wrappers
 * give Java callers plain static functions. The helpers share no state, and every formatter built
 * inside a helper is created fresh on each call.
 */
@file:JvmName("ExtensionFunctionsKt")
package com.syribex.wcflyakeed.utils

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone

/**
 * The snackbar is created, shown at once and returned, so the caller can still add actions; length
 * is one of Snackbar's duration values.
 */
fun View.showSnackBar(message: String, length: Int) = Snackbar.make(this, message, length)
    .also {
        it.show()
    }

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE takes the view out of layout; beInvisible below hides it but keeps its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * The English locale fixes the separators to comma grouping and dot decimal whatever the device
 * locale is, and the pattern always prints exactly two fraction digits: 1234567.891 gives
 * "1,234,567.89" and 0.5 gives "0.50".
 */
fun Double.toPriceFormat(): String {
    val newPrice = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
    newPrice.applyPattern("###,###,##0.00")
    return newPrice.format(this)
}

/**
 * The distinct JVM name lets Java call this statically with the price as an argument, without
 * clashing with the extension above.
 */
@JvmName("toPriceFormatOf")
fun toPriceFormat(price: Double): String = price.toPriceFormat()

/**
 * English output looks like "Mon, 5 Dec". Otherwise, on Lollipop and later, the "nu-latn" Arabic
 * locale gives Arabic day and month names with Latin digits; older versions format in plain Arabic
 * and pass the text through SystemLib.arabicToDecimal. A missing app instance counts as
 * non-English. Null is returned only when formatting throws.
 */
fun Date.toWeekDayAndMonth(): String? {
    val sdfUS = SimpleDateFormat("EE, d MMM", Locale.ENGLISH)
    val sdfArabicNu = SimpleDateFormat("EE, d MMM", Locale("ar"))
    val sdfArApi21 =
        SimpleDateFormat("EE, d MMM", Locale.Builder().setLanguageTag("ar-u-nu-latn").build())
    try {
        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
            return sdfUS.format(this)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return sdfArApi21.format(this)
            } else {

                val newString: String =
                    SystemLib.arabicToDecimal(sdfArabicNu.format(this))
                return newString
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * This uses the same language and API-level branching as toWeekDayAndMonth with the year appended,
 * for example "Mon, 5 Dec 2022".
 */
fun Date.toWeekDayAndMonthAndYear(): String? {
    val date = "EE, d MMM yyyy"
    val sdfUS = SimpleDateFormat(date, Locale.ENGLISH)
    val sdfArabicNu = SimpleDateFormat(date, Locale("ar"))
    val sdfArApi21 =
        SimpleDateFormat(date, Locale.Builder().setLanguageTag("ar-u-nu-latn").build())
    try {
        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
            return sdfUS.format(this)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return sdfArApi21.format(this)
            } else {

                val newString: String =
                    SystemLib.arabicToDecimal(sdfArabicNu.format(this))
                return newString
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


/**
 * The input is read as year at indices 0–3, month at 5–6 and the day as everything from index 8
 * on, then rebuilt as ddMMyyyy: "2022-12-05" becomes "05122022", which is 5 December 2022. A
 * non-empty string shorter than eight characters makes substring throw.
 */
fun String.convertToCalendarDate(): Calendar {

    var calendar = Calendar.getInstance();
    if (length > 0) {

        // Only non-empty input switches to an English-locale calendar; an empty string returns the
        // default-locale calendar set to now.
        calendar = Calendar.getInstance(Locale.ENGLISH);

        val year = substring(0, 4)
        val month = substring(5, 7)
        val day = substring(8);

        val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(day + month + year)
        } catch (e: ParseException) {
            e.printStackTrace();
        }

        // When parsing fails, date is still null and the calendar keeps the current time.
        date?.let { calendar.time = it }
    }
    return calendar
}

// Capitalizes the first character of each word and lowercases the rest
fun String?.toTitleCase(): String {
    // Null input gives an empty string instead of throwing.
    if (this == null) {
        return ""
    }

    val stringBuilder = StringBuilder(this)
    var capitalizeNext: Boolean = true

    // The loop makes a single pass. capitalizeNext starts true and is set again after each
    // whitespace character, so "hELLO  wORLD" becomes "Hello  World" with the whitespace kept as
    // it is.
    for (i in 0 until stringBuilder.length) {
        val ch = stringBuilder[i]

        if (capitalizeNext) {
            if (!Character.isWhitespace(ch)) {
                stringBuilder.setCharAt(i, Character.toTitleCase(ch))
                capitalizeNext = false
            }
        } else {
            if (Character.isWhitespace(ch)) {
                capitalizeNext = true
            } else {
                stringBuilder.setCharAt(i, Character.toLowerCase(ch))
            }
        }
    }

    return stringBuilder.toString()
}

fun View.showToolTip(context: Context, message: String) {
    // location receives the anchor's on-screen x and y. location[1] is its top edge, which decides
    // whether the tooltip fits below.
    val location = IntArray(2)
    val screenHeight = context.resources.displayMetrics.heightPixels
    this.getLocationOnScreen(location)

    val popupWindow = PopupWindow(context)
    val layout = LayoutInflater.from(context).inflate(R.layout.layout_tooltip, null)

    popupWindow.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    val tvwMessage = layout.findViewById<TextView>(R.id.tvwTooltipMessage)
    tvwMessage.text = message
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true
    popupWindow.setBackgroundDrawable(null)
    popupWindow.contentView = layout
    popupWindow.elevation = 24.0f
    val bottom = screenHeight - location[1]
    var yPos = 0
    // The layout is measured with unspecified specs so its natural width and height are known
    // before showing; both offsets below depend on them.
    layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    // The horizontal offset is half the tooltip width less 100 px, negated: a 400 px wide tooltip
    // gets xPos -(200 - 100) = -100.
    val xPos = -(0.50f * layout.measuredWidth - 100).toInt() // x position
    // Room below is the distance from the anchor's top to the screen bottom. When it exceeds the
    // tooltip height, the popup drops below with the top arrow; otherwise the bottom arrow is used
    // and the popup is lifted.
    if (bottom > layout.measuredHeight) {
        val ivwPopTopUp = layout.findViewById<ImageView>(R.id.popup_top_indicator)
        ivwPopTopUp.show()

        val ivwPopBottomDn = layout.findViewById<ImageView>(R.id.popup_bottom_indicator)
        ivwPopBottomDn.hide()
    } else {
        // not enough room below: show the popup above the view
        yPos = -(layout.measuredHeight + (layout.measuredHeight * 0.08).toInt())

        val ivwPopTopUp = layout.findViewById<ImageView>(R.id.popup_top_indicator)
        ivwPopTopUp.hide()

        val ivwPopBottomDn = layout.findViewById<ImageView>(R.id.popup_bottom_indicator)
        ivwPopBottomDn.show()

    }
    // showAsDropDown places the popup under the anchor, so the negative yPos moves it up. A 200 px
    // tall tooltip gets yPos -(200 + 16) = -216.
    popupWindow.showAsDropDown(this, xPos, yPos, Gravity.CENTER)


}

/**
 * The string is parsed with initialFormat and printed with desiredFormat: "2022-12-05" with
 * yyyy-MM-dd into dd/MM/yyyy gives "05/12/2022". On a parse error the current date and time are
 * formatted instead, so the caller gets a valid-looking string either way.
 */
fun String.formatApiDateString(
    initialFormat: SimpleDateFormat,
    desiredFormat: SimpleDateFormat
): String {
    var initDate = Date()
    try {
        initDate = initialFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return desiredFormat.format(initDate)
}

// Fades the view in using R.anim.fade_in
fun View.fadeIn(
    clearAnimation: Boolean = true,
    fillAfter: Boolean = true,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // By default, any running animation on the view is cancelled before the fade starts.
    val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    if (clearAnimation)
        this.clearAnimation()
    animation.fillAfter = fillAfter
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Clearing the animation on end drops any state kept by fillAfter, so from here the
            // view shows its own properties before onEnd runs.
            this@fadeIn.clearAnimation()
            onEnd()
        }

        override fun onAnimationStart(animation: Animation) {}
    }) // for callback when animation is finished
    // onStart runs synchronously before the animation starts, not from the listener's
    // onAnimationStart.
    onStart()
    this@fadeIn.startAnimation(animation)
}

/**
 * This uses the same sequence as fadeIn for an already-loaded Animation on any view.
 * setAnimationListener replaces any earlier listener, so reusing one Animation object keeps only
 * the latest onEnd.
 */
fun Animation.startX(
    view: View,
    fillAfter: Boolean = true,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {},
    clearAnimation: Boolean = true
) {
    if (clearAnimation)
        view.clearAnimation()
    this.fillAfter = fillAfter
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            view.clearAnimation()
            onEnd()
        }

        override fun onAnimationStart(animation: Animation) {}
    }) // for callback when animation is finished
    onStart()
    view.startAnimation(this)
}

/**
 * This returns the current time with millisecond precision in the form "2022-12-05T14:03:07.123Z".
 */
fun Activity.getTimeStamp(): String {
    val date = Date()
    date.time = System.currentTimeMillis()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    // A zero-offset GregorianCalendar makes the formatter print UTC, which agrees with the literal
    // 'Z' in the pattern.
    dateFormat.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
    return dateFormat.format(date)
}

/**
 * This is a static wrapper for Java callers that forwards to the extension below.
 */
@JvmName("setBackgroundTintOf")
fun setBackgroundTint(view: View, colorRes: Int?) = view.setBackgroundTint(colorRes)

/**
 * Both branches require the view to have a background drawable. A colour resource sets the tint
 * list and also applies an SRC_IN filter, which fills the drawable's shape with that solid colour.
 * Null multiplies the wrapped background by R.color.blue; the two API branches apply the same
 * colour and differ only in how it is looked up.
 */
fun View.setBackgroundTint(colorRes: Int?) {
    if (colorRes != null) {
        backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
        background.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.SRC_IN
        )
    } else {
        val wrappedDrawable: Drawable = DrawableCompat.wrap(background)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                wrappedDrawable.setColorFilter(
                    context.getColor(R.color.blue),
                    android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }
            else -> {
                wrappedDrawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.blue),
                    PorterDuff.Mode.MULTIPLY
                )
            }
        }
    }
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * ImageViewCompat applies the tint list to the image rather than the background, so tinting
 * through it also works on older API levels.
 */
fun ImageView.setImageTint(colorRes: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ContextCompat.getColorStateList(context, colorRes)
    )
}

fun ImageView.setImage(resourceID: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, resourceID))
}

/**
 * Splitting is on single spaces only, and only each word's first character changes, so unlike
 * toTitleCase, "hELLO wORLD" becomes "HELLO WORLD". Runs of spaces survive as empty pieces.
 */
fun String.capitalizeAllWords() = split(" ").joinToString(" ") { it.capitalize() }


/**
 * Each branch looks for a substring of the lowercased name, and the first match wins, so branch
 * order matters. "Costa Rica" gives rica_flag, "United States of America" reaches the "states"
 * check, and unknown names get flag_placeholder.
 */
fun String.getWorldCupFlag(): Int {
   return when {
       this.lowercase(Locale.getDefault()).contains("saudi") -> {
           R.drawable.saudi_flag
       }
       this.lowercase(Locale.getDefault()).contains("poland") -> {
           R.drawable.poland_flag
       }
       this.lowercase(Locale.getDefault()).contains("mexico") -> {
           R.drawable.mexico_flag
       }
       this.lowercase(Locale.getDefault()).contains("argentina") -> {
           R.drawable.argentina_flag
       }
       this.lowercase(Locale.getDefault()).contains("australia") -> {
           R.drawable.australia_flag
       }
       this.lowercase(Locale.getDefault()).contains("belgium") -> {
           R.drawable.belgium_flag
       }
       this.lowercase(Locale.getDefault()).contains("cameroon") -> {
           R.drawable.cameroon_flag
       }
       this.lowercase(Locale.getDefault()).contains("canada") -> {
           R.drawable.canada_flag
       }
       this.lowercase(Locale.getDefault()).contains("croatia") -> {
           R.drawable.croatia_flag
       }
       this.lowercase(Locale.getDefault()).contains("denmark") -> {
           R.drawable.denmark_flag
       }
       this.lowercase(Locale.getDefault()).contains("ecuador") -> {
           R.drawable.ecuador_flag
       }
       this.lowercase(Locale.getDefault()).contains("england") -> {
           R.drawable.england_flag
       }
       this.lowercase(Locale.getDefault()).contains("france") -> {
           R.drawable.france_flag
       }
       this.lowercase(Locale.getDefault()).contains("ghana") -> {
           R.drawable.ghana_flag
       }
       this.lowercase(Locale.getDefault()).contains("iran") -> {
           R.drawable.iran_flag
       }
       this.lowercase(Locale.getDefault()).contains("japan") -> {
           R.drawable.japan_flag
       }
       this.lowercase(Locale.getDefault()).contains("morocco") -> {
           R.drawable.morocco_flag
       }
       this.lowercase(Locale.getDefault()).contains("netherlands") -> {
           R.drawable.netherlands_flag
       }
       this.lowercase(Locale.getDefault()).contains("portugal") -> {
           R.drawable.portugal_flag
       }
       // A name containing "america" also contains "rica", so it is excluded here and left for the
       // "states" check below.
       this.lowercase(Locale.getDefault()).contains("rica") &&
               !this.lowercase(Locale.getDefault()).contains("america") -> {
           R.drawable.rica_flag
       }
       this.lowercase(Locale.getDefault()).contains("senegal") -> {
           R.drawable.senegal_flag
       }
       this.lowercase(Locale.getDefault()).contains("serbia") -> {
           R.drawable.serbia_flag
       }
       this.lowercase(Locale.getDefault()).contains("korea") -> {
           R.drawable.south_korea_flag
       }
       this.lowercase(Locale.getDefault()).contains("spain") -> {
           R.drawable.spain_flag
       }
       this.lowercase(Locale.getDefault()).contains("switzerland") -> {
           R.drawable.switzerland_flag
       }
       this.lowercase(Locale.getDefault()).contains("tunisia") -> {
           R.drawable.tunisia_flag
       }
       this.lowercase(Locale.getDefault()).contains("states") -> {
           R.drawable.united_states_flag
       }
       this.lowercase(Locale.getDefault()).contains("uruguay") -> {
           R.drawable.uruguay_flag
       }
       this.lowercase(Locale.getDefault()).contains("wales") -> {
           R.drawable.wales_flag
       }
       else -> R.drawable.flag_placeholder
   }
}

/**
 * The first code in the list that the lowercased string contains picks the drawable of the same
 * name: "10n" gives ic_10n. Anything unmatched falls back to img_placeholder.
 */
fun String.getWeatherIcon(): Int {
    return when {
        this.lowercase(Locale.getDefault()).contains("01d") -> R.drawable.ic_01d
        this.lowercase(Locale.getDefault()).contains("01n") -> R.drawable.ic_01n
        this.lowercase(Locale.getDefault()).contains("02d") -> R.drawable.ic_02d
        this.lowercase(Locale.getDefault()).contains("02n") -> R.drawable.ic_02n
        this.lowercase(Locale.getDefault()).contains("03d") -> R.drawable.ic_03d
        this.lowercase(Locale.getDefault()).contains("03n") -> R.drawable.ic_03n
        this.lowercase(Locale.getDefault()).contains("04n") -> R.drawable.ic_04n
        this.lowercase(Locale.getDefault()).contains("04d") -> R.drawable.ic_04d
        this.lowercase(Locale.getDefault()).contains("09d") -> R.drawable.ic_09d
        this.lowercase(Locale.getDefault()).contains("09n") -> R.drawable.ic_09n
        this.lowercase(Locale.getDefault()).contains("10d") -> R.drawable.ic_10d
        this.lowercase(Locale.getDefault()).contains("10n") -> R.drawable.ic_10n
        this.lowercase(Locale.getDefault()).contains("11d") -> R.drawable.ic_11d
        this.lowercase(Locale.getDefault()).contains("11n") -> R.drawable.ic_11n
        this.lowercase(Locale.getDefault()).contains("13d") -> R.drawable.ic_13d
        this.lowercase(Locale.getDefault()).contains("13n") -> R.drawable.ic_13n
        this.lowercase(Locale.getDefault()).contains("50d") -> R.drawable.ic_50d
        this.lowercase(Locale.getDefault()).contains("50n") -> R.drawable.ic_50n
        else -> R.drawable.img_placeholder
    }
}
