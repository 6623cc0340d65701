// Stand-in for the topsnackbar library's TSnackbar (not served): a message bar shown at the top of the given view's window.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public abstract static class Callback {
        /**
         * Snackbar's DISMISS_EVENT_SWIPE (0) has no counterpart here, and this stub offers no
         * swipe to dismiss.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(TSnackbar snackbar, int event) {
        }

        public void onShown(TSnackbar snackbar) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TSnackbar current;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView text;
    private final Button action;
    private int duration;
    private Callback callback;
    private final Runnable timeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.parseColor("#323232"));
        int pad = px(12);
        view.setPadding(pad * 2, pad, pad, pad);
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setTextColor(Color.WHITE);
        view.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar s = new TSnackbar(findParent(view));
        s.text.setText(text);
        s.duration = duration;
        return s;
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The window's content frame (or the topmost view group) above the given view. */
    private static ViewGroup findParent(View view) {
        ViewGroup found = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Only the content frame ends the search here, while the library also stops at the
            // first CoordinatorLayout it meets on the way up.
            if (v.getId() == android.R.id.content && v instanceof FrameLayout) return (ViewGroup) v;
            if (v instanceof ViewGroup) found = (ViewGroup) v;
        }
        if (found == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        return found;
    }

    public TSnackbar setAction(CharSequence label, final View.OnClickListener listener) {
        if (label == null || label.length() == 0 || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setText(label);
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss(Callback.DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }

    public TSnackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        final TSnackbar previous = current;
        current = this;
        onMain(() -> {
            if (previous != null && previous != this) previous.dismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
            if (current != this) return;
            if (view.getParent() == null) {
                ViewGroup.LayoutParams lp = parent instanceof FrameLayout
                        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                parent.addView(view, parent instanceof LinearLayout ? 0 : -1, lp);
                // The bar appears at once and onShown runs right away, while the library slides
                // the bar in and reports it shown after the animation.
                if (callback != null) callback.onShown(this);
            }
            MAIN.removeCallbacks(timeout);
            if (duration != LENGTH_INDEFINITE) MAIN.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        });
    }

    public void dismiss() {
        dismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(final int event) {
        if (current == this) current = null;
        Runnable hide = () -> {
            MAIN.removeCallbacks(timeout);
            // The bar is removed at once, while the library slides it out before removing it and
            // reporting the dismissal.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (callback != null) callback.onDismissed(this, event);
            }
        };
        onMain(hide);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public boolean isShown() {
        return view.getParent() != null && view.isShown();
    }

    public boolean isShownOrQueued() {
        return current == this || view.getParent() != null;
    }

    private int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, parent.getResources().getDisplayMetrics());
    }
}
