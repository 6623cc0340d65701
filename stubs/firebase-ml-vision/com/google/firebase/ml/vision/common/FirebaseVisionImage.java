// Stand-in for firebase-ml-vision's FirebaseVisionImage (not served): the image to read text from.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps one Bitmap; fromFilePath decodes the Uri's stream and throws IOException when nothing
 * decodes.
 */
public class FirebaseVisionImage {
    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap b = in == null ? null : BitmapFactory.decodeStream(in);
            if (b == null) throw new IOException("Can't read an image from " + uri);
            return new FirebaseVisionImage(b);
        }
    }
}
