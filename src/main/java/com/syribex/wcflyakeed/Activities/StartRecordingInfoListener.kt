/*
 * Logs info events from the recorder used at recording start, at error level under the RecordAudio
 * tag.
 */
package com.syribex.wcflyakeed.Activities

import android.media.MediaRecorder
import android.util.Log

internal object StartRecordingInfoListener : MediaRecorder.OnInfoListener {
        override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
            Log.e("RecordAudio", "Warning: $what, $extra")
        }
    }
