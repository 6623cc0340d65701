// Stand-in for the bottombar library's BottomBar (not served): a row of tabs read from the XML resource named by the layout attribute bb_tabXmlResource (<tab id icon title/> elements).
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout {
    private int selected = -1;
    private int activeColor = Color.WHITE, inactiveColor = Color.LTGRAY;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs == null) return;
        // Only the bb_tabXmlResource attribute is read. The real BottomBar also takes layout
        // attributes such as bb_activeTabColor and bb_inActiveTabColor, which this stub ignores,
        // so tab colors stay white and light gray unless set in code.
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) addTabs(attrs.getAttributeResourceValue(i, 0));
        if (getChildCount() > 0) select(0, false);
    }

    private void addTabs(int xmlRes) {
        if (xmlRes == 0) return;
        try (XmlResourceParser p = getResources().getXml(xmlRes)) {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG || !"tab".equals(p.getName())) continue;
                BottomBarTab tab = new BottomBarTab(getContext());
                // Only id, icon and title are read from each tab element. The per-tab color
                // attributes that the real library accepts are ignored here.
                tab.setId(p.getAttributeResourceValue(null, "id", NO_ID));
                int icon = p.getAttributeResourceValue(null, "icon", 0);
                if (icon != 0) tab.icon.setImageResource(icon);
                int title = p.getAttributeResourceValue(null, "title", 0);
                tab.title.setText(title != 0 ? getResources().getText(title) : p.getAttributeValue(null, "title"));
                final int position = getChildCount();
                tab.setOnClickListener(v -> {
                    if (position == selected) {
                        if (onTabReselectListener != null) onTabReselectListener.onTabReSelected(v.getId());
                    } else select(position, true);
                });
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read the tabs of the bottom bar", e);
        }
    }

    public BottomBarTab getTabWithId(int tabId) {
        return findViewById(tabId);
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount()) throw new IndexOutOfBoundsException("Can't select tab at position " + position + ". This BottomBar has no items at that position.");
        if (position != selected) select(position, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        onTabSelectListener = listener;
        if (shouldFireInitially && listener != null && selected >= 0) listener.onTabSelected(getChildAt(selected).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        if (selected >= 0) ((BottomBarTab) getChildAt(selected)).setColor(color);
    }

    private void select(int position, boolean notify) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            BottomBarTab tab = (BottomBarTab) getChildAt(i);
            tab.setSelected(i == position);
            tab.setColor(i == position ? activeColor : inactiveColor);
        }
        if (notify && onTabSelectListener != null) onTabSelectListener.onTabSelected(getChildAt(position).getId());
    }
}
