// Stand-in for firebase-ml-vision's on-device text recognizer (not served): reads printed monospace text (A-Z, 0-9, '<') by matching each glyph against rendered templates.
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {
    /**
     * Only these 37 characters can come out, plus spaces and line breaks. The real on-device
     * recognizer reads general text, including lowercase letters and punctuation, in any typeface.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<";
    private static final java.util.Map<Integer, boolean[][]> TEMPLATES = new java.util.HashMap<>();

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        // The returned task is already complete, with no background work as in the real
        // recognizer. The result carries only the plain text, with no blocks, lines or bounding
        // boxes.
        return Tasks.forResult(new FirebaseVisionText(read(image.getBitmap())));
    }

    private static String read(Bitmap bitmap) {
        if (template(CHARS.indexOf('H'), 64).length == 0) return ""; // no font to draw with
        boolean[][] ink = ink(bitmap);
        StringBuilder text = new StringBuilder();
        for (int y = 0, h = ink.length; y < h; y++) {
            if (!inked(ink, y, 0, ink[y].length)) continue;
            int top = y;
            while (y < h && inked(ink, y, 0, ink[y].length)) y++;
            if (y - top < 5) continue;
            String line = readLine(ink, top, y);
            if (!line.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(line);
        }
        return text.toString();
    }

    /** Splits a line into glyphs at blank columns (a run as wide as several cells is cut evenly) and reads each. */
    private static String readLine(boolean[][] ink, int top, int bottom) {
        StringBuilder line = new StringBuilder();
        Paint paint = new Paint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(64);
        float cell = paint.measureText("H") * (bottom - top) / Math.max(1, template(CHARS.indexOf('H'), 64).length); // a character's advance
        int w = ink[0].length, end = -1;
        for (int x = 0; x < w; x++) {
            if (!column(ink, x, top, bottom)) continue;
            int start = x;
            while (x < w && column(ink, x, top, bottom)) x++;
            if (end >= 0 && start - end > 0.7f * cell) line.append(' ');
            int n = Math.max(1, Math.round((x - start) / cell));
            for (int i = 0; i < n; i++)
                line.append(match(ink, start + (x - start) * i / n, start + (x - start) * (i + 1) / n, top, bottom));
            end = x;
        }
        return line.toString();
    }

    /** The character whose template, drawn at the size that gives the glyph's height, differs from the glyph's ink box in the fewest pixels. */
    private static char match(boolean[][] ink, int x0, int x1, int y0, int y1) {
        while (x0 < x1 - 1 && !column(ink, x0, y0, y1)) x0++;
        while (x1 > x0 + 1 && !column(ink, x1 - 1, y0, y1)) x1--;
        while (y0 < y1 - 1 && !inked(ink, y0, x0, x1)) y0++;
        while (y1 > y0 + 1 && !inked(ink, y1 - 1, x0, x1)) y1--;
        int gw = x1 - x0, gh = y1 - y0, fewest = Integer.MAX_VALUE;
        char best = ' ';
        for (int k = 0; k < CHARS.length(); k++) {
            int size = Math.round(64f * gh / template(k, 64).length);
            for (int s = Math.max(4, size - 1); s <= size + 1; s++) {
                boolean[][] t = template(k, s);
                int th = t.length, tw = th == 0 ? 0 : t[0].length, miss = 0;
                for (int y = 0; y < Math.max(gh, th); y++)
                    for (int x = 0; x < Math.max(gw, tw); x++)
                        if ((x < gw && y < gh && ink[y0 + y][x0 + x]) != (x < tw && y < th && t[y][x])) miss++;
                if (miss < fewest) { fewest = miss; best = CHARS.charAt(k); }
            }
        }
        return best;
    }

    /** The ink box of character k drawn in MONOSPACE at this text size. */
    private static synchronized boolean[][] template(int k, int size) {
        return TEMPLATES.computeIfAbsent(size * 64 + k, key -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setTextSize(size);
            int n = size * 2;
            Bitmap b = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
            new Canvas(b).drawColor(Color.WHITE);
            new Canvas(b).drawText(CHARS.substring(k, k + 1), size / 2f, size * 1.5f, paint);
            boolean[][] ink = ink(b);
            int top = 0, bottom = n, left = 0, right = n;
            while (top < bottom && !inked(ink, top, 0, n)) top++;
            while (bottom > top && !inked(ink, bottom - 1, 0, n)) bottom--;
            while (left < right && !column(ink, left, top, bottom)) left++;
            while (right > left && !column(ink, right - 1, top, bottom)) right--;
            boolean[][] t = new boolean[bottom - top][right - left];
            for (int y = top; y < bottom; y++) System.arraycopy(ink[y], left, t[y - top], 0, right - left);
            return t;
        });
    }

    /** Dark pixels (over white where transparent), split at half way between the darkest and the lightest. */
    private static boolean[][] ink(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), min = 255, max = 0;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = Color.alpha(c);
            px[i] = ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 * a + 255 * (255 - a)) / 255;
            min = Math.min(min, px[i]);
            max = Math.max(max, px[i]);
        }
        boolean[][] ink = new boolean[h][w];
        for (int i = 0; max - min > 40 && i < px.length; i++) ink[i / w][i % w] = px[i] < (min + max) / 2;
        return ink;
    }

    private static boolean inked(boolean[][] ink, int y, int x0, int x1) {
        for (int x = x0; x < x1; x++) if (ink[y][x]) return true;
        return false;
    }

    private static boolean column(boolean[][] ink, int x, int y0, int y1) {
        for (int y = y0; y < y1; y++) if (ink[y][x]) return true;
        return false;
    }
}
