// Stand-in for the Android Image Cropper library's CropImageActivity (not served): the user frames part of the image; the crop is saved as a JPEG in the cache.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the guidelines option reaches this activity; the library's activity also offers menu
 * actions to rotate the image, which are absent here.
 */
public class CropImageActivity extends Activity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropView = new CropImageView(this);
        String guidelines = getIntent().getStringExtra(CropImage.EXTRA_GUIDELINES);
        if (guidelines != null) cropView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
        try {
            cropView.setImageBitmap(load((Uri) getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE)));
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this), crop = new Button(this);
        cancel.setText(android.R.string.cancel);
        crop.setText(android.R.string.ok);
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null, null));
        crop.setOnClickListener(v -> save());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /** Decodes the image, shrunk by powers of two to at most 2048 pixels a side. */
    private Bitmap load(Uri uri) throws IOException {
        if (uri == null) throw new IOException("No image to crop");
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) o.inSampleSize *= 2;
        Bitmap b;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            b = BitmapFactory.decodeStream(in, null, o);
        }
        if (b == null) throw new IOException("Can't read an image from " + uri);
        return b;
    }

    private void save() {
        try {
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                cropView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            finishWith(RESULT_OK, Uri.fromFile(out), null);
        } catch (IOException | RuntimeException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent().putExtra(CropImage.EXTRA_URI, uri).putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
