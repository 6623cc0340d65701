/*
 * Resolves string resources, with optional format arguments, through the application instance,
 * which must already be set.
 */
package com.syribex.wcflyakeed.utils

import androidx.annotation.StringRes
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

object StringResource {
	operator fun get(@StringRes stringRes: Int, vararg formatArgs: Any?): String =
		FlyAkeedApp.instance!!.getString(stringRes, *formatArgs)
}
