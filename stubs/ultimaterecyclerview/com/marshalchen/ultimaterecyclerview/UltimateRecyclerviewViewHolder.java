// Stand-in for ultimaterecyclerview's UltimateRecyclerviewViewHolder (the served 0.7.0 is built on the old android.support RecyclerView): an androidx view holder.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
