// Stand-in for the android-pdf-viewer library's PDFView (not served): shows a PDF's pages one under another, drawn by android.graphics.pdf.PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages here only scroll vertically at the view's width; the library's view can also zoom with a
 * double tap or a pinch.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Reads and draws the document off the main thread, then shows its pages. */
        public void load() {
            pages.removeAllViews();
            final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(() -> {
                final List<Bitmap> rendered = render(stream, width);
                post(() -> {
                    for (Bitmap b : rendered) {
                        ImageView page = new ImageView(getContext());
                        page.setAdjustViewBounds(true);
                        page.setImageBitmap(b);
                        pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
            }, "pdfview-load").start();
        }
    }

    private List<Bitmap> render(InputStream in, int width) {
        List<Bitmap> out = new ArrayList<>();
        File file = null;
        try {
            file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (InputStream src = in; OutputStream dst = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = src.read(buf)) > 0; ) dst.write(buf, 0, n);
            }
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap b = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                        b.eraseColor(Color.WHITE);
                        page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        out.add(b);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // Failures are only logged here; the library's Configurator can hand them to an
            // onError listener, which this one does not offer.
            Log.e("PDFView", "Can't show the PDF", e);
        } finally {
            if (file != null) file.delete();
        }
        return out;
    }
}
