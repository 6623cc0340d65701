/*
 * Socket.IO acknowledgement for a waitlist push-notification emit, logging the server's first
 * reply argument under the notification type.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log
import io.socket.client.Ack

internal class SearchFlightActivitySendTriggerForPushNotifWaitlist1(private val strNotifType: String) : Ack {

    override fun call(vararg args: Any) {
        val receivedMessage = args[0].toString()
        Log.wtf("Emit $strNotifType", "sent message: $receivedMessage")

    }
}
