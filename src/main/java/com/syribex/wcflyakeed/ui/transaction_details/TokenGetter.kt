/*
 * Returns the logged-in user's token, or null without one; throws if instance is null.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import com.syribex.wcflyakeed.Classes.FlyAkeedApp

internal object TokenGetter : () -> String? {
    override fun invoke(): String? {
        return FlyAkeedApp.instance!!.loggedUser?.token
    }
}
