/*
 * Finishes closing the voice-note recorder. When the animation ends, the voice-notes panel is
 * taken out of the layout and the send-voice-note button is shown again. Cancel, repeat and start
 * do nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R

internal class CloseRecordingAnimatorListener1(private val recording: AkeedCareActivity.CloseRecording) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            val frmVoiceNotes = recording.activity.findViewById<RelativeLayout>(R.id.frmVoiceNotes)
            // GONE rather than INVISIBLE, so the panel stops taking up space in the layout.
            frmVoiceNotes.visibility = View.GONE
            val btnSendVoiceNotes = recording.activity.findViewById<RelativeLayout>(R.id.btnSendVoiceNotes)
            btnSendVoiceNotes.visibility = View.VISIBLE
        }
    }
