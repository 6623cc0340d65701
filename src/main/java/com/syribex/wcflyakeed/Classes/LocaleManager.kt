/*
 * Stores the chosen language in private shared preferences and returns contexts whose
 * configuration uses that language's locale and layout direction. setNewLocale saves the language
 * and then applies it; setLocale applies whatever is saved.
 */
package com.syribex.wcflyakeed.Classes

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The app's language ("en" or "ar"), kept in the shared preferences and applied to each context.
 */
object LocaleManager {
    private const val PREFS = "FLYAKEED_SHARED_PREF"
    private const val PREF_LANGUAGE = "PREF_LANGUAGE"

    @JvmStatic
    fun setLocale(context: Context?): Context = updateResources(context!!, getLanguage(context))

    @JvmStatic
    fun setNewLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(PREF_LANGUAGE, language).apply()
        return updateResources(context, language)
    }

    @JvmStatic
    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREF_LANGUAGE, null)
            ?: if (Locale.getDefault().language == "ar") "ar" else "en"

    @JvmStatic
    fun getLocale(res: Resources): Locale = res.configuration.locales[0]

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the process-wide default locale, so later formatting without an explicit
        // locale follows the app language.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // Callers must use the returned context, because the passed one keeps its old
        // configuration.
        return context.createConfigurationContext(config)
    }
}
