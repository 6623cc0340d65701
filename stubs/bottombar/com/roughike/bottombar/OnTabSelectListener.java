// Stand-in for the bottombar library's OnTabSelectListener (not served).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
