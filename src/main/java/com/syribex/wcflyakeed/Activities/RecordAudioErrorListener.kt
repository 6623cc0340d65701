/*
 * Logs MediaRecorder error codes what and extra under the RecordAudio tag, without acting on the
 * recorder.
 */
package com.syribex.wcflyakeed.Activities

import android.media.MediaRecorder
import android.util.Log

internal object RecordAudioErrorListener : MediaRecorder.OnErrorListener {
        override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
            Log.e("RecordAudio", "Error: $what, $extra")
        }
    }
