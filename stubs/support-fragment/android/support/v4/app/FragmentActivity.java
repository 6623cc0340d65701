// Stand-in for the old support library's FragmentActivity (Google Maven only), which Glide 3 links against.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    private final FragmentManager fragments = new FragmentManager();

    public FragmentManager getSupportFragmentManager() { return fragments; }
}
