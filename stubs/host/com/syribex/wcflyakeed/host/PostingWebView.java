// Stand-in for the device's WebView engine where a screen posts a form (Robolectric's WebView posts nothing): it posts the form to
// its (local) address, hands the page to the WebViewClient, and runs the script a client sends back: a bridge call with the page's html.
package com.syribex.wcflyakeed.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    private static final Pattern BRIDGE = Pattern.compile("javascript:window\\.(\\w+)\\.(\\w+)\\('<html>'\\+document\\.getElementsByTagName\\('html'\\)\\[0\\]\\.innerHTML\\+'</html>'\\);?");
    @RealObject private WebView real;
    private String page = "";
    private String posted;

    /** The last form posted: its address and body. */
    public String getLastPosted() { return posted; }

    @Implementation
    protected void postUrl(String url, byte[] body) {
        posted = url + " " + new String(body, StandardCharsets.UTF_8);
        new Thread(() -> {
            String html = "";
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(body);
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            } catch (IOException e) {
                // the page stays blank, as a WebView's is when the address does not answer
            }
            String p = html;
            new Handler(Looper.getMainLooper()).post(() -> {
                page = p;
                getWebViewClient().onPageStarted(real, url, null);
                getWebViewClient().onPageFinished(real, url);
            });
        }).start();
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        Matcher m = BRIDGE.matcher(url);
        if (!m.matches()) return;
        Object bridge = getJavascriptInterface(m.group(1));
        try {
            java.lang.reflect.Method call = bridge.getClass().getMethod(m.group(2), String.class);
            call.setAccessible(true);
            call.invoke(bridge, "<html>" + page.replaceAll("^<html>|</html>$", "") + "</html>");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
