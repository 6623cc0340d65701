// Stand-in for the sliding intro screen library's IntroButton (not served): a button of the intro screen that runs a Behaviour.
package com.matthewtamlin.sliding_intro_screen_library.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.matthewtamlin.sliding_intro_screen_library.core.IntroActivity;

public class IntroButton extends AppCompatButton {
    /** What a press does: the intro screen hands itself over with setActivity, then calls run. */
    public interface Behaviour extends Runnable {
        void setActivity(IntroActivity activity);

        IntroActivity getActivity();
    }

    public IntroButton(Context context) {
        super(context);
    }

    public IntroButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
