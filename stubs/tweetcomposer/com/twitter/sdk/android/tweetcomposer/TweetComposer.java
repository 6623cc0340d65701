// Stand-in for the Twitter kit's TweetComposer (not served): starts a tweet with the given text, in the Twitter app if one is installed, else as a web intent.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class TweetComposer {
    /**
     * This stub's builder takes only the tweet text, unlike the Twitter kit's builder, which also
     * accepts a URL and an image to attach to the tweet.
     */
    public static class Builder {
        private final Context context;
        private String text = "";

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder text(String text) {
            if (text == null) throw new IllegalArgumentException("text must not be null.");
            this.text = text;
            return this;
        }

        private Intent createIntent() {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            for (ResolveInfo r : context.getPackageManager().queryIntentActivities(send, 0)) {
                if (r.activityInfo.packageName.startsWith("com.twitter.android"))
                    return send.setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text)));
        }

        public void show() {
            Intent intent = createIntent();
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
