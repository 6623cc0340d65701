/*
 * Shows the text message input bar again as soon as the recorder-closing animation starts, so the
 * bar is visible while the animation plays rather than only after it ends. The other callbacks do
 * nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R

internal class CloseRecordingAnimatorListener2(private val recording: AkeedCareActivity.CloseRecording) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            val relMessageInputView = recording.activity.findViewById<RelativeLayout>(R.id.relMessageInputView)
            relMessageInputView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {}
    }
