// Stand-in for the fragnav library's FragNavController (not served): one fragment stack per tab in a container, switched through the FragmentManager.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;

public class FragNavController {
    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public enum TransactionType { PUSH, POP }

    private static final String KEY_TAB = "fragnav:tab", KEY_COUNT = "fragnav:count", KEY_STACK = "fragnav:stack";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<ArrayList<String>> stacks = new ArrayList<>();
    private int currentTab = -1, tagCount;
    private RootFragmentListener rootFragmentListener;
    private TransactionListener transactionListener;
    private FragNavLogger fragNavLogger;
    private UniqueTabHistoryStrategy navigationStrategy;
    private boolean createEager;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public RootFragmentListener getRootFragmentListener() { return rootFragmentListener; }

    public void setRootFragmentListener(RootFragmentListener l) { rootFragmentListener = l; }

    public TransactionListener getTransactionListener() { return transactionListener; }

    public void setTransactionListener(TransactionListener l) { transactionListener = l; }

    public FragNavLogger getFragNavLogger() { return fragNavLogger; }

    public void setFragNavLogger(FragNavLogger l) { fragNavLogger = l; }

    public UniqueTabHistoryStrategy getNavigationStrategy() { return navigationStrategy; }

    public void setNavigationStrategy(UniqueTabHistoryStrategy s) { navigationStrategy = s; }

    /** Whether every tab's root fragment is made at initialize instead of on its first visit. */
    public boolean isCreateEager() { return createEager; }

    public void setCreateEager(boolean eager) { createEager = eager; }

    public void initialize(int index, Bundle savedInstanceState) {
        if (rootFragmentListener == null) throw new IllegalStateException("A RootFragmentListener must be set before initialize");
        int n = rootFragmentListener.getNumberOfRootFragments();
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TAB)) {
            try {
                stacks.clear();
                for (int i = 0; i < n; i++) {
                    ArrayList<String> s = savedInstanceState.getStringArrayList(KEY_STACK + i);
                    stacks.add(s != null ? s : new ArrayList<>());
                }
                tagCount = savedInstanceState.getInt(KEY_COUNT);
                currentTab = savedInstanceState.getInt(KEY_TAB);
                tabSwitched(current());
                return;
            } catch (RuntimeException e) {
                if (fragNavLogger != null) fragNavLogger.error("Could not restore the fragment stacks", e);
            }
        }
        stacks.clear();
        for (int i = 0; i < n; i++) stacks.add(new ArrayList<>());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment shown = null;
        for (int i = 0; i < n; i++) {
            if (i != index && !createEager) continue;
            Fragment f = addRoot(ft, i);
            if (i == index) shown = f;
            else ft.hide(f);
        }
        ft.commitNow();
        currentTab = index;
        tabSwitched(shown);
    }

    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size()) throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, Index : " + index);
        if (index == currentTab) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment old = current();
        // Switching tabs here hides the old tab's top fragment and shows or adds the new one,
        // whereas the library's default hide strategy detaches and reattaches fragments instead.
        if (old != null) ft.hide(old);
        currentTab = index;
        Fragment next = current();
        if (next == null) next = addRoot(ft, index);
        else ft.show(next);
        ft.commitNow();
        tabSwitched(next);
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment old = current();
        if (old != null) ft.hide(old);
        String tag = newTag();
        stacks.get(currentTab).add(tag);
        ft.add(containerId, fragment, tag).commitNow();
        if (transactionListener != null) transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    /** Pops the current tab's top fragment; at a root, goes back to the tab visited before. Returns whether anything changed. */
    public boolean popFragment() {
        if (isRootFragment()) {
            int previous = navigationStrategy == null ? -1 : navigationStrategy.popTab();
            if (previous < 0) return false;
            switchTab(previous);
            navigationStrategy.getSwitchController().switchTab(previous, null);
            return true;
        }
        popTo(stacks.get(currentTab).size() - 1);
        return true;
    }

    /** Pops every fragment above the current tab's root. */
    public void clearStack() {
        if (!isRootFragment()) popTo(1);
    }

    public boolean isRootFragment() {
        return currentTab < 0 || stacks.get(currentTab).size() <= 1;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB, currentTab);
        outState.putInt(KEY_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) outState.putStringArrayList(KEY_STACK + i, stacks.get(i));
    }

    private void popTo(int size) {
        ArrayList<String> stack = stacks.get(currentTab);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        while (stack.size() > size) {
            Fragment f = fragmentManager.findFragmentByTag(stack.remove(stack.size() - 1));
            if (f != null) ft.remove(f);
        }
        Fragment top = current();
        if (top != null) ft.show(top);
        ft.commitNow();
        if (transactionListener != null) transactionListener.onFragmentTransaction(top, TransactionType.POP);
    }

    private Fragment addRoot(FragmentTransaction ft, int index) {
        Fragment f = rootFragmentListener.getRootFragment(index);
        String tag = newTag();
        stacks.get(index).add(tag);
        ft.add(containerId, f, tag);
        return f;
    }

    private String newTag() {
        return "fragnav_" + (tagCount++);
    }

    private Fragment current() {
        if (currentTab < 0 || currentTab >= stacks.size()) return null;
        ArrayList<String> s = stacks.get(currentTab);
        return s.isEmpty() ? null : fragmentManager.findFragmentByTag(s.get(s.size() - 1));
    }

    private void tabSwitched(Fragment fragment) {
        if (navigationStrategy != null) navigationStrategy.onTabSwitched(currentTab);
        if (transactionListener != null) transactionListener.onTabTransaction(fragment, currentTab);
    }
}
