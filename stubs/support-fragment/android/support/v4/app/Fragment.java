// Stand-in for the old support library's Fragment (served, but its support-compat resources clash with androidx in aapt), which Glide 3 links against; no app screen is one.
package android.support.v4.app;

public class Fragment {
    FragmentActivity activity;
    final FragmentManager children = new FragmentManager();

    public final FragmentActivity getActivity() { return activity; }

    public final FragmentManager getChildFragmentManager() { return children; }
}
