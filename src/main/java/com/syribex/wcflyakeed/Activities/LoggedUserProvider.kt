package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

/**
 * Lambda that returns the app's logged user, or null when there is no app instance.
 */
val loggedUserProvider: () -> LoginOtpResponse.User? = {
    FlyAkeedApp.getInstance()?.loggedUser
}
