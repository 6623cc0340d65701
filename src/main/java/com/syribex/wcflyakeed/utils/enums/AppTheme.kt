/*
 * Each theme passes eleven colour resource ids by position in the constructor, so a theme's
 * arguments must stay in the declared order or colours land in the wrong properties. FLYAKEED
 * draws on the base palette and PIF on the PIF_ colours.
 */
package com.syribex.wcflyakeed.utils.enums

import androidx.annotation.ColorRes
import com.syribex.wcflyakeed.R

/**
 * Colour themes of the app. FLYAKEED keeps the layouts' own colours; the others recolour the screens
 * with these colour resources.
 */
enum class AppTheme(
    @ColorRes val primaryColorRes: Int,
    @ColorRes val statusBarColorRes: Int,
    @ColorRes val secondaryColorRes: Int,
    @ColorRes val tertiaryColorRes: Int,
    @ColorRes val fourthColor: Int,
    @ColorRes val fifthColor: Int,
    @ColorRes val sixthColor: Int,
    @ColorRes val eighthColor: Int,
    @ColorRes val ninthColor: Int,
    @ColorRes val twelfthColor: Int,
    @ColorRes val thirtheenthColor: Int
) {
    /**
     * eighthColor takes primary_text and thirtheenthColor takes secondary_text, while colorAccent
     * fills three slots.
     */
    FLYAKEED(
        R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorTertiary,
        R.color.layout_background, R.color.white, R.color.colorAccent, R.color.primary_text,
        R.color.colorAccent, R.color.white, R.color.secondary_text
    ),
    /**
     * PIF_GREEN fills primary, status bar and ninthColor, and PIF_LIGHT_BROWN fills secondary,
     * tertiary and sixthColor.
     */
    PIF(
        R.color.PIF_GREEN, R.color.PIF_GREEN, R.color.PIF_LIGHT_BROWN, R.color.PIF_LIGHT_BROWN,
        R.color.layout_background2, R.color.white, R.color.PIF_LIGHT_BROWN, R.color.black,
        R.color.PIF_GREEN, R.color.white, R.color.flyakeed_text_gray
    )
}
