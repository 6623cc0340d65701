/*
 * Parses the socket acknowledgement's first argument as a CsrStatusResponse, stores its online
 * flag on the activity, and shows that state in the UI.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log
import com.syribex.wcflyakeed.ApiModels.CsrStatusResponse
import io.socket.client.Ack

internal class CheckCsrStatusAck(private val activity: AkeedCareActivity) : Ack {
        override fun call(vararg args: Any) {
            val json = args[0].toString()
            val cleanJson = activity.gson.fromJson(json, CsrStatusResponse::class.java)
            activity.isCsrOnline = cleanJson.data.isActiveOrOnline
            // The acknowledgement arrives on a socket thread, so the view update is posted to the
            // UI thread.
            activity.runOnUiThread { activity.showCsrIsOnlineOrOffline(activity.isCsrOnline) }
            Log.wtf(activity.TAG, "checkCsrStatus: $json")
        }
    }
