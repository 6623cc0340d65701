// Stand-in for the bottombar library's OnTabReselectListener (not served).
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
