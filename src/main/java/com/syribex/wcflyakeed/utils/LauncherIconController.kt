/*
 * Switches the launcher icon through PackageManager by enabling one launcher component and
 * disabling the others. tryFixLauncherIconIfNeeded restores DEFAULT when no icon reports enabled.
 * Every method reads its context from FlyAkeedApp.instance, so that instance must be set before
 * any call.
 */
package com.syribex.wcflyakeed.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

object LauncherIconController {

    fun tryFixLauncherIconIfNeeded() {
        // making sure at least some icon are enabled
        if (!LauncherIcon.values()
                .any { isEnabled(it) }) setIcon(LauncherIcon.DEFAULT)
    }

    fun isEnabled(icon: LauncherIcon): Boolean {
        val ctx = FlyAkeedApp.instance!!.applicationContext
        val settings = ctx.packageManager.getComponentEnabledSetting(
            icon.getComponentName(ctx)
        )
        // DEFAULT also counts as enabled in the DEFAULT state, where its component setting was
        // never changed; PIF must be explicitly enabled.
        return (settings == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || settings == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && icon == LauncherIcon.DEFAULT
                )
    }

    fun setIcon(icon: LauncherIcon) {
        val ctx = FlyAkeedApp.instance!!.applicationContext
        val p = ctx.packageManager

        for (launcherIcon in LauncherIcon.values()) {
            // DONT_KILL_APP keeps the running process alive while the components change.
            p.setComponentEnabledSetting(
                launcherIcon.getComponentName(ctx),
                if (launcherIcon === icon) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    enum class LauncherIcon private constructor(val key: String) {
        DEFAULT("DefaultIcon"),
        PIF("PIFIcon");

        private var componentName: ComponentName? = null
        fun getComponentName(ctx: Context): ComponentName {
            // Cached per enum constant on the first call, so contexts passed in later calls are
            // ignored.
            if (componentName == null)
                componentName = ComponentName(ctx.packageName, "com.syribex.flyakeed.$key")
            return componentName!!
        }
    }
}
