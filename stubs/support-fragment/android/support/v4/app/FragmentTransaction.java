// Stand-in for the old support library's FragmentTransaction (served, but its support-compat resources clash with androidx in aapt), which Glide 3 links against.
package android.support.v4.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final Map<String, Fragment> added = new LinkedHashMap<>();

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction add(Fragment fragment, String tag) { added.put(tag, fragment); return this; }

    public int commitAllowingStateLoss() { manager.byTag.putAll(added); return 0; }
}
