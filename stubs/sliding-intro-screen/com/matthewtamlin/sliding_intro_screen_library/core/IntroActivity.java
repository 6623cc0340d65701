// Stand-in for the sliding intro screen library's IntroActivity (not served): swipeable pages with skip, next and done buttons and a page indicator.
package com.matthewtamlin.sliding_intro_screen_library.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.matthewtamlin.sliding_intro_screen_library.buttons.IntroButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The views carry the ids intro_activity_* of the app's resources, so subclasses find them with findViewById. */
public abstract class IntroActivity extends AppCompatActivity {
    private RelativeLayout root;
    private LockableViewPager pager;
    private IntroButton left, right, done;
    private TextView indicator;
    private final List<Fragment> pages = new ArrayList<>();

    protected abstract Collection<? extends Fragment> generatePages(Bundle savedInstanceState);

    protected abstract IntroButton.Behaviour generateFinalButtonBehaviour();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages.addAll(generatePages(savedInstanceState));
        root = new RelativeLayout(this);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(this);
        divider.setId(id("intro_activity_horizontalDivider"));
        bar.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        // The indicator's holder is the whole row under the buttons, so a colour painted on it fills the bar.
        FrameLayout row = new FrameLayout(this);
        row.setId(id("intro_activity_progressIndicatorHolder"));
        // The page indicator here is a line of filled and hollow circle characters in a TextView,
        // while the library draws its dots in a dedicated indicator view.
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        row.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        left = button("intro_activity_leftButton", Gravity.START | Gravity.CENTER_VERTICAL, row);
        right = button("intro_activity_rightButton", Gravity.END | Gravity.CENTER_VERTICAL, row);
        done = button("intro_activity_finalButton", Gravity.END | Gravity.CENTER_VERTICAL, row);
        right.setText(">");
        bar.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pager = new LockableViewPager(this);
        pager.setId(id("intro_activity_viewPager"));
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        root.addView(pager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, barLp);
        setContentView(root);
        final IntroButton.Behaviour finalBehaviour = generateFinalButtonBehaviour();
        left.setOnClickListener(v -> pager.setCurrentItem(pages.size() - 1));
        right.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        done.setOnClickListener(v -> {
            if (finalBehaviour == null) return;
            finalBehaviour.setActivity(this);
            finalBehaviour.run();
        });
        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(pager.getCurrentItem());
    }

    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private IntroButton button(String name, int gravity, FrameLayout row) {
        IntroButton b = new IntroButton(this);
        b.setId(id(name));
        b.setTextColor(Color.WHITE); // the bar is painted dark (the app's primary colour)
        row.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return b;
    }

    /** The last page swaps skip and next for done; the indicator marks the current page. */
    private void showPage(int position) {
        boolean last = position >= pages.size() - 1;
        left.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        right.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) dots.append(i == position ? '\u25CF' : '\u25CB').append(' ');
        indicator.setText(dots.toString().trim());
    }

    protected ViewGroup getRootView() {
        return root;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }
}
