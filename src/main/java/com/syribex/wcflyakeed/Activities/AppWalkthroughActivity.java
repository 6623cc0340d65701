/*
 * Runs a sliding intro walkthrough on IntroActivity, where a Lottie animation sits behind a pager
 * of blank pages and follows the user's swipes. onCreate styles the library's buttons, places the
 * animation under the pager, slows the pager's scroller and registers a listener. Each scroll
 * event turns the page index and offset into an animation frame through the progress table. The
 * app's language picks the animation file and the slide direction of the enter and exit
 * transitions. An "app_open" analytics event is logged unless the activity was started with the
 * IS_FROM_HELP extra set to true.
 */
package com.syribex.wcflyakeed.Activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.Classes.LocaleManager;
import com.syribex.wcflyakeed.R;
import com.matthewtamlin.sliding_intro_screen_library.buttons.IntroButton;
import com.matthewtamlin.sliding_intro_screen_library.core.IntroActivity;
import com.matthewtamlin.sliding_intro_screen_library.core.LockableViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

public class AppWalkthroughActivity extends IntroActivity {
    // Lottie progress at the start of each page; scrolling interpolates between neighbours
    private static final float[] ANIMATION_PROGRESS = {0.06f, 0.37f, 0.73f, 1.07f, 3.0f};
    private LottieAnimationView animationView;
    FirebaseAnalytics firebaseAnalytics;
    private boolean isFromHelp;
    private LockableViewPager viewPager;
    /**
     * ANIMATION_PROGRESS must hold at least PAGE_COUNT + 1 entries, because setAnimationProgress
     * also reads the entry after the current page.
     */
    private int PAGE_COUNT = 4;

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with the chosen locale before any resources load, so the strings
        // read in onCreate come out in that language.
        super.attachBaseContext(LocaleManager.setLocale(context));
    }

    /**
     * Blank page for the pager; the pages mainly supply swipe positions that drive the animation
     * drawn beneath them.
     */
    public static final class EmptyFragment extends Fragment {
        private static EmptyFragment newInstance() {
            return new EmptyFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_empty, container, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            // English slides in from the right and other languages mirror it; finish uses the
            // reverse pair.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Inflated against the root view only for its layout parameters (attachToRoot false); it
        // is added to the root further down.
        this.animationView = (LottieAnimationView) LayoutInflater.from(this).inflate(R.layout.app_walkthrough, getRootView(), false);
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            this.animationView.setAnimation("app_walkthrough_en.json");
        } else {
            this.animationView.setAnimation("app_walkthrough_ar.json");
        }
        Typeface typeface = ResourcesCompat.getFont(this, R.font.app_font);
        this.viewPager = (LockableViewPager) findViewById(R.id.intro_activity_viewPager);
        View horizontalDivider = findViewById(R.id.intro_activity_horizontalDivider);
        IntroButton leftButton = (IntroButton) findViewById(R.id.intro_activity_leftButton);
        IntroButton rightButton = (IntroButton) findViewById(R.id.intro_activity_rightButton);
        IntroButton finalButton = (IntroButton) findViewById(R.id.intro_activity_finalButton);
        FrameLayout progressIndicatorHolder = (FrameLayout) findViewById(R.id.intro_activity_progressIndicatorHolder);
        horizontalDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        leftButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rightButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        finalButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        progressIndicatorHolder.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        leftButton.setTypeface(typeface);
        finalButton.setTypeface(typeface);
        leftButton.setText(getString(R.string.skip).toUpperCase());
        finalButton.setText(getString(R.string.done).toUpperCase());
        // Raises the skip and done buttons above their siblings in the same parent.
        leftButton.bringToFront();
        finalButton.bringToFront();
        // Index 0 makes the animation the first child of the root, so it draws behind the pager
        // and the buttons.
        getRootView().addView(this.animationView, 0);
        // Must run after viewPager is assigned, because the replacement scroller is written into
        // that instance.
        setViewPagerScroller();
        addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the view and positionOffset runs from 0 to 1
                // toward the next page, which is the input setAnimationProgress expects.
                AppWalkthroughActivity.this.setAnimationProgress(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras or no such key, isFromHelp stays false and the open event is logged.
            this.isFromHelp = extras.getBoolean("IS_FROM_HELP", false);
        }
        if (!this.isFromHelp) {
            logFirebaseFirstOpen();
        }
    }

    private void logFirebaseFirstOpen() {
        this.firebaseAnalytics.logEvent("app_open", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the walkthrough screen on every resume, so coming back to the activity reports
        // it again.
        this.firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.walkthrough.name(), null);
    }

    @Override
    public void finish() {
        super.finish();
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    protected Collection<? extends Fragment> generatePages(Bundle savedInstanceState) {
        // An anonymous ArrayList subclass whose initializer adds PAGE_COUNT new blank fragments;
        // this count sets how many pages the pager has.
        return new ArrayList<EmptyFragment>() {
            {
                for (int i = 0; i < AppWalkthroughActivity.this.PAGE_COUNT; i++) {
                    add(EmptyFragment.newInstance());
                }
            }
        };
    }

    @Override
    protected IntroButton.Behaviour generateFinalButtonBehaviour() {
        // The walkthrough closes when the library hands the activity to setActivity; run does
        // nothing and getActivity returns null.
        return new IntroButton.Behaviour() {
            @Override
            public IntroActivity getActivity() {
                return null;
            }

            @Override
            public void setActivity(IntroActivity activity) {
                AppWalkthroughActivity.this.finish();
            }

            @Override
            public void run() {
            }
        };
    }

    /**
     * Example: position 1 with offset 0.5 gives lerp(0.37, 0.73, 0.5) = 0.55, halfway between the
     * second and third page values; position 3 reads the last entry, index 4.
     */
    private void setAnimationProgress(int position, float progress) {
        float[] fArr = ANIMATION_PROGRESS;
        float start = fArr[position];
        float endProgress = fArr[position + 1];
        this.animationView.setProgress(lerp(start, endProgress, progress));
    }

    // Replaces the ViewPager's scroller via reflection so page changes run seven times slower
    private void setViewPagerScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // sInterpolator is static, so it is read with get(null), and the new scroller keeps
            // the pager's usual easing.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller customScroller = new Scroller(this, (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, duration * 7);
                }
            };
            scrollerField.set(this.viewPager, customScroller);
        } catch (NoSuchFieldException e) {
            // A failed lookup or access is only logged, and the pager keeps its default scroller
            // and speed.
            Log.wtf("ERR_NoSuchFieldException", e.getMessage());
        } catch (IllegalAccessException e2) {
            Log.wtf("ERR_IllegalAccessException", e2.getMessage());
        }
    }

    private float lerp(float a, float b, float t) {
        // t = 0 yields a and t = 1 yields b, with values in between spread linearly.
        return ((b - a) * t) + a;
    }
}
