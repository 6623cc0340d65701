/*
 * Receives each remote OneSignal notification, logs its JSON, hands it to the application's
 * push-notification method, and then completes the event with null.
 */
package com.syribex.wcflyakeed.utils

import android.content.Context
import android.util.Log
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class OneSignalNotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler
{
	override fun remoteNotificationReceived(context: Context?, notificationReceivedEvent: OSNotificationReceivedEvent?)
	{
		val notification = notificationReceivedEvent?.notification
		Log.d("ReceivedNotifBackground", notification?.toJSONObject().toString())
		// Throws if the application instance has not been set yet.
		val app =
			FlyAkeedApp.instance!!
		app.sendPushNotificationFromOnesignal(notification,null, null)
		notificationReceivedEvent?.complete(null)
	}
}
