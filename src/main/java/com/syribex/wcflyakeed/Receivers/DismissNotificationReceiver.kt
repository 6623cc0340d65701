/*
 * For any broadcast it receives, this logs and then empties AkeedCareSocket's
 * arrNotificationMessages list. If the app or socket instance is null, nothing is cleared.
 */
package com.syribex.wcflyakeed.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class DismissNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.wtf("Dismiss Notif", "DISMISSED")
        FlyAkeedApp.instance?.akeedCareSocket?.arrNotificationMessages?.clear()
    }


}
