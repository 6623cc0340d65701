/*
 * Socket.IO acknowledgement callback that only logs the first value the server sends back.
 */
package com.syribex.wcflyakeed.Adapters

import android.util.Log
import io.socket.client.Ack

internal object ChangeRequestOptionAck : Ack {
    override fun call(vararg args: Any) {
        Log.e("AKEEDCARE CHOICES",	"sent message: " + args[0].toString())
    }
}
