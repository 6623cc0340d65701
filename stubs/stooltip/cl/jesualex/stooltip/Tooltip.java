// Stand-in for the stooltip library's Tooltip (not served): a text bubble in a popup beside an anchor view.
package cl.jesualex.stooltip;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a TextView bubble with a rounded GradientDrawable background in a PopupWindow, centred
 * horizontally on the anchor, as soon as it is built; closeNow drops any pending auto-close before
 * dismissing.
 */
public class Tooltip {
    private final View anchor;
    private final PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tooltip(Builder b) {
        anchor = b.anchor;
        TextView text = new TextView(anchor.getContext());
        text.setText(b.text);
        text.setTextColor(b.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        if (b.typeface != null) text.setTypeface(b.typeface);
        Resources res = anchor.getResources();
        text.setPadding(px(res, b.padding[3]), px(res, b.padding[0]), px(res, b.padding[1]), px(res, b.padding[2]));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.color);
        bg.setCornerRadius(b.corner * res.getDisplayMetrics().density);
        text.setBackground(bg);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(b.clickToHide);
        if (b.clickToHide) text.setOnClickListener(v -> closeNow());
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - text.getMeasuredWidth()) / 2;
        // An anchor 50 px high and text 40 px high give y = -90, so the popup's bottom meets the
        // anchor's top.
        if (b.position == Position.TOP) popup.showAsDropDown(anchor, x, -anchor.getHeight() - text.getMeasuredHeight());
        else popup.showAsDropDown(anchor, x, 0);
    }

    private static int px(Resources res, int dimenResId) {
        // Zero means no resource was set, so that side gets no padding.
        return dimenResId == 0 ? 0 : res.getDimensionPixelSize(dimenResId);
    }

    public static Builder on(View anchor) {
        return new Builder(anchor);
    }

    public void closeNow() {
        handler.removeCallbacksAndMessages(null);
        if (popup.isShowing()) popup.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private CharSequence text = "";
        private int color = Color.DKGRAY, textColor = Color.WHITE, corner;
        private float textSize = 14f;
        private Typeface typeface;
        private boolean clickToHide;
        private final int[] padding = new int[4];
        private Position position = Position.BOTTOM;

        Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder textTypeFace(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder textSize(float sp) {
            textSize = sp;
            return this;
        }

        public Builder clickToHide(boolean hide) {
            clickToHide = hide;
            return this;
        }

        public Builder corner(int dp) {
            corner = dp;
            return this;
        }

        /** Dimension resources for the top, right, bottom and left padding. */
        public Builder padding(int top, int right, int bottom, int left) {
            padding[0] = top;
            padding[1] = right;
            padding[2] = bottom;
            padding[3] = left;
            return this;
        }

        public Builder position(Position position) {
            this.position = position;
            return this;
        }

        /** Shows the tooltip and closes it after the given milliseconds (0 or less: until closed). */
        public Tooltip show(long duration) {
            Tooltip t = new Tooltip(this);
            if (duration > 0) t.handler.postDelayed(t::closeNow, duration);
            return t;
        }
    }
}
