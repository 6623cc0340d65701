// Stand-in for ultimaterecyclerview's UltimateRecyclerView (the served 0.7.0 is built on the old android.support RecyclerView): the app uses it as an androidx RecyclerView.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerView extends RecyclerView {
    public UltimateRecyclerView(Context context) {
        super(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
