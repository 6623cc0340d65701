// Stand-in for the old support library's FragmentActivity (served, but its support-compat resources clash with androidx in aapt), which Glide 3 links against.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    private final FragmentManager fragments = new FragmentManager();

    public FragmentManager getSupportFragmentManager() { return fragments; }
}
