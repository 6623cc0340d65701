/*
 * Turns a touch sequence on a view into swipe callbacks by comparing where the finger went down
 * with where it came up. onTouch stores the down point, then on the up event checks horizontal
 * distance first and vertical distance only if that falls short, with 100 pixels as the threshold
 * on each axis. Only a right-to-left swipe reaches the SwipeInterface; other directions only log,
 * and a move short on both axes performs a click on the view.
 */
package com.syribex.wcflyakeed.Classes;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.syribex.wcflyakeed.Interfaces.SwipeInterface;

public class ActivitySwipeDetector implements View.OnTouchListener {
    static final String logTag = "ActivitySwipeDetector";
    static final int MIN_DISTANCE = 100;
    /**
     * The down coordinates persist between the two events; the up coordinates are kept only to
     * compute the deltas.
     */
    private float downX, downY, upX, upY;
    private SwipeInterface activity;

    public ActivitySwipeDetector(SwipeInterface activity) {
        this.activity = activity;
    }

    public void onRightToLeftSwipe(View v) {
        Log.i(logTag, "RightToLeftSwipe!");
        activity.right2left(v);
    }

    public void onLeftToRightSwipe(View v) {
        Log.i(logTag, "LeftToRightSwipe!");
    }

    public void onTopToBottomSwipe(View v) {
        Log.i(logTag, "onTopToBottomSwipe!");
    }

    public void onBottomToTopSwipe(View v) {
        Log.i(logTag, "onBottomToTopSwipe!");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Android delivers the later ACTION_UP to this listener only if it consumes
                // ACTION_DOWN.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                // Positive deltas mean the finger moved left or up: down at x 300 and up at x 150
                // gives 150, which is over 100, so the swipe is right-to-left.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // horizontal swipe detection
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        this.onLeftToRightSwipe(v);
                        return true;
                    }
                    if (deltaX > 0) {
                        this.onRightToLeftSwipe(v);
                        return true;
                    }
                } else {
                    Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
                }

                // vertical swipe detection
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or down
                    if (deltaY < 0) {
                        this.onTopToBottomSwipe(v);
                        return true;
                    }
                    if (deltaY > 0) {
                        this.onBottomToTopSwipe(v);
                        return true;
                    }
                } else {
                    Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long, need at least " + MIN_DISTANCE);
                    // Reached only when neither axis moved more than 100, so a tap still triggers
                    // the view's click handling.
                    v.performClick();

                }

                return false; // no swipe horizontally and no swipe vertically
            }// case MotionEvent.ACTION_UP:
        }
        // Other actions, such as ACTION_MOVE, are left unconsumed.
        return false;
    }
}
