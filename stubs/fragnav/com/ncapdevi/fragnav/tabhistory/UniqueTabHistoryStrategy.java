// Stand-in for the fragnav library's UniqueTabHistoryStrategy (not served): going back from a tab's root returns to the tab visited before it, each tab listed once.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

import java.util.ArrayList;

public class UniqueTabHistoryStrategy {
    private final FragNavSwitchController switchController;
    private final ArrayList<Integer> history = new ArrayList<>();

    public UniqueTabHistoryStrategy(FragNavSwitchController switchController) {
        this.switchController = switchController;
    }

    public void onTabSwitched(int index) {
        history.remove(Integer.valueOf(index));
        history.add(index);
    }

    /** Drops the current tab from the history and returns the one before it, or -1. */
    public int popTab() {
        if (!history.isEmpty()) history.remove(history.size() - 1);
        return history.isEmpty() ? -1 : history.get(history.size() - 1);
    }

    public FragNavSwitchController getSwitchController() {
        return switchController;
    }
}
