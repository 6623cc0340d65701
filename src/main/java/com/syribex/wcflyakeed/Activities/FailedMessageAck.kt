/*
 * Socket acknowledgement that logs the first argument it receives for a sent message.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log

import io.socket.client.Ack

internal object FailedMessageAck : Ack {
    override fun call(vararg args: Any) {
        Log.wtf("FailedMsg", "sent message: " + args[0].toString())
    }
}
