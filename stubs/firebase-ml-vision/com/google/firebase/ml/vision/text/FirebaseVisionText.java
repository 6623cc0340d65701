// Stand-in for firebase-ml-vision's FirebaseVisionText (not served): the text found in an image.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
