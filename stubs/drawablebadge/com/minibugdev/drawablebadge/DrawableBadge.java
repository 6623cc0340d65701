// Stand-in for the drawablebadge library's DrawableBadge (not served): draws a counter badge over a drawable.
package com.minibugdev.drawablebadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableBadge {
    private final Context context;
    private final Drawable drawable;
    private final int badgeColor, badgeSize, textColor, borderColor, borderSize, maximumCounter;
    private final boolean showBorder;

    private DrawableBadge(Builder b) {
        context = b.context;
        drawable = b.drawable;
        badgeColor = b.badgeColor;
        badgeSize = b.badgeSize;
        textColor = b.textColor;
        borderColor = b.borderColor;
        borderSize = b.borderSize;
        maximumCounter = b.maximumCounter;
        showBorder = b.showBorder;
    }

    /** The drawable with the counter in a round badge at its top right corner (the one BadgePosition); a counter of 0 or less gives the plain drawable. */
    public Drawable get(int counter) {
        if (counter <= 0) return drawable;
        int w = Math.max(drawable.getIntrinsicWidth(), badgeSize), h = Math.max(drawable.getIntrinsicHeight(), badgeSize);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect old = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(old);
        float r = badgeSize / 2f, cx = w - r, cy = r;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (showBorder) {
            paint.setColor(borderColor);
            canvas.drawCircle(cx, cy, r, paint);
        }
        paint.setColor(badgeColor);
        canvas.drawCircle(cx, cy, showBorder ? r - borderSize : r, paint);
        String text = counter > maximumCounter ? maximumCounter + "+" : String.valueOf(counter);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * (text.length() > 2 ? 0.8f : 1f));
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;
        /**
         * Values left unset stay 0 here, so colors are transparent and sizes are zero. The real
         * builder falls back to its own default color and dimension resources.
         */
        private int badgeColor, badgeSize, textColor, borderColor, borderSize, maximumCounter = 99;
        private boolean showBorder;
        private BadgePosition position = BadgePosition.TOP_RIGHT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawableResId(int resId) {
            return drawable(ContextCompat.getDrawable(context, resId));
        }

        public Builder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder badgeColor(int colorResId) {
            badgeColor = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder badgeSize(int dimenResId) {
            badgeSize = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder badgePosition(BadgePosition position) {
            // The position is stored but never used: get always draws at the top right. The real
            // library also offers the other corners and the center.
            this.position = position;
            return this;
        }

        public Builder textColor(int colorResId) {
            textColor = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder showBorder(boolean show) {
            showBorder = show;
            return this;
        }

        public Builder badgeBorderColor(int colorResId) {
            borderColor = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder badgeBorderSize(int dimenResId) {
            borderSize = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder maximumCounter(int max) {
            maximumCounter = max;
            return this;
        }

        public DrawableBadge build() {
            if (drawable == null) throw new IllegalArgumentException("Badge drawable/drawableResId cannot be null.");
            return new DrawableBadge(this);
        }
    }
}
