// Stand-in for the bottombar library's BottomBarTab (not served): one tab, an icon over a title, with a counter badge.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {
    final ImageView icon;
    final TextView title;
    private final TextView badge;

    BottomBarTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(context);
        icon = new ImageView(context);
        iconBox.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge.setBackground(dot);
        badge.setVisibility(View.GONE);
        iconBox.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(iconBox);
        title = new TextView(context);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER);
        addView(title);
    }

    /** Shows the count in a badge over the icon; 0 or less hides it. */
    public void setBadgeCount(int count) {
        badge.setText(String.valueOf(count));
        // The badge stays visible while its tab is selected. In the real library, badges hide by
        // default when their tab is active (bb_badgesHideWhenActive).
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void setColor(int color) {
        icon.setImageTintList(ColorStateList.valueOf(color));
        title.setTextColor(color);
    }
}
