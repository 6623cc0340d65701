/*
 * Socket.IO acknowledgement that logs the server's first reply argument for a sent message.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log

import io.socket.client.Ack

internal object SendFailedMessageAck : Ack {
    override fun call(vararg args: Any) {
        Log.wtf("FailedMsg", "sent message: " + args[0].toString())
    }
}
