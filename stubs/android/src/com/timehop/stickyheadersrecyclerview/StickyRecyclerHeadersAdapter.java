// Stand-in for com.timehop.stickyheadersrecyclerview (served only for the pre-AndroidX support
// library): the adapter side of StickyRecyclerHeadersDecoration. Neighbouring items with the same
// header id form one group under one header.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
