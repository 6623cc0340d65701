// Stand-in for the Android Image Cropper library's CropImageView (not served): shows the image under a crop frame that the user moves and resizes.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    /**
     * The library's Guidelines also has OFF and ON_TOUCH, and its default is ON_TOUCH; only ON
     * exists here, and with none set no guidelines are drawn at all.
     */
    public enum Guidelines { ON }

    private Guidelines guidelines;
    private Bitmap bitmap;
    private final RectF image = new RectF(), frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touch, minSize;
    private int dragging; // 0 none, 1 move, 2..5 corners top-left, top-right, bottom-left, bottom-right
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        float dp = context.getResources().getDisplayMetrics().density;
        touch = 24 * dp;
        minSize = 48 * dp;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    /** Where the fitted image lies in the view; the frame starts on its middle 80%. */
    private void layoutFrame() {
        if (bitmap == null || getWidth() == 0) return;
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        frame.set(image);
        frame.inset(w * 0.1f, h * 0.1f);
        invalidate();
    }

    /** The part of the image inside the frame, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        if (image.isEmpty()) return bitmap;
        float s = bitmap.getWidth() / image.width();
        int x = Math.max(0, Math.round((frame.left - image.left) * s)), y = Math.max(0, Math.round((frame.top - image.top) * s));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * s)), h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * s));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(frame, paint);
        if (guidelines == Guidelines.ON) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside of the frame can be grabbed here; the
                // library's crop window can also be resized by dragging its edges.
                boolean left = Math.abs(x - frame.left) < touch, right = Math.abs(x - frame.right) < touch;
                boolean top = Math.abs(y - frame.top) < touch, bottom = Math.abs(y - frame.bottom) < touch;
                dragging = top && left ? 2 : top && right ? 3 : bottom && left ? 4 : bottom && right ? 5 : frame.contains(x, y) ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (dragging == 1) {
                    dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, dx));
                    dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else if (dragging > 1) {
                    if (dragging == 2 || dragging == 4) frame.left = Math.max(image.left, Math.min(frame.right - minSize, x));
                    else frame.right = Math.min(image.right, Math.max(frame.left + minSize, x));
                    if (dragging <= 3) frame.top = Math.max(image.top, Math.min(frame.bottom - minSize, y));
                    else frame.bottom = Math.min(image.bottom, Math.max(frame.top + minSize, y));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
