// Stand-in for the old support library's FragmentManager (served, but its support-compat resources clash with androidx in aapt), which Glide 3 links against: fragments by tag.
package android.support.v4.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final Map<String, Fragment> byTag = new HashMap<>();

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    public Fragment findFragmentByTag(String tag) { return byTag.get(tag); }
}
